/*
 * Shows one module's items as a grid list in the common feed framework, with a title, a back
 * button and a share button. Fragment arguments supply the module and channel ids, which
 * createCustomFeedRequest copies onto a single reused ModulePageRequest; the first load starts
 * with mode 1003 once the refresh manager exists. doParseForNetWork stores the paging contexts
 * from each reply, and for request types 1001, 1003 and 1004 passes the response to
 * handleResponseInfo. That method records the show type, title and share item, then updates the
 * views and the grid's column count. Each parsed item is then stamped with that show type by
 * handleModel.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hippy.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.feed.ForceLayoutGridLayoutManager;
import com.tencent.videolite.android.business.framework.fragment.CommonFeedFragment;
import com.tencent.videolite.android.business.framework.model.SubFeedModel;
import com.tencent.videolite.android.business.framework.utils.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ModulePageResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.itemdecoration.SubFeedItemDecoration;

import app.feed.model2.CountHolder;
import app.ai.digest.markdown.PlayerLayoutHelper;
import app.feed.server.ItemServerInfo;
import app.eventbus.index.log.api.LogHelper;
import app.http.task.ResponseData;
import app.pagelist.state.DataParser;
import refresh.ui.api.RequestBuilder;
import app.jalteria.BuildInfoHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.share2.ShareManager;
import org.jetbrains.annotations.NotNull;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class SubFeedFragment extends CommonFeedFragment {

    public static final String TAG = "SubFeedFragment";


    public static final String MODE_ID = "mod_id";
    public static final String CHANNEL_ID = "channel_id";
    /**
     * Created on the first request and reused after that, so values written into it, such as the
     * businessContextMap copied from each response, are sent again with the next request.
     */
    public ModulePageRequest modulePageRequest;
    public TextView title;
    public View shareIconWhite;
    public ShareItem shareItem;
    public String modId;
    public String channelId;
    /**
     * Holds the latest response's "show_type" value and stays null until a response sets it;
     * getSpanCount and handleModel both read it.
     */
    public String type;

    public SubFeedFragment() {
    }

    /**
     * Created in initView, and only when swipe_target exists; handleResponseInfo gives it the same
     * column count as the manager so item spacing matches the grid.
     */
    public SubFeedItemDecoration subFeedItemDecoration;
    public GridLayoutManager manager;

    public static final int TWO_SPAN_COUNT = 2;
    public static final int THREE_SPAN_COUNT = 3;

    /**
     * Show type "3" uses three columns, every other type two.
     */

    private int getSpanCount() {
        // No response has set a show type yet, as during the first layout, so the grid keeps the
        // two columns that initView started with.
        if (type == null) {
            return TWO_SPAN_COUNT;
        }
        if (type.equals("2")) {
            return TWO_SPAN_COUNT;
        } else if (type.equals("1")) {
            return TWO_SPAN_COUNT;
        } else if (type.equals("3")) {
            return THREE_SPAN_COUNT;
        }
        return TWO_SPAN_COUNT;

    }

    private void handleResponseInfo(ModulePageResponse response) {
        String title = "";
        if (response != null) {
            // Overwritten on every response passed in here, so a later response can switch the
            // grid between two and three columns.
            type = response.itemDataKeyMap.get("show_type");
            title = response.title;
            shareItem = response.shareItem;
        }
        // The lambda needs an effectively final copy because the local title is reassigned above.
        String finalTitle = title;
        // The view changes are deferred through HandlerUtils.post rather than made inside the
        // parse call; inside the lambda, this.title is the TextView field, not the String local.
        HandlerUtils.post(() -> {
            //set title
            if (!TextUtils.isEmpty(finalTitle)) {
                if (this.title != null) {
                    this.title.setText(finalTitle);
                }
                UIHelper.setViewVisibility(this.title, View.VISIBLE);
            } else {
                UIHelper.setViewVisibility(this.title, View.GONE);
            }
            // 处理分享
            if (shareItem.canShare && ShareManager.getShareApi().isShareEnabled()) {
                UIHelper.setViewVisibility(shareIconWhite, View.VISIBLE);
            }
            // Both the manager and the decoration get the new count, for example 3 when show_type
            // is "3". Invalidating the decorations makes spacing be recomputed for items already
            // laid out.
            if (swipe_target != null) {
                if (manager != null) {
                    manager.setSpanCount(getSpanCount());
                }
                if (subFeedItemDecoration != null) {
                    subFeedItemDecoration.setSpanCount(getSpanCount());
                }
                LogTools.logVerbose2(TAG, "swipe_target.post setSpanCount");
                swipe_target.invalidateItemDecorations();
            }
        });
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadData();
    }

    private void loadData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives an empty string, but with no arguments at all both ids stay null
            // and are sent that way in the request.
            modId = arguments.getString(MODE_ID, "");
            channelId = arguments.getString(CHANNEL_ID, "");
        }

    }

    @Override
    public void findView() {
        super.findView();
        // Finishes the hosting activity, then reports the click to EventCollector.
        mRootView.findViewById(R.id.back_icon_white).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
            EventCollector.getInstance().onViewClicked(v);
        });
        title = mRootView.findViewById(com.elvomex.icc.R.id.title);
        shareIconWhite = mRootView.findViewById(R.id.share_icon_white);
        // Shares whatever shareItem the latest handled response set, read at click time.
        shareIconWhite.setOnClickListener(v -> {
            ShareUtils.share(getActivity(), shareItem);
            EventCollector.getInstance().onViewClicked(v);
        });
        // Tags the share icon with the element id "share" and binds exposure reporting to it.
        ReportCenter.getDefaultProvider().setElementId(shareIconWhite, "share");
        ReportCenter.getDefaultProvider().bindExposure(shareIconWhite);
    }

    @Override
    public void initView() {

        if (swipe_target != null) {
            // Starts with two columns; handleResponseInfo may change this once the first response
            // arrives.
            manager = new ForceLayoutGridLayoutManager(swipe_target.getContext(), TWO_SPAN_COUNT, swipe_target);
            swipe_target.setLayoutManager(manager);
            subFeedItemDecoration = new SubFeedItemDecoration();
            swipe_target.addItemDecoration(subFeedItemDecoration);
        }
    }

    @Override
    public boolean isNeedEnableHeader() {
        return false;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mRefreshManager != null && mRefreshManager.getContentProxy() != null && mRefreshManager.getContentProxy().getAdapter() != null) {
            // The adapter is redrawn only when the activity is not in player screen style.
            if (!PlayerLayoutHelper.isInPlayerScreenStyle(getActivity())) {
                mRefreshManager.getContentProxy().getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean refreshBySelfOnConfigurationChanged() {
        return true;
    }

    @Override
    public void onRefreshManagerCreate() {
        super.onRefreshManagerCreate();
        // Starts the first load; createCustomFeedRequest leaves both paging contexts untouched for
        // mode 1003.
        mRefreshManager.requestWithMode(1003);
    }

    @Override
    public void performanceMonitor() {
        // Marks scene 128 as begun while the list moves and ended when it goes idle, and posts
        // each new scroll state on the default EventBus as a CountHolder.
        swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    BuildInfoHolder.getInfo().endScene(this.getClass().getSimpleName(), 128);
                } else {
                    BuildInfoHolder.getInfo().beginScene(this.getClass().getSimpleName(), 128);
                }
                EventBus.getDefault().post(new CountHolder(newState));
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // GridLayoutManager extends LinearLayoutManager, so the grid set in initView takes
                // this branch; any other manager leaves position 0.
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
                // setHeadStyle runs only when the top visible position changes, not on every
                // scroll pixel.
                if (firstVisibleItem != topVisibleItemPosition) {
                    topVisibleItemPosition = firstVisibleItem;
                    setHeadStyle(firstVisibleItem);
                }
            }
        });
    }

    @Override
    public Object createCustomFeedRequest(int requestType) {
        if (modulePageRequest == null) {
            modulePageRequest = new ModulePageRequest();
        }
        modulePageRequest.modId = modId;
        modulePageRequest.channelId = channelId;
        modulePageRequest.scene = "phone_sublist";
        // The maps are created only when null, so a map copied from an earlier response is kept
        // and sent back.
        if (modulePageRequest.businessContextMap == null) {
            modulePageRequest.businessContextMap = new HashMap<>();
        }
        if (modulePageRequest.clientContextMap == null) {
            modulePageRequest.clientContextMap = new HashMap<>();
        }
        switch (requestType) {
            // Keeps whatever contexts the reused request already holds.
            case 1003:
                break;
            // Sends only the stored pageContext and clears refreshContext.
            case 1002:
                modulePageRequest.refreshContext = "";
                modulePageRequest.pageContext = pageContext;
                break;
            // Sends only the stored refreshContext and clears pageContext; any other type, such as
            // 1004, clears both.
            case 1001:
                modulePageRequest.refreshContext = refreshContext;
                modulePageRequest.pageContext = "";
                break;
            default:
                modulePageRequest.refreshContext = "";
                modulePageRequest.pageContext = "";
                break;
        }
        return modulePageRequest;
    }

    @Override
    public boolean interceptByCustomRequest() {
        return true;
    }

    @Override
    public boolean doParseForNetWork(int errorCode, Object rawResponse, List list,
            DataParser.ParseResult parseResult, RequestBuilder refreshBuilder,
            int requestType) {
        // A nonzero transport error only marks failure and leaves the error fields in parseResult
        // unset.
        if (errorCode == 0) {
            ResponseData response = (ResponseData) rawResponse;
            ModulePageResponse result = (ModulePageResponse) response.getResult();
            if (result.errCode == 0) {
                // Types 1001 and 1003 store both contexts from the reply, 1002 stores only
                // pageContext, and 1004 stores neither.
                if (requestType == 1001) {
                    refreshContext = result.paging.refreshContext;
                    pageContext = result.paging.pageContext;
                } else if (requestType == 1002) {
                    pageContext = result.paging.pageContext;
                } else if (requestType == 1003) {
                    refreshContext = result.paging.refreshContext;
                    pageContext = result.paging.pageContext;
                }
                // Assumes the hosting activity is a CommonActivity; any other activity makes this
                // cast throw.
                if (getActivity() != null) {
                    ((CommonActivity) (getActivity())).setShareItem(result.shareItem);
                }

                // Replaces the request's map with the server's, so the next request echoes it
                // back.
                modulePageRequest.businessContextMap = result.businessContextMap;
                mRefreshManager.setHasNextPage(result.paging.hasNextPage == 1);
                // An empty reply counts as success only on type 1002 when hasNextPage is 0. Any
                // other empty reply fails with -2000 and error type 1.
                if (Utils.isEmpty(result.data)) {
                    if (result.paging.hasNextPage == 0 && requestType == 1002) {
                        //最后一页
                        parseResult.success = true;
                        return true;
                    } else {
                        parseResult.success = false;
                        parseResult.errorCode = -2000;
                        parseResult.errorMsg = "暂无数据";
                        parseResult.errorType = 1;
                        return false;
                    }
                }

                StringBuilder builder = new StringBuilder();
                // Runs before the item loop so handleModel stamps each item with the show type
                // from this same response; type 1002 keeps the earlier show type.
                if (requestType == 1001 || requestType == 1003 || requestType == 1004) {
                    handleResponseInfo(result);
                }
                // Items that doParseItem turns into null are skipped without error. The builder
                // logs kept items as index-type pairs, such as "0-5 | 2-7 | ".
                for (int i = 0, len = result.data.size(); i < len; i++) {
                    TemplateItem item = result.data.get(i);
                    ItemServerInfo bgItem = doParseItem(mRefreshManager.getPageConfig(), item);
                    if (bgItem != null) {
                        builder.append(i).append("-").append(item.itemType).append(" | ");
                        LogHelper.logInfo(TAG, "doParseForNetWork  index: " + i + "  itemType = " + item.itemType + "   ServerId = " + item.groupId + "    AllowDuplicate = " + (int) item.duplicate);
                        bgItem.setServerId(item.groupId);
                        bgItem.setAllowDuplicate(item.duplicate == 1);
                        list.add(bgItem);
                        handleModel(bgItem);
                    }
                }
                LogTools.logVerbose2(TAG, "doParseForNetWork " + builder);
                //最后一页拉取不到数据时，做兼容
                if (list.size() == 0) {
                    if (result.paging.hasNextPage == 0 && requestType == 1002) {
                        //最后一页
                        parseResult.success = true;
                        return true;
                    } else {
                        parseResult.success = false;
                        parseResult.errorCode = -2001;
                        parseResult.errorMsg = "暂无数据";
                        parseResult.errorType = 1;
                        return false;
                    }
                }
                parseResult.success = true;
                return true;
            } else {
                // A server-side error code is copied into parseResult with error type 2, and the
                // code is appended to the message.
                parseResult.success = false;
                parseResult.errorCode = result.errCode;
                parseResult.errorMsg = result.errMsg + " errorcode=" + parseResult.errorCode;
                parseResult.errorType = 2;
                return false;
            }
        } else {
            parseResult.success = false;
        }
        return false;
    }

    @Override
    public void handleModel(ItemServerInfo newModel) {
        // Only SubFeedModel items carry the show type; other models are left unchanged.
        if (newModel instanceof SubFeedModel) {
            SubFeedModel subFeedModel = (SubFeedModel) newModel;
            subFeedModel.type = type;// 更新下数据
        }
    }

    @Override
    public long getDuration() {
        return 150;
    }

    @Override
    public int getLayoutId() {
        return com.pelvania.yangshipin.app.androidp.R.layout.fragment_sub_feed;
    }

}
