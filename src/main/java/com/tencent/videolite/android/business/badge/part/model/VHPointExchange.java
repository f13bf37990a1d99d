package com.tencent.videolite.android.business.badge.part.model;

import kotlin.Metadata;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.icc.lookup.IccFinder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.business.badge.icc.BadgeDetailReportIcc;
import com.tencent.videolite.android.business.badge.icc.BadgeDialogEventIcc;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0007\u001a\u00020\b2\b\u0010\t\u001a\u0004\u0018\u00010\nR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/tencent/videolite/android/business/badge/part/model/VHPointExchange;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;", "(Landroid/view/View;)V", "pointExchangeView", "Lcom/tencent/videolite/android/business/badge/part/model/PointExchangeView;", "updateViewBy", "", "data", "Lcom/tencent/videolite/android/business/badge/part/model/PointExchangeData;", "framework_release"}, k = 1, mv = {1, 8, 0}, xi = 48)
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
            IccFinder.with(pointExchangeView, BadgeDetailReportIcc.class).prepare()
                    .then(icc -> updateViewBy$lambda$2$lambda$1(canExchange, (BadgeDetailReportIcc) icc)).run();
        }
    }

    public static final void updateViewBy$lambda$2$lambda$0(PointExchangeData pointExchangeData, boolean canExchange, View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(2251, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, new Object[]{pointExchangeData, Boolean.valueOf(canExchange), view});
            return;
        }
        BadgeDialogEventIcc badgeDialogEventIcc = IccFinder.find(view, BadgeDialogEventIcc.class);
        if (badgeDialogEventIcc != null) {
            badgeDialogEventIcc.exchangeBadge(pointExchangeData.getNum());
        }
        BadgeDetailReportIcc badgeDetailReportIcc = IccFinder.find(view, BadgeDetailReportIcc.class);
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
