/*
 * Base for detectors: subclasses implement init, clear and per-frame detect over a FrameStore and
 * DetectConfig, while device support defaults to true and resetState to nothing.
 */
package app.detect.model;

public abstract class BaseDetector implements ModuleLifecycle {
    public static final String TAG = "IDetect";

    public boolean isSupportCurrentDevice() {
        return true;
    }

    public abstract boolean init();

    public abstract Object detect(FrameStore frameStore, DetectConfig config);

    public void resetState() {
    }

    public abstract void clear();
}
