/*
 * A two-step guide overlay that inflates its layout into itself and steps through two tips. Taps
 * on the overlay advance a step counter: the first tap swaps the first tip for the second, and the
 * second tap hides the overlay. The skip view hides the overlay at any step.
 * updatePlayerScreenStyle stores a full-screen flag and then re-runs four layout helpers. Each
 * helper reads that flag and picks the larger full-screen sizes or the smaller values used
 * otherwise.
 */
package com.tencent.videolite.android.component.player.common.ui.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.utils.PlayerScreenUtils;

public final class FreeViewPlayerGuideView extends FrameLayout {
    /**
     * The padding, image-size and top-margin SW_/LW_ pairs are dip values. The update methods use
     * the LW_ value when mIsFullScreen is true and the SW_ value otherwise, converting each one
     * with AppUtils.dip2px.
     */
    public static final float SW_HORIZONTAL_PADDING = 40f;
    public static final float LW_HORIZONTAL_PADDING = 100f;
    public static final float SW_IMG_SIZE = 100f;
    public static final float LW_IMG_SIZE = 160f;
    public static final float SW_TIPS_TOP_MARGIN = 12f;
    public static final float LW_TIPS_TOP_MARGIN = 20f;
    public static final float SW_TEXT_SIZE = 14f;
    public static final float LW_TEXT_SIZE = 16f;
    /**
     * Written into the tips counter when the guide moves from the first tip to the second.
     */
    public static final String SECOND_TIPS_TEXT = "2/2";
    public static final Companion Companion = new Companion();

    public View mContainer;
    public View mRootView;
    public View mSkipView;
    public TextView mTipsNumberTv;
    public View mTipsView;
    public View mTipsViewFirst;
    public View mTipsViewSecond;
    public TextView mTipsViewFirstTv;
    public TextView mTipsViewSecondViewTv;
    public TextView mTipsViewSecondZoomTv;
    public TextView mTipsViewThirdViewTv;
    public TextView mTipsViewThirdZoomTv;
    public View mTipsViewFirstImg;
    public View mTipsViewSecondZoomInImg;
    public View mTipsViewSecondZoomOutImg;
    /**
     * Counts taps on the overlay. At 0 the first tip is showing, and at 1 the second is. It keeps
     * growing past 1, but later taps take neither branch in moveNextStep.
     */
    public int mCurStep;
    /**
     * Stays false until updatePlayerScreenStyle is first called. Before that, the sizes and
     * margins come from the inflated layout only.
     */
    public boolean mIsFullScreen;

    /**
     * The other two constructors delegate here, so initView runs exactly once per instance, after
     * the FrameLayout is set up.
     */
    public FreeViewPlayerGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public FreeViewPlayerGuideView(Context context) {
        this(context, null, 0);
    }

    public FreeViewPlayerGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    public final void updatePlayerScreenStyle(boolean isFullStyle) {
        // This must be set before the helpers below, because each of them branches on
        // mIsFullScreen rather than on the argument.
        mIsFullScreen = isFullStyle;
        updateTextSize();
        updatePadding();
        updateImgSize();
        updateTipsViewTopMargin();
    }

    // Removes the full-screen inset from the wanted padding, never going below zero.
    private final int getRelPadding(int targetPadding) {
        // For example, a wanted padding of 100 px with a 30 px inset gives 70 px. With a 120 px
        // inset the difference is negative, so 0 is returned.
        return Math.max(0, targetPadding - PlayerScreenUtils.getFullScreenPadding());
    }

    private final void initView() {
        // With attachToRoot true, LayoutInflater returns the root passed in. mRootView is
        // therefore this FrameLayout itself, and hiding it hides the whole guide.
        View inflater = LayoutInflater.from(getContext()).inflate(R.layout.layout_free_view_player_player_view, this, true);
        mRootView = inflater;
        if (inflater != null) {
            // A tap anywhere on the overlay advances the guide. The step change runs before the
            // click is reported to EventCollector.
            inflater.setOnClickListener(v -> {
                moveNextStep();
                EventCollector.getInstance().onViewClicked(v);
            });
        }
        mContainer = mRootView == null ? null : mRootView.findViewById(R.id.container);
        mTipsNumberTv = mRootView == null ? null : (TextView)mRootView.findViewById(R.id.tips_number_tv);
        mSkipView = mRootView == null ? null : mRootView.findViewById(R.id.skip_view);
        if (mSkipView != null) {
            // Skipping only hides the overlay and leaves mCurStep unchanged.
            mSkipView.setOnClickListener(v -> {
                hide();
                EventCollector.getInstance().onViewClicked(v);
            });
        }
        mTipsView = mRootView == null ? null : mRootView.findViewById(R.id.tips_view);
        mTipsViewFirst = mRootView == null ? null : mRootView.findViewById(R.id.tips_view_first);
        mTipsViewSecond = mRootView == null ? null : mRootView.findViewById(R.id.tips_view_second);
        mTipsViewFirstTv = mRootView == null ? null : (TextView)mRootView.findViewById(R.id.tips_view_first_tv);
        mTipsViewSecondViewTv = mRootView == null ? null : (TextView)mRootView.findViewById(R.id.tips_view_second_view_tv);
        mTipsViewSecondZoomTv = mRootView == null ? null : (TextView)mRootView.findViewById(R.id.tips_view_second_zoom_tv);
        mTipsViewThirdViewTv = mRootView == null ? null : (TextView)mRootView.findViewById(R.id.tips_view_third_view_tv);
        mTipsViewThirdZoomTv = mRootView == null ? null : (TextView)mRootView.findViewById(R.id.tips_view_third_zoom_tv);
        mTipsViewFirstImg = mRootView == null ? null : mRootView.findViewById(R.id.tips_view_first_img);
        mTipsViewSecondZoomInImg = mRootView == null ? null : mRootView.findViewById(R.id.tips_view_second_zoom_in_img);
        mTipsViewSecondZoomOutImg = mRootView == null ? null : mRootView.findViewById(R.id.tips_view_second_zoom_out_img);
    }

    // The first tap switches to the second tip, the next one closes the guide.
    private final void moveNextStep() {
        // At step 0, the counter text is replaced and the tips are swapped: 8 is View.GONE for the
        // first tip and 0 is View.VISIBLE for the second.
        if (mCurStep == 0) {
            if (mTipsNumberTv != null) {
                mTipsNumberTv.setText(SECOND_TIPS_TEXT);
            }
            UIHelper.setViewVisibility(mTipsViewFirst, 8);
            UIHelper.setViewVisibility(mTipsViewSecond, 0);
        } else if (mCurStep == 1) {
            // The second tap closes the guide in the same way the skip view does.
            hide();
        }
        // The counter is incremented after the branch runs, so the first tap sees 0 and the second
        // sees 1.
        mCurStep += 1;
    }

    private final void updateImgSize() {
        // All three tip images are set to the same square size: 160 dip on each side in full
        // screen and 100 dip otherwise.
        if (mIsFullScreen) {
            UIHelper.setLayoutSize(mTipsViewFirstImg, AppUtils.dip2px(LW_IMG_SIZE), AppUtils.dip2px(LW_IMG_SIZE));
            UIHelper.setLayoutSize(mTipsViewSecondZoomInImg, AppUtils.dip2px(LW_IMG_SIZE), AppUtils.dip2px(LW_IMG_SIZE));
            UIHelper.setLayoutSize(mTipsViewSecondZoomOutImg, AppUtils.dip2px(LW_IMG_SIZE), AppUtils.dip2px(LW_IMG_SIZE));
        } else {
            UIHelper.setLayoutSize(mTipsViewFirstImg, AppUtils.dip2px(SW_IMG_SIZE), AppUtils.dip2px(SW_IMG_SIZE));
            UIHelper.setLayoutSize(mTipsViewSecondZoomInImg, AppUtils.dip2px(SW_IMG_SIZE), AppUtils.dip2px(SW_IMG_SIZE));
            UIHelper.setLayoutSize(mTipsViewSecondZoomOutImg, AppUtils.dip2px(SW_IMG_SIZE), AppUtils.dip2px(SW_IMG_SIZE));
        }
    }

    private final void updatePadding() {
        if (mIsFullScreen) {
            // The container is adjusted only when the device counts as full-screen mobile. In
            // full-screen mode without that, the container is left untouched.
            if (PlayerScreenUtils.isFullScreenMobile()) {
                PlayerScreenUtils.adjustFullScreen(mContainer);
            }
            View view = mTipsViewSecond;
            // The same inset-reduced value is computed twice and passed as the first and third
            // numbers, with 0 for the others. For example, dip2px(100) minus the full-screen
            // inset, floored at 0.
            int relPadding = getRelPadding(AppUtils.dip2px(LW_HORIZONTAL_PADDING));
            UIHelper.F0(view, relPadding, 0, getRelPadding(AppUtils.dip2px(LW_HORIZONTAL_PADDING)), 0);
        } else {
            // Outside full screen, the container gets zeros for all four numbers, and the second
            // tip uses the 40 dip value minus the inset.
            UIHelper.F0(mContainer, 0, 0, 0, 0);
            View view2 = mTipsViewSecond;
            int relPadding2 = getRelPadding(AppUtils.dip2px(SW_HORIZONTAL_PADDING));
            UIHelper.F0(view2, relPadding2, 0, getRelPadding(AppUtils.dip2px(SW_HORIZONTAL_PADDING)), 0);
        }
    }

    private final void updateTextSize() {
        // Full screen uses 16 dip and the other mode uses 14 dip. Each TextView is null-checked
        // separately, so a view missing from the layout is skipped.
        if (mIsFullScreen) {
            if (mTipsViewFirstTv != null) {
                mTipsViewFirstTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }
            if (mTipsViewSecondViewTv != null) {
                mTipsViewSecondViewTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }
            if (mTipsViewSecondZoomTv != null) {
                mTipsViewSecondZoomTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }
            if (mTipsViewThirdViewTv != null) {
                mTipsViewThirdViewTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }
            if (mTipsViewThirdZoomTv != null) {
                mTipsViewThirdZoomTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            }
        } else {
            if (mTipsViewFirstTv != null) {
                mTipsViewFirstTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }
            if (mTipsViewSecondViewTv != null) {
                mTipsViewSecondViewTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }
            if (mTipsViewSecondZoomTv != null) {
                mTipsViewSecondZoomTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }
            if (mTipsViewThirdViewTv != null) {
                mTipsViewThirdViewTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }
            if (mTipsViewThirdZoomTv != null) {
                mTipsViewThirdZoomTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            }
        }
    }

    private final void updateTipsViewTopMargin() {
        if (mIsFullScreen) {
            // Only the second number differs between modes: 20 dip in full screen and 12 dip
            // otherwise. The other three numbers are always -100.
            View view = mTipsView;
            int dip2px = AppUtils.dip2px(LW_TIPS_TOP_MARGIN);
            UIHelper.D0(view, -100, dip2px, -100, -100);
        } else {
            View view2 = mTipsView;
            int dip2px2 = AppUtils.dip2px(SW_TIPS_TOP_MARGIN);
            UIHelper.D0(view2, -100, dip2px2, -100, -100);
        }
    }

    public final void hide() {
        // 8 is View.GONE. Because mRootView is this view, the whole overlay leaves the layout.
        UIHelper.setViewVisibility(mRootView, 8);
    }

    public final boolean isShowing() {
        // Returns true only when the root exists and its visibility is 0, which is View.VISIBLE.
        return mRootView != null && mRootView.getVisibility() == 0;
    }
}
