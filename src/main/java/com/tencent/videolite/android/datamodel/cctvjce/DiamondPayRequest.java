/*
 * Describes a request made of two ints, a product id, an aid string and an optional list of sub
 * product ids, encoded as a JCE struct at tags 0 to 4. Tags 0 to 2 are required on read, while the
 * int at tag 3 and the list at tag 4 are optional. writeTo always emits tags 0 to 3 and adds tag 4
 * only when the list is non-null. The static one-element string list is the type prototype
 * readFrom passes for tag 4. Every member defers to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class DiamondPayRequest extends JceStruct {
    public static ArrayList<String> cache_subProductIdList;
    public String aid;
    public String productId;
    public int senceType;
    public ArrayList<String> subProductIdList;
    public int subSenceType;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11946, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 to 2 are required, so a stream lacking any of them fails to decode.
        this.senceType = jceInputStream.read(this.senceType, 0, true);
        this.productId = jceInputStream.readString(1, true);
        this.aid = jceInputStream.readString(2, true);
        // The field's current value is passed as the default used when the optional tag 3 is
        // absent.
        this.subSenceType = jceInputStream.read(this.subSenceType, 3, false);
        // The prototype list's single empty string tells the reader that the elements are strings.
        this.subProductIdList = (ArrayList) jceInputStream.read(cache_subProductIdList, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11946, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Tags 0 to 3 are written unconditionally, in the same order readFrom reads them.
        jceOutputStream.write(this.senceType, 0);
        jceOutputStream.write(this.productId, 1);
        jceOutputStream.write(this.aid, 2);
        // Tag 3 is written even when it is 0, although readFrom treats it as optional.
        jceOutputStream.write(this.subSenceType, 3);
        ArrayList<String> subProductIdList = this.subProductIdList;
        // A null list leaves tag 4 out, but an empty list is still written.
        if (subProductIdList != null) {
            jceOutputStream.write(subProductIdList, 4);
        }
    }

    public DiamondPayRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11946, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.senceType = 0;
        this.productId = "";
        this.aid = "";
        this.subSenceType = 0;
        this.subProductIdList = null;
    }

    public DiamondPayRequest(int senceType, String productId, String aid, int subSenceType,
            ArrayList<String> subProductIdList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11946, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(senceType), productId, aid,
                    Integer.valueOf(subSenceType), subProductIdList);
            return;
        }
        this.senceType = 0;
        this.productId = "";
        this.aid = "";
        this.subSenceType = 0;
        this.subProductIdList = null;
        // The arguments overwrite the defaults just set, so a null list stays null.
        this.senceType = senceType;
        this.productId = productId;
        this.aid = aid;
        this.subSenceType = subSenceType;
        this.subProductIdList = subProductIdList;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11946, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The single empty string gives the list prototype its element type.
            cache_subProductIdList = new ArrayList<>();
            cache_subProductIdList.add("");
        }
    }
}
