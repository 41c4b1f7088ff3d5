package net.minecraft;

/* Stand-in for Minecraft's OverlayTexture (intermediary class_4608): packs the white-flash (u) and hurt-red (v) overlay coordinates. */
public class class_4608 {
    /** DEFAULT_UV: no flash, not hurt. */
    public static final int field_21444 = method_23625(0, 10);

    /** getU: the flash progress 0..1 as 0..15. */
    public static int method_23210(float whiteOverlayProgress) {
        return (int) (whiteOverlayProgress * 15.0F);
    }

    /** getV: 3 when hurt (red), 10 otherwise. */
    public static int method_23212(boolean hurt) {
        return hurt ? 3 : 10;
    }

    /** packUv */
    public static int method_23625(int u, int v) {
        return u | v << 16;
    }

    /** getUv */
    public static int method_23624(float whiteOverlayProgress, boolean hurt) {
        return method_23625(method_23210(whiteOverlayProgress), method_23212(hurt));
    }
}
