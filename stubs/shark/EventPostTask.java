// Stand-in for the carrier free-data card SDK's JS call that posts an event, run on the bridge's worker. The SDK's handlers of the page's JS calls are
// not part of this build, so the page is told the call is unavailable.
package shark;

public final class EventPostTask implements Runnable {
    public final JsBridge jsBridge;
    public final String funcName;
    public final String sessionId;
    public final int callbackId;
    public final String params;

    public EventPostTask(JsBridge jsBridge, String funcName, String sessionId, int callbackId, String params) {
        this.jsBridge = jsBridge;
        this.funcName = funcName;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
        this.params = params;
    }

    @Override
    public void run() {
        JsBridge.sendErrorCallback(jsBridge, sessionId, callbackId, funcName + " unavailable");
    }
}
