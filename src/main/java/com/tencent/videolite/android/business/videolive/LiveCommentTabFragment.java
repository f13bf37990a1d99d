/*
 * Shows the live room's public comment feed in a RecyclerView managed by a RefreshManager.
 * LiveCommentApi pushes data in through showComment (the first batch and live updates, appended at
 * the bottom) and addHistoryComment (older comments, inserted at the top after a pull-down). The
 * stopLoop flag pauses auto-scrolling while the user drags or touches away from the bottom, and a
 * tips view jumps back to the newest comment. The fragment also publishes typed and preset
 * comments, plays like animations, and shows the hover ball and preset-comment panel. The comment
 * input dialog and comment on/off state belong to the parent VideoLiveFragment's bottom view.
 */
package com.tencent.videolite.android.business.videolive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.HideEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearTextHeader;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videolive.bean.LiveTabInfoBean;
import com.tencent.videolite.android.business.videolive.model.LiveCommentModel;
import com.tencent.videolite.android.business.videolive.model.item.LiveCommentItem;
import com.tencent.videolite.android.business.videolive.model.item.LiveCommentTagCache;
import com.tencent.videolite.android.business.videolive.view.BottomPopupWindowView;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import com.tencent.videolite.android.business.videolive.view.LiveFloatBallView;
import com.tencent.videolite.android.business.videolive.view.LiveOptionCommentView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.utils.PlayerAnimUtils;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.CommentUserInfo;
import com.tencent.videolite.android.datamodel.cctvjce.HoverBallInfo;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.LiveDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.PresetCommentItem;
import com.tencent.videolite.android.datamodel.cctvjce.PublishLiveCommentResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.model.VideoLiveBundleBean;
import com.tencent.videolite.android.livecomment.LiveCommentApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.eventbus.index.ApiProvider;
import app.account.AccountManager;
import app.lottie2.LottieLoader;
import app.config.flags.AppContextHolder;
import app.config.flags.KvConfig;
import app.live.comment.ui.CommentKeys;
import app.live.comment.ui.LiveBackgroundStyle;
import app.live.comment.ui2.LiveCommentFloatView;
import app.ai.digest.markdown.PageIdProvider;
import app.impression.report.PlayerReporter2;
import app.route2.ActionUtils;
import app.comment.Callback2;
import app.livecomment.CommentView;
import app.feed.model.ItemViewTypes;
import app.feed.model.SimpleItem;
import login.callback.LoginResultCallback;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RequestBuilder;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 直播内评论tab
 */

public class LiveCommentTabFragment extends CommonFragment implements CommentView, LiveCommentFloatView.OnPublishListener {
    /**
     * 执行一轮滚动动画的时长
     */
    public static int SCROLL_DURATION = 500;
    public View view;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public VideoLiveBundleBean bundleBean;
    public LiveTabInfoBean liveTabInfoBean;
    public ViewGroup.LayoutParams layoutParams;
    public ImpressionRecyclerView swipeTarget;
    public RefreshManager mRefreshManager;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingFlashView loadingInclude;
    public HideEmptyView emptyInclude;
    public ImageView ivEmptyComment;
    public TextView tvEmptyComment;
    public LiveCommentApi liveCommentApi;
    public String ownerId;
    public TextView commentTips;
    /**
     * Set when startCommentLoop runs before liveCommentApi exists. onCreate then starts the loop
     * once the API has been obtained.
     */
    public boolean needStartLoop;
    public boolean stopLoop;  // 手指滑动屏幕或者列表往上滚动的时候，暂停滚动公屏
    public BottomPopupWindowView bottomPopupWindowView;
    public LiveDetailResponse liveDetailResponse;
    public ViewGroup emptyComment;
    public RefreshLinearTextHeader refreshLinearHeader;
    /**
     * Stays true until a response reports no older history. It gates the history request in
     * callback.
     */
    public boolean hasPreComment = true;
    /**
     * Cursor for requestHistoryComment: the id of the earliest comment loaded so far. It is set
     * from the server on history loads and from list item 0 on the first batch.
     */
    public String lastCommentId;
    /**
     * When set before the first batch arrives, a local "entered the room" line is appended after
     * that batch for a logged-in user.
     */
    public boolean showEnterRoomTips;
    public LiveFloatBallView liveFloatBallView;
    public FrameLayout lottieViewParent;
    /**
     * Pool of like animations reused round-robin by onLikeClick. It is filled lazily and emptied
     * by updateLikeLottieViewType.
     */
    public List<LottieAnimationView> lottieList = new ArrayList<>();
    public int lottieIndex;
    public View optionCommentArrow;
    public LiveOptionCommentView liveOptionCommentView;
    public ArrayList<PresetCommentItem> optionComments = new ArrayList<>();
    public View optionCommentPanelLayout;
    /**
     * Pull-down handler. It asks for older comments only when the server said more exist and a
     * cursor is known; otherwise the header just shows its text and nothing is requested.
     */
    public LoadCallbackAdapter callback = new LoadCallbackAdapter() {
        @Override
        public void onRefreshMoreLoading() {
            super.onRefreshMoreLoading();
            if (hasPreComment && !TextUtils.isEmpty(lastCommentId)) {
                liveCommentApi.requestHistoryComment(lastCommentId);
            }
        }
    };

    /**
     * Receives the publish result for both typed and preset comments. A null response or any other
     * error code changes nothing. Only a match on this specific code turns the bottom view's
     * comment switch off.
     */
    public Callback2<PublishLiveCommentResponse> publishCommentListener = new Callback2<PublishLiveCommentResponse>() {
        @Override
        public void onResult(PublishLiveCommentResponse o) {
            VideoLiveFragment fragment = getVideoLiveFragment();
            if (fragment != null) {
                LiveBottomView bottomView = fragment.bottomView;
                if (bottomView != null) {
                    if (o != null && o.errCode == 929233004) {
                        // 评论禁用了
                        bottomView.setCommentSwitchOff(true);
                    }
                }
            }
        }
    };
    public PlayerReporter2 playerReporter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments carry a LiveTabInfoBean under this key. If it is absent or of another type,
        // bundleBean and liveDetailResponse stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializableExtra = arguments.getSerializable("key_live_tab_info_bean");
            if (serializableExtra instanceof LiveTabInfoBean) {
                liveTabInfoBean = (LiveTabInfoBean) serializableExtra;
                bundleBean = liveTabInfoBean.videoLiveBundleBean;
                liveDetailResponse = liveTabInfoBean.liveDetailResponse;
            }
        }
        // The API is obtained here, so any startCommentLoop call made before this point was
        // deferred through needStartLoop.
        liveCommentApi = ApiProvider.getLiveCommentApi();
        LogTools.logInfo2("livestartplay", "LiveCommentTabFragment onCreate: needStartLoop = " + needStartLoop);
        if (needStartLoop) {
            startCommentLoop();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.videolive_comment_tab_fragment, container, false);
        initView();
        // Registers the inflated view with the report collector after initView has wired the
        // children.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null && liveDetailResponse.actorItem.followInfo != null) {
            // The owner id is passed into every LiveCommentModel built later. Models built before
            // this step get a null ownerId.
            ownerId = liveDetailResponse.actorItem.followInfo.dataKey;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restarts the popup's auto-hide timer on every visibility change of this tab.
        if (bottomPopupWindowView != null) {
            bottomPopupWindowView.scheduleAutoHide();
        }
        if (isVisibleToUser && swipeTarget != null && mRefreshManager != null && mRefreshManager.getDataList() != null && mRefreshManager.getDataList().size() > 0) {
            // When the tab becomes visible, it jumps to the newest comment without animation. For
            // example, with 20 items it scrolls to position 19.
            swipeTarget.scrollToPosition(mRefreshManager.getDataList().size() - 1);
        }
    }

    private void initView() {
        swipeTarget = view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = view.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = view.findViewById(R.id.loading_include);
        emptyInclude = view.findViewById(R.id.empty_include);
        ivEmptyComment = view.findViewById(R.id.iv_empty_comment);
        tvEmptyComment = view.findViewById(R.id.tv_empty_comment);
        emptyComment = view.findViewById(R.id.empty_comment);
        commentTips = view.findViewById(R.id.comment_tips);
        bottomPopupWindowView = view.findViewById(R.id.bottom_popup_window);
        optionCommentArrow = view.findViewById(R.id.option_comment_arrow);
        optionCommentPanelLayout = view.findViewById(R.id.option_comment_panel_layout);
        liveFloatBallView = view.findViewById(R.id.live_ball_view_wrap);
        // bundleBean must already be set by onCreate, since its pid is read here without a check.
        liveFloatBallView.setPid(bundleBean.pid);
        lottieViewParent = view.findViewById(R.id.lottie_parent);
        liveOptionCommentView = view.findViewById(R.id.live_option_comment_view);
        liveOptionCommentView.setLiveOptionCommentListener(new LiveOptionCommentView.OptionClickListener() {
            @Override
            public void onOptionClick(View view, PresetCommentItem item) {
                publishOptionComment(item);
                reportOptionCommentClick(view, item);
            }
        });
        // Gives the preset comment view 6dp rounded corners.
        UIHelper.setRoundRectOutline(liveOptionCommentView, AppUIUtils.dip2px(6.0f));
        // 竖版特殊样式
        if (LiveBackgroundStyle.contextIsPortrait(getActivity())) {
            commentTips.setBackgroundResource(R.drawable.shape_bg_comment_white_bg_tips);
            commentTips.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.white));
            ivEmptyComment.setImageResource(R.drawable.icon_empty_comment_white_bg);
            tvEmptyComment.setTextColor(AppContextHolder.getContext().getResources().getColor(R.color.c3));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false);
        swipeTarget.setLayoutManager(layoutManager);
        // Turns off item animations so that frequent appends and top inserts do not animate each
        // change.
        swipeTarget.setItemAnimator(null);
        // The refresh manager must exist before the scroll, touch and click handlers below use
        // mRefreshManager.
        initRefreshManager();

        processStopShowComment();

        commentTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tips, smoothly scrolls to the last item and clears stopLoop so the
                // next showComment batch applies and auto-scrolls again.
                commentTips.setVisibility(View.GONE);
                swipeTarget.smoothScrollToPosition(mRefreshManager.getDataList().size() - 1);
                stopLoop = false;
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        emptyComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the comment bar is hidden or no parent fragment is present, tapping the
                // empty view only shows a toast. Otherwise it opens the dialog with no reply
                // target.
                if (!isCommentVisible()) {
                    ToastHelper.showShortToast(getContext(), getString(R.string.live_comment_publish_disallow));
                } else {
                    showPublishCommentDialog(null);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        updateBottomPopupWindowView();
        reportCommentBlank(emptyComment);
    }

    /**
     * Returns true only when hosted in a VideoLiveFragment whose bottom view exists and reports
     * comments as visible. It gates the empty-view tap, long-press reply and the preset panel.
     */
    private boolean isCommentVisible() {
        VideoLiveFragment videoLiveFragment = getVideoLiveFragment();
        if (videoLiveFragment == null || videoLiveFragment.bottomView == null || !videoLiveFragment.bottomView.isCommentVisible()) {
            return false;
        }
        return true;
    }

    private void initRefreshManager() {
        mRefreshManager = new RefreshManager();
        refreshLinearHeader = new RefreshLinearTextHeader(getActivity());
        // Pull-down refresh is enabled but load-more is not, because older history loads at the
        // top through callback and new comments arrive from API pushes.
        mRefreshManager.setRecyclerView(swipeTarget).
                setSwipeToLoadLayout(swipeToLoadLayout).
                setLoadingView(loadingInclude).
                setRefreshHeader(refreshLinearHeader).
                setEmptyView(emptyInclude).
                setLoadCallback(callback).
                setPreloadCount(5).
                setRefreshEnabled(true).
                setLoadMoreEnabled(false).
                setOnItemListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int itemPosition, int cmd) {
                        // Only a tap on the avatar of a comment item acts: it dispatches the
                        // comment's action and reports the click.
                        if (viewHolder.getItemViewType() == ItemViewTypes.LIVE_COMMENT) {
                            LiveCommentItem.ViewHolder holder = (LiveCommentItem.ViewHolder) viewHolder;
                            LiveCommentModel model = (LiveCommentModel) holder.itemView.getTag();
                            if ((cmd == R.id.avatar) && model != null && model.mOriginData != null) {
                                ActionUtils.dispatchAction(getActivity(), ((LiveComment) model.mOriginData).action);
                                reportHeadAndNickNameLink(model);
                            }
                        }
                    }

                    @Override
                    public void onLongClick(RecyclerView.ViewHolder viewHolder, int itemPosition, int cmd) {
                        super.onLongClick(viewHolder, itemPosition, cmd);
                        if (!isCommentVisible()) {
                            return;
                        }
                        if (viewHolder.getItemViewType() == ItemViewTypes.LIVE_COMMENT) {
                            LiveCommentItem.ViewHolder viewHolder1 = (LiveCommentItem.ViewHolder) viewHolder;
                            reportCommentClick(viewHolder1.itemView);
                            LiveCommentModel model = (LiveCommentModel) viewHolder1.itemView.getTag();
                            showPublishCommentDialog(buildAtComment(model));
                        }
                    }
                }).setDataParser(new DataParser() {
            @Override
            public void createHttp(RequestBuilder requestBuilder, int page) {
                requestBuilder.setPayload(null);
            }

            @Override
            public boolean processFailed(ListRefreshHelper helper, final List<?> list, final ParseResult result, int page) {
                return true;
            }
        });
        mRefreshManager.setAutoRefresh(false);
    }

    /**
     * Builds the reply target as a map of the commenter's nickname and the comment text, omitting
     * a key whose source is null. A null model yields null, which opens a plain dialog.
     */
    private Object buildAtComment(LiveCommentModel model) {
        if (model == null) {
            return null;
        }
        Map map = new HashMap();
        if (((LiveComment) model.mOriginData).userinfo != null) {
            map.put(CommentKeys.KEY_NAME, ((LiveComment) model.mOriginData).userinfo.nickname);
        }
        if (((LiveComment) model.mOriginData).content != null) {
            map.put(CommentKeys.KEY_CONTENT, ((LiveComment) model.mOriginData).content.text);
        }
        return map;
    }

    /**
     * 根据类型变换不同的资源列表
     */
    private void buildLottieViewList() {
        // Loads views only when the pool is empty, so a type change takes effect after
        // updateLikeLottieViewType clears it. Without a detail response, the type is the empty
        // string.
        if (lottieList == null || lottieList.isEmpty()) {
            String type = liveDetailResponse == null ? "" : liveDetailResponse.lottieType;
            String buildPath = LottieLoader.buildPath(KvConfig.liveLikeLottie.getValue(), type);
            LottieLoader loader = new LottieLoader(getContext(), type);
            lottieList = loader.loadViews(buildPath, true);
        }
    }

    /**
     * Runs only for the first batch. It reads item 0, the earliest comment. If the list is empty
     * or item 0 is not a LiveCommentItem, the existing cursor stays unchanged.
     */
    private void getLastCommentId(boolean isPreCommnet) {
        if (!isPreCommnet || mRefreshManager.getDataList() == null || mRefreshManager.getDataList().size() <= 0) {
            return;
        }
        SimpleItem model = mRefreshManager.getDataList().getItem(0); //index = 0 时为最早的评论数据
        if (!(model instanceof LiveCommentItem)) {
            return;
        }
        LiveCommentModel liveComment = (LiveCommentModel) model.getModel();
        if (liveComment != null && liveComment.mOriginData != null) {
            setLastCommentId(liveComment.mOriginData.commentId);
        }
    }

    @Override
    public void addHistoryComment(final List<LiveComment> liveCommentBeans, final boolean hasPre, final String lastCommentId) {
        // Runs through HandlerUtils.post so that list and view changes happen in one posted task,
        // not in the API's calling context.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                List<LiveCommentModel> models = new ArrayList<>();
                for (int i = 0; i < liveCommentBeans.size(); i++) {
                    models.add(new LiveCommentModel(liveCommentBeans.get(i), ownerId));
                }
                // Inserting at 0 keeps older comments above the current ones. For example, with 10
                // shown and 5 history items, the history takes positions 0 to 4 and the earlier
                // items move to 5 to 14.
                mRefreshManager.getDataList().insertAll(0, models);
                // The server-supplied id becomes the cursor for the next pull-down.
                // updateRefreshHeaderText then records whether another pull is allowed.
                setLastCommentId(lastCommentId);
                updateRefreshHeaderText(hasPre);
                mRefreshManager.applyDataList(mRefreshManager.getDataList());
                swipeTarget.scrollToPosition(0);
            }
        });
    }

    @Override
    public void showComment(String pid, final List<LiveComment> liveCommentBeans, final boolean isPreComments, final boolean hasPre) {

        // Drops any batch whose pid differs from this room's, and every batch when this fragment
        // has no pid.
        if (bundleBean == null || TextUtils.isEmpty(bundleBean.pid) || !bundleBean.pid.equals(pid)) {
            LogTools.logInfo2("live_dbg", "showComment pid = " + pid);
            return;
        }
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Only the first batch carries the hasPre flag that sets the pull-down header.
                if (isPreComments) {
                    updateRefreshHeaderText(hasPre);
                }
                List<LiveCommentModel> models = new ArrayList<>();
                for (int i = 0; i < liveCommentBeans.size(); i++) {
                    LiveComment comment = liveCommentBeans.get(i);
                    if (comment != null && comment.content != null) {
                        LogTools.logInfo2("live_dbg", "showComment i = " + i + ",content = " + comment.content.text);
                    }
                    models.add(new LiveCommentModel(liveCommentBeans.get(i), ownerId));
                }
                if (showEnterRoomTips && isPreComments && LoginServer.getInstance().isLoggedIn()) {
                    LiveCommentModel commentModel = mockEnterRoomComment();
                    models.add(commentModel);
                }
                // Data is always appended, but the adapter is refreshed only when not paused.
                // While stopLoop is set, new comments accumulate and the tips view is shown
                // instead.
                mRefreshManager.getDataList().appendAll(models);

                getLastCommentId(isPreComments);

                if (stopLoop) {
                    // 停止滚动时，显示commentTips按钮
                    commentTips.setVisibility(View.VISIBLE);
                } else {
                    mRefreshManager.applyDataList(mRefreshManager.getDataList());
                    // The first batch jumps straight to the end. Later batches scroll smoothly
                    // over SCROLL_DURATION: with 30 items, that targets position 29.
                    if (isPreComments) {
                        swipeTarget.scrollToPosition(mRefreshManager.getDataList().size() - 1);
                    } else {
                        RecyclerHelper.scrollToCenter(swipeTarget, mRefreshManager.getDataList().size() - 1, SCROLL_DURATION);
                    }
                    commentTips.setVisibility(View.GONE);
                }
                // The empty placeholder is toggled from the data list size, and only while a
                // parent VideoLiveFragment exists.
                if (getVideoLiveFragment() != null) {
                    if (mRefreshManager.getDataList().size() > 0) {
                        emptyComment.setVisibility(View.GONE);
                    } else {
                        emptyComment.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Builds a local-only comment of type 3 that reads "<nickname> entered the room". It uses the
     * head nickname when account wrapper info exists and the inner nickname otherwise.
     */
    private LiveCommentModel mockEnterRoomComment() {
        LiveComment comment = new LiveComment();
        comment.type = 3;
        comment.content = new TextInfo();
        AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
        String nickName = userInfoWrapper != null ? userInfoWrapper.getHeadNickName()
                : AccountManager.getInstance().getInnerNickName();
        comment.content.text = nickName + " 进入了房间";
        LiveCommentModel commentModel = new LiveCommentModel(comment, ownerId);
        return commentModel;
    }

    private List<LiveCommentModel> mockComment(List<LiveCommentModel> commentModels) {
        List<LiveCommentModel> mockList = new ArrayList<>();
        for (int i = 0; i < commentModels.size(); i++) {
            LiveCommentModel model = commentModels.get(i);
            if (model != null) {
                if (i % 2 == 0) {
                    model.mOriginData.type = 2;
                } else if (i % 3 == 0) {
                    model.mOriginData.type = 3;
                } else {
                    model.mOriginData.type = 1;
                }
                mockList.add(model);
            }
        }
        return mockList;
    }

    public void setPlayerReporter(PlayerReporter2 playerReporter) {
        this.playerReporter = playerReporter;
    }

    /**
     * Must be called before the first batch arrives to take effect, since showComment checks it
     * only for that batch.
     */
    public void showEnterRoomTips(boolean show) {
        this.showEnterRoomTips = show;
    }

    /**
     * Stores hasPre for callback. When no older comments remain, the header shows a final message
     * and skips its animation.
     */
    private void updateRefreshHeaderText(boolean hasPre) {
        this.hasPreComment = hasPre;
        if (hasPre) {
            refreshLinearHeader.setLoadingText("下拉显示历史评论");
            refreshLinearHeader.setSkipAnimation(false);
        } else {
            refreshLinearHeader.setLoadingText("已无更多评论");
            refreshLinearHeader.setSkipAnimation(true);
        }
    }

    private void setLastCommentId(String lastCommentId) {
        this.lastCommentId = lastCommentId;
    }

    /**
     * Needs liveDetailResponse and its publishLiveCommentInfo to be non-null once the API exists.
     * Without bundleBean it passes an empty pid, which makes showComment reject every batch.
     */
    public void startCommentLoop() {
        if (liveCommentApi != null) {
            String pid = bundleBean != null ? bundleBean.pid : "";
            liveCommentApi.init(this, liveDetailResponse.publishLiveCommentInfo.commentId, pid, liveDetailResponse.liveStatus);
            needStartLoop = false;
        } else {
            needStartLoop = true;
        }
    }

    /**
     * Forwards the interval to the API. Calls made before onCreate are dropped because
     * liveCommentApi is still null.
     */
    public void setLiveCommentInternal(int interval) {
        if (liveCommentApi != null) {
            liveCommentApi.setLiveCommentInternal(interval);
        }
    }

    /**
     * Stops the comment API, the popup timer and the hover ball together with the view. It also
     * clears the shared tag cache singleton.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveCommentApi != null) {
            liveCommentApi.release();
        }
        if (bottomPopupWindowView != null) {
            bottomPopupWindowView.cancelAutoHide();
        }
        if (liveFloatBallView != null) {
            liveFloatBallView.release();
        }
        // 清空tag配置缓存
        LiveCommentTagCache.getInstance().clear();
    }

    /**
     * Decides when auto-scroll pauses. Dragging always pauses it; touching down pauses it only
     * when the list is not already at the bottom. Becoming idle at the bottom, or lifting the
     * finger there, resumes it.
     */
    private void processStopShowComment() {
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHandler.removeCallbacksAndMessages(null);
                    // canScrollVertically(1) being false means the last item is fully shown, so
                    // new batches may auto-scroll again.
                    if (!swipeTarget.canScrollVertically(1)) {
                        // 不能往下滚动了，说明已经到底部
                        stopLoop = false;
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacksAndMessages(null);
                    stopLoop = true;
                }
            }
        });


        /**
         * setOnTouchListener return 值为 true 的时候，recyclerView 不会响应滑动
         * **/
        swipeTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    final VideoLiveFragment videoLiveFragment = getVideoLiveFragment();
                    if (videoLiveFragment != null) {
                        // Touching the list while the preset panel is open notifies the parent, as
                        // a preset pick does.
                        if (optionCommentPanelLayout != null && optionCommentPanelLayout.getVisibility() == View.VISIBLE) {
                            videoLiveFragment.onOptionCommentWordClick();
                        }
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    if (swipeTarget.canScrollVertically(1)) {
                        stopLoop = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!swipeTarget.canScrollVertically(1)) {
                        // 不能往下滚动了，说明已经到底部
                        stopLoop = false;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Once the user has scrolled to the bottom by hand, the tips view has nothing
                    // left to point to.
                    if (!swipeTarget.canScrollVertically(1)) {
                        commentTips.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
    }

    /**
     * For a guest, login runs first and the dialog opens from the success callback with the same
     * reply target. A logged-in user gets the dialog at once. Without a parent or bottom view,
     * nothing opens.
     */
    private void showPublishCommentDialog(Object obj) {
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(getActivity(), "", 2, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    super.onSuccess(loginType);
                    VideoLiveFragment fragment = getVideoLiveFragment();
                    if (fragment != null) {
                        LiveBottomView bottomView = fragment.bottomView;
                        if (bottomView != null) {
                            bottomView.showCommentDialog(obj);
                        }
                    }
                }
            });
        } else {
            VideoLiveFragment fragment = getVideoLiveFragment();
            if (fragment != null) {
                LiveBottomView bottomView = fragment.bottomView;
                if (bottomView != null) {
                    bottomView.showCommentDialog(obj);
                }
            }
        }
    }

    /**
     * Called when the float view publishes. It is skipped when there is no bundle or API, and the
     * result goes to publishCommentListener.
     */
    @Override
    public void publishLiveComment(boolean isReply, LiveComment comment) {
        if (bundleBean != null && liveCommentApi != null) {
            liveCommentApi.publishComment(publishCommentListener, bundleBean.pid, isReply, bundleBean.serverFrom, comment);
        }
    }

    /**
     * The popup is filled whenever data exists, but its auto-hide starts only when this tab is
     * visible. Otherwise setUserVisibleHint starts it later.
     */
    private void updateBottomPopupWindowView() {
        if (liveDetailResponse != null && liveDetailResponse.popupWindow != null) {
            bottomPopupWindowView.setData(liveDetailResponse.popupWindow);
            if (getUserVisibleHint()) { // 当前tab页，才需要延迟消失消息框
                bottomPopupWindowView.scheduleAutoHide();
            }
        }
    }

    /**
     * Returns null when this fragment is not hosted inside a VideoLiveFragment. Every caller
     * checks for that.
     */
    private VideoLiveFragment getVideoLiveFragment() {
        Fragment fragment = getParentFragment();
        if (fragment instanceof VideoLiveFragment) {
            return (VideoLiveFragment) fragment;
        }
        return null;
    }

    /**
     * Sends a click event whose udf_kv holds the comment keys plus cur_pg, which nests the
     * previous page id under ref_pg with page depth and current page id. Common parameters are
     * merged at the top level.
     */
    private void reportHeadAndNickNameLink(LiveCommentModel model) {
        Map headAndNicknameKv = new HashMap();
        headAndNicknameKv.put("eid", "comment_user_info");
        if (model != null && model.mOriginData != null) {
            headAndNicknameKv.put("pid", model.mOriginData.pid);
            if (model.mOriginData.userinfo != null) {
                headAndNicknameKv.put("comment_owner_id", model.mOriginData.userinfo.vuid);
            }
            headAndNicknameKv.put("targetid", model.mOriginData.targetId);
            headAndNicknameKv.put("comment_id", model.mOriginData.commentId);
        }
        Map pageExtra = new HashMap();
        Map moduleKeyValues = new HashMap();
        moduleKeyValues.put("pgid", ReportCenter.getPrePageId());
        pageExtra.put("ref_pg", moduleKeyValues);
        pageExtra.put("pg_stp", ReportCenter.getPageDepth() + "");
        pageExtra.put("pgid", ReportCenter.getCurPageId() + "");
        headAndNicknameKv.put("cur_pg", pageExtra);

        Map eventExtra = new HashMap();
        eventExtra.put("udf_kv", headAndNicknameKv);
        eventExtra.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", eventExtra, "");
    }

    /**
     * Binds the id and params to the empty view and reports an exposure event for it. Nothing is
     * sent without a bundle.
     */
    private void reportCommentBlank(View target) {
        if (bundleBean == null) {
            return;
        }
        Map map = new HashMap();
        map.put("pid", bundleBean.pid);
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null
                && liveDetailResponse.actorItem.followInfo != null) {
            map.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        ReportCenter.getReportProvider().setElementId(target, "click_comment_blank");
        ReportCenter.getReportProvider().setElementParams(target, map);
        ReportCenter.getReportProvider().reportEvent("imp", target, map);
    }

    /**
     * Reports a long-press on a comment as a click on that item's view.
     */
    private void reportCommentClick(View target) {
        if (bundleBean == null) {
            return;
        }
        Map map = new HashMap();
        map.put("pid", bundleBean.pid);
        if (liveDetailResponse != null && liveDetailResponse.actorItem != null
                && liveDetailResponse.actorItem.followInfo != null) {
            map.put("owner_id", liveDetailResponse.actorItem.followInfo.dataKey);
        }
        ReportCenter.getReportProvider().setElementId(target, "click_comment");
        ReportCenter.getReportProvider().setElementParams(target, map);
        ReportCenter.getReportProvider().reportEvent("clck", target, map);
    }


    @Override
    public String getPageId() {
        return "page_liveplay";
    }

    /**
     * Plays the next animation in the pool, cycling through it. For example, with 3 views and
     * lottieIndex 4, it picks 4 % 3 = 1 and the index becomes 2.
     */
    public void onLikeClick() {
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        buildLottieViewList();
        // no view
        if (lottieList.size() == 0) {
            return;
        }
        lottieIndex = lottieIndex % lottieList.size();
        final LottieAnimationView lottie = lottieList.get(lottieIndex);
        if (lottie == null) {
            return;
        }
        lottie.playAnimation();
        lottie.setLayoutParams(layoutParams);
        // Clears listeners from earlier plays of this reused view so that only the listener added
        // below removes it.
        lottie.removeAllAnimatorListeners();
        // An Android view can have only one parent, so the reused view is detached before being
        // added again.
        if (lottie.getParent() != null && lottie.getParent() instanceof ViewGroup) {
            ((ViewGroup) lottie.getParent()).removeView(lottie);
        }

        lottieViewParent.addView(lottie);
        lottieIndex += 1;

        lottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                removeLottieView(lottie);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                if (lottie != null) {
                    lottie.cancelAnimation();
                }
                removeLottieView(lottie);
            }
        });
    }

    /**
     * Removal is posted through HandlerUtils and also clears listeners, so a later end or cancel
     * on the same view does not act again.
     */
    private void removeLottieView(final LottieAnimationView likeLottie) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (likeLottie != null) {
                    likeLottie.removeAllAnimatorListeners();
                    if (likeLottie.getParent() != null) {
                        ((ViewGroup) likeLottie.getParent()).removeView(likeLottie);
                    }
                }
            }
        });
    }

    /**
     * Empties the pool and the container, so the next like rebuilds views for the current lottie
     * type.
     */
    public void updateLikeLottieViewType() {
        if (lottieViewParent != null && lottieList != null) {
            lottieList.clear();
            lottieViewParent.removeAllViews();
        }
    }

    public void updateHoverBallInfo(HoverBallInfo info) {
        if (liveFloatBallView == null) {
            return;
        }
        liveFloatBallView.setInfo(info);
    }

    /**
     * Replaces the stored preset texts. The panel shows them the next time showOptionCommentPanel
     * succeeds.
     */
    public void updateOptionComment(ArrayList<PresetCommentItem> optionCommentList) {
        optionComments.clear();
        optionComments.addAll(optionCommentList);
    }

    public void updateArrowMargin(int marginLeft) {
        UIHelper.setMargins(optionCommentArrow, marginLeft, -100, -100, -100);
    }

    /**
     * Returns true only when the panel is opened. That needs showAnim true, a visible tab, visible
     * comments and at least one preset. Other cases with a visible tab hide the panel; a hidden
     * tab leaves it as it is.
     */
    public boolean showOptionCommentPanel(boolean showAnim) {
        if (optionCommentPanelLayout == null) {
            return false;
        }
        if (!getUserVisibleHint()) {
            return false;
        }
        // 只有在评论栏展示的时候才能调起预制评论弹窗
        if (showAnim && isCommentVisible() && optionComments.size() > 0) {
            AppUIUtils.setVisibility(optionCommentPanelLayout, true);
            reportOptionCommentList();
            notifyOptionCommentView();
            return true;
        }
        AppUIUtils.setVisibility(optionCommentPanelLayout, false);
        return false;
    }

    private void notifyOptionCommentView() {
        if (liveOptionCommentView == null) {
            return;
        }
        liveOptionCommentView.setData(optionComments);
    }

    /**
     * Slides the panel in over 200ms.
     */
    private void showOptionCommentPanel() {
        PlayerAnimUtils.translateDownIn(optionCommentPanelLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        }, 200);
    }

    /**
     * Slides the panel out over 200ms.
     */
    private void hideOptionCommentPanel() {
        PlayerAnimUtils.translateDownOut(optionCommentPanelLayout, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        }, 200);
    }

    /**
     * Reports an exposure of the preset list. Unlike the other reports, cur_pg here takes its page
     * id from PageIdProvider.
     */
    private void reportOptionCommentList() {
        Map report = new HashMap();
        Map udf_kv = new HashMap();
        udf_kv.put("eid", "preset_comment_list");
        if (bundleBean != null) {
            udf_kv.put("pid", bundleBean.pid);
        }
        report.put("udf_kv", udf_kv);

        Map cur_pg = new HashMap();
        Map ref_pg = new HashMap();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", PageIdProvider.getCurrentPageId() + "");
        udf_kv.put("cur_pg", cur_pg);
        report.putAll(ReportCenter.getReportProvider().getCommonParams());

        MTAReport.reportWithKeyValues("imp", report, "");
    }

    /**
     * Reports a tap on one preset, with the room pid and the preset text when present.
     */
    private void reportOptionCommentClick(View view, PresetCommentItem item) {
        ReportCenter.getReportProvider().setElementId(view, "preset_comment");
        Map kv = new HashMap();
        if (bundleBean != null) {
            kv.put("pid", bundleBean.pid);
        }
        if (item != null) {
            kv.put("content", item.text);
        }
        ReportCenter.getReportProvider().setElementParams(view, kv);
        ReportCenter.getReportProvider().reportEvent(ReportCenter.CLICK_EVENT, view, kv);
    }

    /**
     * Package-visible so that PresetCommentAccountObserver can retry it after login. A guest is
     * sent to login and publishing waits for that retry. A logged-in user posts a non-reply
     * comment that targets the room's publish comment id, with the current nickname.
     */
    final void publishOptionComment(PresetCommentItem optionComment) {
        if (optionComment == null) {
            return;
        }

        if (liveCommentApi == null || bundleBean == null || liveDetailResponse == null || liveDetailResponse.publishLiveCommentInfo == null) {
            return;
        }

        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(getActivity(), "", 2, LoginPageType.LOGIN_DIALOG, new PresetCommentLoginCallback(this, optionComment));
        } else {
            LiveComment liveComment = new LiveComment();
            liveComment.content = new TextInfo();
            liveComment.content.text = optionComment.text;
            liveComment.userinfo = new CommentUserInfo();
            AccountUserInfoWrapper userInfoWrapper = AccountManager.getInstance().getUserInfoWrapper();
            String nickName = userInfoWrapper != null ? userInfoWrapper.getHeadNickName()
                    : AccountManager.getInstance().getInnerNickName();
            liveComment.userinfo.nickname = nickName;
            liveComment.targetId = liveDetailResponse.publishLiveCommentInfo.commentId;
            liveCommentApi.publishComment(publishCommentListener, bundleBean.pid, false, bundleBean.serverFrom, liveComment);
            VideoLiveFragment fragment = getVideoLiveFragment();
            if (fragment != null) {
                fragment.onOptionCommentWordClick();
            }
        }
    }
}
