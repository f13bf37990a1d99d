/*
 * Drives the recording controls of a press-to-record panel from a three-value state. Each setState
 * call recomputes the visibility and selected flags of all four views from the new state alone, so
 * no earlier state carries over. Any view may be null and is then skipped.
 */
package com.tencent.videolite.android.business.search.ui.utils.stt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 语音转文字面板的操作区状态：未按下、按住录音、手指移到取消按钮上，随状态切换显隐和选中态。
 */
public class STTOperationViewStateManager {

    public enum State {
        IDLE,
        TOUCH_RECORD,
        TOUCH_CANCEL
    }

    private final TextView tvInputTips;
    private final ImageView ivStartRecognize;
    private final TextView tvCancelRecognizeTips;
    private final ImageView ivCancelRecognize;

    private State state = State.IDLE;

    public STTOperationViewStateManager(TextView tvInputTips, ImageView ivStartRecognize,
            TextView tvCancelRecognizeTips, ImageView ivCancelRecognize) {
        this.tvInputTips = tvInputTips;
        this.ivStartRecognize = ivStartRecognize;
        this.tvCancelRecognizeTips = tvCancelRecognizeTips;
        this.ivCancelRecognize = ivCancelRecognize;
        // Applies IDLE at once so the views start in a consistent state whatever the layout set.
        setState(State.IDLE);
    }

    public State getState() {
        return state;
    }

    /**
     * The input tips show only while nothing is pressed; the cancel button and its tips show while
     * recording, and are selected while the finger is on the cancel button.
     */
    public void setState(State newState) {
        // A null state is ignored and the previous state and views stay as they were.
        if (newState == null) {
            return;
        }
        state = newState;
        // IDLE shows only the input tips, TOUCH_RECORD selects the start button, and TOUCH_CANCEL
        // selects the cancel button and its tips while clearing the start button's selection.
        boolean recording = newState != State.IDLE;
        boolean onCancel = newState == State.TOUCH_CANCEL;
        show(tvInputTips, !recording);
        show(tvCancelRecognizeTips, recording);
        show(ivCancelRecognize, recording);
        if (ivStartRecognize != null) {
            ivStartRecognize.setSelected(recording && !onCancel);
        }
        if (ivCancelRecognize != null) {
            ivCancelRecognize.setSelected(onCancel);
        }
        if (tvCancelRecognizeTips != null) {
            tvCancelRecognizeTips.setSelected(onCancel);
        }
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
