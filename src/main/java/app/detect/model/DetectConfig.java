/*
 * Per-frame detection settings: frame size and rotation set together by setFrameInfo, a
 * ResultHolder, and option maps keyed by detector name and then option key.
 */
package app.detect.model;

import java.util.HashMap;
import java.util.Map;

public class DetectConfig {
    public static final String SCALE_KEY = "scale";

    public int width;

    public int height;

    public int rotation;

    public ResultHolder detector;

    public Map<String, Map<String, Object>> options;

    public DetectConfig() {
        options = new HashMap<>();
    }

    public ResultHolder getDetector() {
        return detector;
    }

    public int getHeight() {
        return height;
    }

    public Map<String, Object> getOptions(String detector) {
        return options.get(detector);
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Returns null when the detector has no options, otherwise the stored scale if it is a Float,
     * else 1. So putOption("face", "scale", 0.5f) gives 0.5, while a missing scale or a Double 0.5
     * gives 1.
     */
    public Float getScale(String detector) {
        if (options.get(detector) == null) {
            return null;
        }
        if (options.get(detector).get(SCALE_KEY) instanceof Float) {
            return ((Float) options.get(detector).get(SCALE_KEY)).floatValue();
        }
        return 1F;
    }

    public int getWidth() {
        return width;
    }

    public void setDetector(ResultHolder detector) {
        this.detector = detector;
    }

    /**
     * Creates the detector's option map on first use, so no setup is needed for a new detector.
     */
    public void putOption(String detector, String key, Object value) {
        if (options.get(detector) == null) {
            options.put(detector, new HashMap<String, Object>());
        }
        options.get(detector).put(key, value);
    }

    public void setFrameInfo(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

}
