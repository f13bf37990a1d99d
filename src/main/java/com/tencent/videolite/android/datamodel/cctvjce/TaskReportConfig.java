/*
 * Holds a reporting rule made of a subject type, an action, a report type and two string lists
 * named whitelist and blacklist, serialised over JCE tags 0 to 4. The static initialiser creates
 * one string-list sample for each list tag, and readFrom passes these to the stream reader. Each
 * method first checks PatchRedirectCenter and delegates the entire call when a redirector exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class TaskReportConfig extends JceStruct {

    /**
     * Each sample holds one empty string, which tells the reader that tags 3 and 4 carry lists of
     * strings.
     */
    public static ArrayList<String> cache_whitelist;
    public static ArrayList<String> cache_blacklist;
    public String subjectType;
    public String action;
    public int reportType;
    public ArrayList<String> whitelist;
    public ArrayList<String> blacklist;

    /**
     * Strings default to empty and the lists to null, so a default instance writes only tags 0, 1
     * and 2.
     */
    public TaskReportConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13997, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.subjectType = "";
            this.action = "";
            this.reportType = 0;
            this.whitelist = null;
            this.blacklist = null;
        }
    }

    /**
     * The lists are kept by reference, and nothing checks whether an entry appears in both of
     * them.
     */
    public TaskReportConfig(String subjectType, String action, int reportType, ArrayList<String> whitelist, ArrayList<String> blacklist) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13997, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, subjectType, action, Integer.valueOf(reportType), whitelist, blacklist);
        } else {
            this.subjectType = "";
            this.action = "";
            this.reportType = 0;
            this.whitelist = null;
            this.blacklist = null;
            this.subjectType = subjectType;
            this.action = action;
            this.reportType = reportType;
            this.whitelist = whitelist;
            this.blacklist = blacklist;
        }
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13997, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
        } else {
            this.subjectType = _is.readString(0, false);
            this.action = _is.readString(1, false);
            // reportType falls back to its current value when tag 2 is missing; the two lists come
            // back from the reader using the shared samples.
            this.reportType = _is.read(this.reportType, 2, false);
            this.whitelist = (ArrayList) _is.read(cache_whitelist, 3, false);
            this.blacklist = (ArrayList) _is.read(cache_blacklist, 4, false);
        }
    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13997, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
        } else {
            // reportType is the only unconditional write. Each string and list is skipped when
            // null, so its tag is then absent from the output.
            if (this.subjectType != null) {
                _os.write(this.subjectType, 0);
            }

            if (this.action != null) {
                _os.write(this.action, 1);
            }

            _os.write(this.reportType, 2);
            if (this.whitelist != null) {
                _os.write(this.whitelist, 3);
            }

            if (this.blacklist != null) {
                _os.write(this.blacklist, 4);
            }

        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13997, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_whitelist = new ArrayList();
            cache_whitelist.add("");
            cache_blacklist = new ArrayList();
            cache_blacklist.add("");
        }
    }
}
