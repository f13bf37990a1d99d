/*
 * Static slot for a SceneTracker that begins and ends named scenes per module. getInfo returns
 * null until setInfo is called.
 */
package app.jalteria;

public class BuildInfoHolder {
    public static SceneTracker info;

    public static SceneTracker getInfo() {
        return info;
    }

    public static void setInfo(SceneTracker info) {
        BuildInfoHolder.info = info;
    }

    public interface SceneTracker {
        void beginScene(String scene, int module);

        boolean endScene(String scene, int module);

    }
}
