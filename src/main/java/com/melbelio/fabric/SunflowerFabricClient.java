/*
 * Fabric's client entry point, handing client start-up to Sunflower.initClient.
 */
package com.melbelio.fabric;

import com.melbelio.Sunflower;

import net.fabricmc.api.ClientModInitializer;

public final class SunflowerFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Sunflower.initClient();
    }
}
