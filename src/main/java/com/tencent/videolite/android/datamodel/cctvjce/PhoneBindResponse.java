/*
 * Phone-binding reply as a JCE struct with tags 0 to 4, holding two ints, two strings and a
 * string-to-string map. The ints errCode and iType are always written and read as required. The
 * strings and the map are written only when non-null and are read as optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class PhoneBindResponse extends JceStruct {
    /**
     * Static template for decoding the map at tag 4. readFrom passes it to the stream, and the
     * static block seeds it with one empty key and value, so entries are read as String to String.
     */
    public static Map<String, String> cache_configData = new HashMap<>();
    public int                 errCode          = 0;
    public String              errMsg           = "";
    public int                 iType            = 0;
    public String              strKey           = "";
    public Map<String, String> configData       = null;

    public PhoneBindResponse() {

    }

    public PhoneBindResponse(int errCode,
                             String errMsg,
                             int iType,
                             String strKey,
                             Map<String, String> configData) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.iType = iType;
        this.strKey = strKey;
        this.configData = configData;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.iType, 2);
        if (null != this.strKey) {
            _os.write(this.strKey, 3);
        }
        if (null != this.configData) {
            _os.write(this.configData, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.iType = _is.read(this.iType, 2, true);
        this.strKey = _is.readString(3, false);
        this.configData = (Map<String, String>) _is.read(cache_configData, 4, false);
    }

    static {
        cache_configData.put("", "");           //cache_configData添加初始化值
    }
}
