package com.tencent.videolite.android.component.player.portraitplayer.controller.unit;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

import java.util.Map;

import app.report.page.track.v2.PageTracker;

import s.b1;
import s.c0;
import s.c2.u0;
import s.m2.w.f0;

import x.f.a.c_2;
import x.f.a.d;

@c0(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0017\u0012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0012\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\fH\u0014J\u0010\u0010\r\u001a\u00020\n2\u0006\u0010\u0007\u001a\u00020\bH\u0014R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000e", d2 = {"Lcom/tencent/videolite/android/component/player/portraitplayer/controller/unit/ClearPlayBtnUnit;", "Lcom/tencent/videolite/android/component/player/common/hierarchy/playercontrollerlayer/units/PlayBtnUnit;", "playerContext", "Lcom/tencent/videolite/android/component/player/meta/PlayerContext;", "resId", "", "(Lcom/tencent/videolite/android/component/player/meta/PlayerContext;I)V", "eid", "", "reportPlayBtnClick", "", "v", "Landroid/view/View;", "setReportElementId", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class ClearPlayBtnUnit extends PlayBtnUnit {

    @c_2
    public String eid;

    public ClearPlayBtnUnit(@d PlayerContext playerContext, int resId) {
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
    public void reportPlayBtnClick(@d View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7905, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, view);
            return;
        }
        Map reportParams = u0.j0(b1.a("cur_pg", PageTracker.getCurrentPage()));
        if (getPlayerInfo().isPortraitClearMode()) {
            reportParams.put("state", "clear_screen");
        }
        this.mPlayerContext.getPlayerReporter().reportClick(this.eid, reportParams);
    }

    @Override // com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.PlayBtnUnit
    public void setReportElementId(@c_2 String eid) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7905, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, eid);
            return;
        }
        f0.p(eid, "eid");
        this.eid = eid;
    }
}
