package app.ai.digest.markdown;

import com.tencent.videolite.android.business.framework.utils.GrayStateEnum;

import java.util.HashMap;

/**
 * Keeps the gray (mourning) state of each channel and tab ("TAB_HOME", "TAB_TV", "TAB_LIVE"), and
 * which views ViewThemeSwitcher has switched to gray or back, keyed by the view's hash code.
 */
public class GrayManager {
    private static volatile GrayManager sInstance;

    private final HashMap<String, GrayStateEnum> grayStates = new HashMap<>();
    private final HashMap<Integer, Boolean> viewStates = new HashMap<>();

    public static GrayManager getInstance() {
        if (sInstance == null) {
            synchronized (GrayManager.class) {
                if (sInstance == null) {
                    sInstance = new GrayManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void setGrayState(String id, GrayStateEnum state) {
        if (id != null) {
            grayStates.put(id, state);
        }
    }

    public void setTabGrayState(String tab, GrayStateEnum state) {
        setGrayState(tab, state);
    }

    public void saveGrayState(String id, GrayStateEnum state) {
        setGrayState(id, state);
    }

    /**
     * The state last set for the channel or tab, or null when none was set.
     */
    public synchronized GrayStateEnum getGrayState(String id) {
        return id == null ? null : grayStates.get(id);
    }

    public GrayStateEnum getChannelGrayState(String channelId) {
        return getGrayState(channelId);
    }

    /**
     * Whether a view must be switched: true unless it was last switched to the same gray value.
     */
    public synchronized boolean shouldSwitch(int viewHash, boolean gray) {
        Boolean current = viewStates.get(viewHash);
        return current == null || current != gray;
    }

    public synchronized void saveState(int viewHash, boolean gray) {
        viewStates.put(viewHash, gray);
    }

    /**
     * Forgets the switch state of the views, whose hash codes may be reused by new views once the
     * screen is left; the channel and tab states stay.
     */
    public synchronized void flush() {
        viewStates.clear();
    }
}
