/*
 * Wraps one DetailTabInfo in a Serializable holder; serializing it succeeds only if that
 * DetailTabInfo object is serializable too.
 */
package com.tencent.videolite.android.business.videodetail.tab.bean;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.DetailTabInfo;

import java.io.Serializable;

public class DetailTabInfoBean implements Serializable {
    public static final String KEY_TAB_BEAN = "key_detail_tab_info_bean";
    public DetailTabInfo detailTabInfo;

    public DetailTabInfoBean(DetailTabInfo detailTabInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5704, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, detailTabInfo);
        } else {
            // The reference is stored as given, null included.
            this.detailTabInfo = detailTabInfo;
        }
    }
}
