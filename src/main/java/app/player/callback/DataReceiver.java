package app.player.callback;

/**
 * Receives data of any type, passed as an untyped Object.
 */
public interface DataReceiver {
    void setData(Object data);
}
