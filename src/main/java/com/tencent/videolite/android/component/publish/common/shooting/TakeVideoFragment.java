/*
 * Hosts the camera preview and video recording screen, driven by the inner StateMachine, which
 * moves between preview, shooting, completing and exit states. User clicks, the progress view's
 * finish callback and fragment visibility changes all become events passed through dispatchEvent.
 * Each state's entry swaps the visible controls and calls into the RecordVideoApi. Finishing a
 * take stops the writer and then starts composition and export, whose callbacks return through
 * RecordListener as COMPLETE or FAILED events. The surface is sized to a 9:16 frame covering the
 * window, and the chosen camera is kept in ShootingActivity.nextCamera across fragment instances.
 */
package com.tencent.videolite.android.component.publish.common.shooting;

import android.content.res.Configuration;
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
import com.tencent.videolite.android.component.publish.common.shooting.widget.RecordProgressView;

import java.io.File;

import app.fold.WindowBoundsUtils;
import app.split.SplitScreenHelper;
import app.album.permission.ForegroundActionRunner;
import app.report.ReportHelper;
import app.album.strategy.DelegatingAlbumStrategy;
import app.config.flags.AppContextHolder;
import app.ui.util.DebounceClickListener;
import app.ui.util.FileUtils2;

public class TakeVideoFragment extends CommonFragment implements View.OnClickListener {

    public Group mTitleTakeVideoGroup;
    public RecordProgressView mRecordProgressView;
    public TextView mTvSec;
    public CameraSurfaceView mSurfaceView;
    public ImageView mBtnTakeVideo;
    public LottieAnimationView mTakeVideoLottieView;
    public JHLoadingDialog loadingDialog;

    /**
     * Created in onCreate, before any view exists; views are only touched once a transition runs
     * enterState.
     */
    public StateMachine stateMachine;
    /**
     * Assigned in onViewCreated; its uses in the state machine are guarded by a null check.
     */
    public RecordVideoApi recordApi;

    @Override
    public boolean isViewPageFragment() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stateMachine = new StateMachine();
        this.loadingDialog = new JHLoadingDialog(getActivity());
        // Back press and outside touches cannot close the dialog, so it stays up until an export
        // callback or a transition hides it.
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_take_video, container, false);
        FragmentCollector.onAndroidXFragmentViewCreated(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The record API must exist before initCameraKit opens the camera on mSurfaceView, and
        // mSurfaceView is only found in initViewAndSetListener, so these calls must keep this
        // order.
        recordApi = new RecordVideoApiImpl();
        initViewAndSetListener(view);
        configSurfaceLayoutParams();
        initCameraKit();
    }

    /**
     * Sizes the surface to a 9:16 portrait frame that covers the screen on both axes, or the
     * window bounds in split mode. Example: 1080x2400 gives a ratio of about 2.22, above 16/9, so
     * width grows to 2400/16*9 = 1350 and height stays 2400; 1080x1800 gives 1.67, so height grows
     * to 1080*16/9 = 1920.
     */
    private void configSurfaceLayoutParams() {
        int width = UIHelper.getContextScreenWidth(getActivity());
        int height = UIHelper.getContextScreenHeight(getActivity());
        if (SplitScreenHelper.isInSplitMode(getContext())) {
            width = WindowBoundsUtils.getWindowWidth(getActivity());
            height = WindowBoundsUtils.getWindowHeight(getActivity());
        }
        // A non-positive width leaves the ratio at 0, which falls to the last branch; a width of 0
        // then gives a height of 0.
        float radio = 0;
        if (width > 0) {
            radio = (float) height / width;
        }
        boolean isFoldV = SplitScreenHelper.isFoldVertical(getContext());
        if (isFoldV) {
            //折叠屏竖屏模式 默认全屏显示 不截断画面
        } else if (radio > 16f / 9f) {
            width = (int) (height / 16f * 9f);
        } else {
            height = (int) (width * 16f / 9f);
        }
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
        mSurfaceView.setLayoutParams(lp);
    }

    /**
     * Initialises CameraKit and makes sure a _ysp directory exists at the external storage root.
     * It then opens the back camera when ShootingActivity.nextCamera is 2 and the front camera for
     * any other value.
     */
    private void initCameraKit() {
        CameraKit.INSTANCE.initAll(getActivity(), null, null, null);
        String cacheDir = Environment.getExternalStorageDirectory().getPath() + File.separator + "_ysp";
        if (!FileUtils2.exists(cacheDir)) {
            // mkdir creates only the last path element.
            new File(cacheDir).mkdir();
        }

        if (ShootingActivity.nextCamera == 2) {
            recordApi.initCamera(mSurfaceView, RecordVideoApi.CameraID.BACK, getActivity());
        } else {
            recordApi.initCamera(mSurfaceView, RecordVideoApi.CameraID.FRONT, getActivity());
        }
    }

    /**
     * Finds the views the state machine uses and routes close, flip and both record controls to
     * onClick through DebounceClickListener wrappers.
     */
    private void initViewAndSetListener(@NonNull View view) {
        view.findViewById(R.id.mImgClose).setOnClickListener(new DebounceClickListener(this));
        view.findViewById(R.id.mImgFlip).setOnClickListener(new DebounceClickListener(this));
        mSurfaceView = view.findViewById(R.id.mSurfaceView);

        mTitleTakeVideoGroup = view.findViewById(R.id.mTitleTakeVideoGroup);

        mRecordProgressView = view.findViewById(R.id.mRecordProgress);
        mTvSec = view.findViewById(R.id.mTvSec);
        mBtnTakeVideo = view.findViewById(R.id.mImgTakeVideo);
        mTakeVideoLottieView = view.findViewById(R.id.mTakeVideoLottieView);
        mBtnTakeVideo.setOnClickListener(new DebounceClickListener(this));
        mTakeVideoLottieView.setOnClickListener(new DebounceClickListener(this));

        // The progress view drives the seconds label, and its onFinish sends EVENT_TAKE_VIDEO,
        // which ends a running take just as a second tap would.
        mRecordProgressView.setOnSecTickListener(new RecordProgressView.ProgressListener() {
            @Override
            public void onReset() {
                mTvSec.setText(String.format("%ds", 0));
            }

            @Override
            public void onTick3(int ms) {
                // Example: 75000 ms gives totalSec 75, min 1 and sec 15, so the label reads 01:15.
                // 60000 ms gives 60 and still shows 60s, because the minute format starts only
                // above 60 seconds.
                int totalSec = ms / 1000;
                int sec = totalSec % 60;
                int min = totalSec / 60;
                String secStr = sec < 10 ? ("0" + sec) : ("" + sec);
                String minStr = min < 10 ? ("0" + min) : ("" + min);
                if (totalSec > 60) {
                    mTvSec.setText(minStr + ":" + secStr);
                } else {
                    mTvSec.setText(String.format("%ds", totalSec));
                }
            }

            @Override
            public void onFinish(int ms) {
                TakeVideoFragment.StateMachine.dispatchEvent(stateMachine, TakeVideoFragment.StateMachine.EVENT_TAKE_VIDEO);
            }
        });
    }

    @Override
    public void onFragmentVisible(boolean isFirstVisible) {
        super.onFragmentVisible(isFirstVisible);
        // Visibility changes arrive as RESUME and PAUSE events, so the state machine decides
        // whether the camera resumes, pauses, or a running take is discarded.
        TakeVideoFragment.StateMachine.dispatchEvent(stateMachine, TakeVideoFragment.StateMachine.EVENT_RESUME);
    }

    @Override
    public void onFragmentInvisible(boolean isFirstVisible) {
        super.onFragmentInvisible(isFirstVisible);
        TakeVideoFragment.StateMachine.dispatchEvent(stateMachine, TakeVideoFragment.StateMachine.EVENT_PAUSE);
    }

    /**
     * Both dialog helpers check isShowing, so repeated callbacks don't show the dialog twice or
     * hide it when it is already hidden.
     */
    final void showLoading() {
        if (this.loadingDialog != null && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    final void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.hide();
        }
    }

    /**
     * Holds the current state and the single RecordListener used for every export. All input
     * arrives through dispatchEvent, and each handler ignores events that don't apply to the
     * current state.
     */
    public class StateMachine {
        /**
         * States and events are separate integer sets with overlapping values, so a state constant
         * must not be passed where an event is expected.
         */
        public static final int STATE_PREVIEW = 1;
        public static final int STATE_START_SHOOTING = 2;
        public static final int STATE_COMPLETE_SHOOTING = 3;
        public static final int STATE_EXIT = 4;

        public static final int EVENT_CLOSE = 1;
        public static final int EVENT_TAKE_VIDEO = 2;
        public static final int EVENT_RESUME = 3;
        public static final int EVENT_PAUSE = 4;
        public static final int EVENT_COMPLETE = 5;
        public static final int EVENT_FAILED = 6;

        // owning fragment, used by RecordListener
        final TakeVideoFragment fragment = TakeVideoFragment.this;

        public int state;
        public RecordVideoApi.ExportListener exportListener;

        public StateMachine() {
            // The starting state is set directly rather than through transitionTo, because
            // enterState touches views that don't exist yet when onCreate builds this object.
            this.state = STATE_PREVIEW;
            // One listener serves every export and reaches the fragment through the fragment
            // field.
            this.exportListener = new RecordListener(this);
        }

        /**
         * The event is handled synchronously on the calling thread.
         */
        public static void dispatchEvent(StateMachine stateMachine, int event) {
            stateMachine.handleEvent(event);
        }

        /**
         * The field is updated before the entry actions run, so anything they trigger sees the new
         * state.
         */
        private void transitionTo(int nextState) {
            state = nextState;
            enterState(state);
        }

        private void enterState(int state) {
            if (state == STATE_PREVIEW) {
                // Preview switches the parent's horizontal scroll back on and resets the progress
                // view, so the next take counts from zero.
                enableHorScroll(true);
                UIHelper.setViewVisibility(mTitleTakeVideoGroup, View.VISIBLE);
                UIHelper.setViewVisibility(mBtnTakeVideo, View.VISIBLE);
                mTakeVideoLottieView.cancelAnimation();
                mTakeVideoLottieView.setVisibility(View.GONE);
                mBtnTakeVideo.setImageResource(R.drawable.icon_camera_off);
                mRecordProgressView.pause();
                mRecordProgressView.reset();
                UIHelper.setViewVisibility(mRecordProgressView, View.INVISIBLE);
                UIHelper.setViewVisibility(mTvSec, View.INVISIBLE);
                showIndicatorTxt(true);
            } else if (state == STATE_START_SHOOTING) {
                // Horizontal scroll in the parent is switched off for the length of the take.
                enableHorScroll(false);
                LogTools.logVerbose2("TAKE_VIDEO_FLOW", "enter state STATE_START_SHOOTING");
                UIHelper.setViewVisibility(mTitleTakeVideoGroup, View.INVISIBLE);
                mBtnTakeVideo.setVisibility(View.GONE);
                mTakeVideoLottieView.setVisibility(View.VISIBLE);
                mTakeVideoLottieView.setAnimation("take_video_btn.json");
                mTakeVideoLottieView.loop(true);
                mTakeVideoLottieView.playAnimation();
                UIHelper.setViewVisibility(mRecordProgressView, View.VISIBLE);
                UIHelper.setViewVisibility(mTvSec, View.VISIBLE);
                showIndicatorTxt(false);
                // Recording and the progress clock start together, so the tick time used by the
                // minimum-duration check follows the recording.
                if (recordApi != null) {
                    recordApi.startRecord();
                    mRecordProgressView.start();
                }

            } else if (state == STATE_COMPLETE_SHOOTING) {
                LogTools.logVerbose2("TAKE_VIDEO_FLOW", "enter state STATE_COMPLETE_SHOOTING");
                // The lottie animation stops and the record button returns; the progress view is
                // paused but not reset, so its time stays on screen until preview resets it.
                mTakeVideoLottieView.cancelAnimation();
                mTakeVideoLottieView.setVisibility(View.GONE);
                mBtnTakeVideo.setVisibility(View.VISIBLE);
                mRecordProgressView.pause();
                if (recordApi != null) {
                    // Export starts only in the writer's completion callback, after the MP4 is
                    // written; its outcome reaches RecordListener, which dispatches COMPLETE or
                    // FAILED.
                    recordApi.stopRecord(new VideoWriter.Callback() {
                        @Override
                        public void onComplete(String mp4SavedPath) {
                            recordApi.composeAndExport(exportListener);
                        }
                    });

                }
            } else if (state == STATE_EXIT) {
                exitPage();
            }
        }

        /**
         * Unknown events fall to the empty default and are ignored.
         */
        private void handleEvent(int event) {
            switch (event) {
                case EVENT_CLOSE:
                    handleClose();
                    break;
                case EVENT_TAKE_VIDEO:
                    handleTakeVideo();
                    break;
                case EVENT_RESUME:
                    handleResume();
                    break;
                case EVENT_PAUSE:
                    handlePause();
                    break;
                case EVENT_COMPLETE:
                    handleComplete();
                    break;
                case EVENT_FAILED:
                    handleFailed();
                    break;
                default:
            }
        }

        /**
         * Close works only in preview and is ignored during shooting or export.
         */
        private void handleClose() {
            if (state == STATE_PREVIEW) {
                transitionTo(STATE_EXIT);
            }
        }


        private void handleTakeVideo() {
            if (state == STATE_PREVIEW) {
                ReportHelper.reportShoot(mBtnTakeVideo, 2);
                transitionTo(STATE_START_SHOOTING);
            } else if (state == STATE_START_SHOOTING) {
                // A stop request before the minimum duration only shows the tip toast and keeps
                // recording. The factor 1000 brings the minimum onto the millisecond tick count.
                // Example: a minimum of 3 gives 3000, so a stop at 2500 ms is refused and one at
                // 3200 ms moves to COMPLETE_SHOOTING.
                if (mRecordProgressView.getTickTimeMs() < DelegatingAlbumStrategy.getInstance().getMinDuration() * 1000) {
                    ToastHelper.showShortToast(AppContextHolder.getAppContext(), DelegatingAlbumStrategy.getInstance().getMinDurationTip());
                } else {
                    ReportHelper.reportShoot(mTakeVideoLottieView, 3);
                    transitionTo(STATE_COMPLETE_SHOOTING);
                }
            }
        }

        /**
         * Only preview resumes the camera here; in the other states the record API is not resumed.
         */
        private void handleResume() {
            if (state == STATE_PREVIEW) {
                if (recordApi != null) {
                    recordApi.onResume();
                }
            }
        }

        /**
         * Pausing while shooting discards the partial take, pauses the camera and returns to
         * preview. Pausing during export only pauses the camera and leaves the state for the
         * export callbacks to change.
         */
        private void handlePause() {
            if (state == STATE_PREVIEW) {
                if (recordApi != null) {
                    recordApi.onPause();
                }
            } else if (state == STATE_START_SHOOTING) {
                if (recordApi != null) {
                    recordApi.discardRecording();
                    recordApi.onPause();
                }
                transitionTo(STATE_PREVIEW);
            } else if (state == STATE_COMPLETE_SHOOTING) {
                if (recordApi != null) {
                    recordApi.onPause();
                }
            }
        }

        /**
         * COMPLETE and FAILED count only in COMPLETE_SHOOTING, so an export callback that arrives
         * after the state has moved on is ignored.
         */
        private void handleComplete() {
            if (state == STATE_COMPLETE_SHOOTING) {
                dismissLoading();
                transitionTo(STATE_PREVIEW);
            }
        }

        private void handleFailed() {
            if (state == STATE_COMPLETE_SHOOTING) {
                dismissLoading();
                transitionTo(STATE_PREVIEW);
                // The failure toast waits until the activity is in the foreground.
                ForegroundActionRunner.runWhenForeground(getActivity(), new ForegroundActionRunner.ForegroundAction() {

                    @Override
                    public void run() {
                        ToastHelper.showShortToast(AppContextHolder.getAppContext(), "拍摄失败，请重试");
                    }
                });
            }
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private void exitPage() {
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        // The record button and the lottie view send the same event; each state shows only one of
        // them, and in COMPLETE_SHOOTING the event is ignored.
        final int id = v.getId();
        if (id == R.id.mImgClose) {
            TakeVideoFragment.StateMachine.dispatchEvent(stateMachine, TakeVideoFragment.StateMachine.EVENT_CLOSE);
        } else if (id == R.id.mImgFlip) {
            toggleCamera();
        } else if (id == R.id.mImgTakeVideo) {
            TakeVideoFragment.StateMachine.dispatchEvent(stateMachine, TakeVideoFragment.StateMachine.EVENT_TAKE_VIDEO);
        } else if (id == R.id.mTakeVideoLottieView) {
            TakeVideoFragment.StateMachine.dispatchEvent(stateMachine, TakeVideoFragment.StateMachine.EVENT_TAKE_VIDEO);
        }
        // Every click is reported, including ones the state machine ignores.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Swaps the camera and stores the choice in ShootingActivity.nextCamera (1 front, 2 back), so
     * initCameraKit reopens the same camera later. Any camera other than BACK is switched to BACK.
     */
    private void toggleCamera() {
        if (recordApi != null) {
            if (recordApi.getCameraId() == RecordVideoApi.CameraID.BACK) {
                ShootingActivity.nextCamera = 1;
                recordApi.setCameraId(RecordVideoApi.CameraID.FRONT);
            } else {
                ShootingActivity.nextCamera = 2;
                recordApi.setCameraId(RecordVideoApi.CameraID.BACK);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the record API release whatever it holds.
        if (recordApi != null) {
            recordApi.onDestroy();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Outside split mode the surface keeps the size set in onViewCreated.
        if (SplitScreenHelper.isInSplitMode(getActivity())) {
            configSurfaceLayoutParams();
        }
    }

    /**
     * Both parent helpers do nothing unless the parent is an added TakeChooseFragment, so no such
     * parent is required.
     */
    private void enableHorScroll(boolean enable) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment.isAdded() && parentFragment instanceof TakeChooseFragment) {
            ((TakeChooseFragment) parentFragment).enableHorScroll(enable);
        }
    }

    public void showIndicatorTxt(boolean show) {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment.isAdded() && parentFragment instanceof TakeChooseFragment) {
            ((TakeChooseFragment) parentFragment).showIndicator(show);
        }
    }

}
