/*
 * Fabric's common entry point, handing start-up to Sunflower.init.
 */
package com.melbelio.fabric;

import com.melbelio.Sunflower;

import net.fabricmc.api.ModInitializer;

public final class SunflowerFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        Sunflower.init();
    }
}
