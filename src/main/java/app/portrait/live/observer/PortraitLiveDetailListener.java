/*
 * Callback for portrait live detail loading: it receives the response on success, or the error
 * status on failure.
 */
package app.portrait.live.observer;

import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;

public interface PortraitLiveDetailListener {

    void onGetPortraitLiveDetailSuccess(LiveDetailResponse response);

    void onGetPortraitLiveDetailFail(int status);
}
