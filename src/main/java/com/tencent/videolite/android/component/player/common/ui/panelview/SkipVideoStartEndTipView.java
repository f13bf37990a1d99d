/*
 * Inflates the player_module_player_skip_video_tip_view layout into this LinearLayout. The one-
 * and two-argument constructors hand off to the three-argument constructor, which calls initView.
 * Each method starts by looking up a redirector from PatchRedirectCenter for its own slot. If one
 * is found, the work is passed to it rather than done by the method's default body.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class SkipVideoStartEndTipView extends LinearLayout {

    /**
     * Inflates with this view as root so the tip's views become its children; a slot 4 redirector
     * replaces the inflation.
     */
    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7409, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) context);
        } else {
            LayoutInflater.from(context).inflate(R.layout.player_module_player_skip_video_tip_view, this);
        }
    }

    public SkipVideoStartEndTipView(Context context) {
        // The chained constructor inflates before this redirector is looked up, so slot 1 can only
        // add behavior after inflation.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7409, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this, (Object) context);
        }
    }

    public SkipVideoStartEndTipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7409, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public SkipVideoStartEndTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only this constructor calls initView, and with defStyleAttr 0 when reached from the
        // shorter constructors.
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7409, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        } else {
            initView(context);
        }
    }
}
