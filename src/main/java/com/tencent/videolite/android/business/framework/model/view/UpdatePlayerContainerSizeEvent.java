/*
 * Event type with no fields; its constructor only consults the redirector for id 3764, so an
 * instance carries nothing beyond its type.
 */
package com.tencent.videolite.android.business.framework.model.view;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class UpdatePlayerContainerSizeEvent {
    public UpdatePlayerContainerSizeEvent() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3764, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }
}
