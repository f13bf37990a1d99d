// Stand-in for the cloud-TV SDK's device-binding HTTP client (not served): each request is answered by the
// cloud-TV server's stand-in records (CloudTvDevices) on the caller's thread.
package request;

import callback.ClearScreenModel;

import org.json.JSONException;

public class RequestClient {
    public static final int ERROR_NO_SERVER = -1;
    private static final RequestClient INSTANCE = new RequestClient();

    public static RequestClient getInstance() {
        return INSTANCE;
    }

    public void post(String path, String json, ClearScreenModel callback) {
        String answer;
        try {
            answer = CloudTvDevices.answer(path, json);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onFailure(ERROR_NO_SERVER, "bad request to " + path + ": " + e.getMessage());
            }
            return;
        }
        if (callback != null) {
            callback.onResponse(answer);
        }
    }

    public void cancelAll() {
    }
}
