package mediautil;

/**
 * Callback receiving an integer value and a flag.
 */

public interface OnToggleListener {
    void onValueChanged(int obj, boolean tag);
}
