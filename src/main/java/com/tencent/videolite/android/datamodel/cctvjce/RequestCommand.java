package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One request on the wire: the head (command id, request id, client info) and the encoded body.
 */
public final class RequestCommand extends JceStruct {
    public static RequestHead cache_head = new RequestHead();
    public static byte[] cache_body = new byte[]{0};

    public RequestHead head;
    public byte[] body;

    public RequestCommand() {
        this.head = null;
        this.body = null;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.head = (RequestHead) _is.read(cache_head, 0, true);
        this.body = _is.read(cache_body, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.head, 0);
        _os.write(this.body, 1);
    }
}
