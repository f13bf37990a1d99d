/*
 * Specializes PortraitGuideView for the portrait live page by changing what happens when the guide
 * appears: showing it writes false to the KvConfig flag portraitLiveGuideViewShow, and dismissing
 * it does nothing more. The constructors only forward to the base class. Each member first checks
 * PatchRedirectCenter under class id 4784 and hands the call to a returned redirector in place of
 * its body.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videodetail.portrait.view.PortraitGuideView;

import app.config.flags.KvConfig;

/**
 * 竖屏直播页的引导View
 */
public class PortraitLiveGuideView extends PortraitGuideView {

    public PortraitLiveGuideView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4784, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public PortraitLiveGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4784, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    public PortraitLiveGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4784, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
        }
    }


    @Override
    public void notifyGuideShown() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4784, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // The flag is cleared as soon as the guide is shown, not on dismissal, so it is already
        // false even if the guide is never dismissed.
        KvConfig.portraitLiveGuideViewShow.setValue(false);
    }

    @Override
    public void notifyGuideDismissed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4784, (short) 5);
        if (redirector != null) {
            // When no redirector is returned this override does nothing and does not call the base
            // implementation.
            redirector.redirect((short) 5, this);
        }
    }
}
