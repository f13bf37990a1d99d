/*
 * Inflates the player_module_player_portrait_sw_pip_view layout into this RelativeLayout. Calls
 * from the one- and two-argument constructors funnel into the three-argument constructor, which
 * runs initView. PatchRedirectCenter is consulted at the start of every method. A returned
 * redirector receives the arguments, and the method's usual body is skipped.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PortraitSWPipView extends RelativeLayout {

    /**
     * The inflated views are attached as children of this RelativeLayout; a redirector for slot 4
     * takes the place of inflation.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7404, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_module_player_portrait_sw_pip_view, this);
        }
    }

    public PortraitSWPipView(@NonNull Context context) {
        // The context is marked @NonNull only here; the chained constructor has already inflated
        // before this constructor's redirector is checked.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7404, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public PortraitSWPipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7404, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitSWPipView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both shorter constructors reach initView only through this one, with defStyleAttr 0 when
        // called from them.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7404, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initView(context);
        }
    }
}
