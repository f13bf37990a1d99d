/*
 * Serializable bean holding a text label, an icon URL and an Action.
 */
package com.tencent.videolite.android.data.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.io.Serializable;

public class JalmeRexConfigBean implements Serializable {
    public String text;
    public String iconUrl;
    public Action action;
    public JalmeRexConfigBean(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16442, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Without a redirector, text and iconUrl start empty rather than null and action starts
        // null. With a redirector, these lines are skipped and the fields keep Java defaults.
        text = "";
        iconUrl = "";
        action = null;
    }
}
