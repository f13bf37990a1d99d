/*
 * Shows a video's comment list in a bottom-sheet dialog fragment whose height is the screen height
 * minus the player height and any navigation bar. onCreateView builds the views and two request
 * models, one for a plain list and one for opening the list at a given comment, then starts a
 * reload through a RefreshManager. The manager's callbacks go to onCreateHttp, which picks and
 * fills the request model, and to doParseForNetWork, which stores paging cursors and posts sort
 * and scroll updates. Pull refresh (1001), scroll-driven load-more (1002), sort changes and login
 * events (1003) all go back through mRefreshManager.refresh. The EventBus registration made in
 * onCreateView is undone in onDestroy, and the publish listener is told when the panel is
 * destroyed.
 */
package com.tencent.videolite.android.comment_on.ui;

import app.video.lite.base.component.refresh.data.request.HttpRequest;
import app.video.lite.base.component.refresh.data.request.HttpResponse;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonCommentEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;
import com.tencent.videolite.android.comment_on.model.VideoCommentModel;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.datamodel.model.JumpCommentBean;
import com.tencent.videolite.android.datamodel.model.LocalResponse;

import java.util.List;

import app.device.display.screen.NavigationBarUtils;
import app.video.lite.base.ApiProvider;
import app.account.AccountManager;
import app.video.lite.base.api.CommentApi;
import app.video.lite.base.comment.avatar.UpdateAvatarEvent;
import com.tencent.videolite.android.business.framework.event.LoginRefreshEvent;
import app.video.lite.base.comment.model.CommentListData;
import app.video.lite.base.comment.model.CommentListDataModel;
import app.video.lite.base.comment.model.JumpCommentListDataModel;
import app.video.lite.base.comment.model.SortTypeParser;
import app.commentsort.CommentSortListener;
import app.config.flags.AppContextHolder;
import app.image.request.ImageRequestBuilder2;
import app.feed.model.ItemViewTypes;
import app.video.lite.base.component.refresh.data.DataRefreshCallback;
import app.video.lite.base.component.refresh.data.request.RefreshMoreListener;
import app.video.lite.base.ui.bar.util.SystemBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 评论 bottomsheet 面板
 */
public class VideoCommentNewDialog extends BottomSheetDialogFragment {

    public static final String TAG = "VideoCommentNewDialog";
    public View mRootView;
    // 播放区域高度
    public int playerHeight;

    public ConstraintLayout clSortType;
    public CommentSortTypeView commentSortTypeView;
    public ImageView arrow_down;
    public TextView add_comment;// 发表评论按钮
    public CommentApi commentApi = ApiProvider.getCommentApi();// 评论Api
    public RefreshManager mRefreshManager;//刷新管理类
    public CommonCommentEmptyView empty_include;//评论为空页面
    public LoadingFlashView loading_include;//loading页面
    public CommentListDataModel videoCommentListDataModel;
    public JumpCommentListDataModel jumpVideoCommentListDataModel;
    public ImpressionRecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public SimpleDraweeView avatar;//头像View
    public FragmentActivity activity;
    //分页相关
    public Paging mPaging = new Paging();
    /**
     * Set in show() once the add transaction is committed and cleared in onDismiss; it stops a
     * second add during the gap before isAdded() turns true.
     */
    public boolean mAdding;
    /**
     * Cursor kept from 1001 and 1003 responses and sent only with pull-refresh requests; while it
     * is empty and the list has data, a pull refresh sends no request.
     */
    public String refreshContext;//刷新分页
    /**
     * Cursor kept from 1002 and 1003 responses and sent only with load-more requests.
     */
    public String pageContext;//加载更多分页

    /** 评论列表请求需要的字段 */
    public String vid;
    public String targetId;
    public String serverFrom;
    public String objectId;
    public int objectType;
    public String commentId;
    /**
     * Stays null until a response first gives a non-null default sort type; after that, later
     * defaults no longer change the sort view.
     */
    public String defaultListType;

    public PublishCommentDialogShowListener publishCommentDialogShowListener;

    //跳转的评论
    public JumpCommentBean jumpVideoComment;

    public boolean canComment;

    /**
     * Keeps the arguments only; all views and request models are built later in onCreateView.
     */
    public VideoCommentNewDialog(FragmentActivity activity, int playerHeight, String targetId, String serverFrom, String objectId, int objectType, String commentId, JumpCommentBean jumpVideoComment, boolean canComment) {
        this.activity = activity;
        this.playerHeight = playerHeight;
        this.targetId = targetId;
        this.serverFrom = serverFrom;
        this.objectId = objectId;
        this.objectType = objectType;
        this.commentId = commentId;
        this.jumpVideoComment = jumpVideoComment;
        this.canComment = canComment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setDimAmount(0f);
                if (window.getAttributes() != null) {
                    window.getAttributes().gravity = Gravity.BOTTOM;
                }
                // The dim of 0 keeps the player above the sheet undimmed; bottom gravity anchors
                // the window to the screen edge.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);//软键盘输入法弹出后，面板不会跟着往上推动
            }
        }
        mRootView = View.inflate(activity, R.layout.dialog_video_comment, null);

        SystemBarUtils.setNavigationBarColor(activity, Color.BLACK);

        // Both request models must exist and be filled before initRefreshManager runs, because it
        // fires the first reload at once and onCreateHttp reads them.
        videoCommentListDataModel = new CommentListDataModel(commentApi);
        videoCommentListDataModel.canComment = canComment;

        jumpVideoCommentListDataModel = new JumpCommentListDataModel(commentApi);
        jumpVideoCommentListDataModel.canComment = canComment;

        initView();
        //头像View
        initAvatarView();
        //本地请求数据
        initLocalRequest(targetId, serverFrom, objectId, objectType, commentId);

        initRefreshManager();

        // Matched by the unregister call in onDestroy; it lets the login and avatar events below
        // reach this instance.
        EventBus.getDefault().register(this);

        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            FrameLayout bottomSheetLayout = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
            if (bottomSheetLayout != null) {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetLayout.getLayoutParams();
                layoutParams.height = getPeekHeight();
                bottomSheetLayout.setLayoutParams(layoutParams);
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetLayout);
                if (behavior != null) {
                    behavior.setPeekHeight(getPeekHeight());
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    setBottomSheetCallback(behavior);
                }
            }
        }
    }

    /**
     * Handles only a LocalResponse that wraps a CommentListData; anything else returns false
     * without touching result. An empty page returns true with result marked as failed and a
     * message chosen by refresh type. A filled page appends its models, posts the sort-bar update
     * and any jump, stores cursors by refresh type, and sets hasNextPage from paging.
     */
    private boolean doParseForNetWork(int requestId, Object response, List dataModels, DataRefreshCallback.ParseResult result, HttpRequest httpRequest, int refreshType) {
        if (!(response instanceof LocalResponse)) {
            return false;
        }
        Object data = ((LocalResponse) response).mObject;
        if (data instanceof CommentListData) {
            final CommentListData data2 = (CommentListData) data;
            if (Utils.isEmpty(data2.modelList)) {
                result.success = false;
                result.errorCode = -2000;
                if (refreshType == 1001) {
                    result.errorMessage = "暂无更多评论";
                } else {
                    result.errorMessage = "暂无数据";
                }
                result.errorType = 1;
                return true;
            }

            // Posted through HandlerUtils so the sort-bar views change outside the parsing call.
            HandlerUtils.post(() -> {
                updateCommentSortType(data2.showSortType, data2.getDefaultListType());
            });
            dataModels.addAll(data2.modelList);
            // The jump is posted as well, so it runs after these models have been added to
            // dataModels.
            if (data2.needJump) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        jumpComment(data2);
                    }
                });
            }

            mPaging = data2.paging;
            if (mPaging != null) {
                // Each type keeps only the cursor it will reuse: 1001 updates refreshContext, 1002
                // updates pageContext, 1003 updates both; for example, a load-more response leaves
                // refreshContext as it was.
                if (refreshType == 1001) {
                    refreshContext = mPaging.refreshContext;
                } else if (refreshType == 1002) {
                    pageContext = mPaging.pageContext;
                } else if (refreshType == 1003) {
                    refreshContext = mPaging.refreshContext;
                    pageContext = mPaging.pageContext;
                }
                // Only the value 1 counts as having a next page; any other value ends load-more.
                mRefreshManager.setHasNextPage(mPaging.hasNextPage == 1);
            } else {
                // With no paging in the response, both pull refresh and load-more are switched
                // off.
                if (mRefreshManager.getRefreshLayout() != null) {
                    mRefreshManager.getRefreshLayout().setRefreshEnabled(false);
                }
                mRefreshManager.setHasNextPage(false);
            }
            result.success = true;
            return true;
        }
        return false;
    }

    /**
     * True when the model's own commentId or the id of any of its non-null replies equals the
     * target commentId; for a target of "c9", a top-level comment whose replies include "c9"
     * matches, so the list scrolls to its parent.
     */
    private boolean findJumpComment(VideoCommentModel model) {
        if (jumpVideoComment == null || model == null) {
            return false;
        }
        if (!TextUtils.isEmpty(model.mOriginData.commentId) && model.mOriginData.commentId.equals(jumpVideoComment.commentId)) {
            return true;
        }

        if (model.replyComment != null) {
            for (VideoComment rComment : model.replyComment) {
                if (rComment != null && !TextUtils.isEmpty(rComment.commentId)
                        && rComment.commentId.equals(jumpVideoComment.commentId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initView() {
        swipe_to_load_layout = mRootView.findViewById(R.id.swipe_to_load_layout);
        swipe_target = mRootView.findViewById(R.id.swipe_target);
        empty_include = mRootView.findViewById(R.id.empty_include);
        loading_include = mRootView.findViewById(R.id.loading_include);

        arrow_down = mRootView.findViewById(R.id.arrow_down);
        add_comment = mRootView.findViewById(R.id.add_comment);
        clSortType = mRootView.findViewById(R.id.cl_sort_type);

        commentSortTypeView = mRootView.findViewById(R.id.v_sort_type);
        commentSortTypeView.setOnSortTypeChangedCallback(mOnSortTypeChangedCallback);
        // Gives the sort view the object id for its reporting; the second argument is passed as 0.
        commentSortTypeView.updateReportParams(objectId, 0);

        arrow_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow closes the panel through hide(), the same path the owner can call.
                hide();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        swipe_target.setLayoutManager(layoutManager);
        // The bottom publish bar is shown only when commenting is allowed; the same flag is copied
        // into both request models.
        if (canComment) {
            //底部发评论框
            UIHelper.setViewVisibility(mRootView.findViewById(R.id.comment), View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(mRootView.findViewById(R.id.comment), View.GONE);
        }
        add_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (publishCommentDialogShowListener != null) {
                    publishCommentDialogShowListener.onAddCommentClick();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        avatar = mRootView.findViewById(R.id.avatar);
    }

    private String getAccountHeadUrl() {
        String url = null;
        AccountUserInfoWrapper wrapper = AccountManager.getInstance().getUserInfoWrapper();
        if (wrapper != null) {
            url = wrapper.getHeadImageUrl();
        }
        return url;
    }

    /**
     * Loads the signed-in account's head image into the circular avatar view; with no user info
     * the url is null and the placeholder, which is also the failure image, stays in place.
     */
    private void initAvatarView() {
        String url = getAccountHeadUrl();

        ImageRequestBuilder2.create().setPlaceholder(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .setFailureImage(R.drawable.bg_circle_place_holder_small, ImageView.ScaleType.FIT_XY)
                .bind(avatar, url).setCircle(true).build().load();
    }

    /**
     * With a jump comment, only the jump model is filled, taking its parent, commentId and action
     * type from the jump bean and its vid from the field; without one, only the plain model is
     * filled, where the objectId argument (named vid here) becomes its objectId.
     */
    private void initLocalRequest(String targetId, String serverFrom, String vid, int objectType, String commentId) {
        if (jumpVideoComment != null) {
            jumpVideoCommentListDataModel.targetId = targetId;
            jumpVideoCommentListDataModel.serverFrom = serverFrom;
            jumpVideoCommentListDataModel.parentId = jumpVideoComment.parent;
            jumpVideoCommentListDataModel.commentId = jumpVideoComment.commentId;
            jumpVideoCommentListDataModel.actionType = jumpVideoComment.actionType;
            jumpVideoCommentListDataModel.objectType = objectType;
            jumpVideoCommentListDataModel.vid = this.vid;
        } else {
            videoCommentListDataModel.targetId = targetId;
            videoCommentListDataModel.serverFrom = serverFrom;

            videoCommentListDataModel.objectId = vid;
            videoCommentListDataModel.objectType = objectType;
            videoCommentListDataModel.commentId = commentId;
        }
    }

    private void initRefreshManager() {
        // Load-more is driven by this scroll listener, not by the manager, whose own load-more is
        // turned off below; it calls refresh(1002) only while canLoadMore() allows it.
        swipe_target.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) swipe_target.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (mRefreshManager != null && mRefreshManager.canLoadMore()) {
                    mRefreshManager.refresh(1002);
                }
            }
        });
        // Without a context the manager is never created, so mRefreshManager stays null and no
        // request is made.
        if (getContext() == null) {
            return;
        }

        // No item animator, so inserted or changed rows show up at once.
        swipe_target.setItemAnimator(null);

        mRefreshManager = new RefreshManager();
        mRefreshManager
                .setRecyclerView(swipe_target)
                .setSwipeToLoadLayout(swipe_to_load_layout)
                .setLoadingView(loading_include)
                .setEmptyView(empty_include)
                .setRefreshHeader(new RefreshLinearHeader(AppContextHolder.getAppContext()))
                .setLoadMoreEnabled(false)
                .setHandleRefreshException(false)
                .setSyncRefresh(true)
                .setScrollCacheCount(5)
                .setLoadingMoreModel(new LoadingMoreModel(getContext().getString(R.string.refresh_footer_refreshing), getContext().getString(R.string.refresh_footer_empty), getContext().getString(R.string.refresh_footer_retry), 1))
                .setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int viewType) {
                        onItemClick(holder, position, viewType);
                    }
                })
                .setOnItemEventListener(new SimpleAdapter.OnItemEventListener() {
                    @Override
                    public void onEvent(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                        onItemEvent(holder, position, viewType, data);
                    }
                })
                .setRefreshMoreListener(new RefreshMoreListener() {
                    @Override
                    public void refreshMoreSuccess(List dataModels) {
                        if (mRefreshManager.getRefreshLayout() != null) {
                            // Pull refresh is turned back on only when the last paging reports a
                            // previous page, with hasPrePage equal to 1.
                            mRefreshManager.getRefreshLayout().setRefreshEnabled(mPaging != null && mPaging.hasPrePage == 1);
                        }
                        mRefreshManager.notifyAdapter(mRefreshManager.getAdapter());
                    }
                })
                .setDataRefreshCallback(new DataRefreshCallback() {
                    @Override
                    public void createHttp(HttpRequest httpRequest, int refreshType) {
                        onCreateHttp(httpRequest, refreshType);
                    }

                    @Override
                    public boolean doParseForNetWork(int requestId, Object response, List dataModels, DataRefreshCallback.ParseResult result, HttpRequest httpRequest, int refreshType) {
                        return VideoCommentNewDialog.this.doParseForNetWork(requestId, response, dataModels, result, httpRequest, refreshType);
                    }

                    @Override
                    public boolean processFailed(HttpResponse response, List<?> dataModels, DataRefreshCallback.ParseResult result, int refreshType) {
                        // Returns true only when the parse result's errorType is 4.
                        return result.errorType == 4;
                    }
                });
        // The sheet opens with pull refresh off; refreshMoreSuccess may enable it later.
        mRefreshManager.setPullRefreshEnabled(false);
        // 进来先拿数据
        mRefreshManager.refresh(1003);
    }

    /**
     * 当列表项的子项，被点击的回调函数
     *
     * @param holder   列表项
     * @param position 在数据结构中的位置
     * @param viewType 表项中被点击的 View id
     */
    private void onItemClick(RecyclerView.ViewHolder holder, int position, int viewType) {
        // Only the reply control inside a comment row opens the publish flow, through the same
        // listener as the bottom add button.
        if (holder.getItemViewType() == ItemViewTypes.VIDEO_COMMENT && viewType == R.id.reply) {
            if (publishCommentDialogShowListener != null) {
                publishCommentDialogShowListener.onAddCommentClick();
            }
        }
    }

    /**
     * 处理 SimpleModel Event 事件
     *
     * @param holder   子项
     * @param position 在数据结构中的位置
     * @param eventId  绑定的事件ID
     * @param data     携带的数据
     */
    private void onItemEvent(RecyclerView.ViewHolder holder, int position, int eventId, Object data) {
        // When a comment row's expand control fires, the list scrolls to that row so the expanded
        // content starts in view.
        if (holder.getItemViewType() == ItemViewTypes.VIDEO_COMMENT && eventId == R.id.expand_ll) {
            if (swipe_target != null) {
                swipe_target.scrollToPosition(position);
            }
        }
    }

    /**
     * Scrolls to the index of the first model in this page matching the jump comment and returns;
     * when none matches, or the list view is null, it re-applies the page's sort visibility and
     * default sort instead.
     */
    private void jumpComment(CommentListData dbModel) {
        if (dbModel == null) {
            return;
        }
        for (int i = 0; i < dbModel.modelList.size(); i++) {
            SimpleModel model = dbModel.modelList.get(i);
            if (model instanceof VideoCommentModel) {
                if (findJumpComment((VideoCommentModel) model)) {
                    if (swipe_target != null) {
                        swipe_target.scrollToPosition(i);
                        return;
                    }
                }
            }
        }

        updateCommentSortType(dbModel.showSortType, dbModel.getDefaultListType());
    }

    /**
     * 根据刷新类型设置本次请求的数据模型
     *
     * @param httpRequest 网络请求类
     * @param refreshType 刷新类型：1001 刷新，1002 加载更多，1003 重新加载
     */
    private void onCreateHttp(HttpRequest httpRequest, int refreshType) {
        // The jump model is used only for a reload while a jump comment is set; every other
        // request goes through the plain model.
        if (refreshType == 1003 && jumpVideoComment != null) {
            httpRequest.setRequest(jumpVideoCommentListDataModel);
        } else {
            if (jumpVideoComment != null && jumpVideoCommentListDataModel != null) {
                // Later pages use the plain model, so they receive the target and source from the
                // jump model to stay on the same list.
                videoCommentListDataModel.serverFrom = jumpVideoCommentListDataModel.serverFrom;
                videoCommentListDataModel.targetId = jumpVideoCommentListDataModel.targetId;
            }
            videoCommentListDataModel.refreshType = refreshType;
            // A pull refresh with rows already shown but no refreshContext sets a null request and
            // returns, so nothing newer is fetched.
            if (refreshType == 1001 && mRefreshManager != null && mRefreshManager.getAdapter() != null
                    && mRefreshManager.getAdapter().getDataCount() > 0 && TextUtils.isEmpty(refreshContext)) {
                httpRequest.setRequest(null);
                return;
            }
            // Each request gets a fresh Paging that carries only its own cursor: 1001 sends
            // refreshContext, 1002 sends pageContext, and any other type sends both empty to start
            // from the top.
            Paging paging = new Paging();
            if (refreshType == 1001) {
                paging.refreshContext = refreshContext;
                paging.pageContext = "";
            } else if (refreshType == 1002) {
                paging.refreshContext = "";
                paging.pageContext = pageContext;
            } else {
                paging.refreshContext = "";
                paging.pageContext = "";
            }
            // The page flags from the last response are passed back with the cursor; if that
            // response had no paging, they stay at the new Paging's defaults.
            if (mPaging != null) {
                paging.hasPrePage = mPaging.hasPrePage;
                paging.hasNextPage = mPaging.hasNextPage;
            }
            videoCommentListDataModel.paging = paging;
            httpRequest.setRequest(videoCommentListDataModel);
        }
    }

    /**
     * Screen height minus the navigation bar when it is shown, minus the player height; for
     * example, 2340 px screen, 130 px bar, 600 px player gives 2340 - 130 - 600 = 1610 px, so the
     * sheet ends at the player's lower edge.
     */
    public int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        if (NavigationBarUtils.isNavigationBarShown(getContext())) {
            peekHeight = peekHeight - UIHelper.getNavigationBarHeight(getContext());
        }
        return peekHeight - playerHeight;
    }

    /**
     * Dismisses and then runs onDestroy at once; onDestroy clears the listener, so
     * onDialogDestroyed is not sent again when the framework later destroys the fragment.
     */
    public void hide() {
        dismissAllowingStateLoss();
        onDestroy();
    }

    /**
     * Hides only the publish bar; the list stays.
     */
    public void hideComment() {
        UIHelper.setViewVisibility(mRootView.findViewById(R.id.comment), View.GONE);

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * 设置 BottomSheet 状态回调
     *
     * @param behavior
     */
    private void setBottomSheetCallback(BottomSheetBehavior<FrameLayout> behavior) {
        behavior.setBottomSheetCallback(mBottomSheetCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (publishCommentDialogShowListener != null) {
            publishCommentDialogShowListener.onDialogDestroyed();
        }
        EventBus.getDefault().unregister(this);

        publishCommentDialogShowListener = null;
    }

    /**
     * BottomSheet 隐藏时关闭面板
     */
    public BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A swipe to hidden closes the dialog, and the behavior is set back to collapsed so it
            // does not stay in the hidden state.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * 用户成功登录接收刷新消息
     *
     * @param event 刷新事件
     */
    @Subscribe
    public void onLoginToRefreshEvent(LoginRefreshEvent event) {
        // Posted through HandlerUtils, then reloads the whole list from the top with type 1003.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                mRefreshManager.refresh(1003);
                LogTools.logVerbose2(TAG, "onLoginToRefreshEvent: 点赞优化 刷新评论面板 ---------- ");
            }
        });
    }

    @Subscribe
    public void onUpdateAvatarEvent(UpdateAvatarEvent event) {
        // Reloads the avatar 500 ms after the event rather than at once.
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                initAvatarView();
            }
        }, 500);
    }

    public void setPublishCommentDialogShowListener(PublishCommentDialogShowListener publishCommentDialogShowListener) {
        this.publishCommentDialogShowListener = publishCommentDialogShowListener;
    }

    public interface PublishCommentDialogShowListener {

        void onAddCommentClick();

        void onDialogDestroyed();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager.isStateSaved()) {
            return;
        }
        if (!this.isAdded() && !mAdding) {
            FragmentTransaction ft = manager.beginTransaction();
            if (ft != null) {
                ft.add(this, tag);
                mAdding = true;
                ft.commitAllowingStateLoss();
            }
        }
    }

    public CommentSortListener mOnSortTypeChangedCallback = new CommentSortListener() {

        @Override
        public void onSortTypeChanged(@NonNull CommentListSortType type) {
            onCommentSortTypeChanged(type);
        }

    };

    /**
     * Both models get the new sort type, so both the jump request and the plain request use it,
     * then the list reloads from the top.
     */
    private void onCommentSortTypeChanged(@NonNull CommentListSortType type) {
        jumpVideoCommentListDataModel.sortType = type.getType();
        videoCommentListDataModel.sortType = type.getType();
        if (mRefreshManager != null) {
            mRefreshManager.refresh(1003);
        }
    }

    private void updateCommentSortType(Boolean enabled, String defaultListType) {
        updateCommentSortTypeVisibility(enabled);
        updateDefaultSortType(defaultListType);
    }

    private void updateCommentSortTypeVisibility(Boolean displayVisibility) {
        // A null flag from the server leaves the sort bar as it is.
        if (displayVisibility == null) {
            return;
        }
        if (displayVisibility) {
            UIHelper.setViewVisibility(clSortType, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(clSortType, View.GONE);
        }
    }

    private void updateDefaultSortType(String defaultSortType) {
        // The sort view is set from the server default only while defaultListType is null, so a
        // default applied once is not re-applied by later pages or reloads; a null default leaves
        // the field null, and the next response tries again.
        if (this.defaultListType == null) {
            commentSortTypeView.changeSortType(SortTypeParser.parse(defaultSortType));
            this.defaultListType = defaultSortType;
        }
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

}
