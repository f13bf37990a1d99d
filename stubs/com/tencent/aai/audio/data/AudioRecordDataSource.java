// Stand-in for the speech recognition SDK's microphone source.
package com.tencent.aai.audio.data;

public class AudioRecordDataSource {
    private final boolean saveAudio;

    public AudioRecordDataSource(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }
}
