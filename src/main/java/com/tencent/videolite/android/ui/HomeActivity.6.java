package com.tencent.videolite.android.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvania.yangshipin.app.androidp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportDialog;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.DevReportRequest;
import com.tencent.videolite.android.datamodel.cctvjce.DevReportResponse;
import com.tencent.videolite.android.datamodel.cctvjce.GetActivityEntranceConfigListRequest;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.CircleTabFragment;
import com.tencent.videolite.android.ui.fragment.PersonalCenterFragment;
import com.tencent.videolite.android.ui.fragment.SplashView;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.view.LotteryTipView;
import com.tencent.videolite.android.util.ChannelAdUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.personalcenter.PersonalCenterState;
import app.dlna.PlaybackCallback;
import app.dlna.ServiceRegistry;
import app.ai.digest.markdown.RedDotManager;
import app.ai.digest.markdown.TimeUtil;
import model.Zoomer;
import n.z.h0.a.lottery.view.LotteryView;
import app.splash.SplashManager;
import app.home.cache.FullScreenHelper;
import app.image.request.ImageRequestBuilder2;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;

public class HomeActivity extends CommonActivity implements LotteryView, MsgCenterLooperServer.LoadFinishListener, HomeActivityContract.HomeActivityView {

    public HomeTabModel circleTabConfigModel;
    public boolean inSmoothPage;
    public boolean isSplashNewMode;
    public BaseTabFragment[] mFragmentArray;
    public SimpleAdapter mHomeTabAdapter;
    // 底部tab 数据源
    public List<HomeTabModel> mHomeTabModelList;
    public WeakReference<BaseTabFragment> mLastFragmentRef;
    // 首页当前Tab
    public int mLastTabIndex;
    // 抽奖
    public LotteryTipView mLotteryTipView;
    public HomeTabModel mPersonalModel;
    public boolean mUploadStatue;
    public FrameLayout splashContainerView;
    public SplashManager splashManager;
    public SplashView splashView;
    public int mSchemeSwitchTabIndex;
    public boolean isHomeTabFirst;

    private void showWelfareEntry() {
        // When the redirect center returns a redirector for this id pair, the redirector takes
        // over and the body below is skipped; every method in this class begins with the same
        // check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 107);
        if (redirector != null) {
            redirector.redirect((short) 107, (Object) this);
            return;
        }

        // The request is sent with an empty GetActivityEntranceConfigListRequest; the response is
        // handled by HomeActivity$35.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(new GetActivityEntranceConfigListRequest())
                .build()
                .setCallback(new HomeActivity$35(this))
                .send();
    }

    final void showWelfareEntryDialog(String imgUrl, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 108);
        if (redirector != null) {
            redirector.redirect((short) 108, (Object) this, (Object) imgUrl, (Object) action);
            return;
        }


        ViewGroup welfareView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_welfare_entry, null);

        // The window is set to full width and full height at the bottom, with zero decor padding,
        // and the same params are passed to addContentView.
        Dialog welfareDialog = new ReportDialog(this, R.style.CustomDialogStyleWithFadeInFadeOut);

        Window window = welfareDialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //添加布局，充满屏幕
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog宽度充满全屏
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;

        welfareDialog.addContentView(welfareView, lp);


        // This one listener is shared by the container and the close button; it only cancels the
        // dialog and reports the click.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15571, (short) 1);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this, (Object) welfareDialog);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15571, (short) 2);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }

                if (welfareDialog != null) {
                    welfareDialog.cancel();
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        };

        SimpleDraweeView welfareEntryIv = welfareView.findViewById(R.id.home_welfare_picture);
        // The picture height follows the screen width at a 190:375 ratio with integer division.
        // For example, a 1080 px wide screen gives 1080 * 190 / 375 = 547.
        UIHelper.setLayoutSize(welfareEntryIv, -100, UIHelper.getContextScreenWidth(this) * 190 / 375);
        welfareView.findViewById(R.id.home_welfare_container).setOnClickListener(onClickListener);
        welfareView.findViewById(R.id.home_welfare_picture_close).setOnClickListener(onClickListener);
        ImageRequestBuilder2.create().loadString(welfareEntryIv, imgUrl).setPlaceholder(com.example.evvivo.R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).execute();
        // Impression and click events are reported on mLotteryTipView's content view with element
        // id "banner_vip", and only while that view is non-null.
        if (mLotteryTipView != null) {
            ReportCenter.getReportProvider().setElementId(mLotteryTipView.getContentView(), "banner_vip");
            ReportCenter.getReportProvider().reportEvent("imp", mLotteryTipView.getContentView(), new HashMap<>());
        }
        // A picture tap cancels the dialog before dispatching the action, so the target page does
        // not open beneath it.
        welfareEntryIv.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15376, (short) 1);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this, (Object) welfareDialog, (Object) action);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15376, (short) 2);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 2, (Object) this, (Object) v);
                    return;
                }

                if (welfareDialog != null) {
                    welfareDialog.cancel();
                }
                ActionUtils.dispatchAction(HomeActivity.this, action);
                if (mLotteryTipView != null) {
                    ReportCenter.getReportProvider().setElementId(mLotteryTipView.getContentView(), "banner_vip");
                    ReportCenter.getReportProvider().reportEvent("clck", mLotteryTipView.getContentView(), new HashMap<>());
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });

        welfareDialog.show();

        // The date and counter are written only after show(), so each call that displays the
        // dialog adds exactly one to the stored count.
        String dateText = TimeUtil.formatDate(System.currentTimeMillis());
        KvConfig.welfareDialogShowTime.put(dateText);

        // The stored counter is read, cast to int and written back plus one.
        int count = (int) KvConfig.welfareDialogShowCount.get();
        count += 1;

        KvConfig.welfareDialogShowCount.put(count);
    }

    /**
     * 首页闪屏
     */
    private void splashInit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 37);
        if (redirector != null) {
            redirector.redirect((short) 37, (Object) this);
            return;
        }

        // isSplashNewMode picks exactly one splash path: splashView in the old mode, splashManager
        // in the new one. Each lifecycle hook below forwards only to that path.
        if (!isSplashNewMode) {
            UIHelper.setViewVisibility(splashView, View.VISIBLE);
            if (splashView != null) {
                splashView.initViews(this);
            }
        } else {
            UIHelper.setViewVisibility(splashContainerView, View.VISIBLE);
            if (splashManager != null) {
                splashManager.startSplash();
            }
        }
    }

    private void splashOnDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 74);
        if (redirector != null) {
            redirector.redirect((short) 74, (Object) this);
            return;
        }

        // Unlike the other hooks, teardown runs on both splash objects whatever the mode, skipping
        // whichever is null.
        if (splashView != null) {
            splashView.cleanupOnDestroy();
        }
        if (splashManager != null) {
            splashManager.destroy();
        }
    }

    private void splashOnPause() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 66);
        if (redirector != null) {
            redirector.redirect((short) 66, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            if (splashView != null) {
                splashView.pauseSplash();
            }
        } else {
            if (splashManager != null) {
                splashManager.onPause();
            }
        }
    }

    private void splashOnRestart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 47);
        if (redirector != null) {
            redirector.redirect((short) 47, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            if (splashView != null) {
                splashView.resumeFromBackground();
            }
        } else {
            if (splashManager != null) {
                splashManager.onRestart();
            }
        }
    }

    private void splashOnResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 50);
        if (redirector != null) {
            redirector.redirect((short) 50, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            if (splashView != null) {
                splashView.resumeSplash();
            }
        } else {
            if (splashManager != null) {
                splashManager.onResume();
            }
        }
    }

    private void splashOnStop() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 68);
        if (redirector != null) {
            redirector.redirect((short) 68, (Object) this);
            return;
        }

        if (!isSplashNewMode) {
            if (splashView != null) {
                splashView.pauseForBackground();
            }
        } else {
            if (splashManager != null) {
                splashManager.onStop();
            }
        }
    }

    /**
     * 切换tab页
     *
     * @return 切换成功则返回true,切换失败返回false,tab页并没有切换
     */
    private boolean switchTab(final int mLastTabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 102);
        if (redirector != null) {
            return (boolean) redirector.redirect((short) 102, (Object) this, (Object) mLastTabIndex);
        }


        return doShowCommonFragment(mLastTabIndex);
    }

    /**
     * 切换到scheme指定的Tab，并把Intent参数传给当前Fragment
     */
    private void switchTabFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 77);
        if (redirector != null) {
            redirector.redirect((short) 77, (Object) this);
            return;
        }

        // The scheme tab index is persisted even if the switch itself is refused.
        switchTabWithChangeIcon(mSchemeSwitchTabIndex);
        // 记录切换后的Tab下标
        KvConfig.feedTabIndex.put(mSchemeSwitchTabIndex);
        // The weak reference may already be cleared, in which case the intent extras are not
        // delivered.
        BaseTabFragment fragment = (null != mLastFragmentRef) ? mLastFragmentRef.get() : null;
        if (null != fragment) {
            fragment.setUserVisibleHint(true);
            fragment.onNewArguments(getIntent().getExtras());
        }
    }

    /**
     * 切换首页的时候需要处理红点问题
     */
    private void switchTabHandleRedDot(int mLastTabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 97);
        if (redirector != null) {
            redirector.redirect((short) 97, (Object) this, (Object) mLastTabIndex);
            return;
        }

        // The first time the home tab is handled while isHomeTabFirst is set, its red dot is kept
        // and the flag is cleared; every later switch, to any tab, clears that tab's dot.
        if (mLastTabIndex == HomeActivityConstants.TAB_HOME_INDEX && isHomeTabFirst) {
            isHomeTabFirst = false;
        } else {
            clearTabRedDot(mLastTabIndex);
        }
    }

    /**
     * 增加切换首页Tab后的业务逻辑
     *
     * @param mLastTabIndex tab下标
     */
    final void switchTabWithChangeIcon(final int mLastTabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 96);
        if (redirector != null) {
            redirector.redirect((short) 96, (Object) this, (Object) mLastTabIndex);
            return;
        }

        // 处于沉浸式页面时不切换tab
        if(inSmoothPage) {
            LogTools.logInfo2("HomeActivity", "switchTabWithChangeIcon inSmoothPage = " + inSmoothPage + ",isPORTRAIT_LW() = " + PlayerScreenStyleObserver.isPortraitLw());
            return;
        }

        int target = mLastTabIndex;
        // 首页初始化
        if (target == HomeActivityConstants.TAB_INIT_INDEX) {
            target = HomeActivityConstants.TAB_HOME_INDEX;
        }
        // 点击我的tab，弹出抽奖tips后消失
        if (target == HomeActivityConstants.TAB_PERSONAL_INDEX) {
            dismissLotteryTips();
        }
        // 处理tab红点
        switchTabHandleRedDot(target);

        // The lottery tips and red-dot handling above run even when the tab list is empty or the
        // index is past its end; only the selection and fragment steps are skipped.
        if (mHomeTabModelList == null || mHomeTabModelList.size() == 0) {
            return;
        }
        if (target >= mHomeTabModelList.size()) {
            return;
        }
        // The field is read before switchTab runs, so the row that was selected before the switch
        // can be repainted below; the parameter shadows the field, hence the explicit this.
        final int oldTabIndex = this.mLastTabIndex;
        if (!switchTab(target)) {
            return;
        }

        dealFragmentData(target);
        //处理首页导航tab切换
        for (HomeTabModel model : mHomeTabModelList) {
            model.isSelected = false;
        }
        HomeTabModel select = mHomeTabModelList.get(target);
        select.isSelected = true;
        // The red dot is cleared both in memory and in KvConfig, so it does not return on the next
        // launch.
        if (select.hasRedDot) {
            select.hasRedDot = false;
            KvConfig.homeRedDotShow.put(false);
        }
        mHomeTabAdapter.notifyItemChanged(oldTabIndex);
        mHomeTabAdapter.notifyItemChanged(target);

        // 处理全屏逻辑
        updateFullScreenUI(target);

        if (target != HomeActivityConstants.TAB_HOME_INDEX) {
            // 离开首页时移除频道广告
            ChannelAdUtil.getInstance().removeRunnableAndDismiss();
            LogTools.v("ChannelAdUtil", "switchTabWithChangeIcon 底部切换不是首页 removeRunnableAndDismiss");
            x.d.a.a_2.f().q(new Zoomer());

            // While the splash is showing, it is hidden only when the target tab differs from
            // KvConfig.initialTabIndex.
            if (isSplashShowing() && target != KvConfig.initialTabIndex) {
                UIHelper.setViewVisibility(splashContainerView, View.GONE);
            }
        }
    }

    /**
     * 粘贴板读取的方法
     */
    private void updateClipboard() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 43);
        if (redirector != null) {
            redirector.redirect((short) 43, (Object) this);
            return;
        }

        // The read is delayed by 1000 ms, and readability is checked when the task runs rather
        // than when it is posted.
        HandlerUtils.postDelayed(new Runnable() {
            {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(16183, (short) 1);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(16183, (short) 2);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 2, (Object) this);
                    return;
                }

                if (HomeActivity.this.isClipboardReadable()) {
                    HomeActivity.this.readClipboard();
                }
            }
        }, 1000);
    }

    /**
     * 更新状态栏模式
     */
    private void updateFullScreenUI(int tabIndex) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 98);
        if (redirector != null) {
            redirector.redirect((short) 98, (Object) this, (Object) tabIndex);
            return;
        }

        // Icons are dark (mode 1) on the home tab when its progress is not 1 and the follow
        // channel is not showing, or on the live tab when its progress is not 1; every other case
        // uses mode 2.
        boolean isBlackStatusBarIcon = tabIndex == HomeActivityConstants.TAB_HOME_INDEX
                && getHomeTabCurrentProgress() != 1
                && !isFollowChannel();
        isBlackStatusBarIcon = isBlackStatusBarIcon
                || (tabIndex == HomeActivityConstants.TAB_LIVE_INDEX && getLiveTabCurrentProgress() != 1);

        FullScreenHelper.getInstance().setStatusBarIconModeAsync(this, isBlackStatusBarIcon ? 1 : 2);
    }

    /**
     * 更新fragment拦截事件
     */
    final void updateInterceptTouchEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this);
            return;
        }

        HomeTabFragment fragment = getHomeTabFragment();
        if (fragment != null) {
            fragment.updateInterceptTouchEvent();
        }
    }

    /**
     * 刷新消息中心相关的红点和页面
     */
    private void updateMsgCenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 119);
        if (redirector != null) {
            redirector.redirect((short) 119, (Object) this);
            return;
        }

        // Both refreshes touch views and the adapter, so they are posted to the UI thread.
        runOnUiThread(() -> {
            IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15572, (short) 147);
            if (ipRedirector != null) {
                ipRedirector.redirect((short) 147, (Object) this);
                return;
            }

            // A failure in the red-dot check is logged and swallowed, so the fragment refreshes
            // below still run.
            try {
                checkTabIsShowRedDot(RedDotManager.TAB_MY);
            } catch (Exception e) {
                LogTools.logVerbose2("HomeActivity", e.getMessage());
            }

            if (mPersonalModel != null) {
                // The instanceof check also covers a slot that is still null.
                BaseTabFragment fragment = mFragmentArray[HomeActivityConstants.TAB_PERSONAL_INDEX]; //这里不要再new
                if (fragment instanceof PersonalCenterFragment) {
                    PersonalCenterFragment personalCenterFragment = (PersonalCenterFragment) fragment;
                    personalCenterFragment.onLoadFinish();
                }
            }

            if (circleTabConfigModel != null) {
                handleState(101);
                BaseTabFragment fragment = mFragmentArray[HomeActivityConstants.TAB_CIRCLE_INDEX];
                if (fragment instanceof CircleTabFragment) { //仅获取当前圈子，但不创建
                    CircleTabFragment circleTabFragment = (CircleTabFragment) fragment;
                    circleTabFragment.onLoadFinish();
                }
            }
        });
    }

    private void updateRedCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 61);
        if (redirector != null) {
            redirector.redirect((short) 61, (Object) this);
            return;
        }

        runOnUiThread(new Runnable() {
            {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(16059, (short) 1);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(16059, (short) 2);
                if (ipRedirector != null) {
                    ipRedirector.redirect((short) 2, (Object) this);
                    return;
                }

                // The PersonalCenterState values are copied into the personal tab model, then the
                // adapter is refreshed from its full data builder.
                if (mPersonalModel != null) {
                    mPersonalModel.noticeCount = PersonalCenterState.lastTimestamp;
                    mPersonalModel.isPoint = PersonalCenterState.clickCount;
                    mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
                    BaseTabFragment fragment = mFragmentArray[HomeActivityConstants.TAB_PERSONAL_INDEX];
                    if (fragment instanceof PersonalCenterFragment) {
                        PersonalCenterFragment personalCenterFragment = (PersonalCenterFragment) fragment;
                    }
                }
            }
        });

    }

    private void updateUserVisibleHint() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 54);
        if (redirector != null) {
            redirector.redirect((short) 54, (Object) this);
            return;
        }

        if (null != mLastFragmentRef) {
            // The last fragment is cast to CommonFragment and is skipped if the weak reference has
            // been cleared.
            CommonFragment fragment = (CommonFragment) mLastFragmentRef.get();
            if (null != fragment) {
                fragment.setUserVisibleHint(true);
            }
        }
    }


    /**
     * 上传推送token
     */
    private void uploadXgToken() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15572, (short) 62);
        if (redirector != null) {
            redirector.redirect((short) 62, (Object) this);
            return;
        }

        String xgToken = ServiceRegistry.getInstance(PlaybackCallback.class).getCurrentUrl();
        // With no token, no request is made and the upload is marked as not done.
        if (TextUtils.isEmpty(xgToken)) {
            mUploadStatue = false;
            return;
        }

        DevReportRequest request = new DevReportRequest();
        request.xgToken = xgToken;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequestData(request)
                .build()
                .setCallback(new BaseRequest.RequestCallback() {
                    {
                        IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15549, (short) 1);
                        if (ipRedirector != null) {
                            ipRedirector.redirect((short) 1, (Object) this, (Object) HomeActivity.this);
                        }
                    }

                    @Override
                    public void onFailure(int httpCode, RequestData requestData, ResponseData error, Throwable errorCode) {
                        IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15549, (short) 3);
                        if (ipRedirector != null) {
                            ipRedirector.redirect((short) 3, (Object) this, httpCode, requestData, error, errorCode);
                            return;
                        }

                        // A network failure resets the status and increments mUploadTime.
                        errorCode.printStackTrace();
                        mUploadStatue = false;
                        mUploadTime++;
                    }

                    @Override
                    public void onSuccess(int httpCode, RequestData requestData, ResponseData responseData) {
                        IPatchRedirector ipRedirector = PatchRedirectCenter.getRedirector(15549, (short) 2);
                        if (ipRedirector != null) {
                            ipRedirector.redirect((short) 2, (Object) this, httpCode, (Object) requestData, (Object) responseData);
                            return;
                        }

                        // A null result returns without changing mUploadStatue; only an errCode of
                        // 0 sets it to true.
                        final DevReportResponse response = (DevReportResponse) responseData.getResult();
                        if (response == null) {
                            return;
                        }
                        // A non-zero errCode is counted like a network failure: the status is
                        // reset and mUploadTime is incremented.
                        if (response.errCode != 0) {
                            mUploadStatue = false;
                            mUploadTime++;
                            return;
                        }
                        mUploadStatue = true;
                    }
                })
                .send();

    }
}
