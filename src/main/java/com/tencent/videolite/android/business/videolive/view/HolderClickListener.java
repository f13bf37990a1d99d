/*
 * Handles a tap on a camera list item. When access$1200 on the adapter's select view returns
 * non-null, the listener hides the view from access$000 (visibility 8, GONE). It then calls
 * onHolderClick with the holder's itemView and the camera info. The tap is reported to
 * EventCollector either way.
 */
package com.tencent.videolite.android.business.videolive.view;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;

public class HolderClickListener implements View.OnClickListener {
    public final MultiCameraSelectView.CameraListAdapter adapter;
    public final MultiCameraSelectView.CameraViewHolder holder;
    public final LiveCameraInfo info;

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6168, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
        } else {
            if (MultiCameraSelectView.access$1200(this.adapter.selectView) != null) {
                // Unlike CameraClickListener, the hide comes before the forwarded call, and
                // access$1300 is never called.
                UIHelper.setViewVisibility(MultiCameraSelectView.access$000(this.adapter.selectView), 8);
                // Passes holder.itemView rather than the clicked view, so the callee gets the
                // item's root no matter which view this listener was attached to.
                MultiCameraSelectView.access$1200(this.adapter.selectView).onHolderClick(this.holder.itemView, this.info);
            }
            EventCollector.getInstance().onViewClicked(view);
        }
    }

    public HolderClickListener(MultiCameraSelectView.CameraListAdapter cameraListAdapter, MultiCameraSelectView.CameraViewHolder cameraViewHolder, LiveCameraInfo liveCameraInfo) {
        this.adapter = cameraListAdapter;
        this.holder = cameraViewHolder;
        this.info = liveCameraInfo;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6168, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) cameraListAdapter, (Object) cameraViewHolder, (Object) liveCameraInfo);
        }
    }
}
