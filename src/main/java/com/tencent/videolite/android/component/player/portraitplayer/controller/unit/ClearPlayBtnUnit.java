package com.tencent.videolite.android.component.player.portraitplayer.controller.unit;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.Map;

import app.ai.digest.markdown.PageIdProvider;

import kotlin.TuplesKt;
import kotlin.Metadata;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0017\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0014J\u0010\u0010\r\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\bH\u0014R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/controller/unit/ClearPlayBtnUnit;", "Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/units/PlayBtnUnit;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;I)V", "eid", "", "reportPlayBtnClick", "", "v", "Landroid/view/View;", "setReportElementId", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
        this.mPlayerContext.getPlayerReporter().reportClick(this.eid, reportParams);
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
