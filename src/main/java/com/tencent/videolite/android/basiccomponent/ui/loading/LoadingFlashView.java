/*
 * Concrete loading animation that names which JSON asset its base view plays, defaulting to the
 * standard file and letting callers switch between it and a white variant at runtime. Constructors
 * only pass through to the base class, and every method defers to a PatchRedirectCenter redirector
 * when one is present.
 */
package com.tencent.videolite.android.basiccomponent.ui.loading;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class LoadingFlashView extends LoadingFlashViewBase {

    /**
     * Default asset name, returned by getAssertJsonName and restored by setDefaultAnimationFile.
     */
    public static final String ANIMATION_FILE = "pull_loading_view.json";
    public static final String ANIMATION_WHITE_FILE = "pull_loading_view_white.json";

    public LoadingFlashView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10115, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public LoadingFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10115, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public LoadingFlashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10115, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }

    @Override
    public String getAssertJsonName() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10115, (short) 4);
        if (redirector != null) {
            return (String) redirector.redirect((short) 4, (Object) this);
        }
        return ANIMATION_FILE;
    }

    /**
     * Switches to the white variant by handing its asset name to the base class's
     * updateAnimationFile; setDefaultAnimationFile switches back the same way.
     */
    public void setWhiteAnimationFile() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10115, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        updateAnimationFile(ANIMATION_WHITE_FILE);
    }

    public void setDefaultAnimationFile() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10115, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
            return;
        }
        updateAnimationFile(ANIMATION_FILE);
    }
}
