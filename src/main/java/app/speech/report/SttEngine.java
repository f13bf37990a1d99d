/*
 * Contract for a speech-to-text engine: initialize it with a RecognitionContext, then build the
 * request and configuration used to start recognition.
 */
package app.speech.report;

import androidx.annotation.NonNull;

import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * Description:  语音转文本引擎
 */
public interface SttEngine {
    AudioRecognizeRequest createRequest();
    void initialize(@NonNull RecognitionContext context);
    AudioRecognizeConfiguration createConfiguration();
}
