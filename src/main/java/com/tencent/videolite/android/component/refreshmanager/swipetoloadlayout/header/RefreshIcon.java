/*
 * Draws a refresh icon from four stroked parts on top of the ImageView's own content: a
 * rounded-square outline, a small rectangle whose inside fills in, and two groups of three thick
 * bars. While the user pulls, setPullProgress passes one clamped 0–1 value to every part, and each
 * part rebuilds its Path for the share of the pull it owns. Once started, a looping SpinAnimation
 * instead passes each frame's fraction to every part. Each part then holds at full progress and
 * moves its shapes, so the rectangle and the bar groups trade places around the square. The parts
 * read metrics that the outer onSizeChanged computes, so geometry exists only after a square
 * layout with a non-zero size.
 */
package com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import app.video.resource.ThemeResources;
import com.tencent.videolite.android.component.refreshmanager.R;

/**
 * 加载动画图标控件
 */
public class RefreshIcon extends ImageView {

    /**
     * 加载动画时长
     */
    public static final long ANIMATION_DURATION = 2000;
    /**
     * 线条数量
     */
    public static final int LINE_COUNT = 3;
    /**
     * 左边距比
     */
    public static final float RING_RATIO = 0.15f;
    /**
     * 上线条y坐标比
     */
    public static final float TOP_RATIO = 0.19f;
    /**
     * 条形空间
     */
    public static final float BAR_RATIO = 0.272f;
    /**
     * 条形左右缩进比
     */
    public static final float INSET_RATIO = 0.08f;

    public static final String TAG = "RefreshHeaderView";

    /**
     * 是否夜间模式
     */
    public boolean dark;

    /**
     * 加载图标配色的画笔
     */
    public Paint strokePaint;
    /**
     * Used by both bar groups; onSizeChanged sets its width to twice strokeWidth.
     */
    public Paint thickPaint;
    /**
     * Theme colour shared by both paints; read again from ThemeResources when the dark flag
     * changes.
     */
    public int color;
    /**
     * Centre-to-centre distance between adjacent bars, chosen so three thick strokes exactly fill
     * a band of BAR_RATIO * width: for width 96 and thick stroke 4, (26.112 - 4) / 2 = 11.056.
     */
    public float stripeSpacing;
    public int width;//加载图标宽度
    public int height;//加载图标高度
    /**
     * Set to the outer RING_RATIO (0.15) times the width, e.g. 14.4 for width 96; it is also the
     * left side of the corner rectangle and the left end of the long bars.
     */
    public float left;//加载图标坐标起点x
    public float inset;//加载图标宽度缩进
    public float top;//加载图标坐标起点y
    public float strokeWidth;//加载动画图形线条的宽度
    public float thickStrokeWidth;//加粗后的加载动画图形线条的宽度
    public float minStrokeWidth;//加载动画图形线条的最小宽度
    public RingPart ringPart;//环形
    public BottomBars bottomBars;//短条
    public TopBars topBars;//长条
    public EdgePart edgePart;//提转头部图标边缘线条
    /**
     * setPullProgress keeps this within 0..1 and compares against it to skip repeated values.
     */
    public float pullProgress;//下拉提转头部刷新控件显示区域的下拉进度

    /**
     * Used by setTheme and EdgePart to look up the themed colour.
     */
    public Context context;

    /**
     * Each constructor ends in init, so the paints and parts exist before any size, progress or
     * theme call.
     */
    public RefreshIcon(Context context) {
        super(context);
        init(context);
    }

    public RefreshIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefreshIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Per-frame entry from SpinAnimation: every part gets the same animation fraction, then a
     * single invalidate redraws all four at their new positions.
     */
    private void applyProgress(float percentage, Transformation transformation) {
        ringPart.applyTransformation2(percentage, transformation);
        edgePart.applyTransformation2(percentage, transformation);
        bottomBars.applyTransformation2(percentage, transformation);
        topBars.applyTransformation2(percentage, transformation);
        invalidate();
    }

    /**
     * Only EdgePart's reset changes state, putting its offsets back to zero; the ring and both bar
     * groups implement reset as a no-op.
     */
    private void resetParts() {
        ringPart.reset();
        edgePart.reset();
        bottomBars.reset();
        topBars.reset();
    }

    /**
     * During construction dark is still false, so the first colour is the light-theme one; stroke
     * widths keep Paint's default until onSizeChanged runs.
     */
    private void init(Context context) {
        this.context = context;
        color = ThemeResources.getColor(context, R.color.ssxinheihui5, dark);
        // Floor for strokeWidth, so very small views still get a 1-pixel line.
        minStrokeWidth = 1;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);

        // The copy is made after the style and colour are set, so the bar paint shares flags,
        // stroke style and colour with strokePaint.
        thickPaint = new Paint(strokePaint);

        // EdgePart has to be created after this.context is assigned above, because its constructor
        // fetches a colour with it.
        ringPart = new RingPart();
        bottomBars = new BottomBars();
        topBars = new TopBars();
        edgePart = new EdgePart();
    }

    /**
     * 加载动画
     */
    public class SpinAnimation extends Animation {

        /**
         * Forwards the fraction (0..1 over each 2000 ms cycle when startAnimation builds the
         * animation) to the outer view; the Transformation is not modified, so no matrix or alpha
         * change results.
         */
        @Override
        public void applyTransformation(float percentage, Transformation transformation) {
            RefreshIcon.this.applyProgress(percentage, transformation);
        }
    }

    /**
     * The part interface to show an icon part.
     * Call {@link #onSizeChanged(int, int, int, int)} and {@link #draw(Canvas)} method first.
     */
    public interface IconPart {

        /**
         * Pull-driven drawing: rebuilds the part's Path for a 0..1 pull value, and a value equal
         * to the stored one is ignored.
         */
        void setProgress(float progress);

        /**
         * Spin-driven drawing: every implementation first forces progress to 1, then places the
         * full shape for the animation fraction.
         */
        void applyTransformation2(float percentage, Transformation transformation);

        void reset();

        void setDark(boolean dark);

        void draw(Canvas canvas);

        /**
         * Called by the outer view after it has computed the shared metrics, which implementations
         * may read.
         */
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    /**
     * 外环
     */
    public class RingPart implements IconPart {

        /**
         * Inside this class this constant hides the outer RING_RATIO, so onSizeChanged here uses
         * 0.2 (corner radius as a share of width), not 0.15.
         */
        public static final float RING_RATIO = 0.2f;

        public float progress;
        public float gap;              // 弧线间间距
        public float radius;           // 圆心半径
        public float diameter;         // 直径
        /**
         * Circumference of a full circle of the corner diameter, which is the four corner arcs
         * together.
         */
        public float totalLength;
        public float quarterLength;    // 周长的4分之一
        /**
         * Length of the whole outline, four arcs plus four straight gaps; pull progress is
         * measured against it.
         */
        public float fullLength;

        public final Path path;
        /**
         * One oval box reused for each corner arc and set again per corner.
         */
        public final RectF bounds;

        public RingPart() {
            this.path = new Path();
            this.bounds = new RectF();
        }

        /**
         * Walks the outline counter-clockwise on screen: top-right arc, top edge, top-left arc,
         * left edge, bottom-left arc, bottom edge, bottom-right arc, right edge. Each step takes
         * min(remaining, piece length) and stops once nothing is left. With width 96 the radius is
         * 19.2, the gap 55.6, the arcs 120.64 in total and fullLength about 343.04. Progress 0.1
         * gives 34.3: a full 90° arc plus 4.14 px of the top edge.
         */
        @Override
        public void setProgress(float progress) {
            if (this.progress == progress) {
                return;
            }

            this.progress = progress;
            path.reset();

            //计算当前需要绘制的圆的周长占比
            //实际就是下拉的进度的百分比
            float target = fullLength * progress;
            // Half the stroke width; every box and line is inset by it so the stroke stays inside
            // the view.
            float dist = strokeWidth / 2;
            //第一条边
            float sub = target > quarterLength ? quarterLength : target;

            //当前已绘制的圆的周长占比-当前应绘制的圆的周长占比
            float remaining = target - sub;

            if (sub <= 0) {
                return;
            }

            //360 angle-需要划过的弧线度数；sub/totalLength弧线的弧长占铁环周长的比
            float angle = 360 * sub / totalLength;
            // Arc length becomes degrees: a full quarter of 30.16 px gives 360 * 30.16 / 120.64 =
            // 90°. The negative sweep from 0° turns up toward the top edge.
            bounds.set(width - diameter - dist, dist, width - dist, diameter + dist);
            path.addArc(bounds, 0, -angle);

            sub = remaining > gap ? gap : remaining;
            remaining -= sub;

            if (sub <= 0) {
                return;
            }

            // A new segment starts where the arc ended, at x = width - radius - dist, and runs
            // left by at most gap.
            path.moveTo(width - radius - dist, dist);
            path.lineTo(width - radius - dist - sub, dist);

            sub = remaining > quarterLength ? quarterLength : remaining;
            remaining -= sub;

            if (sub <= 0) {
                return;
            }

            angle = 360 * sub / totalLength;
            bounds.set(dist, dist, diameter + dist, diameter + dist);
            // Starts at -90° (the top of the top-left box) and sweeps toward the left edge.
            path.addArc(bounds, -90, -angle);

            //第二条边
            sub = remaining > gap ? gap : remaining;
            remaining -= sub;

            if (sub <= 0) {
                return;
            }

            path.moveTo(dist, radius + dist);
            path.lineTo(dist, radius + dist + sub);

            //第三条边
            sub = remaining > quarterLength ? quarterLength : remaining;
            remaining -= sub;

            if (sub <= 0) {
                return;
            }

            //刷新圆弧边弧线的弧线的弧度
            angle = 360 * sub / totalLength;
            bounds.set(dist, height - diameter - dist, diameter + dist, height - dist);
            path.addArc(bounds, -180, -angle);

            sub = remaining > gap ? gap : remaining;
            remaining -= sub;

            if (sub <= 0) {
                return;
            }

            path.moveTo(radius + dist, height - dist);
            path.lineTo(radius + dist + sub, height - dist);

            //第四条边
            sub = remaining > quarterLength ? quarterLength : remaining;
            remaining -= sub;

            if (sub <= 0) {
                return;
            }

            angle = 360 * sub / totalLength;
            bounds.set(width - diameter - dist, height - diameter - dist, width - dist, height - dist);
            path.addArc(bounds, -270, -angle);

            // Last step, so remaining is not reduced again; nothing follows the right edge.
            sub = remaining > gap ? gap : remaining;

            if (sub <= 0) {
                return;
            }

            path.moveTo(width - dist, height - radius - dist);
            path.lineTo(width - dist, height - radius - dist - sub);
        }

        @Override
        public void applyTransformation2(float percentage, Transformation transformation) {
            // The outline stays complete during the whole spin; setProgress returns at once when
            // it is already at 1.
            setProgress(1);
        }

        @Override
        public void reset() {
        }

        @Override
        public void setDark(boolean dark) {
        }

        @Override
        public void draw(Canvas canvas) {
            if (path.isEmpty()) {
                return;
            }
            canvas.drawPath(path, strokePaint);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Relies on strokeWidth already updated by the outer onSizeChanged. gap is the
            // straight run between two corner arcs: w minus both radii and one full stroke.
            radius = w * RING_RATIO;
            diameter = radius * 2;
            gap = w - diameter - strokeWidth;
            totalLength = (float) (Math.PI * diameter);
            quarterLength = totalLength / 4;
            fullLength = totalLength + gap * 4;
        }
    }

    /**
     * 短条
     */
    public class BottomBars implements IconPart {

        /**
         * Share of the width for each short bar, 25.92 px for width 96.
         */
        public static final float SHORT_BAR_RATIO = 0.26999998f;

        public float progress;
        public float spacing;
        public float barLength;
        public float startX;
        public float startY;

        public final Path path;

        public BottomBars() {
            path = new Path();
        }

        /**
         * Draws only during the 0.25..0.5 share of the pull, filling the three bars one after
         * another from startX rightwards. Progress 0.375 gives length 1.5 * barLength: the first
         * bar is full, the second half drawn and the third absent.
         */
        @Override
        public void setProgress(float progress) {
            if (this.progress == progress) {
                return;
            }
            this.progress = progress;
            path.reset();
            if (progress <= 0.25f) {
                return;
            }

            // Clamped so the bars stay complete for any pull from 0.5 on.
            if (progress > 0.5f) {
                progress = 0.5f;
            }

            float length = barLength * ((progress - 0.25f) / 0.25f) * 3;
            float sub;
            for (int i = 0; i < LINE_COUNT; i++) {
                sub = length > barLength ? barLength : length;
                length -= sub;

                if (sub <= 0) {
                    break;
                }

                float curY = startY + spacing * i;
                path.moveTo(startX, curY);
                path.lineTo(startX + sub, curY);
            }
        }

        @Override
        public void applyTransformation2(float percentage, Transformation transformation) {
            // Over one cycle the short bars (upper band, right of the rectangle) slide left and
            // down into the lower band, stretching to full width (0.075–0.195). They then shrink
            // to end at width/2 - inset (0.325–0.395), grow back while rising to the upper band
            // (0.575–0.695), and shrink back to their start on the right (0.825–0.895). The locals
            // begin at the resting geometry, and each branch overrides only what differs.
            setProgress(1);
            float startX = this.startX;
            float endX = startX + barLength;
            float startY = this.startY;
            if (percentage < 0.075f) {
                // 保持初始位置
            } else if (percentage < 0.195f) {
                float interpolatedTime1 = (percentage - 0.075f) / 0.12f;
                // endX stays at this.startX + barLength, so moving startX to left lengthens the
                // bars: for width 96, 55.68..81.6 becomes 14.4..81.6.
                startX -= (startX - left) * interpolatedTime1;
                startY += (topBars.startY - startY) * interpolatedTime1;
            } else if (percentage < 0.325f) {
                startX = left;
                startY = topBars.startY;
            } else if (percentage < 0.395f) {
                float interpolatedTime1 = (percentage - 0.325f) / 0.07f;
                // width / 2 is integer division, done before inset is subtracted.
                float barEndX = width / 2 - inset;
                startX = left;
                endX -= (endX - barEndX) * interpolatedTime1;
                startY = topBars.startY;
            } else if (percentage < 0.575f) {
                float barEndX = width / 2 - inset;
                startX = left;
                endX = barEndX;
                startY = topBars.startY;
            } else if (percentage < 0.695f) {
                float interpolatedTime1 = (percentage - 0.575f) / 0.12f;
                float barEndX = width / 2 - inset;
                startX = left;
                endX = barEndX + (endX - barEndX) * interpolatedTime1;
                startY = topBars.startY - (topBars.startY - this.startY) * interpolatedTime1;
            } else if (percentage < 0.825f) {
                startX = left;
            } else if (percentage < 0.895f) {
                float interpolatedTime1 = (percentage - 0.825f) / 0.07f;
                startX = left + (this.startX - left) * interpolatedTime1;
            }

            // Rebuilt every frame from the chosen ends; all three bars share startX and endX and
            // differ only in y.
            path.reset();
            for (int i = 0; i < LINE_COUNT; i++) {
                float curY = startY + spacing * i;
                path.moveTo(startX, curY);
                path.lineTo(endX, curY);
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (path.isEmpty()) {
                return;
            }
            canvas.drawPath(path, thickPaint);
        }

        @Override
        public void setDark(boolean dark) {
        }

        @Override
        public void reset() {
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // startX = width/2 + inset (55.68 for width 96) places these bars right of the corner
            // rectangle. startY puts the first stroke's top edge exactly at top.
            barLength = w * SHORT_BAR_RATIO;
            startX = width / 2 + inset;
            spacing = stripeSpacing;
            startY = top + thickStrokeWidth / 2;
        }
    }

    /**
     * 长条
     */
    public class TopBars implements IconPart {

        /**
         * 67.2 px for width 96; since 0.7 = 1 - 2 * 0.15, left + barLength equals width - left, so
         * the long bars are centred.
         */
        public static final float BAR_LENGTH_RATIO = 0.7f;

        public float progress;
        public float spacing;
        public float barLength;
        public float startX;
        public float startY;

        public final Path path;

        public TopBars() {
            path = new Path();
        }

        /**
         * Covers the last half of the pull: (progress - 0.5) / 0.5 is scaled to three bar lengths,
         * so 0.75 draws one and a half bars and 1 draws all three.
         */
        @Override
        public void setProgress(float progress) {
            if (this.progress == progress) {
                return;
            }
            this.progress = progress;
            path.reset();

            // Stays empty until the short bars are complete at 0.5.
            if (progress <= 0.5f) {
                return;
            }

            float length = barLength * ((progress - 0.5f) / (1f - 0.5f)) * 3;
            float sub;
            for (int i = 0; i < LINE_COUNT; i++) {
                sub = length > barLength ? barLength : length;
                length -= sub;

                if (sub <= 0) {
                    break;
                }

                float curY = startY + spacing * i;
                path.moveTo(startX, curY);
                path.lineTo(startX + sub, curY);
            }
        }

        @Override
        public void reset() {
        }

        @Override
        public void setDark(boolean dark) {
        }

        @Override
        public void applyTransformation2(float percentage, Transformation transformation) {
            // Mirrors the short bars. These bars shrink to end at width/2 - inset while rising
            // into the upper band (0.075–0.145), and grow back to full length there (0.325–0.445).
            // They then return to the lower band while their start slides right to the short bars'
            // startX (0.575–0.645), and stretch back left to their own start (0.825–0.945).
            setProgress(1);
            float startX = this.startX;
            float endX = startX + barLength;
            float startY = this.startY;
            if (percentage < 0.075f) {
                // 保持初始位置
            } else if (percentage < 0.145f) {
                float curPercent = (percentage - 0.075f) / 0.07f;
                endX -= (endX - (width / 2 - inset)) * curPercent;
                startY -= (startY - bottomBars.startY) * curPercent;
            } else if (percentage < 0.325f) {
                endX = width / 2 - inset;
                startY = bottomBars.startY;

            } else if (percentage < 0.445f) {
                float curPercent = (percentage - 0.325f) / 0.12f;
                float barEndX = width / 2 - inset;
                // barLength + startX is the resting endX, so curPercent 1 restores the full
                // length.
                endX = barEndX + (barLength + startX - barEndX) * curPercent;
                startY = bottomBars.startY;
            } else if (percentage < 0.575f) {
                startY = bottomBars.startY;
            } else if (percentage < 0.645f) {
                float curPercent = (percentage - 0.575f) / 0.07f;
                startX += (bottomBars.startX - startX) * curPercent;
                startY = bottomBars.startY + (this.startY - bottomBars.startY) * curPercent;
            } else if (percentage < 0.825f) {
                startX = bottomBars.startX;
            } else if (percentage < 0.945f) {
                float curPercent = (percentage - 0.825f) / 0.12f;
                startX = bottomBars.startX - (bottomBars.startX - startX) * curPercent;
            }

            path.reset();
            for (int i = 0; i < LINE_COUNT; i++) {
                float curY = startY + spacing * i;
                path.moveTo(startX, curY);
                path.lineTo(endX, curY);
            }
        }


        @Override
        public void draw(Canvas canvas) {
            if (path.isEmpty()) {
                return;
            }
            canvas.drawPath(path, thickPaint);
        }


        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            barLength = w * BAR_LENGTH_RATIO;
            startX = left;
            spacing = stripeSpacing;
            // Places the band's bottom edge top pixels above the view's bottom, mirroring the
            // upper band about the centre: for width 96, 96 - 18.24 - 26.112 + 2 = 53.648.
            startY = height - top - w * BAR_RATIO + thickStrokeWidth / 2;
        }
    }

    /**
     * 提转头部图标边缘线条
     */
    public class EdgePart implements IconPart {

        /**
         * Rectangle size as shares of width and height: 33.6 by 26.112 for a 96 view, the same
         * height as a bar band.
         */
        public static final float BAR_WIDTH_RATIO = 0.35f;
        public static final float BAR_HEIGHT_RATIO = 0.272f;

        public int color;
        /**
         * Canvas translation applied in draw; applyTransformation2 sets it to move the rectangle
         * between corners, and reset clears it.
         */
        public float offsetX;
        public float offsetY;
        public float progress;
        /**
         * Rectangle perimeter, the distance the outline covers over the first quarter of the pull.
         */
        public float length;

        public final Path outerPath;
        /**
         * One connected polyline along the bounds themselves. innerPaint keeps Paint's default
         * fill style, so the region it encloses fills in as the outline grows.
         */
        public final Path innerPath;
        public final RectF bounds;
        public final Paint innerPaint;

        public EdgePart() {
            this.outerPath = new Path();
            this.innerPath = new Path();
            this.innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
            this.color = ThemeResources.getColor(context, R.color.ssxinheihui5, dark);
            innerPaint.setColor(color);
            bounds = new RectF();
        }

        @Override
        public void setDark(boolean dark) {
            color = ThemeResources.getColor(context, R.color.ssxinheihui5, dark);
            innerPaint.setColor(color);
        }

        /**
         * Covers the first quarter of the pull, mapping 0..0.25 onto 0..length counter-clockwise
         * from the top-right corner. The order is top edge leftwards, left edge down, bottom edge
         * rightwards, right edge up. For width 96, length is 119.424, and progress 0.125 gives
         * 59.712: the full 33.6 top plus the whole 26.112 left side.
         */
        @Override
        public void setProgress(float progress) {
            if (this.progress == progress) {
                return;
            }

            this.progress = progress;
            outerPath.reset();
            innerPath.reset();

            // Clamped so the rectangle is complete for any pull from 0.25 on.
            if (progress > 0.25f) {
                progress = 0.25f;
            }

            // The outer strokes are drawn half a stroke inside bounds, so each stroke stays within
            // the rectangle.
            float distance = strokeWidth / 2;
            float innerLength = progress / 0.25f * length;
            float sub;
            sub = innerLength > bounds.width() ? bounds.width() : innerLength;
            innerLength -= sub;
            if (sub <= 0) {
                return;
            }
            outerPath.moveTo(bounds.right, bounds.top + distance);
            outerPath.lineTo(bounds.right - sub, bounds.top + distance);
            // Only this first point uses moveTo; later sides use lineTo, so the fill region stays
            // one contour.
            innerPath.moveTo(bounds.right, bounds.top);
            innerPath.lineTo(bounds.right - sub, bounds.top);

            sub = innerLength > bounds.height() ? bounds.height() : innerLength;
            innerLength -= sub;
            if (sub <= 0) {
                return;
            }
            outerPath.moveTo(bounds.left + distance, bounds.top);
            outerPath.lineTo(bounds.left + distance, bounds.top + sub);
            innerPath.lineTo(bounds.left, bounds.top + sub);

            sub = innerLength > bounds.width() ? bounds.width() : innerLength;
            innerLength -= sub;
            if (sub <= 0) {
                return;
            }
            outerPath.moveTo(bounds.left, bounds.bottom - distance);
            outerPath.lineTo(bounds.left + sub, bounds.bottom - distance);
            innerPath.lineTo(bounds.left + sub, bounds.bottom);

            sub = innerLength > bounds.height() ? bounds.height() : innerLength;
            // Last side, so innerLength is not reduced again.
            if (sub <= 0) {
                return;
            }
            outerPath.moveTo(bounds.right - distance, bounds.bottom);
            outerPath.lineTo(bounds.right - distance, bounds.bottom - sub);
            innerPath.lineTo(bounds.right, bounds.bottom - sub);
        }

        @Override
        public void reset() {
            offsetX = 0;
            offsetY = 0;
        }

        @Override
        public void draw(Canvas canvas) {
            // Drawn last by onDraw; the inverse translate at the end restores the canvas for any
            // later drawing.
            canvas.translate(offsetX, offsetY);
            // inner
            if (!innerPath.isEmpty()) {
                canvas.drawPath(innerPath, innerPaint);
            }
            // stroke
            if (!outerPath.isEmpty()) {
                canvas.drawPath(outerPath, strokePaint);
            }
            canvas.translate(-offsetX, -offsetY);
        }

        @Override
        public void applyTransformation2(float percentage, Transformation transformation) {
            // Moves the rectangle clockwise around the square: top-right (0.065–0.115),
            // bottom-right (0.315–0.365), bottom-left (0.565–0.615) and back to top-left
            // (0.815–0.865), holding still in between. width - 2 * centerX is the shift that
            // mirrors it across the vertical centre: for width 96 it is 96 - 62.4 = 33.6, moving
            // its left side from 14.4 to 48.
            setProgress(1);
            if (percentage < 0.065f) {
                offsetX = 0;
                offsetY = 0;
            } else if (percentage < 0.115f) {
                float curPercent = (percentage - 0.065f) / 0.05f;
                offsetX = (width - bounds.centerX() * 2) * curPercent;
                offsetY = 0;
            } else if (percentage < 0.315f) {
                offsetX = width - bounds.centerX() * 2;
                offsetY = 0;
            } else if (percentage < 0.365f) {
                float curPercent = (percentage - 0.315f) / 0.05f;
                offsetX = width - bounds.centerX() * 2;
                offsetY = (height - bounds.centerY() * 2) * curPercent;
            } else if (percentage < 0.565f) {
                offsetX = width - bounds.centerX() * 2;
                offsetY = height - bounds.centerY() * 2;
            } else if (percentage < 0.615f) {
                float curPercent = (percentage - 0.565f) / 0.05f;
                offsetX = (width - bounds.centerX() * 2) * (1 - curPercent);
                offsetY = height - bounds.centerY() * 2;
            } else if (percentage < 0.815f) {
                offsetX = 0;
                offsetY = height - bounds.centerY() * 2;
            } else if (percentage < 0.865f) {
                float curPercent = (percentage - 0.815f) / 0.05f;
                offsetX = 0;
                offsetY = (height - bounds.centerY() * 2) * (1 - curPercent);
            } else {
                offsetX = 0;
                offsetY = 0;
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Uses left and top set just before by the outer onSizeChanged, which also ensures w
            // == h.
            bounds.set(left, top, left + w * BAR_WIDTH_RATIO, top + h * BAR_HEIGHT_RATIO);
            length = (bounds.width() + bounds.height()) * 2;
        }
    }

    /**
     * Returns early when no animation is attached, so parts are reset only when a running spin is
     * cancelled; the reset puts the rectangle back at its top-left offset.
     */
    @Override
    public void clearAnimation() {
        if (getAnimation() == null) {
            return;
        }

        super.clearAnimation();
        resetParts();
    }

    public float getPullProgress() {
        return pullProgress;
    }

    /**
     * The ImageView content is drawn first, then the parts; the rectangle comes last so it lies
     * over any bars it passes during the spin.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ringPart.draw(canvas);
        bottomBars.draw(canvas);
        topBars.draw(canvas);
        edgePart.draw(canvas);
    }

    /**
     * Accepts only positive, square sizes; otherwise all geometry from the previous valid size (or
     * zero) is kept. Shared metrics are set before the parts' onSizeChanged calls because the
     * parts read them. Width 96 gives stroke 2, thick 4, left 14.4, inset 7.68 and top 18.24;
     * width 30 gives 0.625, raised to 1.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0 || w != h) {
            return;
        }
        width = w;
        height = h;

        strokeWidth = Math.max(width / 48f, minStrokeWidth);
        thickStrokeWidth = strokeWidth * 2;
        stripeSpacing = (BAR_RATIO * width - thickStrokeWidth) / 2;
        left = RING_RATIO * width;
        inset = INSET_RATIO * width;
        top = TOP_RATIO * width;
        strokePaint.setStrokeWidth(strokeWidth);
        thickPaint.setStrokeWidth(thickStrokeWidth);

        ringPart.onSizeChanged(w, h, oldw, oldh);
        edgePart.onSizeChanged(w, h, oldw, oldh);
        bottomBars.onSizeChanged(w, h, oldw, oldh);
        topBars.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Turns a pixel distance into a ratio (60 of 120 gives 0.5), rejecting a non-positive maximum
     * before dividing.
     */
    public void setPullProgress(float pullDistance, float maxPullDistance) {
        if (maxPullDistance <= 0) {
            throw new IllegalArgumentException("maxPullDistance must more than 0.");
        }

        setPullProgress(pullDistance / maxPullDistance);
    }

    /**
     * 切换夜间模式
     *
     * @param isDark 是否夜间模式
     */
    public void setTheme(boolean isDark) {
        // An unchanged mode is ignored. Both paints take the new colour; of the parts, only
        // EdgePart's setDark does anything, refreshing its fill colour.
        if (dark == isDark) {
            return;
        }

        dark = isDark;
        color = ThemeResources.getColor(context, R.color.ssxinheihui5, dark);
        strokePaint.setColor(color);
        thickPaint.setColor(color);
        ringPart.setDark(dark);
        edgePart.setDark(dark);
        bottomBars.setDark(dark);
        topBars.setDark(dark);
    }

    /**
     * Any running animation is cleared first, resetting the parts. An argument that is not a
     * SpinAnimation, including null, is replaced by a new SpinAnimation that repeats forever on a
     * linear 2000 ms cycle; a SpinAnimation passed in keeps its own settings.
     */
    @Override
    public void startAnimation(Animation animation) {
        clearAnimation();

        if (!(animation instanceof SpinAnimation)) {
            animation = new SpinAnimation();
            animation.setDuration(ANIMATION_DURATION);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.RESTART);
            animation.setInterpolator(new LinearInterpolator());
        }

        super.startAnimation(animation);
    }

    /**
     * Clamps to 0..1 and skips repeats; the value is stored even before layout, but parts update
     * only once a valid size exists. Pulling cancels any running spin, then each part redraws its
     * share: rectangle 0–0.25, short bars 0.25–0.5, long bars 0.5–1 and the rounded square over
     * the whole range.
     */
    public void setPullProgress(float progress) {
        if (progress > 1) {
            progress = 1;
        } else if (progress < 0) {
            progress = 0;
        }

        if (pullProgress == progress) {
            return;
        }
        pullProgress = progress;

        if (width <= 0 || height <= 0) {
            return;
        }

        clearAnimation();

        ringPart.setProgress(pullProgress);
        edgePart.setProgress(pullProgress);
        bottomBars.setProgress(pullProgress);
        topBars.setProgress(pullProgress);

        invalidate();
    }
}
