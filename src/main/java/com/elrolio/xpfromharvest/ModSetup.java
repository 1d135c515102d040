/*
 * Registers a common-setup listener on the mod bus that calls each handler's init only when Config
 * enables it.
 */
package com.elrolio.xpfromharvest;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

public final class ModSetup {

    private ModSetup() {}

    static void register(IEventBus modBus) {
        modBus.addListener(ModSetup::commonSetup);
    }

    private static void commonSetup(final FMLCommonSetupEvent event) {
        if (Config.simpleHarvest) {
            SimpleHarvestHandler.init();
        }
        if (Config.curiosityMode) {
            CuriosityHandler.init();
        }
        // Unlike the two flags above, gathering turns on whenever gatherList holds any entry.
        if (!Config.gatherList.isEmpty()) {
            GatherHandler.init();
        }
    }
}
