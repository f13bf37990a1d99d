/*
 * Shows a post's detail cards followed by its paged comment list, and handles commenting,
 * replying, sorting and login on that page. The first load (mode 1003 from onRefreshManagerCreate)
 * and every load before a post detail has parsed send a PostDetailRequest; after that,
 * createCustomFeedRequest sends MomentCommentListRequests. doParseForNetWork turns either response
 * into list models. It caches the detail cards plus a "评论" title row in mTopList so that reset
 * loads can put them back in front of fresh comments. Shared state is carried by
 * postDetailSuccess, pageContext, listType and isShowFilter, which the parse path, sort callbacks
 * and posted main-thread runnables all read and write. onCreate registers the EventBus and login
 * observers that onDestroy unregisters.
 */
package com.tencent.videolite.android.business.circlepage.ui.component;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.circlepage.ui.mode.CirclePageEmptyModel;
import com.tencent.videolite.android.business.circlepage.ui.widget.CommentBoxView;
import com.tencent.videolite.android.business.circlepage.ui.widget.PostDetailPageToolBar;
import com.tencent.videolite.android.business.framework.fragment.ZalreZoFragment;
import com.tencent.videolite.android.business.framework.model.item.PostCommentTitleItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.image.CommunityCircleImageCardItemModel;
import com.tencent.videolite.android.business.framework.model.item.community.video.CommunityCircleVideoCardItemModel;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.comment_on.data.CommentListSortType;
import com.tencent.videolite.android.comment_on.icc.CommentSortIcc;
import com.tencent.videolite.android.comment_on.model.VideoCommentModel;
import com.tencent.videolite.android.comment_on.ui.PublishCommentViewFragment;
import com.tencent.videolite.android.comment_on.util.CommentRecordHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.ArticleInfo;
import com.tencent.videolite.android.datamodel.cctvjce.MomentCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MomentCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONACommunityComponentToolbarItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAPostDetailCommentItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.PostDetailRequest;
import com.tencent.videolite.android.datamodel.cctvjce.PostDetailResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;
import com.tencent.videolite.android.util.FullScreens;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import login.callback.LoginCallback;
import login.callback.LoginResultCallback;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.feed.model.SimpleItem;
import app.ui.util.UriUtils2;
import lib.core.shared.module.business.feed.community.CommentClickEvent;
import app.ai.digest.markdown.DeleteEvent;
import app.ai.digest.markdown.PageIdProvider;
import n.z.h0.a.v2.report.ReportCenter;
import app.model.comment.CommentDetail;
import app.task.registry.HttpEngine;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import app.feed.server.ItemServerInfo;
import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.comment.request.CommentSortHelper;
import app.albedor.TargetHolder;
import app.pagestats.StatsHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子详情页Fragment
 */
public class PostDetailFragment extends ZalreZoFragment implements CommentSortIcc {
    /**
     * Log tag, used by onLoginToRefreshEvent.
     */
    public static final String TAG = "PostDetailFragment";

    /**
     * Read from the "post_id" argument. It is sent as the detail request's postId and the comment
     * request's objectId, and it is matched against DeleteEvent.postId to close the page.
     */
    public String               mPostId  = "";
    /**
     * Read from "target_id". It goes into the comment request, every publish dialog and the
     * comment-bar report parameters.
     */
    public String    mTargetId = "";
    /**
     * 来源参数
     */
    public String    serverFrom;
    /**
     * initData sets this to "2" when arguments exist but lack "object_type". It stays "" when
     * there is no argument Bundle at all.
     */
    public String    mObjectType = "";
    /**
     * Read from "comment_id". It is sent as the comment request's commentId and reported as
     * "commentid".
     */
    public String    mCommentId  = "";
    /**
     * Share data from the latest successful detail response, also handed to the hosting activity.
     */
    public ShareItem shareItem;
    public String      mAction;
    /**
     * Read from "vote_expand" and passed through Boolean.parseBoolean, so only "true" in any
     * letter case expands the card; anything else, including null, gives false.
     */
    public String                     isExpand;
    /**
     * articleInfo from the latest comment response that notifyCommentCount handled. It holds the
     * count and firstValue written into the card toolbars.
     */
    public ArticleInfo                 articleInfo;
    public PostDetailPageToolBar       mToolBar;
    public CommentBoxView              mCommentBoxView;
    /**
     * The publish dialog currently held. It is replaced every time a comment or reply dialog is
     * opened, nulled by dismissListener, and dismissed in onDestroy if still showing.
     */
    public PublishCommentViewFragment  publishCommentView;
    /**
     * The detail cards plus a comment title row, rebuilt whenever a detail response carries data.
     * Modes 1001 and 1004 prepend it to the comment list. addNoCommentItem only adds its
     * placeholder while this list is non-empty.
     */
    public List<SimpleModel>           mTopList                      = new ArrayList<>();
    /**
     * Set only when a detail response carries data. updateListType dereferences it from a posted
     * runnable, so the first comment response must come after a detail parse that had data.
     */
    public volatile PostCommentTitleItemModel postCommentTitleItemModel;
    /**
     * Once true, createCustomFeedRequest switches from detail requests to comment requests. The
     * shown code never sets it back to false, so later reloads fetch comments only and reuse
     * mTopList.
     */
    public volatile boolean                   postDetailSuccess = false;
    public volatile boolean                   isLoadComment     = false;
    /**
     * Compared in updateCommentBox against the server's commentClose value: 1 hides the comment
     * box, 0 shows it, and any other value leaves it as it is.
     */
    public          int                       COMMENT_GONE      = 1;
    public          int                       COMMENT_VISIBLE   = 0;
    /**
     * Every argument as a string map, sent as the detail request's expansionMap.
     */
    public          Map<String, String>       mExpansionMap     = new HashMap<>();
    /**
     * Comment sort sent with each comment request. It stays empty until the first comment response
     * or a user sort change. While it is empty, updateListType copies the server's sort onto the
     * title row.
     */
    public String listType = "";
    /**
     * Null until the first comment response. An observer added before then gets no immediate
     * callback and waits for updateSortTypeButtonVisibility.
     */
    public Boolean isShowFilter;
    public List<Observer<Boolean>> sortTypeButtonVisibleObservers = new ArrayList<>();
    public MomentCommentListRequest momentCommentListRequest;
    /**
     * Both requests are rebuilt from current fields on every createCustomFeedRequest call.
     * loadTopView sends whichever detail request was built last.
     */
    public PostDetailRequest        postDetailRequest;
    /**
     * When "true", each non-empty comment parse scrolls past the first row and opens the comment
     * dialog. scrollToComment sets it to "false" only after it has actually scrolled.
     */
    public          String                    commentClick;
    /**
     * The comment the user last tried to reply to. It is stored before the login check.
     */
    public          CommentDetail             replyCommentBean;
    /**
     * Last vertical scroll offset of the list, compared with topScrollAreaHeight in onScrolled.
     */
    public          int                       offset;
    public          int                       topScrollAreaHeight;
    public          LoginCallback             loginCallback;
    public          LoginResultCallback       loginPageCallback;
    public          PublishCommentViewFragment.DismissListener dismissListener;

    /**
     * Builds the dismiss and login callbacks. onCreate registers loginCallback, and findView and
     * each dialog-opening method attach dismissListener.
     */
    public PostDetailFragment() {
        // Sixty density-independent pixels converted once to pixels. It is the scroll offset at
        // which the toolbar swaps from title to user layout.
        topScrollAreaHeight = AppUIUtils.dip2px(60f);
        dismissListener = new PublishCommentViewFragment.DismissListener() {
            @Override
            public void onDismissed() {
                // Dropping the reference lets onDestroy skip dismissing a dialog that has already
                // closed.
                publishCommentView = null;
            }
        };
        loginCallback = new LoginCallback() {
            @Override
            public void onLogin(LoginType loginType, int code, String msg) {
                //登录框页面成功后刷新论页面详情
                if (getView() == null || code != 0) {
                    return;
                }
                // Reloads the page in mode 1001 on the main handler. The refresh manager is
                // re-checked inside the runnable because the view may be torn down before it runs.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRefreshManager == null) {
                            return;
                        }
                        mRefreshManager.requestWithMode(1001);
                    }
                });
            }

            @Override
            public void onLogout(LoginType loginType, int code) {
                // Logout reloads in mode 1001 as login does, with no code check.
                if (getView() == null) {
                    return;
                }
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRefreshManager == null) {
                            return;
                        }
                        mRefreshManager.requestWithMode(1001);
                    }
                });
            }
        };
        loginPageCallback = new LoginResultCallback() {
            @Override
            public void onSuccess(LoginType loginType) {
                // Used for the reply login. On success it only reloads the avatar in the comment
                // box and does not open the reply dialog.
                mCommentBoxView.loadUserIcon();
            }

            @Override
            public void onFailed(LoginType loginType, int errorCode, String errorMsg) {

            }

            @Override
            public void onCancel() {

            }
        };
    }

    @Override
    public boolean isViewPageFragment() {
        // Always returns false.
        return false;
    }

    @NonNull
    public static PostDetailFragment newInstance(String mPostId, String mObjectType) {
        PostDetailFragment fragment = new PostDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    /**
     * Called from onCreate, before findView, so the ids read here are in place when findView
     * builds the publish dialog and report parameters.
     */
    private void initData() {
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (null != bundle) {
            mPostId = bundle.getString("post_id", "");
            mTargetId = bundle.getString("target_id", "");
            serverFrom = bundle.getString("server_from", "");
            mObjectType = bundle.getString("object_type", "2");
            mCommentId = bundle.getString("comment_id", "");
            commentClick = bundle.getString("commentClick", "");
            mAction = bundle.getString("action", "");
            isExpand = bundle.getString("vote_expand", "false");
        }
        // The map is built even when bundle is null, and it replaces the empty map made at field
        // initialisation.
        mExpansionMap = UriUtils2.bundleToStringMap(bundle);
    }

    @Override
    public void onHeaderOffset(int offset) {
        super.onHeaderOffset(offset);

    }

    @Override
    public void onScrollStateChanged(int newState) {
        super.onScrollStateChanged(newState);

    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Swaps the toolbar at topScrollAreaHeight. For example, if the threshold works out to 180 px,
     * an offset of 200 shows the user layout and an offset of 100 shows the title.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        offset = recyclerView.computeVerticalScrollOffset();
        if (offset >= topScrollAreaHeight) {
            mToolBar.showUserLayout();
        } else {
            mToolBar.showTitle();
        }
    }

    @Override
    public void onItemClick(@NonNull RecyclerView.ViewHolder viewHolder, int type, int position) {
        super.onItemClick(viewHolder, type, position);
    }

    @Override
    public Object createCustomFeedRequest(int refreshType) {
        momentCommentListRequest = createJumpVideoCommentRequest();
        postDetailRequest = createPostDetailRequest();

        // 帖子详情未成功加载前，先请求帖子详情
        switch (refreshType) {
            case 1001:
            case 1004:
                // Clearing both contexts asks for the first comment page.
                momentCommentListRequest.refreshContext = "";
                momentCommentListRequest.pageContext = "";
                if (!postDetailSuccess) {
                    return postDetailRequest;
                }
                return momentCommentListRequest;
            case 1002:
                momentCommentListRequest.refreshContext = "";
                // Continues from the pageContext stored by the previous comment parse.
                momentCommentListRequest.pageContext = pageContext;
                if (!postDetailSuccess) {
                    return postDetailRequest;
                }
                return momentCommentListRequest;
            default:
                return postDetailRequest;
        }
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    /**
     * 创建帖子的请求对象
     */
    private PostDetailRequest createPostDetailRequest() {
        // Only postId and the argument map identify the post. dataKey is always sent empty.
        PostDetailRequest request = new PostDetailRequest();
        request.dataKey = "";
        request.postId = mPostId;
        request.expansionMap = mExpansionMap;

        return request;
    }

    /**
     * 创建评论的请求对象
     */
    private MomentCommentListRequest createJumpVideoCommentRequest() {
        // Identifies the comment list by comment, object, object type and target, with the current
        // listType as sort.
        MomentCommentListRequest request = new MomentCommentListRequest();
        request.commentId = mCommentId;
        request.objectId = mPostId;
        request.objectType = mObjectType;
        request.targetId = mTargetId;
        request.listType = listType;

        return request;
    }

    @Override
    public boolean doParseForNetWork(int requestType, Object responseObject, List updatedList, @NonNull DataParser.ParseResult parseResult, @NonNull RequestBuilder requestBuilder, int refreshResultType) {
        // Only requestType 0 with a live refresh manager is parsed. Every other call reports
        // failure with no error details set.
        if (requestType == 0 && mRefreshManager != null) {
            ResponseData responseData = responseObject != null ? (ResponseData) responseObject : null;
            //根据reponse的不同补充数据
            if (responseData.getResult() instanceof PostDetailResponse) {
                PostDetailResponse postDetailResponse = (PostDetailResponse) responseData.getResult();
                // errCode 1000 and 130 give the same "原文已删除" empty page, with comment box and
                // share button hidden. In mode 1002 both fall through to the generic error branch
                // below.
                int errCode = postDetailResponse.errCode;
                int cacheCurReqType = refreshResultType;
                if (errCode == 1000 && cacheCurReqType != 1002) {
                    updateCommentBox(COMMENT_GONE);
                    hideMorePlane();
                    parseResult.success = false;
                    parseResult.errorCode = -2000;
                    parseResult.errorMsg = "原文已删除";
                    mRefreshManager.setEmptyText("原文已删除")
                            .setEmptySubText(" ")
                            .setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty));
                    parseResult.errorType = 1;
                    return false;
                }
                if (errCode == 130 && cacheCurReqType != 1002) {
                    updateCommentBox(COMMENT_GONE);
                    hideMorePlane();
                    parseResult.success = false;
                    parseResult.errorCode = -2000;
                    parseResult.errorMsg = "原文已删除";
                    mRefreshManager.setEmptyText("原文已删除")
                            .setEmptySubText(" ")
                            .setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty));
                    parseResult.errorType = 1;
                    return false;
                }

                // Any other non-zero code hides the comment box and reports errorType 2 with the
                // code appended. For example, errMsg "busy" and errCode 5 give "busy errorcode=5".
                if (errCode != 0) {
                    updateCommentBox(COMMENT_GONE);
                    parseResult.success = false;
                    parseResult.errorCode = errCode;
                    parseResult.errorMsg = postDetailResponse.errMsg + " errorcode=" + parseResult.errorCode;
                    parseResult.errorType = 2;
                    return false;
                }
                // The server's commentClose value is passed through unchanged; see COMMENT_GONE
                // and COMMENT_VISIBLE.
                updateCommentBox(postDetailResponse.commentClose);
                shareItem = postDetailResponse.shareItem;
                // The cast requires the host activity to be a CommonActivity.
                if (getActivity() != null) {
                    ((CommonActivity) getActivity()).setShareItem(shareItem);
                }
                if (!Utils.isEmpty(postDetailResponse.data)) {
                    // mTopList is cleared only when the response carries data, so an empty data
                    // list keeps the earlier top items.
                    mTopList.clear();
                    for (int i = 0; i < postDetailResponse.data.size(); i++) {
                        TemplateItem templateItem = postDetailResponse.data.get(i);
                        // Items that doParseItem cannot turn into a model are skipped. Each kept
                        // model goes both to the visible list and to mTopList.
                        ItemServerInfo model = doParseItem(mRefreshManager.getRequestContext(), templateItem);
                        if (model != null) {
                            model.setServerId(templateItem.groupId);
                            // A duplicate flag of exactly 1 allows duplicates; any other value
                            // does not.
                            model.setAllowDuplicate(templateItem.duplicate == 1);
                            updatedList.add((SimpleModel) model);
                            mTopList.add((SimpleModel) model);
                            // Toolbar binding and card flags are set on the main handler. Each
                            // matching card posts its own runnable, so with several cards the last
                            // one posted sets the toolbar data.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (model instanceof CommunityCircleImageCardItemModel) {
                                        mToolBar.setData(postDetailResponse, mPostId, model);
                                        ((CommunityCircleImageCardItemModel) model).setFromType(1);
                                        ((CommunityCircleImageCardItemModel) model).setExpand(Boolean.parseBoolean(isExpand));
                                        ((CommunityCircleImageCardItemModel) model).setIsCommentRefresh(false);

                                    } else if (model instanceof CommunityCircleVideoCardItemModel) {
                                        mToolBar.setData(postDetailResponse, mPostId, model);
                                        ((CommunityCircleVideoCardItemModel) model).setFromType(1);
                                        ((CommunityCircleVideoCardItemModel) model).setExpand(Boolean.parseBoolean(isExpand));
                                        ((CommunityCircleVideoCardItemModel) model).setIsCommentRefresh(false);
                                    }
                                }
                            });
                        }
                    }
                    // Two separate title rows are created, one per list. Only the one in
                    // updatedList is kept for sort updates. No title is added when data is empty.
                    postCommentTitleItemModel = addCommentTitle(updatedList);
                    addCommentTitle(mTopList);
                }
                // If nothing parsed, the "暂无数据" empty page is shown and postDetailSuccess stays
                // false, so the next load asks for the detail again.
                if (updatedList.size() == 0) {
                    parseResult.success = false;
                    parseResult.errorCode = -2001;
                    parseResult.errorMsg = "暂无数据";
                    parseResult.errorType = 1;
                    mRefreshManager.setEmptyText("暂无数据")
                            .setEmptySubText(" ")
                            .setEmptyDrawable(getResources().getDrawable(R.drawable.icon_user_page_empty));
                    return false;
                }
                postDetailSuccess = true;
            }

            // Comment responses reach this branch only after a detail response has set
            // postDetailSuccess, because createCustomFeedRequest sends comment requests only then.
            if (responseData.getResult() instanceof MomentCommentListResponse) {
                MomentCommentListResponse momentCommentListResponse = (MomentCommentListResponse) responseData.getResult();
                if (momentCommentListResponse.errCode != 0) {
                    parseResult.success = false;
                    parseResult.errorCode = momentCommentListResponse.errCode;
                    parseResult.errorMsg = momentCommentListResponse.errMsg + " errorcode=" + parseResult.errorCode;
                    parseResult.errorType = 2;
                    // pageContext still holds the previous page's value here. The toast appears
                    // only for a mode-1002 load that started from an empty context.
                    if (pageContext.equals("") && refreshResultType == 1002) {
                        ToastHelper.showShortToast(getContext(), "评论加载失败，请稍后再试");
                    }
                    return false;
                }
                // Stores the cursor for the next 1002 load. Load-more is enabled only when
                // hasNextPage is exactly 1.
                pageContext = momentCommentListResponse.paging.pageContext;
                mRefreshManager.setLoadMoreEnabled2(momentCommentListResponse.paging.hasNextPage == 1);

                // List type and filter visibility are applied on the main handler because they
                // touch the title row and observers.
                HandlerUtils.post(() -> {
                    updateListType(momentCommentListResponse.listType);
                    updateSortTypeButtonVisibility(momentCommentListResponse.isShowFilter);
                });

                // 刷新评论数量
                if (pageContext.equals("") && refreshResultType == 1002 ||
                        refreshResultType == 1001) {
                    notifyCommentCount(momentCommentListResponse);
                }

                // Replies and their paging are looked up by commentId only when replyList exists.
                // Otherwise each comment gets an empty reply list and a new Paging.
                if (!Utils.isEmpty(momentCommentListResponse.comments)) {
                    for (int i = 0; i < momentCommentListResponse.comments.size(); i++) {
                        VideoComment videoComment = momentCommentListResponse.comments.get(i);
                        ArrayList<VideoComment> replyCommentBeanList = new ArrayList<>();
                        Paging paging = new Paging();
                        if (videoComment != null && !TextUtils.isEmpty(videoComment.commentId) && momentCommentListResponse.replyList != null) {
                            replyCommentBeanList = momentCommentListResponse.replyList.get(videoComment.commentId);
                            paging = momentCommentListResponse.pageList.get(videoComment.commentId);
                        }
                        VideoCommentModel itemData = new VideoCommentModel(videoComment, replyCommentBeanList, paging, serverFrom, true);
                        updatedList.add(itemData);
                    }
                } else {
                    // No comments yields the "抢先发表评论" placeholder, but only if top items exist.
                    addNoCommentItem(updatedList, "暂无评论");
                }

                // Reset loads put the cached detail cards and title ahead of the new comments. A
                // 1002 load appends comments only.
                if (refreshResultType == 1001 || refreshResultType == 1004) {
                    updatedList.addAll(0, mTopList);
                }
                // An empty 1002 page with no next page counts as success, since it is the end of
                // the list. Any other empty result reports "暂无评论".
                if (updatedList.size() == 0) {
                    if (momentCommentListResponse.paging.hasNextPage == 0
                            && refreshResultType == 1002) {
                        parseResult.success = true;
                        return true;
                    } else {
                        parseResult.success = false;
                        parseResult.errorCode = -2001;
                        parseResult.errorMsg = "暂无评论";
                        parseResult.errorType = 1;
                        return false;
                    }

                } else {
                    // scrollToComment posts its work, so the commentClick check just below still
                    // sees "true" and also opens the comment dialog.
                    scrollToComment();
                    if ("true".equals(commentClick)) {
                        loginShowCommentView();
                    }
                }
            }
            parseResult.success = true;
            return true;
        } else {
            parseResult.success = false;
            return false;
        }
    }

    private void scrollToComment() {
        // Posted so that row 0 (the first detail card) has been laid out. The list scrolls by that
        // row's height to bring the comments to the top. If row 0 has no holder yet, commentClick
        // stays "true" and the next parse tries again.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshManager == null || swipe_target == null) {
                    return;
                }
                if ("true".equals(commentClick)) {
                    if (swipe_target.findViewHolderForPosition(0) != null &&
                            swipe_target.findViewHolderForPosition(0).itemView != null) {
                        int height = swipe_target.findViewHolderForPosition(0).itemView.getHeight();
                        swipe_target.smoothScrollBy(0, height);
                        commentClick = "false";
                    }
                }
            }
        });
    }

    /**
     * 修改评论数量
     */
    private void notifyCommentCount(MomentCommentListResponse momentCommentListResponse) {
        // Stores the new articleInfo and stops if it is null. Otherwise, for every image or video
        // card in the adapter, it writes the comment count and firstValue into the first toolbar
        // component found.
        this.articleInfo = momentCommentListResponse.articleInfo;
        if (this.articleInfo == null) return;
        List<SimpleItem> datas = ((SimpleAdapter) mRefreshManager.getListHelper().getAdapter()).getDataBuilder().getItems();
        int count = datas.size();
        for (int i = 0; i < count; i++) {

            // Items are re-read from the adapter on each pass. The loop bound comes from the size
            // captured before the loop starts.
            SimpleItem simpleItem = (SimpleItem) ((SimpleAdapter) mRefreshManager.getListHelper().getAdapter()).getDataBuilder().getItems().get(i);
            SimpleModel simpleModel = (SimpleModel) simpleItem.getModel();

            if (simpleModel instanceof CommunityCircleImageCardItemModel) {
                ((CommunityCircleImageCardItemModel) simpleModel).setIsCommentRefresh(true);
                Iterator iterator = ((CommunityCircleImageCardItemModel) simpleModel).getComponentListJavaObj().keySet().iterator();
                while (iterator.hasNext()) {
                    Object object = ((CommunityCircleImageCardItemModel) simpleModel).getComponentListJavaObj().get(iterator.next());
                    if (object instanceof ONACommunityComponentToolbarItem) {
                        ((ONACommunityComponentToolbarItem) object).commentIconInfo.count = (int) momentCommentListResponse.articleInfo.num;
                        ((ONACommunityComponentToolbarItem) object).commentIconInfo.firstValue = momentCommentListResponse.articleInfo.firstValue;
                        break;
                    }
                }
            } else if (simpleModel instanceof CommunityCircleVideoCardItemModel) {
                ((CommunityCircleVideoCardItemModel) simpleModel).setIsCommentRefresh(true);
                Iterator iterator = ((CommunityCircleVideoCardItemModel) simpleModel).getComponentListJavaObj().keySet().iterator();
                while (iterator.hasNext()) {
                    Object object = ((CommunityCircleVideoCardItemModel) simpleModel).getComponentListJavaObj().get(iterator.next());
                    if (object instanceof ONACommunityComponentToolbarItem) {
                        ((ONACommunityComponentToolbarItem) object).commentIconInfo.count = (int) momentCommentListResponse.articleInfo.num;
                        ((ONACommunityComponentToolbarItem) object).commentIconInfo.firstValue = momentCommentListResponse.articleInfo.firstValue;
                        break;
                    }
                }
            }
            // Every position is notified, including rows that are not cards.
            mRefreshManager.getListHelper().getAdapter().notifyItemChanged(i);
        }
    }

    /**
     * 添加《评论》的标题条目
     */
    private PostCommentTitleItemModel addCommentTitle(List updatedList) {
        // Builds a "评论" title row tagged with mPostId and appends it to the given list. The model
        // is returned so the caller can update its sort later.
        ONAPostDetailCommentItem onaPostDetailCommentItem = new ONAPostDetailCommentItem();
        onaPostDetailCommentItem.titleInfo = new TextInfo();
        onaPostDetailCommentItem.titleInfo.text = "评论";
        PostCommentTitleItemModel titleModel = new PostCommentTitleItemModel(onaPostDetailCommentItem);
        titleModel.postId = mPostId;
        updatedList.add(titleModel);
        return titleModel;
    }

    /**
     * 添加《暂无评论》的条目
     */
    private void addNoCommentItem(List updatedList, String string) {
        // With no cached top items, no placeholder is added. The list can then stay empty and take
        // the "暂无评论" error path.
        if (Utils.isEmpty(mTopList)) {
            return;
        }
        CirclePageEmptyModel circlePageEmptyModel = getCirclePageEmptyModel();
        updatedList.add(circlePageEmptyModel);
    }

    @NonNull
    private CirclePageEmptyModel getCirclePageEmptyModel() {
        // A placeholder 200 dp tall with mode 1 and the grey empty icon.
        CirclePageEmptyModel circlePageEmptyModel = new CirclePageEmptyModel("");
        circlePageEmptyModel.message = "抢先发表评论";
        circlePageEmptyModel.height = AppUIUtils.dip2px(200);
        circlePageEmptyModel.drawable = getResources().getDrawable(R.drawable.icon_user_empty_grey);
        circlePageEmptyModel.mode = 1;
        return circlePageEmptyModel;
    }

    @Override
    public void findView() {
        super.findView();
        mToolBar = (PostDetailPageToolBar) mRootView.findViewById(R.id.circle_tool_bar);
        mCommentBoxView = (CommentBoxView) mRootView.findViewById(R.id.comment_box);
        publishCommentView = new PublishCommentViewFragment(mTargetId, "", serverFrom, mPostId, 2, "page_object_detail", null);
        publishCommentView.setDismissListener(dismissListener);
        mCommentBoxView.setAddCommentClickListener(new PostDetailFragment$CommentClickListener(this));
        mToolBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackClick();
                // The click is also passed to EventCollector after the page starts finishing.
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        reportData(mCommentBoxView.findViewById(R.id.add_comment));
    }

    public void handleBackClick() {
        // Does nothing when the activity is gone or already finishing, so repeated back or delete
        // events cannot finish it twice.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        String delayValue = (String) KvConfig.autoPlayDelayMs.getValue();
        long delay;
        try {
            delay = Long.parseLong(delayValue);
        } catch (Exception e) {
            e.printStackTrace();
            delay = 500;
        }
        autoPlayFeedCard(delay);
        // Marks this page as "page_object_detail" each time it resumes.
        PageIdProvider.setPageId("page_object_detail");
    }

    /**
     * 进入页面后延迟自动播放，未在播放时才开始
     */
    private void autoPlayFeedCard(long delayMills) {
        // A delay of zero also becomes 500 ms. Negative values pass through unchanged.
        if (delayMills == 0) {
            delayMills = 500;
        }
        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts auto-play only if nothing is already playing, so resuming does not
                // restart current playback.
                if (!mZalreZoApi.isPlaying()) {
                    mZalreZoApi.startAutoPlay();
                }
            }
        }, delayMills);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops observers from the destroyed view so they are not notified or kept alive
        // afterwards.
        sortTypeButtonVisibleObservers.clear();
    }

    private void hideMorePlane() {
        // Hides the toolbar's share button on the main handler; used for deleted posts.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                mToolBar.hideShareButton();
            }
        });
    }

    /**
     * 评论框显示隐藏控制
     */
    final void updateCommentBox(int gone) {
        // Applied on the main handler because parse callbacks call it. Values other than
        // COMMENT_GONE and COMMENT_VISIBLE change nothing.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (gone == COMMENT_GONE) {
                    UIHelper.setViewVisibility(mCommentBoxView, View.GONE);
                } else if (gone == COMMENT_VISIBLE) {
                    UIHelper.setViewVisibility(mCommentBoxView, View.VISIBLE);
                }
            }
        });

    }

    /**
     * 单独请求帖子详情数据
     */
    final void loadTopView() {
        // Sends the last-built detail request on its own, bound to the fragment lifecycle so the
        // callback is tied to it. Success needs errCode 0 and a parsable first item, and then sets
        // postDetailSuccess. Failure sets isLoadComment.
        HttpEngine
                .createRequest(
                        JceHttpPostTask.class
                )
                .setRequest(postDetailRequest)
                .configure()
                .bindLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(int reqType, RequestData request, ResponseData requestResponseData, Throwable error) {
                        isLoadComment = true;
                    }

                    @Override
                    public void onSuccess(int reqType, RequestData request, ResponseData requestResponseData) {
                        boolean success = true;
                        if (requestResponseData != null && requestResponseData.getResult() instanceof PostDetailResponse) {
                            PostDetailResponse postDetailResponse = (PostDetailResponse) requestResponseData.getResult();
                            if (postDetailResponse.errCode != 0 ||
                                    Utils.isEmpty(postDetailResponse.data) ||
                                    postDetailResponse.data.get(0) == null) {
                                success = false;

                            } else {
                                List<SimpleModel> dataModels = new ArrayList<>();
                                // Only the first data item is parsed here. The toolbar and card
                                // flags are then set on the main handler, as in the main parse
                                // path.
                                ItemServerInfo model = doParseItem(mRefreshManager.getRequestContext(), postDetailResponse.data.get(0));
                                if (model != null) {
                                    dataModels.add((SimpleModel) model);
                                    HandlerUtils.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (model instanceof CommunityCircleImageCardItemModel) {
                                                mToolBar.setData(postDetailResponse, mPostId, model);
                                                ((CommunityCircleImageCardItemModel) model).setFromType(1);
                                                ((CommunityCircleImageCardItemModel) model).setExpand(Boolean.parseBoolean(isExpand));
                                                ((CommunityCircleImageCardItemModel) model).setIsCommentRefresh(false);

                                            } else if (model instanceof CommunityCircleVideoCardItemModel) {
                                                mToolBar.setData(postDetailResponse, mPostId, model);
                                                ((CommunityCircleVideoCardItemModel) model).setFromType(1);
                                                ((CommunityCircleVideoCardItemModel) model).setExpand(Boolean.parseBoolean(isExpand));
                                                ((CommunityCircleVideoCardItemModel) model).setIsCommentRefresh(false);
                                            }
                                        }
                                    });
                                    success = true;
                                } else {
                                    success = false;
                                }
                            }
                        }
                        if (success) {
                            postDetailSuccess = true;
                        } else {
                            isLoadComment = true;
                        }
                    }
                })
                .execute();
    }

    /**
     * 编辑并发布评论
     */
    final void showCommentView() {
        // Builds a fresh top-level comment dialog each time. It is shown only while the activity
        // is alive and a fragment manager exists.
        publishCommentView = new PublishCommentViewFragment(mTargetId, "", serverFrom, mPostId, 2, "page_object_detail", null);
        publishCommentView.setDismissListener(dismissListener);
        if (isLiving() && getFragmentManager() != null) {
            publishCommentView.show(getFragmentManager(), "publishCommentPopupWindow");
        }
    }

    /**
     * 发表详情页底部评论框评论、未登录跳转登录、登录后显示评论框
     */
    private void loginShowCommentView() {
        // A logged-in user gets the dialog at once. Otherwise a login dialog opens, and a
        // successful login shows the comment dialog and reloads the avatar. Nothing happens when
        // the fragment is detached.
        if (LoginServer.getInstance().isLoggedIn()) {
            showCommentView();
        } else {
            LoginResultCallback callback = new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType type) {
                    showCommentView();
                    mCommentBoxView.loadUserIcon();
                }
            };
            if (getActivity() != null) {
                LoginServer.getInstance().login((getContext()),
                        "",
                        0,
                        LoginPageType.LOGIN_DIALOG,
                        callback);
            }
        }
    }


    @Subscribe
    public void onCommentPublish(CommentClickEvent commentPublishEvent) {
        loginShowCommentView();
    }

    /**
     * 评论回复点击事件
     */
    @Subscribe
    public void onCommentReplyPublishClick(TargetHolder targetHolder) {
        // Unwraps the comment to reply to and hands it to the reply flow.
        onClickPublishReplyCommentExpand(targetHolder.getTarget());

    }

    /**
     * 回复评论，未登录时先弹出登录框
     *
     * @param replyCommentBean 需要回复的评论对象
     */
    private void onClickPublishReplyCommentExpand(CommentDetail replyCommentBean) {
        // Ignores events for a detached or finishing page and null targets. The target is stored
        // before the login check.
        if (getActivity() == null || getActivity().isFinishing() || replyCommentBean == null) {
            return;
        }
        this.replyCommentBean = replyCommentBean;
        if (!LoginServer.getInstance().isLoggedIn()) {
            // Not logged in: only the login dialog opens, and loginPageCallback refreshes the
            // avatar without opening the reply dialog.
            LoginServer.getInstance().login(mContext, "", 0, LoginPageType.LOGIN_DIALOG, loginPageCallback);
        } else {
            // Clears the target's content before building the reply dialog around it. The dialog
            // is shown only if a fragment manager exists and the activity is alive.
            replyCommentBean.content = "";
            publishCommentView = new PublishCommentViewFragment(replyCommentBean, "page_object_detail", null);
            publishCommentView.setDismissListener(dismissListener);
            if (getFragmentManager() == null) {
                return;
            }
            if (!isLiving()) {
                return;
            }
            publishCommentView.show(getFragmentManager(), "publishCommentPopupWindow");
        }

    }

    /**
     * Static entry point that opens the top-level comment dialog on the given fragment.
     */
    static void performCommentAction(PostDetailFragment fragment) {
        fragment.showCommentView();
    }

    /**
     * True only while the fragment has an activity that is not finishing.
     */
    final boolean isLiving() {
        Activity a = getActivity();
        return a != null && !a.isFinishing();
    }

    @Override
    public void refreshMoreSuccess() {
        super.refreshMoreSuccess();
    }

    @Override
    public void onDetailFragmentCollapseStart() {
        super.onDetailFragmentCollapseStart();
    }

    @Override
    public void onDetailFragmentCollapseEnd() {
        super.onDetailFragmentCollapseEnd();
        // Restores the light full-screen mode on the activity once the detail collapse finishes.
        FullScreens.setLightFullScreenMode(getActivity());
    }

    @Override
    public void onHidePortraitSmoothPage() {
        super.onHidePortraitSmoothPage();
        FullScreens.setLightFullScreenMode(getActivity());
    }

    @Override
    public boolean processFailed(@NonNull ListRefreshHelper listRefreshHelper, List<?> list, @NonNull DataParser.ParseResult parseResult, int refreshResultType) {
        return super.processFailed(listRefreshHelper, list, parseResult, refreshResultType);
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        mRefreshManager.requestWithMode(1003);
        // Captured before requesting2 installs the wrapper, so the wrapper delegates to the
        // previous callback rather than to itself.
        final LoadCallbackAdapter baseCallback = mRefreshManager.pageCallback;
        mRefreshManager.requesting2(new LoadCallbackAdapter() {
            @Override
            public void onRefreshMoreLoading() {
                baseCallback.onRefreshMoreLoading();
            }

            @Override
            public void refreshMoreSuccess(int requestType, List successItems) {
                baseCallback.refreshMoreSuccess(requestType, successItems);
                updateCommentBox(COMMENT_VISIBLE);
            }

            @Override
            public void loadMoreSuccess(int requestType, List successItems, List allItems) {
                baseCallback.loadMoreSuccess(requestType, successItems, allItems);
                updateCommentBox(COMMENT_VISIBLE);
            }

            @Override
            public void refreshMoreFail() {
                baseCallback.refreshMoreFail();
            }

            @Override
            public void refreshMoreFail(int requestType, DataParser.ParseResult parseResult) {
                baseCallback.refreshMoreFail(requestType, parseResult);
            }
        });
    }

    @Override
    public void onActiveRefresh() {
        // Scrolls to the top and reloads in mode 1001, which clears paging and prepends the cached
        // top items.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (swipe_target != null) {
                    swipe_target.scrollToPosition(0);
                }
                if (mRefreshManager != null) {
                    mRefreshManager.requestWithMode(1001);
                }
            }
        });


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        LoginServer.getInstance().registerObserver2(loginCallback);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Reports the created view to FragmentCollector.
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (publishCommentView != null) {
            if (publishCommentView.getDialog() != null && publishCommentView.getDialog().isShowing()) {
                if (getFragmentManager() != null) {
                    publishCommentView.dismissAllowingStateLoss();
                }
            }
            publishCommentView = null;
        }
        CommentRecordHelper.Companion.getInstance().clearComment();
        LoginServer.getInstance().unregisterObserver2(loginCallback);
        EventBus.getDefault().unregister(this);
    }

    private void updateListType(String listType) {
        // The server's sort reaches the title row only while no sort is known yet. After a user
        // choice sets listType, a later server value is still stored but does not change the
        // title.
        if (TextUtils.isEmpty(this.listType)) {
            postCommentTitleItemModel.updateSortType(CommentSortHelper.parseSortType(listType));
        }
        this.listType = listType;
    }


    private void updateSortTypeButtonVisibility(boolean visibility) {
        // Caches the value for observers added later, then notifies every current observer.
        this.isShowFilter = visibility;
        for (Observer<Boolean> observer : sortTypeButtonVisibleObservers) {
            observer.onChanged(visibility);
        }
    }

    @Override
    public void onSortTypeChanged(@NonNull CommentListSortType sortType) {
        listType = sortType.getType();
        if (mRefreshManager != null) {
            mRefreshManager.requestWithMode(1004);
        }
    }

    @Override
    public void addSortTypeVisibilityObserver(@NonNull Observer<Boolean> observer) {
        if (sortTypeButtonVisibleObservers.contains(observer)) {
            return;
        }
        sortTypeButtonVisibleObservers.add(observer);
        if (isShowFilter != null) {
            observer.onChanged(isShowFilter);
        }
    }

    @Override
    public void removeSortTypeVisibilityObserver(@NonNull Observer<Boolean> observer) {
        sortTypeButtonVisibleObservers.remove(observer);
    }

    @Subscribe
    public void onLoginToRefreshEvent(StatsHelper event) {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                mRefreshManager.requestWithMode(1001);
                LogTools.logVerbose2(TAG, "onLoginToRefreshEvent: 点赞优化 刷新评论面板 ---------- ");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEventMethod(DeleteEvent deleteEvent) {
        if (deleteEvent == null) {
            return;
        }
        // 防止已经销毁，但是收到删除item回调
        if (getActivity() == null || getActivity().isFinishing() || mRootView == null) {
            return;
        }
        if (!TextUtils.isEmpty(deleteEvent.postId) && deleteEvent.postId.equals(mPostId)) {
            handleBackClick();
        }
    }

    /**
     * Tags the add-comment view as "comment_bar" with owner, target, comment and post ids for
     * reporting. A null view is skipped.
     */
    private void reportData(View view) {
        if (view == null) {
            return;
        }
        // 上报数据
        ReportCenter.getReportProvider().setElementId(view, "comment_bar");

        Map params = new HashMap<>();
        params.put("comment_owner_id", AccountManager.getInstance().getInnerId());
        params.put("targetid", mTargetId);
        params.put("commentid", mCommentId);
        params.put("object_id", mPostId);
        ReportCenter.getReportProvider().setElementParams(view, params);
    }
}
