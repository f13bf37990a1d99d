/*
 * Single no-argument callback; onEvent carries no data or failure.
 */
package app.garlaria.callback;

public interface VoidCallback {
    void onEvent();
}
