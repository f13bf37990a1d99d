// Stand-in for the UTDID SDK's file-backed preferences (not served): typed key/value pairs kept in one file, read when
// opened, written by an Editor's commit; checkSync tells whether the file is still what was read.
package com.ta.utdid2.b.a;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ExternalPreferences {
    private final File file;
    private final Map<String, Object> values = new HashMap<>();
    private long loadedModified;

    public ExternalPreferences(File file) {
        this.file = file;
        load();
    }

    private synchronized void load() {
        values.clear();
        loadedModified = file.lastModified();
        if (!file.isFile()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            JSONObject root = new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
            Iterator<String> keys = root.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray entry = root.getJSONArray(key);
                String type = entry.getString(0);
                if ("i".equals(type)) {
                    values.put(key, entry.getInt(1));
                } else if ("l".equals(type)) {
                    values.put(key, entry.getLong(1));
                } else if ("f".equals(type)) {
                    values.put(key, (float) entry.getDouble(1));
                } else if ("b".equals(type)) {
                    values.put(key, entry.getBoolean(1));
                } else {
                    values.put(key, entry.getString(1));
                }
            }
        } catch (Exception e) {
            values.clear();
        }
    }

    public synchronized Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    public synchronized long getLong(String key, long defValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defValue;
    }

    public synchronized String getString(String key, String defValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defValue;
    }

    /** True while the file on disk is the one last read or written here. */
    public synchronized boolean checkSync() {
        return file.lastModified() == loadedModified;
    }

    public Editor edit() {
        return new Editor();
    }

    private synchronized boolean write(Map<String, Object> changes, java.util.Set<String> removed, boolean clear) {
        if (clear) {
            values.clear();
        }
        for (String key : removed) {
            values.remove(key);
        }
        values.putAll(changes);
        try {
            JSONObject root = new JSONObject();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object v = e.getValue();
                String type = v instanceof Integer ? "i" : v instanceof Long ? "l" : v instanceof Float ? "f"
                        : v instanceof Boolean ? "b" : "s";
                root.put(e.getKey(), new JSONArray().put(type).put(type.equals("f") ? ((Float) v).doubleValue() : v));
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(root.toString().getBytes(StandardCharsets.UTF_8));
            }
            loadedModified = file.lastModified();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Collects changes; nothing reaches the file before commit. */
    public class Editor {
        private final Map<String, Object> changes = new HashMap<>();
        private final java.util.Set<String> removed = new java.util.HashSet<>();
        private boolean clear;

        public Editor putString(String key, String value) {
            if (value == null) {
                return remove(key);
            }
            changes.put(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            changes.put(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            changes.put(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            changes.put(key, value);
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            changes.put(key, value);
            return this;
        }

        public Editor remove(String key) {
            changes.remove(key);
            removed.add(key);
            return this;
        }

        public Editor clear() {
            changes.clear();
            removed.clear();
            clear = true;
            return this;
        }

        public boolean commit() {
            boolean ok = write(new HashMap<>(changes), new java.util.HashSet<>(removed), clear);
            changes.clear();
            removed.clear();
            clear = false;
            return ok;
        }
    }
}
