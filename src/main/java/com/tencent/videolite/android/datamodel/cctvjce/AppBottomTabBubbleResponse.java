/*
 * Carries a bottom-tab bubble payload as a JCE struct with eight tagged fields: text, image URL,
 * an hour span, two flags, a circle id with its update time, and a nested Impression. readFrom
 * fills the fields from tags 0 to 7 and writeTo emits them under the same tags, so the two must
 * keep matching tag numbers. Every constructor, the static initializer and both stream methods
 * first ask PatchRedirectCenter for a redirector under class id 11827 and a per-method index. When
 * one is returned, the call is handed to it and the default body below is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class AppBottomTabBubbleResponse extends JceStruct {
    /**
     * Shared prototype used only as the type template when reading tag 7. The static block creates
     * it unless a redirector for index 5 takes over, and in that case it stays null.
     */
    public static Impression cache_impression;
    public String content;
    public String imageURL;
    public int timeSpanHour;
    public boolean isDefault;
    public String circleId;
    public long circleLastUpdateTime;
    public boolean isHasLive;
    public Impression impression;


    /**
     * All tags are read as optional, so a missing tag does not fail the decode. For the int,
     * boolean and long fields the current value is passed as the default, so an absent tag keeps
     * what the constructor set (for example isDefault stays true).
     */
    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11827, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }


        this.content = stream.readString(0, false);
        this.imageURL = stream.readString(1, false);
        this.timeSpanHour = stream.read(this.timeSpanHour, 2, false);
        this.isDefault = stream.read(this.isDefault, 3, false);
        this.circleId = stream.readString(4, false);
        this.circleLastUpdateTime = stream.read(this.circleLastUpdateTime, 5, false);
        this.isHasLive = stream.read(this.isHasLive, 6, false);
        this.impression = (Impression) stream.read(cache_impression, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11827, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // Null reference fields are skipped, so their tags are simply absent from the output.
        // Primitives are always written, so a timeSpanHour of 0 still produces tag 2.
        if (null != this.content) {
            stream.write(this.content, 0);
        }
        if (null != this.imageURL) {
            stream.write(this.imageURL, 1);
        }
        stream.write(this.timeSpanHour, 2);
        stream.write(this.isDefault, 3);
        if (null != this.circleId) {
            stream.write(this.circleId, 4);
        }
        stream.write(this.circleLastUpdateTime, 5);
        stream.write(this.isHasLive, 6);
        if (null != this.impression) {
            stream.write(this.impression, 7);
        }

    }

    /**
     * Strings start empty rather than null, so a fresh instance writes tags 0, 1 and 4. Both flags
     * start true and impression starts null, which leaves tag 7 out.
     */
    public AppBottomTabBubbleResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11827, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.content = "";
        this.imageURL = "";
        this.timeSpanHour = 0;
        this.isDefault = true;
        this.circleId = "";
        this.circleLastUpdateTime = 0L;
        this.isHasLive = true;
        this.impression = null;
    }

    /**
     * Arguments are stored as given, including nulls. The default assignments before them are
     * overwritten at once.
     */
    public AppBottomTabBubbleResponse(String content, String imageURL, int timeSpanHour, boolean isDefault, String circleId, long circleLastUpdateTime, boolean isHasLive, Impression impression) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11827, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, content, imageURL, Integer.valueOf(timeSpanHour), Boolean.valueOf(isDefault), circleId, Long.valueOf(circleLastUpdateTime), Boolean.valueOf(isHasLive), impression);
            return;
        }

        this.content = "";
        this.imageURL = "";
        this.timeSpanHour = 0;
        this.isDefault = true;
        this.circleId = "";
        this.circleLastUpdateTime = 0L;
        this.isHasLive = true;
        this.impression = null;
        this.content = content;
        this.imageURL = imageURL;
        this.timeSpanHour = timeSpanHour;
        this.isDefault = isDefault;
        this.circleId = circleId;
        this.circleLastUpdateTime = circleLastUpdateTime;
        this.isHasLive = isHasLive;
        this.impression = impression;
    }

    static {
        // Index 5 is the class-initialization hook. Without a redirector, the Impression prototype
        // that readFrom needs is built here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11827, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();
        }
    }

}
