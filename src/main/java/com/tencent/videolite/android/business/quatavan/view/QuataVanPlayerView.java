/*
 * Lays out one player in a multi-player live screen: the player at curPos 0 is the main player on
 * the left, and the others stack in a column to its right. requestRefresh and animateAndRefresh
 * both run initParentViewParams and then refreshView, in that order, because the geometry getters
 * read parentWidth, parentHeight and playerGap set by the first step. initParentViewParams has two
 * branches chosen by lwScreenStyle, and only that branch reports to the parent container and to
 * sizeChangedListener. Callers set playerSize, curPos and lwScreenStyle before refreshing, since
 * the layout is derived from them.
 */
package com.tencent.videolite.android.business.quatavan.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.zalnetia.ysp.fold.FoldPostureState;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.videolive.view.QuataVanPlayerContainerView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

import app.detail.fold.FoldPostureHelper;
import app.ui.util.DeviceUtils;
import app.split.SplitScreenHelper;
import app.fold.FoldPostureTracker;
import app.fold.WindowBoundsUtils;

/**
 * 多房间直播，播放器View
 */
public class QuataVanPlayerView extends FrameLayout {
    public static final String TAG = "QuataVanPlayerView";

    /**
     * These constants are compared with playerSize, not curPos; a four-player layout is matched
     * with a literal 4.
     */
    public static final int POSITION_NONE = 0;
    public static final int POSITION_TWO = 2;
    public static final int POSITION_THREE = 3;


    public static final int ANIM_DURATION_MS = 200;
    // Props
    public int curPos;
    /**
     * Number of players on screen; at 1 or less the other-player margins are 0.
     */
    public int playerSize;
    /**
     * Pixel gap between players: 3dp in the lwScreenStyle branch, 2dp otherwise.
     */
    public int playerGap;
    public boolean lwScreenStyle;

    /**
     * Size of the whole multi-player area, which also sizes the multi_player_controller_view
     * container in refreshView.
     */
    public int parentWidth;
    public int parentHeight;
    public int contentWidth;
    public int contentHeight;

    public SizeChangedListener sizeChangedListener;

    public interface SizeChangedListener {

        void onSizeChanged();
    }

    public QuataVanPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public QuataVanPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuataVanPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurPos(int curPos) {
        this.curPos = curPos;
    }

    public void setPlayerSize(int playerSize) {
        this.playerSize = playerSize;
    }

    public int getPlayerSize() {
        return playerSize;
    }

    public int getCurPos() {
        return curPos;
    }

    public void setLwScreenStyle(boolean lwScreenStyle) {
        this.lwScreenStyle = lwScreenStyle;
    }

    public boolean isLwScreenStyle() {
        return lwScreenStyle;
    }

    // 展示重置界面
    public void requestRefresh() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                initParentViewParams();
                refreshView();
            }
        });
    }

    public void animateAndRefresh() {
        // Fades the first child out, waits the same 200 ms, then lays out again and fades it back
        // in, so the jump in size is hidden while the child is invisible.
        final View view = getChildAt(0);
        AnimationUtils.fadeOutPosted(view, ANIM_DURATION_MS);
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                initParentViewParams();
                refreshView();
                AnimationUtils.fadeInPosted(view, ANIM_DURATION_MS);
            }
        }, ANIM_DURATION_MS);
    }

    private void initParentViewParams() {
        // getContext must be an Activity, otherwise this cast throws ClassCastException.
        final Activity context = (Activity) this.getContext();
        final int screenWidth = UIHelper.getActivityShortSide(context);
        final int screenHeight = UIHelper.getActivityLongSide(context);
        // 计算parent宽高
        final int width = getParentWidth(context);
        int height = UIHelper.getAvailableHeight(context);

        LogTools.logInfo2(TAG, "initParentViewParams: screenWidth = " + screenWidth + ",screenHeight = " + screenHeight + ",width = " + width + ",height = " + height+",isLwScreenStyle = "+lwScreenStyle+","+UIHelper.isKeyboardShowing(context));

        // Takes the larger of the activity's short side and the parent width computed above.
        int maxWidth = Math.max(screenWidth, width);

        // 该屏幕形态下左右两侧各扣除180dp
        if(com.tencent.videolite.android.component.player.utils.PlayerScreenObserver.isLandscapeLW(context)){
            // 180dp is removed from each side, 360dp in all, in this landscape shape.
            maxWidth = maxWidth - AppUtils.dip2px(180f)- AppUtils.dip2px(180f);
        }

        if (lwScreenStyle) {
            // containerAcceptsSize runs before applyContainerSize hands the new height to the
            // container, so the listener hears of the change before the container records it.
            if (containerAcceptsSize(height)) {
                if (sizeChangedListener != null) {
                    sizeChangedListener.onSizeChanged();
                }
            }
            applyContainerSize(height);

            // 全面屏适配
            this.parentWidth = PlayerScreenUtils.isFullScreenMobile() ? height - UIHelper.getStatusBarHeight(getContext()) * 2 : height;

            // maxWidth is passed as the fallback height; large-screen devices use the window
            // height instead.
            computeParentHeight(context, maxWidth);
            playerGap = AppUIUtils.dip2px(3f);
        } else {
            this.parentWidth = maxWidth;
            this.parentHeight = getParentHeightOnSW();
            playerGap = AppUIUtils.dip2px(2f);
        }
    }

    private int getParentWidth(Activity context) {
        // Split mode uses the window width; otherwise the visible width is used, and the
        // navigation bar height is added back when lwScreenStyle is on and the keyboard is
        // showing.
        if (SplitScreenHelper.isInSplitMode(context)) {
            return WindowBoundsUtils.getWindowWidth(context);
        } else {
            final int defWidth = UIHelper.getVisibleWidth(context);
            if (lwScreenStyle && UIHelper.isKeyboardShowing(context)) {
                return defWidth + UIHelper.getNavigationBarHeight(context);
            } else {
                return defWidth;
            }
        }
    }

    /**
     * 关于mainPlayerView的参数
     */
    private int getMainPlayerViewWidth() {
        // Example with parentWidth 1080, parentHeight 600 and gap 6: other height is 196, other
        // width 348, so main width is 1080 - 348 - 6 = 726.
        int otherPlayerViewWidth = getOtherPlayerViewWidth();
        return parentWidth - otherPlayerViewWidth - playerGap;
    }

    private int getMainPlayerViewHeight() {
        // Height is 9/16 of the width: 726 gives 408.
        return (int) (getMainPlayerViewWidth() * 0.5625f);
    }

    private int getMainPlayerViewMarginTop() {
        int maxHeight = getMainPlayerViewHeight();
        // Centres the main player vertically: (600 - 408) / 2 = 96.
        return (int) ((parentHeight - maxHeight) / 2f);
    }


    /**
     * 关于otherPlayerView的参数
     */

    private int getOtherPlayerViewWidth() {
        return (int) (getOtherPlayerViewHeight() / 0.5625f);
    }

    private int getOtherPlayerViewHeight() {
        // Three rows and two gaps share the height: (600 - 12) / 3 = 196.
        return (int) ((parentHeight - playerGap * 2) / 3f);
    }

    private int getOtherPlayerViewMarginTop() {
        int height = getOtherPlayerViewHeight();

        // With height 600, gap 6 and row 196: two players centre slot 1 at 202; three players put
        // slot 1 at 297 - 196 = 101 and slot 2 at 303, one gap apart around the middle; four
        // players put slots at 0, 202 and 404.
        if (playerSize <= 1) {
            return 0;
        }

        if (playerSize == POSITION_TWO) {
            if (curPos == 1) {
                return (int) ((parentHeight - height) / 2f);
            } else {
                return 0;
            }

        } else if (playerSize == POSITION_THREE) {
            if (curPos == 1) {
                return (int) ((parentHeight - playerGap) / 2f) - height;
            } else if (curPos == 2) {
                return (int) ((parentHeight + playerGap) / 2f);
            } else {
                return 0;
            }

        } else if (playerSize == 4) {
            if (curPos == 1) {
                return 0;
            } else if (curPos == 2) {
                return parentHeight - height * 2 - playerGap;
            } else if (curPos == 3) {
                return parentHeight - height;
            } else {
                return 0;
            }
        }
        return 0;
    }

    private int getOtherPlayerViewMarginLeft() {
        if (playerSize <= 1) {
            return 0;
        }

        // Other players start one gap to the right of the main player, e.g. 726 + 6 = 732.
        return getMainPlayerViewWidth() + playerGap;
    }

    private boolean isMainPosition() {
        return curPos == 0;
    }

    private int getParentHeightOnSW() {
        final Activity context = (Activity) getContext();
        FoldPostureTracker tracker = FoldPostureHelper.getFoldSession(context);
        // In tabletop posture the area takes the half height from FoldPostureHelper; otherwise it
        // is 9/16 of parentWidth.
        if (tracker != null
                && tracker.isFoldingSupported()
                && tracker.getCurrentPosture() == FoldPostureState.STATE_TABLETOP) {
            return FoldPostureHelper.computeHalfHeight(context);
        } else {
            return (int) (parentWidth * 0.5625f);
        }
    }


    private boolean containerAcceptsSize(int parentHeight) {
        ViewParent parent = getParent();
        if (parent instanceof QuataVanPlayerContainerView) {
            // Returns false when the parent is not a QuataVanPlayerContainerView, so no
            // size-change callback fires then.
            return ((QuataVanPlayerContainerView) parent).hasLwHeightChanged(parentHeight);
        }
        return false;
    }


    /**
     * 更新View,动态
     */

    private void refreshView() {
        // 播放器缩放
        if (isMainPosition()) {
            contentWidth = getMainPlayerViewWidth();
            contentHeight = getMainPlayerViewHeight();
            int marginTop = getMainPlayerViewMarginTop();
            // The same margin is set top and bottom, keeping the main player vertically centred.
            UIHelper.setMargins(this, 0, marginTop, 0, marginTop);
        } else {
            contentWidth = getOtherPlayerViewWidth();
            contentHeight = getOtherPlayerViewHeight();
            UIHelper.setMargins(this, getOtherPlayerViewMarginLeft(), getOtherPlayerViewMarginTop(), 0, 0);
        }
        UIHelper.setLayoutSize(this, contentWidth, contentHeight);

        // 外层容器大小改变
        if (getParent() instanceof View) {
            // The controller container is looked up through the parent and sized to the full area,
            // not to this player's size.
            View innerContainer = ((View) getParent()).findViewById(R.id.multi_player_controller_view);
            UIHelper.setLayoutSize(innerContainer, parentWidth, parentHeight);
        }
        LogTools.logInfo2(TAG, "refreshView: " + parentWidth + "," + parentHeight);
    }

    /**
     * 根据系统获取外层容器大小，主要针对大屏手机
     */
    private void computeParentHeight(Activity context, int height) {
        if (DeviceUtils.isLargeScreenDevice()) {
            this.parentHeight = WindowBoundsUtils.getWindowHeight(context);
        } else {
            this.parentHeight = height;
        }
    }
    /**
     * 设置手机的外层容器大小
     * @param availHeight
     */
    private void applyContainerSize(int availHeight) {
        ViewParent parent = getParent();
        // The height is stored only when the parent is a QuataVanPlayerContainerView; for any
        // other parent nothing is recorded.
        if (parent instanceof QuataVanPlayerContainerView) {
            ((QuataVanPlayerContainerView) parent).setLastLwHeight(availHeight);
        }
    }

    public void setOnSizeChangedListener(SizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }
}
