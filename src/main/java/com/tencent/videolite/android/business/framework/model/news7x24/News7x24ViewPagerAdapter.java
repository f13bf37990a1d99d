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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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
