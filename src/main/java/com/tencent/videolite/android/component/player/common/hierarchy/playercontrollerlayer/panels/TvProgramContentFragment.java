/*
 * Shows a right-aligned dialog with a horizontal strip of program tabs above a pager that holds
 * one content fragment per tab. At view creation it reads a pid, channel id and live time from the
 * arguments and posts a tab-list request. A successful response fills the strip and builds one
 * TvContentInfoFragment per tab, each with its own argument bundle. Tab clicks and page swipes
 * both go through switchIndicator, which moves the select flag to the new index, centers the strip
 * and keeps the pager in step. A failed request shows an empty view whose refresh sends the
 * request again.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.item.TvPopTopModel;
import com.tencent.videolite.android.business.framework.ui.fragment.TvContentInfoFragment;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import refresh.ui.api.RefreshListener;
import app.config.flags.AppContextHolder;
import app.feed.player.detail.ZalreZoApi;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * The dialog also acts as its own pager listener, so swipes reach onPageSelected and then
 * switchIndicator.
 */
public class TvProgramContentFragment extends DialogFragment implements ViewPager.OnPageChangeListener {
    public static final String TAG = "TvProgramContentFragment";

    public View mRootView;
    /**
     * Set when show commits an add and cleared in dismiss, so a second show before the add
     * finishes is ignored.
     */
    public boolean mAdding;
    public RecyclerView tv_pop_recyler_top;
    public SimpleAdapter topSimple;
    /**
     * When zero or greater, initOperationPageListData marks only the tab at this index as
     * selected; the default -1 keeps the flags the server sent.
     */
    public int mOrderTopCurPosition = -1;
    public SectionedItemList simpleDataBuilder;
    public String pidKey;
    public ZalreZoApi mZalreZoApi;
    public SSViewPager tvViewPager;
    public List<TvPopTopModel> tvPopTopModels = new ArrayList<>();
    public CommonEmptyView commonEmptyView;
    public String channelId;
    public String mTvLiveTime;
    public String mSeeBackTimestamp;
    /**
     * Index of the tab that is currently highlighted in both the strip and the pager; it starts at
     * tab 0.
     */
    public int lastIndex = 0;

    public static final String operatePageNavRequestType = "cctv_tv_tab_program";
    public static final String TIMESTAMP = "timestamp";
    public static final String TAB_DATA_KEY = "tab_dataKey";
    public static final String SEE_BACK_TIMESTAMP = "seeback_timestamp";
    public static final String TV_LIVE_TIME = "tv_live_time";
    public static final String TV_MAX_PLAY_BACK_TIME = "tv_max_play_back_time";
    /**
     * Filled with one class per tab, with the same order and length as the argument bundles handed
     * to the pager adapter.
     */
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();

    public void setZalreZoApi(ZalreZoApi zalreZoApi) {
        this.mZalreZoApi = zalreZoApi;
    }

    public ZalreZoApi getZalreZoApi() {
        return mZalreZoApi;
    }

    public DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title and applies the DialogTvPop theme before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTvPop);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // loadView needs getDialog(), so this view only works while the fragment is shown as a
        // dialog. initView runs first because initData and initEvent use the adapter and empty
        // view it creates.
        mRootView = loadView(inflater);
        initView();
        initData();
        initEvent();

        return mRootView;
    }

    private void initEvent() {
        topSimple.setOnItemListener(new SimpleAdapter.OnItemListener() {

            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int index) {
                // Only tab items are handled; taps on any other view type are ignored.
                if (holder.getItemViewType() != ItemViewTypes.TV_POP_TOP) {
                    return;
                }
                TvPopTopModel tvPopTopModel = (TvPopTopModel) holder.itemView.getTag();
                NavTabInfo navTabInfo = (NavTabInfo) tvPopTopModel.mOriginData;
                String tabDataKey = navTabInfo.tabDataKey;
                // Pulls the pid out of the tab's query-style key. For example, "pid=abc&date=1"
                // splits into "pid=abc" and "date=1", and the first part gives "abc". Any part
                // whose text contains "pid" is taken, and a later match replaces an earlier one.
                String pid = "";
                if (!TextUtils.isEmpty(tabDataKey)) {
                    String[] params = tabDataKey.split("&");
                    if (params.length > 0) {
                        for (int i = 0; i < params.length; i++) {

                            if (params[i].contains("pid")) {
                                String[] pids = params[i].split("=");
                                pid = pids[1];
                            }
                        }
                    }
                }
                // reportChangeDate sends nothing if the item has no view with this id.
                View itemView = holder.itemView.findViewById(R.id.item_root_view);
                reportChangeDate(itemView, pid);
                handleIndicatorClick(tvPopTopModel, position);

            }
        });
    }

    /**
     * Sends a "clck" event with eid "column_change_date" and the tab's pid as item_id. The current
     * page is described by its page id, the page depth and the id of the previous page. The common
     * report parameters are added at the top level beside udf_kv.
     */
    private void reportChangeDate(View view, String itemid) {
        if (view != null) {
            Map<String, Object> maps = new HashMap<>();
            Map<String, Object> udfkv = new HashMap<>();
            udfkv.put("eid", "column_change_date");
            Map<String, Object> curpgMap = new HashMap<>();
            Map<String, Object> refpgMap = new HashMap<>();
            refpgMap.put("pgid", ReportCenter.getPrePageId());
            curpgMap.put("ref_pg", refpgMap);
            curpgMap.put("pg_stp", ReportCenter.getPageDepth() + "");
            curpgMap.put("pgid", "" + PageIdProvider.getPageId());
            udfkv.put("cur_pg", curpgMap);
            udfkv.put("item_id", itemid);
            maps.put("udf_kv", udfkv);
            maps.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", maps, "");
        }
    }

    /**
     * The model is not used; only the position decides which tab is selected.
     */
    private void handleIndicatorClick(TvPopTopModel tvPopTopModel, int position) {
        switchIndicator(position, false);
    }

    private void initData() {
        // getArguments must not be null here, because bundle is read without a check. The live
        // time is later sent in the request and copied into every tab's bundle.
        Bundle bundle = getArguments();
        pidKey = bundle.getString("show_list_pid");
        channelId = bundle.getString("channel_id");
        mTvLiveTime = bundle.getString("tv_live_time");
        loadNavTabInfo();
    }

    private void initView() {
        tv_pop_recyler_top = mRootView.findViewById(R.id.recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        tv_pop_recyler_top.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged calls in switchIndicator redraw the tab at
        // once, without a change animation.
        tv_pop_recyler_top.setItemAnimator(null);
        tvViewPager = (SSViewPager) mRootView.findViewById(R.id.tab_view_pager);
        simpleDataBuilder = new SectionedItemList();
        topSimple = new SimpleAdapter(tv_pop_recyler_top, simpleDataBuilder);
        tv_pop_recyler_top.setAdapter(topSimple);

        commonEmptyView = mRootView.findViewById(R.id.empty_include);
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int mIndex) {
                // The empty view's refresh sends the same request again, using the pid, live time
                // and channel id already stored.
                loadNavTabInfo();
            }
        });
    }

    /**
     * 加载频道Tab列表
     */
    private void loadNavTabInfo() {
        // Without a pid no request is sent, and the strip and pager stay empty.
        if (TextUtils.isEmpty(pidKey))
            return;
        OperatePageNavRequest navRequest = new OperatePageNavRequest();
        navRequest.type = operatePageNavRequestType;
        // For pid "abc", live time "1000" and channel "c1" this gives
        // "pid=abc&timestamp=1000&channel_id=c1". A null value is concatenated as the text "null".
        navRequest.dataKey = "pid=" + pidKey + "&timestamp=" + mTvLiveTime + "&channel_id=" + channelId;
        // The request object rides along as the task's tag. Both callbacks hand their UI work to
        // HandlerUtils.post, because the views are changed there.
        HttpEngine.createRequest(JceHttpPostTask.class).setTag(navRequest).setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestType, RequestData data, ResponseData response) {
                        OperatePageNavResponse navResponse = (OperatePageNavResponse) response.getResult();

                        // Only errCode 0 updates the screen. Any other code, or a null result, is
                        // just logged and leaves the current views as they are.
                        if (navResponse != null && navResponse.errCode == 0) {
                            // 切回主线程更新界面
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    UIHelper.setViewVisibility(commonEmptyView, View.GONE);
                                    initNavTabData(navResponse);
                                }
                            });
                        } else {
                            LogTools.logInfo2(TAG, "OperatePageNavRequest errCode:"
                                    + (navResponse == null ? "null" : String.valueOf(navResponse.errCode)));
                        }
                    }

                    @Override
                    public void onFailure(int requestType, RequestData data, ResponseData response, Throwable error) {
                        error.printStackTrace();
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                UIHelper.setViewVisibility(commonEmptyView, View.VISIBLE);
                                // Shows the no-network icon and texts, and passes 3 on to the
                                // empty view's setText.
                                showEmpty(3);
                            }
                        });
                    }
                })
                .getRequestType();
    }

    final void showEmpty(int id) {
        commonEmptyView.setIcon(R.drawable.no_net_white);
        String emptyTitle = AppContextHolder.getAppContext().getResources().getString(R.string.no_net_title);
        String emptyTips = AppContextHolder.getAppContext().getResources().getString(R.string.no_net_tips);
        commonEmptyView.setText(emptyTitle, emptyTips, id);
        commonEmptyView.show();
    }

    /**
     * 初始化直播Tab列表数据
     */
    final void initNavTabData(OperatePageNavResponse navResponse) {
        // Rebuilds the strip from scratch, so calling it again (for example after a refresh)
        // replaces the earlier tabs and does not add to them.
        if (navResponse == null)
            return;
        tvPopTopModels.clear();
        simpleDataBuilder = topSimple.getDataBuilder();
        simpleDataBuilder.clear();
        boolean foundSelected = false;
        // Null entries are skipped. The first tab flagged select sets lastIndex to its position in
        // tabList; if no tab is flagged, lastIndex keeps its earlier value.
        for (int i = 0; i < navResponse.tabList.size(); i++) {
            NavTabInfo navTabInfo = navResponse.tabList.get(i);
            if (navTabInfo != null) {
                tvPopTopModels.add(new TvPopTopModel(navTabInfo));
                if (!foundSelected && navTabInfo.select) {
                    lastIndex = i;
                    foundSelected = true;
                }
            }
        }
        simpleDataBuilder.addModels(tvPopTopModels);
        // The pager is built from the data builder before the strip is notified, so it sees the
        // same tab list.
        initOperationPageListData();//加载常见的Fragment，多页面的
        topSimple.notifyDataSetChanged();

        // Marks lastIndex as selected and lines up the strip and pager. Calling onPageSelected
        // repeats the same switch, which has no further effect because the index does not change.
        switchIndicator(lastIndex, false);
        onPageSelected(lastIndex);
    }

    /**
     * 加载数据
     */
    private void initOperationPageListData() {
        mFragmentClassList.clear();
        // Each strip item is a SimpleItem wrapping a TvPopTopModel; the casts below depend on
        // this.
        List<?> models = topSimple.getDataBuilder().getItems();
        for (int i = 0; i < models.size(); i++) {
            mFragmentClassList.add(TvContentInfoFragment.class);
        }
        List<Bundle> fragmentBundleList = new ArrayList<>();
        // Each bundle carries the tab's data, the request type, the tab's position, the channel id
        // and the live time. The see-back timestamp is added only when it is not empty.
        for (int i = 0; i < models.size(); i++) {
            TvPopTopModel simpleModel = (TvPopTopModel) ((SimpleItem) models.get(i)).getModel();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_operation_page_fragment_bundle_bean",
                    new OperationPageFragmentBundleBean((NavTabInfo) simpleModel.mOriginData));
            bundle.putString("key_operation_page_fragment_type", operatePageNavRequestType);
            bundle.putInt("key_operation_page_fragment_position", i);
            bundle.putString("key_channel_id", channelId);
            if (!TextUtils.isEmpty(mSeeBackTimestamp)) {
                bundle.putString(SEE_BACK_TIMESTAMP, mSeeBackTimestamp);
            }
            bundle.putString(TV_LIVE_TIME, mTvLiveTime);
            fragmentBundleList.add(bundle);
        }
        // These select flags are set after the bundles are built. The tab data objects are shared
        // with the strip, so the strip items change too.
        if (mOrderTopCurPosition >= 0) {
            for (int i = 0; i < models.size(); i++) {
                TvPopTopModel simpleModel = (TvPopTopModel) ((SimpleItem) models.get(i)).getModel();
                if (mOrderTopCurPosition == i) {
                    ((NavTabInfo) simpleModel.mOriginData).select = true;
                } else {
                    ((NavTabInfo) simpleModel.mOriginData).select = false;
                }
            }
        }
        // If the dialog is not attached to an activity, the class list and bundles are still built
        // but no pager adapter is set.
        if (getActivity() == null || !isAdded()) { // 只有addto Activity才执行
            return;
        }

        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        pagerAdapter.setArgs(fragmentBundleList);
        tvViewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        tvViewPager.setOffscreenPageLimit(1);
        tvViewPager.setCurrentItem(lastIndex);
        // The listener is set after setCurrentItem, so on the first load that jump does not reach
        // onPageSelected; initNavTabData calls it directly instead.
        tvViewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The outside listener is told after the dialog's own dismiss handling has run.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    private void switchIndicator(int layoutPosition, boolean isAutoScroll) {
        // With no tabs loaded there is nothing to highlight.
        if (tvPopTopModels.size() == 0) return;

        // Example: with lastIndex 0 and position 2, tab 0's flag is cleared and tab 2's is set,
        // both items are redrawn, and lastIndex becomes 2.
        NavTabInfo currentTabInfo = (NavTabInfo) tvPopTopModels.get(lastIndex).mOriginData;
        currentTabInfo.select = false;
        topSimple.notifyItemChanged(lastIndex);
        NavTabInfo lastTabInfo = (NavTabInfo) tvPopTopModels.get(layoutPosition).mOriginData;
        lastTabInfo.select = true;
        topSimple.notifyItemChanged(layoutPosition);
        lastIndex = layoutPosition;
        if (lastIndex < 0 || lastIndex >= tvPopTopModels.size()) {
            return;
        }

        // Scrolls the strip so the chosen tab is centered, passing 200 to the helper.
        RecyclerHelper.scrollToCenter(tv_pop_recyler_top, lastIndex, 200);

        // The pager moves only when it is on a different page, and without animation. A call that
        // came from a swipe therefore does not set the page again.
        if (tvViewPager.getCurrentItem() != lastIndex) {
            tvViewPager.setCurrentItem(lastIndex, false);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switchIndicator(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void dismiss() {
        // Resets the flag so the same instance can be shown again. Dismissing is skipped when the
        // fragment is not attached to a manager.
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    private View loadView(LayoutInflater inflater) {
        Window window = getDialog().getWindow();
        // The window's content view supplies the layout parameters, but the view is not attached
        // to it here; the dialog attaches the returned view itself.
        View view = inflater.inflate(R.layout.player_module_tv_program_fragment, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.RIGHT);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each time the dialog starts, the window is set to a fixed width of 375 dp converted to
        // pixels and to the full screen height.
        getDialog().getWindow().setLayout(AppUIUtils.dip2px(375.0F), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // reportChangeDate reads this page id when it builds the click report.
        PageIdProvider.setPageId("page_columnlist_fullscr");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is skipped once the manager has saved its state.
        if (manager.isStateSaved()) {
            return;
        }
        //解决重复add
        if (isAdded() || mAdding) {
            return;
        }
        // commitAllowingStateLoss does not run the add right away, so isAdded stays false for a
        // moment; mAdding covers that gap.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        mAdding = true;
        transaction.commitAllowingStateLoss();
    }

}
