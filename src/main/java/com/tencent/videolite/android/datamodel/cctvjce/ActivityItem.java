/*
 * Holds one activity entry (icon URL, title, subtitle, action, poster list and impression) and
 * converts it to and from the tagged Jce binary format. readFrom and writeTo pair each field with
 * the same numeric tag, 0 to 5. The static cache_ objects give readFrom a sample of each nested
 * type to decode into. Every constructor, both stream methods and the static block first ask
 * PatchRedirectCenter for a redirector, using a number shared by the class and a per-member index;
 * when one is returned, the call is handed to it and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

/**
 * 活动类item
 */
public final class ActivityItem extends JceStruct {
    /**
     * These are built once in the static block and passed to readFrom only as type samples for the
     * nested fields.
     */
    public static TextInfo cache_title;
    public static TextInfo cache_subTitle;
    public static Action cache_action;
    public static ArrayList<DecorPoster> cache_activityPosterList;
    public static Impression cache_impression;
    /**
     * iconUrl starts as an empty string and the nested fields start as null until a constructor
     * argument or readFrom sets them.
     */
    public String iconUrl;
    public TextInfo title;
    public TextInfo subTitle;
    public Action action;
    public ArrayList<DecorPoster> activityPosterList;
    public Impression impression;

    public ActivityItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11812, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.iconUrl = "";
        this.title = null;
        this.subTitle = null;
        this.action = null;
        this.activityPosterList = null;
        this.impression = null;
    }

    /**
     * The arguments are stored as given: there are no null checks, and the list and nested objects
     * are shared by reference, not copied. The defaults assigned first are all overwritten.
     */
    public ActivityItem(String iconUrl, TextInfo title, TextInfo subTitle, Action action, ArrayList<DecorPoster> activityPosterList, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11812, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, iconUrl, title, subTitle, action, activityPosterList, impression);
            return;
        }
        this.iconUrl = "";
        this.title = null;
        this.subTitle = null;
        this.action = null;
        this.activityPosterList = null;
        this.impression = null;
        this.iconUrl = iconUrl;
        this.title = title;
        this.subTitle = subTitle;
        this.action = action;
        this.activityPosterList = activityPosterList;
        this.impression = impression;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11812, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // All six tags are read with the required flag set, so a stream that lacks any of them
        // makes the read fail instead of leaving a default.
        this.iconUrl = jceInputStream.readString(0, true);
        this.title = (TextInfo) jceInputStream.read(cache_title, 1, true);
        this.subTitle = (TextInfo) jceInputStream.read(cache_subTitle, 2, true);
        this.action = (Action) jceInputStream.read(cache_action, 3, true);
        // The cache list tells the reader what element type to decode. The raw ArrayList cast is
        // unchecked.
        this.activityPosterList = (ArrayList) jceInputStream.read(cache_activityPosterList, 4, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 5, true);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11812, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Writes the fields in the same tag order that readFrom reads them, with no null test on
        // any field.
        jceOutputStream.write(this.iconUrl, 0);
        jceOutputStream.write(this.title, 1);
        jceOutputStream.write(this.subTitle, 2);
        jceOutputStream.write(this.action, 3);
        jceOutputStream.write(this.activityPosterList, 4);
        jceOutputStream.write(this.impression, 5);
    }

    static {
        // Runs once when the class loads. If a redirector takes over index 5, this block does not
        // create the caches itself.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11812, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_title = new TextInfo();
            cache_subTitle = new TextInfo();
            cache_action = new Action();
            // The one default DecorPoster in the list acts as the element sample for decoding the
            // tag 4 list.
            ArrayList<DecorPoster> arrayList = new ArrayList<>();
            cache_activityPosterList = arrayList;
            arrayList.add(new DecorPoster());
            cache_impression = new Impression();
        }
    }
}
