/*
 * Holds display settings for a channel and encodes them as JCE tags 0 to 8: colors, background and
 * floating images, the floating image's scheme and type, and two ad fields. Fields are declared
 * alphabetically, but tags and constructor parameters follow a different order. That order is
 * backgroundColor 0, textSelectColor 1, backgroundImg 2, floatImg 3, floatImgScheme 4,
 * floatImgType 5, isAd 6, overallBgColor 7 and adID 8. Each constructor and stream method first
 * checks for a patch redirector and, if one exists, passes the call on and skips its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ChannelItemConfig extends JceStruct {
    public String adID;
    public String backgroundColor;
    public String backgroundImg;
    public String floatImg;
    public String floatImgScheme;
    public int floatImgType;
    public int isAd;
    public String overallBgColor;
    public String textSelectColor;

    /**
     * All strings start empty and both ints start at 0, so a config built this way writes all nine
     * tags.
     */
    public ChannelItemConfig() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11867, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.backgroundColor = "";
        this.textSelectColor = "";
        this.backgroundImg = "";
        this.floatImg = "";
        this.floatImgScheme = "";
        this.floatImgType = 0;
        this.isAd = 0;
        this.overallBgColor = "";
        this.adID = "";
    }

    /**
     * The defaults are assigned and then immediately overwritten by the arguments. A null string
     * argument therefore stays null, and writeTo omits that tag.
     */
    public ChannelItemConfig(String backgroundColor, String textSelectColor, String backgroundImg, String floatImg, String floatImgScheme, int floatImgType, int isAd, String overallBgColor, String adID) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11867, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, backgroundColor, textSelectColor, backgroundImg, floatImg,
                    floatImgScheme, Integer.valueOf(floatImgType), Integer.valueOf(isAd), overallBgColor, adID);
            return;
        }
        this.backgroundColor = "";
        this.textSelectColor = "";
        this.backgroundImg = "";
        this.floatImg = "";
        this.floatImgScheme = "";
        this.floatImgType = 0;
        this.isAd = 0;
        this.overallBgColor = "";
        this.adID = "";
        this.backgroundColor = backgroundColor;
        this.textSelectColor = textSelectColor;
        this.backgroundImg = backgroundImg;
        this.floatImg = floatImg;
        this.floatImgScheme = floatImgScheme;
        this.floatImgType = floatImgType;
        this.isAd = isAd;
        this.overallBgColor = overallBgColor;
        this.adID = adID;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11867, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Every tag is optional here, unlike id and title in ChannelItem. An absent int tag keeps
        // the current value, for example 0 after the no-arg constructor.
        this.backgroundColor = jceInputStream.readString(0, false);
        this.textSelectColor = jceInputStream.readString(1, false);
        this.backgroundImg = jceInputStream.readString(2, false);
        this.floatImg = jceInputStream.readString(3, false);
        this.floatImgScheme = jceInputStream.readString(4, false);
        this.floatImgType = jceInputStream.read(this.floatImgType, 5, false);
        this.isAd = jceInputStream.read(this.isAd, 6, false);
        this.overallBgColor = jceInputStream.readString(7, false);
        this.adID = jceInputStream.readString(8, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11867, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each string is written only when non-null, under the tag readFrom expects for it. An
        // empty string is still written and still produces its tag.
        String backgroundColor = this.backgroundColor;
        if (backgroundColor != null) {
            jceOutputStream.write(backgroundColor, 0);
        }
        String textSelectColor = this.textSelectColor;
        if (textSelectColor != null) {
            jceOutputStream.write(textSelectColor, 1);
        }
        String backgroundImg = this.backgroundImg;
        if (backgroundImg != null) {
            jceOutputStream.write(backgroundImg, 2);
        }
        String floatImg = this.floatImg;
        if (floatImg != null) {
            jceOutputStream.write(floatImg, 3);
        }
        String floatImgScheme = this.floatImgScheme;
        if (floatImgScheme != null) {
            jceOutputStream.write(floatImgScheme, 4);
        }
        // floatImgType and isAd are always written, so a 0 is sent explicitly. Their tags 5 and 6
        // sit between the string tags 4 and 7.
        jceOutputStream.write(this.floatImgType, 5);
        jceOutputStream.write(this.isAd, 6);
        String overallBgColor = this.overallBgColor;
        if (overallBgColor != null) {
            jceOutputStream.write(overallBgColor, 7);
        }
        String adID = this.adID;
        if (adID != null) {
            jceOutputStream.write(adID, 8);
        }
    }
}
