package com.tencent.videolite.android.component.player.common.backstageNotification.ui;

import kotlin.Metadata;
import kotlin.jvm.JvmStatic;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u0000\u001c\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\u0007H\u0007R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\t"}, d2 = {"Lcom/tencent/videolite/android/component/player/common/backstageNotification/ui/BackstagePlayBitmaps;", "", "()V", "DEFAULT_HEIGHT", "", "DEFAULT_WIDTH", "getRoundedBitmap", "Landroid/graphics/Bitmap;", "bitmap", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
        Bitmap roundedBitmap = BitmapUtil.getRoundCornerBitmap(
                BitmapUtil.scaleBitmap(bitmap, AppUIUtils.dip2px(80.0F), true), AppUIUtils.dip2px(10.0F));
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
