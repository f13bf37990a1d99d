/*
 * Models a vote post as a JCE struct of twelve tagged fields, 0 through 11. They are three
 * strings, a participant count, start and end timestamps, a list of CommunityVoteItem options, and
 * nested Action, Impression, ShareItem and ForwardItem structs, plus a boolean flag. readFrom and
 * writeTo walk the same tag numbers in the same order. readFrom marks no tag as required, while
 * writeTo omits only null reference fields and always writes the int, long and boolean ones. Every
 * member first checks PatchRedirectCenter under class key 12242 and hands off to a redirector when
 * one exists.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONACommunityVoteItem extends JceStruct {

    /**
     * Single-element list whose CommunityVoteItem tells the stream the element type when decoding
     * tag 6. The other four statics serve the same template role for tags 7 to 9 and 11.
     */
    public static ArrayList<CommunityVoteItem> cache_voteItems;
    public static Action cache_action;
    public static Impression cache_impression;
    public static ShareItem cache_shareItem;
    public static ForwardItem cache_forwardItem;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12242, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_voteItems = new ArrayList<>();
            cache_voteItems.add(new CommunityVoteItem());
            cache_action = new Action();
            cache_impression = new Impression();
            cache_shareItem = new ShareItem();
            cache_forwardItem = new ForwardItem();
        }
    }

    public String voteID;
    public String title;
    public String detail;
    public int numberOfParticipants;
    public long startTimestamp;
    public long endTimestamp;
    public ArrayList<CommunityVoteItem> voteItems;
    public Action action;
    public Impression impression;
    public ShareItem shareItem;
    public boolean isForward;

    public ForwardItem forwardItem;


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12242, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        this.voteID = jceInputStream.readString(0, false);
        this.title = jceInputStream.readString(1, false);
        this.detail = jceInputStream.readString(2, false);
        // Passing the current field value as the default means an absent optional tag leaves the
        // field unchanged. For a freshly built instance, that keeps 0 for the count and timestamps
        // and true for isForward.
        this.numberOfParticipants = jceInputStream.read(this.numberOfParticipants, 3, false);
        this.startTimestamp = jceInputStream.read(this.startTimestamp, 4, false);
        this.endTimestamp = jceInputStream.read(this.endTimestamp, 5, false);
        // Nested reads use the shared cache_ objects only as type templates, and the decoded value
        // is what gets assigned to the field.
        this.voteItems = (ArrayList) jceInputStream.read(cache_voteItems, 6, false);
        this.action = (Action) jceInputStream.read(cache_action, 7, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 8, false);
        this.shareItem = (ShareItem) jceInputStream.read(cache_shareItem, 9, false);
        this.isForward = jceInputStream.read(this.isForward, 10, false);
        this.forwardItem = (ForwardItem) jceInputStream
            .read(cache_forwardItem, 11, false);
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12242, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Strings are written only when non-null. The constructors default them to "" rather than
        // null, so a default instance still emits tags 0 to 2.
        if (this.voteID != null) {
            jceOutputStream.write(this.voteID, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.detail != null) {
            jceOutputStream.write(this.detail, 2);
        }
        // Primitive fields have no null state, so tags 3, 4 and 5 are always written, even when
        // zero.
        jceOutputStream.write(this.numberOfParticipants, 3);
        jceOutputStream.write(this.startTimestamp, 4);
        jceOutputStream.write(this.endTimestamp, 5);
        if (this.voteItems != null) {
            jceOutputStream.write(this.voteItems, 6);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 7);
        }
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 8);
        }
        if (this.shareItem != null) {
            jceOutputStream.write(this.shareItem, 9);
        }
        // isForward is always written as well. In the default state it is true, so a reader of a
        // default instance sees tag 10 set to true.
        jceOutputStream.write(this.isForward, 10);
        if (this.forwardItem != null) {
            jceOutputStream.write(this.forwardItem, 11);
        }
    }

    public ONACommunityVoteItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12242, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // These defaults are what readFrom leaves in place for primitives whose tags are missing:
        // zeros for the numbers and true for isForward.
        this.voteID = "";
        this.title = "";
        this.detail = "";
        this.numberOfParticipants = 0;
        this.startTimestamp = 0L;
        this.endTimestamp = 0L;
        this.voteItems = null;
        this.action = null;
        this.impression = null;
        this.shareItem = null;
        this.isForward = true;
        this.forwardItem = null;
    }

    public ONACommunityVoteItem(String voteID, String title, String detail, int numberOfParticipants,
                                long startTimestamp, long endTimestamp,
                                ArrayList<CommunityVoteItem> voteItems, Action action,
                                Impression impression, ShareItem shareItem,
                                boolean isForward, ForwardItem forwardItem) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(
            12242, (short) 2);
        if (redirector != null) {
            // Primitive arguments are boxed for the redirect call and passed in the same order as
            // the parameters.
            redirector
                .redirect((short) 2, this, voteID, title, detail, Integer.valueOf(numberOfParticipants),
                          Long.valueOf(startTimestamp), Long.valueOf(endTimestamp), voteItems, action,
                          impression, shareItem, Boolean.valueOf(isForward), forwardItem);
            return;
        }
        // Every field is first reset to its default and then overwritten by its argument. The end
        // state is the arguments as given, with lists and structs stored by reference.
        this.voteID = "";
        this.title = "";
        this.detail = "";
        this.numberOfParticipants = 0;
        this.startTimestamp = 0L;
        this.endTimestamp = 0L;
        this.voteItems = null;
        this.action = null;
        this.impression = null;
        this.shareItem = null;
        this.isForward = true;
        this.forwardItem = null;
        this.voteID = voteID;
        this.title = title;
        this.detail = detail;
        this.numberOfParticipants = numberOfParticipants;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.voteItems = voteItems;
        this.action = action;
        this.impression = impression;
        this.shareItem = shareItem;
        this.isForward = isForward;
        this.forwardItem = forwardItem;
    }
}
