package app.icc.registry;

/**
 * Marker interface for events that can be posted or observed via ICC services.
 */
public interface Event {
    // marker only
}
