package com.tencent.videolite.android.business.framework.model.news7x24;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import app.route2.ActionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import app.image.request.ImageRequestBuilder2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import com.tencent.videolite.android.datamodel.cctvjce.ImageInfo;
import com.tencent.videolite.android.datamodel.cctvjce.TextInfo;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class News7x24HourSingleItemView extends ConstraintLayout {

    @NotNull
    public static final Companion Companion;
    public static final int LAYOUT_RES;
    public static final int DP_2;

    @Nullable
    public Action action;
    public TextView tvTime;
    public LiteImageView livTag;
    public TextView tvTitle;
    public View vLeftStart;

    @NotNull
    public View.OnClickListener onClickListener;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17);
            // When patched, the fields keep their default values
            Companion = null;
            LAYOUT_RES = 0;
            DP_2 = 0;
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.news7x24_hour_single_item_view;
            DP_2 = AppUIUtils.dip2px(2.0f);
        }
    }

    @JvmOverloads
    public News7x24HourSingleItemView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, (Object) this, (Object) context);
        }
    }

    // Fills in the default arguments for the parameters whose bits are set in mask
    public News7x24HourSingleItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    // Body of onClickListener: handles the click and reports it
    public static final void onClickListener$lambda_0(News7x24HourSingleItemView itemView, View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, (Object) itemView, (Object) v);
            return;
        }
        Intrinsics.checkNotNullParameter(itemView, "this$0");
        Intrinsics.checkNotNullExpressionValue(v, "v");
        itemView.onClick(v);
        EventCollector.getInstance().onViewClicked(v);
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        View leftStartView = findViewById(R.id.v_left_start);
        Intrinsics.checkNotNullExpressionValue(leftStartView, "findViewById(R.id.v_left_start)");
        this.vLeftStart = leftStartView;
        View timeView = findViewById(R.id.tv_time);
        Intrinsics.checkNotNullExpressionValue(timeView, "findViewById(R.id.tv_time)");
        this.tvTime = (TextView) timeView;
        View tagView = findViewById(R.id.liv_tag);
        Intrinsics.checkNotNullExpressionValue(tagView, "findViewById(R.id.liv_tag)");
        this.livTag = (LiteImageView) tagView;
        View titleView = findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(R.id.tv_title)");
        this.tvTitle = (TextView) titleView;
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, (Object) this);
            return;
        }
        setOnClickListener(this.onClickListener);
        View view = this.vLeftStart;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vLeftStart");
            view = null;
        }
        UIHelper.setRoundRectOutline(view, DP_2);
    }

    private final void onClick(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, (Object) this, (Object) view);
            return;
        }
        if (this.action == null) {
            return;
        }
        ActionUtils.dispatchAction(getContext(), this.action);
    }

    @Nullable
    public final Action getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 3);
        if (redirector != null) {
            return (Action) redirector.redirect((short) 3, (Object) this);
        }
        return this.action;
    }

    public final void setAction(@Nullable Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, (Object) this, (Object) action);
            return;
        }
        this.action = action;
    }

    public final void setPlaceholderStyle(boolean isPlaceholder) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, Boolean.valueOf(isPlaceholder));
            return;
        }
        View view = null;
        TextView textView = null;
        if (isPlaceholder) {
            View leftStartView = this.vLeftStart;
            if (leftStartView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vLeftStart");
                leftStartView = null;
            }
            leftStartView.setVisibility(8);
            TextView timeView = this.tvTime;
            if (timeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTime");
                timeView = null;
            }
            timeView.setVisibility(8);
            LiteImageView tagView = this.livTag;
            if (tagView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("livTag");
                tagView = null;
            }
            tagView.setVisibility(8);
            TextView titleView = this.tvTitle;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            } else {
                textView = titleView;
            }
            textView.setVisibility(8);
            return;
        }
        View leftStartView = this.vLeftStart;
        if (leftStartView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vLeftStart");
            leftStartView = null;
        }
        leftStartView.setVisibility(0);
        TextView timeView = this.tvTime;
        if (timeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTime");
            timeView = null;
        }
        timeView.setVisibility(0);
        LiteImageView tagView = this.livTag;
        if (tagView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livTag");
            tagView = null;
        }
        tagView.setVisibility(0);
        TextView titleView = this.tvTitle;
        if (titleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
        } else {
            view = titleView;
        }
        view.setVisibility(0);
    }

    public final void updateDotColor(@Nullable String colorString) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, (Object) this, (Object) colorString);
            return;
        }
        boolean isEmpty = true;
        if (colorString != null) {
            if (colorString.length() != 0) {
                isEmpty = false;
            }
        }
        if (isEmpty) {
            return;
        }
        int color = ColorUtils.parseColor(colorString, ColorUtils.getColor(R.color.color_4D1D1B28));
        View view = this.vLeftStart;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vLeftStart");
            view = null;
        }
        view.setBackgroundColor(color);
    }

    public final void updateTime(@Nullable TextInfo textInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, (Object) this, (Object) textInfo);
            return;
        }
        if (textInfo == null) {
            return;
        }
        TextView textView = this.tvTime;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTime");
            textView = null;
        }
        ONAViewHelper.bindTextInfo(textView, textInfo);
    }

    public final void updateTag(@Nullable ImageInfo imageInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, (Object) this, (Object) imageInfo);
            return;
        }
        if (imageInfo != null) {
            int hasUrl = 0;
            if (!TextUtils.isEmpty(imageInfo.url)) {
                hasUrl = 1;
            }
            if (hasUrl != 0) {
                LiteImageView tagView = this.livTag;
                if (tagView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livTag");
                    tagView = null;
                }
                tagView.setVisibility(0);
                int height = imageInfo.height;
                if (!(height == 0 || imageInfo.width == 0)) {
                    LiteImageView resizedTagView = this.livTag;
                    if (resizedTagView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("livTag");
                        resizedTagView = null;
                    }
                    UIHelper.setLayoutSize(resizedTagView, AppUIUtils.dip2px(imageInfo.width), AppUIUtils.dip2px(height));
                }
                ImageRequestBuilder2 imageRequestBuilder = ImageRequestBuilder2.create();
                LiteImageView targetView = this.livTag;
                if (targetView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("livTag");
                    targetView = null;
                }
                imageRequestBuilder.loadStringWithScale(targetView, imageInfo.url, ImageView.ScaleType.FIT_XY).setDebug(true).execute();
                return;
            }
        }
        LiteImageView hiddenTagView = this.livTag;
        if (hiddenTagView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livTag");
            hiddenTagView = null;
        }
        hiddenTagView.setVisibility(8);
    }

    public final void updateTitle(@Nullable TextInfo textInfo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, (Object) this, (Object) textInfo);
            return;
        }
        if (textInfo == null) {
            return;
        }
        TextView textView = this.tvTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            textView = null;
        }
        ONAViewHelper.bindTextInfo(textView, textInfo);
    }

    @JvmOverloads
    public News7x24HourSingleItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public News7x24HourSingleItemView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context, attributeSet, Integer.valueOf(defStyleAttr));
            return;
        }
        this.onClickListener = v -> onClickListener$lambda_0(this, v);
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        bindViews();
        viewSettings();
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3363, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, (Object) this);
        }
    }

    public static final class Companion {

        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3362, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, (Object) this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3362, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, (Object) this, (Object) marker);
            }
        }
    }
}
