package app.ad.loader;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

/**
 * One ad-server request: the HTTP request to send and the callback that hears its text or error.
 */
public class AdListRequest {

    public final GetRequest<String> httpRequest;
    public final AdFetchCallback callback;

    public AdListRequest(String url, AdFetchCallback callback) {
        this.httpRequest = OkGo.get(url);
        this.callback = callback;
    }

    /** Sends a request with no parameters to url. */
    public static void request(String url, AdFetchCallback callback) {
        AdListRequest request = new AdListRequest(url, callback);
        request.httpRequest.execute(new AdListRequestCallback(request));
    }
}
