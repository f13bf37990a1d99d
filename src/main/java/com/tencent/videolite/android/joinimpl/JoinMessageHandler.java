/*
 * Handles the two join messages on the background looper. MSG_PRE_JOIN is copied into a MSG_JOIN
 * with the same token and Bundle, after pending messages for that token are removed. MSG_JOIN
 * unpacks the bean and calls the shared callback on this background thread.
 */
package com.tencent.videolite.android.joinimpl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.videolite.android.join.JoinStateBean;

public final class JoinMessageHandler extends Handler {

    public JoinMessageHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        switch (msg.what) {
            case JoinBackgroundThread.MSG_PRE_JOIN:
                Message message = Message.obtain();
                message.what = JoinBackgroundThread.MSG_JOIN;
                message.obj = msg.obj;
                message.setData(msg.getData());

                // drop any pending messages for the same id so only the latest one is delivered
                removeMessages(JoinBackgroundThread.MSG_PRE_JOIN, msg.obj);
                // removeMessages matches obj by reference, so equal ids held in different String
                // objects are not merged; with a zero delay the new message queues behind those
                // already due.
                removeMessages(JoinBackgroundThread.MSG_JOIN, msg.obj);
                sendMessageDelayed(message, JoinBackgroundThread.DELAY_TIME);

                break;
            case JoinBackgroundThread.MSG_JOIN:
                // If no callback is set, the message is dropped silently.
                if (JoinBackgroundThread.mJoinCallBack == null) {
                    return;
                }

                Bundle data = msg.getData();
                if (data == null) return;

                JoinStateBean joinStateBean = (JoinStateBean) data.getSerializable("joinBean");
                if (joinStateBean != null) {
                    JoinBackgroundThread.mJoinCallBack.onJoinResult(joinStateBean);
                }
                break;
            default:
                break;
        }
    }
}
