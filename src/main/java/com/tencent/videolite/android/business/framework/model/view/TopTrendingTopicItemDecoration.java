package com.tencent.videolite.android.business.framework.model.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TopTrendingTopicItemDecoration extends RecyclerView.ItemDecoration {
    @NotNull
    public static final TopTrendingTopicItemDecoration.Companion Companion;
    public static final int MARGIN_BOTTOM;
    public static final int MARGIN_HOR;

    static {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3755, (short)4);
        if ($redirector_ != null) {
            $redirector_.redirect((short)4);
            // a patch handles the initialization; the fields keep their default values
            Companion = null;
            MARGIN_BOTTOM = 0;
            MARGIN_HOR = 0;
        } else {
            Companion = new TopTrendingTopicItemDecoration.Companion((DefaultConstructorMarker)null);
            MARGIN_HOR = AppUIUtils.dip2px(6.0F);
            MARGIN_BOTTOM = AppUIUtils.dip2px(16.0F);
        }
    }

    public TopTrendingTopicItemDecoration() {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3755, (short)1);
        if ($redirector_ != null) {
            $redirector_.redirect((short)1, this);
        }
    }

    // two columns: the last two positions form the bottom row
    private final boolean isBottomRow(int position, int count) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3755, (short)3);
        if ($redirector_ != null) {
            return (Boolean) $redirector_.redirect((short)3, new Object[]{this, Integer.valueOf(position), Integer.valueOf(count)});
        }
        return position == count - 1 || position == count - 2;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3755, (short)2);
        if ($redirector_ != null) {
            $redirector_.redirect((short)2, this, outRect, view, parent, state);
            return;
        }
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        Intrinsics.checkNotNull(adapter);
        int count = adapter.getItemCount();
        if (position % 2 == 0) {
            outRect.right = MARGIN_HOR;
            outRect.left = 0;
        } else {
            outRect.left = MARGIN_HOR;
            outRect.right = 0;
        }

        if (this.isBottomRow(position, count)) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = MARGIN_BOTTOM;
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3754, (short)1);
            if ($redirector_ != null) {
                $redirector_.redirect((short)1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector $redirector_ = PatchRedirectCenter.getRedirector(3754, (short)2);
            if ($redirector_ != null) {
                $redirector_.redirect((short)2, this, marker);
            }
        }
    }
}
