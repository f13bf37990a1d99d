/*
 * Carries one capture result from the camera callback to the take-picture page's navigation.
 * TakePictureCallback builds it with itself and the result and posts it. run then dismisses the
 * loading dialog that takePhoto showed. A non-null result is wrapped in a ShootingDataBean that
 * holds only the photo path and is handed to the picture-preview destination. A null result leaves
 * the user on the camera page and shows a long toast.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.vb.camera.adapter.VBPhotoResult;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;

public class PhotoResultTask implements Runnable {
    private final TakePictureCallback callback;
    private final VBPhotoResult        vbPhotoResult;

    public PhotoResultTask(TakePictureCallback callback,
                           VBPhotoResult vbPhotoResult) {
        this.callback = callback;
        this.vbPhotoResult = vbPhotoResult;
        // The redirector is consulted only after both fields are assigned, and this branch has no
        // return, so the fields are set whether or not a redirector exists.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8339, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, callback, vbPhotoResult);
        }
    }

    @Override
    public void run() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8339, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        callback.fragment.loadingDismiss();
        if (vbPhotoResult != null) {
            ShootingDataBean shootingDataBean = new ShootingDataBean();
            shootingDataBean.takePicturePath = vbPhotoResult.getPhotoPath();
            Bundle bundle = new Bundle();
            // This is the same argument key that SnapshotVideoPreviewFragment reads its bean from.
            bundle.putSerializable("shoot_data_key", shootingDataBean);
            try {
                NavController navController = NavHostFragment.findNavController(callback.fragment);
                navController.navigate(R.id.action_snapshotShootChooseFragment_to_snapshotPicturePreviewFragment, bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastHelper.showLongToast(callback.fragment.getActivity(), "文件压缩失败");
        }
    }
}
