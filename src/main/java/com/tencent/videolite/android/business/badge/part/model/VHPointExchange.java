package com.tencent.videolite.android.business.badge.part.model;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import app.icc.IccViewKt;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.badge.icc.BadgeDetailReportIcc;
import com.tencent.videolite.android.business.badge.icc.BadgeDialogEventIcc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VHPointExchange extends RecyclerView.ViewHolder {
    @NotNull
    public PointExchangeView pointExchangeView;

    public final void updateViewBy(@Nullable final PointExchangeData pointExchangeData) {
        // Hot-patch hook: a registered patch takes over this call.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2251, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) pointExchangeData);
        } else if (pointExchangeData != null) {
            final boolean canExchange = pointExchangeData.getCanExchange();
            final PointExchangeView pointExchangeView = this.pointExchangeView;
            pointExchangeView.setTaskTime("");
            String string = itemView.getContext().getString(R.string.exchange_by_points_title, Long.valueOf(pointExchangeData.getNum()));
            pointExchangeView.setTaskName(string);
            pointExchangeView.setExchangeClickListener(view -> updateViewBy$lambda$2$lambda$0(pointExchangeData, canExchange, view));
            pointExchangeView.setCanExchangeStyle(canExchange);
            IccViewKt.getIccPromise2(pointExchangeView, BadgeDetailReportIcc.class)
                    .onEvent(icc -> updateViewBy$lambda$2$lambda$1(canExchange, (BadgeDetailReportIcc) icc)).run();
        }
    }

    public static final void updateViewBy$lambda$2$lambda$0(PointExchangeData pointExchangeData, boolean canExchange, View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2251, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{pointExchangeData, Boolean.valueOf(canExchange), view});
            return;
        }
        BadgeDialogEventIcc badgeDialogEventIcc = IccViewKt.findIccService(view, BadgeDialogEventIcc.class);
        if (badgeDialogEventIcc != null) {
            badgeDialogEventIcc.exchangeBadge(pointExchangeData.getNum());
        }
        BadgeDetailReportIcc badgeDetailReportIcc = IccViewKt.findIccService(view, BadgeDetailReportIcc.class);
        if (badgeDetailReportIcc != null) {
            badgeDetailReportIcc.reportExchangeBtnClick(canExchange);
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    public static final void updateViewBy$lambda$2$lambda$1(boolean canExchange, BadgeDetailReportIcc badgeDetailReportIcc) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2251, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{Boolean.valueOf(canExchange), badgeDetailReportIcc});
            return;
        }
        badgeDetailReportIcc.reportExchangeBtnImp(canExchange);
    }

    public VHPointExchange(@NotNull View view) {
        super(view);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2251, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view);
            return;
        }
        this.pointExchangeView = (PointExchangeView) view;
    }
}
