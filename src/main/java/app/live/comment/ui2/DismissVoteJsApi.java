/*
 * Exposes the dismissVoteH5 JavaScript bridge call and forwards an optional comment from its
 * payload to a registered listener.
 */
package app.live.comment.ui2;

import android.app.Activity;

import com.tencent.qqlive.module.jsapi.api.JsApiMethod;
import com.tencent.qqlive.module.jsapi.api.JsCallback;
import com.tencent.videolite.android.business.webview.interact.jsapi.BusinessCommonJSApi;

import org.json.JSONObject;

public class DismissVoteJsApi extends BusinessCommonJSApi {
    private VoteDismissListener dismissListener;

    public DismissVoteJsApi(Activity activity) {
        super(activity);
    }

    public void setDismissListener(VoteDismissListener listener) {
        dismissListener = listener;
    }

    @JsApiMethod
    @Override
    public void dismissVoteH5(JSONObject data, JsCallback callback) {
        // The inherited handling runs first, and the listener is called only afterwards; it gets
        // an empty string when the payload is null or has no comment key.
        super.dismissVoteH5(data, callback);
        String comment = "";
        if (data != null && data.has("comment")) {
            comment = data.optString("comment");
        }
        if (dismissListener == null) return;
        dismissListener.onDismissed(comment);
    }

    public interface VoteDismissListener {
        void onDismissed(String comment);
    }
}
