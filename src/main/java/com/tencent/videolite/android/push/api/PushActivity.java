/*
 * Handles a tap on a push notification. The tap arrives as an intent whose data URI uses the
 * cctvpush scheme. onCreate hides the window from input, calls handleIntent and then finishes at
 * once. handleIntent reads the query parameters, uses parseChannel to turn the sender tag into a
 * channel type, and passes the built text message to the shared push observer.
 */
package com.tencent.videolite.android.push.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.push.api.constants.PushConnectType;

import java.util.Map;

import app.push.message.TextSimplePushMsg;
import app.push.observer.SimplePushObserver;
import push.util.PushUriParser;

public class PushActivity extends Activity {

    public static final String SCHEME = "cctvpush";
    public static final String TAG = "PushActivity";

    public PushActivity() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // These flags are added before super.onCreate so that the short-lived window never takes
        // key focus or touches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        super.onCreate(savedInstanceState);
        LogTools.dispatchAction("SimpleTracer", TAG, "", "open PushActivity");
        handleIntent(getIntent());

        finish();
    }

    /**
     * Any exception from parsing, building the message or notifying the observer is logged and
     * reported with the raw data string instead of escaping.
     */
    private void handleIntent(Intent intent) {
        String uriStr = intent.getDataString();
        try {
            Uri pushUri = Uri.parse(uriStr);
            // Data with any other scheme is logged and dropped, and no message is built.
            if (!SCHEME.equals(pushUri.getScheme())) {
                LogTools.dispatchAction("SimpleTracer", TAG, "", pushUri + ": not match scheme " + SCHEME);
                finish();
                return;
            }
            Map<String, String> params = PushUriParser.parseParams(pushUri);
            // 获取通道值
            String strChannel = params.get("xgFrom");
            String msgId = params.get("xgMsgId");

            // The channel is null when xgFrom is missing or unknown, and the message is still
            // built with it.
            PushConnectType channel = parseChannel(strChannel);

            String remoteSource = params.get("params");
            // For example, xgFrom=hwchannel with a params value gives a message tagged
            // TYPE_HUAWEI. An empty params value only logs.
            if (!TextUtils.isEmpty(remoteSource)) {
                TextSimplePushMsg textSimplePushMsg = TextSimplePushMsg.parse(remoteSource, channel, msgId);
                SimplePushObserver.getInstance().notifyClickMessage(textSimplePushMsg);
            } else {
                LogTools.dispatchAction("SimpleTracer", TAG, "", "remoteSource is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogTools.dispatchReportWithThrowable("SimpleTracer", TAG, "parseUri", uriStr, e);
        }
    }

    /**
     * Matching is exact and case-sensitive, so null, empty or unknown tags such as HWchannel
     * return null.
     */
    private PushConnectType parseChannel(String strChannel) {
        if (TextUtils.isEmpty(strChannel)) return null;

        if ("xmchannel".equals(strChannel)) {
            return PushConnectType.TYPE_XIAOMI;
        } else if ("hwchannel".equals(strChannel)) {
            return PushConnectType.TYPE_HUAWEI;
        } else if ("xgchannel".equals(strChannel)) {
            return PushConnectType.TYPE_XG;
        } else if ("oppochannel".equals(strChannel)) {
            return PushConnectType.TYPE_OPPO;
        } else if ("meizuchannel".equals(strChannel)) {
            return PushConnectType.TYPE_MEIZU;
        } else if ("vivochannel".equals(strChannel)) {
            return PushConnectType.TYPE_VIVO;
        }  else {
            return null;
        }
    }
}
