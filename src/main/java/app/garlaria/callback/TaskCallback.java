/*
 * Single no-argument callback; onTick carries no data or failure.
 */
package app.garlaria.callback;

/**
 * Void callbacks.
 */
public interface TaskCallback {
    void onTick();
}
