/*
 * Connects the performance monitoring SDK. registerTracker installs a SceneTracker in
 * BuildInfoHolder that forwards both calls to QAPM. setupQapm sets the SDK's context and keys
 * through numeric property ids, then begins the SCENE_ALL scene with mask 0x1ff.
 */
package app.jalteria;

import android.content.Context;

import com.tencent.qapmsdk.QAPM;

public class QapmInitializer {

    public static void registerTracker() {
        BuildInfoHolder.setInfo(new BuildInfoHolder.SceneTracker() {
            @Override
            public void beginScene(String s, int i) {
                QAPM.beginScene(s, i);
            }

            @Override
            public boolean endScene(String s, int i) {
                return QAPM.endScene(s, i);
            }
        });
    }

    public static void setupQapm(Context context, String appKey) {
        //设置 QAPM Context
        QAPM.setProperty(201, context);
        QAPM.setProperty(101, "YOUR_QAPM_APP_KEY");
        // Only the app key argument comes from the caller, and the other string properties are
        // fixed in code.
        QAPM.setProperty(103, appKey);
        QAPM.setProperty(102, "YOUR_QAPM_APP_ID");
        QAPM.setProperty(105, 4);
        QAPM.beginScene("SCENE_ALL", 0x1ff);
    }
}
