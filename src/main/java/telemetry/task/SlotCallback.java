package telemetry.task;

/**
 * Hears whether an id fetch from the server succeeded.
 */
public interface SlotCallback {
    void onResult(boolean result);
}
