/*
 * Shows the user's saved search words above a server-fetched search ranking, in either a single
 * list or a swipeable set of ranking tabs. loadRankWithParams sends a SearchRankRequest, and a
 * successful response is posted to doParse. doParse turns the response's template items into list
 * models and its nav tabs into per-tab RecyclerViews. It then shows one list when there are zero
 * or one tabs, or a horizontal tab strip over a ViewPager otherwise. Tapping a tab or swiping to a
 * page requests that tab's data again, which runs doParse once more. onCreateView must create the
 * views and tab list before onViewCreated starts loading, and the history line count kept in
 * needDeleteNum is saved when the fragment detaches.
 */
package com.tencent.videolite.android.business.search.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.ThreadManager;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;
import com.tencent.videolite.android.business.framework.model.SearchRankModel;
import com.tencent.videolite.android.business.framework.ui.HeaderViewPager;
import com.tencent.videolite.android.business.framework.utils.Jce2ModelUtils;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.business.search.ui.widget.ScrollableContainerLayout;
import com.tencent.videolite.android.business.search.ui.widget.SearchHistoryView;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.ONARankItem;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRankRequest;
import com.tencent.videolite.android.datamodel.cctvjce.SearchRankResponse;
import com.tencent.videolite.android.datamodel.cctvjce.TemplateItem;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;
import com.tencent.videolite.android.datamodel.model.SearchParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.lib.base.business.search.tab.report.SearchHistoryStore;
import search.tab.report.SearchTabKey;
import app.feed.model.SectionedItemList;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;

import org.greenrobot.eventbus.EventBus;

public class SearchRankFragment extends CommonFragment {

    public View mRootView;
    /**
     * Models built from the latest response's data; the same list is cleared and refilled on each
     * parse, and it stays null until the first successful parse, which onFailure relies on.
     */
    public List<SimpleModel> rankModels;
    public ScrollableContainerLayout swipe_linear_layout; //自定义的嵌套滑动父容器
    public RecyclerView singleRankRv; //单个搜索榜单
    public SearchParams searchParams;
    public RecyclerView tabsRv; //多个搜索榜单 tab
    public TextView searchRankSection; //单个搜索榜单时展示排行榜tab标题
    /**
     * Backing data for the tab strip adapter, rebuilt from tabInfos by
     * initVerticalSearchRankBarAdapter.
     */
    public SectionedItemList tabsRvDataBuilder;
    public SimpleAdapter tabsRvAdapter;
    public HeaderViewPager headerViewPager;
    public List<NavTabInfo> tabInfos;   //tab 列表
    public ViewPager rankViewPager;    //承载每个 tab 数据的容器
    /**
     * The shown code only adds entries here, so a tab keeps its RecyclerView across responses; the
     * pager adapter holds this same list instance, so notifyDataSetChanged sees new tabs.
     */
    public CopyOnWriteArrayList<SearchTabKey> tabAndRecyclerViewList;   //每个 rank 列表
    public MultiTabAdapter rankViewPagerAdapter;   //rank 多级Adapter
    public Context mContext;
    /**
     * Set to the index of the last tab a response marks as select, and kept from before when no
     * tab is marked.
     */
    public int rankViewPagerSelectedIndex = 0;   //ViewPager 默认 selected index
    public SearchHistoryView searchHistoryView;
    /**
     * Last flow line count reported by the history view, reset to 0 when history is cleared and
     * saved in onDetach.
     */
    public int needDeleteNum = 0;
    public CommonTipsView commonTipsView;

    /**
     * The bundle key must match the one initData reads, or searchParams stays null and no ranking
     * loads.
     */
    public static SearchRankFragment newInstance(SearchParams searchParams) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_search_result_bundle_bean", searchParams);

        SearchRankFragment fragment = new SearchRankFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_search_rank, container, false);
        // The context is taken before findView because the layout managers created there need it.
        mContext = getActivity();
        // Created before loading starts, since doParse and the pager adapter both read this list.
        tabAndRecyclerViewList = new CopyOnWriteArrayList<>();
        findView();
        initView();
        return mRootView;
    }

    @Override
    public void onDetach() {
        // Saves the reported line count so the history store can act on it once the fragment is
        // gone.
        SearchHistoryStore.saveDeleteCount(needDeleteNum);
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here, after onCreateView has found every view that the results are
        // written into.
        initData();
    }

    private void findView() {
        searchHistoryView = mRootView.findViewById(R.id.search_history_container);
        searchRankSection = mRootView.findViewById(R.id.search_rank_section_label);

        tabsRv = mRootView.findViewById(R.id.rank_tab_rv);
        tabsRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tabsRvDataBuilder = new SectionedItemList();
        tabsRvAdapter = new SimpleAdapter(tabsRv, tabsRvDataBuilder);
        // pos indexes tabInfos directly; this works because the strip is filled from tabInfos in
        // the same order, and neither holds null tabs.
        tabsRvAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @SuppressWarnings("rawtypes")
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int pos, int index) {
                super.onClick(viewHolder, pos, index);
                SearchParams searchParams = new SearchParams();
                searchParams.verticalId = tabInfos.get(pos).tabDataKey;
                loadRankWithParams(searchParams);
                RecyclerHelper.scrollToCenter(tabsRv, pos, 100);
            }
        });
        tabsRv.setAdapter(tabsRvAdapter);

        rankViewPager = mRootView.findViewById(R.id.rank_view_pager);
        // Swiping to a page requests that page's tab and moves the strip's selection to match.
        rankViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Guards against a page index beyond the current tab list, or a page change before
                // the first response.
                if (tabInfos != null && position < tabInfos.size()) {
                    NavTabInfo navTabInfo = tabInfos.get(position);
                    SearchParams searchParams = new SearchParams();
                    if (navTabInfo != null) {
                        searchParams.verticalId = navTabInfo.tabDataKey;
                    }
                    // When navTabInfo is null, verticalId stays unset and the request is sent
                    // without a navTabId.
                    loadRankWithParams(searchParams);

                    if (tabsRv.getAdapter() != null) {
                        int tabSize = tabInfos.size();
                        for (int cursor = 0; cursor < tabSize; cursor++) {
                            // Marks exactly one tab as selected; for example, position 2 of 4 tabs
                            // leaves only index 2 true.
                            tabInfos.get(cursor).select = position == cursor;
                        }
                        tabsRv.getAdapter().notifyDataSetChanged();
                    }

                    RecyclerHelper.scrollToCenter(tabsRv, position, 100);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        singleRankRv = mRootView.findViewById(R.id.single_rank_rv);
        singleRankRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));

        swipe_linear_layout = mRootView.findViewById(R.id.scrollable_container_layout);
        // The container forwards vertical scrolling to this view until doParse points it at a
        // pager page.
        swipe_linear_layout.setScrollableView(singleRankRv);

        headerViewPager = mRootView.findViewById(R.id.header_view_pager);
        // The header pager reads the container to decide when the header scrolls and when the list
        // scrolls.
        headerViewPager.setCurrentScrollableContainer(swipe_linear_layout);

        commonTipsView = mRootView.findViewById(R.id.common_tips_view);
        // Retry reloads with the params from the arguments, not with the last tab picked.
        commonTipsView.setOnRefreshCall(refreshable -> loadRankWithParams(searchParams));
    }

    private void initView() {
        searchHistoryView.setClearBtnClickedListener(new SearchHistoryView.ClearHistoryListener() {
            @Override
            public void onClearClicked() {
                SearchHistoryStore.clearAll();
                needDeleteNum = 0;
            }
        });

        searchHistoryView.setFlowLineCountChangeListener(new SearchHistoryView.FlowLineCountListener() {
            @Override
            public int getFlowLineCount() {
                return 2;
            }

            @Override
            public int getMaxFlowLines() {
                return 5;
            }

            @Override
            public void setFlowLineCount(int flowLineCount) {
                // The history view reports its line count here, and the value is persisted on
                // detach.
                needDeleteNum = flowLineCount;
            }
        });
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If there are no arguments, searchParams stays null and loadRankWithParams sends
            // nothing.
            searchParams = (SearchParams) arguments.get("key_search_result_bundle_bean");
        }

        loadHistoryData();
        loadRankWithParams(searchParams);
    }

    @SuppressWarnings("unchecked")
    private void doParse(SearchRankResponse response) {
        // The list is reused rather than replaced, so onFailure can tell whether anything was ever
        // shown.
        if (rankModels == null) {
            rankModels = new CopyOnWriteArrayList<>();
        } else {
            rankModels.clear();
        }

        for (int i = 0; i < response.data.size(); i++) {
            TemplateItem templateItem = response.data.get(i);
            // The item type is passed as a string key; items for which createModel returns null
            // are dropped, so rankModels can be shorter than response.data.
            SimpleModel simpleModel = (SimpleModel) Jce2ModelUtils.createModel(templateItem, templateItem.itemType + "");

            if (simpleModel != null) {
                rankModels.add(simpleModel);
            }
        }

        // tabInfos is replaced on each parse, while tabAndRecyclerViewList keeps its entries
        // across parses.
        tabInfos = new ArrayList<>();

        for (int cursor = 0; cursor < response.navTabList.size(); cursor++) {
            NavTabInfo navTabInfo = response.navTabList.get(cursor);
            if (navTabInfo != null) {
                tabInfos.add(navTabInfo);
                SearchTabKey searchTabKey = new SearchTabKey();
                searchTabKey.tabInfo = navTabInfo;
                // contains uses SearchTabKey's equality, so a new RecyclerView is made only when
                // no equal key is already stored.
                if (!tabAndRecyclerViewList.contains(searchTabKey)) {
                    RecyclerView rv = new RecyclerView(mContext);
                    rv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                    searchTabKey.recyclerView = rv;
                    tabAndRecyclerViewList.add(searchTabKey);
                }
                if (navTabInfo.select) {
                    rankViewPagerSelectedIndex = cursor;
                }
            }
        }

        // Every section is first made visible, and the branches below hide the parts that do not
        // apply.
        UIHelper.setViewVisibility(commonTipsView, View.GONE);
        UIHelper.setViewVisibility(swipe_linear_layout, View.VISIBLE);
        UIHelper.setViewVisibility(tabsRv, View.VISIBLE);
        UIHelper.setViewVisibility(searchRankSection, View.VISIBLE);

        // With no models and no tabs, the whole area is swapped for the tips view's error state.
        if (rankModels.isEmpty() && tabInfos.isEmpty()) {
            UIHelper.setViewVisibility(searchRankSection, View.GONE);
            showEmpty();
            return;
        }

        UIHelper.setViewVisibility(swipe_linear_layout, View.VISIBLE);

        // Zero or one tab gives a single list. With zero tabs get(0) throws, and the catch hides
        // the label; with one tab, the label shows its tabName.
        if (tabInfos.size() <= 1) {
            UIHelper.setViewVisibility(tabsRv, View.GONE);
            UIHelper.setViewVisibility(rankViewPager, View.GONE);
            UIHelper.setViewVisibility(searchRankSection, View.VISIBLE);
            try {
                NavTabInfo navTabInfo = tabInfos.get(0);
                searchRankSection.setText(navTabInfo.tabName);
            } catch (Exception e) {
                UIHelper.setViewVisibility(searchRankSection, View.GONE);
            }
            // The scroll target is reset because an earlier multi-tab response may have pointed it
            // at a pager page.
            swipe_linear_layout.setScrollableView(singleRankRv);
            refreshRank(singleRankRv, rankModels);
        } else {
            if (tabsRv != null) {
                UIHelper.setViewVisibility(tabsRv, View.VISIBLE);
                UIHelper.setViewVisibility(rankViewPager, View.VISIBLE);
                UIHelper.setViewVisibility(searchRankSection, View.GONE);
                initVerticalSearchRankBarAdapter();
                // Only the selected tab's list receives this response's models; the other pages
                // keep whatever they showed before.
                initVerticalSearchRankRecycleViewAdapter(rankViewPagerSelectedIndex, rankModels);
            }
        }
    }

    private void initRankAdapter(RecyclerView rankRv, List<SimpleModel> data) {
        SectionedItemList sectionedItemList = new SectionedItemList();
        sectionedItemList.appendContentModels(data);
        // A new adapter is built the first time a list is filled; after that refreshRank reuses
        // it.
        SimpleAdapter simpleAdapter = new SimpleAdapter(rankRv, sectionedItemList);
        rankRv.setAdapter(simpleAdapter);
        simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {

            @SuppressWarnings("rawtypes")
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int sectionIndex, int positionInSection) {
                // Clicks that arrive after the activity is gone or finishing are ignored.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }

                int itemViewType = viewHolder.getItemViewType();
                // only rank items start a search with their title
                switch (itemViewType) {
                    case 16:
                        // The view's tag holds its bound model, and its mOriginData is read as an
                        // ONARankItem. The title has HTML tags stripped before it is posted as a
                        // search event, and 101 is passed through as the event's second argument
                        // unchanged.
                        SimpleModel simpleModel = (SearchRankModel) viewHolder.itemView.getTag();
                        if (null != simpleModel) {
                            Object object = simpleModel.mOriginData;
                            if (null != object) {
                                ONARankItem rankItem = (ONARankItem) object;
                                if (null != rankItem.title && !TextUtils.isEmpty(rankItem.title.text)) {
                                    EventBus.getDefault().post(new SearchDoSearchEvent(ONAViewHelper.stripHtmlTags(rankItem.title.text), 101));
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    private void initVerticalSearchRankBarAdapter() {
        // The strip is rebuilt from scratch, skipping null tabs, so its order matches tabInfos.
        tabsRvDataBuilder.clearContent();
        for (int i = 0; i < tabInfos.size(); i++) {
            NavTabInfo tabInfo = tabInfos.get(i);
            if (tabInfo != null) {
                tabsRvDataBuilder.appendContentModel(new SearchRankIndicatorModel(tabInfo));
            }
        }
        tabsRvAdapter.notifyChanged(tabsRvDataBuilder);
    }

    private void initVerticalSearchRankRecycleViewAdapter(int rankViewPagerSelectedIndex, List<SimpleModel> data) {
        // The selected page's list is filled and made the scroll target, so header dragging
        // follows the visible page.
        RecyclerView rankRv = searchRVByIndex(rankViewPagerSelectedIndex);
        refreshRank(rankRv, data);
        swipe_linear_layout.setScrollableView(rankRv);

        // The adapter is created once over the shared list; later calls only notify it of changes.
        if (null == rankViewPagerAdapter) {
            rankViewPagerAdapter = new MultiTabAdapter(tabAndRecyclerViewList);
            rankViewPager.setAdapter(rankViewPagerAdapter);
        }
        rankViewPagerAdapter.notifyDataSetChanged();
        // ViewPager calls onPageSelected only when the current item actually changes, and that
        // call requests the newly selected tab.
        rankViewPager.setCurrentItem(rankViewPagerSelectedIndex);
    }

    private void refreshRank(RecyclerView rankRv, List<SimpleModel> data) {
        // An existing SimpleAdapter has its content replaced in place; otherwise initRankAdapter
        // builds one and its click handling.
        if (rankRv.getAdapter() instanceof SimpleAdapter) {
            SimpleAdapter simpleAdapter = (SimpleAdapter) rankRv.getAdapter();
            simpleAdapter.getDataBuilder().clearContent().appendContentModels(data);
            simpleAdapter.notifyChanged(simpleAdapter.getDataBuilder());
        } else {
            initRankAdapter(rankRv, data);
        }
    }

    private synchronized RecyclerView searchRVByIndex(int index) {
        // Throws IndexOutOfBoundsException if index is not smaller than the number of stored tabs.
        return tabAndRecyclerViewList.get(index).recyclerView;
    }

    private void showEmpty() {
        // Hides the rank area and shows the tips view's default error, going through
        // HandlerUtils.post just as doParse does.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                UIHelper.setViewVisibility(swipe_linear_layout, View.GONE);
                UIHelper.setViewVisibility(tabsRv, View.GONE);
                UIHelper.setViewVisibility(searchRankSection, View.GONE);
                UIHelper.setViewVisibility(commonTipsView, View.VISIBLE);
                commonTipsView.showDefaultError();
            }
        });
    }

    /**
     * 加载搜索榜单
     */
    private void loadRankWithParams(SearchParams searchParams) {
        // A null searchParams sends no request, so nothing changes on screen.
        if (searchParams == null) {
            return;
        }

        SearchRankRequest rankRequest = new SearchRankRequest();
        // An empty verticalId leaves navTabId at the request's default value.
        if (!TextUtils.isEmpty(searchParams.verticalId)) {
            rankRequest.navTabId = searchParams.verticalId;
        }
        // Builds a JCE POST task with rankRequest as its tag, tied to this fragment through
        // setLifecycle; the chain ends with getRequestType, whose result is ignored.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(rankRequest)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {

                    @Override
                    public void onSuccess(int requestId, RequestData requestData, ResponseData responseData) {
                        // The response is dropped when the activity is gone or finishing, or the
                        // views were never created.
                        if (getActivity() == null || getActivity().isFinishing() || rankViewPager == null) {
                            return;
                        }

                        SearchRankResponse rankResponse = (SearchRankResponse) responseData.getResult();
                        // Only data is checked here; doParse also reads navTabList's size.
                        if (rankResponse != null && rankResponse.data != null) {
                            HandlerUtils.post(() -> doParse(rankResponse));
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(int requestId, RequestData requestData, ResponseData responseData, Throwable error) {
                        // A failure shows the error only when nothing was shown before, so an
                        // earlier ranking stays on screen.
                        if ((rankModels == null || rankModels.isEmpty())) {
                            showEmpty();
                        }
                    }
                })
                .getRequestType();
    }

    public void loadHistoryData() {
        // Saved words are read on an IO thread, then handed to the history view through
        // HandlerUtils.post.
        ThreadManager.getInstance().execIo(() -> {
            List list = SearchHistoryStore.loadWords();
            HandlerUtils.post(() -> {
                if (searchHistoryView != null) {
                    searchHistoryView.setWords(list);
                }
            });
        });
    }

    /**
     * Pages are the per-tab RecyclerViews themselves, so each page object is its own view.
     */
    public static class MultiTabAdapter extends PagerAdapter {

        public List<SearchTabKey> viewLists;

        public MultiTabAdapter(List<SearchTabKey> arr) {
            // Keeps the caller's list rather than a copy, so tabs added later show up after
            // notifyDataSetChanged.
            viewLists = arr;
        }

        @Override
        public int getCount() {
            return viewLists.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The same RecyclerView is added again each time its page is instantiated, which works
            // because destroyItem removes it from the container first.
            RecyclerView rv = viewLists.get(position).recyclerView;
            container.addView(rv, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return rv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }

}
