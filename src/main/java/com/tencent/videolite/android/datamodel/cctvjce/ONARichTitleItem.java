/*
 * Describes a title row with left and right text, an optional shape, a height, a colour and
 * several icon strings, and encodes it with JCE tags 0 to 10. readFrom requires both TextInfo
 * titles at tags 0 and 1 and treats the rest as optional. writeTo mirrors this: it always writes
 * tags 0, 1 and 3, and writes the other references only when they are non-null. Each member first
 * checks for a patch redirector and skips its own body when one exists. ONASearchBigPosterItem
 * embeds this struct as its title.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONARichTitleItem extends JceStruct 
{
    /**
     * Struct templates handed to the input stream by readFrom. Only the struct-typed tags need
     * one; the strings and the int are read directly.
     */
    public static TextInfo cache_leftTitleInfo;
    public static TextInfo cache_rightTitleInfo;
    public static ShapeInfo cache_rightShape;
    public static Action cache_action;
    public static Impression cache_impression;
    
    public TextInfo leftTitleInfo;
    
    public TextInfo rightTitleInfo;
    
    public ShapeInfo rightShape;
    
    /**
     * Because height is an int, an absent tag 3 on read keeps the current value, and writeTo
     * always emits it.
     */
    public int height;
    
    /**
     * Both constructors start the string fields as empty strings, so a default object still writes
     * tags 4 and 7 to 10. A tag is skipped only when its field is explicitly null.
     */
    public String bgColor;
    
    public Action action;
    
    public Impression impression;
    
    public String rightIconUrl;
    
    public String leftIconUrl;
    
    public String mainIconUrl;
    
    public String subBgImageUrl;

    public ONARichTitleItem()
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12314, (short) 1);
        if(redirector != null)
        {
            redirector.redirect((short) 1, this);
        } else
        {
            leftTitleInfo = null;
            rightTitleInfo = null;
            rightShape = null;
            height = 0;
            bgColor = "";
            action = null;
            impression = null;
            rightIconUrl = "";
            leftIconUrl = "";
            mainIconUrl = "";
            subBgImageUrl = "";
        }
    }

    /**
     * Fields are reset to their defaults and then overwritten by the arguments. A null string
     * argument therefore stays null, and writeTo later omits its tag.
     */
    public ONARichTitleItem(TextInfo leftTitleInfo, TextInfo rightTitleInfo, ShapeInfo rightShape, int height, String bgColor, Action action, Impression impression, String rightIconUrl, String leftIconUrl, String mainIconUrl, String subBgImageUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12314, (short) 2);
        if(redirector != null)
            redirector.redirect((short) 2, this, leftTitleInfo, rightTitleInfo, rightShape, Integer.valueOf(height), bgColor, action, impression, rightIconUrl, leftIconUrl, mainIconUrl, 
                subBgImageUrl);
        else
        {
            this.leftTitleInfo = null;
            this.rightTitleInfo = null;
            this.rightShape = null;
            this.height = 0;
            this.bgColor = "";
            this.action = null;
            this.impression = null;
            this.rightIconUrl = "";
            this.leftIconUrl = "";
            this.mainIconUrl = "";
            this.subBgImageUrl = "";
            this.leftTitleInfo = leftTitleInfo;
            this.rightTitleInfo = rightTitleInfo;
            this.rightShape = rightShape;
            this.height = height;
            this.bgColor = bgColor;
            this.action = action;
            this.impression = impression;
            this.rightIconUrl = rightIconUrl;
            this.leftIconUrl = leftIconUrl;
            this.mainIconUrl = mainIconUrl;
            this.subBgImageUrl = subBgImageUrl;
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12314, (short) 4);
        if(redirector != null)
        {
            redirector.redirect((short) 4, this, jceinputstream);
            return;
        } else
        {
            // Both TextInfo values are required, so decoding fails if either tag 0 or tag 1 is
            // missing.
            leftTitleInfo = (TextInfo)jceinputstream.read(cache_leftTitleInfo, 0, true);
            rightTitleInfo = (TextInfo)jceinputstream.read(cache_rightTitleInfo, 1, true);
            rightShape = (ShapeInfo)jceinputstream.read(cache_rightShape, 2, false);
            // height passes itself as the fallback for an absent tag 3, in the same way as the int
            // fields in the other structs here.
            height = jceinputstream.read(height, 3, false);
            // Optional strings are read by tag alone, with no template. The result replaces the
            // empty-string default set by the constructor.
            bgColor = jceinputstream.readString(4, false);
            action = (Action)jceinputstream.read(cache_action, 5, false);
            impression = (Impression)jceinputstream.read(cache_impression, 6, false);
            rightIconUrl = jceinputstream.readString(7, false);
            leftIconUrl = jceinputstream.readString(8, false);
            mainIconUrl = jceinputstream.readString(9, false);
            subBgImageUrl = jceinputstream.readString(10, false);
            return;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream)
    {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12314, (short) 3);
        if(redirector != null)
        {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        // Tags 0, 1 and 3 are written with no null check, which matches the fields readFrom treats
        // as required plus the always-present int.
        jceoutputstream.write(leftTitleInfo, 0);
        jceoutputstream.write(rightTitleInfo, 1);
        if(rightShape != null)
            jceoutputstream.write(rightShape, 2);
        jceoutputstream.write(height, 3);
        if(bgColor != null)
            jceoutputstream.write(bgColor, 4);
        if(action != null)
            jceoutputstream.write(action, 5);
        if(impression != null)
            jceoutputstream.write(impression, 6);
        if(rightIconUrl != null)
            jceoutputstream.write(rightIconUrl, 7);
        if(leftIconUrl != null)
            jceoutputstream.write(leftIconUrl, 8);
        if(mainIconUrl != null)
            jceoutputstream.write(mainIconUrl, 9);
        if(subBgImageUrl != null)
            jceoutputstream.write(subBgImageUrl, 10);
    }

    static 
    {
        // The static block uses hook index 5, like the other structs. When a redirector takes it
        // over, the template assignments below are not run here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12314, (short) 5);
        if(redirector != null)
        {
            redirector.redirect((short) 5);
        } else
        {
            cache_leftTitleInfo = new TextInfo();
            cache_rightTitleInfo = new TextInfo();
            cache_rightShape = new ShapeInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

}
