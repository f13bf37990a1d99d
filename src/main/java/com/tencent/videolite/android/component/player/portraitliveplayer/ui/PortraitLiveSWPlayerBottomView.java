/*
 * Custom RelativeLayout whose only work is inflating the bottom view layout into itself at
 * construction; a non-null PatchRedirectCenter redirector replaces any constructor or initView
 * body.
 */
package com.tencent.videolite.android.component.player.portraitliveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitLiveSWPlayerBottomView extends RelativeLayout {


    public PortraitLiveSWPlayerBottomView(Context context) {
        // Chains through the two-argument constructor into the three-argument one, which does the
        // inflation before this redirect check.
        this(context, null);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7850, (short) 1);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveSWPlayerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7850, (short) 2);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLiveSWPlayerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7850, (short) 3);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        // Inflation happens only here, so each constructor path inflates once unless a redirect
        // returns early.
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector patchRedirect = PatchRedirectCenter.getRedirector(7850, (short) 4);
        if (patchRedirect != null) {
            patchRedirect.redirect((short) 4, this, context);
            return;
        }
        // With this as root, the inflated children are attached straight to this view.
        LayoutInflater.from(context).inflate(R.layout.player_module_portraitlive_player_bottom_view, this);
    }
}
