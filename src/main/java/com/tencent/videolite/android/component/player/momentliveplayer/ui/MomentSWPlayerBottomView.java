/*
 * Bottom bar view built as a RelativeLayout whose children come from one inflated layout.
 * Constructors chain from one to three arguments, defaulting attributes to null and the style to
 * 0, and only the three-argument constructor reaches initView. Every member checks the patch
 * center for a redirector under its own index and hands the call to it when one exists.
 */
package com.tencent.videolite.android.component.player.momentliveplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class MomentSWPlayerBottomView extends RelativeLayout {
    public MomentSWPlayerBottomView(Context context) {
        // Because the chained constructors run first, a redirector found here fires after the
        // layout is already inflated, and there is no remaining body for it to skip.
        this(context, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7814, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public MomentSWPlayerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7814, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public MomentSWPlayerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7814, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7814, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.player_module_player_moment_sw_bottom_view, this);
    }
}
