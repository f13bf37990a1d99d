/*
 * Holds one singleton and one shared GroupInfo whose business and groupID are set to the global
 * constants, both created once in the static initializer. Each member first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call to it.
 */
package com.pelvania.rmp.ws;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.ws.GroupInfo;

public final class BaseGroups {
    public static final String BUSINESS_ID_GLOBAL = "global_business";

    public static final String GROUP_ID_GLOBAL = "global_group";

    public static final BaseGroups INSTANCE;

    public static final GroupInfo GLOBAL_GROUP;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12159, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2);
            // A patched initializer leaves both fields unset.
            INSTANCE = null;
            GLOBAL_GROUP = null;
        } else {
            // On the normal path GLOBAL_GROUP carries both global IDs, so callers can match it by
            // business and groupID.
            INSTANCE = new BaseGroups();
            GroupInfo groupInfo = new GroupInfo();
            groupInfo.business = BUSINESS_ID_GLOBAL;
            groupInfo.groupID = GROUP_ID_GLOBAL;
            GLOBAL_GROUP = groupInfo;
        }
    }

    public BaseGroups() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12159, (short) 1);
        if (redirector != null) {
            // The constructor has no body after this call, so the redirected and normal paths end
            // the same way.
            redirector.redirect((short) 1, this);
        }
    }
}
