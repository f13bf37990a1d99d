/*
 * Scrolls one line of text leftward by one pixel per frame when the text is wider than the view. A
 * second copy follows GAP pixels behind, so the line loops without a blank stretch. setSingleText
 * stores and measures the text and restarts the loop. onMeasure records the view width, the
 * baseline and the point where the second copy appears, and builds the edge-fade gradients.
 * invalidateRunnable drives frames by redrawing and reposting itself through scheduleScroll, while
 * onDraw draws both copies and then updates the scroll state. Most methods defer to a
 * PatchRedirectCenter redirector and skip their body when one is returned.
 */
package com.tencent.videolite.android.basiccomponent.ui.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import app.gesture.ScreenUtils;

public class MarqueeTextView extends AppCompatTextView {

    public int TEXT_FILL_WIDTH; //文字的总宽度
    public int VIEW_WIDTH; //View的可视宽度
    public int SCROLL_THRESHOLD; //需要滚动的临界宽度，初始化安卓生命周期之后计算
    public int speed;  //移动速度
    public int GAP; //第二段文字和第一段文字的间隔

    public float firstScrollX; //第一段文字已经滚动的宽度
    public float nextScrollX; //第二段文字已经滚动的宽度
    public float y; //文字y轴坐标，高度中线位置
    public boolean isStarting; //是否开始

    /**
     * Null until resetParams assigns the TextView's own paint, so both draw methods draw nothing
     * before the first setSingleText.
     */
    public Paint paint;
    public String singleText; //单段文字内容

    public boolean needDrawNext; //是否需要画第二段文字

    public int GRADIENT_WIDTH; //前景渐变宽度

    // 渐变没有渐变，第一个颜色设置为白色，最后一个设置为透明。用这两个Shader相互切换来实现渐变和不渐变
    public LinearGradient mLeftLinearGradient; //第一段文字不渐变
    public LinearGradient mFullLinearGradient; //第一段文字渐变

    /**
     * Lets onDraw start scheduling only on the first draw.
     */
    public boolean isViewInitMeasure;

    /**
     * Each run invalidates and calls scheduleScroll, which reposts this runnable. The loop stops
     * once scheduleScroll returns early or release or setSingleText removes the runnable.
     */
    public Runnable invalidateRunnable;

    /**
     * All three constructors set identical defaults. GAP and GRADIENT_WIDTH are dp values
     * converted to pixels. One Runnable instance is kept per view so that the same instance can
     * later be passed to HandlerUtils.removeCallbacks.
     */
    public MarqueeTextView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        speed = 1;
        GAP = ScreenUtils.dpToPx(32f);
        isStarting = false;
        paint = null;
        singleText = "";
        needDrawNext = false;
        GRADIENT_WIDTH = ScreenUtils.dpToPx(10f);
        isViewInitMeasure = false;
        invalidateRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10122, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MarqueeTextView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10122, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                invalidate();
                scheduleScroll();
            }
        };
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        speed = 1;
        GAP = ScreenUtils.dpToPx(32f);
        isStarting = false;
        paint = null;
        singleText = "";
        needDrawNext = false;
        GRADIENT_WIDTH = ScreenUtils.dpToPx(10f);
        isViewInitMeasure = false;
        invalidateRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10122, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MarqueeTextView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10122, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                invalidate();
                scheduleScroll();
            }
        };
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        speed = 1;
        GAP = ScreenUtils.dpToPx(32f);
        isStarting = false;
        paint = null;
        singleText = "";
        needDrawNext = false;
        GRADIENT_WIDTH = ScreenUtils.dpToPx(10f);
        isViewInitMeasure = false;
        invalidateRunnable = new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(10122, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, MarqueeTextView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10122, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                invalidate();
                scheduleScroll();
            }
        };
    }

    /**
     * 初始化线性渐变
     */
    public void initLinearGradient() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        int colors[];
        // Integer division gives one colour stop per GRADIENT_WIDTH of view width. For example, a
        // 300 px view with a 10 px step yields 30 stops, spaced evenly because positions are null,
        // so each faded end spans about 300/29 ≈ 10 px.
        int length = VIEW_WIDTH / GRADIENT_WIDTH;
        if (length >= 2) {
            colors = new int[length];
            colors[0] = 0x00FFFFFF;
            colors[length - 1] = 0x00FFFFFF;
            for (int i = 1; i < length - 1; ++i) {
                colors[i] = 0xFFFFFFFF;
            }
        } else {
            // Fewer than two steps fit, which includes the unmeasured width of 0, so the stops are
            // all opaque and no edge fades.
            colors = new int[]{0xFFFFFFFF, 0xFFFFFFFF};
        }
        // Transparent at both ends, so it fades both the left and the right edge.
        mFullLinearGradient = new LinearGradient(0,
                0,
                VIEW_WIDTH,
                0,
                colors,
                null,
                Shader.TileMode.CLAMP);
        // Making the first stop opaque turns the same array into a gradient that fades only the
        // right edge.
        colors[0] = 0xFFFFFFFF;
        mLeftLinearGradient = new LinearGradient(0,
                0,
                VIEW_WIDTH,
                0,
                colors,
                null,
                Shader.TileMode.CLAMP);
    }

    /**
     * super.onDraw is not called, so the text appears only through the drawText calls made here.
     * Drawing happens before adapterScrollState, so the state checks see offsets already advanced
     * by this frame.
     */
    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, canvas);
            return;
        }
        drawFirstText(canvas);
        drawNextText(canvas);
        adapterScrollState();
        if (!isViewInitMeasure) {
            isViewInitMeasure = true;
            scheduleScroll();
        }
    }

    /**
     * 画第一段文字
     */
    public void drawFirstText(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, canvas);
            return;
        }
        if (paint != null) {
            //文字宽度超过View宽度且已开始滚动时，左侧也显示渐变
            if (VIEW_WIDTH < TEXT_FILL_WIDTH) {
                // firstScrollX is negative right after a wrap, so the left edge stays solid until
                // it exceeds 1; after a reset to -40, that takes 42 frames.
                if (firstScrollX > 1) {
                    paint.setShader(mFullLinearGradient); //显示第一段渐变，第二段不渐变
                } else {
                    paint.setShader(mLeftLinearGradient); //第一段不渐变
                }
            } else {
                paint.setShader(mLeftLinearGradient);//显示第一段不渐变
            }
            // A negative x shifts the text left by the distance already scrolled; y is the
            // baseline computed in onMeasure.
            canvas.drawText(singleText, -firstScrollX, y, paint);
            firstScrollX += 1.0F; //移动scrollX
        }
    }

    /**
     * 画第二段文字
     */
    private void drawNextText(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, canvas);
            return;
        }
        // Reuses whatever shader drawFirstText just set, so both copies share one fade mask across
        // the view.
        if (paint != null && needDrawNext) {
            canvas.drawText(singleText, -nextScrollX, y, paint);
            nextScrollX += 1.0F; //移动scrollX
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        VIEW_WIDTH = getMeasuredWidth(); //View可视宽度
        // Centres the text vertically using half the height plus half the text size, offset by the
        // top padding and a fixed 7 px.
        y = (getMeasuredHeight() / 2f) + (getTextSize() / 2f) + getPaddingTop() - 7; //基准线
        // The scroll distance at which the first copy's right end sits GAP pixels left of the
        // view's right edge; e.g. text 500, view 300 and GAP 40 give 240. It is recomputed only on
        // measure, so it uses TEXT_FILL_WIDTH as of that measure.
        SCROLL_THRESHOLD = TEXT_FILL_WIDTH - getMeasuredWidth() + GAP; // 需要滚动的临界宽度
        initLinearGradient();
    }

    /**
     * 适配滚动状态
     */
    private void adapterScrollState() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
            return;
        }
        //当第一段文字滚动越过临界宽度时，显示第二段文字
        if (firstScrollX >= SCROLL_THRESHOLD && !needDrawNext) {
            needDrawNext = true;
            nextScrollX = -VIEW_WIDTH; //初始化第二段文字开始位置
        }
        //第一段文字滚动超过其宽度，重置，显示第二段文字
        if (firstScrollX >= TEXT_FILL_WIDTH) {
            firstScrollX = nextScrollX;
            needDrawNext = false;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw),
                    Integer.valueOf(oldh));
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        VIEW_WIDTH = w;
        // A new width can make scrolling possible, so another frame is scheduled. The gradients
        // and the threshold are rebuilt only in onMeasure.
        scheduleScroll();
    }

    /**
     * 开始滚动
     */
    private void scheduleScroll() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // No frames are posted when the text is unmeasured, the view has no width yet, or the text
        // fits, so a short line stays still.
        if (TEXT_FILL_WIDTH == 0 || VIEW_WIDTH == 0 || VIEW_WIDTH >= TEXT_FILL_WIDTH) {
            return;
        }
        if (!isStarting) {
            //首次启动滚动，间隔加长
            isStarting = true;
            // The first frame after a reset waits 1200 ms. Later frames come every 20 ms, which at
            // 1 px per frame is about 50 px per second.
            HandlerUtils.postDelayed(invalidateRunnable, 1200);
        } else {
            // view移动间隔时间
            HandlerUtils.postDelayed(invalidateRunnable, 20);
        }
    }


    /**
     * 重要：需要在页面destroy的时候调用
     */
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Drops any pending frame so the loop stops; otherwise the runnable keeps reposting itself
        // while the text is too wide.
        HandlerUtils.removeCallbacks(invalidateRunnable);
    }

    /**
     * 用当前文字重新设置并重置滚动状态
     */
    public void resetSingleText() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Re-applies the current text, which zeroes the scroll offsets and restarts scrolling with
        // the 1200 ms delay.
        setSingleText(singleText);
    }

    /**
     * 设置文字
     *
     * @param singleText 要显示的文字
     */
    public void setSingleText(String singleText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, singleText);
            return;
        }
        this.singleText = singleText;
        // Pending frames are cancelled first, so the old loop cannot keep running alongside the
        // one that scheduleScroll starts once resetParams has set the new width.
        HandlerUtils.removeCallbacks(invalidateRunnable);
        setText(singleText);
        invalidate();
        resetParams();
        scheduleScroll();
    }

    private void resetParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(10123, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        firstScrollX = 0;
        nextScrollX = 0;
        isStarting = false;
        needDrawNext = false;
        // The TextView's own paint, set to the current text colour, is used for all custom
        // drawing.
        paint = getPaint();
        if (paint != null) {
            paint.setColor(getCurrentTextColor());
            // The width is measured from the stored argument; TEXT_FILL_WIDTH then feeds
            // scheduleScroll, the threshold and the wrap check.
            TEXT_FILL_WIDTH = (int) paint.measureText(singleText);
        }
        // Reads the text back from the TextView, so later draws use whatever setText stored.
        singleText = getText().toString();
    }
}
