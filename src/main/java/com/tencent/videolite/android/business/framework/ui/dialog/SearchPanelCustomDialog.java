/*
 * Shows a bottom-sheet dialog with a paged list of search videos, laid out as a six-column grid or
 * as a vertical list depending on a type string in the arguments. onCreate reads the title, data
 * key, layout type, starting paging state and business context map from the arguments before any
 * view exists. onCreateView inflates the layout, chooses the layout manager, and builds a
 * RefreshManager whose DataParser turns the current paging into each SearchVideoListRequest; the
 * first request uses mode 1003. doParseForNetWork overwrites the paging and context map from each
 * response, so the next load-more request carries the server's latest page context. onStart
 * stretches the sheet to full screen height and attaches a callback that dismisses the sheet when
 * it is dragged down or hidden.
 */
package com.tencent.videolite.android.business.framework.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.listener.LinearOnScrollListener;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.NoAnimHeader;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.SearchPanelTextModel;
import com.tencent.videolite.android.business.framework.model.item.SearchPanelVideoModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.framework.utils.SerializableMap;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoData;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoListRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchVideoListResponse;

import java.util.List;
import java.util.Map;

import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;

public class SearchPanelCustomDialog extends BottomSheetDialogFragment {

    private static final String TAG = "SearchPanelCustomDialog";

    private SwipeToLoadLayout swipe_to_load_layout;
    private LoadingPlaceHolderView loading_include;
    private CommonEmptyView empty_include;
    private RefreshManager mRefreshManager;
    private ImpressionRecyclerView swipe_target;
    /**
     * View outside the list; initEvent makes a click on it dismiss the dialog.
     */
    private View dimssDialog;
    private Context mContext;
    /**
     * Set just before the add transaction is committed and cleared in onDismiss, so a second
     * show() call while the commit is still pending returns early.
     */
    private boolean mAdding;
    private View mRootView;
    private Bundle dataBundle;
    private String titleKey;
    private String panelDataKey;
    private String uiType;
    /**
     * Seeded from the arguments, then replaced by every response that passes the error checks; its
     * pageContext feeds mode 1002 requests and its refreshContext feeds mode 1001 requests.
     */
    private Paging paging;
    /**
     * Seeded from the arguments, then replaced from each parsed response, and sent with every
     * request.
     */
    private Map<String, String> businessContextMap;
    /**
     * Created on the first request and reused afterwards; createHttp rewrites its fields each
     * time.
     */
    private SearchVideoListRequest searchVideoListRequest;

    public static final String PANEL_TITLE = "panel_title";
    public static final String PANEL_DATA_KEY = "panel_data_key";
    /**
     * "1" gives a grid of SearchPanelTextModel items and "0" a list of SearchPanelVideoModel
     * items; any other or missing value sets no layout manager in initView.
     */
    public static final String PANEL_TYPE = "panel_type";   // uiType 1:网格布局  0:线性布局

    /**
     * The PANEL_PAGING_* keys hold the fields of the starting Paging; onCreate reads missing
     * strings as "" and missing byte or int values as 0.
     */
    public static final String PANEL_PAGING_REFRESHCONTEXT = "panel_paging_refreshContext";
    public static final String PANEL_PAGING_PAGECONTEXT = "panel_paging_pageContext";
    public static final String PANEL_PAGING_UPDATETYPE = "panel_paging_updatetype";
    public static final String PANEL_PAGING_REFRESHTIPS = "panel_paging_refreshTips";
    public static final String PANEL_PAGING_HASNEXTPAGE = "panel_paging_hasNextPage";
    public static final String PANEL_PAGING_LAYOUTTYPE = "panel_paging_layoutType";
    public static final String PANEL_PAGING_HASPREPAGE = "panel_paging_hasPrePage";

    /**
     * Holds a SerializableMap that wraps the business context map.
     */
    public static final String PANEL_PAGING_BUSINESSCONTEXTMAP = "panel_paging_businessContextMap";


    public SearchPanelCustomDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreate has already filled uiType by this point, and initEvent must run after initView
        // because it uses the dimssDialog view found there.
        mRootView = loadView(inflater);
        initView();
        initEvent();
        return mRootView;
    }

    private View loadView(LayoutInflater inflater) {
        // DialogFragment creates the dialog through onCreateDialog before onCreateView runs, so
        // the window is available here.
        Window window = getDialog().getWindow();
        // The content view is passed only so the root gets layout params; with attachToRoot false,
        // the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.layout_search_second_content_pop, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setGravity(Gravity.BOTTOM);
        return view;
    }

    private void initView() {
        swipe_target = mRootView.findViewById(R.id.swipe_target);
        dimssDialog = mRootView.findViewById(R.id.dimss_dialog_log);
        swipe_to_load_layout = mRootView.findViewById(R.id.swipe_to_load_layout);
        loading_include = mRootView.findViewById(R.id.loading_include);
        empty_include = mRootView.findViewById(R.id.empty_include);

        if (!TextUtils.isEmpty(uiType)) {
            if (uiType.equals("1")) {
                UIHelper.getContextScreenWidth(mContext);
                // No SpanSizeLookup is set here, so each item takes one span and a row holds six
                // items.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext, 6, LinearLayoutManager.VERTICAL, false);
                swipe_target.setLayoutManager(layoutManager);
                swipe_target.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each cell gets 8dp below it and 4dp on each side, so neighbouring cells
                        // sit 8dp apart horizontally.
                        outRect.bottom = AppUIUtils.dip2px(8);

                        outRect.left = AppUIUtils.dpToPx(view.getContext(), 4);
                        outRect.right = AppUIUtils.dpToPx(view.getContext(), 4);
                    }
                });
            } else if (uiType.equals("0")) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                swipe_target.setLayoutManager(layoutManager);
                // Turns off item animations so appended pages appear without animating.
                swipe_target.setItemAnimator(null);
            }
        }
        // Must run after the layout manager is chosen, because it reads the manager to build the
        // scroll listener.
        initRefreshManager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity, used for the layout managers, the refresh header and action dispatch.
        mContext = getActivity();
        dataBundle = getArguments();
        if (dataBundle != null) {
            titleKey = dataBundle.getString(PANEL_TITLE);
            panelDataKey = dataBundle.getString(PANEL_DATA_KEY);
            uiType = dataBundle.getString(PANEL_TYPE);

            // Arguments follow the Paging constructor order: refreshContext, pageContext,
            // hasNextPage, refreshTips, layoutType, hasPrePage, updateType.
            paging = new Paging(dataBundle.getString(PANEL_PAGING_REFRESHCONTEXT, ""), dataBundle.getString(PANEL_PAGING_PAGECONTEXT, ""), dataBundle.getByte(PANEL_PAGING_HASNEXTPAGE),
                    dataBundle.getString(PANEL_PAGING_REFRESHTIPS, ""), dataBundle.getInt(PANEL_PAGING_LAYOUTTYPE),
                    dataBundle.getByte(PANEL_PAGING_HASPREPAGE), dataBundle.getByte(PANEL_PAGING_UPDATETYPE));

            // If the key is absent, businessContextMap stays null until a response sets it.
            SerializableMap businessContextMapSerializable = (SerializableMap) dataBundle.getSerializable(PANEL_PAGING_BUSINESSCONTEXTMAP);
            if (businessContextMapSerializable != null) {
                businessContextMap = businessContextMapSerializable.getMap();
            }
        }
    }

    /**
     * Full display height in pixels; onStart uses it as both the sheet height and the peek height,
     * so the sheet opens at full height.
     */
    public int getPeekHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(getContext());
        // Tags the dialog with a page id for reporting.
        ReportCenter.getReportProvider().setPageId(dialog, "page_search_2result_1");
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Clears the sheet container's background so that only the inflated layout's own
        // background is visible.
        View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Finds the same sheet container, typed as FrameLayout, so its height can be set and its
        // behavior obtained.
        FrameLayout bottomSheet2 = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet2 != null) {
            // 弹窗最大高度
            ViewGroup.LayoutParams params =  bottomSheet2.getLayoutParams();
            ((CoordinatorLayout.LayoutParams) params).height = getPeekHeight();
            bottomSheet2.setLayoutParams(params);

            BottomSheetBehavior behavior = BottomSheetBehavior.from((bottomSheet2));
            if (behavior != null) {
                behavior.setPeekHeight(getPeekHeight());
                // Because the peek height equals the full height, the collapsed and expanded
                // positions match, and the sheet starts expanded.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                setBottomSheetCallback(behavior);
            }
        }
    }

    //点击列表外侧关闭弹窗
    private void initEvent() {
        // dismissAllowingStateLoss lets the dismissal go through even after the host's state has
        // been saved.
        dimssDialog.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private void initRefreshManager() {
        RecyclerView recyclerView = swipe_target;
        // GridLayoutManager extends LinearLayoutManager, so this cast works for both the grid and
        // the list layout.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new LinearOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                // Runs only while load-more is enabled, which doParseForNetWork turns on only when
                // the last response had hasNextPage == 1.
                if (mRefreshManager != null && mRefreshManager.isLoadMoreEnabled()) {
                    // 1002:加载更多
                    mRefreshManager.requestWithMode(1002);
                }
            }
        });
        mRefreshManager = new RefreshManager();
        mRefreshManager.setRecyclerView(recyclerView)
                .setSwipeToLoadLayout(swipe_to_load_layout)
                .setRefreshHeader(new NoAnimHeader(mContext))
                .setLoadingView(loading_include)
                .setEmptyView(empty_include)
                .setPullRefreshEnabled(false)
                .setFooterEnabled(true)
                .setAutoLoadEnabled(true)
                .setLoadingMoreModel(new LoadingMoreModel(getString(R.string.refresh_footer_refreshing),
                        getString(R.string.refresh_footer_empty),
                        getString(R.string.refresh_footer_retry), 1)
                )
                .setPreloadThreshold(5)
                .setLoadCallback(new LoadCallbackAdapter() {
                    @Override
                    public void refreshMoreFail() {
                    }

                    @Override
                    public void refreshMoreSuccess(List models) {
                        //数据不足一屏时底部加载项对用户可见,继续加载下一页
                        HandlerUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mRefreshManager != null && mRefreshManager.isLoadMoreEnabled() && mRefreshManager.getFooterModel() instanceof LoadingMoreModel && ((LoadingMoreModel) mRefreshManager.getFooterModel()).isShowToUser()) {
                                    mRefreshManager.requestWithMode(1002);
                                }
                            }
                        }, 160);
                    }

                    @Override
                    public void loadMoreSuccess(List models) {
                    }
                })
                .setDataParser(new DataParser() {
                    @Override
                    public void createHttp(RequestBuilder builder, int mode) {
                        // Created once and reused; only the fields below change between requests.
                        if (searchVideoListRequest == null) {
                            searchVideoListRequest = new SearchVideoListRequest();
                        }

                        searchVideoListRequest.dataKey = panelDataKey;
                        searchVideoListRequest.businessContextMap = businessContextMap;

                        // 1001:刷新  1002:加载更多  1003:首次加载
                        if (mode == 1001) {
                            searchVideoListRequest.refreshContext = paging != null ? paging.refreshContext : "";
                            searchVideoListRequest.pageContext = "";
                        } else if (mode == 1002) {
                            searchVideoListRequest.refreshContext = "";
                            searchVideoListRequest.pageContext = paging != null ? paging.pageContext : "";
                        } else if (mode == 1003) {
                            searchVideoListRequest.refreshContext = "";
                            searchVideoListRequest.pageContext = "";
                        }

                        builder.setPayload(searchVideoListRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int retCode, Object result, List dataModels, ParseResult parseResult, RequestBuilder builder, int mode) {
                        // Delegates to the outer public method.
                        return SearchPanelCustomDialog.this.doParseForNetWork(retCode, result, dataModels, parseResult, builder, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int retCode, Object result, List dataModels, ParseResult parseResult, RequestBuilder builder, int mode, ObjectCodec objectCodec) {
                        // No local cache is parsed; this always reports no local data.
                        return false;
                    }

                    @Override
                    public void onSetRequestingCallback(boolean b) {

                    }
                })
                .setOnItemClickListener(new SimpleAdapter.OnItemListener() {
                    @Override
                    public void onClick(RecyclerView.ViewHolder holder, int position, int viewId) {
                        LogTools.dispatchAction("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + viewId);
                        Action action = null;
                        try {
                            // The item view's tag holds the model built by doParseForNetWork. A
                            // model type that does not match uiType, or a missing poster, throws
                            // inside this try; the exception is printed and action stays null.
                            if ("1".equals(uiType)) {
                                Object data = holder.itemView.getTag();
                                Object item = ((SearchPanelTextModel) data).mOriginData;
                                action = ((SearchVideoData) item).poster.poster.action;
                            } else if ("0".equals(uiType)) {
                                Object data = holder.itemView.getTag();
                                Object item = ((SearchPanelVideoModel) data).mOriginData;
                                action = ((SearchVideoData) item).poster.poster.action;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Dispatch has its own try, so a failure here is printed instead of
                            // crashing the click handler.
                            ActionUtils.dispatchAction(mContext, action);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setItemLongClickListener((holder, position, viewId, param) -> {
                });
        // Components are set up before the first load request, mode 1003, is sent.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);
    }

    /**
     * Fills dataModels from a search response and records the outcome in parseResult; returns true
     * exactly when parseResult.success is set to true.
     */
    public boolean doParseForNetWork(int retCode, Object result, List dataModels, DataParser.ParseResult parseResult, RequestBuilder builder, int mode) {

        // A non-zero transport code fails the parse without an error code or message.
        if (retCode != 0) {
            parseResult.success = false;
            return false;
        }
        // Assumes the result is a ResponseData wrapping a SearchVideoListResponse.
        ResponseData serviceResp = (ResponseData) result;
        SearchVideoListResponse dataResp = (SearchVideoListResponse) serviceResp.getResult();

        // A server-side error code is passed through, with errorType 2 to tell it apart from the
        // empty-data cases, which use errorType 1.
        if (dataResp.errCode != 0) {
            parseResult.success = false;
            parseResult.errorCode = dataResp.errCode;
            parseResult.errorType = 2;
            return false;
        }

        // Paging and context are updated before the emptiness checks, so even an empty page
        // changes the next request's context.
        paging = dataResp.paging;
        businessContextMap = dataResp.businessContextMap;
        // Example: hasNextPage 0 disables load-more, which stops both onLoadMore and the 160 ms
        // follow-up chain.
        mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);

        if (Utils.isEmpty(dataResp.videoList)) {
            // An empty page on load-more with no next page marks the end of the list and counts as
            // success. An empty first load, or an empty load-more while more pages remain, fails
            // with -2000.
            if (dataResp.paging.hasNextPage == 0 && mode == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2000;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }

        // The response's uiType, not the argument uiType, decides which model type is built; any
        // value other than 0 or 1 adds nothing for that video.
        int layoutType = dataResp.uiType;

        // Example: five videos with uiType 2 add no models, so the check below fails with -2001
        // unless this is an end-of-list load-more.
        for (int i = 0; i < dataResp.videoList.size(); i++) {
            SearchVideoData searchVideoData = dataResp.videoList.get(i);
            if (layoutType == 1) {
                dataModels.add(new SearchPanelTextModel(searchVideoData));
            } else if (layoutType == 0) {
                dataModels.add(new SearchPanelVideoModel(searchVideoData));
            }
        }

        //服务端返回的数据不为空,但是客户端过滤之后为空
        if (dataModels.isEmpty()) {
            // Applies the same end-of-list rule as the empty-list check above.
            if (dataResp.paging.hasNextPage == 0 && mode == 1002) {
                parseResult.success = true;
                return true;
            }
            parseResult.success = false;
            parseResult.errorCode = -2001;
            parseResult.errorMsg = "暂无数据";
            parseResult.errorType = 1;
            return false;
        }
        parseResult.success = true;
        return true;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // The commit below is asynchronous, so isAdded() can still be false right after it;
            // mAdding covers that gap.
            if (this.isAdded() || mAdding) {
                return;
            }
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            mAdding = true;
            // Allows showing after the host's state is saved; any exception is logged instead of
            // being thrown.
            ft.commitAllowingStateLoss();
        } catch (Exception ex) {
            LogTools.logDebug2("ChannelAdDialog", ex.getMessage());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clears the pending-add guard so the dialog can be shown again.
        mAdding = false;
        // getFragmentManager() returns null once the fragment is detached; otherwise the fragment
        // is removed as well.
        if (this.getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    private void setBottomSheetCallback(BottomSheetBehavior<FrameLayout> behavior) {
        behavior.addBottomSheetCallback(mBottomSheetCallback);
    }

    /**
     * A single shared callback instance, added to the behavior from onStart.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            // Negative offsets run from 0 at the collapsed position to -1 at hidden, so the dialog
            // dismisses once the sheet has been dragged more than 40% of the way toward hidden;
            // the state is then set back to collapsed.
            if (slideOffset < -0.4f) {
                dismiss();
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Covers a fling that reaches hidden without passing the slide threshold above.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    };
}
