/*
 * Handler on the like thread's looper that debounces like requests per item and delivers the final
 * bean to LikeBackgroundThread's stored callback.
 */
package com.tencent.videolite.android.likeimpl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.videolite.android.like.LikeStateBean;

/**
 * 处理后台的handler
 */
public final class LikeThreadHandler extends Handler {
    public LikeThreadHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            // Turns the request into a MSG_LIKE due after DELAY_TIME. Example: posts for one id at
            // 0 and 200 ms leave a single MSG_LIKE firing at 700 ms.
            case LikeBackgroundThread.MSG_PRE_LIKE: {
                Message message = Message.obtain();
                message.what = LikeBackgroundThread.MSG_LIKE;
                message.obj = msg.obj;
                message.setData(msg.getData());
                // 先清除一遍再添加消息
                removeMessages(LikeBackgroundThread.MSG_PRE_LIKE, msg.obj);
                removeMessages(LikeBackgroundThread.MSG_LIKE, msg.obj);
                // sHandler is this same handler once ensureThreadLocked has run.
                LikeBackgroundThread.sHandler.sendMessageDelayed(message, LikeBackgroundThread.DELAY_TIME);
                break;
            }
            case LikeBackgroundThread.MSG_LIKE: {
                // A missing callback or Bundle drops the request silently; otherwise the callback
                // runs on the like thread.
                if (LikeBackgroundThread.mLikeCallBack == null) {
                    return;
                }
                Bundle bundle = msg.getData();
                if (bundle == null) {
                    return;
                }
                LikeStateBean likeCallBack = (LikeStateBean) bundle.getSerializable("likeBean");
                if(likeCallBack != null) {
                    LikeBackgroundThread.mLikeCallBack.onLikeResult(likeCallBack);
                }
                break;
            }
        }
    }

}
