package com.tencent.videolite.android.business.framework.model.news7x24;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u000e\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \"2\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\"B/\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006\u0012\b\u0010\b\u001a\u0004\u0018\u00010\t\u0012\b\u0010\n\u001a\u0004\u0018\u00010\u000b\u00a2\u0006\u0002\u0010\fJ\u000e\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u0004J\b\u0010\u0017\u001a\u00020\u0004H\u0016J\u000e\u0010\u0018\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u0004J\u0018\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u00022\u0006\u0010\u001c\u001a\u00020\u0004H\u0016J\u0018\u0010\u001d\u001a\u00020\u00022\u0006\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020\u0004H\u0016J0\u0010!\u001a\u00020\u001a2\u0006\u0010\u0003\u001a\u00020\u00042\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00062\b\u0010\b\u001a\u0004\u0018\u00010\t2\b\u0010\n\u001a\u0004\u0018\u00010\u000bR\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u0011\u0010\u0011\u001a\u00020\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u0012\u0010\u000eR\u0011\u0010\u0013\u001a\u00020\u00048F\u00a2\u0006\u0006\u001a\u0004\b\u0014\u0010\u000e\u00a8\u0006#", d2 = {"Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24ViewPagerAdapter;",
        "Landroidx/recyclerview/widget/RecyclerView$Adapter;",
        "Lcom/tencent/videolite/android/business/framework/model/news7x24/VHNews7x24HourPage;", "presentItemCount", "",
        "items", "", "Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24HourPageItem;", "action",
        "Lcom/tencent/videolite/android/datamodel/cctvjce/Action;", "impression",
        "Lcom/tencent/videolite/android/datamodel/cctvjce/Impression;",
        "(ILjava/util/List;Lcom/tencent/videolite/android/datamodel/cctvjce/Action;Lcom/tencent/videolite/android/datamodel/cctvjce/Impression;)V",
        "getPresentItemCount", "()I", "setPresentItemCount", "(I)V", "realItemCount", "getRealItemCount",
        "startItemIndex", "getStartItemIndex", "getIndicatorIndex", "pagerPosition", "getItemCount", "getRealIndex",
        "onBindViewHolder", "", "holder", "position", "onCreateViewHolder", "parent", "Landroid/view/ViewGroup;",
        "viewType", "updateAdapter", "Companion", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class News7x24ViewPagerAdapter extends RecyclerView.Adapter<VHNews7x24HourPage> {
    public static final int INCREASE_COUNT = 2;
    @NotNull
    public static final Companion Companion;
    public
    @Nullable
    Action action;
    public
    @NotNull
    List<News7x24HourPageItem> items;
    public
    @Nullable
    Impression impression;
    public int presentItemCount;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14);
            Companion = (Companion) null;
        } else {
            Companion = new Companion((DefaultConstructorMarker) null);
        }
    }

    // Maps a pager position to its indicator dot, cycling over presentItemCount.
    public final int getIndicatorIndex(int pagerPosition) {
        int i;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this, pagerPosition);
        }
        int itemCount = getItemCount();
        if (itemCount <= 1) {
            i = 0;
        } else if (pagerPosition == 0) {
            i = this.presentItemCount - 1;
        } else if (pagerPosition == itemCount - 1) {
            i = 0;
        } else {
            i = (pagerPosition - 1) % this.presentItemCount;
        }
        return i;
    }

    // With more than one item, one extra page is added at each end so paging can wrap around.
    @Override
    public int getItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return getRealItemCount() > 1 ? getRealItemCount() + 2 : getRealItemCount();
    }

    public final int getPresentItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 2);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 2, this);
        }
        return this.presentItemCount;
    }

    // Maps a pager position to an index into items; the two end pages wrap around.
    public final int getRealIndex(int pagerPosition) {
        int i;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 10);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 10, this, pagerPosition);
        }
        int itemCount = getItemCount();
        if (itemCount <= 1) {
            i = 0;
        } else if (pagerPosition == 0) {
            i = (itemCount - 2) - 1;
        } else if (pagerPosition == itemCount - 1) {
            i = 0;
        } else {
            i = pagerPosition - 1;
        }
        return i;
    }

    public final int getRealItemCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 4);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 4, this);
        }
        return this.items.size();
    }

    public final int getStartItemIndex() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 5);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 5, this);
        }
        return getRealItemCount() <= 1 ? 0 : 1;
    }

    public final void setPresentItemCount(int presentItemCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, presentItemCount);
            return;
        }
        this.presentItemCount = presentItemCount;
    }

    public final void updateAdapter(int presentItemCount, @NotNull List<News7x24HourPageItem> items, @Nullable Action action, @Nullable Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, Integer.valueOf(presentItemCount), items, action, impression);
            return;
        }
        Intrinsics.checkNotNullParameter(items, "items");
        this.presentItemCount = presentItemCount;
        this.items = items;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void onBindViewHolder(@NotNull VHNews7x24HourPage holder, int i) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, holder, i);
            return;
        }
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.updateViewBy(((News7x24HourPageItem) this.items.get(getRealIndex(i))).getNews(), this.action, this.impression);
    }

    @Override
    @NotNull
    public VHNews7x24HourPage onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 6);
        if (redirector != null) {
            return (VHNews7x24HourPage) redirector.redirect((short) 6, this, parent, viewType);
        }
        Intrinsics.checkNotNullParameter(parent, "parent");
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
        News7x24HourPageView.Companion companion = News7x24HourPageView.Companion;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        News7x24HourPageView view = new News7x24HourPageView(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
        view.setLayoutParams(params);
        return new VHNews7x24HourPage(view);
    }

    public News7x24ViewPagerAdapter(int presentItemCount, @NotNull List<News7x24HourPageItem> items, @Nullable Action action, @Nullable Impression impression) {
        Intrinsics.checkNotNullParameter(items, "items");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3376, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, Integer.valueOf(presentItemCount), items, action, impression);
            return;
        }
        this.presentItemCount = presentItemCount;
        this.items = items;
        this.action = action;
        this.impression = impression;
    }

    @Metadata(d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/tencent/videolite/android/business/framework/model/news7x24/News7x24ViewPagerAdapter$Companion;",
            "", "()V", "INCREASE_COUNT", "", "framework_release"}, k = 1, mv = {1, 5, 1}, xi = 48)
    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3375, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3375, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
