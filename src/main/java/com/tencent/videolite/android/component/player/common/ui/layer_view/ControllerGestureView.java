/*
 * Sits over player content and turns touches into either drag callbacks or a redirected event
 * stream, depending on setGestureEnable. Every event first goes to the GestureTracker. With
 * gestures enabled, children still get each event through normal dispatch; when neither they nor
 * onTouchEvent take it, the tracker's direction selects a horizontal, left-vertical or
 * right-vertical move or end callback carrying a normalized delta. With gestures disabled, an
 * event that neither the children nor this view handles switches the view into a competing state,
 * and the rest of that sequence is redirected to the competition view. lastProgress is shared by
 * both delta helpers and is reset on each ACTION_DOWN.
 */
package com.tencent.videolite.android.component.player.common.ui.layer_view;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.tencent.videolite.android.basicapi.view.ClickDelayTimer;
import com.tencent.videolite.android.basicapi.view.GestureTracker;
import com.tencent.videolite.android.basicapi.view.MotionEventUtils;
import com.tencent.videolite.android.component.player.common.hierarchy.gesture.listener.GestureEventListener;

/***
 * 手势检测View，内部创建了GestureTracker。
 */
public class ControllerGestureView extends RelativeLayout {

  /**
   * Divisors for the delta helpers: vertical drags are measured against 84% of the view height and
   * horizontal drags against 120% of the width.
   */
  private static final float LEFT_VOLUME_RATIO = 0.84f;
  private static final float HORIZONTAL_CHANGED_VALUE = 1.2f;

  private GestureTracker gestureTracker;
  private GestureEventListener gestureListener;
  private boolean gestureEnabled = false;
  private int viewWidth;
  private int viewHeight;

  /**
   * -10 marks that no delta has been computed yet in the current gesture.
   */
  private float lastProgress = -10;

  private float touchSlop;

  // 手势竞争view及其偏移量
  private View competitionView;
  /**
   * Added to raw screen coordinates to get the competition view's local coordinates; set from the
   * negated top-left of its global visible rect.
   */
  private float competitionOffsetX;
  private float competitionOffsetY;

  /**
   * Position of the event that started the competing state, in this view's coordinates; movement
   * is measured from it against touchSlop.
   */
  private PointF downPoint;

  private ClickDelayTimer clickDelayTimer;

  // 是否处于手势竞争状态
  private boolean competing;
  private boolean hasMoved = false;
  /**
   * Result of the latest onTouchEvent call; while it is true, the gesture-enabled path skips all
   * drag callbacks.
   */
  private boolean gestureConsumed;


  public ControllerGestureView(Context context) {
    super(context);
    init(context);
  }

  public ControllerGestureView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ControllerGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    gestureTracker = new GestureTracker(context);

    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    clickDelayTimer = new ClickDelayTimer(200);
    clickDelayTimer.setCallback(new ClickDelayTimer.Callback() {
      @Override
      public void onClick() {
        if (gestureListener != null) {
          gestureListener.onClick();
        }
      }

      @Override
      public void onLongClick() {
        if (gestureListener != null) {
          gestureListener.onLongClick();
        }
      }
    });
  }

  private boolean isMoveBeyondSlop(MotionEvent event) {
    float uX = Math.abs(event.getX() - downPoint.x);
    float uY = Math.abs(event.getY() - downPoint.y);

    return uX > touchSlop || uY > touchSlop;
  }

  public void setClickDelayTime(long delayTime) {
    clickDelayTimer.setDelay(delayTime);
  }

  public void setOnGestureEventListener(GestureEventListener listener) {
    gestureListener = listener;
  }

  /**
   * 设置控件是否处理手势
   *
   * @param enabled false--交由内部子控件处理
   *                true--自身处理
   */
  public void setGestureEnable(boolean enabled) {
    this.gestureEnabled = enabled;
  }

  /**
   * 当内部控件未消费事件时，分发给该竞争view处理
   */
  public void setCompetitionView(View view) {
    this.competitionView = view;
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    viewWidth = getWidth();
    viewHeight = getHeight();
    // Hands the tracker half the laid-out width, for example 540 for a view 1080 pixels wide.
    // Sizes are refreshed on every layout, so the delta helpers divide by current dimensions.
    gestureTracker.setWidthThreshold(viewWidth * 0.5f);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    gestureTracker.track(ev);

    if (gestureEnabled) {
      // Children get the event first, and the result only gates the callbacks below. This branch
      // always returns true, so the view keeps receiving the whole sequence.
      boolean handled = super.dispatchTouchEvent(ev);
      if (gestureConsumed) {
        handled = false;
      }
      // 手势方向：1 水平，2 左侧竖直，3 右侧竖直，4 无
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          // 重置值
          lastProgress = -10;
          // This reset runs after super.dispatchTouchEvent, so a take-over reported by
          // onTouchEvent during ACTION_DOWN is cleared; only later events in the sequence can
          // suppress the callbacks.
          gestureConsumed = false;
          break;
        case MotionEvent.ACTION_UP:
          if (!handled && !gestureConsumed) {
            if (gestureTracker.getDirection() == 4) {
              clickDelayTimer.cancel();
            } else if (gestureTracker.getDirection() == 1) {
              if (null != gestureListener) {
                gestureListener.onHorizontalEnd(getHorizontalDelta());
              }
            } else if (gestureTracker.getDirection() == 3) {
              if (null != gestureListener) {
                gestureListener.onRightVerticalEnd(getVerticalDelta());
              }
            } else if (gestureTracker.getDirection() == 2) {
              if (null != gestureListener) {
                gestureListener.onLeftVerticalEnd(getVerticalDelta());
              }
            }
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (!handled && !gestureConsumed) {
            if (gestureTracker.getDirection() == 1) {
              if (null != gestureListener) {
                gestureListener.onHorizontalMove(getHorizontalDelta());
              }
            } else if (gestureTracker.getDirection() == 3) {
              if (null != gestureListener) {
                gestureListener.onRightVerticalMove(getVerticalDelta());
              }
            } else if (gestureTracker.getDirection() == 2) {
              if (null != gestureListener) {
                gestureListener.onLeftVerticalMove(getVerticalDelta());
              }
            }
          }
          break;
        // A cancelled drag ends with the same callbacks as a release. With no direction, however,
        // the click timer is left alone.
        case MotionEvent.ACTION_CANCEL:
          if (!handled && !gestureConsumed) {
            if (gestureTracker.getDirection() == 1) {
              if (null != gestureListener) {
                gestureListener.onHorizontalEnd(getHorizontalDelta());
              }
            } else if (gestureTracker.getDirection() == 3) {
              if (null != gestureListener) {
                gestureListener.onRightVerticalEnd(getVerticalDelta());
              }
            } else if (gestureTracker.getDirection() == 2) {
              if (null != gestureListener) {
                gestureListener.onLeftVerticalEnd(getVerticalDelta());
              }
            }
          }
          break;
      }
    } else {
      if (competing) {
        // 竞争状态
        if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
          competing = false;
          competitionOffsetX = 0;
          competitionOffsetY = 0;
          // A sequence that never moved past touch slop stops here, so its release is not
          // forwarded to the competition view.
          if (!hasMoved) {
            clickDelayTimer.cancel();
            return true;
          }
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
          if (!hasMoved && isMoveBeyondSlop(ev)) {
            hasMoved = true;
          }
        }

        // 消费
        if (competitionView != null) {
          // Each event is rebuilt with its own action and moved from raw screen coordinates into
          // the competition view's space before it is dispatched there.
          MotionEvent newEvent = MotionEventUtils.withAction(ev, ev.getAction());
          newEvent.setLocation(ev.getRawX() + competitionOffsetX, ev.getRawY() + competitionOffsetY);
          competitionView.dispatchTouchEvent(newEvent);
        }

        return true;
      } else {
        boolean handled = super.dispatchTouchEvent(ev);

        if (handled || competitionView == null) {
          return handled;
        } else {
          // 进入手势竞争状态
          competing = true;
          // 重置下事件序列
          super.dispatchTouchEvent(MotionEventUtils.withAction(ev, MotionEvent.ACTION_CANCEL));

          // Worked example: if the competition view's visible rect starts at (0, 600) and the raw
          // touch is (300, 800), the event built below lands at (300, 200) in its coordinates.
          Rect rect = new Rect();
          competitionView.getGlobalVisibleRect(rect);
          competitionOffsetX = -rect.left;
          competitionOffsetY = -rect.top;

          // The competition view receives the switch-over event as ACTION_DOWN whatever its real
          // action, so its sequence always begins with a down.
          MotionEvent newEvent = MotionEventUtils.withAction(ev, MotionEvent.ACTION_DOWN);
          newEvent.setLocation(ev.getRawX() + competitionOffsetX, ev.getRawY() + competitionOffsetY);
          competitionView.dispatchTouchEvent(newEvent);

          downPoint = new PointF(ev.getX(), ev.getY());
          hasMoved = false;

          return true;
        }
      }
    }
    return true;
  }

  public void cancelClickDelay() {
    clickDelayTimer.cancel();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // The listener's onInterceptTouch takes priority; otherwise the result is View's default
    // onTouchEvent handling, which is true for example when the view is clickable.
    if (null != gestureListener && gestureListener.onInterceptTouch(event)) {
      // 需要将事件接管
      gestureConsumed = true;
    } else {
      gestureConsumed = super.onTouchEvent(event);
    }

    return gestureConsumed;
  }

  /**
   * 水平方向增量值处理
   */
  private float getHorizontalDelta() {
    if (0 == viewWidth) {
      return 0;
    }
    // Worked example: with viewWidth 1000 the divisor is 1200, so a tracker position of 240 gives
    // p = 0.2. The first call of a gesture stores that and returns 0, and a later position of 360
    // gives p = 0.3 and returns 0.1.
    float p = (float) gestureTracker.getHorizontalPosition() / (float) (viewWidth * HORIZONTAL_CHANGED_VALUE);
    if (lastProgress == -10) {
      lastProgress = p;
    }
    float delta = p - lastProgress;
    lastProgress = p;
    return delta;
  }

  /**
   * 竖直方向增量值处理
   */
  private float getVerticalDelta() {
    if (0 == viewHeight) {
      return 0;
    }
    // Worked example: with viewHeight 500 the divisor is 420, so positions 42 then 84 give p of
    // 0.1 then 0.2. The second call returns -0.1 because the difference is negated.
    float p = (float) gestureTracker.getVerticalPosition() / (float) (viewHeight * LEFT_VOLUME_RATIO);
    if (lastProgress == -10) {
      lastProgress = p;
    }
    float delta = p - lastProgress;
    lastProgress = p;
    return delta * -1;
  }
}
