package com.tencent.videolite.android.business.framework.model.news7x24;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.SingleNewsItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VHNews7x24HourPage extends RecyclerView.ViewHolder {
    @NotNull
    public News7x24HourPageView pageView;

    public VHNews7x24HourPage(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3381, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, itemView);
            return;
        }
        this.pageView = (News7x24HourPageView) itemView;
    }

    public final void updateViewBy(@Nullable List<SingleNewsItem> data, @Nullable Action action, @Nullable Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3381, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, data, action, impression);
            return;
        }
        this.pageView.setAction(action);
        this.pageView.setImpression(impression);
        this.pageView.updateView(data);
    }
}
