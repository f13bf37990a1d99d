/*
 * Runs on the FollowBackgroundThread looper and turns bursts of follow updates into one delivery
 * per key. A MSG_PRE_FOLLOW becomes a MSG_FOLLOW sent DELAY_TIME (500 ms) later, after queued
 * messages with the same obj are removed. When the MSG_FOLLOW fires, the bean is read back from
 * its Bundle and passed to FollowBackgroundThread.mFollowCallBack.
 */
package com.tencent.videolite.android.followimpl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.follow.FollowStateBean;

public final class FollowMessageHandler extends Handler {
    public FollowMessageHandler(Looper looper) {
        super(looper);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8963, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, looper);
        }
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8963, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, message);
            return;
        }
        if (message == null) {
            return;
        }
        switch (message.what) {
            case FollowBackgroundThread.MSG_PRE_FOLLOW /* 10001 */:
                // Debounce: drop pending messages for the same key and re-send after a delay
                Message msg = Message.obtain();
                msg.what = FollowBackgroundThread.MSG_FOLLOW;
                msg.obj = message.obj;
                // Copies the Bundle reference so the bean travels with the delayed message.
                msg.setData(message.getData());
                // removeMessages compares obj by reference, so only posts that share the same key
                // String object cancel each other. Example: posts for one key object at 0, 200 and
                // 400 ms each cancel the pending MSG_FOLLOW, and only the last fires, at about 900
                // ms.
                removeMessages(FollowBackgroundThread.MSG_PRE_FOLLOW, message.obj);
                removeMessages(FollowBackgroundThread.MSG_FOLLOW, message.obj);
                sendMessageDelayed(msg, FollowBackgroundThread.DELAY_TIME);
                return;

            case FollowBackgroundThread.MSG_FOLLOW /* 10002 */:
                // If no callback has been set yet, the message is dropped and the bean is lost.
                if (FollowBackgroundThread.mFollowCallBack == null) {
                    return;
                }
                Bundle bundle = message.getData();
                if (bundle == null) {
                    return;
                }
                // A Bundle without a "followBean" entry yields null, and then nothing is
                // delivered.
                FollowStateBean followStateBean = (FollowStateBean) bundle.getSerializable("followBean");
                if (followStateBean != null) {
                    FollowBackgroundThread.mFollowCallBack.onStateChanged(followStateBean);
                }
                return;

            default:
                return;
        }
    }
}
