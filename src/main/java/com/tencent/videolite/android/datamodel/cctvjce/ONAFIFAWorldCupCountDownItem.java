/*
 * Carries a countdown card: an item type, an end time, background and front images, texts for the
 * playing and ended states, a time format with its text style and background, an action, a
 * decorative poster and an impression. These are serialized with JCE under tags 0 to 12. Tags 0,
 * 1, 2, 4, 5, 6 and 7 are required in readFrom and are written without a null check in writeTo.
 * The remaining tags are optional and are skipped on write when null. Static cache fields supply
 * the type templates for the nested reads, and each constructor and method hands off to a
 * registered PatchRedirectCenter redirector for its index before doing its own work.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAFIFAWorldCupCountDownItem extends JceStruct {
    public static int cache_itemType;
    public static TextInfo cache_endText;
    public static Action cache_action;
    public static TextInfo cache_playingText;
    public static int cache_timeFormat;
    public static TextInfo cache_timeTextConfig;
    public static DecorPoster cache_decorPoster;
    public static Impression cache_impression;
    public String bgImage;
    public String frontImage;
    public int itemType;
    public long endTime;
    public TextInfo endText;
    public TextInfo playingText;
    public String timeBgImage;
    public String timeBgColor;
    public int timeFormat;
    public TextInfo timeTextConfig;
    public Action action;
    public DecorPoster decorPoster;
    public Impression impression;

    public ONAFIFAWorldCupCountDownItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12257, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty and nested objects to null, so playingText, endText and
        // timeTextConfig start out null even though they are required on the wire.
        this.itemType = 0;
        this.endTime = 0L;
        this.bgImage = "";
        this.frontImage = "";
        this.playingText = null;
        this.endText = null;
        this.timeFormat = 0;
        this.timeTextConfig = null;
        this.timeBgImage = "";
        this.timeBgColor = "";
        this.action = null;
        this.decorPoster = null;
        this.impression = null;
    }

    /**
     * Assigns each argument after the defaults, so the object ends with exactly the values passed,
     * nulls included.
     */
    public ONAFIFAWorldCupCountDownItem(int itemType, long endTime, String bgImage, String frontImage, TextInfo playingText, TextInfo endText, int timeFormat, TextInfo timeTextConfig, String timeBgImage, String timeBgColor, Action action, DecorPoster decorPoster, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12257, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(itemType), Long.valueOf(endTime), bgImage, frontImage, playingText, endText, Integer.valueOf(timeFormat), timeTextConfig, timeBgImage, timeBgColor, action, decorPoster, impression);
            return;
        }
        this.itemType = 0;
        this.endTime = 0L;
        this.bgImage = "";
        this.frontImage = "";
        this.playingText = null;
        this.endText = null;
        this.timeFormat = 0;
        this.timeTextConfig = null;
        this.timeBgImage = "";
        this.timeBgColor = "";
        this.action = null;
        this.decorPoster = null;
        this.impression = null;
        this.itemType = itemType;
        this.endTime = endTime;
        this.bgImage = bgImage;
        this.frontImage = frontImage;
        this.playingText = playingText;
        this.endText = endText;
        this.timeFormat = timeFormat;
        this.timeTextConfig = timeTextConfig;
        this.timeBgImage = timeBgImage;
        this.timeBgColor = timeBgColor;
        this.action = action;
        this.decorPoster = decorPoster;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12257, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_itemType = 0;
            cache_playingText = new TextInfo();
            cache_endText = new TextInfo();
            cache_timeFormat = 0;
            cache_timeTextConfig = new TextInfo();
            cache_action = new Action();
            cache_decorPoster = new DecorPoster();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12257, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0, 1 and 6 are required, so a missing one throws instead of falling back to the
        // field's current value.
        this.itemType = jceInputStream.read(this.itemType, 0, true);
        this.endTime = jceInputStream.read(this.endTime, 1, true);
        // bgImage is required while frontImage is optional, so only frontImage can come back null
        // from a stream that lacks it.
        this.bgImage = jceInputStream.readString(2, true);
        this.frontImage = jceInputStream.readString(3, false);
        // The three TextInfo reads at tags 4, 5 and 7 are required, and each uses its own cache
        // template.
        this.playingText = (TextInfo) jceInputStream.read(cache_playingText, 4, true);
        this.endText = (TextInfo) jceInputStream.read(cache_endText, 5, true);
        this.timeFormat = jceInputStream.read(this.timeFormat, 6, true);
        this.timeTextConfig = (TextInfo) jceInputStream.read(cache_timeTextConfig, 7, true);
        this.timeBgImage = jceInputStream.readString(8, false);
        this.timeBgColor = jceInputStream.readString(9, false);
        // Absent optional structs at tags 10 to 12 come back as null.
        this.action = (Action) jceInputStream.read(cache_action, 10, false);
        this.decorPoster = (DecorPoster) jceInputStream.read(cache_decorPoster, 11, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12257, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Fields that are read as required are written unconditionally, so the output always
        // carries tags 0, 1, 2 and 4 to 7.
        jceOutputStream.write(this.itemType, 0);
        jceOutputStream.write(this.endTime, 1);
        jceOutputStream.write(this.bgImage, 2);
        // Optional strings and structs are written only when non-null. For example, if only
        // timeBgColor is null, the output has tags 0 to 8 and 10 to 12 but no 9, and readFrom then
        // leaves timeBgColor null.
        String frontImage = this.frontImage;
        if (frontImage != null) {
            jceOutputStream.write(frontImage, 3);
        }
        jceOutputStream.write(this.playingText, 4);
        jceOutputStream.write(this.endText, 5);
        jceOutputStream.write(this.timeFormat, 6);
        jceOutputStream.write(this.timeTextConfig, 7);
        String timeBgImage = this.timeBgImage;
        if (timeBgImage != null) {
            jceOutputStream.write(timeBgImage, 8);
        }
        String timeBgColor = this.timeBgColor;
        if (timeBgColor != null) {
            jceOutputStream.write(timeBgColor, 9);
        }
        Action action = this.action;
        if (action != null) {
            jceOutputStream.write(action, 10);
        }
        DecorPoster decorPoster = this.decorPoster;
        if (decorPoster != null) {
            jceOutputStream.write(decorPoster, 11);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 12);
        }
    }
}
