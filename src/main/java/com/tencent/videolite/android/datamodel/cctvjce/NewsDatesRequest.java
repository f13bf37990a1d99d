/*
 * Carries a source, an option id and an int content type as a JCE struct with no nested types, so
 * it needs no static cache fields. writeTo puts the fields under tags 0 to 2 in that order, and
 * readFrom reads the same tags back. Each method first checks PatchRedirectCenter and lets a
 * returned redirector do the whole job instead.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class NewsDatesRequest extends JceStruct {
    public        String source;
    public        String optionID;
    public        int contentType;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12182, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
        }
        else {
            // Absent string tags give null; contentType passes its current value as the fallback,
            // so it stays 0 on a freshly built object.
            this.source      = jceInputStream.readString(0, false);
            this.optionID    = jceInputStream.readString(1, false);
            this.contentType = jceInputStream.read(this.contentType, 2, false);
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12182, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
        else {
            // Worked case: source "news", optionID null and contentType 3 write tag 0 and tag 2
            // only; contentType, being an int, is written even when it is 0.
            if (this.source != null) {
                jceOutputStream.write(this.source, 0);
            }
            if (this.optionID != null) {
                jceOutputStream.write(this.optionID, 1);
            }
            jceOutputStream.write(this.contentType, 2);
        }
    }

    public NewsDatesRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12182, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
        else {
            this.source      = "";
            this.optionID    = "";
            this.contentType = 0;
        }
    }

    public NewsDatesRequest(String source, String optionID, int contentType) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12182, (short) 2);
        if (redirector != null) {
            // The int is boxed into the argument array handed to the redirector.
            redirector.redirect((short) 2, new Object[]{this, source, optionID, Integer.valueOf(contentType)});
        }
        else {
            this.source      = "";
            this.optionID    = "";
            this.contentType = 0;
            this.source      = source;
            this.optionID    = optionID;
            this.contentType = contentType;
        }
    }
}
