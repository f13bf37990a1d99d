/*
 * Describes an ad's base data and moves it through Jce tags 0 to 4. The data is an id, report
 * settings, a String-to-String parameter map, a cookie string and an empty-ad flag. Only adId is
 * required when reading. writeTo omits the report info, the map and the cookie when they are null.
 * The static block supplies a nested report prototype and a one-entry map, which readFrom uses as
 * decode samples. When a patch redirector is present, it replaces each member's body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告基础类
 */
public final class AdBaseInfo extends JceStruct {
    /**
     * The single entry in cache_extraParam exists only so readFrom can see the String key and
     * value types; it is not a default for extraParam.
     */
    public static AdCoreReportInfo cache_reportInfo;
    public static Map<String, String> cache_extraParam;
    public String adId;
    public AdCoreReportInfo reportInfo;
    public Map<String, String> extraParam;
    public String adCookie;
    /**
     * isEmptyAd is an int flag at tag 4. It defaults to 0 and is written each time writeTo runs.
     */
    public int isEmptyAd;

    public AdBaseInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11814, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.adId = "";
        this.reportInfo = null;
        this.extraParam = null;
        this.adCookie = "";
        this.isEmptyAd = 0;
    }

    /**
     * Assigns the arguments directly, without copying the map. A null reportInfo, extraParam or
     * adCookie passed here is left out of its tag on write.
     */
    public AdBaseInfo(String adId, AdCoreReportInfo reportInfo, Map<String, String> extraParam, String adCookie, int isEmptyAd) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11814, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, adId, reportInfo, extraParam, adCookie, Integer.valueOf(isEmptyAd));
            return;
        }
        this.adId = "";
        this.reportInfo = null;
        this.extraParam = null;
        this.adCookie = "";
        this.isEmptyAd = 0;
        this.adId = adId;
        this.reportInfo = reportInfo;
        this.extraParam = extraParam;
        this.adCookie = adCookie;
        this.isEmptyAd = isEmptyAd;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11814, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.adId = jceInputStream.readString(0, true);
        this.reportInfo = (AdCoreReportInfo) jceInputStream.read(cache_reportInfo, 1, false);
        // The cast to Map is unchecked; the key and value types come from the cache sample.
        this.extraParam = (Map) jceInputStream.read(cache_extraParam, 2, false);
        this.adCookie = jceInputStream.readString(3, false);
        this.isEmptyAd = jceInputStream.read(this.isEmptyAd, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11814, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // adId has no null test, which matches its required status in readFrom.
        jceOutputStream.write(this.adId, 0);
        AdCoreReportInfo reportInfo = this.reportInfo;
        if (reportInfo != null) {
            jceOutputStream.write(reportInfo, 1);
        }
        Map<String, String> extraParam = this.extraParam;
        if (extraParam != null) {
            jceOutputStream.write(extraParam, 2);
        }
        String adCookie = this.adCookie;
        if (adCookie != null) {
            jceOutputStream.write(adCookie, 3);
        }
        jceOutputStream.write(this.isEmptyAd, 4);
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11814, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_reportInfo = new AdCoreReportInfo();
            HashMap<String, String> hashMap = new HashMap<>();
            cache_extraParam = hashMap;
            hashMap.put("", "");
        }
    }
}
