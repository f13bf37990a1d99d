/*
 * Wraps a response head and its encoded body as a JCE struct: the head at tag 0 is required and
 * always written, while the body at tag 1 is optional on read and written only when non-null.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One response on the wire: the head (command id, request id, error code) and the encoded body.
 */
public final class ResponseCommand extends JceStruct {
    public static ResponseHead cache_head = new ResponseHead();
    public static byte[] cache_body = new byte[]{0};

    public ResponseHead head;
    public byte[] body;

    public ResponseCommand() {
        this.head = null;
        this.body = null;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.head = (ResponseHead) _is.read(cache_head, 0, true);
        this.body = _is.read(cache_body, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.head, 0);
        if (this.body != null) {
            _os.write(this.body, 1);
        }
    }
}
