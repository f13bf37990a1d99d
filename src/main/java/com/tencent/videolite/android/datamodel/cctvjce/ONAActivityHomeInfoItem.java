/*
 * Holds one activity's details as a JCE struct with ten tagged fields and converts it to and from
 * the JCE binary form. readFrom and writeTo use the same tag for each field, 0 through 9, in
 * ascending order, so the output of writeTo read back by readFrom restores the same values. Every
 * constructor and both stream methods first ask PatchRedirectCenter for a redirector under class
 * id 12194 and their own slot number. When one is returned, the call is handed to it and the local
 * body is skipped. Only activityId is required on the wire; every other field is optional.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAActivityHomeInfoItem extends JceStruct {
    /**
     * Shared template passed to the stream in readFrom so it knows which struct type to decode at
     * tag 7. It is built once in the static block and is not assigned a decoded result.
     */
    public static Impression cache_impression;
    public String activityId;
    public String bgUrl;
    public String iconUrl;
    public Impression impression;
    public String name;
    public String relatedNumber;
    public String ruleTitle;
    public String rules;
    public String stateTag;
    public String subtitle;

    static {
        // Slot 5 covers class initialisation; if a redirector takes it, cache_impression stays
        // null here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12194, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
        }
    }

    public ONAActivityHomeInfoItem() {
        // Slot 1 is the no-argument constructor; when it is redirected, the fields below keep the
        // Java default null instead of "".
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12194, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings start as "" so an unfilled instance still writes every optional string tag,
        // while impression starts null and is therefore left out by writeTo.
        this.activityId = "";
        this.name = "";
        this.subtitle = "";
        this.iconUrl = "";
        this.stateTag = "";
        this.relatedNumber = "";
        this.rules = "";
        this.impression = null;
        this.ruleTitle = "";
        this.bgUrl = "";
    }

    public ONAActivityHomeInfoItem(String activityId, String name, String subtitle, String iconUrl, String stateTag, String relatedNumber, String rules, Impression impression, String ruleTitle, String bgUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12194, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, activityId, name, subtitle, iconUrl, stateTag, relatedNumber, rules,
                    impression, ruleTitle, bgUrl);
            return;
        }
        // Defaults are set first and then overwritten by the arguments, so a null argument ends up
        // null and writeTo skips its tag. activityId is the exception, because writeTo writes it
        // without a check.
        this.activityId = "";
        this.name = "";
        this.subtitle = "";
        this.iconUrl = "";
        this.stateTag = "";
        this.relatedNumber = "";
        this.rules = "";
        this.impression = null;
        this.ruleTitle = "";
        this.bgUrl = "";
        this.activityId = activityId;
        this.name = name;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.stateTag = stateTag;
        this.relatedNumber = relatedNumber;
        this.rules = rules;
        this.impression = impression;
        this.ruleTitle = ruleTitle;
        this.bgUrl = bgUrl;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream paramJceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12194, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, paramJceInputStream);
            return;
        }
        // Tag 0 is read as required; the remaining tags are optional, and an absent optional
        // string replaces the "" default with null.
        this.activityId = paramJceInputStream.readString(0, true);
        this.name = paramJceInputStream.readString(1, false);
        this.subtitle = paramJceInputStream.readString(2, false);
        this.iconUrl = paramJceInputStream.readString(3, false);
        this.stateTag = paramJceInputStream.readString(4, false);
        this.relatedNumber = paramJceInputStream.readString(5, false);
        this.rules = paramJceInputStream.readString(6, false);
        // cache_impression only supplies the struct type for tag 7.
        this.impression = (Impression) paramJceInputStream.read(cache_impression, 7, false);
        this.ruleTitle = paramJceInputStream.readString(8, false);
        this.bgUrl = paramJceInputStream.readString(9, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream paramJceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12194, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, paramJceOutputStream);
            return;
        }
        // activityId is written without a null check, so it must be set before this call. Each
        // later field is written only when non-null, keeping the tags in the ascending order
        // readFrom reads them.
        paramJceOutputStream.write(this.activityId, 0);
        if (this.name != null) {
            paramJceOutputStream.write(this.name, 1);
        }
        if (this.subtitle != null) {
            paramJceOutputStream.write(this.subtitle, 2);
        }
        if (this.iconUrl != null) {
            paramJceOutputStream.write(this.iconUrl, 3);
        }
        if (this.stateTag != null) {
            paramJceOutputStream.write(this.stateTag, 4);
        }
        if (this.relatedNumber != null) {
            paramJceOutputStream.write(this.relatedNumber, 5);
        }
        if (this.rules != null) {
            paramJceOutputStream.write(this.rules, 6);
        }
        if (this.impression != null) {
            paramJceOutputStream.write(this.impression, 7);
        }
        if (this.ruleTitle != null) {
            paramJceOutputStream.write(this.ruleTitle, 8);
        }
        if (this.bgUrl != null) {
            paramJceOutputStream.write(this.bgUrl, 9);
        }
    }
}
