/*
 * A callback that receives each value an ObservableValue publishes or replays.
 */
package app.live.subject;

public interface Subscriber<T> {
    void onNotify(T t);
}
