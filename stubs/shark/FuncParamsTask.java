// Stand-in for the carrier free-data card SDK's JS call with arguments run on the bridge's worker. The SDK's handlers of the page's JS calls are
// not part of this build, so the page is told the call is unavailable.
package shark;

public final class FuncParamsTask implements Runnable {
    public final JsBridge jsBridge;
    public final String funcName;
    public final String params;
    public final String sessionId;
    public final int callbackId;

    public FuncParamsTask(JsBridge jsBridge, String funcName, String params, String sessionId, int callbackId) {
        this.jsBridge = jsBridge;
        this.funcName = funcName;
        this.params = params;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
    }

    @Override
    public void run() {
        JsBridge.sendErrorCallback(jsBridge, sessionId, callbackId, funcName + " unavailable");
    }
}
