/*
 * Runs video cutting behind a message interface. handleMessage takes a cut request (code 10)
 * carrying a VideoCutBean under ORIGIN_DATA, or a cancel request (code 11). A cut builds one
 * TAVClip per source path, trims them to the requested start and duration with
 * ClipCutter.cutClips2, and exports an mp4 at the target size through a new TAVExporter. Export
 * events go back as codes 1 to 5 to the Messenger saved from the request's replyTo, with progress
 * and the output path in the bundle. The exporter and reply messenger are shared fields, so each
 * cut replaces both and a cancel reaches only the latest exporter.
 */
package video.export.ipc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.tav.asset.URLAsset;
import com.tencent.tav.core.AssetExportSession;
import com.tencent.tav.coremedia.CGSize;
import com.tencent.tav.coremedia.CMTime;
import com.tencent.tav.coremedia.CMTimeRange;
import com.tencent.tav.decoder.EncoderWriter;
import com.tencent.tavkit.component.TAVExporter;
import com.tencent.tavkit.composition.TAVClip;
import com.tencent.tavkit.composition.TAVComposition;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.publish.common.edit.ipc.VideoProcessService;
import com.tencent.videolite.android.component.publish.common.edit.widget.VideoCutBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import video.export.ClipCutter;
import app.ui.util.FileUtils2;

import org.jetbrains.annotations.NotNull;

public class VideoCutServerHandler extends Handler {
    /**
     * Set from the latest cut request's replyTo. Every export callback sends through this field,
     * so handleMessage assigns it before startCut runs.
     */
    public Messenger replyMessenger;
    /**
     * Replaced on each cut. cancelCut acts on whichever exporter was stored last.
     */
    public TAVExporter exporter;
    /**
     * Held weakly so the handler does not keep the service reachable.
     */
    public WeakReference<VideoProcessService> serviceRef;

    /**
     * When a redirector is registered, it takes over construction and serviceRef is not assigned
     * here.
     */
    public VideoCutServerHandler(VideoProcessService service) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, service);
        } else {
            this.serviceRef = new WeakReference<>(service);
        }
    }

    // Message codes: 10 cut video, 11 cancel
    @Override
    public void handleMessage(@NonNull Message msg) {
        // A registered redirector receives the message and the switch is skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, msg);
        } else {
            switch (msg.what) {
                case 10:
                    LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler receive MSG_WHAT_CUT_VIDEO");
                    // Stored before startCut because the listener's callbacks look up the reply
                    // target through this field via getReplyMessenger.
                    replyMessenger = msg.replyTo;
                    Bundle bundle = msg.getData();
                    // The request bundle is expected to hold a VideoCutBean under ORIGIN_DATA. A
                    // different type there fails the cast.
                    VideoCutBean videoParams = (VideoCutBean) bundle.getSerializable("ORIGIN_DATA");
                    startCut(videoParams);
                    break;
                case 11:
                    LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler receive MSG_WHAT_CANCEL");
                    // Only the current exporter is cancelled. Any resulting onExportCancel is
                    // relayed to the requester as code 5.
                    cancelCut();
                    super.handleMessage(msg);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    private void cancelCut() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        } else {
            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler cancelCutVideo tavExporter = " + exporter);
            // Before the first cut the field is null and a cancel does nothing.
            if (exporter != null) {
                exporter.cancelExport();
            }
        }
    }

    private void startCut(VideoCutBean data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, data);
        } else {
            // Assigning the field is what lets a later cancel find this export. It also drops the
            // reference to any earlier exporter.
            exporter = new TAVExporter();
            exporter.setExportListener(new TAVExporter.ExportListener() {
                {
                    // Instance initializer of the anonymous listener. A registered redirector is
                    // told about construction together with the outer handler.
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8255, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this, VideoCutServerHandler.this);
                    }
                }

                @Override
                public void onExportStart() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8255, (short) 2);
                    if (redirector != null) {
                        redirector.redirect((short) 2, this);
                    } else {
                        // Each callback builds a message with its code (1 start, 2 progress, 3
                        // completed, 4 error, 5 cancel) and sends it to the saved reply messenger.
                        // A RemoteException is only logged, so the failure is not propagated back
                        // into the exporter.
                        Message message = Message.obtain(null, 1);
                        try {
                            getReplyMessenger(VideoCutServerHandler.this).send(message);
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExportStart sendMsg");
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExportStart sendMsg RemoteException = " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onExporting(float progress) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8255, (short) 3);
                    if (redirector != null) {
                        redirector.redirect((short) 3, new Object[]{this, Float.valueOf(progress)});
                    } else {
                        Message message = Message.obtain(null, 2);
                        Bundle bundle = new Bundle();
                        // The value is passed through unchanged under EXPORT_PROGRESS, the key
                        // ExportCallbackHandler reads.
                        bundle.putFloat("EXPORT_PROGRESS", progress);
                        message.setData(bundle);
                        try {
                            getReplyMessenger(VideoCutServerHandler.this).send(message);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExporting   sendMsg RemoteException = " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onExportCompleted(String exportPath) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8255, (short) 4);
                    if (redirector != null) {
                        redirector.redirect((short) 4, this, exportPath);
                    } else {
                        Message message = Message.obtain(null, 3);
                        Bundle bundle = new Bundle();
                        // Sent under EXPORT_PATH, which the receiving handler requires to be
                        // non-null.
                        bundle.putString("EXPORT_PATH", exportPath);
                        message.setData(bundle);
                        try {
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExportCompleted sendMsg" + "exportPath = " + exportPath);
                            getReplyMessenger(VideoCutServerHandler.this).send(message);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExportCompleted  sendMsg RemoteException = " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onExportError(AssetExportSession exportSession) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8255, (short) 5);
                    if (redirector != null) {
                        redirector.redirect((short) 5, this, exportSession);
                    } else {
                        // The export session is not sent, so the receiving side reports the error
                        // with null.
                        Message message = Message.obtain(null, 4);
                        try {
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExportError sendMsg");
                            getReplyMessenger(VideoCutServerHandler.this).send(message);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExportError sendMsg RemoteException = " + e.getMessage());
                        }
                    }
                }

                @Override
                public void onExportCancel() {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8255, (short) 6);
                    if (redirector != null) {
                        redirector.redirect((short) 6, this);
                    } else {
                        Message message = Message.obtain(null, 5);
                        try {
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExportCancel() sendMsg");
                            getReplyMessenger(VideoCutServerHandler.this).send(message);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler onExportCancel sendMsg RemoteException = " + e.getMessage());
                        }
                    }
                }
            });
            // Assembly must finish before export: composition, then output path, then encoder
            // settings.
            TAVComposition composition = buildComposition(data);
            // The file name is the current time in milliseconds written in hex inside the export
            // directory. For example, 1700000000000 ms gives 18bcfe56800.mp4.
            String outPath = FileUtils2.getExportDir() + File.separator + Long.toHexString(System.currentTimeMillis()) + ".mp4";
            EncoderWriter.OutputConfig outputConfig = buildOutputConfig(data);
            // The listener is attached before export starts, so the start event and all later
            // events reach the reply messenger.
            exporter.export(composition, outPath, outputConfig);
            LogTools.logVerbose2("VIDEO_EDIT_FLOW","ServerHandler start cutVideo");
        }
    }

    @NotNull
    private EncoderWriter.OutputConfig buildOutputConfig(VideoCutBean data) {
        // A registered redirector supplies the config instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 5);
        if (redirector != null) {
            return (EncoderWriter.OutputConfig) redirector.redirect((short) 5, this, data);
        }
        // The bit rates are fixed values whatever the request says. Only the target width and
        // height come from VideoCutBean.
        EncoderWriter.OutputConfig outputConfig = new EncoderWriter.OutputConfig();
        outputConfig.VIDEO_TARGET_WIDTH = data.videoTargetWidth;
        outputConfig.VIDEO_TARGET_HEIGHT = data.videoTargetHeight;
        outputConfig.VIDEO_BIT_RATE = 10000000;
        outputConfig.AUDIO_BIT_RATE = 192000;
        return outputConfig;
    }

    @NotNull
    private TAVComposition buildComposition(VideoCutBean videoParams) {
        // A registered redirector supplies the composition instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 6);
        if (redirector != null) {
            return (TAVComposition) redirector.redirect((short) 6, this, videoParams);
        }
        // The composition is built from the time range, one clip per source, and
        // ClipCutter.cutClips2 trimming the clips to that range. The render size uses the same
        // width and height as the encoder target in buildOutputConfig.
        CMTimeRange range = buildTimeRange(videoParams);
        ArrayList<TAVClip> organizeClips = buildClips(videoParams);
        List<TAVClip> clips = ClipCutter.cutClips2(range, organizeClips);
        TAVComposition composition = new TAVComposition(clips);
        composition.setRenderSize(new CGSize(videoParams.videoTargetWidth, videoParams.videoTargetHeight));
        return composition;
    }

    @NotNull
    private CMTimeRange buildTimeRange(VideoCutBean videoParams) {
        // A registered redirector supplies the range instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 7);
        if (redirector != null) {
            return (CMTimeRange) redirector.redirect((short) 7, this, videoParams);
        }
        // startTime and duration are read as microseconds, and the range is a start plus a length.
        // For example, a start of 2,000,000 and a duration of 5,000,000 cover 2 s to 7 s.
        return new CMTimeRange(
                CMTime.fromUs(videoParams.startTime),
                CMTime.fromUs(videoParams.duration));
    }

    @NotNull
    private ArrayList<TAVClip> buildClips(VideoCutBean videoParams) {
        // A registered redirector supplies the list instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 8);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 8, this, videoParams);
        }
        // Clips follow videoList order, one URLAsset-backed clip per path. An empty videoList
        // gives an empty clip list.
        ArrayList<TAVClip> tavClips = new ArrayList<>();
        List<String> videoList = videoParams.videoList;
        for (int i = 0; i < videoList.size(); ++i) {
            String videoPath = videoList.get(i);
            URLAsset asset = new URLAsset(videoPath);
            TAVClip clip = new TAVClip(asset);
            tavClips.add(clip);
        }
        return tavClips;
    }

    /**
     * Static accessor through which the anonymous listener reaches the outer replyMessenger. It
     * returns whatever the last cut request stored, or a redirector's result when one is
     * registered.
     */
    public static Messenger getReplyMessenger(VideoCutServerHandler videoCutServerHandler) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8256, (short) 9);
        if (redirector != null) {
            return (Messenger) redirector.redirect((short) 9, videoCutServerHandler);
        } else {
            return videoCutServerHandler.replyMessenger;
        }
    }
}
