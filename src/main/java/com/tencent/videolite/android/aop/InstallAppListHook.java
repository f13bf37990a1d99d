/*
 * Serves the installed-package and installed-application lists from KvObject caches, asking
 * PackageManager only when a cached list is empty. sNeedHook is read once from RemoteConfig and
 * decides whether getInstalledPackages may query the system at all. getInstalledApplications
 * queries whenever its cache is empty. Both methods return the cache's value after any write, not
 * the local list.
 */
package com.tencent.videolite.android.aop;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.config.flags.RemoteConfig;
import app.obmetec.typed.KvObject;

public class InstallAppListHook {

    public static final String TAG = "InstallAppListHook";

    public static KvObject<List<PackageInfo>> KV_PACKAGE_INFO_LIST;
    public static KvObject<List<ApplicationInfo>> KV_APPLICATION_INFO_LIST;

    /**
     * Set once at class load. It is true when RemoteConfig returns 1 for
     * "intercept_get_app_list_fix" in "white_crash_fix_config"; the default is 1, so it stays true
     * unless the config supplies another number.
     */
    public static final boolean sNeedHook;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16282, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
            // the final field needs a value on this path as well
            sNeedHook = false;
        } else {
            KV_PACKAGE_INFO_LIST = new KvObject<>("kv_package_info_list", new ArrayList<>());
            KV_APPLICATION_INFO_LIST = new KvObject<>("kv_package_info_list", new ArrayList<>());
            sNeedHook = 1 == RemoteConfig.getInt("white_crash_fix_config", "intercept_get_app_list_fix", 1);
        }
    }

    public InstallAppListHook() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16282, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @SuppressLint("NewApi")
    public static List<PackageInfo> getInstalledPackages(PackageManager pm, int flags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16282, (short) 2);
        if (redirector != null) {
            return (List<PackageInfo>) redirector.redirect((short) 2, pm, flags);
        }
        // Example: with sNeedHook true and an empty cache, the empty value is written back and
        // PackageManager is never called. With sNeedHook false, the PackageManager result is
        // written, and if that list is empty the next call queries again.
        List<PackageInfo> value = KV_PACKAGE_INFO_LIST.getValue();
        if (Utils.isEmpty(value)) {
            // when hooked, the cached (empty) value is stored instead of querying the system
            if (!sNeedHook) {
                value = pm.getInstalledPackages(flags);
            }
            KV_PACKAGE_INFO_LIST.writeStored(value);
        }
        return KV_PACKAGE_INFO_LIST.getValue();
    }

    @SuppressLint("NewApi")
    public static List<ApplicationInfo> getInstalledApplications(PackageManager pm, int flags) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16282, (short) 3);
        if (redirector != null) {
            return (List<ApplicationInfo>) redirector.redirect((short) 3, pm, flags);
        }
        List<ApplicationInfo> value = KV_APPLICATION_INFO_LIST.getValue();
        if (Utils.isEmpty(value)) {
            // Not gated by sNeedHook. A result that Utils.isEmpty treats as empty leaves the cache
            // empty, so every call queries again until a non-empty list is stored.
            List<ApplicationInfo> list = pm.getInstalledApplications(flags);
            KV_APPLICATION_INFO_LIST.writeStored(list);
        }
        return KV_APPLICATION_INFO_LIST.getValue();
    }
}
