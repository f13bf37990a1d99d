// Stand-in for the speech recognition SDK's session settings: silence detection, volume callbacks, compression.
package com.tencent.aai.model;

/**
 * None of these settings is read, since AAIClient's startAudioRecognize here ignores the
 * configuration it is given.
 */
public class AudioRecognizeConfiguration {
    boolean silentDetectTimeOut;
    boolean silentDetectTimeOutAutoStop;
    int audioFlowSilenceTimeOut;
    int minVolumeCallbackTime;
    boolean compress;

    public static class Builder {
        private final AudioRecognizeConfiguration c = new AudioRecognizeConfiguration();

        public Builder setSilentDetectTimeOut(boolean value) {
            c.silentDetectTimeOut = value;
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean value) {
            c.silentDetectTimeOutAutoStop = value;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int ms) {
            c.audioFlowSilenceTimeOut = ms;
            return this;
        }

        public Builder minVolumeCallbackTime(int ms) {
            c.minVolumeCallbackTime = ms;
            return this;
        }

        public Builder isCompress(boolean value) {
            c.compress = value;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return c;
        }
    }
}
