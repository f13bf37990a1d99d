/*
 * Drives the overlay of a portrait short-video player: author row, follow, like, comment, share
 * and favorite buttons, the collection bar, the full-screen button, the seek bar and the pause
 * icon. Callers first pass the views through setView and the player through setPlayerContext, then
 * call initClick and the init* methods with the current video's data. The constructor registers
 * the helper with EventBus and with the follow and like observers, and release undoes those
 * registrations. Touches go through setOnTouchEvent, which starts drag and long-press gestures on
 * PortraitPlayUGCView. Clicks go through onClick, which separates single from double taps with a
 * 400 ms window and posts EventBus events that open dialogs. A repeating handler task grabs the
 * current video frame, blurs it and paints it behind the collection bar.
 */
package com.tencent.videolite.android.component.player.portraitplayer.controller;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.AnimationUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.DoubleManager;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.model.view.TagTextEllView;
import com.tencent.videolite.android.business.framework.ui.BigVideoTvGuideView;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitCenterCommonFragment;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailCommonFragment;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.component.log.LogTools;
import login.callback.LoginResultCallback;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.AESplitPlayers;
import com.tencent.videolite.android.component.player.common.event.playerevents.CancelLongPressEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.FirstFrameStartRenderEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.HeadsetUGCEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.KeyDownEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SetShareDataEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.TimerPlayEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoGuideTickEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.RequestPlayerScreenStyleEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.SetActorFollowInfoEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.common.utils.PlayerContexts;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;
import com.tencent.videolite.android.component.player.meta.VideoInfo;
import com.tencent.videolite.android.component.player.portraitplayer.controller.clear.PortraitClears;
import com.tencent.videolite.android.component.player.portraitplayer.controller.longpress.PortraitLongPressStatus;
import com.tencent.videolite.android.component.player.portraitplayer.event.ClearFullScreenParams;
import com.tencent.videolite.android.component.player.portraitplayer.event.DeletePostPortraitBackEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.NewsVerticalBean;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowAIListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowCommentListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowNavPortraitVideoListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortrait724NewsListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitMoreDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitVideoListAiNextEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPortraitVideoListDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.ShowPublishCommentDialogEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdateClearFullScreenEvent;
import com.tencent.videolite.android.component.player.portraitplayer.event.UpdatePortraitDataEvent;
import com.tencent.videolite.android.component.player.portraitplayer.ui.BottomDialog;
import com.tencent.videolite.android.component.player.portraitplayer.ui.LikeView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerEntryItemView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PlayerGuideWatchFullView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationActorsView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitCoCreationEntryView;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitPanelVideoGameItem;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitSeekBar;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitUGCFavoriteView;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BigVideoTvGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.CommentIconInfo;
import com.tencent.videolite.android.datamodel.cctvjce.CoverGuideItem;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ForwardItem;
import com.tencent.videolite.android.datamodel.cctvjce.LikeItem;
import com.tencent.videolite.android.datamodel.cctvjce.NewsData;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitVideoListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.RichTextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TopicPlayerItem;
import com.tencent.videolite.android.datamodel.cctvjce.VideoData;
import com.tencent.videolite.android.datamodel.cctvjce.VideoDetailSubtitleInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoGameItem;
import com.tencent.videolite.android.follow.FollowObserver;
import com.tencent.videolite.android.follow.FollowStateBean;
import com.tencent.videolite.android.like.LikeStateBean;
import com.tencent.videolite.android.util.FullScreens;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.eventbus.index.ApiProvider;
import app.account.AccountManager;
import app.activity.util.ActivityMonitor;
import app.image.request.ImageRequestBuilder2;
import app.album.permission.EventReporter;
import app.config.flags.AppContextHolder;
import app.zalrezo.model.FollowActorEntry;
import app.zalrezo.model.IndexHolder;
import app.follow.CacheHolder;
import app.follow2.FollowListenerAdapter;
import app.follow2.WeakFollowListener;
import app.like.core.LikeCacheBean;
import app.like.core.LikeCallback;
import app.like.core.LikeRequestBean;
import app.like.core.LikeServiceFactory;
import app.like.core.WeakLikeCallback;
import app.config.flags.RemoteConfig;
import app.impression.report.ImpressionHelper;
import app.route2.ActionUtils;
import app.videodetail.portrait.PortraitVideoDataCenter;
import n.z.h0.a.v2.report.ReportCenter;
import app.share2.ShareManager;
import app.follow.loop.view.FollowHelper;
import app.net.util.NetworkUtil;
import app.touch.TouchEventSubject;
import app.ui.util.DebounceClickListener;
import app.ui.util.FormatUtils;
import app.ui.util.TextFormatUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the click listener for most overlay views. rootView and ivHead get this object
 * directly; the other views get it wrapped in a DebounceClickListener (see setOnClickAndTouch).
 */
public class PortraitUGCHelper implements View.OnClickListener {
    public static final String TAG = "PortraitUGCHelper";
    /**
     * Query parameter keys that onClick appends to the collection bar's action url before
     * dispatching it.
     */
    public static final String SHOW_MORE_VIDEO_LIST = "showMoreVideoList";
    public static final String NEED_SYNCHRONOUS_SEEK = "needSynchronousSeek";

    /**
     * setView assigns all of these view fields, and many methods dereference them without null
     * checks. setView therefore has to run before initClick or any init method.
     */
    public ImageView ivBack, ivSearch, ivMore;
    public LiteImageView imgPoster;
    public TextView tvName;
    public TextView tvProgress;
    public TagTextEllView tvContent;
    public TextView tvLookAndTime, tvDesignProvider;
    public LiteImageView ivHead;
    public LottieAnimationView lottieFollow, lottieLoading,
            lvLike;
    public ImageView ivFollow;

    public LinearLayout llLike, llGuideOrGame;
    public LiteImageView ivLike;
    public TextView tvLikeCount;
    public ImageView ivDownToShowBottom;

    public LinearLayout llShare;
    public ImageView ivShare;
    public TextView tvShareCount;

    public PortraitSeekBar mSeekBar;
    public TextView tvBottomComment;

    /**
     * initMore sets these. onSharedResultEvent updates the share count, and
     * onPlayerScreenStyleChangedEvent forwards both items to the landscape UI.
     */
    public ShareItem shareItem;
    public ForwardItem forwardItem;

    public ImageView ivDlna;
    public ImageView ivPlayContinue;
    public ViewGroup rlHead;
    public LinearLayout llContent;
    public ViewGroup news724Entry;
    public ImageView cpCidRlBg;

    public ImageView ivPlay;
    /**
     * Receives the gesture callbacks onDown, onMove, onUp and onLongClick from the touch listener.
     * setView also looks up several child views inside it.
     */
    public PortraitPlayUGCView portraitPlayUGCView;

    public ViewGroup contentLayout;

    public View rootView;
    public RelativeLayout mRootView, rlTime;
    public PortraitUGCFavoriteView ugcCollectView;

    public TimeTextView mCurrentTime, mTotalTime;

    /**
     * initRootView sets this. Most init and report methods read it, so initRootView should run
     * before them.
     */
    public VideoInfo videoInfo;
    public PlayerContext playerContext;
    public Context context;
    public LikeView likeView;
    public LinearLayout llComment;
    public ImageView ivComment;
    public TextView tvCommentCount;
    /**
     * Created lazily the first time the description is expanded and reused after that; release
     * clears the reference.
     */
    public BottomDialog bottomDialog;

    public PortraitCoCreationEntryView coEntry;
    public PortraitCoCreationActorsView coActorsView;

    public PlayerEntryItemView shoppingEntry;
    public BigVideoTvGuideView bigVideoTvGuideView;

    public PlayerGuideWatchFullView guideWatchFullView;

    public DoubleManager mHeadDoubleManager;
    public boolean isFromFollowActorPage;

    /**
     * Returns true only when all four checks pass: the player is in PORTRAIT_LW, the video allows
     * a landscape entrance, AESplitPlayers allows the portrait full-screen button, and the player
     * is not casting. A null videoInfo returns false. The context is dereferenced without a check,
     * so it must not be null.
     */
    public static boolean needShowFullScreen(VideoInfo videoInfo, PlayerContext context) {
        if (videoInfo == null) {
            return false;
        }
        return context.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW
                && videoInfo.isShowLandscapeEntrance()
                && AESplitPlayers.needShowPortraitFullScreen(context)
                && !context.isCasting();
    }

    /**
     * When set, the next single tap on the video, or the next click on like, comment or share, is
     * consumed without acting, and the flag is cleared.
     */
    public boolean interceptSinglePress;
    /**
     * initObjectData sets this. Only the value 2 is checked (isPosterType), and that value lets
     * the share row appear even when the share API reports sharing as disabled.
     */
    public int objectType;

    public LikeItem mLikeItem;
    /**
     * Follow dataKey of the current author. initFollow refreshes it, and isOwner compares it with
     * the logged-in account's inner id to hide follow controls on the user's own videos.
     */
    public String mDataKey = ""; //主体的dataKey，
    public boolean isLikeNumShow;
    public boolean followItemHide;
    /**
     * The same instance is kept for the helper's lifetime. setLikeActionData copies LikeItem
     * fields into it rather than replacing it, so like requests and the callback id check always
     * read this one bean.
     */
    public LikeStateBean mLikeStateBean = new LikeStateBean(); // 初始化空的
    /**
     * Set to true just before a follow request is sent. followSuccess reads it as the animation
     * flag, and both follow callbacks reset it to false.
     */
    public boolean isNeedAnimation = false;//是否需要关注动画

    public String cid, sid;
    public CPCidData cpCidData;
    /**
     * Report parameters attached to the collection bar. They are rebuilt when initCpCidData shows
     * the bar, and reportItem sends them again when the bar is clicked.
     */
    public Map<String, Object> cpCidMap = new HashMap<>();
    /**
     * These rich texts and the subtitle are stored for the description BottomDialog opened from
     * llContent.
     */
    public RichTextInfo contentRichTextInfo;
    public RichTextInfo titleRichTextInfo;
    public String subTitle;

    /**
     * Last state delivered to onUpdatePlayerStateEvent; onLoading reads it to decide whether the
     * loading animation still applies.
     */
    public PlayerState currentState;

    /**
     * onLoading compares this with videoInfo's vid so that a delayed loading indicator never shows
     * for a different video. It is also passed to the 7x24 news dialog.
     */
    public String curVid;

    public ViewGroup cpCidView;
    public ViewGroup fullScreen;
    public TextView tvFullScreen;
    public FrameLayout cpAiNext;
    public ImageView cpAiNextBg;

    public ViewGroup cpCidLL;
    public PortraitPanelVideoGameItem videoGameItemView;
    public FollowActorItem followActorItem;
    public FollowInfo followInfo;
    public NewsVerticalBean newsVerticalBean;
    public NewsData newsData;
    public LiteImageView news724EntryIcon;
    public TextView news724EntryText;

    /**
     * Wires three kinds of listeners. Views passed to setOnClickAndTouch get both gesture handling
     * and this click handler. ivPlayContinue, ivDlna, shoppingEntry, guideWatchFullView and
     * ugcCollectView get only gesture handling, so they keep their own click listeners. tvProgress
     * and tvBottomComment get only clicks. setOnTouchEvent does no null check, so the gesture-only
     * views must be non-null; setOnClickAndTouch skips null views.
     */
    public void initClick() {
        setOnClickAndTouch(rootView);
        setOnClickAndTouch(ivBack);
        setOnClickAndTouch(ivSearch);
        setOnTouchEvent(ivPlayContinue);
        setOnTouchEvent(ivDlna);
        setOnClickAndTouch(ivMore);
        setOnTouchEvent(shoppingEntry);
        setOnTouchEvent(guideWatchFullView);
        setOnClickAndTouch(tvName);
        setOnClickAndTouch(llContent);
        setOnClickAndTouch(ivHead);
        setOnClickAndTouch(ivFollow);
        setOnClickAndTouch(lottieFollow);
        setOnClickAndTouch(llLike);
        setOnClickAndTouch(llComment);
        setOnTouchEvent(ugcCollectView);
        setOnClickAndTouch(llShare);
        tvProgress.setOnClickListener(this);
        tvBottomComment.setOnClickListener(this);
        // LikeView decides single versus double taps on its own. A double tap reports and likes; a
        // single tap toggles playback, but only when no long press is active and the player is not
        // casting.
        likeView.setOnClickListener(new LikeView.LikeClickCallBack() {
            @Override
            public void doubleClick() {
                reportDoubleView(likeView, videoInfo, "double_like");
                doublePress();
            }

            @Override
            public void oneClick() {
                if (playerContext.getPlayerInfo().getPortraitLongPressStatus() == PortraitLongPressStatus.NONE
                        && !playerContext.isCasting()) {
                    singlePress();
                }
            }
        });
    }

    /**
     * Whatever value is passed, a reset to false runs 500 ms later, so a true lasts at most 500 ms
     * unless a click consumes it sooner. Each call posts another reset.
     */
    public void setInterceptSinglePress(boolean intercept) {
        this.interceptSinglePress = intercept;
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                interceptSinglePress = false;
            }
        }, 500);
    }

    public void setCurVid(String vid) {
        this.curVid = vid;
    }

    /**
     * Hides the button for ineligible videos. Otherwise it attaches listeners and, in PORTRAIT_LW,
     * shows the button and starts the margin and location calculation.
     */
    public void initFullScreen(VideoInfo videoInfo) {
        if (!needShowFullScreen(videoInfo, getPlayerContext())) {
            UIHelper.setViewVisibility(fullScreen, View.GONE);
            return;
        }

        setOnClickAndTouch(fullScreen);
        if (isPortraitLwStyle()) {
            UIHelper.setViewVisibility(fullScreen, View.VISIBLE);
            updateFullScreenMargin();
        } else {
            UIHelper.setViewVisibility(fullScreen, View.GONE);
        }
    }

    private boolean isPortraitLwStyle() {
        return playerContext != null
                && playerContext.getPlayerInfo() != null
                && playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW;
    }

    /**
     * Sets the video view's bottom padding and then positions the full-screen button. The base
     * padding is 40 dp. On full-screen phones, landscape-ratio streams add the status bar height:
     * at 3x density with a 72 px status bar, 120 + 72 = 192 px. In picture-in-picture the padding
     * is 0.
     */
    public void updateFullScreenMargin() {
        if (videoInfo == null) {
            return;
        }
        int statusBarHeight = 0;
        boolean fullScreenMobile = PlayerScreenUtils.isFullScreenMobile();
        if (fullScreenMobile) {
            statusBarHeight = UIHelper.getStatusBarHeight(AppContextHolder.getAppContext());
        }
        int bottom = AppUtils.dip2px(40);
        if (videoInfo.isLandscapeStreamRatio()) {
            bottom += statusBarHeight;
        }
        if (PipControllerUtils.isInPip(playerContext)) {  //如果是pip状态，需要把bottom设置为0
            bottom = 0;
        }
        UIHelper.setPaddingIfChanged(playerContext.getVideoView().getView(), -100, -100, -100, bottom);
        final int finalPaddingBottom = bottom;
        final int finalStatusBarHeight = statusBarHeight;
        // The location pass measures on-screen positions, so it runs 100 ms later, after the
        // padding change has had a chance to lay out. It receives the padding and status bar
        // values captured here.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateFullScreenLocation(finalPaddingBottom, finalStatusBarHeight);
            }
        }, 100);
    }

    /**
     * Returns true as soon as any of the given views would overlap the button. Null or non-visible
     * views never count. The caller passes the button's candidate top margin as paddingBottom.
     */
    private boolean isViewsWillCoverFullScreen(int paddingTop, int paddingBottom, View... views) {
        for (View view : views) {
            if (isViewWillCoverFullScreen(view, paddingTop, paddingBottom)) {
                return true;
            }
        }
        return false;
    }

    /**
     * gap is the view's screen y, minus the overlay's screen y, minus the candidate top margin,
     * minus 30 dp; full-screen mode also subtracts the status bar. Example at 3x density: overlay
     * at 0, view at 1500, margin 1200 gives gap 1500 - 0 - 1200 - 90 = 210 px, which is not below
     * 18 px (6 dp), so there is no overlap. A view reporting screen y 0 never counts.
     */
    private boolean isViewWillCoverFullScreen(View view, int paddingTop, int paddingBottom) {
        if (view == null || view.getVisibility() != View.VISIBLE || portraitPlayUGCView == null) {
            return false;
        }

        int[] contentLocation = new int[2];
        portraitPlayUGCView.getLocationOnScreen(contentLocation);

        int[] targetLocation = new int[2];
        view.getLocationOnScreen(targetLocation);

        int gap = targetLocation[1] - contentLocation[1] - paddingBottom - AppUIUtils.dip2px(30);
        if (FullScreens.isEnabled()) {
            gap -= paddingTop;
        }

        return targetLocation[1] != 0 && gap < AppUIUtils.dip2px(6);
    }

    /**
     * Places the button just under the video frame. The frame is treated as centred in the player
     * height minus bottom padding, with height = screen width / stream ratio (16:9 when the ratio
     * is 0). Example: root 2400, padding 120, width 1080, ratio 16/9 gives frame 607 and centre
     * 1140, so top margin = 1140 + 303 + 45 (15 dp) = 1488. Left margin centres the 86 dp button:
     * (1080 - 258) / 2 = 411.
     */
    private void updateFullScreenLocation(int paddingBottom, int statusBarHeight) {
        if (playerContext == null || llGuideOrGame == null) {
            return;
        }
        ClearFullScreenParams clearFullScreenParams = new ClearFullScreenParams();
        int defaultTopMargin = AppUtils.dip2px(15);
        int homeHeight = UIHelper.getActivityHeight(ActivityMonitor.getTopActivity());
        int bottomDistance = homeHeight;
        if (playerContext != null && playerContext.getPlayerRootView() != null) {
            bottomDistance = playerContext.getPlayerRootView().getHeight();
        }
        float ratio = 16f / 9f;
        if (videoInfo.getStreamRatio() != 0) {
            ratio = videoInfo.getStreamRatio();
        }
        int designWidth = UIHelper.getActivityWidth(ActivityMonitor.getTopActivity());
        int designHeight = (int) (designWidth / ratio);
        int topPosition = bottomDistance - paddingBottom;
        topPosition = topPosition / 2;
        int topMargin = topPosition + designHeight / 2 + defaultTopMargin;
        int leftMargin = (designWidth - AppUIUtils.dip2px(86)) / 2;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) (fullScreen.getLayoutParams());
        // If the guide/game row, the watch-full guide or the co-creation entry would collide, the
        // button shrinks to a 30 dp icon-only version, 16 dp from the left edge and 10 dp above
        // the frame centre, and the label is hidden.
        if (isViewsWillCoverFullScreen(statusBarHeight, topMargin, llGuideOrGame, guideWatchFullView, coEntry)) {
            clearFullScreenParams.setNormalStyle(false);
            UIHelper.setViewVisibility(tvFullScreen, View.GONE);
            topMargin = topPosition - AppUIUtils.dip2px(10);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            leftMargin = AppUIUtils.dip2px(16);
            lp.width = AppUIUtils.dip2px(30);
            fullScreen.setBackgroundResource(R.drawable.bg_portrait_full_sreen_single);
            if (FullScreens.isEnabled()) {
                fullScreen.setTranslationY(-statusBarHeight / 2f);
            }
        } else {
            clearFullScreenParams.setNormalStyle(true);
            UIHelper.setViewVisibility(tvFullScreen, View.VISIBLE);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            fullScreen.setBackgroundResource(R.drawable.bg_portrait_full_sreen);
            lp.width = AppUIUtils.dip2px(86);
            if (FullScreens.isEnabled()) {
                fullScreen.setTranslationY(0);
            }
        }
        lp.topMargin = topMargin;
        lp.leftMargin = leftMargin;
        // The final layout parameters and style are also posted as UpdateClearFullScreenEvent, so
        // listeners on the player's global bus receive the same placement.
        clearFullScreenParams.setLayoutParams(lp);

        fullScreen.setLayoutParams(lp);
        if (playerContext != null) {
            playerContext.getGlobalEventBus().post(new UpdateClearFullScreenEvent(clearFullScreenParams));
        }
    }

    /**
     * The container is shown when the game item can show or the TV guide status is non-zero; each
     * child then sets its own visibility. The game child checks only that its item is non-null,
     * not canShow.
     */
    public void initVideoGameDataAndTvGuideData(VideoGameItem videoGameItem, BigVideoTvGuideItem bigVideoTvGuideItem) {
        if ((videoGameItem != null && videoGameItem.canShow) || (bigVideoTvGuideItem != null && bigVideoTvGuideItem.status != 0)) {
            UIHelper.setViewVisibility(llGuideOrGame, View.VISIBLE);
            initVideoGameData(videoGameItem);
            initTvGuideData(bigVideoTvGuideItem);
        } else {
            UIHelper.setViewVisibility(llGuideOrGame, View.GONE);
        }
    }

    private void initVideoGameData(VideoGameItem videoGameItem) {
        if (videoGameItem != null) {
            UIHelper.setViewVisibility(videoGameItemView,View.VISIBLE);
            videoGameItemView.setData(videoGameItem);
        } else {
            UIHelper.setViewVisibility(videoGameItemView, View.GONE);
        }
    }

    private void initTvGuideData(BigVideoTvGuideItem bigVideoTvGuideItem) {
        if (bigVideoTvGuideItem != null && bigVideoTvGuideItem.status != 0) {
            UIHelper.setViewVisibility(bigVideoTvGuideView, View.VISIBLE);
            bigVideoTvGuideView.setData("", bigVideoTvGuideItem, 3);
        } else {
            UIHelper.setViewVisibility(bigVideoTvGuideView, View.GONE);
        }
    }

    /**
     * Computed once when the class loads. Touches that start below this raw y, in the bottom 104
     * dp of the screen, neither start a drag nor schedule a long press.
     */
    public static final int BOTTOM_CLEAR_DISTANCE = UIHelper.getScreenHeight() - AppUIUtils.dip2px(104);

    /**
     * onTouchDownTime is non-zero only while a touch is active, and the long-press task checks it.
     * onClick uses lastClickTime for double taps on both rootView and ivHead, so the two share one
     * timestamp. lastClickTime1 tracks double taps at the touch level on rootView.
     */
    public long onTouchDownTime, lastClickTime;
    public long lastClickTime1 = 0;

    /**
     * Gesture coordinates in the touched view's local space. They are reset on each ACTION_DOWN
     * and compared on each ACTION_MOVE.
     */
    public float mDeltaX;
    public float mDeltaY;
    public boolean mIsMove;
    public float mCurX;
    public float mCurY;
    public float mDownX;
    public float mDownY;
    public float mDeltaAbsX;
    public float mDeltaAbsY;

    /**
     * The listener is inactive outside PORTRAIT_LW or while casting; it returns false so the view
     * handles the event normally. A second pointer aborts the gesture: it ends the drag, cancels
     * the pending long press and consumes the event.
     */
    private void setOnTouchEvent(View v) {
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (playerContext.getPlayerInfo().getPlayerScreenStyle() != PlayerScreenStyle.PORTRAIT_LW) {
                    return false;
                }

                if (playerContext.isCasting()) {
                    return false;
                }
                mCurX = event.getX();
                mCurY = event.getY();

                if (event.getPointerCount() > 1) {
                    onTouchDownTime = 0;
                    portraitPlayUGCView.onUp();
                    HandlerUtils.removeCallbacks(mLongPressRunnable);
                    return true;
                }
                // ACTION_DOWN returns false, so the view's own onTouchEvent takes the down. These
                // views have click listeners, so later MOVE and UP events still pass through this
                // listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = mCurX;
                    mDownY = mCurY;
                    mDeltaAbsX = 0f;
                    mDeltaAbsY = 0f;
                    mIsMove = false;
                    onTouchDownTime = System.currentTimeMillis();
                    // The long press fires after the system long-press timeout, unless the player
                    // is in clear mode or the touch started inside the bottom strip.
                    if (event.getRawY() < BOTTOM_CLEAR_DISTANCE) {
                        portraitPlayUGCView.onDown(event.getRawX(), event.getRawY());
                        if (!PortraitClears.isClearMode(playerContext)) {
                            HandlerUtils.postDelayed(mLongPressRunnable, ViewConfiguration.getLongPressTimeout());
                        }
                    }
                    // 处理LikeView的点击事件。
                    if (v == rootView) {
                        long time = System.currentTimeMillis();
                        long millis = time - lastClickTime1;
                        lastClickTime1 = time;
                        if (millis < INTERVAL) {
                            likeView.onLikeDoubleClick(event);
                            return false;
                        }
                    }
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mDeltaX = mCurX - mDownX;
                    mDeltaY = mCurY - mDownY;
                    mDeltaAbsX = Math.abs(mDeltaX);
                    mDeltaAbsY = Math.abs(mDeltaY);
                    // Only a mainly horizontal drag of more than 10 dp marks a move and cancels
                    // the long press. Vertical motion is still passed to onMove.
                    if (mDeltaAbsX > mDeltaAbsY && mDeltaAbsX > AppUtils.dip2px(10)) {
                        mIsMove = true;
                        HandlerUtils.removeCallbacks(mLongPressRunnable);
                    }
                    portraitPlayUGCView.onMove(event.getRawY());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    HandlerUtils.removeCallbacks(mLongPressRunnable);
                    // A short tap without a horizontal move returns false so the click fires. A
                    // long press or a drag is ended here and the UP is consumed, which suppresses
                    // the click. lastClickTime1 is also reset so that gesture is not counted as
                    // the first tap of a double tap.
                    if (System.currentTimeMillis() - onTouchDownTime < ViewConfiguration.getLongPressTimeout() && !mIsMove) {
                        return false;
                    }
                    portraitPlayUGCView.onUp();
                    onTouchDownTime = 0;
                    lastClickTime1 = 0;
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    onTouchDownTime = 0;
                    lastClickTime1 = 0;
                    portraitPlayUGCView.onUp();
                    HandlerUtils.removeCallbacks(mLongPressRunnable);
                }
                return true;
            }
        });
    }

    /**
     * Only fills in views. Empty strings or null views leave visibility as it was; nothing is
     * hidden here.
     */
    public void completeMissingInitData(String lookAndTime, String designProvider) {
        if (!TextUtils.isEmpty(lookAndTime) && tvLookAndTime != null) {
            tvLookAndTime.setVisibility(View.VISIBLE);
            tvLookAndTime.setText(lookAndTime);
        }
        if (!TextUtils.isEmpty(designProvider) && tvDesignProvider != null) {
            tvDesignProvider.setVisibility(View.VISIBLE);
            tvDesignProvider.setText(designProvider);
        }
    }

    /**
     * Without an actor item, the whole author block and description are hidden. Otherwise the head
     * row shows only when followInfo has a dataKey, its state is not -1 and followItemHide is
     * false. The nickname gets an "@" prefix and its text direction is normalised.
     */
    public void initUserInfo(FollowActorItem mFollowActorItem, String fullName, String nickName, RichTextInfo title, RichTextInfo content, String subLine,
                             TopicPlayerItem topicPlayerItem, String subTitle) {
        this.contentRichTextInfo = content;
        this.titleRichTextInfo = title;
        this.subTitle = subTitle;
        if (mFollowActorItem != null && mFollowActorItem.actorItem != null) {
            ImageRequestBuilder2.create().loadString(ivHead, mFollowActorItem.actorItem.headUrl)
                    .setCircleSize(Color.parseColor(""), UIHelper.dpToPx(context, 0.5F))
                    .execute();
            if (mFollowActorItem.followInfo != null
                    && !TextUtils.isEmpty(mFollowActorItem.followInfo.dataKey)
                    && mFollowActorItem.followInfo.state != -1
                    && !followItemHide) {
                UIHelper.setViewVisibility(rlHead, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(rlHead, View.GONE);
            }
            if (mFollowActorItem.actorItem != null && mFollowActorItem.actorItem.nickName != null && !TextUtils.isEmpty(mFollowActorItem.actorItem.nickName.text)) {
                UIHelper.setViewVisibility(tvName, View.VISIBLE);
                tvName.setText(TextFormatUtils.normalizeDirection("@" + mFollowActorItem.actorItem.nickName.text));
            } else {
                UIHelper.setViewVisibility(tvName, View.GONE);
            }
            if (!TextUtils.isEmpty(subTitle)) {
                tvLookAndTime.setText(subTitle);
                tvLookAndTime.setVisibility(View.VISIBLE);
            } else {
                tvLookAndTime.setVisibility(View.GONE);
            }
            doItForCodeCC(title, content, subLine, subTitle);
        } else {
            UIHelper.setViewVisibility(rlHead, View.GONE);
            UIHelper.setViewVisibility(tvName, View.GONE);
            UIHelper.setViewVisibility(tvContent, View.GONE);
            UIHelper.setViewVisibility(ivDownToShowBottom, View.GONE);
            UIHelper.setViewVisibility(tvLookAndTime, View.GONE);
        }
    }

    /**
     * tvContent shows the title when it has text, otherwise the content. The expand arrow appears
     * when both texts exist. Otherwise the single text is measured at 13 dp against screen width
     * minus 97 dp. Example at 3x density on a 1080 px screen: width = 1080 - 291 = 789. Text
     * measuring 1700 px exceeds 1578 px (two lines), so the arrow shows without building a layout.
     */
    private void doItForCodeCC(RichTextInfo top, RichTextInfo bottom, String subLine, String subTitle) {
        if ((top != null && top.textInfo != null && !TextUtils.isEmpty(top.textInfo.text))
                || ((bottom != null && bottom.textInfo != null && !TextUtils.isEmpty(bottom.textInfo.text)))) {
            UIHelper.setViewVisibility(tvContent, View.VISIBLE);
            if (top != null && top.textInfo != null && !TextUtils.isEmpty(top.textInfo.text)) {
                tvContent.setTagTextPortrait(top, "");
            } else {
                tvContent.setTagTextPortrait(bottom, "");
            }
            tvContent.showEllText(false);
            int screenWidth = UIHelper.getContextScreenWidth(context);
            if (top != null && top.textInfo != null && !TextUtils.isEmpty(top.textInfo.text) &&
                    bottom != null && bottom.textInfo != null && !TextUtils.isEmpty(bottom.textInfo.text)) {
                // 都有的话直接显示
                ivDownToShowBottom.setVisibility(View.VISIBLE);
            } else {
                String content = "";
                if (bottom != null && bottom.textInfo != null && !TextUtils.isEmpty(bottom.textInfo.text)) {
                    content = bottom.textInfo.text;
                } else if (top != null && top.textInfo != null && !TextUtils.isEmpty(top.textInfo.text)) {
                    content = top.textInfo.text;
                }

                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(UIHelper.dpToPx(context, 13));
                int length = (int) textPaint.measureText(content);
                int width = (int) (screenWidth - UIHelper.dpToPx(context, 97));
                if (length > width * 2 || handleEndString(content, width, textPaint)) {
                    ivDownToShowBottom.setVisibility(View.VISIBLE);
                } else {
                    ivDownToShowBottom.setVisibility(View.GONE);
                }
            }
            tvContent.requestLayout();

            // For object type 6, an exposure report for the description is sent each time the text
            // is bound.
            if (playerContext != null && playerContext.getVideoInfo() != null && videoInfo.getObjectType() == 6) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("video_id", playerContext.getVid());
                params.put("snapshot_id", playerContext.getVideoInfo().getObjectId());
                if (videoInfo.getTopicPlayerItem() != null) {
                    params.put("activity_id", videoInfo.getTopicPlayerItem().id);
                }
                EventReporter.reportEvent("video_text", "", params, "page_player_vertical");
            }
        } else {
            UIHelper.setViewVisibility(tvContent, View.GONE);
            UIHelper.setViewVisibility(ivDownToShowBottom, View.GONE);
        }
        if (TextUtils.isEmpty(subLine)) {
            tvDesignProvider.setVisibility(View.GONE);
        } else {
            tvDesignProvider.setText(subLine);
            tvDesignProvider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when the text wraps to more than two lines at the given width. This catches
     * explicit line breaks that the raw width check misses.
     */
    private boolean handleEndString(String str, int width, TextPaint textPaint) {
        StaticLayout staticLayout = getStaticLayout(str, width, textPaint);
        int lineCount = staticLayout.getLineCount();
        return lineCount > 2;
    }

    /**
     * Uses StaticLayout.Builder on API 23 and above and the older constructor below. Only the line
     * count is read, so the alignment argument has no effect on the result.
     */
    private StaticLayout getStaticLayout(String str, int width, TextPaint textPaint) {
        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= 23) {
            StaticLayout.Builder builder = StaticLayout.Builder
                    .obtain(str, 0, str.length(), textPaint, width);
            staticLayout = builder.build();
        } else {
            staticLayout = new StaticLayout(str, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0f, false);
        }
        return staticLayout;
    }

    public void initMore(ShareItem shareItem, ForwardItem forwardItem) {
        this.shareItem = shareItem;
        this.forwardItem = forwardItem;
        updateShareNum();
    }

    /**
     * The row shows when either sharing or forwarding is allowed. The count text always comes from
     * shareItem.
     */
    private void updateShareNum() {
        if (getShareSwitch() || getForwardSwitch()) {
            if (llShare != null) {
                llShare.setVisibility(View.VISIBLE);
            }
            if (tvShareCount != null) {
                tvShareCount.setText(ShareUtils.shareCountText(shareItem));
            }
        } else {
            if (llShare != null) {
                llShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sharing needs the poster object type or the global share switch, plus a share item with a
     * non-empty shareId and canShare set.
     */
    private boolean getShareSwitch() {
        boolean switchUgc = isPosterType() || ShareManager.getShareApi().isShareEnabled();
        return switchUgc && shareItem != null && !TextUtils.isEmpty(shareItem.shareId) && shareItem.canShare;
    }

    private boolean getForwardSwitch() {
        return forwardItem != null && forwardItem.isShow;
    }

    public void initLike(LikeItem likeItem) {
        if (likeItem == null) {
            UIHelper.setViewVisibility(llLike, View.GONE);
            return;
        }
        setLikeActionData(likeItem);
    }

    /**
     * Report parameters are built from videoInfo, so initRootView should run first.
     */
    public void initCollect(FavoriteItem item) {
        ugcCollectView.setCommentReportParams(getCommonReportParams(videoInfo));
        ugcCollectView.updateViewBy(item);
    }

    public void setCoCreationView(PortraitCoCreationEntryView coEntry, PortraitCoCreationActorsView coActorsView) {
        this.coEntry = coEntry;
        this.coActorsView = coActorsView;
    }

    /**
     * Hides both the side entry and the bottom comment input when the count view is missing, the
     * feature is off, there is no icon info, or the targetId is empty. The bottom input shows only
     * when commenting is allowed. A count of zero or less shows as blank.
     */
    public void initComment(CommentIconInfo commentIconInfo) {
        if (tvCommentCount == null || !ApiProvider.getFeatureConfig().isEnabled() || commentIconInfo == null || TextUtils.isEmpty(commentIconInfo.targetId)) {
            UIHelper.setViewVisibility(llComment, View.GONE);
            UIHelper.setViewVisibility(tvBottomComment, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(llComment, View.VISIBLE);
        if (commentIconInfo.canComment) {
            UIHelper.setViewVisibility(tvBottomComment, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(tvBottomComment, View.GONE);
        }
        int commentCount = commentIconInfo.count;
        if (commentCount > 0) {
            tvCommentCount.setText(FormatUtils.formatCountShort(commentCount));
        } else {
            tvCommentCount.setText("");
        }
    }

    /**
     * 未喜欢时执行喜欢
     */
    private void checkAndDoLike() {
        if (mLikeStateBean == null) return;
        LikeCacheBean cacheBean = LikeServiceFactory.getService().loadCacheBean(mLikeStateBean.id);
        if (cacheBean != null && cacheBean.state == LikeStateBean.STATE_LIKE) {
            return;
        } else {
            LikeServiceFactory.getService().like(getActivity(), mLikeStateBean);
        }
    }

    /**
     * A remote config value (default 0.5) sets the stretch threshold. Streams whose width/height
     * ratio is below it are center-cropped; others are fitted. For example, 0.45 is cropped and
     * 9:16 (0.5625) is fitted. A threshold of 0 always fits.
     */
    public void initPosterAndLoading(VideoInfo videoInfo) {
        if (videoInfo != null && videoInfo.getPosterInfo() != null && !TextUtils.isEmpty(videoInfo.getPosterInfo().imageUrl)) {
            UIHelper.setViewVisibility(imgPoster, View.VISIBLE);
            float ratio = RemoteConfig.getFloat("portrait_stretch_threshold", "ratio", 0.5F);
            if (ratio != 0 && videoInfo.getStreamRatio() < ratio) {
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_place_holder_portrait, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder_portrait, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(imgPoster, videoInfo.getPosterInfo().imageUrl, ImageView.ScaleType.CENTER_CROP).execute();
            } else {
                ImageRequestBuilder2.create()
                        .setError(R.drawable.bg_place_holder_portrait, ImageView.ScaleType.FIT_XY)
                        .setPlaceholder(R.drawable.bg_place_holder_portrait, ImageView.ScaleType.FIT_XY)
                        .loadStringWithScale(imgPoster, videoInfo.getPosterInfo().imageUrl, ImageView.ScaleType.FIT_CENTER).execute();
            }
        } else {
            UIHelper.setViewVisibility(imgPoster, View.GONE);
        }
    }

    public void initRootView(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
        if (videoInfo == null) {
            UIHelper.setViewVisibility(mRootView, View.GONE);
        } else {
            UIHelper.setViewVisibility(mRootView, View.VISIBLE);
        }
    }

    /**
     * Hands the seek bar the player and the time, loading and content views it controls. This must
     * follow setView and setPlayerContext.
     */
    public void initSeekBar(boolean needPlayImgShow) {
        if (mSeekBar != null) {
            mSeekBar.init(playerContext, needPlayImgShow, contentLayout, mCurrentTime, mTotalTime, rlTime, lottieLoading);
        }
    }

    public void showPausePlayIcon() {
        UIHelper.setViewVisibility(ivPlay, View.VISIBLE);
    }

    /**
     * Hides the pause icon. The name follows the event callers use it for, not a loading action.
     */
    public void OnLoadVideoEvent() {
        UIHelper.setViewVisibility(ivPlay, View.GONE);
    }

    public void updateCommentIconInfo(CommentIconInfo commentInfo) {
        if (videoInfo != null) {
            videoInfo.setCommentInfo(commentInfo);
        }
    }

    public void initObjectData(int objectType) {
        this.objectType = objectType;
    }

    private boolean isPosterType() {
        return objectType == 2;
    }

    /**
     * cpAiNextBg is looked up on every call, and the blur task paints into it. The bar hides when
     * there is no data or the name text is empty.
     */
    public void initCpCidData(String cid, CPCidData cpCidData, String sid) {
        this.cid = cid;
        this.sid = sid;
        this.cpCidData = cpCidData;
        cpAiNextBg = cpAiNext.findViewById(R.id.cp_ai_next_bg);
        if (this.cpCidData == null) {
            cpCidLL.setVisibility(View.GONE);
            return;
        }
        if (this.cpCidData.name == null || TextUtils.isEmpty(this.cpCidData.name.text)) {
            cpCidLL.setVisibility(View.GONE);
        } else {
            cpCidLL.setVisibility(View.VISIBLE);
            cpCidMap = new HashMap<>();
            if (this.cpCidData.impression != null) {
                cpCidMap = ImpressionHelper.parseReportParamsAsObjects(this.cpCidData.impression.reportParams);
                // When the server sends no report key, a default key and item parameters are
                // filled in. call_type is 2 when the bar navigates through an action and 1 when it
                // opens a dialog. The key is written back into cpCidData, so later calls keep it.
                if (TextUtils.isEmpty(this.cpCidData.impression.reportKey)) {
                    this.cpCidData.impression.reportKey = "compilation";
                    cpCidMap.put("item_type", "3");
                    cpCidMap.put("item_id", videoInfo.getCid());
                    cpCidMap.put("call_type", isCidAction() ? "2" : "1");
                }
                ReportCenter.getReportProvider().setElementId(cpCidLL, this.cpCidData.impression.reportKey);
                ReportCenter.getReportProvider().setElementParams(cpCidLL, cpCidMap);
            }
            TextView tvName = cpCidView.findViewById(R.id.cp_cid_name);
            ImageView ivArrow = cpCidView.findViewById(R.id.cp_cid_arrow);
            LiteImageView ivIv = cpCidView.findViewById(R.id.cp_cid_iv);
            ImageRequestBuilder2.create().setError(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                    .loadStringWithScale(ivIv, this.cpCidData.leftIconUrl, ImageView.ScaleType.CENTER_CROP)
                    .execute();
            ONAViewHelper.bindTextInfo(tvName, this.cpCidData.name);
            // An action url gives a right arrow, and the bar navigates. Otherwise an up arrow
            // marks a dialog, and the AI-next button appears only when the item list has more than
            // one entry.
            if (isCidAction()) {
                ivArrow.setImageResource(R.drawable.follow_arrow_right);
                cpAiNext.setVisibility(View.GONE);
            } else {
                ivArrow.setImageResource(R.drawable.follow_arrow_up);
                if (this.cpCidData.itemList != null && this.cpCidData.itemList.size() > 1) {
                    cpAiNext.setVisibility(View.VISIBLE);
                    ReportCenter.getReportProvider().setElementId(cpAiNext, "next_hightlights");
                    Map<String, Object> reports = ImpressionHelper.parseReportParamsAsObjects(this.cpCidData.impression.reportParams);
                    ReportCenter.getReportProvider().setElementParams(cpAiNext, reports);
                } else {
                    cpAiNext.setVisibility(View.GONE);
                }
            }
            cpAiNext.setOnClickListener(this);
            cpCidView.setOnClickListener(this);
            // 横流不使用毛玻璃动效
            if (playerContext != null && playerContext.getVideoInfo() != null && !playerContext.getVideoInfo().isLandscapeStreamRatio()) {
                BlurLoop();
            }
        }
    }

    /**
     * Starts with an empty CommentIconInfo. It is replaced by the video's own info, along with vid
     * and object fields, when videoInfo is set.
     */
    private VideoData buildVideoData() {
        VideoData videoData = new VideoData();
        videoData.commentIconInfo = new CommentIconInfo();
        if (videoInfo != null) {
            videoData.vid = videoInfo.getVid();
            videoData.commentIconInfo = videoInfo.getCommentInfo();
            videoData.objectId = videoInfo.getObjectId();
            videoData.objectType = videoInfo.getObjectType();
        }
        return videoData;
    }

    public void initCurrentUnit(VideoInfo videoInfo) {
        if (videoInfo != null) {
            initFollow(videoInfo.getFollowActorItem(), true);
        }
    }

    /**
     * 关注事件
     */
    public void initFollow(FollowActorItem followActorItem, boolean hasAnimation) {
        this.followActorItem = followActorItem;
        if (followItemHide) {
            UIHelper.setViewVisibility(ivFollow, View.GONE);
            return;
        }
        if (followActorItem != null && followActorItem.followInfo != null) {
            this.followInfo = followActorItem.followInfo;
            int followCacheInt = CacheHolder.getCache().getFollowState(followActorItem.followInfo.dataKey);
            mDataKey = followActorItem.followInfo.dataKey;
            if (followCacheInt != -1) {
                followActorItem.followInfo.state = followCacheInt;
                followInfo.state = followCacheInt;
            }
            int state = followActorItem.followInfo.state;

            setFollowState(ivFollow, state, hasAnimation);
        } else {
            UIHelper.setViewVisibility(ivFollow, View.GONE);
        }
    }

    /**
     * 关注主体信息
     */
    public void updateFollowActors(List<FollowActorItem> followActors) {
        boolean showEntry = FollowHelper.hasMultipleActors(followActors);
        if (!showEntry) {
            coEntry.setVisibility(View.GONE);
            coActorsView.setVisibility(View.GONE);
        } else {
            coEntry.setVisibility(View.VISIBLE);
            coActorsView.setVisibility(View.VISIBLE);
            coEntry.setFollowActors(followActors);
            coActorsView.setFollowActors(followActors);
        }
    }

    public void initFollowItemHide(boolean followItemHide) {
        this.followItemHide = followItemHide;
    }

    /**
     * State 0 shows the follow button. States 1 and 3 mean followed: with hasAnimation, the
     * followed icon is set but kept hidden; without it, the icon shows and fades out over 500 ms
     * after a 1 s delay. Any other state, the user's own video or followItemHide hides the button.
     */
    final void setFollowState(ImageView view, int followState, boolean hasAnimation) {
        if (view == null) {
            return;
        }
        if (isOwner() || followItemHide) {
            UIHelper.setViewVisibility(view, View.GONE);
        } else if (followState == 0) {
            view.setImageResource(R.drawable.detail_follow_def);
            UIHelper.setViewVisibility(view, View.VISIBLE);
        } else if (followState == 1 || followState == 3) {
            if (hasAnimation) {
                UIHelper.setViewVisibility(view, View.GONE);
                view.setImageResource(R.drawable.detail_follow_act);
            } else {
                UIHelper.setViewVisibility(view, View.VISIBLE);
                view.setImageResource(R.drawable.detail_follow_act);
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AnimationUtils.fadeOutPosted(view, 500);
                    }
                }, 1000);
            }
        } else {
            UIHelper.setViewVisibility(view, View.GONE);
        }
    }

    private boolean isOwner() {
        if (TextUtils.isEmpty(mDataKey)) {
            return false;
        }
        return mDataKey.equals(AccountManager.getInstance().getInnerId());
    }

    /**
     * Builds the owner id used in report parameters from the author's action url. It returns an
     * empty string when the url or any object on the path to it is missing.
     */
    public String getDataKey(VideoInfo mVideoInfo) {
        if (mVideoInfo != null
                && mVideoInfo.getFollowActorItem() != null
                && mVideoInfo.getFollowActorItem().actorItem != null
                && mVideoInfo.getFollowActorItem().actorItem.action != null
                && !TextUtils.isEmpty(mVideoInfo.getFollowActorItem().actorItem.action.url)) {
            String str = mVideoInfo.getFollowActorItem().actorItem.action.url;
            if (str.contains("")) {
                return str.replace("", "");
            }
        }
        return "";
    }

    private boolean isCidAction() {
        return this.cpCidData != null
                && this.cpCidData.action != null
                && !TextUtils.isEmpty(this.cpCidData.action.url);
    }

    /**
     * Copies the item into mLikeStateBean. A null item leaves the bean's previous values but
     * clears mLikeItem, so the like views are hidden. When liking is enabled, the state is also
     * cached with the like service, and the double-tap animation is allowed or blocked to match
     * visibility.
     */
    public void setLikeActionData(LikeItem likeItem) {
        this.mLikeItem = likeItem;
        if (likeItem != null) {
            isLikeNumShow = likeItem.isShow;
            mLikeStateBean.likeNum = likeItem.likeNum;
            mLikeStateBean.state = likeItem.state;
            mLikeStateBean.from = likeItem.from;
            mLikeStateBean.type = likeItem.type;
            mLikeStateBean.id = likeItem.id;
        }

        if (LikeServiceFactory.getService().isLikeEnabled()
                && mLikeItem != null && !TextUtils.isEmpty(mLikeItem.id)) {
            UIHelper.setViewVisibility(llLike, View.VISIBLE);
            UIHelper.setViewVisibility(ivLike, View.VISIBLE);
            UIHelper.setViewVisibility(tvLikeCount, View.VISIBLE);
            LikeServiceFactory.getService().cacheLikeState(mLikeStateBean);
            setLikeState(mLikeStateBean.state, mLikeStateBean.likeNum, likeItem.firstValue);
            if (likeItem != null) {
                likeView.interceptLikeAnimation(false);
            }
        } else {
            UIHelper.setViewVisibility(llLike, View.GONE);
            UIHelper.setViewVisibility(tvLikeCount, View.GONE);
            UIHelper.setViewVisibility(ivLike, View.GONE);
            if (likeItem != null) {
                likeView.interceptLikeAnimation(true);
            }
        }
    }

    private void setLikeState(byte state, long likeNum, String firstValue) {
        String iconUrl = getLikeIconUrl(state);
        if (state == LikeStateBean.STATE_LIKE) {
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = "res:///" + R.drawable.detail_like_act;
            }
            ImageRequestBuilder2.create()
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadString(ivLike, iconUrl).execute();
            if (isLikeNumShow) {
                if (!TextUtils.isEmpty(firstValue)) {
                    tvLikeCount.setText(firstValue);
                } else {
                    tvLikeCount.setText(FormatUtils.formatCountShort(likeNum));
                }
            } else {
                tvLikeCount.setText("");
            }
            tvLikeCount.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            if (TextUtils.isEmpty(iconUrl)) {
                iconUrl = "res:///" + R.drawable.detail_like_def;
            }
            ImageRequestBuilder2.create()
                    .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                    .loadString(ivLike, iconUrl).execute();
            if (isLikeNumShow) {
                if (!TextUtils.isEmpty(firstValue)) {
                    tvLikeCount.setText(firstValue);
                } else if (likeNum > 0) {
                    tvLikeCount.setText(FormatUtils.formatCountShort(likeNum));
                } else {
                    tvLikeCount.setText("");
                }
            } else {
                tvLikeCount.setText("");
            }
            tvLikeCount.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * The like service's cache key for the icon request is used as the image url. The entrance is
     * "vertical" only when the icon info names a scene. Without icon info this returns null, and
     * setLikeState falls back to local drawables.
     */
    private String getLikeIconUrl(byte state) {
        if (mLikeItem != null && mLikeItem.likeIconInfo != null) {
            String entrance = null;

            if (!TextUtils.isEmpty(mLikeItem.likeIconInfo.scene)) {
                entrance = "vertical";
            }
            LikeRequestBean bean = new LikeRequestBean(mLikeItem.likeIconInfo.iconId, entrance, state, (byte) 0);
            return LikeServiceFactory.getService().buildCacheKey(bean);
        }
        return null;
    }

    /**
     * Besides feeding the seek bar, it rebroadcasts the player state on the default EventBus for
     * guide views.
     */
    public void onVideoTickEvent(VideoTickEvent event, boolean enableGuide) {
        if (mSeekBar != null) {
            mSeekBar.onVideoTickEvent(event, enableGuide);
        }
        PlayerState state = event.getPlayerState();
        EventBus.getDefault().post(new VideoGuideTickEvent(state));
    }

    public void updateLocation(VideoDetailSubtitleInfo subtitleInfo) {
        ImageView videoLocation = mRootView.findViewById(R.id.iv_location);
        TextView tvLocation = mRootView.findViewById(R.id.tv_location);
        if (subtitleInfo == null || TextUtils.isEmpty(subtitleInfo.text)) {
            UIHelper.setViewVisibility(videoLocation, View.GONE);
            UIHelper.setViewVisibility(tvLocation, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(videoLocation, View.VISIBLE);
        UIHelper.setViewVisibility(tvLocation, View.VISIBLE);
        ImageRequestBuilder2.create()
                .setError(R.drawable.bg_place_holder_portrait, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.bg_place_holder_portrait, ImageView.ScaleType.FIT_XY)
                .loadStringWithScale(videoLocation, subtitleInfo.icon, ImageView.ScaleType.CENTER_CROP).execute();
        tvLocation.setText(subtitleInfo.text);
    }

    /**
     * While casting, the full overlay and the full-screen button are hidden. After casting ends,
     * the overlay returns, but the button only reappears for eligible videos.
     */
    public void updateDlnaState() {
        if (playerContext.isCasting()) {
            UIHelper.setViewVisibility(fullScreen, View.GONE);
            UIHelper.setViewVisibility(rootView, View.GONE); // 投屏状态隐藏ui相关
        } else {
            UIHelper.setViewVisibility(rootView, View.VISIBLE);
            if (PortraitUGCHelper.needShowFullScreen(videoInfo, getPlayerContext())) {
                UIHelper.setViewVisibility(fullScreen, View.VISIBLE);
            }
        }
    }

    /**
     * Corner radius in dp for the collection bar and AI-next outlines.
     */
    public static final float RADIUS = 4;

    /**
     * Must be the first call. Besides storing the views, it looks up the tap surface, head row and
     * content area from mRootView, and the cast, continue, shopping and guide views from the
     * PortraitPlayUGCView, so both must be non-null.
     */
    public void setView(PortraitPlayUGCView portraitPlayUIView, ImageView ivBack, ImageView ivSearch, ImageView ivMore,
                        TextView tvName, TagTextEllView tvContent, ImageView ivDownToShowBottom, TextView tvDesignProvider, TextView tvLookAndTime, LiteImageView ivHead,
                        ImageView ivFollow, LottieAnimationView lottieFollow, LinearLayout llLike, LiteImageView ivLike, LottieAnimationView lvLike, TextView tvLikeCount, LinearLayout llComment, ImageView ivComment,
                        TextView tvCommentCount, LinearLayout llShare, ImageView ivShare, TextView tvShareCount,
                        PortraitSeekBar mSeekBar, TextView tvBottomComment, RelativeLayout rlTime, TimeTextView mCurrentTimeView,
                        TimeTextView mTotalTimeView, RelativeLayout mRootView, ImageView ivPlay, ViewGroup contentLayout, LiteImageView ivBgPoster,
                        LottieAnimationView loadingView, LikeView likeView, ViewGroup cpCidView, ViewGroup fullScreen, TextView tvFullScreen,
                        ViewGroup cpCidLL, FrameLayout cpAiNext, PortraitPanelVideoGameItem videoGameItemView, ImageView cpCidRlBg,
                        PortraitUGCFavoriteView ugcCollectView, ViewGroup news724Entry, TextView tvProgress, PlayerGuideWatchFullView guideWatchFullView) {
        this.portraitPlayUGCView = portraitPlayUIView;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivMore = ivMore;
        this.tvName = tvName;
        this.tvContent = tvContent;
        this.ivDownToShowBottom = ivDownToShowBottom;
        this.tvDesignProvider = tvDesignProvider;
        this.tvLookAndTime = tvLookAndTime;

        this.ivHead = ivHead;
        this.ivFollow = ivFollow;
        this.lottieFollow = lottieFollow;
        this.llLike = llLike;
        this.ivLike = ivLike;
        this.lvLike = lvLike;
        this.tvLikeCount = tvLikeCount;
        this.llComment = llComment;
        this.ivComment = ivComment;
        this.tvCommentCount = tvCommentCount;

        this.llShare = llShare;
        this.ivShare = ivShare;
        this.tvShareCount = tvShareCount;
        this.mSeekBar = mSeekBar;

        this.tvBottomComment = tvBottomComment;
        this.rlTime = rlTime;
        this.mCurrentTime = mCurrentTimeView;
        this.mTotalTime = mTotalTimeView;
        this.mRootView = mRootView;

        this.ivPlay = ivPlay;
        this.contentLayout = contentLayout;
        this.imgPoster = ivBgPoster;
        this.lottieLoading = loadingView;
        this.likeView = likeView;
        this.cpCidView = cpCidView;
        this.fullScreen = fullScreen;
        this.tvFullScreen = tvFullScreen;
        this.cpCidLL = cpCidLL;
        this.cpAiNext = cpAiNext;
        this.videoGameItemView = videoGameItemView;
        this.cpCidRlBg = cpCidRlBg;
        this.ugcCollectView = ugcCollectView;
        this.news724Entry = news724Entry;
        this.tvProgress = tvProgress;
        this.guideWatchFullView = guideWatchFullView;
        rootView = mRootView.findViewById(R.id.view);
        rlHead = mRootView.findViewById(R.id.rl_head);
        llContent = mRootView.findViewById(R.id.ll_content);
        ivDlna = portraitPlayUGCView.findViewById(R.id.icon_dlna_entry);
        ivPlayContinue = portraitPlayUGCView.findViewById(R.id.iv_play_continue);
        shoppingEntry = portraitPlayUGCView.findViewById(R.id.shopping_entry);
        bigVideoTvGuideView = portraitPlayUGCView.findViewById(R.id.tv_guide_item);
        llGuideOrGame = portraitPlayUGCView.findViewById(R.id.ll_guide_or_game);
        UIHelper.setRoundRectOutline(this.cpCidRlBg, AppUIUtils.dip2px(RADIUS));
        UIHelper.setRoundRectOutline(this.cpAiNext, AppUIUtils.dip2px(RADIUS));
    }

    public void setCoverGuideItem(CoverGuideItem coverGuideItem) {
        if (coverGuideItem == null || coverGuideItem.guidePoster == null) {
            UIHelper.setViewVisibility(guideWatchFullView, View.GONE);
            return;
        }
        UIHelper.setViewVisibility(guideWatchFullView, View.VISIBLE);
        guideWatchFullView.setData(coverGuideItem.guidePoster);
    }

    public PlayerContext getPlayerContext() {
        return playerContext;
    }

    /**
     * The overlay's context comes from the player; a null player leaves the previous context in
     * place.
     */
    public void setPlayerContext(PlayerContext playerContext) {
        this.playerContext = playerContext;
        if (playerContext != null) {
            context = playerContext.getContext();
        }
    }

    @Override
    public void onClick(View v) {
        // The first tap schedules panelclickRunnable after INTERVAL. A second tap within 400 ms
        // cancels it and likes instead, and lastClickTime goes to 0 so a third tap starts a new
        // pair. Taps at 0 and 300 ms like without pausing; taps at 0 and 450 ms toggle playback
        // twice.
        if (v == rootView) { // 实现双击LikeView逻辑
            long time = System.currentTimeMillis();
            long millis = time - lastClickTime;
            lastClickTime = time;
            if (millis < INTERVAL) {
                HandlerUtils.removeCallbacks(panelclickRunnable);
                lastClickTime = 0;
                doublePress();
                reportDoubleView(likeView, videoInfo, "double_like");
            } else {
                HandlerUtils.postDelayed(panelclickRunnable, INTERVAL);
            }
        } else if (v == ivBack) {
            reportCommentView(ivBack, videoInfo,"back");
            IndexHolder indexHolder = new IndexHolder();
            Fragment fragment = getPortraitDetailFragment();
            if (fragment != null) {
                indexHolder.index = fragment.hashCode();
                //通知竖视频流栈，弹出
                EventBus.getDefault().post(indexHolder);
            } else if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().onBackPressed();
            }
        } else if (v == ivSearch) {
            Action action = new Action();
            action.url = "";
            ActionUtils.dispatchAction(getActivity(), action);
        } else if (v == ivMore) {
            EventBus.getDefault().post(new ShowPortraitMoreDialogEvent(true));
        } else if (v == tvName) {
            EventBus.getDefault().post(new FollowActorEntry(2));
        } else if (v == cpAiNext) {
            ImageView cpAiNextArrow = cpAiNext.findViewById(R.id.cp_ai_next_arrow);
            EventBus.getDefault().post(new ShowPortraitVideoListAiNextEvent(cpAiNextArrow));
        } else if (v == cpCidView) { // Cid合集内容
            if (cpCidData != null && cpCidData.impression != null
                    && !TextUtils.isEmpty(cpCidData.impression.reportKey)) {
                reportItem(cpCidData.impression.reportKey, cpCidMap, "");
            }
            if (isCidAction()) {
                Action action = cpCidData.action;
                if (action != null) {
                    action.url = ActionUtils.createUrlBuilder(action.url)
                            .appendParam(SHOW_MORE_VIDEO_LIST, true)
                            .appendParam(NEED_SYNCHRONOUS_SEEK, 1)
                            .build();
                }
                ActionUtils.dispatchAction(playerContext.getActivity(), action);
                if (action != null && !TextUtils.isEmpty(action.url) && action.url.startsWith("zalnetia://pelvania.com/PortraitVideoSeriesActivity")) {
                    EventBus.getDefault().postSticky(new UpdatePortraitDataEvent(videoInfo));
                }

            } else {
                // Without an action, dialog data with items picks the dialog: itemListType 0 opens
                // the AI list, any other value opens the navigation list. With no items, the plain
                // video list dialog opens.
                PortraitDialogData portraitDialogData = null;
                if (videoInfo != null) {
                    portraitDialogData = videoInfo.getPortraitDialogData();
                }
                if (portraitDialogData != null && portraitDialogData.itemList != null && portraitDialogData.itemList.size() > 0) {
                    if (portraitDialogData.itemListType == 0) {
                        EventBus.getDefault().post(new ShowAIListDialogEvent(cpCidData, cid, videoInfo.getVid(), sid));
                    } else {
                        EventBus.getDefault().post(new ShowNavPortraitVideoListDialogEvent(portraitDialogData, cpCidData, cid, videoInfo.getVid()));
                    }
                } else {
                    EventBus.getDefault().post(new ShowPortraitVideoListDialogEvent(cpCidData, cid, videoInfo.getVid(), true));
                }
            }
        } else if (v == fullScreen) { // 全屏事件
            // Tags and reports the full-screen click, then asks the player to switch to
            // LANDSCAPE_LW.
            Map<String, Object> params = new HashMap<>();
            params.put("item_type", "1");
            params.put("item_id", videoInfo.getVid());
            ReportCenter.getReportProvider().setElementId(fullScreen, "maximization");
            ReportCenter.getReportProvider().setElementParams(fullScreen, params);
            ReportCenter.getReportProvider().reportEvent("", fullScreen, params);
            playerContext.getGlobalEventBus().post(new RequestPlayerScreenStyleEvent(PlayerScreenStyle.LANDSCAPE_LW));
        } else if (v == llContent) { // 竖版描述
            // Only opens when the expand arrow is visible. The dialog is added only if it is not
            // already showing and no fragment tagged "portrait" exists. commitAllowingStateLoss
            // avoids a crash if the activity state is already saved. The host fragment must be a
            // CommonFragment.
            if (ivDownToShowBottom.getVisibility() == View.VISIBLE) {
                Activity activity = playerContext.getActivity();
                if (activity instanceof FragmentActivity && !activity.isFinishing()) {
                    if (bottomDialog == null) {
                        bottomDialog = new BottomDialog();
                    }
                    if (bottomDialog.getDialog() == null || !bottomDialog.getDialog().isShowing()) {
                        if (playerContext != null && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().getObjectType() == 6) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("video_id", playerContext.getVid());
                            params.put("snapshot_id", playerContext.getVideoInfo().getObjectId());
                            if (videoInfo.getTopicPlayerItem() != null) {
                                params.put("activity_id", videoInfo.getTopicPlayerItem().id);
                            }
                            EventReporter.reportEvent("video_text", "", params, "page_player_vertical");
                            EventReporter.reportEvent("video_text_full", "", params, "page_player_vertical");
                        }
                        bottomDialog.setData(titleRichTextInfo, contentRichTextInfo, subTitle);
                        CommonFragment commonFragment = (CommonFragment) playerContext.getHost().getFragment();
                        bottomDialog.setListener(commonFragment.portraitDialogViewListener);
                        FragmentManager fragmentManager = ((FragmentActivity) playerContext.getActivity()).getSupportFragmentManager();
                        if (fragmentManager.findFragmentByTag("portrait") == null) {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(bottomDialog, "portrait");
                            transaction.commitAllowingStateLoss();
                        }
                    }
                }
            }
        } else if (v == news724Entry) {
            EventBus.getDefault().post(new ShowPortrait724NewsListDialogEvent(newsData, curVid));
        } else if (v == ivHead) { // 处理双击事件
            // Same timing scheme as rootView. A single tap opens the author page after 400 ms; a
            // double tap follows and likes.
            long time = System.currentTimeMillis();
            long millis = time - lastClickTime;
            lastClickTime = time;
            if (millis < INTERVAL) {
                HandlerUtils.removeCallbacks(headclickRunnable);
                lastClickTime = 0;
                ivHeadDoubleClick();
            } else {
                HandlerUtils.postDelayed(headclickRunnable, INTERVAL);
            }
        } else if (v == ivFollow) {
            reportCommentView(ivFollow, videoInfo,"follow");
            onFollowClick(context, ivFollow);
        } else if (v == lottieFollow) {
            reportCommentView(v, videoInfo,"follow");
            onFollowClick(context, ivFollow);
        } else if (v == llLike) {
            // When an intercept is pending, the like, comment and share clicks only consume the
            // flag.
            if (interceptSinglePress) {
                interceptSinglePress = false;
            } else {
                reportCommentView(llLike, videoInfo,"like");
                LikeServiceFactory.getService().like(getActivity(), mLikeStateBean);
            }
        } else if (v == llComment) {
            if (interceptSinglePress) {
                interceptSinglePress = false;
            } else {
                reportCommentView(llComment, videoInfo,"comment");
                VideoData videoData = buildVideoData();
                EventBus.getDefault().post(new ShowCommentListDialogEvent(videoData, videoInfo != null ? videoInfo.getServerFrom() : ""));
            }
        } else if (v == llShare) {
            if (interceptSinglePress) {
                interceptSinglePress = false;
            } else {
                reportCommentView(llShare, videoInfo,"share");
                EventBus.getDefault().post(new ShowPortraitMoreDialogEvent(false));
            }
        } else if (v == tvBottomComment) {
            reportCommentView(tvBottomComment, videoInfo,"comment");
            VideoData videoData = buildVideoData();
            EventBus.getDefault().post(new ShowPublishCommentDialogEvent(videoData, videoInfo != null ? videoInfo.getServerFrom() : ""));
        } else if (v == tvProgress) {
            // The progress text acts as a second trigger for the bottom comment input.
            tvBottomComment.performClick();
        }
        // Every click, whichever branch ran, is also passed to the EventCollector reporting
        // library.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Does nothing while the player is inactive. A playing state pauses as a user pause and shows
     * the icon; a paused state resumes and hides it; other states are ignored. A pending intercept
     * is consumed instead.
     */
    public void singlePress() {
        if (playerContext != null && !interceptSinglePress) {
            PlayerState playerState = playerContext.getPlayerInfo().getState();
            if (!playerContext.getPlayerInfo().isActive()) {
                return;
            }
            if (PlayerState.isPlayingState(playerState)) {
                playerContext.getMediaPlayerApi().pausePlay(PlayerState.PAUSING_BY_USER);
                showPausePlayIcon();
            } else if (PlayerState.isPausingState(playerState)) {
                playerContext.getMediaPlayerApi().startPlay();
                OnLoadVideoEvent();
            }
        } else {
            interceptSinglePress = false;
        }
    }

    //================================== 其他回调方法 ==================================================================//

    public Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            // onTouchDownTime is 0 after up, cancel or multi-touch, so a task that was not removed
            // in time still cannot fire.
            if (onTouchDownTime > 0) {
                portraitPlayUGCView.onLongClick();
            }
        }
    };

    /**
     * Receives results from FollowObserver through the weak wrapper. A success updates ivFollow
     * with the animation flag set by updateFollowActorItem; a failure shows the server message.
     */
    public FollowListenerAdapter iFollowListener = new FollowListenerAdapter() {
        @Override
        public void followSuccess(String dataKey, int state, int type) {
            setFollowState(ivFollow, state, isNeedAnimation);
            isNeedAnimation = false;
        }

        @Override
        public void followFail(int statusCode, String msg, String dataKey) {
            isNeedAnimation = false;
            ToastHelper.showShortToast(context, msg);
        }
    };

    //======================================================================================================================================//

    final void updateFollowActorItem(ImageView view) {
        if (followInfo != null && !TextUtils.isEmpty(followInfo.dataKey)) {
            // 如果动画正在显示，取消
            lottieFollow.setVisibility(View.GONE);
            int followCacheInt = CacheHolder.getCache().getFollowState(followInfo.dataKey);
            if (followCacheInt != -1) {
                followInfo.state = followCacheInt;
            }
            if (followInfo.state == 1 || followInfo.state == 3) {
                return;
            }
            isNeedAnimation = true;
            CacheHolder.getCache().requestFollow(new FollowStateBean(followInfo.dataKey, followInfo.state, false), followInfo.userType);
        }

    }

    private void ivHeadDoubleClick() {
        // 首先直接判断是否有网络
        String toastInfo = "当前网络不可用";
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(context, toastInfo);
            return;
        }
        reportCommentView(ivFollow, videoInfo, "follow");
        onFollowClick(context, ivFollow);

        reportCommentView(llLike, videoInfo, "like");
        checkAndDoLike();
    }

    /**
     * Stops when the network is down, when the author is the user, or when a login dialog is
     * needed. After a login succeeds it also runs checkAndDoLike, and the follow request waits 1
     * s.
     */
    private void onFollowClick(Context context, ImageView view) {
        String toastInfo = "当前网络不可用";
        if (!NetworkUtil.isNetworkReady()) {
            ToastHelper.showShortToast(context, toastInfo);
            return;
        }
        if (isOwner()) {
            return;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login((FragmentActivity) getActivity(), "",
                    1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                        @Override
                        public void onSuccess(LoginType loginType) {
                            super.onSuccess(loginType);
                            checkAndDoLike();
                            if (!NetworkUtil.isNetworkReady()) {
                                return;
                            }
                            HandlerUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (view != null) {
                                        updateFollowActorItem(view);
                                    }
                                }
                            }, 1000L);
                        }
                    });
        } else {
            if (!NetworkUtil.isNetworkReady()) {
                return;
            }
            updateFollowActorItem(view);
        }

    }

    public void onGetVideoDurationEvent(GetVideoDurationEvent event) {
        if (mSeekBar != null) {
            mSeekBar.onGetVideoDurationEvent(event);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // iLike的回调函数
    ///////////////////////////////////////////////////////////////////////////
    public WeakLikeCallback likeListenerWrapper;
    /**
     * Each callback ignores entity ids other than the current like id. likeSuccess does nothing
     * beyond that check. likeFail restores the UI from the reported state. syncUpdateUI plays the
     * local animation when the item became liked and no server icon exists.
     */
    public LikeCallback likeListener = new LikeCallback() {
        // 点赞的回调
        @Override
        public void likeSuccess(int code, String entityId, long likeNum, byte state) {
            isCurLikeListener(entityId);
        }

        // 点赞失败还原点赞的UI
        @Override
        public void likeFail(int code, String entityId, long likeNum, byte state) {
            if (isCurLikeListener(entityId)) {
                setLikeState(state, likeNum, "");
            }
        }

        @Override
        public void syncUpdateUI(int code, String entityId, long likeNum, byte state) {
            if (isCurLikeListener(entityId)) {
                String likeUrl = getLikeIconUrl(state);
                if (state == LikeStateBean.STATE_LIKE && TextUtils.isEmpty(likeUrl)) {
                    // 当前是点赞但取不到url时播放动画
                    onLikeClick();
                }
                setLikeState(state, likeNum, "");
            }
        }
    };
    public WeakFollowListener followListenerWrapper;

    /**
     * Likes only when a like id is known; the cache check stops a double tap from undoing a like.
     */
    public void doublePress() {
        if (TextUtils.isEmpty(mLikeStateBean.id)) {
            return;
        }
        checkAndDoLike();
    }

    private boolean isCurLikeListener(String entityId) {
        if (mLikeStateBean == null) {
            return false;
        }
        return !TextUtils.isEmpty(mLikeStateBean.id) && mLikeStateBean.id.equals(entityId);
    }

    /**
     * Haptic feedback only when the overlay is on screen and the player is not a smooth player.
     * The static icon is made transparent while the animation plays and restored when it ends or
     * is cancelled. Each call adds another listener.
     */
    private void onLikeClick() {
        if (portraitPlayUGCView.isShown() && !PlayerContexts.isSmoothPlayer(playerContext)) {
            lvLike.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        }
        lvLike.setVisibility(View.VISIBLE);
        ivLike.setImageAlpha(0);
        lvLike.setAnimation("like_btn.json");
        lvLike.playAnimation();
        lvLike.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        ivLike.setImageAlpha(255);
                        lvLike.cancelAnimation();
                        lvLike.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                ivLike.setImageAlpha(255);
                lvLike.cancelAnimation();
                lvLike.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Shows the loading animation only when the state is still before PLAYING for the same vid.
     * The check repeats after 2 s. Example: loading starts at 0 s and playback at 1 s, so the 2 s
     * check fails and the animation stays hidden.
     */
    private void onLoading() {
        if (curVid == null || videoInfo == null) {
            return;
        }
        if (currentState == null || !currentState.isBeforeState(PlayerState.PLAYING) || !curVid.equals(videoInfo.getVid())) {
            if (lottieLoading != null) {
                lottieLoading.cancelAnimation();
                AppUIUtils.setVisibility(lottieLoading, false);
            }
            return;
        }
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentState == null || !currentState.isBeforeState(PlayerState.PLAYING) || videoInfo == null || curVid == null || !curVid.equals(videoInfo.getVid())) {
                    lottieLoading.cancelAnimation();
                    AppUIUtils.setVisibility(lottieLoading, false);
                    return;
                }
                AppUIUtils.setVisibility(lottieLoading, true);
                if (!lottieLoading.isAnimating()) {
                    lottieLoading.playAnimation();
                }
            }
        }, 2000);
    }

    /**
     * 上报CID合集点击事件
     */
    private void reportItem(String reportKey, Map<String, Object> reportParams, String cardId) {
        Map<String, Object> map = new HashMap<>();
        map.put("", reportKey);
        map.putAll(reportParams);
        map.put("owner_id", AccountManager.getInstance().getInnerId());
        Map<String, Object> property = new HashMap<>();
        Map<String, String> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        property.put("ref_pg", refPg);
        property.put("", ReportCenter.getPageDepth() + "");
        property.put("pgid", ReportCenter.getCurPageId());
        map.put("cur_pg", property);
        Map<String, Object> param = new HashMap<>();
        param.put("", map);
        param.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(cardId, param, "");
    }

    @NonNull
    private HashMap<String, Object> getCommonReportParams(VideoInfo info) {
        HashMap<String, Object> params = new HashMap<>();
        if (info == null) {
            return params;
        }
        params.put("video_id", info.getVid());
        params.put("", info.getCid());
        params.put("owner_id", getDataKey(info));
        return params;
    }

    /**
     * Only tags the view with an element id and parameters; reportDoubleView sends its event
     * immediately as well.
     */
    public void reportCommentView(View view, VideoInfo info, String cardId) {
        HashMap<String, Object> params = new HashMap<>();
        if (info != null) {
            params.put("video_id", info.getVid());
            params.put("", info.getCid());
            params.put("owner_id", getDataKey(info));
        }
        ReportCenter.getReportProvider().setElementId(view, cardId);
        ReportCenter.getReportProvider().setElementParams(view, params);
    }

    public void reportDoubleView(View view, VideoInfo info, String cardId) {
        HashMap<String, Object> params = new HashMap<>();
        if (info != null) {
            params.put("video_id", info.getVid());
            params.put("", info.getCid());
            params.put("owner_id", getDataKey(info));
        }
        ReportCenter.getReportProvider().setElementId(view, cardId);
        ReportCenter.getReportProvider().setElementParams(view, params);
        ReportCenter.getReportProvider().reportEvent("", view, params);
    }

    /**
     * Runs 400 ms after a single head tap that was not followed by a second one. It opens the
     * author page with the actor item and current vid.
     */
    public Runnable headclickRunnable = new Runnable() {
        @Override
        public void run() {
            String vid = "";
            if (videoInfo != null) {
                vid = videoInfo.getVid();
            }
            EventBus.getDefault().post(new FollowActorEntry(2, followActorItem, vid));
            reportCommentView(ivHead, videoInfo, "account_bar");
            HandlerUtils.removeCallbacks(headclickRunnable);
        }
    };

    public Runnable panelclickRunnable = new Runnable() {
        @Override
        public void run() {
            // Same guard as LikeView's single tap: no active long press and no casting.
            if ((playerContext.getPlayerInfo().getPortraitLongPressStatus() == PortraitLongPressStatus.NONE) && !playerContext.isCasting()) {
                singlePress();
            }
            HandlerUtils.removeCallbacks(panelclickRunnable);
        }
    };

    /**
     * For landscape streams it clears both blurred backgrounds and stops the loop. Otherwise each
     * capture schedules the next run.
     */
    public Runnable cpCidRlBgBlur = new Runnable() {
        @Override
        public void run() {
            if (playerContext != null && playerContext.getVideoInfo() != null && playerContext.getVideoInfo().isLandscapeStreamRatio()) { // 横流停止使用毛玻璃动效
                cpCidRlBg.setImageBitmap(null);
                cpAiNextBg.setImageBitmap(null);
                HandlerUtils.removeCallbacks(cpCidRlBgBlur);
            } else {
                captureVideoScreenBlur();
            }
        }
    };

    /**
     * 循环毛玻璃
     */
    private void BlurLoop() {
        HandlerUtils.removeCallbacks(cpCidRlBgBlur);
        HandlerUtils.postDelayed(cpCidRlBgBlur, BLUR_LOOP_DELAY);
    }

    /**
     * BLUR_LOOP_DELAY sets the blur refresh period in ms. BLUR_RADIUS 25 is the largest radius the
     * RenderScript blur intrinsic accepts. CP_CID_LL_HEIGHT is the height of the strip cropped
     * from each frame. INTERVAL is the 400 ms double-tap window used by both the click and touch
     * paths.
     */
    public static final long BLUR_LOOP_DELAY = 2000;
    public static final int BLUR_RADIUS = 25;
    public static final int CP_CID_LL_HEIGHT = AppUIUtils.dip2px(40);
    public static final long INTERVAL = 400;

    /**
     * 如果暂停需要循环检查
     */
    private void captureVideoScreenBlur() {
        if (playerContext == null || playerContext.getVideoView() == null || playerContext.getVideoView().getRealVideoView() == null) {
            return;
        }
        if (PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            BlurLoop();
            return;
        }
        View displayView = playerContext.getVideoView().getRealVideoView().getCurrentDisplayView();
        if (displayView instanceof TextureView) {
            Bitmap screenBitmap = null;
            Bitmap border = null;
            try {
                screenBitmap = ((TextureView) displayView).getBitmap();
                border = addBorder(screenBitmap);
                if (screenBitmap != null) {
                    screenBitmap.recycle();
                }
                if (border != null) {
                    cropBlurBitmap(cpCidRlBg, border);
                    if (cpAiNext.getVisibility() == View.VISIBLE) {
                        cropBlurBitmap(cpAiNextBg, border);
                    }
                    border.recycle();
                }
            } catch (Exception | OutOfMemoryError e) {
                LogTools.logError(TAG, "captureVideoScreenBlur: TextureView 截图失败" + e.getMessage());
            }
            BlurLoop(); // 循环毛玻璃动效
        } else if (displayView instanceof SurfaceView) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return;
            }
            try {
                // PixelCopy completes asynchronously on the view's handler. The bitmaps are
                // recycled in the callback, and the next run is scheduled right away without
                // waiting for it.
                Bitmap screenBitmap = Bitmap.createBitmap(displayView.getWidth(), displayView.getHeight(), Bitmap.Config.ARGB_8888);
                PixelCopy.request(((SurfaceView) displayView), screenBitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                    @Override
                    public void onPixelCopyFinished(int copyResult) {
                        if (copyResult == PixelCopy.SUCCESS) {
                            Bitmap border = addBorder(screenBitmap);
                            cropBlurBitmap(cpCidRlBg, border);
                            if (cpAiNext.getVisibility() == View.VISIBLE) {
                                cropBlurBitmap(cpAiNextBg, border);
                            }
                            if (screenBitmap != null && !screenBitmap.isRecycled()) {
                                screenBitmap.recycle();
                            }
                            if (border != null && !border.isRecycled()) {
                                border.recycle();
                            }
                        }
                    }
                }, displayView.getHandler());
            } catch (Exception | OutOfMemoryError e) {
                LogTools.logError(TAG, "captureVideoScreenBlur: SurfaceView 截图失败" + e.getMessage());
            }
            BlurLoop(); // 循环毛玻璃动效
        }
    }

    /**
     * Crops a strip at the view's screen position, 40 dp tall. The width is clipped to the
     * bitmap's right edge: a view at x 700, 500 wide, on a 1080 px frame gets 380. Crops that
     * still fall out of bounds throw inside the try and are only logged.
     */
    private void cropBlurBitmap(ImageView imageView, Bitmap bitmap) {
        if (imageView == null || bitmap == null) {
            return;
        }
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int width = imageView.getWidth();
        if (x + width > bitmap.getWidth()) {
            width = bitmap.getWidth() - x;
        }
        try {
            Bitmap blurBitmap = Bitmap.createBitmap(bitmap, x, y, width, CP_CID_LL_HEIGHT);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(BitmapBlurUtil.blurWithRenderScript(blurBitmap, BLUR_RADIUS));
            blurBitmap.recycle();
        } catch (Exception | OutOfMemoryError e) {
            LogTools.logError(TAG, "cropBlurBitmap: " + e.getMessage());
        }
    }

    /**
     * Pads the frame through BitmapUtil so screen coordinates line up with it. The offset is half
     * the gap between screen and frame height; a 608 px frame on a 2400 px screen gives 896.
     */
    private Bitmap addBorder(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return BitmapUtil.addBorder(bitmap, 0, (UIHelper.getScreenHeight() - bitmap.getHeight()) / 2, Color.BLACK);
    }

    /**
     * Only reacts when the deleted post is the video now playing. It then leaves the page the same
     * way the back button does.
     */
    @Subscribe
    public void onDeletePostPortraitBackEvent(DeletePostPortraitBackEvent holder) {
        if (holder == null || playerContext == null || playerContext.getVideoInfo() == null) {
            return;
        }

        if (!holder.getVid().equals(playerContext.getVideoInfo().getVid())) {
            return;
        }

        IndexHolder indexHolder = new IndexHolder();
        Fragment fragment = getPortraitDetailFragment();
        if (fragment != null) {
            indexHolder.index = fragment.hashCode();
            //通知竖视频流栈，弹出
            EventBus.getDefault().post(indexHolder);
        } else if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().onBackPressed();
        }
    }

    /**
     * 获取竖视频流
     */
    private Fragment getPortraitDetailFragment() {
        if (playerContext == null) {
            return null;
        }

        if (!(playerContext.getActivity() instanceof FragmentActivity)) {
            return null;
        }

        FragmentActivity fragmentActivity = (FragmentActivity) playerContext.getActivity();
        return findPortraitDetailFragment(fragmentActivity);
    }

    /**
     * 获取竖视频流
     */
    @Nullable
    public static Fragment findPortraitDetailFragment(FragmentActivity activity) {
        if (activity != null && !activity.isFinishing() && activity.getSupportFragmentManager() != null) {
            List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();

            if (fragments.size() > 0) {
                Fragment fragment = fragments.get(fragments.size() - 1);
                //是最后一个详情页
                if (fragment instanceof PortraitDetailCommonFragment) {
                    return fragment;
                }
            }
        }

        return null;
    }


    /**
     * Returns null for a missing or finishing activity, so callers never act on a closing screen.
     */
    private Activity getActivity() {
        if (playerContext == null) {
            return null;
        }
        Activity activity = playerContext.getActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return activity;
    }


    @Subscribe
    public void onSharedResultEvent(ShareUtils.ShareResultEvent event) {
        if (tvShareCount == null) {
            return;
        }
        // Applies a share result only when ShareUtils matches it to this video's share item, then
        // refreshes the count.
        if (shareItem != null && ShareUtils.isSameShareEvent(event, shareItem)) {
            shareItem.shareNum = event.shareItem.shareNum;
            updateShareNum();
        }
    }


    /**
     * Timer and headset events only show the pause icon; the pause itself happens elsewhere.
     */
    @Subscribe
    public void onTimerPlayEvent(TimerPlayEvent event) {
        showPausePlayIcon();
    }

    @Subscribe
    public void onHeadsetUGCEvent(HeadsetUGCEvent event) {
        showPausePlayIcon();
    }

    /**
     * Space toggles playback in portrait. D-pad down, except in the center fragment, sends a
     * synthetic vertical swipe of one twelfth of the screen height to the player container.
     */
    public void onKeyDownEvent(KeyDownEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_SPACE) {
            if (playerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
                singlePress();
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN
                && !(playerContext.getHost().getFragment() instanceof PortraitCenterCommonFragment)) {
            TouchEventSubject.getInstance().dispatchTouch(playerContext.getPlayerContainerView().hashCode(), 0.0F, UIHelper.getRealScreenHeight(AppContextHolder.getAppContext()) / 12, 2, 1);
        }
    }

    /**
     * Clearing the touch time and removing the task both stop a long press that is already
     * scheduled.
     */
    @Subscribe
    public void cancelLongPress(CancelLongPressEvent event) {
        onTouchDownTime = 0;
        HandlerUtils.removeCallbacks(mLongPressRunnable);
    }

    public void onFirstFrameStartRenderEvent(FirstFrameStartRenderEvent event) {
        if (imgPoster != null && imgPoster.getVisibility() == View.VISIBLE) {
            UIHelper.setViewVisibility(imgPoster, View.GONE);
        }
    }

    /**
     * The seek bar gets the state even without a player context. PLAYING hides the pause icon and
     * poster; STOP_PLAY hides only the icon.
     */
    public void onUpdatePlayerStateEvent(UpdatePlayerStateEvent event) {
        if (mSeekBar != null) {
            mSeekBar.onUpdatePlayerStateEvent(event);
        }
        if (playerContext == null) {
            return;
        }
        PlayerState playerState = event.getPlayerState();
        this.currentState = playerState;
        onLoading();
        if (playerState == PlayerState.PLAYING) {
            OnLoadVideoEvent();
            if (imgPoster != null) {
                UIHelper.setViewVisibility(imgPoster, View.GONE);
            }
        } else if (playerState == PlayerState.STOP_PLAY) {
            OnLoadVideoEvent();
        }
    }

    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        if (PlayerScreenStyleObserver.isEnabled() && event.newPlayerScreenStyle == PlayerScreenStyle.PORTRAIT_LW) {
            handleShowPausePlayIcon();
        }
        // When switching to landscape on a portrait-video player, follow and share data are
        // forwarded so the landscape controls match. In any other style, eligible videos show the
        // button again and recompute its margin after 150 ms.
        if (event.newPlayerScreenStyle == PlayerScreenStyle.LANDSCAPE_LW) {
            if (playerContext != null && playerContext.getGlobalEventBus() != null && playerContext.getPlayerStyle() == PlayerStyle.PORTRAIT_VIDEO) { // 同步横屏的关注、分享数据
                if (followActorItem != null) {
                    playerContext.getGlobalEventBus().post(new SetActorFollowInfoEvent(followActorItem));
                }
                playerContext.getGlobalEventBus().post(new SetShareDataEvent(shareItem, forwardItem, false));
            }
        } else {
            if (needShowFullScreen(playerContext.getVideoInfo(), playerContext)) {
                UIHelper.setViewVisibility(fullScreen, View.VISIBLE);
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateFullScreenMargin();
                    }
                }, 150);
            }
        }
        // An open description dialog is dismissed on every screen style change.
        if (bottomDialog != null && bottomDialog.getDialog() != null && bottomDialog.getDialog().isShowing()) {
            bottomDialog.dismissAllowingStateLoss();
        }
    }

    private void handleShowPausePlayIcon() {
        if (playerContext != null && playerContext.getPlayerInfo() != null && PlayerState.isPausingState(playerContext.getPlayerInfo().getState())) {
            showPausePlayIcon();
        }
    }

    /**
     * Skipped for the user's own videos or hidden follow. It swaps the static follow button for
     * the animation and does not restart an animation already running.
     */
    public void startFollowAnimation() {
        if (isOwner() || followItemHide) {
            return;
        }
        AppUIUtils.setVisibility(ivFollow, false);
        AppUIUtils.setVisibility(lottieFollow, true);
        if (!lottieFollow.isAnimating()) {
            lottieFollow.playAnimation();
        }
    }

    public void hideFollowAnimation() {
        AppUIUtils.setVisibility(lottieFollow, false);
    }

    /**
     * newsData is stored before the checks so clicks pass the latest data. The icon and title come
     * from the video list response cached for the current detail fragment; when that fragment or
     * response is missing, visibility is left unchanged. The entry shows only when the poster's
     * first line has text.
     */
    public void init724News(NewsData newsData) {
        this.newsData = newsData;
        if (newsData == null) {
            UIHelper.setViewVisibility(news724Entry, View.GONE);
            return;
        }
        setOnClickAndTouch(news724Entry);
        Fragment fragment = getPortraitDetailFragment();
        if (fragment == null) {
            return;
        }
        PortraitVideoListResponse response = PortraitVideoDataCenter.getInstance().getVideoListResponse(fragment.hashCode());
        if (response == null) {
            return;
        }
        news724EntryIcon = news724Entry.findViewById(R.id.news_724_entry_icon);
        ImageRequestBuilder2.create().loadStringWithScale(news724EntryIcon, response.newsTitleImage, ImageView.ScaleType.CENTER_CROP)
                .setError(R.drawable.transparent, ImageView.ScaleType.FIT_XY)
                .setPlaceholder(R.drawable.icon_724_entry, ImageView.ScaleType.FIT_XY)
                .execute();
        news724EntryText = news724Entry.findViewById(R.id.news_724_entry_text);
        ONAViewHelper.bindTextInfo(news724EntryText, response.newsTitle);

        if (!TextUtils.isEmpty(newsData.poster.poster.firstLine.text)) {
            UIHelper.setViewVisibility(news724Entry, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(news724Entry, View.GONE);
        }
        ReportCenter.getReportProvider().setElementId(news724Entry, "7x24_sidebar_icon");
    }

    /**
     * 防快速点击
     */
    private void setOnClickAndTouch(View v) {
        if (v == null) {
            return;
        }
        setOnTouchEvent(v);
        if (v == rootView || v == ivHead) {
            v.setOnClickListener(this);
        } else {
            v.setOnClickListener(new DebounceClickListener(this));
        }
    }

    /**
     * Must be called when the overlay is discarded, to undo the constructor's registrations and
     * stop the blur loop.
     */
    public void release() {
        FollowObserver.getInstance().unregisterObserver(followListenerWrapper);
        LikeServiceFactory.getService().removeCallback(likeListenerWrapper);
        EventBus.getDefault().unregister(this);
        bottomDialog = null;
        HandlerUtils.removeCallbacks(cpCidRlBgBlur);
    }

    /**
     * The observers are given weak wrappers, while this object holds the listeners in fields, so
     * they stay alive exactly as long as the helper.
     */
    public PortraitUGCHelper() {
        followListenerWrapper = new WeakFollowListener(iFollowListener);
        likeListenerWrapper = new WeakLikeCallback(likeListener);
        FollowObserver.getInstance().registerObserver(followListenerWrapper);
        LikeServiceFactory.getService().addCallback(likeListenerWrapper);
        EventBus.getDefault().register(this);
    }

    public void setCanClickAvatar(boolean isFromFollowActorPage) {
        this.isFromFollowActorPage = isFromFollowActorPage;
    }

    public void updateImageBg(Bitmap bitmap) {
        UIHelper.setViewVisibility(imgPoster, View.VISIBLE);
        imgPoster.setImageBitmap(bitmap);
    }
}
