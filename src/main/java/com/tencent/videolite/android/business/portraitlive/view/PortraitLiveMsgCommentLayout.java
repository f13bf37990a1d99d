/*
 * Hosts the comment area of the portrait live room: the message fragment, the publish-comment
 * panel, and the reservation, float-ball, interactive-loop and like-animation views beside it. The
 * host first calls setBundleBeanAndCallback, which stores the callbacks and registers this view
 * with the detail and poll observers looked up by uniqueKey. The fragment is added once both
 * resume() has run and a live detail response has arrived, so whichever of the two comes last
 * triggers it. Each poll result is then sent to the fragment and to the side views. Opening the
 * publish panel hides the side views, and they come back 80 ms after it closes. A one-shot layout
 * listener on the right column measures its width and sizes the fragment and the reservation view
 * from that width.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.portraitlive.PortraitLiveMsgFragment;
import com.tencent.videolite.android.business.portraitlive.view.lottery.PortraitLiveInteractiveLoopLayout;
import com.tencent.videolite.android.business.videolive.bean.LiveTabInfoBean;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;

import java.util.Map;

import app.eventbus.index.LiveCommentGate;
import app.live.comment.portrait.ReportParamsFactory;
import app.video.client.core.business.portrait.clearscreen.ClearScreenModel;
import app.portrait.live.observer.LivePollListener;
import app.portrait.live.observer.PortraitLiveDetailListener;
import app.portrait.live.observer.PortraitLiveDetailObserver;
import app.portrait.live.observer.PortraitLivePollMgr;
import app.impression.report.PlayerReporter2;
import app.video.model.track.EmptyPageHolder;
import live.detail.report.unfold.UnfoldViewCallback;
import app.live.interactive.WindowRect;
import app.live.state.FlagHolder;
import app.gesture.FragmentHelper;
import app.like.core.LikeServiceFactory;
import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 * ====================
 * 描述：竖屏直播评论和互动按钮布局，对应直播view里评论区
 * ====================
 */
public class PortraitLiveMsgCommentLayout extends FrameLayout implements PortraitLiveDetailListener,
        LivePollListener, ReportParamsFactory {

    /** =================== 页面基本 view ======================*/
    public PortraitLivePublishCommentView publishCommentView;
    public PortraitLiveMsgFragment msgFragment;// Fragment
    public PortraitLiveReservationView reservationView;// 预约view
    public View commentMsgContainer;// msg_Fragment 容器
    public PortraitLiveFloatBallView floatBallView;// 浮球
    public PortraitLiveInteractiveLoopLayout interactiveLoopLayout;// 互动轮播布局
    public FrameLayout commentMsgRightLayout;// 评论容器的右部layout
    public View likeLottieView;// 点赞Lottie
    /** ======================================================== */

    /**
     * 右部layout宽度
     */
    public int contentWidth = 0;

    /**
     * 基本配置
     */
    public VideoLiveBundleBean bundleBean;
    /**
     * Latest detail from the detail observer. Together with resumed it gates setupOnce, and it is
     * read again when the publish panel opens and when hidden views are restored.
     */
    public LiveDetailResponse liveDetailResponse;
    /**
     * Last poll result, kept so the publish panel can pass its AI comment info when it opens.
     */
    public LivePollResponse livePollResponse;
    /**
     * Selects the detail observer and poll manager for this room. Registration and unregistration
     * both look them up by this key, so it must not change between setBundleBeanAndCallback and
     * destroy.
     */
    public int uniqueKey;
    public NewLiveMessageServer liveMessageServer;
    public PortraitLivePollMgr.LiveStatusProvider liveStatusProvider;
    public ReportParamsFactory paramsProvider;
    public PlayerReporter2 playerReporter;
    public PublishCommentCallback publishCommentCallback;
    public PortraitLiveMsgFragment.CommentSwitchCallback commentSwitchCallback;
    public ClearScreenModel commentPermission;
    public FragmentManager fragmentManager;
    public boolean initialized;// 是否已初始化
    public boolean resumed;// 是否已resume
    /**
     * This flag and the two below are set to true only by hideConflictingViews, when it hides a
     * view that was visible, and restoreViewsDelayed clears them after showing that view again.
     */
    public boolean floatBallHidden;//浮球是否被隐藏
    public boolean interactiveLoopHidden;//互动入口是否被隐藏
    public boolean likeLottieHidden;//点赞Lottie是否被隐藏

    /** ====================== 购买单品 ====================== */
    public boolean buySingleVipEnabled = false;// 是否开启单品购买
    /**
     * Assigned from the fragment in PortraitLiveMsgFragmentListener.onCreate and null until that
     * runs.
     */
    public LiveBuySingleVipView buySingleVipView;
    /** ===================================================== */

    public UnfoldViewCallback liveInteractionCallback = new UnfoldViewCallback() {
        @Override
        public void enterUnfoldState() {
            if (interactiveLoopLayout == null) {
                return;
            }
            interactiveLoopLayout.unfoldEntryView();
        }

        @Override
        public void showVoteDialog(@Nullable String parseParam) {
            if (publishCommentCallback != null) {
                publishCommentCallback.showVoteDetail(parseParam);
            }
            // The FlagHolder(false) event is posted whether or not a publish callback is set.
            EventBus.getDefault().post(new FlagHolder(false));
        }

        @Override
        public void updateJoinLotteryViewFromLocation(@NonNull WindowRect windowRect) {
            if (publishCommentCallback != null) {
                publishCommentCallback.showJoinLotteryView(windowRect);
            }
        }
    };

    public PortraitLiveMsgCommentLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PortraitLiveMsgCommentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PortraitLiveMsgCommentLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        inflateLayout(context);
    }

    private void inflateLayout(@NonNull Context context) {
        // The layout is inflated with this FrameLayout as its root, so findViewById on the
        // returned root finds the child views.
        View root = LayoutInflater.from(context).inflate(R.layout.portrait_live_msg_comment_layout, this);
        commentMsgContainer = root.findViewById(R.id.live_comment_msg_container);
        reservationView = root.findViewById(R.id.live_reservation_view);
        commentMsgRightLayout = root.findViewById(R.id.comment_msg_right_layout);
        floatBallView = root.findViewById(R.id.live_float_ball_view);
        interactiveLoopLayout = root.findViewById(R.id.live_interactive_loop_layout);
        likeLottieView = root.findViewById(R.id.like_lottie_view_anchor);
        publishCommentView = root.findViewById(R.id.live_publish_comment_view);
        // timeUpListener is already assigned at this point, because instance field initializers
        // run after super() and before the constructor body calls init.
        reservationView.setOnTimeUpListener(timeUpListener);
        floatBallView.setReportParamsFactory(this);
        // Both width callbacks behave the same way: a reset re-arms the one-shot width listener,
        // and a change re-checks the float-ball state, which also re-arms it.
        interactiveLoopLayout.setWidthCallback(new WidthChangeCallback() {
            @Override
            public void onWidthReset() {
                addWidthChangeListener();
            }

            @Override
            public void onWidthChange() {
                updateFloatBallState();
            }
        });
        floatBallView.setWidthCallback(new WidthChangeCallback() {
            @Override
            public void onWidthReset() {
                addWidthChangeListener();
            }

            @Override
            public void onWidthChange() {
                updateFloatBallState();
            }
        });
        // Arms the first measurement. The listener removes itself once it sees a new positive
        // width.
        addWidthChangeListener();
    }

    /**
     * Looks up the poll manager at call time, so polling is paused for whatever uniqueKey is
     * current when the reservation countdown fires.
     */
    public PortraitLiveReservationView.TimeUpListener timeUpListener = () -> {
        PortraitLivePollMgr pollMgr = getPollObserver();
        pollMgr.pausePolling();
    };

    private void addMsgFragment() {
        Bundle bundle = new Bundle();
        LiveTabInfoBean liveTabInfoBean = new LiveTabInfoBean();
        liveTabInfoBean.setVideoLiveBundleBean(bundleBean);
        liveTabInfoBean.setLiveDetailResponse(liveDetailResponse);
        // The fragment receives the bundle bean and the current detail as one serialized bean
        // under this key.
        bundle.putSerializable("key_live_tab_info_bean", liveTabInfoBean);

        // addFragmentToManager may return null, and the methods of this class check msgFragment
        // for null before using it.
        msgFragment = FragmentHelper.<PortraitLiveMsgFragment>addFragmentToManager(fragmentManager,
                R.id.live_comment_msg_container, PortraitLiveMsgFragment.class, bundle,
                null);
        if (msgFragment != null) {
            msgFragment.setListener(new PortraitLiveMsgFragmentListener(this));
            // Forwards to the host's commentSwitchCallback, read at call time. Without a host
            // callback the boolean queries return false and the other calls do nothing, while a
            // publish request goes through the comment status in the detail.
            msgFragment.setCommentSwitchCallback(new PortraitLiveMsgFragment.CommentSwitchCallback() {
                @Override
                public boolean needShowAd() {
                    return commentSwitchCallback != null && commentSwitchCallback.needShowAd();
                }

                @Override
                public void setCommentSwitchOff(boolean on) {
                    if (commentSwitchCallback != null) {
                        commentSwitchCallback.setCommentSwitchOff(on);
                    }
                }

                @Override
                public boolean canComment() {
                    return commentSwitchCallback != null && commentSwitchCallback.canComment();
                }

                @Override
                public void showPublishCommentDialog(Object atComment) {
                    publishCommentWithStatus(atComment);
                }

                @Override
                public void hidePublishCommentDialog() {
                    if (commentSwitchCallback == null) {
                        return;
                    }
                    commentSwitchCallback.hidePublishCommentDialog();
                }

                @Override
                public void hideOptionComment() {
                    if (commentSwitchCallback == null) {
                        return;
                    }
                    commentSwitchCallback.hideOptionComment();
                }
            });
            // Passes this layout as the report source, so the fragment gets the host's params
            // through createParamsMap.
            msgFragment.registerReportParamsCallback(this);
            msgFragment.startCommentLoop();
        }
    }

    private void setupInteractiveLoop(LifecycleOwner lifecycleOwner) {
        interactiveLoopLayout.setBaseConfig(lifecycleOwner, bundleBean, liveInteractionCallback);
        interactiveLoopLayout.setPlayerReporter(playerReporter);
    }

    public void setBuySingleVipEnabled(boolean buySingleVipEnabled) {
        this.buySingleVipEnabled = buySingleVipEnabled;
    }

    public void sendLiveComment(LiveComment comment) {
        if (msgFragment == null) {
            return;
        }
        msgFragment.publishLiveComment(false, comment);
    }

    private boolean isInteractiveHidden() {
        // The loop counts as hidden when it is folded or GONE; INVISIBLE does not count.
        return interactiveLoopLayout.isFoldState() || interactiveLoopLayout.getVisibility() == GONE;
    }

    private boolean isLiveStarted() {
        // True only when a status provider exists and reports a status equal to 2.
        return liveStatusProvider != null && liveStatusProvider.getCurLiveStatus() == 2;
    }

    private void updateLiveDetail() {
        interactiveLoopLayout.onLiveDetailResponse(liveDetailResponse);
    }

    private void updateLivePoll(LivePollResponse pollResponse) {
        if (msgFragment != null) {
            msgFragment.updateLivePollResponse(pollResponse);
        }
    }

    private void updateLiveNotice(LivePollResponse pollResponse) {
        if (msgFragment != null) {
            msgFragment.updateLiveNoticeView(pollResponse);
        }
    }

    private void updateHostTopView(LivePollResponse pollResponse) {
        if (msgFragment != null) {
            msgFragment.updateHostTopView(pollResponse);
        }
    }

    private void updateCommentPollTime(LivePollResponse pollResponse) {
        // A null response leaves the comment poll interval unchanged.
        if (pollResponse != null && msgFragment != null) {
            msgFragment.setLiveCommentInternal(pollResponse.liveCommentPollTime);
        }
    }

    private void updateHoverBall(LivePollResponse pollResponse) {
        if (floatBallView == null) {
            return;
        }
        // The ball is shown only when the response has a hover ball marked isShow with a non-empty
        // openImg. Otherwise, including when the response is null, it becomes GONE.
        if (pollResponse != null && pollResponse.hoverBall != null && pollResponse.hoverBall.isShow
                && !TextUtils.isEmpty(pollResponse.hoverBall.openImg)) {
            floatBallView.updateBallInfo(pollResponse.hoverBall);
            // While the publish panel has hidden the ball, it stays invisible, and
            // restoreViewsDelayed shows it when the panel closes.
            if (!floatBallHidden) {
                floatBallView.setVisibility(VISIBLE);
            }
        } else {
            floatBallView.setVisibility(View.GONE);
        }
    }

    private void updateInteractiveLoop(LivePollResponse pollResponse) {
        interactiveLoopLayout.onLivePollResponse(pollResponse);
    }

    private void updateLikeLottie(LivePollResponse pollResponse) {
        if (likeLottieView == null) {
            return;
        }
        // 轮询结果为空时保持当前状态
        if (pollResponse != null) {
            // The animation needs the like service enabled and a like item with a non-empty id. A
            // non-null response that fails either check hides it.
            if (LikeServiceFactory.getService().isLikeEnabled() && pollResponse.likeItem != null
                    && !TextUtils.isEmpty(pollResponse.likeItem.id)) {
                if (!likeLottieHidden) {
                    likeLottieView.setVisibility(VISIBLE);
                }
                return;
            }
            likeLottieView.setVisibility(GONE);
        }
    }

    private void updateFloatBallState() {
        // Posts an EmptyPageHolder event when the float ball's parent is not hidden but the
        // interactive loop is folded or gone, then re-arms width measurement.
        if (!floatBallView.isParentHidden() && isInteractiveHidden()) {
            EventBus.getDefault().post(new EmptyPageHolder());
        }
        addWidthChangeListener();
    }

    private void addWidthChangeListener() {
        // Each call adds a new listener, which stays attached until it sees a positive width
        // different from contentWidth and then removes itself. Example: right column 300 px,
        // dip2px(14) giving 42 px, screen 1080 px; the fragment width becomes 342 and the
        // reservation width 1080 - 300 - 42 = 738.
        commentMsgRightLayout.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (commentMsgRightLayout.getWidth() != contentWidth && commentMsgRightLayout.getWidth() > 0) {
                    contentWidth = commentMsgRightLayout.getWidth();
                    if (msgFragment != null) {
                        msgFragment.setWidth(contentWidth + AppUIUtils.dip2px(14));
                    }
                    UIHelper.setLayoutSize(reservationView, AppUIUtils.getScreenWidth() - contentWidth - AppUIUtils.dip2px(14), -100);
                    commentMsgRightLayout.removeOnLayoutChangeListener(this);
                }
            }
        });
    }

    /**
     * uniqueKey must be set first, because both observers are looked up by it.
     */
    public void registerObservers() {
        PortraitLiveDetailObserver detailObserver = getDetailObserver();
        detailObserver.registerObserver(this);
        PortraitLivePollMgr pollObserver = getPollObserver();
        pollObserver.registerObserver(this);
    }

    private void unregisterObservers() {
        PortraitLiveDetailObserver detailObserver = getDetailObserver();
        detailObserver.unregisterObserver(this);
        PortraitLivePollMgr pollObserver = getPollObserver();
        pollObserver.unregisterObserver(this);
    }

    private void startCommentFlow() {
        if (liveDetailResponse == null || msgFragment == null) {
            return;
        }
        // The tips and the comment loop are skipped when LiveCommentGate reports publishing
        // disabled for this room's comment info.
        if (LiveCommentGate.isPublishCommentDisabled(liveDetailResponse.publishLiveCommentInfo)) {
            return;
        }
        // Enter-room tips are shown only when the detail asks for them and isLiveStarted is true.
        msgFragment.showEnterRoomTips(liveDetailResponse.showEnterRoomTips && isLiveStarted());
        msgFragment.startCommentLoop();
    }

    private void bindMessageServer() {
        // The server is bound only inside setupOnce, so setLiveMessageServer must be called before
        // the one-time setup for the server to reach the fragment. Binding is also skipped when
        // there is no status provider.
        if (msgFragment == null || liveStatusProvider == null) {
            return;
        }
        msgFragment.setLiveMessageServer(liveMessageServer);
    }

    /**
     * The body runs at most once. The order matters because startCommentFlow and bindMessageServer
     * need the fragment that addMsgFragment creates.
     */
    private void setupOnce() {
        if (initialized) {
            return;
        }
        updateLiveDetail();
        addMsgFragment();
        startCommentFlow();
        bindMessageServer();
        initialized = true;
    }

    public void setLiveMessageServer(NewLiveMessageServer liveMessageServer) {
        this.liveMessageServer = liveMessageServer;
    }

    /**
     * Must be called before any detail or poll result can arrive, since it registers the
     * observers. The fields are stored first because setupInteractiveLoop reads bundleBean and
     * playerReporter, and registration reads uniqueKey.
     */
    public void setBundleBeanAndCallback(
            final VideoLiveBundleBean bean,
            final int uniqueKey,
            final PublishCommentCallback commentCallback,
            final PortraitLiveMsgFragment.CommentSwitchCallback commentSwitchCallback,
            final PortraitLivePollMgr.LiveStatusProvider statusProvider,
            final ReportParamsFactory reportParamsFactory,
            final PlayerContext playerContext,
            final ClearScreenModel screenModel,
            final FragmentManager fragmentManager,
            final LifecycleOwner lifecycleOwner) {
        this.bundleBean = bean;
        this.uniqueKey = uniqueKey;
        this.publishCommentCallback = commentCallback;
        this.commentSwitchCallback = commentSwitchCallback;
        this.liveStatusProvider = statusProvider;
        this.paramsProvider = reportParamsFactory;
        // Without a player context, a PlayerReporter2 built with null is used instead.
        this.playerReporter = playerContext == null ? new PlayerReporter2(null) : playerContext.getPlayerReporter();
        this.commentPermission = screenModel;
        this.fragmentManager = fragmentManager;
        setupInteractiveLoop(lifecycleOwner);
        registerObservers();
        interactiveLoopLayout.setUniqueKey(uniqueKey);
    }

    /**
     * Resizes the message container from the given value, then scrolls to the newest comment.
     */
    public void setCommentTranslation(int translation) {
        if (commentMsgContainer != null) {
            UIHelper.setLayoutSize(commentMsgContainer, -100, translation);
        }
        scrollToLastComment();
    }

    public void scrollToLastComment() {
        if (msgFragment != null) {
            msgFragment.scrollToLastComment();
        }
    }

    /**
     * Refreshes only while the panel is visible.
     */
    public void refreshPublishComment() {
        if (publishCommentView != null && publishCommentView.getVisibility() == VISIBLE) {
            publishCommentView.refresh();
        }
    }

    /**
     * Reverses the steps of handleCommentStatus: notifies the host, shows the fragment's bottom
     * popup again, hides and resets the panel, then schedules the side views to reappear.
     */
    public void hidePublishComment() {
        if (publishCommentCallback != null) {
            publishCommentCallback.onPublishCommentVisibleChange(GONE);
        }
        if (msgFragment != null) {
            msgFragment.updateBottomPopupWindowViewVisibility(VISIBLE);
        }
        publishCommentView.setVisibility(GONE);
        publishCommentView.onHide();
        publishCommentView.reset();
        restoreViewsDelayed();
    }

    public boolean isPublishCommentVisible() {
        return publishCommentView != null && publishCommentView.getVisibility() == VISIBLE;
    }

    /**
     * Does nothing in clear-screen mode. Only commentStatus 1 opens the panel, and opening reads
     * bundleBean and liveDetailResponse.
     */
    public void handleCommentStatus(int commentStatus, Object atComment) {
        if (commentPermission != null && commentPermission.isClearScreen()) {
            return;
        }
        if (commentStatus == 1) {
            if (publishCommentCallback != null) {
                publishCommentCallback.onPublishCommentVisibleChange(VISIBLE);
            }
            if (msgFragment != null) {
                msgFragment.updateBottomPopupWindowViewVisibility(GONE);
            }
            publishCommentView.setPid(bundleBean.pid);
            publishCommentView.setData(liveDetailResponse.publishLiveCommentInfo, livePollResponse != null ? livePollResponse.aiCommentInfo : null);
            publishCommentView.setAtComment(atComment); // 设置@信息
            // The panel gets its own callback: visibility changes go to the host and also schedule
            // the side views to reappear, while vote and lottery requests from the panel are
            // dropped.
            publishCommentView.setBottomLayoutCallback(new PublishCommentCallback() {
                @Override
                public void onPublishCommentVisibleChange(int visible) {
                    if (publishCommentCallback != null) {
                        publishCommentCallback.onPublishCommentVisibleChange(visible);
                    }
                    restoreViewsDelayed();
                }

                @Override
                public void showVoteDetail(String parseParam) {
                }

                @Override
                public void showJoinLotteryView(@NonNull WindowRect windowRect) {
                }
            });
            if (msgFragment != null) {
                publishCommentView.setPublishLiveCommentListener(msgFragment);
            }
            publishCommentView.setVisibility(VISIBLE);
            // Hides the side views before onShow and records which of them were visible.
            hideConflictingViews();
            publishCommentView.onShow();
        }
    }

    private void publishCommentWithStatus(Object atComment) {
        // A request is ignored when there is no detail or no comment info in it.
        if (liveDetailResponse != null
                && liveDetailResponse.publishLiveCommentInfo != null) {
            handleCommentStatus(liveDetailResponse.publishLiveCommentInfo.commentStatus, atComment);
        }
    }

    /**
     * The reservation view is always set GONE. The other three become INVISIBLE, keeping their
     * space, and are flagged only if they were visible, so a later restore does not show a view
     * that was already hidden.
     */
    private void hideConflictingViews() {
        // 预约view
        reservationView.setVisibility(GONE);
        if (floatBallView.getVisibility() == View.VISIBLE) {
            floatBallHidden = true;
            floatBallView.setVisibility(INVISIBLE);
        } else {
            floatBallHidden = false;
        }
        // 互动互动按钮区域
        if (interactiveLoopLayout.getVisibility() == View.VISIBLE) {
            interactiveLoopHidden = true;
            interactiveLoopLayout.setUserVisible(false);
        } else {
            interactiveLoopHidden = false;
        }
        // 点赞的Lottie
        if (likeLottieView.getVisibility() == View.VISIBLE) {
            likeLottieHidden = true;
            likeLottieView.setVisibility(INVISIBLE);
        } else {
            likeLottieHidden = false;
        }
    }

    /**
     * 布局被隐藏的view延迟显示
     */
    private void restoreViewsDelayed() {
        // Runs after 80 ms. The reservation view reappears only when liveStatus is 1, whether or
        // not it had been hidden. Each other view reappears only if its flag is set, and every
        // flag is cleared so a second run leaves those views alone.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveDetailResponse != null && liveDetailResponse.liveStatus == 1) {
                    reservationView.setVisibility(VISIBLE);
                }
                if (floatBallHidden) {
                    floatBallView.setVisibility(VISIBLE);
                }
                floatBallHidden = false;
                if (interactiveLoopHidden) {
                    interactiveLoopLayout.setUserVisible(true);
                }
                interactiveLoopHidden = false;
                if (likeLottieHidden) {
                    likeLottieView.setVisibility(VISIBLE);
                }
                likeLottieHidden = false;
            }
        }, 80);
    }

    @Override
    public void onGetPortraitLiveDetailSuccess(LiveDetailResponse liveDetailResponse) {
        this.liveDetailResponse = liveDetailResponse;
        // Setup happens here only if resume came first; otherwise resume performs it when it runs.
        if (resumed && !initialized) {
            setupOnce();
        }
    }

    @Override
    public void onGetPortraitLiveDetailFail(int status) {

    }

    @Override
    public void onLivePollFinish(int status, LivePollResponse livePollResponse) {
        // Stored before being sent out so the publish panel can use it later. A null response
        // still reaches each updater, and each one handles null in its own way.
        this.livePollResponse = livePollResponse;
        updateLivePoll(livePollResponse);
        updateLiveNotice(livePollResponse);
        updateHostTopView(livePollResponse);
        updateCommentPollTime(livePollResponse);
        updateHoverBall(livePollResponse);
        updateInteractiveLoop(livePollResponse);
        updateLikeLottie(livePollResponse);
    }

    private PortraitLiveDetailObserver getDetailObserver() {
        // Looked up on every call with the current uniqueKey.
        return PortraitLiveDetailObserver.getInstance(uniqueKey);
    }

    private PortraitLivePollMgr getPollObserver() {
        return PortraitLivePollMgr.getInstance(uniqueKey);
    }

    @Override
    public Map<String, Object> createParamsMap() {
        // Returns the host factory's map, or null when there is no host factory.
        if (paramsProvider != null) {
            return paramsProvider.createParamsMap();
        }
        return null;
    }

    /**
     * With detail already present, this performs the one-time setup, which does nothing after the
     * first run, and restarts the visit tips on every resume.
     */
    public void resume() {
        resumed = true;
        if (liveDetailResponse == null) {
            return;
        }
        setupOnce();
        restartVisitTips();
    }

    /**
     * Only the visit tips stop; the setup state is kept, so the next resume just restarts them.
     */
    public void pause() {
        resumed = false;
        if (msgFragment != null) {
            msgFragment.stopVisitTips();
        }
    }

    public void restartVisitTips() {
        if (msgFragment != null) {
            msgFragment.restartVisitTips();
        }
    }


    /**
     * Unregisters from the observers found by uniqueKey, releases the child views and the
     * fragment, and drops three host references; the other fields stay set.
     */
    public void destroy() {
        unregisterObservers();
        if (publishCommentView != null) {
            publishCommentView.release();
        }
        if (floatBallView != null) {
            floatBallView.clearAnimations();
        }
        if (msgFragment != null) {
            msgFragment.onDestroy();
        }
        interactiveLoopLayout.release();
        playerReporter = null;
        commentSwitchCallback = null;
        fragmentManager = null;
    }

    /**
     * view宽度变化回调
     */
    public interface WidthChangeCallback {
        /**
         * In inflateLayout, onWidthReset re-arms the width measurement, and onWidthChange also
         * re-checks the float-ball state.
         */
        void onWidthReset();

        void onWidthChange();
    }

    /**
     * Host callbacks for the publish panel's visibility and for vote and lottery requests coming
     * from the interactive loop.
     */
    public interface PublishCommentCallback {
        void onPublishCommentVisibleChange(int visible);

        void showJoinLotteryView(@NonNull WindowRect windowRect);

        void showVoteDetail(String parseParam);
    }
}
