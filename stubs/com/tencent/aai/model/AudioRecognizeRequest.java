// Stand-in for the speech recognition SDK's request: audio source and recognition options.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;

/**
 * AAIClient here only hands the request back to the listeners, so none of these fields is read and
 * no audio source is opened.
 */
public class AudioRecognizeRequest {
    AudioRecordDataSource dataSource;
    String engineModelType;
    int filterDirty;
    int filterModal;
    int filterPunc;
    int convertNumMode;
    int needVad;
    int wordInfo;

    public static class Builder {
        private final AudioRecognizeRequest r = new AudioRecognizeRequest();

        public Builder pcmAudioDataSource(AudioRecordDataSource source) {
            r.dataSource = source;
            return this;
        }

        public Builder setEngineModelType(String type) {
            r.engineModelType = type;
            return this;
        }

        public Builder setFilterDirty(int value) {
            r.filterDirty = value;
            return this;
        }

        public Builder setFilterModal(int value) {
            r.filterModal = value;
            return this;
        }

        public Builder setFilterPunc(int value) {
            r.filterPunc = value;
            return this;
        }

        public Builder setConvert_num_mode(int value) {
            r.convertNumMode = value;
            return this;
        }

        public Builder setNeedvad(int value) {
            r.needVad = value;
            return this;
        }

        public Builder setWordInfo(int value) {
            r.wordInfo = value;
            return this;
        }

        public AudioRecognizeRequest build() {
            return r;
        }
    }
}
