package com.tencent.videolite.android.component.player.portraitplayer.ui;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import com.tencent.videolite.android.basicapi.helper.TextStyleHelper;
import com.tencent.videolite.android.basicapi.view.ViewUtils;

public final class PortraitFavoriteTipsView extends ConstraintLayout {
   @NotNull
   public Runnable hideRunnable;
   @Nullable
   public Function0<Unit> hideCallback;
   public TextView tvTips;
   public TextView tvJump;
   public Layer layerJump;
   public View vJump;
   public static final int LAYOUT_RES;
   public static final long HIDE_DELAY_MS = 5000L;
   @NotNull
   public static final String TAG = "PortraitFavoriteTipsView";
   public static final int PADDING_VERTICAL_NO_JUMP_DP = 13;
   @NotNull
   public static final PortraitFavoriteTipsView.Companion Companion;

   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 16);
      if (redirector != null) {
         redirector.redirect((short) 16);
         Companion = null;
         LAYOUT_RES = 0;
      } else {
         Companion = new PortraitFavoriteTipsView.Companion((DefaultConstructorMarker)null);
         LAYOUT_RES = R.layout.portrait_favorite_tips_view;
      }
   }

   @JvmOverloads
   public PortraitFavoriteTipsView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, (AttributeSet)attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
         return;
      }
      this.hideRunnable = () -> {
         IPatchRedirector lambdaRedirector = PatchRedirectCenter.getRedirector(8992, (short) 15);
         if (lambdaRedirector != null) {
            lambdaRedirector.redirect((short) 15, this);
            return;
         }
         this.hide();
      };
      ViewGroup.inflate(context, LAYOUT_RES, this);
      this.bindViews();
      this.viewSettings();
   }

   @JvmOverloads
   public PortraitFavoriteTipsView(@NotNull Context context) {
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 14);
      if (redirector != null) {
         redirector.redirect((short) 14, this, context);
      }
   }

   @JvmOverloads
   public PortraitFavoriteTipsView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 13);
      if (redirector != null) {
         redirector.redirect((short) 13, this, context, attrs);
      }
   }

   public PortraitFavoriteTipsView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, context, attrs, Integer.valueOf(defStyleAttr), Integer.valueOf(mask), marker);
      }
   }

   private final void bindViews() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 11);
      if (redirector != null) {
         redirector.redirect((short) 11, this);
         return;
      }
      View view = this.findViewById(R.id.tv_tips);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_tips)");
      this.tvTips = (TextView)view;
      view = this.findViewById(R.id.tv_jump);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_jump)");
      this.tvJump = (TextView)view;
      view = this.findViewById(R.id.layer_jump);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.layer_jump)");
      this.layerJump = (Layer)view;
      view = this.findViewById(R.id.v_jump);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.v_jump)");
      this.vJump = view;
   }

   private final void viewSettings() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 12);
      if (redirector != null) {
         redirector.redirect((short) 12, this);
         return;
      }
      TextView textView = this.tvTips;
      TextView unset = null;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvTips");
         textView = null;
      }

      TextStyleHelper.setFontWeight(textView, 400);
      textView = this.tvJump;
      if (textView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvJump");
         textView = unset;
      }

      TextStyleHelper.setFontWeight(textView, 600);
      UIHelper.setRoundCorner((View)this, ViewUtils.dp2px(6));
   }

   @Nullable
   public final Function0<Unit> getHideCallback() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 3);
      if (redirector != null) {
         return (Function0) redirector.redirect((short) 3, this);
      }
      return this.hideCallback;
   }

   public final void hide() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 9);
      if (redirector != null) {
         redirector.redirect((short) 9, this);
         return;
      }
      this.setVisibility(8);
      Function0 callback = this.hideCallback;
      if (callback != null) {
         callback.invoke();
      }

   }

   public final void reset() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 10);
      if (redirector != null) {
         redirector.redirect((short) 10, this);
         return;
      }
      this.hide();
      this.removeCallbacks(this.hideRunnable);
   }

   public final void setHideCallback(@Nullable Function0<Unit> hideCallback) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this, hideCallback);
         return;
      }
      this.hideCallback = hideCallback;
   }

   public final void setJumpAreaVisibility(int visibility) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 6);
      if (redirector != null) {
         redirector.redirect((short) 6, this, visibility);
         return;
      }
      Layer layer = this.layerJump;
      View view = null;
      if (layer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layerJump");
         layer = null;
      }

      layer.setVisibility(visibility);
      if (visibility == 0) {
         view = (View)this;
         int padding = UIHelper.SMALL_MARGIN;
         UIHelper.setPadding(view, -100, padding, -100, padding);
         UIHelper.setLayoutSize(view, ViewUtils.dp2px(240.0F), -100);
      } else {
         UIHelper.setPadding((View)this, -100, ViewUtils.dp2px(13), -100, ViewUtils.dp2px(13));
         UIHelper.setLayoutSize((View)this, -2, -100);
      }

   }

   public final void setJumpClickListener(@NotNull View.OnClickListener listener) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, this, listener);
         return;
      }
      Intrinsics.checkNotNullParameter(listener, "listener");
      View jumpView = this.vJump;
      if (jumpView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("vJump");
         jumpView = null;
      }

      jumpView.setOnClickListener(listener);
   }

   public final void setTips(@NotNull String tips) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5, this, tips);
         return;
      }
      Intrinsics.checkNotNullParameter(tips, "tips");
      TextView tipsView = this.tvTips;
      if (tipsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tvTips");
         tipsView = null;
      }

      tipsView.setText((CharSequence)tips);
   }

   public final void show() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8992, (short) 8);
      if (redirector != null) {
         redirector.redirect((short) 8, this);
         return;
      }
      this.setVisibility(0);
      this.removeCallbacks(this.hideRunnable);
      this.postDelayed(this.hideRunnable, 5000L);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8991, (short) 2);
         if (redirector != null) {
            redirector.redirect((short) 2, this, $constructor_marker);
         }
      }

      public Companion() {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8991, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this);
         }
      }
   }
}
