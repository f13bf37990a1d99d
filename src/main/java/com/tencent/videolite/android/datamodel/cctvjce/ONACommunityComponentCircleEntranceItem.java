/*
 * Describes a circle entrance with a name, an Action, an isLive int and an Impression, mapped to
 * JCE tags 0 to 3. All four tags are optional: readFrom tolerates any of them missing, and writeTo
 * omits each null field while always writing the int. Static Action and Impression instances act
 * as the templates that tell the stream which struct to decode. Each method first checks
 * PatchRedirectCenter under id 12225 and hands the call to the redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONACommunityComponentCircleEntranceItem extends JceStruct {
    public static Action cache_action;
    public static Impression cache_impression;
    public Action action;
    public Impression impression;
    public String circleName;
    public int isLive;

    public ONACommunityComponentCircleEntranceItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12225, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.circleName = "";
        this.action = null;
        this.isLive = 0;
        this.impression = null;
    }

    public ONACommunityComponentCircleEntranceItem(String circleName, Action action, int isLive, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12225, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, circleName, action, Integer.valueOf(isLive), impression);
            return;
        }
        this.circleName = "";
        this.action = null;
        this.isLive = 0;
        this.impression = null;
        this.circleName = circleName;
        this.action = action;
        this.isLive = isLive;
        this.impression = impression;
    }

    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12225, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        this.circleName = stream.readString(0, false);
        this.action = (Action) stream.read(cache_action, 1, false);
        // For a missing tag 2 the stream returns the value passed in. isLive therefore keeps its
        // current value (0 after the default constructor) instead of being reset.
        this.isLive = stream.read(this.isLive, 2, false);
        this.impression = (Impression) stream.read(cache_impression, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12225, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Null fields are skipped rather than written, so a later readFrom sees those tags as
        // absent and the optional reads yield null.
        String circleName = this.circleName;
        if (circleName != null) {
            stream.write(circleName, 0);
        }
        Action action = this.action;
        if (action != null) {
            stream.write(action, 1);
        }
        // isLive has no null state, so tag 2 is emitted on every write.
        stream.write(this.isLive, 2);
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 3);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12225, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }
}
