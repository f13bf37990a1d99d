/*
 * Records video in segments on a QCamera preview, writing each segment's video through a
 * VideoWriter and its audio through a separate recorder, then merges the segments into one MP4.
 * initCamera wires the camera, an aspect-fit filter and the writer together, and onResume opens
 * the camera, starts preview and prepares the first audio recorder. Each startRecord and
 * stopRecord pair writes one video file, appends a RecordBean with its video and audio paths to
 * clips, and prepares a fresh audio recorder for the next segment. composeAndExport turns clips
 * into a TAVComposition and exports it asynchronously, relaying progress and outcome to an
 * ExportListener; calling it again during an export cancels that export instead.
 */
package com.tencent.videolite.android.component.publish.common.shooting.listener;

import android.text.TextUtils;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.camerasdk.kit.camera.QCamera;
import com.tencent.camerasdk.kit.writer.VideoWriter;
import com.tencent.qqlive.utils.HandlerUtils;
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
import com.tencent.tavkit.report.TAVReportUtils;
import com.tencent.ttpic.voicechanger.common.audio.AudioRecorderCompat;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.model.RecordBean;
import com.tencent.videolite.android.component.publish.common.shooting.widget.CameraSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.render.filter.AspectFitFilter;
import app.ui.util.FileUtils2;
import app.ai.digest.markdown.TimeUtil;

public class RecordVideoApiImpl implements RecordVideoApi, QCamera.Callback {

    public static final String TAG = "RecordApiImpl";

    public FragmentActivity activity;

    /**
     * Kept in step with the camera by switchCamera and setCameraId; onResume reopens the camera
     * from this value, mapping FRONT to 1 and BACK to 2.
     */
    public CameraID cameraId;

    public QCamera camera;

    public AudioRecorderCompat audioRecorder;

    public VideoWriter videoWriter;

    /**
     * Set by stopRecord and handed the writer's completion once by videoWriteListener, which then
     * clears it.
     */
    public VideoWriter.Callback stopCallback;

    /**
     * Audio file of the recorder prepared for the coming segment; stopRecord stores it in the new
     * clip before prepareAudioRecorder replaces it.
     */
    public String audioPath = "";

    /**
     * Target of the segment in progress; emptied once stopRecord has stored it, so a stop with no
     * preceding start adds no clip.
     */
    public String videoPath = "";

    /**
     * Stored with each clip; buildComposition divides that clip's duration by it.
     */
    public float clipSpeed ;

    /**
     * Recorded segments in recording order; removeLastClip drops from the end and discardRecording
     * empties it.
     */
    public List<RecordBean> clips = new ArrayList<>();

    /**
     * Volume given to every recorded audio clip in the composition.
     */
    public float audioVolume = 1.0f;

    public AspectFitFilter renderer;

    public String musicPath = "";

    public float playbackSpeed = 1.0f;

    /**
     * Held so that a second composeAndExport call can cancel an export still running.
     */
    public AssetExportSession exportSession;

    /**
     * Builds separate video and audio clip lists from clips, skipping null entries; an image entry
     * becomes a two-second still at 720x1280 with no audio, and a video entry adds its video plus,
     * when it has an audio path, a matching audio clip.
     */
    private TAVComposition buildComposition() {
        List<TAVClip> videoClips = new ArrayList<>();
        List<TAVClip> audioClips = new ArrayList<>();

        for (RecordBean clip : clips) {

            if (clip == null) {
                continue;
            }

            if (!clip.isImage()) {

                // video
                TAVClip videoClip = new TAVClip(new URLAsset(clip.getVideoPath()));

                // set duration
                if (clip.getSpeed() != 0){
                    // A 6-second segment at speed 2.0 becomes 3 seconds; a speed of 0 skips this,
                    // so the division never runs on zero.
                    CMTime time = videoClip.getDuration();
                    videoClip.setDuration(new CMTime(time.getTimeSeconds() / clip.getSpeed()));
                }

                // 添加视频轨道
                videoClips.add(videoClip);

                // 添加录音轨道
                if (clip.getAudioPath() != null) {
                    // A failure here only loses the audio track; the video clip is already added,
                    // so that segment exports without its recorded audio.
                    try {
                        TAVClip tavClip = new TAVClip(new URLAsset(clip.getAudioPath()));
                        tavClip.setAudioConfiguration(new TAVAudioConfiguration(audioVolume));

                        if (clip.getSpeed() != 0){
                            CMTime time = tavClip.getDuration();
                            tavClip.setDuration(new CMTime(time.getTimeSeconds() / clip.getSpeed()));
                        }

                        audioClips.add(tavClip);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            } else {

                // image
                videoClips.add(new TAVClip(new CIImage(clip.getVideoPath(), new CGSize(720, 1280)), new CMTime(2.0f)));
            }


        }

        return new TAVComposition(videoClips, audioClips);

    }

    /**
     * Names combine the formatted day, current millis and the clip count; since this runs when
     * clips holds n entries, the count is the index the coming segment takes, e.g. with 2 clips
     * the name ends in -2.m4a.
     */
    private String buildAudioPath(List<RecordBean> clips) {
        return FileUtils2.getRecordTempDir()
                + File.separator + TimeUtil.formatDay(System.currentTimeMillis()) + "-" + System.currentTimeMillis() + "-"
                + clips.size()
                + ".m4a";
    }

    /**
     * Export names put "size" before the count instead of a dash, e.g. ending in size3.mp4 for
     * three clips, and go to the export directory rather than the temp directory.
     */
    private String buildExportPath(List<RecordBean> clips) {
        return FileUtils2.getExportDir()
                + File.separator + TimeUtil.formatDay(System.currentTimeMillis()) + "-" + System.currentTimeMillis() + "size"
                + clips.size()
                + ".mp4";
    }

    /**
     * Called in startRecord before the segment is appended, so the count equals the new clip's
     * index in clips.
     */
    private String buildVideoPath(List<RecordBean> clips) {
        return FileUtils2.getRecordTempDir()
                + File.separator + TimeUtil.formatDay(System.currentTimeMillis()) + "-" + System.currentTimeMillis() + "-"
                + clips.size()
                + ".mp4";
    }

    /**
     * Only creates a recorder when none exists, so repeated onResume calls reuse the pending one;
     * stopRecord and discardRecording null the field first to get a fresh file per segment.
     */
    private void prepareAudioRecorder() {
        if (audioRecorder == null) {
            LogTools.logVerbose2("TAKE_VIDEO_FLOW", "prepareAudioRecorder");
            audioPath = buildAudioPath(clips);
            audioRecorder = new AudioRecorderCompat(audioPath);

            if (audioRecorder != null) {
                audioRecorder.k();
                LogTools.logVerbose2("TAKE_VIDEO_FLOW", "audioRecorder.init()");
            }
        }
    }

    @Override
    public void setFlashEnabled(boolean flashLightOn) {
        // Does nothing when the camera has no underlying device yet.
        if (camera.getCamera() != null) {
            camera.getCamera().L(flashLightOn);
        }
    }

    @Override
    public void switchCamera() {
        if (camera != null) {
            camera.toggleCamera();
            // The id is read back after toggling, so the field follows the camera's actual side: 1
            // maps to FRONT and any other value to BACK.
            cameraId = (camera.getCameraId() == 1 ? CameraID.FRONT : CameraID.BACK);
        }

    }

    @Override
    public void startRecord() {

        try {
            // resume audio

            if (audioRecorder != null) {
                audioRecorder.y();
            }

            // 视频路径
            videoPath = buildVideoPath(clips);

            // Nothing else in this class changes clipSpeed, so every stored clip carries 1.0.
            clipSpeed = 1.0f;

            // resume video
            videoWriter.start(videoPath);

            LogTools.logVerbose2("TAKE_VIDEO_FLOW", "startRecord success");
        } catch (Exception e) {
            LogTools.logVerbose2("TAKE_VIDEO_FLOW", "startRecord failed ! reason : " + e.getMessage());
        }

    }

    @Override
    public void removeLastClip() {
        // Only the RecordBean is dropped; its video and audio files stay on disk.
        if (clips.isEmpty()) {
            return;
        }

        clips.remove(clips.size() - 1);
    }

    @Override
    public CameraID getCameraId() {
        return cameraId;
    }

    @Override
    public void composeAndExport(final ExportListener assetExportListener) {

        LogTools.logVerbose2("TAKE_VIDEO_FLOW", "composeAndSave enter");

        // A call during a running export acts as cancel: the session is cancelled and cleared, and
        // no new export starts.
        if (exportSession != null && exportSession.getStatus() == AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusExporting) {
            exportSession.cancelExport();
            exportSession = null;
            ToastHelper.showShortToast(activity, "导出已取消");
            LogTools.logVerbose2("TAKE_VIDEO_FLOW", "composeAndSave 导出已取消");
            return;
        }

        TAVComposition composition = buildComposition();

        // 获取 source
        TAVCompositionBuilder builder = new TAVCompositionBuilder(composition);
        // The builder turns the composition into a source whose asset and video composition both
        // feed the export session.
        TAVSource source = builder.buildSource();
        Asset asset = source.getAsset();


        EncoderWriter.OutputConfig outputConfig = new EncoderWriter.OutputConfig();
        // An odd preferred rotation swaps the target dimensions: natural size 1280x720 with
        // rotation 1 gives width 720 and height 1280, while rotation 0 or 2 keeps 1280x720.
        if (asset.getPreferRotation() % 2 == 1) {
            outputConfig.VIDEO_TARGET_WIDTH = ((int) asset.getNaturalSize().height);
            outputConfig.VIDEO_TARGET_HEIGHT = ((int) asset.getNaturalSize().width);
        } else {
            outputConfig.VIDEO_TARGET_WIDTH = ((int) asset.getNaturalSize().width);
            outputConfig.VIDEO_TARGET_HEIGHT = ((int) asset.getNaturalSize().height);
        }
        outputConfig.VIDEO_FRAME_RATE = 30;


        exportSession = new AssetExportSession(asset, outputConfig);
        // Exports the whole asset, from zero to its full duration.
        exportSession.setTimeRange(new CMTimeRange(CMTime.CMTimeZero, asset.getDuration()));
        exportSession.setOutputFilePath(buildExportPath(clips));
        exportSession.setOutputFileType("mp4");
        exportSession.setVideoComposition(source.getVideoComposition());


        // Every listener call goes through HandlerUtils.post instead of running directly on the
        // calling thread.
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                if (assetExportListener != null) {
                    assetExportListener.onStart();
                    LogTools.logVerbose2("TAKE_VIDEO_FLOW", "composeAndSave start");
                }
            }
        });

        exportSession.exportAsynchronouslyWithCompletionHandler(new AssetExportSession.ExportCallbackHandler() {


            @Override
            public void handlerCallback(final AssetExportSession assetExportSession) {
                // Once the activity is gone or finishing, every status update, completion
                // included, is dropped without reaching the listener.
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }

                AssetExportSession.AssetExportSessionStatus status = assetExportSession.getStatus();

                // The handler is called repeatedly while exporting; each such call posts the
                // current progress.
                if (status == AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusExporting) {
                    HandlerUtils.post(() -> {
                        if (assetExportListener != null) {
                            assetExportListener.onExporting(assetExportSession.getProgress());
                        }
                    });

                } else if (status == AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusCompleted) {

                    HandlerUtils.post(() -> {
                        if (assetExportListener != null) {
                            assetExportListener.onComplete(exportSession.getOutputFilePath());
                            LogTools.logVerbose2("TAKE_VIDEO_FLOW", "composeAndSave onCompleted outputFilePath = " + exportSession.getOutputFilePath());
                        }
                    });


                } else if (status == AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusCancelled) {

                    HandlerUtils.post(() -> {
                        if (assetExportListener != null) {
                            assetExportListener.onCancel();
                            LogTools.logVerbose2("TAKE_VIDEO_FLOW", "composeAndSave onCancel ");
                        }
                    });


                } else {

                    // Any status other than exporting, completed or cancelled counts as failure;
                    // the error text is only logged and the listener gets no details.
                    HandlerUtils.post(() -> {
                        if (assetExportListener != null) {
                            LogTools.logVerbose2("TAKE_VIDEO_FLOW", "composeAndSave onFailed errMsg =  " + TAVReportUtils.buildExportErrorMsg("", assetExportSession));
                            assetExportListener.onFailed();
                        }
                    });


                }
            }
        });

    }

    @Override
    public void setCameraId(CameraID cameraId) {

        if (camera == null) {
            return;
        }

        // The id is stored only when a camera exists; with no camera the whole call is ignored.
        this.cameraId = cameraId;

        // The camera is switched only when its current id differs, using 1 for front and 2 for
        // back.
        if (cameraId == CameraID.FRONT) {
            // 前置
            if (camera.getCameraId() != 1) {
                camera.switchCamera(1);
            }
        } else if (cameraId == CameraID.BACK) {

            // 后置
            if (camera.getCameraId() != 2) {
                camera.switchCamera(2);
            }

        }
    }

    @Override
    public void initCamera(CameraSurfaceView surfaceView, CameraID cameraId, FragmentActivity activity) {

        this.activity = activity;
        this.cameraId = cameraId;

        renderer = new AspectFitFilter();

        // The camera draws into the surface only while it exists: attached on creation, detached
        // with null on destruction.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

                if (surfaceHolder != null) {
                    camera.attachSurface(surfaceHolder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                // The renderer is sized to the surface's new width and height, the arguments after
                // the format, on every change.
                renderer.setSize(i1, i2);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                camera.attachSurface(null);
            }
        });

        surfaceView.setGestureListener(surfaceGestureListener);


        // The camera starts on the requested side, 1 for FRONT and 2 for BACK.
        camera = new QCamera(
                activity,
                cameraId == CameraID.FRONT ? 1 : 2,
                720, 1280, true);
        camera.setCameraCallback(this);
        camera.init();
        videoWriter = new VideoWriter();

        videoWriter.setDebugCallback(videoWriteListener);

        // Camera frames pass through the aspect-fit filter into the video writer, so the writer
        // has to be created before this line.
        camera.addFilter(renderer.addTarget(videoWriter));
        camera.dump();
    }

    /**
     * Required by QCamera.Callback; nothing is done here.
     */
    @Override
    public void onFirstFrame() {

    }

    @Override
    public void stopRecord(VideoWriter.Callback callback) {

        LogTools.logVerbose2("TAKE_VIDEO_FLOW", "stopRecord");
        // Kept until videoWriteListener forwards the writer's completion to it.
        this.stopCallback = callback;


        if (audioRecorder != null) {
            // pause
            audioRecorder.z(null);

            // stop
            audioRecorder.t();
            // Clearing the field makes prepareAudioRecorder below create a new recorder and a new
            // audioPath for the next segment.
            audioRecorder = null;
        }

        videoWriter.stop();

        LogTools.logVerbose2("TAKE_VIDEO_FLOW", "videoWriter.stop()");

        // 存入 videoPath
        if (!TextUtils.isEmpty(videoPath)) {
            // Must run before prepareAudioRecorder, which overwrites audioPath; the clip pairs
            // this segment's video with the audio file prepared for it.
            clips.add(new RecordBean(videoPath, audioPath, clipSpeed,false));
            videoPath = "";
        }

        // 准备下一段录音
        prepareAudioRecorder();

    }

    @Override
    public void discardRecording() {

        if (audioRecorder != null) {
            // pause
            audioRecorder.z(null);

            // stop
            audioRecorder.t();
            audioRecorder = null;
        }

        videoWriter.stop();

        // Unlike stopRecord, the stopped segment is not kept, and all earlier clips are dropped
        // too.
        clips.clear();
        videoPath = "";

        prepareAudioRecorder();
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

        if (camera == null) {
            return;
        }
        // Reopens on the side held in cameraId, so a switch made before pausing carries over the
        // pause.
        camera.resume();
        // 摄像头打开
        camera.open((cameraId == CameraID.FRONT ? 1 : 2));
        camera.startPreview(1080, 1920, 30);

        // Creates the first recorder after init, or keeps the one still pending from before a
        // pause.
        prepareAudioRecorder();
    }


    // video writer 事件监听
    public final VideoWriter.Callback videoWriteListener = new VideoWriter.Callback() {
        @Override
        public void onComplete(@Nullable String path) {
            LogTools.logVerbose2("TAKE_VIDEO_FLOW", "videoWrite Complete " + path);
            // The callback fires once per stop; it is cleared after use, so a later completion
            // without a new stopRecord reaches no one.
            if (stopCallback != null) {
                stopCallback.onComplete(path);
                stopCallback = null;
            }

        }
    };


    // surface 手势 监听
    public final CameraSurfaceView.GestureListener surfaceGestureListener = new CameraSurfaceView.GestureListener() {
        @Override
        public void onTap(int i, float v, float v1) {
        }

        @Override
        public void onZoom(int i, int i1) {

            if (camera != null && camera.getCamera() != null) {

                // 前置摄像头不缩放
                if (camera.getCameraId() == 1) {
                    return;
                }


                camera.getCamera().F(i1);
            }

        }
    };

}
