// Stand-in for NeoForge's ModConfig: a file under config/.
package net.neoforged.fml.config;

import java.nio.file.Path;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModConfig {
    public enum Type { COMMON }
    private final ModConfigSpec spec;
    private final IEventBus modBus;
    private final String fileName;
    public ModConfig(ModConfigSpec spec, IEventBus modBus, String fileName) { this.spec = spec; this.modBus = modBus; this.fileName = fileName; }
    public ModConfigSpec getSpec() { return spec; }

    /**
     * Loads once and posts Loading; the file is not watched, so no Reloading follows edits, unlike
     * NeoForge.
     */
    public void load(Path gameDir) {
        spec.load(gameDir.resolve("config").resolve(fileName));
        modBus.post(new ModConfigEvent.Loading(this));
    }
}
