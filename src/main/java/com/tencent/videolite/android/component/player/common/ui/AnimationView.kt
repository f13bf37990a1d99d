package com.tencent.videolite.android.component.player.common.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Xfermode
import android.util.AttributeSet
import android.view.View

import com.pelvania.yangshipin.app.androidp.framework.R
import com.tencent.qqlive.utils.AppUIUtils

/**
 * Draws a dimmed overlay and animates a growing cut-out around the center.
 */
class AnimationView : View {
    val TAG = "AnimationView_View"

    private var valueAnimator: ValueAnimator? = null
    /**
     * Starting half-side of the square cut-out: 2 dp converted to pixels, as a Float.
     */
    private var initSize = AppUIUtils.dip2px(2.0f) * 1.0f
    private var quarterWidth = initSize
    private var centerX: Float = 0.0f
    private var centerY: Float = 0.0f

    private var mPaint = Paint()
    private var mCanvas: Canvas? = null

    /**
     * Offscreen overlay that onDraw copies to the view; the cut-outs are punched into it and stay
     * there between frames.
     */
    private var mBeforeBitmap: Bitmap? = null
    /**
     * These default to the screen size until initStart or onSizeChanged supplies the real view
     * size.
     */
    private var mWidth: Int = resources.displayMetrics.widthPixels
    private var mHeight: Int = resources.displayMetrics.heightPixels
    var backGroundColor = Color.parseColor("#9A000000")
    var mDuration = 700L
    private var srcRect: RectF? = null
    private var srcBmp: Bitmap? = null
    /**
     * With DST_OUT, wherever srcBmp is opaque, drawing it into mCanvas clears the overlay pixels,
     * so that area becomes see-through.
     */
    private var mXfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Builds a new overlay bitmap filled with backGroundColor, which discards any earlier
     * cut-outs, and decodes the cut-out shape from resources.
     */
    private fun init() {
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.setColor(backGroundColor)
        mBeforeBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888)
        mCanvas = Canvas(mBeforeBitmap!!)
        mCanvas?.apply {
            drawRect(0f, 0f, mWidth.toFloat(), mHeight.toFloat(), bgPaint)
        }
        srcBmp = BitmapFactory.decodeResource(getResources(), R.drawable.rectangle_bg);
        mPaint.isAntiAlias = true
        mPaint.isDither = true
        mPaint.style = Paint.Style.FILL
        mPaint.strokeJoin = Paint.Join.ROUND
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.strokeWidth = 100f
    }

    /**
     * Resets the hole to its start size and places the centre. For a 1080x1920 portrait view,
     * centerX is 540 and centerY is 1920/4*3/2 = 720. For a 1920x1080 landscape view, centerY is
     * 1080/2 = 540.
     */
    fun initStart(width:Int,height:Int){
        quarterWidth = initSize
        mWidth = width
        mHeight = height
        centerX = mWidth/2.0f
        centerY = if(mHeight>mWidth) mHeight/4.0f*3 else (mHeight*1.0f)
        centerY/=2.0f
        srcRect = RectF(
            centerX - quarterWidth,
            centerY - quarterWidth,
            centerX + quarterWidth,
            centerY + quarterWidth
        )
        // Runs after the sizes are set so the new overlay bitmap matches them and starts fully
        // dimmed.
        init()
    }

    /**
     * onDraw needs srcRect, which only initStart, onSizeChanged or the animator sets.
     */
    override fun onDraw(canvas: Canvas) {
        mPaint.setXfermode(mXfermode)
        // Each frame scales srcBmp into the current srcRect and erases that area. The rect only
        // grows, so earlier cut-outs lie inside the newest one.
        mCanvas?.drawBitmap(srcBmp!!, null, srcRect!!, mPaint)
        canvas.drawBitmap(mBeforeBitmap!!, 0f, 0f, null)
    }

    /**
     * Re-centres the cut-out for the new size and keeps the current quarterWidth.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        centerX = mWidth/2.0f
        centerY = if(mHeight>mWidth) mHeight/4.0f*3 else (mHeight*1.0f)
        centerY/=2.0f
        srcRect = RectF(
            centerX - quarterWidth,
            centerY - quarterWidth,
            centerX + quarterWidth,
            centerY + quarterWidth
        )
    }

    /**
     * Stops the animator kept by start; does nothing if start was never called.
     */
    fun cancelAnimate(){
        valueAnimator?.run {
            if(valueAnimator!=null){
                cancel()
            }
        }
    }

    /**
     * Recycles both bitmaps, so the view must not draw again after this call.
     */
    fun release(){
        mBeforeBitmap?.run {
            if (mBeforeBitmap!=null){
                recycle()
            }
        }
        srcBmp?.run {
            if (srcBmp!=null){
                recycle()
            }
        }
    }

    fun start(){
        // The end value scales centerX into the final half-side. A 1080x1920 view ends at 540*2.5
        // = 1350 and a 1920x1080 view at 960*1.5 = 1440; both rects then cover the whole view.
        val animation = ValueAnimator.ofFloat(0f, if(mHeight>mWidth) 2.5f else 1.5f)
        animation.duration = mDuration
        valueAnimator?.setRepeatCount(0)
        animation.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            quarterWidth = centerX * animatedValue
            srcRect = RectF(
                centerX - quarterWidth,
                centerY - quarterWidth,
                centerX + quarterWidth,
                centerY + quarterWidth
            )
            // Triggers onDraw so the enlarged rect is erased.
            invalidate()
        }
        animation.start()
        // Kept so cancelAnimate can stop this run.
        valueAnimator = animation
    }

}
