/*
 * Sets a loading indicator to 40×20 dp, centered. This only happens when the view already has
 * FrameLayout layout params; any other view is left unchanged.
 */
package evvivo.bundle.util;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.utils.AppUIUtils;

public class ViewLayoutHelper {

    public static void setLoadingViewLayout(View loadingView) {
        if (loadingView == null) {
            return;
        }
        if (loadingView.getLayoutParams() == null) {
            return;
        }

        if (loadingView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.height = AppUIUtils.dip2px(20);
            layoutParams.width = AppUIUtils.dip2px(40);
            layoutParams.gravity = Gravity.CENTER;
            // The params are set again after being edited so that the view picks up the new size
            // and gravity.
            loadingView.setLayoutParams(layoutParams);
        }
    }
}
