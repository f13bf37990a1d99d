package com.tencent.videolite.android.component.player.portraitplayer.controller.unit;

import android.widget.RelativeLayout;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.event.playerevents.GetVideoDurationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.VideoTickEvent;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.portraitplayer.ui.PortraitSeekBar;

import java.util.Arrays;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0015\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0019\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\u0010\u0004\u001a\u00020\u0005\"\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u001c\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00122\n\u0010\u0004\u001a\u00020\u0005\"\u00020\u0006H\u0016J\u0010\u0010\u0013\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u0015H\u0007J\u0010\u0010\u0016\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u0017H\u0007J\u0010\u0010\u0018\u001a\u00020\u00102\u0006\u0010\u0014\u001a\u00020\u0019H\u0007J\b\u0010\u001a\u001a\u00020\u0010H\u0016J\b\u0010\u001b\u001a\u00020\u0010H\u0016R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001c", d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/controller/unit/ClearPortraitSeekBarUnit;", "Lcom/tencent/videolite/android/component/player/hierarchy/base/BaseUnit;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;[I)V", "rlTime", "Landroid/widget/RelativeLayout;", "seekBar", "Lcom/tencent/videolite/android/component/player/portraitplayer/ui/PortraitSeekBar;", "tvCurrent", "Lcom/tencent/videolite/android/component/player/common/ui/TimeTextView;", "tvTotal", "initView", "", "panel", "Lcom/tencent/videolite/android/component/player/hierarchy/meta/Panel;", "onGetVideoDurationEvent", "event", "Lcom/tencent/videolite/android/component/player/common/event/playerevents/GetVideoDurationEvent;", "onUpdatePlayerStateEvent", "Lcom/tencent/videolite/android/component/player/common/event/playerevents/UpdatePlayerStateEvent;", "onVideoTickEvent", "Lcom/tencent/videolite/android/component/player/common/event/playerevents/VideoTickEvent;", "release", "reset", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ClearPortraitSeekBarUnit extends BaseUnit {

    @Nullable
    public RelativeLayout rlTime;

    @Nullable
    public PortraitSeekBar seekBar;

    @Nullable
    public TimeTextView tvCurrent;

    @Nullable
    public TimeTextView tvTotal;

    public ClearPortraitSeekBarUnit(@NotNull PlayerContext playerContext, @NotNull int... resId) {
        super(playerContext, Arrays.copyOf(resId, resId.length));
        Intrinsics.checkNotNullParameter(playerContext, "playerContext");
        Intrinsics.checkNotNullParameter(resId, "resId");
        // an installed hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7906, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        getEventBus().register(this);
    }

    @Subscribe
    public final void onGetVideoDurationEvent(@NotNull GetVideoDurationEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7906, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        PortraitSeekBar portraitSeekBar = this.seekBar;
        if (portraitSeekBar != null) {
            portraitSeekBar.onGetVideoDurationEvent(event);
        }
    }

    @Subscribe
    public final void onUpdatePlayerStateEvent(@NotNull UpdatePlayerStateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7906, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        PortraitSeekBar portraitSeekBar = this.seekBar;
        if (portraitSeekBar != null) {
            portraitSeekBar.onUpdatePlayerStateEvent(event);
        }
    }

    @Subscribe
    public final void onVideoTickEvent(@NotNull VideoTickEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7906, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        Intrinsics.checkNotNullParameter(event, "event");
        PortraitSeekBar portraitSeekBar = this.seekBar;
        if (portraitSeekBar == null) {
            return;
        }
        portraitSeekBar.onVideoTickEvent(event, hasReleased());
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void initView(@NotNull Panel panel, @NotNull int... resId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7906, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, resId);
            return;
        }
        Intrinsics.checkNotNullParameter(panel, "panel");
        Intrinsics.checkNotNullParameter(resId, "resId");
        this.seekBar = (PortraitSeekBar) panel.getUnitView(resId[0]);
        this.rlTime = (RelativeLayout) panel.getUnitView(resId[1]);
        this.tvCurrent = (TimeTextView) panel.getUnitView(resId[2]);
        TimeTextView timeTextView = (TimeTextView) panel.getUnitView(resId[3]);
        this.tvTotal = timeTextView;
        PortraitSeekBar portraitSeekBar = this.seekBar;
        if (portraitSeekBar == null) {
            return;
        }
        portraitSeekBar.init(this.mPlayerContext, true, null, this.tvCurrent, timeTextView, this.rlTime, null);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7906, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        getEventBus().unregister(this);
    }

    @Override // com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7906, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        PortraitSeekBar portraitSeekBar = this.seekBar;
        if (portraitSeekBar == null) {
            return;
        }
        portraitSeekBar.setBarProgress(0);
    }
}
