/*
 * Builds an error report from a message or a throwable. The constructor stores the ErrorType code,
 * replaces the message with the full stack trace when a throwable is given, and attaches a
 * DeviceInfo2 snapshot for user, uncaught and native-crash types. toJsonString truncates the text
 * to StatConfig's limit and nests the snapshot as a JSON string, followed by the common BaseEvent
 * fields.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;

import com.tencent.odk.StatConfig;
import com.tencent.odk.client.utils.OdkLogger;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONObject;

/**
 * 错误事件。
 * 
 * er为上报信息或异常堆栈
 * ea为错误类型码，见{@link ErrorType}
 */
public class ErrorEvent extends BaseEvent {
    /**
     * 错误标识码
     */
    public long errorCode;
    /**
     * 错误描述
     */
    public String message = "";
    /**
     * 发生错误时的设备信息
     */
    public DeviceInfo2 errorInfo;

    /**
     * errorType must be non-null. When both message and throwable are passed, the stack trace
     * overwrites the message; with neither, message stays the empty string.
     */
    public ErrorEvent(Context context, ErrorType errorType, String message, Throwable throwable, Thread thread) {
        super(context);
        this.eventType = EventType.ERROR.getCode();
        this.errorCode = errorType.getCode();
        if (message != null) {
            this.message = message;
        }
        if (throwable != null) {
            StringWriter mStringWriter = new StringWriter();
            PrintWriter mPrintWriter = new PrintWriter(mStringWriter);
            throwable.printStackTrace(mPrintWriter);
            this.message = mStringWriter.toString();
            mPrintWriter.close();
        }
        // Only codes 0 to 3 get device details; SDK_EXCEPTION (99) leaves errorInfo null, so
        // "errkv" is omitted.
        if (errorCode == ErrorType.USER_MSG.getCode() || errorCode == ErrorType.USER_EXCEPTION.getCode() || errorCode == ErrorType.AUTO_EXCEPTION.getCode()
                || errorCode == ErrorType.NATIVE_CRASH.getCode()) {
            this.errorInfo = new DeviceInfo2(context,thread);
        }
    }

    public String toJsonString() {
        JSONObject jsObject = new JSONObject();
        try {

            // The limit is read at serialization time: with a limit of 10 and a 25-character stack
            // trace, only the first 10 characters are sent.
            int maxReportEventLength = StatConfig.getMaxReportEventLength();
            if (message.length() > maxReportEventLength) {
                jsObject.putOpt("er", message.substring(0, maxReportEventLength));

            } else {
                jsObject.putOpt("er", message);
            }
            jsObject.putOpt("ea", errorCode);
            if (errorInfo != null) {
                // The device snapshot is stored as a string value, not as a nested object.
                jsObject.putOpt("errkv", errorInfo.toJsonObject().toString());
            }
            putCommonFields(jsObject, eventType);
        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }

        return jsObject.toString();
    }
}
