/*
 * Turns a View's rendering gray, or back to full color, by giving it a hardware layer whose Paint
 * has a saturation color filter. GrayManager is consulted first, using the view's hashCode and the
 * target state. When it allows the change, the new state is saved before the filter is applied, so
 * repeated calls for the same state normally do nothing.
 */
package app.ai.digest.markdown;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.videolite.android.business.framework.model.view.LoopBoardHappeningView;
import com.tencent.videolite.android.business.framework.model.view.LoopBoardView;
import com.tencent.videolite.android.component.log.LogTools;

/**
 * 将 View 切换为灰色或恢复为彩色
 */
public class ViewThemeSwitcher {
    private static final String TAG = "ViewThemeSwitcher";

    /**
     * 将View置灰
     */
    public static void applyGrayTheme(@Nullable View view) {
        if (view == null) {
            return;
        }
        // 不需要切换时直接返回
        if (!GrayManager.getInstance().shouldSwitch(view.hashCode(), true)) {
            return;
        }
        // The state is saved before the layer is applied.
        GrayManager.getInstance().saveState(view.hashCode(), true);
        LogTools.logInfo2(TAG, "switchGrayTheme  " + view);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);//饱和度 0 为灰色，1 为原色
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The filter takes effect only through the layer, so the view is kept on a hardware layer.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public static void applyGrayThemeIfNotLoopBoard(@Nullable View v) {
        if (v == null) {
            return;
        }
        // Carousel board views are left in color.
        if (v instanceof LoopBoardHappeningView || v instanceof LoopBoardView) {
            return;
        }
        applyGrayTheme(v);
    }

    /**
     * 恢复View为彩色
     */
    public static void applyIdentityTheme(@Nullable View view) {
        if (view == null) {
            return;
        }
        // 不需要切换时直接返回
        if (!GrayManager.getInstance().shouldSwitch(view.hashCode(), false)) {
            return;
        }
        GrayManager.getInstance().saveState(view.hashCode(), false);
        LogTools.logInfo2("ViewThemeSwitcher", "switchIdentityTheme" + view);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 1 gives an identity matrix, so colors are unchanged. The view still stays on
        // a hardware layer.
        colorMatrix.setSaturation(1);//饱和度 0 为灰色，1 为原色
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
