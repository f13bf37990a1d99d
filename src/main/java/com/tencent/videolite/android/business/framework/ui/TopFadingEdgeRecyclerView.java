/*
 * Passes its three constructors straight through to ImpressionRecyclerView and reports a bottom
 * fading-edge strength of 0. Any top fading edge therefore comes from inherited behaviour, while
 * the bottom edge never fades. Each constructor calls its redirector after super and has no
 * further setup to run, so the view is built the same way whether or not a redirector exists.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class TopFadingEdgeRecyclerView extends ImpressionRecyclerView {

    public TopFadingEdgeRecyclerView(Context context) {
        super(context);
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4017
                , (short)  1
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  1
                    , this
                    , context
            );
        }
    }

    public TopFadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4017
                , (short)  2
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  2
                    , this
                    , context
                    , attrs
            );

        }
    }

    public TopFadingEdgeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4017
                , (short)  3
        );
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect(
                    (short)  3
                    , this
                    , context
                    , attrs
                    , defStyleAttr
            );

        }
    }

    /**
     * 底部边缘的渐隐强度，始终为0，即不绘制底部渐隐。
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        IPatchRedirector
                iPatchRedirector = PatchRedirectCenter.getRedirector(
                4017
                , (short)  4
        );
        // When a redirector is present, its Float result is unboxed and returned in place of 0.
        if (iPatchRedirector != null) {
            return  (Float) iPatchRedirector.redirect(
                    (short)  4
                    , this
            );

        }
        return 0.0F;
    }
}
