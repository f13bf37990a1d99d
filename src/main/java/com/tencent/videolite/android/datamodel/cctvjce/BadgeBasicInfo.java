/*
 * Holds the basic display data of one badge (an id, two image URLs and five TextInfo blocks) and
 * converts it to and from the JCE tagged binary format. readFrom and writeTo use the same tag
 * numbers, 0 to 7, so a struct written by writeTo reads back field for field. Every field is
 * optional on the wire: null fields are skipped on write, and a missing tag does not stop
 * decoding. The static cache_ TextInfo instances are built once in the static block and handed to
 * the input stream as the type of each nested struct. Each method first asks PatchRedirectCenter
 * for a redirector and, if one exists, passes the whole call to it.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class BadgeBasicInfo extends JceStruct{
    /**
     * Type templates for the nested TextInfo reads in readFrom. They are shared by all instances
     * and set only by the static block below, so they stay null if a redirector takes over class
     * initialization.
     */
    public static TextInfo cache_title;
    public static TextInfo cache_subTitle;
    public static TextInfo cache_validityPeriod;
    public static TextInfo cache_obtainerCount;
    public static TextInfo cache_validityPeriodDialog;
    public String badgeID;
    public TextInfo title;
    public TextInfo subTitle;
    public String brightImageUrl;
    public String grayImageUrl;
    public TextInfo validityPeriod;
    public TextInfo obtainerCount;
    public TextInfo validityPeriodDialog;

    public BadgeBasicInfo() {
        // When a redirector is registered for this key, the whole body is skipped, and every field
        // keeps the Java default null rather than the empty strings set below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13165, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // String fields start as empty strings and struct fields as null, so writeTo on a fresh
        // instance emits tags 0, 3 and 4 and omits tags 1, 2, 5, 6 and 7.
        this.badgeID = "";
        this.title = null;
        this.subTitle = null;
        this.brightImageUrl = "";
        this.grayImageUrl = "";
        this.validityPeriod = null;
        this.obtainerCount = null;
        this.validityPeriodDialog = null;
    }

    public BadgeBasicInfo(String badgeID, TextInfo title, TextInfo subTitle, String brightImageUrl, String grayImageUrl, TextInfo validityPeriod, TextInfo obtainerCount, TextInfo validityPeriodDialog) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13165, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, badgeID, title, subTitle, brightImageUrl, grayImageUrl, validityPeriod, obtainerCount, validityPeriodDialog);
            return;
        }
        this.badgeID = "";
        this.title = null;
        this.subTitle = null;
        this.brightImageUrl = "";
        this.grayImageUrl = "";
        this.validityPeriod = null;
        this.obtainerCount = null;
        this.validityPeriodDialog = null;
        // Arguments are stored as given; a null argument leaves its tag out when writeTo runs.
        this.badgeID = badgeID;
        this.title = title;
        this.subTitle = subTitle;
        this.brightImageUrl = brightImageUrl;
        this.grayImageUrl = grayImageUrl;
        this.validityPeriod = validityPeriod;
        this.obtainerCount = obtainerCount;
        this.validityPeriodDialog = validityPeriodDialog;
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13165, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is read with required=false, so a stream lacking a tag does not abort
        // decoding. The tag numbers here must stay in step with writeTo.
        this.badgeID = jceInputStream.readString(0, false);
        // cache_title supplies the struct type for tag 1; the object returned by the read is cast
        // to TextInfo and stored.
        this.title = (TextInfo) jceInputStream.read(cache_title, 1, false);
        this.subTitle = (TextInfo) jceInputStream.read(cache_subTitle, 2, false);
        this.brightImageUrl = jceInputStream.readString(3, false);
        this.grayImageUrl = jceInputStream.readString(4, false);
        this.validityPeriod = (TextInfo) jceInputStream.read(cache_validityPeriod, 5, false);
        this.obtainerCount = (TextInfo) jceInputStream.read(cache_obtainerCount, 6, false);
        this.validityPeriodDialog = (TextInfo) jceInputStream.read(cache_validityPeriodDialog, 7, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13165, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each field is copied to a local, null-checked and written under its tag only when set,
        // so an unset field is simply absent on the wire and is accepted by the optional reads in
        // readFrom.
        String badgeID = this.badgeID;
        if (badgeID != null) {
            jceOutputStream.write(badgeID, 0);
        }
        TextInfo title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        TextInfo subTitle = this.subTitle;
        if (subTitle != null) {
            jceOutputStream.write(subTitle, 2);
        }
        String brightImageUrl = this.brightImageUrl;
        if (brightImageUrl != null) {
            jceOutputStream.write(brightImageUrl, 3);
        }
        String grayImageUrl = this.grayImageUrl;
        if (grayImageUrl != null) {
            jceOutputStream.write(grayImageUrl, 4);
        }
        TextInfo validityPeriod = this.validityPeriod;
        if (validityPeriod != null) {
            jceOutputStream.write(validityPeriod, 5);
        }
        TextInfo obtainerCount = this.obtainerCount;
        if (obtainerCount != null) {
            jceOutputStream.write(obtainerCount, 6);
        }
        TextInfo validityPeriodDialog = this.validityPeriodDialog;
        if (validityPeriodDialog != null) {
            jceOutputStream.write(validityPeriodDialog, 7);
        }
    }

    static {
        // Builds the shared type templates once per class load; if a redirector exists, it runs
        // instead and none of these templates are created.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13165, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_subTitle = new TextInfo();
            cache_validityPeriod = new TextInfo();
            cache_obtainerCount = new TextInfo();
            cache_validityPeriodDialog = new TextInfo();
        }
    }
}
