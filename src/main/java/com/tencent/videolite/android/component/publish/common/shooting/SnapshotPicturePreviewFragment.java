/*
 * Shows the photo just taken, named by the shooting data in the fragment's arguments, and lets the
 * user either retake it or accept it. Retake and the system back key both report a "redo" event
 * and navigate up in the navigation graph. The confirm button in the cancel dialog also deletes
 * the photo file before navigating up. Accepting decodes the photo, saves a copy to the default
 * cut-image path, posts the original path on the EventBus and finishes the host activity. The
 * back-press proxy is registered in onAttach and removed in onDetach. The arguments must hold the
 * data bean, because later steps read its takePicturePath.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.photodraweeview.PhotoDraweeView;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;
import com.tencent.videolite.android.component.publish.common.shooting.widget.PreviewBottomBar;
import com.tencent.videolite.android.cutvideo.CutVideoExternalStorageUtil;

import java.util.HashMap;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import app.album.permission.EventReporter;
import app.ui.util.FileUtils2;

import org.greenrobot.eventbus.EventBus;
import app.material.NamedValue;
import album.selection.AlbumSelectionManager;

public class SnapshotPicturePreviewFragment extends CommonFragment implements PreviewBottomBar.InteractListener {

    /**
     * Set in onCreate from the arguments, and stays null if there are none; its takePicturePath
     * drives display, deletion, saving and the posted event.
     */
    public ShootingDataBean mShootingDataBean;
    public PhotoDraweeView mImgContainer;
    public CommonActivity mCommonActivity;
    public CommonDialog mCancelTipDialog;

    public SnapshotPicturePreviewFragment() {
        // Built in the constructor so the proxy exists before onAttach registers it. Returning
        // true consumes the back press, and routing it through onRetryClick means back never shows
        // the cancel dialog and leaves the photo file on disk.
        mBackPressProxy = new CommonActivity.BackPressListener() {
            @Override
            public boolean onBack() {
                onRetryClick(null);
                return true;
            }
        };

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_preview, container, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mImgContainer = view.findViewById(R.id.mImgContainer);
        PreviewBottomBar mBottomBar = view.findViewById(R.id.mBottomBar);
        mBottomBar.setOnInteractListener(this);
        // The count adds this photo to the items already selected in the album, so with 2 selected
        // the label reads "完成(3)".
        mBottomBar.setCompleteBtnTxt("完成(" + (AlbumSelectionManager.getInstance().getSelectedList().size() + 1) + ")");
        // Must run after mImgContainer is found above, since displayImg reuses and replaces its
        // controller.
        displayImg();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "enter  PicturePreviewFragment");
        if (getArguments() != null) {
            mShootingDataBean = (ShootingDataBean) getArguments().getSerializable("shoot_data_key");
        }
        // Built once per fragment creation. The negative button only dismisses the dialog, while
        // the positive one deletes the photo file and then leaves the page.
        mCancelTipDialog = new CommonDialog.Builder(getActivity())
                .setMessageRes(R.string.gpai_pictures_preview_cancle_tips)
                .setButton(DialogInterface.BUTTON_NEGATIVE, R.string.gpai_btn_cancle_txt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setButton(DialogInterface.BUTTON_POSITIVE, R.string.gpai_btn_confirm_txt, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删除对应文件
                        FileUtils2.deleteFile(mShootingDataBean.takePicturePath);
                        dialog.dismiss();
                        exitPage();
                    }
                })
                .create();
    }

    /**
     * 加载图片
     */
    private void displayImg() {
        PipelineDraweeControllerBuilder f2 = Fresco.newDraweeControllerBuilder();
        f2.setUri(Uri.parse("file://" + mShootingDataBean.takePicturePath));
        // Passing the current controller lets the builder reuse it instead of allocating a new
        // one.
        f2.setOldController(mImgContainer.getController());
        f2.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                StringBuilder errMsg = new StringBuilder();
                // The id and the throwable text are joined with no separator, so the log shows
                // them run together.
                errMsg.append("id =").append(id);
                if (throwable != null) {
                    errMsg.append(throwable.toString());
                }
                LogTools.logVerbose2("TAKE_PHOTO_FLOW", "displayImg failure errMsg = " + errMsg.toString());
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (imageInfo == null) {
                    LogTools.logVerbose2("TAKE_PHOTO_FLOW", "displayImg failure imageInfo =  null");
                    return;
                }
                //适应自定义view
                mImgContainer.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());

            }
        });

        mImgContainer.setController(f2.build());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is a CommonActivity; any other host throws ClassCastException here.
        mCommonActivity = (CommonActivity) context;
        mCommonActivity.registerBackPressProxy(mBackPressProxy);
    }

    public CommonActivity.BackPressListener mBackPressProxy;


    @Override
    public void onDetach() {
        // Removes the same proxy instance registered in onAttach, so the activity holds no
        // reference to this fragment after detach.
        mCommonActivity.unregisterBackPressProxy(mBackPressProxy);
        super.onDetach();
    }

    /**
     * 重拍
     */
    @Override
    public void onRetryClick(View v) {
        EventReporter.reportEvent("redo", "clck", new HashMap<>(), "page_camera");
        exitPage();

    }

    /**
     * 完成
     */
    @Override
    public void onCompleteClick(View v) {
        EventReporter.reportEvent("done", "clck", new HashMap<>(), "page_camera");
        String dstPath = CutVideoExternalStorageUtil.getDefaultCutImagePath();

        // Decodes the whole file into memory at full resolution before copying.
        Bitmap srcBitmap = BitmapFactory.decodeFile(mShootingDataBean.takePicturePath);
        boolean success = CutVideoExternalStorageUtil.saveBitmapFile(srcBitmap, dstPath);
        if (!success) {
            // When the copy fails, the original photo path is handed to notifyFileAddedQuietly
            // instead.
            CutVideoExternalStorageUtil.notifyFileAddedQuietly(mShootingDataBean.takePicturePath);

        }
        // The event carries the original photo path, not dstPath, and is posted whether or not the
        // save succeeded.
        EventBus.getDefault().post(new NamedValue(mShootingDataBean.takePicturePath, 2));
        // Guards the case where the fragment is no longer attached when the click arrives.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void exitPage() {
        // Pops back to the previous destination in the host's navigation graph.
        NavHostFragment.findNavController(this).navigateUp();
    }


    private void showCancelTip() {
        if (mCancelTipDialog != null && !mCancelTipDialog.isShowing()) {
            mCancelTipDialog.show();
        }
    }
}
