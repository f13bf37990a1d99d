/*
 * Shows a frameless dialog docked on the right with a horizontal tab strip above a pager of
 * program pages. On view creation it reads its arguments and requests the tab list over HTTP. A
 * successful reply builds one strip model and one TvContentInfoFragment page per tab, then selects
 * the default tab. Tab clicks and page swipes both go through switchIndicator, which keeps
 * lastIndex, the tabs' select flags, the strip scroll and the pager position in step. show and
 * dismiss share the mAdding flag so the dialog is not added twice while a transaction is pending.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.dlna;

import android.app.Activity;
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

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.feed.player.detail.ZalreZoApi;
import n.z.h0.a.v2.report.ReportCenter;
import app.ai.digest.markdown.PageIdProvider;

/**
 * Listens to its own pager so that swiping a page also moves the highlighted tab in the strip.
 */
public class TvProgramContentFragment extends DialogFragment implements ViewPager.OnPageChangeListener {

    public RecyclerView tv_pop_recyler_top;
    public String channelId;
    public String mTvLiveTime;
    public ZalreZoApi mZalreZoApi;
    public SimpleAdapter topSimple;
    /**
     * A value of -1 leaves the select flags from the server alone; any index of 0 or more forces
     * that tab alone to be selected when the pages are built.
     */
    public int mOrderTopCurPosition = -1;
    /**
     * Set when show commits an add transaction and cleared in dismiss; it blocks a second add
     * before the first one lands.
     */
    public boolean mAdding;
    /**
     * Pid read from the arguments; without it no tab request is sent and the dialog stays empty.
     */
    public String pidKey;
    public static final String TV_LIVE_TIME = "tv_live_time";
    public static final String TIMESTAMP = "timestamp";
    public static final String SEE_BACK_TIMESTAMP = "seeback_timestamp";
    public static final String TV_MAX_PLAY_BACK_TIME = "tv_max_play_back_time";
    /**
     * Passed on to every page's arguments, but only when non-empty.
     */
    public String mSeeBackTimestamp;
    public SectionedItemList simpleDataBuilder;
    public List<TvPopTopModel> tvPopTopModels = new ArrayList<>();
    /**
     * Index of the tab currently marked selected; switchIndicator clears this tab's flag before
     * marking a new one.
     */
    public int lastIndex = 0;
    public SSViewPager tvViewPager;
    /**
     * Filled with one page class per strip item, so pager page i matches strip item i.
     */
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();
    public static final String operatePageNavRequestType = "cctv_tv_tab_program";
    public static final String TAG = "TvProgramContentFragment";
    public static final String TAB_DATA_KEY = "tab_dataKey";
    public DialogInterface.OnDismissListener onDismissListener;
    public View mRootView;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    public TvProgramContentFragment() {
    }

    public ZalreZoApi getZalreZoApi() {
        return mZalreZoApi;
    }

    public void setZalreZoApi(ZalreZoApi zalreZoApi) {
        mZalreZoApi = zalreZoApi;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the standard dialog frame, and DialogTvPop supplies the theme.
        this.setStyle(STYLE_NO_FRAME, R.style.DialogTvPop);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters: initView looks up views in mRootView, initData starts the request,
        // and initEvent needs topSimple, which initView creates.
        mRootView = loadView(inflater);
        initView();
        initData();
        initEvent();
        return mRootView;
    }

    /**
     * 初始化ui
     */
    private void initView() {
        tv_pop_recyler_top = mRootView.findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        tv_pop_recyler_top.setLayoutManager(linearLayoutManager);
        tv_pop_recyler_top.setItemAnimator(null);
        tvViewPager = mRootView.findViewById(R.id.tab_view_pager);
        simpleDataBuilder = new SectionedItemList();
        topSimple = new SimpleAdapter(tv_pop_recyler_top, simpleDataBuilder);
        tv_pop_recyler_top.setAdapter(topSimple);
    }
    private void initData() {
        Bundle bundle = getArguments();
        // Keys read: show_list_pid, channel_id and the live time; they feed the request's dataKey
        // and every page's arguments.
        pidKey = bundle.getString("show_list_pid");
        channelId = bundle.getString("channel_id");
        mTvLiveTime = bundle.getString(TV_LIVE_TIME);
        loadNavTabInfo();
    }
    private void initEvent() {


        topSimple.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int sectionIndex, int itemIndex) {
                // Rows of any other view type are ignored, so only tab items can switch pages.
                if (viewHolder.getItemViewType() != ItemViewTypes.TV_POP_TOP) {
                    return;
                }
                TvPopTopModel tip = (TvPopTopModel) viewHolder.itemView.getTag();
                final String data = ((NavTabInfo)tip.mOriginData).tabDataKey;
                // 从 tabDataKey 中取出 pid 的值
                String pid = "";
                if (!TextUtils.isEmpty(data)) {
                    String[] split = data.split("&");
                    if (split.length > 0) {
                        for (int i = 0;i < split.length;i++) {
                            String item = split[i];
                            // Any segment that contains "pid" matches, and the last match wins.
                            // For example, "pid=123&timestamp=456" gives "123".
                            if (item.contains("pid")) {
                                pid = item.split("=")[1];
                            }
                        }
                    }
                }
                View clickView = viewHolder.itemView.findViewById(R.id.item_root_view);
                // The click is reported before the selection changes, so the report keeps the page
                // id in effect at the moment of the click.
                reportChangeDate(clickView, pid);
                handleIndicatorClick(tip, sectionIndex);
            }
        });
    }

    /**
     * Sends a "clck" event only when the clicked view exists. udf_kv holds the event id, the item
     * id and a cur_pg map (previous page id, page depth, current page id). The common params from
     * the report provider are merged in at the top level.
     */
    private void reportChangeDate(View clickView, String data) {
        if (clickView != null) {
            Map<String, Object> properties = new HashMap<>();
            Map<String, Object> udfKv = new HashMap<>();
            udfKv.put("eid", "column_change_date");
            Map<String, Object> cur_pg_map = new HashMap<>();
            Map<String, Object> ref_pg_map = new HashMap<>();
            ref_pg_map.put("pgid", ReportCenter.getPrePageId());
            cur_pg_map.put("ref_pg", ref_pg_map);
            cur_pg_map.put("pg_stp", ReportCenter.getPageDepth() + "");
            cur_pg_map.put("pgid", PageIdProvider.getPageId() + "");
            udfKv.put("cur_pg", cur_pg_map);
            udfKv.put("item_id", data);
            properties.put("udf_kv", udfKv);
            properties.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportWithKeyValues("clck", properties, "");
        }
    }

    private void handleIndicatorClick(TvPopTopModel tip, int position) {
        // A strip click uses the same path as a swipe; switchIndicator also moves the pager when
        // the index differs.
        switchIndicator(position, false);
    }

    /**
     * Runs from the posted success callback. It rebuilds the strip models, finds the default tab,
     * builds the pages and then syncs the selection.
     */
    final void initNavTabData(OperatePageNavResponse response) {
        if (response == null) {
            return;
        }
        tvPopTopModels.clear();
        // Uses the adapter's own builder so the items added below are the ones the adapter shows.
        simpleDataBuilder = topSimple.getDataBuilder();
        simpleDataBuilder.clear();
        // The first tab with select set becomes lastIndex. For flags false, true, true, lastIndex
        // is 1. If no tab is flagged, the previous lastIndex is kept.
        boolean hasFindDefaultIndex = false;
        for (int i = 0; i < response.tabList.size(); i++) {
            NavTabInfo navTabInfo = response.tabList.get(i);
            if (navTabInfo == null) {
                continue;
            }
            tvPopTopModels.add(new TvPopTopModel(navTabInfo));
            if (!hasFindDefaultIndex && navTabInfo.select) {
                lastIndex = i;
                hasFindDefaultIndex = true;
            }
        }
        simpleDataBuilder.addItems(tvPopTopModels);
        initOperationPageListData();
        topSimple.notifyDataSetChanged();
        // onPageSelected calls switchIndicator again with the same index, so the strip is
        // re-marked and scrolled a second time.
        switchIndicator(lastIndex, false);
        onPageSelected(lastIndex);

    }

    private void initOperationPageListData() {
        mFragmentClassList.clear();
        // Reads the list back from the adapter, which holds the models just added.
        List simpleItems = topSimple.getDataBuilder().getItems();
        for (int i = 0; i < simpleItems.size(); i++) {
            mFragmentClassList.add(TvContentInfoFragment.class);
        }
        List<Bundle> args = new ArrayList<>();
        for (int i = 0; i < simpleItems.size(); i++) {
            TvPopTopModel model = (TvPopTopModel) ((SimpleItem) simpleItems.get(i)).getModel();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_operation_page_fragment_bundle_bean",
                    new OperationPageFragmentBundleBean((NavTabInfo) model.mOriginData));
            bundle.putString("key_operation_page_fragment_type", operatePageNavRequestType);
            // Each page gets its own index, the channel and the live time, so it can load its
            // tab's content.
            bundle.putInt("key_operation_page_fragment_position", i);
            bundle.putString("key_channel_id", channelId);
            String seeBackTimestamp = mSeeBackTimestamp;
            if (!TextUtils.isEmpty(seeBackTimestamp)) {
                bundle.putString(SEE_BACK_TIMESTAMP, seeBackTimestamp);
            }
            bundle.putString(TV_LIVE_TIME, mTvLiveTime);
            args.add(bundle);
        }

        // Runs after the argument bundles are built, so it only changes the select flags on the
        // strip models.
        if (mOrderTopCurPosition >= 0) {
            for (int i = 0; i < simpleItems.size(); i++) {
                TvPopTopModel model = (TvPopTopModel) ((SimpleItem) simpleItems.get(i)).getModel();
                if (mOrderTopCurPosition == i) {
                    ((NavTabInfo) model.mOriginData).select = true;
                } else {
                    ((NavTabInfo) model.mOriginData).select = false;
                }
            }
        }
        Activity activity = getActivity();
        // The pager adapter is attached only while the fragment is added to an activity; otherwise
        // the strip fills but no pages appear.
        if (activity != null && isAdded()) {
            SimplePagerAdapter simplePagerAdapter = new SimplePagerAdapter(this, mFragmentClassList);
            simplePagerAdapter.setArgs(args);
            tvViewPager.setAdapter(simplePagerAdapter);
            // Keeps one page on each side of the current one alive.
            tvViewPager.setOffscreenPageLimit(1);
            // Opens the pager on the default tab found in initNavTabData.
            tvViewPager.setCurrentItem(lastIndex);
            tvViewPager.setOnPageChangeListener(this);
        }
    }

    // 请求导航数据
    private void loadNavTabInfo() {
        // No pid means no request, so the strip and pager stay empty.
        if (TextUtils.isEmpty(pidKey)) {
            return;
        }
        OperatePageNavRequest request = new OperatePageNavRequest();
        request.type = operatePageNavRequestType;
        // For example, pidKey "abc", mTvLiveTime "100" and channelId "5" give
        // "pid=abc&timestamp=100&channel_id=5". A null value is written as the text "null".
        request.dataKey = "pid=" + pidKey + "&timestamp=" + mTvLiveTime + "&channel_id=" + channelId;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request).setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {

                    @Override
                    public void onSuccess(int statusCode, RequestData request, ResponseData response) {
                        final OperatePageNavResponse data = (OperatePageNavResponse) response.getResult();
                        // A null result or a non-zero errCode is only logged; the tabs are not
                        // built.
                        if (data == null || data.errCode != 0) {
                            LogTools.logInfo2(TAG, "OperatePageNavRequest errCode:" + (data != null ? String.valueOf(data.errCode) : "null"));
                            return;
                        }
                        // The tab build is handed to HandlerUtils.post rather than run inside the
                        // network callback, because it touches views and adapters.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                initNavTabData(data);
                            }
                        });

                    }

                    @Override
                    public void onFailure(int statusCode, RequestData request, ResponseData response, Throwable error) {
                        // A failure only prints the stack trace; the dialog stays without tabs.
                        error.printStackTrace();
                    }
                }).getRequestType();
    }

    /**
     * load xml
     */
    private View loadView(LayoutInflater inflater) {

        // getDialog is ready here because DialogFragment creates its dialog before onCreateView.
        Window window = getDialog().getWindow();
        // Inflating against the window's content view with attach false gives the root proper
        // layout params without adding it twice.
        View dialogView = inflater.inflate(R.layout.player_module_tv_program_fragment, ((ViewGroup) window.findViewById(android.R.id.content)),
                false);
        window.setBackgroundDrawableResource(R.color.transparent);
        // The transparent background and RIGHT gravity turn the dialog into a side panel.
        window.setGravity(Gravity.RIGHT);
        return dialogView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The size is set after super.onStart, once the dialog is shown: 375dp wide and the full
        // height.
        getDialog().getWindow().setLayout(AppUIUtils.dip2px(375), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Passes the dismiss on to the listener registered by setOnDismissListener.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void dismiss() {
        // Clearing the flag lets a later show add the fragment again.
        mAdding = false;
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so that reports sent from this dialog carry this page id.
        PageIdProvider.setPageId("page_columnlist_fullscr");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Does nothing once the manager has saved its state, so no add is attempted then.
        if (manager.isStateSaved()) {
            return;
        }
        // mAdding 防止在事务提交前重复添加
        if (!isAdded() && !mAdding) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            mAdding = true;
            // commitAllowingStateLoss goes with the isStateSaved check above; the add runs later,
            // which is why mAdding is needed.
            ft.commitAllowingStateLoss();
        }
    }
    @Override
    public void onPageSelected(int position) {
        switchIndicator(position, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Clears the flag on the old tab, sets it on the new one and refreshes both rows. For example,
     * with lastIndex 0 and newIndex 2, row 0 is cleared, row 2 is marked and lastIndex becomes 2.
     * The strip is then scrolled to the new tab.
     */
    private void switchIndicator(int newIndex, boolean isManual) {
        if (tvPopTopModels.size() == 0) {
            return;
        }
        ((NavTabInfo) tvPopTopModels.get(lastIndex).mOriginData).select = false;
        topSimple.notifyItemChanged(lastIndex);
        ((NavTabInfo) tvPopTopModels.get(newIndex).mOriginData).select = true;
        topSimple.notifyItemChanged(newIndex);
        lastIndex = newIndex;
        if (newIndex < 0 || newIndex >= tvPopTopModels.size()) {
            return;
        }
        RecyclerHelper.scrollToPosition(tv_pop_recyler_top, newIndex, 200);
        // setCurrentItem fires onPageSelected, which calls back here. This check stops the loop,
        // because on the second call the pager is already on newIndex.
        if (tvViewPager.getCurrentItem() != newIndex) {
            tvViewPager.setCurrentItem(newIndex, false);
        }
    }
}
