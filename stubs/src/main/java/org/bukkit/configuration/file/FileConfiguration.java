// Stand-in for the Bukkit API: a configuration of dotted paths, kept as YAML on disk through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<String, Object>();
	final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	/**
	 * Reads ignore the defaults, whereas in Bukkit a missing path falls back to its added default.
	 */
	Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<String, Object>) value).get(key);
		}
		return value;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public String getString(String path, String def) {
		String value = getString(path);
		return value == null ? def : value;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			// Every item, even a null or a map, is turned into a string; Bukkit keeps only strings
			// and primitive wrappers.
			for (Object item : (List<Object>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	public void load(File file) throws IOException {
		// A missing file leaves the configuration unchanged, whereas Bukkit's load throws
		// FileNotFoundException.
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null) {
					root = loaded;
				}
			}
		}
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				if (get(entry.getKey()) == null) {
					set(entry.getKey(), entry.getValue());
				}
			}
		}
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dumper).dump(root, out);
		}
	}
}
