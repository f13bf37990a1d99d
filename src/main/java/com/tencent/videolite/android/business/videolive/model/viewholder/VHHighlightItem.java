/*
 * Binds one highlight video to a list row: a rounded cover image with mark labels, up to three
 * text lines, and left divider lines above and below the cover. The constructor finds the child
 * views, sizes the cover by the hosting activity (a taller portrait cover with a playback line
 * inside PortraitLiveActivity, a wider landscape cover elsewhere) and applies colors from the
 * CardTextInfo. setData stores the video and reporter, redraws the row and reports; a later click
 * reports again, can ask the player through the EventBus to go portrait, and dispatches the
 * poster's action. Every method first asks PatchRedirectCenter and hands the whole call to a
 * registered redirector instead.
 */
package com.tencent.videolite.android.business.videolive.model.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveActivity;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.player.common.event.playeruievents.OverlayVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.hierarchy.meta.LayerType;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Decor;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;

import java.util.ArrayList;

import app.ui.mark.MarkLabel;
import n.z.h0.a.u.x.impression.VideoImpressionReporter;
import app.video.model.card.CardTextInfo;
import app.route2.ActionUtils;
import app.image.request.ImageRequestBuilder2;
import app.gesture.TextViewHelper;

import org.greenrobot.eventbus.EventBus;

public class VHHighlightItem extends RecyclerView.ViewHolder {
    /**
     * Cover sizes in dp, converted with AppUIUtils.dip2px before use; the landscape pair is used
     * outside PortraitLiveActivity and the portrait pair inside it.
     */
    public static final int LANDSCAPE_COVER_WIDTH_DP = 130;
    public static final int LANDSCAPE_COVER_HEIGHT_DP = 72;
    public static final int PORTRAIT_COVER_WIDTH_DP = 90;
    public static final int PORTRAIT_COVER_HEIGHT_DP = 127;
    /**
     * Corner radius in dp given to the cover image request.
     */
    public static final int RADIUS_COVER_DP = 6;
    /**
     * Used as the cover frame's top margin on rows that are not first and its bottom margin on
     * rows that are not last; the first row gets 0dp on top and the last row 16dp at the bottom
     * instead.
     */
    public static final int NORMAL_POSITION_MARGIN_DP = 8;
    public static final int FIRST_OR_END_POSITION_MARGIN_DP = 0;

    public View vTopLeftDivider;
    public View vBottomLeftDivider;
    public FrameLayout flCover;
    public LiteImageView livCover;
    public MarkLabelView mlvCover;
    public TextView tvTag;
    public TextView tvTitle;
    public TextView tvPlaybackAmount;

    /**
     * Colors read by setBackgroundStyle: title for both dividers, extra for the tag, subtitle for
     * the title line and desc for the playback line. When null, the layout's own colors stay.
     */
    public CardTextInfo styleResBean;
    /**
     * Click target taken from the bound poster; while it is null a click only notifies
     * EventCollector.
     */
    public Action action;
    public VideoData videoData;
    public VideoImpressionReporter reportHelper;
    /**
     * Set by setData; viewSettings reads it during construction, before any setData, when it is
     * still false, so the top divider starts visible.
     */
    public boolean isFirstPosition;
    public boolean isEndPosition;
    /**
     * Optional; only when set through setEventBus does a click also post the portrait-screen and
     * overlay-hide events.
     */
    public EventBus eventBus;

    public VHHighlightItem(@NonNull View itemView, CardTextInfo styleResBean) {
        super(itemView);
        // Hot-patch hook: when a patch is registered it takes over this call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView, styleResBean);
            return;
        }
        // Stored before viewSettings because that step reads it for the colors.
        this.styleResBean = styleResBean;
        // Views are looked up first since viewSettings writes into them.
        initView();
        viewSettings();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        vTopLeftDivider = itemView.findViewById(R.id.v_top_left_divider);
        vBottomLeftDivider = itemView.findViewById(R.id.v_bottom_left_divider);
        flCover = itemView.findViewById(R.id.fl_pic);
        livCover = itemView.findViewById(R.id.liv_pic);
        mlvCover = itemView.findViewById(R.id.mlv_pic);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvPlaybackAmount = itemView.findViewById(R.id.tv_playback_amount);
    }

    private void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        UIHelper.setViewVisibility(vTopLeftDivider, isFirstPosition ? View.GONE : View.VISIBLE);
        // The context's type decides the cover size and whether the playback line can show at all.
        setOriStyle(itemView.getContext());
        setBackgroundStyle(styleResBean);
        itemView.setOnClickListener(itemClickListener);
    }

    private void setOriStyle(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // Inside PortraitLiveActivity the cover is 90x127dp with the playback line visible;
        // elsewhere it is 130x72dp with the line hidden, and updatePlaybackVolume leaves it
        // hidden.
        if (context instanceof PortraitLiveActivity) {
            UIHelper.setLayoutSize(flCover, AppUIUtils.dip2px(PORTRAIT_COVER_WIDTH_DP), AppUIUtils.dip2px(PORTRAIT_COVER_HEIGHT_DP));
            UIHelper.setViewVisibility(tvPlaybackAmount, View.VISIBLE);
        } else {
            UIHelper.setLayoutSize(flCover, AppUIUtils.dip2px(LANDSCAPE_COVER_WIDTH_DP), AppUIUtils.dip2px(LANDSCAPE_COVER_HEIGHT_DP));
            UIHelper.setViewVisibility(tvPlaybackAmount, View.GONE);
        }
    }

    private void setBackgroundStyle(CardTextInfo styleResBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, styleResBean);
            return;
        }
        if (styleResBean == null) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // non-null styleResBean must carry a valid color in its title.
        vTopLeftDivider.setBackgroundColor(Color.parseColor(styleResBean.getTitle()));
        vBottomLeftDivider.setBackgroundColor(Color.parseColor(styleResBean.getTitle()));
        TextViewHelper.setTextColorFromString(tvTag, styleResBean.getExtra());
        TextViewHelper.setTextColorFromString(tvTitle, styleResBean.getSubtitle());
        TextViewHelper.setTextColorFromString(tvPlaybackAmount, styleResBean.getDesc());
    }

    /**
     * Created with the holder and attached once in viewSettings, so it serves every bind and reads
     * the fields current at click time.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5956, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, VHHighlightItem.this);
            }
        }

        @Override
        public void onClick(View v) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5956, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, v);
                return;
            }
            // The orientation events are posted before the report and the action dispatch;
            // reportHelper is non-null here because action is only assigned inside a setData call
            // that already rejected a null reporter.
            if (action != null) {
                tryChangeOrientation();
                reportHelper.report(false, videoData);
                ActionUtils.dispatchAction(itemView.getContext(), action);
            }
            // Runs for every click, including rows without an action.
            EventCollector.getInstance().onViewClicked(v);
        }
    };

    public void setEventBus(EventBus eventBus) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, eventBus);
            return;
        }
        this.eventBus = eventBus;
    }

    private void tryChangeOrientation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Without a bus the click still reports and dispatches, only the player is left as it is.
        if (eventBus == null) {
            return;
        }
        // Switches the player to PORTRAIT_SW, then hides the OVERLAY_MUL_TAB overlay layer.
        eventBus.post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.PORTRAIT_SW));
        eventBus.post(new OverlayVisibilityEvent(LayerType.OVERLAY_MUL_TAB, false));
    }

    public void setData(VideoData videoData, VideoImpressionReporter reportHelper, boolean isFirstPosition, boolean isEndPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, videoData, reportHelper, Boolean.valueOf(isFirstPosition),
                    Boolean.valueOf(isEndPosition));
            return;
        }
        // A null video or reporter leaves the earlier binding and views as they are, and nothing
        // is reported.
        if (videoData == null || reportHelper == null) {
            return;
        }
        this.videoData = videoData;
        this.reportHelper = reportHelper;
        this.isFirstPosition = isFirstPosition;
        this.isEndPosition = isEndPosition;
        // Views are refreshed before the report; report gets true here on bind and false in
        // onClick.
        updateView();
        reportHelper.report(true, videoData);
    }

    private void updateView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        updateFirstView(flCover, isFirstPosition);
        updateEndViewBottom(flCover, isEndPosition);
        // Everything below needs poster.poster; if either is null, cover, labels, text lines and
        // action keep whatever an earlier bind set.
        if (videoData.poster != null && videoData.poster.poster != null) {
            updateCoverImage(videoData.poster.poster.imageUrl);
            updateMarkLabelView(videoData.poster.decorList);
            updateTag(videoData.poster.poster);
            updateTitle(videoData.poster.poster);
            updatePlaybackVolume(videoData.poster.poster);
            updateAction(videoData.poster.poster.action);
        }
    }

    private void updateFirstView(FrameLayout container, boolean isFirstPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, container, Boolean.valueOf(isFirstPosition)});
            return;
        }
        UIHelper.setViewVisibility(vTopLeftDivider, isFirstPosition ? View.GONE : View.VISIBLE);
        if (container == null) {
            return;
        }
        // The cast requires flCover's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        // First row: no top divider and 0dp top margin; any other row: divider shown and 8dp.
        layoutParams.topMargin = AppUIUtils.dip2px(isFirstPosition ? FIRST_OR_END_POSITION_MARGIN_DP : NORMAL_POSITION_MARGIN_DP);
        container.setLayoutParams(layoutParams);
    }

    private void updateEndViewBottom(FrameLayout container, boolean isEndPosition) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, container, Boolean.valueOf(isEndPosition)});
            return;
        }
        UIHelper.setViewVisibility(vBottomLeftDivider, isEndPosition ? View.GONE : View.VISIBLE);
        if (container == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        // Last row: no bottom divider and 16dp bottom margin; any other row: divider shown and
        // 8dp.
        layoutParams.bottomMargin = AppUIUtils.dip2px(isEndPosition ? 16.0F : NORMAL_POSITION_MARGIN_DP);
        container.setLayoutParams(layoutParams);
    }

    private void updateCoverImage(String imageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, imageUrl);
            return;
        }
        // Center-crop load with 6dp rounded corners; a transparent drawable is shown while loading
        // and on error.
        ImageRequestBuilder2.create().loadStringWithScale(livCover, imageUrl, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .setRoundedCorners(AppUIUtils.dip2px(RADIUS_COVER_DP))
                .execute();
    }

    private void updateMarkLabelView(ArrayList<Decor> decorList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, decorList);
            return;
        }
        // Only null hides the labels; an empty list still shows the view with whatever
        // buildDecorList returns for it.
        if (decorList == null) {
            UIHelper.setViewVisibility(mlvCover, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(mlvCover, View.VISIBLE);
        ArrayList<MarkLabel> markLabels = ONAViewHelper.buildDecorList(decorList);
        mlvCover.setLabelAttr(markLabels);
    }

    private void updateTag(PosterInfo poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, poster);
            return;
        }
        // Hidden when the first line is missing or its text is empty; the title and playback lines
        // follow the same rule with the second and third lines.
        if (poster.firstLine == null || Utils.isEmpty(poster.firstLine.text)) {
            UIHelper.setViewVisibility(tvTag, View.GONE);
        } else {
            UIHelper.setViewVisibility(tvTag, View.VISIBLE);
            TextViewHelper.setTextIfNotEmpty(tvTag, poster.firstLine.text);
        }
    }

    private void updateTitle(PosterInfo poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, poster);
            return;
        }
        if (poster.secondLine == null || Utils.isEmpty(poster.secondLine.text)) {
            UIHelper.setViewVisibility(tvTitle, View.GONE);
        } else {
            UIHelper.setViewVisibility(tvTitle, View.VISIBLE);
            TextViewHelper.setTextIfNotEmpty(tvTitle, poster.secondLine.text);
        }
    }

    private void updatePlaybackVolume(PosterInfo poster) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, poster);
            return;
        }
        // Outside PortraitLiveActivity the playback line stays hidden as setOriStyle left it,
        // whatever the poster holds.
        if (!(itemView.getContext() instanceof PortraitLiveActivity)) {
            return;
        }
        if (poster.thirdLine == null || Utils.isEmpty(poster.thirdLine.text)) {
            UIHelper.setViewVisibility(tvPlaybackAmount, View.GONE);
        } else {
            UIHelper.setViewVisibility(tvPlaybackAmount, View.VISIBLE);
            TextViewHelper.setTextIfNotEmpty(tvPlaybackAmount, poster.thirdLine.text);
        }
    }

    private void updateAction(Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5957, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, action);
            return;
        }
        // Replaced on every bind that has poster info, also with null, which makes later clicks
        // skip the report and navigation.
        this.action = action;
    }
}
