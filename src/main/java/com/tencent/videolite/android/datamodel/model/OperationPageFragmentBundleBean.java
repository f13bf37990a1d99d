/*
 * Serializable holder that carries one NavTabInfo, with key constants for the bundle bean, a
 * fragment type, a channel id and a fragment position.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.NavTabInfo;

import java.io.Serializable;

public class OperationPageFragmentBundleBean  implements Serializable {
    public static final String KEY_OPERATION_PAGE_FRAGMENT_BUNDLE_BEAN = "key_operation_page_fragment_bundle_bean";
    public static final String KEY_OPERATION_PAGE_FRAGMENT_TYPE = "key_operation_page_fragment_type";
    public static final String KEY_CHANNEL_ID = "key_channel_id";
    public static final String KEY_OPERATION_PAGE_FRAGMENT_POSITION = "key_operation_page_fragment_position";

    public NavTabInfo navTabInfo;

    /**
     * When PatchRedirectCenter returns a redirector for class id 11427, index 1, the call goes to
     * it and returns early, so navTabInfo stays null. Otherwise the given tab info is stored as
     * passed, including null.
     */
    public OperationPageFragmentBundleBean(NavTabInfo navTabInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11427, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, navTabInfo);
            return;
        }
        this.navTabInfo = navTabInfo;
    }
}
