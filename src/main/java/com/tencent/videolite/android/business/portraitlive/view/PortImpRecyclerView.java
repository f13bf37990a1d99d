/*
 * Extends a fading-edge RecyclerView to report taps that did not move more than CLICK_AREA through
 * onSpaceAreaClick, and to stop outer containers from taking over its gestures. dispatchTouchEvent
 * posts a StubEvent on the default EventBus at each ACTION_DOWN, then asks the grandparent not to
 * intercept. onTouchEvent sees the events that reach the RecyclerView itself: it records the down
 * point, updates the movement flag on each move, and on ACTION_UP posts the click if no movement
 * was flagged. It then clears the state and always hands the event to super so normal scrolling
 * keeps working.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.business.framework.ui.TopFadingEdgeRecyclerView;

import player.event.StubEvent;

/**
 * Description:   RecyclerView的子类,点击空白区域且未发生滑动时,回调onSpaceAreaClick
 */
public class PortImpRecyclerView extends TopFadingEdgeRecyclerView {
    /**
     * Movement threshold of 10dp in pixels. Under a redirector it is 0, so any movement at all
     * counts as a scroll.
     */
    public static final int CLICK_AREA;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12);
            CLICK_AREA = 0;
        } else {
            CLICK_AREA = AppUIUtils.dip2px(10f);
        }
    }

    public float startX;
    public float startY;
    /**
     * Recomputed on every move from the down point, so a finger that drifts out past the threshold
     * and comes back inside clears it again.
     */
    public boolean isScrollState;

    public SpaceAreaClickListener onSpaceAreaClick;

    public interface SpaceAreaClickListener {
        void onClick();
    }

    public PortImpRecyclerView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortImpRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortImpRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, event);
        }
        // Posted before any child sees the gesture, once per touch sequence.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new StubEvent());
        }
        try {
            // Runs on every event, not only ACTION_DOWN. If this view has fewer than two
            // ancestors, the resulting exception is caught and printed, and dispatch continues.
            getParent().getParent().requestDisallowInterceptTouchEvent(true); // 禁止外层容器拦截触摸事件
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, event);
        }
        // getAction() keeps the pointer index bits, so secondary-pointer actions never equal these
        // constants and fall to default.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onActionDownEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMoveEvent(event);
                break;
            case MotionEvent.ACTION_UP:
                clickSpaceArea(event);
                restoreState();
                break;
            // CANCEL resets state the same way as UP; clickSpaceArea then returns early because it
            // fires only for ACTION_UP.
            case MotionEvent.ACTION_CANCEL:
                clickSpaceArea(event);
                restoreState();
                break;
            default:
                break;
        }
        // The parent implementation always runs after the tracking above, so flinging and
        // scrolling are unaffected and its return value is passed through.
        return super.onTouchEvent(event);
    }

    private void clickSpaceArea(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, event);
            return;
        }

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return;
        }
        if (!isScrollState) {
            // Posting delays the callback until after the current event is handled. The listener
            // is read when the posted code runs, so a listener set or cleared in between is
            // respected.
            post(() -> {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4761, (short) 11);
                if (redirector1 != null) {
                    redirector1.redirect((short) 11, this);
                    return;
                }
                if (onSpaceAreaClick == null) {
                    return;
                }
                onSpaceAreaClick.onClick();
            });
        }
    }

    private void onActionDownEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, event);
            return;
        }

        startX = event.getX();
        startY = event.getY();
        // A new gesture starts out as a tap until a move proves otherwise.
        isScrollState = false;
    }

    private void onActionMoveEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, event);
            return;
        }

        float endX = event.getX();
        float endY = event.getY();
        float deltaX = Math.abs(endX - startX);
        float deltaY = Math.abs(endY - startY);
        // Example: with CLICK_AREA at 30px, a down at (100,200) and a move to (120,235) give
        // deltas of 20 and 35; 35 exceeds 30, so the gesture counts as a scroll.
        isScrollState = deltaX > CLICK_AREA || deltaY > CLICK_AREA; //移动门槛
    }

    private void restoreState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }

        // Clearing the state after UP or CANCEL keeps one gesture from affecting the next.
        startX = 0;
        startY = 0;
        isScrollState = false;
    }

    public void setOnSpaceAreaClick(SpaceAreaClickListener callback) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4761, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, callback);
            return;
        }

        onSpaceAreaClick = callback;
    }
}
