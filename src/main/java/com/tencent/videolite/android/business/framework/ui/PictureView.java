/*
 * Shows a tappable picture that pops in and shrinks away with scale and fade animations, and
 * reports its impression and clicks under a page id. show() and hide() cancel any retries still
 * waiting on the handler and then run showTask or hideTask directly. A task that finds counter
 * non-zero posts itself again after 500 ms instead of overlapping a running animation. Each
 * animation scales the image toward its next size; its end action then resets scale to 1 and sets
 * the layout to that size, so the view keeps the size without scaling. The view is enabled at the
 * end of the show sequence and disabled at the end of the hide animation.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;

import app.ai.digest.markdown.PageReporter2;
import n.z.h0.a.v2.report.ReportCenter;

public class PictureView extends LinearLayout {

    public static final String TAG = "PictureView";

    public static final float DEFAULT_SIZE_DP = 54;
    public static final float FOCUS_SIZE_DP = 58;
    public static final float SMALL_SIZE_DP = 18;

    public ImageView imageView;
    public Context context;

    // 正在执行的动画数
    public int counter;
    /**
     * Taken from ReportCenter when the view is built and replaceable through setPageId; both the
     * impression and the click are reported under it.
     */
    public String pageId;

    public PictureView(Context context) {
        super(context);
        initView(context);
    }

    public PictureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PictureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        counter = 0;
        View view = LayoutInflater.from(context).inflate(R.layout.view_picture, this, true);
        this.context = context;
        imageView = view.findViewById(R.id.picture);
        pageId = ReportCenter.getCurPageId();
    }

    public Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // Waits instead of starting a second animation: counter is raised before each
            // animation and lowered only in that sequence's final end action.
            if (counter != 0) {
                HandlerUtils.postDelayed(this, 500);
                return;
            }
            // An already hidden image needs nothing, so repeated hide calls do not animate twice.
            if (!UIHelper.isVisible(imageView)) {
                return;
            }
            counter ++;
            // From the 54 dp resting size, a scale of one third gives 18 dp, equal to
            // SMALL_SIZE_DP, so switching the layout to 18 dp in the end action causes no visible
            // jump.
            ViewCompat.animate(imageView).alpha(0).scaleX(1f / 3).scaleY(1f / 3)
                    .setDuration(270).withEndAction(new Runnable() {
                @Override
                public void run() {
                    counter --;
                    imageView.setScaleX(1f);
                    imageView.setScaleY(1f);
                    imageView.setAlpha(0);
                    imageView.setVisibility(INVISIBLE);
                    // Taps on the hidden picture are ignored until the show sequence enables the
                    // view again.
                    setEnabled(false);
                    UIHelper.setLayoutSize(imageView, AppUIUtils.dip2px(SMALL_SIZE_DP), AppUIUtils.dip2px(SMALL_SIZE_DP));
                }
            }).start();
        }
    };

    public Runnable showTask = new Runnable() {
        @Override
        public void run() {
            if (counter != 0) {
                HandlerUtils.postDelayed(this, 500);
                return;
            }
            if (UIHelper.isVisible(imageView)) {
                return;
            }
            // counter stays raised through this animation and the press that follows; only
            // playPressAnimation's end action lowers it.
            counter ++;
            imageView.setVisibility(VISIBLE);
            // Starting from the 18 dp layout, a scale of 58/18 (about 3.22) grows the image to
            // about 58 dp before the layout is switched to FOCUS_SIZE_DP.
            ViewCompat.animate(imageView).alpha(1).scaleX(FOCUS_SIZE_DP / SMALL_SIZE_DP).scaleY(FOCUS_SIZE_DP / SMALL_SIZE_DP)
                    .setDuration(270).withEndAction(new Runnable() {
                @Override
                public void run() {
                    imageView.setAlpha(1f);
                    imageView.setVisibility(VISIBLE);
                    imageView.setScaleX(1f);
                    imageView.setScaleY(1f);
                    UIHelper.setLayoutSize(imageView, AppUIUtils.dip2px(FOCUS_SIZE_DP), AppUIUtils.dip2px(FOCUS_SIZE_DP));
                    // Posting defers the press to a later message on the view's queue instead of
                    // starting it inside this end action.
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            playPressAnimation();
                        }
                    });
                }
            }).start();
        }
    };

    private void playPressAnimation() {
        // Settles from 58 dp to 54 dp: a scale of 54/58 (about 0.93) on the 58 dp layout, after
        // which the layout itself becomes DEFAULT_SIZE_DP and scale returns to 1.
        ViewCompat.animate(imageView).scaleX(DEFAULT_SIZE_DP / FOCUS_SIZE_DP).scaleY(DEFAULT_SIZE_DP / FOCUS_SIZE_DP)
                .setDuration(90).withEndAction(new Runnable() {
            @Override
            public void run() {
                counter --;
                imageView.setScaleX(1f);
                imageView.setScaleY(1f);
                UIHelper.setLayoutSize(imageView, AppUIUtils.dip2px(DEFAULT_SIZE_DP), AppUIUtils.dip2px(DEFAULT_SIZE_DP));
                imageView.setVisibility(VISIBLE);
                // The impression is reported only once the whole show sequence has completed.
                PageReporter2.reportImpression("snapshot_post", pageId);
                setEnabled(true);
            }
        }).start();
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void hide() {
        // Dropping pending retries of both tasks first means only the latest show or hide request
        // can run later.
        HandlerUtils.removeCallbacks(hideTask);
        HandlerUtils.removeCallbacks(showTask);
        hideTask.run();
    }

    public void show() {
        HandlerUtils.removeCallbacks(showTask);
        HandlerUtils.removeCallbacks(hideTask);
        showTask.run();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Queued retries are removed so none of them runs after the view has left the window.
        HandlerUtils.removeCallbacks(showTask);
        HandlerUtils.removeCallbacks(hideTask);
    }

    public void setAction(String url) {
        // Each call replaces the click listener, binding this view and the URL that a tap will
        // open.
        setOnClickListener(new ActionClickListener(this, url));
    }
}
