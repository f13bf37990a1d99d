/*
 * Describes one message pushed from native code to the H5 page, either a callback or an event.
 * toString renders it as the single-quoted object literal that BaseJsApi passes to the page.
 */
package com.tencent.qqlive.module.jsapi.api;

/**
 * 平台Api消息体
 */
public class H5Message {
    public static final String MESSAGE_BODY = "__json_message";
    public static final String MESSAGE_TYPE = "__msg_type";
    public static final String MESSAGE_PARAMS = "__params";
    public static final String MESSAGE_EVENT_ID = "__event_id";
    public static final String TYPE_CALLBACK = "callback";
    public static final String TYPE_EVENT = "event";
    //消息名
    public String messageName;
    //消息类型，包括CALLBACK和EVENT两种
    public String messageType;
    //消息内容
    public String messageParams;

    public String getMessageType() {
        return messageType;
    }

    public H5Message(String messageType, String messageName) {
        this(messageType, messageName, "");
    }

    public H5Message(String messageType, String messageName, String params) {
        this.messageName = messageName;
        this.messageType = messageType;
        this.messageParams = params;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Output uses single quotes. For example an event named onPageAppear with empty params
        // becomes
        // {'__json_message':{'__msg_type':'event','__event_id':'onPageAppear','__params':''}}. The
        // message name is stored under the __event_id key.
        stringBuilder.append('{').append('\'').append(MESSAGE_BODY).append("':{");
        stringBuilder.append('\'').append(MESSAGE_TYPE).append("':").append('\'').append(this.messageType).append("',");
        stringBuilder.append('\'').append(MESSAGE_EVENT_ID).append("':").append('\'').append(messageName).append("',");
        // Params wrapped in braces are embedded as an object. Anything else, including the empty
        // default, is embedded as a quoted string.
        if (messageParams.startsWith("{") && messageParams.endsWith("}")) {
            stringBuilder.append('\'').append(MESSAGE_PARAMS).append("':").append(messageParams).append("");
        } else {
            stringBuilder.append('\'').append(MESSAGE_PARAMS).append("':").append('\'').append(messageParams).append('\'');
        }
        stringBuilder.append("}}");
        String result = stringBuilder.toString();
       return result;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getMessageParams() {
        return messageParams;
    }
}
