/*
 * Renders one portrait live-feed item: it inflates its layout, takes a VideoInfo through setData
 * and fills in a blurred poster background, the creator name, the subtitle, an animated live
 * badge, mark labels and impression report tags. setData also picks the player container from the
 * stream's orientation and moves any children of the previously used container into the new one,
 * so getPlayerContainer points at where playback content should sit. The videoInfo field is shared
 * state read by both click listeners, the reporting helpers and the getters. onPageSelected binds
 * the DLNA panel to a player context and re-reports the impression, and onPageRelease releases
 * that panel and hides the error tips.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.utils.BitmapBlurModel;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.panelview.PortraitVideoPlayerDlnaView;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.flags.AppContextHolder;
import com.tencent.videolite.android.basicapi.helper.TextStyleHelper;
import app.player.callback.DataReceiver;
import app.dialog.SafeClickListener;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import com.tencent.videolite.android.component.log.LogTools;

public class PortraitLiveFeedView extends FrameLayout implements DataReceiver {
    public static final String TAG = "Portrait_LiveFeedView";
    public TextView tvName;
    public TextView tvTitle;
    public LiteImageView liveStatus;
    public FrameLayout playerContainerParentFull;
    public FrameLayout playerContainerFull;
    public FrameLayout playerContainerHorizontal;
    public FrameLayout playerContainer;
    public ImageView ivBlurBG;
    public MarkLabelView markLabelView;
    public View llLive;
    public TextView tvErrorTips;
    public View vBottom;
    public VideoInfo videoInfo;
    public BitmapBlurModel bitmapBlurModel;
    public PortraitVideoPlayerDlnaView playerDlnaView;

    public PortraitLiveFeedView(Context context) {
        super(context);
        init(context);
    }

    public PortraitLiveFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitLiveFeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view makes the inflated children reachable through the findViewById
        // calls below.
        LayoutInflater.from(context).inflate(R.layout.item_portrait_live_feed, this, true);
        playerDlnaView = (PortraitVideoPlayerDlnaView) findViewById(R.id.fl_live_dlna);
        ivBlurBG = findViewById(R.id.iv_blur_bg);
        playerContainerParentFull = findViewById(R.id.fl_player_container);
        playerContainerHorizontal = findViewById(R.id.fl_player);
        playerContainerFull = findViewById(R.id.fl_player_full);
        // Until setData runs, the horizontal container is the current one, and it becomes the
        // source of any children moved on the first bind.
        playerContainer = playerContainerHorizontal;
        llLive = findViewById(R.id.ll_live_tips);
        liveStatus = findViewById(R.id.live_status);
        tvName = findViewById(R.id.tv_name);
        tvTitle = findViewById(R.id.tv_title);
        markLabelView = findViewById(R.id.mark_label);
        tvErrorTips = findViewById(R.id.tv_error_tips);
        vBottom = findViewById(R.id.v_bottom);
        tvName.setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each link of the chain is checked, so a tap before setData, or on an item
                // without an actor action, does nothing.
                if (videoInfo != null
                        && videoInfo.getFollowActorItem() != null
                        && videoInfo.getFollowActorItem().actorItem != null
                        && videoInfo.getFollowActorItem().actorItem.action != null) {
                    ActionUtils.dispatchAction(AppContextHolder.getContext(), videoInfo.getFollowActorItem().actorItem.action);
                }
            }
        });
        // A tap anywhere else on the item dispatches the video's own action, while the name view
        // handles its own taps with the actor action.
        setOnClickListener(new SafeClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (videoInfo != null) {
                    ActionUtils.dispatchAction(AppContextHolder.getContext(), videoInfo.getAction());
                }
            }
        });
    }

    @Override
    public void setData(Object data) {
        // Data that is not a VideoInfo, including null, keeps the previous videoInfo, and the
        // steps below render that older value again.
        if (data instanceof VideoInfo) {
            videoInfo = (VideoInfo) data;
        }
        selectPlayerContainerByRatio();
        updateLiveBg();
        showCPName();
        showLiveTitle();
        showLiveView();
        showMarkLabel();
        reportImp();
    }

    /**
     * Returns null when there is no poster info or no impression, and repotName passes that null
     * straight to setElementParams.
     */
    private Map<String, Object> getReportMap() {
        if (videoInfo != null && videoInfo.getPosterInfo() != null) {
            Impression impression = videoInfo.getPosterInfo().impression;
            if (impression != null) {
                return ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
            }
        }
        return null;
    }

    /**
     * 曝光
     */
    private void reportImp() {
        // Tags this whole view with the impression's key and parsed params. When no impression
        // exists, tags set by an earlier bind are left as they are.
        if (videoInfo != null && videoInfo.getPosterInfo() != null) {
            Impression impression = videoInfo.getPosterInfo().impression;
            if (impression != null) {
                Map<String, Object> map = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
                PageReportHelper.getInstance().setElementId(PortraitLiveFeedView.this, impression.reportKey);
                PageReportHelper.getInstance().setElementParams(PortraitLiveFeedView.this, map);
            }
        }
    }

    private void selectPlayerContainerByRatio() {
        if (videoInfo == null) {
            return;
        }
        float streamRatio = videoInfo.getStreamRatio();
        // Orientation comes only from isLandscapeStreamRatio, and streamRatio is used only in the
        // log line.
        boolean isVertical = !videoInfo.isLandscapeStreamRatio();
        FrameLayout targetContainer = isVertical ? playerContainerFull : playerContainerHorizontal;
        FrameLayout otherContainer = isVertical ? playerContainerHorizontal : playerContainerFull;
        // If the layout lacks either container, visibility and playerContainer stay unchanged.
        if (targetContainer == null || otherContainer == null) {
            LogTools.logInfo2(TAG, "selectPlayerContainerByRatio: container is null, target=" + targetContainer
                    + ", other=" + otherContainer);
            return;
        }

        // 切换容器可见性
        if (isVertical) {
            // For a vertical stream the parent of the full container is shown and the horizontal
            // one is hidden, so the visibility of playerContainerFull follows its parent.
            playerContainerHorizontal.setVisibility(GONE);
            playerContainerParentFull.setVisibility(VISIBLE);
        }else {
            playerContainerParentFull.setVisibility(GONE);
            playerContainerHorizontal.setVisibility(VISIBLE);
        }

        // This is the container chosen by the last bind, or the horizontal one after init.
        FrameLayout previousContainer = playerContainer;

        this.playerContainer = targetContainer;

        boolean reparented = false;
        // 如果旧容器有子View，转移到新容器
        if (previousContainer != null && previousContainer != targetContainer && previousContainer.getChildCount() > 0) {
            // The loop runs backwards because removeView shifts later indexes. Since addView
            // appends, the order is reversed: children A then B arrive in the target as B then A.
            for (int i = previousContainer.getChildCount() - 1; i >= 0; i--) {
                View child = previousContainer.getChildAt(i);
                if (child != null) {
                    previousContainer.removeView(child);
                    // Reusing the child's own layout params keeps its size and gravity. Without
                    // params, addView falls back to the target's default params.
                    ViewGroup.LayoutParams lp = child.getLayoutParams();
                    if (lp != null) {
                        targetContainer.addView(child, lp);
                    } else {
                        targetContainer.addView(child);
                    }
                    reparented = true;
                }
            }
        }

        LogTools.logInfo2(TAG, "selectPlayerContainerByRatio: streamRatio=" + streamRatio
                + ", isVertical=" + isVertical
                + ", target=" + (isVertical ? "fl_player_full" : "fl_player")
                + ", reparented=" + reparented
                + ", previousChildCount=" + (previousContainer == null ? -1 : previousContainer.getChildCount())
                + ", targetChildCount=" + targetContainer.getChildCount());
    }


    private void showCPName() {
        // The name is shown with an "@" prefix only when the nickname text is non-empty. Otherwise
        // the view is cleared and no report tags are set on it.
        if (videoInfo != null && videoInfo.getFollowActorItem() != null && videoInfo.getFollowActorItem().actorItem != null
                && videoInfo.getFollowActorItem().actorItem.nickName != null && !TextUtils.isEmpty(videoInfo.getFollowActorItem().actorItem.nickName.text)) {
            tvName.setText("@" + videoInfo.getFollowActorItem().actorItem.nickName.text);
            TextStyleHelper.setFontWeight(tvName, 600);
            repotName();
        } else {
            tvName.setText("");
        }
    }

    /**
     * 点击cp曝光上报
     */
    private void repotName() {
        // The name view gets a fixed element id and the same impression params as the item, or
        // null params when there is no impression.
        PageReportHelper.getInstance().setElementId(tvName, "account_mention_entry");
        PageReportHelper.getInstance().setElementParams(tvName, getReportMap());
    }

    private void showLiveTitle() {
        if (videoInfo == null) {
            tvTitle.setText("");
            return;
        }
        // A null subtitle leaves the TextView showing empty text.
        tvTitle.setText(videoInfo.getSubTitle());
    }

    private void showLiveView() {
        // A "res" URI whose path is the drawable's resource id lets Fresco load the bundled
        // animation, which then plays automatically.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.live_feed))
                .build();
        com.facebook.drawee.controller.AbstractDraweeController draweeController = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        liveStatus.setController(draweeController);
        // The live tips row is shown on every bind, whatever the data holds.
        UIHelper.setViewVisibility(llLive, View.VISIBLE);
    }


    private void showMarkLabel() {
        if (videoInfo == null) {
            AppUIUtils.setVisibility(markLabelView, false);
            return;
        }
        ArrayList<Decor> decorList = videoInfo.getDecorList();
        // A null or empty decor list hides the label view.
        if (decorList == null || decorList.isEmpty()) {
            AppUIUtils.setVisibility(markLabelView, false);
            return;
        }
        AppUIUtils.setVisibility(markLabelView, true);
        markLabelView.setLabelAttr(ONAViewHelper.buildDecorList(decorList));
    }

    private void updateLiveBg() {
        // Without a poster URL the background is not touched, so a blurred bitmap from an earlier
        // bind stays visible.
        if (videoInfo == null || TextUtils.isEmpty(videoInfo.getPosterUrl())) {
            return;
        }
        // The blur model is created once and reused across binds with radius 25. Its callback
        // writes each blurred result into ivBlurBG.
        if (null == bitmapBlurModel) {
            bitmapBlurModel = new BitmapBlurModel();
            bitmapBlurModel.setRadius(25);
            bitmapBlurModel.setCallback(bitmap -> {
                if (ivBlurBG == null) {
                    return;
                }
                ivBlurBG.setImageBitmap(bitmap);
            });
        }
        bitmapBlurModel.loadBlurBitmap(videoInfo.getPosterUrl());
    }

    /**
     * Returns the container chosen by the last setData, or the horizontal one before any bind.
     */
    public ViewGroup getPlayerContainer() {
        LogTools.logInfo2(TAG, "getPlayerContainer: container=" + (playerContainer == playerContainerFull ? "fl_player_full"
                : (playerContainer == playerContainerHorizontal ? "fl_player" : "unknown"))
                + ", videoInfo=" + (videoInfo == null ? "null" : "set")
                + ", streamRatio=" + (videoInfo == null ? -1f : videoInfo.getStreamRatio()));
        return playerContainer;
    }

    public void showErrorTips(String errorTips) {
        // The view may be missing from the layout, so the null check makes the call do nothing in
        // that case.
        if (tvErrorTips != null) {
            tvErrorTips.setText(errorTips);
            tvErrorTips.setVisibility(VISIBLE);
        }
    }

    public void hideErrorTips() {
        if (tvErrorTips != null) {
            tvErrorTips.setVisibility(GONE);
        }
    }

    public void onPageSelected(PlayerContext playerContext) {

        // The DLNA panel gets the new player context before the impression tags are set again for
        // this page.
        playerDlnaView.setPlayerContext(playerContext);
        reportImp();
    }

    public void onPageRelease(PlayerContext playerContext) {
        playerDlnaView.release();
        hideErrorTips();
    }

    public String getPid() {
        // Returns an empty string rather than null when no data is bound.
        if (videoInfo == null) {
            return "";
        }
        return videoInfo.getPid();
    }


    public void updateBottomVisible(boolean visible) {
        UIHelper.setViewVisibility(vBottom, visible ? View.VISIBLE : View.GONE);
    }

    public VideoInfo getCurrentVideoInfo() {
        return videoInfo;
    }
}
