package com.tencent.videolite.android.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u000f2\u00020\u0001:\u0001\u000fB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J(\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016\u00a8\u0006\u0010"}, d2 = {"Lcom/tencent/videolite/android/itemdecoration/"
    + "FloatSubFeedItemDecoration;", "Lcom/tencent/videolite/android/itemdecoration/SubFeedItemDecoration;",
        "()V", "getFirstLineMargin", "", "getItemOffsets", "", "outRect", "Landroid/graphics/Rect;", "view",
        "Landroid/view/View;", "parent", "Landroidx/recyclerview/widget/RecyclerView;", "state",
        "Landroidx/recyclerview/widget/RecyclerView$State;", "Companion", "app__defaultRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class FloatSubFeedItemDecoration extends SubFeedItemDecoration {

    @NotNull
    public static Companion Companion;
    public static int MARGIN_BOTTOM;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16950, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4);
        } else {
            Companion = new Companion(null);
            MARGIN_BOTTOM = AppUIUtils.dip2px(24.0f);
        }
    }

    public FloatSubFeedItemDecoration() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16950, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, (Object) this);
        }
    }

    @Override
    public int getFirstLineMargin() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16950, (short) 2);
        if (redirector != null) {
            return ((Integer) redirector.redirect((short) 2, (Object) this)).intValue();
        } else {
            return 0;
        }
    }

    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView,
            @NotNull RecyclerView.State recyclerState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16950, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, (Object) this, (Object) rect, (Object) view, (Object) recyclerView,
                    (Object) recyclerState);
            return;
        }
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(recyclerState, "state");
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean isLastItem = adapter != null && childLayoutPosition == adapter.getItemCount() - 1;
        if (isLastItem) {
            rect.bottom = MARGIN_BOTTOM;
        } else {
            rect.bottom = 0;
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16949, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this);
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16949, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, (Object) this, (Object) defaultConstructorMarker);
            }
        }
    }
}
