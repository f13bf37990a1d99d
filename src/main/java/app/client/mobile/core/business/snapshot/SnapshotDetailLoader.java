/*
 * Fetches a snapshot detail over HTTP and hands the decoded response to a caller-supplied
 * DetailCallback. requestDetail builds a JceHttpPostTask request through HttpEngine, passing the
 * GetSnapshotDetailRequest as its tag along with the caller's lifecycle, and attaches an anonymous
 * RequestCallback. That callback forwards the response only when the result is a
 * GetSnapshotDetailResponse. On failure it only prints the stack trace, and the caller's callback
 * is not called.
 */
package app.client.mobile.core.business.snapshot;

import androidx.lifecycle.Lifecycle;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.datamodel.cctvjce.GetSnapshotDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetSnapshotDetailResponse;

import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.task.registry.HttpEngine;

public class SnapshotDetailLoader {

	/**
	 * Has a single success method; a failed request produces no call to it.
	 */
	public interface DetailCallback {
		void onDetailLoaded(GetSnapshotDetailResponse response);
	}

	static public void requestDetail(Lifecycle lifecycle, GetSnapshotDetailRequest request, DetailCallback callback) {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4978, (short) 2);
		if (redirector != null) {
			redirector.redirect((short) 2, lifecycle, request, callback);
			return;
		}
		// The request object itself is attached as the tag, and the request is given the caller's
		// lifecycle; the chain ends with getRequestType, whose result is discarded.
		HttpEngine.createRequest(JceHttpPostTask.class)
				.setTag(request)
				.setStatePending()
				.setLifecycle(lifecycle)
				.setCallback(new BaseRequest.RequestCallback() {
					{
						IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4976, (short) 1);
						if (redirector != null) {
							redirector.redirect((short) 1, this, callback);
						}
					}

					@Override
					public void onSuccess(int reqId, RequestData requestData, ResponseData responseData) {
						IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4976, (short) 2);
						if (redirector != null) {
							redirector.redirect((short) 2, new Object[]{this, Integer.valueOf(reqId), requestData, responseData});
							return;
						}
						// A null responseData, a result of any other type, or a null callback all
						// end here without calling onDetailLoaded.
						if (responseData != null) {
							if (responseData.getResult() instanceof GetSnapshotDetailResponse) {
								GetSnapshotDetailResponse response = (GetSnapshotDetailResponse) responseData.getResult();

								if(callback != null) {
									callback.onDetailLoaded(response);
								}
							}
						}
					}

					@Override
					public void onFailure(int reqId, RequestData requestData, ResponseData responseData, Throwable e) {
						IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4976, (short) 3);
						if (redirector != null) {
							redirector.redirect((short) 3, this, Integer.valueOf(reqId), requestData, responseData, e);
							return;
						}
						e.printStackTrace();
					}
				})
				.getRequestType();
	}

	public SnapshotDetailLoader() {
		IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4978, (short) 1);
		if (redirector != null) {
			redirector.redirect((short) 1, this);
		}
	}
}
