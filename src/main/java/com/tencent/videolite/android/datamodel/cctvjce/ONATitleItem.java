/*
 * Holds one title entry and converts it to and from the JCE tagged format. readFrom fills the
 * fields from tags 0 to 5, and writeTo emits the same tags in the same order. The static cache_
 * objects serve only as type templates for the nested structs. Each method, constructor and the
 * static initializer first asks PatchRedirectCenter for a redirector under class id 12376 and its
 * own index; if one is returned, the call goes to it and the local body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONATitleItem extends JceStruct {


    /**
     * Tag 0 is the only field readFrom marks as required, and writeTo writes it without a null
     * check.
     */
    public TextInfo titleInfo;

    public int height;

    public String bgColor;

    public Action action;

    public Impression impression;

    public String decorUrl;

    /**
     * The static prototypes for tags 0, 3 and 4 are handed to JceInputStream.read so it knows
     * which struct type to build; the decoded value is what read returns.
     */
    public static TextInfo cache_titleInfo;

    public static Action cache_action;

    public static Impression cache_impression;

    static {
        // Index 5 covers the static initializer; with no redirector the three prototypes are built
        // once, when the class loads.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12376, (short) 5);
        if (redirector == null) {
            cache_titleInfo = new TextInfo();


            cache_action = new Action();


            cache_impression = new Impression();
        } else {
            redirector.redirect((short) 5);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12376, (short) 4);
        if (redirector == null) {
            this.titleInfo = (TextInfo) jceInputStream.read(cache_titleInfo, 0, true);

            // The current height is passed as the fallback, so a missing tag 1 leaves the prior
            // value, which is 0 for a new item.
            this.height = jceInputStream.read(this.height, 1, false);

            this.bgColor = jceInputStream.readString(2, false);

            this.action = (Action) jceInputStream.read(cache_action, 3, false);

            this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);

            this.decorUrl = jceInputStream.readString(5, false);
        } else {
            redirector.redirect((short) 4, this, jceInputStream);
        }
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags are written in ascending order 0 to 5, matching what readFrom expects.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12376, (short) 3);
        if (redirector == null) {
            jceOutputStream.write(this.titleInfo, 0);

            jceOutputStream.write(this.height, 1);

            // Reference fields at tags 2 to 5 are sent only when non-null; an item with bgColor,
            // action and impression null but decorUrl "" writes tags 0, 1 and 5, since an empty
            // string is not null.
            if (null != this.bgColor) {
                jceOutputStream.write(this.bgColor, 2);
            }

            if (null != this.action) {
                jceOutputStream.write(this.action, 3);
            }

            if (null != this.impression) {
                jceOutputStream.write(this.impression, 4);
            }

            if (null != this.decorUrl) {
                jceOutputStream.write(this.decorUrl, 5);
            }

        } else {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
    }


    /**
     * A default item has null structs and empty strings, so writeTo on it still emits tags 2 and
     * 5.
     */
    public ONATitleItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12376, (short) 1);
        if (redirector == null) {
            this.titleInfo = null;

            this.height = 0;

            this.bgColor = "";

            this.action = null;

            this.impression = null;

            this.decorUrl = "";

        } else {
            redirector.redirect((short) 1, this);
        }
    }


    public ONATitleItem(TextInfo titleInfo, int height, String bgColor, Action action, Impression impression, String decorUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12376, (short) 2);
        if (redirector == null) {
            // The defaults are set first and then replaced by the arguments as given, so passing
            // null for bgColor or decorUrl makes writeTo skip that tag.
            this.titleInfo = null;

            this.height = 0;

            this.bgColor = "";

            this.action = null;

            this.impression = null;

            this.decorUrl = "";

            this.titleInfo = titleInfo;

            this.height = height;

            this.bgColor = bgColor;

            this.action = action;

            this.impression = impression;

            this.decorUrl = decorUrl;

        } else {
            redirector.redirect((short) 2, this, titleInfo, Integer.valueOf(height), bgColor, action, impression, decorUrl);
        }
    }


}
