// Stand-in for the carrier free-data card SDK's dispatcher of a page's "#js_invoke#" call. The SDK's
// handlers of the JS API are not part of this build: a name the API does not list is answered as
// unknown, a listed one as unavailable.
package shark;

import java.util.Map;

public final class JsEnvDispatcher implements Runnable {
    public final JsBridge jsBridge;
    public final String funcName;
    public final String sessionId;
    public final int callbackId;
    public final String paramStr;

    public JsEnvDispatcher(JsBridge jsBridge, String funcName, String sessionId, int callbackId, String paramStr) {
        this.jsBridge = jsBridge;
        this.funcName = funcName;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.paramStr = paramStr;
    }

    @Override
    public void run() {
        Map apiIds = JsBridge.getApiIds(jsBridge);
        if (funcName == null || apiIds == null || !apiIds.containsKey(funcName)) {
            JsBridge.sendErrorCallback(jsBridge, sessionId, callbackId, "function not exist: " + funcName);
            return;
        }
        JsBridge.sendErrorCallback(jsBridge, sessionId, callbackId, funcName + " unavailable");
    }
}
