/*
 * Inflates the player_module_player_portrait_lw_dlna_root_view layout into this RelativeLayout.
 * The one- and two-argument constructors chain down to the three-argument one, which calls
 * initView to inflate. Every method checks PatchRedirectCenter for a redirector for its slot. If
 * one exists, the call is handed to it in place of the normal body.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitLWDlnaRootView extends RelativeLayout {

    /**
     * Inflation attaches the layout's views as children of this RelativeLayout; when slot 4 has a
     * redirector the layout is not inflated here.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7402, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_module_player_portrait_lw_dlna_root_view, this);
        }
    }

    public PortraitLWDlnaRootView(Context context) {
        // Delegates first, so by the time this constructor's redirector is looked up the
        // three-argument constructor has already run initView, unless slot 3 was redirected.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7402, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public PortraitLWDlnaRootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7402, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLWDlnaRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This is the only constructor that calls initView, so each instance inflates its layout
        // at most once whichever constructor is used.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7402, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initView(context);
        }
    }
}
