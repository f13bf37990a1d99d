// Stand-in for an addition of the app's modified Fresco (not served): the caller context of a network image request, handed to Fresco as its callerContext.
package com.facebook.pipeline_context;

public class NetworkPipelineContext {

    private final Object callContext;
    private volatile String url;
    private volatile String requestId;
    private volatile LoadType loadType = LoadType.LOAD_IMAGE_ORIGIN;
    private volatile NetworkPipelineStatus pipelineStatus = NetworkPipelineStatus.IDLE;
    private volatile PipelineCallback pipelineCallback;

    public NetworkPipelineContext(Object callContext) {
        this.callContext = callContext;
    }

    public Object getCallContext() {
        return callContext;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public LoadType getLoadType() {
        return loadType;
    }

    public void setLoadType(LoadType loadType) {
        this.loadType = loadType;
    }

    public NetworkPipelineStatus getPipelineStatus() {
        return pipelineStatus;
    }

    public void setPipelineStatus(NetworkPipelineStatus pipelineStatus) {
        this.pipelineStatus = pipelineStatus;
    }

    public void setPipelineCallback(PipelineCallback pipelineCallback) {
        this.pipelineCallback = pipelineCallback;
    }

    /** Cancels the current request, as the fetch nextFetchId takes over its url, and tells the callback. */
    public void forceCancel(String nextFetchId) {
        pipelineStatus = NetworkPipelineStatus.FORCE_CANCELED;
        PipelineCallback callback = pipelineCallback;
        if (callback != null) {
            callback.onForceCanceled(requestId, url, NetworkPipelineStatus.FORCE_CANCELED, loadType);
        }
    }
}
