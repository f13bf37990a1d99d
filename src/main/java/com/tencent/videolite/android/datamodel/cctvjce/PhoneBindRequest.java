/*
 * Phone-binding request as a JCE struct, with phone at tag 0, code at tag 1 and codeType at tag 2.
 * All three are read back as optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PhoneBindRequest extends JceStruct {
    public String phone    = "";
    public String code     = "";
    public int    codeType = 0;

    public PhoneBindRequest() {

    }

    public PhoneBindRequest(String phone,
                            String code,
                            int codeType) {
        this.phone = phone;
        this.code = code;
        this.codeType = codeType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are skipped. codeType is an int, so it is always written, even when it is
        // 0.
        if (null != this.phone) {
            _os.write(this.phone, 0);
        }
        if (null != this.code) {
            _os.write(this.code, 1);
        }
        _os.write(this.codeType, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.phone = _is.readString(0, false);
        this.code = _is.readString(1, false);
        // If tag 2 is absent, codeType keeps the value it had before the call.
        this.codeType = _is.read(this.codeType, 2, false);
    }

}
