/*
 * Serializable bean with no fields; its constructor only consults a redirector under id 16770.
 * DeepReadingDetailActivity creates one in parseBundle.
 */
package com.tencent.videolite.android.ui.deepsight;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.io.Serializable;


public final class DeepReadingBundleBean implements Serializable {
    public DeepReadingBundleBean() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16770, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }
}
