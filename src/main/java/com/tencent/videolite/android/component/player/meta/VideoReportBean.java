/*
 * Holds the reporting data attached to a video: one external report key with its parameter string,
 * plus a map of player report parameters. Callers add to the map one pair or one whole map at a
 * time and read everything back through getters. Every method first asks PatchRedirectCenter for a
 * redirector under class id 7785 and its own method index; when one is returned, the call is
 * handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.meta;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class VideoReportBean {

    public String mExternalReportKey;
    public String mExternalReportParams;

    /**
     * Created only in the constructor, and only when no redirector is returned there; the getter
     * hands out this same map, so changes a caller makes through it show up here.
     */
    public Map<String, String> mPlayerReportMap;

    public VideoReportBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7785, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mPlayerReportMap = new HashMap<>();
    }

    public void setExternalReport(String key, String report) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7785, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, key, report);
            return;
        }
        this.mExternalReportKey = key;
        this.mExternalReportParams = report;
    }

    public void addVideoReportParam(String key, String report) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7785, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, key, report);
            return;
        }
        // An existing key is overwritten by the new value.
        mPlayerReportMap.put(key, report);
    }

    public void addVideoReportParam(Map<String, String> config) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7785, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, config);
            return;
        }
        // A null map is ignored; for keys already present, the values from config replace the
        // stored ones.
        if (config == null) {
            return;
        }
        mPlayerReportMap.putAll(config);
    }

    public String getExternalReportKey() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7785, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return mExternalReportKey;
    }

    public String getExternalReportParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7785, (short) 6);
        if (redirector != null) {
            return (String) redirector.redirect((short) 6, this);
        }
        return mExternalReportParams;
    }

    public Map<String, String> getPlayerReportMap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7785, (short) 7);
        if (redirector != null) {
            return (Map) redirector.redirect((short) 7, this);
        }
        return mPlayerReportMap;
    }

}
