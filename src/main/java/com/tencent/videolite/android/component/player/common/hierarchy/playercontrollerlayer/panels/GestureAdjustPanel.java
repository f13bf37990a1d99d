/*
 * Shows the gesture feedback over the player: volume, brightness and quick-seek units for swipe
 * gestures, and looping Lottie animations for fast-forward and fast-backward. The animation views
 * sit in a ViewStub that is inflated on the first showFastForward or showFastBackward call and
 * kept in the public fields. After that, a layout listener resizes both Lottie views whenever the
 * root height changes. The width depends on whether the stream is landscape. hide and reset return
 * the panel to a transparent, invisible state; quick seek is the only path that tints the
 * background.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.panels;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.BrightnessUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.QuickSeekUnit;
import com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units.VolumeUnit;
import com.tencent.videolite.android.component.player.hierarchy.base.BasePanel;
import com.tencent.videolite.android.component.player.hierarchy.meta.Layer;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

public class GestureAdjustPanel extends BasePanel {
    public static final String SEEK_SPEED_DATA_JSON = "seek_speed/data.json";
    public static final String SEEK_SPEED_IMAGES = "seek_speed/images";
    public static final String SEEK_SPEED_DATA_FOR_SMALL_JSON = "seek_speed/data_for_small.json";
    public static final String SEEK_BACK_DATA_JSON = "seek_back/data.json";
    public static final String SEEK_BACK_IMAGES = "seek_back/images";
    public static final String SEEK_BACK_DATA_FOR_SMALL_JSON = "seek_back/data_for_small.json";
    /**
     * Width-to-height ratio of the Lottie views for streams that are not landscape;
     * NORMAL_PROPORTION is used for landscape streams.
     */
    public static final float VERTICAL_PROPORTION = 0.29333332f; // 宽/高
    public static final float NORMAL_PROPORTION = 0.6933333f; // 宽/高
    public View animationRootView;
    public View speedView;
    public View backView;
    public LottieAnimationView speedLottieView;
    public LottieAnimationView backLottieView;
    public TextView speedTv;
    public TextView backTv;
    public ViewStub animationViewStub;
    /**
     * Root height seen by the last updateViewSize call. It starts at 0, so a call made before
     * layout, when the height is still 0, does nothing.
     */
    public int lastHeight;

    /**
     * Inflates the stub at most once: a non-null animationRootView skips the whole body, which
     * matters because a ViewStub can only be inflated one time. If the container or the stub is
     * not found, every animation field stays null.
     */
    private void initAnimationView() {
        if (animationRootView == null) {
            if (mPlayerContext.getPlayerContainerView() != null) {
                animationViewStub = (ViewStub) mPlayerContext.getPlayerContainerView().findViewById(R.id.player_fast_seek_animation_stub);
                if (animationViewStub != null) {
                    animationRootView = animationViewStub.inflate();
                    backView = animationRootView.findViewById(R.id.back);
                    speedView = animationRootView.findViewById(R.id.speed);

                    backTv = animationRootView.findViewById(R.id.back_text_view);
                    speedTv = animationRootView.findViewById(R.id.speed_text_view);

                    backLottieView = animationRootView.findViewById(R.id.back_lottie_view);
                    speedLottieView = animationRootView.findViewById(R.id.speed_lottie_view);
                    // Sizes the views at once. The listener below covers later height changes,
                    // including the first real layout if the height is still 0 here.
                    updateViewSize();
                    animationRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            updateViewSize();
                        }
                    });
                }
            }
        }
    }

    /**
     * Sets both Lottie widths from the root height, skipping the work when the height has not
     * changed. For example, a height of 300 gives (int)(300 × 0.6933333) = 207 for a landscape
     * stream and (int)(300 × 0.29333332) = 87 otherwise.
     */
    private void updateViewSize() {
        int currentHeight = animationRootView.getHeight();
        if (currentHeight == lastHeight) {
            return;
        }
        // The height is recorded before the video-info check, so a missing VideoInfo still
        // consumes this height change.
        lastHeight = currentHeight;

        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {

            int lottieWidth = (int) (currentHeight * (mPlayerContext.getVideoInfo().isLandscapeStreamRatio() ? NORMAL_PROPORTION : VERTICAL_PROPORTION));
            ViewGroup.LayoutParams speedParams = speedLottieView.getLayoutParams();
            speedParams.width = lottieWidth;
            speedLottieView.setLayoutParams(speedParams);

            ViewGroup.LayoutParams backParams = backLottieView.getLayoutParams();
            backParams.width = lottieWidth;
            backLottieView.setLayoutParams(backParams);
        }
    }

    public GestureAdjustPanel(PlayerContext playerContext, int rootLayerType, Layer parentLayer) {
        super(playerContext, rootLayerType, parentLayer);
    }

    /**
     * Clears the quick-seek tint, hides each gesture unit that is present, then hides the panel
     * itself and makes its view invisible.
     */
    @Override
    public void hide() {
        if (mPanelView != null) {
            int color = mPanelView.getContext().getResources().getColor(R.color.transparent);
            mPanelView.setBackgroundColor(color);
        }
        VolumeUnit volumeUnit = getUnit(VolumeUnit.class);
        if (volumeUnit != null) {
            volumeUnit.hide();
        }
        QuickSeekUnit quickSeekUnit = getUnit(QuickSeekUnit.class);
        if (quickSeekUnit != null) {
            quickSeekUnit.hide();
        }
        BrightnessUnit brightnessUnit = getUnit(BrightnessUnit.class);
        if (brightnessUnit != null) {
            brightnessUnit.hide();
        }
        super.hide();
        UIHelper.setViewVisibility(mPanelView, View.INVISIBLE);

    }

    /**
     * Same background and visibility reset as hide, but leaves the units alone and relies on the
     * base reset for the rest.
     */
    @Override
    public void reset() {
        super.reset();
        if (mPanelView != null) {
            int color = mPanelView.getContext().getResources().getColor(R.color.transparent);
            mPanelView.setBackgroundColor(color);
        }
        UIHelper.setViewVisibility(mPanelView, View.INVISIBLE);
    }

    /**
     * distance is passed straight to the unit's updateProgress. Without VideoInfo the unit is
     * hidden instead, and a missing VolumeUnit makes this a no-op.
     */
    public void showVolume(float distance) {
        VolumeUnit unit = getUnit(VolumeUnit.class);
        if (unit == null) {
            return;
        }
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            unit.hide();
            UIHelper.setViewVisibility(mPanelView, View.INVISIBLE);
        } else {
            if (!unit.isShowing()) {
                unit.show();
            }
            unit.updateProgress(distance);
            UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
            show();
        }
    }

    /**
     * Follows the same flow as showVolume, with the brightness unit.
     */
    public void showBrightness(float distance) {
        BrightnessUnit unit = getUnit(BrightnessUnit.class);
        if (unit == null) {
            return;
        }
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null) {
            unit.hide();
            UIHelper.setViewVisibility(mPanelView, View.INVISIBLE);
        } else {
            if (!unit.isShowing()) {
                unit.show();
            }
            unit.updateProgress(distance);

            UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
            show();
        }
    }

    /**
     * keyFrame and sendEvent go to the unit's updateProgress. Besides missing VideoInfo, a locked
     * screen always blocks seeking, and casting blocks it only when sendEvent is true. This lets
     * progress preview without an event still show during casting.
     */
    public void showQuickSeek(float distance, boolean keyFrame, boolean sendEvent) {
        QuickSeekUnit unit = getUnit(QuickSeekUnit.class);
        if (unit == null) {
            return;
        }
        if (mPlayerContext == null || mPlayerContext.getVideoInfo() == null || mPlayerContext.getPlayerInfo().isLockState() // 横屏锁屏应同时无法快进退
                || (sendEvent && mPlayerContext.isCasting())) {
            unit.hide();
            UIHelper.setViewVisibility(mPanelView, View.INVISIBLE);
        } else {
            if (!unit.isShowing()) {
                unit.show();
            }
            unit.updateProgress(distance, keyFrame, sendEvent);
            if (mPanelView != null) {
                // The translucent background appears only during a quick seek; hide and reset set
                // it back to transparent.
                mPanelView.setBackgroundColor(mPanelView.getContext().getResources().getColor(R.color.c5_translucent));
            }
            UIHelper.setViewVisibility(mPanelView, View.VISIBLE);
            show();
        }
    }

    /**
     * Shows the looping fast-forward animation, inflating the stub on first use. The asset folder
     * is set before the JSON is chosen: the full-size file for landscape streams, the small one
     * otherwise. The tip text shows only outside small-screen mode.
     */
    public void showFastForward() {
        initAnimationView();
        speedView.setVisibility(View.VISIBLE);

        speedLottieView.setImageAssetsFolder(SEEK_SPEED_IMAGES);

        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            String speedJson = mPlayerContext.getVideoInfo().isLandscapeStreamRatio() ? SEEK_SPEED_DATA_JSON : SEEK_SPEED_DATA_FOR_SMALL_JSON;
            speedLottieView.setAnimation(speedJson);
            speedLottieView.loop(true);
            speedLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            speedLottieView.playAnimation();

            if (this.mPlayerContext.getPlayerInfo().isSmallScreen()) {
                speedTv.setVisibility(View.GONE);
            } else {
                speedTv.setVisibility(View.VISIBLE);
                String s = StringUtils.getString(R.string.seek_speed_tips);
                speedTv.setText(s);
            }
        }
    }

    /**
     * Mirror of showFastForward that uses the seek-back assets, views and tip string.
     */
    public void showFastBackward() {
        initAnimationView();
        backView.setVisibility(View.VISIBLE);

        backLottieView.setImageAssetsFolder(SEEK_BACK_IMAGES);

        if (mPlayerContext != null && mPlayerContext.getVideoInfo() != null) {
            String backJson = mPlayerContext.getVideoInfo().isLandscapeStreamRatio() ? SEEK_BACK_DATA_JSON : SEEK_BACK_DATA_FOR_SMALL_JSON;
            backLottieView.setAnimation(backJson);
            backLottieView.loop(true);
            backLottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            backLottieView.playAnimation();

            if (this.mPlayerContext.getPlayerInfo().isSmallScreen()) {
                backTv.setVisibility(View.GONE);
            } else {
                backTv.setVisibility(View.VISIBLE);
                String s = StringUtils.getString(R.string.seek_back_tips);
                backTv.setText(s);
            }
        }
    }

    /**
     * Stops the animation and removes the speed view. It does nothing if the stub was never
     * inflated.
     */
    public void hideSpeedAnimation() {
        if (speedLottieView != null && speedView != null) {
            speedLottieView.cancelAnimation();
            speedView.setVisibility(View.GONE);
        }
    }

    public void hideBackAnimation() {
        if (backLottieView != null && backView != null) {
            backLottieView.cancelAnimation();
            backView.setVisibility(View.GONE);
        }
    }

    /**
     * True when either the back or the speed animation is running. It returns false until both
     * Lottie views exist.
     */
    public boolean isSpeedAnimating() {
        return backLottieView != null && speedLottieView != null && (backLottieView.isAnimating() || speedLottieView.isAnimating());
    }
}
