/*
 * Process-wide registry that lets a portrait live page hold back detail and poll results while an
 * ad is pending. Three static maps share the same int page key: the ad listener, the last detail
 * response and the last poll response. PortraitLiveDetailObserver and PortraitLivePollMgr store
 * results here and ask shouldShowAd. notifyObservers replays the cached pair to that key's detail
 * observer and poll manager. releaseListener clears all three entries for a key.
 */
package app.portrait.live.observer;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;

import java.util.HashMap;

import app.eventbus.index.ObservableBase;

public class PortraitLiveAdObserver extends ObservableBase<PortraitAdListener> {

    public static final String LOG_TAG = "PortraitLiveAdObserver";

    /**
     * Created lazily with double-checked locking; the volatile field makes the fully built
     * instance visible to other threads.
     */
    public static volatile PortraitLiveAdObserver instance;
    /**
     * Static, so entries outlive any one page until releaseListener removes them; a second
     * addListener with the same key replaces the earlier listener.
     */
    public static final HashMap<Integer, PortraitAdListener> listeners = new HashMap<>();
    public static final HashMap<Integer, LiveDetailResponse> detailResponses = new HashMap<>();
    public static final HashMap<Integer, LivePollResponse> pollResponses = new HashMap<>();

    @NonNull
    public static PortraitLiveAdObserver getInstance() {
        if (instance == null) {
            synchronized (PortraitLiveAdObserver.class) {
                if (instance == null) {
                    instance = new PortraitLiveAdObserver();
                }
            }
        }
        return instance;
    }

    public void addListener(int key, PortraitAdListener listener) {
        LogTools.logInfo2(LOG_TAG, "addListener key = " + key + ", listener = " + listener);
        listeners.put(key, listener);
    }

    /**
     * The listener receives null when no detail response has been stored for the key yet.
     */
    public void notifyInitAdData(int key) {
        PortraitAdListener listener = listeners.get(key);
        LiveDetailResponse detailResponse = detailResponses.get(key);
        if (listener != null) {
            listener.initAdData(detailResponse);
        }
    }

    public void requestLoadAd(int key) {
        PortraitAdListener listener = listeners.get(key);
        if (listener != null) {
            listener.loadAdIfNeed();
        }
    }

    /**
     * Returns false when no listener is registered for the key, which makes the detail and poll
     * managers dispatch their results directly.
     */
    public boolean shouldShowAd(int key) {
        PortraitAdListener listener = listeners.get(key);
        return listener != null && listener.needShowAd();
    }

    /**
     * The poll is replayed with code 0, the only code notifyPollResult accepts; a null cached poll
     * is dropped there, while the detail observer gets the cached response even when it is null.
     */
    public void notifyObservers(int key) {
        LiveDetailResponse detailResponse = detailResponses.get(key);
        PortraitLiveDetailObserver.getInstance(key).notifyDetailSuccess(detailResponse);

        LivePollResponse pollResponse = pollResponses.get(key);
        PortraitLivePollMgr.getInstance(key).notifyPollResult(0, pollResponse);
        LogTools.logInfo2(LOG_TAG, "notifyUI key = " + key + ", detailResponse = " + detailResponse + ", pollResponse = " + pollResponse);
    }

    public void releaseListener(int key) {
        LogTools.logInfo2(LOG_TAG, "releaseListener key = " + key);
        if (listeners != null) {
            listeners.remove(key);
            detailResponses.remove(key);
            pollResponses.remove(key);
        }
    }

    public void updateLiveDetailResponse(int key, LiveDetailResponse response) {
        LogTools.logInfo2(LOG_TAG, "updateLiveDetailResponse key = " + key + ", response = " + response);
        detailResponses.put(key, response);
    }

    public void updateLivePollResponse(int key, LivePollResponse response) {
        LogTools.logInfo2(LOG_TAG, "updateLivePollResponse key = " + key + ", response = " + response);
        pollResponses.put(key, response);
    }
}
