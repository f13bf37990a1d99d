/*
 * A tappable portrait-player button that asks for the landscape screen style and places itself
 * relative to the player and its bottom panel. setPlayerContext calls updateFullViewVisible(true),
 * which either hides the view or schedules updateLocationRunnable 300 ms later, cancelling any
 * pending run first. The runnable reads the screen size, the player root height and the bottom
 * panel height (from setView) to pick a wide centered pill below the player or a narrow icon at
 * the left. release cancels the pending run and drops the bottom panel reference.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.unitview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClearMode;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerNormalBottomView;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;

import java.util.HashMap;

import app.config.flags.AppContextHolder;
import com.tencent.qqlive.utils.MultiWindowObserver;
import base.core.module.common.player.portrait.layout.offset.PortraitLayoutHelper;
import com.tencent.videolite.android.reportapi.PageReportHelper;

public class PortraitVideoPlayerFullScreenView extends PortraitVideoPlayerBaseUnitView {

    public static final String TAG = "PortraitVideoPlayerFullScreenView";

    /**
     * Widths in dp of the container: the wide form with text and the narrow icon-only form.
     */
    public static final int  FULL_VIEW_WIDTH_NORMAL_DP = 86;
    public static final int  FULL_VIEW_WIDTH_SINGLE_DP = 30;
    /**
     * Unlike its dp neighbours this is already in pixels, converted once when the class loads.
     */
    public static final int  FULL_VIEW_HEIGHT          = AppUIUtils.dip2px(30);
    public static final int  FULL_VIEW_LEFT_MARGIN_DP  = 16;
    public static final int  FULL_VIEW_MARGIN_TOP      = 10;
    public static final int  FULL_VIEW_BOTTOM_GAP_DP   = 10;
    public static final long UPDATE_LOCATION_DELAY_MS  = 300;

    /**
     * Both views are bound in findView, and the runnable relies on that having happened before it
     * runs.
     */
    public ViewGroup     fullScreen;
    public TextView      tvFullScreen;
    public Runnable                       updateLocationRunnable = new Runnable() {
        @Override
        public void run() {
            PlayerContext context = getPlayerContext();
            // Also returns when setView has not supplied the bottom panel or release has cleared
            // it, so nothing moves or shows.
            if (context == null || context.getPlayerRootView() == null || playerNormalBottomView == null
                    || getVideoInfo() == null) {
                return;
            }
            // The casts require this view's parent to be a RelativeLayout and fullScreen's parent
            // a LinearLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) PortraitVideoPlayerFullScreenView.this.getLayoutParams();
            LinearLayout.LayoutParams fullParams = (LinearLayout.LayoutParams) fullScreen.getLayoutParams();
            if (params != null && fullParams != null) {
                int screenWidth = UIHelper.getContextScreenWidth(AppContextHolder.getContext());
                int screenHeight = UIHelper.getContextScreenHeight(AppContextHolder.getContext());
                int playerHeight = context.getPlayerRootView().getMeasuredHeight();
                int bottomMargin = PortraitLayoutHelper.getBottomOffset(getContext(), PortraitVideoPlayerFullScreenView.this.getVideoInfo());
                // Estimates the player's bottom edge on the assumption that it is vertically
                // centered on screen, lifted by the bottom offset: screenHeight 2000, playerHeight
                // 600, bottomMargin 100 gives 1000 + 300 - 100 = 1200.
                int playerBottom = screenHeight / 2 + playerHeight / 2 - bottomMargin;
                int parentViewTop = 0;
                if (context.getPlayerRootView().getParent() != null) {
                    parentViewTop = ((View) context.getPlayerRootView().getParent()).getTop();
                }

                // FullScreenView 的左侧和上侧的 margin 值
                int leftMargin = (screenWidth - AppUIUtils.dip2px(FULL_VIEW_WIDTH_NORMAL_DP)) / 2;
                int topMargin;
                int bottomViewHeight = playerNormalBottomView.getBottomViewHeight();
                int fullViewMarginTop = AppUIUtils.dip2px(FULL_VIEW_MARGIN_TOP);
                // True when the space below the player cannot hold the bottom panel plus the
                // button and its margin. At 3x, 150 + 90 + 30 = 270; with the 1200 bottom above
                // the space is 800, so false, but a 1800 px player puts the bottom at 1800,
                // leaving 200 and giving true.
                boolean isBottom = bottomViewHeight + FULL_VIEW_HEIGHT + fullViewMarginTop >
                        (screenHeight - playerBottom);
                LogTools.logInfo2(TAG, "screenHeight: " + screenHeight + " playerBottom: " +
                                          playerBottom + " bottomViewHeight: "
                                              + bottomViewHeight + " FULL_VIEW_HEIGHT: " +
                                          FULL_VIEW_HEIGHT + " fullViewMarginTop: "
                                              + fullViewMarginTop + " isBottom: " + isBottom);
                if (isBottom) {
                    UIHelper.setViewVisibility(tvFullScreen, View.GONE);
                    // Each branch removes the other branch's alignment rule, so repeated runs
                    // never leave both rules on the params.
                    params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    leftMargin = AppUIUtils.dip2px(FULL_VIEW_LEFT_MARGIN_DP);
                    // Vertically centers the narrow icon on the player, using this view's measured
                    // height from the last layout pass.
                    topMargin = playerHeight / 2 + parentViewTop - getMeasuredHeight() / 2;
                    fullParams.width = AppUIUtils.dip2px(FULL_VIEW_WIDTH_SINGLE_DP);
                    fullScreen.setBackgroundResource(R.drawable.bg_portrait_full_sreen_single);
                } else {
                    UIHelper.setViewVisibility(tvFullScreen, View.VISIBLE);
                    params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // Places the wide form 10 dp below the player's bottom edge within the parent.
                    topMargin = parentViewTop + playerHeight + AppUIUtils.dip2px(FULL_VIEW_BOTTOM_GAP_DP);
                    fullScreen.setBackgroundResource(R.drawable.bg_portrait_full_sreen);
                    fullParams.width = AppUIUtils.dip2px(FULL_VIEW_WIDTH_NORMAL_DP);
                }
                // Reassigning the mutated params makes the width and background change take effect
                // in the next layout.
                fullScreen.setLayoutParams(fullParams);

                params.leftMargin = leftMargin;
                params.topMargin = topMargin;
                PortraitVideoPlayerFullScreenView.this.setLayoutParams(params);
                // Visibility is rechecked because state may change during the delay; this path
                // only ever shows the view, and hiding is left to updateFullViewVisible.
                if (needShowFullScreen()) {
                    UIHelper.setViewVisibility(PortraitVideoPlayerFullScreenView.this, View.VISIBLE);
                }
            }
        }
    };
    public PortraitVideoPlayerNormalBottomView playerNormalBottomView;

    public PortraitVideoPlayerFullScreenView(Context context) {
        super(context);
    }

    public PortraitVideoPlayerFullScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitVideoPlayerFullScreenView(Context context, @Nullable AttributeSet attrs,
                                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void findView() {
        fullScreen = (ViewGroup) findViewById(R.id.full_screen);
        tvFullScreen = (TextView) findViewById(R.id.tv_full_screen);
    }

    @Override
    public int getLayoutInflate() {
        return R.layout.portrait_full_screen_view;
    }

    @Override
    public void initClick() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count only while the view is visible with a context; the click collector is
                // notified either way.
                if(getPlayerContext() != null && getVisibility() == View.VISIBLE) {
                    getPlayerContext()
                            .getGlobalEventBus()
                            .post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
                    report();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    /**
     * Reports a click under the element id maximization, adding item_id only when video info is
     * present.
     */
    private void report() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("item_type", "1");
        if (getVideoInfo() != null) {
            params.put("item_id", getVideoInfo().getVid());
        }
        PageReportHelper.getInstance().setElementId(this, "maximization");
        PageReportHelper.getInstance().setElementParams(this, params);
        PageReportHelper.getInstance().reportEvent("clck", this, params);
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        super.setPlayerContext(playerContext);
        // A new context can change every condition in needShowFullScreen, so both visibility and
        // position are recomputed.
        updateFullViewVisible(true);
    }

    /**
     * Must be called before a location update can succeed, since the runnable needs the panel's
     * height.
     */
    public void setView(PortraitVideoPlayerNormalBottomView playerNormalBottomView) {
        this.playerNormalBottomView = playerNormalBottomView;
    }

    /*
     * 播放有底位置的位置变化时需要更新 fullScreenView 的位置，handle isNeedUpdateLocation 参数
     * */
    public void updateFullViewVisible(boolean isNeedUpdateLocation) {
        // With true, the view is hidden or, when it qualifies, shown only after the delayed
        // repositioning; with false, only visibility changes and the current layout is kept.
        if (isNeedUpdateLocation) {
            if (needShowFullScreen()) {
                updateFullScreenLocation();
            } else {
                UIHelper.setViewVisibility(this, View.GONE);
            }
        } else {
            if (needShowFullScreen()) {
                UIHelper.setViewVisibility(this, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(this, View.GONE);
            }
        }
    }

    private void updateFullScreenLocation() {
        // Checks the container view, while the runnable itself checks the root view and the other
        // inputs again.
        if (getPlayerContext() == null || getPlayerContext().getPlayerContainerView() == null) {
            return;
        }

        // Remove-then-post debounces the update: several calls within 300 ms collapse into a
        // single run.
        HandlerUtils.removeCallbacks(updateLocationRunnable);
        HandlerUtils.postDelayed(updateLocationRunnable, UPDATE_LOCATION_DELAY_MS);
    }

    public boolean needShowFullScreen() {
        // Shows only when every condition holds: a context and video info exist, not in
        // picture-in-picture, portrait style, the video allows a landscape entrance, the
        // split-player check agrees, not in multi-window, not casting, no long press in progress
        // and clear mode is not MOTION.
        return getPlayerContext() != null && !PipControllerUtils.isInPip(getPlayerContext()) &&
               getPlayerContext().getVideoInfo() != null &&
               getPlayerContext().getPlayerInfo().getPlayerScreenStyle() ==
               PlayerScreenStyle.PORTRAIT_LW && getPlayerContext().getVideoInfo().isShowLandscapeEntrance()   &&
               AESplitPlayers.needShowPortraitFullScreen(getPlayerContext())
               && !MultiWindowObserver
                       .isInMultiWindowMode(getPlayerContext().getActivity()) && !getPlayerContext().isCasting() &&
               !PortraitLongPressStatus.isLongPressIng(getPlayerContext().getPlayerInfo().
                       getPortraitLongPressStatus()) &&
               getPlayerContext().getPlayerInfo().getCurrentPortraitClearMode() != PortraitClearMode.MOTION;
    }

    @Override
    public void release() {
        super.release();
        // Cancels a pending run so it cannot reposition or show the view after release.
        HandlerUtils.removeCallbacks(updateLocationRunnable);
        UIHelper.setViewVisibility(this,View.GONE);
        this.playerNormalBottomView = null;
    }
}
