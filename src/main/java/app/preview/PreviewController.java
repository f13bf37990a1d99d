/*
 * Declares a deprecated preview contract: a text-message listener, surface attachment, lifecycle
 * hooks, recording start and stop, preview pause and resume, audio toggling, frame flushing and
 * camera release.
 */
package app.preview;

import android.view.SurfaceView;

import androidx.fragment.app.FragmentActivity;

@Deprecated
public interface PreviewController {
    interface PreviewListener {
        void onPreviewMessage(String message);
    }

    void setListener(PreviewListener listener);

    void releaseCamera();

    void attachSurface(SurfaceView surfaceView, FragmentActivity activity);

    void onPause();

    void onResume();

    void onDestroy();

    void stopRecording();

    void startRecording();

    void pausePreview();

    void resumePreview();

    void setAudioEnabled(boolean enabled);

    void flushFrames();
}
