/*
 * Holds four int prices (ordinaryPrice, vipPrice and an Iap counterpart of each) and codes them as
 * JCE tags 0 to 3. No nested structs are involved, so there is no static cache. The read and write
 * sides handle the tags in the same order with plain int calls.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class CoverPrice extends JceStruct {

    public int ordinaryPrice;

    public int vipPrice;

    public int ordinaryIapPrice;

    public int vipIapPrice;

    public CoverPrice() {
        // A hotfix patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11922, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // All prices start at 0. No unit or range is enforced here, so negative values pass
        // through both read and write unchanged.
        this.ordinaryPrice = 0;
        this.vipPrice = 0;
        this.ordinaryIapPrice = 0;
        this.vipIapPrice = 0;
    }

    public CoverPrice(int ordinaryPrice, int vipPrice, int ordinaryIapPrice, int vipIapPrice) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11922, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(ordinaryPrice), Integer.valueOf(vipPrice),
                    Integer.valueOf(ordinaryIapPrice), Integer.valueOf(vipIapPrice));
            return;
        }
        // The zero defaults are replaced straight away by the arguments, which are stored as
        // given.
        this.ordinaryPrice = 0;
        this.vipPrice = 0;
        this.ordinaryIapPrice = 0;
        this.vipIapPrice = 0;
        this.ordinaryPrice = ordinaryPrice;
        this.vipPrice = vipPrice;
        this.ordinaryIapPrice = ordinaryIapPrice;
        this.vipIapPrice = vipIapPrice;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11922, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Each tag is optional and falls back to the current value. Decoding a stream that carries
        // only tag 1 into a new instance gives vipPrice from the stream and 0 for the other three.
        this.ordinaryPrice = jceInputStream.read(this.ordinaryPrice, 0, false);
        this.vipPrice = jceInputStream.read(this.vipPrice, 1, false);
        this.ordinaryIapPrice = jceInputStream.read(this.ordinaryIapPrice, 2, false);
        this.vipIapPrice = jceInputStream.read(this.vipIapPrice, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11922, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // All four ints are always written, so a round trip through writeTo and readFrom restores
        // every price.
        jceOutputStream.write(this.ordinaryPrice, 0);
        jceOutputStream.write(this.vipPrice, 1);
        jceOutputStream.write(this.ordinaryIapPrice, 2);
        jceOutputStream.write(this.vipIapPrice, 3);
    }
}
