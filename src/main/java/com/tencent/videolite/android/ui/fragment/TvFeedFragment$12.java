/*
 * Runnable that sets the timestamp and seeBackTimestamp fields of the fragment's mTvSchemaBean to
 * empty strings. Code that reads the bean afterwards sees blanks instead of the earlier values. If
 * a redirector is registered for the run index, it replaces this body.
 */
package com.tencent.videolite.android.ui.fragment;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.model.TvSchemaBean;

public class TvFeedFragment$12 implements Runnable {
    public final TvFeedFragment this$0;

    public TvFeedFragment$12(final TvFeedFragment this$0) {
        this.this$0 = this$0;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15891, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this.this$0);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15891, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        final TvSchemaBean tvSchemaBean = this.this$0.mTvSchemaBean;
        // A null bean leaves nothing to clear. The fields are set to empty strings, not to null.
        if (tvSchemaBean != null) {
            tvSchemaBean.timestamp = "";
            tvSchemaBean.seeBackTimestamp = "";
        }
    }
}
