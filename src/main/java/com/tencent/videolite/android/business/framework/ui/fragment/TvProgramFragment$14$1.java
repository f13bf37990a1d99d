/*
 * Runnable posted by TvProgramFragment$14 after a successful cancel. When run, it shows a long
 * toast with a fixed message through the outer fragment's context, unless the redirector for id
 * 4572 takes the call.
 */
package com.tencent.videolite.android.business.framework.ui.fragment;

import android.widget.Toast;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TvProgramFragment$14$1 implements Runnable {
    public final TvProgramFragment$14 this$1;

    public TvProgramFragment$14$1(TvProgramFragment$14 tvProgramFragment$14) {
        this.this$1 = tvProgramFragment$14;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4572, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) tvProgramFragment$14);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4572, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else {
            // The context is read again at run time because it can change between posting and
            // running. If it is null, nothing is shown.
            if (this.this$1.this$0.mContext == null) {
                return;
            }
            Toast.makeText(this.this$1.this$0.mContext, "\u8ba2\u9605\u5df2\u53d6\u6d88", 1).show();
        }
    }
}
