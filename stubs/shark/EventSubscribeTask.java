// Stand-in for the carrier free-data card SDK's handling of a page's "#js_on#" event subscription:
// the bridge is marked ready to send events.
package shark;

public final class EventSubscribeTask implements Runnable {
    public final JsBridge jsBridge;

    public EventSubscribeTask(JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        JsBridge.setReady(jsBridge);
    }
}
