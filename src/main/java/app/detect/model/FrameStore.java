/*
 * Per-frame data: byte arrays keyed by scale and named values, each kept in a plain map.
 */
package app.detect.model;

import java.util.HashMap;
import java.util.Map;

public class FrameStore {
    public static final String FRAME_KEY = "frame";

    /**
     * Keys are boxed Floats matched by equals, so bytes put at 0.5f are found only with exactly
     * 0.5f.
     */
    public Map<Float, byte[]> bytesByScale;

    public Map<String, Object> values;

    public FrameStore() {
        bytesByScale = new HashMap<>();
        values = new HashMap<>();
    }

    public final byte[] getBytes(float scale) {
        return bytesByScale.get(scale);
    }

    public Object getValue(String name) {
        return values.get(name);
    }

    public void putBytes(float scale, byte[] data) {
        bytesByScale.put(scale, data);
    }

    public void putValue(String name, Object value) {
        values.put(name, value);
    }

}
