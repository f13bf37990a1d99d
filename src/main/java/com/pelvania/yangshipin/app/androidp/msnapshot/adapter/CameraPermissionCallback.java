/*
 * When the camera permission is granted, builds a route action for the snapshot shooting page and
 * dispatches it from the activity that hosts the album adapter's fragment. That activity is
 * reached through the click listener, then its adapter, then the adapter's fragment.
 */
package com.pelvania.yangshipin.app.androidp.msnapshot.adapter;

import android.app.Activity;

import com.tencent.videolite.android.datamodel.cctvjce.Action;

import app.comment2.PermissionHelper;
import app.route.RouteConstants;
import app.route2.ActionUtils;

/**
 * Opens the snapshot shooting page once the camera permission asked for by the camera cell is granted.
 */
public class CameraPermissionCallback extends PermissionHelper.PermissionCallback {
    public final ShootingClickListener clickListener;

    public CameraPermissionCallback(ShootingClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void granted(String permission) {
        // Fragment.getActivity() returns null once the fragment is detached, and a finishing
        // activity should not open a new page, so both cases drop the grant.
        Activity activity = clickListener.adapter.getFragment().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Action action = new Action();
        action.url = ActionUtils.createBaseUrlBuilder(RouteConstants.SNAPSHOT_SHOOTING_ACTIVITY).build();
        ActionUtils.dispatchAction(activity, action);
    }
}
