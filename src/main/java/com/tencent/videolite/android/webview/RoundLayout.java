/*
 * Clips its children to a rounded rectangle covering the whole view, with the corner radius taken
 * from the RoundView layout_radius attribute or setRadius. It also forwards configuration changes
 * to an optional listener.
 */
package com.tencent.videolite.android.webview;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.videolite.android.component.log.LogTools;

public class RoundLayout extends RelativeLayout {

  public static final String LOG_TAG = "RoundRelativeLayout";

  /**
   * Corner radius in pixels, default 0. A value of 0 clips to the plain bounds, and a negative
   * value turns clipping off. A new value applies at the next draw.
   */
  public int radius;

  /**
   * Reused on every draw so dispatchDraw creates no new objects.
   */
  public Path clipPath = new Path();
  public RectF clipRect = new RectF();

  public ConfigurationChangeListener configurationChangeListener;

  public RoundLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray a = context
        .obtainStyledAttributes(attrs, R.styleable.RoundView);
    radius = a.getDimensionPixelSize(R.styleable.RoundView_layout_radius, 0);
    a.recycle();
    if (AndroidUtils.hasHoneycomb()) {
      // Puts the view on a software layer so the path clip in dispatchDraw is applied by the
      // software canvas.
      setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
  }

  public RoundLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RoundLayout(Context context) {
    this(context, null, 0);
  }


  @Override
  public void dispatchDraw(Canvas canvas) {
    try {
      // The clip is pushed after save and undone by restoreToCount, so it affects only the
      // children drawn in between. Zero-size views skip clipping.
      int save = canvas.save();
      if (radius >= 0 && getWidth() > 0 && getHeight() > 0) {
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CCW);
        clipPath.close();
        canvas.clipPath(clipPath);
      }
      super.dispatchDraw(canvas);
      canvas.restoreToCount(save);
    } catch (Throwable e) {
      LogTools.logVerboseException(LOG_TAG, e);
    }
  }

  /**
   * Configuration改变的回调
   */
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (configurationChangeListener != null) {
      // The listener is called after the framework has handled the change, and only when one is
      // set.
      configurationChangeListener.onConfigurationChanged(newConfig);
    }

  }

  public void setConfigurationChangeListener(ConfigurationChangeListener configurationChangeListener) {
    this.configurationChangeListener = configurationChangeListener;
  }

  public void setRadius(int radius) {
    this.radius = radius;
  }

  public interface ConfigurationChangeListener {

    void onConfigurationChanged(Configuration newConfig);
  }
}
