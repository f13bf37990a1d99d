/*
 * Wraps a business type string and a raw byte payload as two required Jce tags, 0 and 1, read and
 * written in the same order. Each method first defers to a redirector under key 11846 when one is
 * registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BusinessData extends JceStruct {

    /**
     * Template array shared by all instances; readFrom passes it so the stream decodes tag 1 as a
     * byte array.
     */
    public static byte[] cache_data;

    // 业务字定义字段
    public String businessType;
    public byte[] data;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11846, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // A one-element array is enough for the template, since only its type is used.
            cache_data = new byte[1];
            cache_data[0] = 0;
        }
    }

    @Override
    public void readFrom(JceInputStream _ios) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11846, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _ios);
            return;
        }
        this.businessType = _ios.readString(0, true);
        // Both tags are required; input lacking either fails to decode.
        this.data = _ios.read(cache_data, 1, true);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11846, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        _os.write(this.businessType, 0);
        // data is written unconditionally, so it must be set before writeTo is called.
        _os.write(this.data, 1);
    }

    public BusinessData() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11846, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.businessType = "";
        // data starts as null, unlike businessType, so a default instance needs a payload assigned
        // before encoding.
        this.data = null;
    }

    public BusinessData(String businessType, byte[] data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11846, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, businessType, data);
            return;
        }
        this.businessType = "";
        this.data = null;
        this.businessType = businessType;
        this.data = data;
    }
}
