/*
 * Draws a bitmap, scaled to fit and centered, into an offscreen ARGB buffer. It then paints a
 * skewed, soft-edged colour band onto that buffer, kept only where the image has pixels, and
 * copies the buffer to the screen. A repeating ValueAnimator drives the band position through
 * setShineProgress, and each update triggers onDraw. updateMaskBitmap supplies the image and
 * forces a new measure and a new buffer. startShineAnimation begins the sweeps, and
 * stopShineAnimation cancels both the animator and any pending delayed resume.
 */
package com.tencent.videolite.android.basiccomponent.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.tencent.videolite.android.basiccomponent.R
import kotlin.math.tan

/**
 * 在图片上绘制斜向闪光扫过效果的视图
 */
class ShineOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * ANIMATION_DURATION is the length of one sweep in milliseconds; RESUME_DELAY is the pause
         * before each later sweep.
         */
        private const val ANIMATION_DURATION = 600L
        private const val RESUME_DELAY = 4000L

        // 闪光效果默认参数
        private const val DEFAULT_SHINE_WIDTH_PERCENT = 0.3f // 闪光宽度占总宽度的百分比
        private const val DEFAULT_SHINE_OPACITY = 0.7f       // 闪光透明度
        private const val DEFAULT_SHINE_SKEW_DEGREES = 20f   // 闪光倾斜角度
        private const val DEFAULT_SHINE_COLOR = Color.WHITE  // 闪光颜色
        private const val DEFAULT_SIZE = 200
    }

    // 当前闪光位置进度 (-3f到15f区间)
    private var shineProgress = -3f
    
    /**
     * Non-null only between startShineAnimation and stopShineAnimation.
     */
    private var shineAnimator: ValueAnimator? = null

    // 动画暂停后延时恢复的任务
    private var delayedResumeRunnable: Runnable? = null
    
    /**
     * Source image set by updateMaskBitmap; onMeasure and onDraw both read its size.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * Offscreen buffer matching the view size; it is recycled and dropped on detach or on a new
     * image, and rebuilt lazily in onDraw.
     */
    private var maskBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val matrix = Matrix()

    // 闪光效果的自定义属性
    var shineWidthPercent: Float = DEFAULT_SHINE_WIDTH_PERCENT
        set(value) {
            // Redraws only on a real change; the attribute reads in init also pass through these
            // setters.
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var shineOpacity: Float = DEFAULT_SHINE_OPACITY
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var shineSkewDegrees: Float = DEFAULT_SHINE_SKEW_DEGREES
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var shineColor: Int = DEFAULT_SHINE_COLOR
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        initAttributes(attrs, defStyleAttr)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without XML attributes the defaults stay as declared.
        if (attrs == null) return
        
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ShineOverlayView, defStyleAttr, 0
        )

        try {

            shineWidthPercent = typedArray.getFloat(
                R.styleable.ShineOverlayView_shineWidthPercent,
                DEFAULT_SHINE_WIDTH_PERCENT
            )

            shineOpacity = typedArray.getFloat(
                R.styleable.ShineOverlayView_shineOpacity,
                DEFAULT_SHINE_OPACITY
            )

            shineSkewDegrees = typedArray.getFloat(
                R.styleable.ShineOverlayView_shineSkewDegrees,
                DEFAULT_SHINE_SKEW_DEGREES
            )

            shineColor = typedArray.getColor(
                R.styleable.ShineOverlayView_shineColor,
                DEFAULT_SHINE_COLOR
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }
    }

    /**
     * 重新创建缓存位图
     */
    private fun recreateCachedBitmap(width: Int, height: Int) {
        // The previous buffer is recycled before it is replaced.
        maskBitmap?.recycle()
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * 启动闪光动画
     */
    fun startShineAnimation() {
        stopShineAnimation()

        // Progress runs from -3 to 15, so shineX in onDraw runs from -0.3 to 1.5 times the width
        // and the band starts and ends off-screen.
        shineAnimator = ValueAnimator.ofFloat(-3f, 15f).apply {
            duration = ANIMATION_DURATION
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { setShineProgress(it.animatedValue as Float) }
            
            // A one-element array gives the listener a mutable flag that survives across repeats.
            val isFirstRun = booleanArrayOf(true)
            // isPaused and resume() resolve to the animator, so a resume is skipped if the
            // animator is no longer paused.
            delayedResumeRunnable = Runnable { if (isPaused) resume() }
            
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationRepeat(animation: Animator) {
                    // The first repeat passes through, so the first two sweeps run back to back;
                    // every later sweep is paused at its start for RESUME_DELAY.
                    if (!isFirstRun[0]) {
                        pause()
                        // postDelayed here is the View's method, so stopShineAnimation can cancel
                        // it with removeCallbacks.
                        postDelayed(delayedResumeRunnable, RESUME_DELAY)
                    }
                    isFirstRun[0] = false
                }
            })
        }
        shineAnimator?.start()
    }

    /**
     * 停止闪光动画
     */
    fun stopShineAnimation() {
        shineAnimator?.apply {
            cancel()
            // Listeners are removed so that a cancelled animator cannot pause or reschedule
            // anything.
            removeAllListeners()
            shineAnimator = null
        }
        delayedResumeRunnable?.let {
            // Drops a pending resume that would otherwise run after the stop.
            removeCallbacks(it)
            delayedResumeRunnable = null
        }
    }

    /**
     * 更新遮罩Bitmap
     */
    fun updateMaskBitmap(bitmap: Bitmap) {
        cachedBitmap = bitmap
        maskBitmap?.recycle()
        maskBitmap = null
        // A new layout is needed because onMeasure sizes an AT_MOST dimension from the image.
        requestLayout()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        maskBitmap?.recycle()
        maskBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas) // 绘制背景和其他内容
        // Nothing is drawn until an image has been given, or while the view has zero size.
        val bitmap = cachedBitmap ?: return
        val width = width
        val height = height

        if (width == 0 || height == 0) return

        // 复用或创建缓存位图
        if (maskBitmap == null || maskBitmap!!.width != width || maskBitmap!!.height != height) {
            recreateCachedBitmap(width, height)
        }

        val cacheBitmapCanvas = Canvas(maskBitmap ?: return)
        // The buffer is cleared each frame because it is reused across frames.
        maskBitmap?.eraseColor(Color.TRANSPARENT)

        // 绘制蒙层图片
        paint.xfermode = null
        // Fit-centre scaling: for a 400x300 view and a 200x200 image, scale = min(2, 1.5) = 1.5,
        // so the image is drawn at 300x300 and offset by (50, 0).
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            (width - bitmap.width * scale) / 2,
            (height - bitmap.height * scale) / 2
        )
        cacheBitmapCanvas.drawBitmap(bitmap, matrix, paint)

        // 计算使用自定义属性的闪光效果
        val shineWidth = width * shineWidthPercent
        // Example: width 400 and progress 5 give shineX 200; with a 0.3 width percent the gradient
        // spans 140 to 260.
        val shineX = (width * shineProgress) / 10f

        // 创建使用自定义颜色和透明度的渐变
        val shineArgb = Color.argb(
            (255 * shineOpacity).toInt(),
            Color.red(shineColor),
            Color.green(shineColor),
            Color.blue(shineColor)
        )

        // 创建渐变亮带
        val gradient = LinearGradient(
            shineX - shineWidth / 2, 0f,
            shineX + shineWidth / 2, 0f,
            intArrayOf(
                Color.argb(0, Color.red(shineColor), Color.green(shineColor), Color.blue(shineColor)),
                shineArgb,
                Color.argb(0, Color.red(shineColor), Color.green(shineColor), Color.blue(shineColor))
            ),
            floatArrayOf(0f, 0.5f, 1f),
            Shader.TileMode.CLAMP
        )
        // The gradient is opaque at its centre and fades to transparent at shineX ± shineWidth/2;
        // its alpha comes from shineOpacity, so 0.7 gives 178.
        shinePaint.shader = gradient

        // 应用具有自定义倾斜角度的倾斜
        cacheBitmapCanvas.save()
        // A 20° skew gives a factor of about 0.364, so each row is shifted right by 0.364 × y and
        // the band leans.
        val skewX = tan(Math.toRadians(shineSkewDegrees.toDouble())).toFloat()
        cacheBitmapCanvas.skew(skewX, 0f)

        // 仅在图片像素上应用亮带
        shinePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // The rectangle is twice as wide as the gradient, and CLAMP fills the outer parts with the
        // transparent end colour. With SRC_IN, the alpha of each result pixel is the band alpha
        // times the alpha of the image pixel underneath.
        cacheBitmapCanvas.drawRect(
            shineX - shineWidth,
            0f,
            shineX + shineWidth,
            height.toFloat(),
            shinePaint
        )
        // Restores the unskewed matrix so the next frame starts clean.
        cacheBitmapCanvas.restore()

        // 绘制缓存的位图到画布
        canvas.drawBitmap(maskBitmap ?: return, 0f, 0f, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 根据图片尺寸调整视图大小
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // For AT_MOST the view takes the image size, capped by the space offered, or 200 px
        // without an image; EXACTLY and UNSPECIFIED take the spec size.
        val width = if (widthMode == MeasureSpec.AT_MOST) {
            cachedBitmap?.let { minOf(widthSize, it.width) } ?: DEFAULT_SIZE
        } else widthSize

        val height = if (heightMode == MeasureSpec.AT_MOST) {
            cachedBitmap?.let { minOf(heightSize, it.height) } ?: DEFAULT_SIZE
        } else heightSize

        setMeasuredDimension(width, height)
    }

    /**
     * Public, so callers can also drive the band directly; an equal value skips the redraw.
     */
    fun setShineProgress(progress: Float) {
        if (this.shineProgress == progress) return
        this.shineProgress = progress
        invalidate()
    }
}
