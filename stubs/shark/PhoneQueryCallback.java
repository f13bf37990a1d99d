// Stand-in for the carrier free-data card SDK's answer to a page's phone number query: hands the
// carrier's result back to the page as the call's result.
package shark;

public final class PhoneQueryCallback {
    public final JsBridge jsBridge;
    public final String funcName;
    public final String phoneNumber;
    public final String sessionId;
    public final int callbackId;

    public PhoneQueryCallback(JsBridge jsBridge, String funcName, String phoneNumber, String sessionId, int callbackId) {
        this.jsBridge = jsBridge;
        this.funcName = funcName;
        this.phoneNumber = phoneNumber;
        this.sessionId = sessionId;
        this.callbackId = callbackId;
    }

    public void onResult(int result) {
        JsBridge.sendCallback(jsBridge, sessionId, callbackId, result);
    }
}
