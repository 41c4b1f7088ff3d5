package standin;

/*
 * The stand-in loader's Java agent (not a Minecraft or Fabric class; Premain-Class of the host jar):
 * boots the real Mixin library with standin.MixinService, adds the mixin configs every
 * fabric.mod.json names, and hands each class the application loads to Mixin's transformer.
 */

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent implements ClassFileTransformer {
    /** Classes never handed to Mixin: the JDK, Mixin and ASM themselves, the libraries, and this loader. */
    private static final String[] EXCLUDED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
        "com/google/", "it/unimi/dsi/", "org/joml/", "org/slf4j/", "io/netty/", "org/jetbrains/",
        "org/intellij/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/", "standin/"
    };

    private static final ThreadLocal<Boolean> TRANSFORMING = ThreadLocal.withInitial(() -> false);

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
        MixinBootstrap.init();
        for (ModMetadata mod : ModMetadata.all()) {
            for (String config : mod.mixinConfigs()) {
                Mixins.addConfiguration(config);
            }
        }
        boolean client = "client".equals(System.getProperty("standin.side"));
        MixinEnvironment.getDefaultEnvironment().setSide(client ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
        // Mixin applies configs once its environment reaches the DEFAULT phase, as when a game starts.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        IMixinTransformer transformer = MixinService.transformer();
        if (loader == null || className == null || redefined != null || transformer == null || isExcluded(className)
                || TRANSFORMING.get()) {
            return null;
        }
        TRANSFORMING.set(true);
        try {
            String name = className.replace('/', '.');
            byte[] result = transformer.transformClassBytes(name, name, bytes);
            return result == bytes ? null : result;
        } catch (Throwable t) {
            // The JVM would drop this silently and load the class unchanged: say so, as the game would crash here.
            System.err.println("Mixin failed to transform " + className + ":");
            t.printStackTrace();
            return null;
        } finally {
            TRANSFORMING.set(false);
        }
    }

    private static boolean isExcluded(String className) {
        for (String prefix : EXCLUDED) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
