/*
 * Handles taps on the shooting entry of the snapshot album list. If the album strategy still
 * allows more items, it reports a camera-button click and requests camera permission, passing the
 * result to CameraPermissionCallback. A patch redirector, looked up on each call, can take over
 * either method.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.adapter;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.msnapshot.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import java.util.HashMap;

import app.album.permission.EventReporter;
import app.album.strategy.DelegatingAlbumStrategy;
import app.comment2.PermissionHelper;

public class ShootingClickListener implements View.OnClickListener {
    public final SnapshotAlbumListAdapter adapter;
    public final SnapshotAlbumListAdapter.ShootingViewHolder viewHolder;

    public ShootingClickListener(SnapshotAlbumListAdapter.ShootingViewHolder holder,
            SnapshotAlbumListAdapter adapter) {
        // Both fields are assigned before the hook runs, so a redirecting patch receives an
        // instance whose fields are already set.
        this.viewHolder = holder;
        this.adapter = adapter;
        // Hot-patch hook: a registered patch may take over this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(493, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, holder, adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Hot-patch hook: a registered patch replaces this method.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(493, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            // Returning here also skips the EventCollector click report.
            return;
        }
        // When nothing more can be added, no event or permission request is made, though the click
        // is still forwarded below.
        if (DelegatingAlbumStrategy.getInstance().canAddMore()) {
            EventReporter.reportEvent("camera_button", "clck",
                    new HashMap<>(), "page_selectvideo");

            PermissionHelper.requestPermissions(
                    viewHolder.adapter.getFragment().getActivity(),
                    R.string.record_video_permission_tips,
                    new String[]{"android.permission.CAMERA"},
                    PermissionHelper.policyAlways,
                    new CameraPermissionCallback(this));
        }
        // Reached whenever no patch took over, whether or not permission was requested.
        EventCollector.getInstance().onViewClicked(v);
    }
}
