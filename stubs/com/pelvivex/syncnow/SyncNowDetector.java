// Stand-in for the audio watermark SDK's detector interface (its native library is not served): the types Core and the app use, as plain declarations and data holders.
package com.pelvivex.syncnow;

public interface SyncNowDetector {

    String getVersion();

    boolean getWatermarkPresence();

    boolean resetHistoricDetection();

    boolean pushAudioBuffer(byte[] buffer, int size);

    boolean setCurrentMotion(MotionType motion);

    UtcAbsoluteDateAndTime translateIntoAbsoluteDateAndTime(double referenceTime);

    /** Only the ordinal is handed to the detector. */
    enum MotionType {
    }

    class UtcAbsoluteDateAndTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int minute;
        public int second;
    }

    class AudioParameters {
        public int sampleRate;
        public int numBitsPerChannel;
        public int numChannels;
        public int buffLength;
    }

    class AlgorithmParameters {
        public int mode;
        public int numIdentifierBits;
        public int numTimeStampBits;
        public String deviceId;
        public String license;
        public SyncNowDetectorListener listener;
    }

    /** Optional files the detector writes: a log report and an audio recording. */
    class ExtraParameters {
        public String logFileName;
        public String recordFileName;
    }

    class WatermarkDetectorConfiguration {
        public AudioParameters audioParameters = new AudioParameters();
        public AlgorithmParameters algorithmParameters = new AlgorithmParameters();
        public ExtraParameters extraParameters = new ExtraParameters();
    }
}
