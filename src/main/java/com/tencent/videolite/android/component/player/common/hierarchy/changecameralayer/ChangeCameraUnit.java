/*
 * A unit holding the confirm text view of the camera-switch panel. Clicking it clears the player's
 * show-change-camera flag, posts a CameraInfoDismissEvent on the event bus, and reports the click
 * for view tracking. mParentView is assigned only in initView, so setEnable can reach the panel
 * view only after initView has run; from then on the unit's enabled state is mirrored onto that
 * view. Each method, and the click listener, first checks PatchRedirectCenter and hands the call
 * off when a redirector is returned.
 */
package com.tencent.videolite.android.component.player.common.hierarchy.changecameralayer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.videolite.android.component.player.hierarchy.base.BaseUnit;
import com.tencent.videolite.android.component.player.hierarchy.meta.Panel;
import com.tencent.videolite.android.component.player.liveplayer.event.CameraInfoDismissEvent;
import com.tencent.videolite.android.component.player.meta.PlayerContext;

/**
 * 切换画面单元
 */
public class ChangeCameraUnit extends BaseUnit {

    public TextView mTvSure;
    public View mParentView;

    public ChangeCameraUnit(@NonNull PlayerContext playerContext, @IdRes int... viewIds) {
        super(playerContext, viewIds);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6840, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, playerContext, viewIds);
        }
    }

    @Override
    public void initView(Panel panel, @IdRes int... viewIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6840, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, panel, viewIds);
            return;
        }
        // Only the first id in viewIds is used; an empty array throws
        // ArrayIndexOutOfBoundsException, and the looked-up view must be a TextView or the cast
        // fails.
        mTvSure = (TextView) panel.getUnitView(viewIds[0]);
        mParentView = mParentPanel.getPanelView();
        // Applies the unit's current mEnable flag to the panel view as soon as that view is known.
        mParentView.setEnabled(mEnable);

        mTvSure.setOnClickListener(new View.OnClickListener() {
            {
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(6839, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ChangeCameraUnit.this);
                }
            }

            @Override
            public void onClick(View v) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6839, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, v);
                    return;
                }
                // The flag is cleared before the event is posted, so it is already false by the
                // time the dismiss event goes out.
                mPlayerContext.setShowChangeCamera(false);
                getEventBus().post(new CameraInfoDismissEvent());
                EventCollector.getInstance().onViewClicked(v);
            }
        });
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6840, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, (Object) this);
            return;
        }
        super.release();
    }

    @Override
    public void reset() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6840, (short) 4);
        if (redirector != null) {
            // Only the redirect hook runs here; no base reset is called, and no early return is
            // needed because nothing follows.
            redirector.redirect((short) 4, (Object) this);
        }
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6840, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, enable);
            return;
        }
        super.setEnable(enable);
        // mParentView stays null until initView runs, so before that only the base state changes.
        if (mParentView != null) {
            mParentView.setEnabled(enable);
        }
    }
}
