/*
 * Reply struct with an error code at tag 0 and an optional message at tag 1. writeTo and readFrom
 * use the same tag order.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PersonalConfFixResponse extends JceStruct {

    public int    errCode = 0;
    public String errMsg  = "";

    public PersonalConfFixResponse() {

    }

    public PersonalConfFixResponse(int errCode,
                                   String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        // A null errMsg is not written, so the reader finds no tag 1. readFrom reads that tag as
        // optional.
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
    }

}
