// Stand-in for FML's mod container: configs and extension points.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public final String modId;
    public final List<ModConfigSpec> configs = new ArrayList<>();
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) { this.modId = modId; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml"));
        configs.add(spec);
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
    /**
     * Returns the value or null here, while NeoForge wraps it in an Optional.
     */
    public <T> T getCustomExtension(Class<T> point) { return point.cast(extensions.get(point)); }
}
