/*
 * Permission callback tied to a CameraPermissionClickListener. On grant it reaches the host
 * fragment's activity through the listener's adapter and dispatches a route action to the shooting
 * page.
 */
package com.pelvania.yangshipin.app.androidp.gpai.album.adapter;

import android.app.Activity;

import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.comment2.PermissionHelper;
import app.route.RouteConstants;
import app.route2.ActionUtils;

/**
 * Opens the shooting page once the camera permission asked for by the camera cell is granted.
 */
public class CameraPermissionCallback extends PermissionHelper.PermissionCallback {
    public final CameraPermissionClickListener clickListener;

    public CameraPermissionCallback(CameraPermissionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void granted(String permission) {
        Activity activity = clickListener.adapter.getFragment().getActivity();
        // A fragment that is detached or finishing by the time the grant arrives opens nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder(RouteConstants.SHOOTING_ACTIVITY).build();
        ActionUtils.dispatchAction(activity, action);
    }
}
