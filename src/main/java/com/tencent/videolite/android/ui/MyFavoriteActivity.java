/*
 * Hosts the my-favorites screen, with a row of nav tabs above a pager that holds one favorites
 * page per tab, plus an edit mode for bulk-cancelling entries. Creation wires the views and
 * requests the tab list from the server. The server result, or a fixed local list on failure or an
 * empty result, is posted to the UI thread, where tab models, tab-bar items and pager fragments
 * are all rebuilt from it. Tab clicks and page swipes both go through switchNavTab, so that
 * mLastIndex always names the visible tab. The edit, select-all and cancel actions are forwarded
 * to the fragment at that index, which reports selection counts back through IBottomViewListener.
 */
package com.tencent.videolite.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.hippy.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.model.NavTabFavoriteModel;
import com.tencent.videolite.android.business.framework.model.edit.IBottomViewListener;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;
import com.tencent.videolite.android.util.FullScreens;

import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.ai.digest.markdown.PageReporter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the pager's page-change listener and as the bottom-bar listener that the two operation
 * page fragment types call back into.
 */
public class MyFavoriteActivity extends CommonActivity
        implements ViewPager.OnPageChangeListener, IBottomViewListener {

    /**
     * Sent as the request type when loading the tab list.
     */
    public static final String TYPE = "cctv_tv_tab_favorite_ui_nav";
    /**
     * Put into every page fragment's arguments under the fragment type key.
     */
    public static final String ITEM_TYPE = "cctv_tv_tab_favorite_ui_list";

    public TextView mCancelFavoriteText;
    public TextView mAllSelectText;

    /**
     * Passed to RecyclerHelper.scrollToCenter when centering the selected tab.
     */
    public static final int SCROLL_DURATION = 100;

    public SSViewPager ssViewPager;
    /**
     * Holds one fragment class per tab, in tab order, and is rebuilt on each load before it is
     * handed to the pager adapter.
     */
    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();
    // 管理TAB BAR
    public SimpleAdapter simpleAdapter;
    /**
     * Index of the selected tab and current page; the edit, select-all, cancel and empty-check
     * paths all use it to find the active fragment.
     */
    public int mLastIndex = 0;

    public RecyclerView recyclerViewBar;
    // 数据
    public List<NavTabFavoriteModel> mNavTabModelList = new ArrayList<>();
    // Pager
    public SimplePagerAdapter pagerAdapter;

    public TextView mEditView;
    public ViewGroup mSellectViewGroup;
    /**
     * True while the selection bar is shown; it is toggled by the edit button, set directly by
     * updateEditState, and cleared on tab changes.
     */
    public boolean mIsEditState = false;

    /**
     * The network load started in initView needs the views found by findView first, so the call
     * order here matters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.pelvania.yangshipin.app.androidp.R.layout.activity_favorite_and_book);
        findView();
        initView();
        FullScreens.setLightFullScreenModeWithContentPadding(this);
    }

    /**
     * Binds the views and sets their click listeners; each listener also forwards the click to
     * EventCollector after its own work.
     */
    private void findView() {
        recyclerViewBar = findViewById(R.id.nav_bar_list);
        ssViewPager = findViewById(R.id.operation_view_pager);
        findViewById(com.pelvania.yangshipin.app.androidp.R.id.back_btn)
                .setOnClickListener(
                        v -> {
                            finish();
                            EventCollector.getInstance().onViewClicked(v);
                        });
        mEditView = findViewById(com.pelvania.yangshipin.app.androidp.R.id.edit_btn);
        mEditView.setOnClickListener(
                v -> {
                    editPage();
                    // curPosition is only set by tab clicks, so the reported tab name comes from
                    // the last clicked tab; the size check skips the report while no tabs are
                    // loaded.
                    if (mNavTabModelList != null && mNavTabModelList.size() > curPosition) {
                        NavTabFavoriteModel navTabFavoriteModel = mNavTabModelList.get(curPosition);
                        Map<String, Object> params = new HashMap<>();
                        params.put("tab_name", ((NavTabInfo) navTabFavoriteModel.mOriginData).tabName);
                        PageReporter2.reportClickWithParams("mycollection_edit", getPageId(), params);
                    }
                    EventCollector.getInstance().onViewClicked(v);
                });
        mSellectViewGroup = findViewById(com.pelvania.yangshipin.app.androidp.R.id.edit_action_container);
        mCancelFavoriteText = findViewById(com.pelvania.yangshipin.app.androidp.R.id.cancle_favorite);
        mCancelFavoriteText.setOnClickListener(
                v -> {
                    doCancel();
                    EventCollector.getInstance().onViewClicked(v);
                });
        mAllSelectText = findViewById(com.pelvania.yangshipin.app.androidp.R.id.select_all);
        mAllSelectText.setOnClickListener(
                v -> {
                    selectAllClick();
                    EventCollector.getInstance().onViewClicked(v);
                });
    }

    /**
     * Flips edit mode, so one button both enters and leaves it.
     */
    private void editPage() {
        boolean isEdit = !mIsEditState;
        mIsEditState = isEdit;
        goEditPage(isEdit);
    }

    /**
     * When isEdit is true it shows the selection bar; when false it resets the bar and select-all
     * state. Either way, the current fragment is switched to match.
     */
    private void goEditPage(boolean isEdit) {
        if (isEdit) {
            mEditView.setText("取消");
            mSellectViewGroup.setVisibility(View.VISIBLE);
        } else {
            cancelEditPage();
        }
        // After toggling the fragment's edit mode, the edit button is hidden when that fragment
        // has no data. For any other fragment type, such as the post list, it is always hidden.
        if (pagerAdapter != null) {
            Fragment f = pagerAdapter.getItem(mLastIndex);
            if (f instanceof FavoriteOperationPageFragment) {
                FavoriteOperationPageFragment fragment = ((FavoriteOperationPageFragment) f);
                fragment.setAllModelEditMode(isEdit);
                setShowEdit(fragment.getIsDataEmpty());
            } else if (f instanceof FavoriteOperationSubscribePageFragment) {
                FavoriteOperationSubscribePageFragment fragment =
                        ((FavoriteOperationSubscribePageFragment) f);
                fragment.setAllModelEditMode(isEdit);
                setShowEdit(fragment.getIsDataEmpty());
            } else {
                setShowEdit(true);
            }
        }
    }

    /**
     * Also clears every selection in the current fragment through selectAll(false), so no items
     * remain checked after leaving edit mode.
     */
    private void cancelEditPage() {
        mEditView.setText("编辑");
        mSellectViewGroup.setVisibility(View.GONE);
        mAllSelectText.setText("全选");
        isSelectAll = false;
        selectAll(isSelectAll);
    }

    /**
     * Mirrors whether all items in the current page are selected; updateNumber keeps it in sync
     * when the user checks items one by one.
     */
    public boolean isSelectAll = false;

    /**
     * Toggles select-all and relabels the button to show the opposite action.
     */
    private void selectAllClick() {
        isSelectAll = !isSelectAll;
        if (!isSelectAll) {
            mAllSelectText.setText("全选");
        } else {
            mAllSelectText.setText("取消全选");
        }
        selectAll(isSelectAll);
    }

    /**
     * Does nothing before the pager adapter exists or when the current page is of another fragment
     * type.
     */
    private void selectAll(boolean selectAll) {
        if (pagerAdapter != null) {
            Fragment f = pagerAdapter.getItem(mLastIndex);
            if (f instanceof FavoriteOperationPageFragment) {
                ((FavoriteOperationPageFragment) f).selectAll(selectAll);
            } else if (f instanceof FavoriteOperationSubscribePageFragment) {
                ((FavoriteOperationSubscribePageFragment) f).selectAll(selectAll);
            }
        }
    }

    /**
     * Asks the current fragment to cancel its selected entries; the result comes back through
     * updateNumber and updateEditState.
     */
    private void doCancel() {
        Fragment f = pagerAdapter.getItem(mLastIndex);
        if (f instanceof FavoriteOperationPageFragment) {
            ((FavoriteOperationPageFragment) f).doCancel();
        } else if (f instanceof FavoriteOperationSubscribePageFragment) {
            ((FavoriteOperationSubscribePageFragment) f).doCancel();
        }
    }

    private void initView() {
        // Tab-bar layout with horizontal dragging turned off, so the bar only moves when code
        // scrolls it.
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                };

        recyclerViewBar.setLayoutManager(layoutManager);

        simpleAdapter = new SimpleAdapter(recyclerViewBar, new SectionedItemList());
        recyclerViewBar.setAdapter(simpleAdapter);
        // No item animator, so the two notifyItemChanged calls made on each tab switch redraw at
        // once without change animations.
        recyclerViewBar.setItemAnimator(null);
        /** 设置item监听. */
        simpleAdapter.setOnItemListener(
                new SimpleAdapter.OnItemListener() {

                    /** {@inheritDoc} */
                    @Override
                    public void onClick(RecyclerView.ViewHolder vh, int position, int checkedId) {
                        // Records and reports the clicked position before the view-type check, so
                        // clicks on non-tab items are reported too but switch nothing.
                        curPosition = position;
                        reportCollectionTabClick(position);
                        if (vh.getItemViewType() != ItemViewTypes.NAV_TAB) {
                            return;
                        }
                        switchNavTab(position);
                        // Switching tabs leaves edit mode, so a selection made on one page never
                        // carries over to another.
                        if (mIsEditState) {
                            mIsEditState = false;
                            goEditPage(false);
                        }
                    }
                });

        loadOperatePageNavData();
    }

    // 切换导航tab位置
    private void switchNavTab(int position) {
        // Nothing to switch before the tab list has loaded.
        if (mNavTabModelList == null || mNavTabModelList.isEmpty()) {
            return;
        }
        //old
        mNavTabModelList.get(mLastIndex).isSelected = false;
        // The old tab is cleared and the new one is set before mLastIndex moves. When position
        // equals mLastIndex, the same item is just marked selected again.
        simpleAdapter.notifyItemChanged(mLastIndex);
        //new
        mNavTabModelList.get(position).isSelected = true;
        simpleAdapter.notifyItemChanged(position);
        mLastIndex = position;

        // Centers the tab and moves the pager only for in-range positions; the current-item check
        // avoids resetting a page the user has already swiped to.
        if (position >= 0 && position < mNavTabModelList.size()) {
            // 居中显示
            RecyclerHelper.scrollToCenter(recyclerViewBar, position, SCROLL_DURATION);
            if (ssViewPager.getCurrentItem() != position) {
                ssViewPager.setCurrentItem(position, false);
            }
        }
    }

    // Tab -- 数据加载

    /** 获取tabbar的数据，失败时使用本地数据. */
    private void loadOperatePageNavData() {
        // The dataKey is left empty; only the type identifies which nav list is wanted. The
        // request is tied to the activity lifecycle.
        OperatePageNavRequest requestParams = new OperatePageNavRequest();
        requestParams.type = TYPE;
        requestParams.dataKey = "";

        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(requestParams)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(
                        new BaseRequest.RequestCallback() {

                            /** {@inheritDoc} */
                            @Override
                            public void onFailure(
                                    int taskId,
                                    RequestData request,
                                    ResponseData response,
                                    Throwable e) {
                                // Network failure falls back to the built-in tab list, so the
                                // screen always gets tabs.
                                updateUI(getLocalData());
                                e.printStackTrace();
                            }

                            /** {@inheritDoc} */
                            @Override
                            public void onSuccess(
                                    int taskId, RequestData request, ResponseData response) {
                                OperatePageNavResponse rsp =
                                        ((OperatePageNavResponse) response.getResult());
                                // A null result is treated like a failure and also gets the local
                                // list; impressions are reported only for server tabs.
                                if (rsp != null) {
                                    updateUI(rsp);
                                    for (int index = 0; index < rsp.tabList.size(); index++) {
                                        NavTabInfo navTabInfo = rsp.tabList.get(index);
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("tab_name", navTabInfo.tabName);
                                        PageReporter2.reportImpressionWithParams("mycollection_tab", getPageId(), params);
                                    }
                                } else {
                                    updateUI(getLocalData());
                                }
                            }
                        })
                .execute();
    }

    private void updateUI(OperatePageNavResponse rsp) {
        // The callback may run off the main thread, so all view and adapter work is posted to the
        // UI thread.
        runOnUiThread(() -> {
            initNavTabData(rsp);
            // Switches to the first tab flagged select. initNavTabData has already done this, so
            // it mostly re-applies the same index.
            for (int index = 0; index < rsp.tabList.size(); index++) {
                NavTabInfo navTabInfo = rsp.tabList.get(index);
                if (navTabInfo != null && navTabInfo.select) {
                    switchNavTab(index);
                    break;
                }
            }
        });
    }

    /**
     * Fallback of three tabs, with the first one selected. Traced through
     * initOperationPageListData, keys 1000 and 2000 both get FavoriteOperationPageFragment and key
     * 4000 gets FavoriteOperationSubscribePageFragment.
     */
    private OperatePageNavResponse getLocalData() {
        OperatePageNavResponse response = new OperatePageNavResponse();
        NavTabInfo info = new NavTabInfo();
        info.select = true;
        info.tabDataKey = "1000";
        info.tabName = "视频";

        NavTabInfo info2 = new NavTabInfo();
        info2.select = false;
        info2.tabDataKey = "2000";
        info2.tabName = "电视频道";

        NavTabInfo info3 = new NavTabInfo();
        info3.select = false;
        info3.tabDataKey = "4000";
        info3.tabName = "预约";

        response.tabList = new ArrayList<>();
        response.tabList.add(info);
        response.tabList.add(info2);
        response.tabList.add(info3);

        return response;
    }

    // 从导航数据 构建初始化数据
    private void initNavTabData(OperatePageNavResponse rsp) {
        if (rsp == null) {
            return;
        }
        // Models and bar items are cleared before rebuilding, so a second load replaces the tabs
        // instead of appending to them.
        mNavTabModelList.clear();

        SectionedItemList dataBuilder = simpleAdapter.getDataBuilder();
        dataBuilder.clearContent();

        // Only the first entry flagged select is marked selected and becomes mLastIndex; later
        // flagged entries are treated as unselected. If none is flagged, mLastIndex keeps its
        // previous value. Null entries are skipped.
        boolean hasSelected = false;
        for (int index = 0; index < rsp.tabList.size(); index++) {
            NavTabInfo info = rsp.tabList.get(index);
            if (info != null) {
                if (!hasSelected && info.select) {
                    // 说明第一个生效的情况
                    mLastIndex = index;
                    NavTabFavoriteModel model = new NavTabFavoriteModel(info, true);
                    mNavTabModelList.add(model);
                    hasSelected = true;
                } else {
                    NavTabFavoriteModel model = new NavTabFavoriteModel(info, false);
                    mNavTabModelList.add(model);
                }
            }
        }
        // 设置当前位置
        switchNavTab(mLastIndex);

        // 初始化导航栏
        dataBuilder.appendContentModels(mNavTabModelList);

        // 初始化pager数据
        initOperationPageListData();
        // Refreshes the tab bar after the models are appended, since appendContentModels alone
        // does not notify the adapter.
        simpleAdapter.notifyDataSetChanged();
    }

    private void initOperationPageListData() {
        // Picks a fragment class from each tab's data key: 3000 gives the post list, 4000 the
        // subscribe page, and any other key the operation page.
        mFragmentClassList.clear();
        SectionedItemList dataBuilder = simpleAdapter.getDataBuilder();
        List list = dataBuilder.getContentItems();
        for (int index = 0; index < list.size(); index++) {
            SimpleItem simpleItem = (SimpleItem) list.get(index);
            NavTabFavoriteModel mdoel = (NavTabFavoriteModel) simpleItem.getModel();
            // TextUtils.equals accepts a null tabDataKey, which falls through to the default
            // operation page.
            if (TextUtils.equals(((NavTabInfo) mdoel.mOriginData).tabDataKey, "3000")) {
                mFragmentClassList.add(FavoritePostListFragment.class);
            } else if (TextUtils.equals(((NavTabInfo) mdoel.mOriginData).tabDataKey, "4000")) {
                mFragmentClassList.add(FavoriteOperationSubscribePageFragment.class);
            } else {
                mFragmentClassList.add(FavoriteOperationPageFragment.class);
            }
        }
        // Arguments are built in the same order as the classes, so each fragment gets the bean for
        // its own tab.
        List<Bundle> argsList = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            SimpleItem simpleItem = (SimpleItem) list.get(index);
            NavTabFavoriteModel mdoel = (NavTabFavoriteModel) simpleItem.getModel();
            Bundle arg = new Bundle();
            arg.putSerializable(
                    "key_operation_page_fragment_bundle_bean",
                    new OperationPageFragmentBundleBean((NavTabInfo) mdoel.mOriginData));
            arg.putString(
                    "key_operation_page_fragment_type",
                    ITEM_TYPE);
            argsList.add(arg);
        }
        // A new adapter is made on every load, replacing any earlier pages.
        pagerAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        pagerAdapter.setArgs(argsList);

        // State saving is turned off for the pager, so a recreated activity starts from the
        // freshly loaded tabs instead of a restored page index.
        ssViewPager.setSaveEnabled(false);
        ssViewPager.setAdapter(pagerAdapter);
        // Keeps every page alive, so getItem(mLastIndex) in the edit paths refers to a page that
        // has already been created.
        ssViewPager.setOffscreenPageLimit(mFragmentClassList.size());
        ssViewPager.setCurrentItem(mLastIndex);
        ssViewPager.setOnPageChangeListener(this);
        // Registers this activity as the bottom-view listener on each operation or subscribe
        // fragment that the adapter returns; post list pages get no listener.
        for (int index = 0; index < list.size(); index++) {
            Fragment f = pagerAdapter.getItem(index);
            if (f instanceof FavoriteOperationPageFragment) {
                ((FavoriteOperationPageFragment) f).setIBottomViewListener(this);
            } else if (f instanceof FavoriteOperationSubscribePageFragment) {
                ((FavoriteOperationSubscribePageFragment) f).setIBottomViewListener(this);
            }
        }
    }

    // ViewPager---OnPageChangeListener

    @Override
    public void onPageScrolled(
            int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the pager's own current item, then syncs the tab bar to the swiped page and drops
        // edit mode.
        switchNavTab(ssViewPager.getCurrentItem());
        goEditPage(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Set only from tab-bar clicks and read by the edit button's report.
     */
    public int curPosition;

    private void reportCollectionTabClick(int position) {
        // The size check guards against clicks that arrive before the tab list is filled.
        if (mNavTabModelList != null && mNavTabModelList.size() > position) {
            NavTabFavoriteModel navTabFavoriteModel = mNavTabModelList.get(position);
            Map<String, Object> params = new HashMap<>();
            params.put("tab_name", ((NavTabInfo) navTabFavoriteModel.mOriginData).tabName);
            PageReporter2.reportClickWithParams("mycollection_tab", getPageId(), params);
        }
    }

    @Override
    public String getPageId() {
        // Page identifier sent with every click and impression report made here.
        return "page_mycollection";
    }

    @Override
    public void updateEditState(boolean isNull) {
        // The fragment decides the edit state, and this applies it without toggling, unlike
        // editPage.
        mIsEditState = isNull;
        goEditPage(isNull);
    }

    @Override
    public void updateNumber(int number, int total, boolean isFavorite) {
        // isFavorite selects the cancel-favorite label over the cancel-booking label.
        String text;
        if (isFavorite) {
            text = "取消收藏";
        } else {
            text = "取消预约";
        }
        // With nothing selected, the cancel label shows no count, uses the c2_60 color and
        // select-all resets. For example, 3 of 5 selected shows the label with " 3" in red and
        // keeps select-all offered, while 5 of 5 switches it to the deselect-all label.
        if (number == 0) {
            mCancelFavoriteText.setText(text);
            mCancelFavoriteText.setTextColor(getResources().getColor(org.cybergarage.R.color.c2_60));
            mAllSelectText.setText("全选");
        } else {
            mCancelFavoriteText.setText(text + " " + number);
            mCancelFavoriteText.setTextColor(getResources().getColor(org.cybergarage.R.color.color_d7000f));

            // Keeping isSelectAll in step here means the next select-all click toggles from the
            // right state.
            if (number == total) {
                mAllSelectText.setText("取消全选");
                isSelectAll = true;
            } else {
                mAllSelectText.setText("全选");
                isSelectAll = false;
            }
        }
    }

    @Override
    public void isDataEmpty() {
        // Called by a fragment when its data changes, so the edit button hides as soon as the
        // current page becomes empty.
        if (pagerAdapter != null) {
            Fragment f = pagerAdapter.getItem(mLastIndex);
            if (f instanceof FavoriteOperationPageFragment) {
                setShowEdit(((FavoriteOperationPageFragment) f).getIsDataEmpty());
            } else if (f instanceof FavoriteOperationSubscribePageFragment) {
                setShowEdit(((FavoriteOperationSubscribePageFragment) f).getIsDataEmpty());
            }
        }
    }

    public void setShowEdit(boolean isShow) {
        // The argument means the page is empty, so true hides the edit button and false shows it.
        if (isShow) {
            mEditView.setVisibility(View.GONE);
        } else {
            mEditView.setVisibility(View.VISIBLE);
        }
    }
}
