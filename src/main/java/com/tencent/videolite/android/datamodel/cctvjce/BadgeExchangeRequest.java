/*
 * Request struct naming a badge and an exchange type, encoded as JCE tags 0 and 1. Both tags are
 * required on read, and writeTo writes both without checks, so every encoded request carries both
 * values.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeExchangeRequest extends JceStruct{
    public static int cache_exchangeType;
    public String badgeID;
    public int exchangeType;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13169, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.badgeID = jceInputStream.readString(0, true);
        // exchangeType is passed as its own fallback, but with required=true a missing tag 1 ends
        // decoding with an error instead of keeping the old value.
        this.exchangeType = jceInputStream.read(this.exchangeType, 1, true);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13169, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // badgeID is written without a null check; the no-arg constructor starts it as an empty
        // string.
        jceOutputStream.write(this.badgeID, 0);
        jceOutputStream.write(this.exchangeType, 1);
    }

    public BadgeExchangeRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13169, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.badgeID = "";
        this.exchangeType = 0;
    }

    public BadgeExchangeRequest(String badgeID, int exchangeType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13169, (short) 2);
        if (redirector != null) {
            // The int argument is autoboxed for the redirector's object parameters.
            redirector.redirect((short) 2, this, badgeID, exchangeType);
            return;
        }
        this.badgeID = "";
        this.exchangeType = 0;
        this.badgeID = badgeID;
        this.exchangeType = exchangeType;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13169, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_exchangeType = 0;
        }
    }
}
