/*
 * Click listener that the posted description check attaches to the description text when that text
 * is truncated. In onNoDoubleClick it asks the enclosing TopicHeadView to show the
 * full-description dialog with the poster's third-line text, which the parent runnable captured.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.dialog.SafeClickListener;

public class TopicHeadView$1$1 extends SafeClickListener {
    public final TopicHeadView$1 this$1;

    public TopicHeadView$1$1(TopicHeadView$1 parent) {
        super();
        this.this$1 = parent;
        // The redirector is called without returning early, so the parent reference is always
        // stored and construction always finishes normally.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3760, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, this$1);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // A redirector registered for id 3760, slot 2, takes over the click completely; otherwise
        // the dialog path in TopicHeadView runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3760, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        this.this$1.this$0.showDesDetailDialog(this.this$1.val$poster.thirdLine.text);
    }
}
