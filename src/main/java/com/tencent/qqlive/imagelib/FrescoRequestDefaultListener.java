/*
 * Gives Fresco a request listener that acts only on failures and ignores starts, successes,
 * cancellations and producer events. For a failed request or producer, it prints the stack trace
 * of any non-null throwable. The constructor builds the listener once and puts it into a set, and
 * getRequestListener hands that set to the pipeline config builder in ImageLibConfig.
 */
package com.tencent.qqlive.imagelib;

import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.HashSet;
import java.util.Map;

public class FrescoRequestDefaultListener
{
    public static final String TAG = "RequestDefaultListener";
    public RequestListener mRequestListener;
    /**
     * Holds the listeners given to the image pipeline; after construction it has exactly one
     * element, mRequestListener.
     */
    public HashSet<RequestListener> mRequestListenerSet = new HashSet<>();
    /**
     * 初始化请求监听者
     * 譬如：一次请求的开始、失败、成功、等阶段的回调
     */
    private void initRequestListener()
    {
        // A repeated call keeps the existing instance; from the constructor the field is still
        // null, so a new listener is always created there.
        if(mRequestListener == null) {
            mRequestListener = new RequestListener() {
                @Override
                public void onRequestStart(ImageRequest request, Object callerContext, String requestId,
                        boolean isPrefetch) {

                }

                @Override
                public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {

                }

                @Override
                public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable,
                        boolean isPrefetch) {
                    String message = "onRequestFailure:" + requestId;
                    if(throwable != null) {
                        // Output goes to standard error and only when a throwable is present; a
                        // null throwable leaves the callback without output.
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onRequestCancellation(String requestId) {

                }

                @Override
                public void onProducerStart(String requestId, String producerName) {

                }

                @Override
                public void onProducerEvent(String requestId, String producerName, String producerEventName) {

                }

                @Override
                public void onProducerFinishWithSuccess(String requestId, String producerName,
                        Map<String, String> extraMap) {

                }

                @Override
                public void onProducerFinishWithFailure(String requestId, String producerName,
                        Throwable throwable, Map<String, String> extraMap) {
                    String message = "onProducerFinishWithFailure:" + requestId + "," + producerName;
                    if(throwable != null) {
                        throwable.printStackTrace();
                    }
                }

                @Override
                public void onProducerFinishWithCancellation(String requestId, String producerName,
                        Map<String, String> extraMap) {

                }

                @Override
                public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

                }

                @Override
                public boolean requiresExtraMap(String requestId) {
                    // Returning false tells producers this listener needs no extra maps, so the
                    // maps passed to the producer finish callbacks may be null.
                    return false;
                }
            };
        }
    }

    /**
     * Returns the field itself, not a copy, so anything a caller adds to the set is seen by every
     * holder of it.
     */
    public HashSet<RequestListener> getRequestListener() {
        return mRequestListenerSet;
    }
    public FrescoRequestDefaultListener() {
        initRequestListener();
        // Must follow initRequestListener; otherwise a null entry would go into the set.
        mRequestListenerSet.add(mRequestListener);
    }


}
