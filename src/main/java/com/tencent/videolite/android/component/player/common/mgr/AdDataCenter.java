/*
 * Holds process-wide ad flags in public static fields that any code can read and write, plus a
 * KvLong for the last ad show time; the class has no methods, and its instances carry no state.
 */
package com.tencent.videolite.android.component.player.common.mgr;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.obmetec.typed.KvLong;

public class AdDataCenter {
    public static KvLong KV_LAST_AD_SHOW_TIME;
    public static boolean HAS_AD_PLAYED;
    public static boolean CUR_MODE_IS_PULL;


    /**
     * 是否是从playService来获取广告
     */
    public static boolean IS_FROM_PLAY_SERVICE;

    public static boolean IS_FROM_PLAY_PIP;

    static {
        // When a redirector is registered, none of the assignments below run, leaving the fields
        // at Java defaults: false for the booleans and null for KV_LAST_AD_SHOW_TIME.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7260, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
        } else {
            KV_LAST_AD_SHOW_TIME = new KvLong("kv_last_ad_show_time", 0L);
            HAS_AD_PLAYED = false;
            CUR_MODE_IS_PULL = false;
            IS_FROM_PLAY_SERVICE = false;
            IS_FROM_PLAY_PIP = false;
        }
    }

    public AdDataCenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7260, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
