/*
 * Describes a pair of DecorPoster posters with a background color, a video id for each side and a
 * flag per side for showing an icon, laid out as JCE tags 0 to 6. Both posters are required:
 * readFrom fails when tag 0 or 1 is missing, and writeTo writes them without a null check. The
 * strings are optional and written only when non-null, while the two booleans are always written.
 * The static block at the top supplies decoding prototypes, and every method defers to a
 * redirector under class id 12214 when one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

final public class ONACPTwoPosterItem extends JceStruct {
    /**
     * There are two separate prototypes for the two poster tags, though both are the same type;
     * each only tells the decoder what to construct.
     */
    public static DecorPoster cache_leftPoster;
    public static DecorPoster cache_rightPoster;
    public DecorPoster rightPoster;
    public boolean leftShowIcon;
    public String leftVid;
    public DecorPoster leftPoster;
    public boolean rightShowIcon;
    public String rightVid;
    public String bgColor;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12214, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_leftPoster = new DecorPoster();
            cache_rightPoster = new DecorPoster();
        }
    }

    public ONACPTwoPosterItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12214, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.leftPoster = null;
        this.rightPoster = null;
        this.bgColor = "";
        this.leftVid = "";
        this.rightVid = "";
        this.leftShowIcon = false;
        this.rightShowIcon = false;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12214, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.leftPoster = (DecorPoster) jceInputStream.read(cache_leftPoster, 0, true);
        this.rightPoster = (DecorPoster) jceInputStream.read(cache_rightPoster, 1, true);
        // An absent optional string becomes null here, replacing the empty default set by the
        // constructor.
        this.bgColor = jceInputStream.readString(2, false);
        this.leftVid = jceInputStream.readString(3, false);
        this.rightVid = jceInputStream.readString(4, false);
        // The current field value is passed as the default, so if tag 5 or 6 is missing, the flag
        // keeps what it held before the call, which is false for a newly constructed item.
        this.leftShowIcon = jceInputStream.read(this.leftShowIcon, 5, false);
        this.rightShowIcon = jceInputStream.read(this.rightShowIcon, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12214, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        jceOutputStream.write(this.leftPoster, 0);
        jceOutputStream.write(this.rightPoster, 1);
        String bgColor = this.bgColor;
        if (bgColor != null) {
            jceOutputStream.write(bgColor, 2);
        }
        String leftVid = this.leftVid;
        if (leftVid != null) {
            jceOutputStream.write(leftVid, 3);
        }
        String rightVid = this.rightVid;
        if (rightVid != null) {
            jceOutputStream.write(rightVid, 4);
        }
        // Booleans have no null state, so both flags are always emitted, even when false.
        jceOutputStream.write(this.leftShowIcon, 5);
        jceOutputStream.write(this.rightShowIcon, 6);
    }

    public ONACPTwoPosterItem(DecorPoster leftPoster, DecorPoster rightPoster, String bgColor, String leftVid, String rightVid, boolean leftShowIcon, boolean rightShowIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12214, (short) 2);
        if (redirector != null) {
            // The boolean arguments are boxed with Boolean.valueOf before being passed to the
            // redirector alongside the object arguments.
            redirector.redirect((short) 2, this, leftPoster, rightPoster, bgColor, leftVid, rightVid,
                Boolean.valueOf(leftShowIcon), Boolean.valueOf(rightShowIcon));
            return;
        }
        this.leftPoster = null;
        this.rightPoster = null;
        this.bgColor = "";
        this.leftVid = "";
        this.rightVid = "";
        this.leftShowIcon = false;
        this.rightShowIcon = false;
        this.leftPoster = leftPoster;
        this.rightPoster = rightPoster;
        this.bgColor = bgColor;
        this.leftVid = leftVid;
        this.rightVid = rightVid;
        this.leftShowIcon = leftShowIcon;
        this.rightShowIcon = rightShowIcon;
    }
}
