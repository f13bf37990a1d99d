/*
 * Inflates the player_module_player_toast_tip_view layout into this LinearLayout. Every
 * constructor chains into the three-argument one, which inflates the layout through initView. Each
 * method first asks PatchRedirectCenter for a redirector for its own slot. When one is returned,
 * the arguments go to it and the method's own body does not run.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PlayerToastTipView extends LinearLayout {

    /**
     * The layout is inflated with this view as root, so its views become direct children of this
     * LinearLayout; a redirector for slot 4 replaces the inflation.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7401, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_module_player_toast_tip_view, this);
        }
    }

    public PlayerToastTipView(Context context) {
        // The chained call runs the three-argument constructor first, so inflation is already done
        // before this redirector is checked; a redirector here adds work but cannot prevent the
        // inflation.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7401, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public PlayerToastTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7401, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PlayerToastTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The two-argument constructor passes 0 here, so no default style attribute is applied;
        // inflation runs only when slot 3 has no redirector.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7401, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initView(context);
        }
    }
}
