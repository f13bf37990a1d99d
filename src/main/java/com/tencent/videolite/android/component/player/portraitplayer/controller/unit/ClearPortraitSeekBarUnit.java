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

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
