package com.tencent.videolite.android.ui;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.config.channel.ChannelConfig;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.videodetail.portrait.PortraitDetailFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.utils.PlayerScreenObserver;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.HomeTabConfigBean;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.dlna.oneclickcast.OneClickCastVideoShortCutView;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.SplashView;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.view.CastVideoShortCutView;
import com.tencent.videolite.android.ui.view.FloatingBallsLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.activity.util.ActivityMonitor;
import app.split.SplitScreenHelper;
import video.export.ClickReporter;
import app.ui.util.DeviceUtils;
import app.ui.util.TimeUtils;
import app.feed.model.ItemViewTypes;
import app.feed.model.SectionedItemList;
import app.welsaren.WelsaRenOperatePresenter;
import app.event.ShowOneClickShortCutEvent;
import app.splash.SplashManager;
import n.z.h0.a.lottery.view.LotteryView;
import app.hometab.config.HomeTabConfigHelper;
import app.config.flags.KvConfig;
import app.dlna.DlnaController;
import app.dlna.FloatViewControl;
import app.dlna.ServiceRegistry;

public class HomeActivity extends CommonActivity
        implements LotteryView, MsgCenterLooperServer.LoadFinishListener, HomeActivityContract.HomeActivityView {


    /**
     * Weak, so the activity does not keep the last tab fragment alive.
     */
    public WeakReference<BaseTabFragment> mLastFragmentRef;


    public SimpleAdapter mHomeTabAdapter;


    public List<HomeTabModel> mHomeTabModelList;


    public boolean needHideADSplash;


    public int mSchemeSwitchTabIndex;


    public CastVideoShortCutView castVideoShortCutView;
    public OneClickCastVideoShortCutView oneClickCastVideoShortCutView;
    public boolean userHadClickedTab;

    public WelsaRenOperatePresenter mWelsaRenViewHelper;
    public ImageView homeMainMask;
    public RecyclerView homeTabRecyclerView;
    public FrameLayout splashContainerView;
    public SplashView splashView;
    public SplashManager splashManager;
    public HomeTabModel homeTabConfigModel;
    public HomeTabModel tvTabConfigModel;
    public HomeTabModel liveTabConfigModel;
    public HomeTabModel circleTabConfigModel;
    public HomeTabModel mPersonalModel;

    public int type;
    public CommonDialog showIllegalDeviceDialog;
    public boolean isSplashNewMode;

    public SplashManager.SplashCallback callBack;

    public Runnable reportRunnable;
    public FloatingBallsLayout mFloatingBallsLayout;

    private boolean isLandscapeLW() {
        // In split mode orientation is read for this activity; otherwise the global screen style
        // decides.
        if (SplitScreenHelper.isInSplitMode(this)) {
            return PlayerScreenObserver.isLandscapeLW(this);
        }
        return PlayerScreenStyleObserver.isLandscape();
    }

    private boolean isPortraitLW() {
        // Same split rule as isLandscapeLW.
        if (SplitScreenHelper.isInSplitMode(this)) {
            return PlayerScreenObserver.isPortraitLW(this);
        }
        return PlayerScreenStyleObserver.isPortrait();
    }

    /**
     * 判断AE是否在分屏中以及点击位于当前的activity
     */
    final boolean notInAESplit(Context context, HomeActivity activity) {
        // Where split screen is supported, only a click whose context is this activity counts;
        // otherwise every context passes.
        if (SplitScreenHelper.isSplitSupported(context)) {
            return context == activity;
        }
        return true;
    }

    private void initHomeTab() {
        // Must run first: the adapter is created inside loadTabData, so on the first call
        // mHomeTabAdapter is null until then.
        loadTabData();
        mHomeTabAdapter.setOnItemListener(new SimpleAdapter.OnItemListener() {
            @Override
            public void onClick(RecyclerView.ViewHolder holder, int position, int subPosition) {
                // Clicks on any other view type in the tab row are ignored and do not change the
                // selection.
                if (holder.getItemViewType() != ItemViewTypes.HOME_TAB) {
                    return;
                }

                userHadClickedTab = true;

                // The clicked index is stored before switching, so the saved tab matches what the
                // user last chose.
                KvConfig.feedTabIndex.put(position);

                HomeActivity.selectTab(HomeActivity.this, position);
                HomeActivity.notifyTabChanged(HomeActivity.this, position);
                reportTabClick(position);
                HomeActivity.getHomeTabRecyclerView(HomeActivity.this).performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
            }

            private void reportTabClick(int position) {
                // Positions outside 0 to 4 report nothing.
                if (position == 0) {
                    ClickReporter.reportClick("home_tab", "");
                } else if (position == 1) {
                    ClickReporter.reportClick("tv_tab", "");
                } else if (position == 2) {
                    ClickReporter.reportClick("live_tab", "");
                } else if (position == 3) {
                    ClickReporter.reportClick("circle_bottom_tab", "");
                } else if (position == 4) {
                    ClickReporter.reportClick("my_tab", "");
                }
            }
        });
    }

    private void loadTabData() {
        mHomeTabModelList = new ArrayList<>();
        final ArrayList<HomeTabConfigBean> tabBeans = HomeTabConfigHelper.getInstance().getTabBeans();
        // Server tab config is used only when it has exactly five entries; null or any other count
        // falls back to the built-in icons and strings, and type records which path ran (0
        // built-in, 1 config).
        if (tabBeans == null || tabBeans.size() != 5) {
            type = 0;
            homeTabConfigModel = new HomeTabModel(0, R.drawable.tab_home_normal, R.drawable.tab_home_selected,
                    getString(R.string.tab_home), true, false);
            tvTabConfigModel = new HomeTabModel(0, R.drawable.tab_tv_normal, R.drawable.tab_tv_selected,
                    getString(R.string.tab_tv), false, false);
            liveTabConfigModel = new HomeTabModel(0, R.drawable.tab_live_normal, R.drawable.tab_live_selected,
                    getString(R.string.tab_live), false, false);
            circleTabConfigModel = new HomeTabModel(0, R.drawable.tab_circle_normal, R.drawable.tab_circle_selected,
                    getString(R.string.tab_circle), false, false);
            mPersonalModel = new HomeTabModel(0, R.drawable.tab_personal_normal, R.drawable.tab_personal_selected, getString(R.string.tab_personal_center),
                    false, KvConfig.homeRedDotShow.get());
            mHomeTabModelList.add(homeTabConfigModel);
            mHomeTabModelList.add(tvTabConfigModel);
            mHomeTabModelList.add(liveTabConfigModel);
            mHomeTabModelList.add(circleTabConfigModel);
            mHomeTabModelList.add(mPersonalModel);

            initTabCount();

            // 更新数据
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            homeTabRecyclerView.setLayoutManager(linearLayoutManager);

            if (mHomeTabAdapter != null) {
                mHomeTabAdapter.notifyChanged(new SectionedItemList().appendContentModels(mHomeTabModelList));
            } else {
                mHomeTabAdapter = new SimpleAdapter(homeTabRecyclerView, new SectionedItemList().appendContentModels(mHomeTabModelList));
            }

            homeTabRecyclerView.setAdapter(mHomeTabAdapter);
        } else {
            type = 1;
            // Each tag fills a fixed slot, so config order does not matter; a repeated tag
            // overwrites the earlier one, and an unknown tag is ignored.
            for (int i = 0; i < tabBeans.size(); i++) {
                String tag = tabBeans.get(i).tag;
                if ("home".equals(tag)) {
                    homeTabConfigModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_home), true,
                            false, tabBeans.get(i).type);
                } else if ("tv".equals(tag)) {
                    tvTabConfigModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_tv), true,
                            false, tabBeans.get(i).type);
                } else if ("live".equals(tag)) {
                    liveTabConfigModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_live), true,
                            false, tabBeans.get(i).type);
                } else if ("community".equals(tag)) {
                    circleTabConfigModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_circle),
                            true, false, tabBeans.get(i).type);
                } else if ("personal".equals(tag)) {
                    mPersonalModel = new HomeTabModel(0, tabBeans.get(i).normalImageURL, tabBeans.get(i).selectedImageURL,
                            tabBeans.get(i).normalTextColor, tabBeans.get(i).selectedTextColor,
                            !TextUtils.isEmpty(tabBeans.get(i).name) ? tabBeans.get(i).name : getString(R.string.tab_personal_center),
                            false, KvConfig.homeRedDotShow.get(), tabBeans.get(i).type);
                }
            }

            // The list order is always home, tv, live, community, personal; reportTabClick relies
            // on this to map positions 0 to 4.
            mHomeTabModelList.add(homeTabConfigModel);
            mHomeTabModelList.add(tvTabConfigModel);
            mHomeTabModelList.add(liveTabConfigModel);
            mHomeTabModelList.add(circleTabConfigModel);
            mHomeTabModelList.add(mPersonalModel);
            // Runs only after all five models are added, because every tab's tabCount is set to
            // the final list size, e.g. 5.
            initTabCount();
            // 更新数据
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            homeTabRecyclerView.setLayoutManager(linearLayoutManager);
            homeTabRecyclerView.setHasFixedSize(true);

            // On a reload the existing adapter is refreshed rather than replaced, so initHomeTab's
            // item listener stays attached.
            if (mHomeTabAdapter != null) {
                mHomeTabAdapter.notifyChanged(new SectionedItemList().appendContentModels(mHomeTabModelList));
            } else {
                mHomeTabAdapter = new SimpleAdapter(homeTabRecyclerView, new SectionedItemList().appendContentModels(mHomeTabModelList));
            }

            homeTabRecyclerView.setAdapter(mHomeTabAdapter);
        }
        // Applies to both branches, so selection changes redraw tabs without change animations.
        homeTabRecyclerView.setItemAnimator(null);
    }

    private void initTabCount() {
        if (mHomeTabModelList == null) {
            return;
        }

        if (homeTabConfigModel != null) {
            // Null models are skipped; each remaining tab gets the same count.
            homeTabConfigModel.tabCount = mHomeTabModelList.size();
        }
        if (tvTabConfigModel != null) {
            tvTabConfigModel.tabCount = mHomeTabModelList.size();
        }
        if (liveTabConfigModel != null) {
            liveTabConfigModel.tabCount = mHomeTabModelList.size();
        }
        if (circleTabConfigModel != null) {
            circleTabConfigModel.tabCount = mHomeTabModelList.size();
        }
        if (mPersonalModel != null) {
            mPersonalModel.tabCount = mHomeTabModelList.size();
        }
    }

    private void logRFixInfo() {
        // Any exception here is swallowed; the lookup never stops startup.
        try {
            getRFixLoadResult();
        } catch (Exception e) {
        }
    }

    private void initSchemeSwitchTabIndex() {
        // A tab index already set is kept; the configured default applies only when none was set.
        if (!hasInitSchemeSwitchTabIndex()) {
            mSchemeSwitchTabIndex = KvConfig.initialTabIndex;
        }
    }


    private void needUpdateUpdateRegister() {
        // Both flags must be true to register.
        if (KvConfig.scratchFlagFour && KvConfig.scratchFlagFive) {
            updateRegister();
        }
    }

    final void jumpDownload() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The channel id is appended to the file name, so each channel downloads its own
            // package.
            Uri url = Uri.parse("https://dl.example/channel_apks/app_" + ChannelConfig.getInstance().getChannelId() + ".apk");
            intent.setData(url);
            // Without a handler for ACTION_VIEW nothing starts, which avoids
            // ActivityNotFoundException; other exceptions are logged and not rethrown.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            LogTools.logVerboseException("HomeActivity", e);
        }
    }

    private void initSplash() {
        // Four paths: old or new splash, each either shown or skipped. A skipped splash hides the
        // mask and goes straight home.
        if (!isSplashNewMode) {
            if (!needHideADSplash) {
                UIHelper.setViewVisibility(homeMainMask, View.VISIBLE);
                UIHelper.setViewVisibility(splashView, View.VISIBLE);
                splashView.start();
            } else {
                UIHelper.setViewVisibility(homeMainMask, View.GONE);
                UIHelper.setViewVisibility(splashView, View.GONE);
                onGoHomeEvent(null);
            }
        } else {
            if (!needHideADSplash) {
                // The manager is created only when the splash is shown, so splashManager stays
                // null when it is skipped.
                splashManager = new SplashManager(this, splashContainerView, callBack);
                UIHelper.setViewVisibility(homeMainMask, View.VISIBLE);
                UIHelper.setViewVisibility(splashContainerView, View.VISIBLE);
                splashManager.show2();
            } else {
                UIHelper.setViewVisibility(homeMainMask, View.GONE);
                UIHelper.setViewVisibility(splashContainerView, View.GONE);
                onGoHomeEvent(null);
                // In new mode the callback still gets onReady after going home, so callers waiting
                // on it are not left hanging.
                callBack.onReady();
            }
        }
    }

    private void initIllegalDeviceDialog() {
        // The dialog is shown only for devices flagged as risky.
        if (DeviceUtils.isRiskyDevice(this)) {
            showIllegalDeviceDialog();
        }
    }

    private void initWelsaRenOperateView() {
        mWelsaRenViewHelper = new WelsaRenOperatePresenter(this);
        // The view is attached before playback state is pushed to it.
        mWelsaRenViewHelper.attachView();
        mWelsaRenViewHelper.onPlayStarted();
    }

    private void initOneClickCastShortcutView(boolean fromSchemeOrPush) {
        oneClickCastVideoShortCutView = OneClickCastVideoShortCutView.getInstance();
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        layoutParams.bottomMargin = AppUIUtils.dip2px(48);
        // The shortcut view is a shared instance; a View that still has a parent throws
        // IllegalStateException on addView, so it is detached first.
        if (oneClickCastVideoShortCutView.getParent() != null) {
            ((ViewGroup) oneClickCastVideoShortCutView.getParent()).removeView(oneClickCastVideoShortCutView);
        }
        contentView.addView(oneClickCastVideoShortCutView, layoutParams);

        // Set before the visibility check, so it is true even when the floating cast is not shown.
        OneClickCastUtils.castDialogShown = true;
        if (OneClickCastUtils.canShowFloatingCast()) {
            // The report fires 1000 ms later on the main handler.
            HandlerUtils.postDelayed(reportRunnable, 1000);
            // Scheme or push launches skip DLNA initialization and shortcut data loading here.
            if (!fromSchemeOrPush) {
                ServiceRegistry.getInstance(DlnaController.class).initialize(getApplicationContext());
                oneClickCastVideoShortCutView.setData(false);
            }
            // Only one cast entry stays visible: the floating view and the older shortcut are
            // hidden.
            ServiceRegistry.getInstance(FloatViewControl.class).hide();
            UIHelper.setViewVisibility(castVideoShortCutView, View.GONE);
        } else {
            if(oneClickCastVideoShortCutView != null)
            oneClickCastVideoShortCutView.setVisibility(View.GONE);
        }

        // Runs on both branches.
        OneClickCastUtils.refreshShortcutIcon(getApplicationContext());
    }

    final boolean needShowWelfareEntry(int maxShowTimes) {
        // 判定当前时间是否合法, 是否仅需要展示一次显然就是对比是否等于同一个值
        String onceInDay = TimeUtils.formatDate(System
                .currentTimeMillis());
        String formRecord = KvConfig.welfareDialogShowTime.get();
        // An empty formatted date always returns false. The entry shows at most once per date
        // string, and the count check is inclusive: with maxShowTimes 3, counts 0 to 3 still pass.
        return !TextUtils.isEmpty(onceInDay) && !onceInDay.equals(formRecord) &&
                KvConfig.welfareDialogShowCount.get() <= maxShowTimes;
    }

    private boolean isCurrentActivityActiveWhenEnterFullScreen(Context c) {
        // With split support the context must be this activity; without it, this activity must be
        // the last one the monitor saw.
        if (SplitScreenHelper.isSplitSupported(c)) {
            return c == this;
        }
        return ActivityMonitor.getLastActivity() == this;
    }

    private boolean isTVTabFragment() {
        // A cleared weak reference yields null, which the instanceof check treats as false.
        return mLastFragmentRef != null && mLastFragmentRef.get() instanceof TVTabFragment;
    }

    private boolean isCPHomeFragment() {
        // Only a PortraitDetailFragment under this tag counts, and only while its selected page is
        // 2.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("PORTRAIT_DETAIL_FIRST_FRAGMENT");
        if (fragment instanceof PortraitDetailFragment) {
            PortraitDetailFragment fragment1 = (PortraitDetailFragment) fragment;
            return fragment1.onPageSelectPosition == 2;
        }
        return false;
    }

    private void onWelsaRenStateChange(boolean isShow) {
        int rightMargin = AppUIUtils.dip2px(100);
        // The bottom margin is 100 dp when the sync-listen bar is hidden, and the bar height plus
        // 12 dp when shown.
        int bottomMargin = rightMargin;
        if (isShow) {
            bottomMargin = mWelsaRenViewHelper.getOperateHeight() + AppUIUtils.dip2px(12);
        }
        UIHelper.setMargins(mFloatingBallsLayout, -100, -100, -100, bottomMargin);
        // Sync-listen and the one-click shortcut are not shown together; hiding the bar re-sends
        // the shortcut event with false.
        if (isShow) {
            if (oneClickCastVideoShortCutView != null) {
                oneClickCastVideoShortCutView.setVisibility(View.GONE);
            }
        } else {
            onShowOneClickShortCutEvent(new ShowOneClickShortCutEvent(false));
        }
    }

}
