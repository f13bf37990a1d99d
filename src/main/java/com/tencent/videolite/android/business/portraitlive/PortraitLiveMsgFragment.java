/*
 * Shows the comment feed of a portrait live room, together with the notice bar, host card, visit
 * tips, bottom popup and VIP strip around it. LiveCommentApi pushes batches back through
 * showComment and addHistoryComment, which convert each LiveComment into a LiveCommentModel and
 * store it in the RefreshManager's data holder. New batches go at the end and history goes at the
 * front. The shared stopLoop flag, driven by touch and scroll listeners, decides whether a batch
 * auto-scrolls to the bottom or only shows the "new messages" tip. startCommentLoop may be called
 * before onCreate; it then sets needStartLoop and onCreate starts the loop. setListener,
 * setCommentSwitchCallback and setLiveMessageServer must be called before the view is created to
 * take effect there.
 */
package com.tencent.videolite.android.business.portraitlive;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.HideEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.PortraitLiveRefreshLinearTextHeader;
import com.tencent.videolite.android.business.portraitlive.view.PortImpRecyclerView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveHostTopView;
import com.tencent.videolite.android.business.portraitlive.view.PortraitLiveNoticeView;
import com.tencent.videolite.android.business.videolive.bean.LiveTabInfoBean;
import com.tencent.videolite.android.business.videolive.model.LiveCommentModel;
import com.tencent.videolite.android.business.videolive.model.item.LiveCommentItem;
import com.tencent.videolite.android.business.videolive.model.item.LiveCommentTagCache;
import com.tencent.videolite.android.business.videolive.view.BottomPopupWindowView;
import com.tencent.videolite.android.business.videolive.view.HostTopView;
import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.business.videolive.view.LiveVisitTipsViewGroup;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LivePollResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livecomment.LiveCommentApi;
import com.tencent.videolite.android.livemsgtips.NewLiveMessageServer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.eventbus.index.ApiProvider;
import app.eventbus.index.LiveCommentGate;
import app.account.AccountManager;
import app.video.model.track.EmptyPageHolder;
import app.video.model.track.ExposureTracker;
import app.live.comment.ui.CommentKeys;
import app.live.comment.ui2.LiveCommentFloatView;
import app.ws.keepalive.WsKeepAliveManager;
import app.live.comment.portrait.ReportParamsFactory;
import app.route2.ActionUtils;
import app.livecomment.CommentView;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import login.callback.LoginCallback;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import app.comment.Callback2;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the CommentView fed by LiveCommentApi and as the ReportParamsFactory handed to the
 * notice and host views; that factory role forwards to whatever factory the host registers.
 */
public class PortraitLiveMsgFragment extends CommonFragment implements CommentView, LiveCommentFloatView.OnPublishListener, ReportParamsFactory {

    /**
     * Top area resized together with swipeToLoadLayout to the screen width minus rightWidth.
     */
    public LinearLayout portrait_msg_top_container;

    public PortImpRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingFlashView loadingInclude;
    public HideEmptyView emptyInclude;
    public PortraitLiveRefreshLinearTextHeader refreshLinearHeader;
    public LiveBuySingleVipView liveVip;

    public PortraitLiveNoticeView liveNoticeView;
    public PortraitLiveHostTopView hostTopView;
    public BottomPopupWindowView bottomPopupWindowView;
    public LiveVisitTipsViewGroup visitTipsViewGroup;
    public TextView commentTips;

    /**
     * Touch and scroll listeners clear every pending message on this handler whenever the user
     * touches or scrolls the list.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public static final int SAFE_DELAY = 200;
    public static final int SCROLL_DURATION = 500;
    /**
     * Set when startCommentLoop runs before onCreate has created liveCommentApi, so that onCreate
     * can start the loop later.
     */
    public boolean needStartLoop;
    public VideoLiveBundleBean bundleBean;
    public LiveDetailResponse liveDetailResponse;
    public LiveCommentApi liveCommentApi;
    public RefreshManager mRefreshManager;
    public NewLiveMessageServer liveMessageServer;

    /**
     * Cleared once the server reports no older comments; while false, pulling down sends no
     * history request.
     */
    public boolean hasPreComment = true;
    /**
     * Paging cursor for history requests: the id of the oldest comment on screen, or the id the
     * server returns with a history page.
     */
    public String lastCommentId;
    /**
     * Stays null until onViewCreated, so comments converted earlier get a null owner id in their
     * model.
     */
    public String ownerId;

    public LoginCallback loginCallback;

    public boolean isClickCloseNoticeView;
    /**
     * Only the very first batch of previous comments scrolls to the bottom with a 60 ms delay;
     * later batches scroll at once.
     */
    public boolean isFirstLoadComment = true;

    public LivePollResponse livePollResponse;

    /**
     * Implemented by the hosting screen, which owns the publish dialog and the comment on/off
     * state; every use in this class checks it for null first.
     */
    public interface CommentSwitchCallback {

        void showPublishCommentDialog(Object at);

        void hidePublishCommentDialog();

        void setCommentSwitchOff(boolean off);

        boolean canComment();

        void hideOptionComment();

        /**
         * When true, startCommentLoop returns without starting the comment loop.
         */
        boolean needShowAd();
    }

    /**
     * Called at the end of initView, after the views and RefreshManager are wired up but before
     * the width is applied.
     */
    public interface OnCreateListener {
        void onCreate();
    }

    public void setListener(OnCreateListener listener) {
        this.listener = listener;
    }

    public OnCreateListener listener;
    public CommentSwitchCallback commentSwitchCallback;
    public ReportParamsFactory reportParamsFactory;

    public View view;
    /**
     * Width in pixels reserved on the right; the comment area gets the screen width minus this
     * value.
     */
    public int rightWidth = 0;

    // 是否打开进房提示
    public boolean showEnterRoomTips;
    // 不滚动，有新消息时提示
    public boolean stopLoop;

    /**
     * Kept as one instance so onDestroyView can remove a pending delayed scroll through
     * HandlerUtils.removeCallbacks.
     */
    public Runnable scrollToLastCommentRunnable = () -> runScrollToLastComment();

    public void showEnterRoomTips(boolean showEnterRoomTips) {
        this.showEnterRoomTips = showEnterRoomTips;
    }

    /**
     * The pull-down refresh gesture of the list is used to page in older comments, not to reload
     * the list.
     */
    public LoadCallbackAdapter callback = new LoadCallbackAdapter() {
        @Override
        public void onRefreshMoreLoading() {
            super.onRefreshMoreLoading();
            // Both guards matter: with no cursor yet (no previous batch seen) or after the server
            // said there is nothing older, the pull ends without a request.
            if (hasPreComment && !TextUtils.isEmpty(lastCommentId)) { // 根据是否还有历史评论的标记去判断是否请求服务器
                liveCommentApi.requestHistoryComment(lastCommentId);
            }

        }
    };

    public void setLiveMessageServer(NewLiveMessageServer liveMessageServer) {
        this.liveMessageServer = liveMessageServer;
    }

    /**
     * Equal widths are ignored. Before the views exist only the value is stored, and initView
     * applies it later. Example: screen width 1080 and width 300 make both containers 780 wide.
     */
    public void setWidth(int width) {
        if (rightWidth != width) {
            rightWidth = width;
            if (portrait_msg_top_container == null || swipeToLoadLayout == null) {
                return;
            }
            UIHelper.setLayoutSize(portrait_msg_top_container, AppUIUtils.getScreenWidth() - rightWidth, -100);
            UIHelper.setLayoutSize(swipeToLoadLayout, AppUIUtils.getScreenWidth() - rightWidth, -100);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the LiveTabInfoBean from the arguments; anything else under that key leaves
        // bundleBean and liveDetailResponse null, and most methods then return early.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("key_live_tab_info_bean");
            if (serializable instanceof LiveTabInfoBean) {
                LiveTabInfoBean liveTabInfoBean = (LiveTabInfoBean) serializable;
                bundleBean = liveTabInfoBean.videoLiveBundleBean;
                liveDetailResponse = liveTabInfoBean.liveDetailResponse;
            }
        }
        liveCommentApi = ApiProvider.getLiveCommentApi();
        LogTools.logInfo2("livestartplay", "LiveCommentTabFragment onCreate: needStartLoop = " + needStartLoop);
        // Completes a startCommentLoop call that came in before liveCommentApi existed.
        if (needStartLoop) {
            startCommentLoop();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only run
        // while the view exists.
        EventBus.getDefault().register(this);
        view = inflater.inflate(R.layout.portrait_live_msg_fragment, container, false);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The owner id must be set before comments are converted, because convertLiveComment2Model
        // passes it into every model.
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null && liveDetailResponse.actorItem.followInfo != null) {
            ownerId = liveDetailResponse.actorItem.followInfo.dataKey;
        }
        // Runs after initView, so the visit tips view exists; liveMessageServer must already have
        // been set or the tips are skipped.
        startVisitTipsServe();
    }

    private void initView() {

        portrait_msg_top_container = view.findViewById(R.id.portrait_msg_top_container);
        liveVip = view.findViewById(R.id.live_vip);
        liveNoticeView = view.findViewById(R.id.portrait_notice_layout);
        visitTipsViewGroup = view.findViewById(R.id.user_enter_room_tip_view);
        hostTopView = view.findViewById(R.id.live_host_top);

        swipeToLoadLayout = view.findViewById(R.id.swipe_to_load_layout);
        swipeTarget = view.findViewById(R.id.swipe_target);
        bottomPopupWindowView = view.findViewById(R.id.bottom_popup_window);
        loadingInclude = view.findViewById(R.id.loading_include);
        emptyInclude = view.findViewById(R.id.empty_include);
        commentTips = view.findViewById(R.id.comment_tips);

        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);

        swipeTarget.setLayoutManager(layoutManager);
        // Disables item animations, which avoids animated flicker when batches are appended often.
        swipeTarget.setItemAnimator(null);
        setSwipeTargetSpaceAreaClick(commentSwitchCallback);
        initRefreshManager();
        processStopShowComment();
        // Tapping the "new messages" tip hides it, scrolls to the newest comment and turns
        // auto-scrolling back on.
        commentTips.setOnClickListener(v -> {
            commentTips.setVisibility(View.GONE);
            swipeTarget.smoothScrollToPosition(mRefreshManager.getDataHolder().getCount() - 1);
            stopLoop = false;
        });

        // Reports from these two views ask this fragment for parameters, and it forwards to the
        // registered factory.
        liveNoticeView.setReportParamsProvider(this);
        hostTopView.setReportParamsProvider(this);
        updateBottomPopupWindowView();

        if (listener != null) {
            listener.onCreate();
        }
        // Applies a width that setWidth stored before the views existed.
        UIHelper.setLayoutSize(portrait_msg_top_container, AppUIUtils.getScreenWidth() - rightWidth, -100);
        UIHelper.setLayoutSize(swipeToLoadLayout, AppUIUtils.getScreenWidth() - rightWidth, -100);
    }

    /**
     * Keeps stopLoop in sync with the user: reading older comments pauses auto-scroll, and
     * reaching the bottom again resumes it.
     */
    private void processStopShowComment() {
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When scrolling stops at the very bottom (no further downward scroll possible),
                // auto-scroll resumes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动停止
                    mHandler.removeCallbacksAndMessages(null);
                    if (!swipeTarget.canScrollVertically(1)) {
                        stopLoop = false;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { // 手指拖动
                    mHandler.removeCallbacksAndMessages(null);
                    stopLoop = true;
                }
            }
        });
        swipeTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press only pauses auto-scroll when there is more content below, so tapping
                // while at the bottom keeps the feed live.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (commentSwitchCallback != null) {
                        commentSwitchCallback.hideOptionComment();
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    if (swipeTarget.canScrollVertically(1)) {
                        stopLoop = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!swipeTarget.canScrollVertically(1)) {
                        stopLoop = false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Moving the finger at the bottom means the newest comments are visible, so
                    // the tip is hidden.
                    if (!swipeTarget.canScrollVertically(1)) {
                        commentTips.setVisibility(View.GONE);
                    }
                }
                // Returning false leaves the event to the RecyclerView, so scrolling and item
                // clicks keep working.
                return false;
            }
        });
    }

    /**
     * Tapping empty list space closes the publish dialog; the callback is captured when this runs
     * in initView, so it must be set before the view is created.
     */
    private void setSwipeTargetSpaceAreaClick(CommentSwitchCallback commentSwitchCallback) {
        if (swipeTarget == null) {
            return;
        }
        swipeTarget.setOnSpaceAreaClick(() -> {
            if (commentSwitchCallback == null) return;
            commentSwitchCallback.hidePublishCommentDialog();
        });
    }

    /**
     * 弹出评论输入框
     */
    @SuppressLint("WrongConstant")
    private void showPublishCommentDialog(Object at) {
        // Drops any observer left from an earlier attempt, so only one login callback is
        // registered at a time.
        if (loginCallback != null) {
            LoginServer.getInstance().unregisterObserver2(loginCallback);
            loginCallback = null;
        }
        if (!LoginServer.getInstance().isLoggedIn()) {
            // For a signed-out user the dialog is deferred: the observer removes itself on any
            // login result and opens the dialog 360 ms after a successful sign-in.
            loginCallback = new LoginCallback() {
                @Override
                public void onLogin(LoginType loginType, int state, String reason) {
                    LoginServer.getInstance().unregisterObserver2(loginCallback);
                    if (LoginServer.getInstance().isLoggedIn()) { // 已登录
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (commentSwitchCallback != null) {
                                    commentSwitchCallback.showPublishCommentDialog(at);
                                }
                            }
                        }, 360);
                    }
                }

                @Override
                public void onLoginActivityDestroy() {
                    // Also removes the observer when the login screen closes without a result.
                    LoginServer.getInstance().unregisterObserver2(loginCallback);
                }
            };
            // 注册登录回调
            LoginServer.getInstance().registerObserver2(loginCallback);
            // 去做登录
            LoginServer.getInstance().login(getActivity(), "", 2, LoginPageType.LOGIN_DIALOG);
        } else {
            if (commentSwitchCallback != null) {
                commentSwitchCallback.showPublishCommentDialog(at);
            }
        }
    }

    private void initRefreshManager() {
        mRefreshManager = new RefreshManager();
        refreshLinearHeader = new PortraitLiveRefreshLinearTextHeader(getActivity(), AppUIUtils.getScreenWidth()
            - rightWidth);
        // Pull-down refresh is on and load-more is off, because older comments come from the top
        // and new ones arrive pushed through showComment.
        mRefreshManager.setRecyclerView(swipeTarget)
            .setSwipeToLoadLayout(swipeToLoadLayout)
            .setLoadingView(loadingInclude)
            .setRefreshHeader(refreshLinearHeader)
            .setEmptyView(emptyInclude)
            .setRefreshCallback(callback)
            .setPreloadCount(5)
            .setRefreshEnabled(true).setLoadMoreEnabled(false)
            .setOnItemListener(new SimpleAdapter.OnItemListener() {
                @Override
                public void onClick(RecyclerView.ViewHolder holder, int position, int associatedViewId) {
                    // Only comment rows react; the row's model is read from the item view's tag.
                    if (holder.getItemViewType() == ItemViewTypes.LIVE_COMMENT) {
                        LiveCommentItem.ViewHolder viewHolder = (LiveCommentItem.ViewHolder) holder;
                        LiveCommentModel model = (LiveCommentModel) viewHolder.itemView.getTag();
                        // Only a tap on the avatar does something: it runs the comment's own
                        // action and reports the click.
                        if (associatedViewId == R.id.avatar && model != null && model.mOriginData != null) { // 用户头像
                            ActionUtils.dispatchAction(getActivity(), model.mOriginData.action);
                            reportHeadAndNickNameLink(model);
                        }
                    }
                }

                @Override
                public void onLongClick(RecyclerView.ViewHolder holder, int position, int associatedViewId) {
                    super.onLongClick(holder, position, associatedViewId);
                    // A long press is ignored only when a callback exists and says commenting is
                    // not allowed; with no callback the dialog flow still runs.
                    if (commentSwitchCallback != null && !commentSwitchCallback.canComment()) {
                        return;
                    }
                    if (holder.getItemViewType() == ItemViewTypes.LIVE_COMMENT) {
                        LiveCommentItem.ViewHolder viewHolder = (LiveCommentItem.ViewHolder) holder;
                        reportCommentClick(viewHolder.itemView);
                        LiveCommentModel liveCommentModel = (LiveCommentModel) viewHolder.itemView.getTag();
                        // Opens the publish dialog with the pressed comment's author and text as
                        // the reply target.
                        showPublishCommentDialog(buildAtComment(liveCommentModel));
                    }
                }
            })
            .setDataParser(new DataParser() {

                // The manager never fetches anything itself: the request has no payload, failures
                // are treated as handled and auto-load is switched off below.
                @Override
                public void createHttp(RequestBuilder requestBuilder, int i) {
                    requestBuilder.setPayload(null);
                }

                @Override
                public boolean processFailed(ListRefreshHelper listRefreshHelper, List<?> list, DataParser.ParseResult parseResult, int i) {
                    return true;
                }
            });
        mRefreshManager.setAutoLoad(false);
    }

    /**
     * 上报评论点击事件
     */
    private void reportCommentClick(View view) {
        // Without bundleBean there is no pid, so nothing is reported.
        if (bundleBean == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pid", bundleBean.pid);
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null && liveDetailResponse.actorItem.followInfo != null) {
            params.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        ReportCenter.getReportProvider().setElementId(view, "click_comment");
        ReportCenter.getReportProvider().setElementParams(view, params);
        ReportCenter.getReportProvider().reportEvent("clck", view, params);
    }

    /**
     * 评论头像、昵称点击数据上报
     * 被点击评论者的信息
     */
    private void reportHeadAndNickNameLink(LiveCommentModel model) {
        // The event is built as nested maps: the comment fields and a cur_pg map (current page id,
        // page depth and a ref_pg map holding the previous page id) go under udf_kv, and the
        // common parameters sit at the top level.
        Map<String, Object> params = new HashMap<>();
        params.put("eid", "comment_user_info");
        if (model != null && model.mOriginData != null) {
            params.put("pid", model.mOriginData.pid);
            if (model.mOriginData.userinfo != null) {
                params.put("comment_owner_id", model.mOriginData.userinfo.vuid);
            }
            params.put("targetid", model.mOriginData.targetId);
            // 评论id
            params.put("comment_id", model.mOriginData.commentId);
        }
        Map<String, Object> pgidParamsMap = new HashMap<>();
        Map<String, Object> prePgParamsMap = new HashMap<>();
        prePgParamsMap.put("pgid", ReportCenter.getPrePageId());
        pgidParamsMap.put("ref_pg", prePgParamsMap);
        pgidParamsMap.put("pg_stp", ReportCenter.getPageDepth() + "");
        pgidParamsMap.put("pgid", ReportCenter.getCurPageId() + "");
        params.put("cur_pg", pgidParamsMap);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("udf_kv", params);
        paramsMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", paramsMap, "");
    }

    @Override
    public void onDestroy() {
        // Drops the host callback so it is not kept by this fragment after it is destroyed.
        if (commentSwitchCallback != null) {
            commentSwitchCallback = null;
        }
        liveVip.onDetach();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveNoticeView != null) {
            liveNoticeView.release();
        }
        if (liveCommentApi != null) {
            liveCommentApi.release();
        }
        if (visitTipsViewGroup != null) {
            visitTipsViewGroup.pause();
        }
        if (bottomPopupWindowView != null) {
            bottomPopupWindowView.cancelAutoHide();
        }

        // Cancels a pending scrollToLastComment so it cannot run against a destroyed view.
        HandlerUtils.removeCallbacks(scrollToLastCommentRunnable);
        LiveCommentTagCache.getInstance().clear();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public void setCommentSwitchCallback(CommentSwitchCallback commentSwitchCallback) {
        this.commentSwitchCallback = commentSwitchCallback;
    }

    /**
     * Passed straight to the API; before onCreate creates liveCommentApi the value is dropped.
     */
    public void setLiveCommentInternal(int internal) {
        if (liveCommentApi != null) {
            liveCommentApi.setLiveCommentInternal(internal);
        }
    }

    /**
     * Starts polling for comments unless an ad is due or comments are disabled for this live. If
     * it is called before onCreate, it only sets needStartLoop so onCreate can retry.
     */
    public void startCommentLoop() {
        if (commentSwitchCallback != null && commentSwitchCallback.needShowAd()) {
            return;
        }

        if (liveCommentApi != null) {
            if (LiveCommentGate.isCommentDisabled(liveDetailResponse)) { // 关闭
                return;
            }
            String pid = "";
            if (bundleBean != null) {
                pid = bundleBean.pid;
            }
            // Dereferences liveDetailResponse.publishLiveCommentInfo, so a detail response must be
            // present once the gate check has passed.
            liveCommentApi.init(this, liveDetailResponse.publishLiveCommentInfo.commentId, pid, liveDetailResponse.liveStatus);
            needStartLoop = false;
        } else {
            needStartLoop = true;
        }
    }

    @Override
    public void showComment(String pid, List<LiveComment> liveCommentBeans, boolean isPreComments, boolean hasPre) {
        if (bundleBean == null) {
            return;
        }
        if (TextUtils.isEmpty(bundleBean.pid) || !bundleBean.pid.equals(pid)) {
            return;
        }
        // All list changes happen inside the posted runnable, and it returns if the RefreshManager
        // is not ready yet.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // A batch of previous comments also carries whether older ones exist, which
                // updates the header text and the history gate.
                if (isPreComments) {
                    updateRefreshHeaderText(hasPre);
                }
                List<LiveCommentModel> newComments = new ArrayList<>();
                for (int i = 0; i < liveCommentBeans.size(); i++) {
                    newComments.add(convertLiveComment2Model(liveCommentBeans.get(i)));
                }
                // The fake "entered the room" line is added only to a previous-comments batch for
                // a signed-in user, after that batch's comments.
                if (showEnterRoomTips && isPreComments && LoginServer.getInstance().isLoggedIn()) { // 注入进房间的评论
                    newComments.add(mockEnterRoomComment());
                }
                if (mRefreshManager == null || mRefreshManager.getDataHolder() == null) {
                    return;
                }
                mRefreshManager.getDataHolder().appendItems(newComments);
                // Only previous-comment batches move the history cursor, to whichever comment is
                // now first in the list.
                getLastCommentId(isPreComments);

                // While the user is reading older comments, the data is appended but the list is
                // not notified or scrolled; the tip appears instead.
                if (!stopLoop) {
                    mRefreshManager.notifyDataChanged(mRefreshManager.getDataHolder());
                    if (isPreComments) {
                        if (isFirstLoadComment) {
                            HandlerUtils.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (swipeTarget != null) {
                                        // Example: 20 items and a batch of 3 give a count of 23,
                                        // so the list scrolls to index 22.
                                        swipeTarget.scrollToPosition(mRefreshManager.getDataHolder().getCount() - 1);
                                    }
                                }
                            }, 60);
                        } else {
                            swipeTarget.scrollToPosition(mRefreshManager.getDataHolder().getCount() - 1);
                        }
                        isFirstLoadComment = false;
                    } else {
                        // A live batch scrolls to the newest item over SCROLL_DURATION (500 ms)
                        // instead of jumping there.
                        RecyclerHelper.scrollToCenter(swipeTarget, mRefreshManager.getDataHolder().getCount() - 1, SCROLL_DURATION);
                    }
                    commentTips.setVisibility(View.GONE);
                } else { // 不滚动，有新消息，提示
                    commentTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private List<LiveCommentModel> mockComment(List<LiveCommentModel> liveCommentModelList) {
        List<LiveCommentModel> result = new ArrayList<>();
        LiveCommentModel item;
        for (int i = 0; i < liveCommentModelList.size(); i++) {
            item = liveCommentModelList.get(i);
            if (item == null) {
                continue;
            }
            if (i % 2 == 0) {
                item.mOriginData.type = 2;
            } else if (i % 3 == 0) {
                item.mOriginData.type = 3;
            } else {
                item.mOriginData.type = 1;
            }
            result.add(item);
        }
        return result;
    }

    @Override
    public void publishLiveComment(boolean isAnonymous, LiveComment model) {
        // Without bundleBean or the API the comment is silently not sent; the result comes back
        // through publishCommentListener.
        if (bundleBean != null && liveCommentApi != null) {
            liveCommentApi.publishComment(publishCommentListener, bundleBean.pid, isAnonymous, bundleBean.serverFrom, model);
        }
    }

    public Callback2<PublishLiveCommentResponse> publishCommentListener = new Callback2() {
        @Override
        public void onResult(Object body) {
            handleResponse((PublishLiveCommentResponse) body);
        }

        public void handleResponse(PublishLiveCommentResponse resp) {
            if (commentSwitchCallback != null && resp != null) {
                // This one error code switches commenting off through the host callback; other
                // codes and null responses change nothing.
                if (resp.errCode == 929233004) {
                    commentSwitchCallback.setCommentSwitchOff(true);
                }
            }
        }
    };

    /**
     * VISIBLE is honored only while the popup is actually shown; any other request, INVISIBLE
     * included, hides it with GONE.
     */
    public void updateBottomPopupWindowViewVisibility(int visibility) {
        if (bottomPopupWindowView != null) {
            if (visibility == View.VISIBLE && bottomPopupWindowView.isPopupShown()) {
                bottomPopupWindowView.setVisibility(visibility);
            } else {
                bottomPopupWindowView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the popup only if the detail response has one, and starts its auto-hide timer, which
     * onDestroyView cancels.
     */
    private void updateBottomPopupWindowView() {
        if (liveDetailResponse != null && liveDetailResponse.popupWindow != null) {
            bottomPopupWindowView.setData(liveDetailResponse.popupWindow);
            bottomPopupWindowView.scheduleAutoHide();
        }
    }

    private void updateLiveBuyVipView(boolean visible) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (liveVip != null) {
                    // The VIP strip's bottom margin is 10 dp while the visit tips show and -24 dp
                    // when they are hidden, which pulls the strip down into the freed space.
                    UIHelper.setViewMargin(liveVip, -100, -100, -100, AppUIUtils.dip2px(visible ? 10.0F : -24.0F));
                }
            }
        });
    }

    /**
     * Stores the flag that the refresh callback checks, then shows either the pull hint or a final
     * "no more comments" text with the header animation skipped.
     */
    final void updateRefreshHeaderText(boolean hasPreComment) {
        this.hasPreComment = hasPreComment;
        if (refreshLinearHeader == null) {
            return;
        }
        if (hasPreComment) {
            refreshLinearHeader.setLoadingText("下拉显示历史评论");
            refreshLinearHeader.setSkipAnimation(false);
        } else {
            refreshLinearHeader.setLoadingText("已无更多评论");
            refreshLinearHeader.setSkipAnimation(true);
        }
    }

    public LiveBuySingleVipView getVipView() {
        return liveVip;
    }

    /**
     * Visit tips run only for a live whose status is 2 and whose user-enter messages are on; in
     * every other case they are hidden and the VIP strip moves down.
     */
    public void startVisitTipsServe() {
        if (liveDetailResponse == null) {
            return;
        }
        int liveStatus = this.liveDetailResponse.liveStatus;
        if (visitTipsViewGroup == null || liveMessageServer == null) {
            return;
        }
        int visitTipsVis = checkVisitTipsViewVis(liveStatus);
        visitTipsViewGroup.setListener(new LiveVisitTipsViewGroup.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                updateLiveBuyVipView(visible);
            }
        });
        if (visitTipsVis == View.INVISIBLE) {
            UIHelper.setViewVisibility(visitTipsViewGroup, visitTipsVis);
            updateLiveBuyVipView(false);
            return;
        }

        visitTipsViewGroup.setData(liveDetailResponse, liveMessageServer);
        visitTipsViewGroup.startSending();
        // With the keep-alive socket connected the message server is paused; otherwise the tips
        // view registers its own callback and sends visit messages.
        if (WsKeepAliveManager.getInstance().isConnected()) {
            liveMessageServer.onPause();
        } else {
            visitTipsViewGroup.registerMessageCallback();
            visitTipsViewGroup.sendVisitMessages();
        }
    }

    public void restartVisitTips() {
        if (visitTipsViewGroup == null) {
            return;
        }
        visitTipsViewGroup.restartMessaging();
    }

    public void stopVisitTips() {
        if (visitTipsViewGroup == null) {
            return;
        }
        visitTipsViewGroup.stopMessaging();
    }

    /**
     * Delayed by 200 ms through the shared runnable, so repeated calls can be cancelled in
     * onDestroyView.
     */
    public void scrollToLastComment() {
        HandlerUtils.postDelayed(scrollToLastCommentRunnable, 200);
    }

    private void runScrollToLastComment() {
        if (swipeTarget == null || mRefreshManager == null) {
            return;
        }
        int lastIndex = mRefreshManager.getDataHolder().getCount() - 1;
        if (lastIndex < 0) {
            return;
        }
        // When the tip is showing, its click handler does the scroll and also turns auto-scroll
        // back on, which a plain scroll would not.
        if (commentTips.getVisibility() == View.VISIBLE) { // 做显示最新评论的责任
            commentTips.performClick();
        } else {
            swipeTarget.smoothScrollToPosition(lastIndex);
        }
    }

    /**
     * Example: status 2 with user-enter messages on gives VISIBLE; status 2 with them off, or any
     * other status, gives INVISIBLE.
     */
    private int checkVisitTipsViewVis(int liveStatus) {
        return liveStatus == 2 && isUserVisitTipsTurnOn() ? View.VISIBLE : View.INVISIBLE;
    }

    /**
     * 只有开启才显示
     */
    private boolean isUserVisitTipsTurnOn() {
        return this.liveDetailResponse != null && this.liveDetailResponse.isUserEnterMsgOn;
    }

    /**
     * 模拟进入房间的评论
     */
    final LiveCommentModel mockEnterRoomComment() {
        // Built locally with type 3 and no comment id, and shown as the current user's own entry
        // line.
        LiveComment liveComment = new LiveComment();
        liveComment.type = 3;
        liveComment.content = new TextInfo();
        AccountUserInfoWrapper accountUserInfo = AccountManager.getInstance().getUserInfoWrapper();
        // Falls back to the account nickname when no user info wrapper is available.
        String userName = accountUserInfo != null ? accountUserInfo.getHeadNickName() : AccountManager.getInstance().getNickName();
        liveComment.content.text = userName + " 进入了房间";
        return convertLiveComment2Model(liveComment);
    }

    @Subscribe
    public void onCloseNotice(ExposureTracker event) {
        // Once set, the flag is never cleared, so later notice updates keep the notice hidden.
        isClickCloseNoticeView = true;
    }

    /**
     * 更新直播公告
     */
    public void updateLiveNoticeView(LivePollResponse livePollResponse) {
        // Shows the announcement only when it is non-empty and the user has not closed the notice;
        // otherwise the view is hidden with GONE.
        if (liveNoticeView == null) {
            return;
        }
        if (livePollResponse != null && !TextUtils.isEmpty(livePollResponse.announcement)) {
            if (!isClickCloseNoticeView) {
                liveNoticeView.setNoticeData(livePollResponse.announcement);
                liveNoticeView.setVisibility(View.VISIBLE);
            } else {
                liveNoticeView.setVisibility(View.GONE);
            }
        } else {
            liveNoticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the response; no view is refreshed here.
     */
    public void updateLivePollResponse(LivePollResponse livePollResponse) {
        this.livePollResponse = livePollResponse;
    }

    /**
     * 关闭悬浮投票，刷新评论
     */
    @Subscribe
    public void onCloseFloatBallAndVote(EmptyPageHolder event) {
        // Rebinds rows from the first visible position onward without touching the data, so
        // visible comment rows redraw.
        if (swipeTarget == null) return;
        LinearLayoutManager layoutManager = (LinearLayoutManager) swipeTarget.getLayoutManager();
        if (layoutManager == null) return;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        RecyclerView.Adapter recyclerView = swipeTarget.getAdapter();
        if (recyclerView != null) {
            recyclerView.notifyItemRangeChanged(firstVisibleItem, lastVisibleItem);
        }
    }

    public void registerReportParamsCallback(ReportParamsFactory reportParamsFactory) {
        this.reportParamsFactory = reportParamsFactory;
    }

    /**
     * Returns null when the host has registered no factory.
     */
    @Override
    public Map<String, Object> createParamsMap() {
        if (reportParamsFactory != null) {
            return reportParamsFactory.createParamsMap();
        }
        return null;
    }

    /**
     * The returned map holds the author's nickname and the comment text under CommentKeys keys. A
     * null model gives null, but a non-null model must carry mOriginData.
     */
    private Object buildAtComment(LiveCommentModel liveCommentModel) {
        if (liveCommentModel == null) {
            return null;
        }

        HashMap<String, Object> renewParams = new HashMap<>();
        if (liveCommentModel.mOriginData.userinfo != null) {
            renewParams.put(CommentKeys.KEY_NAME, liveCommentModel.mOriginData.userinfo.nickname);
        }
        if (liveCommentModel.mOriginData.content != null) {
            renewParams.put(CommentKeys.KEY_CONTENT, liveCommentModel.mOriginData.content.text);
        }
        return renewParams;
    }

    public void updateHostTopView(LivePollResponse livePollResponse) {
        if (hostTopView == null) {
            return;
        }
        // A missing response or host info hides the card; otherwise visibility follows whether the
        // host view finished loading successfully.
        if (livePollResponse == null || livePollResponse.hostInfo == null) {
            setHostViewVisibility(false);
            return;
        }
        hostTopView.setData(livePollResponse.hostInfo, new HostTopView.LoadStateListener() {
            @Override
            public void onStateChanged(boolean isSuccess) {
                setHostViewVisibility(isSuccess);
            }
        });
    }

    private void setHostViewVisibility(boolean isSuccess) {
        if (isSuccess) {
            hostTopView.setVisibility(View.VISIBLE);
        } else {
            hostTopView.setVisibility(View.GONE);
        }
    }

    final LiveCommentModel convertLiveComment2Model(LiveComment bean) {
        return new LiveCommentModel(bean, ownerId, true, this);
    }

    /**
     * Reads the first item in the list, which is the oldest comment shown, as the next history
     * cursor; an empty list or a first item that is not a comment row leaves the cursor unchanged.
     */
    final void getLastCommentId(boolean isPreComments) {
        if (isPreComments && mRefreshManager.getDataHolder() != null && mRefreshManager.getDataHolder().getCount() > 0) {
            SimpleItem item = mRefreshManager.getDataHolder().getItem(0);
            if (!(item instanceof LiveCommentItem)) {
                return;
            }
            LiveCommentModel liveCommentModel = (LiveCommentModel) item.getModel();
            if (liveCommentModel != null && liveCommentModel.mOriginData != null) {
                setLastCommentId(liveCommentModel.mOriginData.commentId);
            }
        }
    }

    /**
     * 更新历史评论
     */
    @Override
    public void addHistoryComment(List<LiveComment> beans, boolean hasPreComment, String lastCommentId) {
        // Older comments are put in front of the existing ones, and the list jumps to the top even
        // when auto-scroll is paused.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                List<SimpleModel> newComments = new ArrayList<>();
                for (int i = 0; i < beans.size(); i++) {
                    newComments.add(convertLiveComment2Model(beans.get(i)));
                }
                mRefreshManager.getDataHolder().insertItems(0, newComments);
                // Uses the cursor the server returns with this page, not the first item's id, so
                // the next pull continues from there.
                setLastCommentId(lastCommentId);
                updateRefreshHeaderText(hasPreComment);
                mRefreshManager.notifyDataChanged(mRefreshManager.getDataHolder());
                swipeTarget.scrollToPosition(0);
            }
        });
    }

    private void setLastCommentId(String lastCommentId) {
        this.lastCommentId = lastCommentId;
    }
}
