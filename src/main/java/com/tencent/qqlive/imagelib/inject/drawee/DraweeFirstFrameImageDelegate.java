/*
 * Drives first-frame-first image loading for a Drawee image view. A bind-time call, or failing
 * that the attach callback, loads the first-frame variant of a url, and a later callback loads the
 * full image. Every load goes through one lazily created NetworkPipelineContext whose load type,
 * status and url are rewritten before each loadImgInternal call. The manager bound in
 * bindImageSchedule receives that context's pipeline callbacks. hasCallLoadMethod links the bind
 * and attach paths so that the attach path loads only when no bind-time load has happened since
 * the last detach.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.pipeline_context.LoadType;
import com.facebook.pipeline_context.NetworkPipelineContext;
import com.facebook.pipeline_context.NetworkPipelineContextHelper;
import com.facebook.pipeline_context.NetworkPipelineStatus;
import com.facebook.pipeline_context.PipelineContextFactory;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfigParams;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleUtils;
import com.tencent.qqlive.imagelib.inject.base.image_delegate.BaseFirstFrameImageDelegate;
import com.tencent.qqlive.imagelib.inject.base.schedule.RequestLevel;

public class DraweeFirstFrameImageDelegate extends BaseFirstFrameImageDelegate<DraweeFirstFrameTaskScheduleMgr, DraweeImageView>
        implements DraweeDelegate
{

    public static final int IMAGE_LIB_TYPE_OLD = 0;
    /**
     * Set by loadFirstFrameImg and cleared by onDetachInternal; while it is true, onAttachInternal
     * starts no first-frame load.
     */
    public boolean hasCallLoadMethod = false;

    /**
     * 启流开始语句
     */
    public static final String REQUEST_FF_FROM_BIND_VIEW = "requestFFOnBindView";
    public static final String REQUEST_FF_FROM_ON_ATTACH = "requestFFOnAttach";

    /**
     * REQUEST_FULL_FROM_BIND_VIEW labels loadFullImg requests and REQUEST_FULL_FROM_CALL_FULL
     * labels loadFullInner requests, as the two first-frame labels do for the bind and attach
     * paths.
     */
    public static final String REQUEST_FULL_FROM_BIND_VIEW = "requestFullOnBindView";
    public static final String REQUEST_FULL_FROM_CALL_FULL = "requestFullOnCallback";

    /**
     * One context per delegate, reused for every load; each load method overwrites its load type
     * and url, so it reflects only the latest request.
     */
    public NetworkPipelineContext mNetworkPipelineContext;

    /**
     * Creates the context on first use; bindImageSchedule also goes through here, so the callback
     * can be set before any load has run.
     */
    private NetworkPipelineContext getNetworkPipelineContext() {
        if (mNetworkPipelineContext == null) {
            mNetworkPipelineContext = PipelineContextFactory.createNewNetworkPipelineContext(null);
        }
        return mNetworkPipelineContext;
    }

    @Override
    public void loadFirstFrameImg(String forceUrl, String tag) {
        // Marks that a bind-time load happened, so a later attach does not start the same
        // first-frame load again.
        hasCallLoadMethod = true;

        loadFirstFrameImgInner(forceUrl, tag, REQUEST_FF_FROM_BIND_VIEW);
    }

    /**
     * Reports whether the first-frame url can be served locally. At the MEMORY check level only
     * the bitmap memory cache is asked. Otherwise the disk cache is also queried synchronously on
     * the calling thread, its cost is logged, and a hit in either cache counts.
     */
    private boolean isFirstFrameInCache() {
        if (TextUtils.isEmpty(mCurFirstFrameImgUrl)) {
            log("url is empty when on isFirstFrameInCache");
            return false;
        }

        if (ImageScheduleConfig.getCheckFirstFrameCacheLevel() == RequestLevel.MEMORY) {
            ImageRequest imageRequest = mImageRequestView.getImageRequest(
                    mCurFirstFrameImgUrl, ImageRequest.RequestLevel.DISK_CACHE);
            return com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(imageRequest);
        }

        ImageRequest imageRequest = mImageRequestView.getImageRequest(
                mCurFirstFrameImgUrl, ImageRequest.RequestLevel.DISK_CACHE);
        boolean ret = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(imageRequest);
        long start = System.currentTimeMillis();
        // Runs whatever the memory result was, so at this level the disk lookup cost is paid on
        // every call.
        boolean d = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(mCurFirstFrameImgUrl),
                ImageRequest.CacheChoice.DEFAULT);
        ImageScheduleConfig.getLogger().log("image_perform", "isInDiskCache cost: " + (System.currentTimeMillis() - start));
        return ret || d;
    }

    private void loadFirstFrameImgByAttach(String url, String tag) {
        loadFirstFrameImgInner(url, tag, REQUEST_FF_FROM_ON_ATTACH);
    }

    /**
     * A null url sets the context url to an empty string and loads an empty url at NETWORK level.
     * Otherwise the suffixed first-frame url is loaded at DISK level when isFirstFrameInCache
     * finds it, and the unsuffixed request url is loaded at NETWORK level when it does not.
     */
    private void loadFirstFrameImgInner(String url, String tag, String from) {
        mRequestImgUrl = url;
        // The load type is set before the null check, so even the empty-url load is marked
        // first-frame-only.
        getNetworkPipelineContext().setLoadType(LoadType.LOAD_FIRST_FRAME_ONLY);
        this.tag = tag;

        if (mRequestImgUrl == null) {
            getNetworkPipelineContext().setUrl("");
            loadImgInternal("", getNetworkPipelineContext(),
                    from, RequestLevel.NETWORK, true);
            return;
        }

        // 这边统一加首帧标识
        mCurFirstFrameImgUrl = ImageScheduleUtils.appendFirstFrameSuffix(mRequestImgUrl);
        // Must follow the assignment above, since isFirstFrameInCache reads mCurFirstFrameImgUrl.
        if (isFirstFrameInCache()) {
            getNetworkPipelineContext().setUrl(mCurFirstFrameImgUrl);
            loadImgInternal(mCurFirstFrameImgUrl, getNetworkPipelineContext(),
                    from, RequestLevel.DISK, true);
        } else {
            getNetworkPipelineContext().setUrl(mRequestImgUrl);
            loadImgInternal(mRequestImgUrl, getNetworkPipelineContext(),
                    from, RequestLevel.NETWORK, true);
        }
    }

    @Override
    public void onCallLoadFullImg() {
        // Does nothing while the view is detached; otherwise it loads the full image for the real
        // url string of the current first-frame url, with fetchFromNetwork false.
        if (mImageRequestView.isAttached()) {
            loadFullInner(ImageScheduleUtils.getRealUrlString(mCurFirstFrameImgUrl),
                    tag, false);

        }
    }

    /**
     * Direct full-image load. Unlike loadFullInner it uses LOAD_FULL_IMAGE_DIRECTLY, the bind-view
     * label and fetchFromNetwork true. A null url becomes an empty string and is still loaded.
     */
    @Override
    public void loadFullImg(String forceUrl, String tag) {
        getNetworkPipelineContext().setLoadType(LoadType.LOAD_FULL_IMAGE_DIRECTLY);
        getNetworkPipelineContext().setPipelineStatus(NetworkPipelineStatus.IDLE);
        this.tag = tag;

        if (forceUrl == null) {
            log("url is empty when on loadFullImg");
            forceUrl = "";
        }

        getNetworkPipelineContext().setUrl(forceUrl);
        loadImgInternal(forceUrl, getNetworkPipelineContext(),
                REQUEST_FULL_FROM_BIND_VIEW, RequestLevel.NETWORK, true);
    }

    /**
     * Full-image load after the first frame is ready; in this class it is called only from
     * onCallLoadFullImg.
     */
    private void loadFullInner(String forceUrl, String tag, boolean fetchFromNetwork) {
        // 拉取尾帧图
        getNetworkPipelineContext().setLoadType(LoadType.LOAD_FULL_IMAGE_WHEN_FIRST_FRAME_READY);
        getNetworkPipelineContext().setPipelineStatus(NetworkPipelineStatus.IDLE);
        this.tag = tag;

        if (forceUrl == null) {
            log("url is empty when on loadFullInner");
            forceUrl = "";
        }

        getNetworkPipelineContext().setUrl(forceUrl);
        loadImgInternal(forceUrl, getNetworkPipelineContext(),
                REQUEST_FULL_FROM_CALL_FULL, RequestLevel.NETWORK, fetchFromNetwork);
    }

    /**
     * Returns true only when it starts a first-frame load. That needs the LOAD_FIRST_FRAME_FIRST
     * schedule type, a first-frame url known from an earlier load, a config that allows attach
     * loads, and no bind-time load since the last detach.
     */
    @Override
    public boolean onAttachInternal() {
        // 仅在首帧优先的调度模式下，且尚未通过绑定加载过时，才在attach时拉取首帧图
        if (DraweeImageScheduleConfig.getScheduleType() != ImageScheduleConfigParams.ScheduleType.LOAD_FIRST_FRAME_FIRST) {
            return false;
        }

        if (TextUtils.isEmpty(mCurFirstFrameImgUrl)) {
            log("url is empty when on attach");
            return false;
        }

        if (!ImageScheduleConfig.needLoadFirstFrameOnAttach()) {
            return false;
        }

        if (!hasCallLoadMethod) {
            mImageRequestView.ensureHolderAttached();
            // loadFirstFrameImgInner appends the first-frame suffix itself, so it is given the
            // real url string rather than the stored first-frame url.
            loadFirstFrameImgByAttach(ImageScheduleUtils.getRealUrlString(mCurFirstFrameImgUrl), tag);
            return true;
        }

        return false;
    }

    /**
     * Clears the fetched url and the bind flag so that the next attach may load again; it always
     * returns false.
     */
    @Override
    public boolean onDetachInternal() {
        mFetchedImgUrl = "";
        hasCallLoadMethod = false;
        return false;
    }

    /**
     * The schedule manager also serves as the controller listener delegate.
     */
    @Override
    public ControllerListenerDelegate getControllerDelegate() {
        return mImageTaskScheduleMgr;
    }

    @Override
    public String getRequestUrl() {
        return mRequestImgUrl;
    }

    /**
     * Records the url only when requestId matches the id currently on the context, which
     * DraweeFirstFrameTaskScheduleMgr.onSubmit sets when a request carrying this context is
     * submitted; completions of other requests are ignored.
     */
    @Override
    public void onFetchSuccess(String requestId, String url) {
        if (!TextUtils.isEmpty(getNetworkPipelineContext().getRequestId())
                && getNetworkPipelineContext().getRequestId().equals(requestId)) {
            mFetchedImgUrl = url;
        }
    }

    /**
     * Cancels through the shared context only when the next fetch targets the same real url as the
     * last recorded fetch and the context is fetching an animated image; in every other case the
     * current request keeps running.
     */
    @Override
    public void onInterruptRequestIfNeed(String nextFetchId, String nextFetchUrl) {
        /*
         * 当前的mFetchedImgUrl与nextFetchUrl相等且正在拉取动图时，强制取消当前的流程
         */
        if (ImageScheduleUtils.getRealUrlString(mFetchedImgUrl).equals(nextFetchUrl)) {
            if (NetworkPipelineContextHelper.isFetchingAnimatedImg(getNetworkPipelineContext())) {
                log("onInterruptRequestIfNeed, url : " + mCurFirstFrameImgUrl);
                getNetworkPipelineContext().forceCancel(nextFetchId);
            }
        }
    }

    /**
     * After the base binding, registers mImageTaskScheduleMgr as the shared context's pipeline
     * callback, so pipeline events on that context reach the manager.
     */
    @Override
    public void bindImageSchedule(DraweeFirstFrameTaskScheduleMgr imageScheduleManager) {
        super.bindImageSchedule(imageScheduleManager);

        getNetworkPipelineContext().setPipelineCallback(mImageTaskScheduleMgr);
    }
}
