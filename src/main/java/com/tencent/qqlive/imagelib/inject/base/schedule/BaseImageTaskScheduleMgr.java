/*
 * Tracks image requests for one screen so that animated full images wait until the pending
 * first-frame requests are done. The loading layer reports submit, success, failure, release and
 * cancel through the callback methods, and each request stays in requestMap by id until it
 * finishes. Submitting a first-frame request interrupts every full-image request in flight. When
 * the last pending first-frame URL is removed, a debounced timer fires doTask, which asks each
 * registered task whose first frame finished to load its full image. After release, every callback
 * only logs and returns.
 */
package com.tencent.qqlive.imagelib.inject.base.schedule;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.tencent.qqlive.imagelib.inject.base.ImageScheduleConfig;
import com.tencent.qqlive.imagelib.inject.base.ImageScheduleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaseImageTaskScheduleMgr implements IImageReuqestCallback, TimerTaskSchedule.Task {
    public static final int CALL_FULL_IMG_TASK_DELAY_TIME = 200;

    /**
     * Read once when the class is initialised, so later config changes do not affect it.
     */
    public static boolean IS_DEBUG = ImageScheduleConfig.isDebug();

    public static class ImageTaskInfo {
        public String mImgUrl;
        public String mRequestId;
        public LoadType mLoadType;
    }
    public List<IImageTask> mImageTaskListenerMgr = new ArrayList<>();

    /**
     * Pending first-frame URLs rather than ids: two in-flight requests for one URL share one
     * entry, and the first to finish removes it.
     */
    public Set<String> fetchingFirstFrameRequestList = new LinkedHashSet<>();
    /**
     * Full-image requests in flight, mapping id to URL; emptied each time a first-frame request is
     * submitted.
     */
    public Map<String, String> fetchingFullImgRequestMap = new HashMap<>();
    public Map<String, ImageTaskInfo> requestMap = new HashMap<>();

    /**
     * Marks, keyed by the result of getRealUrlString, for URLs whose first-frame step finished. It
     * holds at most 32 entries, so once the least recently used mark is evicted, doTask skips that
     * task.
     */
    public LruCache<String, Boolean> imageInfoMap = new LruCache<>(32);

    /**
     * Delays doTask by 200 ms on the main thread, so several first-frame completions in a row
     * trigger a single pass.
     */
    public TimerTaskSchedule mTimerTaskSchedule = new TimerTaskSchedule(CALL_FULL_IMG_TASK_DELAY_TIME, this);

    public boolean isDestroyed = false;

    public interface IImageTask {
        void onFetchSuccess(String id, String fetchUrl);

        void onCallLoadFullImg();

        void onInterruptRequestIfNeed(String id, String fetchUrl);

        String getRequestUrl();
    }

    /**
     * Checks the set again because a first-frame request may have been submitted during the delay;
     * in that case nothing loads until a later completion reschedules the timer.
     */
    @Override
    public void doTask() {
        if (fetchingFirstFrameRequestList.isEmpty()) {
            log("---------------------on all first_frame request clear, start load animated img--------------------");
            for (IImageTask imageTask: mImageTaskListenerMgr) {
                if (TextUtils.isEmpty(imageTask.getRequestUrl())) {
                    continue;
                }

                // Tasks are matched by the URL they report now, so a task whose URL was never
                // marked, or was evicted, does not load its full image.
                Boolean isCompleteLoadFirstFrame = imageInfoMap.get(imageTask.getRequestUrl());
                if (isCompleteLoadFirstFrame != null && isCompleteLoadFirstFrame) {
                    imageTask.onCallLoadFullImg();
                }
            }
        }
    }

    public void log(String text) {
        ImageScheduleConfig.getLogger().log("image_schedule", text);
    }

    /**
     * Only logs, leaving requestMap and the pending collections untouched.
     */
    @Override
    public void onRequestCanceled(String requestId) {
        if (isDestroyed) {
            log("call on force cancel when has destroyed");
            return;
        }


        log("on force cancel success : " + requestId);
    }

    @Override
    public void onRequestFailed(String requestId, Throwable error) {
        if (isDestroyed) {
            log("call on fail when has destroyed");
            return;
        }

        ImageTaskInfo imageTaskInfo = requestMap.get(requestId);

        if (imageTaskInfo != null) {
            log("on fetch failed id : " + requestId + ", url : " + imageTaskInfo.mImgUrl
                + ", cause : " + (error != null ? error.getCause() : "null"));

            // When the URL carries the first-frame suffix, a failed first frame still counts as
            // done, so the full image can load afterwards.
            if (ImageScheduleUtils.hasFirstFrameSuffix(imageTaskInfo.mImgUrl)) {
                imageInfoMap.put(ImageScheduleUtils.getRealUrlString(imageTaskInfo.mImgUrl), true);
            }

            removeAndCheckWhetherAllFirstFrameRequestIsDone(imageTaskInfo);

            requestMap.remove(requestId);
        }
    }

    @Override
    public void onRequestReleased(String requestId) {
        if (isDestroyed) {
            log("call on release when has destroyed");
            return;
        }

        ImageTaskInfo imageTaskInfo = requestMap.get(requestId);

        if (imageTaskInfo != null) {
            log("on fetch released id : " + requestId + ", url : " + imageTaskInfo.mImgUrl);

            removeAndCheckWhetherAllFirstFrameRequestIsDone(imageTaskInfo);

            requestMap.remove(requestId);
        }
    }

    @Override
    public void onRequestSubmit(String requestId, LoadType loadType, String fetchUrl) {
        if (isDestroyed) {
            log("call on submit when has destroyed");
            return;
        }

        ImageTaskInfo imageTaskInfo = new ImageTaskInfo();
        imageTaskInfo.mImgUrl = fetchUrl;
        imageTaskInfo.mLoadType = loadType;
        imageTaskInfo.mRequestId = requestId;

        requestMap.put(requestId, imageTaskInfo);

        log("on submit id : " + requestId + ", url : " + fetchUrl + ", loadType : " + imageTaskInfo.mLoadType
                + ", requestMapSize : " + requestMap.size());

        // IGNORE requests are kept only in requestMap, so their completion changes no pending
        // state.
        if (imageTaskInfo.mLoadType == LoadType.LOAD_FIRST_FRAME) {
            fetchingFirstFrameRequestList.add(fetchUrl);
            cancelAnimatedImgRequestWhenFirstFrameRequestSubmit();
        } else if (imageTaskInfo.mLoadType == LoadType.LOAD_FULL_IMG) {
            fetchingFullImgRequestMap.put(requestId, fetchUrl);
        }
    }

    /**
     * Each entry is removed through the iterator before its listeners are told, so the map is
     * empty at the end. Every listener receives every interrupted id and URL and decides for
     * itself whether it is affected.
     */
    private void cancelAnimatedImgRequestWhenFirstFrameRequestSubmit() {
        Iterator<Map.Entry<String, String>> iterator = fetchingFullImgRequestMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String url = entry.getValue();
            String id = entry.getKey();

            iterator.remove();

            log("on submit cancel fetching anim img, id : + " + id + ", url : " + url);
            for (IImageTask imageTaskListener: mImageTaskListenerMgr) {
                imageTaskListener.onInterruptRequestIfNeed(id, url);
            }
        }
    }

    @Override
    public void onRequestSuccess(String requestId, boolean fromCache, boolean isFirstFrameMode) {
        if (isDestroyed) {
            log("call on set when has destroyed");
            return;
        }

        ImageTaskInfo imageTaskInfo = requestMap.get(requestId);
        if (imageTaskInfo != null) {
            log("on fetch success id : " + requestId + ", url : " + imageTaskInfo.mImgUrl);

            boolean needUpdateFirstFrameUrl = false;

            // isFirstFrameMode lets the loader mark a first frame even when the URL lacks the
            // suffix.
            if (isFirstFrameMode || ImageScheduleUtils.hasFirstFrameSuffix(imageTaskInfo.mImgUrl)) {
                needUpdateFirstFrameUrl = true;
                imageInfoMap.put(ImageScheduleUtils.getRealUrlString(imageTaskInfo.mImgUrl), true);
            }

            notifyUpdateFetchedImgUrl(imageTaskInfo, needUpdateFirstFrameUrl);

            removeAndCheckWhetherAllFirstFrameRequestIsDone(imageTaskInfo);

            requestMap.remove(requestId);
        }
    }

    private void notifyUpdateFetchedImgUrl(ImageTaskInfo imageTaskInfo, boolean needUpdateFirstFrameUrl) {
        // For a first-frame load with the flag set, listeners get the URL with the first-frame
        // suffix appended; otherwise they get the stored URL unchanged.
        String fetchUrl = imageTaskInfo.mLoadType == LoadType.LOAD_FIRST_FRAME && needUpdateFirstFrameUrl
                ? ImageScheduleUtils.appendFirstFrameSuffix(imageTaskInfo.mImgUrl)
                : imageTaskInfo.mImgUrl;

        for (IImageTask imageTaskListener: mImageTaskListenerMgr) {
            imageTaskListener.onFetchSuccess(imageTaskInfo.mRequestId, fetchUrl);
        }
    }

    /**
     * Shared completion step for success, failure and release. Only an emptied first-frame set
     * starts the timer, so a full-image completion never triggers doTask.
     */
    private void removeAndCheckWhetherAllFirstFrameRequestIsDone(ImageTaskInfo imageTaskInfo) {
        if (imageTaskInfo.mLoadType == LoadType.LOAD_FIRST_FRAME) {
            fetchingFirstFrameRequestList.remove(imageTaskInfo.mImgUrl);
            if (fetchingFirstFrameRequestList.isEmpty()) {
                mTimerTaskSchedule.doTaskDelay();
            }
        } else if (imageTaskInfo.mLoadType == LoadType.LOAD_FULL_IMG) {
            fetchingFullImgRequestMap.remove(imageTaskInfo.mRequestId);
        }
    }

    public void registerImageTaskSchedule(IImageTask imageTaskListener) {
        mImageTaskListenerMgr.add(imageTaskListener);
    }

    /**
     * Sets the flag first so later callbacks return early; releasing the timer also drops any
     * pending doTask.
     */
    public void release() {
        isDestroyed = true;

        mImageTaskListenerMgr.clear();
        fetchingFirstFrameRequestList.clear();
        fetchingFullImgRequestMap.clear();
        requestMap.clear();
        imageInfoMap.evictAll();

        mTimerTaskSchedule.release();
    }
}
