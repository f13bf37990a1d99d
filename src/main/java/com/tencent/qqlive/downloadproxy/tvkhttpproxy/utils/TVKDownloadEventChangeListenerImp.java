/*
 * Singleton listener that turns network and foreground/background changes into calls on the
 * download manager from TVKFactoryManager. Network type 2 pushes codes 2 and 9 and sets the wifi
 * flag. Until a timestamp request has succeeded, it also starts one on a shared thread. Any other
 * type pushes 10 and clears the flag; type 1 first pushes 1 and 10. Front and back switches
 * forward to appToFront and appToBack.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.TVKDownloadProxy;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadEventChangeListener;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.TVKFactoryManager;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo.TVKCGICheckTime;
import com.tencent.qqlive.utils.ThreadManager;

public class TVKDownloadEventChangeListenerImp implements ITVKDownloadEventChangeListener {
    private static TVKDownloadEventChangeListenerImp mDownloadEvent;

    public static TVKDownloadEventChangeListenerImp getInstance()
    {
        // Created on the first call and reused afterwards.
        if (null == mDownloadEvent)
        {
            mDownloadEvent = new TVKDownloadEventChangeListenerImp();
        }
        return mDownloadEvent;
    }

    /**
     * 联网发生变化的时候,客户端适配的时候需要调用
     * @param previousState 前一个网络状态
     * @param networkType 当前网络状态
     */
    @Override
    public void onNetworkChange(int previousState, int networkType) {
        // The two checks are independent: type 1 pushes 1, 10, then 10 again with setWifi(false);
        // type 2 pushes 2, then 9 with setWifi(true); any other type pushes 2 and 10.
        if(1 == networkType) {
            TVKFactoryManager.getDownloadManager().pushEvent(1);
            TVKFactoryManager.getDownloadManager().pushEvent(10);
        } else {
            TVKFactoryManager.getDownloadManager().pushEvent(2);
        }

        if (2 == networkType)
        {
            // 唤醒业务逻辑
            TVKFactoryManager.getDownloadManager().pushEvent(9);
            TVKDownloadProxy.setWifi(true);
            // The timestamp request is repeated on each type-2 change until TVKCGICheckTime
            // reports success. It runs on the shared executor, not on the calling thread.
            if(!TVKCGICheckTime.getInstance().getIsSuccess()) {
                // 获取时间戳
                ThreadManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            TVKCGICheckTime.getInstance().executeRequest();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
        else {
            // 唤醒业务逻辑
            TVKFactoryManager.getDownloadManager().pushEvent(10);
            TVKDownloadProxy.setWifi(false);
        }
    }

    @Override
    public void onSwitchFront() {
        // Any Throwable from the manager is printed and not thrown on to the caller of this
        // callback.
        try {
            TVKFactoryManager.getDownloadManager().appToFront();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onSwitchBackground() {
        try {
            TVKFactoryManager.getDownloadManager().appToBack();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
