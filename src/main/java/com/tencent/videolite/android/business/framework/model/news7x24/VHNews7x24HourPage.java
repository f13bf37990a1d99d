package com.tencent.videolite.android.business.framework.model.news7x24;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.SingleNewsItem;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J,\u0010\u0007\u001a\u00020\b2\u0010\u0010\t\u001a\f\u0012\u0006\u0012\u0004\u0018\u00010\u000b\u0018\u00010\n2\b\u0010\f\u001a\u0004\u0018\u00010\r2\b\u0010\u000e\u001a\u0004\u0018\u00010\u000fR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0010", d2 = {"Lcom/tencent/videolite/android/business/framework/model/news7x24/VHNews7x24HourPage;",
        "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "itemView", "Landroid/view/View;",
        "(Landroid/view/View;)V", "pageView",
        "Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24HourPageView;", "updateViewBy", "",
        "data", "", "Lcom/tencent/videolite/android/datamodel/cctvjce/SingleNewsItem;", "action",
        "Lcom/tencent/videolite/android/datamodel/cctvjce/Action;", "impression",
        "Lcom/tencent/videolite/android/datamodel/cctvjce/Impression;", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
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
