/*
 * A final subclass of ImgPreviewActivityImplV21 that adds no behaviour of its own. Its constructor
 * and _$_clearFindViewByIdCache only hand the call to a PatchRedirectCenter redirector for id 4164
 * when one is registered. Otherwise they do nothing beyond the inherited behaviour.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview.compat;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;


public final class AEImagePreviewActivity extends ImgPreviewActivityImplV21 {

    public AEImagePreviewActivity() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4164, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4164, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
        }
    }
}
