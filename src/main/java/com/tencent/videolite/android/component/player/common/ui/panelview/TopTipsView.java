/*
 * Shows one line of tip text: every constructor chains into the three-argument one, which inflates
 * the tip layout into this RelativeLayout and keeps its TextView so setTip can replace the text
 * later. Each method and constructor first looks up a redirector from PatchRedirectCenter. When
 * one is returned, the call is handed to it, and initView, setTip and the three-argument
 * constructor then skip their own work.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TopTipsView extends RelativeLayout {
    /**
     * Set only by initView, so it stays null until the layout has been inflated.
     */
    public TextView tip_view;

    private void initView(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7422, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, this, context);
            return;
        }
        // Inflating with this view as root attaches the layout's children directly under this
        // RelativeLayout, which is why findViewById on this can find the tip TextView.
        LayoutInflater.from(context).inflate(R.layout.player_module_top_tip_view, this);
        tip_view = findViewById(R.id.tip_view);
    }

    public void setTip(String tip) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7422, (short) 5);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 5, this, tip);
            return;
        }
        tip_view.setText(tip);
    }

    public TopTipsView(Context context) {
        // Chaining runs the three-argument constructor first, so the layout is already inflated
        // before this constructor checks its own redirector.
        this(context, null);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7422, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, context);
        }
    }

    public TopTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7422, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * The only constructor that calls initView, so the tip view exists once construction finishes
     * unless this constructor is redirected.
     */
    public TopTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(7422, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attrs, Integer.valueOf(defStyleAttr));
        } else {
            initView(context);
        }
    }
}
