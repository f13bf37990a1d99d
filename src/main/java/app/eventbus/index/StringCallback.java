/*
 * Single-method callback that hands one string back to its caller.
 */
package app.eventbus.index;

public interface StringCallback {
    void success(String errorInfo);
}
