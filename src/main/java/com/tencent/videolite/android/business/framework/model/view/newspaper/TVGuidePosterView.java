package com.tencent.videolite.android.business.framework.model.view.newspaper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;

import java.util.Map;

import app.ai.digest.markdown.PageReporter2;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ReportCenter;

import app.image.request.ImageRequestBuilder2;
import app.lottie2.RichTextBuilder;
import ui.span.ColorSpan;
import app.impression.report.ImpressionHelper;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TVGuidePosterView extends ConstraintLayout {
    public static final int LAYOUT_RES;

    public static final int WIDTH_TAG_NEW;

    public static final int HEIGHT_TAG_NEW;

    public static final int MARGIN_TAG;

    public static final float POSTER_ROUND;

    @Nullable
    public Action action;

    @Nullable
    public Impression impression;

    @NotNull
    public LiteImageView livPoster;

    @NotNull
    public Drawable posterNewDrawable;

    @NotNull
    public TextView tvSubtitle;

    @NotNull
    public TextView tvTitle;

    @NotNull
    public static final Companion Companion;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18);
            // When the patch takes over, the constants keep their default values.
            Companion = null;
            LAYOUT_RES = 0;
            WIDTH_TAG_NEW = 0;
            HEIGHT_TAG_NEW = 0;
            MARGIN_TAG = 0;
            POSTER_ROUND = 0.0f;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.view_tvguide_poster;
            WIDTH_TAG_NEW = AppUIUtils.dip2px(26.0f);
            HEIGHT_TAG_NEW = AppUIUtils.dip2px(16.0f);
            MARGIN_TAG = AppUIUtils.dip2px(4.0f);
            POSTER_ROUND = AppUIUtils.dip2px(6.0f);
        }
    }

    private final void jumpAlumPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        ActionUtils.dispatchAction(getContext(), this.action);
        reportClick();
    }

    private final void reportClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        Impression impression = this.impression;
        if (impression == null) {
            return;
        }
        Intrinsics.checkNotNull(impression);
        Map<String, Object> parseReportParamsAsObjects = ImpressionHelper.parseReportParamsAsObjects(impression.reportParams);
        PageReporter2.reportEvent("clck", this.impression == null ? null : this.impression.reportKey, ReportCenter.getCurPageId(), parseReportParamsAsObjects);
    }

    @Nullable
    public final Action getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 3);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 3, this);
        }
        return this.action;
    }

    @Nullable
    public final Impression getImpression() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 5);
        if (redirector != null) {
            return (Impression) redirector.redirect((short) 5, this);
        }
        return this.impression;
    }

    public final void setAction(@Nullable Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, action);
            return;
        }
        this.action = action;
    }

    public final void setImpression(@Nullable Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, impression);
            return;
        }
        this.impression = impression;
    }

    public final void updatePoster(@Nullable String posterUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, posterUrl);
            return;
        }
        ImageRequestBuilder2.create().loadStringWithScale(this.livPoster, posterUrl, ImageView.ScaleType.FIT_XY).setError(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).setPlaceholder(R.drawable.bg_place_holder, ImageView.ScaleType.FIT_XY).execute();
    }

    public final void updateSubtitle(@Nullable String subtitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, subtitle);
            return;
        }
        this.tvSubtitle.setText(subtitle == null ? "" : subtitle);
    }

    public final void updateTitle(@Nullable String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, title);
            return;
        }
        if (title == null) {
            title = "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        RichTextBuilder richTextBuilder = new RichTextBuilder(spannableStringBuilder, this.tvTitle);
        richTextBuilder.insertSpan(new ColorSpan(MARGIN_TAG), spannableStringBuilder.length());
        richTextBuilder.insertDrawableWithSpan(this.posterNewDrawable, spannableStringBuilder.length(), WIDTH_TAG_NEW, HEIGHT_TAG_NEW, null);
        this.tvTitle.setText(spannableStringBuilder);
        richTextBuilder.disableTextViewInteraction();
        this.tvTitle.setClickable(true);
    }

    public /* synthetic */ TVGuidePosterView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        }
    }

    @JvmOverloads
    public TVGuidePosterView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, context);
        }
    }

    @JvmOverloads
    public TVGuidePosterView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public TVGuidePosterView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        View posterView = findViewById(R.id.liv_poster);
        Intrinsics.checkNotNullExpressionValue(posterView, "findViewById(R.id.liv_poster)");
        this.livPoster = (LiteImageView) posterView;
        View titleView = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) titleView;
        View subtitleView = findViewById(R.id.tv_subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(R.id.tv_subtitle)");
        this.tvSubtitle = (TextView) subtitleView;
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.tag_tv_guide_poster_new);
        Intrinsics.checkNotNull(drawable);
        Intrinsics.checkNotNullExpressionValue(drawable, "getDrawable(context, R.d\u2026ag_tv_guide_poster_new)!!");
        this.posterNewDrawable = drawable;
        UIHelper.setRoundRectOutline(this.livPoster, POSTER_ROUND);
        this.tvTitle.setOnClickListener(view -> onTitleClick(this, view));
        this.tvSubtitle.setOnClickListener(view -> onSubtitleClick(this, view));
        this.livPoster.setOnClickListener(view -> onPosterClick(this, view));
    }

    public static final void onTitleClick(TVGuidePosterView tVGuidePosterView, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, tVGuidePosterView, view);
            return;
        }
        Intrinsics.checkNotNullParameter(tVGuidePosterView, "this$0");
        tVGuidePosterView.jumpAlumPage();
        EventCollector.getInstance().onViewClicked(view);
    }

    public static final void onSubtitleClick(TVGuidePosterView tVGuidePosterView, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, tVGuidePosterView, view);
            return;
        }
        Intrinsics.checkNotNullParameter(tVGuidePosterView, "this$0");
        tVGuidePosterView.jumpAlumPage();
        EventCollector.getInstance().onViewClicked(view);
    }

    public static final void onPosterClick(TVGuidePosterView tVGuidePosterView, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3791, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, tVGuidePosterView, view);
            return;
        }
        Intrinsics.checkNotNullParameter(tVGuidePosterView, "this$0");
        tVGuidePosterView.jumpAlumPage();
        EventCollector.getInstance().onViewClicked(view);
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3790, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3790, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
