// Stand-in for the cloud-TV SDK's device-binding HTTP client (not served): no cloud-TV server here, so every request fails.
package request;

import callback.ClearScreenModel;

public class RequestClient {
    public static final int ERROR_NO_SERVER = -1;
    private static final RequestClient INSTANCE = new RequestClient();

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    public void post(String path, String json, ClearScreenModel callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_SERVER, "cloud-TV server unavailable: " + path);
        }
    }

    public void cancelAll() {
    }
}
