/*
 * Entry point built with the mod bus and container: it registers the common config and Compat's
 * files, then adds listeners for config loading, setup and game-test registration. It also puts a
 * BlockBreakHandler on the game-wide NeoForge bus.
 */
package com.elrolio.xpfromharvest;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;

@Mod("xpfromharvest")
public class XpFromHarvest {
    public XpFromHarvest(IEventBus modBus, ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        Compat.register(container);
        modBus.addListener(Config::onLoad);
        ModSetup.register(modBus);
        modBus.addListener(GameTestRegistration::register);
        NeoForge.EVENT_BUS.register(new BlockBreakHandler());
    }
}
