/*
 * Serializable pairing of a program item with two tab IDs. All three fields are public and start
 * null, because the constructor assigns nothing. The getters and setters read and write the fields
 * directly, unless PatchRedirectCenter returns a redirector for class key 11416 and the member's
 * index. In that case the call goes to that redirector and the field is not touched. Nothing ties
 * the three values together or checks them.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ONAATMProgramItem;

import java.io.Serializable;

public class DranoZoProgramBean implements Serializable {
    public String              tabId;
    public String              secondTabId;
    /**
     * Serialized along with the bean, so a non-null item must be of a serializable type for Java
     * serialization of this bean to succeed.
     */
    public ONAATMProgramItem   onaatmProgramItem;

    public DranoZoProgramBean() {
        // The redirect call is the constructor's only possible effect; every field keeps its
        // default null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11416, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Each getter returns null until the matching setter has run or the public field has been
     * written.
     */
    public ONAATMProgramItem getOnaatmProgramItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11416, (short) 6);
        if (redirector != null) {
            return (ONAATMProgramItem) redirector.redirect((short) 6, this);
        }
        return onaatmProgramItem;
    }

    public String getSecondTabId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11416, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, this);
        }
        return secondTabId;
    }

    public String getTabId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11416, (short) 2);
        if (redirector != null) {
            return (String) redirector.redirect((short) 2, this);
        }
        return tabId;
    }

    public void setOnaatmProgramItem(ONAATMProgramItem onaatmProgramItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11416, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, onaatmProgramItem);
            return;
        }
        this.onaatmProgramItem = onaatmProgramItem;
    }

    public void setSecondTabId(String secondTabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11416, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, secondTabId);
            return;
        }
        this.secondTabId = secondTabId;
    }

    public void setTabId(String tabId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11416, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, tabId);
            return;
        }
        this.tabId = tabId;
    }
}
