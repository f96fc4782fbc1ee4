// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			values = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * In this stub paths are top-level keys only, while Bukkit splits dotted paths into nested
	 * sections.
	 */
	public List<String> getStringList(String path) {
		return new ArrayList<>((List<String>) values.getOrDefault(path, new ArrayList<>()));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save() {
		try {
			Files.write(file.toPath(), new Yaml().dump(values).getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
