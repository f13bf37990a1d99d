/*
 * Shows a bottom-sheet dialog holding a RealTimeSTTView that turns speech into text. onCreateView
 * inflates that view and hands it a bridge, which passes recognized text and permission requests
 * on to the caller's VoiceToTextCallback, sets cancelability from the record touch state, and
 * dismisses the dialog on close. Both dismiss paths and onDestroy call release, which releases the
 * view and drops the callback.
 */
package com.tencent.videolite.android.business.search.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.business.search.R;
import com.tencent.videolite.android.business.search.ui.component.RealTimeSTTView;
import com.tencent.videolite.android.oneclickcast.YspBottomSheetDialog;

/**
 * 实时语音转文本窗口
 */
public class RealTimeSTTDialog extends YspBottomSheetDialog {
    public static final String TAG = "RealTimeVoiceDialog";

    /**
     * 语音转文本回调
     */
    public interface VoiceToTextCallback {
        /**
         * 请求权限
         */
        void requestPermission();

        /**
         * 文本输出
         *
         * @param text 文本结果
         */
        void onTextResult(String text);
    }

    /**
     * Read at each bridge event, so it can be set after the view exists; while null, text and
     * permission requests are dropped.
     */
    public VoiceToTextCallback cb;
    public RealTimeSTTView realTimeVoiceView;

    /**
     * Built with the dialog and attached to the view in onCreateView; it holds no state of its
     * own.
     */
    public final RealTimeSTTView.VoiceInputBridge bridge = new RealTimeSTTView.VoiceInputBridge() {
        @Override
        public void onResultText(String text) {
            if (cb != null) {
                cb.onTextResult(text);
            }
        }

        @Override
        public void onRecordTouch(boolean isTouching) {
            // Passes the touch flag straight through, so the dialog is cancelable only while the
            // record control reports a touch.
            setCancelable(isTouching);
        }

        @Override
        public void onClose() {
            // Goes through this class's override below, so release also runs on close.
            dismissAllowingStateLoss();
        }

        @Override
        public void requestPermission() {
            if (cb != null) {
                cb.requestPermission();
            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View realTimeVoice = inflater.inflate(R.layout.layout_real_time_voice_dialog, container, false);
        // The layout's root must be a RealTimeSTTView, or this cast throws ClassCastException.
        realTimeVoiceView = ((RealTimeSTTView) realTimeVoice);
        realTimeVoiceView.setBridge(bridge);
        FragmentCollector.onAndroidXFragmentViewCreated(this, realTimeVoice);
        return realTimeVoice;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 宽度撑满全屏
        FrameLayout bottomSheet = (FrameLayout) getDialog()
                .findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Both null checks skip the width change quietly instead of failing when the container or
        // its params are absent.
        if (bottomSheet != null) {
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomSheet.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 设置语音转文本回调
     *
     * @param cb 回调
     */
    public void setOnVoiceToTextCallback(VoiceToTextCallback cb) {
        this.cb = cb;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs after the superclass has finished its own teardown.
        release();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        release();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        release();
    }

    /**
     * Shared by onDestroy and both dismiss paths, so it can run more than once for one dialog,
     * such as dismiss followed by onDestroy. It relies on realTimeVoiceView being set by
     * onCreateView.
     */
    private void release() {
        realTimeVoiceView.release();
        cb = null;
    }
}
