/*
 * AISharePosterGetter reports through this. Success gets a code and the response, failure a
 * nullable code and a message.
 */
package app.core.video.android.share.api.listener;

import com.tencent.videolite.android.datamodel.cctvjce.AIGameSharePosterResponse;

public interface SharePosterHttpListener {
    void onSuccess(int code, AIGameSharePosterResponse response);

    void onFailure(Integer errorCode, String errorMessage);
}
