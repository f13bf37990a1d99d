package com.tencent.videolite.android.ui.fragment.persenter;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.datamodel.cctvjce.MsgPollRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MsgPollResponse;

import java.util.ArrayList;

import app.ai.digest.markdown.RedDotManager;
import app.common.GsonUtil;
import app.config.flags.KvConfig;
/**
 * Polls the message center for unread counts while a user is logged in. Each answer updates the
 * message and interaction counts of RedDotManager, keeps the answer for the message capsule, tells
 * the listeners and schedules the next poll after the interval the server gives.
 */
public class MsgCenterLooperServer {
    public static final String TAG = "MsgCenterLooperServer";
    private static final int DEFAULT_INTERVAL_SECONDS = 10;

    private static final MsgCenterLooperServer INSTANCE = new MsgCenterLooperServer();

    private boolean loopEnable;
    private int refreshInterval = DEFAULT_INTERVAL_SECONDS;
    private int requestId;
    private final ArrayList<LoadFinishListener> listeners = new ArrayList<>();

    public interface LoadFinishListener {
        /**
         * @param errCode 0 when the poll succeeded
         * @param count   unread messages of the message tab
         */
        void onLoadFinish(int errCode, int count);
    }

    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            if (loopEnable) {
                poll();
            }
        }
    };

    private final BaseRequest.RequestCallback pollCallback = new BaseRequest.RequestCallback() {
        @Override
        public void onFailure(int errorCode, RequestData request, ResponseData response, Throwable throwable) {
            if (request.getId() != requestId) {
                return;
            }
            onLoadFinish(errorCode, null);
        }

        @Override
        public void onSuccess(int statusCode, RequestData request, ResponseData response) {
            if (request.getId() != requestId) {
                return;
            }
            onLoadFinish(0, (MsgPollResponse) response.getResult());
        }
    };

    public static MsgCenterLooperServer getInstance() {
        return INSTANCE;
    }

    /**
     * Starts polling after firstDelayMillis. A running loop is left alone unless force is set,
     * which restarts it. Without a logged-in user nothing starts.
     */
    public void start(int firstDelayMillis, boolean force) {
        if (!LoginServer.getInstance().isLoggedIn()) {
            return;
        }
        if (loopEnable && !force) {
            return;
        }
        loopEnable = true;
        cancelRequest();
        HandlerUtils.removeCallbacks(loopRunnable);
        HandlerUtils.postDelayed(loopRunnable, Math.max(0, firstDelayMillis));
    }

    public void startLoop(int firstDelayMillis, boolean force) {
        start(firstDelayMillis, force);
    }

    public void stop() {
        loopEnable = false;
        HandlerUtils.removeCallbacks(loopRunnable);
        cancelRequest();
    }

    public void stopLoop() {
        stop();
    }

    public void addListener(LoadFinishListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LoadFinishListener listener) {
        listeners.remove(listener);
    }

    private void poll() {
        cancelRequest();
        requestId = HttpEngine.createRequest(JceHttpPostTask.class).setRequest(new MsgPollRequest())
                .prepare().setCallback(pollCallback).send();
    }

    private void cancelRequest() {
        if (requestId != 0) {
            HttpEngine.cancel(requestId);
        }
        requestId = 0;
    }

    private void onLoadFinish(int errCode, MsgPollResponse response) {
        requestId = 0;
        if (response != null && errCode == 0 && response.errCode == 0) {
            if (response.pollTimeOut > 0) {
                refreshInterval = response.pollTimeOut;
            }
            RedDotManager.getInstance().setTabCount(response.num);
            RedDotManager.getInstance().setSubCount(response.interactionsUnreadCount);
            KvConfig.msgPollData.writeString(GsonUtil.getGson().toJson(response));
        } else {
            LogTools.logWarn(TAG, "poll failed errCode:" + errCode);
        }
        if (loopEnable) {
            HandlerUtils.postDelayed(loopRunnable, refreshInterval * 1000L);
        }
        final int code = (response != null && errCode == 0) ? response.errCode : errCode;
        final int count = response != null ? response.num : RedDotManager.getInstance().getTabCount();
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                for (LoadFinishListener listener : new ArrayList<>(listeners)) {
                    listener.onLoadFinish(code, count);
                }
            }
        });
    }
}
