/*
 * Records, for each Activity, which player screen style its page shows now and which one it showed
 * before. Callers report style changes through notifyPagePlayerScreenStyleChanged or
 * initPagePlayerScreen. Both reach the private notifyActivityPlayerScreenStyleChanged, which keeps
 * one PlayerScreenStyleWrapper per Activity in a shared static WeakHashMap. The query methods read
 * the current style back from that map and compare it with single PlayerScreenStyle constants.
 * Only Activity contexts are tracked; any other context, including null, is ignored on write and
 * yields null or false on read.
 */
package com.tencent.videolite.android.component.player.common.utils;

import kotlin.jvm.JvmStatic;

import android.app.Activity;
import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.WeakHashMap;

/**
 * 将activity通过context维护起来
 */
public final class PagePlayerScreenObserver {

    /**
     * Singleton used to reach the private notify method; the public entry points are all static.
     */
    @NotNull
    public static final PagePlayerScreenObserver INSTANCE;

    /**
     * 页面和样式包装类的弱引用对应map
     */
    @NotNull
    public static final WeakHashMap<Activity, PlayerScreenStyleWrapper> pagesToPlayerScreenStyleWrappers;

    static {
        // Both statics are assigned once from these locals; when a redirector is present the
        // static setup is handed to it, and neither the singleton nor the map is created here.
        PagePlayerScreenObserver instance = null;
        WeakHashMap<Activity, PlayerScreenStyleWrapper> wrappers = null;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        } else {
            instance = new PagePlayerScreenObserver();
            wrappers = new WeakHashMap<>();
        }
        INSTANCE = instance;
        pagesToPlayerScreenStyleWrappers = wrappers;
    }

    public PagePlayerScreenObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 获取当前页面的播放器样式
     */
    @JvmStatic
    @Nullable
    public static final PlayerScreenStyle getPlayerScreenStyle(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 6);
        if (redirector != null) {
            return (PlayerScreenStyle) redirector.redirect((short) 6, context);
        }
        PlayerScreenStyle currentScreenStyle = null;
        // A non-Activity context, including null, returns null. An Activity that never reported a
        // style also returns null because its map lookup misses.
        if (!(context instanceof Activity)) {
            return currentScreenStyle;
        }
        Activity activity = (Activity) context;
        PlayerScreenStyleWrapper localWrapper = pagesToPlayerScreenStyleWrappers.get(activity);
        if (localWrapper != null) {
            currentScreenStyle = localWrapper.getCurrentScreenStyle();
        }
        return currentScreenStyle;
    }

    @JvmStatic
    public static final void initPagePlayerScreen(@Nullable Context context, @Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, context, playerContext);
            return;
        }
        // Without a player context there is no style to record, so nothing is stored.
        if (playerContext == null) {
            return;
        }
        // Seeds the page with the player's current style through the same notify path as a later
        // change, so the first call for an Activity creates its wrapper.
        PlayerScreenStyle playerScreenStyle = playerContext.getPlayerInfo().getPlayerScreenStyle();
        notifyPagePlayerScreenStyleChanged(context, playerScreenStyle);
    }

    /**
     * 播放器样式改变通知
     */
    @JvmStatic
    public static final void notifyPagePlayerScreenStyleChanged(@Nullable Context context, @NotNull PlayerScreenStyle playerScreenStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, context, playerScreenStyle);
            return;
        }
        // The instanceof test also rejects null, so a missing context records nothing.
        if (context instanceof Activity) {
            INSTANCE.notifyActivityPlayerScreenStyleChanged((Activity) context, playerScreenStyle);
        }
    }

    /**
     * 移除页面对应的样式记录
     */
    @JvmStatic
    public static final void removePagePlayerObserver(@NotNull Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, activity);
            return;
        }
        // After removal, reads for this Activity return null until a style is reported again; the
        // weak keys would otherwise drop the entry only once the Activity is collected.
        pagesToPlayerScreenStyleWrappers.remove(activity);
    }


    @JvmStatic
    public static final boolean isLandscapeLarge(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 7);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 7, context);
        }
        // Each of these three checks is true only when the stored current style equals exactly
        // that constant; an untracked page gives null and so false.
        return getPlayerScreenStyle(context) == PlayerScreenStyle.LANDSCAPE_LW;
    }

    @JvmStatic
    public static final boolean isPortraitSmall(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, context);
        }
        return getPlayerScreenStyle(context) == PlayerScreenStyle.PORTRAIT_SW;
    }

    @JvmStatic
    public static final boolean isPortraitLarge(@Nullable Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, context);
        }
        return getPlayerScreenStyle(context) == PlayerScreenStyle.PORTRAIT_LW;
    }

    @JvmStatic
    public static final boolean isActivePlayer(@Nullable PlayerContext playerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, playerContext);
        }
        if (playerContext == null) {
            return false;
        }
        PlayerStyle tempStyle = playerContext.getPlayerInfo().getPlayerStyle();
        // A player counts as active only when its style is none of CUT_VIDEO, ARTICLE_READ or
        // UNKNOWN and its player info reports active. The style checks come first, so isActive is
        // not consulted for those styles.
        return tempStyle != PlayerStyle.CUT_VIDEO &&
                tempStyle != PlayerStyle.ARTICLE_READ &&
                tempStyle != PlayerStyle.UNKNOWN &&
                playerContext.getPlayerInfo().isActive();
    }

    /**
     * 播放器样式改变通知内部实现
     */
    private final void notifyActivityPlayerScreenStyleChanged(Activity activity, @NotNull PlayerScreenStyle playerScreenStyle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8335, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, activity, playerScreenStyle);
            return;
        }
        // The first report for an Activity creates a wrapper whose last style stays null; each
        // later report moves the current style into last before storing the new one. For example,
        // PORTRAIT_SW then LANDSCAPE_LW leaves last as PORTRAIT_SW and current as LANDSCAPE_LW;
        // reporting the same style twice makes last equal current.
        PlayerScreenStyleWrapper localWrapper = pagesToPlayerScreenStyleWrappers.get(activity);
        if (localWrapper == null) {
            // 创建新的包装类
            localWrapper = new PlayerScreenStyleWrapper();
            localWrapper.setCurrentScreenStyle$framework_release(playerScreenStyle);
            pagesToPlayerScreenStyleWrappers.put(activity, localWrapper);
        } else {
            // 更新包装类样式
            localWrapper.setLastScreenStyle$framework_release(localWrapper.getCurrentScreenStyle());
            localWrapper.setCurrentScreenStyle$framework_release(playerScreenStyle);
        }
    }

}
