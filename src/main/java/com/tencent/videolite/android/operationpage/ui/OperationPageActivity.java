/*
 * Shows a horizontal strip of navigation tabs above a pager in which every tab gets its own
 * OperationPageFragment page. On create it parses the launch intent into a bundle bean and posts a
 * navigation request built from that bean's type and dataKey. A successful reply rebuilds the tab
 * models, the tab adapter's content, and the pager's fragment list and arguments. Tab clicks and
 * page swipes both go through switchNavTab, and mLastIndex holds the selected tab index shared by
 * these paths. A failed request shows the empty view, whose refresh sends the request again.
 */
package com.tencent.videolite.android.operationpage.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.model.NavTabModel;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.FixSimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavRequest;
import com.tencent.videolite.android.datamodel.cctvjce.OperatePageNavResponse;
import com.tencent.videolite.android.datamodel.model.OperationPageBundleBean;
import com.tencent.videolite.android.datamodel.model.OperationPageFragmentBundleBean;

import java.util.ArrayList;
import java.util.List;

import app.credit.CreditManager;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.feed.model.SimpleItem;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import refresh.ui.api.RefreshListener;
import app.route.SchemeRouter;

/**
 * Implements the pager's page-change listener so that swiping between pages also moves the
 * selection in the tab strip.
 */
public class OperationPageActivity extends TitleBarActivity implements ViewPager.OnPageChangeListener {

    public static final String TAG = "OperationPageActivity";
    // 滑动动画时长
    public static final int SCROLL_DURATION = 100;
    // 预加载
    public static final int OFF_SCREEN_PAGE_LIMIT = 1;

    public RecyclerView navBarList; // 导航栏列表
    public SSViewPager operationViewPager;
    public LinearLayoutManager linearLayoutManager;
    public FixSimplePagerAdapter pagerAdapter;
    public CommonEmptyView commonEmptyView;

    public OperationPageBundleBean mBundleBean;

    public SimpleAdapter simpleAdapter;

    /**
     * Holds one entry per tab, all the same fragment class, and is rebuilt whenever the tab
     * content is rebuilt.
     */
    public List<Class<? extends Fragment>> mFragmentClassList;

    /**
     * Index of the selected tab, starting at 0. initNavTabData sets it to the first tab flagged
     * select, and switchNavTab updates it on every switch.
     */
    public int mLastIndex;

    /**
     * Tab models in response order, with null entries in the response skipped; only the model
     * whose isSelected is true draws as selected.
     */
    public List<NavTabModel> mNavTabModelList;

    public OperationPageActivity() {
        mFragmentClassList = new ArrayList<>();
        this.mLastIndex = 0;
        mNavTabModelList = new ArrayList<>();
    }

    @Override
    public String getPageName() {
        return "全部央视频号";
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_operation_page;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before the intent is parsed, so the views exist even when the activity
        // finishes because of bad parameters.
        initView();
        mBundleBean = SchemeRouter.parseIntent(getIntent(), OperationPageBundleBean.class);
        // A null or invalid bean ends the activity with a toast. loadOperatePageNavData reads
        // mBundleBean.type and dataKey, so it is only reached with a valid bean.
        if (mBundleBean == null || !mBundleBean.isValid()) {
            ToastHelper.showShortToast(this, "参数错误");
            finish();
        } else {
            loadOperatePageNavData();
        }
    }

    private void initView() {
        navBarList = findViewById(R.id.nav_bar_list);
        CreditManager.getInstance().attachView(this, navBarList);
        operationViewPager = findViewById(R.id.operation_view_pager);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        navBarList.setLayoutManager(linearLayoutManager);
        simpleAdapter = new SimpleAdapter(navBarList, new SectionedItemList());
        navBarList.setAdapter(simpleAdapter);
        // With no item animator, the notifyItemChanged calls made when the selection moves redraw
        // the rows without change animations.
        navBarList.setItemAnimator(null);
        simpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int section, int position) {
                // Only rows of the nav tab view type react to clicks, and the section number is
                // passed on as the tab index.
                int itemViewType = holder.getItemViewType();
                if (itemViewType != ItemViewTypes.NAV_TAB_ITEM) {
                    return;
                }
                handleNavTabClick(section);
            }
        });
        titleBar.setTitleTextSize(18);
        titleBar.setTitleTextColor(R.color.c1);
        commonEmptyView = findViewById(R.id.empty_include);
        // Refreshing the empty view sends the navigation request again with the same bean values.
        commonEmptyView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(int refreshState) {
                loadOperatePageNavData();
            }
        });
    }

    private void handleNavTabClick(int index) {
        switchNavTab(index);
    }

    //加载导航tab数据
    private void loadOperatePageNavData() {
        OperatePageNavRequest operatePageNavRequest = new OperatePageNavRequest();
        operatePageNavRequest.type = mBundleBean.type;
        operatePageNavRequest.dataKey = mBundleBean.dataKey;
        // The request is bound to this activity's lifecycle through getLifecycle(), and the
        // callback below receives the parsed response.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(operatePageNavRequest)
                .setStatePending()
                .setLifecycle(getLifecycle())
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int requestType, RequestData request, ResponseData result) {
                        OperatePageNavResponse response = (OperatePageNavResponse) result.getResult();
                        // A null response or a non-zero errCode returns without any UI change, so
                        // the empty view is neither hidden nor switched to its default state. Only
                        // errCode is logged.
                        if (response == null) {
                            return;
                        }
                        if (response.errCode != 0) {
                            LogTools.logInfo2(TAG, "OperatePageNavRequest errCode:" + response.errCode);
                            return;
                        }
                        // View changes run through runOnUiThread so they happen on the main
                        // thread.
                        runOnUiThread(() -> {
                            UIHelper.setViewVisibility(commonEmptyView, View.GONE);
                            if (titleBar.getTitleView() != null) {
                                titleBar.getTitleView().setTitleText(response.title);
                            }
                            initNavTabData(response);
                            // After the rebuild, the first non-null tab with select set is
                            // switched to by its response index. For example, for tabs [A,
                            // B(select), C] this calls switchNavTab(1). If no tab is flagged, no
                            // switch happens here.
                            for (int i = 0; i < response.tabList.size(); i++) {
                                NavTabInfo navTabInfo = response.tabList.get(i);
                                if (navTabInfo == null) {
                                    continue;
                                }
                                if (navTabInfo.select) {
                                    switchNavTab(i);
                                    break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int requestType, RequestData request, ResponseData result, Throwable error) {
                        // On failure, the empty view's default state is posted through
                        // HandlerUtils, with a null check on the view.
                        HandlerUtils.post(() -> {
                            if (commonEmptyView != null) {
                                commonEmptyView.showDefaultState();
                            }
                        });
                    }
                }).getRequestType();
    }

    //数据处理
    private void initNavTabData(OperatePageNavResponse response) {
        if (response == null
                || mNavTabModelList == null
                || simpleAdapter == null) {
            return;
        }
        // Both the model list and the adapter content are cleared first, so a reload replaces the
        // tabs instead of appending to them.
        mNavTabModelList.clear();
        simpleAdapter.getDataBuilder().clearContent();
        SectionedItemList dataBuilder = simpleAdapter.getDataBuilder();
        boolean findFirstSelect = false;
        for (int i = 0; i < response.tabList.size(); i++) {
            NavTabInfo navTabInfo = response.tabList.get(i);
            if (navTabInfo == null) {
                continue;
            }
            // Only the first tab flagged select is marked selected, and later flags are ignored.
            // For example, [A(select), B(select)] selects only A and sets mLastIndex to 0.
            if (!findFirstSelect && navTabInfo.select) {
                findFirstSelect = true;
                mLastIndex = i;
                NavTabModel navTabModel = new NavTabModel(navTabInfo, true);
                mNavTabModelList.add(navTabModel);
            } else {
                NavTabModel navTabModel = new NavTabModel(navTabInfo, false);
                mNavTabModelList.add(navTabModel);
            }
        }
        // Here position equals mLastIndex, so the same model is cleared and then set selected. The
        // pager itself is positioned later, by setCurrentItem(mLastIndex) in
        // initOperationPageListData.
        switchNavTab(mLastIndex);
        dataBuilder.appendContentModels(mNavTabModelList);
        initOperationPageListData();
        // A full refresh is needed because the whole content list was replaced above.
        simpleAdapter.notifyDataSetChanged();
    }

    private void initOperationPageListData() {
        if (mFragmentClassList == null
                || simpleAdapter == null
                || operationViewPager == null) {
            return;
        }
        // The fragment list is rebuilt from the adapter's content items, so the page count matches
        // the tab count. With no items, the previous pager adapter is left in place.
        mFragmentClassList.clear();
        List<SimpleItem> infos = simpleAdapter.getDataBuilder().getContentItems();
        if (infos == null || infos.size() <= 0) {
            return;
        }
        for (int i = 0; i < infos.size(); i++) {
            mFragmentClassList.add(OperationPageFragment.class);
        }
        List<Bundle> args = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            // Each item's model is a NavTabModel whose mOriginData is the NavTabInfo. That info
            // goes to the page wrapped in a fragment bundle bean, together with the launch type,
            // and args index i feeds page i.
            NavTabModel model = (NavTabModel) infos.get((int) i).getModel();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_operation_page_fragment_bundle_bean", new OperationPageFragmentBundleBean((NavTabInfo) model.mOriginData));
            bundle.putString("key_operation_page_fragment_type", mBundleBean.type);
            args.add(bundle);
        }
        pagerAdapter = new FixSimplePagerAdapter(this, mFragmentClassList);
        pagerAdapter.setArgs(args);
        operationViewPager.setAdapter(pagerAdapter);
        // With a limit of 1, the pager keeps one page on each side of the current page alive.
        operationViewPager.setOffscreenPageLimit(OFF_SCREEN_PAGE_LIMIT);
        operationViewPager.setCurrentItem(mLastIndex);
        operationViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager's current item is read instead of the position argument. switchNavTab does not
        // move the pager again when it is already on that page.
        if (operationViewPager != null) {
            switchNavTab(operationViewPager.getCurrentItem());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void switchNavTab(int position) {
        if (simpleAdapter == null
                || operationViewPager == null
                || mNavTabModelList == null
                || mNavTabModelList.size() <= 0) {
            return;
        }
        // The old tab is cleared and its row refreshed before the new one is marked, so exactly
        // one model stays selected after a switch.
        mNavTabModelList.get(mLastIndex).isSelected = false;
        simpleAdapter.notifyItemChanged(mLastIndex);
        mNavTabModelList.get(position).isSelected = true;
        simpleAdapter.notifyItemChanged(position);
        mLastIndex = position;
        if (position < 0 || position >= mNavTabModelList.size()) {
            return;
        }
        // Scrolls the chosen tab toward the centre of the strip over SCROLL_DURATION (100 ms).
        RecyclerHelper.scrollToCenter(navBarList, position, SCROLL_DURATION);

        // The pager only moves when it is on a different page, and it jumps without smooth
        // scrolling. This keeps a switch caused by a swipe from setting the pager a second time.
        if (operationViewPager.getCurrentItem() != position) {
            operationViewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public boolean isShowDivide() {
        return false;
    }

    @Override
    public void onDestroy() {
        CreditManager.getInstance().onPageResume();
        super.onDestroy();
    }

    @Override
    public String getPageId() {
        // Returns an empty page id when no bean has been parsed.
        return mBundleBean != null ? mBundleBean.pageId : "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // The nav list is attached again on every resume, just as it is in initView during
        // creation.
        CreditManager.getInstance().attachView(this, navBarList);
    }

    @Override
    public void onPause() {
        super.onPause();
        CreditManager.getInstance().onPageResume();
    }
}
