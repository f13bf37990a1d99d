/*
 * Decides whether to show the upgrade dialog, builds it, and routes its buttons to the package
 * download and to click reporting. handleUpgradeStatus is the entry point: a SHOWDIALOG status for
 * an UpgradeInfo turns the new-version flags on and may show the dialog, while NON_NEWVERSION
 * turns them off. showUpgradeDialog attaches two click listeners to UpdateDialogBuilder and posts
 * the show. The result goes into the static dialogState field, which the button handlers also
 * update. Forced upgrades, where updateType is 3, keep the dialog open and only start a new
 * download when the URL is not already downloading.
 */
package com.tencent.videolite.android.upgradeimpl;

import android.app.Activity;
import android.content.DialogInterface;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.component.upgrade.constants.SourceType;
import com.tencent.videolite.android.component.upgrade.constants.Status;

import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.upgrade.callback.UpgradeStatusProvider;
import app.shared.module.core.common.config.mode.AppMode;
import app.config.flags.AppPrefs;
import app.ai.digest.markdown.PageIdProvider;
import app.config.flags.AppContextHolder;
import app.download.DownloadTaskProvider;
import com.tencent.videolite.android.reportapi.PageReportHelper;
import n.z.h0.a.upgrade2.UpdateDialogBuilder;
import com.tencent.videolite.android.upgradeimpl.UpgradeConstants;
import app.shared.module.core.upgrade.UpgradeEvents;
import n.z.h0.a.upgrade2.UpgradeInfo;
import com.tencent.videolite.android.basicapi.net.NetworkUtils;
import org.greenrobot.eventbus.EventBus;

public class UpgradeImplPresenter {

    /**
     * dialogState is shared static state holding STATE_SHOWN or STATE_DISMISSED. It starts as
     * dismissed and is written by the posted show and by the dismiss paths.
     */
    public static int dialogState = UpgradeImplPresenter.STATE_DISMISSED;
    public static final int STATE_SHOWN = 0x01;
    public static final int STATE_DISMISSED = 0x02;

    /**
     * 是否展示升级弹框
     */
    public static boolean shouldShowUpgrade(UpgradeStatusProvider upgradeInfo) {
        // The ABOUT source always gets the dialog, even when the object is not an UpgradeInfo.
        if (upgradeInfo.getSourceType() == SourceType.ABOUT) {
            return true;
        }
        if (!(upgradeInfo instanceof UpgradeInfo)) {
            return false;
        }
        // The dialog shows if two conditions hold. Either the app is not in special mode or
        // special mode allows upgrades. And either the cached key differs from md5, ignoring case,
        // or the upgrade is forced. For example, a cached key of "abc" with md5 "ABC" and
        // updateType 1 gives false, but with updateType 3 gives true.
        String cacheShowOnceUpgradeKey = AppPrefs.SHOW_ONCE_UPGRADE_KEY.get();
        if (!AppMode.isSpecialMode() || AppMode.allowUpgradeInSpecialMode()) {
            // 更新类型 3 为强制升级，每次都展示
            if (!cacheShowOnceUpgradeKey.equalsIgnoreCase(((UpgradeInfo) upgradeInfo).md5)
                    || ((UpgradeInfo) upgradeInfo).updateType == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * 点击处理逻辑
     */
    public static void handleDownloadClick(DialogInterface dialog, UpgradeInfo upgradeInfo) {
        // For a non-forced upgrade the order is toast, start the download, close the dialog, then
        // record it as dismissed.
        if (upgradeInfo.updateType != 3) {
            ToastHelper.h(AppContextHolder.getAppContext(), R.string.update_downloading_tips);
            DownloadNotificationHelper.download(upgradeInfo);
            dialog.dismiss();
            dialogState = STATE_DISMISSED;
        } else {
            // 强制升级时弹框不关闭，重复点击只提示等待
            if (DownloadTaskProvider.getTask().isDownloading(upgradeInfo.downloadUrl)) {
                ToastHelper.h(AppContextHolder.getAppContext(),
                        R.string.update_downloading_pleasewait_tips);
                return;
            }
            ToastHelper.h(AppContextHolder.getAppContext(), R.string.update_downloading_tips);
            DownloadNotificationHelper.download(upgradeInfo);
        }
    }

    /**
     * 处理升级状态
     */
    public static void handleUpgradeStatus(UpgradeStatusProvider iUpgradeInfo) {
        // setUpgradeShown(true) runs before shouldShowUpgrade, so the flags and event are set even
        // when the dialog is then suppressed. Statuses other than these two leave the flags
        // unchanged.
        if (iUpgradeInfo.getStatus() == Status.SHOWDIALOG && iUpgradeInfo instanceof UpgradeInfo) {
            setUpgradeShown(true);
            if (shouldShowUpgrade(iUpgradeInfo)) {
                showUpgradeDialog((UpgradeInfo) iUpgradeInfo, false);
            }
        } else if (iUpgradeInfo.getStatus() == Status.NON_NEWVERSION) {
            setUpgradeShown(false);
        }
    }

    /**
     * Builds a "clck" report with eid upgrade_cancel and a cur_pg map holding the referring page,
     * page step and upgrade page id. The common params are merged in last, so any key they share
     * with these entries overwrites them. Exceptions are swallowed so reporting cannot interrupt
     * the click handling.
     */
    public static void reportCancelClick() {
        try {
            Map<String, Object> parmas = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("eid", "upgrade_cancel");
            parmas.put("udf_kv", udf_kv);
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, Object> pgid = new HashMap();
            pgid.put("pgid", PageReportHelper.getRefPageId());
            cur_pg.put("ref_pg", pgid);
            cur_pg.put("pg_stp", PageReportHelper.getPageStep() + "");
            cur_pg.put("pgid", PageIdProvider.upgradePageId() + "");
            udf_kv.put("cur_pg", cur_pg);
            parmas.putAll(PageReportHelper.getInstance()
                    .getCommonParams());
            MTAReport.reportWithKeyValues("clck", parmas, "");
        } catch (Exception e) {

        }
    }

    /**
     * Same report shape as the cancel click, but eid is upgrade_force for updateType 3 and
     * upgrade_now otherwise. udf_kv is added to parmas after it is filled, which gives the same
     * result as the cancel report because the same map object is stored.
     */
    public static void reportUpgradeClick(UpgradeInfo iUpgradeInfo) {
        try {
            Map<String, Object> parmas = new HashMap<>();
            Map<String, Object> udf_kv = new HashMap<>();
            if (iUpgradeInfo.updateType == 3) {
                udf_kv.put("eid", "upgrade_force");
            } else {
                udf_kv.put("eid", "upgrade_now");
            }
            Map<String, Object> cur_pg = new HashMap<>();
            Map<String, Object> pgid = new HashMap();
            pgid.put("pgid", PageReportHelper.getRefPageId());
            cur_pg.put("ref_pg", pgid);
            cur_pg.put("pg_stp", PageReportHelper.getPageStep() + "");
            cur_pg.put("pgid", PageIdProvider.upgradePageId() + "");
            udf_kv.put("cur_pg", cur_pg);
            parmas.put("udf_kv", udf_kv);
            parmas.putAll(PageReportHelper.getInstance()
                    .getCommonParams());
            MTAReport.reportWithKeyValues("clck", parmas, "");
        } catch (Exception e) {

        }
    }

    /**
     * Writes the same value to the three new-version prefs, then posts NewVersionEvent carrying
     * that value on the default EventBus.
     */
    public static void setUpgradeShown(boolean temp) {
        AppPrefs.NEW_VERSION_MINE.put(temp);
        AppPrefs.NEW_VERSION_SETTING.put(temp);
        AppPrefs.NEW_VERSION_ABOUT.put(temp);
        EventBus.getDefault()
                .post(new UpgradeEvents.NewVersionEvent(
                        temp));
    }

    /**
     * Used when the positive button is tapped with no network: the dialog is closed and shown
     * again from the same builder.
     */
    public static void dismissAndCancel(UpdateDialogBuilder updateDialogHelper, DialogInterface dialog, UpgradeInfo upgradeInfo) {
        dialog.dismiss();
        updateDialogHelper.show();
    }

    /**
     * 升级主逻辑流程
     */
    public static void showUpgradeDialog(final UpgradeInfo iUpgradeInfo, final boolean showAgain) {
        // With no top activity, or one that is finishing, the method returns without building a
        // dialog and leaves dialogState as it was.
        Activity activity = ActivityMonitor.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final UpdateDialogBuilder updateDialogHelper = new UpdateDialogBuilder(ActivityMonitor.getTopActivity());
        updateDialogHelper.setUpdateInfo(iUpgradeInfo);

        // Installed as the positive listener. Negative closes the dialog and reports the cancel.
        // Positive starts the download and reports the click when the network is available, and
        // otherwise reopens the dialog.
        final DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    dialogState = STATE_DISMISSED;
                    reportCancelClick();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    if (NetworkUtils.isNetworkAvailable()) {
                        handleDownloadClick(dialog, iUpgradeInfo);
                        reportUpgradeClick(iUpgradeInfo);
                    } else {
                        dismissAndCancel(updateDialogHelper, dialog, iUpgradeInfo);
                    }
                    break;
                default:
                    break;
            }
        };

        // Installed as the negative listener. Its negative branch closes the dialog and calls
        // showIfNeeded again with the same showAgain flag. Its positive branch starts the download
        // without a network check or a click report.
        final DialogInterface.OnClickListener neutralListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    dialogState = STATE_DISMISSED;
                    updateDialogHelper.showIfNeeded(showAgain);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    handleDownloadClick(dialog, iUpgradeInfo);
                    break;
                default:
                    break;
            }
        };

        updateDialogHelper.setPositiveListener(listener);
        updateDialogHelper.setNegativeListener(neutralListener);

        // dialogState takes the return value of showIfNeeded, so it stays dismissed when the
        // builder decides not to show the dialog.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                LogTools.dispatchVerboseEvent("SimpleTracer", UpgradeConstants.LOG_TAG, "", "upgrade show dialog" + " upgrade iUpgradeInfo.update_type is " + iUpgradeInfo.updateType);
                boolean show = updateDialogHelper.showIfNeeded(showAgain);
                dialogState = show ? STATE_SHOWN : STATE_DISMISSED;
            }
        });
    }
}
