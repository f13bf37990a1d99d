/*
 * Single-method callback that reports a new enabled state as a boolean.
 */
package app.listener;

public interface BooleanCallback {
  void onEnabledChanged(boolean enabled);
}
