/*
 * Pop-up strip shown after playback completes, holding a title and a small anchor, both placed
 * relative to a target x coordinate read from StatusHolder.count. The constructors set pixel sizes
 * and the usable width, then inflate the layout chosen by getLayoutId and bind the title and
 * anchor. show sets the text and vibrates, then runs positionAnchor and positionTitle, which both
 * work in container coordinates after subtracting horizontalMargin. Each method first hands the
 * call to a PatchRedirectCenter redirector (class id 5142) when one exists.
 */
package com.tencent.videolite.android.business.videodetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;

import app.player.util.VibrationHelper;
import app.videodetail.holder.StatusHolder;
import com.tencent.videolite.android.basicapi.view.TextMeasureUtils;

/**
 * 播放器播放完成后展示标题
 */
public class VideoCompletedTitlePopView extends LinearLayout {

    /**
     * Pixel values of 16dp and 7dp, set once in the static block and shared by all instances and
     * by getSafeMinimumWidth.
     */
    public static int horizontalMargin;
    public static int smallGap;

    public TextView titleTextView;
    public View anchorView;
    /**
     * textSizePx is the 14dp size used to measure the title, and extraWidth adds 20dp to the
     * measured width. maxWidth is the screen width minus horizontalMargin on each side. All three
     * stay 0 when a constructor is redirected.
     */
    public int textSizePx;
    public int maxWidth;
    public int extraWidth;

    static {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 11);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 11);
        } else {
            horizontalMargin = AppUIUtils.dip2px(16.0F);
            smallGap = AppUIUtils.dip2px(7.0F);
        }
    }

    /**
     * Sum of horizontalMargin and smallGap, i.e. 23dp in pixels.
     */
    public static int getSafeMinimumWidth() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 1);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 1)).intValue();
        }
        return VideoCompletedTitlePopView.horizontalMargin + VideoCompletedTitlePopView.smallGap;
    }

    public VideoCompletedTitlePopView(Context context) {
        super(context);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, context);
            return;
        }
        textSizePx = AppUIUtils.dip2px(14.0F);
        extraWidth = AppUIUtils.dip2px(20.0F);
        maxWidth = AppUIUtils.getScreenWidth() - horizontalMargin * 2;
        initViews(context);
    }

    public VideoCompletedTitlePopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, context, attrs);
            return;
        }
        textSizePx = AppUIUtils.dip2px(14.0F);
        extraWidth = AppUIUtils.dip2px(20.0F);
        maxWidth = AppUIUtils.getScreenWidth() - horizontalMargin * 2;
        initViews(context);
    }

    public VideoCompletedTitlePopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 4, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        textSizePx = AppUIUtils.dip2px(14.0F);
        extraWidth = AppUIUtils.dip2px(20.0F);
        maxWidth = AppUIUtils.getScreenWidth() - horizontalMargin * 2;
        initViews(context);
    }

    public int getLayoutId() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this)).intValue();
        }
        return R.layout.item_video_completed_title_pop;
    }

    /**
     * Inflates with attach set to true, then looks up the title and anchor. Both stay null when
     * this method is redirected, yet show and the positioning methods use them.
     */
    private void initViews(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this, context);
            return;
        }
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        titleTextView = (TextView) findViewById(R.id.complete_video_title_tv);
        anchorView = findViewById(R.id.complete_title_anchor_view);
    }

    // 根据目标位置调整锚点的左边距
    private void positionAnchor(StatusHolder info) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this, info);
            return;
        }
        // Take horizontalMargin 48, smallGap 21 and maxWidth 984. Count 100 gives left 31, which
        // is kept. Count 80 gives 11, which is at most smallGap, so it becomes 32. Count 1000
        // gives 931 while remainWidth is 984-21-931=32, so left drops to 910.
        LayoutParams params = (LayoutParams) anchorView.getLayoutParams();
        int left = info.count - smallGap - horizontalMargin;
        if (left <= smallGap) {
            left = left + smallGap;
        }
        int remainWidth = maxWidth - smallGap - left;
        if (left >= remainWidth) {
            left -= smallGap;
        }
        params.leftMargin = left;
        anchorView.setLayoutParams(params);
    }

    // 按标题宽度让标题尽量居中于目标位置，并保持在可用宽度内
    private void positionTitle(StatusHolder info) {
        int rightOffsetFromLeft;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this, info);
            return;
        }
        String title = titleTextView.getText().toString();
        // Measures the text already set on the view, so the title must be set before this runs;
        // the width used for placement is the measured width plus extraWidth.
        float titleWidth_f_dp = TextMeasureUtils.getTextWidth(textSizePx, title);
        int titleWidth_dp = (int) (titleWidth_f_dp + extraWidth);
        // A title at least as wide as maxWidth skips centring and gets leftMargin 0.
        if (titleWidth_dp < maxWidth) {
            int centerX = info.count;
            // pivotLeft is the room left of the target inside the container, and pivotRight is the
            // rest of maxWidth. With maxWidth 984, margin 48, a 300px title and centerX 500, these
            // are 452 and 532. Both are at least 150, so leftMargin becomes 500-150-48=302.
            int pivotLeft = centerX - horizontalMargin;
            int pivotRight = maxWidth - pivotLeft;
            if (titleWidth_dp / 2 <= pivotLeft && titleWidth_dp / 2 <= pivotRight) {
                rightOffsetFromLeft = centerX - (titleWidth_dp / 2) - horizontalMargin;
                if (rightOffsetFromLeft < 0) {
                    rightOffsetFromLeft = 0;
                }
            } else if (titleWidth_dp / 2 < pivotLeft) {
                int leftAligenCenter = maxWidth - titleWidth_dp / 2 - horizontalMargin;
                if (leftAligenCenter + titleWidth_dp > maxWidth) {
                    leftAligenCenter = maxWidth - titleWidth_dp - horizontalMargin;
                }
                int rightAlignCursor = leftAligenCenter + titleWidth_dp;
                if (rightAlignCursor <= centerX) {
                    leftAligenCenter = centerX - titleWidth_dp + smallGap;
                }
                rightOffsetFromLeft = leftAligenCenter >= 0 ? leftAligenCenter : 0;
            } else {
                rightOffsetFromLeft = 0;
            }
            LayoutParams params = (LayoutParams) titleTextView.getLayoutParams();
            params.leftMargin = rightOffsetFromLeft;
            // -2 is LayoutParams.WRAP_CONTENT.
            params.width = -2;
            titleTextView.setLayoutParams(params);
        } else {
            LayoutParams params = (LayoutParams) titleTextView.getLayoutParams();
            params.leftMargin = 0;
            params.width = -2;
            titleTextView.setLayoutParams(params);
        }
    }

    public void show(StatusHolder info) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 9);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 9, this, info);
            return;
        }
        // Visibility and the show animation start before the text and positions are set.
        // positionTitle must run after setText because it measures the new text.
        setVisibility(VISIBLE);
        Animation showAnim = AnimationUtils.loadAnimation(getContext(), R.anim.completed_title_pop_show_anim);
        startAnimation(showAnim);
        titleTextView.setText(info.label);
        VibrationHelper.vibrate(titleTextView.getContext());
        positionAnchor(info);
        positionTitle(info);
    }

    public void hide() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(5142, (short) 10);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 10, this);
        } else {
            // Only hides the view; the text and margins from the last show remain until the next
            // show.
            setVisibility(GONE);
        }
    }
}
