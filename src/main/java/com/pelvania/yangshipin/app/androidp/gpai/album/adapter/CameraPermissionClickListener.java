/*
 * Handles taps on the album's shooting item. When the album strategy still allows more selections,
 * it requests camera permission from the activity of the adapter's fragment, passing this listener
 * to CameraPermissionCallback.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.adapter;

import android.view.View;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;

import app.album.strategy.DelegatingAlbumStrategy;
import app.comment2.PermissionHelper;

public class CameraPermissionClickListener implements View.OnClickListener {

    public final AlbumListAdapter.ShootingViewHolder holder;
    public final AlbumListAdapter adapter;

    /**
     * Fields are assigned before the redirector check, so they are set even when a redirector
     * takes the call.
     */
    public CameraPermissionClickListener(AlbumListAdapter.ShootingViewHolder holder, AlbumListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(340, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, holder, adapter);
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(340, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        // When no more items can be added, the tap only gets reported.
        if (DelegatingAlbumStrategy.getInstance().canAddMore()) {
            // The activity comes from holder.adapter rather than from the adapter field.
            PermissionHelper.requestPermissions(
                    holder.adapter.getFragment().getActivity(), R.string.record_video_permission_tips,
                    new String[]{"android.permission.CAMERA"},
                    PermissionHelper.policyAlways,
                    new CameraPermissionCallback(this)
            );
        }
        // Reported for every tap that reaches this body, whether or not permission was requested.
        EventCollector.getInstance().onViewClicked(v);
    }
}
