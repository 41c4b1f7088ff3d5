/*
 * Ichor sticker entity model that resolves each geometry, texture and animation file from the
 * ichor_sticker id by default.
 */
package com.brinebex.client.geo;

import com.brinebex.entity.mob.IchorStickerEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class IchorStickerEntityModel extends DefaultedEntityGeoModel<IchorStickerEntity> {
    public IchorStickerEntityModel() { super(class_2960.method_60655("brinebex", "ichor_sticker")); }
}
