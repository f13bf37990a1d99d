/*
 * Renders a feed card that pairs a narrow long-video poster on the left with a wide short-video
 * poster on the right, plus a row of bottom operations. Clicking the short poster, or playback
 * starting, runs an animation that turns the card into a big style: the right poster grows to full
 * content width as the player area, the left poster shrinks into a small thumbnail below it, and
 * "watch full" text lines appear. The final animation frame posts startPlay, which hands this
 * card's PlayableCard to the injected ZalreZoApi. Detail-expansion requests coordinate with that
 * path through the needExpandDetail and needWaitAnimEnd flags. An EventBus reset event and
 * updateSize return the card to the normal style or re-apply the big layout.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.base.SimpleViewItem;
import com.tencent.videolite.android.business.framework.bean.MoreItemBean;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.business.framework.utils.MoreUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVShortWithLongListItem;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ReportItem;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.model.VideoDetailBundleBean;
import com.tencent.videolite.android.feedplayerapi.playerlogic.PlayerRoundInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import app.split.SplitScreenHelper;
import app.route2.ActionUtils;
import app.player.callback.DataReceiver;
import app.player.callback.PlayFollowable;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.PlaceholderHolder;
import app.ai.digest.markdown.PlayerFlags;
import app.ai.digest.markdown.ScreenSizeUtil;
import app.feed.player.detail.ZalreZoApi;
import app.player.core.PlayerCommand;
import app.player.playable.PlayableCard;
import n.z.h0.a.v2.report.ReportCenter;
import app.route.SchemeRouter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Gets its player through setPlayerApi and its content through setData and setPlayableItem. Most
 * click and playback paths return early when zalreZoApi is null.
 */
public class TVShortWithLongListView extends LinearLayout
        implements DataReceiver, PlayFollowable, View.OnClickListener {

    public FrameLayout container;
    public TextView titleView;

    //点击是进入长视频播放页
    public PosterView leftPosterView;

    //点击是播放短视频
    public PosterView rightPosterView;
    public BottomOperationsView bottomOperationsView;
    public View watchFullFirstLine;
    public TextView firstLineTitle;
    public TextView watchFullSecondLine;

    public ImageView rightPosterPlayIcon;
    public ImageView leftPosterPlayIcon;

    public ZalreZoApi zalreZoApi;
    public PlayableCard playableItem;
    public FollowActorItem mFollowActorItem;

    /**
     * Height-to-width ratio used for the right poster in both styles, for example a width of 690
     * gives a height of (int)(690 * 0.5625) = 388.
     */
    public float rightPosterRatio = 0.5625f;
    /**
     * Interpolators from the normal layout to the big layout. They are built lazily inside
     * updateView; resetHelper clears only the three left-poster helpers.
     */
    public LinearValueHelper leftPWidthHelper;
    public LinearValueHelper leftPHeightHelper;
    public LinearValueHelper leftPTopHelper;
    public LinearValueHelper rightPWidthHelper;
    public LinearValueHelper rightPHeightHelper;

    public ONATVShortWithLongListItem onaData;
    /**
     * The last arguments passed to updateView, kept so updateSize can re-apply the same animation
     * state after a size change.
     */
    public float ratio;
    public boolean isLast;
    public PlayCompleteView playCompleteView;

    /**
     * Set to true as soon as the big animation starts, not when it ends, so click and play-start
     * handlers treat a running animation as already big.
     */
    public boolean isBigStyle = false;

    public int playActSource;
    public boolean fromExpand;
    /**
     * needExpandDetail marks a pending detail-fragment expansion. needWaitAnimEnd defers that
     * expansion until onPlayStart runs after the big animation. needUpdateUrl switches
     * handleExpandDetailFragment to a replacement url.
     */
    public volatile boolean needWaitAnimEnd;
    public volatile boolean needExpandDetail;
    public volatile boolean needUpdateUrl;

    /**
     * Normal-style sizes computed by showNormalStyle; updateView reads them as the start values of
     * every interpolation.
     */
    public int leftPosterWidth;
    public int rightPosterWidth;
    public int posterHeight;

    public TVShortWithLongListView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TVShortWithLongListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TVShortWithLongListView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this LinearLayout and wires click listeners. It has to finish with
     * showNormalStyle, because that method reads the layout params of the posters and the bottom
     * view, which exist only after inflation.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.layout_tv_short_with_long_view, this, true);

        //标题
        titleView = findViewById(R.id.title);
        titleView.setOnClickListener(this);

        container = findViewById(R.id.container);

        //左边海报
        leftPosterView = findViewById(R.id.left_poster);
        leftPosterView.setOnClickListener(this);

        //右边海报
        rightPosterView = findViewById(R.id.right_poster);
        rightPosterView.setOnClickListener(this);

        //底部布局
        bottomOperationsView = findViewById(R.id.bottom_operation);
        bottomOperationsView.setBottomOperationsViewListener(operationsClickListener);

        //右边播放按钮
        rightPosterPlayIcon = new ImageView(context);
        rightPosterPlayIcon.setImageResource(R.drawable.feeds_btn_play);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                AppUIUtils.dip2px(32), AppUIUtils.dip2px(32));
        layoutParams.gravity = Gravity.CENTER;
        rightPosterView.addView(rightPosterPlayIcon, layoutParams);
        rightPosterView.setOnClickListener(this);

        // The left icon starts hidden (showNormalStyle sets it GONE) and becomes visible only on
        // the final frame of the big animation.
        leftPosterPlayIcon = new ImageView(context);
        leftPosterPlayIcon.setImageResource(R.drawable.icon_play_video);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                AppUIUtils.dip2px(8), AppUIUtils.dip2px(10));
        layoutParams1.gravity = Gravity.CENTER;
        leftPosterView.addView(leftPosterPlayIcon, layoutParams1);

        //观看全集
        watchFullFirstLine = findViewById(R.id.watch_full_first);
        firstLineTitle = findViewById(R.id.watch_full_title);
        watchFullFirstLine.setOnClickListener(this);
        watchFullSecondLine = findViewById(R.id.watch_full_second_line);
        watchFullSecondLine.setOnClickListener(this);

        playCompleteView = findViewById(R.id.play_complete_view);

        rightPosterView.setRoundRadius(AppUIUtils.dip2px(6));
        UIHelper.setRoundRectOutline(playCompleteView, AppUIUtils.dip2px(6));
        UIHelper.setRoundRectOutline(rightPosterView, AppUIUtils.dip2px(6));

        showNormalStyle();
        resetHelper();

        // Registers for onResetUIEvent. This happens on construction rather than on attach, so the
        // view receives events even while detached.
        EventBus.getDefault().register(this);
    }

    /**
     * Clearing leftPWidthHelper makes the next updateView rebuild every helper from the current
     * poster sizes.
     */
    private void resetHelper() {
        leftPWidthHelper = null;
        leftPHeightHelper = null;
        leftPTopHelper = null;
    }

    /**
     * Lays out the normal style and resets all state set by the big style. Worked example: content
     * value 1080px at density 3 gives 1080 - 96 = 984, minus 18 spacing = 966. The left width is
     * then 966*96/337 = 275, the right width is 966*241/337 = 690, and the height is 388.
     */
    private void showNormalStyle() {

        final int contentHeight = ScreenSizeUtil.getContentHeight(getContext());

        // The available width comes from the value returned by ScreenSizeUtil.getContentHeight,
        // less 16dp of padding on each side.
        int contentWith = contentHeight - AppUIUtils.dip2px(16) * 2;
        int space = AppUIUtils.dip2px(6);

        // The 6dp gap is removed before the split so that the two posters plus the left poster's
        // right margin fill the row exactly. Integer division can drop a pixel.
        contentWith -= space;

        // The 96 and 241 shares add up to 337, so the two posters divide the remaining width
        // between them.
        leftPosterWidth = contentWith * 96 / 337;
        rightPosterWidth = contentWith * 241 / 337;

        //右边海报位置
        FrameLayout.LayoutParams rightLayoutParams = (FrameLayout.LayoutParams) rightPosterView.getLayoutParams();
        // Both posters share this height, which keeps the left poster the same height as the right
        // one in the normal style.
        posterHeight = (int) (rightPosterWidth * rightPosterRatio);
        rightLayoutParams.width = rightPosterWidth;
        rightLayoutParams.height = posterHeight;
        rightLayoutParams.gravity = Gravity.RIGHT;
        rightPosterView.setLayoutParams(rightLayoutParams);

        //左边海报位置
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) leftPosterView.getLayoutParams();
        layoutParams.width = leftPosterWidth;
        layoutParams.height = posterHeight;
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.rightMargin = space;
        layoutParams.bottomMargin = 0;
        layoutParams.topMargin = 0;
        leftPosterView.setLayoutParams(layoutParams);
        leftPosterView.setRoundRadius(AppUIUtils.dip2px(6));
        leftPosterView.setMarkLabelVisible(true);

        leftPosterPlayIcon.setVisibility(View.GONE);
        bottomOperationsView.setVisibility(View.VISIBLE);
        bottomOperationsView.setAlpha(1);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) bottomOperationsView.getLayoutParams();
        // The bottom operations sit directly below the posters, offset by the poster height rather
        // than placed by the layout.
        layoutParams2.topMargin = layoutParams.height;
        bottomOperationsView.setLayoutParams(layoutParams2);

        //观看全集
        watchFullFirstLine.setVisibility(View.GONE);
        watchFullSecondLine.setVisibility(View.GONE);
        // This also makes the right play icon visible again, which undoes the hiding done by
        // startBigAnimation.
        hidePlayCompleteView();

        isBigStyle = false;
    }

    /**
     * Starts the transition to the big style only once. Each animation tick calls updateView with
     * isLast false; the end listener calls it once more with ratio 1 and isLast true, and that
     * final call starts playback.
     */
    final void startBigAnimation(final int playActSource, final boolean fromExpand) {
        if (isBigStyle) {
            return;
        }

        rightPosterPlayIcon.setVisibility(View.GONE);
        leftPosterView.setMarkLabelVisible(false);

        // Set before the animator starts so that a second click or onPlayStart during the
        // animation cannot start another animator.
        isBigStyle = true;

        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(0, 1f);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // The animated value runs from 0 to 1 and is used directly as the
                        // interpolation ratio for every LinearValueHelper.
                        updateView((Float) animation.getAnimatedValue(), false, playActSource,
                                fromExpand);
                    }
                });

        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A separate end call ensures the completion branch runs exactly at ratio
                        // 1, even if the last update tick stopped short of it.
                        updateView(1f, true, playActSource, fromExpand);
                    }
                });

        animator.start();
    }

    /**
     * Public entry point that plays without the detail-expansion marker.
     */
    public void launchPlay(int playActSource) {
        startPlay(playActSource, false);
    }

    /**
     * Builds play parameters that record the source and whether the request came from a detail
     * expansion, then hands this card's playable item to the player. It does nothing when no
     * player has been injected.
     */
    final void startPlay(int playActSource, boolean fromExpand) {
        if (zalreZoApi == null) {
            return;
        }

        HashMap<String, Object> playParams = new HashMap<>();
        PlayerFlags.putPlaySource(playParams, playActSource, fromExpand);

        zalreZoApi.setVisible(zalreZoApi.isCompleted());
        zalreZoApi.playWithParams(playableItem, playParams);

        // Source 0 is what every click path in this class passes. A play started that way turns
        // off the global auto-play flag.
        if (playActSource == 0) {
            PlayerFlags.setAutoPlayEnabled(false);
        }

        // Sends command code 4 with a float value of 6dp, the same corner radius used for the
        // posters in initView.
        zalreZoApi.setFeedCallback(
                PlayerCommand.obtain(
                        4, (float) AppUIUtils.dip2px(6)));
    }

    /**
     * Applies one animation frame. Each view size is start + (end - start) * ratio. For example,
     * the right width going from 690 to 984 at ratio 0.5 gives 690 + 147 = 837.
     */
    private void updateView(float ratio, boolean isLast, int playActSource, boolean fromExpand) {
        this.ratio = ratio;
        this.isLast = isLast;
        this.playActSource = playActSource;
        this.fromExpand = fromExpand;

        // When split screen is supported, the helpers are rebuilt on every frame so the end sizes
        // follow the current content size. Otherwise they are built once and reused until
        // resetHelper clears them.
        if (leftPWidthHelper == null || SplitScreenHelper.isSplitSupported(getContext())) {
            leftPWidthHelper = new LinearValueHelper(leftPosterWidth, AppUIUtils.dip2px(28));
            leftPHeightHelper = new LinearValueHelper(posterHeight, AppUIUtils.dip2px(40));

            final int contentHeight = ScreenSizeUtil.getContentHeight(getContext());
            int contentWidth = contentHeight - AppUIUtils.dip2px(16) * 2;
            // In the big style the right poster takes the full content width, for example 984, and
            // its height follows the same ratio: (int)(984 * 0.5625) = 553.
            int newPlayerHeight = (int) (contentWidth * rightPosterRatio);
            rightPWidthHelper = new LinearValueHelper(rightPosterWidth, contentWidth);
            rightPHeightHelper = new LinearValueHelper(posterHeight, newPlayerHeight);
            // The left thumbnail moves down from the top to just below the enlarged player, with a
            // 10dp gap.
            leftPTopHelper = new LinearValueHelper(0, newPlayerHeight + AppUIUtils.dip2px(10));
        }

        UIHelper.setLayoutSize(leftPosterView,
                leftPWidthHelper.getValue(ratio), leftPHeightHelper.getValue(ratio));

        UIHelper.setMargins(leftPosterView,
                0, leftPTopHelper.getValue(ratio), 0, UIHelper.dpToPx(getContext(), 8f));

        UIHelper.setLayoutSize(rightPosterView,
                rightPWidthHelper.getValue(ratio), rightPHeightHelper.getValue(ratio));

        // The bottom operations fade out as the card grows and are fully transparent at ratio 1.
        bottomOperationsView.setAlpha(1 - ratio);

        // Runs only on the end-listener frame, or when updateSize replays a finished state.
        // Replaying through updateSize also posts startPlay again.
        if (isLast) {
            leftPosterView.setRoundRadius(AppUIUtils.dip2px(2));
            // The completion overlay is sized to the final player size, so it can cover the player
            // when it is shown later.
            UIHelper.setLayoutSize(playCompleteView,
                    rightPWidthHelper.getEndValue(), rightPHeightHelper.getEndValue());

            leftPosterPlayIcon.setVisibility(View.VISIBLE);
            watchFullFirstLine.setVisibility(View.VISIBLE);
            watchFullSecondLine.setVisibility(View.VISIBLE);
            leftPosterView.setMarkLabelVisible(false);
            UIHelper.setMargins(watchFullFirstLine,
                    AppUIUtils.dip2px(40),
                    leftPTopHelper.getEndValue() + AppUIUtils.dip2px(2),
                    0, 0);

            UIHelper.setMargins(watchFullSecondLine,
                    AppUIUtils.dip2px(40), 0, 0, AppUIUtils.dip2px(9));

            AnimationUtils.fadeIn(watchFullFirstLine);
            AnimationUtils.fadeIn(watchFullSecondLine);

            // Play starts on a later message rather than inside the animator end callback, after
            // the final layout changes above have been requested.
            HandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    rightPosterPlayIcon.setVisibility(View.VISIBLE);
                    startPlay(playActSource, fromExpand);
                }
            });
        }
    }


    /**
     * Routes clicks by view id. Every click, whichever branch it takes, also sends the click
     * report and the collector event at the end.
     */
    @Override
    public void onClick(final View v) {
        int viewId = v.getId();
        if (viewId == R.id.right_poster) {
            if (isBigStyle) {
                // In the big style the player is restarted only when it is holding a different
                // item; this prevents a click from restarting this card's own playback.
                if (zalreZoApi != null && !zalreZoApi.isSameSource(playableItem)) {
                    startPlay(0, false);
                }

            } else {
                startBigAnimation(0, false);
            }

            // The element id is set after the play or animation call, before the shared report
            // below runs.
            ReportCenter.getReportProvider().setElementId(v, "cover_video");
        } else if (viewId == R.id.left_poster
                || viewId == R.id.watch_full_first
                || viewId == R.id.watch_full_second_line) {
            // The left poster and both watch-full lines all open the long video, but only the
            // poster gets its own element id.
            if (viewId == R.id.left_poster) {
                ReportCenter.getReportProvider().setElementId(v, "longcover");
            }
            openFullVersion();
        } else if (viewId == R.id.title) {
            // The title follows the right poster's action. It reads onaData, so it depends on
            // setData having run.
            if (onaData.rightPoster.poster != null && onaData.rightPoster.poster.action != null) {
                ActionUtils.dispatchAction(getContext(), onaData.rightPoster.poster.action);
            }
        }

        // 点击事件上报
        reportShortWithLong();

        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Copies the report params of the left poster's impression into an Object-valued map and sends
     * a "clck" event against the container. A null or empty parse result sends the event with an
     * empty map.
     */
    private void reportShortWithLong() {
        ReportCenter.getReportProvider().setElementId(container, "videocart_sstripl");

        Map<String, String> reportMap = ImpressionHelper.parseReportParams(onaData.leftPoster.poster.impression.reportParams);
        Map<String, Object> map = new HashMap<>();

        if (reportMap != null && !reportMap.isEmpty()) {
            Set<Entry<String, String>> entries = reportMap.entrySet();
            for (Entry<String, String> entry : entries) {
                map.put(entry.getKey(), entry.getValue());
            }
        }

        ReportCenter.getReportProvider().reportEvent("clck", container, map);
    }

    /**
     * Dispatches the left poster's action when one exists; otherwise the click does nothing.
     */
    private void openFullVersion() {
        if (onaData.leftPoster.poster != null && onaData.leftPoster.poster.action != null) {
            ActionUtils.dispatchAction(getContext(), onaData.leftPoster.poster.action);
        }
    }

    /**
     * Handles a writer-icon click only when the player is on this card's item and the follow item
     * has a non-empty action url. Returning false leaves the click to the caller.
     */
    private boolean handleWriterIconClick() {
        if (zalreZoApi == null || !zalreZoApi.isSameSource(playableItem)) {
            return false;
        }

        if (onaData == null) {
            return false;
        }

        FollowActorItem followItem = onaData.followItem;
        if (followItem == null || followItem.actorItem == null || followItem.actorItem.action == null
                || TextUtils.isEmpty(followItem.actorItem.action.url)) {
            return false;
        }

        Action action = followItem.actorItem.action;
        String vid = getVid();
        // The built url, with the current vid appended, is written back onto the action object
        // held in onaData, not onto a copy.
        action.url = ActionUtils.createUrlBuilder(followItem.actorItem.action.url).addParam("vid", vid).build();
        ActionUtils.dispatchAction(getContext(), action);

        return true;
    }

    /**
     * Returns an empty string rather than null when no data or info is set, so callers can pass it
     * straight into url and map parameters.
     */
    private String getVid() {
        if (onaData != null && onaData.info != null) {
            return onaData.info.vid;
        }
        return "";
    }

    /**
     * Hides the right play icon while the completion view is shown; hidePlayCompleteView reverses
     * both changes.
     */
    public void showPlayCompleteView() {
        rightPosterPlayIcon.setVisibility(View.GONE);
        playCompleteView.setVisibility(View.VISIBLE);
    }

    private void hidePlayCompleteView() {
        playCompleteView.setVisibility(View.GONE);
        rightPosterPlayIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the follow item to the player with command code 8, but only when both the player
     * and a follow item are present.
     */
    public void showFollowActor() {
        if (zalreZoApi != null && mFollowActorItem != null) {
            zalreZoApi.setFeedCallback(
                    PlayerCommand.obtain(8, mFollowActorItem));
        }
    }

    /**
     * Re-applies the layout after a size change. The big style replays the stored animation state;
     * the normal style recomputes the poster sizes from scratch.
     */
    public void updateSize() {
        if (isBigStyle) {
            // Uses the stored ratio and isLast, so a card that finished its animation keeps its
            // final layout.
            updateView(ratio, isLast, playActSource, fromExpand);
        } else {
            showNormalStyle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Clears the completion overlay when the view leaves the window, so it is not still showing if
     * the view is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hidePlayCompleteView();
    }

    /**
     * Only reacts when the player's host fragment class is named TvFeedFragment. It clears
     * isBigStyle first so that updateSize takes the normal-style branch.
     */
    @Subscribe
    public void onResetUIEvent(final PlaceholderHolder placeholderHolder) {
        if (null != zalreZoApi
                && null != zalreZoApi.getPlayerContext()
                && null != zalreZoApi.getPlayerContext().getHost()
                && null != zalreZoApi.getPlayerContext().getHost().getFragment()
                && zalreZoApi.getPlayerContext().getHost().getFragment().getClass().getSimpleName()
                .equals("TvFeedFragment")) {
            isBigStyle = false;
            updateSize();
        }
    }

    /**
     * Binds a new item. The argument must be an ONATVShortWithLongListItem, because the cast fails
     * on any other type. Several fields of leftPoster and rightPoster are read without null
     * checks, so the item has to carry both posters with their text lines.
     */
    @Override
    public void setData(Object object) {
        onaData = (ONATVShortWithLongListItem) object;
        mFollowActorItem = onaData.followItem;

        leftPosterView.setDecorPoster(onaData.leftPoster);
        rightPosterView.setDecorPoster(onaData.rightPoster);

        //标题
        ONAViewHelper.bindTextInfo(titleView, onaData.rightPoster.poster.firstLine);
        // The watch-full lines show the left (long-video) poster's text, while the title above
        // uses the right poster's text.
        firstLineTitle.setText(onaData.leftPoster.poster.firstLine.text);

        watchFullSecondLine.setText(onaData.leftPoster.poster.secondLine.text);

        // Theme colors come from playableItem, so they only apply if setPlayableItem ran before
        // setData.
        if (playableItem instanceof SimpleViewItem) {
            bottomOperationsView.setThemeAndBg(((SimpleViewItem) playableItem).getTintColor(), ((SimpleViewItem) playableItem).getBgImage(), ((SimpleViewItem) playableItem).getBgColor());
        }

        //评论
        bottomOperationsView.setCommentInfo(onaData.commentInfo);
        //关注
        bottomOperationsView.setFollowActionData(onaData.followItem);
        //视频流视图信息，按钮的vid参数需要
        bottomOperationsView.setVideoStreamInfo(onaData.info);
        //点赞
        bottomOperationsView.setLikeActionData(onaData.likeItem);
        //全集
        bottomOperationsView.setFullVersionData(getFullVersionData(onaData.leftPoster.poster, onaData.rightPoster.poster), 0);
        //详情
        if (onaData.rightPoster != null && onaData.rightPoster.poster != null) {
            bottomOperationsView.setDetailAction(onaData.rightPoster.poster.action);
        }
        //播放结束页面
        playCompleteView.setShareItem(onaData.shareItem);

        // A replay hides the overlay and plays again with source 0 and no expansion.
        playCompleteView.setOnListener(new PlayCompleteView.OnListener() {
            @Override
            public void onReplayClick() {
                hidePlayCompleteView();
                startPlay(0, false);
            }
        });

        bottomOperationsView.setTopicFeedItem(onaData.topicEntryItemList);

        // Returning true tells the bottom view that the url was handled here.
        bottomOperationsView.setItemClickListener(new BottomOperationsView.ItemClickListener() {
            @Override
            public boolean onClick(String url, boolean immediateReset) {
                // 竖版详情
                if (!TextUtils.isEmpty(url)
                        && url.startsWith("zalnetia://pelvania.com/PortraitDetailActivity")) {
                    // For the portrait-detail scheme, the current session is synced if it is
                    // already playing or paused on this item; otherwise playback starts fresh.
                    if (zalreZoApi != null
                            && zalreZoApi.getPlaySession() != null
                            && zalreZoApi.isSameSource(playableItem)
                            && (zalreZoApi.getPlaySession().isPausing()
                            || zalreZoApi.getPlaySession().isPlaying())) {
                        // 播放器播放暂停切换
                        zalreZoApi.getPlaySession().syncPlayerState();
                    } else {
                        startPlay(0, false);
                    }

                    // When an immediate reset is requested, initPlayer runs 500ms later on a
                    // posted runnable, after the play or sync step above.
                    if (immediateReset) {
                        if (zalreZoApi != null && zalreZoApi.getPlaySession() != null) {
                            // The runnable reads zalreZoApi again when it runs, so the player and
                            // session are looked up at that time, not when it was posted.
                            HandlerUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    zalreZoApi.getPlaySession().initPlayer();
                                }
                            }, 500);
                        }
                    }
                    return true;
                } else {
                    // 非竖版详情
                    if (zalreZoApi != null && zalreZoApi.getFragment() != null) {
                        // Marks the expansion as pending. It is finished by
                        // handleExpandDetailFragment, either right away or from onPlayStart.
                        needExpandDetail = true;
                        if (isBigStyle) {
                            // If the player is on another item, it is restarted with fromExpand
                            // true. Otherwise expansion happens at once because the card is
                            // already big and playing this item.
                            if (zalreZoApi != null && !zalreZoApi.isSameSource(playableItem)) {

                                startPlay(0, true);
                            } else {
                                handleExpandDetailFragment(null);
                                needWaitAnimEnd = false;
                            }
                        } else {

                            // In the normal style, expansion waits: the animation ends by starting
                            // playback, and onPlayStart then sees needWaitAnimEnd and expands.
                            needWaitAnimEnd = true;
                            startBigAnimation(0, true);
                        }

                        return true;
                    }

                    return false;
                }
            }
        });

        //添加长短视频曝光上报信息
        if (onaData.leftPoster != null && onaData.leftPoster.poster != null && onaData.leftPoster.poster.impression != null) {
            // The posters and the bottom bar all receive the left poster's impression key and
            // params. The poster ids are then replaced with fixed names further down, while the
            // params stay.
            ReportCenter.getReportProvider().setElementId(leftPosterView, onaData.leftPoster.poster.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(leftPosterView, ImpressionHelper.parseReportParams(onaData.leftPoster.poster.impression.reportParams));

            ReportCenter.getReportProvider().setElementId(rightPosterView, onaData.leftPoster.poster.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(rightPosterView, ImpressionHelper.parseReportParams(onaData.leftPoster.poster.impression.reportParams));

            ReportCenter.getReportProvider().setElementId(bottomOperationsView, onaData.leftPoster.poster.impression.reportKey);
            ReportCenter.getReportProvider().setElementParams(bottomOperationsView, ImpressionHelper.parseReportParams(onaData.leftPoster.poster.impression.reportParams));

            //写手
            View writerIcon = bottomOperationsView.findViewById(R.id.writer_icon);
            if (writerIcon != null) {
                ReportCenter.getReportProvider().setElementId(writerIcon, "account_bar");
                ReportCenter.getReportProvider().setElementParams(writerIcon, ImpressionHelper.parseReportParams(onaData.leftPoster.poster.impression.reportParams));
            }
            //更多
            View moreView = bottomOperationsView.findViewById(R.id.bottom_more_iv);
            if (moreView != null) {
                ReportCenter.getReportProvider().setElementId(moreView, "more");
                ReportCenter.getReportProvider().setElementParams(moreView, ImpressionHelper.parseReportParams(onaData.leftPoster.poster.impression.reportParams));
            }
            //评论
            View commentView = bottomOperationsView.findViewById(R.id.comment);
            if (commentView != null) {
                ReportCenter.getReportProvider().setElementId(commentView, "comment");
                ReportCenter.getReportProvider().setElementParams(commentView, ImpressionHelper.parseReportParams(onaData.leftPoster.poster.impression.reportParams));
            }

            // These fixed ids replace the reportKey set above, so the posters report as
            // "longcover" and "cover_video".
            ReportCenter.getReportProvider().setElementId(leftPosterView, "longcover");
            ReportCenter.getReportProvider().setElementId(rightPosterView, "cover_video");
        }

        // Keeps the left poster's mark label in step with the current style, because a recycled
        // view may already be in the big style.
        if (isBigStyle) {
            leftPosterView.setMarkLabelVisible(false);
        } else {
            leftPosterView.setMarkLabelVisible(true);
        }
    }

    /**
     * Merges the two posters for the full-version button: the action comes from the long-video
     * poster, and the image, text lines and impression come from the short-video poster. A null
     * argument leaves its fields unset in the new PosterInfo.
     */
    private PosterInfo getFullVersionData(PosterInfo fullPoster, PosterInfo videoPoster) {
        PosterInfo posterInfo = new PosterInfo();
        if (fullPoster != null) {
            posterInfo.action = fullPoster.action;
        }

        if (videoPoster != null) {
            posterInfo.imageUrl = videoPoster.imageUrl;//短视频图
            posterInfo.firstLine = videoPoster.firstLine;
            posterInfo.secondLine = videoPoster.secondLine;
            posterInfo.thirdLine = videoPoster.thirdLine;
            posterInfo.fourthLine = videoPoster.fourthLine;
            posterInfo.impression = videoPoster.impression;
        }

        return posterInfo;
    }

    /**
     * The player follows the right poster, which is why that poster is the one resized to the
     * player area.
     */
    @Override
    public View getPlayFollowView() {
        return rightPosterView;
    }

    /**
     * Delegates a player click to the bottom view's detail action, the same action setData bound
     * from the right poster.
     */
    public void handleClickPlayer() {
        bottomOperationsView.openDetailAction();
    }

    /**
     * 当收起动画结束时调用该方法，通知 Player 圆角回到 6dp
     */
    public void handleCollapseEnd() {
        if (zalreZoApi != null) {
            zalreZoApi.setFeedCallback(
                    PlayerCommand.obtain(16, new PlayerRoundInfo(AppUIUtils.dip2px(6), false)));
        }
    }

    public void showPortraitDetailFragment() {
        zalreZoApi.clearPlayerView();
    }


    public void hidePortraitDetailFragment() {
        zalreZoApi.hideCover();
    }

    /**
     * The player and the playable item are injected separately; methods compare them with
     * isSameSource to tell whether the player is on this card.
     */
    @Override
    public void setPlayerApi(ZalreZoApi api) {
        zalreZoApi = api;
    }

    @Override
    public void setPlayableItem(PlayableCard item) {
        playableItem = item;
    }

    /**
     * Listener handed to the bottom view in initView. Its callbacks read onaData, so they expect
     * setData to have run.
     */
    public BottomOperationsView.BottomOperationsListener operationsClickListener = new BottomOperationsView.BottomOperationsListener() {
        @Override
        public boolean onWriterIconClick() {
            return handleWriterIconClick();
        }

        @Override
        public void onFullVersionClick(String fullVersionUrl) {
            openFullVersion();
        }

        @Override
        public void onLikeClick() {
        }

        // Collects the favorite, report and share items along with the vid for the share dialog.
        // The share item is tagged with the scene, item type and vid, and this tag is replaced on
        // each click.
        @Override
        public void onMoreClick() {
            FavoriteItem favoriteItem = onaData.favoriteItem;

            ShareItem shareItem = onaData.shareItem;
            ReportItem reportItem = onaData.reportItem;
            String vid = getVid();

            // Because getVid never returns null, item_id is always present, although it may be
            // empty.
            Map<String, String> map = new HashMap<>();
            map.put("scene", "1");
            map.put("item_type", "1");
            map.put("item_id", vid);

            if (shareItem != null) {
                shareItem.setTag(map);
            }

            MoreItemBean moreItemBean = new MoreItemBean();
            moreItemBean.setFavoriteItem(favoriteItem);
            moreItemBean.setReportItem(reportItem);
            moreItemBean.setVid(vid);
            moreItemBean.setShareItem(shareItem);
            MoreUtils.showShareDialog(getContext(), moreItemBean);
        }

        // Does nothing unless the comment action has a non-empty url.
        @Override
        public void onCommentClick() {
            if (onaData == null || onaData.commentInfo == null || onaData.commentInfo.action == null || TextUtils.isEmpty(onaData.commentInfo.action.url)) {
                return;
            }

            // For the portrait-detail scheme this mirrors the item-click path, except that
            // initPlayer is called at once instead of after a delay.
            if (!TextUtils.isEmpty(onaData.commentInfo.action.url)
                    && onaData.commentInfo.action.url.startsWith("zalnetia://pelvania.com/PortraitDetailActivity")) {
                if (zalreZoApi != null
                        && zalreZoApi.getPlaySession() != null
                        && zalreZoApi.isSameSource(playableItem)
                        && (zalreZoApi.getPlaySession().isPausing()
                        || zalreZoApi.getPlaySession().isPlaying())) {
                    // 播放器播放暂停切换
                    zalreZoApi.getPlaySession().syncPlayerState();
                } else {
                    startPlay(0, false);
                }

                if (zalreZoApi != null && zalreZoApi.getPlaySession() != null) {
                    zalreZoApi.getPlaySession().initPlayer();
                }
            } else {
                // The url with new_page=true is stored back onto the comment action in onaData, so
                // a later click starts from the already modified url.
                onaData.commentInfo.action.url = ActionUtils.createUrlBuilder(onaData.commentInfo.action.url)
                        .addParam("new_page", "true").build();

                ActionUtils.dispatchAction(getContext(), onaData.commentInfo.action);
            }
        }
    };

    /**
     * Loads the detail page into the player's fragment. The right poster's action url is used
     * unless needUpdateUrl is set, in which case the given url is used, or a url built from the
     * left poster when none is given.
     */
    final void handleExpandDetailFragment(String newUrl) {
        // Acts only after a request has set needExpandDetail, so calls from onPlayStart or the
        // item-click path are ignored otherwise.
        if (!needExpandDetail) return;

        if (onaData != null) {
            if (onaData.rightPoster != null && onaData.rightPoster.poster != null && onaData.rightPoster.poster.action != null) {
                String action = onaData.rightPoster.poster.action.url;
                if (needUpdateUrl) {
                    if (TextUtils.isEmpty(newUrl)) {
                        if (onaData.leftPoster != null && onaData.leftPoster.poster != null && onaData.leftPoster.poster.action != null) {
                            // The fallback url is the left poster url followed by a newUrl
                            // parameter that carries the same url.
                            newUrl = onaData.leftPoster.poster.action.url + "&newUrl=" + onaData.leftPoster.poster.action.url;
                        }
                    }

                    action = newUrl;
                }

                if (onaData != null && onaData.rightPoster != null && onaData.rightPoster.poster != null && onaData.rightPoster.poster.action != null) {
                    // The url goes through the scheme router twice: once to build an intent, and
                    // once to parse that intent into the bean stored alongside the intent's
                    // extras.
                    Intent intent = SchemeRouter.createJumpIntent(getContext(), action);
                    VideoDetailBundleBean videoDetailBundleBean = SchemeRouter.parseIntent(intent, VideoDetailBundleBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("VideoDetailBundleBean", videoDetailBundleBean);

                    bundle.putBundle("VideoDetailBundle", intent.getExtras());

                    // The flags are cleared only when a fragment exists to receive the arguments.
                    // Without one, the request stays pending and a later call can retry it.
                    if (null != zalreZoApi.getFragment()) {
                        zalreZoApi.getFragment().setArguments(bundle);
                        zalreZoApi.resetPlayer();

                        needExpandDetail = false;
                        needUpdateUrl = false;
                    }
                }
            }
        }
    }

    /**
     * Called when playback starts. A normal-style card starts the big animation; a big-style card
     * finishes any expansion that was waiting for the animation.
     */
    public void onPlayStart() {
        if (!isBigStyle) {
            startBigAnimation(0, false);
        } else {
            // The flag is set only by the non-portrait item-click path, so ordinary plays do not
            // trigger expansion.
            if (needWaitAnimEnd) {
                handleExpandDetailFragment(null);
                needWaitAnimEnd = false;
            }
        }
    }

    /**
     * Maps an animation ratio to an integer size or offset between two fixed values. The values
     * are ints, so the result is truncated toward start on every frame.
     */
    public class LinearValueHelper {

        public int startValue;
        public int endValue;

        public LinearValueHelper(int startValue, int endValue) {
            this.startValue = startValue;
            this.endValue = endValue;
        }

        /**
         * Ratio 0 gives startValue and ratio 1 gives endValue exactly. For example, from 0 to 563
         * at ratio 0.25 the result is (int)140.75 = 140.
         */
        public int getValue(float ratio) {
            return startValue + (int) ((endValue - startValue) * ratio);
        }

        public int getEndValue() {
            return endValue;
        }
    }
}
