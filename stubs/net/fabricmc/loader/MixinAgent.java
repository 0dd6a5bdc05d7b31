// Stand-in for Fabric Loader's launch: a Java agent that boots Mixin and passes every loading class through it.
package net.fabricmc.loader;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {

    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        for (var config : ModLoader.metadata().getAsJsonArray("mixins"))
            Mixins.addConfiguration(config.getAsString());
        LoaderMixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        // Always the client side; Fabric sets the side from the environment it was launched in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = LoaderMixinService.factory.createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                    byte[] bytes) {
                if (loader == null || name == null || name.startsWith("org/spongepowered/"))
                    return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // A transformer's exception is dropped by the JVM, so report it here.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
