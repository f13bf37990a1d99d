/*
 * Holds a reply that carries an error code and message, a two-level map of TaskReportConfig values
 * and two int settings, and converts it to and from the JCE tagged binary format. readFrom and
 * writeTo use the same tags, 0 to 4, in ascending order, so the reader can decode an object the
 * writer produced. Every method and the static initializer first asks PatchRedirectCenter for a
 * redirector keyed by a pair of numbers. When one is returned, the call is handed to it and the
 * local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class TaskReportConfigResponse extends JceStruct {
    /**
     * Used as a type template: readFrom passes it to the JCE reader so that tag 2 is decoded with
     * the right key types and nested value types.
     */
    public static Map<String, Map<String, TaskReportConfig>> cache_configList;
    public int errCode;
    public String errMsg;
    public Map<String, Map<String, TaskReportConfig>> configList;
    public int pollTime;
    public int visitorFreqLimit;

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13999, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Each primitive read passes the field's current value as the fallback, so an absent
        // optional tag leaves it unchanged; for example, errCode stays 0 on a freshly built
        // object.
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        this.configList = (Map) _is.read(cache_configList, 2, false);
        this.pollTime = _is.read(this.pollTime, 3, false);
        this.visitorFreqLimit = _is.read(this.visitorFreqLimit, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13999, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        // Null strings and maps are left out of the output rather than written, so a reader treats
        // those tags as absent.
        if (this.configList != null) {
            _os.write(this.configList, 2);
        }
        _os.write(this.pollTime, 3);
        _os.write(this.visitorFreqLimit, 4);
    }

    public TaskReportConfigResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13999, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        // configList starts null, so a default response omits tag 2 from its output until a map is
        // assigned.
        this.configList = null;
        this.pollTime = 0;
        this.visitorFreqLimit = 0;
    }

    public TaskReportConfigResponse(int errCode, String errMsg, Map<String, Map<String, TaskReportConfig>> configList, int pollTime, int visitorFreqLimit) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13999, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, configList, Integer.valueOf(pollTime), Integer.valueOf(visitorFreqLimit));
            return;
        }
        this.errCode = 0;
        this.errMsg = "";
        this.configList = null;
        this.pollTime = 0;
        this.visitorFreqLimit = 0;
        // The arguments overwrite the defaults set just above, so a null errMsg or configList
        // passed in stays null.
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.configList = configList;
        this.pollTime = pollTime;
        this.visitorFreqLimit = visitorFreqLimit;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13999, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Builds the nested template: an outer map with one placeholder entry whose value is
            // an inner map holding one TaskReportConfig, which is enough to give the reader the
            // types at both levels.
            cache_configList = new HashMap<>();
            Map<String, TaskReportConfig> map = new HashMap<>();
            map.put("", new TaskReportConfig());
            cache_configList.put("", map);
        }
    }
}
