package com.tencent.videolite.android.component.player.portraitplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.PortraitSSViewPager;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description : 控制竖版详情的vp，全局有效
 */
@Metadata(d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0018\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u0018\u0010\t\u001a\u00020\u00042\b\u0010\n\u001a\u0004\u0018\u00010\u000b2\u0006\u0010\u0007\u001a\u00020\b\u00a8\u0006\f", d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/utils/PortraitDetailViewPagerManager;", "", "()V", "setPortraitDetailFragmentVP", "", "activity", "Landroid/app/Activity;", "enabled", "", "setViewPagerTouchEnabled", "context", "Landroid/content/Context;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
            portraitSSViewPager = (PortraitSSViewPager) findViewById;
        }
        if (portraitSSViewPager == null) {
            return;
        }
        portraitSSViewPager.setTouchable(enabled);
    }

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
