package com.tencent.videolite.android.ui.topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import n.z.h0.a.f3.topic.TopicPageHelper;
import app.topic.rank.style.PodiumRankStyle;
import app.topic.rank.style.RankReporter;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PodiumRankingView extends ConstraintLayout {
    @NotNull
    public static Companion Companion;
    public static int LAYOUT_RES;
    @Nullable
    public String desc;
    public Layer layerSortDesc;
    public SinglePodiumRankingView prvRank1;
    public SinglePodiumRankingView prvRank2;
    public SinglePodiumRankingView prvRank3;

    // Every member first hands over to an installed hot-patch redirector, if any.
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.pod_ranking_view;
        }
    }

    @JvmOverloads
    public PodiumRankingView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, context);
        }
    }

    @JvmOverloads
    public PodiumRankingView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, context, attributeSet);
        }
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        View findViewById = findViewById(R.id.prv_rank1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.prv_rank1)");
        setPrvRank1((SinglePodiumRankingView) findViewById);
        View findViewById2 = findViewById(R.id.prv_rank2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.prv_rank2)");
        setPrvRank2((SinglePodiumRankingView) findViewById2);
        View findViewById3 = findViewById(R.id.prv_rank3);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.prv_rank3)");
        setPrvRank3((SinglePodiumRankingView) findViewById3);
        View findViewById4 = findViewById(R.id.layer_sort_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.layer_sort_desc)");
        this.layerSortDesc = (Layer) findViewById4;
    }

    private final void onDescClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        RankReporter.instance.reportRankInfo();
        TopicPageHelper.INSTANCE.showIntroDialog(getContext(), this.desc);
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        getPrvRank1().updateUIStyleBy(PodiumRankStyle.rank1Style);
        getPrvRank2().updateUIStyleBy(PodiumRankStyle.rank2Style);
        getPrvRank3().updateUIStyleBy(PodiumRankStyle.rank3Style);
        Layer layer = this.layerSortDesc;
        if (layer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layerSortDesc");
            layer = null;
        }
        layer.setOnClickListener(view -> handleSortDescClick(this, view));
    }

    public static final void handleSortDescClick(PodiumRankingView rankingView, View clickedView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, rankingView, clickedView);
            return;
        }
        Intrinsics.checkNotNullParameter(rankingView, "this$0");
        rankingView.onDescClick();
        EventCollector.getInstance().onViewClicked(clickedView);
    }

    @Nullable
    public final String getDesc() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this);
        }
        return this.desc;
    }

    @NotNull
    public final SinglePodiumRankingView getPrvRank1() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 3);
        if (redirector != null) {
            return (SinglePodiumRankingView) redirector.redirect((short) 3, this);
        }
        SinglePodiumRankingView singlePodiumRankingView = this.prvRank1;
        if (singlePodiumRankingView != null) {
            return singlePodiumRankingView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prvRank1");
        return null;
    }

    @NotNull
    public final SinglePodiumRankingView getPrvRank2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 5);
        if (redirector != null) {
            return (SinglePodiumRankingView) redirector.redirect((short) 5, this);
        }
        SinglePodiumRankingView singlePodiumRankingView = this.prvRank2;
        if (singlePodiumRankingView != null) {
            return singlePodiumRankingView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prvRank2");
        return null;
    }

    @NotNull
    public final SinglePodiumRankingView getPrvRank3() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 7);
        if (redirector != null) {
            return (SinglePodiumRankingView) redirector.redirect((short) 7, this);
        }
        SinglePodiumRankingView singlePodiumRankingView = this.prvRank3;
        if (singlePodiumRankingView != null) {
            return singlePodiumRankingView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prvRank3");
        return null;
    }

    public final void setDesc(@Nullable String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, str);
            return;
        }
        this.desc = str;
    }

    public final void setPrvRank1(@NotNull SinglePodiumRankingView singlePodiumRankingView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, singlePodiumRankingView);
            return;
        }
        Intrinsics.checkNotNullParameter(singlePodiumRankingView, "<set-?>");
        this.prvRank1 = singlePodiumRankingView;
    }

    public final void setPrvRank2(@NotNull SinglePodiumRankingView singlePodiumRankingView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, singlePodiumRankingView);
            return;
        }
        Intrinsics.checkNotNullParameter(singlePodiumRankingView, "<set-?>");
        this.prvRank2 = singlePodiumRankingView;
    }

    public final void setPrvRank3(@NotNull SinglePodiumRankingView singlePodiumRankingView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, singlePodiumRankingView);
            return;
        }
        Intrinsics.checkNotNullParameter(singlePodiumRankingView, "<set-?>");
        this.prvRank3 = singlePodiumRankingView;
    }

    // Fills in defaults for the arguments whose bit is set in the mask.
    public PodiumRankingView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public PodiumRankingView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16849, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16849, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16842, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        }
    }
}
