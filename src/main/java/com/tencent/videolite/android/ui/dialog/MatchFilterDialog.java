/*
 * Shows a bottom-anchored filter dialog where the user picks matches across several session tabs:
 * a horizontal tab strip is kept in step with a view pager of MatchFilterContentFragment pages.
 * onCreate restores the saved selections and registers on the EventBus, onCreateView wires the
 * views, and initData fetches nav tabs from MatchDataRepository, which builds the tab models and
 * then the pager pages. FeedParams events add or remove selection chips and repository selections,
 * then refresh the per-tab counts. "Complete" backs the selections up and notifies
 * GameFilterNotifier; cancel and the down arrow restore the backup and notify with it instead.
 */
package com.tencent.videolite.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.NavTabTextModel;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.common.ui.CenterLayoutManager;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.FixSimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ProjItem;
import com.tencent.videolite.android.ui.fragment.MatchFilterContentFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.player.model.FeedParams;
import app.player.model.ValueHolder;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.game.GameFilterNotifier;
import app.impression.report.ImpressionHelper;
import app.match.dialog.MatchDataRepository;
import n.z.h0.a.v2.report.ReportCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 直播Tab筛选页
 */
public class MatchFilterDialog extends DialogFragment {

    /**
     * Argument key for the page item id; initData copies it into pageItemId, which is sent as
     * "item_id" in reports and handed to every content page.
     */
    public static final String KEY_MATCH_PAGE_ITEM_ID = "MATCH_PAGE_ITEM_ID";

    public static final String TAB_DATA_KEY = "tabDataKey";
    /**
     * Holds an ArrayList of session ids, not a single id; it is passed to every
     * MatchDataRepository call.
     */
    public static final String SESSION_ID = "sessionId";

    /**
     * Not set inside this class; it is passed unchanged to GameFilterNotifier on both confirm and
     * cancel, so listeners can tell which screen the change is for.
     */
    public int activitySeq;
    //view
    public View mRootView;
    public LinearLayout mDownArrow;
    public SSViewPager filterContentViewPager;
    public RecyclerView tabRecycleView;
    public CommonEmptyView emptyView;

    /**
     * Item list behind the tab adapter; it is filled from mNavTabModelList in initTabData.
     */
    public SectionedItemList mSimpleTabBuilder;
    public SimpleAdapter mSimpleTabAdapter;
    /**
     * Tab models in adapter order; index i here is also adapter position i and pager page i, which
     * switchNavTab and notifyTabText rely on.
     */
    public List<NavTabTextModel> mNavTabModelList;
    /**
     * Index of the highlighted tab; switchNavTab treats it as the tab to unhighlight, so it must
     * always be a valid index into mNavTabModelList.
     */
    public int mLastIndex = 0;

    public FixSimplePagerAdapter filterContentAdapter;
    /**
     * One fragment class per pager page, rebuilt in initViewPageListData.
     */
    public List<Class<? extends Fragment>> mFragmentClassList; //fragment列表

    public HorizontalScrollView filterResultBoxScroll;
    public LinearLayout filterResultBox;
    public Button clearSelection;
    public Button completeSelection;

    /**
     * Null when the argument is missing; it is read in initData, so it is only set after
     * onCreateView has run.
     */
    public ArrayList<String> sessionIdList;
    public String pageItemId;

    public Context mContext;

    /**
     * The lists are created here, so switchNavTab and initViewPageListData never see them as null,
     * even before any data arrives.
     */
    public MatchFilterDialog() {
        mNavTabModelList = new ArrayList<>();
        mFragmentClassList = new ArrayList<>();
        mLastIndex = 0;
    }

    /**
     * 获取MatchFilterDialog实例的工厂方法
     */
    public static MatchFilterDialog newInstance(String tabDataKey, ArrayList<String> sessionId,
            String pageItemId) {
        // The arguments are read back in initData, so they survive fragment re-creation.
        Bundle args = new Bundle();
        args.putString(TAB_DATA_KEY, tabDataKey);
        args.putStringArrayList(SESSION_ID, sessionId);
        args.putString(KEY_MATCH_PAGE_ITEM_ID, pageItemId);

        MatchFilterDialog fragment = new MatchFilterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * dialog加载布局
     */
    private View loadView(LayoutInflater inflater) {
        // getDialog() is non-null here because onCreateView, the only caller, runs after
        // DialogFragment has built its dialog.
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.layout_match_filter_pop,
                window.findViewById(android.R.id.content), false);
        // A transparent window background lets the layout draw its own shape; the window is pinned
        // to the bottom.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setGravity(Gravity.BOTTOM);
        // Height is the full screen minus 88dp; for example, a 2400px screen at density 3 gives
        // 2400 - 264 = 2136px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                UIHelper.getScreenHeightWithNav(getContext()) - UIHelper.dpToPx(getContext(), 88.0F));
        return view;
    }

    /**
     * 取消时还原缓存数据
     */
    private void userDoNothingCanceled() {
        // Rolls the repository back to the last backup, taken when "Complete" was pressed, then
        // tells listeners the restored state so any live preview is undone.
        MatchDataRepository.getInstance().restoreSelections();
        GameFilterNotifier.getInstance().notifyDialogFilterChange(activitySeq,
                MatchDataRepository.getInstance().getTabSelections(sessionIdList));
    }


    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        userDoNothingCanceled();
    }

    private void initView() {
        mDownArrow = mRootView.findViewById(com.example.evvivo.R.id.down_arrow_ll);
        mDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userDoNothingCanceled();
                dismissAllowingStateLoss();

                EventCollector.getInstance().onViewClicked(v);
            }
        });

        //初始化筛选场次tab
        tabRecycleView = mRootView.findViewById(com.example.evvivo.R.id.tab_recycle_view);
        // The item animator is removed so the frequent notifyItemChanged calls from switchNavTab
        // and notifyTabText redraw tabs without a change animation.
        tabRecycleView.setLayoutManager(new CenterLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tabRecycleView.setItemAnimator(null);
        mSimpleTabBuilder = new SectionedItemList();
        //场次筛选tab适配器
        mSimpleTabAdapter = new SimpleAdapter(tabRecycleView, mSimpleTabBuilder);

        // Only TAB-type rows whose tag is a NavTabTextModel react; an impression click is reported
        // only when the origin NavTabInfo carries one, and the tab switch happens either way.
        mSimpleTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int index, int position) {
                Object tag = holder.itemView.getTag();
                if (holder.getItemViewType() == ItemViewTypes.TAB && tag instanceof NavTabTextModel) {
                    Object mOriginData = ((NavTabTextModel) tag).mOriginData;
                    if (mOriginData != null && ((NavTabInfo) mOriginData).impression != null) {
                        reportData(((NavTabInfo) mOriginData).impression.reportKey, "clck",
                                ((NavTabInfo) mOriginData).impression.reportParams);
                    }
                    switchNavTab(index);
                }
            }
        });

        tabRecycleView.setAdapter(mSimpleTabAdapter);

        filterContentViewPager = mRootView.findViewById(R.id.filter_content);
        // Starts with an empty class list; initViewPageListData replaces this adapter once the
        // tabs arrive.
        filterContentAdapter = new FixSimplePagerAdapter(this, mFragmentClassList);
        filterContentViewPager.setAdapter(filterContentAdapter);
        filterContentViewPager.setOffscreenPageLimit(1);
        filterContentViewPager.setCurrentItem(0);

        filterContentViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Fires for swipes and for the setCurrentItem call inside switchNavTab. In the second
            // case switchNavTab re-enters before mLastIndex is updated, repeats the same
            // highlight, and finds the pager already on the page, so nothing changes twice.
            @Override
            public void onPageSelected(int position) {
                if (filterContentViewPager != null) {
                    switchNavTab(filterContentViewPager.getCurrentItem());
                    // Asks the newly selected page to fetch its content, so pages load when they
                    // are shown.
                    loadTabData(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        filterResultBoxScroll = mRootView.findViewById(R.id.filter_result_box_scroll);
        filterResultBox = mRootView.findViewById(R.id.filter_result_box);
        clearSelection = mRootView.findViewById(R.id.clear_selection);
        clearSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 当前筛选tab清空
                MatchDataRepository.getInstance().createTab(sessionIdList);
                EventBus.getDefault().post(new ValueHolder(true));
                if (filterResultBox != null) {
                    filterResultBox.removeAllViews();
                }
                notifyTabText();
                reportData("reset_selection", "clck", "");
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        completeSelection = mRootView.findViewById(R.id.complete_selection);
        completeSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before backupSelections, so listeners and the report both get exactly what
                // was confirmed; the backup then makes later cancels restore to this state.
                Map<String, Set<String>> stringSetMap = MatchDataRepository.getInstance()
                        .getTabSelections(sessionIdList);
                GameFilterNotifier.getInstance()
                        .notifyDialogFilterChange(activitySeq, stringSetMap);
                MatchDataRepository.getInstance().backupSelections();
                dismissAllowingStateLoss();

                // Builds a compact report string. For example, {a:{x,y}, b:{}} becomes
                // "{a:[x,y],b:[]}" (key order follows the map), and an empty map leaves it as "",
                // sending "selected=".
                StringBuilder str = new StringBuilder();
                if (stringSetMap.size() > 0) {
                    str.append("{");
                    for (Map.Entry<String, Set<String>> entry : stringSetMap.entrySet()) {
                        str.append(entry.getKey() + ":[");
                        if (entry.getValue().size() > 0) {
                            for (String value : entry.getValue()) {
                                str.append(value + ",");
                            }
                            str.deleteCharAt(str.length() - 1);
                        }
                        str.append("],");
                    }
                    str.deleteCharAt(str.length() - 1);
                    str.append("}");
                }

                reportData("confirm_selection", "clck", "selected=" + str.toString());

                EventCollector.getInstance().onViewClicked(v);
            }
        });

        emptyView = mRootView.findViewById(com.example.evvivo.R.id.empty_view);
        // Retry after a failed fetch; the refetch is posted through HandlerUtils instead of
        // running inside the click callback.
        emptyView.setOnRefreshListener(view -> {
            HandlerUtils.post(() -> {
                initData();
            });
        });
    }

    /**
     * 从接口获取数据并且填充 Adapter
     */
    private void initData() {
        // With no arguments nothing is fetched, and the empty view keeps whatever state it has.
        Bundle tabData = getArguments();
        if (tabData != null) {
            String tabKey = tabData.getString(TAB_DATA_KEY, "");
            sessionIdList = tabData.getStringArrayList(SESSION_ID);
            pageItemId = tabData.getString(KEY_MATCH_PAGE_ITEM_ID, "");
            MatchDataRepository.getInstance()
                    .fetchMatchFilter(tabKey, sessionIdList, new MatchDataRepository.MatchFilterCallback() {
                        @Override
                        public void onNavAndProjects(List<NavTabInfo> tabInfos, List<ProjItem> projItems) {
                            // Both callbacks post through HandlerUtils before touching views. On
                            // success the project list is ignored and only the nav tabs build the
                            // UI.
                            HandlerUtils.post(() -> {
                                UIHelper.setViewVisibility(emptyView, View.GONE);
                                initTabData(tabInfos);
                            });
                        }

                        @Override
                        public void onError() {
                            // emptyView is null-checked because the callback can arrive after the
                            // view fields have changed.
                            HandlerUtils.post(() -> {
                                if (emptyView != null) {
                                    emptyView.showDefaultState();
                                }
                            });

                        }
                    });
        }
    }

    /**
     * 设置场次筛选tab的数据
     *
     * @param tabs 场次筛选Tab的model列表
     */
    private void initTabData(List<NavTabInfo> tabs) {
        // tabText concatenates every tab name; for example, tabs "A","B" give "AB", the initial
        // allTabText of every model, which notifyTabText later rewrites with counts.
        mSimpleTabBuilder.getContentItems().clear();
        mSimpleTabAdapter.getDataBuilder().clearContent();
        boolean defaultSelect = false;
        StringBuilder tabText = new StringBuilder();
        for (int i = 0; i < tabs.size(); i++) {
            tabText.append(tabs.get(i).tabName);
        }

        for (int i = 0; i < tabs.size(); i++) {
            NavTabInfo tabNavText = tabs.get(i);
            if (tabNavText == null) {
                continue;
            }
            // Only the first tab flagged select becomes the default. For [A(false), B(true),
            // C(true)], mLastIndex = 1, only B is highlighted, and C is added as unselected. If no
            // tab is flagged, mLastIndex keeps its value and no model is marked selected.
            if (!defaultSelect) {
                //取接口返回的默认Tab
                defaultSelect = tabNavText.select;
                if (defaultSelect) {
                    mLastIndex = i;
                    mNavTabModelList.add(new NavTabTextModel(tabNavText, true, tabText.toString(), tabs.size()));
                    continue;
                }
            }
            mNavTabModelList.add(new NavTabTextModel(tabNavText, false, tabText.toString(), tabs.size()));
        }
        mSimpleTabBuilder.appendContentModels(mNavTabModelList);
        mSimpleTabAdapter.notifyDataSetChanged();
        // Runs before the pager is rebuilt, so the pager is still empty here and the final page is
        // set by initViewPageListData from mLastIndex.
        switchNavTab(mLastIndex);
        initViewPageListData();
    }

    private void notifyTabText() {
        // Counts each tab's selections from the repository. For example, A with 2 and B with 0
        // give labels "(2)" and "", allTabText "A(2)B", and a reset button reading "重置(2)".
        StringBuilder tabText = new StringBuilder();
        int totalSelected = 0;
        for (int i = 0; i < mNavTabModelList.size(); i++) {
            NavTabTextModel tab = mNavTabModelList.get(i);
            int tabSelected = MatchDataRepository.getInstance()
                    .getSelectionSet(sessionIdList, ((NavTabInfo) tab.mOriginData).tabDataKey).size();
            totalSelected += tabSelected;
            tab.selectedNum = tabSelected > 0 ? "(" + tabSelected + ")" : "";
            tabText.append(((NavTabInfo) tab.mOriginData).tabName + tab.selectedNum);
            // Rebinds each tab as its count changes, so the strip shows the new numbers.
            mSimpleTabAdapter.notifyItemChanged(i);
        }

        // 更新所有Tab中的allTabText
        for (int i = 0; i < mNavTabModelList.size(); i++) {
            NavTabTextModel tab = mNavTabModelList.get(i);
            tab.allTabText = tabText.toString();
        }

        // A total of zero shows the bare label without "(0)".
        if (null != clearSelection) {
            if (totalSelected == 0) {
                clearSelection.setText("重置");
            } else {
                clearSelection.setText("重置" + "(" + totalSelected + ")");
            }
        }
    }

    /**
     * 设置筛选内容 ViewPage的数据
     */
    private void initViewPageListData() {
        // Builds one page per tab. With one tab or fewer, the tab strip is hidden and a single
        // page is still created.
        if (mFragmentClassList == null) {
            return;
        }
        List contentItems = mSimpleTabAdapter.getDataBuilder().getContentItems();
        if (contentItems != null) {
            mFragmentClassList.clear();

            if (contentItems.size() <= 1) {
                // 只有一个Tab时不展示场次Tab栏
                UIHelper.setViewVisibility(tabRecycleView, View.GONE);
                mFragmentClassList.add(MatchFilterContentFragment.class);
            } else {
                UIHelper.setViewVisibility(tabRecycleView, View.VISIBLE);
                for (int i = 0; i < contentItems.size(); i++) {
                    mFragmentClassList.add(MatchFilterContentFragment.class);
                }
            }

            List<Bundle> args = new ArrayList<>();
            // Each page gets the page item id, its own NavTabInfo, and the session ids. Only the
            // tab flagged select reads from cached data, the cache that onCreate restored.
            for (int i = 0; i < contentItems.size(); i++) {
                NavTabTextModel model = (NavTabTextModel) ((SimpleItem) contentItems.get(i)).getModel();
                Bundle arg = new Bundle();
                arg.putSerializable("key_match_page_item_id", pageItemId);
                arg.putSerializable("key_tab_info", (Serializable) model.mOriginData);
                arg.putStringArrayList("key_session_id_list", sessionIdList);

                if (((NavTabInfo) model.mOriginData).select) {
                    //默认选择 tab，从缓存数据里面获取
                    arg.putBoolean("key_read_from_cache_data", true);
                } else {
                    arg.putBoolean("key_read_from_cache_data", false);
                }
                args.add(arg);
            }

            // The new adapter is built from this fragment, so the step is skipped when the fetch
            // returns after the dialog has detached.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            filterContentAdapter = new FixSimplePagerAdapter(MatchFilterDialog.this, mFragmentClassList);
            filterContentAdapter.setArgs(args);
            filterContentViewPager.setAdapter(filterContentAdapter);
            // Jumps to the default tab chosen in initTabData, which triggers onPageSelected and
            // that page's load.
            filterContentViewPager.setCurrentItem(mLastIndex);
        }
    }

    private void switchNavTab(int newTabIndex) {
        // Out-of-range indices, such as a click on a stale position, are ignored, and so are calls
        // made before the views exist.
        if (mSimpleTabAdapter == null || mNavTabModelList == null || filterContentViewPager == null
                || newTabIndex < 0 || newTabIndex >= mNavTabModelList.size()) {
            return;
        }
        // For example, moving from tab 0 to tab 2 unhighlights model 0, highlights model 2, and
        // rebinds both. The pager moves without animation only when it is not already on page 2.
        if (mLastIndex != newTabIndex) {
            NavTabTextModel lastTab = mNavTabModelList.get(mLastIndex);
            lastTab.isSelected = false;
            mSimpleTabAdapter.notifyItemChanged(mLastIndex);
            NavTabTextModel newTab = mNavTabModelList.get(newTabIndex);
            newTab.isSelected = true;
            mSimpleTabAdapter.notifyItemChanged(newTabIndex);

            if (filterContentViewPager.getCurrentItem() != newTabIndex) {
                filterContentViewPager.setCurrentItem(newTabIndex, false);
            }
            mLastIndex = newTabIndex;
        }
    }

    /**
     * Works through the instance returned by the adapter's getItem, and loads only when that
     * instance is a MatchFilterContentFragment.
     */
    private void loadTabData(int index) {
        if (filterContentAdapter != null) {
            Fragment fragment = (Fragment) filterContentAdapter.getItem(index);
            if (fragment instanceof MatchFilterContentFragment) {
                ((MatchFilterContentFragment) fragment).loadDataFromNet();
            }
        }
    }

    private void reportData(String eid, String type, String reportParams) {
        Map<String, Object> params;
        // A reportParams string that cannot be parsed, such as "", yields a fresh map holding only
        // eid and cur_pg.
        if (ImpressionHelper.parseReportParams(reportParams) != null) {
            params = ImpressionHelper.parseReportParamsAsObjects(reportParams);
        } else {
            params = new HashMap<>();
        }
        params.put("eid", eid);

        // cur_pg nests ref_pg with the previous page id and adds depth, current page id and
        // pageItemId. Everything goes under "udf_kv", beside the common parameters.
        Map cur_pg = new HashMap();
        Map ref_pg = new HashMap();
        ref_pg.put("pgid", ReportCenter.getPrePageId());
        cur_pg.put("ref_pg", ref_pg);
        cur_pg.put("pg_stp", ReportCenter.getPageDepth() + "");
        cur_pg.put("pgid", ReportCenter.getCurPageId() + "");
        cur_pg.put("item_id", pageItemId);
        cur_pg.put("item_type", "game_tab");
        params.put("cur_pg", cur_pg);
        Map<String, Object> paramsAll = new HashMap<>();
        paramsAll.put("udf_kv", params);
        paramsAll.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(type, paramsAll, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the style must be chosen before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.example.evvivo.R.style.DialogCirclePop);
        mContext = getActivity();

        // Registered for the whole fragment lifetime and unregistered in onDismiss; chip clicks
        // below post events that come back to this same instance.
        EventBus.getDefault().register(this);

        //初始化一下保存的场次选择，用于还原用户操作（用户未点【完成】按钮会被缓存数据还原）
        MatchDataRepository.getInstance().restoreSelections();

        // Sets the page id that ReportCenter reports for this screen.
        ReportCenter.getReportProvider().setPageId(this, "page_circle_select");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // loadView must come first because initView looks views up in mRootView. initData comes
        // after initView because its callbacks use the adapters and emptyView.
        mRootView = loadView(inflater);

        initView();
        initData();

        FragmentCollector.onAndroidXFragmentViewCreated(this, mRootView);
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onMatchFilterItemClickedEvent(FeedParams feedParams) {
        if (null != filterResultBox) {
            if (feedParams.isLive) {
                reportData("match_selection", "clck",
                        "filter_id=" + feedParams.videoId
                                + "&filter_ui=" + feedParams.title);

                //添加已选筛选项UI
                View oldView = null;
                boolean hasSameId = false;
                for (int i = 0; i < filterResultBox.getChildCount(); i++) {
                    oldView = filterResultBox.getChildAt(i);
                    if (oldView.getTag() instanceof String && ((String) oldView.getTag())
                            .equals(feedParams.videoId)) {
                        hasSameId = true;
                        break;
                    }
                }
                if (!hasSameId) {
                    filterResultBox.addView(
                            initSelectedView(feedParams.title, feedParams.subtitle, feedParams.coverUrl, feedParams.videoId,
                                    feedParams.tags));
                }
                // Scrolls after 32ms so the newly added chip has been laid out before scrolling to
                // the right end.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (filterResultBoxScroll != null) {
                            filterResultBoxScroll.fullScroll(ScrollView.FOCUS_RIGHT);
                        }
                    }
                }, 32);
                //存放筛选过滤数据
                if (!feedParams.isVip) {
                    MatchDataRepository.getInstance()
                            .addSelection(sessionIdList, feedParams.subtitle, feedParams.videoId, feedParams.tags);
                }
            } else {
                View oldView = null;
                for (int i = 0; i < filterResultBox.getChildCount(); i++) {
                    oldView = filterResultBox.getChildAt(i);
                    if (oldView.getTag() instanceof String && ((String) oldView.getTag())
                            .equals(feedParams.videoId)) {
                        break;
                    }
                }
                if (oldView != null) {
                    filterResultBox.removeView(oldView);
                }
                MatchDataRepository.getInstance().removeSelection(sessionIdList, feedParams.subtitle, feedParams.videoId);
            }
        }
        // Runs even when filterResultBox is null, so tab counts follow the repository in every
        // case.
        notifyTabText();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Pairs with the register in onCreate, so after dismissal the dialog no longer receives
        // selection events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 添加的筛选项 View， 点击可删除场次选择
     *
     * @return 返回筛选项对应的 View 对象
     */
    private View initSelectedView(String playName, String title, String vid, String feedId, ArrayList<String> tag) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_match_filter_selected, null);
        view.setTag(feedId);
        TextView tv = view.findViewById(R.id.selected_name);
        tv.setText(vid);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new FeedParams(playName, title, vid, feedId, tag, false, false));
                // 删除指定场次选中状态
                EventBus.getDefault().post(new ValueHolder(title, feedId));

                EventCollector.getInstance().onViewClicked(v);
            }
        });
        return view;
    }
}
