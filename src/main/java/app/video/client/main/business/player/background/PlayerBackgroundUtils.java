package app.video.client.main.business.player.background;

import android.app.Activity;
import android.view.Window;

/**
 * Paints the window behind the player, so areas the player leaves uncovered show the given colour.
 */
public class PlayerBackgroundUtils {

    public static void setBackgroundColor(Activity activity, int color) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            window.getDecorView().setBackgroundColor(color);
        }
    }
}
