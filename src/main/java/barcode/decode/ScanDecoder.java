package barcode.decode;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.LuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.R;
import com.tencent.roc.weaver.base.Scope;
import com.tencent.videolite.android.aop.ThreadHooker;
import com.tencent.videolite.android.scan.modifiedsdk.FixedCameraInstance;

import java.util.List;

import n.s.a.a0.q_2;
import n.s.a.j_2;
import n.s.a.o_2;
import n.s.a.y_2;
import n.s.a.z_2;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

/**
 * Decodes camera preview frames on its own HandlerThread and posts each outcome to resultHandler.
 * Every decoded frame requests the next preview, so decoding runs as a loop until stop().
 */
public class ScanDecoder {
    public static final String TAG = o_2.class.getSimpleName();
    public n.s.a.l_2 decoder;
    public Handler resultHandler;
    public FixedCameraInstance camera;
    public HandlerThread decodeThread;
    public Handler decodeHandler;
    public Rect cropRect;
    public Object cameraLock = new Object();
    public boolean running = false;

    // Starts the handler thread through ThreadHooker, falling back to startThread.
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "android.os.HandlerThread")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    public static void startHandler(HandlerThread thread) {
        // Plain start is used only when ThreadHooker reports it did not start the thread.
        if (!ThreadHooker.startHandlerThread(thread)) {
            startThread(thread);
        }
    }


    // Starts the thread through ThreadHooker, falling back to a plain start.
    @HookPoint("start")
    @HookTarget(scope = Scope.ALL_SELF, value = "java.lang.Thread")
    @HookWhitelist({
            "com.tencent.rfix.loader+",
            "com.tencent.tinker.loader+",
            "com.tencent.mobileqq.qfix+",
            "com.tencent.mobileqq.commonutils+",
            "com.tencent.videolite.android.aop.ThreadHooker"
    })
    public static void startThread(HandlerThread handlerThread) {
        if (!ThreadHooker.startThread(handlerThread)) {
            handlerThread.start();
        }
     }

    /**
     * Runs on the decode thread and handles the messages posted by previewCallback.
     */
    public Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == R.id.zxing_decode) {
                decodeFrame((y_2) message.obj);
            } else if (message.what == R.id.zxing_preview_failed) {
                requestNextPreview();
            }
            return true;
        }
    };

    public q_2 previewCallback = new q_2() {
        @Override
        public void a(y_2 frame) {
            // Holding cameraLock together with the running check means no message is posted once
            // stop() has cleared the queue and quit the thread.
            synchronized (cameraLock) {
                if (running) {
                    decodeHandler.obtainMessage(R.id.zxing_decode, frame)
                            .sendToTarget();
                }
            }
        }

        @Override
        public void b(Exception e) {
            synchronized (cameraLock) {
                if (running) {
                    decodeHandler.obtainMessage(R.id.zxing_preview_failed)
                            .sendToTarget();
                }
            }
        }
    };


    private void decodeFrame(y_2 frame) {
        System.currentTimeMillis();
        Result rawResult = null;
        // The crop rectangle is handed to the frame before the luminance source is taken from it.
        frame.m(cropRect);
        LuminanceSource source = getLuminanceSource(frame);
        if (source != null) {
            rawResult = decoder.b(source);
        }
        // A missing source or an undecodable frame both lead to a decode_failed message.
        if (rawResult != null) {
            System.currentTimeMillis();
            if (resultHandler != null) {
                j_2 result = new j_2(rawResult, frame);
                Message message = Message.obtain(resultHandler,
                        R.id.zxing_decode_succeeded, result);
                Bundle bundle = new Bundle();
                message.setData(bundle);
                message.sendToTarget();
            }
        } else {
            if (resultHandler != null) {
                Message message = Message.obtain(resultHandler, R.id.zxing_decode_failed);
                message.sendToTarget();
            }
        }
        // Possible result points are sent after every frame, whether it decoded or not.
        if (resultHandler != null) {
            List<ResultPoint> resultPoints = j_2.m(decoder.c(),frame);
            Message message = Message.obtain(resultHandler, R.id.zxing_possible_result_points, resultPoints);
            message.sendToTarget();
        }

        // Without this request no further frame would arrive, and scanning would stall.
        requestNextPreview();
    }

    private void requestNextPreview() {
        camera.requestPreview(previewCallback);
    }

    public LuminanceSource getLuminanceSource(y_2 frame) {
        // A null crop rectangle means no source, so the frame is counted as a failed decode.
        if (cropRect == null) {
            return null;
        } else {
            return frame.a();
        }
    }

    public Rect getCropRect() {
        return cropRect;

    }

    public n.s.a.l_2 getDecoder() {
        return decoder;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setDecoder(n.s.a.l_2 decoder) {
        this.decoder = decoder;
    }

    public ScanDecoder(FixedCameraInstance camera, n.s.a.l_2 decoder, Handler resultHandler) {
        z_2.a();
        this.camera = camera;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    public void start() {
        z_2.a();
        decodeThread = new HandlerThread(TAG);
        startHandler(decodeThread);
        // getLooper() waits until the thread has started, so the handler is bound to a live
        // looper.
        decodeHandler = new Handler(decodeThread.getLooper(), handlerCallback);
        // Must be set before the first request, or the first preview callback would be dropped.
        running = true;
        requestNextPreview();
    }

    public void stop() {
        z_2.a();

        synchronized(cameraLock) {
            running = false;
            // Drops frames still queued, so none are decoded after stopping.
            decodeHandler.removeCallbacksAndMessages(null);
            decodeThread.quit();
        }
    }
}
