/*
 * Turns raw touches over the player into callbacks on an OnGestureEventListener: single and double
 * taps through DoubleManager, long press through GestureDetector, two-finger pinch through
 * ScaleGestureDetector, and horizontal or left/right vertical drags reported as per-event
 * percentage increments. dispatchTouchEvent first feeds every event to ScrollGestureDetector,
 * whose direction, locked flag (pinch) and intercepted flag (long press) are shared with the other
 * detectors and decide which callbacks fire. When gestures are disabled, the stream instead goes
 * to this view's children, and once they decline it, to a competing view, with coordinates
 * rewritten for that target. Container size comes from onLayout, so drag percentages stay zero
 * until the first layout.
 */
package com.tencent.videolite.android.component.player.smoothplayer.hierarchy.rootlayer.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.TouchEventConsumeView;
import com.tencent.videolite.android.basicapi.helper.DoubleManager;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.business.OnGestureEventListener;
import com.tencent.videolite.android.component.player.common.ui.layerview.IControllerGestureView;
import com.tencent.videolite.android.component.player.meta.SmoothPageEnvType;

import app.split.SplitScreenHelper;
import app.fold.WindowBoundsUtils;
import app.activity.util.ActivityMonitor;
import com.tencent.videolite.android.basicapi.view.MotionEventUtils;
import app.gesture.ScrollGestureDetector;
import app.ui.util.ContextUtil;

/**
 * 点播 播放controller（控制板）
 *
 */
public class SmoothControllerGestureView extends RelativeLayout implements IControllerGestureView {

    /**
     * Horizontal drags are divided by 1.2 times the width, so sweeping the full width adds up to
     * about 0.83.
     */
    public static final float HORIZONTAL_CONTROL_RATIO = 1.2f;
    /**
     * Vertical drags are divided by 0.84 times the height, so a full-height drag adds up to about
     * 1.19 before the sign flip.
     */
    public static final float VERTICAL_CONTROL_RATIO = 0.84f;
    /**
     * Half the width becomes the edge threshold of ScrollGestureDetector, e.g. 540 px for a 1080
     * px container.
     */
    public static final float HORIZONTAL_EDGE_RATIO = 0.5f;
    /**
     * Sentinel meaning the current gesture has no percentage baseline yet; restored on every
     * ACTION_DOWN in the gesture-enabled path.
     */
    public static final int NO_PERCENT = -10;
    /**
     * Cached in onLayout; zero before the first layout, which makes both percentage calculators
     * return 0.
     */
    public int mContainerWidth;
    public int mContainerHeight;
    /**
     * Last absolute percentage, shared by the horizontal and vertical calculators, so each call
     * returns only the change since the previous call.
     */
    public float mLastPercent;

    public GestureDetector mGestureDetector;
    public ScaleGestureDetector mScaleGestureDetector;
    /**
     * Sees every dispatched event before any other handling, so its direction and flags stay
     * current in both dispatch modes.
     */
    public ScrollGestureDetector mPlayerMotionHelper;
    public DoubleManager mDoubleManager;

    public OnGestureEventListener mOnGestureEventListener;
    /**
     * While false, gesture callbacks are bypassed and unhandled streams are handed to the
     * competing target instead.
     */
    public boolean mGestureEnable = false;
    /**
     * Multiplier that negates every vertical increment returned by calculateVerticalPercent.
     */
    public static final int USER_DIRECTION = -1;

    /**
     * True from the moment a stream is handed to the competing target until its ACTION_UP or
     * ACTION_CANCEL arrives.
     */
    public boolean mParentConsumed;
    public boolean mSelfTouchConsumed;
    /**
     * Local position where the handoff began; hasMove measures movement from here.
     */
    public PointF mTouchDownPoint;
    public View mCompetitionView;
    public SmoothPageEnvType smoothPageEnvType = SmoothPageEnvType.NONE;
    public TouchEventConsumeView mTouchEventConsumeView;

    /**
     * Added to raw screen coordinates when forwarding; set to the negated global left/top of the
     * target so forwarded events land in target-local coordinates.
     */
    public float mDeltaX;
    public float mDeltaY;

    /**
     * Records whether a handed-off stream went beyond the touch slop; if not, its ending counts as
     * a click.
     */
    public boolean mCompetitionViewMoved = false;

    public float mTouchSlop;

    /**
     * Y of the last ACTION_DOWN, used to reject vertical drags that start in the status bar or the
     * bottom strip.
     */
    public float mDownY;

    public SmoothControllerGestureView(Context context) {
        super(context);
        init(context);
    }

    public SmoothControllerGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmoothControllerGestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mPlayerMotionHelper = new ScrollGestureDetector(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        (mDoubleManager = new DoubleManager(200)).setListener(new DoubleManager.DoublePressListener() {
            @Override
            public void onDoublePress() {
                if (mOnGestureEventListener != null) {
                    mOnGestureEventListener.onDoubleClick();
                }
            }

            @Override
            public void onSinglePress() {
                if (mOnGestureEventListener != null) {
                    mOnGestureEventListener.onClick();
                }
            }
        });
        // 激活双指缩放
        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mOnGestureEventListener == null) {
                    return false;
                }
                mOnGestureEventListener.onScale(detector);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // A pinch may start only when the listener allows scaling and the scroll detector
                // has not yet committed to a direction (0); locking it suppresses long press and
                // drag callbacks until UP or CANCEL unlocks it.
                if (mOnGestureEventListener != null
                        && mOnGestureEventListener.canScale()
                        && mPlayerMotionHelper.getDirection() == 0) {
                    mPlayerMotionHelper.setLocked(true);
                    return true;
                }
                return false;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps GestureDetector tracking the rest of the gesture,
                // which it needs to detect a long press.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long press is ignored during a pinch; once fired, the intercepted flag makes the
                // following UP or CANCEL report onLongPressEnd instead of a drag or click.
                if (!mPlayerMotionHelper.isLocked()
                        && mOnGestureEventListener != null
                        && mOnGestureEventListener.longPressEnable()) {
                    mOnGestureEventListener.onLongPress(e);
                    mPlayerMotionHelper.setIntercepted(true);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    @Override
    public void setOnGestureEventListener(OnGestureEventListener listener) {
        mOnGestureEventListener = listener;
    }

    /**
     * 设置点击间隔时间时间
     * 此方法会覆盖默认的配置
     *
     * @param millisecond 间隔时间
     */
    @Override
    public void setClickDelayTime(long millisecond) {
        mDoubleManager.setInterval(millisecond);
    }

    /**
     * 是否允许手势
     *
     * @param enable true 是 false 否
     */
    @Override
    public void setGestureEnable(boolean enable) {
        mGestureEnable = enable;
    }

    /**
     * 设置竞争手势的View, 主要的作用就是将 父容器后面的触摸事件分发给父容器，使其消费事件
     *
     * @param competitionView 竞争手势的view
     */
    @Override
    public void setCompetitionView(View competitionView) {
        mCompetitionView = competitionView;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mContainerWidth = getWidth();
        mContainerHeight = getHeight();
        mPlayerMotionHelper.setEdgeThreshold(mContainerWidth * HORIZONTAL_EDGE_RATIO);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The listener may claim any event first; when it does, neither detector sees that event.
        if (mOnGestureEventListener != null && mOnGestureEventListener.onTouchEvent(event)) {
            return true;
        }

        // The scale detector is consulted only while exactly two pointers are down.
        if (event.getPointerCount() == 2 &&
                mScaleGestureDetector != null &&
                mScaleGestureDetector.onTouchEvent(event)) {
            return true;
        }

        if (mGestureDetector != null) {
            return mGestureDetector.onTouchEvent(event)
                    || super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mPlayerMotionHelper.onTouchEvent(ev);
        //不解决手势冲突，直接粗暴消费事件
        if (!mGestureEnable) {
            //如果发生冲突了，直接把所有时间给竞争View
            if (mParentConsumed) {
                // End of a handed-off stream resets the handoff state; a stream that never moved
                // becomes a tap via DoubleManager and returns before its final event is forwarded.
                if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                    mParentConsumed = false;
                    mDeltaX = 0;
                    mDeltaY = 0;
                    //未曾滑动过，算作点击事件
                    if (!mCompetitionViewMoved) {
                        mDoubleManager.onClick();
                        return true;
                    }
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE && hasMove(ev)) {
                    //发生移动，取消点击事件
                    mCompetitionViewMoved = true;
                }
                // Detail pages forward to mTouchEventConsumeView, other pages to mCompetitionView;
                // a null target drops the event silently.
                if (smoothPageEnvType == SmoothPageEnvType.Detail) {
                    dispatchTouchEvent_subMethod1(ev, ev.getAction(), mTouchEventConsumeView);
                } else {
                    dispatchTouchEvent_subMethod1(ev, ev.getAction(), mCompetitionView);
                }
                return true;
                //如果还没发生冲突，先传给自己子view，如果子view没有消费事件，给竞争View
            } else {
                // Children get first chance; the handoff happens only when none of them handles
                // the event and a target exists.
                boolean handled = super.dispatchTouchEvent(ev);
                if (!handled) {
                    if (smoothPageEnvType == SmoothPageEnvType.Detail) {
                        if (mTouchEventConsumeView != null) {
                            dispatchTouchEvent_subMethod2(ev, mTouchEventConsumeView);
                            return true;
                        }
                    } else if (mCompetitionView != null) {
                        dispatchTouchEvent_subMethod2(ev, mCompetitionView);
                        return true;
                    }
                }
                return handled;
            }
        }
        // With gestures enabled, children still receive every event, and their result only decides
        // whether drag, up and cancel callbacks fire.
        boolean result = super.dispatchTouchEvent(ev);
        if (mSelfTouchConsumed) {
            result = false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastPercent = NO_PERCENT;
                mSelfTouchConsumed = false;
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Drag updates are skipped when a child consumed the event, during a long press,
                // or during a pinch.
                if (!result && !mSelfTouchConsumed && !mPlayerMotionHelper.isIntercepted() && !mPlayerMotionHelper.isLocked()) {
                    dispatchTouchEvent_ActionMoveForCodeCC();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!result && !mSelfTouchConsumed) {
                    dispatchTouchEvent_ActionUpForCodeCC();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!result && !mSelfTouchConsumed) {
                    dispatchTouchEvent_ActionCancelForCodeCC();
                }
                break;
        }
        //始终消费事件，后面才能收到后续的MOVE或者UP事件
        return true;
    }

    /**
     * Forwards a copy of the event with the given action, its position rewritten by
     * setMotionEventLocation.
     */
    private void dispatchTouchEvent_subMethod1(MotionEvent ev, int action, View competitionView) {
        if (competitionView == null) {
            return;
        }
        MotionEvent mNewMotionEvent = MotionEventUtils.withAction(ev, action);
        setMotionEventLocation(ev, mNewMotionEvent);
        competitionView.dispatchTouchEvent(mNewMotionEvent);
    }

    /**
     * Handoff order: cancel this view's own children, compute the target offsets, send the target
     * a synthetic ACTION_DOWN, record the origin, set mParentConsumed, then re-dispatch the
     * triggering event so it runs through the handoff branch.
     */
    public void dispatchTouchEvent_subMethod2(MotionEvent ev, View competitionView) {
        MotionEvent event = MotionEventUtils.withAction(ev, MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(event);
        Rect targetRect = new Rect();
        competitionView.getGlobalVisibleRect(targetRect);
        // Example: target visible at screen (0, 200) and a raw touch at (300, 500) gives a
        // forwarded point of (300, 300).
        mDeltaX = -targetRect.left;
        mDeltaY = -targetRect.top;
        MotionEvent mNewMotionEvent = MotionEventUtils.withAction(ev, MotionEvent.ACTION_DOWN);
        setMotionEventLocation(ev, mNewMotionEvent);

        competitionView.dispatchTouchEvent(mNewMotionEvent);
        mTouchDownPoint = new PointF(ev.getX(), ev.getY());
        mCompetitionViewMoved = false;
        mParentConsumed = true;
        dispatchTouchEvent(ev);
    }

    private void setMotionEventLocation(MotionEvent ev, MotionEvent mNewMotionEvent) {
        float rawX = ev.getRawX();
        float rawY = ev.getRawY();
        float x = rawX + mDeltaX;
        float y = rawY + mDeltaY;
        // In split-screen mode the raw x is shifted by the window's left bound; if no Activity can
        // be found from the target's context, the top Activity supplies the bounds.
        if (mCompetitionView != null && SplitScreenHelper.isInSplitMode(mCompetitionView.getContext())) {
            Activity activity = ContextUtil.findActivity(mCompetitionView.getContext());
            if (activity == null) {
                activity = ActivityMonitor.getTopActivity();
            }
            Rect bounds = WindowBoundsUtils.getCurrentWindowBounds(activity);
            x -= bounds.left;
        }
        mNewMotionEvent.setLocation(x, y);
    }

    /**
     * Either axis beyond the slop counts as movement, e.g. with a 24 px slop a 30 px horizontal
     * shift returns true.
     */
    private boolean hasMove(MotionEvent ev) {
        float currentX = ev.getX();
        float currentY = ev.getY();
        float deltaX = Math.abs(currentX - mTouchDownPoint.x);
        float deltaY = Math.abs(currentY - mTouchDownPoint.y);
        return deltaX > mTouchSlop || deltaY > mTouchSlop;
    }

    /**
     * Vertical drags must start below the status bar; landscape accepts any lower start, while
     * portrait also rejects the bottom 34 dp strip.
     */
    private boolean isValidDownYOnVertical() {
        if (mDownY < AppUIUtils.getStatusBarHeight()) {
            return false;
        }
        if (PlayerScreenStyleObserver.isLandscape()) {
            return true;
        }
        return (!PlayerScreenStyleObserver.isLandscape() && mDownY <= invalidDownYInBottom());
    }

    private int invalidDownYInBottom() {
        // Example: height 2000 px at density 3 gives 2000 - 102 = 1898 px as the lowest accepted
        // start.
        return mContainerHeight - AppUIUtils.dip2px(34f);
    }

    /**
     * Reports a live increment for the direction the scroll detector chose; other direction values
     * fire nothing.
     */
    private void dispatchTouchEvent_ActionMoveForCodeCC() {
        // 方向：1 横向，3 右侧竖向，2 左侧竖向
        if (mPlayerMotionHelper.getDirection() == 1) {
            if (mOnGestureEventListener != null) {
                mOnGestureEventListener.onHorizontalMove(calculateHorizontalPercent());
            }
        } else if (mPlayerMotionHelper.getDirection() == 3) {
            if (mOnGestureEventListener != null && isValidDownYOnVertical()) {
                mOnGestureEventListener.onRightVerticalMove(calculateVerticalPercent());
            }
        } else if (mPlayerMotionHelper.getDirection() == 2) {
            if (mOnGestureEventListener != null && isValidDownYOnVertical()) {
                mOnGestureEventListener.onLeftVerticalMove(calculateVerticalPercent());
            }
        }
    }

    /**
     * Checks run in a fixed order: long-press end first, then pinch unlock, and only then a click
     * (direction 4) or the final drag increment.
     */
    private void dispatchTouchEvent_ActionUpForCodeCC() {
        //长按结束
        if (mPlayerMotionHelper.isIntercepted()) {
            if (mOnGestureEventListener != null) {
                mOnGestureEventListener.onLongPressEnd();
            }
            mPlayerMotionHelper.setIntercepted(false);
            return;
        }
        //当发生捏合事件时候，不回调滑动相关的事件
        if (mPlayerMotionHelper.isLocked()) {
            mPlayerMotionHelper.setLocked(false);
            return;
        }
        //回调滑动相关事件，方向 4 为点击
        if (mPlayerMotionHelper.getDirection() == 4) {
            mDoubleManager.onClick();
        } else if (mPlayerMotionHelper.getDirection() == 1) {
            if (mOnGestureEventListener != null) {
                mOnGestureEventListener.onHorizontalUp(calculateHorizontalPercent());
            }
        } else if (mPlayerMotionHelper.getDirection() == 3) {
            if (mOnGestureEventListener != null && isValidDownYOnVertical()) {
                mOnGestureEventListener.onRightVerticalUp(calculateVerticalPercent());
            }
        } else if (mPlayerMotionHelper.getDirection() == 2) {
            if (mOnGestureEventListener != null && isValidDownYOnVertical()) {
                mOnGestureEventListener.onLeftVerticalUp(calculateVerticalPercent());
            }
        }
    }

    /**
     * Mirrors the UP handling except that direction 4 fires no click, so a cancelled tap is never
     * reported.
     */
    private void dispatchTouchEvent_ActionCancelForCodeCC() {
        //长按结束
        if (mPlayerMotionHelper.isIntercepted()) {
            if (mOnGestureEventListener != null) {
                mOnGestureEventListener.onLongPressEnd();
            }
            mPlayerMotionHelper.setIntercepted(false);
            return;
        }
        //当发生捏合事件时候，不回调滑动相关的事件
        if (mPlayerMotionHelper.isLocked()) {
            mPlayerMotionHelper.setLocked(false);
            return;
        }
        //回调滑动相关事件
        if (mPlayerMotionHelper.getDirection() == 1) {
            if (mOnGestureEventListener != null) {
                mOnGestureEventListener.onHorizontalUp(calculateHorizontalPercent());
            }
        } else if (mPlayerMotionHelper.getDirection() == 3) {
            if (mOnGestureEventListener != null && isValidDownYOnVertical()) {
                mOnGestureEventListener.onRightVerticalUp(calculateVerticalPercent());
            }
        } else if (mPlayerMotionHelper.getDirection() == 2) {
            if (mOnGestureEventListener != null && isValidDownYOnVertical()) {
                mOnGestureEventListener.onLeftVerticalUp(calculateVerticalPercent());
            }
        }
    }

    @Override
    public void onClick() {
        // Programmatic clicks go through the same single/double press logic as touches.
        mDoubleManager.onClick();
    }

    /**
     * 计算相对上次的横向滑动百分比增量
     */
    private float calculateHorizontalPercent() {
        // Before the first layout no width is known, so no movement is reported.
        if (mContainerWidth == 0) {
            return 0;
        }
        // Example: width 1000 and deltaX 240 give 240 / 1200 = 0.2; with a previous 0.15 the call
        // returns 0.05, and the first call after a down returns 0.
        float percent = mPlayerMotionHelper.getDeltaX() / (mContainerWidth * HORIZONTAL_CONTROL_RATIO);
        if (mLastPercent == NO_PERCENT) {
            mLastPercent = percent;
        }
        float newPercent = percent - mLastPercent;
        mLastPercent = percent;
        return newPercent;
    }

    private float calculateVerticalPercent() {
        if (mContainerHeight == 0) {
            return 0;
        }
        // Example: height 1000 and deltaY 84 give 84 / 840 = 0.1; the increment since the last
        // call is then negated.
        float percent = mPlayerMotionHelper.getDeltaY() / (mContainerHeight * VERTICAL_CONTROL_RATIO);
        if (mLastPercent == NO_PERCENT) {
            mLastPercent = percent;
        }
        float newPercent = percent - mLastPercent;
        mLastPercent = percent;
        return USER_DIRECTION * newPercent;
    }

    public void updateSmoothPageEnvType(SmoothPageEnvType envType) {
        // Chooses which view receives handed-off touches: Detail selects the
        // TouchEventConsumeView, anything else the competition view.
        smoothPageEnvType = envType;
    }

    public void setPotterView(TouchEventConsumeView view) {
        // Target used for handoff only while the page type is Detail.
        mTouchEventConsumeView = view;
    }
}
