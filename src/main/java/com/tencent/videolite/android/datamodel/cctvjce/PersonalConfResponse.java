/*
 * Reply struct that carries an error code, a message and a nested PersonalConf. The nested struct
 * is encoded under tag 2 by its own writeTo and readFrom.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PersonalConfResponse extends JceStruct {

    /**
     * Static template object that readFrom passes to the stream when decoding tag 2, so the reader
     * builds a PersonalConf. All instances share it, and nothing here assigns to it after it is
     * created.
     */
    public static PersonalConf cache_pConf = new PersonalConf();
    public int          errCode     = 0;
    public String       errMsg      = "";
    public PersonalConf pConf       = null;

    public PersonalConfResponse() {

    }

    public PersonalConfResponse(int errCode,
                                String errMsg,
                                PersonalConf pConf) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.pConf = pConf;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        if (null != this.pConf) {
            _os.write(this.pConf, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, false);
        this.errMsg = _is.readString(1, false);
        this.pConf = (PersonalConf) _is.read(cache_pConf, 2, false);
    }

}
