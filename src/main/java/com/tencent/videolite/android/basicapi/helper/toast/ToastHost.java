package com.tencent.videolite.android.basicapi.helper.toast;

/**
 * A screen that shows toasts itself (UIHelper hands them to it instead of a system Toast).
 */
public interface ToastHost {
    /**
     * Shows a long message with its icon (0 for none).
     */
    void showMessage(int iconResId, String message);

    /**
     * Shows a message for duration ms; gravity is the Gravity value to place it with.
     */
    void showMessageWithGravity(int iconResId, String message, int duration, int gravity);
}
