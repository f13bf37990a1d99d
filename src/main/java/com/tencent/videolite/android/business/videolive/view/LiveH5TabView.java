package com.tencent.videolite.android.business.videolive.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.qqlive.module.jsapi.api.BaseJsApi;
import com.tencent.qqlive.module.jsapi.api.H5Message;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

/**
 * H5 view of a live room's tab. Its JS API answers the page's getLiveInfo from the host's
 * callback, and notifyH5LiveInfoChange tells the page the live info changed.
 */
public class LiveH5TabView extends H5InteractView {

    public static final String EVENT_LIVE_INFO_CHANGE = "onLiveInfoChange";

    public LiveInfoJsApi liveInfoJsApi;

    public LiveH5TabView(Context context) {
        super(context);
    }

    public LiveH5TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveH5TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseJsApi getJsApiImpl() {
        // Created once and reused, so the host's callback set on it stays in place.
        if (liveInfoJsApi == null) {
            liveInfoJsApi = new LiveInfoJsApi(findActivity(getContext()));
        }
        return liveInfoJsApi;
    }

    /**
     * Sends the current live info to the page as an event; the page may also ask for it through
     * getLiveInfo.
     */
    public void notifyH5LiveInfoChange() {
        if (liveInfoJsApi == null) {
            return;
        }
        String liveInfo = liveInfoJsApi.getLiveInfo();
        handleH5Message(new H5Message(H5Message.TYPE_EVENT, EVENT_LIVE_INFO_CHANGE, liveInfo == null ? "" : liveInfo));
    }
}
