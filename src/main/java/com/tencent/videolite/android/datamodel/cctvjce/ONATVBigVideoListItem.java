/*
 * Wraps a list of big-video items with an optional impression and action, and reads and writes
 * them as JCE tags 0 to 2. The list at tag 0 is required on read and written without a null check,
 * while impression and action are optional and omitted when null. As in the item class, each
 * method defers to a redirector for its slot whenever PatchRedirectCenter returns one, skipping
 * its own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVBigVideoListItem extends JceStruct {
    public static ArrayList<ONATVBigVideoItem> cache_bigVideoListItem;
    public static Impression cache_impression;
    public static Action cache_action;

    public ArrayList<ONATVBigVideoItem> bigVideoListItem;
    public Impression impression;
    public Action action;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12358, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // The list template carries one ONATVBigVideoItem so the stream knows the element
            // type; creating it also triggers that class's own static setup if it has not already
            // run.
            cache_bigVideoListItem = new ArrayList<>();
            cache_bigVideoListItem.add(new ONATVBigVideoItem());
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }

    public ONATVBigVideoListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12358, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.bigVideoListItem = null;
        this.impression = null;
        this.action = null;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12358, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // This is a required list, so a stream without tag 0 fails here, and each element is
        // decoded through ONATVBigVideoItem.readFrom.
        this.bigVideoListItem = (ArrayList) jceInputStream.read(cache_bigVideoListItem, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12358, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Written unconditionally to match the required read, so bigVideoListItem is expected to
        // be set before writeTo is called.
        jceOutputStream.write(this.bigVideoListItem, 0);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 2);
        }
    }

    public ONATVBigVideoListItem(ArrayList<ONATVBigVideoItem> bigVideoListItem, Impression impression, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12358, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, bigVideoListItem, impression, action);
            return;
        }
        // The defaults are cleared first and then replaced by the arguments, which are stored as
        // given, including the caller's list reference.
        this.bigVideoListItem = null;
        this.impression = null;
        this.action = null;
        this.bigVideoListItem = bigVideoListItem;
        this.impression = impression;
        this.action = action;
    }
}
