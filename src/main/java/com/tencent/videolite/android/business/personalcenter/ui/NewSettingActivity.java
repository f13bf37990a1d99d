/*
 * Settings screen that reads persisted switches from KvConfig, shows each one as an on or off
 * drawable, and writes the new value back when the user taps it. onCreate first binds the views
 * (initViews), then paints the stored state (initData), then registers the account and login
 * observers and builds the logout dialog; onDestroy unregisters the same two observers. onClick
 * dispatches on view id: switches that need consent (mobile-network auto play, background play,
 * non-Wi-Fi download) only turn on through a confirmation dialog, while turning them off takes
 * effect at once. The auto picture-in-picture switch can defer its result through checkPipOff
 * until the next onResume, and taps are tagged for ReportCenter or sent through MTAReport.
 */
package com.tencent.videolite.android.business.personalcenter.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.account.wrapper.AccountUserInfoWrapper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.personalcenter.R;
import com.tencent.videolite.android.business.personalcenter.simpledata.ProtocolFiles;
import com.tencent.videolite.android.business.personalcenter.utils.ClearCacheUtils;
import com.tencent.videolite.android.business.personalcenter.view.CommonSettingView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.login.LoginServer;
import com.tencent.videolite.android.component.login.constants.LoginType;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.player.ArticlePlayerMgr;
import com.tencent.videolite.android.component.player.PlayerConfigMgr;
import com.tencent.videolite.android.component.player.utils.PipControllerUtils;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.oneclickcast.OneClickCastUtils;
import com.tencent.videolite.android.welsaren.WelsaRenPlayerMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.AccountManager;
import app.account.AccountUserInfoObservable;
import app.activity.util.ActivityMonitor;
import login.callback.LoginCallback;
import app.shared.modules.core.cast.OneClickCastOperationEvent;
import report.OneClickCastSettingChangeEvent;
import report.OneClickCastReporter;
import app.route2.ActionUtils;
import app.config.flags.KvConfig;
import app.personalcenter.settings.PersonalCenterReporter;
import app.ai.digest.markdown.PageIdProvider;
import app.config.flags.AppContextHolder;
import app.common.GsonUtil;
import app.offline.download.CacheToastHelper;
import app.offline.download.OfflineCacheManager;
import n.z.h0.a.v2.report.ReportCenter;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener itself so that initViews can register this one instance on every
 * tappable switch and row, and onClick tells them apart by view id.
 */
public class NewSettingActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Log tag used by checkPipConfig.
     */
    public static final String TAG = "NewSettingActivity";

    /**
     * Divider that accountListener shows for QQ, WX and WEIBO major login types and that
     * mLoginCallback hides on logout.
     */
    public View mTopLine;

    /**
     * Personal-info row; its data bean, element id and hidden divider are set in initData.
     */
    public CommonSettingView commonSettingView;
    public ImageView imgAutoPlayStatus;
    public ImageView downloadSetting;
    public FrameLayout flShare;
    public TextView tvShareSwitch;
    public ImageView shareSetting;
    public LinearLayout llClearCache;  //清理缓存
    public LinearLayout llAboutYSP;  //关于
    public Button btLogout; //推出登录
    public CommonDialog commonDialog; //运营商播放弹框
    public CommonDialog mLogoutDialog; //退出登录弹框
    public TextView tvCacheSize; // 缓存大小
    public TextView tvVersionCode; //新版本提示
    public ImageView mImgBackgroundPlayStatus; //后台播放
    /**
     * Container of the background-play row; initData makes it visible only when
     * backgroundAudioOpen is exactly "1".
     */
    public ViewGroup mLiveWrap;
    /**
     * Set when enabling auto picture-in-picture had to be handed to PipControllerUtils;
     * checkPipConfig reads it on the next onResume and always resets it to false.
     */
    public boolean checkPipOff;
    public ImageView ivAutoEnterPipStatus;  //画中画
    public ImageView ivSkipVideoStatus;  //跳过片头
    public ImageView oneClickCastSwitch; //一键投屏开关
    public LinearLayout mAgreementContainer; // 服务协议合集

    /**
     * Keeps btLogout visibility in line with the login state while this screen is open; registered
     * in onCreate through registerObserver2 and removed in onDestroy.
     */
    public LoginCallback mLoginCallback = new LoginCallback() {

        @Override
        public void onCancel(LoginType LoginType) {
            UIHelper.setViewVisibility(btLogout, View.GONE);

        }

        @Override
        public void onLogin(LoginType LoginType, int errorCode, String reason) {
            // A nonzero error code is a failed login, so the logout button is left as it is.
            if (errorCode != 0) {
                return;
            }
            // Skips view updates once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            UIHelper.setViewVisibility(btLogout, View.VISIBLE);
        }

        @Override
        public void onLogout(LoginType loginType, int logoutType) {
            if (isFinishing()) {
                return;
            }
            UIHelper.setViewVisibility(mTopLine, View.GONE);
            UIHelper.setViewVisibility(btLogout, View.GONE);

            // The toast appears only when this screen is the top activity; otherwise the views are
            // updated without a message.
            if (ActivityMonitor.getTopActivity() instanceof NewSettingActivity) {
                ToastHelper.showShortToast(NewSettingActivity.this, "退出登录成功");
            }
        }

    };
    /**
     * Reacts to account info changes by showing mTopLine for the QQ, WX and WEIBO major login
     * types; any other type leaves the divider unchanged.
     */
    public AccountUserInfoObservable.AccountUserInfoObserver accountListener = new AccountUserInfoObservable.AccountUserInfoObserver() {

        @Override
        public void onAccountUserInfoChange(AccountUserInfoWrapper mAccountUserInfoWrapper) {
            // A null wrapper, or a finishing activity, ends the callback with no change.
            if (isFinishing() || mAccountUserInfoWrapper == null) {
                return;
            }

            // The branch is chosen from the major login type held by LoginServer, not from the
            // wrapper passed in.
            final LoginType majorLoginType = LoginServer.getInstance().getMajorLoginType();
            switch (majorLoginType) {
                case QQ:
                case WX:
                case WEIBO:
                    UIHelper.setViewVisibility(mTopLine, View.VISIBLE);
                    if (TextUtils.isEmpty(mAccountUserInfoWrapper.mobileNumber)) {
                    } else {
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean isShowDivide() {
        return false;
    }

    /**
     * initViews must run before initData, because initData writes to the fields that initViews
     * fills; with the order swapped those fields are still null. The observers are registered only
     * after the views exist, so their callbacks can touch them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        AccountUserInfoObservable.getInstance().registerObserver(accountListener);
        LoginServer.getInstance().registerObserver2(mLoginCallback);

        // Built once here and reused by the mLogout click. -2 is DialogInterface.BUTTON_NEGATIVE
        // (log out) and -1 is BUTTON_POSITIVE (keep login). The log-out button only calls
        // logout(); the button and divider are hidden afterwards by mLoginCallback.onLogout.
        mLogoutDialog = new CommonDialog.Builder(NewSettingActivity.this)
                .setMessageRes(R.string.setting_logout_dialog_tip_str)
                .setButton(-2, R.string.loginimpl_module_exit_login_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        //点击了 退出登录
                        LoginServer.getInstance().logout();
                    }
                })
                .setButton(-1, R.string.loginimpl_module_keep_login_str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 点击了 保持登录
                        mLogoutDialog.dismiss();
                    }
                }).create();

    }

    /**
     * Paints every switch from its stored KvConfig value and tags several of them for reporting.
     * The only write it makes is to force isBackgroundPlay to false when the background-play
     * feature is off.
     */
    private void initData() {
        // When KvConfig.kvEnv holds 1, the variant URL with the extra query parameter is used; any
        // other value gives the plain URL.
        commonSettingView.setDataBean(new ProtocolFiles.DataBean("个人信息", KvConfig.kvEnv.get() == 1 ? "zalnetia://pelvania.com/H5InteractActivity?url=https://m.portal.example/static/user.html?test=on" : "zalnetia://pelvania.com/H5InteractActivity?url=https://m.portal.example/static/user.html"));
        commonSettingView.setEid("personal_info");
        commonSettingView.hideDivider();

        // Only the exact string "1" shows the row. "0", null or any other value (for example
        // "true") hides it and resets isBackgroundPlay to false, so the stored flag cannot stay on
        // while its row is hidden.
        String data = KvConfig.backgroundAudioOpen.get();
        if ("1".equals(data)) {
            mLiveWrap.setVisibility(View.VISIBLE);
        } else if ("0".equals(data)) {
            mLiveWrap.setVisibility(View.GONE);
            KvConfig.isBackgroundPlay.set(Boolean.FALSE);
        } else {
            mLiveWrap.setVisibility(View.GONE);
            KvConfig.isBackgroundPlay.set(Boolean.FALSE);
        }
        // If computing the cache size throws, the exception is only printed and the text view
        // keeps its layout text.
        try {
            String cacheSize = ClearCacheUtils.getCacheSize();
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both values are unboxed or tested below, so KvConfig must return a non-null Boolean for
        // hasNewVersion. The tip text is replaced only when it is non-empty, while the color
        // follows hasNewVersion: cb1 when true, c2 when false.
        Boolean hasNewVersion = KvConfig.hasNewVersion.get();
        String newVersionTips = KvConfig.newVersionTips.get();
        if (!TextUtils.isEmpty(newVersionTips)) {
            tvVersionCode.setText(newVersionTips);
        }
        if (hasNewVersion) {
            tvVersionCode.setTextColor(getResources().getColor(R.color.cb1));
        } else {
            tvVersionCode.setTextColor(getResources().getColor(R.color.c2));
        }
        // Besides the drawable, the switch gets element id auto_play_switch and a "status" param,
        // "1" or "0", that matches the stored value.
        Boolean value = KvConfig.operatorAutoPlayStatus.get();
        ReportCenter.getReportProvider().setElementId(imgAutoPlayStatus, "auto_play_switch");
        Map<String, Object> reportParamsAutoPlayStatus = new HashMap();
        if (value) {
            reportParamsAutoPlayStatus.put("status", "1");
            ReportCenter.getReportProvider().setElementParams(imgAutoPlayStatus, reportParamsAutoPlayStatus);
            imgAutoPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
        } else {
            reportParamsAutoPlayStatus.put("status", "0");
            ReportCenter.getReportProvider().setElementParams(imgAutoPlayStatus, reportParamsAutoPlayStatus);
            imgAutoPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
        }
        // Read after the backgroundAudioOpen block above, so a hidden row always shows off here.
        if (KvConfig.isBackgroundPlay.get()) {
            mImgBackgroundPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
        } else {
            mImgBackgroundPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
        }

        if (KvConfig.isDownload.get()) {
            downloadSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
        } else {
            downloadSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
        }

        if (KvConfig.skipVideo.get()) {
            ivSkipVideoStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
        } else {
            ivSkipVideoStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
        }

        // The screenshot-share row and its label appear only when the screenshotShare config
        // string is non-empty; isAutoShare is consulted only in that case.
        if (TextUtils.isEmpty(KvConfig.screenshotShare.get())) {
            UIHelper.setViewVisibility(flShare, View.GONE);
            UIHelper.setViewVisibility(tvShareSwitch, View.GONE);
        } else {
            UIHelper.setViewVisibility(flShare, View.VISIBLE);
            UIHelper.setViewVisibility(tvShareSwitch, View.VISIBLE);
            if (KvConfig.isAutoShare.get()) {
                shareSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
            } else {
                shareSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
            }
        }

        // initPipConfig may hide the row, but the switch is still tagged below whatever it
        // decides.
        initPipConfig();
        ReportCenter.getReportProvider().setElementId(ivAutoEnterPipStatus, "auto_pip");
        // Here "state" is "1" when autoEnterPip is stored as true and "0" when false.
        Map<String, Object> reportParamsAutoEnterPipStatus = new HashMap();
        if (KvConfig.autoEnterPip.get()) {
            reportParamsAutoEnterPipStatus.put("state", "1");
            ivAutoEnterPipStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
        } else {
            reportParamsAutoEnterPipStatus.put("state", "0");
            ivAutoEnterPipStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
        }
        ReportCenter.getReportProvider().setElementParams(ivAutoEnterPipStatus, reportParamsAutoEnterPipStatus);
        initProtocolFiles();

        initOneClickCastSwitch();
    }

    /**
     * The row and its divider are visible only when the feature switch is on and OneClickCastUtils
     * reports a non-empty device name; otherwise both are hidden and the stored oneClickCastSwitch
     * value is not touched.
     */
    private void initOneClickCastSwitch() {
        if (!OneClickCastUtils.isOneClickCastSwitchOn() || TextUtils.isEmpty(OneClickCastUtils.getDeviceName())) {
            updateOneClickCastSetting(View.GONE);
        } else {
            updateOneClickCastSetting(View.VISIBLE);
            if (KvConfig.oneClickCastSwitch.get()) {
                oneClickCastSwitch.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
            } else {
                oneClickCastSwitch.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
            }
        }
    }

    /**
     * When picture-in-picture is not enabled, the auto-enter row and its divider are hidden
     * together; when it is enabled, the layout visibility is left as it is.
     */
    private void initPipConfig() {
        if (!PipControllerUtils.pipEnable()) {
            View autoEnterPip = findViewById(R.id.auto_enter_pip);
            View pipDivider = findViewById(R.id.pip_divider);
            UIHelper.setViewVisibility(autoEnterPip, View.GONE);
            UIHelper.setViewVisibility(pipDivider, View.GONE);
        }
    }

    /**
     * Parses the JSON in KvConfig.protocolFiles and adds one CommonSettingView per entry, in list
     * order, each tagged regulation_files. For example, three entries add three rows, and the row
     * at index 2 hides its divider. The container is cleared first, so a rerun does not duplicate
     * rows. Any exception, such as malformed JSON, is logged at verbose level and leaves the
     * container empty with its previous visibility.
     */
    private void initProtocolFiles() {
        try {
            mAgreementContainer.removeAllViews();
            String protocolFiles = KvConfig.protocolFiles.get();
            ProtocolFiles files = GsonUtil.getGson().fromJson(protocolFiles, ProtocolFiles.class);
            // A null parse result or an empty data list hides the whole container and adds
            // nothing.
            if (files == null || Utils.isEmpty(files.getData())) {
                AppUIUtils.setVisibility(mAgreementContainer, false);
                return;
            }
            int i = 0;
            for (i = 0; i < files.getData().size(); i++) {
                ProtocolFiles.DataBean agreeDataBean = files.getData().get(i);
                CommonSettingView view = new CommonSettingView(this);
                view.setDataBean(agreeDataBean);
                view.setEid("regulation_files");
                mAgreementContainer.addView(view);
                // Only the last row drops its divider, so the list ends without a trailing line.
                if (i == files.getData().size() - 1) {
                    view.hideDivider();
                }
            }
            AppUIUtils.setVisibility(mAgreementContainer, true);
        } catch (Exception e) {
            LogTools.logVerbose("protocolFiles", "protocolFiles failed");
        }
    }

    @Override
    public String getPageName() {
        return "设置";
    }

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_setting;
    }

    /**
     * Binds every field by id and registers this activity as click listener on ten views (the
     * eight switches, the clear-cache row and the about row) and on the logout button; flShare and
     * the personal-info row get no listener here.
     */
    public void initViews() {

        mTopLine = findViewById(R.id.setting_top_line);
        commonSettingView = findViewById(R.id.person_info);
        imgAutoPlayStatus = findViewById(R.id.setting_auto_play_switch);
        downloadSetting = findViewById(R.id.setting_download_switch);
        flShare = findViewById(R.id.fl_setting_share_switch);
        tvShareSwitch = findViewById(R.id.tv_setting_share_switch);
        shareSetting = findViewById(R.id.setting_share_switch);
        llClearCache = findViewById(R.id.setting_clear_cache);
        tvCacheSize = findViewById(R.id.setting_cache_size);
        llAboutYSP = findViewById(R.id.setting_about_ysp);
        tvVersionCode = findViewById(R.id.setting_about_version_code);
        btLogout = findViewById(R.id.mLogout);
        mLiveWrap = findViewById(R.id.setting_live_wrap);
        mImgBackgroundPlayStatus = findViewById(R.id.setting_background_play_switch);
        ivSkipVideoStatus = findViewById(R.id.setting_skip_video_switch);
        oneClickCastSwitch = findViewById(R.id.setting_one_click_cast_switch);
        ivAutoEnterPipStatus = findViewById(R.id.setting_auto_enter_pip_switch);
        mAgreementContainer = findViewById(R.id.agreement_container);
        imgAutoPlayStatus.setOnClickListener(this);
        llClearCache.setOnClickListener(this);
        llAboutYSP.setOnClickListener(this);
        btLogout.setOnClickListener(this);
        mImgBackgroundPlayStatus.setOnClickListener(this);
        ivSkipVideoStatus.setOnClickListener(this);
        oneClickCastSwitch.setOnClickListener(this);
        ivAutoEnterPipStatus.setOnClickListener(this);

        downloadSetting.setOnClickListener(this);
        shareSetting.setOnClickListener(this);


        // Sets only the initial visibility; later changes come from mLoginCallback.
        if (LoginServer.getInstance().isLoggedIn()) {
            UIHelper.setViewVisibility(btLogout, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(btLogout, View.GONE);
        }
        //下载设置
        ReportCenter.getReportProvider().bindMaximization(downloadSetting);
    }

    private void showAccountLogOffEntry() {
    }

    /**
     * Each branch decides on the stored KvConfig value read at tap time, not on the drawable
     * currently shown.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Turning auto play off is immediate and also calls setAllowMobile(false) on
        // PlayerConfigMgr. Turning it on blanks the switch's element id and goes through
        // createDialog, which changes the flag only if the user confirms there.
        if (i == R.id.setting_auto_play_switch) {
            if (KvConfig.operatorAutoPlayStatus.get()) {
                imgAutoPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                ReportCenter.getReportProvider().setElementId(imgAutoPlayStatus, "auto_play_switch");
                Map<String, Object> map = new HashMap();
                map.put("after_status", "0");
                ReportCenter.getReportProvider().setElementParams(imgAutoPlayStatus, map);
                KvConfig.operatorAutoPlayStatus.set(Boolean.FALSE);
                PlayerConfigMgr.INSTANCE.setAllowMobile(false);
            } else {
                ReportCenter.getReportProvider().setElementId(imgAutoPlayStatus, "");
                createDialog();
            }
        } else if (i == R.id.setting_clear_cache) {
            clearCacheDialog();
        } else if (i == R.id.setting_about_ysp) {
            // Opens the about page by dispatching a routed Action, not by starting an activity
            // directly.
            ActionUtils.dispatchAction(this, new Action("zalnetia://pelvania.com/AboutActivity", "", "", ""));
        } else if (i == R.id.mLogout) {
            //退出登录
            if (mLogoutDialog != null && !mLogoutDialog.isShowing()) {
                mLogoutDialog.show();
            }
        } else if (i == R.id.setting_background_play_switch) {

            // openOff is the intended new state, so the report sends 1 when the switch is
            // currently off. It is sent before any dialog, even if the user then declines in
            // createBackGroundDialog.
            boolean openOff = !KvConfig.isBackgroundPlay.get();
            PersonalCenterReporter.reportState("backgroud_live_play", openOff ? 1 : 0);
            if (KvConfig.isBackgroundPlay.get()) {
                mImgBackgroundPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                KvConfig.isBackgroundPlay.set(Boolean.FALSE);
            } else {
                createBackGroundDialog();
            }
        } else if (i == R.id.setting_download_switch) {
            // Turning download off reports 0, clears isDownload and calls setResumeOnWifi(false)
            // together. Turning it on is left to createDownloadDialog, which reports 1 only on
            // confirmation.
            if (KvConfig.isDownload.get()) {
                reportDownloadSwitch(0);
                downloadSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                KvConfig.isDownload.set(Boolean.FALSE);
                OfflineCacheManager.getInstance().setResumeOnWifi(false);
            } else {
                createDownloadDialog();
            }

        } else if (i == R.id.setting_share_switch) {
            // Screenshot sharing toggles directly with no dialog; as above, the reported value is
            // the new state.
            boolean openOff = !KvConfig.isAutoShare.get();
            PersonalCenterReporter.reportState("share_screenshot_switch", openOff ? 1 : 0);
            if (KvConfig.isAutoShare.get()) {
                shareSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                KvConfig.isAutoShare.set(Boolean.FALSE);
            } else {
                shareSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                KvConfig.isAutoShare.set(Boolean.TRUE);
            }

        } else if (i == R.id.setting_skip_video_switch) {
            // Toggled first, so reportSkipClick receives the value just stored.
            if (KvConfig.skipVideo.get()) {
                ivSkipVideoStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                KvConfig.skipVideo.set(Boolean.FALSE);
            } else {
                ivSkipVideoStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                KvConfig.skipVideo.set(Boolean.TRUE);
            }

            reportSkipClick(view, KvConfig.skipVideo.get());

        } else if (i == R.id.setting_auto_enter_pip_switch) {
            // Turning auto picture-in-picture off is immediate. To turn it on, handleOnPipOff is
            // asked first: when it returns true, the switch and flag stay off and checkPipOff is
            // set so checkPipConfig can finish the change on the next onResume; when it returns
            // false, the switch is turned on here.
            if (KvConfig.autoEnterPip.get()) {
                ivAutoEnterPipStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                KvConfig.autoEnterPip.set(Boolean.FALSE);
            } else {
                if (PipControllerUtils.handleOnPipOff(this, true)) {
                    this.checkPipOff = true;
                } else {
                    ivAutoEnterPipStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                    KvConfig.autoEnterPip.set(Boolean.TRUE);
                }
            }
            // Reports the stored value after the branch, which is still false when the change was
            // deferred through checkPipOff.
            reportPipClick(view, KvConfig.autoEnterPip.get());
        } else if (i == R.id.setting_one_click_cast_switch) {
            // Turning off goes through OneClickCastUtils.showTurnOffDialog with the switch view,
            // so this branch does not write the flag itself. Turning on is refused with a toast
            // while a WelsaRen player API exists or the article float view is visible. Otherwise
            // the drawable, the stored flag and the static oneClickCastEnabled field are all set,
            // and two EventBus events are posted.
            if (KvConfig.oneClickCastSwitch.get()) {
                OneClickCastUtils.showTurnOffDialog(this, oneClickCastSwitch);
                // 上报“点击关闭”时间
                OneClickCastReporter.reportClickEvent("oneclick_cast_switch", "clck", "0");
            } else {
                if (WelsaRenPlayerMgr.getInstance().hasPlayerApi()) {
                    ToastHelper.showShortToast(this, "当前正在使用边投边听，电视一键投屏功能不生效。如需使用一键投屏，请退出边投边听");
                } else if (ArticlePlayerMgr.isFloatViewVisible()) {
                    ToastHelper.showShortToast(this, "听文章功能使用中，无法开启一键投屏，请关闭后尝试");
                } else {
                    // 打开一键投屏开关
                    oneClickCastSwitch.setImageResource(R.drawable.switch_on);
                    KvConfig.oneClickCastSwitch.set(true);

                    // 打开一键投屏
                    OneClickCastUtils.oneClickCastEnabled = true;
                    EventBus.getDefault().post(new OneClickCastOperationEvent(false));
                    EventBus.getDefault().post(new OneClickCastSettingChangeEvent(true));
                    // 上报“点击开启”时间
                    OneClickCastReporter.reportClickEvent("oneclick_cast_switch", "clck", "1");
                }
            }

        }
        // Runs after every branch, including clicks whose id matches none of them.
        EventCollector.getInstance().onViewClicked(view);

    }

    /**
     * Builds a nested key-value report sent as a "clck" event. For value 1 it sends udf_kv = {eid:
     * non_wifi_cache, status: 1, cur_pg: {ref_pg: {pgid: previous page id}, pg_stp: depth as
     * string, pgid: current page id as string}}, with the common params merged at the top level
     * next to udf_kv.
     */
    final void reportDownloadSwitch(int value) {
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", "non_wifi_cache");
        udfKv.put("status", value);

        Map<String, Object> curPageVauleKv = new HashMap<>();
        Map<String, Object> ref_pgKv = new HashMap<>();
        ref_pgKv.put("pgid", ReportCenter.getPrePageId());

        curPageVauleKv.put("ref_pg", ref_pgKv);
        // String concatenation turns the depth and page id into text, so a null current page id
        // becomes the string "null".
        curPageVauleKv.put("pg_stp", ReportCenter.getPageDepth() + "");
        curPageVauleKv.put("pgid", ReportCenter.getCurPageId() + "");
        udfKv.put("cur_pg", curPageVauleKv);

        Map<String, Object> hostDtKv = new HashMap<>();
        hostDtKv.put("udf_kv", udfKv);
        // putAll runs after udf_kv is stored, so a common param with the same key would replace
        // it.
        hostDtKv.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues("clck", hostDtKv, "");
    }

    /**
     * Tags the switch for a click report: element id auto_pip, "state" "0" when switchOn is true
     * and "1" when false, and bindMaximization on the view. For example, right after enabling,
     * state is "0".
     */
    private void reportPipClick(View view, boolean switchOn) {
        view.setClickable(true);
        ReportCenter.getReportProvider().setElementId(view, "auto_pip");
        Map<String, Object> map = new HashMap();
        if (switchOn) {
            map.put("state", "0");
        } else {
            map.put("state", "1");
        }
        ReportCenter.getReportProvider().setElementParams(view, map);
        ReportCenter.getReportProvider().bindMaximization(view);
    }

    /**
     * Tags the skip-intro switch: is_skip is "0" when switchOn is true and "1" otherwise, and
     * location is always "1"; unlike reportPipClick it does not call bindMaximization.
     */
    private void reportSkipClick(View view, boolean switchOn) {
        view.setClickable(true);
        ReportCenter.getReportProvider().setElementId(view, "skip_intro");
        Map<String, Object> map = new HashMap();
        if (switchOn) {
            map.put("is_skip", "0");
        } else {
            map.put("is_skip", "1");
        }
        map.put("location", "1");
        ReportCenter.getReportProvider().setElementParams(view, map);
    }

    /**
     * 更新一键投屏开关是否显示
     */
    private void updateOneClickCastSetting(int visible) {
        // Takes a View visibility constant and applies it to the row and its divider together;
        // both are looked up by id on each call.
        View scoreSettingView;
        View scoreSettingDivider;
        scoreSettingView = findViewById(R.id.ll_one_click_cast_switch);
        scoreSettingDivider = findViewById(R.id.one_click_cast_divider);
        UIHelper.setViewVisibility(scoreSettingView, visible);
        UIHelper.setViewVisibility(scoreSettingDivider, visible);
    }

    /**
     * A new dialog is built on each tap. Confirming clears the cache synchronously and then shows
     * "0.0KB" directly instead of measuring the size again; cancelling changes nothing.
     */
    private void clearCacheDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setContentText("确定清除系统缓存？");
        builder.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ClearCacheUtils.clearCache();
                ToastHelper.showShortToast(NewSettingActivity.this, "清理成功");
                tvCacheSize.setText("0.0KB");
            }
        }).setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();

    }

    /**
     * The dialog is created lazily and cached in commonDialog, so later taps reuse the same
     * instance and listeners. The positive button only dismisses it (auto play stays off), the
     * negative button turns auto play on, and cancelling dismisses it with no change.
     */
    private void createDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        if (commonDialog == null) {
            commonDialog = builder.setContentText(getString(R.string.auto_play_4g_title))
                    .setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.auto_play_4g_right_bt), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.auto_play_4g_left_bt), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This is the only place that sets operatorAutoPlayStatus to true; it
                            // also lets the player use mobile data through setAllowMobile(true).
                            imgAutoPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                            KvConfig.operatorAutoPlayStatus.set(Boolean.TRUE);
                            PlayerConfigMgr.INSTANCE.setAllowMobile(true);
                            dialog.dismiss();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    }).create();
        }

        commonDialog.show();
        Map<String, Object> commonDialogAfterStatus = new HashMap();
        commonDialogAfterStatus.put("after_status", "1");
        // After show, the negative (enable) button is tagged auto_play_switch with after_status
        // "1".
        report("auto_play_switch", commonDialog.getButton(DialogInterface.BUTTON_NEGATIVE), commonDialogAfterStatus);

    }

    /**
     * Always sets the page id on commonDialog, whatever target is passed, so it needs commonDialog
     * to have been created; only createDialog calls it.
     */
    private void report(String eid, Object target, Map<String, Object> paramsMap) {
        ReportCenter.getReportProvider().setPageId(commonDialog, "pcenter_settings");
        ReportCenter.getReportProvider().setElementId(target, eid);
        ReportCenter.getReportProvider().setElementParams(target, paramsMap);
    }

    /**
     * Acts only after a deferred enable. If the system setting is no longer off, the switch and
     * autoEnterPip are turned on; if it is still off, the switch stays off. checkPipOff is reset
     * in both cases, so later resumes do not check again.
     */
    private void checkPipConfig() {
        LogTools.logInfo(TAG, "checkPipConfig checkPipOff = " + checkPipOff + ",isPipSettingOff = " + PipControllerUtils.isPipSettingOff(this));
        if (this.checkPipOff) {
            //返回之后，检查下开关，如果开启成功更新界面和 kv
            if (!PipControllerUtils.isPipSettingOff(this)) {
                ivAutoEnterPipStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                KvConfig.autoEnterPip.set(Boolean.TRUE);
            }
            this.checkPipOff = false;
        }
    }

    /**
     * Each resume syncs account info, which can drive accountListener, re-checks a pending
     * picture-in-picture enable, and sets the current page id used for reporting.
     */
    @Override
    public void onResume() {
        super.onResume();
        AccountManager.getInstance().syncAccountInfo();
        checkPipConfig();
        PageIdProvider.setCurrentPageId("pcenter_settings");
    }

    /**
     * A new dialog is built on each call. The negative button, labeled as the open action, enables
     * caching over the mobile network; the positive button writes the off values explicitly;
     * cancelling leaves the stored value as it was.
     */
    private void createDownloadDialog() {


        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setMessage("运营商网络缓存可能导致流量超额");
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.background_open), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//开启
                reportDownloadSwitch(1);
                downloadSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                KvConfig.isDownload.set(Boolean.TRUE);
                OfflineCacheManager.getInstance().setResumeOnWifi(true);
                // The check runs 1000 ms after enabling. It needs a nonzero running count and at
                // least one record whose state is 1, and it returns at the first such record, so
                // checkCacheAllowed is called at most once per enable.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (OfflineCacheManager.getInstance().getRunningCount() > 0) {
                            List<TDDownloadRecord> listForUnfinished = new ArrayList<>();
                            List<TDDownloadRecord> mListAll = OfflineCacheManager.getInstance().getAllRecords();
                            // A null record list skips the check quietly.
                            if (null != mListAll) {
                                for (int i = 0; i < mListAll.size(); i++) {
                                    // 1: record is downloading
                                    if (mListAll.get(i).getState() == 1) {
                                        CacheToastHelper.checkCacheAllowed(AppContextHolder.getContext());
                                        return;
                                    }
                                }
                            }

                        }
                    }
                }, 1000);
                dialog.dismiss();
            }
        }).setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.background_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                downloadSetting.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                KvConfig.isDownload.set(Boolean.FALSE);
                OfflineCacheManager.getInstance().setResumeOnWifi(false);
                dialog.dismiss();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * A new dialog is built on each tap. The negative button turns background play on and the
     * positive button writes false explicitly; a cancel leaves the stored value and drawable
     * unchanged.
     */
    private void createBackGroundDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this)
                .setContentText(getString(R.string.background_play_title));
        builder.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.background_open), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//开启
                mImgBackgroundPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_on));
                KvConfig.isBackgroundPlay.set(Boolean.TRUE);
                dialog.dismiss();
            }
        }).setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.background_close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mImgBackgroundPlayStatus.setImageDrawable(getResources().getDrawable(R.drawable.switch_off));
                KvConfig.isBackgroundPlay.set(Boolean.FALSE);
                dialog.dismiss();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Removes the two observers registered in onCreate, so their callbacks no longer reach this
     * activity once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountUserInfoObservable.getInstance().unregisterObserver(accountListener);
        LoginServer.getInstance().unregisterObserver2(mLoginCallback);
    }

    /**
     * The same page id is set in onResume and attached to commonDialog by report().
     */
    @Override
    public String getPageId() {
        return "pcenter_settings";
    }
}
