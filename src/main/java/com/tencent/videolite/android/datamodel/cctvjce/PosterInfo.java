/*
 * Models a poster card as a JCE struct: a required image URL, up to four TextInfo lines, an
 * Action, an Impression, a float aspect ratio and an ItemInfo, at tags 0 to 8. writeTo skips null
 * struct fields but always writes imageUrl and aspectRatio; readFrom reads every tag, requiring
 * only tag 0, and uses the static cache_ prototypes as type samples for the struct tags. Each
 * method first hands the call to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PosterInfo extends JceStruct {
    /**
     * Static prototypes for tags 1 to 8, shared by all instances and built once in the static
     * block; readFrom passes them only so the decoder knows which struct type to create.
     */
    public static Action cache_action;
    public static TextInfo cache_firstLine;
    public static Impression cache_impression;
    public static TextInfo cache_secondLine;
    public static TextInfo cache_thirdLine;
    public static TextInfo cache_fourthLine;
    public static ItemInfo cache_itemInfo;
    public String imageUrl;
    public TextInfo firstLine;
    public TextInfo secondLine;
    public TextInfo thirdLine;
    public TextInfo fourthLine;
    public Action action;
    public Impression impression;
    public float aspectRatio;
    public ItemInfo itemInfo;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12440, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_firstLine = new TextInfo();
            cache_secondLine = new TextInfo();
            cache_thirdLine = new TextInfo();
            cache_fourthLine = new TextInfo();
            cache_action = new Action();
            cache_impression = new Impression();
            cache_itemInfo = new ItemInfo();
        }
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12440, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // imageUrl has no null check here, matching its required read at tag 0.
        stream.write(this.imageUrl, 0);
        TextInfo firstLine = this.firstLine;
        if (firstLine != null) {
            stream.write(firstLine, 1);
        }
        TextInfo secondLine = this.secondLine;
        if (secondLine != null) {
            stream.write(secondLine, 2);
        }
        TextInfo thirdLine = this.thirdLine;
        if (thirdLine != null) {
            stream.write(thirdLine, 3);
        }
        TextInfo fourthLine = this.fourthLine;
        if (fourthLine != null) {
            stream.write(fourthLine, 4);
        }
        Action action = this.action;
        if (action != null) {
            stream.write(action, 5);
        }
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 6);
        }
        // aspectRatio is a primitive float and always written, 0.0 included.
        stream.write(this.aspectRatio, 7);
        // itemInfo is read back at tag 8 but has no constructor parameter, so it is set only by
        // readFrom or by direct field assignment.
        if (this.itemInfo != null) {
            stream.write(this.itemInfo, 8);
        }
    }

    public PosterInfo() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12440, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // itemInfo is not assigned here and keeps the Java default of null, so a fresh poster
        // writes only tags 0 and 7.
        this.imageUrl = "";
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.fourthLine = null;
        this.action = null;
        this.impression = null;
        this.aspectRatio = 0.0f;
    }

    /**
     * Every field except itemInfo is taken from the arguments; defaults are set first and then
     * replaced, so null arguments leave those fields null.
     */
    public PosterInfo(String imageUrl, TextInfo firstLine, TextInfo secondLine, TextInfo thirdLine, TextInfo fourthLine, Action action, Impression impression, float aspectRatio) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12440, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, imageUrl, firstLine, secondLine, thirdLine, fourthLine, action, impression, Float.valueOf(aspectRatio));
            return;
        }
        this.imageUrl = "";
        this.firstLine = null;
        this.secondLine = null;
        this.thirdLine = null;
        this.fourthLine = null;
        this.action = null;
        this.impression = null;
        this.aspectRatio = 0.0f;
        this.imageUrl = imageUrl;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.fourthLine = fourthLine;
        this.action = action;
        this.impression = impression;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12440, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // The required flag means a stream without tag 0 fails to decode rather than yielding a
        // poster with no image URL.
        this.imageUrl = stream.readString(0, true);
        this.firstLine = (TextInfo) stream.read(cache_firstLine, 1, false);
        this.secondLine = (TextInfo) stream.read(cache_secondLine, 2, false);
        this.thirdLine = (TextInfo) stream.read(cache_thirdLine, 3, false);
        this.fourthLine = (TextInfo) stream.read(cache_fourthLine, 4, false);
        this.action = (Action) stream.read(cache_action, 5, false);
        this.impression = (Impression) stream.read(cache_impression, 6, false);
        // The current aspectRatio is the fallback, so an absent tag 7 keeps the previous value,
        // 0.0 on a fresh object.
        this.aspectRatio = stream.read(this.aspectRatio, 7, false);
        this.itemInfo = (ItemInfo) stream.read(cache_itemInfo, 8, false);
    }
}
