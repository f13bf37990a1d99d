/*
 * Inflates the player_module_player_portrait_sw_bottom_view layout into this RelativeLayout.
 * Creation always passes through the three-argument constructor, which calls initView unless
 * redirected. The other two constructors reach it by chaining. Each method asks
 * PatchRedirectCenter for a redirector tied to its own slot. When one is present, the call goes to
 * it and the default code is not run.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitSWPlayerBottomView extends RelativeLayout {

    /**
     * With this view as root, the layout's views become its children; when slot 4 returns a
     * redirector the layout is left uninflated here.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7405, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_module_player_portrait_sw_bottom_view, this);
        }
    }

    public PortraitSWPlayerBottomView(Context context) {
        // The this(...) call finishes inflation before slot 1 is checked, so a redirector here
        // runs in addition to inflation, not instead of it.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7405, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public PortraitSWPlayerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7405, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitSWPlayerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This constructor is the single place initView is called, so an instance inflates its
        // layout no more than once.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7405, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initView(context);
        }
    }
}
