/*
 * Inflates the player_module_player_show_next_video_view layout into this LinearLayout. Creation
 * is routed through the three-argument constructor, which runs initView to inflate. The other
 * constructors reach it by chaining. At the start of each method, PatchRedirectCenter is asked for
 * a redirector for that method's slot. When it returns one, the arguments are passed to it and the
 * body is bypassed.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShowNextVideoTipView extends LinearLayout {

    /**
     * The layout's views become children of this LinearLayout; a redirector for slot 4 takes over
     * in place of the inflation.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7408, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_module_player_show_next_video_view, this);
        }
    }

    public ShowNextVideoTipView(Context context) {
        // Because this(...) runs first, inflation has already happened when slot 1 is checked; a
        // redirector here cannot undo it.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7408, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public ShowNextVideoTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7408, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public ShowNextVideoTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The single caller of initView, so each instance inflates at most once; the shorter
        // constructors supply defStyleAttr 0.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7408, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initView(context);
        }
    }
}
