/*
 * Holds a fixed byte marker and declares three native routines, one mapping a string to a string
 * and two that each take a data array plus a masker array; the transformations all happen outside
 * Java.
 */
package com.bun.miitmdid.crypto;

import androidx.annotation.Keep;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

@Keep
public class PartCipher {

    @Keep
    public static final byte[] partMarker;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(15092, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1);
            // left unset when the patch handles initialization
            partMarker = null;
        } else {
            // Six ASCII bytes, which the default charset encodes the same way in UTF-8.
            partMarker = "#PART#".getBytes();
        }
    }

    @Keep
    public static native String encode(String value);

    @Keep
    public static native byte[] encrypt(byte[] data, byte[] masker);


    @Keep
    public static native byte[] decrypt(byte[] data, byte[] masker);

}
