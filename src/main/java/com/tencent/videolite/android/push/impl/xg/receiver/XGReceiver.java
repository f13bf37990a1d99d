/*
 * Receives callbacks from the XG push library and mostly records them. Every override logs its
 * arguments to the SimpleTracer verbose channel. The registration callback also hands the device
 * token to SimplePushObserver, and the text-message callback also sets a badge number. Each
 * method, and the constructor, first asks PatchRedirectCenter for a redirector using the
 * class-wide key 760 and its own index from 1 to 13; when one is returned, the call and its
 * arguments go to it and the local body is skipped. The class keeps no state of its own, so
 * nothing here depends on the order in which the callbacks arrive.
 */
package com.tencent.videolite.android.push.impl.xg.receiver;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.push.api.constants.PushConnectType;

import app.push.observer.SimplePushObserver;

public class XGReceiver extends XGPushBaseReceiver {
    /**
     * Class tag; the log calls below pass the literal "XGReceiver" rather than this constant.
     */
    public static final String TAG = "XGReceiver";

    // 反注册的回调
    @Override
    public void onUnregisterResult(Context context, int i) {
        // Index 3 belongs to this callback; a non-null redirector takes over, and the return below
        // keeps the log line from also running.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, i);
            return;
        }
        // The integer result from the library is logged as-is under the label i_upload and is not
        // checked.
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onUnregisterResult()   context : " + context + " i_upload : " + i);
    }

    // 注册的回调
    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xGPushRegisterResult) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 2);
        if (redirector != null) {
            // Arguments are boxed into an Object array here, with i wrapped as an Integer, unlike
            // the shorter varargs form some other callbacks use.
            redirector.redirect((short) 2, new Object[]{this, context, Integer.valueOf(i), xGPushRegisterResult});
            return;
        }

        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onRegisterResult()   context : " + context + " i_upload : " + i + " xgPushRegisterResult : " + xGPushRegisterResult);
        // The token reaches SimplePushObserver tagged TYPE_XG whatever value i carries, and the
        // result object must not be null because getToken is called on it unconditionally.
        SimplePushObserver.getInstance().notifyRegisterSuccess(PushConnectType.TYPE_XG, xGPushRegisterResult.getToken());
    }

    // 消息到达的回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage xGPushTextMessage) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, context, xGPushTextMessage);
            return;
        }

        // Passes 1 to the library's badge-number setter for every arriving text message, before
        // the message is logged; the message content itself is not processed here.
        XGPushConfig.changeHuaweiBadgeNum(context, 1);

        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onTextMessage()   context : " + context + " xgPushTextMessage : " + xGPushTextMessage);
    }

    /**
     * Like the other tag, account and attribute results, this callback only logs the integer code
     * and the string the library supplies.
     */
    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, new Object[]{this, context, Integer.valueOf(i), s});
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onDeleteTagResult()   context : " + context + " i_upload : " + i + " s : " + s);
    }

    /**
     * A notification click is only logged here; no navigation or observer call follows.
     */
    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult xGPushClickedResult) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, context, xGPushClickedResult);
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onNotifactionClickedResult()   context : " + context + " xgPushClickedResult : " + xGPushClickedResult);
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult xGPushShowedResult) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, context, xGPushShowedResult);
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onNotificationShowedResult()   context : " + context + " xgPushShowedResult : " + xGPushShowedResult);
    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, context, Integer.valueOf(i), s, s1);
            return;
        }
        // The log labels i as errorCode, s1 as operateName and s as data, and prints s1 before s,
        // so the message order differs from the argument order.
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onQueryTagsResult(), errorCode:" + i + ", operateName:" + s1 + ", data: " + s);
    }

    @Override
    public void onSetAccountResult(Context context, int i, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, context, Integer.valueOf(i), s});
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onSetAccountResult()   context : " + context + " i_upload : " + i + " s : " + s);
    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, context, Integer.valueOf(i), s});
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onDeleteAccountResult()   context : " + context + " i_upload : " + i + " s : " + s);
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, context, Integer.valueOf(i), s});
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onSetTagResult()   context : " + context + " i_upload : " + i + " s : " + s);
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, new Object[]{this, context, Integer.valueOf(i), s});
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onSetAttributeResult()   context : " + context + " i_upload : " + i + " s : " + s);
    }

    /**
     * Index 10 is used here while the matching set call uses 8, so the indices do not follow the
     * order of the methods in the file.
     */
    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, context, Integer.valueOf(i), s});
            return;
        }
        LogTools.dispatchVerboseEvent("SimpleTracer", "XGReceiver", "", "onDeleteAttributeResult()   context : " + context + " i_upload : " + i + " s : " + s);
    }

    /**
     * Without a redirector, the constructor does nothing beyond the implicit super call.
     */
    public XGReceiver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(760, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
