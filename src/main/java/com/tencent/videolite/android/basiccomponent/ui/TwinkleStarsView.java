/*
 * Draws a cluster of soft white dots scattered around a ring and makes each one pulse in opacity
 * and size forever. Construction converts the dp layout constants to pixels, places stars by
 * random sampling weighted toward the ring, and gives each star an AnimatorSet whose listeners
 * write alpha and size into that shared Star object, which onDraw then reads. resize and rebuild
 * cancel the running sets, clear the list, regenerate the stars and restart their animations.
 * Almost every method first asks PatchRedirectCenter for a redirector and, when one is returned,
 * hands the call to it and skips its own body.
 */
package com.tencent.videolite.android.basiccomponent.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.tencent.videolite.android.component.log.LogTools;

public class TwinkleStarsView extends View {
    /**
     * One pulse cycle per star lasts between SHORT_DURATION and LONG_DURATION milliseconds.
     */
    public static final long SHORT_DURATION = 2000;
    public static final float MAX_ALPHA = 1.0f;
    public static final long LONG_DURATION = 5000;
    /**
     * Alpha starts and ends each cycle at MIN_ALPHA and peaks at MAX_ALPHA.
     */
    public static final float MIN_ALPHA = 0.2f;
    public static final float MAX_SIZE = 3.5f;     // 最大尺寸（dp）
    /**
     * Multipliers on a star's base size at the top and bottom of each pulse.
     */
    public static final float SCALE_HIGH = 1.2f;
    public static final float SCALE_LOW = 0.8f;


    public Paint paint;
    public List<Star> stars;
    public Random random;
    
    // 配置参数
    public static final String TAG = "TwinkleStarsView";
    public static final int STAR_COUNT = 15;
    public static final int WIDTH_DP = 190;
    public static final int HEIGHT_DP = 204;
    public static final int CENTER_X_DP = 93;
    public static final int CENTER_Y_DP = 154;
    public static final int RING_RADIUS_DP = 45;  // 环的半径
    public static final int RING_WIDTH_DP = 40;   // 环的宽度为40dp
    /**
     * Caps the number of candidate points so generation always ends, even if fewer than STAR_COUNT
     * stars have been accepted.
     */
    public static final int MAX_ATTEMPTS = 2000;  // 最大尝试次数
    public static final float MIN_SIZE = 1.0f;    // 最小尺寸（dp）
    public static final long MAX_DELAY = 2000;    // 最大延迟（ms）
    
    // 运行时的尺寸参数
    public float density;
    /**
     * Pixel bounds of the sampling area and the ring centre; set from the dp constants by
     * initSizes or taken as given by resize.
     */
    public int areaWidth;
    public int areaHeight;
    public int centerX;
    public int centerY;

    /**
     * Mutable per-star state: position and baseSize are fixed at creation, while alpha and size
     * are rewritten by the animation listeners on each frame.
     */
    public static class Star {
        public float centerX;
        public float centerY;
        public float baseSize;   // 基础尺寸
        public float size;       // 实时渲染尺寸
        public float alpha;
        public long duration;
        public long delay;
        public AnimatorSet animatorSet;

        public Star() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11330, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this);
            }
        }
    }

    public TwinkleStarsView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // The body setup runs only when no redirector took over the constructor.
        initView();
    }

    public TwinkleStarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        initView();
    }

    public TwinkleStarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        initView();
    }

    private void initView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // Sizes must be computed before generateStars reads the area and centre, and stars must
        // exist before startAnimations walks the list.
        density = getResources().getDisplayMetrics().density;
        random = new Random();
        stars = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        
        // 预计算尺寸
        initSizes();
        
        // 生成星星
        generateStars();
        
        // 开始动画
        startAnimations();
    }
    
    private void initSizes() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // 一次性计算所有尺寸
        areaWidth = AppUIUtils.dip2px(WIDTH_DP);
        areaHeight = AppUIUtils.dip2px(HEIGHT_DP);
        centerX = AppUIUtils.dip2px(CENTER_X_DP);
        centerY = AppUIUtils.dip2px(CENTER_Y_DP);
    }

    private void generateStars() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // 计算功能区的中心点和半径
        float functionCenterX = centerX;
        float functionCenterY = centerY;
        // The ring radius marks where stars are densest; the ring width is the spread of the
        // falloff away from it.
        float ringRadius = AppUIUtils.dip2px(RING_RADIUS_DP);
        float ringWidth = AppUIUtils.dip2px(RING_WIDTH_DP);
        
        int attempts = 0;
            // Rejection sampling: each pass draws one candidate and keeps it only with a
            // probability based on its distance from the ring.
            while (stars.size() < STAR_COUNT && attempts < MAX_ATTEMPTS) {
                attempts++;
                
                // 生成随机位置（在整个区域内）
                float x = random.nextFloat() * areaWidth;
                float y = random.nextFloat() * areaHeight;
                
                // 计算点到功能区中心的距离
                float dx = x - functionCenterX;
                float dy = y - functionCenterY;
                float distance = (float) Math.sqrt(dx * dx + dy * dy);
                
                // 计算点到环中心线的距离
                float ringDistance = Math.abs(distance - ringRadius);
            
                // 按到环中心线的距离做高斯衰减
                double probability = Math.exp(-(ringDistance * ringDistance) / (2 * ringWidth * ringWidth));
            
                float rand = random.nextFloat();
                if (rand < probability) {
                    Star star = new Star();
                    star.centerX = x;
                    star.centerY = y;
                
                    // 生成星星尺寸
                    star.baseSize = AppUIUtils.dip2px(MIN_SIZE + random.nextFloat() * (MAX_SIZE - MIN_SIZE));
                    star.size = star.baseSize;  // 初始渲染尺寸 = 基础尺寸
                
                    star.alpha = MIN_ALPHA;         // 初始透明度
                    // Duration is uniform in [2000, 5000) ms; for example nextFloat 0.5 gives 0.5
                    // * 3000 + 2000 = 3500 ms.
                    star.duration = (long) (random.nextFloat() * (LONG_DURATION - SHORT_DURATION)) + SHORT_DURATION;
                    // Random start delays of up to 2000 ms keep the stars from pulsing in step.
                    star.delay = (long) (random.nextFloat() * MAX_DELAY);
                
                    stars.add(star);
                }
            }
            
        // 打印所有星星的尺寸信息
        for (int i = 0; i < stars.size(); i++) {
            Star star = stars.get(i);
            LogTools.logInfo(TAG, String.format("Star[%d]: x=%.2f, y=%.2f, baseSize=%.2f, duration=%d, delay=%d",
                i, star.centerX, star.centerY, star.baseSize, star.duration, star.delay));
        }
    }

    private void startAnimations() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        for (Star star : stars) {
            startTwinkle(star);
        }
    }

    private void startTwinkle(final Star star) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, star);
            return;
        }
        // 透明度动画
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(MIN_ALPHA, MAX_ALPHA, MIN_ALPHA);
        alphaAnim.setDuration(star.duration);
        // Repeats with no end; only cancel in onDetachedFromWindow, resize or rebuild stops it.
        alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(11328, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, TwinkleStarsView.this, star);
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(11328, (short) 2);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 2, this, animation);
                    return;
                }
                star.alpha = (float) animation.getAnimatedValue();
                // This redraw also shows the size written by the scale listener, since both
                // animators run in the same set with the same duration.
                invalidate();
            }
        });

        // 星星缩放动画（在基础尺寸的80%-120%范围内）
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(SCALE_LOW, SCALE_HIGH, SCALE_LOW);
        scaleAnim.setDuration(star.duration);
        scaleAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(11329, (short) 1);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 1, this, TwinkleStarsView.this, star);
                }
            }

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                IPatchRedirector listenerRedirector = PatchRedirectCenter.getRedirector(11329, (short) 2);
                if (listenerRedirector != null) {
                    listenerRedirector.redirect((short) 2, this, animation);
                    return;
                }
                float scale = (float) animation.getAnimatedValue();
                star.size = star.baseSize * scale;  // 动态缩放基础尺寸
            }
        });

        star.animatorSet = new AnimatorSet();
        // Playing both animators together with one start delay keeps a star's brightness and size
        // peaks aligned.
        star.animatorSet.playTogether(alphaAnim, scaleAnim);
        star.animatorSet.setStartDelay(star.delay);
        star.animatorSet.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, canvas);
            return;
        }
        super.onDraw(canvas);
        
        for (Star star : stars) {
            drawStar(canvas, star);
        }
    }

    private void drawStar(Canvas canvas, Star star) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, canvas, star);
            return;
        }
        // A new gradient is built on every draw because the star's alpha changes each frame. The
        // glow fades from full alpha at the centre, to 80% at half the 4dp radius, to transparent
        // at the edge.
        float endRadius = AppUIUtils.dip2px(4);
        RadialGradient gradient = new RadialGradient(
                star.centerX, star.centerY, endRadius,
                new int[]{
                        argbColor(star.alpha, 255, 255, 255),
                        argbColor(star.alpha * 0.8f, 255, 255, 255),   // 中段透明度调整
                        argbColor(0.0f, 255, 255, 255)            // 边缘完全透明
                },
                new float[]{0f, 0.5f, 1f},  // 调整渐变分布
                Shader.TileMode.CLAMP
        );
        paint.setShader(gradient);
        // size is a diameter, so the circle is only a few px across and shows only the bright
        // inner part of the 4dp gradient.
        float radius = star.size / 2;
        canvas.drawCircle(star.centerX, star.centerY, radius, paint);
    }

    // 辅助方法生成带alpha的颜色
    private int argbColor(float alpha, int r, int g, int b) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 12);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 12, this, Float.valueOf(alpha), Integer.valueOf(r),
                    Integer.valueOf(g), Integer.valueOf(b));
        }
        // Packs alpha into the top byte as 0 to 255; for example 0.2 gives round(51) = 51. At full
        // alpha the result is a negative int, which is the normal ARGB form.
        return (Math.round(alpha * 255) << 24) | (r << 16) | (g << 8) | b;
    }

    public void pauseAnimations() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        for (Star star : stars) {
            // Only sets that are running are paused, and resumeAnimations resumes only paused
            // ones, so the two calls act as a matched pair.
            if (star.animatorSet != null && star.animatorSet.isRunning()) {
                star.animatorSet.pause();
            }
        }
    }

    public void resumeAnimations() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        for (Star star : stars) {
            if (star.animatorSet != null && star.animatorSet.isPaused()) {
                star.animatorSet.resume();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        super.onDetachedFromWindow();
        // Stars stay in the list after cancelling, and resumeAnimations does not restart cancelled
        // sets; only resize or rebuild start them again.
        for (Star star : stars) {
            if (star.animatorSet != null) {
                star.animatorSet.cancel();
            }
        }
    }

    // 按新的区域尺寸和中心点重新生成星星
    public void resize(int width, int height, int cX, int cY) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(cX),
                    Integer.valueOf(cY));
            return;
        }
        // 先取消所有动画
        for (Star star : stars) {
            if (star.animatorSet != null) {
                star.animatorSet.cancel();
            }
        }
        
        // 清空现有星星
        stars.clear();
        
        // 更新尺寸
        areaWidth = width;
        areaHeight = height;
        centerX = cX;
        centerY = cY;
        
        // 重新生成星星并启动动画
        generateStars();
        startAnimations();
        // Redraws right away so the old stars disappear without waiting for the next animation
        // frame.
        invalidate();
    }

    /**
     * Works like resize but restores the dp-derived area and centre through initSizes, undoing any
     * earlier resize.
     */
    public void rebuild() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11331, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
            return;
        }
        for (Star s : stars) if (s.animatorSet != null) s.animatorSet.cancel();
        stars.clear();
        initSizes();
        generateStars();
        startAnimations();
        invalidate();
    }
}
