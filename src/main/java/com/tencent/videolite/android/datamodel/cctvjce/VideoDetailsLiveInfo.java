/*
 * Holds a live icon URL and its jump schema as a two-field JCE struct. Both tags are required on
 * read and written without null checks, and PatchRedirectCenter can take over any of its methods.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 直播icon和直播icon跳转schema
 */
public final class VideoDetailsLiveInfo extends JceStruct {

    /**
     * Tag 0. Decoding fails if it is absent.
     */
    public String logoUrl;
    /**
     * Tag 1, also required, so each element in a list of these must carry both tags.
     */
    public String actionSchema;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12637, (short) 4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 4, (Object) this, (Object) jceInputStream);
            return;
        }
        this.logoUrl = jceInputStream.readString(0, true);
        this.actionSchema = jceInputStream.readString(1, true);
    }

    /**
     * Both fields are written with no null check, so they need to be non-null before writeTo. The
     * constructors start them as empty strings.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12637, (short) 3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 3, (Object) this, (Object) jceOutputStream);
            return;
        }
        jceOutputStream.write(this.logoUrl, 0);
        jceOutputStream.write(this.actionSchema, 1);
    }

    public VideoDetailsLiveInfo() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12637, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, (Object) this);
            return;
        }
        this.logoUrl = "";
        this.actionSchema = "";
    }

    /**
     * The arguments overwrite the empty defaults unchanged, so a null passed here reaches writeTo
     * as is.
     */
    public VideoDetailsLiveInfo(String logoUrl, String actionSchema) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12637, (short) 2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 2, this, new Object[] {logoUrl, actionSchema});
            return;
        }
        this.logoUrl = "";
        this.actionSchema = "";
        this.logoUrl = logoUrl;
        this.actionSchema = actionSchema;
    }
}
