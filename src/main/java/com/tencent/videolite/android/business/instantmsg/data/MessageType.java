package com.tencent.videolite.android.business.instantmsg.data;

/**
 * Kind of a socket message; its ordinal is the messageType of the message head on the wire.
 */
public enum MessageType {
    HEARTBEAT,
    GROUP,
    BUSINESS;
}
