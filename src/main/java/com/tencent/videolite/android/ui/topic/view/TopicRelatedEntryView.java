package com.tencent.videolite.android.ui.topic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUIUtils;
import app.route2.ActionUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.Action;
import app.image.request.ImageRequestBuilder2;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicRelatedEntryView extends ConstraintLayout {
    @NotNull
    public static TopicRelatedEntryView.Companion Companion;
    public static int LAYOUT_RES;
    public static float RADIUS;
    public static float RADIUS_AVATAR;
    @Nullable
    public Action action;
    public LiteImageView livAvatar;
    public TextView tvSubtitle;
    public TextView tvTitle;
    @NotNull
    public View.OnClickListener onClickListener;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15);
        } else {
            Companion = new TopicRelatedEntryView.Companion(null);
            LAYOUT_RES = R.layout.view_topic_related_item;
            RADIUS = AppUIUtils.dip2px(6.0F);
            RADIUS_AVATAR = AppUIUtils.dip2px(4.0F);
        }
    }

    // Applies the default arguments selected by the mask bits.
    public TopicRelatedEntryView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 8);
        if (redirector == null) {
            View view = this.findViewById(com.example.evvivo.R.id.liv_avatar);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.liv_avatar)");
            this.livAvatar = (LiteImageView) view;
            view = this.findViewById(com.example.evvivo.R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_title)");
            this.tvTitle = (TextView) view;
            view = this.findViewById(com.example.evvivo.R.id.tv_subtitle);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_subtitle)");
            this.tvSubtitle = (TextView) view;
        } else {
            redirector.redirect((short) 8, this);
        }
    }

    private final void jumpToTopic(View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, view);
            return;
        }

        if (this.action != null) {
            ActionUtils.dispatchAction(this.getContext(), this.action);
        }

    }

    public static final void onClickListener$lambda_0(TopicRelatedEntryView entryView, View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, entryView, view);
            return;
        }

        Intrinsics.checkNotNullParameter(entryView, "this$0");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        entryView.jumpToTopic(view);
        EventCollector.getInstance().onViewClicked(view);
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }

        UIHelper.setRoundCorner(this, RADIUS);
        LiteImageView avatarView = this.livAvatar;
        if (avatarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livAvatar");
            avatarView = null;
        }

        UIHelper.setRoundCorner(avatarView, RADIUS_AVATAR);
        this.setOnClickListener(this.onClickListener);
    }

    @Nullable
    public final Action getAction() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 3);
        return redirector != null ? (Action) redirector.redirect((short) 3, this) : this.action;
    }

    public final void setAction(@Nullable Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, action);
            return;
        }

        this.action = action;
    }

    public final void updateAvatar(@Nullable String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, url);
            return;
        }

        ImageRequestBuilder2 builder = ImageRequestBuilder2.create();
        LiteImageView avatarView = this.livAvatar;
        if (avatarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("livAvatar");
            avatarView = null;
        }

        builder.loadStringWithScale(avatarView, url, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(com.example.evvivo.R.drawable.bg_place_holder_avatar_3_2, ImageView.ScaleType.CENTER_CROP)
                .setError(com.example.evvivo.R.drawable.bg_place_holder_avatar_3_2, ImageView.ScaleType.CENTER_CROP).execute();
    }

    public final void updateSubtitle(@Nullable String subtitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, subtitle);
            return;
        }

        boolean isEmpty;
        if (subtitle != null && subtitle.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (isEmpty) {
            TextView hiddenView = this.tvSubtitle;
            if (hiddenView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                hiddenView = null;
            }

            hiddenView.setVisibility(View.GONE);
        } else {
            TextView subtitleView = this.tvSubtitle;
            if (subtitleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                subtitleView = null;
            }

            subtitleView.setVisibility(View.VISIBLE);
            subtitleView = this.tvSubtitle;
            if (subtitleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvSubtitle");
                subtitleView = null;
            }

            subtitleView.setText(subtitle);
        }

    }

    public final void updateTitle(@Nullable String title) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, title);
            return;
        }

        TextView field = this.tvTitle;
        TextView titleView = field;
        if (field == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTitle");
            titleView = null;
        }

        String text = title;
        if (title == null) {
            text = "";
        }

        titleView.setText(text);
    }

    @JvmOverloads
    public TopicRelatedEntryView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, context);
        }
    }

    @JvmOverloads
    public TopicRelatedEntryView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }

        this.onClickListener = view -> onClickListener$lambda_0(this, view);
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        this.bindViews();
        this.viewSettings();
    }

    @JvmOverloads
    public TopicRelatedEntryView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, context, attrs);
        }
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16854, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16867, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16867, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }
}
