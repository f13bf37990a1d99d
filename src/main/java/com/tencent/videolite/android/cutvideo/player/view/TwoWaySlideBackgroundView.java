/*
 * Draws a horizontal strip of thumbnail frames for a span of a video, one slot per 2000 time units
 * from a base start time. Callers set the frame capacity and base time, then add bitmaps with
 * addFrame (usually many times), may call fillRemainingFrames, and set the visible span with
 * setDrawTimeRange. addFrame and fillRemainingFrames post their list changes as Runnables through
 * HandlerUtils. onMeasure and onDraw derive the slot width from the visible count, and drawFrames
 * crops each bitmap into its slot. Each method first asks PatchRedirectCenter for a redirector; if
 * one is returned, the call is passed to it and the method's own body is skipped.
 */
package com.tencent.videolite.android.cutvideo.player.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.eventbus.index.log.api.LogHelper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.utils.BitmapUtil;

import java.util.ArrayList;

/**
 * 视频编辑背景图
 */
public class TwoWaySlideBackgroundView extends View {
    public String logTag;
    /**
     * Capacity of the strip; addFrame and fillRemainingFrames check against it.
     */
    public int backgroundCount;
    /**
     * Base time that setDrawTimeRange subtracts before dividing into 2000-unit slots.
     */
    public long backgroundStartTime;
    /**
     * Number of visible slots, endIndex - startIndex, used to split the view width into itemWidth.
     */
    public int backgroundShowCount;
    /**
     * First frame index drawn; it also gates redraws in setDrawTimeRange and addFrame.
     */
    public int startIndex;
    /**
     * Last frame index drawn; drawFrames includes it.
     */
    public int endIndex;
    /**
     * Frames in slot order; the first addedCount entries are real frames and any later ones are
     * padding.
     */
    public ArrayList<FrameItem> frames;

    /**
     * Count of real frames added; it is also the insert position for the next new frame.
     */
    public int addedCount;

    /**
     * Pixel width of one slot; it stays 0 until onMeasure or onDraw sets it.
     */
    public int itemWidth;

    public static class FrameItem {
        public Bitmap bitmap;
        public long position;

        public FrameItem(Bitmap bitmap) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8577, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, bitmap);
                return;
            }
            this.bitmap = bitmap;
        }

        /**
         * Keeps the source position so that a later addFrame with the same position replaces this
         * bitmap in place.
         */
        public FrameItem(Bitmap bitmap, long position) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8577, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, new Object[]{this, bitmap, Long.valueOf(position)});
                return;
            }
            this.bitmap = bitmap;
            this.position = position;
        }
    }

    /**
     * All three constructors set the same defaults; the frame list must exist before any add, draw
     * or reset.
     */
    public TwoWaySlideBackgroundView(Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        logTag = "CutVideo_TwoWaySlideBackgroundView";
        backgroundStartTime = 0L;
        startIndex = 0;
        frames = new ArrayList<>();
    }

    public TwoWaySlideBackgroundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        logTag = "CutVideo_TwoWaySlideBackgroundView";
        backgroundStartTime = 0L;
        startIndex = 0;
        frames = new ArrayList<>();
    }

    public TwoWaySlideBackgroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        logTag = "CutVideo_TwoWaySlideBackgroundView";
        backgroundStartTime = 0L;
        startIndex = 0;
        frames = new ArrayList<>();
    }

    public void setBackgroundCount(int count) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, count);
            return;
        }
        backgroundCount = count;
    }

    public int getBackgroundCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 6);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 6, this);
        }
        return backgroundCount;
    }

    public int getBackgroundShowCount() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 7);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 7, this);
        }
        return backgroundShowCount;
    }

    public void setBackgroundStartTime(long startTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, startTime);
            return;
        }
        backgroundStartTime = startTime;
    }

    /**
     * Example: with base time 0, start 3000 and end 9000, startIndex = ceil(1.5) = 2, endIndex =
     * ceil(4.5) = 5, and showCount = 3.
     */
    public void setDrawTimeRange(long startTime, long endTime) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, new Object[]{this, Long.valueOf(startTime), Long.valueOf(endTime)});
            return;
        }
        // one background frame per 2000 time units after the start time
        startIndex = (int) Math.ceil(((double) (startTime - backgroundStartTime)) / 2000.0d);
        endIndex = (int) Math.ceil(((double) (endTime - backgroundStartTime)) / 2000.0d);
        backgroundShowCount = endIndex - startIndex;
        LogHelper.logInfo(logTag, "setDrawTimeRange  " + startIndex + "   " + endIndex + "   " + backgroundShowCount);
        // Redraws only when at least one real frame sits at or past startIndex, since an earlier
        // redraw would show nothing new.
        if (addedCount - 1 >= startIndex) {
            postInvalidate();
        }
    }

    /**
     * Also callable off the UI path: the lookup and list change run later in the posted Runnable,
     * which captures bitmap and position.
     */
    public void addFrame(final Bitmap bitmap, final long position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, new Object[]{this, bitmap, Long.valueOf(position)});
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8575, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1,
                            new Object[]{this, TwoWaySlideBackgroundView.this, Long.valueOf(position), bitmap});
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8575, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // A matching position means a frame is refetched, so its bitmap is swapped in
                // place and the slot order stays as it was.
                int findFrameIndex = TwoWaySlideBackgroundView.this.indexOfPosition(position);
                if (findFrameIndex != -1) {
                    TwoWaySlideBackgroundView.this.frames.get(findFrameIndex).bitmap = TwoWaySlideBackgroundView.this.fitBitmapToView(bitmap);
                } else if (TwoWaySlideBackgroundView.this.addedCount <= TwoWaySlideBackgroundView.this.backgroundCount) {
                    // Scaling uses the current measured height and itemWidth, so its result
                    // depends on whether layout has run.
                    Bitmap fitBitmap = TwoWaySlideBackgroundView.this.fitBitmapToView(bitmap);
                    FrameItem frameItem = new FrameItem(fitBitmap, position);
                    TwoWaySlideBackgroundView.this.frames.add(TwoWaySlideBackgroundView.this.addedCount++, frameItem);
                }
                if (TwoWaySlideBackgroundView.this.addedCount - 1 >= TwoWaySlideBackgroundView.this.startIndex) {
                    TwoWaySlideBackgroundView.this.postInvalidate();
                }
            }
        });
    }


    /**
     * Call after real frames stop arriving. It pads from addedCount up to backgroundCount and
     * leaves addedCount unchanged.
     */
    public void fillRemainingFrames() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        HandlerUtils.post(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8576, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, TwoWaySlideBackgroundView.this);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8576, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this);
                    return;
                }
                // pad the missing slots with the last added frame
                if (TwoWaySlideBackgroundView.this.addedCount < TwoWaySlideBackgroundView.this.backgroundCount && TwoWaySlideBackgroundView.this.frames.size() > 0) {
                    int index = TwoWaySlideBackgroundView.this.addedCount;
                    // Every padding slot shares this one FrameItem with the last real frame's
                    // bitmap. The item has position 0, so it is not tied to any source time.
                    Bitmap bitmap = TwoWaySlideBackgroundView.this.frames.get(TwoWaySlideBackgroundView.this.addedCount - 1).bitmap;
                    FrameItem frameItem = new FrameItem(bitmap);
                    while (index < TwoWaySlideBackgroundView.this.backgroundCount) {
                        TwoWaySlideBackgroundView.this.frames.add(index, frameItem);
                        index++;
                    }
                    TwoWaySlideBackgroundView.this.postInvalidate();
                }
            }
        });
    }

    /**
     * Clears the timing, counts and frames. itemWidth and logTag are kept, so the next measure or
     * draw starts from the old slot width.
     */
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        backgroundCount = 0;
        backgroundStartTime = 0;
        backgroundShowCount = 0;
        startIndex = 0;
        endIndex = 0;
        addedCount = 0;
        frames.clear();
    }

    /**
     * Linear search that returns the first frame whose position matches exactly, or -1 when none
     * does.
     */
    private int indexOfPosition(long position) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 11);
        if (redirector != null) {
            return (Integer) redirector.redirect((short) 11, this, position);
        }
        for (int i = 0; i < frames.size(); i++) {
            if (position == frames.get(i).position) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Example with view height 90 and itemWidth 60 (ratio 1.5): a 100x200 bitmap (ratio 2) is
     * taller, so it goes to scaleAndCropCenter with width 60 and scaled height 60/100*200 = 120. A
     * wider bitmap is scaled to 160x90 instead.
     */
    private Bitmap fitBitmapToView(Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 12);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 12, this, bitmap);
        }
        // Target width for the non-tall case is a 16:9 box at the view's height, e.g. 90 high
        // gives 160 wide.
        int measuredWidth = (getMeasuredHeight() * 16) / 9;
        int measuredHeight = getMeasuredHeight();
        if ((((float) bitmap.getHeight()) * 1.0f) / ((float) bitmap.getWidth()) > (((float) measuredHeight) * 1.0f) / ((float) itemWidth)) {
            return BitmapUtil.scaleAndCropCenter(bitmap, itemWidth, (int) (((float) itemWidth) * 1.0f / ((float) bitmap.getWidth()) * ((float) bitmap.getHeight())), getMeasuredHeight());
        }
        return BitmapUtil.scaleToSize(bitmap, measuredWidth, getMeasuredHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this, canvas);
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Fallback when onMeasure ran before any visible count was set: one slot per showCount, or
        // the full width when showCount is 0.
        if (itemWidth == 0) {
            int showCount = backgroundShowCount;
            if (showCount == 0) {
                itemWidth = measuredWidth;
            } else {
                itemWidth = measuredWidth / showCount;
            }
        }
        // Frames are drawn from startIndex, so frame startIndex lands in slot 0 at the left edge.
        drawFrames(canvas, measuredHeight, startIndex, endIndex);
    }

    /**
     * The loop stops at the first index past to or past the list end. A negative from stops it at
     * once, so nothing is drawn.
     */
    private void drawFrames(Canvas canvas, int viewHeight, int from, int to) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this, canvas, Integer.valueOf(viewHeight), Integer.valueOf(from), Integer.valueOf(to));
            return;
        }
        int index = from;
        while (index <= to && index < frames.size() && index >= 0) {
            Bitmap bitmap = frames.get(index).bitmap;
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int frameWidth = itemWidth;
                // A bitmap narrower than the slot is stretched to itemWidth, so centerRect's left
                // offset becomes 0 and the whole bitmap width is drawn.
                if (width < frameWidth) {
                    Bitmap scaleToSize = BitmapUtil.scaleToSize(bitmap, frameWidth, bitmap.getHeight());
                    canvas.drawBitmap(scaleToSize, centerRect(viewHeight, scaleToSize.getWidth()), frameRect(index - from, viewHeight), null);
                } else if ((((float) height) * 1.0f) / ((float) width) > (((float) viewHeight) * 1.0f) / ((float) frameWidth)) {
                    canvas.drawBitmap(bitmap, centerRect(bitmap.getHeight(), itemWidth), frameRect(index - from, bitmap.getHeight()), null);
                } else {
                    // Otherwise a centered itemWidth-wide band is cut from the bitmap and drawn at
                    // the view's height.
                    canvas.drawBitmap(bitmap, centerRect(viewHeight, bitmap.getWidth()), frameRect(index - from, viewHeight), null);
                }
            }
            index++;
        }
    }

    /**
     * Returns a source rectangle itemWidth wide, centered horizontally in a bitmap of the given
     * width. Example: width 160 and itemWidth 60 give left 50 and right 110.
     */
    private Rect centerRect(int bottom, int width) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 17);
        if (redirector != null) {
            return (Rect) redirector.redirect((short) 17,
                    new Object[]{this, Integer.valueOf(bottom), Integer.valueOf(width)});
        }
        Rect rect = new Rect();
        rect.left = (width - itemWidth) / 2;
        rect.top = 0;
        rect.right = rect.left + itemWidth;
        rect.bottom = bottom;
        return rect;
    }

    /**
     * Destination slot for the given offset from the first drawn frame. Example: offset 2 with
     * itemWidth 60 spans x from 120 to 180.
     */
    private Rect frameRect(int index, int bottom) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 18);
        if (redirector != null) {
            return (Rect) redirector.redirect((short) 18, new Object[]{this, Integer.valueOf(index), Integer.valueOf(bottom)});
        }
        return new Rect(itemWidth * index, 0, itemWidth * (index + 1), bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8578, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, new Object[]{this, Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)});
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int showCount = backgroundShowCount;
        // With no visible count yet, the previous itemWidth is kept, and onDraw may fill it in
        // later.
        if (showCount > 0) {
            itemWidth = getMeasuredWidth() / showCount;
        }
    }
}
