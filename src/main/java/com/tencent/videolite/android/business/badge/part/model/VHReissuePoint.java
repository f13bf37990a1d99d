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
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VHReissuePoint extends RecyclerView.ViewHolder {
    @NotNull
    public PointExchangeView reissuePointView;

    public final void updateViewBy(@Nullable final ReissuePointData reissuePointData) {
        // Hot-patch hook: a registered patch takes over this call.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2252, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) reissuePointData);
        } else if (reissuePointData != null) {
            final boolean canExchange = reissuePointData.getCanExchange();
            PointExchangeView pointExchangeView = this.reissuePointView;
            String string = itemView.getContext().getString(R.string.exchange_by_points_title, Long.valueOf(reissuePointData.getTaskBadgeInfo().supplementIntegral));
            pointExchangeView.setTaskName(string);
            TextInfo textInfo = reissuePointData.getTaskBadgeInfo().supplementSubtitle;
            String str = null;
            if (textInfo != null) {
                str = textInfo.text;
            }
            if (str == null) {
                str = "";
            }
            pointExchangeView.setTaskTime(str);
            pointExchangeView.setExchangeClickListener(view -> updateViewBy$lambda$2$lambda$0(reissuePointData, canExchange, view));
            pointExchangeView.setCanExchangeStyle(canExchange);
            IccViewKt.getIccPromise2(pointExchangeView, BadgeDetailReportIcc.class)
                    .onEvent(icc -> updateViewBy$lambda$2$lambda$1(canExchange, (BadgeDetailReportIcc) icc)).run();
        }
    }

    public static final void updateViewBy$lambda$2$lambda$0(ReissuePointData reissuePointData, boolean canExchange, View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2252, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{reissuePointData, Boolean.valueOf(canExchange), view});
            return;
        }
        BadgeDialogEventIcc badgeDialogEventIcc = IccViewKt.findIccService(view, BadgeDialogEventIcc.class);
        if (badgeDialogEventIcc != null) {
            badgeDialogEventIcc.exchangeBadge(reissuePointData.getTaskBadgeInfo().supplementIntegral);
        }
        BadgeDetailReportIcc badgeDetailReportIcc = IccViewKt.findIccService(view, BadgeDetailReportIcc.class);
        if (badgeDetailReportIcc != null) {
            badgeDetailReportIcc.reportExchangeBtnClick(canExchange);
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    public static final void updateViewBy$lambda$2$lambda$1(boolean canExchange, BadgeDetailReportIcc badgeDetailReportIcc) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2252, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{Boolean.valueOf(canExchange), badgeDetailReportIcc});
            return;
        }
        badgeDetailReportIcc.reportExchangeBtnImp(canExchange);
    }

    public VHReissuePoint(@NotNull View view) {
        super(view);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2252, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, view);
            return;
        }
        this.reissuePointView = (PointExchangeView) view;
    }
}
