/*
 * Inflates the picture-in-picture panel layout into this RelativeLayout when constructed. The one-
 * and two-argument constructors chain to the three-argument one, and only that one calls init with
 * the context and attributes, so each instance inflates once. Each method first looks up a
 * redirector, which takes the call when present.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PipPanelView extends RelativeLayout {

    public PipPanelView(Context context) {
        // Null attributes flow to the full constructor; the lookup here runs only after init has
        // already been reached through the chain.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7397, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PipPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7397, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PipPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7397, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[] { this, context, attrs, Integer.valueOf(defStyleAttr) });
        } else {
            // The attributes are passed on to init, so a redirector handling init receives them.
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7397, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs);
        } else {
            // Passing this as the root attaches the panel's children directly to this layout.
            LayoutInflater.from(context).inflate(R.layout.player_module_player_pip_pannel_view, this);
        }
    }
}
