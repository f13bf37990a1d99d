/*
 * Serializable carrier for one NavTabInfo, stored by reference exactly as passed to the
 * constructor with no null check. The two string constants are keys declared alongside it and are
 * not read here.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.io.Serializable;

public class MsgParams implements Serializable {
    public static final String KEY_MSG_PARAMS_TO_FRAGMENT = "key_msg_params_to_fragment";
    public static final String KEY_SEARCH_HISTORY         = "key_search_history";

    public NavTabInfo tabInfo;

    public MsgParams(final NavTabInfo tabInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11417, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, tabInfo);
            return;
        }
        this.tabInfo = tabInfo;
    }
}
