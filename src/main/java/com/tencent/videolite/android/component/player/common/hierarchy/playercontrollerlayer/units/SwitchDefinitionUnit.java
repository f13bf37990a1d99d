/*
 * Plays a full-panel animation over the player while the video switches to, or loads with, an HDR
 * or enhanced-audio definition, then fades it out. Two event handlers start the show:
 * onSwitchHDRDefEvent for a switch and onLoadVideoHDRDefEvent for a load, with isDefault telling
 * them apart. Each lays out the panel, picks Lottie assets, sends MSG_SHOW_SWITCH_ANIM to the
 * main-thread AnimHandler and arms timed Runnables. The switch path closes when the player reports
 * VIDEO_PREPARED; the load path closes after a fixed delay. The closing step sends
 * MSG_SHOW_PREPARED_ANIM, fades the name block and ends in hide(), which cancels every pending
 * message and callback.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.playercontrollerlayer.units;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basiccomponent.utils.PlayerScreenStyleObserver;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.common.event.playerevents.CastVideoStateChangeEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.DefinitionAnimationEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.HDRToastDismissEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.LoadVideoHDRDefEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.QuitCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.StartCastVideoEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.SwitchHDRDefEvent;
import com.tencent.videolite.android.component.player.common.event.playerevents.UpdatePlayerStateEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.HandTvHdrVolumeEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.MainControllerVisibilityEvent;
import com.tencent.videolite.android.component.player.common.event.playeruievents.PlayerScreenStyleChangedEvent;
import com.tencent.videolite.android.component.player.common.ui.AnimationView;
import com.tencent.videolite.android.component.player.zalrezo.event.ShowControllerEvent;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerScreenStyle;
import com.tencent.videolite.android.component.player.meta.PlayerState;

import app.live.comment.portrait.PortraitLiveLayoutUtils;

import org.greenrobot.eventbus.Subscribe;

public class SwitchDefinitionUnit extends BaseUnit {
    /**
     * What codes AnimHandler reads: SHOW_SWITCH starts the Lottie loop, and SHOW_PREPARED swaps it
     * for the AnimationView background.
     */
    public static final int MSG_SHOW_SWITCH_ANIM = 1;
    public static final int MSG_SHOW_PREPARED_ANIM = 2;
    /**
     * All timings are in milliseconds. maxHideRunnable fires at 15000 as a fallback if neither
     * closing path has run hide() by then.
     */
    public static final int MAX_DELAY_TIME = 15 * 1000;
    public static final int BG_ANIMATION_SHOW_TIME = 700;
    /**
     * Load path timeline from the load event: textRunnable runs at 1500 and runnable at 2000. The
     * fade then waits LOAD_TEXT_DELAY_TIME and lasts LOAD_TEXT_DISAPPEAR_DURATION, running from
     * 3400 to 4100 before hide().
     */
    public static final int LOAD_ANIMATION_DELAY = 2000;
    public static final int LOAD_ANIMATION_TEXT_DELAY = 1500;
    public static final int LOAD_TEXT_DELAY_TIME = 1400;
    public static final int LOAD_TEXT_DISAPPEAR_DURATION = 700;
    /**
     * Switch path timeline from VIDEO_PREPARED: the background hides at 700 and textRunnable runs
     * at 1300. The fade starts at 1700 and lasts 1250, so hide() comes at about 2950.
     */
    public static final int SWITCH_TEXT_DELAY_TIME = 1700;
    public static final int SWITCH_TEXT_SECOND_DELAY_TIME = 1300;
    public static final int SWITCH_TEXT_DISAPPEAR_DURATION = 1250;
    public RelativeLayout rlSwitchDefinition;
    public ViewStub mViewStub;
    public RelativeLayout switchDefinitionPanelBg;
    /**
     * Comes from lazy inflation of mViewStub in initView(), so it stays null until the first show.
     */
    public AnimationView switchDefinitionBgView;
    public LottieAnimationView lottieAnimationBgView;
    public RelativeLayout rlSwitchDefinitionName;
    public LottieAnimationView lottieAnimationNameView;
    public TextView tvSwitchDefinitionNameState;
    public TextView tvSwitchDefinitionNameTip;

    public ViewFlipper viewFlipper;
    public String TAG = "HDR_SwitchDefinitionUnit";
    /**
     * True from the start of a show until a closing step or hide(). Several handlers only act
     * while it is true, so a second VIDEO_PREPARED or a late pause does nothing once closing has
     * begun.
     */
    public boolean isShow = false;
    /**
     * True on the load path, where the state text is set directly from the event. AnimHandler must
     * not overwrite it with the placeholder or with textName.
     */
    public boolean isDefault = false;
    /**
     * Set on the switch path only. AnimHandler writes it into the state text when
     * MSG_SHOW_PREPARED_ANIM arrives.
     */
    public String textName = "";

    public SwitchDefinitionUnit(@NonNull PlayerContext context, int... layers) {
        super(context, layers);
        // Registration happens in the constructor and is undone in release(). Subscriber methods
        // below can fire before initView(), so they null-check most views.
        this.getEventBus().register(this);

        PlayerScreenStyleObserver.getInstance().registerObserver(playerScreenStyleListener);
    }

    @Override
    public void initView(Panel panel, int... areas) {
        // Only the first area is used. Every other view is looked up inside this container, and
        // the container starts hidden until an HDR event shows it.
        rlSwitchDefinition = (RelativeLayout) panel.getUnitView(areas[0]);
        switchDefinitionPanelBg = rlSwitchDefinition.findViewById(R.id.switch_definition_panel);
        lottieAnimationBgView = rlSwitchDefinition.findViewById(R.id.switch_definition_bg_anim);
        mViewStub = (ViewStub) rlSwitchDefinition.findViewById(R.id.lazy_switch_definition_bg_view);
        rlSwitchDefinitionName = rlSwitchDefinition.findViewById(R.id.switch_definition_name_rl);
        lottieAnimationNameView = rlSwitchDefinition.findViewById(R.id.switch_definition_name_anim);
        tvSwitchDefinitionNameState = rlSwitchDefinition.findViewById(R.id.switch_definition_name_tv);
        tvSwitchDefinitionNameTip = rlSwitchDefinition.findViewById(R.id.switch_definition_name_tv_tip);
        viewFlipper = rlSwitchDefinition.findViewById(R.id.switch_definition_name_vf);
        UIHelper.setViewVisibility(rlSwitchDefinition, View.GONE);
    }

    /**
     * Closes a visible panel when the player enters the PORTRAIT_LW style. This matches
     * onLoadVideoHDRDefEvent, which refuses to open in that style outside a portrait live
     * activity.
     */
    public PlayerScreenStyleObserver.PlayerScreenStyleListener playerScreenStyleListener =
            new PlayerScreenStyleObserver.PlayerScreenStyleListener() {
        @Override
        public void enterPortraitLW(Context currentActivity) {
            if (isShow) {
                hide();
            }
        }
    };

    /**
     * Sizes the background and name block for the current screen. A portrait stream in a portrait
     * live activity uses the three-quarter-height portrait layout with 50dp and 14sp. Otherwise
     * the panel is centred, and PORTRAIT_SW shrinks the name animation to 38dp with no bottom
     * margin and 13sp text; every other style uses 50dp, 6dp margin and 14sp.
     */
    private void setCenterLayout() {
        if (lottieAnimationBgView == null) {
            return;
        }

        // Inflates the lazy background view before any layout or visibility call touches
        // switchDefinitionBgView.
        initView();

        if (PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)
                && PortraitLiveLayoutUtils.isPortraitStream(mPlayerContext)) {
            portraitLayout();

            if (lottieAnimationNameView != null) {
                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) lottieAnimationNameView
                        .getLayoutParams();
                nameParams.height = AppUIUtils.dip2px(50);
                nameParams.bottomMargin = AppUIUtils.dip2px(6);
                lottieAnimationNameView.setLayoutParams(nameParams);
            }
            if (tvSwitchDefinitionNameState != null) {
                tvSwitchDefinitionNameState.setTextSize(14);
            }

            if (tvSwitchDefinitionNameTip != null) {
                tvSwitchDefinitionNameTip.setTextSize(14);
            }
        } else {
            centerLayout();

            if (lottieAnimationNameView != null) {
                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) lottieAnimationNameView
                        .getLayoutParams();
                if (mPlayerContext.getPlayerInfo() != null
                        && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() != null
                        && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_SW) {
                    nameParams.height = AppUIUtils.dip2px(38);
                    nameParams.bottomMargin = 0;
                    if (tvSwitchDefinitionNameState != null) {
                        tvSwitchDefinitionNameState.setTextSize(13);
                    }
                    if (tvSwitchDefinitionNameTip != null) {
                        tvSwitchDefinitionNameTip.setTextSize(13);
                    }

                } else {
                    nameParams.height = AppUIUtils.dip2px(50);
                    nameParams.bottomMargin = AppUIUtils.dip2px(6);
                    if (tvSwitchDefinitionNameState != null) {
                        tvSwitchDefinitionNameState.setTextSize(14);
                    }
                    if (tvSwitchDefinitionNameTip != null) {
                        tvSwitchDefinitionNameTip.setTextSize(14);
                    }
                }
                lottieAnimationNameView.setLayoutParams(nameParams);
            }
        }
    }

    /**
     * Limits the background to the top three quarters of the screen and places the name block
     * roughly centred in that area. Integer division runs first: a 2400px screen gives 2400 / 4 *
     * 3 = 1800. With dip2px(90) at 270px, topMargin = (1800 - 270) / 2 = 765.
     */
    private void portraitLayout() {
        RelativeLayout.LayoutParams lottieParams = (RelativeLayout.LayoutParams) lottieAnimationBgView.getLayoutParams();
        lottieParams.height = AppUIUtils.getScreenHeight() / 4 * 3;
        lottieAnimationBgView.setLayoutParams(lottieParams);

        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 90dp term is subtracted before halving to allow for the name block's height.
        nameParams.topMargin = (AppUIUtils.getScreenHeight() / 4 * 3 - AppUIUtils.dip2px(90)) / 2;
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rlSwitchDefinitionName.setLayoutParams(nameParams);
    }

    /**
     * Undoes portraitLayout. It gives the background full height and uses fresh params with
     * CENTER_IN_PARENT, which drops the earlier top margin and horizontal rule.
     */
    private void centerLayout() {
        RelativeLayout.LayoutParams lottieParams = (RelativeLayout.LayoutParams) lottieAnimationBgView.getLayoutParams();
        lottieParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        lottieAnimationBgView.setLayoutParams(lottieParams);

        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        nameParams.topMargin = 0;
        rlSwitchDefinitionName.setLayoutParams(nameParams);
    }

    @Subscribe
    public void onUpdatePlayerStatusEvent(UpdatePlayerStateEvent event) {
        LogTools.logInfo2(TAG, "UpdatePlayerStateEvent playerState " + event.getPlayerState() + " isShow " + isShow);

        // Closing step of the switch path, taken once, because isShow is cleared at once. A pause
        // while showing just hides without the fade.
        if (event.getPlayerState() == PlayerState.VIDEO_PREPARED && isShow) {

            isShow = false;

            if (mHandler != null) {
                // Removing a still-queued switch message keeps it from restarting the Lottie loop
                // after the prepared message runs.
                mHandler.removeMessages(MSG_SHOW_SWITCH_ANIM);
                mHandler.sendEmptyMessage(MSG_SHOW_PREPARED_ANIM);
            }

            HandlerUtils.postDelayed(hideSwitchDefinitionBgView, BG_ANIMATION_SHOW_TIME);

            // Flips the text only when the current definition carries enhanced audio, 1300ms after
            // preparation.
            HandlerUtils.postDelayed(textRunnable, SWITCH_TEXT_SECOND_DELAY_TIME);
            // Makes the panel stop consuming taps while it fades out.
            if (switchDefinitionPanelBg != null) {
                switchDefinitionPanelBg.setClickable(false);
            }
            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
            alphaAnimation.setInterpolator(new AccelerateInterpolator()); //加速
            //整个动画所需要的时间
            alphaAnimation.setStartOffset(SWITCH_TEXT_DELAY_TIME);
            alphaAnimation.setDuration(SWITCH_TEXT_DISAPPEAR_DURATION);
            alphaAnimation.setFillAfter(true);
            // Animation.ABSOLUTE is the constant 0 in the Android API, so here it acts as a repeat
            // count of zero and the fade plays once.
            alphaAnimation.setRepeatCount(Animation.ABSOLUTE);

            if (rlSwitchDefinitionName != null) {
                rlSwitchDefinitionName.startAnimation(alphaAnimation);
            }
            // The listener is attached in the same main-thread call, long before the delayed fade
            // can end.
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // hide() runs first, so the panel is gone before listeners of these events
                    // react.
                    hide();
                    getEventBus().post(new MainControllerVisibilityEvent(1));
                    getEventBus().post(new DefinitionAnimationEvent(DefinitionAnimationEvent.AnimationState.END));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else if (PlayerState.isPausingState(event.getPlayerState()) && isShow) {
            hide();
        }
    }

    @Subscribe
    public void onQuitCastVideoEvent(QuitCastVideoEvent event) {
        // Only asks the controller layer to show itself. It does not change this panel.
        getEventBus().post(new ShowControllerEvent());
    }

    @Subscribe
    public void onCastVideoStateChangeEvent(CastVideoStateChangeEvent event) {
        // State 1 is the only cast state that closes the panel here.
        if (event.getState() == 1) {
            hide();
        }
    }

    @Subscribe
    public void onStartCastVideoEvent(StartCastVideoEvent event) {
        hide();
    }

    @Subscribe
    public void onPlayerScreenStyleChangedEvent(PlayerScreenStyleChangedEvent event) {
        // The controller is made visible after a screen style change only while no animation is
        // running. During a show, the closing path posts the same event itself.
        if (!isShow) {
            getEventBus().post(new MainControllerVisibilityEvent(1));
        }
    }

    @Subscribe
    public void onSwitchHDRDefEvent(SwitchHDRDefEvent event) {
        // Casting, missing video info or a false isShowToast each hide the panel instead of
        // showing it. That also cancels any earlier show.
        if (mPlayerContext == null || mPlayerContext.isCasting() || mPlayerContext.getVideoInfo() == null) {
            hide();
            return;
        }
        LogTools.logInfo2(TAG, " SwitchHDRDefEvent " + mPlayerContext.getVideoInfo().isShowToast());
        if (!mPlayerContext.getVideoInfo().isShowToast()) {
            hide();
            return;
        }
        // Posts 2 to the controller-visibility event when the panel opens; the closing paths post
        // 1.
        getEventBus().post(new MainControllerVisibilityEvent(2));

        isShow = true;
        isDefault = false;

        // Layout must be set before the panel becomes visible. The order of the later steps
        // matters too, because AnimHandler reads these views once the queued message runs.
        setCenterLayout();

        UIHelper.setViewVisibility(rlSwitchDefinition, View.VISIBLE);

        UIHelper.setViewVisibility(switchDefinitionBgView, View.GONE);
        if (switchDefinitionPanelBg != null) {
            switchDefinitionPanelBg.setClickable(true);
            // An opaque black background covers the video during the switch.
            // MSG_SHOW_PREPARED_ANIM later makes it transparent.
            switchDefinitionPanelBg.setBackgroundColor(switchDefinitionPanelBg.getContext().getResources().getColor(R.color.black));
        }

        if (lottieAnimationBgView != null) {
            lottieAnimationBgView.setAnimation("switch_hdr_bg.json");
            // Checks run from the most specific case down: HDR with real enhanced audio, then the
            // fake-audio variant, then plain HDR, then the enhanced-audio asset for everything
            // else. With a null bean, the previous name asset and textName stay in place.
            if (event.getDefinitionBean() != null) {
                if (event.getDefinitionBean().isHDRAudioVivid()) {
                    lottieAnimationNameView.setAnimation("switch_hdr_audio_vivid_name.json");
                    textName = "声临其境 菁彩视界";
                } else if (event.getDefinitionBean().isHDRFakeAudioVivid()) {
                    lottieAnimationNameView.setAnimation("switch_hdr_audio_name.json");
                    textName = "声临其境 菁彩视听";
                } else {
                    if (event.getDefinitionBean().isHDR()) {
                        lottieAnimationNameView.setAnimation("switch_hdr_name.json");
                        textName = "震撼视觉";
                    } else {
                        lottieAnimationNameView.setAnimation("switch_definition_audiovivid.json");
                        textName = "声临其境 菁彩视听";
                    }
                }
            }
        }

        // Clears any queued start or prepared message so a repeated event restarts cleanly from
        // the loop stage.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_SHOW_SWITCH_ANIM);
            mHandler.removeMessages(MSG_SHOW_PREPARED_ANIM);
            mHandler.sendEmptyMessage(MSG_SHOW_SWITCH_ANIM);
            // On TV live the player output is muted while switching. The hide-background callback
            // and maxHideRunnable post HandTvHdrVolumeEvent on TV live afterwards.
            if (mPlayerContext != null && mPlayerContext.getMediaPlayerApi() != null && mPlayerContext.isTvLive()) {
                mPlayerContext.getMediaPlayerApi().setOutputMute(true);

            }
        }
        // Fallback: if VIDEO_PREPARED never arrives while showing, the panel closes after 15
        // seconds.
        HandlerUtils.postDelayed(maxHideRunnable, MAX_DELAY_TIME);
    }

    @Subscribe
    public void onLoadVideoHDRDefEvent(LoadVideoHDRDefEvent event) {
        // Unlike the switch path, this does not check isShowToast. It does refuse a PORTRAIT_LW
        // screen unless the host is a portrait live activity.
        if (mPlayerContext == null || mPlayerContext.isCasting()) {
            hide();
            return;
        }

        if (mPlayerContext.getPlayerInfo() != null
                && !PortraitLiveLayoutUtils.isPortraitLiveActivity(mPlayerContext)
                && mPlayerContext.getPlayerInfo().getPlayerScreenStyle() == PlayerScreenStyle.PORTRAIT_LW) {
            hide();
            return;
        }


        // Posts go to the global event bus here, while the switch path uses getEventBus(). The
        // load path also announces the START state, which the switch path never does.
        mPlayerContext.getGlobalEventBus().post(new MainControllerVisibilityEvent(2));
        mPlayerContext.getGlobalEventBus().post(new DefinitionAnimationEvent(DefinitionAnimationEvent.AnimationState.START));

        isShow = true;
        isDefault = true;

        setCenterLayout();

        UIHelper.setViewVisibility(rlSwitchDefinition, View.VISIBLE);
        // The state text starts hidden. MSG_SHOW_SWITCH_ANIM shows it again after the text below
        // has been filled in.
        UIHelper.setViewVisibility(tvSwitchDefinitionNameState, View.GONE);
        UIHelper.setViewVisibility(switchDefinitionBgView, View.GONE);
        if (switchDefinitionPanelBg != null) {
            switchDefinitionPanelBg.setClickable(true);
            switchDefinitionPanelBg.setBackgroundColor(switchDefinitionPanelBg.getContext().getResources().getColor(R.color.black));
        }

        if (lottieAnimationBgView != null) {
            lottieAnimationBgView.setAnimation("switch_hdr_bg.json");
            if (event.getDefinitionBean() != null) {
                if (event.getDefinitionBean().isHDRAudioVivid()) {
                    lottieAnimationNameView.setAnimation("switch_hdr_audio_vivid_name.json");
                    // On the load path the label is written directly, and isDefault keeps
                    // AnimHandler from replacing it.
                    tvSwitchDefinitionNameState.setText("声临其境 菁彩视界");
                } else if (event.getDefinitionBean().isHDRFakeAudioVivid()) {
                    lottieAnimationNameView.setAnimation("switch_hdr_audio_name.json");
                    tvSwitchDefinitionNameState.setText("声临其境 菁彩视听");
                } else {
                    if (event.getDefinitionBean().isHDR()) {
                        lottieAnimationNameView.setAnimation("switch_hdr_name.json");
                        tvSwitchDefinitionNameState.setText("震撼视觉");
                    } else {
                        lottieAnimationNameView.setAnimation("switch_definition_audiovivid.json");
                        tvSwitchDefinitionNameState.setText("声临其境 菁彩视听");
                    }
                }
            }
        }

        if (mHandler != null) {
            mHandler.removeMessages(MSG_SHOW_SWITCH_ANIM);
            mHandler.removeMessages(MSG_SHOW_PREPARED_ANIM);
            mHandler.sendEmptyMessage(MSG_SHOW_SWITCH_ANIM);
        }
        // The load path has no player-state trigger, so runnable closes it on a fixed 2000ms
        // timer.
        HandlerUtils.postDelayed(runnable, LOAD_ANIMATION_DELAY);
        HandlerUtils.postDelayed(textRunnable, LOAD_ANIMATION_TEXT_DELAY);
        HandlerUtils.postDelayed(maxHideRunnable, MAX_DELAY_TIME);
    }


    /**
     * Inflates the ViewStub at most once. It skips when already inflated, when the view already
     * exists or when there is no stub, because a ViewStub can only be inflated a single time.
     */
    private void initView() {
        if (isInflated || switchDefinitionBgView != null || mViewStub == null) {
            return;
        } else {
            isInflated = true;
            View view = mViewStub.inflate();
            switchDefinitionBgView = view.findViewById(R.id.switch_definition_bg_view);
        }
    }

    /**
     * Does nothing once a closing step has cleared isShow. Otherwise it emits the end events, plus
     * the TV volume event on TV live, and then hides.
     */
    public Runnable maxHideRunnable = new Runnable() {

        @Override
        public void run() {
            if (isShow) {
                // The global bus is null-checked, but the events go to getEventBus().
                if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {
                    if (mPlayerContext.isTvLive()) {
                        getEventBus().post(new HandTvHdrVolumeEvent());
                    }
                    getEventBus().post(new DefinitionAnimationEvent(DefinitionAnimationEvent.AnimationState.END));
                }
                LogTools.logInfo2(TAG, "maxHideRunnable");
                hide();
            }
        }
    };

    @Override
    public void show() {
        super.show();
    }

    /**
     * Returns the panel to its idle state from any stage. It clears queued AnimHandler messages,
     * stops both Lottie views and the background animation, and resets the name block's alpha. It
     * also cancels all four delayed Runnables, so a late callback cannot reopen or re-hide a new
     * show.
     */
    @Override
    public void hide() {
        super.hide();
        LogTools.logInfo2(TAG, "hide()");
        isShow = false;
        UIHelper.setViewVisibility(rlSwitchDefinition, View.GONE);
        if (switchDefinitionPanelBg != null) {
            switchDefinitionPanelBg.setClickable(false);
        }
        if (mHandler != null) {
            mHandler.removeMessages(MSG_SHOW_SWITCH_ANIM);
            mHandler.removeMessages(MSG_SHOW_PREPARED_ANIM);

        }
        if (lottieAnimationBgView != null) {
            lottieAnimationBgView.pauseAnimation();
            lottieAnimationBgView.cancelAnimation();
        }
        if (lottieAnimationNameView != null) {
            lottieAnimationNameView.pauseAnimation();
            lottieAnimationNameView.cancelAnimation();
        }
        if (switchDefinitionBgView != null) {
            switchDefinitionBgView.cancelAnimate();
        }
        if (rlSwitchDefinitionName != null) {
            rlSwitchDefinitionName.clearAnimation();
            // Undoes the FillAfter transparency left by the fade, so the next show starts fully
            // opaque.
            rlSwitchDefinitionName.setAlpha(1f);
        }

        HandlerUtils.removeCallbacks(runnable);
        HandlerUtils.removeCallbacks(maxHideRunnable);
        HandlerUtils.removeCallbacks(textRunnable);
        HandlerUtils.removeCallbacks(hideSwitchDefinitionBgView);


    }

    /**
     * Closing step of the load path, run 2000ms after the load event. It does the same as the
     * VIDEO_PREPARED branch, but with a shorter fade of 1400ms wait plus 700ms, and it posts
     * HDRToastDismissEvent before the END state.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isShow) {
                isShow = false;

                if (mHandler != null) {
                    mHandler.removeMessages(MSG_SHOW_SWITCH_ANIM);
                    mHandler.sendEmptyMessage(MSG_SHOW_PREPARED_ANIM);
                }

                // Hides the AnimationView background 700ms after the prepared stage begins. On TV
                // live it then posts the volume event.
                HandlerUtils.postDelayed(hideSwitchDefinitionBgView, BG_ANIMATION_SHOW_TIME);

                if (switchDefinitionPanelBg != null) {
                    switchDefinitionPanelBg.setClickable(false);
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setInterpolator(new AccelerateInterpolator()); //加速
                //整个动画所需要的时间
                alphaAnimation.setStartOffset(LOAD_TEXT_DELAY_TIME);
                alphaAnimation.setDuration(LOAD_TEXT_DISAPPEAR_DURATION);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setRepeatCount(Animation.ABSOLUTE);

                if (rlSwitchDefinitionName != null) {
                    rlSwitchDefinitionName.startAnimation(alphaAnimation);
                }
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null) {

                            getEventBus().post(new HDRToastDismissEvent());

                            getEventBus().post(new DefinitionAnimationEvent(DefinitionAnimationEvent.AnimationState.END));
                        }
                        hide();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        }
    };


    public Runnable hideSwitchDefinitionBgView = new Runnable() {
        @Override
        public void run() {
            UIHelper.setViewVisibility(switchDefinitionBgView, View.GONE);
            if (mPlayerContext != null && mPlayerContext.getGlobalEventBus() != null && mPlayerContext.isTvLive()) {
                mPlayerContext.getGlobalEventBus().post(new HandTvHdrVolumeEvent());
            }
        }
    };

    private Animation inFromBottomAnimation(int duration) {
        Animation inFromBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT, 0.0f
        );
        inFromBottom.setDuration(duration);
        inFromBottom.setInterpolator(new AccelerateInterpolator());
        return inFromBottom;
    }

    private Animation outFromBottomAnimation(int duration) {
        Animation outFromBottom = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f
        );
        outFromBottom.setDuration(duration);
        outFromBottom.setInterpolator(new AccelerateInterpolator());
        return outFromBottom;
    }

    public Runnable textRunnable = new Runnable() {
        @Override
        public void run() {
            // 当前清晰度带音频增强时翻动提示文案
            if (mPlayerContext != null && mPlayerContext.getCurrentDefinition() != null) {
                if (mPlayerContext.getCurrentDefinition().isAudioVivid()
                        || mPlayerContext.getCurrentDefinition().isHDRFakeAudioVivid()
                        || mPlayerContext.getCurrentDefinition().isHDRAudioVivid()) {
                    startFlipping();
                }
            }
        }
    };

    /**
     * Advances the ViewFlipper to its next child. The old child slides up out and the new one
     * slides up in from below, each over 200ms. Stopping any auto-flip first means a single manual
     * step.
     */
    public void startFlipping() {
        if (mPlayerContext == null || mPlayerContext.getContext() == null) {
            return;
        }
        if (viewFlipper != null) {
            viewFlipper.stopFlipping();
            viewFlipper.setInAnimation(inFromBottomAnimation(200));
            viewFlipper.setOutAnimation(outFromBottomAnimation(200));
            viewFlipper.showNext();
        }
    }


    /**
     * Reset behaves exactly like hide(). Registrations stay in place, so the unit can show again.
     */
    @Override
    public void reset() {
        hide();
    }

    /**
     * Tears down for good. It unregisters the screen-style listener and this unit from the bus,
     * and drops every handler message and delayed Runnable. After handler release, AnimHandler
     * ignores any message still in flight.
     */
    @Override
    public void release() {
        isShow = false;
        UIHelper.setViewVisibility(rlSwitchDefinition, View.GONE);

        PlayerScreenStyleObserver.getInstance().unregisterObserver(playerScreenStyleListener);
        if (mHandler != null) {
            mHandler.removeMessages(MSG_SHOW_SWITCH_ANIM);
            mHandler.removeMessages(MSG_SHOW_PREPARED_ANIM);
            // Clears every pending message and callback on this handler, including ones beyond the
            // two named codes.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.release();
        }
        HandlerUtils.removeCallbacks(runnable);
        HandlerUtils.removeCallbacks(maxHideRunnable);
        HandlerUtils.removeCallbacks(textRunnable);
        HandlerUtils.removeCallbacks(hideSwitchDefinitionBgView);

        if (lottieAnimationBgView != null) {
            lottieAnimationBgView.cancelAnimation();
        }
        if (switchDefinitionBgView != null) {
            switchDefinitionBgView.cancelAnimate();
            switchDefinitionBgView.release();
        }

        if (rlSwitchDefinitionName != null) {
            rlSwitchDefinitionName.clearAnimation();
            rlSwitchDefinitionName.setAlpha(1f);
        }
        if (lottieAnimationNameView != null) {
            lottieAnimationNameView.cancelAnimation();
        }
        this.getEventBus().unregister(this);
        super.release();
    }

    /**
     * Static handler bound to the main looper, so messages sent from the bus handlers run on the
     * UI thread after the current event returns. It holds the unit in a field that release()
     * nulls, and it also checks hasReleased() before touching views.
     */
    public static class AnimHandler extends Handler {
        public SwitchDefinitionUnit mUnit;

        public AnimHandler(SwitchDefinitionUnit unit) {
            super(Looper.getMainLooper());
            mUnit = unit;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mUnit == null || mUnit.hasReleased()) {
                return;
            }
            // Start stage: shows the container and Lottie background, hides the AnimationView and
            // resets the flipper to its first child without animation. A non-load switch gets the
            // placeholder state text. Playback starts only if the background is not already
            // animating, so a repeated message does not restart the loop.
            if (msg.what == MSG_SHOW_SWITCH_ANIM) {
                mUnit.mIsShowing = true;
                UIHelper.setViewVisibility(mUnit.rlSwitchDefinition, View.VISIBLE);
                UIHelper.setViewVisibility(mUnit.lottieAnimationBgView, View.VISIBLE);
                UIHelper.setViewVisibility(mUnit.switchDefinitionBgView, View.GONE);

                if (mUnit.viewFlipper != null) {
                    mUnit.viewFlipper.setInAnimation(null);
                    mUnit.viewFlipper.setOutAnimation(null);
                    mUnit.viewFlipper.setDisplayedChild(0);
                }

                UIHelper.setViewVisibility(mUnit.tvSwitchDefinitionNameState, View.VISIBLE);
                if (!mUnit.isDefault) {
                    mUnit.tvSwitchDefinitionNameState.setText("开启中...");
                }

                if (!mUnit.lottieAnimationBgView.isAnimating()) {
                    mUnit.lottieAnimationBgView.playAnimation();
                    mUnit.lottieAnimationNameView.playAnimation();
                }

            } else if (msg.what == MSG_SHOW_PREPARED_ANIM) {
                // Prepared stage: a switch swaps in textName, and the load path keeps its text. It
                // replaces the Lottie loop with the AnimationView and turns the black backdrop
                // transparent. The view is cancelled, re-initialised with the player's size and
                // started.
                if (!mUnit.isDefault) {
                    mUnit.tvSwitchDefinitionNameState.setText(mUnit.textName);
                }
                UIHelper.setViewVisibility(mUnit.switchDefinitionBgView, View.VISIBLE);
                UIHelper.setViewVisibility(mUnit.lottieAnimationBgView, View.GONE);
                mUnit.switchDefinitionPanelBg.setBackgroundColor(
                        mUnit.switchDefinitionPanelBg.getContext().getResources().getColor(R.color.transparent));
                mUnit.lottieAnimationBgView.pauseAnimation();
                if (mUnit.switchDefinitionBgView != null) {
                    mUnit.switchDefinitionBgView.cancelAnimate();
                    mUnit.switchDefinitionBgView.initStart(mUnit.getWidth(), mUnit.getHeight());
                    mUnit.switchDefinitionBgView.start();
                }
            }
        }

        /**
         * Drops the unit reference so later messages return early in handleMessage.
         */
        public void release() {
            mUnit = null;
        }
    }

    /**
     * Returns the player root's measured width. It falls back to the screen width when the root is
     * missing or not yet measured, since a 0 there would size the background to nothing.
     */
    private int getWidth() {
        int width = 0;
        if (mPlayerContext != null && mPlayerContext.getPlayerRootView() != null) {
            width = mPlayerContext.getPlayerRootView().getMeasuredWidth();
        }
        return width == 0 ? AppUIUtils.getScreenWidth() : width;
    }

    private int getHeight() {
        int height = 0;
        if (mPlayerContext != null && mPlayerContext.getPlayerRootView() != null) {
            height = mPlayerContext.getPlayerRootView().getMeasuredHeight();
        }
        return height == 0 ? AppUIUtils.getScreenHeight() : height;
    }

    /**
     * Created during field initialisation, so it is non-null from construction until release()
     * calls release() on it.
     */
    public AnimHandler mHandler = new AnimHandler(this);
    public boolean isInflated = false;
}
