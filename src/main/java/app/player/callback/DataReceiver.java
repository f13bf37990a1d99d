package app.player.callback;

/**
 * Receives data of type T; raw implementations take it as an untyped Object.
 */
public interface DataReceiver<T> {
    void setData(T data);
}
