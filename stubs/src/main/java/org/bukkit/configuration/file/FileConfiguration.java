// Stand-in for the Bukkit server API: a flat YAML config with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();
    private final Map<String, Object> defaults = new LinkedHashMap<>();
    private boolean copyDefaults;

    public FileConfiguration(File file, InputStream defaults) {
        this.file = file;
        load(this.defaults, defaults);
        if (file.exists())
            try (InputStream in = new FileInputStream(file)) {
                load(values, in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
    }

    private static void load(Map<String, Object> into, InputStream yaml) {
        Map<String, Object> map = new Yaml().load(yaml);
        if (map != null)
            into.putAll(map);
    }

    public String getString(String path) {
        // Keys are looked up flat, so a dotted path does not reach into nested sections as it does
        // in Bukkit.
        Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
        return value == null ? null : value.toString();
    }

    // The options are kept on the config itself
    public FileConfiguration options() {
        return this;
    }

    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    /** Writes the values, and the defaults too after copyDefaults(true). */
    public void save() {
        Map<String, Object> saved = new LinkedHashMap<>(copyDefaults ? defaults : Map.of());
        saved.putAll(values);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(saved, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
