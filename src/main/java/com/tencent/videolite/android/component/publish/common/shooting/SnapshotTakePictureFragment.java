/*
 * Camera page that shows a zoom/focus capture view with close, flip and shutter buttons. The
 * shutter reports the tap, starts a capture with the shared TakePictureCallback and shows a
 * loading dialog. The callback later posts a PhotoResultTask, which dismisses the dialog through
 * loadingDismiss and navigates on. The chosen camera is kept in the static
 * SnapshotShootingActivity.nextCamera, so the page reopens that camera each time it turns visible
 * and pauses the capture view when it turns invisible. Each method first asks PatchRedirectCenter
 * for a redirector under its own short id and, when one exists, forwards the call and skips its
 * own body.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.modules.vb.camera.adapter.IVBPhotoCallback;
import com.tencent.qqlive.modules.vb.camera.adapter.VBCameraZoomFocusCaptureView;
import com.tencent.qqlive.modules.vb.camera.adapter.VBPhotoConfig;
import com.tencent.videolite.android.basicapi.ui.JHLoadingDialog;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.log.LogTools;

import java.util.HashMap;

import app.album.permission.EventReporter;
import app.ui.util.DebounceClickListener;

/**
 * 拍照页
 */
public class SnapshotTakePictureFragment extends CommonFragment implements View.OnClickListener {

    /**
     * Set in onViewCreated and cleared in onDestroy. The visibility callbacks and the button
     * handlers use it without a null check, so they need the view to exist between those two
     * points.
     */
    public VBCameraZoomFocusCaptureView mCameraCaptureView;

    /**
     * Created in onCreate, so it is null before that; loadingShow and loadingDismiss both check
     * for null.
     */
    public JHLoadingDialog mLoadingDialog;

    /**
     * Built once in the constructor and reused for every capture. It holds this fragment, so
     * PhotoResultTask can reach the dialog and the navigation controller.
     */
    public IVBPhotoCallback mPhotoCallback;

    public SnapshotTakePictureFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        mPhotoCallback = new TakePictureCallback(this);
    }

    @Override
    public boolean isViewPageFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return true;
    }

    @Override
    public void onFragmentInvisible(boolean isFromViewPager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, isFromViewPager);
            return;
        }
        super.onFragmentInvisible(isFromViewPager);
        // Stops the camera preview while the page is hidden; onFragmentVisible resumes it.
        mCameraCaptureView.doOnPause();
    }

    @Override
    public void onFragmentVisible(boolean isFromViewPager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, isFromViewPager);
            return;
        }
        super.onFragmentVisible(isFromViewPager);
        // Reapplies the stored camera before resuming. A flip made earlier, even on another
        // instance, survives the page being hidden and shown again.
        mCameraCaptureView.switchCamera(SnapshotShootingActivity.nextCamera);
        mCameraCaptureView.doOnResume();
        // Closes any loading dialog still showing from an earlier capture when the page comes
        // back.
        loadingDismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        mLoadingDialog = new JHLoadingDialog(getContext());
        // Tapping outside does not close the dialog; it stays until loadingDismiss or onDestroy.
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_take_picture, container, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Each button is wrapped in a DebounceClickListener around this fragment, so all three end
        // up in onClick.
        view.findViewById(R.id.mImgClose).setOnClickListener(new DebounceClickListener(this));
        view.findViewById(R.id.mImgFlip).setOnClickListener(new DebounceClickListener(this));
        view.findViewById(R.id.mImgTakePhoto).setOnClickListener(new DebounceClickListener(this));
        mCameraCaptureView = view.findViewById(R.id.mCameraCaptureView);
    }


    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, v);
            return;
        }
        int id = v.getId();
        if (id == R.id.mImgClose) {
            exitPage();
        } else if (id == R.id.mImgFlip) {
            toggleCamera();
        } else if (id == R.id.mImgTakePhoto) {
            // The shutter tap is reported before the capture starts; close and flip taps are not
            // reported here.
            EventReporter.reportEvent("shoot_button", "clck", new HashMap<>(), "page_camera");
            takePhoto();
        }
        // Runs for every click, whichever branch was taken.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * 翻转摄像头
     */
    private void toggleCamera() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        /// 旋转保存记录
        if (mCameraCaptureView.getCurrentCamera() == 1) {
            SnapshotShootingActivity.nextCamera = 2;
        } else {
            SnapshotShootingActivity.nextCamera = 1;
        }
        mCameraCaptureView.switchCamera(SnapshotShootingActivity.nextCamera);
    }

    private void takePhoto() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "takePhoto start");
        // Starts the capture with a new VBPhotoConfig(0) and the shared callback, then shows the
        // dialog. PhotoResultTask dismisses the dialog when the result arrives.
        mCameraCaptureView.capturePhoto(new VBPhotoConfig(0), mPhotoCallback);
        loadingShow();
    }

    private void loadingShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The isShowing checks mean repeated show or dismiss calls, from onFragmentVisible,
        // PhotoResultTask and onDestroy, do nothing extra.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Package-private so that PhotoResultTask, which reaches this fragment through its callback,
     * can call it.
     */
    final void loadingDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    private void exitPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8341, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Dismisses the dialog before teardown and then drops the view reference, so
        // mCameraCaptureView is null from here on.
        loadingDismiss();
        mCameraCaptureView = null;
        super.onDestroy();
    }
}
