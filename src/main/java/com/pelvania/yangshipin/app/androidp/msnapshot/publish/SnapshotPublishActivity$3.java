package com.pelvania.yangshipin.app.androidp.msnapshot.publish;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Holds the error code and bind flag given at construction. Both are final, so run() uses those
 * values and not the state at run time.
 */
public class SnapshotPublishActivity$3 implements Runnable{

    public final SnapshotPublishActivity this$0;
    public final int val$errorCode;
    public final boolean val$bind;

    public SnapshotPublishActivity$3(SnapshotPublishActivity activity, int errorCode, boolean bind) {
        this.this$0 = activity;
        this.val$errorCode = errorCode;
        this.val$bind = bind;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(588, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1,
                    new Object[]{this, this$0, Integer.valueOf(val$errorCode), Boolean.valueOf(val$bind)});
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(588, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        // Any error code other than 0 leaves bindContainer unchanged. Bind true hides the
        // container and false shows it.
        if (val$errorCode == 0) {
            // When bindContainer is null, nothing happens.
            if (this$0.bindContainer!=null){
                if (val$bind) {
                    this$0.bindContainer.setVisibility(View.GONE);
                } else {
                    this$0.bindContainer.setVisibility(View.VISIBLE);
                }
            }

        }
    }
}
