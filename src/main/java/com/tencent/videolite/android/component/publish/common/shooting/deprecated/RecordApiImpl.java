/*
 * Runs segmented camera recording and export behind the PreviewController interface. attachSurface
 * must run first: it creates the QCamera, the filter chain feeding a VideoWriter, and the
 * videoWriter field itself. onResume opens the camera, starts the preview and opens an audio file.
 * stopRecording starts writing a new mp4 segment, resumePreview stops it and stores it with its
 * audio as a RecordBean, and pausePreview drops the last stored segment. setListener merges all
 * segments and the bgm into one composition and exports it in the background, or cancels a running
 * export; releaseCamera exports and then opens the edit page on the result.
 */
package com.tencent.videolite.android.component.publish.common.shooting.deprecated;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.FragmentActivity;

import app.ai.digest.markdown.TimeUtil;
import app.preview.PreviewController;
import app.render.filter.AspectFitFilter;
import app.render.filter.DetectionFilter;
import app.route2.ActionUtils;

import com.tencent.aekit.target.filters.EffectFilter;
import com.tencent.camerasdk.kit.camera.QCamera;
import com.tencent.camerasdk.kit.writer.VideoWriter;
import com.tencent.qqlive.module.videoreport.inject.dialog.ReportProgressDialog;
import com.tencent.tav.asset.Asset;
import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.core.AssetExportSession;
import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tav.decoder.EncoderWriter;
import com.tencent.tavkit.ciimage.CIImage;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.tavkit.composition.TAVSource;
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder;
import com.tencent.tavkit.composition.model.TAVAudioConfiguration;
import com.tencent.ttpic.voicechanger.common.audio.AudioRecorderCompat;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.publish.common.model.RecordBean;
import com.tencent.videolite.android.datamodel.cctvjce.Action;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.eventbus.index.log.api.LogHelper;
import app.config.flags.AppContextHolder;

/**
 * 跟录制有关的接口实现
 */

@Deprecated
public class RecordApiImpl implements PreviewController, QCamera.Callback {
    public static final String TAG = "RecordApiImpl";

    /**
     * Set in attachSurface; used for toasts, the progress dialog and action dispatch, and the
     * export callback returns early when it is null or finishing.
     */
    public FragmentActivity activity;

    public AspectFitFilter renderer;
    public QCamera camera;
    public DetectionFilter encoderProcessor;
    //录制视频的文件路径
    public String videoFilePath = "";
    /**
     * Every audio, segment and export file is written here, named from the formatted day, the
     * current millis and the segment count.
     */
    public String cacheDir = AppContextHolder.getAppContext().getExternalCacheDir().getPath() + File.separator + "_ysp" + File.separator;
    public AudioRecorderCompat audioRecorder;
    /**
     * Path of the file the current audioRecorder writes; resumePreview pairs it with videoFilePath
     * when it stores a segment.
     */
    public String audioFilePath = "";
    public VideoWriter videoWriter;
    /**
     * Stored segments in recording order; buildComposition lays clips out in this order and
     * pausePreview removes from the end.
     */
    public List<RecordBean> recordBeans = new ArrayList<>();
    /**
     * Reset to 1 by each stopRecording and stored with the segment; buildComposition divides clip
     * durations by it.
     */
    public float recordSpeed; //当前视频的录制速度
    public float recordVolume = 1f; //视频的原音
    public String bgmPath = ""; //bgm路径
    public float bgmVolume = 1f; //bgm的音量
    /**
     * Non-null after setListener builds an export; while its status is exporting, the next
     * setListener call cancels it instead of starting another.
     */
    public AssetExportSession exportSession;

    public EffectFilter effectFilter;


    //使用TAVComposition拼接录制片段和bgm
    private TAVComposition buildComposition() {
        List<TAVClip> videoClipList = new ArrayList<>();
        List<TAVClip> audioClipList = new ArrayList<>();
        // Null entries are skipped, so they add neither video nor audio.
        for (RecordBean recordBean : recordBeans) {
            if (recordBean == null) {
                continue;
            }
            if (!recordBean.isImage()) {
                //视频
                TAVClip videoClip = new TAVClip(new URLAsset(recordBean.getVideoPath()));
                //使用速度系数对音视频效果进行加速/减速
                if (recordBean.getSpeed() != 0) {
                    CMTime cmTime = videoClip.getDuration();
                    // Speed scales the duration inversely: a 6 s clip at speed 2 becomes 3 s, and
                    // at speed 0.5 it becomes 12 s. Speed 0 leaves the duration unchanged and
                    // avoids a division by zero.
                    videoClip.setDuration(new CMTime(cmTime.getTimeSeconds() / recordBean.getSpeed()));
                }
                videoClipList.add(videoClip);

                //原音
                if (recordBean.getAudioPath() != null) {
                    TAVClip audioClip = new TAVClip(new URLAsset(recordBean.getAudioPath()));
                    // The same recordVolume applies to the original audio of every segment.
                    audioClip.setAudioConfiguration(new TAVAudioConfiguration(recordVolume));
                    //使用速度系数对音频效果进行加速/减速
                    if (recordBean.getSpeed() != 0) {
                        CMTime cmaudioClip = audioClip.getDuration();
                        audioClip.setDuration(new CMTime(cmaudioClip.getTimeSeconds() / recordBean.getSpeed()));
                    }
                    audioClipList.add(audioClip);
                }
            } else {
                //图片
                TAVClip imageClip = new TAVClip(new CIImage(recordBean.getVideoPath(), new CGSize(720.0F, 1280.0F)), new CMTime(2.0F));
                videoClipList.add(imageClip);
            }
        }
        // Video clips fill one channel and original-audio clips another, each played back to back
        // in list order.
        TAVComposition composition = new TAVComposition(videoClipList, audioClipList);
        //bgm
        if (bgmPath != null) {
            List<TAVClip> bmgClipList = new ArrayList<>();
            TAVClip bmgClip = new TAVClip(new URLAsset(bgmPath));
            bmgClip.setAudioConfiguration(new TAVAudioConfiguration(bgmVolume));
            bmgClipList.add(bmgClip);
            composition.addAudioChannel(bmgClipList);
        }
        return composition;
    }

    private void startAudioRecord() {
        // A recorder is made only when none exists, so the call from onResume or resumePreview
        // never replaces an active one. resumePreview clears the field first, so each new segment
        // gets a new file.
        if (audioRecorder == null) {
            // The count suffix is recordBeans.size(), the index the next segment will take; the
            // first file after two stored segments ends in "-2.m4a".
            audioFilePath = cacheDir + TimeUtil.formatDay(System.currentTimeMillis()) + "-" + System.currentTimeMillis() + "-" + recordBeans.size() + ".m4a";
            audioRecorder = new AudioRecorderCompat(audioFilePath);
            if (audioRecorder != null) {
                audioRecorder.k();
            }
        }
    }

    @Override
    public void setAudioEnabled(boolean b) {
        // camera must already exist from attachSurface, since only the object returned by
        // getCamera() is checked for null.
        if (camera.getCamera() != null) {
            //设置有无音频
            camera.getCamera().L(b);
        }
    }

    @Override
    public void startRecording() {
        // Only switches the camera via toggleCamera; it writes nothing.
        if (camera != null) {
            camera.toggleCamera();

        }
    }


    @Override
    public void stopRecording() {
        if (audioRecorder != null) {
            audioRecorder.y();
        }
        // Segment names use the same pattern as audio files, so a video and its audio share the
        // count suffix when no segment is added in between.
        videoFilePath = cacheDir + TimeUtil.formatDay(System.currentTimeMillis()) + "-" + System.currentTimeMillis() + "-" + recordBeans.size() + ".mp4";
        recordSpeed = 1; //当前视频的录制速度
        // Needs the videoWriter created in attachSurface.
        videoWriter.start(videoFilePath);
        LogHelper.logInfo(TAG, "startRecord--------------");
    }

    @Override
    public void pausePreview() {
        //删除最后一段录制
        if (recordBeans.isEmpty()) {
            return;
        }
        recordBeans.remove(recordBeans.size() - 1);
    }


    @Override
    public void resumePreview() {
        // The recorder is released and set to null so that startAudioRecord below opens a fresh
        // file for the next segment.
        if (audioRecorder != null) {
            audioRecorder.z(null);
            audioRecorder.t();
            audioRecorder = null;
        }
        videoWriter.stop();
        // videoFilePath is non-empty only after stopRecording set it and is cleared once stored,
        // so a second call without a new stopRecording adds no duplicate segment.
        if (!TextUtils.isEmpty(videoFilePath)) {
            RecordBean recordBean = new RecordBean(videoFilePath, audioFilePath, recordSpeed, false);
            recordBeans.add(recordBean);
            videoFilePath = "";
        }

        startAudioRecord();

        LogHelper.logInfo(TAG, "stopRecord--------------");
    }

    @Override
    public void setListener(PreviewController.PreviewListener listener) {
        // This call toggles: while an export is running it cancels it, drops the session, shows a
        // toast and returns without building anything.
        if (exportSession != null && exportSession.getStatus() == AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusExporting) {
            //停止
            exportSession.cancelExport();
            exportSession = null;
            ToastHelper.showShortToast(activity, "导出已取消");
            return;
        }
        // The export always uses the current segment list and bgm settings at call time.
        TAVComposition composition = buildComposition();
        TAVSource source = new TAVCompositionBuilder(composition).buildSource();
        Asset asset = source.getAsset();

        EncoderWriter.OutputConfig outputConfig = new EncoderWriter.OutputConfig();

        int rotation = asset.getPreferRotation();
        // When the preferred rotation is 1 or 3, width and height are swapped: a natural size of
        // 1280x720 gives a 720 wide, 1280 high output.
        if (rotation == 1 || rotation == 3) {
            outputConfig.VIDEO_TARGET_WIDTH = (int) asset.getNaturalSize().height;
            outputConfig.VIDEO_TARGET_HEIGHT = (int) asset.getNaturalSize().width;
        } else {
            outputConfig.VIDEO_TARGET_WIDTH = (int) asset.getNaturalSize().width;
            outputConfig.VIDEO_TARGET_HEIGHT = (int) asset.getNaturalSize().height;
        }
        outputConfig.VIDEO_FRAME_RATE = 30;
        exportSession = new AssetExportSession(asset, outputConfig);
        // The whole composition is exported, from zero to its full duration.
        exportSession.setTimeRange(new CMTimeRange(CMTime.CMTimeZero, asset.getDuration()));
        // Named with "size" plus the segment count, so it differs from the segment files in the
        // same directory.
        String outPath = cacheDir + TimeUtil.formatDay(System.currentTimeMillis()) + "-" + System.currentTimeMillis() + "size" + recordBeans.size() + ".mp4";
        LogHelper.logInfo("RecordVideoActivity", "path------" + outPath);
        exportSession.setOutputFilePath(outPath);
        exportSession.setOutputFileType("mp4");
        exportSession.setVideoComposition(source.getVideoComposition());

        //进度条
        ProgressDialog progressDialog = new ReportProgressDialog(activity);
        progressDialog.setMax(100);
        // The dialog cannot be cancelled or dismissed by touch, so it stays up until completion
        // dismisses it; setMax only scales the percentage text.
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        //开始导出视频
        exportSession.exportAsynchronouslyWithCompletionHandler(new AssetExportSession.ExportCallbackHandler() {
            @Override
            public void handlerCallback(AssetExportSession session) {
                //session 的状态变化
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                AssetExportSession.AssetExportSessionStatus sessionStatus = session.getStatus();
                float progress = session.getProgress();
                if (sessionStatus == AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusExporting) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // progress is a fraction: 0.42 times the max of 100 shows "视频合成：42%".
                            progressDialog.setMessage("视频合成：" + (int)(progressDialog.getMax() * progress) + "%");
                        }
                    });
                } else if (sessionStatus == AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusCompleted) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // The toast shows the path before the empty check, and only a
                            // non-empty path reaches the listener.
                            ToastHelper.showShortToast(activity, "保存至" + exportSession.getOutputFilePath());
                            if (TextUtils.isEmpty(exportSession.getOutputFilePath())) {
                                return;
                            }
                            if (listener != null) {
                                listener.onPreviewMessage(exportSession.getOutputFilePath());
                            }
                        }
                    });
                } else if (sessionStatus == AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusCancelled) {
                    // Only the cancelled status gets the failure toast; any other status,
                    // including a failed one, gets the unknown-error toast.
                    ToastHelper.showShortToast(activity, "导出失败");
                } else {
                    ToastHelper.showShortToast(activity, "未知错误");
                }
            }
        });
    }

    @Override
    public void releaseCamera() {
        // Starts an export, or cancels a running one, through setListener. On success it opens
        // VideoEditActivity with the exported file and one fixed topic name and id.
        setListener(new PreviewListener() {
            @Override
            public void onPreviewMessage(String path) {
                List<String> topicIdList = new ArrayList<>();
                topicIdList.add("ceshi_topidId");
                List<String> topicNameList = new ArrayList<>();
                topicNameList.add("ceshi_topidName");
                List<String> pathList = new ArrayList<>();
                // The path is read from exportSession rather than from the callback argument; both
                // hold the same output path when the session completes.
                pathList.add(exportSession.getOutputFilePath());
                Action action = new Action();
                action.url = ActionUtils.createBaseUrlBuilder("VideoEditActivity")
                        .addParam("videoList", pathList)
                        .addParam("videoTopicList", topicNameList)
                        .addParam("videoTopicIdList", topicIdList)
                        .build();
                ActionUtils.dispatchAction(activity, action);
            }
        });
    }


    @Override
    public void attachSurface(SurfaceView surface, FragmentActivity activity) {
        // Kept for the export flow and its toasts and dialog.
        this.activity = activity;
        renderer = new AspectFitFilter();
        // The holder's surface is attached to the camera on creation and detached on destruction,
        // and size changes resize the renderer.
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (holder != null) {
                    camera.attachSurface(holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                renderer.setSize(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                camera.attachSurface(null);
            }
        });


        camera = new QCamera(activity, 1, 720, 1280, true);
        camera.setCameraCallback(this);
        camera.init();
        encoderProcessor = new DetectionFilter();
        videoWriter = new VideoWriter();
        // The nested addTarget calls link the detection filter, the aspect-fit renderer and the
        // video writer, and the result is added to the camera as its filter.
        camera.addFilter(encoderProcessor.addTarget(renderer.addTarget(videoWriter)));
        camera.dump();
    }

    @Override
    public void flushFrames() {

    }

    @Override
    public void onFirstFrame() {

    }

    @Override
    public void onDestroy() {
        if (camera != null) {
            camera.destroy();
        }

    }

    @Override
    public void onPause() {
        if (camera != null) {
            camera.pause();
        }
    }

    @Override
    public void onResume() {
        // Does nothing before attachSurface has created the camera.
        if (camera == null) {
            return;
        }
        camera.resume();
        camera.open(1);
        camera.startPreview(1080, 1920, 30);
        // Opens the audio file for the first segment; when a recorder is already active, this does
        // nothing.
        startAudioRecord();
    }


}
