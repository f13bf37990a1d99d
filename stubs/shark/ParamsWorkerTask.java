// Stand-in for the carrier free-data card SDK's JS call with arguments (worker kind) run on the bridge's worker. The SDK's handlers of the page's JS calls are
// not part of this build, so the page is told the call is unavailable.
package shark;

public final class ParamsWorkerTask implements Runnable {
    public final JsBridge jsBridge;
    public final String params;
    public final String funcName;
    public final String sessionId;
    public final int callbackId;

    public ParamsWorkerTask(JsBridge jsBridge, String params, String funcName, String sessionId, int callbackId) {
        this.jsBridge = jsBridge;
        this.params = params;
        this.funcName = funcName;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        JsBridge.sendErrorCallback(jsBridge, sessionId, callbackId, funcName + " unavailable");
    }
}
