package net.minecraft;

/*
 * Stand-in for Minecraft's ClientWorld (intermediary class_638): the client's view of the server world of its
 * dimension. Blocks, biomes, heights and entities are read from that world (standing in for the chunk and entity
 * packets); the time is copied on each client tick; sky brightness and colour are computed from them.
 */

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

public class class_638 extends class_1937 {
    private final class_3218 source;

    /** Host entry: the client world showing {@code source}. */
    public class_638(class_3218 source) {
        super(source.method_27983(), true, source.method_8412());
        this.source = source;
        copyTime();
    }

    /** tick: the world time follows the server's (its time update packets). */
    public void method_8441(BooleanSupplier shouldKeepTicking) {
        copyTime();
    }

    private void copyTime() {
        this.time = source.method_8510();
        this.timeOfDay = source.method_8401().method_217();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return source.method_8320(pos);
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return source.method_8321(pos);
    }

    @Override
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        return source.method_8624(heightmap, x, z);
    }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return source.method_23753(pos);
    }

    @Override
    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return source.method_8333(except, box, predicate);
    }

    @Override
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        return source.method_8390(entityClass, box, predicate);
    }

    @Override
    public List<? extends class_1657> method_18456() {
        return source.method_18456();
    }

    /**
     * getSkyBrightness: daylight from the sun's angle at the time of day, 1.0 at noon down to 0.2 at
     * midnight (0.2 all the time where time stands still).
     */
    public float getSkyBrightness(float tickDelta) {
        if (method_8597().fixedTime()) {
            return 0.2F;
        }
        double dayFraction = (timeOfDay / 24000.0 - 0.25) - Math.floor(timeOfDay / 24000.0 - 0.25);
        double skyAngle = (dayFraction * 2.0 + (0.5 - Math.cos(dayFraction * Math.PI) / 2.0)) / 3.0;
        double light = Math.max(0.0, Math.min(1.0, Math.cos(skyAngle * Math.PI * 2.0) * 2.0 + 0.5));
        return (float) (light * 0.8 + 0.2);
    }

    /** getSkyColor: the biome's sky colour at the camera, each channel scaled by the daylight (0xRRGGBB). */
    public int getSkyColor(class_243 cameraPos, float tickDelta) {
        int sky = method_23753(class_2338.method_49638(cameraPos)).comp_349().method_8697();
        float light = getSkyBrightness(tickDelta);
        int r = Math.round(((sky >> 16) & 0xFF) * light);
        int g = Math.round(((sky >> 8) & 0xFF) * light);
        int b = Math.round((sky & 0xFF) * light);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }
}
