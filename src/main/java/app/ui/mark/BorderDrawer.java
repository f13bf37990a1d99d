/*
 * Strokes a rounded outline, with a transparent fill, around a whole width-by-height area for
 * marks at position 8. The stroke color comes from the mark's text background color. One static
 * GradientDrawable is configured once and shared, so each draw call overwrites its stroke and
 * bounds before drawing.
 */
package app.ui.mark;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.tencent.qqlive.utils.ColorUtils;

/**
 * 绘制边框的工具类。<br/>
 * 目前只支持{@link MarkLabel#getPosition()}为8的情况.
 */
public class BorderDrawer {
    public static final int strokeWidth = MarkDimens.dimen01;
    public static final int cornerRadius = MarkDimens.dimen200;
    public static final GradientDrawable borderDrawable = new GradientDrawable();

    static {
        // 透明填充，只绘制边框
        borderDrawable.setColor(Color.TRANSPARENT);
        // 设置圆角
        borderDrawable.setCornerRadius(cornerRadius);
        borderDrawable.setFilterBitmap(true);
    }

    public void draw(Canvas canvas, MarkLabel mark, int width, int height) throws Exception {
        // Any other position throws instead of drawing, so callers must route only position 8
        // here.
        if (mark.getPosition() != 8) {
            throw new Exception(
                    "Un-support, style = " + BorderDrawer.class.getSimpleName() + ", position = " + mark.getPosition());
        }
        // Without a background color there is no stroke color, so the call returns and leaves the
        // canvas untouched.
        if (TextUtils.isEmpty(mark.getTextInfo().bgColor)) {
            return;
        }
        borderDrawable.setStroke(strokeWidth, ColorUtils.parseColor(mark.getTextInfo().bgColor));
        // Bounds start at the origin, so the border hugs the full area passed in.
        borderDrawable.setBounds(0, 0, width, height);
        borderDrawable.draw(canvas);
    }

}
