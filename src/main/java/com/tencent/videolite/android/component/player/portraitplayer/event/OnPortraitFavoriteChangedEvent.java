/*
 * Carries three flags about a favorite change in the portrait player: the new favorite state and
 * two flags for how the change came about. The constructor sets the values once, and final getters
 * read them, though the public fields can also be read or written directly. Every member first
 * asks PatchRedirectCenter for a redirector, and when one is returned the member takes its result
 * from the redirector instead of the fields.
 */
package com.tencent.videolite.android.component.player.portraitplayer.event;


import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 竖屏播放器，收藏状态改变事件
 */
public final class OnPortraitFavoriteChangedEvent {
    public boolean isByClick;
    public boolean isByDataSet;
    public boolean isFavorite;

    public final boolean isByClick() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8902, (short) 3);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 3, (Object) this)).booleanValue();
        }
        return this.isByClick;
    }

    public final boolean isByDataSet() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8902, (short) 4);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 4, (Object) this)).booleanValue();
        }
        return this.isByDataSet;
    }

    public final boolean isFavorite() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8902, (short) 2);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 2, (Object) this)).booleanValue();
        }
        return this.isFavorite;
    }

    /**
     * Arguments come in the order favorite, click, data-set, which is not the field declaration
     * order. A redirected call returns early, so all three fields keep their default false.
     */
    public OnPortraitFavoriteChangedEvent(boolean isFavorite, boolean isByClick, boolean isByDataSet) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8902, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, new Object[]{this, Boolean.valueOf(isFavorite), Boolean.valueOf(isByClick), Boolean.valueOf(isByDataSet)});
            return;
        }
        this.isFavorite = isFavorite;
        this.isByClick = isByClick;
        this.isByDataSet = isByDataSet;
    }
}
