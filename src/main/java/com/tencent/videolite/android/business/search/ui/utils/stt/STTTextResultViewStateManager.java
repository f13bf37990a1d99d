/*
 * Drives the text area of a speech-to-text panel from a nine-value state, switching between the
 * initial tips, the recognized text, an error message and a loading animation. setResultText fills
 * the recognized text on its own, while setState changes which views show. errorState remembers
 * the last error state and is cleared only by IDLE, WAITING_INPUT or RESTART. Any view may be null
 * and is then skipped.
 */
package com.tencent.videolite.android.business.search.ui.utils.stt;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 语音转文字面板的文字区状态：初始提示、识别中的文字、错误提示和加载动画，随状态切换显隐。
 * The last error state is kept until the panel goes back to IDLE, WAITING_INPUT or RESTART.
 */
public class STTTextResultViewStateManager {

    public enum State {
        IDLE,
        WAITING_INPUT,
        CONVERTING,
        RESTART,
        STOP,
        ERROR_NO_NET_AT_START,
        ERROR_NO_NET_IN_CONVERTING,
        ERROR_SILENCE_TIME_OUT,
        ERROR_SYSTEM
    }

    private final TextView tvInitTips;
    private final TextView tvSpeechToText;
    private final TextView tvErrorInputTips;
    private final LottieAnimationView loadingAnim;

    private State state = State.IDLE;
    /**
     * Null until an error state is set, so callers can tell whether the session failed even after
     * a later STOP.
     */
    private State errorState;

    public STTTextResultViewStateManager(TextView tvInitTips, TextView tvSpeechToText, TextView tvErrorInputTips,
            LottieAnimationView loadingAnim) {
        this.tvInitTips = tvInitTips;
        this.tvSpeechToText = tvSpeechToText;
        this.tvErrorInputTips = tvErrorInputTips;
        this.loadingAnim = loadingAnim;
        // Applies IDLE at once, which also clears the text and stops the animation.
        setState(State.IDLE);
    }

    public State getState() {
        return state;
    }

    /**
     * The error state reached since the last start, or null.
     */
    public State getErrorState() {
        return errorState;
    }

    public void setResultText(String text) {
        if (tvSpeechToText != null) {
            tvSpeechToText.setText(text);
        }
    }

    public void setState(State newState) {
        // A null state is ignored and nothing changes.
        if (newState == null) {
            return;
        }
        state = newState;
        switch (newState) {
            case IDLE:
            case WAITING_INPUT:
            case RESTART:
                errorState = null;
                // The recognized text is emptied so a new session does not show the old result.
                setResultText("");
                show(tvInitTips, true);
                show(tvSpeechToText, false);
                show(tvErrorInputTips, false);
                // Only IDLE stops the animation; WAITING_INPUT and RESTART keep it playing while
                // the panel listens.
                playLoading(newState != State.IDLE);
                break;
            case CONVERTING:
                show(tvInitTips, false);
                show(tvSpeechToText, true);
                show(tvErrorInputTips, false);
                playLoading(true);
                break;
            case STOP:
                // STOP only stops the animation. Texts, visibility and errorState stay as they
                // were.
                playLoading(false);
                break;
            // Reached by the four ERROR_ states, each of which is stored and shown with its
            // message.
            default:
                errorState = newState;
                show(tvInitTips, false);
                show(tvSpeechToText, false);
                if (tvErrorInputTips != null) {
                    tvErrorInputTips.setText(getErrorText(newState));
                }
                show(tvErrorInputTips, true);
                playLoading(false);
                break;
        }
    }

    private static String getErrorText(State errState) {
        // Both no-network states share one message. ERROR_SYSTEM, and any error without its own
        // case, falls to the generic failure text.
        switch (errState) {
            case ERROR_NO_NET_AT_START:
            case ERROR_NO_NET_IN_CONVERTING:
                return "网络不可用，请检查网络后重试";
            case ERROR_SILENCE_TIME_OUT:
                return "没有听清，请再说一遍";
            default:
                return "识别失败，请稍后重试";
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void playLoading(boolean play) {
        if (loadingAnim == null) {
            return;
        }
        if (play) {
            loadingAnim.setVisibility(View.VISIBLE);
            // Checked so repeated playing states, such as successive CONVERTING calls, do not call
            // playAnimation again on an animation already running.
            if (!loadingAnim.isAnimating()) {
                loadingAnim.playAnimation();
            }
        } else {
            loadingAnim.cancelAnimation();
            loadingAnim.setVisibility(View.GONE);
        }
    }
}
