package app.icc.binding;

/**
 * The listener is bound to one payload type, so onReceive needs no cast.
 */
public interface PayloadListener<T extends PayloadMarker> extends BindingListener {
    /**
     * Called when a payload arrives.
     */
    void onReceive(T payload);
}
