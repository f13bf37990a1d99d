/*
 * Wraps a SyncNow audio watermark detector. The constructor fills a WatermarkDetectorConfiguration
 * from WatermarkDetectorConstants, registers this object as listener and creates the detector.
 * Callers then push audio buffers through feedAudio and finish with release. The detector reports
 * back through onAlarm, onPayload and onDebug on this object, and identified payloads go to the
 * callback held by WatermarkDetectorHelper. Every method first asks PatchRedirectCenter for a
 * redirector under id 9980 with its own index and, if one is returned, hands the call to it.
 */
package app.watermark.detector;

import android.content.Context;

import com.pelvania.watermark.WatermarkDetectorHelper;
import com.pelvania.watermark.detector.DetectResult;
import com.pelvivex.syncnow.SyncNowDetector;
import com.pelvivex.syncnow.SyncNowDetectorFactory;
import com.pelvivex.syncnow.SyncNowDetectorListener;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.Locale;

import app.eventbus.index.log.api.LogHelper;

public class AudioWatermarkDetector implements SyncNowDetectorListener {
    /**
     * This is set by createDetector, and feedAudio calls createDetector again whenever it is null.
     */
    public SyncNowDetector detector;
    public Context context;
    public SyncNowDetector.WatermarkDetectorConfiguration config;

    public AudioWatermarkDetector(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        this.context = context;
        //初始化音频配置
        config = new SyncNowDetector.WatermarkDetectorConfiguration();

        //音频格式配置
        config.audioParameters.sampleRate = WatermarkDetectorConstants.SAMPLE_RATE;
        // At 44100 samples per second, 16 bits and 1 channel, one second of audio is 44100 × 2 × 1
        // = 88200 bytes.
        config.audioParameters.numBitsPerChannel = WatermarkDetectorConstants.BITS_PER_CHANNEL;
        config.audioParameters.numChannels = WatermarkDetectorConstants.NUM_CHANNELS;
        // bufferLength is copied at construction, so WatermarkDetectorConstants.bufferLength must
        // be set before this object is built; changing it later does not reach this config.
        LogHelper.logInfo("AudioDetector", "new AudioDetector, DetectorConfiguration.mBufferSize->"
                + WatermarkDetectorConstants.bufferLength);
        config.audioParameters.buffLength = WatermarkDetectorConstants.bufferLength;

        //算法配置
        config.algorithmParameters.mode = WatermarkDetectorConstants.MODE;
        config.algorithmParameters.numIdentifierBits = WatermarkDetectorConstants.IDENTIFIER_BITS;
        config.algorithmParameters.numTimeStampBits = WatermarkDetectorConstants.TIMESTAMP_BITS;
        config.algorithmParameters.deviceId = WatermarkDetectorConstants.DEVICE_ID;
        config.algorithmParameters.license = WatermarkDetectorConstants.LICENSE_KEY;
        config.algorithmParameters.listener = this;
        // This runs last because the factory takes the context and the finished config, including
        // the listener that routes callbacks here.
        createDetector();
    }

    private void createDetector() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        StringBuilder log = new StringBuilder();
        detector = SyncNowDetectorFactory.createSyncNowDetector(context, config, log);
    }

    // 方法：将音频数据送入检测器，检测器尚未创建时先创建
    // bufferLength 表示 buffer 的长度
    // 返回值：检测器的处理结果，检测器不可用时为 false
    public boolean feedAudio(byte[] buffer, int bufferLength) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 3);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 3, this, buffer, bufferLength);
        }
        if (detector == null) {
            createDetector();
        }
        // This is checked again because createDetector may still leave detector null, and in that
        // case the buffer is not pushed.
        if (detector != null) {
            boolean ret = detector.pushAudioBuffer(buffer, bufferLength);
            return ret;
        }
        return false;
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        SyncNowDetectorFactory.destroy(detector);
    }

    private String formatAlarm(AlarmEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 8);
        if (redirector != null) {
            return (String) redirector.redirect((short) 8, this, event);
        }
        // TYPE_INFO alarms get the "Confidence:" prefix and every other alarm gets "alert: "; for
        // example, an alert with message m becomes "alert: m".
        return AlarmEventType.TYPE_INFO == event.type ?
                "Confidence:" + event.message :
                "alert: " + event.message;
    }

    @Override
    public void onDebug(String message) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, message);
        }
    }

    @Override
    public void onAlarm(AlarmEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, event);
            return;
        }
        // Only INFO alarms with code INFO_CONFIDENCE_VALUE are dropped. INFO alarms with other
        // codes are still formatted and reported.
        if (AlarmEventType.TYPE_INFO == event.type && AlarmEventCode.INFO_CONFIDENCE_VALUE == event.code) {
            //INFO_CONFIDENCE_VALUE类型的告警不上报
        } else {
            final String log = formatAlarm(event);
            reportAlert(log);
        }
    }

    @Override
    public void onPayload(PayloadEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, event);
            return;
        }
        // The callback is fetched from the WatermarkDetectorHelper singleton on each event, so one
        // registered after construction is still used. With none set, the payload is dropped.
        WatermarkDetectorHelper.DetectCallback callback = WatermarkDetectorHelper.getInstance().getCallback();
        if (null != callback) {
            // Only identified payloads reach the callback, wrapped in a DetectResult.
            if (PayloadType.TYPE_IDENTIFIED == event.payloadType) {
                callback.onStartDetected(new DetectResult(event));
            }
        }
    }

    private String formatPayload(PayloadEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 9);
        if (redirector != null) {
            return (String) redirector.redirect((short) 9, this, event);
        }
        String log = null;
        if (PayloadType.TYPE_IDENTIFIED == event.payloadType) {
            // -1 marks an absent field. An id without a timestamp gives the id line, and a
            // timestamp without an id gives the time line. When both are present or both are
            // absent, the result is "unknown type".
            if (-1 != event.contentID.msb && -1 == event.timeStamp) {
                // Locale.ROOT keeps "." as the decimal mark on every device; for example,
                // confidence 0.875 prints as 0.88.
                log = String.format(Locale.ROOT, "识别到id: %s 可信度: %.2f 水印类型: %s", event.contentID.value, event.confidence, event.awmTechnology);
            } else if (-1 == event.contentID.msb && -1 != event.timeStamp) {
                SyncNowDetector.UtcAbsoluteDateAndTime dateAndTime = null;
                String date = "";
                // The UTC date is added only when a detector exists to convert the timestamp.
                // Otherwise date stays empty and the second line starts with " Confidence".
                if (null != detector) {
                    dateAndTime = detector.translateIntoAbsoluteDateAndTime(event.timeStamp);
                    // %02d pads each field to two digits, so month 3 prints as 03.
                    date = String.format(Locale.ROOT, "(UTC %d-%02d-%02d %02d:%02d:%02d)",
                            dateAndTime.year,
                            dateAndTime.month,
                            dateAndTime.day,
                            dateAndTime.hour,
                            dateAndTime.minute,
                            dateAndTime.second);
                }
                log = String.format(Locale.ROOT, "Timestamp detected: %.2fs\n%s Confidence: %.2f Technology: %s",
                        event.timeStamp, date, event.confidence, event.awmTechnology);

            } else {
                log = "unknown type";
            }

        } else if (PayloadType.TYPE_NOT_IDENTIFIED == event.payloadType) {
            log = "content_not_marked";
        } else if (PayloadType.TYPE_MARKED_BUT_NOT_IDENTIFIED == event.payloadType) {
            log = "content_not_identified";
        }
        // Payload types other than the three handled leave log null, and null is returned.
        return log;
    }

    private void reportAlert(String log) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9980, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, log);
        }
    }
}
