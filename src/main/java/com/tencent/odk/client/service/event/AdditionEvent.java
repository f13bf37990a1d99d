/*
 * Builds an event that reports the qq value read from DeviceInfoProvider, serialized as JSON
 * together with the common fields inherited from BaseEvent.
 */
package com.tencent.odk.client.service.event;

import android.content.Context;

import com.tencent.odk.client.repository.DeviceInfoProvider;
import com.tencent.odk.client.utils.OdkLogger;

import org.json.JSONObject;

/**
 * 属性上报
 */
public class AdditionEvent extends BaseEvent {

    /**
     * qq号
     */
    public String qq;

    /**
     * Writes "qq" first and then the common fields; putOpt leaves out "qq" when the value is null,
     * and on any exception the partly filled object is still returned.
     */
    public String toJsonString() {
        JSONObject jsObject = new JSONObject();
        try {
            jsObject.putOpt("qq", qq);

            putCommonFields(jsObject, eventType);
        } catch (Throwable t) {
            OdkLogger.logErrorWithThrowable(t.getMessage(), t);
        }

        return jsObject.toString();
    }

    public AdditionEvent(Context context) {
        super(context);
        eventType = EventType.ADDITION.getCode();
        qq = DeviceInfoProvider.getQq(context);
    }
}
