/*
 * Serializable bundle of a NavItem, a PortraitDialogData and a CPCidData. The constructor stores
 * them as given without checks, so any of them may be null. The string constants are keys declared
 * for callers, and no code in this class reads them.
 */
package com.tencent.videolite.android.datamodel.model;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.CPCidData;
import com.tencent.videolite.android.datamodel.cctvjce.NavItem;
import com.tencent.videolite.android.datamodel.cctvjce.PortraitDialogData;

import java.io.Serializable;

public class NavPortraitFragmentBundleBean implements Serializable {
    public static final String BUNDLE_BEAN_KEY ="navBundleBeanKey";
    public static final String DATA_KEY ="dataKey";
    public static final String BUNGLE_NEED_LOOP ="need_loop";
    public static final String PAGE_CONTEXT ="pageContext";
    public static final String PORTRAIT_DETAIL_FRAGMENT_HASHCODE ="portraitDetailFragmentHashCode";
    public static final String CURRENT_PLAY_KEY ="currentPlayKey";

    /**
     * Java serialization of the bean also writes these three fields, so each non-null value must
     * be of a serializable type or writing the bean fails.
     */
    public NavItem navItem;

    public PortraitDialogData portraitDialogData;

    public CPCidData cpCidData;

    public NavPortraitFragmentBundleBean(NavItem navItem, PortraitDialogData portraitDialogData, CPCidData cpCidData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11418, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, navItem, portraitDialogData, cpCidData);
            return;
        }
        this.navItem = navItem;
        this.portraitDialogData = portraitDialogData;
        this.cpCidData = cpCidData;
    }


}
