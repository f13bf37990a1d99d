package com.pelvivex.syncnow;

import android.content.Context;

public class SyncNowDetectorFactory {
    /**
    @param context            - must be set to a valid application context
    @param configuration      - watermark detector configuration. See WatermarkDetectorConfiguration
    @param creationMessage    - receives the creation message

    @return a watermark detector instance or null if the context is null or the creation failed
    */
    public static SyncNowDetector createSyncNowDetector(Context context, SyncNowDetector.WatermarkDetectorConfiguration configuration, StringBuilder creationMessage) {
        // A null context returns null without touching creationMessage.
        if (context != null) {
            return Core.createNew(context, configuration, creationMessage);
        }
        else {
            return null;
        }
    }

    /**
    @param instance - detector to release, may be null
    */
    public static void destroy(SyncNowDetector instance) {
        // Only Core instances can be passed. The caller's reference is left as it is and must not
        // be used after this.
        if (instance != null) {
            ((Core) instance).release(instance);
        }
    }
}
