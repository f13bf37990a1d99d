/*
 * Carries a bind result as a Jce struct: an error code at tag 0 and an optional message at tag 1.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BindRsp extends JceStruct {
    public int iErrCode = 0;
    public String strErrMsg = "";

    public BindRsp() {
    }

    public BindRsp(int iErrCode, String strErrMsg) {
        this.iErrCode = iErrCode;
        this.strErrMsg = strErrMsg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iErrCode, 0);
        // The message is skipped when null. The reader treats tag 1 as optional, so a response
        // without it still decodes.
        if (this.strErrMsg != null) {
            jceOutputStream.write(this.strErrMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The code is required; the message is read as optional.
        this.iErrCode = jceInputStream.read(this.iErrCode, 0, true);
        this.strErrMsg = jceInputStream.readString(1, false);
    }
}
