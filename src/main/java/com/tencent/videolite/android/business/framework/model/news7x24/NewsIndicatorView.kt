/*
 * Draws a vertical column of small rounded squares, one per count, with the square at currentIndex
 * in a separate color and turned 45 degrees into a diamond. onDraw walks the slots top to bottom,
 * stepping by one square height plus margin, and passes each slot's offset to the picked or
 * unpicked drawing method. onMeasure sizes the column from the same constants, so the two must
 * change together. Setting currentIndex triggers layout and redraw, and setting count to one or
 * less hides the view.
 */
package com.tencent.videolite.android.business.framework.model.news7x24

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.tencent.qqlive.utils.AppUtils

/**
 * <p>
 * 描述：7*24新闻指示器
 */
class NewsIndicatorView : View {
    /**
     * Sizes are converted from dp to pixels once, when the companion loads. A 6dp slot with a 1dp
     * margin gives a 7dp step between dots.
     */
    companion object {
        private const val DEFAULT_MAX_COUNT = 3
        private const val UNPICKED_DOT_COLOR_STRING = "#261D1B28"
        private const val PICKED_DOT_COLOR_STRING = "#D7000F"
        private val DOT_RECT_HEIGHT = AppUtils.dip2px(6f).toFloat()
        private val DOT_RECT_WIDTH = AppUtils.dip2px(6f).toFloat()
        private val PICKED_DOT_HEIGHT = AppUtils.dip2px(4f).toFloat()
        private val PICKED_DOT_WIDTH = AppUtils.dip2px(4f).toFloat()
        private val UNPICKED_DOT_HEIGHT = AppUtils.dip2px(4f).toFloat()
        private val UNPICKED_DOT_WIDTH = AppUtils.dip2px(4f).toFloat()
        private val DOT_PADDING = AppUtils.dip2px(1f).toFloat() // dot矩形到边的间隙
        private val DOT_MARGIN = AppUtils.dip2px(1f).toFloat() // 两个dot矩形之间的间隙
        private val DOT_ROUND_CORNER = AppUtils.dip2px(1.2f).toFloat()

    }

    /**
     * The paint is built on first use, so its color string is parsed only once.
     */
    private val pickedIndicatorPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor(PICKED_DOT_COLOR_STRING)
            style = Paint.Style.FILL
        }
    }
    private val unpickedIndicatorPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor(UNPICKED_DOT_COLOR_STRING)
            style = Paint.Style.FILL
        }
    }
    /**
     * Values of one or less set visibility to GONE, and larger values leave visibility unchanged.
     * The setter requests no new layout or redraw.
     */
    var count: Int = 1
        set(value) {
            field = value
            if (field <= 1) {
                visibility = GONE
            }
        }
    /**
     * An index outside 0 until count matches no slot, so every dot is drawn unpicked.
     */
    var currentIndex: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * startY is the slot's vertical offset, and every dot shares the left edge at DOT_PADDING. The
     * canvas is saved, rotated about the square's centre, then restored, so the rotation does not
     * carry into later dots.
     */
    private fun drawPickedIndicator(canvas: Canvas?, startY: Float) {
        if (canvas == null) {
            return
        }
        val left = DOT_PADDING
        val top = startY + DOT_PADDING
        val right = left + PICKED_DOT_WIDTH
        val bottom = top + PICKED_DOT_HEIGHT
        canvas.save()
        canvas.rotate(45f, (left + right) / 2, (top + bottom) / 2)
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            DOT_ROUND_CORNER,
            DOT_ROUND_CORNER,
            pickedIndicatorPaint
        )
        canvas.restore()
    }

    /**
     * Uses the same geometry as the picked dot, but draws it upright with the unpicked paint.
     */
    private fun drawUnpickedIndicator(canvas: Canvas?, startY: Float) {
        if (canvas == null) {
            return
        }
        val left = DOT_PADDING
        val top = startY + DOT_PADDING
        val right = left + UNPICKED_DOT_WIDTH
        val bottom = top + UNPICKED_DOT_HEIGHT
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            DOT_ROUND_CORNER,
            DOT_ROUND_CORNER,
            unpickedIndicatorPaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This value is the vertical offset passed as startY. For three dots, slots start at 1, 8
        // and 15 dp before each dot's own padding is added.
        var currentStartX = DOT_PADDING
        for (i in 0 until count) {
            if (currentIndex == i) {
                drawPickedIndicator(canvas, currentStartX)
            } else {
                drawUnpickedIndicator(canvas, currentStartX)
            }
            currentStartX += (DOT_RECT_HEIGHT + DOT_MARGIN)
        }
    }

    /**
     * For count 3, height is 2 * (6 + 1) + 6 + 1 = 21 dp, and width is one slot, 6 dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desiredWidth: Int = DOT_RECT_WIDTH.toInt()
        val desiredHeight: Int = ((count - 1) * (DOT_RECT_HEIGHT + DOT_MARGIN) + DOT_RECT_HEIGHT + DOT_PADDING).toInt()
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // An AT_MOST dimension gets its desired size. When only one dimension is AT_MOST, the
        // other takes its spec size. When neither is AT_MOST, both fall back to the desired size.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(desiredWidth, desiredHeight)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(desiredWidth, heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, desiredHeight)
        } else {
            setMeasuredDimension(desiredWidth, desiredHeight)
        }
    }

}
