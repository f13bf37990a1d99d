package com.tencent.videolite.android.business.ai.event;

import com.tencent.videolite.android.component.log.LogTools;

import app.operation.SubscribeConfigManager;

/**
 * Live-room AI event actions. A long press on an AI event opens the share poster of the live
 * (the poster flow); the page showing that pid answers through SubscribeConfigManager's observers.
 */
public class LiveAIEventHelper {

    private static final String TAG = "LiveAIEventHelper";
    private static final LiveAIEventHelper INSTANCE = new LiveAIEventHelper();

    public static LiveAIEventHelper getInstance() {
        return INSTANCE;
    }

    public void onEventLongClick(String pid, String eventId) {
        LogTools.logInfo2(TAG, "onEventLongClick pid = " + pid + ", eventId = " + eventId);
        SubscribeConfigManager.getInstance().notifySharePosterShown(pid);
    }
}
