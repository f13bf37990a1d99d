/*
 * Carries the header of a ranking module: left and right icon URLs, a title and subtitle, a share
 * button with its image URL, an arrow colour, a click action and an impression, across JCE tags 0
 * to 8. Tags 0 through 7 are required on read and always written; the impression at tag 8 is
 * optional on both sides. Fields are declared alphabetically, but the tag order follows the
 * constructor parameter order instead.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RankTitleItem extends JceStruct {
    /**
     * One static template per struct-typed tag (1, 3, 5, 7 and 8), shared by all instances during
     * decoding.
     */
    public static TextInfo cache_title = new TextInfo();
    public static ButtonInfo cache_shareButton = new ButtonInfo();
    public static TextInfo cache_subtitle = new TextInfo();
    public static Action cache_action = new Action();
    public static Impression cache_impression = new Impression();
    public Action action = null;
    public String arrowColorStr = "";
    public ButtonInfo shareButton = null;
    public String shareBtnImgUrl = "";
    public Impression impression = null;
    public String leftIconUrl = "";
    public String rightIconUrl = "";
    public TextInfo subtitle = null;
    public TextInfo title = null;

    public RankTitleItem() {
    }

    public RankTitleItem(String leftIconUrl, TextInfo title, String rightIconUrl, ButtonInfo shareButton, String shareBtnImgUrl, TextInfo subtitle, String arrowColorStr, Action action, Impression impression) {
        this.leftIconUrl = leftIconUrl;
        this.title = title;
        this.rightIconUrl = rightIconUrl;
        this.shareButton = shareButton;
        this.shareBtnImgUrl = shareBtnImgUrl;
        this.subtitle = subtitle;
        this.arrowColorStr = arrowColorStr;
        this.action = action;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // These strings are required, so a missing tag makes the read fail instead of leaving a
        // default.
        this.leftIconUrl = jceInputStream.readString(0, true);
        this.title = (TextInfo) jceInputStream.read(cache_title, 1, true);
        this.rightIconUrl = jceInputStream.readString(2, true);
        this.shareButton = (ButtonInfo) jceInputStream.read(cache_shareButton, 3, true);
        this.shareBtnImgUrl = jceInputStream.readString(4, true);
        this.subtitle = (TextInfo) jceInputStream.read(cache_subtitle, 5, true);
        this.arrowColorStr = jceInputStream.readString(6, true);
        this.action = (Action) jceInputStream.read(cache_action, 7, true);
        // Only tag 8 is optional, so payloads without an impression still decode while a gap in
        // any other tag fails.
        this.impression = (Impression) jceInputStream.read(cache_impression, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.leftIconUrl, 0);
        jceOutputStream.write(this.title, 1);
        jceOutputStream.write(this.rightIconUrl, 2);
        jceOutputStream.write(this.shareButton, 3);
        jceOutputStream.write(this.shareBtnImgUrl, 4);
        jceOutputStream.write(this.subtitle, 5);
        jceOutputStream.write(this.arrowColorStr, 6);
        jceOutputStream.write(this.action, 7);
        // Copied to a local and null-checked so a missing impression is left out of the output
        // instead of being written.
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 8);
        }
    }
}
