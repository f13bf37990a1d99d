// Stand-in for the cloud-TV SDK's casting HTTP client (not served): each request is answered by the cloud-TV
// server's stand-in records (request.CloudTvDevices) on the caller's thread.
package http;

import callback.ClearScreenModel;

import request.RequestClient;

public class CloudHttpManager {
    public static final int ERROR_NO_SERVER = -1;
    private static final CloudHttpManager INSTANCE = new CloudHttpManager();

    public static CloudHttpManager getInstance() {
        return INSTANCE;
    }

    public void post(String path, String json, ClearScreenModel callback) {
        RequestClient.getInstance().post(path, json, callback);
    }

    public void release() {
    }
}
