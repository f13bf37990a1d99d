/*
 * Runs a video recording screen: the fragment sets up the camera preview and controls, and its
 * nested ShootingStateMachine decides what each user or lifecycle event means. Clicks, visibility
 * changes and the progress view's finish tick all become action codes posted to the machine. The
 * machine moves between preparing, shooting, completing and destroying, and drives the views and
 * the RecordVideoApi as it enters each state. Stopping a recording leads to composeAndExport with
 * a RecordCallbackHandler, whose callbacks post success or failure back to the machine. Most
 * methods first ask PatchRedirectCenter for a redirector, and when one is returned they hand it
 * the call and skip their own body.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.aekit.target.CameraKit;
import com.tencent.camerasdk.kit.writer.VideoWriter;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.module.videoreport.inject.fragment.FragmentCollector;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basicapi.ui.JHLoadingDialog;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.shooting.listener.RecordVideoApi;
import com.tencent.videolite.android.component.publish.common.shooting.listener.RecordVideoApiImpl;
import com.tencent.videolite.android.component.publish.common.shooting.widget.CameraSurfaceView;
import com.tencent.videolite.android.component.publish.common.shooting.widget.SnapshotRecordProgressView;

import app.album.permission.EventReporter;
import app.album.permission.ForegroundActionRunner;
import app.ui.util.DebounceClickListener;
import app.ui.util.FileUtils2;
import app.config.flags.AppContextHolder;

import java.io.File;
import java.util.HashMap;

public class SnapshotTakeVideoFragment extends CommonFragment implements View.OnClickListener {
    /**
     * These views are read directly by ShootingStateMachine.enterState. They stay null until
     * initViewAndSetListener runs, and onDestroy clears mSurfaceView again.
     */
    public CameraSurfaceView mSurfaceView;
    public ImageView mBtnTakeVideo;
    public Group mTitleTakeVideoGroup;
    public LottieAnimationView mTakeVideoLottieView;
    public SnapshotRecordProgressView mRecordProgressView;
    public TextView mTvSec;

    /**
     * Created in onViewCreated before initCameraKit uses it. The machine and toggleCamera check it
     * for null before calling it.
     */
    public RecordVideoApi recordApi;
    /**
     * Created in onCreate. postEvent is marked NonNull, so no action can be posted before then.
     */
    public ShootingStateMachine stateMachine;

    /**
     * Shown when export starts and hidden on success, cancel, failure or destroy. It is built to
     * be non-cancelable.
     */
    public JHLoadingDialog loadingDialog;

    public SnapshotTakeVideoFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // The machine starts in STATE_PREPARING and creates its own RecordCallbackHandler.
        stateMachine = new ShootingStateMachine(this);

        loadingDialog = new JHLoadingDialog(getActivity());
        // With both flags off, neither back presses nor outside touches close the dialog, so only
        // dismissLoading takes it away.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean isViewPageFragment() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, this);
        }
        return true;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 3);
        if (redirector != null) {
            return (View) redirector.redirect((short) 3, this, inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.fragment_snapshot_take_video, container, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, view, savedInstanceState);
            return;
        }
        // The order matters. Views must be bound before configSurfaceLayoutParams sizes
        // mSurfaceView, and recordApi must exist before initCameraKit calls initCamera on it.
        recordApi = new RecordVideoApiImpl();
        initViewAndSetListener(view);
        configSurfaceLayoutParams();
        initCameraKit();
    }

    private void configSurfaceLayoutParams() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        int screenWidth = UIHelper.getContextScreenWidth(getActivity());
        int screenHeight = UIHelper.getContextScreenHeight(getActivity());
        // ratio stays 0 when the reported width is not positive, which falls into the width-based
        // branch below.
        float ratio = 0;
        if (screenWidth > 0) {
            ratio = screenHeight / (float) (screenWidth);
        }
        int w = 0, h = 0;
        // keep the surface at 16:9, fitted to the screen's limiting side
        if (ratio > 1.7777778f) {
            // Tall screen, for example 1080x2400 (ratio about 2.22): the height is kept and the
            // width becomes 2400/16*9 = 1350, which is wider than the screen.
            h = screenHeight;
            w = (int) (h / 16f * 9f);
        } else {
            // Screen no taller than 16:9, for example 1080x1800 (ratio about 1.67): the width is
            // kept and the height becomes 1080*16/9 = 1920, which is taller than the screen. An
            // exact 1080x1920 gives 1920.
            w = screenWidth;
            h = (int) (w * 16f / 9f);
        }
        // Fresh params carry no constraints, so any constraints set in the layout for this view
        // are replaced.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(w, h);
        mSurfaceView.setLayoutParams(lp);
    }

    private void initCameraKit() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        // CameraKit is initialized for the activity before the recorder opens a camera below.
        CameraKit.INSTANCE.initAll(getActivity(), null, null, null);
        // A single directory under external storage is created when it is missing, with a
        // one-level mkdir.
        String waterMarkDir = Environment.getExternalStorageDirectory().getPath()
                + File.separator
                + "_ysp";
        if (!FileUtils2.exists(waterMarkDir)) {
            new File(waterMarkDir).mkdir();
        }
        // nextCamera is a static field on SnapshotShootingActivity that toggleCamera also writes.
        // The value 2 picks the back camera and any other value picks the front one, so the last
        // choice outlives this fragment.
        if (SnapshotShootingActivity.nextCamera == 2) {
            recordApi.initCamera(mSurfaceView, RecordVideoApi.CameraID.BACK, getActivity());
        } else {
            recordApi.initCamera(mSurfaceView, RecordVideoApi.CameraID.FRONT, getActivity());
        }
    }

    private void initViewAndSetListener(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, view);
            return;
        }
        View mImgClose = view.findViewById(R.id.mImgClose);
        // All four controls go through DebounceClickListener into onClick.
        mImgClose.setOnClickListener(new DebounceClickListener(this));
        View mImgFlip = view.findViewById(R.id.mImgFlip);
        mImgFlip.setOnClickListener(new DebounceClickListener(this));


        mSurfaceView = view.findViewById(R.id.mSurfaceView);
        mTitleTakeVideoGroup = view.findViewById(R.id.mTitleTakeVideoGroup);

        mRecordProgressView = view.findViewById(R.id.mRecordProgress);
        mTvSec = view.findViewById(R.id.mTvSec);
        mBtnTakeVideo = view.findViewById(R.id.mImgTakeVideo);
        mTakeVideoLottieView = view.findViewById(R.id.mTakeVideoLottieView);

        mBtnTakeVideo.setOnClickListener(new DebounceClickListener(this));
        mTakeVideoLottieView.setOnClickListener(new DebounceClickListener(this));


        mRecordProgressView.setOnSecTickListener(new SnapshotRecordProgressView.ProgressTickListener() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8342, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, SnapshotTakeVideoFragment.this);
                }
            }

            @Override
            public void onProgress(int progress) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8342, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, progress);
                    return;
                }
                // progress is in milliseconds. For example, 75400 ms gives sec 75, m "01" and s
                // "15", with each part zero-padded to two digits.
                int sec = progress / 1000;
                String s = (sec % 60) + "";
                if ((sec % 60) < 10) {
                    s = "0" + s;
                }
                String m = sec / 60 + "";
                if (sec / 60 < 10) {
                    m = "0" + m;
                }

                // Up to and including 60 seconds the label shows plain seconds, so 60 shows "60s".
                // Past that it switches to mm:ss, so 61 seconds shows "01:01".
                if (sec > 60) {
                    mTvSec.setText(m + ":" + s);
                } else {
                    mTvSec.setText(String.format("%ds", sec));
                }
            }

            @Override
            public void onFinish(int tickTimeMs) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8342, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, tickTimeMs);
                    return;
                }
                // The finish tick posts the same action as the shoot button. In
                // STATE_START_SHOOTING that stops the recording if at least 3000 ms have ticked.
                ShootingStateMachine.postEvent(stateMachine, ShootingStateMachine.ACTION_TAKE_VIDEO);
            }

            @Override
            public void onReset() {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8342, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this);
                    return;
                }
                mTvSec.setText(String.format("%ds", 0));
            }
        });
    }


    @Override
    public void onFragmentVisible(boolean fromPageChangeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, fromPageChangeEvent);
            return;
        }
        // Becoming visible posts ACTION_RECOVER, which resumes the recorder only while preparing.
        super.onFragmentVisible(fromPageChangeEvent);
        //当前界面可见
        ShootingStateMachine.postEvent(stateMachine, ShootingStateMachine.ACTION_RECOVER);
    }

    @Override
    public void onFragmentInvisible(boolean fromPageChangeEvent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this, fromPageChangeEvent);
            return;
        }
        // Becoming invisible posts ACTION_PAUSE. If a recording is in progress, that throws it
        // away.
        super.onFragmentInvisible(fromPageChangeEvent);
        //当前界面不可见
        ShootingStateMachine.postEvent(stateMachine, ShootingStateMachine.ACTION_PAUSE);
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, v);
            return;
        }
        int id = v.getId();
        // Close and both shoot controls become machine actions, while flipping the camera acts
        // directly and is not filtered by state.
        if (id == R.id.mImgClose) {
            //关闭
            //退出界面
            ShootingStateMachine.postEvent(stateMachine, ShootingStateMachine.ACTION_CLOSE);
        } else if (id == R.id.mImgFlip) {
            //翻转相机
            toggleCamera();
        } else if (id == R.id.mImgTakeVideo) {
            //拍摄按钮
            EventReporter.reportEvent("shoot_button", "clck", new HashMap<>(), "page_camera");
            // Only the static button reports the shoot_button event. The Lottie view, shown while
            // recording, posts the same action without reporting it.
            ShootingStateMachine.postEvent(stateMachine, ShootingStateMachine.ACTION_TAKE_VIDEO);
        } else if (id == R.id.mTakeVideoLottieView) {
            ShootingStateMachine.postEvent(stateMachine, ShootingStateMachine.ACTION_TAKE_VIDEO);
        }

        // Every click is forwarded to the collector, including ids not matched above.
        EventCollector.getInstance().onViewClicked(v);
    }


    private void exitPage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
            return;
        }
        // Reached only through ACTION_CLOSE while preparing. It relies on the fragment still being
        // attached to an activity.
        getActivity().finish();
    }

    private void toggleCamera() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Flips the camera and stores the choice in nextCamera, using the same 1/2 values that
        // initCameraKit reads.
        if (recordApi != null) {
            if (recordApi.getCameraId() == RecordVideoApi.CameraID.BACK) {
                SnapshotShootingActivity.nextCamera = 1;
                recordApi.setCameraId(RecordVideoApi.CameraID.FRONT);
            } else {
                SnapshotShootingActivity.nextCamera = 2;
                recordApi.setCameraId(RecordVideoApi.CameraID.BACK);
            }
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // The dialog is hidden and the surface reference dropped before the recorder is released
        // and the base class tears down.
        dismissLoading();
        if (mSurfaceView != null) {
            mSurfaceView.destroyDrawingCache();
            mSurfaceView = null;
        }

        if (recordApi != null) {
            recordApi.onDestroy();
        }
        super.onDestroy();
    }

    final void showLoading() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        // The isShowing checks make repeated calls harmless, so a second show while the dialog is
        // up does nothing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    final void dismissLoading() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // hide() keeps the dialog object so that a later showLoading can show it again.
            loadingDialog.hide();
        }
    }

    public void showIndicatorTxt(boolean show) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, this, show);
            return;
        }
        Fragment parentFragment = getParentFragment();
        // Acts only when nested in an added SnapshotTakeChooseFragment; otherwise the call does
        // nothing.
        if (parentFragment != null && parentFragment.isAdded() && parentFragment instanceof SnapshotTakeChooseFragment) {
            ((SnapshotTakeChooseFragment) parentFragment).showIndicator(show);
        }
    }

    private void enableHorScroll(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8348, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, this, enable);
            return;
        }
        Fragment parentFragment = getParentFragment();
        // Locks the parent's horizontal scrolling while recording and unlocks it on return to
        // STATE_PREPARING, again only under an added SnapshotTakeChooseFragment.
        if (parentFragment != null && parentFragment.isAdded() && parentFragment instanceof SnapshotTakeChooseFragment) {
            ((SnapshotTakeChooseFragment) parentFragment).enableHorScroll(enable);
        }
    }

    /**
     * Maps action codes to state changes for one fragment. Events are handled at once on the
     * caller's thread, and state changes go through setState so that enterState can update the
     * views and recorder.
     */
    public static class ShootingStateMachine {

        /**
         * Action codes and state codes are separate sets, even though their numbers overlap, so
         * they are never compared with each other.
         */
        public static final int ACTION_CLOSE = 1;
        public static final int ACTION_TAKE_VIDEO = 2;
        public static final int ACTION_PAUSE = 4;
        public static final int ACTION_RECOVER = 3;
        public static final int ACTION_RECORD_SUCCESS = 5;
        public static final int ACTION_RECORD_FAIL = 6;

        public static final int STATE_PREPARING = 1;
        public static final int STATE_START_SHOOTING = 2;
        public static final int STATE_COMPLETE_SHOOTING = 3;
        public static final int STATE_DESTROY = 4;

        // fragment whose views and recorder this machine drives
        final SnapshotTakeVideoFragment fragment;
        /**
         * Outside the constructor, only setState writes this field in this class.
         */
        public int state;
        /**
         * The export listener handed to composeAndExport when a recording stops.
         */
        public RecordVideoApi.ExportListener callback;

        public ShootingStateMachine(SnapshotTakeVideoFragment fragment) {
            this.fragment = fragment;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, fragment);
                // When redirected, the constructor returns before state and callback are set, so
                // they keep their defaults of 0 and null.
                return;
            }
            state = STATE_PREPARING;
            callback = new RecordCallbackHandler(this);
        }

        public static void postEvent(@NonNull ShootingStateMachine machine, int action) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 12);
            if (redirector != null) {
                redirector.redirect((short) 12, machine, action);
                return;
            }
            // Runs handleEvent directly, with no queue, so an action posted from inside a handler
            // is processed before the outer handler returns.
            machine.handleEvent(action);
        }

        private void handleEvent(int action) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, action);
                return;
            }
            // Unknown action codes fall to default and are ignored.
            switch (action) {
                case ACTION_CLOSE:
                    onCloseRequested();
                    break;
                case ACTION_PAUSE:
                    onPauseRequested();
                    break;
                case ACTION_RECOVER:
                    onResumeRequested();
                    break;
                case ACTION_TAKE_VIDEO:
                    onShootClicked();
                    break;

                case ACTION_RECORD_SUCCESS:
                    onRecordSucceeded();
                    break;
                case ACTION_RECORD_FAIL:
                    onRecordFailed();
                    break;
                default:
                    break;
            }
        }


        private void onShootClicked() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this);
                return;
            }
            // A press while preparing starts recording. A press while shooting stops it only after
            // at least 3000 ms of ticks; otherwise a short toast appears and the state stays the
            // same. Presses while completing or destroyed are ignored, so a new recording cannot
            // start during export.
            switch (state) {
                case STATE_PREPARING:
                    setState(STATE_START_SHOOTING);
                    break;
                case STATE_START_SHOOTING:
                    if (fragment.mRecordProgressView.getTickTimeMs() < 3000) {
                        // The toast says the clip must be longer than 3 seconds.
                        ToastHelper.showShortToast(fragment.getActivity(), "时长需大于3秒");
                        break;
                    }
                    setState(STATE_COMPLETE_SHOOTING);
                    break;
                default:
                    break;
            }
        }

        private void onCloseRequested() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this);
                return;
            }
            // Close is honored only while preparing. It is ignored during recording or export.
            if (state == STATE_PREPARING) {
                setState(STATE_DESTROY);
            }
        }


        private void onPauseRequested() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 6);
            if (redirector != null) {
                redirector.redirect((short) 6, this);
                return;
            }
            // Every state except destroyed pauses the recorder, but only an in-progress recording
            // is also discarded and its state reset.
            switch (state) {
                case STATE_PREPARING:
                    if (fragment.recordApi != null) {
                        fragment.recordApi.onPause();
                    }
                    break;
                case STATE_START_SHOOTING:
                    //强制离开界面，放弃录制
                    if (fragment.recordApi != null) {
                        fragment.recordApi.discardRecording();
                        fragment.recordApi.onPause();
                    }
                    // Returning to PREPARING resets the progress and controls, so the next shot
                    // starts from zero.
                    setState(STATE_PREPARING);
                    break;
                // While exporting, the state is kept, so the success or fail action that arrives
                // later still finds STATE_COMPLETE_SHOOTING.
                case STATE_COMPLETE_SHOOTING:
                    //正在压缩中
                    if (fragment.recordApi != null) {
                        fragment.recordApi.onPause();
                    }
                    break;
                default:
                    break;
            }
        }

        private void onResumeRequested() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 5);
            if (redirector != null) {
                redirector.redirect((short) 5, this);
                return;
            }
            // Resumes only while preparing. A screen paused during export is not resumed here,
            // even after it returns to preparing.
            if (state == STATE_PREPARING) {
                if (fragment.recordApi != null) {
                    fragment.recordApi.onResume();
                }
            }
        }


        private void onRecordSucceeded() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 7);
            if (redirector != null) {
                redirector.redirect((short) 7, this);
                return;
            }
            // A success arriving in any other state is dropped. The handler still queues the
            // preview navigation on its own.
            if (state == STATE_COMPLETE_SHOOTING) {
                fragment.dismissLoading();
                setState(STATE_PREPARING);
            }
        }

        private void onRecordFailed() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 8);
            if (redirector != null) {
                redirector.redirect((short) 8, this);
                return;
            }
            // A failure is handled only in STATE_COMPLETE_SHOOTING: the dialog is hidden and the
            // controls are reset before the toast is queued.
            if (state == STATE_COMPLETE_SHOOTING) {
                fragment.dismissLoading();
                setState(STATE_PREPARING);
                // The failure toast waits for the foreground and uses the application context, so
                // it does not depend on this fragment still being attached.
                ForegroundActionRunner.runWhenForeground(fragment.getActivity(), new ForegroundActionRunner.ForegroundAction() {
                    {
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8343, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, ShootingStateMachine.this);
                        }
                    }

                    @Override
                    public void run() {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8343, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this);
                            return;
                        }
                        // The toast says that shooting failed and asks the user to try again.
                        ToastHelper.showShortToast(AppContextHolder.getAppContext(), "拍摄失败，请重试");
                    }
                });
            }
        }


        private void setState(int newState) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 9);
            if (redirector != null) {
                redirector.redirect((short) 9, this, newState);
                return;
            }
            // The field is updated before enterState runs, so anything enterState triggers already
            // sees the new state.
            this.state = newState;
            this.enterState(newState);
        }

        private void enterState(int newState) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8347, (short) 10);
            if (redirector != null) {
                redirector.redirect((short) 10, this, newState);
                return;
            }
            // Preparing restores the idle screen: the title and static button show, the animation
            // stops and hides, the progress is paused and reset, and its views are hidden.
            if (newState == STATE_PREPARING) {
                fragment.enableHorScroll(true);

                UIHelper.setViewVisibility(fragment.mTitleTakeVideoGroup, View.VISIBLE);
                UIHelper.setViewVisibility(fragment.mBtnTakeVideo, View.VISIBLE);
                fragment.mTakeVideoLottieView.cancelAnimation();
                fragment.mTakeVideoLottieView.setVisibility(View.GONE);
                // Puts back the idle icon on the static button, which stays visible after a
                // recording finishes.
                fragment.mBtnTakeVideo.setImageResource(R.drawable.icon_camera_off);
                fragment.mRecordProgressView.pause();
                fragment.mRecordProgressView.reset();

                UIHelper.setViewVisibility(fragment.mRecordProgressView, View.INVISIBLE);
                UIHelper.setViewVisibility(fragment.mTvSec, View.INVISIBLE);
                fragment.showIndicatorTxt(true);
            } else if (newState == STATE_START_SHOOTING) {
                //开始录制
                fragment.enableHorScroll(false);
                //hide top;

                LogTools.logDebug2("TAKE_VIDEO_FLOW", "enter state STATE_START_SHOOTING");
                // Shooting swaps the static button for the looping Lottie animation and shows the
                // progress and seconds label.
                UIHelper.setViewVisibility(fragment.mTitleTakeVideoGroup, View.INVISIBLE);
                fragment.mBtnTakeVideo.setVisibility(View.GONE);
                fragment.mTakeVideoLottieView.setVisibility(View.VISIBLE);
                fragment.mTakeVideoLottieView.setAnimation("take_video_btn.json");
                fragment.mTakeVideoLottieView.loop(true);
                fragment.mTakeVideoLottieView.playAnimation();
                UIHelper.setViewVisibility(fragment.mRecordProgressView, View.VISIBLE);
                UIHelper.setViewVisibility(fragment.mTvSec, View.VISIBLE);
                //关闭提示
                fragment.showIndicatorTxt(false);
                // Recording and the progress timer start together, and only when a recorder
                // exists. Without a recorder, the shooting controls still appear.
                if (fragment.recordApi != null) {
                    fragment.recordApi.startRecord();
                    fragment.mRecordProgressView.start();
                }
            } else if (newState == STATE_COMPLETE_SHOOTING) {
                //完成录制
                LogTools.logDebug2("TAKE_VIDEO_FLOW", "enter state STATE_COMPLETE_SHOOTING");
                // The static button comes back, but presses are ignored until the state returns to
                // PREPARING.
                fragment.mTakeVideoLottieView.cancelAnimation();
                fragment.mTakeVideoLottieView.setVisibility(View.GONE);
                fragment.mBtnTakeVideo.setVisibility(View.VISIBLE);
                fragment.mRecordProgressView.pause();
                if (fragment.recordApi != null) {
                    // Stopping happens in two stages: stopRecord writes the clip, then its
                    // completion starts composeAndExport with the machine's callback. That
                    // callback shows the loading dialog and later posts success or failure back to
                    // this machine.
                    fragment.recordApi.stopRecord(new VideoWriter.Callback() {
                        {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8344, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, ShootingStateMachine.this);
                            }
                        }

                        @Override
                        public void onComplete(String file) {
                            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8344, (short) 2);
                            if (redirector != null) {
                                redirector.redirect((short) 2, this, file);
                                return;
                            }
                            // Export progress and results reach the RecordCallbackHandler held in
                            // callback rather than this writer callback.
                            fragment.recordApi.composeAndExport(callback);
                        }
                    });
                }

            } else if (newState == STATE_DESTROY) {
                //离开页面
                fragment.exitPage();
            }
        }
    }


}
