/*
 * Adapts the H5 interact view for a web feed: it supplies its own layout, and after the parent
 * shows the error or no-network state it sets errorView's background to the color resource
 * color_EFF2F6. Every method first asks PatchRedirectCenter for a redirector keyed by class and
 * method numbers. When one is returned, the call goes to it and the rest of the body is skipped.
 */
package com.tencent.videolite.android.business.webview.webfeed;

import android.content.Context;
import android.util.AttributeSet;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.webview.interact.H5InteractView;

public class H5WebFeedView extends H5InteractView {

    @Override
    public void showErrorState() {
        // When redirected, neither the parent's error state nor the background change below takes
        // place.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6356, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, (Object) this);
            return;
        }
        super.showErrorState();
        this.errorView.setBackgroundColor(getResources().getColor(R.color.color_EFF2F6));
    }

    @Override
    public void showNoNetState() {
        // Same pattern as showErrorState: the parent's state runs first, then errorView gets the
        // same background, so both states look alike.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6356, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, (Object) this);
            return;
        }
        super.showNoNetState();
        this.errorView.setBackgroundColor(getResources().getColor(R.color.color_EFF2F6));
    }

    @Override
    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6356, (short) 6);
        // A redirector, when present, must return an Integer, which is unboxed as the layout id;
        // otherwise the h5_web_feed_view layout is used.
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 6, (Object) this)).intValue() : R.layout.h5_web_feed_view;
    }

    public H5WebFeedView(Context context) {
        super(context);
        // The redirector is consulted only after super(context) has built the view, and a
        // redirected call skips nothing because no body follows.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6356, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public H5WebFeedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6356, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attributeSet);
        }
    }

    public H5WebFeedView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6356, (short) 3);
        if (iPatchRedirector != null) {
            // The style int is boxed together with the other arguments into one Object array for
            // the redirector.
            iPatchRedirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(i)});
        }
    }
}
