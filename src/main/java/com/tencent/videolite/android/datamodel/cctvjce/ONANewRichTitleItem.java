/*
 * Holds a rich title row and converts it to and from the JCE tagged binary format. The row has
 * left and right text blocks, an optional right shape, a height, a background color, an action, an
 * impression and four image URLs. readFrom and writeTo pair each field with the same tag from 0 to
 * 10, so a field's tag must stay identical in both methods. The static block, both constructors
 * and both stream methods first ask PatchRedirectCenter for a redirector under id 12298 and their
 * own index. When one is returned, the call goes to it and the local body does not run.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONANewRichTitleItem extends JceStruct {
    
    /**
     * Shared prototype that readFrom passes for tag 0 so the stream knows which struct type to
     * decode. It is static and created once in the static block, so it describes a type and is not
     * per-item data.
     */
    public static TextInfo cache_leftTitleInfo;

    
    public static TextInfo cache_rightTitleInfo;

    
    /**
     * Like the other cache fields, this is only a type prototype for its tag in readFrom and is
     * never written out.
     */
    public static ShapeInfo cache_rightShape;

    
    public static Action cache_action;

    
    public static Impression cache_impression;
    
    public TextInfo leftTitleInfo;
    
    public TextInfo rightTitleInfo;
    
    public ShapeInfo rightShape;
    
    public int height;
    
    public String bgColor;
    
    public Action action;
    
    public Impression impression;
    
    public String rightIconUrl;
    
    public String leftIconUrl;
    
    public String mainIconUrl;
    
    public String subBgImageUrl;
    
    static {
        // Index 5 guards class setup: the five prototypes are created only when no redirector is
        // returned for it.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12298, (short)5);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)5);
        } else {
            cache_leftTitleInfo = new TextInfo();
            cache_rightTitleInfo = new TextInfo();
            cache_rightShape = new ShapeInfo();
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public ONANewRichTitleItem() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12298, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, new Object[]{this});
            return;
        }
        // Struct fields default to null and strings to empty. writeTo skips null optional fields
        // but still emits empty strings, so a default item writes tags 4 and 7 to 10 as empty
        // text.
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
    }

    public ONANewRichTitleItem(TextInfo leftTitleInfo, TextInfo rightTitleInfo, ShapeInfo rightShape, int height, String bgColor, Action action, Impression impression, String rightIconUrl, String leftIconUrl, String mainIconUrl, String subBgImageUrl) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12298, (short)2);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)2, this, leftTitleInfo, rightTitleInfo, rightShape, height, bgColor, action, impression, rightIconUrl, leftIconUrl, mainIconUrl, subBgImageUrl);
            return;
        }
        // Defaults are assigned before the arguments, so each field ends up holding exactly the
        // argument given. The arguments are stored as references, and null is kept as null.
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

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12298, (short)4);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are read as required and all others as optional. Because readFrom and
        // writeTo must agree, a required tag here needs a matching unconditional write.
        this.leftTitleInfo = (TextInfo)jceInputStream.read(cache_leftTitleInfo, 0, true);
        this.rightTitleInfo = (TextInfo)jceInputStream.read(cache_rightTitleInfo, 1, true);
        this.rightShape = (ShapeInfo)jceInputStream.read(cache_rightShape, 2, false);
        // The current height is passed as the value to keep when tag 3 is absent, which is 0 after
        // the default constructor.
        this.height = jceInputStream.read(this.height, 3, false);
        this.bgColor = jceInputStream.readString(4, false);
        this.action = (Action)jceInputStream.read(cache_action, 5, false);
        this.impression = (Impression)jceInputStream.read(cache_impression, 6, false);
        this.rightIconUrl = jceInputStream.readString(7, false);
        this.leftIconUrl = jceInputStream.readString(8, false);
        this.mainIconUrl = jceInputStream.readString(9, false);
        this.subBgImageUrl = jceInputStream.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(12298, (short)3);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)3, this, jceOutputStream);
            return;
        }
        // The two title blocks are written without a null check, matching their required reads.
        // Every optional field below is written only when non-null, so a null field produces no
        // tag at all.
        jceOutputStream.write(this.leftTitleInfo, 0);
        jceOutputStream.write(this.rightTitleInfo, 1);
        if (this.rightShape != null) {
            jceOutputStream.write(this.rightShape, 2);
        }
        // height is a primitive and is always written, even when it is 0.
        jceOutputStream.write(this.height, 3);
        if (this.bgColor != null) {
            jceOutputStream.write(this.bgColor, 4);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 5);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 6);
        }
        if (this.rightIconUrl != null) {
            jceOutputStream.write(this.rightIconUrl, 7);
        }
        if (this.leftIconUrl != null) {
            jceOutputStream.write(this.leftIconUrl, 8);
        }
        if (this.mainIconUrl != null) {
            jceOutputStream.write(this.mainIconUrl, 9);
        }
        if (this.subBgImageUrl != null) {
            jceOutputStream.write(this.subBgImageUrl, 10);
        }
    }
}
