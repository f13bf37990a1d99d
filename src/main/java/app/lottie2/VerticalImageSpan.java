/*
 * Draws a drawable as an inline image centered vertically in its line and shifted right by
 * offsetX. getSize reports the width and, when asked, rewrites the line's font metrics to fit the
 * drawable; draw then translates the canvas to center it between the line's top and bottom. Both
 * read the drawable's current bounds, so those bounds must be set before layout.
 */
package app.lottie2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.tencent.videolite.android.component.log.LogTools;

/**
 * 垂直居中的 ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    public static final String TAG = "VerticalImageSpan";

    /**
     * Added to the reported width and to the drawing x, so the image sits offsetX pixels into its
     * own space.
     */
    public int offsetX = 0;

    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    public VerticalImageSpan(Drawable d,int offsetX){
        super(d);
        this.offsetX=offsetX;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        // Size comes from the bounds, not the intrinsic size; the width is rect.right, which
        // assumes a left bound of 0 as RichTextBuilder sets.
        Rect rect = drawable.getBounds();
        if (fm != null) {
            // 获取画笔的字体尺寸
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // 计算icon的上下边界
            int top = drHeight / 2 + fontHeight / 4;
            int bottom = drHeight / 2 - fontHeight / 4;

            // fm is overwritten, not merged with the font's metrics, so these values replace the
            // text's own ascent and descent for this span.
            fm.ascent = -top;
            fm.top = fm.ascent;
            fm.descent = bottom;
            fm.bottom = bottom;
        }
        // 宽度加上水平偏移
        return rect.right + offsetX;
    }

    /**
     * 在行内垂直居中绘制drawable，并按offsetX水平偏移。
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        try {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                // With no drawable, ImageSpan's own drawing is used instead.
                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
                return;
            }
            canvas.save();
            // Centers the image between the line's top and bottom; for a line from 0 to 48 and a
            // 40-pixel image, transY is 4. Using bounds.bottom as the height assumes a top bound
            // of 0.
            int transY = top + (bottom - top- drawable.getBounds().bottom) / 2;
            canvas.translate(x+offsetX, transY);
            drawable.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
            LogTools.logInfo2(TAG,"exception = "+e.toString());
        }
    }

}
