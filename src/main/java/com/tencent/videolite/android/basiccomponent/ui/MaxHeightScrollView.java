/*
 * Caps a ScrollView's measured height. maxHeight starts at Integer.MAX_VALUE and may be replaced
 * from the maxHeight XML attribute or by setMaxHeight. onMeasure then swaps the parent's height
 * spec for an AT_MOST spec of that size.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.R;

public class MaxHeightScrollView extends ScrollView {

  public MaxHeightScrollView(Context context) {
    super(context);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10046, (short) 2);
    if (redirector != null) {
      redirector.redirect((short) 2, this, context);
      return;
    }
    // Set before readAttributes so that when no attribute set is given, the default stays
    // Integer.MAX_VALUE.
    maxHeight = Integer.MAX_VALUE;
    readAttributes(context, null);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10046, (short) 3);
    if (redirector != null) {
      redirector.redirect((short) 3, this, context, attrs);
      return;
    }
    maxHeight = Integer.MAX_VALUE;
    readAttributes(context, attrs);
  }

  public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10046, (short) 4);
    if (redirector != null) {
      redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
      return;
    }
    maxHeight = Integer.MAX_VALUE;
    readAttributes(context, attrs);
  }

  /**
   * Max height
   */
  public float maxHeight;

  private void readAttributes(Context context, AttributeSet attrs) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10046, (short) 5);
    if (redirector != null) {
      redirector.redirect((short) 5, this, context, attrs);
      return;
    }
    if (attrs != null) {
      // getDimension returns pixels, and falls back to Integer.MAX_VALUE when the attribute is
      // absent.
      final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView, 0, 0);
      try {
        maxHeight = typedArray.getDimension(R.styleable.MaxHeightScrollView_maxHeight, Integer.MAX_VALUE);
      } finally {
        typedArray.recycle();
      }
    }
  }

  /**
   * Set the max height
   */
  public void setMaxHeight(float dp) {
    // The value is stored as given and used as pixels in onMeasure; nothing here converts it from
    // dp. No new layout is requested either, so the cap takes effect at the next measure.
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10046, (short) 1);
    if (redirector != null) {
      redirector.redirect((short) 1, new Object[]{this, Float.valueOf(dp)});
      return;
    }
    maxHeight = dp;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10046, (short) 6);
    if (redirector != null) {
      redirector.redirect((short) 6, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
      return;
    }

    int measureSpec = heightMeasureSpec;
    // Zero, the Java default left if a redirector handled construction, keeps the parent's spec.
    // Any other value overrides it whatever the parent's mode. Example: maxHeight 600.0f gives
    // AT_MOST 600, so content 900 pixels tall is measured to 600 and scrolls.
    if (0 != maxHeight) {
      try {
        measureSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
      } catch (final Exception e) {
        e.printStackTrace();
      }
    }
    super.onMeasure(widthMeasureSpec, measureSpec);

  }
}
