/*
 * Renders and drives the top bar of a portrait live page: a title with a live-status prefix, a
 * foldable brief, the anchor avatar, name, follow button and watch count, a more-live loop banner,
 * and an audio-only switch. Host code pushes data in through setData, setMoreLiveStatus,
 * updateMoreLiveCarousel and updateWatchNumView; setData copies the response into string fields in
 * updateData and then renders them in updateView. The shared isBriefFolded flag gates most click
 * listeners: while the brief is expanded, a tap only folds it. Follow state is read from a shared
 * cache that can override the response. buildLivePlayerBridge registers this view on two event
 * buses, and release undoes those registrations.
 */
package com.tencent.videolite.android.business.portraitlive.view.topview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.ui.view.LinkTextView;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveLoopBannerManager;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveBannerView;
import com.tencent.videolite.android.business.portraitlive.view.adapter.LoopBannerAdapter;
import com.tencent.videolite.android.business.portraitlive.view.topview.units.PortraitDlnaEntryUnit;
import com.tencent.videolite.android.business.videolive.view.ScreenMode;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.lifecycle.CommonLifeCycle;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.player.DlnaPlayMgr;
import com.tencent.videolite.android.component.player.MediaPlayerImpl;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetLivePosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.player_events.GetSeekBackPosSecEnv;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetSeekBackPosSecRequestEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.MuteSwitchEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.ShowBubbleEvent;
import com.tencent.videolite.android.component.player.common.utils.AudioConfigHelper;
import com.tencent.videolite.android.component.player.longvideo_player.event.UpdateQuickVideoInfoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitliveplayer.event.ChangeAudioStateEvent;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.datamodel.cctvjce.DecorPoster;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.MoreLiveCarouselInfo;
import com.tencent.videolite.android.datamodel.model.DefinitionBean;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.route2.ActionUtils;
import app.feed.model2.ItemSpec;
import app.ui.mark.MarkLabel;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.video.model.track.TitleHolder;
import app.video.model.track.UrlHolder;
import app.live.comment.ui2.LiveReportHelper;
import app.live.room.routing.TabSchemeUtils;
import app.live.comment.portrait.PortraitLiveLayoutUtils;
import app.live.comment.portrait.ReportParamsFactory;
import app.portrait.live.observer.ClickListenerHolder;
import app.portrait.live.observer.PortraitLiveHost;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import player.event.BooleanValue;
import player.event.BubbleEvent;
import app.player.overlay.OverlayVisibilityListener;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;
import login.callback.LoginResultCallback;
import app.config.flags.AppContextHolder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import n.z.h0.a.v2.report.ReportCenter;
import app.net.util.NetworkUtil;
import app.gesture.ImageViewUtils;
import app.gesture.TextViewHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every constructor inflates the same layout and wires listeners once through init. Callers must
 * call release when finished, because buildLivePlayerBridge registers the instance on the global
 * and default event buses.
 */
public class PortraitLiveTopView extends ConstraintLayout {

    public static final String TAG = "PortraitLiveTop";

    /**
     * Minimum gap in dp kept between the follow button and the banner guideline when the anchor
     * name's maximum width is computed.
     */
    public static final int MIN_DIS_BTW_FOLLOW_AND_MORE_LIVE_DP = 26;

    /**
     * Upper bound in dp for the anchor name width. It is used alone when there is no banner, and
     * as a cap on the computed width when there is one.
     */
    public static final int MAX_ANCHOR_NAME_WIDTH_DP = 174;

    /**
     * Guideline end offset in dp used while the banner has at least one item. The zero minimum
     * below is used when the banner is empty, which collapses the banner area.
     */
    public static final int LOOP_BANNER_MAX_WIDTH_DP = 118;

    public static final int LOOP_BANNER_MIN_WIDTH_DP = 0;

    public static final int AVATAR_RADIUS_DP = 16;

    @LayoutRes
    public static final int LAYOUT_RES = R.layout.portrait_live_top_bar;

    /**
     * Height of this view while the brief is folded: the status bar plus 88dp, computed once when
     * the class loads, using the application context. Example at density 3 with a 72px status bar:
     * 72 + 264 = 336px.
     */
    public static final int FOLDED_BRIEF_STATUS_VIEW_HEIGHT = UIHelper.getStatusBarHeight(AppContextHolder.getContext()) + AppUIUtils.dip2px(88);

    /**
     * Values sent as the state of the more_content click report. The title toggle sends 2 after
     * folding and 1 after expanding.
     */
    public static final int STATE_REPORT_CLICK_UNFOLD = 1;

    public static final int STATE_REPORT_CLICK_FOLD = 2;

    public Context mContext;

    // Brief View
    public boolean isBriefFolded;

    /**
     * Tapping this area only folds an expanded brief. It never opens anything.
     */
    public View vScrollHotSpace;

    // - Top Bar View
    public View vNotClearScreen; // 空白处 View，点击它时收起详情；

    public View bgBack;

    public ImageView ivBack;

    public Layer layerTitle;

    public TextView tvTitle;

    public ImageView ivPullDown;

    public View bgMore;

    public ImageView ivMore;

    public View bgAnchor;

    public LiteImageView livAvatar;

    public ViewGroup posterContainer;

    public MarkLabelView mlvPoster;

    public TextView tvAnchorName;

    public TextView tvWatchNum;

    public TextView tvFollow;

    public PortraitDlnaEntryUnit dlnaEntryUnit;

    public Group groupBrief;

    public TextView tvBriefTitle;

    public LinkTextView ltvBriefContent;

    // More Live Loop Banner View;
    public ViewPager2 loopBannerView;

    public LoopBannerAdapter loopBannerAdapter;

    public Guideline glLoopBannerLeft;

    public PortraitLiveLoopBannerManager liveLoopBannerManager;

    public PortraitLiveHost livePlayerBridge;

    public ClickListenerHolder moreLiveBannerItemInfo;

    /**
     * Ordered source list handed to the banner adapter. It is cleared and rebuilt on every
     * carousel update: the more-live entry holder goes first when hasMoreLive is set, followed by
     * the carousel infos.
     */
    public LinkedList<Object> bannersData = new LinkedList<>();

    /**
     * Decides whether the more-live entry leads the banner and counts toward
     * hasMoreLiveLoopBanner.
     */
    public boolean hasMoreLive;

    /**
     * Becomes true on the first setMoreLiveStatus call. Until then, updateMoreLiveCarousel only
     * stores its list and does not refresh the banner.
     */
    public boolean hasMoreLiveData;

    /**
     * Set when a ShowBubbleEvent reports a shown bubble; this class never resets it.
     */
    public boolean hasShowBubbleTips;

    /**
     * The last carousel list passed in, kept so that setMoreLiveStatus can rebuild the banner when
     * it arrives after the carousel data.
     */
    public ArrayList<MoreLiveCarouselInfo> carouselInfos;
    //上次非纯音频画质
    public DefinitionBean lastDefinitionBean;
    //待切换画质
    public DefinitionBean toSwitchDefinitionBean;
    //切换纯音频小标 资源id
    public Uri uri = new Uri.Builder()
            .scheme("res")
            .path(String.valueOf(R.drawable.player_icon_module_audio_normal)).build();
    public Uri defaultSelectUri = new Uri.Builder()
            .scheme("res")
            .path(String.valueOf(R.drawable.player_icon_module_audio_select)).build();

    // flag
    public boolean hasWatchNumView;
    /**
     * One-shot flag set by a follow click or a login attempt. The next followed-state update plays
     * the shrink animation and clears it.
     */
    public boolean needOutAnim;
    /**
     * Cleared right after a follow click so that the next setFollowState sends no follow
     * impression. followedReport sets it back to true.
     */
    public boolean isFollowImpEvent;
    /**
     * Raw liveStatus code from the last response. canShowAudioEntry refuses the audio entry when
     * it is 3.
     */
    public int curLiveStatus;

    // data
    public String pid;
    public LiveDetailResponse liveDetailResponse;
    public ClearScreenModel clearScreenModel;
    public ReportParamsFactory reportParamsFactory;
    public String liveStatus;
    public String anchorName;
    public String avatarUri;
    public String liveRealTitle;
    public String briefContent;

    /**
     * Gradient from fully transparent to black at alpha 0x4D (about 30%). It is used as the folded
     * background for portrait streams outside clear-screen mode.
     */
    public Drawable maskBg = new DrawableCreator.Builder()
            .setGradientColor(
                    Color.parseColor("#00000000"),
                    Color.parseColor("#4D000000")
            ).setGradientAngle(90)
            .build();

    /**
     * Touch coordinates shared by topViewTouchListener. x1 is taken at ACTION_DOWN and x2 at
     * ACTION_UP, and their difference drives the left-swipe test.
     */
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    public PortraitLiveTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PortraitLiveTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitLiveTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The flags are set before bindView and viewSettings run. bindView must come before
     * viewSettings, because viewSettings dereferences every child that bindView looks up.
     */
    private void init(Context context) {
        mContext = context;
        isBriefFolded = true;
        isFollowImpEvent = true;
        hasWatchNumView = false;
        bindView();
        viewSettings();
    }

    private void bindView() {
        // attachToRoot is true, so the inflated children become direct children of this
        // ConstraintLayout, and the findViewById calls below resolve against this view.
        LayoutInflater.from(mContext).inflate(LAYOUT_RES, this, true);

        vNotClearScreen = findViewById(R.id.v_not_clear_screen);
        bgBack = findViewById(R.id.bg_back);
        ivBack = findViewById(R.id.iv_back);
        layerTitle = findViewById(R.id.layer_title);
        tvTitle = findViewById(R.id.tv_live_title);
        ivPullDown = findViewById(R.id.iv_pull_down);
        bgMore = findViewById(R.id.bg_more);
        ivMore = findViewById(R.id.iv_more_entry);
        bgAnchor = findViewById(R.id.bg_anchor);
        livAvatar = findViewById(R.id.liv_avatar);
        posterContainer = findViewById(R.id.fl_poster);
        mlvPoster = findViewById(R.id.mlv_poster_marklabel);
        tvAnchorName = findViewById(R.id.tv_anchor_name);
        tvWatchNum = findViewById(R.id.tv_watch_num);
        tvFollow = findViewById(R.id.tv_follow);

        groupBrief = findViewById(R.id.group_brief);
        tvBriefTitle = findViewById(R.id.tv_brief_title);
        ltvBriefContent = findViewById(R.id.ltv_brief_content);

        vScrollHotSpace = findViewById(R.id.v_scroll_hot_space);

        loopBannerView = findViewById(R.id.vp2_banner_view);
        glLoopBannerLeft = findViewById(R.id.gl_more_live_banner_left);
    }

    private void viewSettings() {
        // The same touch listener is also installed on this view itself, so both share the swipe
        // coordinates and the fold-on-release behaviour.
        vNotClearScreen.setOnTouchListener(topViewTouchListener);
        vNotClearScreen.setOnClickListener(notClearScreenClickListener);
        bgBack.setOnClickListener(backClickListener);
        ivBack.setOnClickListener(backClickListener);
        layerTitle.setOnClickListener(titleAndPullDownClickListener);
        tvTitle.setOnClickListener(titleAndPullDownClickListener);
        bgMore.setOnClickListener(moreClickListener);
        // The anchor background and the watch count share one listener. Like the avatar and name
        // listeners, it folds the brief or opens the anchor's page.
        bgAnchor.setOnClickListener(watchNumClickListener);
        livAvatar.setOnClickListener(avatarClickListener);
        tvAnchorName.setOnClickListener(anchorNameClickListener);
        tvWatchNum.setOnClickListener(watchNumClickListener);
        tvFollow.setOnClickListener(followClickListener);
        vScrollHotSpace.setOnClickListener(scrollHotSpaceClickListener);
        // After each layout pass the listener checks whether the title is hidden and folds the
        // brief if it is. The listener holds this view only weakly.
        tvTitle.getViewTreeObserver()
                .addOnGlobalLayoutListener(new FoldBriefLayoutListener(this));
        setOnTouchListener(topViewTouchListener);
        // Wraps the more-live click listener as a banner item. updateMoreLiveCarousel puts it at
        // the head of bannersData when hasMoreLive is true.
        moreLiveBannerItemInfo = new ClickListenerHolder(moreLiveClickListener);
    }

    /**
     * 投屏入口回调：收起详情或隐藏评论输入框；
     */
    public OverlayVisibilityListener topViewBridgeImpl = new OverlayVisibilityListener() {
        @Override
        public void onShow() {
            // The DLNA entry unit receives this bridge in buildLivePlayerBridge. On show it folds
            // the brief, and on hide it hides the comment input.
            foldBriefContentView();
        }

        @Override
        public void onHide() {
            hidePublishCommentView();
        }
    };

    /**
     * PlayerContext
     */
    @Nullable
    final PlayerContext getPlayerContext() {
        // Every player accessor below goes through livePlayerBridge. Each returns null, or does
        // nothing, once destroyLivePlayerBridge has cleared the bridge, so callers must tolerate
        // null.
        if (livePlayerBridge == null) {
            return null;
        }
        return livePlayerBridge.getPlayerContext();
    }

    /**
     * 发送事件
     */
    final void postEvent(Object event) {
        if (livePlayerBridge == null) {
            return;
        }
        livePlayerBridge.postEvent(event);
    }

    private EventBus getGlobalEventBus() {
        // Each getPlayerContext call rereads the bridge, so the null check and the dereference use
        // the same source.
        if (getPlayerContext() == null) {
            return null;
        }
        return getPlayerContext().getGlobalEventBus();
    }

    @Nullable
    final MediaPlayerImpl getMediaPlayerApi() {
        if (getPlayerContext() == null) {
            return null;
        }
        return getPlayerContext().getMediaPlayerApi();
    }

    /**
     * 获取视频信息
     */
    private VideoInfo getVideoInfo() {
        if (getPlayerContext() == null) {
            return null;
        }
        return getPlayerContext().getVideoInfo();
    }

    /**
     * A state of 0 shows the button as unfollowed. Any other value collapses it, but only 1 counts
     * as followed in the report. Example: a state of 2 collapses the button and reports isFollowed
     * as false.
     */
    private void setFollowState(int followState) {
        if (tvFollow == null) {
            return;
        }
        boolean isFollowed;
        switch (followState) {
            case 0: // 未关注态；
                // The unfollowed button is 40dp wide at full alpha, and it stays hidden while the
                // screen is cleared.
                UIHelper.setLayoutSize(tvFollow, AppUIUtils.dip2px(40), -100);
                tvFollow.setAlpha(1);
                tvFollow.setVisibility(isClearScreenState() ? View.GONE : View.VISIBLE);
                tvFollow.setTextColor(getResources().getColor(R.color.white));
                isFollowed = false;
                break;
            default: // 已关注态；
                isFollowed = followState == 1;
                // After a follow click or a login, the collapse animates once. Every other update,
                // such as an initial load or a cache refresh, collapses the button at once to 1dp
                // with alpha 0.
                if (needOutAnim) {
                    needOutAnim = false;
                    followViewOutAnim();
                } else {
                    UIHelper.setLayoutSize(tvFollow, AppUIUtils.dip2px(1), -100);
                    tvFollow.setAlpha(0);
                }
                break;
        }

        // followedReport takes (view, isClick, isFollowed). Here the followed flag fills isClick,
        // which adds state=1, and isFollowImpEvent decides whether an impression is sent. On the
        // instant-collapse path the alpha is already 0, so the report returns early.
        followedReport(tvFollow, isFollowed, isFollowImpEvent);
        // The flag must match the button's final width, 40dp when unfollowed and 1dp otherwise,
        // because the width calculation subtracts it.
        adaptiveAnchorNameWidth(tvFollow, followState == 0);
    }

    private void adaptiveAnchorNameWidth(boolean isNotFollowed) {
        if (tvAnchorName != null
                && glLoopBannerLeft != null
                && hasMoreLiveLoopBanner()) {
            // 自适应昵称的宽度，防止gl_loop_banner_left的位置被关注/已关注按钮挤走(因为关注/已关注按钮有动画)；
            final int[] vAnchorNameLoc = new int[2];
            // Both positions are window coordinates, so their difference ignores parent offsets.
            // They are only meaningful after layout, which is why the callers post this work.
            tvAnchorName.getLocationInWindow(vAnchorNameLoc);
            final int[] guidelineLoc = new int[2];
            glLoopBannerLeft.getLocationInWindow(guidelineLoc);

            // The button width subtracted here, 40dp unfollowed or 1dp followed, is its final
            // width, not the width in the middle of the animation.
            int followDis = isNotFollowed ? AppUIUtils.dip2px(40) : AppUIUtils.dip2px(1);
            // Available width = guideline x − name x − follow width − 4dp − 26dp. Example at
            // density 3, with the guideline at x=900 and the name at x=300, unfollowed: 600 − 120
            // − 12 − 78 = 390px. That is below the 522px cap, so 390 becomes the max width.
            int adaptiveAnchorNameWidth = (guidelineLoc[0] - vAnchorNameLoc[0]) - followDis
                    - AppUIUtils.dip2px(4) - AppUIUtils.dip2px(MIN_DIS_BTW_FOLLOW_AND_MORE_LIVE_DP);
            TextViewHelper.setMaxWidthSafe(tvAnchorName, Math.min(adaptiveAnchorNameWidth, AppUIUtils.dip2px(MAX_ANCHOR_NAME_WIDTH_DP)));
        } else {
            // With no banner there is no guideline to avoid, so only the 174dp cap applies.
            TextViewHelper.setMaxWidthSafe(tvAnchorName, AppUIUtils.dip2px(MAX_ANCHOR_NAME_WIDTH_DP));
        }
    }

    // 待 view 布局完成后再计算昵称宽度；
    private void adaptiveAnchorNameWidth(View view, boolean isNotFollowed) {
        if (view == null) {
            return;
        }
        // The runnable goes onto the view's message queue, so the measurement runs later on the UI
        // thread, once layout has caught up.
        view.post(new Runnable() {
            @Override
            public void run() {
                adaptiveAnchorNameWidth(isNotFollowed);
            }
        });
    }

    public void adaptiveAnchorNameWidth() {
        // Public entry that takes the follow state from the response rather than from the cache,
        // then posts the measurement on the name view.
        boolean isNotFollowed = FollowStateBean.isNotFollowState(liveDetailResponse);
        adaptiveAnchorNameWidth(tvAnchorName, isNotFollowed);
    }

    private boolean hasMoreLiveLoopBanner() {
        // True when the more-live entry is enabled or the banner list holds items, even before the
        // adapter exists.
        return hasMoreLive || bannersData.size() > 0;
    }

    /**
     * 承接关注点击事件；
     */
    private void dealFollowLogic() {
        // When the user is not logged in, the out-animation is armed and the login dialog opens.
        // On success the cache entry is set straight to followed (1); no follow request is issued
        // from this method.
        if (!LoginServer.getInstance().isLoggedIn()) {
            needOutAnim = true;
            LoginServer.getInstance().login(mContext, "", 0, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType type) {
                    super.onSuccess(type);
                    // 登录后展示为关注状态,不走获取接口
                    CacheHolder.getCache().updateState(new FollowStateBean(liveDetailResponse.actorItem.followInfo.dataKey, 1, false));
                }
            });
            return;
        }
        if (liveDetailResponse == null
                || liveDetailResponse.actorItem == null
                || liveDetailResponse.actorItem.followInfo == null
                || TextUtils.isEmpty(liveDetailResponse.actorItem.followInfo.dataKey)) {
            return;
        }
        // A cached state overrides the response's state; -1 means there is no cached entry, so the
        // response value is kept.
        int state = CacheHolder.getCache().getFollowState(liveDetailResponse.actorItem.followInfo.dataKey);
        if (state != -1) {
            liveDetailResponse.actorItem.followInfo.state = state;
        }
        // When already followed, the click navigates to the anchor's page instead of unfollowing.
        if (liveDetailResponse.actorItem.followInfo.state == 1) {
            if (liveDetailResponse == null
                    || liveDetailResponse.actorItem == null
                    || liveDetailResponse.actorItem.actorItem == null
                    || liveDetailResponse.actorItem.actorItem.action == null
                    || TextUtils.isEmpty(liveDetailResponse.actorItem.actorItem.action.url)) {
                return;
            }
            // 已关注，跳转到个人中心页面；
            ActionUtils.dispatchAction(getContext(), liveDetailResponse.actorItem.actorItem.action);
        } else {
            // 未关注，直接请求关注接口；
            final int followState = liveDetailResponse.actorItem.followInfo.state == 0 ? 1 : liveDetailResponse.actorItem.followInfo.state;
            CacheHolder.getCache().updateState(new FollowStateBean(liveDetailResponse.actorItem.followInfo.dataKey, followState, false));
            needOutAnim = true;
            isFollowImpEvent = false;
        }
    }

    /**
     * Tags the share item with scene 2, item type 2 and the current pid for share reporting. The
     * response itself must be non-null; MoreClickListener checks that before calling.
     */
    final void setShareReportMap() {
        if (liveDetailResponse.shareItem != null) {
            Map<String, String> shareTag = new HashMap<>();
            shareTag.put("scene", "2");
            shareTag.put("item_type", "2");
            shareTag.put("item_id", pid);
            liveDetailResponse.shareItem.setTag(shareTag);
        }
    }

    private void followViewOutAnim() {
        if (tvFollow == null) {
            return;
        }
        // Width shrinks linearly from 40dp toward 0 as the animated fraction rises. Above 0.95 it
        // snaps to 1dp, so it never reaches zero. Example: fraction 0.5 gives dip2px(20); fraction
        // 0.97 would give 1.2dp, so 1dp is used instead.
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = animation.getAnimatedFraction();
                if (value > 0.95) {
                    UIHelper.setLayoutSize(tvFollow, AppUIUtils.dip2px(1), -100);
                } else {
                    UIHelper.setLayoutSize(tvFollow, AppUIUtils.dip2px(40 * (1 - value)), -100);
                }
            }
        };
        AnimatorListenerAdapter listenerAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Alpha drops to 0 as soon as the animation starts, so the label is invisible
                // while its width shrinks.
                tvFollow.setAlpha(0);
            }
        };
        // Posting starts the 400ms scale-out only after the pending layout, so it animates from
        // the button's laid-out size.
        tvFollow.post(new Runnable() {
            @Override
            public void run() {
                PlayerAnimUtils.scaleXOut(tvFollow, listenerAdapter, updateListener, 400, new float[]{1.0f, 1.0f});
            }
        });
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean isBriefFolded() {
        return isBriefFolded;
    }

    public PortraitLiveHost getLivePlayerBridge() {
        return livePlayerBridge;
    }

    public String getPid() {
        return pid;
    }

    public void setReportParamsFactory(ReportParamsFactory reportParamsFactory) {
        this.reportParamsFactory = reportParamsFactory;
    }

    public ReportParamsFactory getReportParamsFactory() {
        return reportParamsFactory;
    }

    /**
     * bind PlayerContext, UpdatePlayerBridge;
     */
    public void buildLivePlayerBridge(PortraitLiveHost playerBridge) {
        // Only a non-null bridge registers on the global bus and creates the DLNA unit;
        // requireNonNull throws if that bridge has no player context. The default bus registration
        // happens in both cases, and release undoes both.
        if (playerBridge != null) {
            livePlayerBridge = playerBridge;
            Objects.requireNonNull(getGlobalEventBus()).register(this);
            dlnaEntryUnit = new PortraitDlnaEntryUnit(livePlayerBridge.getPlayerContext(), this, topViewBridgeImpl);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * release PlayerContext, UpdatePlayerBridge;
     */
    public void destroyLivePlayerBridge() {
        // Only drops the reference. release unregisters from the buses before calling this, while
        // the bridge can still supply the global bus.
        livePlayerBridge = null;
    }

    public void setClearScreenModel(ClearScreenModel clearScreenModel) {
        this.clearScreenModel = clearScreenModel;
    }

    public ClearScreenModel getClearScreenModel() {
        return clearScreenModel;
    }

    public void setData(LiveDetailResponse response) {
        // A null response is stored, but updateData and updateView both return early on it, so the
        // view keeps its previous content.
        liveDetailResponse = response;
        updateData();
        updateView();
    }

    /**
     * Carousel data and the more-live status can arrive in either order. This call marks the
     * status as known and replays the stored carousel list, so the banner appears whichever comes
     * first.
     */
    public void setMoreLiveStatus(boolean isMoreLive) {
        hasMoreLiveData = true;
        hasMoreLive = isMoreLive;
        if (carouselInfos != null) {
            updateMoreLiveCarousel(carouselInfos);
        }
    }

    private void updateData() {
        if (liveDetailResponse == null) {
            return;
        }
        // Each field is overwritten only when the response has a value, so an absent title or
        // description keeps the earlier one.
        if (liveDetailResponse.title != null) {
            liveRealTitle = liveDetailResponse.title;
        }
        // Runs before updateView, so getLiveTitle sees the new status prefix.
        updateLiveStatus(liveDetailResponse);
        if (liveDetailResponse.actorItem.actorItem.nickName != null) {
            anchorName = liveDetailResponse.actorItem.actorItem.nickName.text;
        }
        if (liveDetailResponse.actorItem != null && liveDetailResponse.actorItem.actorItem != null) {
            avatarUri = liveDetailResponse.actorItem.actorItem.headUrl;
        }
        if (liveDetailResponse.description != null) {
            briefContent = liveDetailResponse.description;
        }
    }

    private void updateLiveStatus(LiveDetailResponse response) {
        if (response == null) {
            return;
        }
        // Codes: 1 gives 预约, 2 gives 直播, and 4 or 5 give 回看. A code of 3, or any other, gives an
        // empty status, which removes the title prefix.
        curLiveStatus = response.liveStatus;
        switch (response.liveStatus) {
            case 1:    // 预约
                this.liveStatus = "预约";
                break;
            case 2:    // 直播
                this.liveStatus = "直播";
                break;
            case 4:
            case 5:    // 回看
                this.liveStatus = "回看";
                break;
            default:
                this.liveStatus = "";
                break;
        }
    }

    private void updateView() {
        if (liveDetailResponse == null) {
            return;
        }
        // Height is reset to the folded value on each setData, whatever isBriefFolded holds at
        // that moment.
        updateViewHeight();
        setTitleView(getLiveTitle());
        updateAnchorNameView(anchorName);
        updateAvatar();
        updateFollowView();
        updateMoreView();
    }

    private void updateViewHeight() {
        UIHelper.setLayoutSize(PortraitLiveTopView.this, -100
                , FOLDED_BRIEF_STATUS_VIEW_HEIGHT);
    }

    private CharSequence getLiveTitle() {
        // Example: status 直播 with title X gives 直播丨X. An empty status gives X alone.
        return "".equals(liveStatus) ? liveRealTitle : liveStatus + "丨" + liveRealTitle;
    }

    private void setTitleView(CharSequence title) {
        layerTitle.setVisibility(VISIBLE);
        TextViewHelper.setTextIfNotEmpty(tvTitle, title);
        UIHelper.setViewVisibility(tvTitle, View.VISIBLE);
        UIHelper.setViewVisibility(ivPullDown, View.VISIBLE);
    }

    private void updateAnchorNameView(CharSequence title) {
        bgAnchor.setAlpha(1f);
        TextViewHelper.setTextIfNotEmpty(tvAnchorName, title);
    }

    private void updateAvatar() {
        // Loads the avatar from avatarUri, with placeholder and error drawables for a missing or
        // failed image.
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_circle_place_holder_middle, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_circle_place_holder_middle, ImageView.ScaleType.FIT_XY)
                .loadString(livAvatar, avatarUri)
                .setError(R.drawable.icon_placeholder, ImageView.ScaleType.CENTER_CROP)
                .execute();
        // Clips the avatar view to a rounded outline with a 16dp radius.
        UIHelper.setRoundRectOutline(livAvatar, AppUIUtils.dip2px(AVATAR_RADIUS_DP));

        DecorPoster decorPoster = liveDetailResponse.actorItem.actorItem.decorPoster;
        // needShow is true when there is nothing to decorate. The label is therefore shown, with
        // labels built from decorList, only when decorPoster has a non-empty decorList.
        boolean needShow = decorPoster == null || Utils.isEmpty(decorPoster.decorList);
        if (!needShow) {
            UIHelper.setViewVisibility(mlvPoster, View.VISIBLE);
            ArrayList<MarkLabel> decorList = ONAViewHelper.buildDecorList(liveDetailResponse.actorItem.actorItem.decorPoster.decorList);
            mlvPoster.setLabelAttr(decorList, AppUIUtils.dip2px(10));
        } else {
            UIHelper.setViewVisibility(mlvPoster, View.GONE);
        }
        // An avatar impression is reported on every setData call.
        reportCP(livAvatar, true);
    }

    private void updateFollowView() {
        if (liveDetailResponse != null) {
            // Applies the same cache override as dealFollowLogic, so a follow made elsewhere in
            // the app shows up here.
            int state = CacheHolder.getCache().getFollowState(liveDetailResponse.actorItem.followInfo.dataKey);
            if (state != -1) {
                liveDetailResponse.actorItem.followInfo.state = state;
            }
            setFollowState(liveDetailResponse.actorItem.followInfo.state);
        }
    }

    private void updateMoreView() {
        UIHelper.setViewVisibility(bgMore, View.VISIBLE);
        UIHelper.setViewVisibility(ivMore, View.VISIBLE);
    }

    private void updatePullDownBtn(boolean isFolded) {
        // The pull-down icon appears while folded and the fold icon while expanded.
        if (isFolded) {
            ImageViewUtils.setDrawableRes(ivPullDown, R.drawable.icon_pull_down);
        } else {
            ImageViewUtils.setDrawableRes(ivPullDown, R.drawable.icon_fold);
        }
    }

    private void updateBriefView(Boolean isFolded) {
        updatePullDownBtn(isFolded);
        // Folded: hide the brief group, restore the fixed height, and let updateBriefFoldedViewBg
        // pick the background. Expanded: fill in the title and content, stretch to the parent's
        // height, use black at alpha 205 (about 80%), and hide the comment input.
        if (isFolded) {
            UIHelper.setViewVisibility(groupBrief, View.GONE);
            UIHelper.setLayoutSize(PortraitLiveTopView.this, -100
                    , FOLDED_BRIEF_STATUS_VIEW_HEIGHT);
            updateBriefFoldedViewBg();
        } else {
            // Brief text is filled only when expanding, so it always reflects the latest data.
            TextViewHelper.setTextIfNotEmpty(tvBriefTitle, liveRealTitle);
            setBriefContentText(briefContent);
            UIHelper.setViewVisibility(groupBrief, View.VISIBLE);
            UIHelper.setLayoutSize(PortraitLiveTopView.this, -100, -1);
            setBackgroundColor(Color.parseColor("#FF000000"));
            // Alpha is applied to the drawable set by setBackgroundColor just above.
            getBackground().setAlpha(205);
            hidePublishCommentView();
        }
    }

    private void setBriefContentText(String brief) {
        if (brief == null || ltvBriefContent == null) {
            return;
        }
        // For HTML briefs, an impression is reported for each link every time the brief is shown
        // expanded. Raw newlines become <br/> because Html.fromHtml treats them as plain
        // whitespace.
        if (ONAViewHelper.isHtmlText(brief)) {
            reportLiveIntroductionImp(ltvBriefContent);
            brief = brief.replace("\n", "<br/>");
            ltvBriefContent.setText(Html.fromHtml(brief));
            ltvBriefContent.stripUnderLine("", "");
            ltvBriefContent.setLinkTextColor(AppContextHolder.getContext().getResources().getColor(R.color.color_link_3983DC));
            // Link taps go to linkClickListener, which reports the click and routes the URL.
            ltvBriefContent.setOnLinkClickListener(linkClickListener);
        } else {
            ltvBriefContent.setText(brief);
        }
    }

    public void foldBriefContentView() {
        // The flag is set before the view update, so the background refresh inside sees the folded
        // state.
        isBriefFolded = true;
        updateBriefView(true);
    }

    private void sendStopLoopEvent() {
        // Posts a false BooleanValue on the default bus. The more-live click sends it before
        // opening the dialog.
        EventBus.getDefault().post(new BooleanValue(false));
    }

    private void ensureFoldBrief() {
        // Folds whenever the title is not visible after a layout pass. The layout listener set up
        // in viewSettings calls this.
        if (tvTitle != null && tvTitle.getVisibility() != View.VISIBLE) {
            foldBriefContentView();
        }
    }

    private void hidePublishCommentView() {
        if (livePlayerBridge == null) {
            return;
        }
        livePlayerBridge.hidePublishComment();
    }

    public void updateBriefFoldedViewBg() {
        // Applies only while folded; the expanded background belongs to updateBriefView.
        if (!isBriefFolded) {
            return;
        }
        // The gradient mask is used only for portrait streams when the screen is not cleared.
        // Every other case gets a transparent background.
        if (PortraitLiveLayoutUtils.isPortraitStream(getPlayerContext()) && !isClearScreenState()) {
            setBackground(maskBg);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
            // Alpha is restored to full after the expanded state set it to 205 on the background.
            getBackground().setAlpha(255);
        }
    }

    public List<View> getClearScreenViews() {
        // Builds a fresh list on each call. The watch count and the banner are left to
        // updateClearScreenViews, because they depend on runtime flags.
        List<View> views = new ArrayList<>();
        views.add(tvTitle);
        views.add(ivPullDown);
        views.add(bgAnchor);
        views.add(livAvatar);
        views.add(posterContainer);
        views.add(tvAnchorName);
        views.add(tvFollow);
        return views;
    }

    public void updateClearScreenViews(List<View> views) {
        if (views == null) {
            return;
        }
        // The contains checks stop repeated calls on the same list from adding duplicates. remove
        // drops views that no longer apply.
        if (hasWatchNumView) {
            if (!views.contains(tvWatchNum)) {
                views.add(tvWatchNum);
            }
        } else {
            views.remove(tvWatchNum);
        }
        if (hasMoreLiveLoopBanner()) {
            if (!views.contains(loopBannerView)) {
                views.add(loopBannerView);
            }
        } else {
            views.remove(loopBannerView);
        }
    }

    // More Live Loop Banner;
    public void updateMoreLiveCarousel(ArrayList<MoreLiveCarouselInfo> moreLiveCarouselInfos) {
        // The list is stored even before the more-live status is known, so setMoreLiveStatus can
        // replay it. A null or empty list leaves only the more-live entry, or nothing.
        this.carouselInfos = moreLiveCarouselInfos;
        bannersData.clear();
        if (hasMoreLive) {
            bannersData.addFirst(moreLiveBannerItemInfo);
        }
        if (moreLiveCarouselInfos != null && !moreLiveCarouselInfos.isEmpty()) {
            bannersData.addAll(moreLiveCarouselInfos);
        }
        if (hasMoreLiveData) {
            updateMoreLiveLoopView();
        }
    }

    public void updateWatchNumView(CharSequence watchNum) {
        // TextUtils.isEmpty already covers null. With a value, the flag stays true even while the
        // view is hidden for clear-screen mode, so the clear-screen list still includes it.
        if (watchNum == null || TextUtils.isEmpty(watchNum)) {
            hasWatchNumView = false;
            UIHelper.setViewVisibility(tvWatchNum, View.GONE);
        } else {
            hasWatchNumView = true;
            UIHelper.setViewVisibility(tvWatchNum, isClearScreenState() ? View.GONE : View.VISIBLE);
            TextViewHelper.setTextIfNotEmpty(tvWatchNum, watchNum);
        }
    }

    private void updateMoreLiveLoopView() {
        ensureLoopBannerInit();
        // Creates the adapter and manager on first use, then tells the adapter that bannersData
        // has changed.
        loopBannerAdapter.notifyDataSetChanged();
        tryAdaptiveAnchorNameWidth();
    }

    private void tryAdaptiveAnchorNameWidth() {
        final int lastTimeItemsCount = loopBannerAdapter.getItemsCountLastTime();
        int currentTimeItemsCount = bannersData.size();
        // Re-measures the anchor name only when the banner switches between empty and non-empty.
        // Example: 0 to 3 items gives true; 2 to 3 gives false, because the guideline does not
        // move.
        final boolean needAdaptiveAnchorNameWidth = (lastTimeItemsCount == 0 && currentTimeItemsCount > 0)
                || (lastTimeItemsCount > 0 && currentTimeItemsCount == 0);
        loopBannerAdapter.setItemsCountLastTime(currentTimeItemsCount);

        // 根据是否有轮播数据，调整gl_loop_banner_left的位置
        glLoopBannerLeft.setGuidelineEnd(currentTimeItemsCount == 0 ? AppUIUtils.dip2px(LOOP_BANNER_MIN_WIDTH_DP) : AppUIUtils.dip2px(LOOP_BANNER_MAX_WIDTH_DP));
        if (needAdaptiveAnchorNameWidth) {
            // 重新计算tvAnchorName Max width
            loopBannerView.post(new Runnable() {
                @Override
                public void run() {
                    boolean isNotFollowed = FollowStateBean.isNotFollowState(liveDetailResponse);
                    adaptiveAnchorNameWidth(isNotFollowed);
                }
            });
        }
    }

    private void ensureLoopBannerInit() {
        // Created lazily on the first refresh; both objects must already exist for this to be
        // skipped. The adapter is built over bannersData with the report factory and
        // carouselClick.
        if (loopBannerAdapter != null && liveLoopBannerManager != null) {
            return;
        }
        loopBannerAdapter = new LoopBannerAdapter(bannersData, reportParamsFactory, carouselClick);
        liveLoopBannerManager = new PortraitLiveLoopBannerManager(loopBannerView);
        liveLoopBannerManager.setAdapter(loopBannerAdapter);
    }

    public void clickMoreLive(View view, boolean repontGesture) {
        // Runs only for gesture calls while the banner is visible. The swipe is always reported,
        // but the dialog opens only when the more-live entry exists and the banner is showing the
        // adapter's start item.
        if (repontGesture && loopBannerView != null
                && loopBannerAdapter != null
                && loopBannerView.getVisibility() == VISIBLE) {
            reportLeftSwipe(view);
            if (hasMoreLive && loopBannerView.getCurrentItem() == loopBannerAdapter.getStartItemIndex()) {
                moreLiveClickListener.onClick(loopBannerView);
            }
        }
    }

    /**
     * 上报
     */
    private void reportLeftSwipe(View view) {
        if (reportParamsFactory == null) {
            return;
        }
        // The swipe report uses direction 2 for a leftward swipe.
        Map<String, Object> map = reportParamsFactory.createParamsMap();
        map.put("direction", "2");
        LiveReportHelper.reportEvent("gesture_player_live", false, map);
    }

    /**
     * 直播简介内链接上报
     */
    private void reportLiveIntroduction(LinkTextView linkTextView, boolean isClick, String chid) {
        // The chid parameter receives a link URL, which is passed through getSwitchCameraValue
        // before reporting. owner_id is added only when the follow info is present.
        Map<String, Object> map = new HashMap<>();
        if (liveDetailResponse != null &&
            liveDetailResponse.actorItem != null
            && liveDetailResponse.actorItem.followInfo != null)
        {
            map.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        map.put("pid", pid);
        map.put("chid", TabSchemeUtils.getSwitchCameraValue(chid));
        ReportCenter.getReportProvider().setElementId(linkTextView, "introduction_link");
        ReportCenter.getReportProvider().setElementParams(linkTextView, map);
        if (isClick) {
            ReportCenter.getReportProvider().reportEvent("clck", linkTextView, map);
        } else {
            ReportCenter.getReportProvider().reportEvent("imp", linkTextView, map);
        }
    }

    /**
     * 直播简介内链接曝光上报
     */
    private void reportLiveIntroductionImp(LinkTextView linkTextView) {
        if (liveDetailResponse == null) return;
        if (!TextUtils.isEmpty(liveDetailResponse.description)) {
            Spanned text = Html.fromHtml(liveDetailResponse.description);
            // Parses the description again and sends one impression for each URLSpan in it. An
            // HTML brief with three links sends three events.
            URLSpan[] urlSpans = new SpannableStringBuilder(text).getSpans(0, text.length(), URLSpan.class);
            for (URLSpan urlSpan : urlSpans) {
                reportLiveIntroduction(linkTextView, false, urlSpan.getURL());
            }
        }
    }

    /**
     * 关注按钮曝光上报
     */
    private void followedReport(View view, boolean isClick, boolean isFollowed) {
        // A hidden button (alpha 0) or a missing factory skips everything, including the reset of
        // isFollowImpEvent at the end.
        if (view == null || view.getAlpha() == 0) return;

        if (reportParamsFactory == null) return;

        Map<String, Object> map = reportParamsFactory.createParamsMap();

        if (isClick) {
            map.put("state", "1");
        }

        ReportCenter.getReportProvider().setElementId(view, "follow");
        ReportCenter.getReportProvider().setElementParams(view, map);

        if (isFollowed) {
            ReportCenter.getReportProvider().reportEvent("imp", view, map);
        }
        // Re-arms impressions after any report that gets this far, so only the single update after
        // a click is silent.
        isFollowImpEvent = true;
    }

    /**
     * cp信息曝光和点击上报
     *
     * @param view
     * @param isImp true: 曝光上报，false: 点击上报
     */
    private void reportCP(View view, boolean isImp) {
        // The click path (isImp false) sends no event itself. It only sets the element id and
        // params on the view before the listener's EventCollector.onViewClicked call.
        if (reportParamsFactory == null) return;
        Map<String, Object> map = reportParamsFactory.createParamsMap();
        if (liveDetailResponse != null
                && liveDetailResponse.actorItem != null
                && liveDetailResponse.actorItem.followInfo != null) {
            map.put("cpid", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        ReportCenter.getReportProvider().setElementId(view, "cp_profile");
        ReportCenter.getReportProvider().setElementParams(view, map);
        if (isImp) {
            ReportCenter.getReportProvider().reportEvent("imp", view, map);
        }
    }

    /**
     * 更多按钮点击点击上报
     *
     * @param view
     * @param state 1: 展开，2: 收起
     */
    private void reportMoreContent(View view, int state) {
        if (reportParamsFactory == null) return;
        Map<String, Object> map = reportParamsFactory.createParamsMap();
        // State is 1 after expanding and 2 after folding, matching the STATE_REPORT constants.
        map.put("state", Integer.toString(state));
        ReportCenter.getReportProvider().setElementId(view, "more_content");
        ReportCenter.getReportProvider().setElementParams(view, map);
        ReportCenter.getReportProvider().reportEvent("clck", view, map);
    }

    private boolean isClearScreenState() {
        // With no model set, the screen is treated as not cleared.
        return clearScreenModel != null && clearScreenModel.isClearScreen();
    }

    /**
     * 关注状态及登录状态变化监听
     */
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String dataKey, int followType, int actionType) {
            // Only events for this anchor's dataKey refresh the button; other anchors' follow
            // changes are ignored.
            if (dataKey != null
                    && liveDetailResponse != null
                    && dataKey.equals(liveDetailResponse.actorItem.followInfo.dataKey)) {
                updateFollowView();
            }
        }

        @Override
        public void followFail(int result, String funcType, String dataKey) {
            if (dataKey != null
                    && liveDetailResponse != null
                    && dataKey.equals(liveDetailResponse.actorItem.followInfo.dataKey)) {
                updateFollowView();
            }
        }

        @Override
        public void loginUpdateSuccess() {
            super.loginUpdateSuccess();
            // Login can arrive before any data is loaded. Exceptions from the refresh are caught
            // and printed, so they never propagate out of the observer callback.
            try {
                updateFollowView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void logoutUpdate() {
            super.logoutUpdate();
            try {
                // Logout shows the unfollowed state directly, without consulting the cache.
                setFollowState(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Follow observing follows window attachment, separately from the event bus registration
        // done in buildLivePlayerBridge.
        FollowObserver.getInstance().registerObserver(iFollowListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FollowObserver.getInstance().unregisterObserver(iFollowListener);
    }

    public static class FoldBriefLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * A weak reference, so the view tree observer does not keep this view reachable on its
         * own.
         */
        public WeakReference<PortraitLiveTopView> viewRef;

        public FoldBriefLayoutListener(PortraitLiveTopView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onGlobalLayout() {
            if (viewRef.get() == null) {
                return;
            }
            // The referent is read twice; a view collected in between would make the second read
            // null.
            viewRef.get().ensureFoldBrief();
        }
    }

    public PortraitLiveBannerView.MoreLiveCarouselClick carouselClick = new PortraitLiveBannerView.MoreLiveCarouselClick() {
        @Override
        public void onCarouselClick() {
            // A carousel tap hides the comment input and folds the brief.
            hidePublishCommentView();
            foldBriefContentView();
        }
    };

    public void release() {
        // The global bus is unregistered first, while the bridge is still set. After
        // destroyLivePlayerBridge, getGlobalEventBus returns null and could no longer reach it.
        if (getGlobalEventBus() != null) {
            getGlobalEventBus().unregister(this);
        }
        if (liveLoopBannerManager != null) {
            liveLoopBannerManager.release();
        }
        if (dlnaEntryUnit != null) {
            dlnaEntryUnit.unregisterListeners();
        }
        this.clearScreenModel = null;
        this.reportParamsFactory = null;
        EventBus.getDefault().unregister(this);
        destroyLivePlayerBridge();
    }

    private class MoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // When expanded, a tap only folds. When folded, it hides the comment input and tags
            // the share item before EventCollector records the click.
            if (!isBriefFolded) {
                foldBriefContentView();
            } else {
                hidePublishCommentView();
                if (liveDetailResponse != null) {
                    setShareReportMap();
                }
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    }

    @Subscribe
    public void onMainControllerVisibilityEvent(MainControllerVisibilityEvent event) {
        // Ignored while this view is hidden or the player uses the landscape screen style.
        if (getVisibility() != VISIBLE) {
            return;
        }
        if (PortraitLiveLayoutUtils.isLandscapeScreenStyle(getPlayerContext())) {
            return;
        }

        // When the controller shows, the DLNA entry is marked pending and audio visibility is
        // refreshed.
        if (event.needShow()) {
            showDlna();
            showAudio();
        }
    }

    /* DLNA 相关 */

    public void showAudio() {
        updateAudioVisible();
    }

    public void hideAudio() {

    }


    public void showDlna() {
        if (dlnaEntryUnit == null) {
            return;
        }
        // The DLNA unit exists only after buildLivePlayerBridge received a non-null bridge.
        dlnaEntryUnit.markPendingEntry();
    }

    public void hideDlna() {
        if (dlnaEntryUnit == null) {
            return;
        }
        dlnaEntryUnit.hideBubble();
    }

    /* 事件监听 */

    @Subscribe
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        final PlayerState playerState = event.getPlayerState();
        // Loading states refresh audio visibility. Playing or prepared states also record the
        // current quality.
        if (playerState == PlayerState.IDLE_LOADING || playerState == PlayerState.LOADING_VIDEO || playerState == PlayerState.VIDEO_PREPARING) {
            updateAudioVisible();
        } else if (playerState == PlayerState.PLAYING || playerState == PlayerState.VIDEO_PREPARED) {
            if (getPlayerContext() != null) {
                DefinitionBean definitionBean = getPlayerContext().getCurrentDefinition();
                if (definitionBean != null) {
                    // The audio quality is never stored here, so lastDefinitionBean always holds a
                    // video quality that audioChange can return to.
                    if (!definitionBean.equals(DefinitionBean.AUDIO)) {
                        lastDefinitionBean = definitionBean;
                    }
                }
                updateAudioVisible();
            }
        }
        // Reaching PLAYING also refreshes the folded background, which depends on whether the
        // player context reports a portrait stream.
        if (getVisibility() == VISIBLE && event.getPlayerState() == PlayerState.PLAYING) {
            updateBriefFoldedViewBg();
        }
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        int castVideoState = event.getState();
        // Refreshes only for states that DlnaPlayMgr reports as playing and not connecting.
        if (!DlnaPlayMgr.isConnectState(castVideoState) && DlnaPlayMgr.isPlayState(castVideoState)) {
            updateAudioVisible();
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        updateAudioVisible();
    }

    @Subscribe
    public void onUpdateQuickVideoInfoEvent(UpdateQuickVideoInfoEvent event) {
        if (getVisibility() != VISIBLE) {
            return;
        }
        updateAudioVisible();
    }

    @Subscribe
    public void onShowBubbleEvent(ShowBubbleEvent event) {
        if (event.getIsShow()) {
            hasShowBubbleTips = true;
        }
    }

    @Subscribe
    public void onChangeAudioEvent(ChangeAudioStateEvent event) {
        audioChange();
    }

    public void audioChange() {
        if (getPlayerContext() == null) {
            return;
        }
        // Toggles: when audio is playing, switch back to the remembered video quality, or to FHD
        // if none was recorded. Otherwise switch to audio-only.
        if (getPlayerContext().getPlayerInfo().isAudioPlaying()) {
            toSwitchDefinitionBean = lastDefinitionBean != null ? lastDefinitionBean : DefinitionBean.FHD;
        } else {
            toSwitchDefinitionBean = DefinitionBean.AUDIO;
            // Entering audio-only unmutes the player and prompts for notification permission, with
            // the given message, on the top activity.
            postEvent(new MuteSwitchEvent(false));
            NotificationPermissionHelper2.showNotificationPermissionDialogWithTitle(CommonLifeCycle.getTopActivity(), new NotificationPermissionHelper2.NotificationDialogListener() {
                @Override
                public void showNotificationDialog(CommonDialog dialog) {

                }

                @Override
                public void onClick(int which) {

                }
            }, "开启通知权限，APP退到后台也可正常听音频。");
        }
        // toSwitchDefinitionBean is set on both branches above, so changeDefinition always has a
        // target.
        changeDefinition();
    }

    /**
     * 是否展示纯音频入口
     */
    public boolean canShowAudioEntry() {
        boolean result = false;
        //投屏不展示
        PortraitDlnaEntryUnit portraitDlnaEntryUnit = dlnaEntryUnit;
        if (portraitDlnaEntryUnit != null && portraitDlnaEntryUnit.casting) {
            return false;
        }

        int liveStatus = curLiveStatus;
        if (liveStatus == 3) {
            return false;
        }

        VideoInfo videoInfo = this.getVideoInfo();
        PlayerContext playerContext = this.getPlayerContext();

        if (playerContext == null || videoInfo == null) {
            return false;
        }

        //版权
        if (!videoInfo.hasPlayVideoCopyRight()) {
            return false;
        }

        // For video live statuses 1 and 4, the audio switch must also be enabled in the video
        // info. Example: status 1 with an audio quality but isAudioOn false returns false.
        if (videoInfo.getLiveStatus() == 1 || videoInfo.getLiveStatus() == 4) {
            if ((hasAudioDefinition() || playerContext.getPlayerInfo().isAudioPlaying()) && videoInfo.isAudioOn()) {
                return true;
            }
            return false;
        }
        // Every other status only needs an audio quality on offer, or audio already playing.
        result = hasAudioDefinition() || playerContext.getPlayerInfo().isAudioPlaying();
        return result;
    }

    /***
     * 是否含有音频 画质
     */
    private boolean hasAudioDefinition() {
        VideoInfo videoInfo = getVideoInfo();
        if (videoInfo != null) {
            List<DefinitionBean> definitionBeans = videoInfo.getSupportedDefinitions();
            if (definitionBeans != null) {
                // Scans the supported qualities for the audio entry; a null list counts as none.
                for (DefinitionBean bean : definitionBeans) {
                    if (DefinitionBean.AUDIO.equals(bean)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 更新纯音频的可见性
     */
    private void updateAudioVisible() {

    }

    /**
     * 展示纯视频 开关Tips
     */
    private void showAudioBubble() {

    }

    /**
     * 切换清晰度
     */
    private void changeDefinition() {
        if (getPlayerContext() == null) {
            return;
        }
        // In seek-back or live-progress mode, a position request tagged LISTEN_VIDEO is posted
        // instead of switching here. A direct switch to toSwitchDefinitionBean happens only in the
        // remaining case.
        if (getPlayerContext().isSeekBackStatus()) {
            postEvent(new GetSeekBackPosSecRequestEvent(GetSeekBackPosSecEnv.LISTEN_VIDEO));
        } else if (getPlayerContext().isLiveProgressBarStatus()) {
            postEvent(new GetLivePosSecRequestEvent(GetSeekBackPosSecEnv.LISTEN_VIDEO));
        } else {
            if (getMediaPlayerApi() == null) {
                return;
            }
            getMediaPlayerApi().switchDefinition(toSwitchDefinitionBean);
        }
    }

    public View.OnTouchListener topViewTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            // Computed before any folding, so the release that folds an expanded brief still
            // returns true and consumes the event.
            boolean consume = !isBriefFolded;
            PortraitLiveTopView.this.performClick();

            switch (motionEvent.getAction()) {

                // x1 is captured at ACTION_DOWN so that ACTION_UP can measure the horizontal
                // travel.
                case MotionEvent.ACTION_DOWN:
                    x1 = motionEvent.getX();
                    y1 = motionEvent.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    x2 = motionEvent.getX();
                    y2 = motionEvent.getY();

                    // Any release while expanded folds the brief, whether it was a tap or a swipe.
                    if (!isBriefFolded) {
                        foldBriefContentView();
                    }

                    // 左滑超过100px时触发更多直播；
                    if (x1 - x2 > 100) {
                        clickMoreLive(PortraitLiveTopView.this, true);
                    }
            }

            return consume;
        }
    };

    public View.OnClickListener notClearScreenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isBriefFolded) {
                foldBriefContentView();
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isBriefFolded) {
                foldBriefContentView();
            } else if (mContext instanceof Activity) {
                ((Activity) mContext).onBackPressed();
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public View.OnClickListener titleAndPullDownClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The flag is flipped before the view update and the report, so the report reads the
            // new state.
            isBriefFolded = !isBriefFolded;
            updateBriefView(isBriefFolded);
            reportMoreContent(view, isBriefFolded ? STATE_REPORT_CLICK_FOLD : STATE_REPORT_CLICK_UNFOLD);
            EventCollector.getInstance().onViewClicked(view);
        }
    };
    public View.OnClickListener audioClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isBriefFolded) {
                foldBriefContentView();
            } else {
                hidePublishCommentView();
                audioChange();
                // audioChange runs first and sets toSwitchDefinitionBean. The toast text and icon
                // then come from that target: the AUDIO target gets the "open" variants, any other
                // target the "close" variants.
                ItemSpec itemSpec = new ItemSpec(
                        DefinitionBean.AUDIO.equals(toSwitchDefinitionBean) ? AudioConfigHelper.getOpenAudioToast(getPlayerContext()) : AudioConfigHelper.getCloseAudioToast(getPlayerContext()),
                        15,
                        1,
                        DefinitionBean.AUDIO.equals(toSwitchDefinitionBean) ? AudioConfigHelper.getOpenAudioToastIcon(getPlayerContext()) : AudioConfigHelper.getCloseAudioToastIcon(getPlayerContext()));
                postEvent(itemSpec);
                // Also posts a bubble event carrying the audio bubble title.
                postEvent(new BubbleEvent(null, false, 0, AudioConfigHelper.getAudioBubbleTitle(getPlayerContext()), 1, false));
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public View.OnClickListener moreClickListener = new MoreClickListener();

    public View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isBriefFolded) {
                foldBriefContentView();
            } else {
                hidePublishCommentView();
                jumpToAnchorPersonalHomepage();
                reportCP(view, false);
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public View.OnClickListener anchorNameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isBriefFolded) {
                foldBriefContentView();
            } else {
                hidePublishCommentView();
                jumpToAnchorPersonalHomepage();
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public View.OnClickListener watchNumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isBriefFolded) {
                foldBriefContentView();
            } else {
                hidePublishCommentView();
                jumpToAnchorPersonalHomepage();
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Offline, a toast is shown and no follow or navigation happens; the click is still
            // recorded.
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(tvFollow.getContext(), "当前网络不可用");
            } else {
                hidePublishCommentView();
                dealFollowLogic();
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public View.OnClickListener moreLiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isBriefFolded) {
                foldBriefContentView();
            }
            // The more-live tap folds the brief, posts the stop event and hides the comment input
            // before opening the portrait multi-video dialog.
            sendStopLoopEvent();
            hidePublishCommentView();
            if (livePlayerBridge != null) {
                livePlayerBridge.showMultiVideoDialog(ScreenMode.PORTRAIT);
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public View.OnClickListener scrollHotSpaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!isBriefFolded) {
                foldBriefContentView();
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    };

    public LinkTextView.OnLinkClickListener linkClickListener = new LinkTextView.OnLinkClickListener() {
        @Override
        public boolean onLinkClick(String title, String url) {
            // The click is reported before routing, for every link, including ones this method
            // leaves unhandled.
            reportLiveIntroduction(ltvBriefContent, true, url);
            // Tab URLs are checked first, then camera URLs, then plain http(s). A URL that matches
            // a tab or camera scheme is posted on the default bus rather than opened as a web
            // page.
            if (TabSchemeUtils.isTabUrl(url)) {
                EventBus.getDefault().post(new TitleHolder(url));
                return true;
            }

            if (TabSchemeUtils.isCameraUrl(url)) {
                EventBus.getDefault().post(new UrlHolder(url));
                return true;
            }

            // Other http or https links open as an H5 action on the top activity. Any other scheme
            // returns false.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                ActionUtils.dispatchAction(ActivityMonitor.getTopActivity(), ActionUtils.buildH5InteractAction(url));
                return true;
            }
            return false;
        }

    };

    private void jumpToAnchorPersonalHomepage() {
        // Every step of the response chain, and a non-empty action URL, must be present before
        // dispatching; otherwise the tap does nothing.
        if (liveDetailResponse == null
                || liveDetailResponse.actorItem == null
                || liveDetailResponse.actorItem.actorItem == null
                || liveDetailResponse.actorItem.actorItem.action == null
                || TextUtils.isEmpty(liveDetailResponse.actorItem.actorItem.action.url)) {
            return;
        }
        ActionUtils.dispatchAction(getContext(), liveDetailResponse.actorItem.actorItem.action);
    }

}
