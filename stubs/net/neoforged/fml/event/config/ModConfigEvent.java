// Stand-in for NeoForge's ModConfigEvent.
package net.neoforged.fml.event.config;

import net.neoforged.fml.config.ModConfig;

public abstract class ModConfigEvent extends net.neoforged.bus.api.Event {
    private final ModConfig config;
    ModConfigEvent(ModConfig config) { this.config = config; }
    public ModConfig getConfig() { return config; }

    /**
     * Unlike NeoForge, there is no Reloading or Unloading event.
     */
    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
    }
}
