// Stand-in for the carrier free-data card SDK's follow-up after a delayed result reached the page.
// The follow-up (asking the carrier's service again) is not part of this build; it is only logged.
package shark;

public final class DelayedCallback implements JsBridge.Callback2 {
    public final JsBridge jsBridge;
    public final boolean isNeedCallBack;
    public final long durationSeconds;

    public DelayedCallback(JsBridge jsBridge, boolean isNeedCallBack, long durationSeconds) {
        this.jsBridge = jsBridge;
        this.isNeedCallBack = isNeedCallBack;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public void onDone() {
        if (isNeedCallBack) {
            ErrorLogger.log("js_test", "follow-up after " + durationSeconds + "s not available");
        }
    }
}
