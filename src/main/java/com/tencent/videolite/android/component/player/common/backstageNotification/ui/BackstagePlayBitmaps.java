package com.tencent.videolite.android.component.player.common.backstageNotification.ui;

import kotlin.jvm.JvmStatic;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;

import org.jetbrains.annotations.NotNull;

public final class BackstagePlayBitmaps {
    
    public static final float DEFAULT_WIDTH = 80.0F;
    public static final float DEFAULT_HEIGHT = 80.0F;
    @NotNull
    public static final com.tencent.videolite.android.component.player.common.backstageNotification.ui.BackstagePlayBitmaps INSTANCE;

    static {
        // hotfix hook: a registered patch replaces the original initialisation
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7379, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3);
            INSTANCE = null;
        } else {
            INSTANCE = new BackstagePlayBitmaps();
        }
    }
    
    @JvmStatic()
    @org.jetbrains.annotations.NotNull()
    public static final android.graphics.Bitmap getRoundedBitmap(@org.jetbrains.annotations.NotNull()
    android.graphics.Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7379, (short) 2);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 2, bitmap);
        }
        // scale to 80dp, then round the corners with a 10dp radius
        Bitmap roundedBitmap = BitmapUtil.toRoundedCorners(
                BitmapUtil.scaleBitmap(bitmap, AppUIUtils.dip2px(80.0F), AppUIUtils.dip2px(80.0F)), AppUIUtils.dip2px(10.0F));
        return roundedBitmap;
    }
    
    public BackstagePlayBitmaps() {
        super();
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7379, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
