/*
 * Extends the view pager only with two public flags: mIsVisibility, set through setIsVisibility,
 * and disallowImpress; neither is read within this class. Each constructor runs the superclass
 * constructor and then passes its arguments to a redirector from PatchRedirectCenter when one is
 * returned.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public class ImpressionLoopViewPager extends SSViewPager {

    public boolean disallowImpress;
    public boolean mIsVisibility;

    public ImpressionLoopViewPager(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3953, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
        }
    }

    public ImpressionLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3953, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
        }
    }

    /**
     * Only stores the flag; no view state changes here.
     */
    public void setIsVisibility(boolean isVisibility) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3953, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, isVisibility);
            return;
        }
        mIsVisibility = isVisibility;
    }
}
