/*
 * Request body carrying wVersion and eSType as required tags 1 and 2, plus optional STKeyInfo and
 * PhoneKeyInfo members at tags 3 and 4. Unlike its neighbours it does no redirector lookup.
 * readFrom decodes the nested structs with static template instances that are created once when
 * the class loads.
 */
package com.tencent.videolite.android.datamodel.CAccountWritePro;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RegisterReq extends JceStruct {
    public int wVersion = 0;
    public int eSType = 0;
    public STKeyInfo stKeyInfo = null;
    public PhoneKeyInfo stPhoneKeyInfo = null;

    public void readFrom(JceInputStream jceInputStream) {
        this.wVersion = jceInputStream.read(this.wVersion, 1, true);
        this.eSType = jceInputStream.read(this.eSType, 2, true);
        // cache_stKeyInfo only tells the stream which struct type to decode at tag 3.
        this.stKeyInfo = (STKeyInfo)jceInputStream.read(cache_stKeyInfo, 3, false);
        this.stPhoneKeyInfo = (PhoneKeyInfo)jceInputStream.read(cache_stPhoneKeyInfo, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.wVersion, 1);
        jceOutputStream.write(this.eSType, 2);
        if (this.stKeyInfo != null) {
            jceOutputStream.write(this.stKeyInfo, 3);
        }

        // Each nested struct is skipped when null, so a request can carry either, both or neither.
        if (this.stPhoneKeyInfo != null) {
            jceOutputStream.write(this.stPhoneKeyInfo, 4);
        }

    }

    public RegisterReq() {
    }

    public RegisterReq(int wVersion, int eSType, STKeyInfo stKeyInfo, PhoneKeyInfo stPhoneKeyInfo) {
        this.wVersion = wVersion;
        this.eSType = eSType;
        this.stKeyInfo = stKeyInfo;
        this.stPhoneKeyInfo = stPhoneKeyInfo;
    }

    static {
        cache_stKeyInfo = new STKeyInfo();
        cache_stPhoneKeyInfo = new PhoneKeyInfo();
    }

    /**
     * Declared after the static block without initializers, so the objects built there are kept;
     * adding "= null" here would clear them after they were set.
     */
    public static STKeyInfo cache_stKeyInfo;
    public static int cache_eSType;
    public static PhoneKeyInfo cache_stPhoneKeyInfo;
}
