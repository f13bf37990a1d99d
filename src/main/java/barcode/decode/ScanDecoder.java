/*
 * Runs barcode decoding on its own HandlerThread, driven by camera preview frames. start creates
 * the thread and requests a preview. Each frame reaches previewCallback, is posted to the decode
 * thread, decoded, and reported to resultHandler. The next preview is requested only after that
 * frame, or a preview failure, has been handled. The running flag, read under cameraLock, keeps
 * frames that arrive after stop from being posted. The constructor, start and stop must run on the
 * main thread.
 */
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

import com.journeyapps.barcodescanner.camera.PreviewCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.SourceData;
import com.journeyapps.barcodescanner.Util;
import com.tencent.aop.weaver.base.annotations.HookPoint;
import com.tencent.aop.weaver.base.annotations.HookTarget;
import com.tencent.aop.weaver.base.annotations.HookWhitelist;

public class ScanDecoder {
    /**
     * Borrows DecoderThread's simple name; start uses it to name the decode thread.
     */
    public static final String TAG = DecoderThread.class.getSimpleName();
    public com.journeyapps.barcodescanner.Decoder decoder;
    public Handler resultHandler;
    public FixedCameraInstance camera;
    public HandlerThread decodeThread;
    public Handler decodeHandler;
    public Rect cropRect;
    public Object cameraLock = new Object();
    /**
     * Set by start and cleared by stop; the preview callbacks read it under cameraLock before
     * posting.
     */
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
            // Reached only when ThreadHooker.startThread returns false.
            handlerThread.start();
        }
     }

    /**
     * Runs on the decode thread's looper. A failed preview just asks for another frame, and
     * returning true marks every message as handled.
     */
    public Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == R.id.zxing_decode) {
                decodeFrame((SourceData) message.obj);
            } else if (message.what == R.id.zxing_preview_failed) {
                requestNextPreview();
            }
            return true;
        }
    };

    public PreviewCallback previewCallback = new PreviewCallback() {
        @Override
        public void onPreview(SourceData frame) {
            // Holding the lock keeps this check-and-post from interleaving with stop, which clears
            // the queue and quits the thread under the same lock.
            synchronized (cameraLock) {
                if (running) {
                    decodeHandler.obtainMessage(R.id.zxing_decode, frame)
                            .sendToTarget();
                }
            }
        }

        @Override
        public void onPreviewError(Exception e) {
            synchronized (cameraLock) {
                if (running) {
                    decodeHandler.obtainMessage(R.id.zxing_preview_failed)
                            .sendToTarget();
                }
            }
        }
    };


    private void decodeFrame(SourceData frame) {
        System.currentTimeMillis();
        Result rawResult = null;
        // The crop rect is set on the frame before its luminance source is made.
        frame.setCropRect(cropRect);
        // Returns null when no crop rect is set, so the frame is reported as a failed decode.
        LuminanceSource source = getLuminanceSource(frame);
        if (source != null) {
            rawResult = decoder.decode(source);
        }
        if (rawResult != null) {
            System.currentTimeMillis();
            if (resultHandler != null) {
                // A success carries a BarcodeResult built from the raw result and the frame, with
                // an empty Bundle attached.
                BarcodeResult result = new BarcodeResult(rawResult, frame);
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
        if (resultHandler != null) {
            // Possible result points are sent after every frame, whether or not it decoded, after
            // being transformed for this frame by BarcodeResult.transformResultPoints.
            List<ResultPoint> resultPoints = BarcodeResult.transformResultPoints(decoder.getPossibleResultPoints(),frame);
            Message message = Message.obtain(resultHandler, R.id.zxing_possible_result_points, resultPoints);
            message.sendToTarget();
        }

        // This call keeps the loop going; without it no further frames would arrive after the
        // first.
        requestNextPreview();
    }

    private void requestNextPreview() {
        camera.requestPreview(previewCallback);
    }

    public LuminanceSource getLuminanceSource(SourceData frame) {
        if (cropRect == null) {
            return null;
        } else {
            return frame.createSource();
        }
    }

    public Rect getCropRect() {
        return cropRect;

    }

    public com.journeyapps.barcodescanner.Decoder getDecoder() {
        return decoder;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setDecoder(com.journeyapps.barcodescanner.Decoder decoder) {
        this.decoder = decoder;
    }

    public ScanDecoder(FixedCameraInstance camera, com.journeyapps.barcodescanner.Decoder decoder, Handler resultHandler) {
        Util.validateMainThread();
        this.camera = camera;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    /**
     * The thread must be started before getLooper is called. running is set before the first
     * preview is requested so that frame is not dropped.
     */
    public void start() {
        Util.validateMainThread();
        decodeThread = new HandlerThread(TAG);
        startHandler(decodeThread);
        decodeHandler = new Handler(decodeThread.getLooper(), handlerCallback);
        running = true;
        requestNextPreview();
    }

    public void stop() {
        Util.validateMainThread();

        synchronized(cameraLock) {
            running = false;
            // Pending decode and failure messages are dropped before the looper quits. Calling
            // stop before start throws NullPointerException, because decodeHandler and
            // decodeThread are still null.
            decodeHandler.removeCallbacksAndMessages(null);
            decodeThread.quit();
        }
    }
}
