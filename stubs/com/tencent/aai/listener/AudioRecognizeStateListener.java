// Stand-in for the speech recognition SDK's recording state callbacks.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

/**
 * Here only onStartRecord and onStopRecord fire.
 */
public interface AudioRecognizeStateListener {
    void onStartRecord(AudioRecognizeRequest request);

    void onStopRecord(AudioRecognizeRequest request);

    void onVoiceVolume(AudioRecognizeRequest request, int volume);

    void onVoiceDb(float db);

    void onSilentDetectTimeOut();

    void onNextAudioData(short[] data, int size);
}
