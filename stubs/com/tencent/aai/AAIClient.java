// Stand-in for the cloud speech recognition client: no speech service is reachable in this build, so a session fails with a client error.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {
    public static final int ERROR_SERVICE_UNAVAILABLE = -1;

    private final Context context;
    private final int sampleRate;
    private final int mode;
    private final String secretId;
    private boolean released;

    public AAIClient(Context context, int sampleRate, int mode, String secretId, String secretKey, String token) {
        this.context = context;
        this.sampleRate = sampleRate;
        this.mode = mode;
        this.secretId = secretId;
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
            AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        String message = released ? "client released" : "speech recognition service not available";
        if (stateListener != null) {
            stateListener.onStartRecord(request);
        }
        if (resultListener != null) {
            resultListener.onFailure(request, new ClientException(ERROR_SERVICE_UNAVAILABLE, message), null, message);
        }
        if (stateListener != null) {
            stateListener.onStopRecord(request);
        }
    }

    /** No session is left running, so there is nothing to stop. */
    public void stopAudioRecognize() {
    }

    /** No session is left running, so there is nothing to cancel. */
    public void cancelAudioRecognize() {
    }

    public void release() {
        released = true;
    }
}
