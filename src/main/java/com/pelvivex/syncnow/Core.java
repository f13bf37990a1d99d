/*
 * Core connects Java to a native watermark-detection library loaded as SyncNowJNI. createNew
 * checks the configuration and the storage permission, then builds the native detector with the
 * device's Android ID. After that, audio buffers and motion states go to native methods. The
 * native side calls back through onDebugJni, onAlarmJni and onPayloadJni. Alarm and payload
 * strings are parsed from JSON into event objects and handed on, like debug text, to the listener
 * installed at creation. mListener is the state shared between callers and those callbacks, and
 * release frees the native detector.
 */
package com.pelvivex.syncnow;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.tencent.videolite.android.aop.DeviceInfoHook;

import org.json.JSONException;
import org.json.JSONObject;

public class Core implements SyncNowDetector, SyncNowDetectorListener {

    public static final String TAG = "SyncNow/Core";
    public static final boolean VERBOSE = false;
    public static final String DEFAULT_OSID_CODE = "";
    /**
     * Static and shared by every Core: each createNew call overwrites it, and getOsId reads it to
     * reach the content resolver.
     */
    public static Context sAppContext = null;
    public SyncNowDetectorListener mListener = null;
    /**
     * Set to the whole creation message after a successful native creation; onPayloadJni passes it
     * along with every payload string.
     */
    public String mAwmTechno = "";
    /**
     * Identity hash of this object, sent with every pushAudioBufferJni call; identity hash codes
     * are not guaranteed to be unique across objects.
     */
    public int mJavaInstanceId = 0;

    /**
     * Keys of the JSON object that translateIntoAbsoluteTimeStringFormat returns, read by
     * convertAbsoluteTimeToObject from year down to second.
     */
    public static final String JSON_KEY_TIME_YEAR = "year";
    public static final String JSON_KEY_TIME_MONTH = "month";
    public static final String JSON_KEY_TIME_DAY = "day";
    public static final String JSON_KEY_TIME_HOUR = "hour";
    public static final String JSON_KEY_TIME_MINUTE = "minute";
    public static final String JSON_KEY_TIME_SECOND = "second";


    public Core() {
        mListener = null;
        mAwmTechno = "";
        mJavaInstanceId = this.hashCode();
    }

    /**
     * Builds and returns the prefixed text without writing it anywhere, substituting "<null>" for
     * a null argument; println(null) gives "SyncNow/Core : <null>".
     */
    public String println(Object toPrint) {
        String toReturn = "SyncNow/Core : " + (toPrint != null ? toPrint.toString() : "<null>");
        return toReturn;
    }

    /***********************************************************************************************
     *                             Factory interface
     **********************************************************************************************/

    public static Core createNew(Context appContext, WatermarkDetectorConfiguration configurationInput, StringBuilder message) {
        // Starts true and turns false at the first failed step; later steps run only while it is
        // still true.
        boolean creationSucceed = true;
        sAppContext = appContext;
        Core core = new Core();

        // A null builder is replaced by a local one, so the caller then sees no message; otherwise
        // any earlier content is cleared before the reason or native message is appended.
        if (message == null) message = new StringBuilder();
        message.setLength(0);

        String txtResult = "";

        WatermarkDetectorConfiguration configuration = configurationInput;

        if (configuration == null) {
            txtResult = "WatermarkDetectorConfiguration is null. Unable to create a SyncNowDetector instance.";
            message.append(txtResult);
            core.release(core);
            creationSucceed = false;
        } else {
            ExtraParameters parameters = configuration.extraParameters;
            // Writing a log or a record file needs the external storage permission
            if (parameters.logFileName != null || parameters.recordFileName != null) {
                // The permission is consulted only when a log or record file name is set; with
                // both names null, creation continues without it.
                final int result = ContextCompat.checkSelfPermission(sAppContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    txtResult = "Watermark detector need external storage write permission to log report and record audio";
                    message.append(txtResult);
                    core.release(core);
                    creationSucceed = false;
                }
            }


            if (creationSucceed) {
                // The OS id is the Android ID, or an empty string when it cannot be read. On
                // success the listener is installed first and the native creation message becomes
                // mAwmTechno.
                if (core.createSyncNowDetectorJni(configuration, core.getOsId())) {
                    core.setListener(configuration.algorithmParameters.listener);
                    message.append(core.getLastCreationMessageJni());
                    core.mAwmTechno = message.toString();
                    creationSucceed = true;
                } else {
                    message.append(core.getLastCreationMessageJni());
                    core.release(core);
                    creationSucceed = false;
                }
            }
        }

        // Every failure path returns null, leaving the reason in the message builder.
        core = (creationSucceed ? core : null);
        return core;
    }

    /***********************************************************************************************
     *                             public interface
     **********************************************************************************************/

    public static void exit() {
        // Ends the whole process through System.exit with status 0.
        exit(0);
    }

    public static void exit(int result) {
        System.exit(result);
    }


    @Override
    public native String getVersion();

    @Override
    public native boolean getWatermarkPresence();

    @Override
    public native boolean resetHistoricDetection();

    @Override
    public boolean pushAudioBuffer(byte[] buffer, int size) {
        return pushAudioBufferJni(buffer, size, mJavaInstanceId);
    }

    @Override
    public boolean setCurrentMotion(MotionType motion) {
        // Sends the enum ordinal, so reordering MotionType constants changes the number native
        // code receives; a null motion throws NullPointerException.
        return setCurrentMotionJni(motion.ordinal());
    }

    @Override
    public UtcAbsoluteDateAndTime translateIntoAbsoluteDateAndTime(double referenceTime) {
        UtcAbsoluteDateAndTime dateAndTime = null;
        // A null string from native code, or one that is not valid JSON, yields null.
        String strDateAndTime = translateIntoAbsoluteTimeStringFormat(referenceTime);

        if (strDateAndTime != null) {
            dateAndTime = convertAbsoluteTimeToObject(strDateAndTime);
        }
        return dateAndTime;
    }


    /**
     * The accessors lock the instance, but the callbacks read mListener without the lock.
     */
    public synchronized SyncNowDetectorListener getListener() {
        return mListener;
    }

    public synchronized void setListener(SyncNowDetectorListener listener) {
        mListener = listener;
    }

    /**
     * The cast means any SyncNowDetector other than a Core throws ClassCastException. The return
     * value is null in both branches.
     */
    public SyncNowDetector release(SyncNowDetector instance) {
        println("#{ Core.release " + instance);

        if (instance != null) {
            ((Core) instance).releaseNative();
            instance = null;
        }
        println("#} Core.release " + instance);
        return instance;
    }

    // Listener
    @Override
    public void onDebug(String debugMessage) {
        // Copying to a local makes the null check and the call use the same listener even if
        // setListener runs on another thread in between.
        SyncNowDetectorListener listener = mListener;
        if (listener != null) {
            listener.onDebug(debugMessage);
        }
    }

    public void onDebugJni(String debugMessage) {
        onDebug(debugMessage);
    }

    @Override
    public void onAlarm(AlarmEvent alarmEvent) {
        SyncNowDetectorListener listener = mListener;
        if (listener != null) {
            listener.onAlarm(alarmEvent);
        }
    }

    public void onAlarmJni(String alarmEvent) {
        // An unparseable string converts to null, so the listener can receive a null event.
        AlarmEvent event = convertAlarmJSONtoObject(alarmEvent);
        onAlarm(event);
    }

    @Override
    public void onPayload(PayloadEvent payloadEvent) {
        SyncNowDetectorListener listener = mListener;
        if (listener != null) {
            listener.onPayload(payloadEvent);
        }
    }

    public void onPayloadJni(String payload) {
        // Any missing or malformed field makes the conversion return null, which is passed to the
        // listener as is.
        PayloadEvent event = convertPayloadJSONtoObject(payload, mAwmTechno);
        onPayload(event);
    }

    private String getOsId() {
        String osId = "";

        try {
            final String androidId;

            // Any exception, including one from a null sAppContext, is swallowed and leaves the
            // empty string.
            androidId = DeviceInfoHook.getString(sAppContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null) {
                osId = androidId;
            }
        } catch (Exception e) {
        }
        return osId;
    }

    // Structured messages
    public static AlarmEvent convertAlarmJSONtoObject(String strPayload) {
        AlarmEvent payload = new SyncNowDetectorListener.AlarmEvent();
        // Convert JsonString to JsonObject
        JSONObject obj = null;
        try {
            obj = new JSONObject(strPayload);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            // A negative type leaves payload.type unset, and an index past the last AlarmEventType
            // throws inside this try, which also leaves it unset.
            final int type = obj.getInt("type");
            if (type >= 0) {
                payload.type = AlarmEventType.values()[type];
            }
        } catch (Exception e) {
        }
        try {
            // Known negative codes map to their enum values; any other number, for example -401 or
            // 0, becomes ERROR_SDK_GENERAL, and a missing code leaves payload.code unset.
            switch (obj.getInt("code")) {
                case -402:
                    payload.code = AlarmEventCode.ERROR_INIT_PROCESS;
                    break;
                case -403:
                    payload.code = AlarmEventCode.ERROR_DURING_PROCESS;
                    break;
                case -405:
                    payload.code = AlarmEventCode.ERROR_CONFIGURATION_PROCESS;
                    break;
                case -406:
                    payload.code = AlarmEventCode.INFO_CONFIDENCE_VALUE;
                    break;
                case -400:
                    payload.code = AlarmEventCode.WARNING_FLUSH_QUEUE;
                    break;
                default:
                    payload.code = AlarmEventCode.ERROR_SDK_GENERAL;
                    break;
            }
        } catch (Exception e) {
        }
        try {
            // A missing message leaves the field at its default.
            payload.message = obj.getString("message");
        } catch (Exception e) {
        }
        return payload;
    }

    public static PayloadEvent convertPayloadJSONtoObject(String strPayload, String awmTechno) {
        PayloadEvent payload = new SyncNowDetectorListener.PayloadEvent();
        // Convert JsonString to JsonObject
        JSONObject obj = null;
        try {
            obj = new JSONObject(strPayload);
            // Every key is required: the first missing or malformed one skips the rest and the
            // method returns null, discarding fields already set. The content ID halves arrive as
            // decimal strings, so a value outside the signed 64-bit range also fails.
            payload.payloadType = SyncNowDetectorListener.PayloadType.values()[obj.getInt("payloadType")];
            payload.contentID.lsb = Long.parseLong(obj.getString("contentIdLSB"));
            payload.contentID.msb = Long.parseLong(obj.getString("contentIdMSB"));
            payload.contentID.value = obj.getString("contentIdAsString");
            payload.timeStamp = obj.getDouble("timeStamp");
            payload.confidence = (float) obj.getDouble("confidence");
            payload.referenceTime = obj.getInt("referenceTime");
            payload.offset = obj.getInt("offset");
            payload.awmTechnology = obj.getString("awmTechnology");
            payload.timeCodeNtamMsb = obj.getInt("timeCodeNtamMsb");
            payload.timeCodeNtamLsb = obj.getInt("timeCodeNtamLsb");
            return payload;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private UtcAbsoluteDateAndTime convertAbsoluteTimeToObject(String strDate) {
        UtcAbsoluteDateAndTime dateAndTime = new UtcAbsoluteDateAndTime();
        // Convert JsonString to JsonObject
        JSONObject obj = null;
        try {
            obj = new JSONObject(strDate);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        try {
            dateAndTime.year   = obj.getInt(JSON_KEY_TIME_YEAR);
            dateAndTime.month  = obj.getInt(JSON_KEY_TIME_MONTH);
            dateAndTime.day    = obj.getInt(JSON_KEY_TIME_DAY);
            dateAndTime.hour   = obj.getInt(JSON_KEY_TIME_HOUR);
            dateAndTime.minute = obj.getInt(JSON_KEY_TIME_MINUTE);
            dateAndTime.second = obj.getInt(JSON_KEY_TIME_SECOND);
            return dateAndTime;
        } catch (Exception e) {
            e.printStackTrace();
            // Fields read before the failure are kept
            return dateAndTime;
        }
    }

    /***********************************************************************************************
     *                             JNI interface configuration
     **********************************************************************************************/
    static {
        // Runs once at class initialisation; an UnsatisfiedLinkError from a missing library stops
        // initialisation, and Core cannot be used afterwards.
        System.loadLibrary("SyncNowJNI");
    }

    // Config
    public synchronized native boolean createSyncNowDetectorJni(WatermarkDetectorConfiguration configurationInput, String osId);

    /**
     * Read right after every creation attempt, whether it succeeded or failed. It locks the same
     * instance monitor as createSyncNowDetectorJni and the listener accessors.
     */
    public synchronized native String getLastCreationMessageJni();

    public native String convertTimeStampToUtcStringFormat(double referenceTime);

    private synchronized native int releaseNative();

    private native String translateIntoAbsoluteTimeStringFormat(double referenceTime);

    // Interface
    public native boolean pushAudioBufferJni(byte[] buffer, int size, int javaInstanceId);

    /**
     * Receives the MotionType ordinal computed in setCurrentMotion, not the enum itself.
     */
    public native boolean setCurrentMotionJni(int motion);
}
