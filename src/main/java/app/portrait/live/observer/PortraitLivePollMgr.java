/*
 * Polls live status for one portrait page and forwards results to registered LivePollListeners,
 * keeping one manager per int key in a static map. requestPoll creates or reuses a LivePollModel
 * for the live id and starts it. Each result is cached in PortraitLiveAdObserver while an ad
 * should show, or dispatched at once otherwise. The key field must be set with setKey, because the
 * poll callback uses it rather than the map key. A status provider must also be set, since without
 * one notifyPollResult delivers nothing.
 */
package app.portrait.live.observer;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.business.videolive.model.LivePollModel;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;

import java.util.HashMap;
import java.util.List;

import app.eventbus.index.ObservableBase;
import app.live.comment.ui.SeebackConstants;

public class PortraitLivePollMgr extends ObservableBase<LivePollListener> {

    public static final HashMap<Integer, PortraitLivePollMgr> instances = new HashMap<>();
    public LivePollModel pollModel;
    public LiveStatusProvider statusProvider;
    /**
     * Defaults to 0; getInstance does not set it.
     */
    public int key;

    @NonNull
    public static PortraitLivePollMgr getInstance(int key) {
        PortraitLivePollMgr instance = instances.get(key);
        if (instance == null) {
            instance = new PortraitLivePollMgr();
            instances.put(key, instance);
        }
        return instance;
    }

    public static void releaseInstance(int key) {
        if (instances != null) {
            instances.remove(key);
        }
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setStatusProvider(LiveStatusProvider statusProvider) {
        this.statusProvider = statusProvider;
    }

    /**
     * Calling again with the same live id restarts the existing model; a different id replaces it.
     */
    public void requestPoll(String liveId) {
        ensurePollModel(liveId);
        pollModel.startPoll();
    }

    /**
     * Unlike stopPolling, this keeps the model's listener, so resumePolling goes on delivering
     * results.
     */
    public void pausePolling() {
        if (pollModel == null) {
            return;
        }
        pollModel.stopPoll();
    }

    public void resumePolling() {
        if (pollModel == null) {
            return;
        }
        pollModel.startPoll();
    }

    /**
     * The listener is detached first so results are no longer handed on; unlike destroy, the model
     * object itself is kept.
     */
    public void stopPolling() {
        if (pollModel != null) {
            pollModel.setListener(null);
            pollModel.stopPoll();
        }
    }

    public void destroy() {
        if (pollModel != null) {
            pollModel.stopPoll();
            pollModel.setListener(null);
            pollModel = null;
        }
        if (statusProvider != null) {
            statusProvider = null;
        }
    }

    private void ensurePollModel(String liveId) {
        if (pollModel == null) {
            createPollModel(liveId);
        } else if (!TextUtils.equals(liveId, pollModel.getLiveId())) {
            // The old model's listener is cleared so its results do not reach observers alongside
            // those for the new live id.
            pollModel.setListener(null);
            createPollModel(liveId);
        }
    }

    private void createPollModel(String liveId) {
        pollModel = new LivePollModel(liveId);
        pollModel.setListener(new LivePollModel.ResponseListener() {
            @Override
            public void onResult(int code, LivePollResponse pollResponse) {
                // Checked for each result, so polls are held only while the ad listener reports an
                // ad is due; each held result overwrites the previous one, keeping only the
                // latest.
                if (PortraitLiveAdObserver.getInstance().shouldShowAd(key)) {
                    PortraitLiveAdObserver.getInstance().updateLivePollResponse(key, pollResponse);
                } else {
                    notifyPollResult(code, pollResponse);
                }
            }
        });
    }

    public void notifyPollResult(int code, LivePollResponse pollResponse) {
        // Failed polls and null responses are dropped without notifying anyone.
        if (code == 0 && pollResponse != null) {
            List<LivePollListener> list = getObservers();
            if (statusProvider != null && list != null && list.size() > 0) {
                int realStatus = SeebackConstants.mapSeebackType(pollResponse.liveStatus);
                int curStatus = statusProvider.getCurLiveStatus();
                // a current status of 5 is kept when the poll maps to 4
                if (curStatus == 5 && realStatus == 4) {
                    realStatus = curStatus;
                }
                // Listeners receive the mapped status as code; the original result code is not
                // passed on, since it had to be 0 to get here.
                for (LivePollListener listener : list) {
                    listener.onLivePollFinish(realStatus, pollResponse);
                }
            }
        }
    }

    /**
     * Supplies the page's current live status so a polled status can be compared against it before
     * dispatch.
     */
    public interface LiveStatusProvider {
        int getCurLiveStatus();
    }
}
