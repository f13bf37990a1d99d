/*
 * Turns the update-check server reply into an UpgradeInfo for the upgrade framework, falling back
 * to a no-update or parse-failed result. createFor passes the raw result to parseResponse, which
 * copies the reply fields, lets checkVersion clear the available flag, and then persists the
 * outcome through KvConfig in reportUpdateStats. Because of that order, the stored flags reflect
 * the checked value. Each method first defers to a redirector from PatchRedirectCenter when one
 * exists.
 */
package n.z.h0.a.upgrade2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.upgrade.constants.Status;
import com.tencent.videolite.android.datamodel.cctvjce.AppUpdateResponse;

import app.config.flags.KvConfig;
import app.dlna.ServiceRegistry;
import app.dlna.VideoPageHelper;
import app.http.task.ResponseData;
import app.upgrade.callback.UpgradeStatusProvider;
import upgrade.request.TaskFactory;

/**
 * Desc: 更新检测类
 */
public class UpdateChecker implements TaskFactory {

    public UpdateChecker() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9744, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Default result before any reply arrives: an UpgradeInfo saying no update is available.
     */
    @NonNull
    @Override
    public UpgradeStatusProvider create() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9744, (short) 3);
        if (redirector != null) {
            return (UpgradeStatusProvider) redirector.redirect((short) 3, this);
        }
        UpgradeInfo upgradeInfo = new UpgradeInfo();
        upgradeInfo.available = false;
        return upgradeInfo;
    }

    /**
     * Entry point for a finished request; result is whatever the requester delivered.
     */
    @NonNull
    @Override
    public UpgradeStatusProvider createFor(Object result) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9744, (short) 2);
        if (redirector != null) {
            return (UpgradeStatusProvider) redirector.redirect((short) 2, this, result);
        }
        return parseResponse(result);
    }

    /**
     * Only a ResponseData is parsed, and its getResult() is cast straight to AppUpdateResponse, so
     * any other payload type throws. Null or non-ResponseData input yields an UpgradeInfo with
     * status PARSE_FAIL.
     */
    private UpgradeStatusProvider parseResponse(Object o) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9744, (short) 4);
        if (redirector != null) {
            return (UpgradeStatusProvider) redirector.redirect((short) 4, this, o);
        }
        if (o instanceof ResponseData) {
            AppUpdateResponse appUpdateResponse = (AppUpdateResponse) ((ResponseData) o).getResult();
            UpgradeInfo upgradeInfo = new UpgradeInfo();
            upgradeInfo.downloadUrl = appUpdateResponse.package_url;
            upgradeInfo.available = appUpdateResponse.has_update;
            upgradeInfo.versionCode = appUpdateResponse.version_code;
            upgradeInfo.tips = appUpdateResponse.tips;
            upgradeInfo.updateTitle = appUpdateResponse.pop_title;
            upgradeInfo.updateDesc = appUpdateResponse.pop_content;
            upgradeInfo.md5 = appUpdateResponse.package_md5;
            upgradeInfo.updateType = appUpdateResponse.update_type;
            // checkVersion runs before reportUpdateStats, so KvConfig receives the available flag
            // as it stands after the local check.
            checkVersion(upgradeInfo);
            reportUpdateStats(upgradeInfo);
            return upgradeInfo;
        }
        UpgradeInfo upgradeInfo = new UpgradeInfo();
        upgradeInfo.setStatus(Status.PARSE_FAIL);
        return upgradeInfo;
    }

    private void reportUpdateStats(UpgradeInfo upgradeInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9744, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, upgradeInfo);
            return;
        }
        // hasNewVersion and newVersion are overwritten on every parsed reply, while tips are
        // written only when non-empty, so an empty tip keeps the previous one.
        KvConfig.hasNewVersion.setValue(upgradeInfo.available);
        KvConfig.newVersion.setValue(upgradeInfo.versionCode);
        //在收到版本更新接口后更新，tips中有版本的更新提示
        if (!TextUtils.isEmpty(upgradeInfo.tips)) {
            KvConfig.newVersionTips.setValue(upgradeInfo.tips);
        }
    }

    /**
     * 检测版本
     */
    private void checkVersion(UpgradeInfo upgradeInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9744, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, upgradeInfo);
            return;
        }
        // If getPageType() returns a value at least equal to versionCode, the update is hidden.
        // For example, 120 against versionCode 120 sets available to false, while versionCode 121
        // leaves the server's flag as it is.
        VideoPageHelper pageHelperService = ServiceRegistry.getInstance(VideoPageHelper.class);
        try {
            if (pageHelperService.getPageType() >= upgradeInfo.versionCode) {
                upgradeInfo.available = false;
            }
        } catch (Exception e) {
            // Any failure is logged under UpdateConstants.LOG_TAG, reported to the crash reporter
            // as a caught exception, and treated as no update.
            LogTools.dispatchReport("SimpleTracer", UpdateConstants.LOG_TAG, "", "check error : " + e.getMessage());
            CrashReport.postCatchedException(e, Thread.currentThread());
            upgradeInfo.available = false;
        }
    }
}
