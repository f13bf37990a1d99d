/*
 * Holds a title, gold, silver and bronze icon and text pairs, and a total string, as eight
 * optional JCE string fields under tags 0 to 7. readFrom and writeTo walk the same tag sequence in
 * ascending order, so the order of the statements fixes the wire layout. Each member first asks
 * PatchRedirectCenter for a redirector and returns early when one handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TeamMedalStatisticalInfo extends JceStruct {

    public String bronzeIcon;
    public String bronzeStr;
    public String goldIcon;
    public String goldStr;
    public String silverIcon;
    public String silverStr;
    public String title;
    public String totalMedalStr;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12582, (short) 4);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional. A missing tag sets its field to null, which replaces the
        // empty-string default from the constructor. For example, a stream with only tags 0 and 7
        // leaves the six medal fields null.
        this.title = jceInputStream.readString(0, false);
        this.goldIcon = jceInputStream.readString(1, false);
        this.goldStr = jceInputStream.readString(2, false);
        this.silverIcon = jceInputStream.readString(3, false);
        this.silverStr = jceInputStream.readString(4, false);
        this.bronzeIcon = jceInputStream.readString(5, false);
        this.bronzeStr = jceInputStream.readString(6, false);
        this.totalMedalStr = jceInputStream.readString(7, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12582, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Null fields are skipped tag by tag. A field holding an empty string is still written, so
        // decoding then gives an empty string rather than null.
        if (this.title != null) {
            jceOutputStream.write(this.title, 0);
        }
        if (this.goldIcon != null) {
            jceOutputStream.write(this.goldIcon, 1);
        }
        if (this.goldStr != null) {
            jceOutputStream.write(this.goldStr, 2);
        }
        if (this.silverIcon != null) {
            jceOutputStream.write(this.silverIcon, 3);
        }
        if (this.silverStr != null) {
            jceOutputStream.write(this.silverStr, 4);
        }
        if (this.bronzeIcon != null) {
            jceOutputStream.write(this.bronzeIcon, 5);
        }
        if (this.bronzeStr != null) {
            jceOutputStream.write(this.bronzeStr, 6);
        }
        // Tag 7 is the last tag. Any new field would need a higher tag number in both writeTo and
        // readFrom to keep the layout compatible.
        if (this.totalMedalStr != null) {
            jceOutputStream.write(this.totalMedalStr, 7);
        }
    }

    public TeamMedalStatisticalInfo() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12582, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector
                    .redirect((short) 1, this);
        } else {
            // All eight strings default to empty rather than null, so a fresh object writes every
            // tag from 0 to 7.
            this.title = "";
            this.goldIcon = "";
            this.goldStr = "";
            this.silverIcon = "";
            this.silverStr = "";
            this.bronzeIcon = "";
            this.bronzeStr = "";
            this.totalMedalStr = "";
        }
    }

    /**
     * The parameter order matches the tag order: title is tag 0 and totalMedalStr is tag 7.
     */
    public TeamMedalStatisticalInfo(String title, String goldIcon, String goldStr, String silverIcon, String silverStr,
            String bronzeIcon, String bronzeStr, String totalMedalStr) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter
                .getRedirector(12582, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2,
                    this, title, goldIcon, goldStr, silverIcon, silverStr, bronzeIcon, bronzeStr, totalMedalStr);
            return;
        }
        // The empty-string defaults are assigned first and then replaced by the arguments. Passing
        // null for any argument therefore stores null, and writeTo will omit that tag.
        this.title = "";
        this.goldIcon = "";
        this.goldStr = "";
        this.silverIcon = "";
        this.silverStr = "";
        this.bronzeIcon = "";
        this.bronzeStr = "";
        this.totalMedalStr = "";
        this.title = title;
        this.goldIcon = goldIcon;
        this.goldStr = goldStr;
        this.silverIcon = silverIcon;
        this.silverStr = silverStr;
        this.bronzeIcon = bronzeIcon;
        this.bronzeStr = bronzeStr;
        this.totalMedalStr = totalMedalStr;
    }
}
