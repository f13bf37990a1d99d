/*
 * Runs the About screen: it shows the version, an upgrade-status row and a hidden block of
 * diagnostics, and it offers tap gestures that copy, share or upload logs. onCreate binds the
 * views, attaches listeners and sets the version text, and each onResume asks for upgrade status.
 * The upgrade callback stores its result in mIUpgradeInfo, which the upgrade-row click reads. Five
 * root taps gather device and app details on an IO thread and fill eggTextView from a posted
 * runnable, while five logo taps open a share/upload dialog for logs. Every method and
 * anonymous-class initializer first asks PatchRedirectCenter for a redirector under a numeric
 * class id and method index; when one exists the call goes to it, and outside constructors and
 * initializers the local body is skipped.
 */
package com.tencent.videolite.android.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;
import com.example.hippy.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.log.LogPackager;
import com.tencent.qqlive.modules.login.userinfo.InnerUserAccount;
import com.tencent.qqlive.modules.login.userinfo.UserAccount;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.tvkplayer.api.TVKSDKMgr;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyHelper;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingTipDialog;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.protocol.cos.CosUploadUtils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.component.upgrade.constants.Status;
import com.tencent.videolite.android.upgradeimpl.UpgradeImplPresenter;
import com.tencent.videolite.android.util.FullScreens;

import app.account.AccountManager;
import app.common.BasicBuildInfo;
import app.threading.ThreadDispatcher;
import app.ui.util.DeviceUtils;
import app.ui.util.FileUtils2;
import app.config.flags.AppContextHolder;
import app.download.DownloadTaskProvider;
import app.personalcenter.PersonalCenterManager;
import app.identity.QimeiManager;
import app.identity.channel.ChannelUtils;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.PlaybackCallback;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import n.z.h0.a.upgrade2.UpdateConstants;
import n.z.h0.a.upgrade2.UpgradeInfo;
import app.upgrade.core.UpgradeRequestBuilder;
import app.upgrade.callback.UpgradeStateListener;
import app.upgrade.callback.UpgradeStatusProvider;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides getLayoutId, isNeedTitleBar, initTitleBar and getPageName from TitleBarActivity. It is
 * itself the click listener for versionTv, mRlUpgrade and eggTextView, while rootView and logoIv
 * get their own anonymous listeners.
 */
public class AboutActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Used as the log tag when packaging logs for sharing fails.
     */
    public static final String TAG = "AboutActivity";
    /**
     * Layout root that receives the five-tap gesture revealing eggTextView; onCreate also passes
     * it to FullScreens.
     */
    public View rootView;
    public ImageView logoIv;
    public TextView versionTv;
    /**
     * Diagnostics text. onClickRootView treats it as hidden until the fifth root tap, after which
     * the posted runnable fills it; tapping it copies its text.
     */
    public TextView eggTextView;

    public View mRlUpgrade;
    public TextView mTvUpgradeContent;
    /**
     * Last upgrade status handed to refreshVersionTips. It stays null until the first callback
     * arrives, and while it is null, taps on the upgrade row do nothing.
     */
    public UpgradeStatusProvider mIUpgradeInfo;
    /**
     * Created lazily by showLoadingDialog and reused on later uploads; it is closed only through
     * loadingDismiss.
     */
    public LoadingTipDialog mLoadingDialog;

    /**
     * Counts root taps while eggTextView is hidden; nothing in this class resets it after it
     * reaches 5.
     */
    public int mEggClickCount;
    /**
     * Reset to 0 on each fifth logo tap, so the log dialog opens on taps 5, 10, 15 and so on.
     */
    public int mLogoClickCount;

    /**
     * Only notifies the redirector of construction; fields keep Java defaults (counters 0, views
     * null) until onCreate runs findView.
     */
    public AboutActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Copies whatever eggTextView holds at the moment. If the posted diagnostics runnable has not
     * run yet, that is the layout's own text. The "copied to clipboard" toast appears only when
     * the clipboard service was obtained.
     */
    private void cpEgg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setText(eggTextView.getText());
            ToastHelper.showShortToast(AboutActivity.this, "已复制到剪贴板");
        }
    }

    /**
     * 获取构建版本号
     * 三段版本号：原样返回
     * 其他：截断最后一段版本号
     */
    private String cutBuildNum(String buildNum) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this, buildNum);
        }
        // Null or empty input yields "", so init then shows just the "版本" prefix.
        if (TextUtils.isEmpty(buildNum)) {
            return "";
        }
        // The dot is escaped because split takes a regular expression, and a bare "." would match
        // every character.
        String regex = "\\.";
        String[] nums = buildNum.split(regex);
        if (nums.length == 3) {
            return buildNum;
        }
        return buildNum.substring(0, buildNum.lastIndexOf(".")); // 截断最后一个"."后面的字符
    }

    /**
     * Must run before setOnClickListener and init, because both dereference these fields without
     * null checks.
     */
    private void findView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        rootView = findViewById(R.id.root_view);
        logoIv = findViewById(com.pelvania.yangshipin.app.androidp.R.id.logo_iv);
        versionTv = findViewById(com.pelvania.yangshipin.app.androidp.R.id.about_version);
        mRlUpgrade = findViewById(com.pelvania.yangshipin.app.androidp.R.id.mRlUpgrade);
        mTvUpgradeContent = findViewById(com.pelvania.yangshipin.app.androidp.R.id.mTvUpgradeContent);
        eggTextView = findViewById(com.pelvania.yangshipin.app.androidp.R.id.egg_text_view);
    }

    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The version string comes from VideoPageHelper.getPageName and is shown behind the "版本"
        // (version) prefix.
        VideoPageHelper businessConfig = ServiceRegistry.getInstance(VideoPageHelper.class);
        // 预装包显示截断后的版本号
        if (ChannelUtils.isExempt()) {
            versionTv.setText(String.format("版本%s", cutBuildNum(businessConfig.getPageName())));
        } else {
            versionTv.setText(String.format("版本%s", businessConfig.getPageName()));
        }
    }

    /**
     * Called from the runnable posted when an upload finishes. The checks skip the dismiss when
     * the dialog was never created or isn't showing, or when the activity is finishing or
     * destroyed, so no call reaches a window being torn down.
     */
    final void loadingDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this);
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing() && !isFinishing() && !isDestroyed()) {
            mLoadingDialog.dismiss();
        }
    }

    private void onClickEvaluate() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(new Intent(Intent.ACTION_VIEW, uri));
            // NEW_TASK starts the market page as a separate task rather than on top of this
            // activity's stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastHelper.showShortToast(this, getResources().getString(R.string.have_non_app_market));
        }
    }

    private void onClickLogo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, this);
            return;
        }
        // Taps 1–4 only raise the counter. The fifth tap resets it to 0 and builds the dialog.
        mLogoClickCount++;
        if (mLogoClickCount < 5) return;
        mLogoClickCount = 0;
        // One listener serves all three buttons and branches on which. BUTTON_NEGATIVE has no
        // case, so cancel triggers no action here.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            {
                // Anonymous-class initializer: passes the listener and its enclosing activity to
                // the redirector, with no early return.
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15695, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AboutActivity.this);
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15695, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialog, which);
                    return;
                }
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Share: zips the log files on an IO thread and hands log.zip to the
                        // system chooser.
                        onSystemShare();
                        break;
                    case DialogInterface.BUTTON_NEUTRAL:
                        // showLoadingDialog registers the upload-finished callback before
                        // packageAndUploadLog starts, so even an upload that finishes at once
                        // reaches the callback that dismisses the dialog.
                        showLoadingDialog();
                        CosUploadUtils.packageAndUploadLog(AboutActivity.this, new HashMap<>(), true);
                        break;
                }
            }
        };
        // Message "上传日志" (upload logs) with cancel, share and upload buttons, all routed to the
        // listener above.
        new CommonDialog.Builder(this)
                .setMessage("上传日志")
                .setButton(DialogInterface.BUTTON_NEGATIVE, "取消", onClickListener)
                .setButton(DialogInterface.BUTTON_POSITIVE, "分享", onClickListener)
                .setButton(DialogInterface.BUTTON_NEUTRAL, "上传", onClickListener)
                .show();
    }

    private void onClickRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Once the text is visible, further root taps stop here, so the gathering below runs once
        // per reveal.
        if (UIHelper.isVisible(eggTextView)) return;
        mEggClickCount++;
        // Example: taps 1–4 leave the counter at 4; tap 5 makes it 5, shows eggTextView and starts
        // gathering.
        if (mEggClickCount >= 5) {
            UIHelper.setViewVisibility(eggTextView, View.VISIBLE);
            // These values are read before the IO hop and kept in finals so the anonymous
            // runnables can capture them. getScreenHeight supplies the line labelled channel id,
            // and getCountry the line labelled yangid(omgid).
            final AppInfoProvider iBusinessConfig = ServiceRegistry.getInstance(AppInfoProvider.class);
            final int channelId = iBusinessConfig.getScreenHeight();
            final String androidId = DeviceUtils.getAndroidId();
            final String imei = DeviceUtils.getSerial();
            final String alverex = iBusinessConfig.getCountry();
            VideoPageHelper pageHelper = ServiceRegistry.getInstance(VideoPageHelper.class);
            PlaybackCallback playbackCallback = ServiceRegistry.getInstance(PlaybackCallback.class);
            // getPageType is turned into a String by concatenation with "".
            final String versionCode = pageHelper.getPageType() + "";
            final String versionName = pageHelper.getPageName();
            final long xgAccessId = playbackCallback.getPlayPosition();
            final String xgToken = playbackCallback.getCurrentUrl();
            // The IO runnable reads the device id and the player config file; building the text is
            // left to a runnable posted afterwards.
            ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15626, (short) 1);
                    if (redirector != null) {
                        // The redirector receives the activity and every captured value, so a
                        // replacement can rebuild the same state.
                        redirector.redirect((short) 1, this, AboutActivity.this, iBusinessConfig, versionName,
                                versionCode, Integer.valueOf(channelId), androidId, imei, alverex,
                                Long.valueOf(xgAccessId), xgToken);
                    }
                }

                @Override
                public void run() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15626, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                        return;
                    }
                    final String guid = iBusinessConfig.getDeviceId();
                    // getExternalCacheDir returns null when external storage is unavailable. The
                    // ternary then gives "", which skips initSdkConfig and prints an empty player
                    // config line.
                    final String playerConfig = AppContextHolder.getAppContext().getExternalCacheDir() != null ? FileUtils2.readFileText(AppContextHolder.getAppContext().getExternalCacheDir().getPath() +
                            File.separator + "playerConfig.json") : "";
                    if (!TextUtils.isEmpty(playerConfig)) {
                        // Config is pushed to the player SDK before the posted runnable reads
                        // player versions from it.
                        TVKSDKMgr.initSdkConfig(playerConfig);
                    }
                    // Aliases this IO runnable so the inner runnable's initializer can hand it to
                    // its redirector.
                    final Runnable loadTask = this;
                    // The text is built and set on eggTextView inside this posted runnable, not on
                    // the IO thread that read the file.
                    HandlerUtils.post(new Runnable() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15581, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, loadTask, guid, playerConfig);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15581, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                                return;
                            }

                            // The output is an "[APP]" section, then a "[SYS]" section, with one
                            // key=value per line.
                            StringBuilder sb = new StringBuilder();
                            sb.append("[APP]:").append("\n");
                            sb.append("debug=").append(AppContextHolder.isDebug()).append("\n");
                            sb.append("env=").append(KvConfig.env.get()).append("\n");
                            // VERSION
                            sb.append("versionName=").append(versionName).append("\n");
                            sb.append("versionCode=").append(versionCode).append("\n");
                            // gray
                            sb.append("gray=").append(AppContextHolder.isGrayBuild()).append("\n");
                            sb.append("grayReqVersionCode=").append(BasicBuildInfo.EXTRA_INFO).append("\n");

                            sb.append("apk pre ins=").append(ChannelUtils.isExempt()).append("\n");
                            // Prints a fixed preload label when the ChannelUtils channel check is
                            // true, otherwise the literal "null".
                            sb.append("preload=").append(ChannelUtils.isHuaweiChannel() ? "huawei preload"
                                    : "null").append("\n");

                            sb.append("channel id=").append(channelId).append("\n");
                            sb.append("android id=").append(androidId).append("\n");
                            sb.append("imei=").append(imei).append("\n");
                            sb.append("guid=").append(guid).append("\n");
                            String qimei36 = QimeiManager.getQimei36();
                            // Built by string concatenation, so a null qimei36 prints as "null".
                            sb.append("qimei(36)=" + qimei36 + "\n");
                            sb.append("yangid(omgid)=").append(alverex).append("\n");
                            sb.append("xgAccessId=").append(xgAccessId).append("\n");
                            sb.append("xgToken=").append(xgToken).append("\n");

                            // Each account line is added only when AccountManager returns the
                            // account and, for the first two, its openId is non-empty; vuid only
                            // needs a non-null inner account.
                            UserAccount qq = AccountManager.getInstance().getQQAccount();
                            if (qq != null && !TextUtils.isEmpty(qq.getOpenId())) {
                                sb.append("qq_openid=").append(qq.getOpenId()).append("\n");
                            }
                            UserAccount wx = AccountManager.getInstance().getWXAccount();
                            if (wx != null && !TextUtils.isEmpty(wx.getOpenId())) {
                                sb.append("wx_openid=").append(wx.getOpenId()).append("\n");
                            }
                            InnerUserAccount vuid = AccountManager.getInstance().getInnerAccount();
                            if (vuid != null) {
                                sb.append("vuid=").append(vuid.getId()).append("\n");
                            }

                            // The commit id and build time are string literals in this class, not
                            // values read at runtime.
                            sb.append("git commit id=")
                                    .append("0fdc6d8b3dcad044514a558d2c0d79ad07c911af")
                                    .append("\n");
                            sb.append("build time=")
                                    .append("2025-09-08,10:00:00")
                                    .append("\n");

                            // The cast needs the stored latestPlayedVid value to be a String (or
                            // null); any other type throws ClassCastException.
                            sb.append("latest played vid=")
                                    .append((String) KvConfig.latestPlayedVid.get())
                                    .append("\n");
                            sb.append("player ver=")
                                    .append(TVKSDKMgr.getSdkVersion())
                                    .append("\n");
                            sb.append("player download ver=")
                                    .append(TPDownloadProxyHelper.getNativeLibVersion())
                                    .append("\n");
                            sb.append("player core ver=")
                                    .append(TVKSDKMgr.getPlayerCoreVersion())
                                    .append("\n");
                            sb.append("player config:" + playerConfig + "\n");
                            // getBaseContext here is the activity's base context, reached through
                            // the outer class.
                            sb.append("tbs version:" + QbSdk.getTbsVersion(getBaseContext()) + "\n");

                            sb.append("[SYS]:").append("\n");
                            // 当前系统版本
                            sb.append("RELEASE=").append(Build.VERSION.RELEASE).append("\n");
                            sb.append("SDK_INT=").append(Build.VERSION.SDK_INT).append("\n");
                            sb.append("manufacturer=").append(DeviceUtils.getManufacturer())
                                    .append("\n");
                            sb.append("product=").append(DeviceUtils.getProduct()).append("\n");
                            sb.append("model=").append(DeviceUtils.getModel()).append("\n");
                            sb.append("brand=").append(DeviceUtils.getBrand()).append("\n");
                            sb.append("board=").append(DeviceUtils.getBoard()).append("\n");
                            sb.append("host=").append(DeviceUtils.getHost()).append("\n");
                            sb.append("fingerprint=").append(Build.FINGERPRINT).append("\n");

                            sb.append("language=").append(DeviceUtils.getLanguage3()).append("\n");
                            sb.append("Sc DPI=").append(DeviceUtils.getDensityDpi()).append("\n");
                            // Height is screen height plus status bar height. Example: width 1080,
                            // height 2274 and status bar 126 print "1080X2400".
                            sb.append("Sc W x H=").append(UIHelper.getContextScreenWidth(getBaseContext())).append("X").append(UIHelper.getContextScreenHeight(getBaseContext()) + UIHelper.getStatusBarHeight(getBaseContext())).append("\n");
                            sb.append("ST bar H=").append(UIHelper.getStatusBarHeight(getBaseContext())).append("\n");
                            sb.append("NV bar H=").append(UIHelper.getNavigationBarHeight(getBaseContext())).append("\n");
                            sb.append("CPU_ABI=").append(Build.CPU_ABI).append("\n");
                            // Build.SUPPORTED_ABIS exists only from API 21 (LOLLIPOP), so older
                            // systems skip this line and keep just CPU_ABI.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                sb.append("SUPPORTED_ABIS=")
                                        .append(Arrays.toString(Build.SUPPORTED_ABIS))
                                        .append("\n");
                            }

                            // The guard keeps a null view from throwing when the runnable runs.
                            if (eggTextView != null) {
                                eggTextView.setText(sb);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Opens DebugTestActivity only when a debug file holds the expected passphrase. The file read
     * happens on an IO thread; the activity launch is posted.
     */
    private void onJumpDebugTest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this);
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15513, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AboutActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15513, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // The path is the app's external cache directory plus "yangshipin.debug". The text
                // is trimmed before comparison, so trailing newlines or spaces still match.
                String yangshipin = FileUtils2.readFileText(AppContextHolder.getAppContext()
                        .getExternalCacheDir()
                        .getPath()
                        + File.separator
                        + "yangshipin.debug");
                // 调试文件内容与口令一致时才打开调试页
                if ("DEBUG_UNLOCK_KEY_PLACEHOLDER".equals(yangshipin.trim())) {
                    // Aliases this IO runnable for the inner runnable's redirector. On a mismatch
                    // nothing is posted and the tap has no visible effect.
                    final Runnable checkTask = this;
                    HandlerUtils.post(new Runnable() {
                        {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16132, (short) 1);
                            if (redirector != null) {
                                redirector.redirect((short) 1, this, checkTask);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16132, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this);
                                return;
                            }
                            // The explicit intent targets DebugTestActivity and is started from
                            // the posted runnable.
                            Intent intent = new Intent(AboutActivity.this, DebugTestActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shares zipped logs: it flushes and lists the log files on an IO thread, packages them
     * through LogPackager, writes log.zip and opens a chooser. Every outcome ends in a toast.
     */
    private void onSystemShare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, this);
            return;
        }
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16154, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AboutActivity.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16154, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // Flushes pending log output before listing the files, so the package contains the
                // latest lines.
                LogTools.flushLogNow(1000L);
                List<File> files = FileUtils2.listLogFiles(FileUtils2.getLogDirectory());
                // Aliases this runnable for the callback's redirector. The package call that
                // follows passes true, a size cap of 20971520 bytes (20 × 1024 × 1024) and the
                // file list gathered above.
                final Runnable shareTask = this;
                // 20971520L-->20M
                LogPackager.getLogPackage(new LogPackager.LogPackageCallback() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16185, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, shareTask);
                        }
                    }

                    @Override
                    public void onGetLogPackage(byte[] zipCompressedPackage, Throwable ex) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16185, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, zipCompressedPackage, ex);
                            return;
                        }
                        // This context, not the activity, is used for every toast here and to
                        // start the chooser.
                        Context context = PersonalCenterManager.getInstance().getContext();
                        // Success needs a non-null, non-empty byte array and no exception;
                        // anything else goes to the "compression failed" branch.
                        if (zipCompressedPackage != null && zipCompressedPackage.length != 0 && ex == null) {
                            // An empty temp log directory path ends the flow with a "log does not
                            // exist" toast before any write.
                            if (TextUtils.isEmpty(LogTools.getTempLogDir(AppContextHolder.getAppContext()))) {
                                ToastHelper.showLongToast(context, "日志不存在");
                                return;
                            }
                            // The zip is written as log.zip inside the temp log directory; the
                            // same path is then turned into the shared URI.
                            final String directoryName = LogTools.getTempLogDir(AppContextHolder.getAppContext()) + File.separator + "log.zip";
                            boolean ok = FileUtils2.writeBytesToFile(zipCompressedPackage, directoryName);
                            // If the write reports false, the flow stops with a "write failed"
                            // toast, so no chooser opens for a missing file.
                            if (!ok) {
                                ToastHelper.showLongToast(context, "写入失败");
                                return;
                            }

                            final Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("*/*");
                            intent.putExtra(Intent.EXTRA_STREAM, FileUtils2.getFileUri(AppContextHolder.getAppContext()
                                    , new File(directoryName)));
                            Intent chooserIntent = Intent.createChooser(intent, "分享");
                            // NEW_TASK lets the chooser start even when the PersonalCenterManager
                            // context is not an Activity.
                            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                PersonalCenterManager.getInstance().getContext().startActivity(chooserIntent);
                                // The "share succeeded" toast appears as soon as the chooser
                                // starts, before the user picks a target.
                                ToastHelper.showLongToast(context, "分享成功");
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e, Thread.currentThread()); // bugly会将这个throwable上报
                                // A throw from startActivity is reported and ends in a "share
                                // failed" toast instead of crashing the callback.
                                ToastHelper.showLongToast(context, "分享失败");
                            }
                        } else {
                            // Concatenating the byte array logs its identity string, not its
                            // contents.
                            LogTools.logVerbose2(TAG, "ex = " + ex + ",zipCompressedPackage = " + zipCompressedPackage);
                            ToastHelper.showLongToast(context, "压缩失败");
                        }
                    }
                },
                    true, 20971520L, files);
            }
        });
    }

    /**
     * Stores the status for later upgrade-row taps, shows the tips text from
     * KvConfig.newVersionTips and picks the colour by whether the upgrade is forced.
     */
    private void refreshVersionTips(final boolean needShowToast, UpgradeStatusProvider upgradeInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, new Object[]{this, Boolean.valueOf(needShowToast), upgradeInfo});
            return;
        }
        mIUpgradeInfo = upgradeInfo;
        mTvUpgradeContent.setText((CharSequence) KvConfig.newVersionTips.get()); // 升级提示内容

        // A null status takes the non-forced branch, so it gets colour c2 and may show the toast.
        if (null != upgradeInfo && upgradeInfo.isForced()) {
            mTvUpgradeContent.setTextColor(getResources().getColor(org.cybergarage.R.color.cb2));
        } else {
            mTvUpgradeContent.setTextColor(getResources().getColor(org.cybergarage.R.color.c2));
            // "Already the latest version" appears only on the non-forced branch, and only when
            // the caller asked for a toast (true from a row tap, false from onResume).
            if (needShowToast) {
                ToastHelper.showShortToast(AboutActivity.this, "当前已是最新版本");
            }
        }
    }

    /**
     * Sends an upgrade request tagged SourceType.ABOUT. Its callback passes the same needShowToast
     * to refreshVersionTips, which decides whether a toast appears.
     */
    private void requestUpgradeData(final boolean needShowToast) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, needShowToast);
            return;
        }
        new UpgradeRequestBuilder()
                .setSourceType(SourceType.ABOUT)
                .setCallback(new UpgradeStateListener() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15532, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, new Object[]{this, AboutActivity.this, Boolean.valueOf(needShowToast)});
                        }
                    }

                    @Override
                    public void onUpgradeStateChanged(UpgradeStatusProvider upgradeStatus) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15532, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, upgradeStatus);
                            return;
                        }
                        // Each state change from the request refreshes the row and replaces
                        // mIUpgradeInfo.
                        refreshVersionTips(needShowToast, upgradeStatus);
                    }
                })
                .execute();
        // A trace line is logged after execute is called, whether or not a result has arrived.
        LogTools.dispatchAction("SimpleTracer", UpdateConstants.LOG_TAG, "", "call request upgrade message");
    }

    /**
     * rootView and logoIv get anonymous listeners that run the gesture handler and then report the
     * click. The other three views share this activity's onClick.
     */
    private void setOnClickListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        rootView.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16049, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AboutActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16049, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The handler runs before the click is reported to EventCollector.
                onClickRootView();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        logoIv.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15580, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AboutActivity.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15580, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                onClickLogo();
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        versionTv.setOnClickListener(this);
        mRlUpgrade.setOnClickListener(this);
        eggTextView.setOnClickListener(this);
    }

    /**
     * Registers the upload-finished callback, then shows a "uploading logs" dialog. The callback
     * is set before the upload is started by the caller.
     */
    private void showLoadingDialog() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this);
            return;
        }
        // CosUploadUtils holds one callback; setting it here replaces any earlier one.
        CosUploadUtils.setUploadCallback(new CosUploadUtils.UploadCallback() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16172, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, AboutActivity.this);
                }
            }

            @Override
            public void onFinished() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16172, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                final CosUploadUtils.UploadCallback uploadCallback = this;
                // Dismissing and clearing happen in a posted runnable rather than directly inside
                // onFinished.
                HandlerUtils.post(new Runnable() {
                    {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15706, (short) 1);
                        if (redirector != null) {
                            redirector.redirect((short) 1, this, uploadCallback);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15706, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        loadingDismiss();
                        // Clears the callback after the first finish, so each new upload must come
                        // through this method again to be observed.
                        CosUploadUtils.setUploadCallback(null);
                    }
                });
            }
        });
        // Created once with its tip and reused, so repeated uploads don't stack dialogs.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingTipDialog(this);
            mLoadingDialog.setTip("正在上传日志");
        }
        // Skips show when the dialog is already visible or the activity is finishing.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void initTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.initTitleBar();
        // Adds the divider under the title bar that super.initTitleBar set up.
        titleBar.setTitleDivideVisible(true);
    }

    @Override
    public boolean isNeedTitleBar() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, this);
        }
        // Tells TitleBarActivity to include its title bar on this page.
        return true;
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, v);
            return;
        }
        // A plain if rather than else-if: an eggTextView tap copies the text and then fails the
        // checks below, ending at the click report.
        if (v == eggTextView) {
            cpEgg();
        }
        if (v == versionTv) {
            onJumpDebugTest();
        } else if (v == mRlUpgrade) {
            // While no status has arrived, row taps do nothing apart from the click report.
            if (mIUpgradeInfo != null) {
                if (mIUpgradeInfo.getStatus() == Status.SHOWDIALOG) {
                    // Class.cast requires mIUpgradeInfo to be an UpgradeInfo, otherwise it throws
                    // ClassCastException. If its downloadUrl is already downloading, a tip toast
                    // replaces a second dialog.
                    if (DownloadTaskProvider.getTask().isDownloading(UpgradeInfo.class.cast(mIUpgradeInfo).downloadUrl)) {
                        ToastHelper.showShortToast(this, getResources().getString(R.string.update_downloading_tips));
                    } else {
                        UpgradeImplPresenter.showUpgradeDialog(UpgradeInfo.class.cast(mIUpgradeInfo), true);
                    }
                } else {
                    // Any status other than SHOWDIALOG triggers a fresh request with toasts
                    // enabled.
                    requestUpgradeData(true);
                }
            }
        }
        // Every click that reaches this method is reported, whichever branch ran.
        EventCollector.getInstance().onViewClicked(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        // findView must precede setOnClickListener and init, which use the bound views;
        // FullScreens needs rootView bound as well.
        super.onCreate(savedInstanceState);
        findView();
        setOnClickListener();
        init();
        FullScreens.setLightFullScreenMode(this, rootView);
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this);
            return;
        }
        super.onDestroy();
        // Drops the upload callback so CosUploadUtils no longer holds one bound to this destroyed
        // activity.
        CosUploadUtils.setUploadCallback(null);
    }

    @Override
    public void onResume() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 4);
        if (redirector != null) {
            // Redirected resumes skip both super.onResume and the upgrade request.
            redirector.redirect((short) 4, this);
        } else {
            super.onResume();
            // Every resume requests upgrade status again without a toast, refreshing the row after
            // returning from other screens.
            requestUpgradeData(false);
        }
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 9);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 9, this);
        }
        // Layout that TitleBarActivity inflates for this page; it must contain every id findView
        // looks up.
        return com.pelvania.yangshipin.app.androidp.R.layout.layout_about;
    }

    @Override
    public String getPageName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15535, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this);
        }
        // Returns a fixed page-name string for this screen.
        return "关于星河影音";
    }
}
