// Stand-in for the cloud-TV SDK's casting HTTP client (not served): no cloud-TV server here, so every request fails.
package http;

import callback.ClearScreenModel;

public class CloudHttpManager {
    public static final int ERROR_NO_SERVER = -1;
    private static final CloudHttpManager INSTANCE = new CloudHttpManager();

    public static CloudHttpManager getInstance() {
        return INSTANCE;
    }

    public void post(String path, String json, ClearScreenModel callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_SERVER, "cloud-TV server unavailable: " + path);
        }
    }

    public void release() {
    }
}
