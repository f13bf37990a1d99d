/*
 * LinearLayout subclass that keeps all four standard constructors and overrides performClick. Each
 * of these consults PatchRedirectCenter: constructors pass their arguments to a redirector after
 * the view is built, and performClick lets a redirector replace the inherited behavior.
 */
package com.tencent.videolite.android.dlna.oneclickcast;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ProgramListLinearLayout extends LinearLayout {
    public ProgramListLinearLayout(Context context) {
        super(context);
        // Constructors always run super first. The redirector only receives the arguments
        // afterward and cannot stop the view from being built.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(827, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public ProgramListLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(827, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public ProgramListLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(827, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, context, attrs, defStyle);
        }
    }

    public ProgramListLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(827, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, defStyleAttr,
                    defStyleRes);
        }
    }

    @Override
    public boolean performClick() {
        // A registered redirector replaces performClick completely. Its result is unboxed from
        // Boolean, so it must return a non-null Boolean. Without a redirector, the inherited click
        // handling runs, including any attached OnClickListener.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(827, (short) 5);
        if (redirector != null) {
            return ((Boolean) redirector.redirect((short) 5, this)).booleanValue();
        }
        return super.performClick();
    }
}
