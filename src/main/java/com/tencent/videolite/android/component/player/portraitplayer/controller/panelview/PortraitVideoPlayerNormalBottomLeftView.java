/*
 * Fills the lower-left information area of the portrait player panel from the current video info:
 * a container with a game card and a TV-guide card, the shopping and watch-full entries, the
 * author nickname, co-creator actors, a title or brief text with an expand arrow, provider and
 * subtitle lines, location and an enhanced follow widget. findView binds every child and creates
 * the follow controller, and it must run before setPlayerContext, which feeds each section in turn
 * and dereferences those views. While attached to a window the view receives close events for the
 * two cards from the default EventBus. Tapping the text block opens a BottomDialog with the full
 * title, brief and subtitle.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller.panelview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.business.framework.ui.BigVideoTvGuideView;
import com.tencent.videolite.android.component.player.common.event.playeruievents.UpdateFullScreenEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.controller.unitview.PortraitVideoPlayerShoppingEntryView;
import com.tencent.videolite.android.component.player.portraitplayer.event.PortraitBigVideoTvGuideViewCloseEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.PortraitPanelVideoGameViewCloseEvent;
import com.tencent.videolite.android.component.player.portraitplayer.ui.BottomDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerGuideWatchFullView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationActorsView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationEntryView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitEnhancedFollowView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitPanelVideoGameItem;
import com.tencent.videolite.android.component.player.portraitplayer.utils.EnhancedFollowController;
import com.tencent.videolite.android.component.player.portraitplayer.utils.PortraitFavoriteController;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.CoverGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailSubtitleInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoGameItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import com.tencent.qqlive.utils.CollectionUtils;
import app.image.request.ImageRequestBuilder2;
import app.album.permission.EventReporter;
import app.ui.util.DebounceClickListener;
import app.ui.util.TextFormatUtils;
import app.zalrezo.model.FollowActorEntry;

public class PortraitVideoPlayerNormalBottomLeftView extends PortraitVideoPlayerBasePanelView {

    /**
     * Holds both the game card and the TV-guide card; it is shown when at least one of them is
     * showable.
     */
    public LinearLayout llGuideOrGame;
    public PortraitPanelVideoGameItem videoGameItemView;
    public BigVideoTvGuideView bigVideoTvGuideView;
    public PortraitVideoPlayerShoppingEntryView shoppingEntry;
    public PlayerGuideWatchFullView guideWatchFullView;
    public TextView tvName;
    public PortraitCoCreationEntryView coEntry;
    public PortraitCoCreationActorsView coActorsView;
    public LinearLayout llContent;
    public TagTextEllView tvContent;
    public ImageView ivDownToShowBottom;
    public TextView tvDesignProvider;
    public TextView tvLookAndTime;
    /**
     * Created lazily on the first content click that gets past the guards, then reused for later
     * clicks.
     */
    public BottomDialog bottomDialog;
    public ImageView ivLocation;
    public TextView tvLocation;
    public PortraitEnhancedFollowView enhancedFollowView;
    /**
     * Wraps enhancedFollowView; it is driven by initEnhancedFollow (attach), onVideoTickEvent
     * (tick) and release (detach).
     */
    public EnhancedFollowController enhancedFollowController;

    public PortraitVideoPlayerNormalBottomLeftView(Context context) {
        super(context);
    }

    public PortraitVideoPlayerNormalBottomLeftView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PortraitVideoPlayerNormalBottomLeftView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutInflate() {
        // Supplies the layout resource whose ids findView looks up.
        return R.layout.portrait_video_player_normal_bottom_left_view;
    }

    @Override
    public void findView() {
        llGuideOrGame = findViewById(R.id.ll_guide_or_game);
        videoGameItemView = findViewById(R.id.video_game_item);
        bigVideoTvGuideView = findViewById(R.id.tv_guide_item);
        shoppingEntry = findViewById(R.id.shopping_entry);
        guideWatchFullView = findViewById(R.id.guide_watch_full_entry);
        tvName = findViewById(R.id.tv_nickname);
        coEntry = findViewById(R.id.co_entry);
        coActorsView = findViewById(R.id.rv_co_actors);
        llContent = findViewById(R.id.ll_content);
        tvContent = findViewById(R.id.tv_content);
        ivDownToShowBottom = findViewById(R.id.iv_down);
        tvDesignProvider = findViewById(R.id.tv_design_provider);
        tvLookAndTime = findViewById(R.id.tv_look_time);
        ivLocation = findViewById(R.id.iv_location);
        tvLocation = findViewById(R.id.tv_location);
        enhancedFollowView = findViewById(R.id.enhanced_follow);
        // The controller is created here so that initEnhancedFollow, onVideoTickEvent and release
        // always find it non-null once views are bound.
        enhancedFollowController = new EnhancedFollowController(enhancedFollowView);
    }

    @Override
    public void initClick() {
        // Tapping the nickname posts a FollowActorEntry with argument 2 on the default EventBus
        // instead of acting locally, so whichever subscriber handles it decides the outcome.
        tvName.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FollowActorEntry(2));
                // Forwards the click to the EventCollector reporting singleton after the app's own
                // handling.
                com.tencent.qqlive.module.videoreport.collect.EventCollector.getInstance().onViewClicked(v);
            }
        }));
        // The click only opens the full-text dialog when llContentClick's checks pass, chiefly
        // that the expand arrow is visible.
        llContent.setOnClickListener(new DebounceClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llContentClick();
                com.tencent.qqlive.module.videoreport.collect.EventCollector.getInstance().onViewClicked(v);
            }
        }));
    }

    @Override
    public void setPlayerContext(PlayerContext playerContext) {
        // The super call must come first because every init step below reads the player context
        // and video info through it.
        super.setPlayerContext(playerContext);
        // The sections are independent: each reads its own part of the video info and sets its own
        // visibility, so a missing field hides only that section.
        initVideoGameDataAndTvGuideData();
        shoppingEntry.setPlayerContext(getPlayerContext());
        initWatchFullGuideItem();
        initUserInfo();
        initEnhancedFollow();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The greenrobot EventBus throws when an already registered subscriber registers again, so
        // the check keeps a repeated attach from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe
    public void onPortraitBigVideoTvGuideViewCloseEvent(PortraitBigVideoTvGuideViewCloseEvent event) {
        if (bigVideoTvGuideView != null) {
            if (getVideoInfo() == null) {
                return;
            }
            if (TextUtils.equals(getVideoInfo().getVid(), event.vid)) {
                UIHelper.setViewVisibility(bigVideoTvGuideView, View.GONE);
                getVideoInfo().setBigVideoTvGuideViewClosed(true);
                getPlayerContext().getGlobalEventBus().post(new UpdateFullScreenEvent(getVideoInfo()));
            }
        }
    }

    @Subscribe
    public void onPortraitPanelVideoGameViewCloseEvent(PortraitPanelVideoGameViewCloseEvent event) {
        if (videoGameItemView != null) {
            if (getVideoInfo() == null) {
                return;
            }
            if (TextUtils.equals(getVideoInfo().getVid(), event.vid)) {
                UIHelper.setViewVisibility(videoGameItemView, View.GONE);
                getVideoInfo().setPortraitPanelVideoGameItemClosed(true);
                getPlayerContext().getGlobalEventBus().post(new UpdateFullScreenEvent(getVideoInfo()));
            }
        }
    }

    /**
     * Called from outside on each video tick; it passes the favorite controller's has-shown state
     * so the follow controller can take it into account.
     */
    public void onVideoTickEvent(PortraitFavoriteController favoriteController) {
        enhancedFollowController.onTick(favoriteController.getHasShown());
    }

    @Override
    public void release() {
        super.release();
        // Detaches the follow controller and releases the shopping entry after the base release.
        enhancedFollowController.onDetach();
        shoppingEntry.release();
    }

    private void initVideoGameDataAndTvGuideData() {
        if (getVideoInfo() == null) {
            UIHelper.setViewVisibility(llGuideOrGame, View.GONE);
            return;
        }

        VideoGameItem videoGameItem = getVideoInfo().getVideoGameItem();
        BigVideoTvGuideItem bigVideoTvGuideItem = getVideoInfo().getTvGuideItem();

        // The container is shown when the game item has canShow set and was not closed, or when
        // the guide item has a non-zero status and was not closed; otherwise it is hidden and
        // neither card is touched.
        if ((videoGameItem != null && videoGameItem.canShow && !getVideoInfo().isClosePortraitPanelVideoGameItem()) ||
                (bigVideoTvGuideItem != null && bigVideoTvGuideItem.status != 0 && !getVideoInfo().isCloseBigVideoTvGuideView())) {
            UIHelper.setViewVisibility(llGuideOrGame, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(llGuideOrGame, View.GONE);
            return;
        }

        // Each card then decides its own visibility with the checks in its init method.
        initVideoGameData(videoGameItem);
        initTvGuideData(bigVideoTvGuideItem);
    }

    private void initVideoGameData(VideoGameItem videoGameItem) {
        if (videoGameItem != null && getVideoInfo() != null) {
            UIHelper.setViewVisibility(videoGameItemView, View.VISIBLE);
            videoGameItemView.setData(videoGameItem);
        } else {
            UIHelper.setViewVisibility(videoGameItemView, View.GONE);
        }
    }

    private void initTvGuideData(BigVideoTvGuideItem bigVideoTvGuideItem) {
        if (bigVideoTvGuideItem != null && bigVideoTvGuideItem.status != 0 && getVideoInfo() != null) {
            UIHelper.setViewVisibility(bigVideoTvGuideView, View.VISIBLE);
            // The card is given an empty first argument and the constant 3 along with the item.
            bigVideoTvGuideView.setData("", bigVideoTvGuideItem, 3);
        } else {
            UIHelper.setViewVisibility(bigVideoTvGuideView, View.GONE);
        }
    }

    private void initWatchFullGuideItem() {
        if (getVideoInfo() == null) {
            UIHelper.setViewVisibility(guideWatchFullView, View.GONE);
            return;
        }
        CoverGuideItem coverGuideItem = getVideoInfo().getCoverGuideItem();
        // The watch-full entry needs both a cover guide item and its guidePoster; either one
        // missing hides it.
        if (coverGuideItem != null && coverGuideItem.guidePoster != null) {
            UIHelper.setViewVisibility(guideWatchFullView, View.VISIBLE);
            guideWatchFullView.setData(coverGuideItem.guidePoster);
        } else {
            UIHelper.setViewVisibility(guideWatchFullView, View.GONE);
        }
    }

    private void initUserInfo() {
        // Without video info every user-info view is hidden, so nothing from a previous video
        // stays on screen.
        if (getVideoInfo() == null) {
            UIHelper.setViewVisibility(tvName, View.GONE);
            UIHelper.setViewVisibility(coEntry, View.GONE);
            UIHelper.setViewVisibility(coActorsView, View.GONE);
            UIHelper.setViewVisibility(tvContent, View.GONE);
            UIHelper.setViewVisibility(ivDownToShowBottom, View.GONE);
            UIHelper.setViewVisibility(tvDesignProvider, View.GONE);
            UIHelper.setViewVisibility(tvLookAndTime, View.GONE);
            UIHelper.setViewVisibility(ivLocation, View.GONE);
            UIHelper.setViewVisibility(tvLocation, View.GONE);
            return;
        }

        initNameInfo();
        initFollowActors();
        initContentInfo();

        // The provider line is shown only when the material provider text is non-empty.
        if (TextUtils.isEmpty(getVideoInfo().getMaterialProvider())) {
            tvDesignProvider.setVisibility(View.GONE);
        } else {
            tvDesignProvider.setText(getVideoInfo().getMaterialProvider());
            tvDesignProvider.setVisibility(VISIBLE);
        }

        if (!TextUtils.isEmpty(getVideoInfo().getSubTitle())) {
            tvLookAndTime.setText(getVideoInfo().getSubTitle());
            tvLookAndTime.setVisibility(View.VISIBLE);
        } else {
            tvLookAndTime.setVisibility(View.GONE);
        }

        initLocation();
    }

    private void initNameInfo() {
        // Each link of the chain may be null, so the name appears only when the follow actor item,
        // its actorItem, the nickname and non-empty nickname text all exist.
        if (getVideoInfo().getFollowActorItem() != null
                && getVideoInfo().getFollowActorItem().actorItem != null
                && getVideoInfo().getFollowActorItem().actorItem.nickName != null
                && !TextUtils.isEmpty(getVideoInfo().getFollowActorItem().actorItem.nickName.text)) {
            UIHelper.setViewVisibility(tvName, View.VISIBLE);
            // The nickname gets an "@" prefix before direction normalisation, so the nickname abc
            // is shown as @abc.
            tvName.setText(TextFormatUtils.normalizeDirection("@" + getVideoInfo().getFollowActorItem().actorItem.nickName.text));
            // An exposure report for the nickname entry is sent each time the name is bound.
            reportCommentView(tvName, "account_mention_entry", getCommonReportParams());
        } else {
            UIHelper.setViewVisibility(tvName, View.GONE);
        }
    }

    private void initFollowActors() {
        // Both co-creation views are hidden when the follow actor list has no items, and both get
        // the same list otherwise.
        if (!CollectionUtils.isNotEmpty(getVideoInfo().getFollowActorItems())) {
            UIHelper.setViewVisibility(coEntry, View.GONE);
            UIHelper.setViewVisibility(coActorsView, View.GONE);
            return;
        }

        UIHelper.setViewVisibility(coEntry, View.VISIBLE);
        UIHelper.setViewVisibility(coActorsView, View.VISIBLE);
        coEntry.setFollowActors(getVideoInfo().getFollowActorItems());
        coActorsView.setFollowActors(getVideoInfo().getFollowActorItems());
        initCoCreation();
    }

    private void initCoCreation() {
        // The host fragment is passed on only when it is a CommonFragment; otherwise the
        // co-creation views keep whatever fragment they already held.
        if (getPlayerContext() != null && getPlayerContext().getHost() != null) {
            Object fragment = getPlayerContext().getHost().getFragment();
            if (fragment instanceof CommonFragment) {
                coEntry.setCommonFragment((CommonFragment) fragment);
                coActorsView.setCommonFragment((CommonFragment) fragment);
                coActorsView.setHostActivity(getPlayerContext().getActivity());
            }
        }
    }

    private void initContentInfo() {
        RichTextInfo titleInfo = getVideoInfo().getPortraitTitleRichTextInfo();
        RichTextInfo briefTextInfo = getVideoInfo().getPortraitBriefRichTextInfo();
        // With neither a titled nor a brief text, the content view and the arrow are both hidden
        // and nothing is reported.
        if ((titleInfo == null || titleInfo.textInfo == null || TextUtils.isEmpty(titleInfo.textInfo.text)) &&
                (briefTextInfo == null || briefTextInfo.textInfo == null || TextUtils.isEmpty(briefTextInfo.textInfo.text))) {
            UIHelper.setViewVisibility(tvContent, View.GONE);
            UIHelper.setViewVisibility(ivDownToShowBottom, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(tvContent, View.VISIBLE);
        // The title is preferred over the brief, which is used only when the title has no text.
        if (titleInfo != null && titleInfo.textInfo != null && !TextUtils.isEmpty(titleInfo.textInfo.text)) {
            tvContent.setTagTextPortrait(titleInfo, "#ffffff");
        } else {
            tvContent.setTagTextPortrait(briefTextInfo, "#ffffff");
        }
        tvContent.showEllText(false);

        String endText;
        int screenWidth = UIHelper.getContextScreenWidth(context);
        // When both title and brief have text, the arrow is always shown, since the dialog holds
        // the text that the panel does not display.
        if (titleInfo != null && titleInfo.textInfo != null && !TextUtils.isEmpty(titleInfo.textInfo.text) &&
                briefTextInfo != null && briefTextInfo.textInfo != null && !TextUtils.isEmpty(briefTextInfo.textInfo.text)
        ) {
            ivDownToShowBottom.setVisibility(View.VISIBLE);
        } else {
            // Only one of the two texts is present here, because of the early return above, so the
            // empty string branch is not reached in practice.
            if (briefTextInfo != null && briefTextInfo.textInfo != null && !TextUtils.isEmpty(briefTextInfo.textInfo.text)) {
                endText = briefTextInfo.textInfo.text;
            } else if (titleInfo != null && titleInfo.textInfo != null && !TextUtils.isEmpty(titleInfo.textInfo.text)) {
                endText = titleInfo.textInfo.text;
            } else {
                endText = "";
            }
            // The text is measured at 13dp against the screen width minus 97dp. With a 1080px
            // screen and a density of 3, the width is 1080 - 291 = 789px; a text measuring 1700px
            // exceeds 2 × 789 = 1578 and shows the arrow without any layout, while a shorter one
            // is wrapped at 789px and shows the arrow only if it needs more than two lines.
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(UIHelper.dpToPx(context, 13));
            int textWidth = (int) textPaint.measureText(endText);
            screenWidth = screenWidth - UIHelper.dpToPx(context, 97);

            // The cheap width test comes first, so the StaticLayout is built only when the
            // single-line width is not already past two lines.
            if (!(textWidth > screenWidth * 2 || handleEndString(endText, screenWidth, textPaint))) {
                ///不需要显示的情况
                ivDownToShowBottom.setVisibility(View.GONE);
            } else {
                ivDownToShowBottom.setVisibility(View.VISIBLE);
            }
        }
        // Asks for a new layout pass after the text and the arrow visibility have changed.
        tvContent.requestLayout();

        // The exposure event for the text block is sent only for object type 6, with video id,
        // snapshot id and, when present, the topic activity id.
        if (getVideoInfo() != null && getVideoInfo().getObjectType() == 6) {
            HashMap<String, Object> reportPrams = new HashMap<>();
            reportPrams.put("video_id", getVideoInfo().getVid());
            reportPrams.put("snapshot_id", getVideoInfo().getObjectId());
            if (getVideoInfo().getTopicPlayerItem() != null) {
                reportPrams.put("activity_id", getVideoInfo().getTopicPlayerItem().id);
            }
            EventReporter.reportEvent("video_text", "imp", reportPrams, "page_player_vertical");
        }
    }

    private boolean handleEndString(String end, int screenWidth, TextPaint textPaint) {
        // Returns true when the text wraps to more than two lines at the given width.
        int lineCount = getStaticLayout(end, screenWidth, textPaint).getLineCount();
        if (lineCount <= 2) {
            return false;
        }
        return true;
    }

    private StaticLayout getStaticLayout(String source, int width, TextPaint textPaint) {
        StaticLayout staticLayout = null;
        // API 23 and above use StaticLayout.Builder; older versions use the constructor with
        // centre alignment, spacing multiplier 1.0, no extra spacing and no font padding. Only the
        // line count of the result is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, source.length(), textPaint, width);
            staticLayout = builder.build();
        } else {
            staticLayout = new StaticLayout(source, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        }
        return staticLayout;
    }

    private void llContentClick() {
        // Clicks do nothing unless the arrow is visible, meaning the text overflows two lines or
        // both title and brief exist.
        if (ivDownToShowBottom.getVisibility() != View.VISIBLE) {
            return;
        }
        if (getPlayerContext() == null || getPlayerContext().getHost() == null) {
            return;
        }
        Activity activity = getPlayerContext().getActivity();
        // A FragmentActivity that is not finishing is required, because the dialog is added
        // through its support fragment manager.
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        if (bottomDialog == null) {
            bottomDialog = new BottomDialog();
        }
        // A dialog that is already showing is left alone, so repeated taps don't stack
        // transactions.
        if (bottomDialog.getDialog() != null && bottomDialog.getDialog().isShowing()) {
            return;
        }
        // For object type 6 the text click and the full-text exposure are both reported with the
        // same parameters.
        if (getVideoInfo() != null && getVideoInfo().getObjectType() == 6) {
            HashMap<String, Object> reportPrams = new HashMap<>();
            reportPrams.put("video_id", getVideoInfo().getVid());
            reportPrams.put("snapshot_id", getVideoInfo().getObjectId());
            if (getVideoInfo().getTopicPlayerItem() != null) {
                reportPrams.put("activity_id", getVideoInfo().getTopicPlayerItem().id);
            }
            EventReporter.reportEvent("video_text", "clck", reportPrams, "page_player_vertical");
            EventReporter.reportEvent("video_text_full", "imp", reportPrams, "page_player_vertical");
        }
        // The dialog receives title, brief and subtitle each time, so it always shows the current
        // video's text.
        bottomDialog.setData(getVideoInfo().getPortraitTitleRichTextInfo(), getVideoInfo().getPortraitBriefRichTextInfo(), getVideoInfo().getSubTitle());
        // The host fragment is cast to CommonFragment to take its portraitDialogViewListener for
        // the dialog.
        CommonFragment fragment = (CommonFragment) (getPlayerContext().getHost().getFragment());
        bottomDialog.setListener(fragment.portraitDialogViewListener);
        FragmentManager fragmentManager = ((FragmentActivity) getPlayerContext().getActivity()).getSupportFragmentManager();
        // The "portrait" tag stops a second copy being added while a fragment with that tag is
        // still registered.
        Fragment fragment1 = fragmentManager.findFragmentByTag("portrait");

        if (fragment1 == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A dialog instance that is already added is shown again rather than added twice;
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state.
            if (bottomDialog.isAdded()) {
                transaction.show(bottomDialog).commitAllowingStateLoss();
            } else {
                transaction.add(bottomDialog, "portrait");
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public EnhancedFollowController getEnhancedFollowController() {
        return enhancedFollowController;
    }

    /**
     * 初始化增强关注
     */
    public void initEnhancedFollow() {
        // No video info, or a video that asks to hide the detail follow item, hides the follow
        // widget before the controller is attached.
        if (getVideoInfo() == null) {
            UIHelper.setViewVisibility(enhancedFollowView, View.GONE);
            return;
        }
        if (getVideoInfo().isDetailFollowItemHide()) {
            UIHelper.setViewVisibility(enhancedFollowView, View.GONE);
            return;
        }
        FollowActorItem mainShowFollowItem = getVideoInfo().getFollowActorItem();
        // Follow info is set on the view only when a main follow actor item exists, but the
        // controller is attached in either case with that item and the player context.
        if (mainShowFollowItem != null) {
            enhancedFollowView.setFollowInfo(mainShowFollowItem.followInfo);
        }
        enhancedFollowController.onAttach(mainShowFollowItem, getPlayerContext());
    }

    /**
     * 位置信息
     */
    public void initLocation() {
        if (getVideoInfo() == null) {
            UIHelper.setViewVisibility(ivLocation, View.GONE);
            UIHelper.setViewVisibility(tvLocation, View.GONE);
            return;
        }
        VideoDetailSubtitleInfo videoDetailSubtitleInfo = getVideoInfo().getVideoDetailSubtitleInfo();
        // Location is shown only when the subtitle info has non-empty text; the icon and the text
        // are shown or hidden together.
        if (videoDetailSubtitleInfo != null && !TextUtils.isEmpty(videoDetailSubtitleInfo.text)) {
            UIHelper.setViewVisibility(ivLocation, View.VISIBLE);
            UIHelper.setViewVisibility(tvLocation, View.VISIBLE);
            // The icon loads with the portrait placeholder, stretched FIT_XY, as both placeholder
            // and error image, while the loaded icon itself is centre-cropped.
            ImageRequestBuilder2.create().placeholder(R.drawable.bg_place_holder_portrait, ImageView.ScaleType.FIT_XY).error(R.drawable.bg_place_holder_portrait, ImageView.ScaleType.FIT_XY).into(ivLocation, videoDetailSubtitleInfo.icon, ImageView.ScaleType.CENTER_CROP).start();
            tvLocation.setText(videoDetailSubtitleInfo.text);
        } else {
            UIHelper.setViewVisibility(ivLocation, View.GONE);
            UIHelper.setViewVisibility(tvLocation, View.GONE);
        }
    }
}
