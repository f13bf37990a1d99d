/*
 * Handles a tap on a camera entry in the multi-camera list. When access$1200 on the adapter's
 * select view returns non-null, the listener passes the camera info and the string clck to
 * access$1300. It then forwards the tapped view and the info through onCameraClick, and sets the
 * view from access$000 to visibility 8 (GONE).
 */
package com.tencent.videolite.android.business.videolive.view;

import android.view.View;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.datamodel.cctvjce.LiveCameraInfo;

public class CameraClickListener implements View.OnClickListener {
    public final MultiCameraSelectView.CameraListAdapter adapter;
    public final LiveCameraInfo info;

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6169, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this, (Object) view);
            return;
        }
        if (MultiCameraSelectView.access$1200(this.adapter.selectView) != null) {
            MultiCameraSelectView.access$1300(this.adapter.selectView, this.info, "clck");
            MultiCameraSelectView.access$1200(this.adapter.selectView).onCameraClick(view, this.info);
            // The hide happens only after onCameraClick has returned, so the callee runs while
            // that view still has its earlier visibility.
            UIHelper.setViewVisibility(MultiCameraSelectView.access$000(this.adapter.selectView), 8);
        }
        // Runs even when access$1200 returned null, so every tap that is not redirected is still
        // reported to EventCollector.
        EventCollector.getInstance().onViewClicked(view);
    }

    public CameraClickListener(MultiCameraSelectView.CameraListAdapter cameraListAdapter, LiveCameraInfo liveCameraInfo) {
        this.adapter = cameraListAdapter;
        this.info = liveCameraInfo;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(6169, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) cameraListAdapter, (Object) liveCameraInfo);
        }
    }
}
