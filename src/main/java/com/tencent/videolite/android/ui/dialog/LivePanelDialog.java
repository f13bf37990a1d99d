/*
 * Shows a bottom-anchored dialog that lists live broadcasts the user can book, and loads the list
 * page by page through a RefreshManager. The manager's parser fills one shared
 * OperationPageListRequest and turns each returned TemplateItem into a list model. The paging
 * field keeps the server's last paging, which is copied into the request before each refresh or
 * load-more. Tapping an item's status view books or unbooks it, logging in first if needed.
 * Tapping the item's container runs its action and closes the dialog. The lifecycle order matters:
 * onCreate captures the context, and onCreateView inflates the views, wires them and issues the
 * first load with mode 1003.
 */
package com.tencent.videolite.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.LiveBookPopModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.BookActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.ONATVLiveBookItem;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperationPageListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchBookStateChangedEvent;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import app.eventbus.index.FavoriteManager;
import login.callback.LoginResultCallback;
import app.feed.server.ItemServerInfo;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import app.impression.report.ImpressionHelper;
import app.ai.digest.markdown.NotificationPermissionHelper2;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * Views only exist after onCreateView, so every member that touches swipeTarget, downLog or
 * mRefreshManager relies on initView having run.
 */
public class LivePanelDialog extends DialogFragment {
    public static final String TAG = "LivePanelDialog";
    /**
     * Holds the hosting activity, captured in onCreate. book casts it to Activity, and strings,
     * toasts and action dispatch all use it.
     */
    public Context mContext;
    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;
    public LoadingPlaceHolderView loadingInclude;
    public CommonEmptyView emptyInclude;
    public View mRootView;
    public ImageView downLog;
    public RefreshManager mRefreshManager;
    /**
     * Created lazily on the first createHttp call and reused for every later request; only its
     * paging fields are rewritten for each mode.
     */
    public OperationPageListRequest operationPageListRequest; // 请求参数
    /**
     * Holds the paging from the last successful parse and starts as an empty Paging. createHttp
     * reads its refreshContext or pageContext, and doParseForNetWork replaces it.
     */
    public Paging paging = new Paging();
    /**
     * Holds the target booking state chosen in book (1 books, 0 cancels). The success callback
     * reads it again, so the value from the latest book call is the one applied.
     */
    public int currentStatus = 0;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog exists, so the no-title style and the theme apply
        // when onCreateDialog builds it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTvPop);
        mContext = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Registers the page id with the report provider against the dialog object before handing
        // it to the fragment.
        ReportCenter.getReportProvider().setPageId(dialog, "page_live_order");
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // loadView calls getDialog(), which is non-null here because DialogFragment creates the
        // dialog before it asks for the view.
        mRootView = loadView(inflater);
        initView();
        return mRootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The width fills the screen and the height is 60% of the activity's screen height,
        // truncated to int; for example, a 2000 px screen gives a 1200 px tall panel.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (UIHelper.getContextScreenHeight(getActivity()) * 0.6));
        }
    }

    private View loadView(LayoutInflater inflater) {
        Window window = this.getDialog().getWindow();
        // Inflates with the window's content view as the parent for layout params only, not
        // attached (false), because the view returned from onCreateView is attached by the
        // fragment.
        View root = inflater.inflate(R.layout.layout_live_book_pop, (ViewGroup) window.findViewById(android.R.id.content), false);
        // Color 0 is fully transparent ARGB, so only the layout's own background shows. Bottom
        // gravity anchors the panel to the screen's lower edge.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        return root;
    }

    private void initView() {
        swipeTarget = mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loadingInclude = mRootView.findViewById(R.id.loading_include);
        emptyInclude = mRootView.findViewById(R.id.empty_include);
        downLog = mRootView.findViewById(R.id.down_log);
        // The anonymous subclass keeps the list vertical-only by refusing horizontal scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        swipeTarget.setLayoutManager(linearLayoutManager);
        // Must follow setLayoutManager, because initRefreshManager casts
        // swipeTarget.getLayoutManager() to LinearLayoutManager for its scroll listener.
        initRefreshManager();
        initEvent();

    }

    private OperationPageListRequest createOperationPageListRequest() {
        OperationPageListRequest request = new OperationPageListRequest();
        // Only the type is set here; createHttp fills the paging for each request mode.
        request.type = "live_play_pre";
        return request;
    }

    public void initRefreshManager() {
        RefreshLinearHeader refreshHeaderView = new RefreshLinearHeader(getActivity());
        // The listener is added before mRefreshManager is assigned below, which is why onLoadMore
        // checks for null. Load-more (mode 1002) only fires while the manager has it enabled.
        swipeTarget.addOnScrollListener(new LinearOnScrollListener((LinearLayoutManager) swipeTarget.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                if (mRefreshManager != null && mRefreshManager.isLoadMoreEnabled()) {
                    mRefreshManager.requestWithMode(1002);
                }
            }
        });
        // Chains together the views, the paging footer model, the parser and the item listeners;
        // initComponents and the first request follow once configuration is done.
        mRefreshManager = new RefreshManager();
        mRefreshManager
                .setContentView(swipeTarget)
                .setListView(swipeToLoadLayout)
                .setErrorView(refreshHeaderView)
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setRefreshEnabled(true)
                .setPageModel(new LoadingMoreModel(mContext.getString(R.string.refresh_footer_refreshing),
                        mContext.getString(R.string.refresh_footer_empty),
                        mContext.getString(R.string.refresh_footer_retry),
                        1))
                .setEmptyType(5)
                .setPageCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreSuccess(List newDatas) {

                    }

                    @Override
                    public void refreshMoreFail() {

                    }

                    @Override
                    public void loadMoreSuccess(List moreDatas) {

                    }
                })
                .setShowEmpty(true)
                .setAutoLoadMore(true)
                .setParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder request, int mode) {
                        // Builds the request once, on the first call in any mode.
                        if (operationPageListRequest == null) {
                            operationPageListRequest = createOperationPageListRequest();
                        }
                        // 1001 刷新，1002 加载更多，1003 重新加载
                        if (mode == 1001) {
                            // On refresh, sends the last refreshContext and clears pageContext;
                            // load-more does the reverse. For example, after a page returns
                            // pageContext "p2", load-more sends pageContext "p2" with an empty
                            // refreshContext.
                            operationPageListRequest.paging.refreshContext = paging != null ? paging.refreshContext : "";
                            operationPageListRequest.paging.pageContext = "";
                        } else if (mode == 1002) {
                            operationPageListRequest.paging.refreshContext = "";
                            operationPageListRequest.paging.pageContext = paging != null ? paging.pageContext : "";
                        } else if (mode == 1003) {
                            // Reload (mode 1003, also the initial load) replaces the paging with a
                            // fresh one, so no context from earlier pages is sent.
                            operationPageListRequest.paging = new Paging();
                            operationPageListRequest.paging.refreshContext = "";
                            operationPageListRequest.paging.pageContext = "";
                        }
                        request.setPayload(operationPageListRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int protocolId, Object responseObject,
                                                     List newDatas,
                                                     DataParser.ParseResult result,
                                                     RequestBuilder request,
                                                     int currentRefreshMode) {
                        // Delegates to the dialog's own method, which also updates the paging
                        // field and the load-more flag.
                        return LivePanelDialog.this.doParseForNetWork(protocolId,
                                responseObject,
                                newDatas,
                                result,
                                request,
                                currentRefreshMode);
                    }

                    @Override
                    public boolean doParseForLocal(int protocolId, Object responseObject, List newDatas, DataParser.ParseResult result, RequestBuilder request, int currentRefreshMode, ObjectCodec objCodec) {
                        return false;
                    }

                    @Override
                    public void onSetRequestingCallback(boolean isRequesting) {
                    }
                }).setItemClickListener(new OnBookItemClickListener())
                .setItemLongClickListener(new SimpleAdapter.OnEventListener() {
                    @Override
                    public void onEvent(RecyclerView.ViewHolder holder, int position, int id, Object data) {
                    }
                });
        // Components are initialised before the first request, which uses mode 1003 so it starts
        // without paging context.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);

    }


    /**
     * Accepts only protocolId 0, casts the response to ResponseData wrapping an
     * OperationPageListResponse, appends the decoded items to newDatas and reports through result.
     * It returns true only when result.success is true.
     */
    public boolean doParseForNetWork(int protocolId,
                              Object responseObject,
                              List newDatas,
                              DataParser.ParseResult result,
                              RequestBuilder request,
                              int currentRefreshMode) {
        if (protocolId == 0) {
            ResponseData resp = (ResponseData) responseObject;
            OperationPageListResponse ret = (OperationPageListResponse) resp.getResult();
            if (ret.errCode == 0) {
                // Paging is stored before the data check, so even an empty page updates the
                // contexts and the load-more flag.
                paging = ret.paging;

                // Load-more stays enabled only while hasNextPage is exactly 1.
                mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);
                if (Utils.isEmpty(ret.data)) {
                    // An empty page on a load-more with no next page counts as success, marking
                    // the end of the list. Any other empty response fails with code -2000.
                    if (ret.paging.hasNextPage == 0 && currentRefreshMode == 1002) {
                        result.success = true;
                        return true;
                    }
                    result.success = false;
                    result.errorCode = -2000;
                    result.errorMsg = "暂无数据";
                    result.errorType = 1;
                    return false;
                }
                for (int i = 0; i < ret.data.size(); i++) {

                    TemplateItem ti = ret.data.get(i);
                    ObjectCodec objectCodec = mRefreshManager.getObjectCodec();
                    LogTools.logDebug2(TAG, "doParseForNetWork  index: " + i + "  itemType = " + ti.itemType);

                    //解析
                    ItemServerInfo parseModel = doParseItem(objectCodec, ti);

                    if (parseModel != null) {
                        // Copies the server's group id and duplicate flag (1 allows duplicates)
                        // onto each decoded model.
                        parseModel.setServerId(ti.groupId); //从服务端获取的groupId
                        parseModel.setAllowDuplicate(ti.duplicate == 1); // 是否允许重复
                        newDatas.add(parseModel);
                    }
                }

                // Code -2001 separates "items returned but none decoded" from the empty-list
                // -2000. For example, three items that all fail to decode end here.
                if (newDatas.size() == 0) {
                    if (ret.paging.hasNextPage == 0 && currentRefreshMode == 1002) {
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
            } else {
                // A server error passes its errCode through with errorType 2 and falls through to
                // return false.
                result.success = false;
                result.errorCode = ret.errCode;
                result.errorType = 2;
            }
        } else {
            // Any other protocol id fails with no error code set.
            result.success = false;
        }
        return false;
    }


    /**
     * Decodes with the item type as the string key, so itemType 43 looks up "43". Any Throwable,
     * including a failed cast, is logged and yields null.
     */
    public ItemServerInfo doParseItem(ObjectCodec objectCodec, TemplateItem o) {
        ItemServerInfo parseModel = null;
        try {
            parseModel = (ItemServerInfo) objectCodec.decode(o, o.itemType + "");
        } catch (Throwable e) {
            LogTools.logVerbose2("LivePanelDialog", "parse error  itemType = " + o.itemType);
        }
        return parseModel;
    }

    private void initEvent() {
        downLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after the
                // host state has been saved.
                dismissAllowingStateLoss();
            }
        });
    }


    /**
     * Routes clicks by view type and clicked view id; only type 43 rows are handled.
     */
    public class OnBookItemClickListener extends SimpleAdapter.OnItemListener {
        @Override
        public void onClick(RecyclerView.ViewHolder holder, int position, int id) {
            LogTools.dispatchVerboseEvent("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
            // Stops here when the activity is gone or finishing, since login, dialogs and action
            // dispatch all need it.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            int iType = holder.getItemViewType();
            // 43: 直播预约弹窗条目
            if (iType == 43) {
                // The row's model is read from the item view's tag and may be null; both branches
                // below handle that before using mOriginData.
                LiveBookPopModel model = (LiveBookPopModel) (holder).itemView.getTag();
                if (id == R.id.live_pop_status) {
                    // 不登录就去登陆
                    if (!LoginServer.getInstance().isLoggedIn()) {
                        // Booking resumes in LoginSuccessCallback with the same holder, position
                        // and model once login succeeds.
                        LoginServer.getInstance().login(getActivity(), "", 1, LoginPageType.LOGIN_DIALOG, new LoginSuccessCallback(holder, position, model));
                    } else {
                        book(holder, position, model);
                    }
                } else if (id == com.tencent.est.R.id.container) {
                    if (model != null && model.mOriginData != null) {
                        // Dispatches the item's action and then closes the dialog; nothing happens
                        // when the model or its data is missing.
                        final Action action = ((ONATVLiveBookItem) model.mOriginData).action;
                        ActionUtils.dispatchAction(mContext, action);
                        dismissAllowingStateLoss();
                    }
                }

            }
        }

        /**
         * Captures the clicked row's holder, position and model so book can run after an
         * asynchronous login.
         */
        public class LoginSuccessCallback extends LoginResultCallback {

            private final RecyclerView.ViewHolder holder;
            private final int position;
            private final LiveBookPopModel model;

            public LoginSuccessCallback(RecyclerView.ViewHolder holder, int position, LiveBookPopModel model) {
                this.holder = holder;
                this.position = position;
                this.model = model;
            }

            @Override
            public void onSuccess(LoginType loginType) {
                super.onSuccess(loginType);
                // Calls super first, then books with the captured row.
                book(holder, position, model);
            }
        }
    }

    /**
     * Toggles the booking for one row. It computes the target state, reports the click, then sends
     * the update. Nothing happens without a model and its origin data.
     */
    final void book(RecyclerView.ViewHolder holder, int adapterPosition, LiveBookPopModel model) {
        if (model != null && model.mOriginData != null) {
            final String dataKey = ((ONATVLiveBookItem) model.mOriginData).dataKey;
            int bookStatus = ((ONATVLiveBookItem) model.mOriginData).status;

            // 0: 未预约，1: 已预约
            if (bookStatus == 0 && !NotificationPermissionHelper2.isPushGuideSuppressed()) {
                NotificationPermissionHelper2.showNotificationPermissionDialog((Activity) mContext, null);
                return;
            }

            // Status 0 targets 1 and status 1 targets 0. Any other status leaves currentStatus at
            // its previous value.
            if (bookStatus == 0) {
                currentStatus = 1;
            } else if (bookStatus == 1) {
                currentStatus = 0;
            }
            // Searches from the root of the item's view hierarchy, so it returns the first view
            // with this id found from that root.
            final View tvStatus = holder.itemView.getRootView().findViewById(R.id.live_pop_status);
            // The click is reported with the target state before the booking request is built.
            reportShowBookParam(model, tvStatus, currentStatus);
            // Casts to SimpleAdapter so the success callback can redraw just the changed row.
            final SimpleAdapter container = (SimpleAdapter) mRefreshManager.getAdapterHolder().getAdapter();
            final int position = adapterPosition;
            updateBookStatus(currentStatus, dataKey, container, model, position);
        }
    }

    /**
     * Adds the target state to the item's report params as a string, for example "1" when booking,
     * then reports a "clck" event on the given view. Nothing is reported without an impression.
     */
    private void reportShowBookParam(LiveBookPopModel model, View itemView, int StarStatus) {
        if (model != null && model.mOriginData != null) {
            final Impression impression = ((ONATVLiveBookItem) model.mOriginData).impression;
            if (impression != null) {
                ReportCenter.getReportProvider().setElementId(itemView, impression.reportKey);
                Map<String, Object> params = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
                //在reportParams的基础上加进了state参数，用于直播订阅
                params.put("state", StarStatus + "");
                ReportCenter.getReportProvider().reportEvent("clck", itemView, params);
            }
        }
    }

    /**
     * 更新预约状态
     *
     * @param status  状态
     * @param dataKey dataKey
     */
    private void updateBookStatus(final int status, final String dataKey, final SimpleAdapter adpater, final LiveBookPopModel model, final int position) {
        // A blank dataKey sends nothing, although the click has already been reported by then.
        if (TextUtils.isEmpty(dataKey)) {
            return;
        }
        BookActionRequest requestBookAction = new BookActionRequest();
        requestBookAction.dataKey = dataKey;
        requestBookAction.state = status;
        // The request carries the BookActionRequest as its tag and is bound to the fragment's
        // lifecycle.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(requestBookAction)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int reqId, RequestData request, ResponseData data) {
                        BookActionResponse response = (BookActionResponse) data.getResult();
                        // A missing response is ignored with no toast.
                        if (response == null) {
                            return;
                        }
                        // A server error shows the server's message and leaves the model and the
                        // row unchanged.
                        if (response.errCode != 0) {
                            ToastHelper.showShortToast(mContext, response.errMsg);

                        } else {
                            ((ONATVLiveBookItem) model.mOriginData).status = currentStatus;
                            // On success, stores the new status in the model, redraws the row and
                            // toasts the cancel or success text.
                            adpater.notifyItemChanged(position);
                            ToastHelper.showShortToast(mContext, currentStatus == 0 ? getResources().getString(R.string.book_cancel) : getResources().getString(R.string.book_success));
                            SearchBookStateChangedEvent event = new SearchBookStateChangedEvent();
                            event.dataKey = dataKey;
                            // The event flag is inverted against currentStatus: booking (1) posts
                            // 0 and cancelling (0) posts 1.
                            event.isBookedOrCanceled = currentStatus != 0 ? 0 : 1;
                            EventBus.getDefault().post(event);
                            // Refreshes the favorites list after the event is posted.
                            FavoriteManager.getInstance().refreshFavoriteList();
                        }
                    }

                    @Override
                    public void onFailure(int reqId, RequestData request, ResponseData data, Throwable error) {
                        // Failures only print the stack trace; the model, the row and the user see
                        // no change.
                        error.printStackTrace();
                    }
                }).getRequestType();
    }


}
