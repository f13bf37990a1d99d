package com.tencent.videolite.android.ui;

import android.content.Intent;
import android.text.TextUtils;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.simperadapter.recycler.SimpleAdapter;
import com.tencent.videolite.android.data.model.HomeTabModel;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.datamodel.cctvjce.GetHomeTabWelfareEntryActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.GetHomeTabWelfareEntryActionResponse;
import com.tencent.videolite.android.datamodel.model.ChannelItemListWrapper;
import com.tencent.videolite.android.datamodel.model.HomeActivityConstants;
import com.tencent.videolite.android.ui.fragment.BaseTabFragment;
import com.tencent.videolite.android.ui.fragment.LiveMoreTabFragment;
import com.tencent.videolite.android.ui.fragment.TVTabFragment;
import com.tencent.videolite.android.ui.fragment.homeTab.HomeTabFragment;
import com.tencent.videolite.android.ui.fragment.persenter.MsgCenterLooperServer;
import com.tencent.videolite.android.ui.home.HomeActivityContract;
import com.tencent.videolite.android.ui.huawei.AgreementActivity;
import com.tencent.videolite.android.ui.huawei.AgreementChangedActivity;
import com.tencent.videolite.android.ui.view.LotteryTipView;
import java.util.ArrayList;
import java.util.Map;
import app.eventbus.index.FavoriteManager;
import app.account.AccountManager;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.config.flags.PolicyStorage;
import app.ai.digest.markdown.RedDotManager;
import app.config.flags.AppContextHolder;
import app.cloudconfig.CloudConfig;
import lib.shared.base.core.feature.snapshot.SnapshotPictureHelper;
import n.z.h0.a.lottery.view.LotteryView;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import app.home.cache.LaunchTimeReporter;
import app.home.cache.RedDotHelper;
import app.net.util.NetworkUtil;
import app.ui.util.NumberParser;
import app.threading.ThreadDispatcher;

/**
 * 主界面
 */
public class HomeActivity extends CommonActivity implements LotteryView, MsgCenterLooperServer.LoadFinishListener,
        HomeActivityContract.HomeActivityView {

    public SimpleAdapter mHomeTabAdapter;
    public BaseTabFragment[] mFragmentArray;
    public LotteryTipView mLotteryTipView;

    public boolean isCanShowLotteryTipView = false;
    public boolean isPortraitFullScreen = false;
    public boolean isFullScreen = false;
    public boolean inSmoothPage = false;
    public boolean needHideADSplash = false;

    private void asyncInit() {
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            @Override
            public void run() {
                // Priority 10 is Android's background priority, so this start-up work yields to
                // the UI thread.
                android.os.Process.setThreadPriority(10);
                if (NetworkUtil.isNetworkReady()) {
                    RedDotManager.getInstance().loadLocalMap();
                } else {
                    RedDotManager.getInstance().loadFromCache();
                }
                // Red-dot data is loaded before runAfterInit and the later start-up calls in this
                // same background task.
                runAfterInit(HomeActivity.this);
                FavoriteManager.getInstance().refreshIfLoggedIn();
                MsgCenterLooperServer.getInstance().start(0, true);
                AccountManager.getInstance().syncAccountInfo();
            }
        });
    }

    private void checkSnapshotPicture() {
        ArrayList<String> value = (ArrayList<String>) KvConfig.snapshotPictureList.getValue();
        SnapshotPictureHelper.checkPictures(value);
    }

    private void checkSplashOverTime() {
        long tmpLimitTime = (Long) PolicyStorage.splashOvertime.getValue();
        long lastShowSplashTime = (Long) PolicyStorage.splashLastShowTime.getValue();
        // The ad splash is hidden only when a limit is set, a last show time exists (-1 means
        // none) and less than the limit has passed. With a 600000 ms limit and a splash shown
        // 200000 ms ago, it is hidden and "1" is reported.
        if (tmpLimitTime > 0 && lastShowSplashTime != -1
                && System.currentTimeMillis() - lastShowSplashTime < tmpLimitTime) {
            needHideADSplash = true;
            LaunchTimeReporter.getInstance().putUdfValue("in_splash_overtime", "1");
        } else {
            LaunchTimeReporter.getInstance().putUdfValue("in_splash_overtime", "0");
        }
    }

    private void callBigLoginPage() {
        // This shows at most once per cloud version, and only while logged out. A version of -1
        // turns it off. The version is stored before dispatching, so backing out of the login page
        // does not show it again.
        if (CloudConfig.BIG_LOGIN_PAGE_VERSION.get() != -1
                && CloudConfig.BIG_LOGIN_PAGE_VERSION.get().longValue() != ((Long) KvConfig.bigLoginPageOpenVersion
                .getValue()).longValue() && !LoginServer.getInstance().isLoggedIn()) {
            KvConfig.bigLoginPageOpenVersion.setValue(CloudConfig.BIG_LOGIN_PAGE_VERSION.get());
            Action action = new Action();
            action.url = ActionUtils.createBaseUrlBuilder("LoginActivity").build();
            ActionUtils.dispatchAction(this, action);
        }
    }

    private void check15() {
        if (AppContextHolder.isCheckEnabled() || AppContextHolder.isCheckForced()) {
            // This runs on the IO thread only when either flag is set.
            ThreadDispatcher.getInstance().runOnIoThread(new Check15Task(this));
        }
    }

    /**
     * Returns true only for a non-empty id equal to the stored one. A new id replaces the stored
     * id and resets the dialog show count to 0. A null or empty id returns false and leaves
     * storage untouched.
     */
    final boolean checkSameWelfareId(String welfareId) {
        if (!TextUtils.isEmpty(welfareId)) {
            if (welfareId.equals((String) KvConfig.welfareId.getValue())) {
                return true;
            } else {
                KvConfig.welfareId.setValue(welfareId);
                KvConfig.welfareDialogShowCount.setValue(0);
            }
        }
        return false;
    }

    /**
     * Every path that does not send a request ends in showWelfareEntry. This covers no clipboard
     * data, an empty task_id, a stale timestamp and a task id that was already handled.
     */
    private void checkActionFromClipboard() {
        Map<String, String> welfareMap = getMapFromClipboardOfWelfare();
        if (welfareMap != null) {
            String taskId = welfareMap.get("task_id");
            String modId = welfareMap.get("mod_id");
            String timestamp = welfareMap.get("timestamp");
            if (!TextUtils.isEmpty(taskId)) {
                // A missing or unparsable mod_id or timestamp becomes 0. A timestamp of 0 is
                // always more than an hour old, so it falls through to showWelfareEntry.
                long longTaskId = NumberParser.parseLongOrDefault(taskId, 0L);
                long longModId = NumberParser.parseLongOrDefault(modId, 0L);
                long startTimestamp = NumberParser.parseLongOrDefault(timestamp, 0L);
                // clipboard entries older than one hour are ignored
                if (System.currentTimeMillis() - startTimestamp > 3600000L) {
                    showWelfareEntry();
                    return;
                }
                long lastTaskId = (Long) KvConfig.welfareTaskId.getValue();
                if (longTaskId == lastTaskId) {
                    showWelfareEntry();
                } else {
                    // The task id is stored before the request is sent, so a failed or empty
                    // response is not retried for the same id. The entry is shown instead the next
                    // time.
                    KvConfig.welfareTaskId.setValue(longTaskId);
                    doActionFromClipboard(longTaskId, longModId);
                }
            } else {
                showWelfareEntry();
            }
        } else {
            showWelfareEntry();
        }
    }

    private void doActionFromClipboard(long taskId, long modId) {
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setRequest(new GetHomeTabWelfareEntryActionRequest(taskId, modId))
                .applyDefaults()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(int code, RequestData requestData,
                                          ResponseData responseData) {
                        LogTools.v("HomeActivity", "get welfare action from clipboard successfully");
                        GetHomeTabWelfareEntryActionResponse response =
                                (GetHomeTabWelfareEntryActionResponse) responseData.getResult();
                        if (response == null || TextUtils.isEmpty(response.actionUrl)) {
                            LogTools.v("HomeActivity", "get welfare null action");
                            showWelfareEntry();
                        } else {
                            Action action = new Action(response.actionUrl, "", "", "");
                            ActionUtils.dispatchAction(HomeActivity.this, action);
                        }
                    }

                    @Override
                    public void onFailure(int code, RequestData requestData,
                                          ResponseData responseData, Throwable throwable) {
                        LogTools.v("HomeActivity", "get welfare action from clipboard failure");
                        showWelfareEntry();
                    }
                }).send();
    }

    private synchronized void checkTabIsShowRedDot(int tabIndex) {
        boolean hasDotForTab = RedDotManager.getInstance().hasDotForTab(tabIndex);
        HomeTabModel model = getHomeTabModel(tabIndex);
        // A tab with no model is skipped.
        if (model == null) {
            return;
        }
        if (hasDotForTab) {
            // redDotInfo is only overwritten when a dot exists. Without one, the old info stays,
            // but isShowRedDotActive becomes false.
            model.redDotInfo = RedDotManager.getInstance().getDotInfoByTab(tabIndex);
        }
        model.isShowRedDotActive = hasDotForTab;
    }


    private synchronized void checkTabRedDot() {
        checkTabIsShowRedDot(RedDotManager.TAB_MY);
        checkTabIsShowRedDot(RedDotManager.TAB_SECOND);
        checkTabIsShowRedDot(RedDotManager.TAB_THIRD);
        checkTabIsShowRedDot(RedDotManager.TAB_FOURTH);
    }

    /**
     * The models are updated on the calling thread under this lock. Only the adapter refresh is
     * posted to the UI thread, and it is skipped while the adapter is still null.
     */
    private synchronized void checkTab() {
        checkTabRedDot();
        runOnUiThread(() -> {
            if (mHomeTabAdapter != null) {
                mHomeTabAdapter.notifyChanged(mHomeTabAdapter.getDataBuilder());
            }
        });
    }

    private void clearTabRedDot(int tabIndex) {
        int redDotIndex = RedDotHelper.getTabKey(tabIndex);
        if (redDotIndex != -1) {
            RedDotHelper.showRedDot(redDotIndex);
            handleMainRedDot(redDotIndex);
            checkTabIsShowRedDot(redDotIndex);
        }
    }

    /**
     * The personal and circle tabs always hide the tip. The TV and live tabs set
     * isCanShowLotteryTipView, but the home tab leaves it unchanged. If the fragment at the index
     * is not the expected type, nothing happens.
     */
    final void dealFragmentData(int index) {
        if (index == HomeActivityConstants.TAB_PERSONAL_INDEX) {
            dismissLotteryTips();
            LogTools.v("FloatingBallsLayout", "TAB_PERSONAL_INDEX 不显示积分气泡");
        } else if (index == HomeActivityConstants.TAB_HOME_INDEX) {
            if (mFragmentArray[index] instanceof HomeTabFragment) {
                HomeTabFragment fragment = (HomeTabFragment) mFragmentArray[index];
                // On the home tab, the tip needs a current channel that is neither a happening
                // channel nor one that hides the float ball.
                if (fragment.mCurrentChannelItem != null && !ChannelItemListWrapper
                        .isHappeningChannel(fragment.mCurrentChannelItem.id)) {
                    if (!ChannelItemListWrapper
                            .needHideFloatBallChannel(fragment.mCurrentChannelItem)) {
                        showLotteryTip(fragment.mCurrentChannelItem.id);
                        LogTools.v("FloatingBallsLayout", "TAB_HOME_INDEX  viewType == 0  普通频道 显示积分气泡");
                    } else {
                        dismissLotteryTips();
                        LogTools.v("FloatingBallsLayout", "TAB_HOME_INDEX  viewType !=0  不显示积分气泡");
                    }
                } else {
                    dismissLotteryTips();
                    LogTools.v("FloatingBallsLayout", " TAB_HOME_INDEX 首页的时事频道不显示积分气泡");
                }
            }
        } else if (index == HomeActivityConstants.TAB_TV_INDEX) {
            isCanShowLotteryTipView = true;
            if (mFragmentArray[index] instanceof TVTabFragment) {
                TVTabFragment tvTabFragment = ((TVTabFragment) mFragmentArray[index]);
                if (tvTabFragment.mCurrentIndicatorModel != null) {
                    Object originData = tvTabFragment.mCurrentIndicatorModel.mOriginData;
                    if (originData != null) {
                        // This cast requires mOriginData to be a ChannelItem. Any other type
                        // throws ClassCastException.
                        ChannelItem tabItem = (ChannelItem) originData;
                        if (tabItem.viewType == 0) {
                            showLotteryTip(tabItem.id);
                            LogTools.v("FloatingBallsLayout", "TAB_TV_INDEX  viewType == 0  普通频道 显示积分气泡");
                            // Returning here skips the dismiss below. Every other TV case ends up
                            // hiding the tip.
                            return;
                        }
                    }
                }
                dismissLotteryTips();
                LogTools.v("FloatingBallsLayout", "TAB_TV_INDEX  viewType != 0  不显示积分气泡");
            }
        } else if (index == HomeActivityConstants.TAB_LIVE_INDEX) {
            isCanShowLotteryTipView = true;
            if (mFragmentArray[index] instanceof LiveMoreTabFragment) {
                LiveMoreTabFragment liveMoreTabFragment = (LiveMoreTabFragment) mFragmentArray[index];
                ChannelItem tabItem = liveMoreTabFragment.mCurrentChannelItem;
                if (tabItem != null && tabItem.viewType == 0) {
                    showLotteryTip(tabItem.id);
                    LogTools.v("FloatingBallsLayout", "TAB_LIVE_INDEX  viewType == 0  普通频道 显示积分气泡");
                } else {
                    dismissLotteryTips();
                    LogTools.v("FloatingBallsLayout", "TAB_LIVE_INDEX  viewType != 0  不显示积分气泡");
                }
            }
        } else if (index == HomeActivityConstants.TAB_CIRCLE_INDEX) {
            dismissLotteryTips();
            LogTools.v("TAB_CIRCLE_INDEX", "TAB_LIVE_INDEX 不显示积分气泡");
        }
    }

    /**
     * Returns true when an agreement screen was started. The first-time agreement takes precedence
     * over the changed-policy screen. next_action is forwarded as schemaUrl only when it is
     * non-empty.
     */
    private boolean dealPrivacyPolicy() {
        Intent intent = getIntent();
        String schemaUrl = "";
        if (intent.hasExtra("next_action")) {
            schemaUrl = intent.getStringExtra("next_action");
        }
        if (!(Boolean) PolicyStorage.agreePolicy.getValue()) {
            Intent i = new Intent(this, AgreementActivity.class);
            if (!TextUtils.isEmpty(schemaUrl)) {
                i.putExtra("schemaUrl", schemaUrl);
            }
            startActivity(i);
            return true;
        }
        if (!(Boolean) PolicyStorage.agreeChangedPolicy.getValue()) {
            Intent i = new Intent(this, AgreementChangedActivity.class);
            if (!TextUtils.isEmpty(schemaUrl)) {
                i.putExtra("schemaUrl", schemaUrl);
            }
            startActivity(i);
            return true;
        }
        return false;
    }

    final void dismissLotteryTips() {
        // A finishing activity does not touch its tip view.
        if (isFinishing()) {
            return;
        }
        if (mLotteryTipView != null) {
            mLotteryTipView.hide();
        }
    }

}
