// Stand-in for Bukkit's config: values under flat dotted keys, with defaults, kept in a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    /**
     * Keys stay flat, so 'messages.announce' is one literal key; Bukkit splits dotted paths into
     * nested sections.
     */
    Map<String, Object> values = new LinkedHashMap<>();
    Map<String, Object> defaults = new LinkedHashMap<>();

    public class Options {
        public void copyDefaults(boolean copy) {
            if (copy) {
                defaults.forEach(values::putIfAbsent);
            }
        }
    }

    public Object get(String key) {
        return values.containsKey(key) ? values.get(key) : defaults.get(key);
    }

    public List<?> getList(String key) {
        return get(key) instanceof List<?> l ? l : null;
    }

    public String getString(String key) {
        return get(key) == null ? null : get(key).toString();
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public int getInt(String key) {
        return get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void set(String key, Object value) {
        values.put(key, value);
    }

    public void addDefault(String key, Object value) {
        defaults.put(key, value);
    }

    public Options options() {
        return new Options();
    }

    public void load(File file) throws IOException {
        // A missing file is skipped here; Bukkit's load throws FileNotFoundException.
        if (file.exists()) {
            Map<String, Object> m = new Yaml().load(Files.readString(file.toPath()));
            if (m != null) {
                values.putAll(m);
            }
        }
    }

    public void save(File file) {
        DumperOptions o = new DumperOptions();
        o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), new Yaml(o).dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
