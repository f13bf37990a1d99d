package app.icc.binding;

/**
 * Marker interface for listeners used in ICC bindings.
 */
public interface BindingListener {
    // marker only
}
