/*
 * Spaces a grid list like SubFeedItemDecoration, but with no top margin on the first row and an
 * extra bottom gap under the last item. getItemOffsets lets the parent set left, right and top
 * first; for the first row the parent uses the 0 that getFirstLineMargin returns here. This class
 * then sets only the bottom. MARGIN_BOTTOM is computed once, in the static block, as 24dp in
 * pixels. The Companion class has no members beyond its constructors.
 */
package com.tencent.videolite.android.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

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

    /**
     * The parent constructor runs first, so its defaults of two columns and 12dp row spacing apply
     * here too.
     */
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
            // Zero replaces the parent's 16dp, so items in the first row start flush with the top.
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
        // Each check throws if its argument is null, naming the parameter.
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(recyclerState, "state");
        super.getItemOffsets(rect, view, recyclerView, recyclerState);
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The last item is the one whose layout position equals the item count minus one; with 10
        // items, only position 9 gets the bottom gap. A null adapter means no item counts as last,
        // so every bottom is 0.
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
