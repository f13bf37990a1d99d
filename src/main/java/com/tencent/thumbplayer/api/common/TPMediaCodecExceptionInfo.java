/*
 * A mutable pair of an int media type and a message string, set and read through plain accessors
 * or the public fields, with no validation.
 */
package com.tencent.thumbplayer.api.common;

public class TPMediaCodecExceptionInfo {
    public int mMediaType;

    public String mMsg;

    public int getMediaType() {
        return this.mMediaType;
    }

    public String getMsg() {
        return this.mMsg;
    }

    public void setMediaType(int mediaType) {
        this.mMediaType = mediaType;
    }

    public void setMsg(String msg) {
        this.mMsg = msg;
    }
}
