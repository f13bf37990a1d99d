/*
 * Encodes and decodes a bind request as a Jce struct with three tagged fields. writeTo and
 * readFrom must keep the same tags, 0 to 2, and the same order for the two sides to match.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BindReq extends JceStruct {
    /**
     * A shared prototype passed to read, so the stream knows which struct type to decode for tag
     * 1.
     */
    static STField cache_stField = new STField();
    public long lVUid = 0;
    public STField stField = null;
    public long lUnBindVuid = 0;

    public BindReq() {
    }

    public BindReq(long lVUid, STField stField, long lUnBindVuid) {
        this.lVUid = lVUid;
        this.stField = stField;
        this.lUnBindVuid = lUnBindVuid;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lVUid, 0);
        // Tag 1 is omitted when stField is null. This matches readFrom, which reads it as
        // optional.
        if (this.stField != null) {
            jceOutputStream.write(this.stField, 1);
        }
        jceOutputStream.write(this.lUnBindVuid, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only tag 0 is read as required; tags 1 and 2 are optional.
        this.lVUid = jceInputStream.read(this.lVUid, 0, true);
        this.stField = (STField) jceInputStream.read(cache_stField, 1, false);
        this.lUnBindVuid = jceInputStream.read(this.lUnBindVuid, 2, false);
    }
}
