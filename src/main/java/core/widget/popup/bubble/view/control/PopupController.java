package core.widget.popup.bubble.view.control;

import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * Keeps the bubble popup that is on screen now, so that it can be dismissed from anywhere.
 */
public class PopupController {
    private static final PopupController INSTANCE = new PopupController();

    private WeakReference<PopupWindow> current;

    public static PopupController getInstance() {
        return INSTANCE;
    }

    public void setCurrent(PopupWindow popup) {
        current = new WeakReference<>(popup);
    }

    public boolean isShowing() {
        PopupWindow popup = current != null ? current.get() : null;
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        PopupWindow popup = current != null ? current.get() : null;
        current = null;
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
