package com.tencent.videolite.android.component.player.portraitplayer.event;

import kotlin.Metadata;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 竖屏播放器，收藏状态改变事件
 */
@Metadata(d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0006R\u0011\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0004\u0010\u0007R\u0011\u0010\u0005\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0007R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0007\u00a8\u0006\b"}, d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/event/OnPortraitFavoriteChangedEvent;", "", "isFavorite", "", "isByClick", "isByDataSet", "(ZZZ)V", "()Z", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
