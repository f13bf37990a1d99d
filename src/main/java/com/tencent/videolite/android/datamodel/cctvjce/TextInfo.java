/*
 * Holds the display settings for a piece of text and converts them to and from JCE tags 0 to 12.
 * The settings are the text itself, size, color, line limit, style, background, font, shadow, line
 * margin and two nested structures. writeTo and readFrom must use the same tag numbers, and
 * readFrom decodes the nested structures through the static cache_ prototypes. toString renders
 * every field as one string. Every member, toString included, first asks PatchRedirectCenter for a
 * redirector and hands the call over when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class TextInfo extends JceStruct {
    public String text;
    public String textSize;
    public String textColor;
    public long maxLines;
    public int textStyle;
    public String bgColor;
    public String bgConnor;
    public TextInnerLayoutInfo innerLayoutInfo;
    public Impression impression;
    public String fontName;
    public int textShadowSize;
    public String textShadowColor;
    public int lineMargin;

    public TextInfo() {
        // In this class toString takes redirector index 1, so the constructors, writeTo, readFrom
        // and the static block use indices 2 through 6. Each index appears in both the
        // getRedirector lookup and the redirect call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12585, (short) 2);
        if(redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        text = "";
        textSize = "";
        textColor = "";
        maxLines = 0L;
        textStyle = 0;
        bgColor = "";
        bgConnor = "";
        innerLayoutInfo = null;
        impression = null;
        fontName = "";
        textShadowSize = 0;
        textShadowColor = "";
        lineMargin = 0;
    }

    /**
     * Defaults are assigned first and then replaced by the arguments, so each argument is stored
     * as passed, null included; the primitives are boxed only for the redirector call.
     */
    public TextInfo(String text, String textSize, String textColor, long maxLines, int textStyle, String bgColor, String bgConnor, TextInnerLayoutInfo innerLayoutInfo, Impression impression, String fontName, int textShadowSize, String textShadowColor, int lineMargin) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12585, (short) 3);
        if(redirector != null) {
            redirector.redirect((short) 3, this, text, textSize, textColor, Long.valueOf(maxLines), Integer.valueOf(textStyle), bgColor, bgConnor, innerLayoutInfo, impression, fontName, Integer.valueOf(textShadowSize), textShadowColor, Integer.valueOf(lineMargin));
            return;
        }
        this.text = "";
        this.textSize = "";
        this.textColor = "";
        this.maxLines = 0L;
        this.textStyle = 0;
        this.bgColor = "";
        this.bgConnor = "";
        this.innerLayoutInfo = null;
        this.impression = null;
        this.fontName = "";
        this.textShadowSize = 0;
        this.textShadowColor = "";
        this.lineMargin = 0;
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.bgColor = bgColor;
        this.bgConnor = bgConnor;
        this.innerLayoutInfo = innerLayoutInfo;
        this.impression = impression;
        this.fontName = fontName;
        this.textShadowSize = textShadowSize;
        this.textShadowColor = textShadowColor;
        this.lineMargin = lineMargin;
    }
    /**
     * Prototype instances that readFrom passes for tags 7 and 8, so the stream knows which
     * structure to build. They are created once by the static block below.
     */
    public static TextInnerLayoutInfo cache_innerLayoutInfo;
    public static Impression cache_impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12585, (short) 6);
        if(redirector != null) {
            redirector.redirect((short) 6);
        } else {
            cache_innerLayoutInfo = new TextInnerLayoutInfo();
            cache_impression = new Impression();
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12585, (short) 4);
        if(redirector != null) {
            redirector.redirect((short) 4, this, jceOutputStream);
            return;
        }
        // text is written with no null check and read back as required. Every other string and
        // both nested structures are skipped when null, which the matching optional reads in
        // readFrom allow. For example, a default-constructed TextInfo has null nested structures
        // and so emits tags 0 to 6 and 9 to 12, skipping 7 and 8.
        jceOutputStream.write(this.text, 0);
        if(this.textSize != null) {
            jceOutputStream.write(this.textSize, 1);
        }
        if(this.textColor != null) {
            jceOutputStream.write(this.textColor, 2);
        }
        jceOutputStream.write(this.maxLines, 3);
        jceOutputStream.write(this.textStyle, 4);
        if(this.bgColor != null) {
            jceOutputStream.write(this.bgColor, 5);
        }
        if(this.bgConnor != null) {
            jceOutputStream.write(this.bgConnor, 6);
        }
        if(this.innerLayoutInfo != null) {
            jceOutputStream.write(this.innerLayoutInfo, 7);
        }
        if(this.impression != null) {
            jceOutputStream.write(this.impression, 8);
        }
        if(this.fontName != null) {
            jceOutputStream.write(this.fontName, 9);
        }
        jceOutputStream.write(this.textShadowSize, 10);
        if(this.textShadowColor != null) {
            jceOutputStream.write(this.textShadowColor, 11);
        }
        jceOutputStream.write(this.lineMargin, 12);
    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12585, (short) 5);
        if(redirector != null) {
            redirector.redirect((short) 5, this, jceInputStream);
            return;
        }
        // Only tag 0 is required. Primitive reads pass the field's current value as the fallback,
        // so decoding into a freshly constructed TextInfo leaves maxLines at 0 when tag 3 is
        // absent.
        this.text = jceInputStream.readString(0, true);
        this.textSize = jceInputStream.readString(1, false);
        this.textColor = jceInputStream.readString(2, false);
        this.maxLines = jceInputStream.read(this.maxLines, 3, false);
        this.textStyle = jceInputStream.read(this.textStyle, 4, false);
        this.bgColor = jceInputStream.readString(5, false);
        this.bgConnor = jceInputStream.readString(6, false);
        // The returned JceStruct is cast back to the concrete type; the cache_ argument only tells
        // the stream which type to decode.
        this.innerLayoutInfo = (TextInnerLayoutInfo)jceInputStream.read(cache_innerLayoutInfo, 7, false);
        this.impression = (Impression)jceInputStream.read(cache_impression, 8, false);
        this.fontName = jceInputStream.readString(9, false);
        this.textShadowSize = jceInputStream.read(this.textShadowSize, 10, false);
        this.textShadowColor = jceInputStream.readString(11, false);
        this.lineMargin = jceInputStream.read(this.lineMargin, 12, false);
    }

    /**
     * Builds the text by plain concatenation: string fields are wrapped in single quotes, nested
     * structures use their own toString, and a null field appears as null. On the redirected path
     * the result is whatever the redirector returns, cast to String.
     */
    public String toString() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12585, (short) 1);
        if(redirector != null) {
            return (String) redirector.redirect((short) 1, this);
        }
        return "TextInfo{text='" + this.text + '\'' + ", textSize='" + this.textSize + '\'' + ", textColor='" + this.textColor + '\'' + ", maxLines=" + this.maxLines + ", textStyle=" + this.textStyle + ", bgColor='" + this.bgColor + '\'' + ", bgConnor='" + this.bgConnor + '\'' + ", innerLayoutInfo=" + this.innerLayoutInfo + ", impression=" + this.impression + ", fontName='" + this.fontName + '\'' + ", textShadowSize=" + this.textShadowSize + ", textShadowColor='" + this.textShadowColor + '\'' + ", lineMargin=" + this.lineMargin + '}';
    }
}
