// Stand-in for the COS SDK's transfer task: holds the listeners and tells them the state, progress and result.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

public abstract class COSXMLTask {
    private CosXmlProgressListener progressListener;
    private CosXmlResultListener resultListener;
    private TransferStateListener stateListener;
    private TransferState state = TransferState.WAITING;
    private CosXmlRequest finishedRequest;
    private CosXmlResult result;
    private CosXmlClientException clientException;

    public synchronized void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    /** A listener set after the task ended still gets its outcome. */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        CosXmlRequest request;
        CosXmlResult done;
        CosXmlClientException failure;
        synchronized (this) {
            resultListener = listener;
            request = finishedRequest;
            done = result;
            failure = clientException;
        }
        if (listener != null && request != null) {
            if (done != null) {
                listener.onSuccess(request, done);
            } else {
                listener.onFail(request, failure, null);
            }
        }
    }

    public synchronized void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public synchronized TransferState getTaskState() {
        return state;
    }

    protected void updateState(TransferState newState) {
        TransferStateListener listener;
        synchronized (this) {
            state = newState;
            listener = stateListener;
        }
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    protected void updateProgress(long complete, long target) {
        CosXmlProgressListener listener;
        synchronized (this) {
            listener = progressListener;
        }
        if (listener != null) {
            listener.onProgress(complete, target);
        }
    }

    protected void succeed(CosXmlRequest request, CosXmlResult done) {
        CosXmlResultListener listener;
        synchronized (this) {
            finishedRequest = request;
            result = done;
            listener = resultListener;
        }
        updateState(TransferState.COMPLETED);
        if (listener != null) {
            listener.onSuccess(request, done);
        }
    }

    /**
     * Only client-side failures exist here: onFail always gets a null service exception, whereas
     * the COS SDK reports server errors through it.
     */
    protected void fail(CosXmlRequest request, CosXmlClientException exception) {
        CosXmlResultListener listener;
        synchronized (this) {
            finishedRequest = request;
            clientException = exception;
            listener = resultListener;
        }
        updateState(TransferState.FAILED);
        if (listener != null) {
            listener.onFail(request, exception, null);
        }
    }
}
