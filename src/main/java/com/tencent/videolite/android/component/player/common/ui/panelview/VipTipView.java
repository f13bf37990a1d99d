/*
 * Shows a fixed tip by inflating its layout into this RelativeLayout; it keeps no view references
 * and has no setters, so its content is whatever that layout defines. The one- and two-argument
 * constructors chain into the three-argument one, which inflates the layout unless
 * PatchRedirectCenter returns a redirector for it. The outer constructors check their own
 * redirectors only after that chain has finished.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class VipTipView extends RelativeLayout {
    private void initView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7428, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_player_vip_tip_view, this);
    }

    public VipTipView(Context context) {
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7428, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public VipTipView(Context context, AttributeSet attrs) {
        // A defStyleAttr of 0 applies no default style attribute, so only the attributes in attrs
        // and the layout itself shape the view.
        this(context, attrs, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7428, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    public VipTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7428, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attrs, Integer.valueOf(defStyleAttr));
        } else {
            initView(context);
        }
    }
}
