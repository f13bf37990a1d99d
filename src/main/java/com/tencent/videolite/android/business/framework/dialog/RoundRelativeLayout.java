/*
 * Lays out children like a RelativeLayout but clips their drawing to a rectangle with rounded
 * corners of radius pixels, rebuilt from the current size on each dispatchDraw. The radius comes
 * from the RoundView layout_radius attribute or setRadius. The view also passes configuration
 * changes to an optional listener.
 */
package com.tencent.videolite.android.business.framework.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.component.log.LogTools;

public class RoundRelativeLayout extends RelativeLayout {

    public static final String TAG = "RoundRelativeLayout";

    //圆弧半径
    public int radius;
    /**
     * Reused on each draw to avoid allocation; both are reset from the current width and height.
     */
    public Path path = new Path();
    public RectF rect = new RectF();
    public ConfigurationChangeListener configurationListener;

    public RoundRelativeLayout(Context context) {
        this(context, null, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius defaults to 0 when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        radius = a.getDimensionPixelSize(R.styleable.RoundView_layout_radius, 0);
        a.recycle();

        // Software rendering is switched on from Honeycomb, as the clipPath step in dispatchDraw
        // relies on it.
        if (AndroidUtils.hasHoneycomb()) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        try {
            int save = canvas.save();
            //  采用clipPath来对画布进行裁剪来实现圆角
            if (radius >= 0 && getWidth() > 0 && getHeight() > 0) {
                rect.set(0, 0, getWidth(), getHeight());
                path.reset();
                path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
                path.close();
                canvas.clipPath(path);
            }
            super.dispatchDraw(canvas);
            // Restores the canvas to its saved state, so the clip does not reach drawing after the
            // children.
            canvas.restoreToCount(save);
        } catch (Throwable t) {
            LogTools.logVerboseException(TAG, t);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (null != configurationListener) {
            configurationListener.onConfigurationChanged(newConfig);
        }
    }

    public void setConfigurationChangeListener(ConfigurationChangeListener configListener) {
        this.configurationListener = configListener;
    }

    /**
     * Does not redraw the view by itself; the new radius is used on the next dispatchDraw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public interface ConfigurationChangeListener {
        void onConfigurationChanged(Configuration newConfig);
    }
}
