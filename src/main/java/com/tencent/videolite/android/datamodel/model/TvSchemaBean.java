/*
 * Serializable set of tab, channel, pid, data key, timestamp, bubble and unique id strings plus a
 * needEnterPip flag, with a TV_SCHEMA key constant. It counts as valid when switch_tab, channel or
 * pid is non-empty.
 */
package com.tencent.videolite.android.datamodel.model;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;

public class TvSchemaBean implements Serializable {
    public static final String TV_SCHEMA = "TV_SCHEMA";
    public String switch_tab;
    public String channel;
    public String pid;
    public String tabDataKey;
    public String timestamp;
    public String seeBackTimestamp;
    public String unique_id;
    public String bubbleText;
    public boolean needEnterPip;

    public boolean isValid() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11439, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2, this);
        }
        // Any one non-empty value suffices: switch_tab "", channel "", pid "p1" is valid. The
        // constructor's empty defaults make a freshly built bean invalid.
        return !TextUtils.isEmpty(switch_tab) || !TextUtils.isEmpty(channel) || !TextUtils.isEmpty(pid);
    }

    @Override
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11439, (short) 3);
        if (redirector != null) {
            return (String) redirector.redirect((short) 3, this);
        }
        // Shows only the three fields that isValid checks; the other fields are omitted.
        return "[TvSchemaBean : switch_tab=" + switch_tab + ", channel=" + channel + ", pid=" + pid + "]";
    }

    /**
     * Unless the index 1 redirector takes over, every string starts empty rather than null. A bean
     * built this way therefore gives isValid and toString empty text instead of null.
     */
    public TvSchemaBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11439, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        switch_tab = "";
        channel = "";
        pid = "";
        tabDataKey = "";
        timestamp = "";
        seeBackTimestamp = "";
        unique_id = "";
        needEnterPip = false;
        bubbleText = "";
    }
}
