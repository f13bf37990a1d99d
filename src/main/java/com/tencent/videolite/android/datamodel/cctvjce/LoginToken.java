/*
 * Encodes a login credential as a JCE struct whose only required tag is the key type at 0.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One login credential sent in the request head: its key type (ETokenKeyType), user id and value.
 */
public final class LoginToken extends JceStruct {
    /**
     * Tells the stream to decode tag 2 as a byte array.
     */
    public static byte[] cache_TokenValue = new byte[]{0};

    public int TokenKeyType;
    public String TokenUin = "";
    /**
     * Null until set or read, so a new token writes only tags 0 and 1.
     */
    public byte[] TokenValue;

    @Override
    public void readFrom(JceInputStream _is) {
        this.TokenKeyType = _is.read(this.TokenKeyType, 0, true);
        this.TokenUin = _is.readString(1, false);
        this.TokenValue = _is.read(cache_TokenValue, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.TokenKeyType, 0);
        if (this.TokenUin != null) {
            _os.write(this.TokenUin, 1);
        }
        if (this.TokenValue != null) {
            _os.write(this.TokenValue, 2);
        }
    }
}
