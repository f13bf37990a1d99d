/*
 * Custom loading view whose content comes entirely from one inflated layout. The one- and
 * two-argument constructors chain to the three-argument one, which calls init to inflate. Each
 * member first asks the patch center for a redirector under this class's id and its own index, and
 * a returned redirector receives the call instead.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MomentLoadingView extends LinearLayout {
    public MomentLoadingView(Context context) {
        // The chained constructor runs first, inflation included, and only then is the redirect
        // checked. A redirector found here therefore adds to that setup rather than replacing it.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7813, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public MomentLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7813, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public MomentLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7813, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        init(context);
    }

    private void init(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7813, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        // Because this view is the root, the inflated children are attached directly under this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.player_module_player_moment_loading_view, this);
    }
}
