package app.icc.binding;

/**
 * Marker interface for payloads used in ICC bindings.
 */
public interface PayloadMarker {

}
