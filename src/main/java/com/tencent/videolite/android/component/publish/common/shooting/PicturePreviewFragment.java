/*
 * Shows a just-taken photo so the user can either continue to publishing or retake it. The
 * ShootingDataBean from the fragment arguments supplies takePicturePath, which Fresco loads into
 * the zoomable image view. The bottom bar sends its complete and retry taps back to this fragment.
 * Retry and the host activity's back press both navigate up. Complete adds the photo to the
 * gallery and opens the media preview with the current album selection, this photo and the publish
 * target taken from a sticky TargetPublishEvent. The back-press proxy and the EventBus
 * registration are set up in onAttach and onCreate and removed together in onDetach. Methods first
 * ask PatchRedirectCenter for a redirector under their own number, and when one is returned the
 * call is handed to it instead of running the rest of the body.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.content.Context;
import android.content.DialogInterface;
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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import app.ui.util.FileUtils2;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;
import com.tencent.videolite.android.business.framework.ui.photodraweeview.PhotoDraweeView;
import app.album.permission.MediaPreviewLauncher;
import app.report.ReportHelper;
import album.selection.AlbumSelectionManager;
import app.timer.dialog.MediaScanHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.liveplayer.event.TargetPublishEvent;
import com.tencent.videolite.android.component.publish.common.shooting.bean.ShootingDataBean;
import com.tencent.videolite.android.component.publish.common.shooting.widget.PreviewBottomBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 图片预览界面
 */
public class PicturePreviewFragment extends CommonFragment implements PreviewBottomBar.InteractListener {
    /**
     * Read in onCreate from the arguments under ShootingActivity.SHOOT_DATA_KEY and stays null
     * when there are no arguments; its takePicturePath is the file that is displayed, deleted on
     * confirm and passed on at completion.
     */
    public ShootingDataBean mShootingDataBean;
    public PhotoDraweeView mImgContainer;
    /**
     * Built once per onCreate: the negative button only dismisses it, while the positive button
     * deletes the photo file and leaves the page.
     */
    public CommonDialog mCancelTipDialog;
    /**
     * Set in onAttach by casting the context, so the host must be a CommonActivity or attaching
     * throws ClassCastException.
     */
    public CommonActivity mCommonActivity;
    /**
     * Created in the constructor so the same instance can be registered in onAttach and
     * unregistered in onDetach; the unregister only matches if it is that same instance.
     */
    public CommonActivity.BackPressListener mBackPressProxy;
    /**
     * Publish page name taken from the sticky event; onCompleteClick falls back to
     * "PublishActivity" when no event has set it.
     */
    public String target;

    public PicturePreviewFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // A back press behaves exactly like the retry button and returns true after leaving the
        // page.
        mBackPressProxy = new CommonActivity.BackPressListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8320, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PicturePreviewFragment.this);
                }
            }

            @Override
            public boolean onBack() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8320, (short) 2);
                if (redirector != null) {
                    return (Boolean) redirector.redirect((short) 2, this);
                }
                // Passes a null view, so onRetryClick and its report call receive null on this
                // path.
                onRetryClick(null);
                return true;
            }
        };
    }

    @Override
    public String getPageId() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 12);
        if (redirector != null) {
            return (String) redirector.redirect((short) 12, this);
        }
        return "page_circle_cameradone";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "enter  PicturePreviewFragment");
        // Without arguments mShootingDataBean keeps its default of null.
        if (getArguments() != null) {
            mShootingDataBean = (ShootingDataBean) getArguments().getSerializable(ShootingActivity.SHOOT_DATA_KEY);
        }
        mCancelTipDialog = new CommonDialog.Builder(getActivity()).setMessageRes(R.string.gpai_pictures_preview_cancle_tips).setButton(DialogInterface.BUTTON_NEGATIVE, R.string.gpai_btn_cancle_txt, new DialogInterface.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8322, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PicturePreviewFragment.this);
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8322, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialog, id);
                    return;
                }
                dialog.dismiss();
            }
        }).setButton(DialogInterface.BUTTON_POSITIVE, R.string.gpai_btn_confirm_txt, new DialogInterface.OnClickListener() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8321, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PicturePreviewFragment.this);
                }
            }

            @Override
            public void onClick(DialogInterface dialog, int id) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8321, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, dialog, id);
                    return;
                }
                // Removes the captured file before navigating up, so confirming in this dialog
                // discards the photo.
                FileUtils2.deleteFile(mShootingDataBean.takePicturePath);
                dialog.dismiss();
                exitPage();
            }
        }).create();

        // The sticky subscription means a TargetPublishEvent posted before this fragment existed
        // is delivered as soon as it registers, which fills target early; the matching unregister
        // is in onDetach.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 4);
        if (redirector != null) {
            return (View) redirector.redirect((short) 4, this, inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_picture_preview, container, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view, savedInstanceState);
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        mImgContainer = view.findViewById(R.id.mImgContainer);
        PreviewBottomBar mBottomBar = view.findViewById(R.id.mBottomBar);
        mBottomBar.setOnInteractListener(this);
        // The count on the button is the size of the current album selection plus one for this
        // photo, e.g. 2 selected items give "完成(3)".
        mBottomBar.setCompleteBtnTxt("完成(" + (AlbumSelectionManager.getInstance().getSelectedList().size() + 1)  + ")");
        // Runs only after mImgContainer is found, because displayImg reads its controller and
        // later resizes it.
        displayImg();
    }

    @Override
    public void onAttach(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context);
            return;
        }
        super.onAttach(context);
        mCommonActivity = (CommonActivity) context;
        // The activity routes back presses to mBackPressProxy while this fragment is attached.
        mCommonActivity.registerBackPressProxy(mBackPressProxy);
    }

    private void displayImg() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setUri(Uri.parse("file://" + mShootingDataBean.takePicturePath));
        // Passing the view's current controller lets Fresco reuse it rather than building a fresh
        // one.
        controllerBuilder.setOldController(mImgContainer.getController());
        controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8323, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, PicturePreviewFragment.this);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8323, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, id, throwable);
                    return;
                }
                super.onFailure(id, throwable);
                StringBuilder errMsg = new StringBuilder();
                errMsg.append("id =").append(id);
                // The throwable can be null, in which case only the id is logged.
                if (throwable != null) {
                    errMsg.append(throwable.toString());
                }
                LogTools.logVerbose2("TAKE_PHOTO_FLOW", "displayImg failure errMsg = " + errMsg.toString());
            }

            @Override
            public void onFinalImageSet(String s, ImageInfo imageInfo, Animatable anim) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8323, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, s, imageInfo, anim);
                    return;
                }
                super.onFinalImageSet(s, imageInfo, anim);
                // With no image info the view keeps its previous size and only a log line records
                // the failure.
                if (imageInfo == null) {
                    LogTools.logVerbose2("TAKE_PHOTO_FLOW", "displayImg failure imageInfo =  null");
                    return;
                }
                // Gives the zoomable view the decoded width and height so that it scales to the
                // real image dimensions.
                mImgContainer.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                LogTools.logVerbose2("TAKE_PHOTO_FLOW", "displayImg success");
            }
        });
        mImgContainer.setController(controllerBuilder.build());
    }

    @Override
    public void onCompleteClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, v);
            return;
        }
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "PicturePreviewFragment goCommPublishPage");
        ReportHelper.reportDone(v, 1);
        // The photo is added to the gallery before the preview opens, on every completion.
        MediaScanHelper.insertImageToGallery(mShootingDataBean.takePicturePath);

        // The default is written into the field, so later completions keep it unless a new event
        // arrives.
        if (target == null) {
            target = "PublishActivity";
        }
        // The album selection and this photo's path are passed separately, which matches the
        // button count of selection size plus one.
        MediaPreviewLauncher.openPreview(mCommonActivity, 2, AlbumSelectionManager.getInstance().getSelectedList(), target, mShootingDataBean.takePicturePath);
    }

    @Override
    public void onRetryClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, v);
            return;
        }
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "PicturePreviewFragment onRetryClick");
        // v may be null here when the call comes from the back-press proxy.
        ReportHelper.reportRedo(v, 1);
        exitPage();
    }

    private void exitPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        LogTools.logVerbose2("TAKE_PHOTO_FLOW", "PicturePreviewFragment exitPage");
        // Goes back to the previous destination in the host's navigation graph.
        NavHostFragment.findNavController(this).navigateUp();
    }

    private void showCancelTip() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        // The isShowing check prevents a second show while the dialog is already on screen.
        if (mCancelTipDialog != null && !mCancelTipDialog.isShowing()) {
            mCancelTipDialog.show();
        }
    }

    @Override
    public void onDetach() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // Both registrations made on the way in are undone here, so a detached fragment neither
        // handles back presses nor receives events.
        mCommonActivity.unregisterBackPressProxy(mBackPressProxy);
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void onTargetPublishEvent(TargetPublishEvent mTargetPublishEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8324, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, mTargetPublishEvent);
            return;
        }
        // Each event overwrites the target, so the latest posted value wins.
        target = mTargetPublishEvent.getTargetPublish();
    }
}
