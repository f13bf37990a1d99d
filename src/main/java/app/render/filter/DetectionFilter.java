/*
 * Runs the context's AI detector on each input frame and turns face, hand and body results into
 * change events for a DetectionListener. onRender passes the frame's values and rotation into
 * effectParams and calls detectFrame. updateDetection then reads the results through
 * context.config, compares them with the cached flags and calls the listener only on changes. The
 * reused outputFrame is returned when the detector yields a different id, otherwise the input is
 * returned.
 */
package app.render.filter;

import android.graphics.PointF;

import com.tencent.aekit.openrender.internal.Frame;
import com.tencent.aekit.target.CameraKit;
import com.tencent.aekit.target.Filter;
import com.tencent.ttpic.baseutils.log.LogUtils;
import com.tencent.ttpic.openapi.PTFaceAttr;
import com.tencent.ttpic.openapi.ttpicmodule.PTBodyDetector;
import com.tencent.ttpic.openapi.ttpicmodule.PTHandDetector;
import com.tencent.ttpic.openapi.util.VideoFilterUtil;

import java.util.List;

import app.detect.model.HandDetectResult;
import app.detect.model.ResultHolder;
import app.sticker.trigger.TextureSize;

public class DetectionFilter extends Filter {

    /**
     * Each callback fires only when its state changes, on whatever thread calls onRender.
     */
    public interface DetectionListener {
        void onFaceDetected(boolean detected);
        void onHandDetected(boolean detected, int gesture);
        void onBodyDetected(boolean detected);
    }

    public boolean faceDetected = false;
    public boolean handDetected = false;
    public int handGesture = -1;
    public boolean bodyDetected = false;

    public Frame outputFrame = new Frame();
    public volatile DetectionListener listener = null;

    @Override
    public void onClear() {
        LogUtils.d(tag, "onClear");
        // Only the face flag is reset, while the hand and body flags and the gesture keep their
        // values, so a hand still present after re-init causes no new callback.
        faceDetected = false;
        outputFrame.d();
    }

    @Override
    public void onInit() {
        LogUtils.d(tag, "onInit");
    }

    private void updateDetection(ResultHolder holder) {
        if (holder == null) return;

        PTFaceAttr attr = (PTFaceAttr) holder.getValue();
        // Face presence means a non-null PTFaceAttr with at least one face, and the listener hears
        // only transitions.
        boolean faceState = attr != null && attr.getFaceCount() > 0;
        if (faceState != faceDetected) {
            faceDetected = faceState;
            if (listener != null) {
                listener.onFaceDetected(faceDetected);
            }
        }

        if (CameraKit.INSTANCE.getHasHandDetector()) {
            HandDetectResult result = (HandDetectResult) holder.getResult(PTHandDetector.TAG);
            // A null hand result leaves the hand state and gesture untouched.
            if (result != null) {
                List<PointF> points = result.getPoints();
                boolean handState = points != null && points.size() > 0;
                int gesture = result.getGesture();
                // Calls back when the hand appears or disappears, or when the gesture changes
                // while a hand stays present; a gesture change with no hand present is ignored.
                if (handState != handDetected) {
                    handDetected = handState;
                    handGesture = gesture;

                    if (listener != null) {
                        listener.onHandDetected(handDetected, gesture);
                    }
                } else if (handState && handGesture != gesture) {
                    handGesture = gesture;

                    if (listener != null) {
                        listener.onHandDetected(handDetected, gesture);
                    }
                }
            }
        }

        if (CameraKit.INSTANCE.getHasBodyDetector()) {
            // Any non-empty list counts as a detected body, and a null result counts as none.
            List result = (List) holder.getResult(PTBodyDetector.TAG);
            boolean bodyState = result != null && result.size() > 0;
            if (bodyState != bodyDetected) {
                bodyDetected = bodyState;

                if (listener != null) {
                    listener.onBodyDetected(bodyDetected);
                }
            }
        }
    }

    /**
     * If context.isDetecting() is false the frame passes through without detection and all states keep their
     * values.
     */
    @Override
    public Frame onRender(List<Frame> frames, long timestampMicro) {
        Frame input = frames.get(0);

        if (context.aiDetector == null) {
            return input;
        }

        if (!context.isDetecting()) {
            updateDetection(null);
            return input;
        }

        if (context.aiDetector != null) {
            // The detector's rotation goes through get4DirectionAngle before being stored with
            // input.i and input.j in effectParams.
            int newAngle = VideoFilterUtil.get4DirectionAngle(context.aiDetector.getRotation());
            context.effectParams.setFrameInfo(input.i, input.j, newAngle);

            int frameId = context.aiDetector.detectFrame(input.i(), context.config, context.effectParams, context.aiCtrl);
            updateDetection(context.config);

            // Uses input.i and input.j as width and height when the detector reports no output
            // size.
            TextureSize size = context.aiDetector.getOutTextureSize();
            int width, height;

            if (size != null) {
                width = size.width;
                height = size.height;
            } else {
                width = input.i;
                height = input.j;
            }

            // When detectFrame returns an id other than input.i(), outputFrame is passed to l with
            // that id and size and is returned instead of the input.
            if (frameId != input.i()) {
                outputFrame.l(frameId, width, height);
                return outputFrame;
            }

            return input;
        } else {
            updateDetection(context.config);
            return input;
        }
    }
}
