/*
 * Turns Drawee controller events into the base scheduler's request lifecycle, mapping submit,
 * success, failure, release and forced cancel each to one onRequest call. On submit it stamps the
 * request id onto the NetworkPipelineContext passed as caller context, which is what lets a
 * delegate match later fetch callbacks to its current request.
 */
package com.tencent.qqlive.imagelib.inject.drawee;

import android.graphics.drawable.Animatable;

import com.facebook.pipeline_context.LoadType;
import com.facebook.pipeline_context.NetworkPipelineContext;
import com.facebook.pipeline_context.NetworkPipelineStatus;
import com.facebook.pipeline_context.PipelineCallback;
import com.tencent.qqlive.firstframe.FirstFrameManager;
import com.tencent.qqlive.imagelib.inject.base.schedule.BaseImageTaskScheduleMgr;

import java.util.Map;

import com.facebook.imagepipeline.image.CloseableImage;

public class DraweeFirstFrameTaskScheduleMgr extends BaseImageTaskScheduleMgr
        implements ControllerListenerDelegate, PipelineCallback {

    /**
     * True only when the image extras carry the partial-image key with the first-frame marker as
     * its value; a missing key or any other value means the image is not a first frame.
     */
    private boolean isFirstFrameFormat(CloseableImage closeableImage) {
        Map<String, Object> extraMap = closeableImage.getExtras();
        if (extraMap.containsKey(FirstFrameManager.CLOSEABLE_IMAGE_PARTIAL)) {
            if (FirstFrameManager.IMAGE_PARTIAL_FIRST_FRAME.equals(extraMap.get(FirstFrameManager.CLOSEABLE_IMAGE_PARTIAL))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        onRequestFailed(id, throwable);
    }

    @Override
    public void onFinalImageSet(String id, Object imageInfo,
                                Animatable animatable) {

        boolean isFirstFrame = false;
        if (imageInfo instanceof CloseableImage) {
            isFirstFrame = isFirstFrameFormat((CloseableImage)imageInfo);
        }
        // The animated flag is true whenever the controller produced an Animatable; the
        // first-frame flag is computed only for CloseableImage results and stays false otherwise.
        onRequestSuccess(id, animatable != null, isFirstFrame);
    }

    @Override
    public void onRelease(String id) {
        onRequestReleased(id);
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        // A submit with any other caller context is dropped without being reported, so the
        // scheduler never sees it.
        if (callerContext instanceof NetworkPipelineContext) {
            NetworkPipelineContext context = (NetworkPipelineContext)callerContext;
            context.setRequestId(id);
        } else {
            return;
        }

        NetworkPipelineContext context = (NetworkPipelineContext) callerContext;
        String url = context.getUrl();

        onRequestSubmit(id, DraweeScheduleUtils.convertLoadTypeToExternal(
                context.getLoadType()), url);
    }

    /**
     * Only the request id is reported; the url, target status and load type are ignored.
     */
    public void onForceCanceled(String requestId, String currentFetchingUrl, NetworkPipelineStatus targetStatus, LoadType loadType) {
        onRequestCanceled(requestId);
    }
}
