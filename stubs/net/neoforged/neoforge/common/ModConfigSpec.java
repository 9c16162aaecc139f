// Stand-in for NeoForge's config spec, loaded from a TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.*;
import java.util.function.Predicate;

public class ModConfigSpec {
    public final List<ConfigValue<?>> values = new ArrayList<>();

    /** A value missing or failing its check gets its default, and the file is written corrected. */
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).preserveInsertionOrder().sync().build()) {
            config.load();
            boolean corrected = false;
            for (ConfigValue<?> value : values) {
                if (!value.validator.test(config.get(value.path))) {
                    config.set(value.path, value.defaultValue);
                    corrected = true;
                }
                config.setComment(value.path, value.comment);
                value.value = config.get(value.path);
            }
            if (corrected) {
                config.save();
            }
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        /**
         * The comment here stays on every later define, while NeoForge clears it after the next
         * one.
         */
        public Builder comment(String comment) { this.comment = comment; return this; }
        public BooleanValue define(String path, boolean defaultValue) { return add(new BooleanValue(), path, defaultValue, Boolean.class::isInstance); }
        public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) { return add(new ConfigValue<>(), path, defaultValue, validator); }
        public ModConfigSpec build() { return spec; }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), path, defaultValue, value -> value instanceof Integer number && number >= min && number <= max);
        }

        private <V extends ConfigValue<?>> V add(V value, String path, Object defaultValue, Predicate<Object> validator) {
            value.path = path;
            value.value = value.defaultValue = defaultValue;
            value.validator = validator;
            value.comment = comment;
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        public String path;
        public String comment;
        Predicate<Object> validator;
        Object value;
        Object defaultValue;

        @SuppressWarnings("unchecked")
        public T get() { return (T) value; }
        /**
         * Changes only the in-memory value, while NeoForge's set also writes it into the loaded
         * config.
         */
        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { }
    public static class IntValue extends ConfigValue<Integer> { }
}
