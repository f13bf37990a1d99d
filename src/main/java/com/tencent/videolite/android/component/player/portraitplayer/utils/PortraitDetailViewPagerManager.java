/*
 * Provides one shared helper that turns touch handling on or off for the portrait detail view
 * pager inside the activity's current view hierarchy. setViewPagerTouchEnabled accepts any
 * Context, keeps going only for an Activity, then looks the pager up by id and forwards the flag
 * to it. Each method first asks PatchRedirectCenter for a redirector; when one is returned, the
 * call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.component.player.portraitplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.PortraitSSViewPager;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description : 控制竖版详情的vp，全局有效
 */
public final class PortraitDetailViewPagerManager {

    @NotNull
    public static final PortraitDetailViewPagerManager INSTANCE;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8004, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4);
            INSTANCE = null;
        } else {
            INSTANCE = new PortraitDetailViewPagerManager();
        }
    }

    public PortraitDetailViewPagerManager() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8004, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * The pager is found again on every call rather than cached, so this follows whichever layout
     * the activity currently shows; an activity without that id is a silent no-op.
     */
    private final void setPortraitDetailFragmentVP(Activity activity, boolean enabled) {
        PortraitSSViewPager portraitSSViewPager;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8004, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{this, activity, Boolean.valueOf(enabled)});
            return;
        }
        View findViewById = activity.findViewById(R.id.detail_portrait_viewpager);
        if (findViewById == null) {
            portraitSSViewPager = null;
        } else {
            // The cast throws ClassCastException if a view with this id exists but is not a
            // PortraitSSViewPager.
            portraitSSViewPager = (PortraitSSViewPager) findViewById;
        }
        if (portraitSSViewPager == null) {
            return;
        }
        portraitSSViewPager.setTouchable(enabled);
    }

    /**
     * A null context or a non-Activity one, such as an application context, fails the instanceof
     * test and is ignored without error.
     */
    public final void setViewPagerTouchEnabled(@Nullable Context context, boolean enabled) {
        Activity activity;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8004, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, new Object[]{this, context, Boolean.valueOf(enabled)});
            return;
        }
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity == null) {
            return;
        }
        setPortraitDetailFragmentVP(activity, enabled);
    }
}
