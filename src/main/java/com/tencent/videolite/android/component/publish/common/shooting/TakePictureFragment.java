/*
 * A camera capture screen: three buttons close the host activity, flip the camera or take a photo.
 * The capture view's preview resumes each time the fragment becomes visible and pauses when it is
 * hidden. A capture shows a loading dialog that the photo callback dismisses. A non-null result
 * has its photo path wrapped in a ShootingDataBean under "shoot_data_key" and passed to the
 * picture preview destination. The chosen camera lives in the static ShootingActivity.nextCamera,
 * so a flip survives leaving and returning to this screen.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.qqlive.modules.vb.camera.adapter.IVBPhotoCallback;
import com.tencent.qqlive.modules.vb.camera.adapter.VBCameraZoomFocusCaptureView;
import com.tencent.qqlive.modules.vb.camera.adapter.VBPhotoConfig;
import com.tencent.qqlive.modules.vb.camera.adapter.VBPhotoResult;
import com.tencent.videolite.android.basicapi.ui.JHLoadingDialog;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;

import app.report.ReportHelper;

public class TakePictureFragment extends CommonFragment implements View.OnClickListener {

    /**
     * Assigned in onViewCreated; the visibility callbacks and button handlers dereference it, so
     * they rely on the view having been created.
     */
    public VBCameraZoomFocusCaptureView mCameraCaptureView;
    public JHLoadingDialog mLoadingDialog;

    public TakePictureFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "enter  TakePictureFragment");
        // Built in onCreate, before any view exists, so show and dismiss can be called at any
        // later point; outside taps cannot close it while a capture is still running.
        mLoadingDialog = new JHLoadingDialog(getContext());
        mLoadingDialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_picture, container, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.mImgClose).setOnClickListener(this);
        view.findViewById(R.id.mImgFlip).setOnClickListener(this);
        view.findViewById(R.id.mImgTakePhoto).setOnClickListener(this);
        mCameraCaptureView = view.findViewById(R.id.mCameraCaptureView);
    }

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onFragmentVisible(boolean hasCreateView) {
        super.onFragmentVisible(hasCreateView);
        // Re-applies the camera kept in the shared static field before resuming the preview, then
        // clears any loading dialog left over from an earlier capture.
        mCameraCaptureView.switchCamera(ShootingActivity.nextCamera);
        mCameraCaptureView.doOnResume();
        loadingDismiss();
    }

    @Override
    public void onFragmentInvisible(boolean hasCreateView) {
        super.onFragmentInvisible(hasCreateView);
        mCameraCaptureView.doOnPause();
    }

    @Override
    public void onClick(View v) {
        // The click is passed to EventCollector after whichever branch runs, and also for an
        // unmatched id.
        if (v.getId() == R.id.mImgClose) {
            exitPage();
        } else if (v.getId() == R.id.mImgFlip) {
            toggleCamera();
        } else if (v.getId() == R.id.mImgTakePhoto) {
            ReportHelper.reportShoot(v, 1);
            takePhoto();
        }
        EventCollector.getInstance().onViewClicked(v);
    }

    private void exitPage() {
        getActivity().finish();
    }

    private void loadingShow() {
        // The isShowing checks make show and dismiss idempotent, so repeated capture taps or
        // repeated dismiss calls do nothing extra.
        if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void loadingDismiss() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 调用相机，拍摄照片
     */
    private void takePhoto() {
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "takePhoto start");
        // The dialog is shown right after starting the capture. It is cleared in onPhotoToken, or
        // by onFragmentVisible or onDestroy if no result arrives.
        mCameraCaptureView.capturePhoto(new VBPhotoConfig(0), mPhotoCallback);
        loadingShow();
    }

    public IVBPhotoCallback mPhotoCallback = new IVBPhotoCallback() {
        @Override
        public void onPhotoToken(@Nullable VBPhotoResult vbPhotoResult) {
            // Dismisses first so the dialog closes on both the success and the null-result path.
            loadingDismiss();
            if (vbPhotoResult != null) {
                ShootingDataBean shootingDataBean = new ShootingDataBean();
                shootingDataBean.takePicturePath = vbPhotoResult.getPhotoPath();
                LogTools.logVerbose2("TAKE_PHOTO_FLOW", "onPhotoToken vbPhotoResult!=null picPath = " + shootingDataBean.takePicturePath);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shoot_data_key", shootingDataBean);
                // A navigation failure, such as the action not being valid from the current
                // destination, is caught and printed. The callback then returns normally and the
                // screen stays on the camera.
                try {
                    NavHostFragment.findNavController(TakePictureFragment.this).navigate(R.id.action_shootChooseFragment_to_picturesPreviewFragment, bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogTools.logVerbose2("TAKE_PHOTO_FLOW", "takePhoto success ");
            } else {
                LogTools.logVerbose2("TAKE_PHOTO_FLOW", "onPhotoToken vbPhotoResult==null ");
                Toast.makeText(getActivity(), "文件压缩失败", Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * 判断当前相机方向，然后切换
     */
    private void toggleCamera() {
        // Any current value other than 1 maps to 1, and 1 maps to 2. For example, current 1 gives
        // nextCamera 2 and switchCamera(2). Writing the static field also makes the next
        // onFragmentVisible reopen this camera.
        int camera = mCameraCaptureView.getCurrentCamera();
        if (camera == 1) {
            ShootingActivity.nextCamera = 2;
        } else {
            ShootingActivity.nextCamera = 1;
        }
        mCameraCaptureView.switchCamera(ShootingActivity.nextCamera);
    }

    @Override
    public void onDestroy() {
        // Closes a dialog still open from an unfinished capture before the fragment is torn down.
        loadingDismiss();
        super.onDestroy();
    }
}
