/*
 * Callback receiving one boolean flag through onEnabledChanged.
 */
package app.touch;

public interface ToggleListener {
    void onEnabledChanged(boolean enabled);
}
