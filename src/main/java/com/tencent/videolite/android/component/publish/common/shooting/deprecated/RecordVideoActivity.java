/*
 * Drives a segmented camera-recording screen: the user starts and stops clips, and each stop
 * stores that clip's length so clips can be deleted one at a time and the total is capped. Camera
 * work goes through a RecordApiImpl attached to the surface view, while a java.util.Timer ticks
 * every 100 ms on the UI thread to advance both the current-clip counter and the running total.
 * The toggle in clickRecord is the hub: starting runs an optional three-second CountDownTimer
 * before recordVideo, and stopping calls stopTimerSaveData, which files the clip in
 * segmentsTimeMap and redraws the progress bar. Lifecycle callbacks forward to the recording API,
 * and onPause forces the stop path so an unsaved clip is filed.
 */
package com.tencent.videolite.android.component.publish.common.shooting.deprecated;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.aekit.plugin.core.IDetect;
import com.tencent.aekit.target.CameraKit;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.ttpic.openapi.ttpicmodule.PTBodyDetector;
import com.tencent.ttpic.openapi.ttpicmodule.PTHandDetector;
import com.tencent.ttpic.openapi.ttpicmodule.PTSegmenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.dialog.CommonDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.config.flags.AppContextHolder;
import app.eventbus.index.log.api.LogHelper;
import app.comment2.PermissionHelper;
import app.ui.util.ClickThrottle;
import app.ui.util.FileUtils2;

@Deprecated
public class RecordVideoActivity extends CommonActivity implements View.OnClickListener, AppSwitchObserver.IFrontBackgroundSwitchListener {
    public static final String TAG = "RecordVideoActivityTag";
    /**
     * True when the three-second countdown is switched on; clickRecord then starts countDownTimer
     * instead of recording at once.
     */
    public boolean isDownStatus = false;
    /**
     * Tracks the flash button's icon state; operateLight flips it and passes it to recordApi, and
     * onResume, cameraTakeTurn and initCameraKit reset it to false.
     */
    public boolean isLightStatus = false;
    public boolean isCameraFront = true;
    /**
     * Flipped by clickRecord, so a caller that wants the stop path sets it to true first, as
     * onPause does.
     */
    public boolean isRecording = false;
    /**
     * Number of clips started, also used as the 1-based key of the newest clip in segmentsTimeMap;
     * recordVideo increments it before the clip's ticks are counted.
     */
    public int recordedVideoCount = 0;
    /**
     * Counts 100 ms timer ticks for the clip in progress; stopTimerSaveData stores it and resets
     * it to 0.
     */
    public long recordingDurationTime = 0; // 当前正在进行的一段的时长
    /**
     * Total of all clips in 100 ms ticks, so 70 means 7 seconds and defMaxTime * 10 is the cap.
     */
    public long recordedVideoTime = 0;//记录总时长
    /**
     * Cap in seconds; every comparison multiplies it by 10 to match the tick unit, giving 600
     * ticks for 60.
     */
    public long defMaxTime = 60;
    public ImageView mRecord_id_close_iv, mRecord_id_next_iv, mRecord_id_turn_iv, mRecord_id_count_down_iv, mRecord_id_flash_iv, mRecord_id_open_album_iv;
    public RelativeLayout mRecord_id_start_layout, mRecord_id_delete, mRecord_id_next, mRecord_id_open_album;
    public LinearLayout mRecord_id_turn, mRecord_id_count_down, mRecord_id_flash;
    public ImageView mRecord_id_start;
    public TextView mRecord_id_count_down_num, mRecord_id_time;
    public LottieAnimationView animationView;
    public RecordProgressBar progressBar;
    public SurfaceView surfaceView;

    public TextView recordSegments;
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Self reference so anonymous callbacks can pass the activity to toast and permission helpers.
     */
    public RecordVideoActivity activity;
    public RecordApiImpl recordApi;
    public boolean fromBackgroundToFront;

    /**
     * Maps clip number (1, 2, 3 …) to that clip's length in ticks; summing it rebuilds the total,
     * and delLastVideo removes the newest entry.
     */
    public HashMap<Integer, Long> segmentsTimeMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_record_video);
        initViews();
    }

    /**
     * Binds views and click listeners, sizes the preview, then starts the camera kit and registers
     * for app front/back switches; recordApi must be created here before initCameraKit attaches
     * the surface to it.
     */
    private void initViews() {
        activity = this;
        recordApi = new RecordApiImpl();
        mRecord_id_close_iv = findViewById(R.id.record_id_close);
        mRecord_id_close_iv.setOnClickListener(this);

        findViewById(R.id.record_id_turn).setOnClickListener(this);
        findViewById(R.id.record_id_count_down).setOnClickListener(this);
        findViewById(R.id.record_id_flash).setOnClickListener(this);
        mRecord_id_start = findViewById(R.id.record_id_start);
        mRecord_id_start_layout = findViewById(R.id.record_id_btn_layout);
        mRecord_id_start_layout.setOnClickListener(this);
        findViewById(R.id.record_id_open_album).setOnClickListener(this);

        mRecord_id_delete = findViewById(R.id.record_id_delete);
        mRecord_id_delete.setOnClickListener(this);

        mRecord_id_next = findViewById(R.id.record_id_next);
        mRecord_id_next.setOnClickListener(this);

        mRecord_id_next_iv = findViewById(R.id.record_id_next_iv);

        mRecord_id_time = findViewById(R.id.record_id_time);

        mRecord_id_turn = findViewById(R.id.record_id_turn);
        mRecord_id_turn_iv = findViewById(R.id.record_id_turn_iv);

        mRecord_id_count_down = findViewById(R.id.record_id_count_down);
        mRecord_id_count_down_iv = findViewById(R.id.record_id_count_down_iv);

        mRecord_id_flash = findViewById(R.id.record_id_flash);
        mRecord_id_flash_iv = findViewById(R.id.record_id_flash_iv);

        mRecord_id_open_album = findViewById(R.id.record_id_open_album);
        mRecord_id_open_album_iv = findViewById(R.id.record_id_open_album_iv);

        mRecord_id_count_down_num = findViewById(R.id.record_id_count_down_num);
        animationView = findViewById(R.id.record_id_animation);

        surfaceView = findViewById(R.id.record_id_surface_view);
        int width = UIHelper.getContextScreenWidth(this);
        int height = UIHelper.getContextScreenHeight(this);
        // Ratio stays 0 when the width reads as 0, which sends the layout to the 16:9 branch
        // below.
        float ratio = 0;
        if (width > 0) {
            ratio = (float) height / width;
        }

        // Screens taller than 16:9 keep full height and narrow the preview; e.g. 1080x2160 gives
        // ratio 2.0 and width 2160 / 16 * 9 = 1215. Otherwise width is kept and height derived,
        // e.g. 1080 wide gives 1920 high.
        if (ratio > 16 / 9f) {    // 18:9
            width = (int) (height / 16f * 9);
            surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        } else {
            height = (int) (width * 16f / 9);
            surfaceView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        }

        progressBar = findViewById(R.id.record_id_progress);
        recordSegments = findViewById(R.id.record_id_segments);

        initCameraKit();
        AppSwitchObserver.register(this);
    }

    /**
     * Registers the body, hand and segmentation detectors with CameraKit, makes sure a "_ysp"
     * folder exists in the external cache, then attaches the surface and resets camera-facing and
     * flash state to their defaults.
     */
    private void initCameraKit() {
        List<Class<? extends IDetect>> detectors = new ArrayList<>();
        detectors.add(PTBodyDetector.class);
        detectors.add(PTHandDetector.class);
        detectors.add(PTSegmenter.class);

        CameraKit.INSTANCE.initAll(this, detectors, null, null);

        String dir = AppContextHolder.getAppContext().getExternalCacheDir().getPath();
        dir = dir + File.separator + "_ysp";

        if (!FileUtils2.exists(dir)) {
            File file = new File(dir);
            file.mkdir();
        }

        recordApi.attachSurface(surfaceView, this);
        isCameraFront = true;
        mRecord_id_flash_iv.setImageResource(R.drawable.icon_camear_light_def);
        isLightStatus = false;
    }

    /**
     * Dispatches on the clicked view's id; the branches are exclusive, and every click, handled or
     * not, is reported to EventCollector at the end.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.record_id_close) {
            // Asks before leaving only when at least one clip with time exists, so recorded clips
            // are not dropped without confirmation.
            if (recordedVideoCount > 0 && recordedVideoTime > 0) {
                quitRecordDialog();
            } else {
                finish();
            }

        } else if (id == R.id.record_id_turn) {
            cameraTakeTurn();

        } else if (id == R.id.record_id_count_down) {
            operateCountDown();

        } else if (id == R.id.record_id_flash) {

            // The flash toggle is ignored while isCameraFront is true.
            if (!isCameraFront) {
                operateLight();
            }

        } else if (id == R.id.record_id_btn_layout) {

            // ClickThrottle drops rapid repeats so a double tap cannot start and stop a clip at
            // once.
            if (!ClickThrottle.isRapidRepeat()) {
                LogHelper.logInfo(TAG, "recordedVideoTime is --- " + recordedVideoTime);
                ToastHelper.showShortToast(activity, "记录录制时间debug--" + recordedVideoTime);
                // Once the total has reached the cap (600 ticks for 60 s), the button no longer
                // toggles recording and only releases the camera.
                if (recordedVideoTime >= defMaxTime * 10) {
                    if (recordApi != null) {
                        recordApi.releaseCamera();
                    }
                } else {
                    clickRecord();
                }
            }

        } else if (id == R.id.record_id_open_album) {
            // The album action runs only from the granted callback, after READ_EXTERNAL_STORAGE is
            // granted.
            PermissionHelper.requestPermissions(activity,
                    R.string.read_photo_storage_permission_deny_tips,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    PermissionHelper.policyRationale, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void granted(String permission) {
                            openAlbum();
                        }
                    });
        } else if (id == R.id.record_id_delete) {
            delLastVideoDialog();

        } else if (id == R.id.record_id_next && !ClickThrottle.isRapidRepeat()) {

            // The next step needs a total between 70 and defMaxTime * 10 ticks inclusive, i.e. 7
            // to 60 seconds; e.g. 65 ticks shows the too-short toast.
            if (recordedVideoTime < 70 || recordedVideoTime > defMaxTime * 10) {
                ToastHelper.showShortToast(activity, "时长不能小于7秒哦");
            } else {
                // Clears the flag before setRecordUI so the controls reappear, then stops the
                // timer so the current clip is stored before the camera is released.
                isRecording = false;
                setRecordUI();
                stopTimerSaveData();
                stopAnimation();
                if (recordApi != null) {
                    recordApi.resumePreview();
                    recordApi.releaseCamera();
                }
            }
        }


        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Toggles recording. Starting either defers to countDownTimer, hiding the next button until it
     * finishes, or goes straight to animation plus recordVideo. Stopping files the clip and then
     * shows delete, next and album buttons according to the counts.
     */
    private void clickRecord() {
        isRecording = !isRecording;
        setRecordUI();

        if (isRecording) {
            if (isDownStatus) {
                countDownTimer.start();
                mRecord_id_next.setVisibility(View.GONE);
            } else {
                startAnimation();
                recordVideo();
            }

        } else {
            // 视频录制结束
            stopAnimation();
            stopTimerSaveData();

            if (recordApi != null) {
                recordApi.resumePreview();
            }

            if (recordedVideoCount > 0) {
                mRecord_id_delete.setVisibility(View.VISIBLE);
            } else {
                mRecord_id_delete.setVisibility(View.GONE);
            }

            if (recordedVideoTime > 0) {
                mRecord_id_next.setVisibility(View.VISIBLE);
                // The next icon looks enabled from 70 ticks (7 s) up, matching the minimum
                // enforced in onClick.
                if (recordedVideoTime >= 70) {
                    mRecord_id_next_iv.setImageResource(R.drawable.icon_camear_next_enable);
                } else {
                    mRecord_id_next_iv.setImageResource(R.drawable.icon_camear_next_disable);
                }
            } else {
                mRecord_id_next.setVisibility(View.GONE);
            }

            // The album entry appears only when nothing has been recorded at all.
            if (recordedVideoCount == 0 && recordedVideoTime == 0) {
                mRecord_id_open_album.setVisibility(View.VISIBLE);
            } else {
                mRecord_id_open_album.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips the flash icon and state and hands the new state to recordApi.setAudioEnabled.
     */
    private void operateLight() {
        if (isLightStatus) {
            mRecord_id_flash_iv.setImageResource(R.drawable.icon_camear_light_def);
            isLightStatus = false;
        } else {
            mRecord_id_flash_iv.setImageResource(R.drawable.icon_camear_light_act);
            isLightStatus = true;
        }
        if (recordApi != null) {
            recordApi.setAudioEnabled(isLightStatus);
        }
    }

    /**
     * Flips the facing flag, spins the turn icon once over one second, calls
     * recordApi.startRecording with audio disabled, and resets the flash icon and state to off.
     */
    private void cameraTakeTurn() {

        isCameraFront = !isCameraFront;
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRecord_id_turn_iv, "rotation", 0f, 360f);
        animator.setDuration(1000).start();

        if (recordApi != null) {
            recordApi.startRecording();
            recordApi.setAudioEnabled(false);
            mRecord_id_flash_iv.setImageResource(R.drawable.icon_camear_light_def);
            isLightStatus = false;
        }
    }

    /**
     * Hides the side controls and close button while recording and shows them otherwise; it always
     * shows next and hides album, so callers adjust those afterwards when needed.
     */
    private void setRecordUI() {
        mRecord_id_next.setVisibility(View.VISIBLE);
        mRecord_id_open_album.setVisibility(View.GONE);
        if (isRecording) {
            mRecord_id_delete.setVisibility(View.GONE);
            mRecord_id_turn.setVisibility(View.GONE);
            mRecord_id_count_down.setVisibility(View.GONE);
            mRecord_id_flash.setVisibility(View.GONE);
            mRecord_id_close_iv.setVisibility(View.GONE);
        } else {
            mRecord_id_delete.setVisibility(View.VISIBLE);
            mRecord_id_turn.setVisibility(View.VISIBLE);
            mRecord_id_count_down.setVisibility(View.VISIBLE);
            mRecord_id_flash.setVisibility(View.VISIBLE);
            mRecord_id_close_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the countdown flag and its icon and tells the user which mode is now active.
     */
    private void operateCountDown() {
        if (isDownStatus) {
            mRecord_id_count_down_iv.setImageResource(R.drawable.icon_camear_countdown_def);
            isDownStatus = false;
            ToastHelper.showShortToast(this, "倒计时关闭");

        } else {
            mRecord_id_count_down_iv.setImageResource(R.drawable.icon_camear_countdown_act);
            isDownStatus = true;
            ToastHelper.showShortToast(this, "3秒倒计时，开启");
        }
    }

    /**
     * Three-second countdown ticking each second; when it ends it hides the number, shows the next
     * button again and begins recording.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {

        public void onTick(long millisUntilFinished) {
            mRecord_id_count_down_num.setVisibility(View.VISIBLE);
            // Shows whole seconds rounded up: the ticks arrive near 2999, 1999 and 999 ms left,
            // giving 3, 2 and 1.
            mRecord_id_count_down_num.setText(String.valueOf(millisUntilFinished / 1000 + 1));
        }

        public void onFinish() {
            mRecord_id_count_down_num.setVisibility(View.GONE);
            mRecord_id_next.setVisibility(View.VISIBLE);
            startAnimation();
            recordVideo();
        }
    };

    /**
     * Begins a new clip: bumps the clip count, rebuilds the total from the stored clips, starts
     * the tick timer and calls recordApi.stopRecording.
     */
    private void recordVideo() {

        mRecord_id_time.setVisibility(View.VISIBLE);

        recordedVideoCount++;

        long saveTime = 0;
        // Recomputing from the map drops any ticks that were never filed; e.g. clips {1: 30, 2:
        // 45} set the total to 75 whatever it read before.
        for (Map.Entry<Integer, Long> entry : segmentsTimeMap.entrySet()) {
            saveTime += entry.getValue();
        }

        LogHelper.logInfo(TAG, "segmentsTimeMap save time duration is --- " + saveTime);
        LogHelper.logInfo(TAG, "recordedVideoTime is --- " + recordedVideoTime);
        recordedVideoTime = saveTime;

        // 正在录制视频，开启记录时长
        startTimerTask();
        if (recordApi != null) {
            recordApi.stopRecording();
        }
    }

    /**
     * Creates the Timer and TimerTask only when absent and schedules the task every 100 ms with no
     * delay. A cancelled Timer or TimerTask cannot be scheduled again, so stopTimerSaveData nulls
     * both and this method builds fresh ones per clip.
     */
    private void startTimerTask() {
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // 记录时长
                    RecordVideoActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            recordingDurationTime++;
                            recordedVideoTime++;

                            progressBar.setRecordDuration(recordedVideoTime);
                            mRecord_id_time.setText(String.format("%dms", recordedVideoTime));
                            recordSegments.setText(String.valueOf(recordedVideoCount));

                            if (recordedVideoTime >= 70) {
                                mRecord_id_next_iv.setImageResource(R.drawable.icon_camear_next_enable);
                            } else {
                                mRecord_id_next_iv.setImageResource(R.drawable.icon_camear_next_disable);
                            }

                            // Reaching the cap ends recording from inside the tick: the button
                            // icon switches to the full state, the clip is filed, and the camera
                            // is released.
                            if (recordedVideoTime >= (defMaxTime * 10)) {
                                isRecording = false;
                                setRecordUI();
                                stopAnimation();
                                mRecord_id_start.setImageResource(R.drawable.icon_camear_video_full);
                                ToastHelper.showShortToast(activity, defMaxTime + "s录制完成");
                                stopTimerSaveData();

                                if (recordApi != null) {
                                    recordApi.resumePreview();
                                    recordApi.releaseCamera();
                                }
                            }
                        }
                    });
                }
            };
        }

        if (timer != null && timerTask != null) {
            timer.schedule(timerTask, 0, 100);
        }
    }

    // 记录时长
    private void stopTimerSaveData() {

        // Cancels and nulls the timer and task so the next startTimerTask creates new ones.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        // A clip is stored only if it produced at least one tick and its number is not already a
        // key, so an existing entry is never overwritten; e.g. a 25-tick clip 3 adds {3: 25}.
        if (recordingDurationTime > 0) {
            // 当前这一段尚未保存时，补记它的时长
            boolean b = segmentsTimeMap.containsKey(recordedVideoCount);
            if (!b) {
                segmentsTimeMap.put(recordedVideoCount, recordingDurationTime);
            }

            recordingDurationTime = 0;
            progressBar.setSegments(segmentsTimeMap, recordedVideoTime);
        }
    }

    /**
     * Swaps the static record button for a looping Lottie animation loaded from the "5_4_4.json"
     * asset.
     */
    private void startAnimation() {

        animationView.setVisibility(View.VISIBLE);
        mRecord_id_start.setVisibility(View.GONE);
        animationView.setAnimation("5_4_4.json");
        animationView.loop(true);
        animationView.playAnimation();
    }

    /**
     * Restores the static button and pauses rather than cancels the animation; onDestroy cancels
     * it.
     */
    private void stopAnimation() {

        animationView.setVisibility(View.GONE);
        mRecord_id_start.setVisibility(View.VISIBLE);
        animationView.pauseAnimation();
    }

    /**
     * Confirm dialog; the positive button (-1) finishes the activity and the negative (-2) just
     * closes the dialog.
     */
    private void quitRecordDialog() {
        new CommonDialog.Builder(this)
                .setContentText("退出拍摄，并放弃已拍视频？")
                .setButton(-1, "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setButton(-2, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Runs after the storage permission is granted and only calls recordApi.flushFrames.
     */
    private void openAlbum() {
        if (recordApi != null) {
            recordApi.flushFrames();
        }
    }

    /**
     * Asks for confirmation before delLastVideo drops the newest clip.
     */
    private void delLastVideoDialog() {

        new CommonDialog.Builder(this)
                .setContentText("确定删除上一段视频？")
                .setButton(-1, "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        delLastVideo();
                    }
                })
                .setButton(-2, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Removes the newest clip's length from the total and the map, redraws the progress bar,
     * pauses the preview, decrements the clip count and resets the buttons to match what remains.
     */
    private void delLastVideo() {
        isRecording = false;

        if (segmentsTimeMap.isEmpty()) {
            ToastHelper.showShortToast(this, "暂无上一段视频debug");
            return;
        }
        // 减去上一段视频时长
        boolean b = segmentsTimeMap.containsKey(recordedVideoCount);
        if (b) {
            recordedVideoTime = recordedVideoTime - segmentsTimeMap.get(recordedVideoCount);
            segmentsTimeMap.remove(recordedVideoCount);
        } else {
            ToastHelper.showShortToast(this, "保存数据不同步debug，重新遍历删除最后一条");
            // This branch takes the map size as the last key, which matches only while keys run
            // 1..n without gaps, and resyncs the count to it before the decrement below.
            int removeIndex = segmentsTimeMap.size();
            recordedVideoCount = removeIndex;
            recordedVideoTime = recordedVideoTime - segmentsTimeMap.get(removeIndex);
            segmentsTimeMap.remove(removeIndex);
        }

        progressBar.setSegments(segmentsTimeMap, recordedVideoTime);

        if (recordApi != null) {
            recordApi.pausePreview();
        }

        if (recordedVideoCount > 0) {
            recordedVideoCount--;
        }

        recordSegments.setText(String.valueOf(recordedVideoCount));
        mRecord_id_time.setText(String.format("%dms", recordedVideoTime));
        mRecord_id_start.setImageResource(R.drawable.icon_camear_video_def);

        // Only the disabled state is set here, since deleting can lower the total but not raise
        // it.
        if (recordedVideoTime < 70) {
            mRecord_id_next_iv.setImageResource(R.drawable.icon_camear_next_disable);
        }

        // With nothing left, the screen returns to its initial layout with the album entry and no
        // time display.
        if (recordedVideoTime > 0 && recordedVideoCount > 0) {
            mRecord_id_next.setVisibility(View.VISIBLE);
            mRecord_id_delete.setVisibility(View.VISIBLE);
            mRecord_id_open_album.setVisibility(View.GONE);
        } else {
            mRecord_id_next.setVisibility(View.GONE);
            mRecord_id_delete.setVisibility(View.GONE);
            mRecord_id_open_album.setVisibility(View.VISIBLE);
            mRecord_id_time.setVisibility(View.GONE);
        }
    }

    /**
     * Back goes through the same quit check as the close button; super is skipped for this key so
     * the default back handling does not finish the activity behind the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (recordedVideoCount > 0 && recordedVideoTime > 0) {
                quitRecordDialog();
            } else {
                finish();
            }
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shuts down recordApi, the tick timer and the countdown, then the animation, and unregisters
     * from AppSwitchObserver to drop the listener registered in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recordApi != null) {
            recordApi.onDestroy();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        stopAnimation();
        animationView.cancelAnimation();
        AppSwitchObserver.unregister(this);
    }

    /**
     * Resumes recordApi and puts facing and flash state back to their defaults, matching
     * initCameraKit.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (recordApi != null) {
            recordApi.onResume();

            isCameraFront = true;
            recordApi.setAudioEnabled(false);
            mRecord_id_flash_iv.setImageResource(R.drawable.icon_camear_light_def);
            isLightStatus = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recordApi != null) {
            recordApi.onPause();

            // Setting the flag first makes clickRecord take its stop branch, so a clip in progress
            // is filed and its timer cancelled when the screen leaves the foreground.
            isRecording = true;
            clickRecord();

        }
    }

    @Override
    public void onSwitchBackground() {

    }

    @Override
    public void onSwitchFront() {

    }
}
