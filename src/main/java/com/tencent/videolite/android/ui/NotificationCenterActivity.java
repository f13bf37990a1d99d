package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.videolite.android.basicapi.helper.RecyclerHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.model.NavTabMsgModel;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginPageType;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.simperadapter.pager.fragment.SimplePagerAdapter;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;
import com.tencent.videolite.android.datamodel.cctvjce.RedDotInfo;
import com.tencent.videolite.android.datamodel.model.MsgParams;
import com.tencent.videolite.android.ui.fragment.MsgCenterFragment;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ai.digest.markdown.RedDotManager;
import app.feed.model.SectionedItemList;
import login.callback.LoginResultCallback;
import n.z.h0.a.v2.report.ReportCenter;

/**
 * 通知消息页
 */
public class NotificationCenterActivity extends TitleBarActivity implements MsgCenterLooperServer.LoadFinishListener {

    public static final int SCROLL_DURATION = 100;

    //这两个值为了刷新tab红点
    public RedDotInfo mMsgRedDot;
    public RedDotInfo mInteractiveRedDot;

    public List<Class<? extends Fragment>> mFragmentClassList = new ArrayList<>();
    public List<NavTabMsgModel> mNavTabMsgModels = new ArrayList<>();

    public RecyclerView mTabView;
    public SSViewPager mMsgViewPager;
    public SimpleAdapter mSimpleAdapter;
    public SimplePagerAdapter mSimplePagerAdapter;
    public SectionedItemList mSimpleDataBuilder;

    public int mLastIndex = 0;

    private void checkLogin() {
        if (!LoginServer.getInstance().isLoggedIn()) {
            LoginServer.getInstance().login(this, "", 1, LoginPageType.LOGIN_DIALOG, new LoginResultCallback() {
                @Override
                public void onSuccess(LoginType loginType) {
                    if (mSimplePagerAdapter == null) {
                        return;
                    }
                    Fragment fragment = mSimplePagerAdapter.getItem(mLastIndex);
                    if (fragment == null) {
                        return;
                    }
                    if (fragment instanceof MsgCenterFragment) {
                        ((MsgCenterFragment) fragment).refresh();
                    }
                }
            });
        }
    }

    /**
     * Acts only when RedDotManager reports this tab's dot as not visible. A detached View stands
     * in for the clicked view.
     */
    private void clearRedDot(NavTabMsgModel navTabMsgModel) {
        if (!RedDotManager.getInstance().isDotVisible(String.valueOf(navTabMsgModel.redDotInfo.tabId))) {
            RedDotManager.getInstance().onDotClicked(navTabMsgModel.redDotInfo, new View(getApplication()));
            if (navTabMsgModel.redDotInfo.num > 0) {//只有存在红点的时候才上报
                reportView(navTabMsgModel.redDotInfo);
            }
        }
    }

    private void initEvent() {
        mSimpleAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder viewHolder, int index, int clickArea) {
                super.onClick(viewHolder, index, clickArea);
                // The strip is updated first, then the pager. The pager change fires
                // onPageSelected, which calls switchTab again with the same index. By then
                // mLastIndex already equals it, so that pass reselects the same tab.
                switchTab(index);
                switchViewPager(index);
            }
        });
        mMsgViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                switchTab(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds one MsgCenterFragment per tab model. Arguments are added in the same order, so page i
     * gets the MsgParams of tab i.
     */
    private void initMsgPager() {
        mFragmentClassList.clear();
        int size = mNavTabMsgModels.size();
        for (int i = 0; i < size; i++) {
            mFragmentClassList.add(MsgCenterFragment.class);
        }
        List<Bundle> argList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            NavTabMsgModel navTabMsgModel = mNavTabMsgModels.get(i);
            Bundle bundle = new Bundle();
            // mOriginData is always a NavTabInfo here, because initNavTabViewData builds every
            // model from one.
            bundle.putSerializable("key_msg_params_to_fragment", new MsgParams((NavTabInfo) navTabMsgModel.mOriginData));
            argList.add(bundle);
        }
        mSimplePagerAdapter = new SimplePagerAdapter(this, mFragmentClassList);
        mSimplePagerAdapter.setArgs(argList);
        // ViewPager raises limits below 1 to 1, so one neighbour page is still kept.
        mMsgViewPager.setOffscreenPageLimit(0);
        mMsgViewPager.setAdapter(mSimplePagerAdapter);
        mMsgViewPager.setCurrentItem(mLastIndex);
    }

    /**
     * Tab 0 takes the sub count and tab 1 the tab count. The same RedDotInfo objects are kept in
     * mInteractiveRedDot and mMsgRedDot. refreshRedNum changes them in place, and the tab strip
     * shows the new counts.
     */
    private void initNavTabViewData() {
        NavTabInfo navTabInfo1 = new NavTabInfo();
        navTabInfo1.tabDataKey = "1000";
        navTabInfo1.tabName = "互动通知";
        RedDotInfo redDotInfo1 = new RedDotInfo();
        mInteractiveRedDot = redDotInfo1;
        redDotInfo1.tabId = RedDotManager.DOT_ID_1009;
        redDotInfo1.reddotType = RedDotManager.TYPE_NUMBER;
        redDotInfo1.num = RedDotManager.getInstance().getSubCount();

        NavTabInfo navTabInfo2 = new NavTabInfo();
        navTabInfo2.tabDataKey = "2000";
        navTabInfo2.tabName = "系统通知";
        RedDotInfo redDotInfo2 = new RedDotInfo();
        mMsgRedDot = redDotInfo2;
        redDotInfo2.tabId = RedDotManager.DOT_ID_1010;
        redDotInfo2.reddotType = RedDotManager.TYPE_NUMBER;
        redDotInfo2.num = RedDotManager.getInstance().getTabCount();

        mNavTabMsgModels.add(new NavTabMsgModel(navTabInfo1, mInteractiveRedDot));
        mNavTabMsgModels.add(new NavTabMsgModel(navTabInfo2, mMsgRedDot));

        // The tab that starts selected is also marked clicked.
        for (int i = 0; i < mNavTabMsgModels.size(); i++) {
            if (mLastIndex == i) {
                mNavTabMsgModels.get(i).isSelected = true;
                mNavTabMsgModels.get(i).redDotInfo.isClicked = true;
            }
        }
        mSimpleDataBuilder.appendContentModels(mNavTabMsgModels);
        mSimpleAdapter.notifyDataSetChanged();
        // Rebinds every tab on each layout change of the strip.
        mTabView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> mSimpleAdapter.notifyDataSetChanged());
    }

    private void initView() {
        mTabView = findViewById(R.id.msg_nav_tab);
        mMsgViewPager = findViewById(R.id.msg_view_pager);
        mTabView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mSimpleDataBuilder = new SectionedItemList();
        mSimpleAdapter = new SimpleAdapter(mTabView, mSimpleDataBuilder);
        mTabView.setAdapter(mSimpleAdapter);
        // The adapter must exist before the tab data is appended. The tabs must exist before the
        // pager, which takes its page count from them.
        initNavTabViewData();
        initMsgPager();
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the named entry and everything above it. With a portrait
     * detail present, the first float entry is popped only when no plain float entry exists.
     */
    private void popStack(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        if (fm.findFragmentByTag("PORTRAIT_DETAIL_FRAGMENT") != null
                || fm.findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT") != null) {
            if (fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") == null
                    && fm.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fm.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            if (fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fm.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } else {
            if (fm.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                fm.popBackStackImmediate("FLOAT_DETAIL_FIRST_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            if (fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null) {
                fm.popBackStackImmediate("FLOAT_DETAIL_FRAGMENT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    private void reportView(RedDotInfo redDotInfo) {
        // The detached view only carries the element id for the report. The count is sent as a
        // string.
        View view = new View(getApplication());
        ReportCenter.getReportProvider().setElementId(view, "tab_message_dot");
        Map<String, Object> params = new HashMap<>();
        params.put("dot_number", String.valueOf(redDotInfo.num));
        ReportCenter.getReportProvider().reportEvent("clck", view, params);
    }

    /**
     * Updates the old tab before mLastIndex is reassigned, so both the old and the new position
     * get notifyItemChanged. Indexes outside the tab list are ignored.
     */
    private void switchTab(int index) {
        if (mNavTabMsgModels != null) {
            if (index >= 0 && index < mNavTabMsgModels.size()) {
                NavTabMsgModel lastTabMsgModel = mNavTabMsgModels.get(mLastIndex);
                lastTabMsgModel.isSelected = false;
                ((NavTabInfo) lastTabMsgModel.mOriginData).select = false;
                mSimpleAdapter.notifyItemChanged(mLastIndex);
                NavTabMsgModel tabMsgModel = mNavTabMsgModels.get(index);
                tabMsgModel.isSelected = true;
                ((NavTabInfo) tabMsgModel.mOriginData).select = true;
                // Only a tab whose dot count is above zero asks its page to load on click. This
                // runs before clearRedDot, which reports the same count.
                if (tabMsgModel.redDotInfo.num > 0) {
                    Fragment fragment = mSimplePagerAdapter.getItem(index);
                    if (fragment instanceof MsgCenterFragment) {
                        ((MsgCenterFragment) fragment).clickTabLoad();
                    }
                }
                clearRedDot(tabMsgModel);
                mLastIndex = index;
                mSimpleAdapter.notifyItemChanged(mLastIndex);
                RecyclerHelper.scrollToCenter(mTabView, mLastIndex, SCROLL_DURATION);
            }
        }
    }

    private void switchViewPager(int index) {
        // Skips the call when the page is already showing. Without smooth scroll the jump is
        // immediate.
        if (mMsgViewPager.getCurrentItem() != index) {
            mMsgViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * 通知中心返回监听
     */
    public CommonActivity.BackPressListener backPressProxy = new CommonActivity.BackPressListener() {
        @Override
        public boolean onBack() {
            FragmentManager fm = getSupportFragmentManager();
            // Back is consumed only while a float detail fragment is present. Returning false
            // leaves back to the default handling.
            if (fm != null && fm.getBackStackEntryCount() > 0) {
                if (fm.findFragmentByTag("FLOAT_DETAIL_FRAGMENT") != null
                        || fm.findFragmentByTag("FLOAT_DETAIL_FIRST_FRAGMENT") != null) {
                    popStack(fm);
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        titleBar.setTitleDivideVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transIntentData(getIntent());
        initView();
        initEvent();
        // The listener is added before start so the first load result reaches this page.
        MsgCenterLooperServer.getInstance().addListener(this);
        registerBackPressProxy(backPressProxy);
        MsgCenterLooperServer.getInstance().start(1000, true);
        // Runs after the pager exists, so a successful login can refresh the current page.
        checkLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBackPressProxy(backPressProxy);
        // Removes this page from the shared looper so it is no longer called after destroy.
        MsgCenterLooperServer.getInstance().removeListener(this);
    }

    private void transIntentData(Intent intent) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        transIntentData(intent);
        initView();
        initEvent();
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "通知中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    /**
     * 刷新tab红点数
     */
    public void refreshRedNum() {
        // Skips the update while the page is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mMsgRedDot.num = RedDotManager.getInstance().getTabCount();
        mInteractiveRedDot.num = RedDotManager.getInstance().getSubCount();
        mSimpleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFinish(int serial, int serial1) {
        // Refreshes only when either stored count differs from RedDotManager. Resetting isClicked
        // lets both dots show again.
        if ((mMsgRedDot.num != RedDotManager.getInstance().getTabCount() || mInteractiveRedDot.num != RedDotManager.getInstance().getSubCount())) {//有变化再刷新
            //刷新时重置点击状态
            mMsgRedDot.isClicked = false;
            mInteractiveRedDot.isClicked = false;
            refreshRedNum();
        }
    }

}
