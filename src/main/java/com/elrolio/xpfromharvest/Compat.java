/*
 * For each loaded mod whose id has a bundled TOML preset, builds a config spec whose crop and
 * gather lists default to that preset's lists, and registers it as a separate common file under
 * xpfromharvest/. FILES ties each spec to a Lists holder. When a file loads, onLoad copies its
 * current values into that holder. crops() and gather() join the lists of every mod in
 * registration order and include nothing for a mod whose file has not loaded yet.
 */
package com.elrolio.xpfromharvest;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforgespi.language.IModInfo;

/**
 * Registers one extra config file per loaded mod that has a bundled preset,
 * seeded with that preset's crop and gather lists.
 */
public class Compat {
    private static final String CROPS = "Crops List";
    private static final String GATHER = "Gather List";

    // One entry per mod that carries defaults: its resolved values and the
    // config values they came from.
    private static final class Lists {
        private final ModConfigSpec.ConfigValue<List<? extends String>> cropValue;
        private final ModConfigSpec.ConfigValue<List<? extends String>> gatherValue;
        /**
         * Empty until onLoad runs for this mod's file.
         */
        private List<String> crops = List.of();
        private List<String> gather = List.of();

        private Lists(ModConfigSpec.ConfigValue<List<? extends String>> cropValue,
                      ModConfigSpec.ConfigValue<List<? extends String>> gatherValue) {
            this.cropValue = cropValue;
            this.gatherValue = gatherValue;
        }
    }

    // Keyed by spec; an entry exists for every mod we shipped defaults for.
    private static final Map<Object, Lists> FILES = new LinkedHashMap<>();

    public static void register(ModContainer container) {
        for (IModInfo mod : ModList.get().getMods()) {
            String modId = mod.getModId();
            CommentedConfig preset = preset(modId);
            // Mods without a bundled preset get no extra file.
            if (preset == null) continue;

            ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
            Lists lists = new Lists(
                define(builder, preset, CROPS, "Crops of " + modId + " to process, with their ages"),
                define(builder, preset, GATHER, "Blocks of " + modId + " that are gathered from rather than harvested")
            );
            ModConfigSpec spec = builder.build();
            // Stored under the built spec so onLoad can match a loaded file through
            // config.getSpec().
            FILES.put(spec, lists);
            container.registerConfig(ModConfig.Type.COMMON, spec, "xpfromharvest/" + modId + ".toml");
        }
    }

    private static CommentedConfig preset(String modId) {
        // A mod id of examplemod reads /xpfromharvest/compat/examplemod.toml from this mod's own
        // resources.
        try (InputStream stream = Compat.class.getResourceAsStream("/xpfromharvest/compat/" + modId + ".toml")) {
            if (stream == null) return null;
            Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            return TomlFormat.instance().createParser().parse(reader);
        } catch (IOException e) {
            // An I/O failure while reading or closing the preset is rethrown unchecked, which
            // stops register for every later mod as well.
            throw new IllegalStateException("Unreadable compat preset for " + modId, e);
        }
    }

    private static ModConfigSpec.ConfigValue<List<? extends String>> define(ModConfigSpec.Builder builder,
                                                                            CommentedConfig preset,
                                                                            String key, String comment) {
        // The default comes from the preset's entry under the same key, or is empty when the
        // preset lacks that key; the validator accepts every element.
        return builder.comment(comment).defineList(key, preset.<List<String>>getOrElse(key, List.of()), o -> true);
    }

    /** Resolve the values of one of our files once it has parsed. Returns false for foreign files. */
    static boolean onLoad(ModConfig config) {
        Lists lists = FILES.get(config.getSpec());
        // Configs not built by register, such as the main config, are left to their own handling.
        if (lists == null) return false;
        // Copies a snapshot, so later reads see new values only after the next onLoad; List.copyOf
        // throws on null elements.
        lists.crops = List.copyOf(lists.cropValue.get());
        lists.gather = List.copyOf(lists.gatherValue.get());
        return true;
    }

    static List<String> crops() {
        List<String> all = new ArrayList<>();
        // A new list is built on every call, so callers can change it without touching the stored
        // lists.
        for (Lists lists : FILES.values()) all.addAll(lists.crops);
        return all;
    }

    static List<String> gather() {
        List<String> all = new ArrayList<>();
        for (Lists lists : FILES.values()) all.addAll(lists.gather);
        return all;
    }
}
