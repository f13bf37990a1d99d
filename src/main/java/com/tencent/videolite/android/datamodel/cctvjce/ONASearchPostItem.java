/*
 * Pairs a poster with a circle action and a flag for hiding the circle icon, serialized as JCE
 * tags 0 to 2. poster and circleAction are required on read. writeTo emits all three tags without
 * null checks. Every member first consults PatchRedirectCenter under id 12339 and skips its body
 * if a redirector handles the call.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONASearchPostItem extends JceStruct {

    public static DecorPoster cache_poster;
    public static Action cache_circleAction;

    public DecorPoster poster;

    public Action circleAction;

    public boolean hideCircleIcon;

    public ONASearchPostItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12339, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.poster = null;
        this.circleAction = null;
        this.hideCircleIcon = false;
    }

    /**
     * Resets the fields to the no-arg defaults and then stores the arguments. The redirect call
     * here packs its arguments into an explicit array with the flag boxed.
     */
    public ONASearchPostItem(DecorPoster poster, Action circleAction, boolean hideCircleIcon) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12339, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, new Object[]{this, poster, circleAction, Boolean.valueOf(hideCircleIcon)});
            return;
        }

        this.poster = null;
        this.circleAction = null;
        this.hideCircleIcon = false;
        this.poster = poster;

        this.circleAction = circleAction;

        this.hideCircleIcon = hideCircleIcon;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12339, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_poster = new DecorPoster();
            cache_circleAction = new Action();
        }
    }

    public void readFrom(com.qq.taf.jce.JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12339, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.poster = (DecorPoster) jceInputStream.read(cache_poster, 0, true);

        this.circleAction = (Action) jceInputStream.read(cache_circleAction, 1, true);

        // The current flag is passed as the default, so an absent tag 2 leaves hideCircleIcon
        // unchanged, which is false on a new item.
        this.hideCircleIcon = jceInputStream.read(this.hideCircleIcon, 2, false);
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12339, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        jceOutputStream.write(this.poster, 0);

        jceOutputStream.write(this.circleAction, 1);

        // Tag 2 is always written even though readFrom treats it as optional, so a reader always
        // finds it in output from this method.
        jceOutputStream.write(this.hideCircleIcon, 2);
    }
}
