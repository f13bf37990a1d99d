/*
 * Holds a mine-tab history entry: a title string at tag 0, an Action at tag 1 and an Impression at
 * tag 2, all optional on the wire. writeTo omits any null field, and readFrom reads the three tags
 * in order, building nested values from the static cache_action and cache_impression templates.
 * Each method first checks PatchRedirectCenter under class id 12292 and defers entirely to a
 * redirector if one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ONAMineTabHistoryItem extends JceStruct {
    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12292, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // These templates are set only when no redirector handles index 5; they serve as type
            // prototypes for the reads of tags 1 and 2.
            cache_action = new Action();
            cache_impression = new Impression();
        }
    }

    public ONAMineTabHistoryItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12292, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        title = "";
        action = null;
        impression = null;
    }

    public String title;

    public static Action cache_action;
    public Action action;

    public static Impression cache_impression;
    public Impression impression;

    /**
     * Defaults are assigned and then replaced by the arguments, so the end state equals the
     * arguments, nulls included.
     */
    public ONAMineTabHistoryItem(String title, Action action, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12292, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, title, action, impression);
            return;
        }
        this.title = "";
        this.action = null;
        this.impression = null;
        this.title = title;
        this.action = action;
        this.impression = impression;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12292, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceoutputstream);
            return;
        }
        if (title != null) {
            jceoutputstream.write(title, 0);
        }
        if (action != null) {
            jceoutputstream.write(action, 1);
        }
        if (impression != null) {
            jceoutputstream.write(impression, 2);
        }
    }

    public void readFrom(JceInputStream jcereadstream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12292, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jcereadstream);
            return;
        }
        // The tag numbers here must match those in writeTo; swapping two would put one field's
        // encoded data into another field.
        title = jcereadstream.readString(0, false);
        action = (Action) jcereadstream.read(cache_action, 1, false);
        impression = (Impression) jcereadstream.read(cache_impression, 2, false);
    }
}
