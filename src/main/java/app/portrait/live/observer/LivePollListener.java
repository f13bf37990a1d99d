/*
 * Callback for live poll results; PortraitLivePollMgr passes the mapped live status as code.
 */
package app.portrait.live.observer;

import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;

public interface LivePollListener {

    void onLivePollFinish(int code, LivePollResponse pollResponse);
}
