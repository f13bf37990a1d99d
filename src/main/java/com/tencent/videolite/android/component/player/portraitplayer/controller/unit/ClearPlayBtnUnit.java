package com.tencent.videolite.android.component.player.portraitplayer.controller.unit;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClearPlayBtnUnit extends PlayBtnUnit {

    @NotNull
    public String eid;

    public ClearPlayBtnUnit(@Nullable PlayerContext playerContext, int resId) {
        super(playerContext, resId);
        // an installed hotfix patch may take over this call
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7905, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, resId);
            return;
        }
        this.eid = "";
    }

    @Override // com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit
    public void reportPlayBtnClick(@Nullable View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7905, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, view);
            return;
        }
        Map reportParams = MapsKt.mutableMapOf(TuplesKt.to("cur_pg", PageIdProvider.getCurrentPage()));
        if (getPlayerInfo().isPortraitClearMode()) {
            reportParams.put("state", "clear_screen");
        }
        this.mPlayerContext.getPlayerReporter().reportClickWithParams(this.eid, reportParams);
    }

    @Override // com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit
    public void setReportElementId(@NotNull String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7905, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, eid);
            return;
        }
        Intrinsics.checkNotNullParameter(eid, "eid");
        this.eid = eid;
    }
}
