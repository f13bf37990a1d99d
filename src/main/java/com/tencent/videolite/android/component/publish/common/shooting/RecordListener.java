/*
 * Receives export callbacks from the record API on behalf of a TakeVideoFragment state machine.
 * Start shows the fragment's loading dialog and cancel hides it, while completion and failure are
 * fed back into the state machine as events. After completion it defers navigation to the video
 * preview page until the activity is in the foreground, using PreviewCallback to carry the
 * exported path.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;
import com.tencent.videolite.android.component.publish.common.shooting.listener.RecordVideoApi;

import app.album.permission.ForegroundActionRunner;

public class RecordListener implements RecordVideoApi.ExportListener {
    private final TakeVideoFragment.StateMachine stateMachine;

    public RecordListener(TakeVideoFragment.StateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }


    /**
     * Progress percentages are ignored; the loading dialog shown in onStart is the only feedback
     * during export.
     */
    @Override
    public void onExporting(final float percent) {
    }

    @Override
    public void onStart() {
        stateMachine.fragment.showLoading();
    }

    @Override
    public void onCancel() {
        stateMachine.fragment.dismissLoading();
    }

    @Override
    public void onComplete(final String takeVideoPath) {
        // COMPLETE is dispatched first, so the state machine hides the loading dialog and returns
        // to preview before navigation is queued.
        TakeVideoFragment.StateMachine.dispatchEvent(stateMachine, TakeVideoFragment.StateMachine.EVENT_COMPLETE);
        ForegroundActionRunner.runWhenForeground(stateMachine.fragment.getActivity(), new PreviewCallback(this, takeVideoPath));

    }

    @Override
    public void onFailed() {
        TakeVideoFragment.StateMachine.dispatchEvent(stateMachine, TakeVideoFragment.StateMachine.EVENT_FAILED);

    }

    /**
     * Reached through PreviewCallback once ForegroundActionRunner runs it.
     */
    void goToVideoPreviewPage(String takeVideoPath) {
        LogTools.logVerbose2("TAKE_VIDEO_FLOW", "goToVideoPreviewPage ");
        ShootingDataBean shootingDataBean = new ShootingDataBean();
        shootingDataBean.takeVideoPath = takeVideoPath;
        Bundle bundle = new Bundle();
        // The path travels in the navigation arguments as a serializable ShootingDataBean under
        // the key shoot_data_key.
        bundle.putSerializable("shoot_data_key", shootingDataBean);
        NavHostFragment.findNavController(stateMachine.fragment).navigate(R.id.action_shootChooseFragment_to_videoPreviewFragment, bundle);
    }
}
