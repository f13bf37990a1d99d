/*
 * A FrameLayout that lets one optional listener observe each touch event and cannot change its
 * outcome. The listener call returns nothing, and the value returned is always FrameLayout's own
 * dispatch result.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.tips_layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

// 分发触摸事件前先通知监听者
public class CustomFrameLayout extends FrameLayout {


  public CustomFrameLayout(Context context) {
    super(context);
  }

  public CustomFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public interface OnDispatchTouchEventListener {
    void onDispatchTouchEvent(MotionEvent ev);
  }

  private OnDispatchTouchEventListener listener;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (listener != null) {
      listener.onDispatchTouchEvent(ev);
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Only one listener is held, so a new one replaces the old, and passing null turns the
   * notification off.
   */
  public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
    this.listener = listener;
  }
}
