// Stand-in for the audio watermark SDK's listener interface (its native library is not served): the callbacks and event types Core and the app use.
package com.pelvivex.syncnow;

public interface SyncNowDetectorListener {

    void onDebug(String debugMessage);

    void onAlarm(AlarmEvent alarmEvent);

    void onPayload(PayloadEvent payloadEvent);

    /** Decoded from the detector's "type" by ordinal. */
    enum AlarmEventType {
        TYPE_ERROR,
        TYPE_WARNING,
        TYPE_INFO
    }

    enum AlarmEventCode {
        ERROR_INIT_PROCESS,
        ERROR_DURING_PROCESS,
        ERROR_CONFIGURATION_PROCESS,
        INFO_CONFIDENCE_VALUE,
        WARNING_FLUSH_QUEUE,
        ERROR_SDK_GENERAL
    }

    /** Decoded from the detector's "payloadType" by ordinal. */
    enum PayloadType {
        TYPE_IDENTIFIED,
        TYPE_NOT_IDENTIFIED,
        TYPE_MARKED_BUT_NOT_IDENTIFIED
    }

    class AlarmEvent {
        public AlarmEventType type;
        public AlarmEventCode code;
        public String message;
    }

    class ContentID {
        public long lsb;
        public long msb;
        public String value;
    }

    class PayloadEvent {
        public PayloadType payloadType;
        public ContentID contentID = new ContentID();
        public double timeStamp;
        public float confidence;
        public int referenceTime;
        public int offset;
        public String awmTechnology;
        public int timeCodeNtamMsb;
        public int timeCodeNtamLsb;
    }
}
