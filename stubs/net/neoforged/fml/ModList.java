// Stand-in for NeoForge's ModList: minecraft and each META-INF/neoforge.mods.toml.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.util.*;
import net.neoforged.neoforgespi.language.IModInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    /**
     * Only minecraft is built in, while NeoForge's own list also holds neoforge.
     */
    private final List<IModInfo> mods = new ArrayList<>(List.of(() -> "minecraft"));
    public static ModList get() { return INSTANCE; }
    public List<IModInfo> getMods() { return mods; }

    private ModList() {
        getClass().getClassLoader().resources("META-INF/neoforge.mods.toml").forEach(url -> {
            for (Config mod : TomlFormat.instance().createParser().parse(url).<List<Config>>get("mods")) mods.add(mod.<String>get("modId")::toString);
        });
    }
}
