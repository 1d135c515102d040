// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    public final List<ModConfig> configs = new ArrayList<>();
    public ModContainer(String modId, IEventBus eventBus) { this.modId = modId; this.eventBus = eventBus; }
    public IEventBus getEventBus() { return eventBus; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { registerConfig(type, spec, modId + "-" + type.name().toLowerCase() + ".toml"); }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) { configs.add(new ModConfig(spec, eventBus, fileName)); }
}
