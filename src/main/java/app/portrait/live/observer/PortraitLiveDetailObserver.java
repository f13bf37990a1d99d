/*
 * Loads the live detail for a portrait page and fans the result out to registered listeners,
 * keeping one observer per int key in a static map. requestDetail starts a LiveDetailModel load.
 * On success the response is cached in PortraitLiveAdObserver and handed to the ad listener. It
 * reaches this observer's listeners at once only when no ad is due; otherwise it waits for
 * PortraitLiveAdObserver.notifyObservers. Errors always go straight to the listeners.
 */
package app.portrait.live.observer;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.videolive.model.LiveDetailModel;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.eventbus.index.ObservableBase;

public class PortraitLiveDetailObserver extends ObservableBase<PortraitLiveDetailListener> {

    public static final String LOG_TAG = "PortraitLiveDetailObserver";
    /**
     * getInstance creates an entry on first use of a key, so it never returns null; the entry
     * stays until releaseInstance.
     */
    public static final HashMap<Integer, PortraitLiveDetailObserver> instances = new HashMap<>();

    @NonNull
    public static PortraitLiveDetailObserver getInstance(int key) {
        PortraitLiveDetailObserver instance = instances.get(key);
        if (instance == null) {
            instance = new PortraitLiveDetailObserver();
            instances.put(key, instance);
        }
        return instance;
    }

    public static void releaseInstance(int key) {
        if (instances != null) {
            instances.remove(key);
        }
    }

    public void requestDetail(final int key, String liveId, int seebackStreamType, String roomId, Map<String, String> pageReportMap) {
        LiveDetailModel model = new LiveDetailModel(liveId, seebackStreamType, roomId, pageReportMap, null, 1);
        model.setCallback(new LiveDetailModel.LoadCallback() {
            @Override
            public void onSuccess(LiveDetailResponse detailResponse) {
                // Storing must come first, because notifyInitAdData reads the response back from
                // the cache for this key; otherwise the ad listener would get the previous
                // response or null.
                PortraitLiveAdObserver.getInstance().updateLiveDetailResponse(key, detailResponse);
                PortraitLiveAdObserver.getInstance().notifyInitAdData(key);
                // while an ad is to be shown, the response stays cached instead of being dispatched
                if (PortraitLiveAdObserver.getInstance().shouldShowAd(key)) {
                    // The detail response is not dispatched on this path; listeners see it only
                    // when PortraitLiveAdObserver.notifyObservers replays it.
                    PortraitLiveAdObserver.getInstance().requestLoadAd(key);
                } else {
                    notifyDetailSuccess(detailResponse);
                }
            }

            @Override
            public void onError(int status) {
                notifyDetailFail(status);
            }
        });
        model.loadData();
    }

    public void notifyDetailSuccess(LiveDetailResponse detailResponse) {
        // Nothing happens when no observers are registered; the same holds for failures below.
        List<PortraitLiveDetailListener> list = getObservers();
        if (list != null && list.size() > 0) {
            for (PortraitLiveDetailListener listener : list) {
                listener.onGetPortraitLiveDetailSuccess(detailResponse);
            }
        }
    }

    private void notifyDetailFail(int status) {
        List<PortraitLiveDetailListener> list = getObservers();
        if (list != null && list.size() > 0) {
            for (PortraitLiveDetailListener listener : list) {
                listener.onGetPortraitLiveDetailFail(status);
            }
        }
    }
}
