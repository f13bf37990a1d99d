/*
 * Holds an ad id string and an Impression and converts them to and from the JCE tagged binary
 * format, with readFrom decoding tag 0 into adId and tag 1 into impression and writeTo encoding
 * them under the same tags. Both tags are optional, so either may be missing on the wire, and
 * writeTo leaves out any field that is null. Every method and the static initializer first asks
 * PatchRedirectCenter for a redirector under class id 12209 and its own method index, 1 to 5. When
 * one exists, the call is handed to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

final public class ONABrandAdItem extends JceStruct {
    /**
     * Type prototype for decoding tag 1, built once in the static block; the decoder uses it to
     * know which struct type to build.
     */
    public static Impression cache_impression;
    public String adId;
    public Impression impression;

    public ONABrandAdItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12209, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.adId = "";
        this.impression = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12209, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.adId = jceInputStream.readString(0, false);
        // An absent tag 1 leaves impression null, and an absent tag 0 leaves adId null rather than
        // the empty default.
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12209, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        String adId = this.adId;
        if (adId != null) {
            jceOutputStream.write(adId, 0);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 1);
        }
    }

    public ONABrandAdItem(String adId, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12209, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, adId, impression);
            return;
        }
        this.adId = "";
        this.impression = null;
        this.adId = adId;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12209, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
        }
    }
}
