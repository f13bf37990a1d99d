/*
 * Callback with no arguments or result, called through invoke.
 */
package ui.span;

public interface VoidCallback {
    void invoke();
}
