/*
 * Extends ImpressionRecyclerView so that it reports a bottom fading-edge strength of zero, while
 * the top, left and right edges keep their inherited strengths. Every constructor and override
 * first asks PatchRedirectCenter for a redirector keyed by class id 4004 and a per-member index.
 * When a redirector is returned, the constructors still run super first and then hand their
 * arguments to it, and the getters return its Float result instead of their own.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ShadeImpressionRecyclerView extends ImpressionRecyclerView {
    public ShadeImpressionRecyclerView(Context context) {
        super(context);
        // Each member uses its own index under id 4004: 1 to 3 for the constructors and 4 to 7 for
        // the fading-edge getters.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4004, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public ShadeImpressionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4004, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public ShadeImpressionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4004, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public float getBottomFadingEdgeStrength() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4004, (short) 5);
        if (redirector != null) {
            // The redirected result is unboxed from Float, so a null result would throw
            // NullPointerException here.
            return ((Float)redirector.redirect((short) 5, (Object) this)).floatValue();
        }
        // Zero strength means no bottom fade, whatever the superclass or the XML attributes would
        // give.
        return 0f;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4004, (short) 4);
        if (redirector != null) {
            return ((Float)redirector.redirect((short) 4, (Object) this)).floatValue();
        }
        // Without a redirector the top edge keeps the inherited strength, and the left and right
        // getters below do the same.
        return super.getTopFadingEdgeStrength();
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4004, (short) 6);
        if (redirector != null) {
            return ((Float)redirector.redirect((short) 6, (Object) this)).floatValue();
        }
        return super.getLeftFadingEdgeStrength();
    }

    @Override
    public float getRightFadingEdgeStrength() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4004, (short) 7);
        if (redirector != null) {
            return ((Float)redirector.redirect((short) 7, (Object) this)).floatValue();
        }
        return super.getRightFadingEdgeStrength();
    }
}
