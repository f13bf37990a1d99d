/*
 * Drives two endless badge effects: a vertical bounce applied to a target view through its
 * translationY, and a slanted white glow that sweeps across ShineOverlayView, clipped to the alpha
 * shape of a mask bitmap. The caller builds the overlay with createShineOverlay and passes it to
 * startShineAnimation. That animator's update listener feeds each value into setShineProgress,
 * which invalidates the view so onDraw repaints the band at its new position. Both start methods
 * return an animator that is already running and repeats forever, so the caller must cancel it.
 * Every method first asks PatchRedirectCenter for a redirector keyed by a class id and method
 * index, and when one is returned the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 角标弹跳和闪光动画辅助类
 * 提供弹跳动画和闪光动画的实现，并返回ValueAnimator对象以便生命周期管理
 */
public class BadgeAnimationHelper {

    // 动画参数常量
    public static final float BOUNCE_DISTANCE_DP = 5f;      // 弹跳距离
    /**
     * The keyframes are 0, distance, 0, so one cycle holds both the move down and the return.
     * Because the interpolator is symmetric about its midpoint, each half takes 2000 ms.
     */
    public static final long BOUNCE_DURATION_MS = 4000;      // 弹跳动画周期（完整一次往返）
    /**
     * Used by the shine animation as the pause inserted at each cycle boundary after the first
     * repeat.
     */
    public static final long REPEAT_DELAY_MS = 4000;        // 动画重复间隔
    /**
     * onDraw uses this as the half-width of the gradient band, so the band spans twice this
     * fraction: for a 100 px view that is 30 px on each side of the centre, 60 px in all.
     */
    public static final float SHINE_WIDTH_RATIO = 0.3f;     // 白光带宽度占图标的总宽度
    /**
     * One sweep of progress from -3 to 15 takes this long; once the pauses begin, each sweep plus
     * pause lasts 4600 ms.
     */
    public static final long SHINE_DURATION_MS = 600;       // 闪光动画周期
    public static final float SHINE_PEAK_RATIO = 0.6f;
    /**
     * onDraw turns this into the skew factor tan(-25°), about -0.47, so each row moves left by
     * 0.47 times its y: the bottom of a 40 px tall view shifts about 19 px left of the top.
     */
    public static final float SHINE_SKEW_DEGREES = -25f;    // X轴倾斜角度

    /**
     * 为View创建闪光遮罩层
     * @param targetView 目标视图
     * @param maskBitmap 遮罩Bitmap
     * @return 闪光遮罩视图
     */
    public static ShineOverlayView createShineOverlay(View targetView, Bitmap maskBitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11260, (short) 3);
        if (redirector != null) {
            return (ShineOverlayView) redirector.redirect((short) 3, targetView, maskBitmap);
        }
        // The overlay only borrows the target's context and is not added to any layout here, so
        // the caller has to place it over the target.
        return new ShineOverlayView(targetView.getContext(), maskBitmap);
    }

    /**
     * 启动弹跳动画
     * @param targetView 目标视图
     * @return ObjectAnimator对象，用于控制动画
     */
    public static ObjectAnimator startBounceAnimation(View targetView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11260, (short) 2);
        if (redirector != null) {
            return (ObjectAnimator) redirector.redirect((short) 2, targetView);
        }
        // Density converts the dp distance to pixels: at density 3.0 the view moves 15 px down and
        // back.
        float density = targetView.getContext().getResources().getDisplayMetrics().density;
        float translationDistance = density * BOUNCE_DISTANCE_DP;

        // 使用 TRANSLATION_Y，从0到translationDistance再到0，形成往返弹跳
        ObjectAnimator bounceAnimator = ObjectAnimator.ofFloat(targetView, View.TRANSLATION_Y,
                0f, translationDistance, 0f);
        bounceAnimator.setDuration(BOUNCE_DURATION_MS);
        // INFINITE uses the default RESTART mode, so each cycle begins again at 0, which equals
        // the last keyframe and leaves no visible jump.
        bounceAnimator.setRepeatCount(ValueAnimator.INFINITE);
        bounceAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        bounceAnimator.start();

        return bounceAnimator;
    }

    /**
     * 启动闪光动画
     * @param shineView 闪光遮罩视图
     * @return ValueAnimator对象，用于控制动画
     */
    public static ValueAnimator startShineAnimation(ShineOverlayView shineView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11260, (short) 4);
        if (redirector != null) {
            return (ValueAnimator) redirector.redirect((short) 4, shineView);
        }
        // onDraw reads this range as tenths of the view width for the band centre: for a 100 px
        // wide view the centre travels from -30 px to 150 px.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-3f, 15f);
        valueAnimator.setDuration(SHINE_DURATION_MS);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Linear interpolation keeps the band moving at a constant speed across the view.
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11256, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, shineView);
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11256, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, animation);
                    return;
                }
                // For an ofFloat animator the animated value is a boxed Float, so the cast unboxes
                // it.
                float progress = (float) animation.getAnimatedValue();
                shineView.setShineProgress(progress);
            }
        });
        // 第一次重复直接继续，之后每次重复时暂停REPEAT_DELAY_MS再继续
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            // Starts true only when no redirector is present, which lets the first repeat run
            // straight on; after that it is false, so every later repeat pauses.
            private boolean skipRepeat;

            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11258, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, shineView);
                } else {
                    skipRepeat = true;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(11258, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this, animation);
                    return;
                }
                if (!skipRepeat) {
                    ValueAnimator valueAnimator = (ValueAnimator) animation;
                    // Pausing at the cycle boundary holds the sweep until the posted Runnable
                    // calls resume after REPEAT_DELAY_MS.
                    valueAnimator.pause();
                    final AnimatorListenerAdapter listener = this;
                    // The resume is queued through the overlay view's own post mechanism rather
                    // than a separate timer.
                    shineView.postDelayed(new Runnable() {
                        {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(11257, (short) 1);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 1, this, listener, valueAnimator);
                            }
                        }

                        @Override
                        public void run() {
                            IPatchRedirector redirector2 = PatchRedirectCenter.getRedirector(11257, (short) 2);
                            if (redirector2 != null) {
                                redirector2.redirect((short) 2, this);
                                return;
                            }
                            valueAnimator.resume();
                        }
                    }, REPEAT_DELAY_MS);
                }
                // Cleared after every repeat, so from the second repeat onward each cycle boundary
                // inserts the pause.
                skipRepeat = false;
            }
        });
        // Starting here means the caller gets a running animator that keeps invalidating the
        // overlay until it is cancelled.
        valueAnimator.start();
        return valueAnimator;
    }

    /**
     * All working members are static; the constructor only gives the redirector a chance to run.
     */
    public BadgeAnimationHelper() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11260, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 闪光遮罩视图
     * 使用与bitmap相同的形状进行遮罩
     */
    public static class ShineOverlayView extends View {
        /**
         * Alpha source for the DST_IN step in onDraw; it is dereferenced there, so it must be set
         * before the first draw.
         */
        public Bitmap maskBitmap;
        public Paint maskPaint;
        public Paint shinePaint;
        /**
         * Offscreen buffer sized to the view; it is rebuilt in onDraw when the size changes and
         * recycled on detach.
         */
        public Bitmap shineBitmap;
        public Matrix maskMatrix;
        /**
         * Band position in tenths of the view width, written by setShineProgress.
         */
        public float progress; // 闪光位置进度

        public ShineOverlayView(Context context, Bitmap maskBitmap) {
            super(context);
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11259, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, context, maskBitmap);
                return;
            }
            // Matches the animator's first value, so a draw before the first update centres the
            // band at -0.3 width, left of the visible area.
            this.progress = -3f;
            this.maskBitmap = maskBitmap;
            this.maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.maskMatrix = new Matrix();
            // 使用SOFTWARE模式，确保PorterDuffXfermode正常工作
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        public void setShineProgress(float progress) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11259, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, Float.valueOf(progress)});
                return;
            }
            // Only stores the value and requests a redraw; all geometry is computed in onDraw.
            this.progress = progress;
            invalidate();
        }

        @Override
        public void onDraw(Canvas canvas) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11259, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, canvas);
                return;
            }
            super.onDraw(canvas);

            // Bitmap.createBitmap rejects zero dimensions, so nothing is drawn until layout gives
            // the view a size.
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }

            // 初始化或重新创建bitmap
            if (shineBitmap == null || shineBitmap.getWidth() != getWidth() || shineBitmap.getHeight() != getHeight()) {
                if (shineBitmap != null) {
                    // Recycling the old buffer before replacing it frees its pixel memory at once
                    // instead of waiting for collection.
                    shineBitmap.recycle();
                }
                shineBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            }

            // 创建临时canvas用于处理遮罩
            Canvas tempCanvas = new Canvas(shineBitmap);
            // The buffer is reused between frames, so it must be cleared to transparent or the
            // previous band would remain.
            shineBitmap.eraseColor(0);

            // 计算白光带的中心位置
            float shineWidth = getWidth() * SHINE_WIDTH_RATIO;
            // Example: width 100 and progress 5 give a centre of 50 px and a band from 20 to 80
            // px.
            float shineCenter = getWidth() * progress / 10;


            // 创建渐变（高斯辉光效果：中心最亮，两边渐缓渐暗）
            LinearGradient gradient = new LinearGradient(
                    shineCenter - shineWidth,
                    0,
                    shineCenter + shineWidth,
                    0,
                    new int[]{
                            Color.argb(0, 255, 255, 255),    // 左边缘透明
                            Color.argb(45, 255, 255, 255),   // 左外层淡
                            Color.argb(107, 255, 255, 255),  // 左中层
                            Color.argb(153, 255, 255, 255),  // 中心最亮
                            Color.argb(107, 255, 255, 255),  // 右中层
                            Color.argb(45, 255, 255, 255),   // 右外层淡
                            Color.argb(0, 255, 255, 255)     // 右边缘透明
                    },
                    new float[]{0f, 0.2f, 0.4f, 0.5f, 0.6f, 0.8f, 1.0f},
                    Shader.TileMode.CLAMP
            );
            shinePaint.setShader(gradient);
            // The band is drawn with normal source-over blending; only the mask step uses DST_IN.
            shinePaint.setXfermode(null);

            // 应用倾斜效果，创建斜向的白光带
            tempCanvas.save();

            // 使用Canvas的skew方法实现X轴倾斜
            float skewX = (float) Math.tan(Math.toRadians(SHINE_SKEW_DEGREES));
            tempCanvas.skew(skewX, 0);

            // 在倾斜后的坐标系中绘制白光带
            tempCanvas.drawRect(
                    shineCenter - shineWidth,
                    0,
                    shineCenter + shineWidth,
                    getHeight(),
                    shinePaint
            );

            // Restoring here removes the skew, so the mask bitmap below is drawn unslanted.
            tempCanvas.restore();

            // 应用遮罩：使用Matrix按视图宽度等比缩放maskBitmap
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // The scale comes from width alone and is applied to both axes, keeping the mask's
            // aspect ratio: a 120 px wide mask in a 60 px view gives 0.5, and its height is halved
            // too.
            float scale = (float) getWidth() / maskBitmap.getWidth();
            maskMatrix.setScale(scale, scale);
            // With DST_IN the buffer keeps the band only where the mask has alpha, scaled by that
            // alpha, so the glow takes the badge's shape.
            tempCanvas.drawBitmap(maskBitmap, maskMatrix, maskPaint);
            maskPaint.setXfermode(null);

            // 绘制到画布
            canvas.drawBitmap(shineBitmap, 0, 0, null);
        }

        @Override
        public void onDetachedFromWindow() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11259, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
                return;
            }
            super.onDetachedFromWindow();
            // 视图移除时回收Bitmap
            if (shineBitmap != null) {
                shineBitmap.recycle();
                // Nulling the field makes onDraw allocate a fresh buffer if the view is attached
                // and drawn again.
                shineBitmap = null;
            }
        }
    }
}
