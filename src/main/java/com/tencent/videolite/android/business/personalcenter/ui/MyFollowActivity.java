/*
 * Activity showing a paged vertical list of two-actor rows fetched with MyFollowRequest, driven by
 * a RefreshManager configured in initRefreshManager. The manager's DataParser builds each request
 * in createHttp, which fills one reused request object with contexts taken from the last Paging.
 * Replies are parsed in doParseForNetWork, which stores the new Paging, switches load-more on or
 * off and decodes every TemplateItem through doParseItem. The paging field is the state shared
 * between request building and parsing, and LinearLoadMoreListener reads mRefreshManager to fetch
 * further pages. Tapping either half of a row runs that actor's action, may clear its red-dot
 * flag, and reports a click.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingPlaceHolderView;
import com.tencent.videolite.android.basiccomponent.ui.swipetoloadlayout.header.RefreshLinearHeader;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.model.LoadingMoreModel;
import com.tencent.videolite.android.business.framework.model.item.TwoActorItemModel;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.refreshmanager.datarefresh.RefreshManager;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.MyFollowRequest;
import com.tencent.videolite.android.datamodel.cctvjce.MyFollowResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ONATwoActorItem;
import com.tencent.videolite.android.datamodel.cctvjce.Paging;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;

import java.util.HashMap;
import java.util.List;

import app.feed.server.ItemServerInfo;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.LoadCallbackAdapter;
import refresh.ui.api.ObjectCodec;
import refresh.ui.api.RequestBuilder;
import n.z.h0.a.v2.report.ReportCenter;
import app.route2.ActionUtils;
import app.impression.report.ImpressionHelper;

public class MyFollowActivity extends TitleBarActivity {

    public static final String TAG = "MyFollowActivity";

    /**
     * Assigned in initRefreshManager and read by LinearLoadMoreListener, which skips load-more
     * while it is still null.
     */
    public RefreshManager mRefreshManager;

    /**
     * Every method of this activity first asks PatchRedirectCenter for a redirector under id 209
     * and its own short number. When one is returned, the call and its return value go to it and
     * the local body never runs.
     */
    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 10);
        if (redirector != null) {
            return (int) redirector.redirect((short) 10, this);
        }
        return R.layout.activity_my_follow;
    }

    public ImpressionRecyclerView swipeTarget;
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Created lazily by createHttp on the first request and then reused for every request, so each
     * mode overwrites the context fields it cares about before sending.
     */
    public MyFollowRequest myFollowRequest;
    /**
     * Last Paging received from the server: createHttp reads its refreshContext or pageContext,
     * and doParseForNetWork replaces it on every reply without a server error. It starts as an
     * empty Paging, but stays null when the constructor is redirected, in which case createHttp
     * falls back to empty strings.
     */
    public Paging paging;
    public LoadingPlaceHolderView loadingInclude;
    public CommonEmptyView emptyInclude;

    public MyFollowActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        paging = new Paging();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        swipeTarget = (ImpressionRecyclerView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_to_load_layout);
        loadingInclude = (LoadingPlaceHolderView) findViewById(R.id.loading_include);
        emptyInclude = (CommonEmptyView) findViewById(R.id.empty_include);
        // Vertical, non-reversed layout manager whose canScrollHorizontally returns false unless
        // redirected, so the list only scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            {
                // An instance initializer cannot return, so the redirector is only notified here
                // and construction carries on.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(203, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, MyFollowActivity.this, (Context) MyFollowActivity.this,
                            Integer.valueOf(RecyclerView.VERTICAL), Boolean.valueOf(false));
                }
            }

            @Override
            public boolean canScrollHorizontally() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(203, (short) 2);
                if (redirector != null) {
                    return (boolean) redirector.redirect((short) 2, this);

                }
                return false;
            }
        };
        // The layout manager must be attached before initRefreshManager, which casts
        // swipeTarget.getLayoutManager() for the load-more listener; called earlier, that listener
        // would receive null.
        swipeTarget.setLayoutManager(layoutManager);
        initRefreshManager();

        titleBar.setTitleTextSize(18);
        titleBar.setTitleTextColor(R.color.c1);
    }

    private void initRefreshManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        RefreshLinearHeader refreshLinearHeader = new RefreshLinearHeader(this);

        // The listener is added before mRefreshManager is assigned just below; because it checks
        // the field for null, a scroll in between requests nothing.
        swipeTarget.addOnScrollListener(new LinearLoadMoreListener(this, (LinearLayoutManager) swipeTarget.getLayoutManager()));
        mRefreshManager = new RefreshManager();
        // Sets up the list, pull header, loading and empty placeholders, a footer built from the
        // three footer strings, a page size of 5, pull-to-refresh, automatic load-more, the load
        // callbacks, the parser and the item listeners.
        mRefreshManager.setRecyclerView(swipeTarget)
                .setSwipeToLoadLayout(swipeToLoadLayout)
                .setRefreshHeader(refreshLinearHeader)
                .setLoadingView(loadingInclude)
                .setEmptyView(emptyInclude)
                .setFooterEnabled(true)
                .setLoadingMoreModel(new LoadingMoreModel(getString(R.string.refresh_footer_refreshing), getString(R.string.refresh_footer_empty), getString(R.string.refresh_footer_retry), 1))
                .setPageSize(5)
                .setLoadCallback(new LoadCallbackAdapter() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(208, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, MyFollowActivity.this);
                        }
                    }

                    // This callback, like loadMoreSuccess and refreshMoreFail below, does nothing
                    // unless a redirector is registered.
                    @Override
                    public void refreshMoreSuccess(List list) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(208, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, list);
                        }
                    }

                    @Override
                    public void loadMoreSuccess(List list) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(208, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, list);
                        }
                    }

                    @Override
                    public void refreshMoreFail() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(208, (short) 4);
                        if (redirector != null) {
                            redirector.redirect((short) 4, this);
                        }
                    }
                })
                .setRefreshEnabled(true)
                .setAutoLoadMore(true)
                .setDataParser(new DataParser() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(207, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, MyFollowActivity.this);
                        }
                    }

                    // Runs once per request with the manager's mode. Example: after a reply whose
                    // paging carries pageContext P and refreshContext R, a load-more (1002) sends
                    // refreshContext "" and pageContext P, while a refresh (1001) sends R and an
                    // empty pageContext.
                    @Override
                    public void createHttp(RequestBuilder requestBuilder, int mode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(207, (short) 3);
                        if (redirector != null) {
                            redirector.redirect((short) 3, this, requestBuilder, mode);
                            return;
                        }
                        if (myFollowRequest == null) {
                            myFollowRequest = new MyFollowRequest();
                        }

                        if (mode == 1001) {
                            // refresh: keep the last refresh context
                            myFollowRequest.refreshContext = paging != null ? paging.refreshContext : "";
                            myFollowRequest.pageContext = "";
                        } else if (mode == 1002) {
                            // load more: continue from the last page context
                            myFollowRequest.refreshContext = "";
                            myFollowRequest.pageContext = paging != null ? paging.pageContext : "";
                        } else if (mode == 1003) {
                            // Mode 1003 is the first request issued at the end of
                            // initRefreshManager, and it sends both contexts empty so no context
                            // from an earlier reply is carried.
                            myFollowRequest.refreshContext = "";
                            myFollowRequest.pageContext = "";
                        }

                        // For any mode other than these three, both fields keep whatever the
                        // previous request set, because the request object is reused.
                        requestBuilder.setPayload(myFollowRequest);
                    }

                    @Override
                    public boolean doParseForNetWork(int request, Object response, List list, ParseResult result, RequestBuilder requestBuilder, int mode) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(207, (short) 5);
                        if (redirector != null) {
                            return (boolean) redirector.redirect((short) 5, this, request, response, list, result, requestBuilder, mode);
                        }
                        // Delegates to the activity so the parse can update the activity's paging
                        // and the refresh manager's load-more state.
                        return MyFollowActivity.this.doParseForNetWork(request, response, list, result, requestBuilder, mode);
                    }

                    @Override
                    public boolean doParseForLocal(int request, Object response, List list, ParseResult result, RequestBuilder requestBuilder, int mode, ObjectCodec objectCodec) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(207, (short) 4);
                        if (redirector != null) {
                            return (boolean) redirector.redirect((short) 4, this, request, response, list, result, requestBuilder, mode, objectCodec);
                        }
                        // Returns false, so this parser produces nothing from local data.
                        return false;
                    }

                    @Override
                    public void onSetRequestingCallback(boolean requesting) {
                        // Request-state changes are ignored unless a redirector is registered.
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(207, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, requesting);
                        }
                    }
                })
                .setOnItemListener(new SimpleAdapter.OnItemListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(206, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, MyFollowActivity.this);
                        }
                    }

                    @Override
                    public void onClick(RecyclerView.ViewHolder viewHolder, int position, int id) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(206, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, viewHolder, position, id);
                            return;
                        }
                        LogTools.dispatchVerboseEvent("SimpleTracer", "OnItemListener", "", "OnItemListener :: onClick - position: " + position + ", id:" + id);
                        // A tap that arrives while the activity is finishing is logged but not
                        // acted on, so no action is dispatched from a closing page.
                        if (MyFollowActivity.this.isFinishing()) {
                            return;
                        }
                        onItemClick(viewHolder, position, id);
                    }
                })
                .setOnEventListener(new SimpleAdapter.OnEventListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(205, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, MyFollowActivity.this);
                        }
                    }

                    @Override
                    public void onEvent(RecyclerView.ViewHolder viewHolder, int position, int id, Object params) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(205, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, viewHolder, position, id, params);
                        }
                    }
                });

        // Components are initialised only after every setter above, and the first request (mode
        // 1003) is issued last so it runs against the fully configured manager.
        mRefreshManager.initComponents(false);
        mRefreshManager.requestWithMode(1003);
    }

    private void onItemClick(RecyclerView.ViewHolder viewHolder, int position, int id) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, viewHolder, position, id);
            return;
        }
        if (viewHolder == null) {
            return;
        }

        // Rows carry their SimpleModel as the itemView tag; only TwoActorItemModel rows with
        // origin data are handled, and that data is treated as an ONATwoActorItem.
        SimpleModel model = (SimpleModel) viewHolder.itemView.getTag();
        if (!(model instanceof TwoActorItemModel) || ((TwoActorItemModel) model).mOriginData == null) {
            return;
        }

        ONATwoActorItem onaTwoActorItem = (ONATwoActorItem) ((TwoActorItemModel) model).mOriginData;

        // The clicked child's id selects the left or right actor; any other id leaves the method
        // without doing anything.
        if (id == R.id.left_container) {

            if (onaTwoActorItem.leftActor == null) {
                return;
            }

            // With no actor item or no action, there is nothing to open, so the method returns
            // before any report is sent.
            if (onaTwoActorItem.leftActor.actorItem == null || onaTwoActorItem.leftActor.actorItem.action == null) {
                return;
            }

            // The action is dispatched first, using the row's own context, and the reporting below
            // follows it.
            ActionUtils.dispatchAction(viewHolder.itemView.getContext(), onaTwoActorItem.leftActor.actorItem.action);

            View view = viewHolder.itemView.findViewById(R.id.left_container);
            ReportCenter.getReportProvider().setElementId(view, "account_bar");
            // For type 2 the red-dot flag is cleared on the data itself, and notifyItemChanged
            // rebinds the row so the cleared state is drawn.
            if (onaTwoActorItem.leftActor.actorItem.type == 2) {
                onaTwoActorItem.leftActor.actorItem.hasRedHot = 0;
            }
            swipeTarget.getAdapter().notifyItemChanged(position);

            View markView = viewHolder.itemView.findViewById(R.id.mark_text_left);
            ReportCenter.getReportProvider().setElementId(view, "account_bar");

            // The mark view gets the row's parsed impression report params, then its own element
            // id, then a click event with an empty parameter map.
            ReportCenter.getReportProvider().setElementParams(
                    markView,
                    ImpressionHelper.parseReportParams(onaTwoActorItem.impression.reportParams));

            ReportCenter.getReportProvider().setElementId(markView, "followlist_dot");
            HashMap<String, Object> eventParams = new HashMap<>();
            ReportCenter.getReportProvider().reportEvent("clck", markView, eventParams);

        } else if (id == R.id.right_container) {
            // Mirrors the left branch, using the right actor and the right-side view ids.
            if (onaTwoActorItem.rightActor == null) {
                return;
            }

            if (onaTwoActorItem.rightActor.actorItem == null || onaTwoActorItem.rightActor.actorItem.action == null) {
                return;
            }

            ActionUtils.dispatchAction(viewHolder.itemView.getContext(), onaTwoActorItem.rightActor.actorItem.action);

            View view = viewHolder.itemView.findViewById(R.id.right_container);
            ReportCenter.getReportProvider().setElementId(view, "account_bar");

            if (onaTwoActorItem.rightActor.actorItem.type == 2) {
                onaTwoActorItem.rightActor.actorItem.hasRedHot = 0;
            }
            swipeTarget.getAdapter().notifyItemChanged(position);

            View markView = viewHolder.itemView.findViewById(R.id.mark_text_right);
            ReportCenter.getReportProvider().setElementId(view, "account_bar");

            ReportCenter.getReportProvider().setElementParams(
                    markView,
                    ImpressionHelper.parseReportParams(onaTwoActorItem.impression.reportParams));

            ReportCenter.getReportProvider().setElementId(markView, "followlist_dot");
            HashMap<String, Object> eventParams = new HashMap<>();
            ReportCenter.getReportProvider().reportEvent("clck", markView, eventParams);
        }


    }

    public boolean doParseForNetWork(int request, Object response, List list, DataParser.ParseResult result, RequestBuilder requestBuilder, int mode) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 6);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 6, this, request, response, list, result, requestBuilder, mode);
        }
        // Any non-zero request value marks the parse as failed without touching paging or the
        // list.
        if (request != 0) {
            result.success = false;
            return false;
        }

        ResponseData pageResponseData = (ResponseData) response;
        MyFollowResponse data = (MyFollowResponse) pageResponseData.getResult();

        // A server error code is passed through with errorType 2, and paging is left as it was.
        if (data.errCode != 0) {
            result.success = false;
            result.errorCode = data.errCode;
            result.errorType = 2;
            return false;
        }

        // Paging is stored before the item checks, so the next createHttp uses it even when this
        // page turns out empty. Load-more stays enabled only while hasNextPage is 1.
        paging = data.paging;
        mRefreshManager.setLoadMoreEnabled2(paging.hasNextPage == 1);

        // An empty page during load-more with hasNextPage 0 counts as success with nothing added,
        // which ends paging quietly. Any other case, such as an empty first load in mode 1003,
        // fails with -2000 and errorType 1.
        if (Utils.isEmpty(data.data)) {
            if (data.paging.hasNextPage == 0 && mode == 1002) {
                result.success = true;
                return true;
            }
            result.success = false;
            result.errorCode = -2000;
            result.errorMsg = "暂无数据";
            result.errorType = 1;
            return false;
        }

        // Each item is decoded through doParseItem and items that fail to decode are dropped. A
        // decoded item gets its groupId as server id and allows duplicates only when duplicate is
        // 1.
        for (int i = 0; i < data.data.size(); i++) {
            TemplateItem templateItem = data.data.get(i);
            ObjectCodec codec = mRefreshManager.getObjectCodec();
            LogTools.logDebug2(TAG, "doParseForNetWork  index: " + i + "  itemType = " + templateItem.itemType);
            ItemServerInfo itemInfo = doParseItem(codec, templateItem);
            if (itemInfo != null) {
                itemInfo.setServerId(templateItem.groupId);
                itemInfo.setAllowDuplicate(templateItem.duplicate == 1);
                list.add(itemInfo);
            }
        }

        // If every item failed to decode, the same end-of-paging rule applies but the error is
        // -2001. So -2000 means the server sent no items and -2001 means none could be decoded;
        // for example, three undecodable items in mode 1001 give -2001.
        if (list.size() == 0) {
            if (data.paging.hasNextPage == 0 && mode == 1002) {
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
     * 将服务端返回的数据解析为对应的数据项
     *
     * @param codec    解析器
     * @param template 返回的数据数组中的对应数据
     * @return 解析失败时返回null，而不抛出异常
     */
    public ItemServerInfo doParseItem(ObjectCodec codec, TemplateItem template) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 7);
        if (redirector != null) {
            return (ItemServerInfo) redirector.redirect((short) 7, this, codec, template);
        }
        ItemServerInfo decodeItem = null;
        try {
            // The codec key is the item type as a string, so itemType 12 becomes "12". Any
            // Throwable, including a failed cast, is logged and leaves the result null.
            decodeItem = (ItemServerInfo) codec.decode(template, template.itemType + "");
        } catch (Throwable ex) {
            LogTools.logVerbose2(TAG, "parse error  itemType = " + template.itemType);
        }
        return decodeItem;
    }

    @Override
    public boolean isNeedTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 8);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 8, this);

        }
        // The title bar is always requested, and initView styles it with size 18 and colour c1.
        return true;
    }

    @Override
    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return "我的关注";
    }

    @Override
    public boolean isShowDivide() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 11);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 11, this);
        }
        // Returns false, so no divider is requested for this page.
        return false;
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(209, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        // Fixed page id string for this list page, returned unless redirected.
        return "page_followlist";
    }
}
