/*
 * Draws a vertical shade over its full bounds, going from a faint black at the top to fully
 * transparent at 60% of the height, and staying transparent below that. initPaint is run by each
 * constructor unless a redirector takes over, and it sets up the paint, colors and stop positions
 * once. onDraw rebuilds the LinearGradient on every pass from the current measured height, so the
 * shade follows size changes. Every method first checks PatchRedirectCenter for a redirector for
 * this class id and method number and, if one exists, defers to it instead.
 */
package com.tencent.videolite.android.loopboardmask.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;


/**
 * 首页Tab顶部的竖直渐变
 */
public class HomeTabTopLinearGradientView extends View {


    public Paint paint;
    /**
     * Replaced in every onDraw, so a value assigned here from outside lasts only until the next
     * draw.
     */
    public LinearGradient gradient;
    /**
     * Parallel to positions: colors[i] is the color at fraction positions[i] of the height, so
     * both arrays must keep the same length.
     */
    public int[] colors;
    public float[] positions;

    public HomeTabTopLinearGradientView(Context context) {
        super(context);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16549, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, context);
            return;
        }
        initPaint();
    }

    public HomeTabTopLinearGradientView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16549, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initPaint();
    }

    public HomeTabTopLinearGradientView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16549, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initPaint();
    }

    public void initPaint() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16549, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, this);
            return;
        }
        paint = new Paint();
        // #0F000000 is black with alpha 0x0F (15 of 255, about 6% opacity); #00000000 is fully
        // transparent.
        colors = new int[]{ColorUtils.parseColor("#0F000000"), ColorUtils.parseColor("#00000000")};
        // With a 200 px height, the fade runs from y=0 to y=120, and CLAMP keeps the transparent
        // end color from y=120 down to 200.
        positions = new float[]{0f, 0.6f};
        paint.setStrokeWidth(3f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16549, (short) 5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 5, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        // Adds nothing to the default measuring beyond the redirector check above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(16549, (short) 6);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 6, this, canvas);
            return;
        }
        super.onDraw(canvas);
        // The gradient line stays at x=0 and runs from the top to the measured height, so color
        // varies only vertically; it is built here because the height is known only after
        // measuring.
        gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), colors, positions, Shader.TileMode.CLAMP);//最后一个参数 平铺方式，这里表示超出部分延用边缘颜色
        paint.setShader(gradient);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
