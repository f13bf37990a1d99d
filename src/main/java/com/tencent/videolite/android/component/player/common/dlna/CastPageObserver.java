/*
 * Tracks which PlayerContext currently owns a cast, holding it only through a weak reference so
 * that page can still be collected. observe() compares an incoming context with the recorded one;
 * when they differ, it posts QuitCastVideoEvent on the old context's global event bus and then
 * records the new one. refreshCastPage() replaces the record without posting anything. Every
 * method first asks PatchRedirectCenter for a redirector and, when one is returned, hands the call
 * to it and skips its own body.
 */
package com.tencent.videolite.android.component.player.common.dlna;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.lang.ref.WeakReference;

/**
 * 跟踪投屏游离页面的切换
 */
public class CastPageObserver {

    /**
     * Declared volatile so that the double-checked locking in getInstance() never hands another
     * thread a reference to a half-built object.
     */
    public static volatile CastPageObserver instance;

    /**
     * A cleared referent counts the same as no record: getCurrentPlayerContext() then returns
     * null, and the next observe() treats any page as new.
     */
    public WeakReference<PlayerContext> lastCastingPlayerContextRf;

    public static CastPageObserver getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 2);
        if (redirector != null) {
            return (CastPageObserver) redirector.redirect((short) 2);
        }
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (CastPageObserver.class) {
                if (instance == null) {
                    instance = new CastPageObserver();
                }
            }
        }
        return instance;
    }

    public CastPageObserver() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Nullable
    private PlayerContext getCurrentPlayerContext() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 7);
        if (redirector != null) {
            return (PlayerContext) redirector.redirect((short) 7, this);
        }
        if (lastCastingPlayerContextRf != null  && lastCastingPlayerContextRf.get() != null) {
            return lastCastingPlayerContextRf.get();
        } else {
            return null;
        }
    }

    /**
     * 通知投屏页面的PlayerContext 处理投屏页面切换的功能
     */
    public void observe(@Nullable PlayerContext currentPlayerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, currentPlayerContext);
            return;
        }
        if (currentPlayerContext == null) {
            return;
        }

        // Quitting must come before recording, because quitCurrentCast() reads the old reference.
        // Swapping the two steps would post the quit event to the new page instead.
        if (!isSameCastPage(currentPlayerContext)) { //如果是同一页面就不在重置了
            quitCurrentCast();

            recordNewCastPage(currentPlayerContext);
        }
    }

    private boolean isSameCastPage(@NonNull PlayerContext currentPlayerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, this, currentPlayerContext);
        }
        PlayerContext lastPlayerContext = getCurrentPlayerContext();

        // When nothing is recorded, or the old page was collected, the result is false. observe()
        // then records the new page, and its quit step does nothing.
        if (lastPlayerContext == null) {
            return false;
        }

        // Two different contexts in the same Activity count as one page, so a page that rebuilds
        // its player context keeps its cast.
        return lastPlayerContext == currentPlayerContext ||
                isSameVideoDetailPage(lastPlayerContext, currentPlayerContext);
    }

    private boolean isSameVideoDetailPage(PlayerContext context1, PlayerContext context2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, this, context1, context2);
        }
        // If either side has a null context or a null host, the two are treated as different
        // pages.
        return context1 != null && context1.getHost() != null && context2 != null && context2.getHost() != null
                && context1.getHost().getActivity() == context2.getHost().getActivity();
    }

    /*
     * 退出当前投屏
     */
    private void quitCurrentCast() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        PlayerContext lastPlayerContext = getCurrentPlayerContext();
        if (lastPlayerContext == null) {
            return;
        }
        // The event goes on the old page's own bus, so that page's handlers are the ones that end
        // its cast.
        lastPlayerContext.getGlobalEventBus().post(new QuitCastVideoEvent());
    }

    /*
     * 重置当前投屏绑定的页面
     */
    private void recordNewCastPage(PlayerContext currentPlayerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, currentPlayerContext);
            return;
        }
        // A fresh WeakReference replaces the old one every time; the previous record is simply
        // dropped.
        lastCastingPlayerContextRf = new WeakReference<>(currentPlayerContext);
    }

    /**
     * Unlike observe(), this never posts a quit event and rebinds even to a different page. A null
     * argument leaves the existing record untouched.
     */
    public void refreshCastPage(@Nullable PlayerContext currentPlayerContext) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6624, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, currentPlayerContext);
            return;
        }
        if (currentPlayerContext == null) {
            return;
        }
        recordNewCastPage(currentPlayerContext);
    }
}
