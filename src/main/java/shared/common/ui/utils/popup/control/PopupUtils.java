package shared.common.ui.utils.popup.control;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PopupUtils {
    public static final List<Runnable> BEFORE_SHOW_LISTENERS = new CopyOnWriteArrayList<>();

    // Lets the other popups close themselves before a new one is shown.
    public static void beforeShow() {
        for (Runnable listener : BEFORE_SHOW_LISTENERS) {
            listener.run();
        }
    }
}
