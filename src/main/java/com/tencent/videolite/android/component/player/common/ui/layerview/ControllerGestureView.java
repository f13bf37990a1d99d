/*
 * Turns touches on the player's top layer into callbacks on an OnGestureEventListener.
 * dispatchTouchEvent first gives every event to the scroll helper, then takes one of two paths
 * chosen by mGestureEnable. When enabled, children get the event first, and doTouchEventForCodeCC
 * then uses the helper's direction and flags to report drag deltas, the end of a long press, or a
 * tap through mDoubleManager. When disabled, an event that nothing here consumes hands the rest of
 * the sequence to the competition view with shifted coordinates, and a sequence that never moves
 * becomes a tap. onTouchEvent lets the listener, the pinch detector and the gesture detector
 * consume, in that order, and records this in mSelfTouchConsumed, which later blocks drag
 * handling.
 */
package com.tencent.videolite.android.component.player.common.ui.layerview;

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
import com.tencent.videolite.android.basicapi.helper.DoubleManager;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.business.OnGestureEventListener;

import app.gesture.ScrollGestureDetector;
import app.gesture.SwipeDetector;

/**
 * 播放器顶层手势控制层
 */
public class ControllerGestureView extends RelativeLayout implements IControllerGestureView {


    /**
     * Gets events only through onTouchEvent. Of its callbacks only long press acts: it hands the
     * gesture to the listener and marks the scroll helper intercepted.
     */
    public GestureDetector mGestureDetector;
    /**
     * Fed only two-pointer events. A pinch may start only before the scroll helper has chosen a
     * direction, and starting one locks the helper.
     */
    public ScaleGestureDetector mScaleGestureDetector;

    /**
     * Sees every event first in dispatchTouchEvent; its direction, deltas and locked and
     * intercepted flags drive doTouchEventForCodeCC.
     */
    public ScrollGestureDetector mPlayerMotionHelper;
    /**
     * A finger must move more than this many pixels from mTouchDownPoint on either axis before a
     * redirected sequence counts as moved.
     */
    public float mTouchSlop;

    // 是否命中竞争组件且发生了移动，如果未移动且未消耗事件则认为转换成一次点击
    public boolean mCompetitionViewMoved;

    /**
     * May be null; every use checks it first.
     */
    public OnGestureEventListener mOnGestureEventListener;

    /**
     * Starts false, so until setGestureEnable(true) dispatchTouchEvent uses the competition-view
     * path and never calls doTouchEventForCodeCC.
     */
    public boolean mGestureEnable = false;

    public View mCompetitionView;
    /**
     * Set when an unconsumed event is redirected. While true, each later event of the sequence
     * skips the children and goes to the competition view; UP or CANCEL clears it.
     */
    public boolean mParentConsumed; // code控制层消耗
    /**
     * Cleared on DOWN in doTouchEventForCodeCC; once onTouchEvent consumes a later event, the move
     * and release handling is skipped.
     */
    public boolean mSelfTouchConsumed; // 本层码控消耗
    /**
     * Negated left and top of the competition view's global visible rect; added to raw screen
     * coordinates they give positions relative to that view, e.g. left 100 and raw x 350 give 250.
     */
    public float mDeltaX; // mCompetitionView的位置信息
    public float mDeltaY; // mCompetitionView的位置信息

    /**
     * Cached in onLayout and zero before the first layout, in which case both percent calculators
     * return 0.
     */
    public int mContainerWidth;
    public int mContainerHeight;
    /**
     * Y of the last DOWN; isValidDownYOnVertical uses it to drop vertical drags that begin in
     * excluded bands.
     */
    public float mDownY;

    /**
     * Local position of the redirected event, which hasMove measures against.
     */
    public PointF mTouchDownPoint;
    /**
     * Taps arrive from a direction-4 release, an unmoved redirected sequence, and the public
     * onClick; its callbacks pass on onClick or onDoubleClick.
     */
    public DoubleManager mDoubleManager;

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
        mPlayerMotionHelper = new ScrollGestureDetector(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        mDoubleManager = new DoubleManager(200);

        mDoubleManager.setListener(new DoubleManager.DoublePressListener() {
            @Override
            public void onSinglePress() {
                if (mOnGestureEventListener != null) {
                    mOnGestureEventListener.onClick();
                }
            }

            @Override
            public void onDoublePress() {
                if (mOnGestureEventListener != null) {
                    mOnGestureEventListener.onDoubleClick();
                }
            }
        });

        mScaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (null == mOnGestureEventListener) {
                    return false;
                }
                mOnGestureEventListener.onScale(detector);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {

                // 仅在尚未判定滑动方向（0）时开始缩放
                if (mOnGestureEventListener != null && mOnGestureEventListener.canScale()
                        && mPlayerMotionHelper.getDirection() == 0) {
                    // The lock makes moves be ignored, and the next UP or CANCEL only unlocks
                    // instead of ending a drag or firing a tap.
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
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Skipped while a pinch holds the lock. Setting intercepted stops drag reports,
                // and the release then calls onLongPressEnd.
                if (!mPlayerMotionHelper.isLocked() && mOnGestureEventListener != null && mOnGestureEventListener.longPressEnable()) {
                    mOnGestureEventListener.onLongPress(e);
                    mPlayerMotionHelper.setIntercepted(true);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
        });
    }

    //水平手势区域比例，垂直暂定
    public static final float HORIZONTAL_EDGE_RATIO = 0.5f;
    /**
     * A horizontal drag of 1.2 widths is a percent of 1.0: width 1000 and deltaX 600 give 0.5.
     */
    public static final float HORIZONTAL_CONTROL_RATIO = 1.2f;
    /**
     * A vertical drag of 0.84 heights is 1.0: height 500 and deltaY 210 give 210 / 420 = 0.5.
     */
    public static final float VERTICAL_CONTROL_RATIO = 0.84f;
    /**
     * Multiplier that gives vertical deltas the opposite sign to the helper's deltaY.
     */
    public static final int USER_DIRECTION = -1;
    /**
     * Sentinel meaning no baseline yet; the first percent after DOWN becomes the baseline, so the
     * first delta reported is 0.
     */
    public static final int NO_PERCENT = -10;
    public float mLastPercent = NO_PERCENT;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mContainerWidth = getWidth();
        mContainerHeight = getHeight();
        // Recomputed on each layout so the threshold stays at half the current width.
        mPlayerMotionHelper.setEdgeThreshold(mContainerWidth * HORIZONTAL_EDGE_RATIO);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        //优先分发给事件监听者
        if (mOnGestureEventListener != null && mOnGestureEventListener.onTouchEvent(event)) {
            mSelfTouchConsumed = true;
            return mSelfTouchConsumed;
        }
        //分发双指缩放手势
        if (event.getPointerCount() == 2 && mScaleGestureDetector != null && mScaleGestureDetector.onTouchEvent(event)) {
            mSelfTouchConsumed = true;
            return true;
        }
        //分发普通手势
        if (mGestureDetector != null && mGestureDetector.onTouchEvent(event)) {
            mSelfTouchConsumed = true;
            return true;
        }
        // If nothing above consumed the event, RelativeLayout's default decides, and the flag
        // records that result too.
        mSelfTouchConsumed = super.onTouchEvent(event);
        return mSelfTouchConsumed;

    }


    // 滑动方向：1 水平，2 左侧垂直，3 右侧垂直，4 按点击处理
    private void doTouchEventForCodeCC(MotionEvent event, boolean parentConsumed) {
        // getAction is compared unmasked, so secondary-pointer down and up actions fall to
        // default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastPercent = NO_PERCENT;
                // Runs after onTouchEvent has already handled this DOWN, so consuming the DOWN
                // alone does not block the drag; only later consumed events do.
                mSelfTouchConsumed = false;
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果父类在分发事件前，先自己处理了，就不要再处理了
                // 长按手势锁住
                if (parentConsumed || mSelfTouchConsumed || mPlayerMotionHelper.isIntercepted() || mPlayerMotionHelper.isLocked()) {
                } else {
                    // Each MOVE reports only the change since the last calculation, not the
                    // running total.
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
                break;
            case MotionEvent.ACTION_UP:
                // 如果父类在分发事件前，先自己处理了，就不要再处理了
                if (parentConsumed || mSelfTouchConsumed) {
                } else {
                    // The else-if chain fires at most one action: end a long press, else release a
                    // pinch lock, else tap, else end a drag.
                    if (mPlayerMotionHelper.isIntercepted()) {
                        if (mOnGestureEventListener != null) {
                            mOnGestureEventListener.onLongPressEnd();
                        }
                        mPlayerMotionHelper.setIntercepted(false);
                    } else if (mPlayerMotionHelper.isLocked()) {
                        mPlayerMotionHelper.setLocked(false);
                    } else if (mPlayerMotionHelper.getDirection() == 4) {
                        // CANCEL has no such branch, so a cancelled tap never clicks.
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
                break;
            case MotionEvent.ACTION_CANCEL:
                // 如果父类在分发事件前，先自己处理了，就不要再处理了
                if (parentConsumed || mSelfTouchConsumed) {
                } else {
                    // 处理Scroller自己的状态
                    if (mPlayerMotionHelper.isIntercepted()) {
                        if (mOnGestureEventListener != null) {
                            mOnGestureEventListener.onLongPressEnd();
                        }
                        mPlayerMotionHelper.setIntercepted(false);
                    } else if (mPlayerMotionHelper.isLocked()) {
                        mPlayerMotionHelper.setLocked(false);
                    } else if (mPlayerMotionHelper.getDirection() == 1) {
                        // Unlike UP, a cancelled drag still ends with its last delta through the
                        // Up callbacks.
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
                break;
            default:
                break;
        }
    }

    /**
     * 判断按下的位置是否在状态栏以下
     *
     * @return true 竖屏在状态栏以下，横屏位置可用
     */
    private boolean isValidDownYOnVertical() {
        // True only when the down Y is at least the status bar height and, in landscape, also no
        // more than invalidDownYInBottom(); e.g. height 720 with a 102-pixel strip allows up to
        // 618.
        return mDownY >= AppUIUtils.getStatusBarHeight() &&
                ((PlayerScreenStyleObserver.isPortrait()) // 竖屏
                        ||
                        !(PlayerScreenStyleObserver.isPortrait())  // 横屏不在底部区域
                                && mDownY <= invalidDownYInBottom());
    }

    /**
     * 横屏时，不在底部区域
     */
    private int invalidDownYInBottom() {
        // 34 dp converted to pixels for the excluded bottom strip.
        int blankHeightInBottom = AppUIUtils.dip2px(34.0f);
        return mContainerHeight - blankHeightInBottom;
    }

    @Override
    public void onClick() {
        // External clicks go through the same single and double detection as touch taps.
        mDoubleManager.onClick();
    }


    /**
     * 水平拖动计算累计百分比
     */
    private float calculateHorizontalPercent() {
        if (mContainerWidth == 0) {
            // Returning 0 before layout avoids a division by zero.
            return 0;
        }
        // Width 1000 gives divisor 1200; deltaX 120 gives 0.1, and with a previous 0.05 the method
        // returns 0.05.
        float percent = mPlayerMotionHelper.getDeltaX() / (mContainerWidth * HORIZONTAL_CONTROL_RATIO);
        if (mLastPercent == NO_PERCENT) {
            mLastPercent = percent;
        }
        float delta = percent - mLastPercent;
        mLastPercent = percent;
        return delta;
    }


    /**
     * 垂直拖动动态计算
     */
    private float calculateVerticalPercent() {
        if (mContainerHeight == 0) {
            return 0;
        }
        // Height 500 gives divisor 420; deltaY 42 gives 0.1, and with a previous 0 the method
        // returns -0.1. mLastPercent is shared with the horizontal calculation.
        float percent = mPlayerMotionHelper.getDeltaY() / (mContainerHeight * VERTICAL_CONTROL_RATIO);
        if (mLastPercent == NO_PERCENT) {
            mLastPercent = percent;
        }
        float delta = percent - mLastPercent;
        mLastPercent = percent;
        return delta * USER_DIRECTION;
    }

    /**
     * 修改双击判定的延时
     */
    @Override
    public void setClickDelayTime(long longInterval) {
        // Takes effect on the next tap mDoubleManager judges.
        mDoubleManager.setInterval(longInterval);
    }

    /**
     * 开关手势事件
     *
     * @param enable true 开启手势事件，false 关闭手势事件
     */
    @Override
    public void setGestureEnable(boolean enable) {
        mGestureEnable = enable;
    }

    /**
     * 设置手势事件监听回调
     */
    @Override
    public void setOnGestureEventListener(OnGestureEventListener gestureListener) {
        mOnGestureEventListener = gestureListener;
    }

    /**
     * 添加竞争的子View，本层未消耗的事件将转交给这个View
     */
    @Override
    public void setCompetitionView(View view) {
        this.mCompetitionView = view;
    }

    /**
     * 判断手指相对按下位置的移动是否超过 touch slop
     */
    private boolean hasMove(MotionEvent motionEvent) {
        // Both points use this view's local coordinates.
        float fingerMoveX = Math.abs(motionEvent.getX() - mTouchDownPoint.x);
        float fingerMoveY = Math.abs(motionEvent.getY() - mTouchDownPoint.y);
        return fingerMoveX > mTouchSlop || fingerMoveY > mTouchSlop;
    }

    // 手势关闭时，子View未消耗的事件序列会被取消，并按竞争View的位置平移后转交给它
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs before any branch, so the helper's state stays current whatever path or consumer
        // handles the event.
        mPlayerMotionHelper.onTouchEvent(event);
        //手势事件开关关闭，进行码控分发，手势遇到条件码控终止
        if (!mGestureEnable) {
            if (mParentConsumed) {
                // 响应后续事件，或者恢复状态
                if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    mParentConsumed = false;
                    mDeltaX = 0;
                    mDeltaY = 0;
                    // An unmoved sequence becomes a tap, and this final event is not passed to the
                    // competition view.
                    if (!mCompetitionViewMoved) {
                        mDoubleManager.onClick();
                        return true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (hasMove(event)) {
                        mCompetitionViewMoved = true;
                    }
                }

                if (mCompetitionView != null) {
                    // Copy with the same action, moved into the competition view's coordinates.
                    MotionEvent obsoleteEvent = SwipeDetector.withAction(event, event.getAction());
                    obsoleteEvent.setLocation(event.getRawX() + mDeltaX, event.getRawY() + mDeltaY);
                    mCompetitionView.dispatchTouchEvent(obsoleteEvent);
                }
                return true;
            }

            // Children and this layer's own onTouchEvent get the event first.
            boolean result = super.dispatchTouchEvent(event);
            if (!result && mCompetitionView != null) {
                mParentConsumed = true;
                // 取消子View上的事件序列，后续事件由本层转交给竞争View
                super.dispatchTouchEvent(SwipeDetector.withAction(event, MotionEvent.ACTION_CANCEL));
                Rect compLocalVisibleRect = new Rect();
                mCompetitionView.getGlobalVisibleRect(compLocalVisibleRect);
                mDeltaX = -compLocalVisibleRect.left;
                mDeltaY = -compLocalVisibleRect.top;

                // The competition view always gets the takeover event as DOWN, so it begins a new
                // sequence.
                MotionEvent obsoleteEvent = SwipeDetector.withAction(event, MotionEvent.ACTION_DOWN);
                obsoleteEvent.setLocation(event.getRawX() + mDeltaX, event.getRawY() + mDeltaY);
                mCompetitionView.dispatchTouchEvent(obsoleteEvent);

                mTouchDownPoint = new PointF(event.getX(), event.getY());
                mCompetitionViewMoved = false;
                return true;
            }
            return result;
        }

        boolean result = super.dispatchTouchEvent(event);
        // The flag is true when dispatch succeeded and onTouchEvent has not set
        // mSelfTouchConsumed, so drag handling is skipped.
        doTouchEventForCodeCC(event, !mSelfTouchConsumed && result);
        // Always true, so the parent keeps sending the whole sequence here.
        return true;
    }
}
