package app.common.module.base.view.gesture;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Runs work on the UI thread through a view's message queue.
 */
public class GestureHelper {

    /**
     * Posts to the view so the work runs after its pending layout; without a view it goes to the
     * main looper.
     */
    public static void postToView(View view, Runnable runnable) {
        if (view != null) {
            view.post(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
