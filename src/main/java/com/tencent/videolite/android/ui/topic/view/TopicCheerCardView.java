package com.tencent.videolite.android.ui.topic.view;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.ui.topic.icc.cheer.OnCheerTrendUpdateEvent;
import com.tencent.videolite.android.ui.topic.icc.cheer.OnCheerUpEnabledEvent;
import com.tencent.videolite.android.ui.topic.icc.cheer.OnSetHotValueEvent;
import com.tencent.videolite.android.ui.topic.icc.cheer.OnSetMyContributionEvent;
import com.tencent.videolite.android.ui.topic.icc.cheer.OnUpdateHotResEvent;
import com.tencent.videolite.android.ui.topic.utils.TrendStyle;
import com.elvomex.icc.event.EventIccService;
import com.elvomex.icc.event.IccObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.icc.IccProvider;
import com.tencent.videolite.android.basicapi.utils.DensityUtils;
import n.z.h0.a.v2.report.ReportCenter;

public final class TopicCheerCardView extends ConstraintLayout {
    public static final float BORDER_WIDTH_CHEER_DP = 1.0f;
    public static final int LAYOUT_RES = R.layout.view_topic_cheer;
    public static final float RADIUS_BG = 6.0f;
    public static final float RADIUS_CHEER_DP = 4.0f;
    @NotNull
    public static Companion Companion;
    public ImageView ivHotValue;
    public ImageView ivTrend;
    @NotNull
    public IccObserver<OnCheerUpEnabledEvent> onCheerUpEnabledEventObserver;
    @NotNull
    public IccObserver<OnSetHotValueEvent> onSetHotValueEvent;
    @NotNull
    public IccObserver<OnSetMyContributionEvent> onSetMyContributionEventObserver;
    @NotNull
    public IccObserver<OnCheerTrendUpdateEvent> onTrendStyleEventObserver;
    @NotNull
    public IccObserver<OnUpdateHotResEvent> onUpdateHotResEventObserver;
    public TextView tvCheer;
    public TextView tvHotValue;
    public TextView tvMyContribution;
    public View vBg;

    public TopicCheerCardView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(defaultsMask), marker);
        }
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        View bgView = findViewById(R.id.v_bg);
        Intrinsics.checkNotNullExpressionValue(bgView, "findViewById(R.id.v_bg)");
        this.vBg = bgView;
        View hotValueView = findViewById(R.id.tv_hot_value);
        Intrinsics.checkNotNullExpressionValue(hotValueView, "findViewById(R.id.tv_hot_value)");
        this.tvHotValue = (TextView) hotValueView;
        View trendView = findViewById(R.id.iv_trend);
        Intrinsics.checkNotNullExpressionValue(trendView, "findViewById(R.id.iv_trend)");
        this.ivTrend = (ImageView) trendView;
        View hotValueIconView = findViewById(R.id.iv_hot_value);
        Intrinsics.checkNotNullExpressionValue(hotValueIconView, "findViewById(R.id.iv_hot_value)");
        this.ivHotValue = (ImageView) hotValueIconView;
        View myContributionView = findViewById(R.id.tv_my_contribution);
        Intrinsics.checkNotNullExpressionValue(myContributionView, "findViewById(R.id.tv_my_contribution)");
        this.tvMyContribution = (TextView) myContributionView;
        View cheerView = findViewById(R.id.tv_cheer);
        Intrinsics.checkNotNullExpressionValue(cheerView, "findViewById(R.id.tv_cheer)");
        this.tvCheer = (TextView) cheerView;
    }

    public static final void onCheerUpEnabledEventObserver$lambda$0(TopicCheerCardView view, OnCheerUpEnabledEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, view, event);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.setCheerUpEnabled(event.isEnabled());
    }

    public static final void onSetHotValueEvent$lambda$1(TopicCheerCardView view, OnSetHotValueEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 21);
        if (redirector != null) {
            redirector.redirect((short) 21, view, event);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.setHotValue(event.getHotValue());
    }

    public static final void onSetMyContributionEventObserver$lambda$2(TopicCheerCardView view, OnSetMyContributionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 22);
        if (redirector != null) {
            redirector.redirect((short) 22, view, event);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.setMyContribution(event.getMyContribution(), event.isEnabled());
    }

    public static final void onTrendStyleEventObserver$lambda$4(TopicCheerCardView view, OnCheerTrendUpdateEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 24);
        if (redirector != null) {
            redirector.redirect((short) 24, view, event);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.setTrendStyle(event.getStyle());
    }

    public static final void onUpdateHotResEventObserver$lambda$3(TopicCheerCardView view, OnUpdateHotResEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, view, event);
            return;
        }
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.setHotRes(event.getRes());
    }

    private final void setDowntrendStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        ImageView imageView = this.ivTrend;
        ImageView checkedTrendView = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivTrend");
            imageView = null;
        }
        imageView.setVisibility(0);
        ImageView currentTrendView = this.ivTrend;
        if (currentTrendView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivTrend");
        } else {
            checkedTrendView = currentTrendView;
        }
        checkedTrendView.setImageResource(R.drawable.icon_topic_ranking_down);
    }

    private final void setEnabledCheerStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        TextView textView = this.tvCheer;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCheer");
            textView = null;
        }
        textView.setTextColor(ColorUtils.getColor(R.color.white));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(RADIUS_CHEER_DP));
        gradientDrawable.setColor(ColorUtils.getColor(R.color.color_d7000f));
        textView.setBackground(gradientDrawable);
    }

    private final void setNotEnabledCheerStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        TextView textView = this.tvCheer;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCheer");
            textView = null;
        }
        textView.setTextColor(ColorUtils.getColor(com.pelvania.yangshipin.app.androidp.R.color.color_80ffffff));
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(RADIUS_CHEER_DP));
        gradientDrawable.setStroke(DensityUtils.dpToPxInt(Float.valueOf(1.0f)), ColorUtils.getColor(R.color.color_1Affffff));
        gradientDrawable.setColor(0);
        textView.setBackground(gradientDrawable);
    }

    private final void setUnchangingStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        ImageView imageView = this.ivTrend;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivTrend");
            imageView = null;
        }
        imageView.setVisibility(8);
    }

    private final void setUptrendStyle() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this);
            return;
        }
        ImageView imageView = this.ivTrend;
        ImageView checkedTrendView = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivTrend");
            imageView = null;
        }
        imageView.setVisibility(0);
        ImageView currentTrendView = this.ivTrend;
        if (currentTrendView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivTrend");
        } else {
            checkedTrendView = currentTrendView;
        }
        checkedTrendView.setImageResource(R.drawable.icon_topic_ranking_up);
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        View view = this.vBg;
        TextView checkedContributionView = null;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vBg");
            view = null;
        }
        UIHelper.setRoundRadius(view, DensityUtils.dpToPx(RADIUS_BG));
        setEnabledCheerStyle();
        TextView cheerView = this.tvCheer;
        if (cheerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCheer");
            cheerView = null;
        }
        ReportCenter.getReportProvider().setElementId(cheerView, "cheer_up");
        TextView contributionView = this.tvMyContribution;
        if (contributionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMyContribution");
        } else {
            checkedContributionView = contributionView;
        }
        ReportCenter.getReportProvider().setElementId(checkedContributionView, "login_cheer_up");
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        super.onAttachedToWindow();
        IccProvider.getInstance().getBusForView(this, EventIccService.class).observeSticky(OnCheerUpEnabledEvent.class, this.onCheerUpEnabledEventObserver).observeSticky(OnSetHotValueEvent.class, this.onSetHotValueEvent).observeSticky(OnSetMyContributionEvent.class, this.onSetMyContributionEventObserver).observeSticky(OnUpdateHotResEvent.class, this.onUpdateHotResEventObserver).observeSticky(OnCheerTrendUpdateEvent.class, this.onTrendStyleEventObserver);
    }

    public final void setCheerUpEnabled(boolean isEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, isEnabled);
            return;
        }
        if (isEnabled) {
            setEnabledCheerStyle();
        } else {
            setNotEnabledCheerStyle();
        }
    }

    public final void setHotRes(int res) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, res);
            return;
        }
        ImageView imageView = this.ivHotValue;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivHotValue");
            imageView = null;
        }
        imageView.setImageResource(res);
    }

    public final void setHotValue(@Nullable String hotValue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, hotValue);
            return;
        }
        TextView textView = this.tvHotValue;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvHotValue");
            textView = null;
        }
        if (hotValue == null) {
            hotValue = "";
        }
        textView.setText(hotValue);
    }

    public final void setMyContribution(@Nullable String contribution, boolean isEnabled) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, new Object[]{this, contribution, Boolean.valueOf(isEnabled)});
            return;
        }
        TextView textView = this.tvMyContribution;
        TextView checkedContributionView = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMyContribution");
            textView = null;
        }
        textView.setEnabled(isEnabled);
        TextView currentContributionView = this.tvMyContribution;
        if (currentContributionView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMyContribution");
        } else {
            checkedContributionView = currentContributionView;
        }
        if (contribution == null) {
            contribution = "";
        }
        checkedContributionView.setText(contribution);
    }

    public final void setOnCheerClickListener(@NotNull View.OnClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        TextView textView = this.tvCheer;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCheer");
            textView = null;
        }
        textView.setOnClickListener(listener);
    }

    public final void setOnLoginClickListener(@NotNull View.OnClickListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, listener);
            return;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        TextView textView = this.tvMyContribution;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvMyContribution");
            textView = null;
        }
        textView.setOnClickListener(listener);
    }

    public final void setTrendStyle(@NotNull TrendStyle trend) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, trend);
            return;
        }
        Intrinsics.checkNotNullParameter(trend, "trend");
        int mapped = WhenMappings.$SwitchMap$com$tencent$videolite$android$ui$topic$utils$TrendStyle[trend.ordinal()];
        if (mapped == 1) {
            setUptrendStyle();
        } else if (mapped == 2) {
            setDowntrendStyle();
        } else if (mapped == 3) {
            setUnchangingStyle();
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18670, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18670, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    /** Maps {@link TrendStyle} ordinals to the cases used by {@link #setTrendStyle(TrendStyle)}. */
    public static final class WhenMappings {
        public static int[] $SwitchMap$com$tencent$videolite$android$ui$topic$utils$TrendStyle;

        static {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18613, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1);
            } else {
                int[] mapping = new int[TrendStyle.values().length];
                try {
                    mapping[TrendStyle.UPTREND.ordinal()] = 1;
                } catch (NoSuchFieldError ignored) {
                }
                try {
                    mapping[TrendStyle.DOWNTREND.ordinal()] = 2;
                } catch (NoSuchFieldError ignored) {
                }
                try {
                    mapping[TrendStyle.UNCHANGING.ordinal()] = 3;
                } catch (NoSuchFieldError ignored) {
                }
                $SwitchMap$com$tencent$videolite$android$ui$topic$utils$TrendStyle = mapping;
            }
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 25);
        if (redirector != null) {
            redirector.redirect((short) 25);
        } else {
            Companion = new Companion(null);
        }
    }

    @JvmOverloads
    public TopicCheerCardView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 19);
        if (redirector != null) {
            redirector.redirect((short) 19, this, context);
        }
    }

    @JvmOverloads
    public TopicCheerCardView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public TopicCheerCardView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18671, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        this.onCheerUpEnabledEventObserver = event -> onCheerUpEnabledEventObserver$lambda$0(this, event);
        this.onSetHotValueEvent = event -> onSetHotValueEvent$lambda$1(this, event);
        this.onSetMyContributionEventObserver = event -> onSetMyContributionEventObserver$lambda$2(this, event);
        this.onUpdateHotResEventObserver = event -> onUpdateHotResEventObserver$lambda$3(this, event);
        this.onTrendStyleEventObserver = event -> onTrendStyleEventObserver$lambda$4(this, event);
        ViewGroup.inflate(context, LAYOUT_RES, this);
        bindViews();
        viewSettings();
    }
}
