package com.tencent.videolite.android.component.player.portraitplayer.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

import app.image.request.ImageRequestBuilder2;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayerEntryItemView extends ConstraintLayout {
    @NotNull
    public static Companion Companion;
    public static int DEFAULT_BG_COLOR;
    public static int LAYOUT_RES;
    public static final float ROUND_RADIUS = 6.0f;
    public LiteImageView ivTopic;
    public TextView tvTopic;

    public PlayerEntryItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attributeSet, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
        }
    }

    @JvmOverloads
    public PlayerEntryItemView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, context);
        }
    }

    @JvmOverloads
    public PlayerEntryItemView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, context, attributeSet);
        }
    }

    @JvmOverloads
    public PlayerEntryItemView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // A hotfix patch, when registered, takes over the body of each member
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, context, attributeSet, Integer.valueOf(defStyleAttr)});
            return;
        }
        LayoutInflater.from(context).inflate(LAYOUT_RES, this, true);
        bindViews();
        viewSettings();
    }

    private final void bindViews() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        View findViewById = findViewById(R.id.liv_shopping);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.liv_shopping)");
        this.ivTopic = (LiteImageView) findViewById;
        View findViewById2 = findViewById(R.id.tv_shopping);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.tv_shopping)");
        this.tvTopic = (TextView) findViewById2;
    }

    private final void viewSettings() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        UIHelper.setRoundRectOutline(this, AppUIUtils.dip2px(6.0f));
    }

    public final void updateBackground(@Nullable String bgColor) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, bgColor);
            return;
        }
        setBackgroundColor(ColorUtils.parseColor(bgColor, DEFAULT_BG_COLOR));
    }

    public final void updateIcon(@Nullable String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, url);
            return;
        }
        if (url == null) {
            return;
        }
        ImageRequestBuilder2 create = ImageRequestBuilder2.create();
        LiteImageView liteImageView = this.ivTopic;
        if (liteImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivTopic");
            liteImageView = null;
        }
        create.loadString(liteImageView, url).setError(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP)
                .setPlaceholder(R.drawable.transparent, ImageView.ScaleType.CENTER_CROP).execute();
    }

    public final void updateTopicText(@Nullable String text) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, text);
            return;
        }
        if (text == null) {
            return;
        }
        TextView textView = this.tvTopic;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTopic");
            textView = null;
        }
        textView.setText(text);
    }

    public void _$_clearFindViewByIdCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
        }
    }

    public static final class Companion {
        public Companion() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7966, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7966, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, marker);
            }
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(7967, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11);
        } else {
            Companion = new Companion(null);
            LAYOUT_RES = R.layout.portrait_shopping_entry_view;
            DEFAULT_BG_COLOR = Color.parseColor("#73222222");
        }
    }
}
