/*
 * One shared holder for the impression of the item that is playing now; callers set it and read
 * back the latest value.
 */
package shared.common.base.module.exposure.tracker;

import com.tencent.videolite.android.datamodel.cctvjce.Impression;

/**
 * Holds the impression of the video element that is playing now.
 */
public class ImpressionTracker {
    private static final ImpressionTracker INSTANCE = new ImpressionTracker();

    /**
     * volatile makes a value set on one thread visible to readers on other threads without
     * locking.
     */
    private volatile Impression playingImpression;

    public static ImpressionTracker getInstance() {
        return INSTANCE;
    }

    public void setPlayingImpression(Impression impression) {
        this.playingImpression = impression;
    }

    public Impression getPlayingImpression() {
        return playingImpression;
    }
}
