/*
 * Fills the map fields of a VMTVideoInfo before a play request: extra request parameters, report
 * entries, player config and ad parameters. Each of these is set by its own static method, and
 * each method does nothing for a null info. Every method, including the constructor, first asks
 * PatchRedirectCenter for a redirector under its own id. When one is returned, the call is handed
 * to it with the same arguments and the local body is skipped. The helpers write into maps the
 * info object already holds and keep no state of their own, so they can be called in any order.
 */
package com.tencent.videolite.android.component.player.utils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTDefinition;
import com.tencent.qqlive.modules.vb.playerplugin.impl.VMTVideoInfo;
import com.tencent.videolite.android.component.player.PlayReportHelper;

import app.account.AccountManager;
import app.config.flags.KvConfig;
import app.dlna.AppInfoProvider;
import app.dlna.ServiceRegistry;
import n.z.h0.a.v2.report.ReportCenter;
import app.ui.util.DeviceUtils;
import app.net.util.NetworkUtil;

public class VmtPlayerReportHelper {

    public VmtPlayerReportHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8142, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this);
        }
    }

    /**
     * Writes the current and previous page ids, the app version, a "defnsrc" code and an "adjust"
     * code into the request parameter map of the given info.
     */
    public static void addExtraRequestParamsMap(VMTVideoInfo vmtVideoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8142, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) vmtVideoInfo);
        } else if (vmtVideoInfo != null) {
            vmtVideoInfo.extraRequestParamsMap.put("pageId", ReportCenter.getCurPageId());
            vmtVideoInfo.extraRequestParamsMap.put("refer_pageId", ReportCenter.getPrePageId());
            // An AUDIO definition gives "1"; any other definition, including null, gives "3".
            int multiVideoType = vmtVideoInfo.definition == VMTDefinition.AUDIO ? 1 : 3;
            vmtVideoInfo.extraRequestParamsMap.put("defnsrc", String.valueOf(multiVideoType));
            vmtVideoInfo.extraRequestParamsMap.put("app_version", DeviceUtils.appVersionCode);
            // "adjust" becomes "2" only when the user is VIP, is on Wi-Fi, the definition's fn is
            // not "fhd" and the vipUserPlayVipVideoHigher flag is false. For example, a VIP on
            // Wi-Fi at "hd" with the flag off gets "2", while the same user with the flag on falls
            // through to "1". The early return keeps the default below from overwriting the "2".
            if (AccountManager.getInstance().isVip() && NetworkUtil.isWifi() && !"fhd".equals(((VMTDefinition) vmtVideoInfo.definition).getFn())) {
                if (!(Boolean) KvConfig.vipUserPlayVipVideoHigher.getValue()) {
                    vmtVideoInfo.extraRequestParamsMap.put("adjust", "2");
                    return;
                }
            }
            vmtVideoInfo.extraRequestParamsMap.put("adjust", "1");
        }
    }

    public static void addReportMap(VMTVideoInfo vmtVideoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8142, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) vmtVideoInfo);
        } else if (vmtVideoInfo != null) {
            // Copies every entry of the shared play report info first. It then adds one entry
            // keyed by the package name with the user id as its value, but only when an
            // AppInfoProvider is registered.
            vmtVideoInfo.reportMap.putAll(PlayReportHelper.getReportInfo());
            AppInfoProvider appInfoProvider = ServiceRegistry.getInstance(AppInfoProvider.class);
            if (appInfoProvider != null) {
                vmtVideoInfo.reportMap.put(appInfoProvider.getPackageName(), appInfoProvider.getUserId());
            }
        }
    }

    public static void addReportMap(VMTVideoInfo vmtVideoInfo, String key, String value) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8142, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, (Object) vmtVideoInfo, (Object) key, (Object) value);
        } else if (vmtVideoInfo != null && vmtVideoInfo.reportMap != null) {
            vmtVideoInfo.reportMap.put(key, value);
        }
    }

    public static void setPlayerConfigMap(VMTVideoInfo vmtVideoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8142, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) vmtVideoInfo);
        } else if (vmtVideoInfo != null) {
            // The flag is stored as the string "true", not as a Boolean.
            vmtVideoInfo.configMap.put("skip_start_end", String.valueOf(true));
        }
    }

    public static void setAdPramsMap(VMTVideoInfo vmtVideoInfo) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8142, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, (Object) vmtVideoInfo);
        } else if (vmtVideoInfo != null) {
            vmtVideoInfo.adParamsMap.put("PLAY_STRATEGY", "SHORT_VIDEO");
        }
    }
}
