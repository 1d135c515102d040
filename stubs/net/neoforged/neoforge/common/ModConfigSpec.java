// Stand-in for NeoForge's ModConfigSpec, over night-config's ConfigSpec.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;

public class ModConfigSpec {
    static { Config.setInsertionOrderPreserved(true); }
    private final ConfigSpec spec = new ConfigSpec();
    private final Map<String, String> comments = new HashMap<>();
    private CommentedConfig config;

    /** Reads the file, gives missing or wrong values their defaults and writes it back commented. */
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        config = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.CREATE_EMPTY);
        spec.correct(config);
        comments.forEach(config::setComment);
        TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ModConfigSpec build() { return spec; }
        public BooleanValue define(String path, boolean defaultValue) { spec.spec.define(path, defaultValue); return add(path, new BooleanValue()); }
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { spec.spec.defineInRange(path, defaultValue, min, max); return add(path, new IntValue()); }
        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) { spec.spec.defineList(path, defaultValue, elementValidator); return add(path, new ConfigValue<>()); }
        private <V extends ConfigValue<?>> V add(String path, V value) { spec.comments.put(path, comment); comment = null; value.spec = spec; value.path = path; return value; }
    }

    public static class ConfigValue<T> {
        ModConfigSpec spec;
        String path;
        /**
         * Reads the loaded config on each call and fails with a NullPointerException before load,
         * where NeoForge throws an IllegalStateException.
         */
        public T get() { return spec.config.get(path); }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
}
