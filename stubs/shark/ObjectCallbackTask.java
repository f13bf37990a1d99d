// Stand-in for the carrier free-data card SDK's main-thread delivery of an object result to the page.
package shark;

import org.json.JSONObject;

public final class ObjectCallbackTask implements Runnable {
    public final JsBridge jsBridge;
    public final JSONObject result;
    public final String sessionId;
    public final int callbackId;

    public ObjectCallbackTask(JsBridge jsBridge, JSONObject result, String sessionId, int callbackId) {
        this.jsBridge = jsBridge;
        this.result = result;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        JsBridge.sendCallbackObject(jsBridge, sessionId, callbackId, result);
    }
}
