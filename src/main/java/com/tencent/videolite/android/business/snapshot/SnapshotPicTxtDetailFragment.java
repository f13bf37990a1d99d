/*
 * Shows one snapshot post. A detail request fills the header, the bottom bar and a content item at
 * the top of the feed, and later comment-list requests add comment items below a comments title.
 * Every request goes through the inherited refresh manager: createCustomFeedRequest picks the
 * detail or comment request from the refresh reason and the snapshotDetailSuccess flag, and
 * doParseForNetWork sends each response, by its type, to processSnapshotDetail or
 * processSnapshotComments. The detail must be parsed before any comment page is requested. It also
 * supplies targetId, shareItem, commentCountFromNet and the shared pageReportParams, which comment
 * requests, dialogs and reports use later. Launch arguments can ask for a one-time jump to the
 * comments or a share panel after loading. Login changes and the empty view's retry reload with
 * mode 1003, which is answered with a detail request.
 */
package com.tencent.videolite.android.business.snapshot;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.item.PostCommentTitleItemModel;
import com.tencent.videolite.android.business.framework.ui.imgpreview.BaseImgPreviewActivity;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.comment_on.model.VideoCommentModel;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.FavoriteItem;
import com.tencent.videolite.android.datamodel.cctvjce.FollowActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetSnapshotDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetSnapshotDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.MomentCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MomentCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPostDetailCommentItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.ItemParamFilter;
import app.ai.digest.markdown.PageReporter2;
import app.client.mobile.core.business.snapshot.LoginGuard;
import app.client.mobile.core.business.snapshot.SnapshotDetailInfo;
import app.client.mobile.core.business.snapshot.SnapshotDetailLoader;
import app.client.mobile.core.business.snapshot.SnapshotPicTxtViewItem;
import app.model.comment.CommentDetail;
import app.snapshot.holder.StringHolder;
import app.feed.model.SimpleItem;
import login.callback.LoginCallback;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.RefreshListener;
import refresh.ui.api.RequestBuilder;
import app.albedor.TargetHolder;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Loading and list state come from CommonFeedFragment: mRefreshManager, swipe_target,
 * empty_include, swipe_to_load_layout and pageContext. This class builds the requests and turns
 * each response into feed items.
 */
public class SnapshotPicTxtDetailFragment extends CommonFeedFragment {


    /**
     * 原文删除
     */
    public static final int SNAPSHOT_DELETED = 1000;
    /**
     * 暂时不展示
     */
    public static final int SNAPSHOT_STOP_SHOW = 130;
    /**
     * 原文不存在
     */
    public static final int SNAPSHOT_NOT_EXIST = 131;


    /**
     * Compared with the action argument in showShareDialog4Action; on a match, the share panel
     * opens after a successful mode-1003 load.
     */
    public static final String SHARE_ACTION = "share";

    /**
     * Launch arguments, read once in initData. Each defaults to an empty string, except
     * objectType, which defaults to "6". All stay null if the fragment has no arguments.
     */
    public String snapshotId;
    public String isMock;
    /**
     * Starts as the target_id argument. processSnapshotDetail may replace it with the detail
     * toolbar's comment target, and later comment requests and the comment dialog use that value.
     */
    public String targetId;
    public String objectType;
    public String commentId;
    public String serverFrom;
    /**
     * Cleared after the first successful load of any mode, so a share action can fire at most
     * once.
     */
    public String mAction;
    /**
     * "true" asks for a one-time jump to the comments, or for the comment dialog when the count is
     * zero. scrollToComment and notifyCommentCount reset it to "false".
     */
    public String commentClick;

    public SnapshotPicTxtDetailHeadView detailHeadView;
    public SnapshotPicTxtDetailBottomView detailBottomView;

    public ShareItem shareItem;
    /**
     * Becomes true only inside the runnable posted by processSnapshotDetail. Until that runnable
     * runs, reasons 1001 and 1002 keep requesting the detail instead of comments. Declared
     * volatile so createCustomFeedRequest sees the posted write.
     */
    public volatile boolean snapshotDetailSuccess = false;
    /**
     * Time of the previous header click, used to detect a double click. It starts at 0, so the
     * first click never counts as one.
     */
    public long lastHeadClickTime;

    /**
     * The comment or reply dialog now showing; each dialog's dismiss listener sets this back to
     * null.
     */
    public PublishCommentViewFragment publishCommentFragment;
    /**
     * The comment being replied to, taken from the last TargetHolder event that had a target.
     */
    public CommentDetail replyCommentBean;
    /**
     * Stays -1 until a detail response carries a comment count. notifyCommentCount acts only when
     * the count is exactly 0.
     */
    public int commentCountFromNet = -1;
    /**
     * One map shared by the header, the bottom bar, the content item and the page report.
     * reportVirtualPgIn merges each impression's params into it, so values from earlier responses
     * stay unless a later one overwrites them.
     */
    public Map<String, Object> pageReportParams = new HashMap<>();

    /**
     * Login and logout are handled the same way. Each re-enables load-more, clears the comment
     * cursor so comments restart at the first page, and reloads with mode 1003.
     */
    public LoginCallback loginCallback = new LoginCallback() {

        @Override
        public void onLogin(LoginType loginType, int retCode, String msg) {
            if (mRefreshManager != null) {
                mRefreshManager.setLoadMoreEnabled2(true);
                pageContext = "";
                mRefreshManager.requestWithMode(1003);
            }
        }

        @Override
        public void onLogout(LoginType loginType, int retCode) {
            if (mRefreshManager != null) {
                mRefreshManager.setLoadMoreEnabled2(true);
                pageContext = "";
                mRefreshManager.requestWithMode(1003);
            }
        }
    };

    public SnapshotPicTxtDetailFragment() {
        super();
    }

    /**
     * A non-empty comment_id forces commentClick to "true" whatever the commentClick argument
     * says, so opening the page at a comment always asks for the jump to the comments.
     */
    private void initData() {
        Bundle data = getArguments();
        if (data != null) {
            snapshotId = data.getString("snapshotId", "");
            isMock = data.getString("isMock", "");
            targetId = data.getString("target_id", "");
            objectType = data.getString("object_type", "6");
            commentId = data.getString("comment_id", "");
            serverFrom = data.getString("server_from", "");
            mAction = data.getString("action", "");
            commentClick = data.getString("commentClick", "");
            if (!TextUtils.isEmpty(commentId)) {
                commentClick = "true";
            }
        }
    }

    /**
     * 只有假数据id跳转时才有
     */
    private boolean isMockData() {
        // Any non-empty value counts, so an isMock of "false" still marks the page as mock.
        return !TextUtils.isEmpty(isMock);
    }

    @Override
    public void findView() {
        super.findView();
        detailHeadView = mRootView.findViewById(R.id.detail_head_view);
        detailBottomView = mRootView.findViewById(R.id.detail_bottom_box);
        // Double-clicking the header scrolls the list back to the top.
        detailHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks once the list is gone or the activity is finishing or destroyed.
                if (swipe_target == null
                        || getActivity() == null
                        || getActivity().isFinishing()
                        || getActivity().isDestroyed()) {
                    return;
                }
                // Example: clicks at 10,000 ms and 10,400 ms are 400 ms apart, which is within
                // 500, so the second click scrolls to the top. A third click at 11,000 ms is 600
                // ms later and does not scroll.
                long current = System.currentTimeMillis();
                if (current - lastHeadClickTime <= 500) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) swipe_target.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    // No scroll when the list is empty or when item 0 is already fully visible.
                    if (layoutManager.getItemCount() > 0 && firstVisibleItemPosition != 0) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                }
                // Updated on every click, so clicks at 0, 300 and 600 ms count as two double
                // clicks.
                lastHeadClickTime = current;
            }
        });
        detailBottomView.setCommentClickListener(new SnapshotPicTxtDetailBottomView.CommentActionListener() {
            @Override
            public void onCommentLayoutClick() {
                if (swipe_target == null) {
                    return;
                }
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || getActivity().isDestroyed()) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) swipe_target.getLayoutManager();
                // When only the content item at position 0 is visible and more items follow, the
                // first tap scrolls to position 1, the first item after the content. Only a tap
                // when the comments are already in view goes on to open the dialog.
                if (layoutManager.getItemCount() > 1 && layoutManager.findLastVisibleItemPosition() == 0) {
                    layoutManager.scrollToPositionWithOffset(1, 0);
                    return;
                }
                LoginGuard.checkLoginThen(getActivity(), new ShowCommentDialogTask());
            }

            @Override
            public void onCommentEnterClick() {
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || getActivity().isDestroyed()) {
                    return;
                }
                LoginGuard.checkLoginThen(getActivity(), new ShowCommentDialogTask());
            }
        });

        // Retry from the empty view reloads with mode 1003, which createCustomFeedRequest answers
        // with a detail request.
        empty_include.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int refreshReason) {
                if (mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1003);
                }
            }
        });
    }

    private boolean isSnapshotDeletedCode(int errCode) {
        return errCode == SNAPSHOT_DELETED;
    }

    private boolean isSnapshotNotExist(int errCode) {
        // Only 1000 counts as deleted; 130 and 131 both lead to the not-exist state.
        return errCode == SNAPSHOT_STOP_SHOW || errCode == SNAPSHOT_NOT_EXIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pai_pic_txt;
    }

    @Override
    public boolean doParseForNetWork(int retCode, Object httpResult, List jceItems, DataParser.ParseResult parseResult, RequestBuilder requestBuilder, int refreshReason) {
        if (retCode != 0 || mRefreshManager == null) {
            parseResult.success = false;
            return false;
        }
        ResponseData response = (ResponseData) httpResult;
        if (response.getResult() instanceof GetSnapshotDetailResponse) {
            return processSnapshotDetail(refreshReason, jceItems, parseResult, (GetSnapshotDetailResponse) response.getResult());
        } else if (response.getResult() instanceof MomentCommentListResponse) {
            return processSnapshotComments(refreshReason, jceItems, parseResult, (MomentCommentListResponse) response.getResult());
        }
        return true;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public Object createCustomFeedRequest(int refreshReason) {
        if (refreshReason == 1001) {
            if (!snapshotDetailSuccess) {
                return createDetailRequest();
            }
            return createCommentListRequest();
        } else if (refreshReason == 1002) {
            if (!snapshotDetailSuccess) {
                return createDetailRequest();
            }
            MomentCommentListRequest commentListRequest = createCommentListRequest();
            // Clears refreshContext and sends the cursor saved from the last comment response, so
            // the server returns the following page.
            commentListRequest.refreshContext = "";
            commentListRequest.pageContext = pageContext;
            return commentListRequest;
        }
        return createDetailRequest();
    }

    private MomentCommentListRequest createCommentListRequest() {
        MomentCommentListRequest commentListRequest = new MomentCommentListRequest();
        // commentId and targetId are read when the request is built, so a targetId replaced by the
        // detail toolbar is already in use.
        commentListRequest.commentId = commentId;
        commentListRequest.objectId = snapshotId;
        commentListRequest.objectType = objectType;
        commentListRequest.targetId = targetId;
        return commentListRequest;
    }

    private GetSnapshotDetailRequest createDetailRequest() {
        final GetSnapshotDetailRequest request = new GetSnapshotDetailRequest();
        request.snapshotId = snapshotId;
        return request;
    }

    /**
     * Loads the snapshot detail directly, outside the refresh manager.
     */
    private void loadSnapshotDetail() {
        GetSnapshotDetailRequest request = createDetailRequest();
        SnapshotDetailLoader.requestDetail(getLifecycle(), request, new SnapshotDetailLoader.DetailCallback() {
            @Override
            public void onDetailLoaded(GetSnapshotDetailResponse response) {
                // Uses reason 1001 so the deleted and not-exist codes still get their own empty
                // states.
                processSnapshotDetail(1001, null, null, response);
            }
        });
    }

    /**
     * Checks the error codes first and returns false on any of them. On success it marks
     * parseResult and returns true at once, while view binding and list edits run later in a
     * posted runnable. Because of that delay, snapshotDetailSuccess and commentCountFromNet change
     * only when the runnable runs.
     */
    private boolean processSnapshotDetail(int refreshReason, List<Object> jceItems, DataParser.ParseResult parseResult, GetSnapshotDetailResponse response) {
        if (response == null) {
            return false;
        }
        // With reason 1002, the deleted and not-exist codes skip their empty states. They fall
        // through to the generic error below, which shows the server message as a toast.
        if (isSnapshotDeletedCode(response.errCode) && refreshReason != 1002) {
            setHttpResult(parseResult, false, -2000, "原文已删除", 1);
            processSnapshotDeleted();
            return false;
        }
        if (isSnapshotNotExist(response.errCode) && refreshReason != 1002) {
            setHttpResult(parseResult, false, -2000, "帖子不存在", 1);
            processSnapshotNotExist();
            return false;
        }
        // Any other non-zero code is reported with errorType 2. It toasts the server message and
        // hides the share button and the bottom bar.
        if (response.errCode != 0) {
            setHttpResult(parseResult, false, response.errCode, response.errMsg + " errorcode=" + parseResult.errorCode, 2);
            ToastHelper.showShortToast(getContext(), response.errMsg);
            processSnapshotDetailError();
            return false;
        }
        // Runs before the runnable is posted, so pageReportParams already holds the impression
        // params when the header, bottom bar and content item receive it.
        reportVirtualPgIn(response.impression);
        ONACommunityComponentToolbarItem toolbarItem = response.toolbarItem;
        if (toolbarItem != null) {
            shareItem = toolbarItem.shareItem;
            if (toolbarItem.commentIconInfo != null) {
                // Replaces the launch target_id for every later comment request and for the
                // comment dialog.
                targetId = toolbarItem.commentIconInfo.targetId;
            }
            if (getActivity() != null) {
                ((CommonActivity) getActivity()).setShareItem(shareItem);
            }
        }
        parseResult.success = true;
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                detailHeadView
                        .setData(snapshotId, response.personId, response.reportItem, pageReportParams);
                if (response.toolbarItem != null && response.toolbarItem.commentIconInfo != null) {
                    // Left at -1 when the toolbar has no comment icon info.
                    commentCountFromNet = response.toolbarItem.commentIconInfo.count;
                }
                updateHeadView(response.followInfo, shareItem, response.favoriteItem, response.isVip, response.vipAction);
                detailBottomView.setVisibility(View.VISIBLE);
                updateBottomView(response.commentClose, response.toolbarItem);
                SnapshotDetailInfo contentInfo = new SnapshotDetailInfo(response.imgData,
                        response.title,
                        response.text,
                        response.date,
                        response.location,
                        response.pv,
                        response.activityInfo,
                        pageReportParams);
                SnapshotPicTxtContentModel contentModel = new SnapshotPicTxtContentModel(contentInfo, isMockData());
                contentModel.setBottomView(detailBottomView);
                // A list that already starts with a content item has it replaced rather than
                // getting a second copy. The new content always goes to index 0, and the comments
                // title is added after everything the list already holds.
                if (jceItems != null && jceItems.size() > 0) {
                    if (jceItems.get(0) instanceof SnapshotPicTxtContentModel) {
                        jceItems.remove(0);
                    }
                }
                jceItems.add(0, contentModel);
                PostCommentTitleItemModel titleItemModel = createTitleItemModel();
                jceItems.add(titleItemModel);
                // Set last, after the items are in place, so the next 1001 or 1002 request moves
                // on to comments.
                snapshotDetailSuccess = true;
            }
        });
        return true;
    }

    @NonNull
    private PostCommentTitleItemModel createTitleItemModel() {
        ONAPostDetailCommentItem item = new ONAPostDetailCommentItem();
        item.titleInfo = new TextInfo();
        item.titleInfo.text = "评论";
        return new PostCommentTitleItemModel(item);
    }

    /**
     * Turns one page of comments into VideoCommentModel items, saves the paging cursor and the
     * load-more flag, and may trigger the jump to the comments or the comment dialog.
     */
    private boolean processSnapshotComments(int refreshReason, List<Object> jceItems, DataParser.ParseResult parseResult, MomentCommentListResponse response) {
        if (response.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = response.errCode;
            parseResult.errorMsg = response.errMsg + " errorcode=" + parseResult.errorCode;
            parseResult.errorType = 2;
            // Toasts a comment failure only when the reason is 1002, the saved cursor is empty and
            // the page is not mock.
            if (pageContext.equals("") && refreshReason == 1002 && !isMockData()) {
                ToastHelper.showShortToast(getContext(), "评论加载失败，请稍后再试");
            }
            return false;
        }
        // Saved cursor for the next 1002 request. Load-more stays on only while hasNextPage is 1.
        pageContext = response.paging.pageContext;
        mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
        // && binds tighter than ||, so this is true for every 1001 response but for a 1002
        // response only when the new cursor is empty. Example: reason 1002 with cursor "p2" skips
        // notifyCommentCount, while reason 1001 with any cursor runs it.
        if (pageContext.equals("")
                && refreshReason == 1002
                || refreshReason == 1001) {
            notifyCommentCount();
        }
        if (!Utils.isEmpty(response.comments)) {
            for (int i = 0; i < response.comments.size(); i++) {
                VideoComment comment = response.comments.get(i);
                VideoCommentModel vm;
                ArrayList<VideoComment> commentArrayList = new ArrayList<>();
                Paging pageList = new Paging();
                // Replies and their paging are looked up by commentId only when the response has a
                // reply map. A map without that key gives null for both. A null comment or one
                // without an id keeps the empty list and a new Paging.
                if (comment != null && !TextUtils.isEmpty(comment.commentId)) {
                    if (response.replyList != null) {
                        commentArrayList = response.replyList.get(comment.commentId);
                        pageList = response.pageList.get(comment.commentId);
                    }
                }
                vm = new VideoCommentModel(comment, commentArrayList, pageList, this.serverFrom, true);
                vm.reportObjectType = "snapshot_id";
                jceItems.add(vm);
            }
        } else {
            // An empty page adds the empty-comments placeholder instead, but only when the feed
            // already holds items.
            addNoCommentItem(jceItems);
        }
        // Nothing was added. A last 1002 page, where hasNextPage is 0, counts as success. Anything
        // else, such as an empty page with hasNextPage 1, fails with -2001 and errorType 1.
        if (jceItems.size() == 0) {
            if (response.paging.hasNextPage == 0
                    && refreshReason == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "暂无评论";
            parseResult.errorType = 1;
            return false;
        }

        // Posted, so it runs after the items are added, and it does nothing unless commentClick is
        // still "true".
        scrollToComment();
        parseResult.success = true;
        return true;
    }

    private void addNoCommentItem(List<Object> jceItems) {
        // No placeholder while the feed is still empty; the size check in processSnapshotComments
        // then decides the result.
        if (Utils.isEmpty(mRefreshManager.getDataHolder().getDataList())) {
            return;
        }
        CirclePageEmptyModel model = getCirclePageEmptyModel();
        jceItems.add(model);
    }

    private CirclePageEmptyModel getCirclePageEmptyModel() {
        // A 200 dp tall placeholder in mode 1 that prompts for the first comment.
        CirclePageEmptyModel model = new CirclePageEmptyModel("");
        model.message = "抢先发表评论";
        model.height = AppUIUtils.dip2px(200.0F);
        model.drawable = getResources().getDrawable(R.drawable.icon_user_empty_grey);
        model.mode = 1;
        return model;
    }

    /**
     * 滚动到评论
     */
    private void scrollToComment() {
        // One-shot: the flag is reset before the null check, so the jump is not retried later even
        // if the list view is gone. Position 1 is the item right after the content item.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.equals("true", commentClick)) {
                    return;
                }
                commentClick = "false";
                if (swipe_target == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) swipe_target.getLayoutManager();
                if (layoutManager.getItemCount() > 1) {
                    layoutManager.scrollToPositionWithOffset(1, 0);
                }
            }
        });
    }


    private void notifyCommentCount() {
        // Only a count of exactly 0 from the detail response qualifies. The initial -1 or any
        // positive count leaves the jump to scrollToComment. Example: commentClick "true" with a
        // count of 0 starts the dialog and resets the flag, so the scrollToComment posted
        // afterwards does nothing.
        if (commentCountFromNet != 0) {
            return;
        }
        if (!"true".equals(commentClick)) {
            return;
        }
        loginShowCommentView();
        commentClick = "false";
    }

    private void loginShowCommentView() {
        // Posted, then skipped if the activity is gone, finishing or destroyed by the time it
        // runs.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null
                        || getActivity().isFinishing()
                        || getActivity().isDestroyed()) {
                    return;
                }
                LoginGuard.checkLoginThen(getActivity(), new ShowCommentDialogTask());
            }
        });
    }

    /**
     * 原文不存在
     */
    private void processSnapshotNotExist() {
        // Hides sharing and the bottom bar, and sets the not-exist title, subtitle and image on
        // the refresh manager's empty state.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                detailHeadView.hideShareButton();
                UIHelper.setViewVisibility(detailBottomView, View.GONE);
                mRefreshManager
                        .setEmptyTitle("暂无内容")
                        .setEmptySubtitle("帖子不存在，去其他页面看看")
                        .setEmptyDrawable(getResources().getDrawable(R.drawable.empty_white));
            }
        });
    }

    /**
     * 原文删除
     */
    private void processSnapshotDeleted() {
        // Same as the not-exist case, but with the deleted title, a blank subtitle and a different
        // image.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                detailHeadView.hideShareButton();
                UIHelper.setViewVisibility(detailBottomView, View.GONE);
                mRefreshManager
                        .setEmptyTitle("原文已删除")
                        .setEmptySubtitle(" ")
                        .setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty));
            }
        });
    }

    /**
     * The generic failure only hides sharing and the bottom bar and leaves the empty-state texts
     * unchanged.
     */
    private void processSnapshotDetailError() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                detailHeadView.hideShareButton();
                UIHelper.setViewVisibility(detailBottomView, View.GONE);
            }
        });
    }

    /**
     * Records a failed parse; success is always set to false here. A null parseResult, as passed
     * by loadSnapshotDetail, is ignored.
     */
    private void setHttpResult(DataParser.ParseResult parseResult, boolean suc, int errCode, String errMsg, int errorType) {
        if (parseResult == null) {
            return;
        }
        parseResult.success = false;
        parseResult.errorCode = errCode;
        parseResult.errorMsg = errMsg;
        parseResult.errorType = errorType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        LoginServer.getInstance().registerObserver2(loginCallback);
        initData();
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        swipe_to_load_layout.setRefreshEnabled(false);
        mRefreshManager.requestWithMode(1003);
        mRefreshManager.requesting2(new LoadCallbackAdapter() {

            @Override
            public void refreshMoreSuccess(int refreshMode, List jceItems) {
                super.refreshMoreSuccess(refreshMode, jceItems);
                if (refreshMode == 1001) {
                }
                showShareDialog4Action(refreshMode);
            }

            @Override
            public void refreshMoreFail(int refreshMode, DataParser.ParseResult result) {
                super.refreshMoreFail(refreshMode, result);
                if (refreshMode == 1001) {
                }
            }
        });
    }

    /**
     * mAction is cleared after every successful load, whatever the mode. If that success is not
     * mode 1003, or shareItem is still null, the share request is dropped without opening a panel.
     */
    private void showShareDialog4Action(int refreshMode) {
        if (refreshMode == 1003) {
            //分享
            if (TextUtils.equals(SHARE_ACTION, mAction)) {
                if (shareItem != null) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            // Casts the context to Activity; any exception from sharing is
                            // printed, not rethrown.
                            try {
                                ShareUtils.shareWithChannels(((Activity) getContext()), null, shareItem, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
        mAction = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (detailHeadView != null) {
            detailHeadView.release();
        }
        if (detailBottomView != null) {
            detailBottomView.release();
        }
        CommentRecordHelper.Companion.getInstance().clearComment();
        LoginServer.getInstance().unregisterObserver2(loginCallback);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Subscribe
    public void onPhotoPageSelectPos(BaseImgPreviewActivity.PositionHolder holder) {
        List<SimpleItem> feedData = getFeedData();
        if (feedData == null || feedData.size() == 0) {
            return;
        }
        for (int i = 0; i < feedData.size(); i++) {
            SimpleItem data = feedData.get(i);
            if (data instanceof SnapshotPicTxtViewItem) {
                ((SnapshotPicTxtViewItem) data).selectPhotoPage(holder.position);
                break;
            }
        }

    }

    @Subscribe
    public void onCommentReplyPublishClick(TargetHolder targetHolder) {
        if ((replyCommentBean = targetHolder.getTarget()) == null) {
            return;
        }
        LoginGuard.checkLoginThen(getActivity(), new ShowReplyCommentDialogTask());
    }

    private void updateHeadView(FollowActorItem actorItem, ShareItem shareItem, FavoriteItem favoriteItem, boolean isVip, Action vipAction) {
        if (detailHeadView != null) {
            detailHeadView.bindData(actorItem, shareItem, favoriteItem, isVip, vipAction);
        }
    }

    private void updateBottomView(int commentClose, ONACommunityComponentToolbarItem toolbarItem) {
        // Uses the targetId field, which processSnapshotDetail may have just replaced from the
        // toolbar.
        if (detailBottomView != null) {
            detailBottomView.bindData(targetId,
                    commentClose,
                    toolbarItem, pageReportParams);
        }
    }

    @Override
    public boolean processSuccess(ListRefreshHelper helper, List<?> list, List<?> jceItems, int refreshReason) {

        return super.processSuccess(helper, list, jceItems, refreshReason);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteSnapshotEventMethod(StringHolder holder) {
        if (TextUtils.isEmpty(snapshotId)) {
            return;
        }
        if (TextUtils.equals(snapshotId, holder.getText())) {
            try {
                getActivity().finish();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Merges the impression's parsed params into pageReportParams, adding nothing when that parse
     * is null or empty. It then reports the page as "page_snapshot" with the filtered item params.
     */
    private void reportVirtualPgIn(Impression impression) {
        if (impression == null) {
            return;
        }
        Map<String, Object> reportParams = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
        if (reportParams != null && reportParams.size() > 0) {
            pageReportParams.putAll(reportParams);
        }
        PageReporter2.reportImpressionWithUdf(impression.reportKey, "page_snapshot", pageReportParams, ItemParamFilter.filterItemParams(pageReportParams));
    }

    /**
     * Builds a new comment dialog on each run for the current targetId and snapshotId with object
     * type 6. Mock pages turn on setNotNeedImmediatelyNotice, and dismissing the dialog clears
     * publishCommentFragment.
     */
    public class ShowCommentDialogTask implements Runnable {

        @Override
        public void run() {
            publishCommentFragment = new PublishCommentViewFragment(targetId, "",
                    serverFrom, snapshotId, 6, "page_snapshot_detail", null);
            publishCommentFragment.setNotNeedImmediatelyNotice(isMockData());
            publishCommentFragment
                    .setDismissListener(new PublishCommentViewFragment.DismissListener() {
                        @Override
                        public void onDismissed() {
                            publishCommentFragment = null;
                        }
                    });
            publishCommentFragment.show(getFragmentManager(), "publishCommentPopupWindow");
        }
    }

    /**
     * Same flow as ShowCommentDialogTask, but the dialog is built to reply to replyCommentBean.
     */
    public class ShowReplyCommentDialogTask implements Runnable {

        @Override
        public void run() {
            publishCommentFragment = new PublishCommentViewFragment(replyCommentBean,
                    "page_snapshot_detail", null);
            publishCommentFragment.setNotNeedImmediatelyNotice(isMockData());
            publishCommentFragment
                    .setDismissListener(new PublishCommentViewFragment.DismissListener() {
                        @Override
                        public void onDismissed() {
                            publishCommentFragment = null;
                        }
                    });
            publishCommentFragment.show(getFragmentManager(), "publishCommentPopupWindow");
        }
    }

}
