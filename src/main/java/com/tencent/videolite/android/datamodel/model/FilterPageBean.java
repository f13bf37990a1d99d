/*
 * An empty bean with no fields. Its only constructor asks PatchRedirectCenter for a redirector and
 * passes the new instance to it when one exists.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class FilterPageBean {

    public FilterPageBean() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11398, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

}
