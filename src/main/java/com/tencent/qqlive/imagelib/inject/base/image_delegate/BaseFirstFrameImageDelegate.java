/*
 * Base for delegates that request images for a bound view under a schedule manager. Binding a
 * schedule also registers this delegate as one of its tasks. loadImgInternal skips a non-forced
 * request whose url equals mFetchedImgUrl. Otherwise it updates one reused DefaultImageRequestInfo
 * and submits it to the bound view.
 */
package com.tencent.qqlive.imagelib.inject.base.image_delegate;

import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.schedule.BaseImageTaskScheduleMgr;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public abstract class BaseFirstFrameImageDelegate<T extends BaseImageTaskScheduleMgr, V extends IImageRequestView> implements IFirstFrameImage<T, V>, BaseImageTaskScheduleMgr.IImageTask {
    /** 当前正在请求的urL，记录起来，用于下次请求响应的时，判断是否已最新的图片了*/
    public String mFetchedImgUrl = "";
    public String mCurFirstFrameImgUrl = "";
    public String mRequestImgUrl = "";
    public T mImageTaskScheduleMgr;
    public V mImageRequestView;
    /**
     * A single instance per delegate, changed on every submission, so the view receives the same
     * object each time.
     */
    public DefaultImageRequestInfo mDefaultImageTaskInfo = new DefaultImageRequestInfo.ImageRequestInfoBuilder().build();
    public String tag;

    @Override
    public void bindImageRequestView(V imageRequestView) {
        mImageRequestView = imageRequestView;
    }

    @Override
    public void bindImageSchedule(T schedule) {
        mImageTaskScheduleMgr = schedule;
        // The field is assigned before registering, so the manager can reach a delegate whose
        // schedule is already set.
        mImageTaskScheduleMgr.registerImageTaskSchedule(this);
    }

    /**
     * Requires a bound view and a non-null requestLevel, and ImageScheduleConfig.init() must have
     * run, because log() throws before it.
     */
    public void loadImgInternal(String url, Object context, String logPrefix, RequestLevel requestLevel, boolean isDownload) {
        if (url == null) {
            // Null becomes "" so the comparison below works. With mFetchedImgUrl still at its
            // initial "", a null url that is not forced matches it and nothing is submitted.
            url = "";
        }

        log(logPrefix + " url: " + url + ", requestLevel: " + requestLevel.name()
                + "                    ---------[[[ fetched url: " + mFetchedImgUrl + ", isForce: " + isDownload + "  ]]]");
        if (!isDownload) {
            // 非强制请求时，仅当url与已请求的url不同时才请求
            isDownload = !mFetchedImgUrl.equals(url);
        }

        if (isDownload) {
            mDefaultImageTaskInfo.setImgUrl(url);
            mDefaultImageTaskInfo.setContext(context);
            mDefaultImageTaskInfo.setRequestLevel(requestLevel);
            mImageRequestView.submitImgRequestExternal(mDefaultImageTaskInfo);
        }
    }

    public void log(String s) {
        // Every message goes to the configured logger under the fixed tag "image_schedule".
        ImageScheduleConfig.getLogger().log("image_schedule", s);
    }
}
