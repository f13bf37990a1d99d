/*
 * Extends Fresco's SimpleDraweeView, passing each of its four constructors straight through to the
 * parent. After super runs, each constructor also hands itself and its arguments to a
 * PatchRedirectCenter redirector when one is returned. Nothing follows that call, so no setup is
 * skipped either way.
 */
package com.tencent.videolite.android.component.imageloader;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

public class LiteImageView extends SimpleDraweeView {

    public LiteImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10207, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, hierarchy);
        }
    }

    public LiteImageView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10207, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
        }
    }

    public LiteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10207, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs);
        }
    }

    public LiteImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10207, (short) 4);
        if (redirector != null) {
            // The int style is boxed and packed into one Object array with the other arguments,
            // because this redirect call takes them as a single array.
            redirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyle)});
        }
    }
}
