/*
 * Turns the recorder's export events into fragment UI changes and state machine events for one
 * ShootingStateMachine. A start shows the loading dialog and a cancel hides it. A failure posts a
 * record-fail action. A completion posts a record-success action and then queues the move to the
 * preview screen behind a foreground check. The machine creates this handler as its callback and
 * passes it to composeAndExport. Every handler therefore reaches the fragment through the
 * machine's fragment field.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;
import com.tencent.videolite.android.component.publish.common.shooting.listener.RecordVideoApi;

import app.album.permission.ForegroundActionRunner;

public class RecordCallbackHandler implements RecordVideoApi.ExportListener {

    /**
     * Serves both as the target for posted actions and as the route to the fragment for dialogs,
     * the activity and navigation.
     */
    private final SnapshotTakeVideoFragment.ShootingStateMachine machine;

    public RecordCallbackHandler(SnapshotTakeVideoFragment.ShootingStateMachine machine) {
        this.machine = machine;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8346, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, machine);
        }
    }

    @Override
    public void onStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8346, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        machine.fragment.showLoading();
    }

    @Override
    public void onComplete(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8346, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, path);
            return;
        }
        // Success is posted first. A machine in STATE_COMPLETE_SHOOTING then hides the dialog and
        // resets the controls to STATE_PREPARING before navigation is queued. In any other state
        // the machine ignores the action, but the navigation below is still queued.
        SnapshotTakeVideoFragment.ShootingStateMachine.postEvent(machine, SnapshotTakeVideoFragment.ShootingStateMachine.ACTION_RECORD_SUCCESS);
        // Navigation is not run here: it is handed to ForegroundActionRunner with the activity, so
        // it runs under that runner's foreground rule.
        ForegroundActionRunner.runWhenForeground(machine.fragment.getActivity(), new GoToPreviewListener(this, path));
    }

    /**
     * Static entry point that lets GoToPreviewListener reach the private goToVideoPreview.
     */
    public static void navigateToPreview(RecordCallbackHandler handler, String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8346, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, handler, path);
            return;
        }
        handler.goToVideoPreview(path);
    }

    private void goToVideoPreview(String takeVideoPath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8346, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, takeVideoPath);
            return;
        }
        LogTools.logDebug2("TAKE_VIDEO_FLOW", "goToVideoPreviewPage ");

        // The path is sent to the preview screen as a Serializable ShootingDataBean under the key
        // shoot_data_key, and the receiver has to read the same key.
        ShootingDataBean dataBean = new ShootingDataBean();
        dataBean.takeVideoPath = takeVideoPath;
        Bundle bundle = new Bundle();
        bundle.putSerializable("shoot_data_key", dataBean);
        // NavHostFragment.findNavController fails unless the fragment sits inside a navigation
        // host, and the action id has to exist in that graph.
        NavHostFragment.findNavController(machine.fragment)
                .navigate(R.id.action_snapshotShootChooseFragment_to_snapshotVideoPreviewFragment, bundle);

    }

    @Override
    public void onCancel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8346, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        machine.fragment.dismissLoading();
    }

    @Override
    public void onFailed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8346, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        SnapshotTakeVideoFragment.ShootingStateMachine.postEvent(machine, SnapshotTakeVideoFragment.ShootingStateMachine.ACTION_RECORD_FAIL);
    }

    @Override
    public void onExporting(float progress) {
        // Nothing is done with the progress value here; only a redirector, when one is returned,
        // receives it.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8346, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, progress);
        }
    }
}
