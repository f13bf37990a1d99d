/*
 * Carries iRet, lVUid, iIsNewId and lTime as JCE tags 1 to 4, with no redirector lookup. writeTo
 * emits all four tags, since none of the fields can be null.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RegisterRsp extends JceStruct {
    public int iRet = 0;
    public long lVUid = 0L;
    public boolean iIsNewId = true;
    public long lTime = 0L;

    public void readFrom(JceInputStream stream) {
        this.iRet = stream.read(this.iRet, 1, true);
        this.lVUid = stream.read(this.lVUid, 2, false);
        // Only tag 1 is required; for the optional tags the current field value is the fallback,
        // so a fresh object keeps iIsNewId true when tag 3 is missing.
        this.iIsNewId = stream.read(this.iIsNewId, 3, false);
        this.lTime = stream.read(this.lTime, 4, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRet, 1);
        stream.write(this.lVUid, 2);
        stream.write(this.iIsNewId, 3);
        stream.write(this.lTime, 4);
    }

    public RegisterRsp() {
    }

    public RegisterRsp(int iRet, long lVUid, boolean iIsNewId, long lTime) {
        this.iRet = iRet;
        this.lVUid = lVUid;
        this.iIsNewId = iIsNewId;
        this.lTime = lTime;
    }

}
