/*
 * Shows a paged, pull-to-refresh list of comments returned by MyCommentListRequest and lets the
 * user open, preview or delete each one. Fragment lifecycle drives setup in a fixed order:
 * onCreate stores the activity as context, onCreateView inflates the layout and finds the views,
 * and onViewCreated builds the RefreshManager and fires the first request with flag 1003. The
 * DataParser builds each request from the paging contexts of the previous response and turns each
 * response into live, video or post comment models, saving the new paging under a lock. Row clicks
 * go to onItemClick, which can open a confirmation dialog, send a CommentDeleteRequest and, on
 * success, remove the row locally.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.PersonLiveCommentItem;
import com.tencent.videolite.android.business.framework.model.item.PersonLiveCommentModel;
import com.tencent.videolite.android.business.framework.model.item.PersonPostCommentItem;
import com.tencent.videolite.android.business.framework.model.item.PersonPostCommentItemModel;
import com.tencent.videolite.android.business.framework.model.item.PersonVideoCommentItem;
import com.tencent.videolite.android.business.framework.model.item.PersonVideoCommentModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.CommentDeleteRequest;
import com.tencent.videolite.android.datamodel.cctvjce.CommentDeleteResponse;
import com.tencent.videolite.android.datamodel.cctvjce.LiveComment;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentItem;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyCommentListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.VideoComment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import app.feed.model.ItemViewTypes;
import app.net.util.NetworkUtil;
import app.config.flags.KvConfig;
import app.route2.ActionUtils;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import refresh.ui.api.ListRefreshHelper;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Holds the view, request and paging state that the parser callbacks, click handlers and delete
 * flow all read and write.
 */
public class CommentFragment extends CommonFragment {
    public ImpressionRecyclerView mRecyclerView;
    public SwipeToLoadLayout mSwipeToLoadLayout;
    public RefreshManager mRefreshManager;
    public Context mContext;
    public View mRootView;
    /**
     * Paging from the latest accepted list response; createHttp reads its refreshContext or
     * pageContext for the next request, and doParseForNetWork replaces it whole, so a failed or
     * rejected response leaves the previous contexts in place.
     */
    public volatile Paging paging = new Paging();
    /**
     * Monitor held only around the paging update and load-more toggle in doParseForNetWork;
     * createHttp reads paging without taking it, and because the field is volatile that read sees
     * the most recently assigned object.
     */
    public Object lock = new Object();

    /**
     * 全屏加载
     */
    public LoadingPlaceHolderView mLoadingPlaceHolderView;
    /**
     * 全屏空布局
     */
    public CommonEmptyView mCommonEmptyView;

    /**
     * A new dialog is built on each delete tap, and its listeners read this field when clicked, so
     * they act on the latest dialog.
     */
    public ComfirmDialog comfirmDialog;
    /**
     * Both ids are copied from the tapped row's model just before deteleComment runs and are also
     * passed to it as arguments, so these fields mirror the last delete attempt.
     */
    public String targetId;// 发送请求需要存储的targetId
    public String commentId;// 发送请求需要存储的commentId

    /**
     * Tag for the debug and verbose logs written from the list request and parse code.
     */
    public static final String eventName = "CommentFragment";


    /**
     * Created lazily in createHttp and then reused; for flags 1001, 1002 and 1003 both context
     * strings are overwritten before the request is sent.
     */
    public MyCommentListRequest myCommentListRequest;


    public CommentFragment() {
    }

    /**
     * Runs from onCreate, before onCreateView, so mContext is already set when initView builds the
     * layout manager.
     */
    private void initData() {
        mContext = getActivity();
    }
    /**
     * Needs mRootView from onCreateView; all four views come from the fragment_common_feed layout
     * and are used later by initRefreshManager.
     */
    private void initView() {

        mRecyclerView = mRootView.findViewById(R.id.swipe_target);
        mSwipeToLoadLayout = mRootView.findViewById(R.id.swipe_to_load_layout);
        mLoadingPlaceHolderView = mRootView.findViewById(R.id.loading_include);
        mCommonEmptyView = mRootView.findViewById(R.id.empty_include);

        // Vertical, non-reversed list whose override stops any sideways scrolling;
        // initRefreshManager casts this manager back to LinearLayoutManager for its load-more
        // scroll listener, so it must stay a LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Acts only on the three personal comment row types; any other view type does nothing. The
     * clicked id picks the action: delete_log asks for confirmation and deletes, root_view follows
     * the comment's Action, and comment_image opens a one-image preview for post comments. The
     * row's model is read from holder.itemView's tag, not from the data list, so that tag must
     * hold the model bound to the row.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, int position, int id) {
        if (holder.getItemViewType() == ItemViewTypes.PERSON_LIVE_COMMENT || holder.getItemViewType() == ItemViewTypes.PERSON_VIDEO_COMMENT || holder.getItemViewType() == ItemViewTypes.PERSON_POST_COMMENT) {
            if (id == R.id.delete_log) {
                //删除评论上报
                if (holder instanceof PersonLiveCommentItem.ViewHolder) {
                    PersonLiveCommentItem.ViewHolder tempHolder = (PersonLiveCommentItem.ViewHolder) holder;
                    // Tags the delete button for click reporting before the dialog opens; post
                    // rows name their button deleteLog rather than delete_log.
                    ReportCenter.getReportProvider().setElementId(tempHolder.delete_log, "comment_delete");
                }
                if (holder instanceof PersonVideoCommentItem.ViewHolder) {
                    PersonVideoCommentItem.ViewHolder tempHolder = (PersonVideoCommentItem.ViewHolder) holder;
                    ReportCenter.getReportProvider().setElementId(tempHolder.delete_log, "comment_delete");
                }
                if (holder instanceof PersonPostCommentItem.ViewHolder) {
                    PersonPostCommentItem.ViewHolder tempHolder = (PersonPostCommentItem.ViewHolder) holder;
                    ReportCenter.getReportProvider().setElementId(tempHolder.deleteLog, "comment_delete");
                }
                // Cancelling only dismisses the dialog and reports the click; nothing is sent to
                // the server.
                comfirmDialog = new ComfirmDialog(getActivity());
                comfirmDialog.setTitle("确定要删除吗？");
                comfirmDialog.setOnCancelListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (comfirmDialog.isShowing()) {
                            comfirmDialog.dismiss();
                        }
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
                comfirmDialog.setOnExitListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (comfirmDialog.isShowing()) {
                            comfirmDialog.dismiss();
                        }

                        // A null tag skips deletion; otherwise the position passed on is the
                        // adapter position captured at click time, which updateCommentList later
                        // uses to remove the row.
                        Object object = holder.itemView.getTag();
                        if (object != null) {

                            if (object instanceof PersonLiveCommentModel) {
                                SimpleModel<LiveComment> simpleModel = (PersonLiveCommentModel) holder.itemView.getTag();
                                targetId = simpleModel.mOriginData.targetId;
                                commentId = simpleModel.mOriginData.commentId;
                            } else if (object instanceof PersonVideoCommentModel) {
                                SimpleModel<VideoComment> simpleModel = (PersonVideoCommentModel) holder.itemView.getTag();
                                targetId = simpleModel.mOriginData.targetId;
                                commentId = simpleModel.mOriginData.commentId;

                            } else if (object instanceof PersonPostCommentItemModel) {
                                SimpleModel<MyCommentItem> simpleModel = (PersonPostCommentItemModel) holder.itemView.getTag();
                                targetId = simpleModel.mOriginData.targetId;
                                commentId = simpleModel.mOriginData.commentId;
                            }
                            deteleComment(targetId, commentId, position);
                        }
                        EventCollector.getInstance().onViewClicked(view);
                    }
                });
                comfirmDialog.show();
                // The window is sized after show(): width is 75 percent of the screen width, e.g.
                // 1080 px gives 810 px, and height is 140 dp converted to pixels; outside taps do
                // not close it, so the user must pick a button.
                if (comfirmDialog.getWindow() != null) {
                    comfirmDialog.getWindow().setLayout((int) (UIHelper.getContextScreenWidth(getContext()) * 0.75), UIHelper.dpToPx(getActivity(), 140.0F));
                    comfirmDialog.setCanceledOnTouchOutside(false);
                }
            } else if (id == R.id.root_view) {
                // For post comments a click report is sent before the action is dispatched, while
                // live and video comments only dispatch; if the tag is some other type, action
                // stays null and is still passed to ActionUtils.
                Object mObject = holder.itemView.getTag();
                Action action = null;
                if (mObject != null) {

                    if (mObject instanceof PersonLiveCommentModel) {
                        action = ((PersonLiveCommentModel) holder.itemView.getTag()).mOriginData.action;
                    } else if (mObject instanceof PersonVideoCommentModel) {
                        action = ((PersonVideoCommentModel) holder.itemView.getTag()).mOriginData.action;
                    } else if (mObject instanceof PersonPostCommentItemModel) {
                        MyCommentItem comment = ((PersonPostCommentItemModel) holder.itemView.getTag()).mOriginData;
                        action = comment.action;
                        reportData(comment.commentId, comment.objectId);
                    }
                    ActionUtils.dispatchAction(getActivity(), action);
                }
            } else if (id == R.id.comment_image) {
                // Only post comment rows open a preview, and only when the model has an
                // imageComment with a non-empty lagerImageStr and the row contains the
                // comment_image view.
                Object object = holder.itemView.getTag();
                if (object == null) {
                    return;
                }
                if (object instanceof PersonPostCommentItemModel) {
                    PersonPostCommentItemModel model = (PersonPostCommentItemModel) holder.itemView.getTag();
                    if (model.mOriginData != null && model.mOriginData.imageComment != null && !TextUtils.isEmpty(model.mOriginData.imageComment.lagerImageStr) && holder.itemView.findViewById(R.id.comment_image) != null) {
                        if (getActivity() != null) {
                            // The data source returns a one-entry list holding the large image URL
                            // with zero width and height, so the preview has a single image; the
                            // clicked image view and the row's adapter position are passed along
                            // with it.
                            PreviewLauncher.getInstance().openPreview(getActivity(), (SimpleDraweeView) holder.itemView.findViewById(R.id.comment_image), position, new PreviewDataSource() {

                                @Override
                                public ArrayList<PreviewImgInfo> getUrlList() {
                                    ArrayList<PreviewImgInfo> infoArrayList = new ArrayList<>();
                                    infoArrayList.add(new PreviewImgInfo(model.mOriginData.imageComment.lagerImageStr, 0, 0, ""));
                                    return infoArrayList;
                                }

                                @Override
                                public ArrayList<String> getPathList() {
                                    return null;
                                }

                                @Override
                                public String getPostId() {
                                    return "";
                                }
                            });
                        }
                    }
                }
            }
        }

    }

    /**
     * Sends a "clck" MTA event for a post comment tap. udf_kv nests eid my_comment_item, cur_pg
     * (ref_pg holding the previous page id, pg_stp the page depth as a string, pgid the current
     * page id), the user id from KvConfig, comment_id and objectId; the provider's common params
     * are then merged at the top level beside udf_kv.
     */
    private void reportData(String commentId, String objectId) {
        Map<String, Object> tempMap = new HashMap<>();
        Map<String, Object> udfMap = new HashMap<>();
        udfMap.put("eid", "my_comment_item");
        Map<String, Object> mapCurPG = new HashMap<>();
        Map<String, Object> mapPGID = new HashMap<>();
        mapPGID.put("pgid", ReportCenter.getPrePageId());
        mapCurPG.put("ref_pg", mapPGID);
        mapCurPG.put("pg_stp", ReportCenter.getPageDepth() + "");
        mapCurPG.put("pgid", ReportCenter.getCurPageId() + "");
        udfMap.put("cur_pg", mapCurPG);
        udfMap.put("vuserid", KvConfig.userId.getValue());
        udfMap.put("comment_id", commentId);
        udfMap.put("objectId", objectId);
        tempMap.put("udf_kv", udfMap);
        tempMap.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", tempMap, "");

    }

    /**
     * Runs from the handler post after a successful delete. It does nothing, not even the toast,
     * unless the manager, its data source and items exist and position is below the current item
     * count; e.g. with 3 rows, position 2 is removed and position 3 is ignored. The item is
     * removed from the list controller's data holder, the whole adapter is refreshed, and the
     * empty view is shown once the last row is gone.
     */
    final void updateCommentList(int position) {
        if (mRefreshManager != null && mRefreshManager.getDataSource() != null && mRefreshManager.getDataSource().getItems() != null && mRefreshManager.getListController().getDataHolder().getCount() > position) {
            mRefreshManager.getListController().getDataHolder().getItems().remove(position);
            mRefreshManager.getListController().getAdapter().notifyDataSetChanged();
            ToastHelper.showShortToast(getActivity(), "删除评论成功");
            if (Utils.isEmpty(mRefreshManager.getListController().getDataHolder().getItems())) {
                mRefreshManager.showEmptyView("", "", 1);
            }
        }


    }

    /**
     * Returns silently when the network is not ready and shows a parameter-error toast when either
     * id is empty, so no request goes out in those cases. The POST request carries only targetId
     * and commentId and is bound to this fragment's lifecycle.
     */
    public void deteleComment(String targetId, String commentId, int position) {
        if (!NetworkUtil.isNetworkReady()) {
            return;
        }
        if (TextUtils.isEmpty(targetId) || TextUtils.isEmpty(commentId)) {
            ToastHelper.showShortToast(getActivity(), "参数错误");
            return;
        }
        CommentDeleteRequest commentDeleteRequest = new CommentDeleteRequest();
        commentDeleteRequest.targetId = targetId;
        commentDeleteRequest.commentId = commentId;
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(commentDeleteRequest).
                setStatePending().
                setLifecycle(this.getLifecycle()).
                setCallback(new BaseRequest.RequestCallback() {
                    // On a transport failure the stack trace is printed and a retry-later toast is
                    // shown; the list stays unchanged.
                    @Override
                    public void onFailure(int requestCode, RequestData request, ResponseData response, Throwable throwable) {
                        throwable.printStackTrace();
                        ToastHelper.showShortToast(getActivity(), "删除评论失败，请稍后重试");
                    }

                    @Override
                    public void onSuccess(int requestCode, RequestData request, ResponseData response) {
                        // A null result ends silently, a nonzero errCode shows the server's
                        // errMsg, and only errCode 0 leads to the row being removed.
                        CommentDeleteResponse commentDeleteResponse = (CommentDeleteResponse) response.getResult();
                        if (commentDeleteResponse == null) {
                            return;
                        }
                        if (commentDeleteResponse.errCode != 0) {
                            ToastHelper.showShortToast(getActivity(), commentDeleteResponse.errMsg);
                            return;
                        }
                        // The list update is queued through HandlerUtils.post rather than run
                        // directly inside the network callback.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                updateCommentList(position);
                            }
                        });
                    }
                }).getRequestType();
    }


    /**
     * Turns one list response into row models in resultList and fills result for the
     * RefreshManager. A nonzero requestCode or response errCode fails before paging is touched, so
     * the old contexts stay; otherwise paging is saved and load-more is enabled only when
     * hasNextPage is 1.
     */
    public boolean doParseForNetWork(int requestCode, Object dataNew, List resultList, DataParser.ParseResult result, RequestBuilder builder, int flag) {
        if (requestCode != 0) {
            result.success = false;
            LogTools.logDebug2(eventName, "code = " + requestCode);
            return false;
        }
        final ResponseData responseData = (ResponseData) dataNew;
        final MyCommentListResponse response = (MyCommentListResponse) responseData.getResult();
        if (response.errCode != 0) {
            result.success = false;
            result.errorCode = response.errCode;
            result.errorType = 2;
            LogTools.logDebug2(eventName, "error code = " + response.errCode + "error msg=" + response.errMsg);
            return false;
        }
        synchronized (lock) {
            paging = response.paging;
            mRefreshManager.setLoadMoreEnabled2(response.paging.hasNextPage == 1);
            LogTools.logDebug2(eventName, Thread.currentThread().getName() + ":doParseForNetWork paging = " + paging + "comment = " + response.comments);
        }


        // An empty page counts as success only on a load-more (flag 1002) with hasNextPage 0; an
        // empty first load or refresh fails with code -2000, errorType 1 and the no-data message.
        if (Utils.isEmpty(response.comments)) {
            if (response.paging.hasNextPage == 0 && flag == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        // Type 1 maps to a live comment, 2 to a video comment, and 3 or 6 to a post comment item;
        // any other type is logged and skipped. Example: types [1, 4, 3] give two rows, live then
        // post.
        for(int index =0 ; index < response.comments.size() ; index++){
            int type =  response.comments.get(index).type;
            if(1 == type){
                LiveComment model = response.comments.get(index).liveComment;
                PersonLiveCommentModel entity = new PersonLiveCommentModel(model);
                resultList.add(entity);
            } else if (2 == type){
                VideoComment model =  response.comments.get(index).videoComment;
                PersonVideoCommentModel entity = new PersonVideoCommentModel(model);
                resultList.add(entity);
            } else if(3 == type  || 6 == type){
                MyCommentItem model = response.comments.get(index).myCommentItem;
                PersonPostCommentItemModel entity = new PersonPostCommentItemModel(model);
                resultList.add(entity);
            }   else {
                LogTools.dispatchVerboseEvent("SimpleTracer", eventName, "type", "type--->" + type);
            }
        }

        //最终没有解析到数据时按空数据处理
        if (resultList.size() == 0) {
            // Same rule as for an empty page but applied after mapping, with code -2001: a page
            // whose items all have unknown types, e.g. [4, 5], fails on a first load yet succeeds
            // on a final load-more page.
            if (response.paging.hasNextPage == 0 && flag == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2001;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }
        result.success = true;
        return true;
    }

    /**
     * Requires initView to have set mRecyclerView with a LinearLayoutManager. Flag 1002 is sent by
     * the scroll listener for the next page and 1003 by the first load at the end of this method;
     * createHttp also handles 1001 by sending the saved refreshContext.
     */
    public void initRefreshManager() {
        RefreshLinearHeader header = new RefreshLinearHeader(getActivity());
        mRecyclerView.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) mRecyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // The null check covers scroll events arriving before mRefreshManager is assigned
                // below; the next page is requested only when canLoadMore returns true.
                if (mRefreshManager != null && mRefreshManager.canLoadMore()) {
                    mRefreshManager.startRequest(1002);
                }
            }
        });

        mRefreshManager = new RefreshManager();
        // Page size is 5; the footer uses a LoadingMoreModel built from the refreshing, empty and
        // retry strings, and the loading and empty placeholders cover the whole list.
        mRefreshManager
                .setRecyclerView(mRecyclerView)
                .setSwipeToLoadLayout(mSwipeToLoadLayout)
                .setRefreshHeader(header)
                //全屏加载
                .setLoadingView(mLoadingPlaceHolderView)
                //全屏空布局
                .setEmptyView(mCommonEmptyView)
                .setHandleExtData(true)
                //添加自动加载更多
                .setLoadingMoreModel(new LoadingMoreModel(getString(R.string.refresh_footer_refreshing), getString(R.string.refresh_footer_empty), getString(R.string.refresh_footer_retry), 1)).setPageSize(5)
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void loadMoreSuccess(List data) {

                    }

                    @Override
                    public void refreshMoreSuccess(List data) {

                    }

                    @Override
                    public void refreshMoreFail() {

                    }
                }).setFooterEnabled(true).setRefreshEnabled(true)
                //设置网络解析回调
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder builder, int flag) {
                        // Flag 1001 sends only the saved refreshContext, 1002 only the saved
                        // pageContext, and 1003 sends both empty; a null paging also yields empty
                        // strings. The same request object is then set as the payload.
                        if (myCommentListRequest == null) {
                            myCommentListRequest = new MyCommentListRequest();
                        }
                        String refreshData = "";
                        String pageData = "";
                        if (flag == 1001) {
                            refreshData = paging != null ? paging.refreshContext : "";
                            pageData = "";
                            myCommentListRequest.refreshContext = refreshData;
                            myCommentListRequest.pageContext = pageData;
                        } else if (flag == 1002) {
                            refreshData = "";
                            pageData = paging != null ? paging.pageContext : "";
                            myCommentListRequest.refreshContext = refreshData;
                            myCommentListRequest.pageContext = pageData;
                        } else if (flag == 1003) {
                            refreshData = "";
                            pageData = "";
                            myCommentListRequest.refreshContext = refreshData;
                            myCommentListRequest.pageContext = pageData;
                        }
                        LogTools.logDebug2(eventName, flag + " createHttp: refresh context=" + myCommentListRequest.refreshContext + "\t page context = " + myCommentListRequest.pageContext + "\t page " + paging);
                        builder.setPayload(myCommentListRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int requestCode, Object dataNew, List resultList, DataParser.ParseResult result, RequestBuilder builder, int flag) {
                        return CommentFragment.this.doParseForNetWork(requestCode, dataNew, resultList, result, builder, flag);
                    }

                    // Returning false means no locally stored data is parsed, so rows come only
                    // from network responses.
                    @Override
                    public boolean doParseForLocal(int requestCode, Object data, List resultList, DataParser.ParseResult result, RequestBuilder builder, int flag, ObjectCodec objectCodec) {
                        return false;
                    }

                    @Override
                    public boolean processFailed(ListRefreshHelper refreshHelper, List<?> resultList, ParseResult parseResult, int flag) {
                        return super.processFailed(refreshHelper, resultList, parseResult, flag);
                    }

                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {

                    }
                }).setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
                LogTools.dispatchVerboseEvent("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                // Clicks arriving while the activity is finishing are dropped, so no dialog,
                // preview or navigation starts on a closing screen.
                if (getActivity().isFinishing()) {
                    return;
                }
                onItemClick(holder, position, id);
            }
        }).setOnEventListener(new SimpleAdapter.OnEventListener() {
            @Override
            public void onEvent(RecyclerView.ViewHolder holder, int position, int id, Object event) {

            }
        });

        // Auto refresh is switched off and the first load is started directly with flag 1003,
        // which createHttp sends with both contexts empty.
        mRefreshManager.setAutoRefresh(false);
        mRefreshManager.startRequest(1003);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to container; initView then looks up views in
        // it, and FragmentCollector is given the new view for reporting.
        mRootView = inflater.inflate(R.layout.fragment_common_feed, container, false);
        initView();
        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshManager();
    }


}
