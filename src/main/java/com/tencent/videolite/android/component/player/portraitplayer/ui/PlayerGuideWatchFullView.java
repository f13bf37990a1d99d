package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.Impression;
import com.tencent.videolite.android.datamodel.cctvjce.PosterInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import app.image.request.ImageRequestBuilder2;
import app.impression.report.ImpressionParamsKt;
import app.route2.ActionUtils;
import n.z.h0.a.v2.report.ViewReportKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerGuideWatchFullView extends LinearLayout {
    @Nullable
    public Action action;
    public LiteImageView ivAvatar;
    public TextView tvSecondTitle;
    public TextView tvSecondTitleSplit;
    public TextView tvTitle;

    public PlayerGuideWatchFullView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7968, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public PlayerGuideWatchFullView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7968, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, context);
        }
    }

    @JvmOverloads
    public PlayerGuideWatchFullView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7968, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public PlayerGuideWatchFullView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // A hotfix patch, when registered, takes over the body of each member
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7968, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.layout_guide_watch_full_view, this, true);
        bindViews();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PlayerGuideWatchFullView.handleClick(PlayerGuideWatchFullView.this, context, view);
            }
        });
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7968, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        View findViewById = findViewById(R.id.iv_avatar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.iv_avatar)");
        this.ivAvatar = (LiteImageView) findViewById;
        View findViewById2 = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.tv_second_title_split);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.tv_second_title_split)");
        this.tvSecondTitleSplit = (TextView) findViewById3;
        View findViewById4 = findViewById(R.id.tv_second_title);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.tv_second_title)");
        this.tvSecondTitle = (TextView) findViewById4;
    }

    // Opens the poster's action as a new page and reports the click
    public static final void handleClick(PlayerGuideWatchFullView guideView, Context context, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7968, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, guideView, context, view);
            return;
        }
        Intrinsics.checkNotNullParameter(guideView, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        Action action = guideView.action;
        if (action != null) {
            action.url = ActionUtils.createUrlBuilder(action.url).addParam("new_page", "true").build();
            ActionUtils.dispatchAction(context, action);
        }
        EventCollector.getInstance().onViewClicked(view);
    }

    public final void setData(@Nullable PosterInfo posterInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7968, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, posterInfo);
            return;
        }
        TextInfo textInfo;
        TextInfo textInfo2;
        Impression impression;
        ViewReportKt.bindElementId(this, "complete_bar");
        ViewReportKt.bindElementParams(this, (posterInfo == null || (impression = posterInfo.impression) == null) ? null : ImpressionParamsKt.toReportParams(impression));
        this.action = posterInfo != null ? posterInfo.action : null;
        Action action = this.action;
        if (posterInfo != null) {
            if (!TextUtils.isEmpty(action == null ? null : action.url)) {
                UIHelper.setViewVisibility(this, 0);
                String imageUrl = posterInfo.imageUrl;
                ImageRequestBuilder2 create = ImageRequestBuilder2.create();
                LiteImageView liteImageView = this.ivAvatar;
                TextView textView = null;
                if (liteImageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ivAvatar");
                    liteImageView = null;
                }
                ImageRequestBuilder2 roundedCorners = create.loadString(liteImageView, imageUrl).setCacheEnabled(true).setError(R.color.color_eff2f6, ImageView.ScaleType.FIT_XY).setPlaceholder(R.color.color_eff2f6, ImageView.ScaleType.FIT_XY).setRoundedCorners(AppUIUtils.dip2px(4.0f));
                roundedCorners.execute();
                TextView textView2 = this.tvTitle;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                    textView2 = null;
                }
                if (posterInfo.firstLine != null) {
                    textInfo2 = posterInfo.firstLine;
                } else {
                    textInfo2 = null;
                }
                textView2.setText(textInfo2 == null ? null : textInfo2.text);
                TextView textView3 = this.tvTitle;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
                    textView3 = null;
                }
                textView3.requestLayout();
                if (posterInfo.secondLine != null) {
                    textInfo = posterInfo.secondLine;
                } else {
                    textInfo = null;
                }
                String str2 = textInfo == null ? null : textInfo.text;
                if (TextUtils.isEmpty(str2)) {
                    TextView textView5 = this.tvSecondTitleSplit;
                    if (textView5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSecondTitleSplit");
                        textView5 = null;
                    }
                    textView5.setVisibility(8);
                    TextView textView6 = this.tvSecondTitle;
                    if (textView6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvSecondTitle");
                    } else {
                        textView = textView6;
                    }
                    textView.setVisibility(8);
                    return;
                }
                TextView textView7 = this.tvSecondTitleSplit;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSecondTitleSplit");
                    textView7 = null;
                }
                textView7.setVisibility(0);
                TextView textView8 = this.tvSecondTitle;
                if (textView8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSecondTitle");
                    textView8 = null;
                }
                textView8.setVisibility(0);
                TextView textView9 = this.tvSecondTitle;
                if (textView9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvSecondTitle");
                } else {
                    textView = textView9;
                }
                textView.setText(str2);
                return;
            }
        }
        UIHelper.setViewVisibility(this, 8);
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7968, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }
}
