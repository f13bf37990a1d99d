package com.tencent.videolite.android.gift.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalnetia.ysp.adaptive.AdaptiveDevices;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.util.DeviceUtils;
import app.gesture.ScreenUtils;

/**
 * @desc: 打赏礼物动画用的RootView，实现对实际显示内容的裁剪，以支持折叠屏
 */
public final class AnimatedGiftRootView extends RelativeLayout {
   @NotNull
   public static final String TAG = "AnimatedGiftRootView";
   public static final float DEFAULT_CARD_SIZE_RATIO = 0.83466667F;
   public static final int EDGE_FADE_DP = 20;
   @NotNull
   public static AnimatedGiftRootView.Companion Companion;
   public boolean isPortraitStyle;
   public boolean isFoldMode;
   public int maxFoldHeight;
   @Nullable
   public Activity curActivity;
   @Nullable
   public Function0<Unit> onFoldModeChangedListener;
   @NotNull
   public Paint edgePaint;
   public float edgeFadeWidth;
   @NotNull
   public int[] gradientColors;
   @NotNull
   public float[] gradientPositions;

   // Every method first asks the hotfix center for a patch that replaces its body.
   static {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 21);
      if (redirector != null) {
         redirector.redirect((short) 21);
      } else {
         Companion = new AnimatedGiftRootView.Companion(null);
      }
   }

   public AnimatedGiftRootView(@NotNull Context context) {
      super(context);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 1);
      if (redirector != null) {
         redirector.redirect((short) 1, this, context);
         return;
      }
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.FILL);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      this.edgePaint = paint;
      this.edgeFadeWidth = AppUtils.dip2px(20.0F);
      this.gradientColors = new int[]{-1, 0};
      this.gradientPositions = new float[]{0.0F, 1.0F};
      this.init();
   }

   public AnimatedGiftRootView(@NotNull Context context, @NotNull AttributeSet attributeSet) {
      super(context, attributeSet);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 2);
      if (redirector != null) {
         redirector.redirect((short) 2, this, context, attributeSet);
         return;
      }
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.FILL);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      this.edgePaint = paint;
      this.edgeFadeWidth = AppUtils.dip2px(20.0F);
      this.gradientColors = new int[]{-1, 0};
      this.gradientPositions = new float[]{0.0F, 1.0F};
      this.init();
   }

   public AnimatedGiftRootView(@NotNull Context context, @NotNull AttributeSet attributeSet, int defStyle) {
      super(context, attributeSet, defStyle);
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 3);
      if (redirector != null) {
         redirector.redirect((short) 3, new Object[]{this, context, attributeSet, Integer.valueOf(defStyle)});
         return;
      }
      Paint paint = new Paint(1);
      paint.setStyle(Paint.Style.FILL);
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
      this.edgePaint = paint;
      this.edgeFadeWidth = AppUtils.dip2px(20.0F);
      this.gradientColors = new int[]{-1, 0};
      this.gradientPositions = new float[]{0.0F, 1.0F};
      this.init();
   }

   private final void init() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 4);
      if (redirector != null) {
         redirector.redirect((short) 4, this);
         return;
      }
      this.setLayerType(2, null);
   }

   private final int measureHeight(int heightMeasureSpec) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 20);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 20, this, heightMeasureSpec);
      }
      int size = View.MeasureSpec.getSize(heightMeasureSpec);
      return RangesKt.coerceAtLeast(UIHelper.getContextScreenHeight(this.getContext()), size);
   }

   private final int getFoldedScreenWidth() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 11);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 11, this);
      }
      return UIHelper.getContextScreenWidth(this.getContext()) / 2;
   }

   private final int getMaxFoldHeight() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 13);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 13, this);
      }
      return UIHelper.getScreenHeight(this.curActivity) / 2;
   }

   private final int getMaxFoldWidthOnPortrait() {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 14);
      if (redirector != null) {
         return (Integer) redirector.redirect((short) 14, this);
      }
      int foldedScreenWidth = this.getFoldedScreenWidth();
      LogTools.logInfo("AnimatedGiftRootView", "getMaxFoldWidthOnPortrait : " + foldedScreenWidth + ", " + this.maxFoldHeight);
      return this.maxFoldHeight > 0 ? (int) (this.maxFoldHeight * 0.83466667F) : foldedScreenWidth;
   }

   private final void drawTopEdgeFade(Canvas canvas) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 18);
      if (redirector != null) {
         redirector.redirect((short) 18, this, canvas);
         return;
      }
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         Paint paint = this.edgePaint;
         LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, this.edgeFadeWidth, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
         paint.setShader(gradient);
         canvas.drawRect(0.0F, 0.0F, this.getWidth(), this.edgeFadeWidth, this.edgePaint);
      }

   }

   private final void drawLeftEdgeFade(Canvas canvas) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 16);
      if (redirector != null) {
         redirector.redirect((short) 16, this, canvas);
         return;
      }
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         Paint paint = this.edgePaint;
         LinearGradient gradient = new LinearGradient(0.0F, 0.0F, this.edgeFadeWidth, 0.0F, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
         paint.setShader(gradient);
         canvas.drawRect(0.0F, 0.0F, this.edgeFadeWidth, this.getHeight(), this.edgePaint);
      }

   }

   private final void drawRightEdgeFade(Canvas canvas) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 17);
      if (redirector != null) {
         redirector.redirect((short) 17, this, canvas);
         return;
      }
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         Paint paint = this.edgePaint;
         LinearGradient gradient = new LinearGradient(this.getWidth(), 0.0F, this.getWidth() - this.edgeFadeWidth, 0.0F, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
         paint.setShader(gradient);
         canvas.drawRect(this.getWidth() - this.edgeFadeWidth, 0.0F, this.getWidth(), this.getHeight(), this.edgePaint);
      }

   }

   private final void drawBottomEdgeFade(Canvas canvas) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 19);
      if (redirector != null) {
         redirector.redirect((short) 19, this, canvas);
         return;
      }
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         Paint paint = this.edgePaint;
         LinearGradient gradient = new LinearGradient(0.0F, this.getHeight(), 0.0F, this.getHeight() - this.edgeFadeWidth, this.gradientColors, this.gradientPositions, Shader.TileMode.CLAMP);
         paint.setShader(gradient);
         canvas.drawRect(0.0F, this.getHeight() - this.edgeFadeWidth, this.getWidth(), this.getHeight(), this.edgePaint);
      }

   }

   @Override
   public void dispatchDraw(@NotNull Canvas canvas) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 15);
      if (redirector != null) {
         redirector.redirect((short) 15, this, canvas);
         return;
      }
      super.dispatchDraw(canvas);
      this.drawLeftEdgeFade(canvas);
      if (this.isPortraitStyle) {
         this.drawRightEdgeFade(canvas);
      }

      this.drawTopEdgeFade(canvas);
      if (!this.isPortraitStyle) {
         this.drawBottomEdgeFade(canvas);
      }

   }

   public final void initPlayerScreenStyle(boolean isPortraitStyle) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 6);
      if (redirector != null) {
         redirector.redirect((short) 6, this, isPortraitStyle);
         return;
      }
      this.isPortraitStyle = isPortraitStyle;
   }

   @Override
   public void onConfigurationChanged(@Nullable Configuration newConfig) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 9);
      if (redirector != null) {
         redirector.redirect((short) 9, this, newConfig);
         return;
      }
      super.onConfigurationChanged(newConfig);
      if (DeviceUtils.isFoldAdaptEnabled()) {
         this.setFoldMode(AdaptiveDevices.needAdaptiveDialog(this.getContext()));
      }

   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 12);
      if (redirector != null) {
         redirector.redirect((short) 12, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
         return;
      }
      int width;
      int height;
      if (this.isPortraitStyle) {
         width = View.MeasureSpec.getSize(widthMeasureSpec);
         if (this.isFoldMode) {
            width = RangesKt.coerceAtMost(width, this.getMaxFoldWidthOnPortrait());
         }

         height = (int) (width * 1.0F / 0.83466667F);
      } else {
         height = this.measureHeight(heightMeasureSpec);
         width = (int) (height * 0.83466667F);
         if (this.isFoldMode) {
            height = this.getMaxFoldHeight();
            width = RangesKt.coerceAtMost(height, (int) (height * 1.0F * 0.83466667F));
         }
      }

      LogTools.logInfo("AnimatedGiftRootView", "onMeasure : " + this.isPortraitStyle + "," + this.isFoldMode + "," + width + "," + height);
      super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.getMode(Integer.MIN_VALUE)), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.getMode(Integer.MIN_VALUE)));
   }

   public final void setActivity(@Nullable Activity activity) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 5);
      if (redirector != null) {
         redirector.redirect((short) 5, this, activity);
         return;
      }
      this.curActivity = activity;
   }

   public final void setFoldMode(boolean isFold) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 8);
      if (redirector != null) {
         redirector.redirect((short) 8, this, isFold);
         return;
      }
      if (this.isFoldMode != isFold) {
         this.isFoldMode = isFold;
         Function0<Unit> listener = this.onFoldModeChangedListener;
         if (listener != null) {
            listener.invoke();
         }

         this.requestLayout();
      }

   }

   public final void setMaxFoldHeight(int maxHeight) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 10);
      if (redirector != null) {
         redirector.redirect((short) 10, this, maxHeight);
         return;
      }
      if (this.maxFoldHeight != maxHeight) {
         this.maxFoldHeight = maxHeight;
         if (this.isFoldMode) {
            this.requestLayout();
         }
      }

   }

   public final void setOnFoldModeChangedListener(@Nullable Function0<Unit> listener) {
      IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10118, (short) 7);
      if (redirector != null) {
         redirector.redirect((short) 7, this, listener);
         return;
      }
      this.onFoldModeChangedListener = listener;
   }

   public static final class Companion {
      public Companion() {
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10117, (short) 1);
         if (redirector != null) {
            redirector.redirect((short) 1, this);
         }
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
         IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10117, (short) 2);
         if (redirector != null) {
            redirector.redirect((short) 2, this, marker);
         }
      }
   }
}
