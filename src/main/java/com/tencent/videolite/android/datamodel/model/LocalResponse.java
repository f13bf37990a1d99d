/*
 * Holds one untyped payload in mObject. The constructor sets nothing, so the payload starts null,
 * and readers must cast it to the type they expect.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 本地的响应数据（为了同样的 ViewModel 方便接入本地数据，进行数据回填，所以将同样的数据项封装）
 */
public class LocalResponse {

    public Object mObject;

    public LocalResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11409, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
