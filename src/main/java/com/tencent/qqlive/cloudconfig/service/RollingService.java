/*
 * Fetches the bucketed configuration through HttpProxy and feeds the results into CfgCache and
 * LoopService. The constructor gives CfgCache its proxies, reads the cached setting and adopts its
 * version. Each request sends the bucket id and current version. A failure retries at once for the
 * first three attempts and then with growing delays. A success saves the setting, updates the
 * version and passes the new interval to LoopService. All delayed work goes through the
 * main-thread Handler.
 */
package com.tencent.qqlive.cloudconfig.service;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qqlive.cloudconfig.BuckCfg;
import com.tencent.qqlive.cloudconfig.proxy.HttpCallback;
import com.tencent.qqlive.cloudconfig.proxy.HttpProxy;
import com.tencent.qqlive.cloudconfig.proxy.ReportProxy;

import java.util.HashMap;

/**
 * 刷新数据的服务
 * 1.客户端主动刷新
 * 2.定时刷新
 * 3.version刷新
 */
public class RollingService {
    // 网络立即重试的最大次数，超过后延迟重试
    public static final int MAX_RETRY_TIME = 3;

    public Handler mHandler;

    /**
     * Holds the pending delayed retry so that a new refresh or retry can cancel it first.
     */
    public Runnable mNetWorkRunnable;

    public HttpProxy mHttpProxy;

    public ReportProxy mReportProxy;

    public String mBucketId = "";

    /**
     * Sent as the version parameter. It starts from the cached setting and is replaced by each
     * successful response's version.
     */
    public String mCurrentVersion = "";

    public RollingService(BuckCfg cfg) {
        mHandler = new Handler(Looper.getMainLooper());

        mHttpProxy = cfg.getHttpProxy();

        mReportProxy = cfg.getReportProxy();
        mReportProxy.onInit();

        CfgCache.init(cfg.getJsonProxy(), mReportProxy);
        CfgCache.readSetting();
        updateVersion(CfgCache.getCfgSetting().getVersion());
    }

    private void updateVersion(String version) {
        if (version != null) {
            mCurrentVersion = version;
        }
    }

    public String getBucketId() {
        return mBucketId;
    }

    public String getVersion() {
        return mCurrentVersion;
    }

    public void refresh(String buckId, int source) {
        mReportProxy.onRefresh(buckId, source);

        // A null id keeps the previous bucket id.
        if (buckId != null) {
            mBucketId = buckId;
        }

        doNetWorkOrDelay(0);
    }

    private void doNetWorkOrDelay(final int retryCount) {
        // Cancelling here leaves at most one delayed retry pending; otherwise a refresh during
        // backoff would let the old retry fire as well.
        if (mNetWorkRunnable != null) {
            mHandler.removeCallbacks(mNetWorkRunnable);
            mNetWorkRunnable = null;
        }

        if (retryCount < MAX_RETRY_TIME) {
            doNetWork(retryCount);
        } else {
            mNetWorkRunnable = new Runnable() {
                @Override
                public void run() {
                    doNetWork(retryCount);
                }
            };
            // 依次延后 5min、10min、15min…… 重试
            mHandler.postDelayed(mNetWorkRunnable, getDelayedTime(retryCount));
        }
    }

    private long getDelayedTime(int retryCount) {
        // retryCount 3 gives 5 * 60 * 1000 * 1 = 300000 ms, retryCount 4 gives 600000 ms, and each
        // further failure adds five minutes.
        return 5 * 60 * 1000 * ((retryCount - MAX_RETRY_TIME) + 1);
    }

    private void doNetWork(final int retry) {
        HashMap<String, String> params = new HashMap<>();
        params.put(HttpProxy.REQUEST_PARAMS_BUCKET_ID, mBucketId);
        params.put(HttpProxy.REQUEST_PARAMS_VERSION, mCurrentVersion);

        mReportProxy.onNetworkBegin(params, retry);
        mHttpProxy.get("", params, null, new HttpCallback() {
            @Override
            public void onResponse(boolean result, CfgSetting data) {
                mReportProxy.onNetworkFinish(result, data, retry);

                // Each failure raises the count: attempts 0, 1 and 2 run at once, and the failure
                // of attempt 2 schedules attempt 3 after five minutes.
                if (!result) {
                    doNetWorkOrDelay(retry + 1);
                } else {
                    if (data != null) {
                        // saveSetting compares against the version held by CloudCfgMgr's
                        // RollingService, so it must run before updateVersion; reversed, every new
                        // setting would look unchanged and be skipped.
                        CfgCache.saveSetting(data);
                        updateVersion(data.version);
                        // Seconds become milliseconds. A response without loopTime gives 0 and
                        // stops the periodic loop.
                        LoopService.updateLoopTime(data.getLoopTime() * 1000);
                    }
                }
            }
        });
    }

}
