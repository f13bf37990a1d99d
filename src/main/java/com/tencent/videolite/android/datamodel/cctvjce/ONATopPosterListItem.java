/*
 * Holds a required list of DecorPoster entries plus an optional impression, a rounded-corner flag
 * and an action. writeTo encodes them as JCE tags 0 to 3, and readFrom restores them in the same
 * tag order. Static cache_ objects act as type prototypes for the decoder, and the one-element
 * list supplies the element type. Each member first checks PatchRedirectCenter under class id
 * 12378 and hands over the whole call when a redirector is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATopPosterListItem extends JceStruct {


    public ArrayList<DecorPoster> topPosterList;

    public Impression impression;

    public boolean roundedCorners;

    public Action action;

    public static ArrayList<DecorPoster> cache_topPosterList;

    public static Impression cache_impression;

    public static Action cache_action;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12378, (short) 5);
        if (redirector == null) {
            cache_topPosterList = new ArrayList<>();

            // The stream needs one sample element to know how to decode each entry of tag 0.
            cache_topPosterList.add(new DecorPoster());


            cache_impression = new Impression();


            cache_action = new Action();
        } else {
            redirector.redirect((short) 5);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12378, (short) 4);
        if (redirector == null) {
            // Tag 0 is required, while tags 1 to 3 are optional; the order follows writeTo.
            this.topPosterList = (ArrayList) jceInputStream.read(cache_topPosterList, 0, true);

            this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);

            // The current flag is the fallback for a missing tag 2, so a newly built item reads
            // false when the flag is absent.
            this.roundedCorners = jceInputStream.read(this.roundedCorners, 2, false);

            this.action = (Action) jceInputStream.read(cache_action, 3, false);
        } else {
            redirector.redirect((short) 4, this, jceInputStream);
        }
    }


    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12378, (short) 3);
        if (redirector == null) {
            // Tag 0 is written with no null check, which matches its required flag in readFrom.
            jceOutputStream.write(this.topPosterList, 0);

            if (null != this.impression) {
                jceOutputStream.write(this.impression, 1);
            }

            // As a primitive, roundedCorners is always written, so tag 2 is present even when
            // false; impression and action are left out when null.
            jceOutputStream.write(this.roundedCorners, 2);

            if (null != this.action) {
                jceOutputStream.write(this.action, 3);
            }

        } else {
            redirector.redirect((short) 3, this, jceOutputStream);
        }
    }


    public ONATopPosterListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12378, (short) 1);
        if (redirector == null) {
            this.topPosterList = null;

            this.impression = null;

            this.roundedCorners = false;

            this.action = null;

        } else {
            redirector.redirect((short) 1, this);
        }

    }


    /**
     * Every field is reset to its default before the arguments are applied. With roundedCorners
     * true and impression null, writeTo emits tags 0 and 2, plus tag 3 if action is set.
     */
    public ONATopPosterListItem(ArrayList<DecorPoster> topPosterList, Impression impression, boolean roundedCorners, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12378, (short) 2);
        if (redirector == null) {
            this.topPosterList = null;

            this.impression = null;

            this.roundedCorners = false;

            this.action = null;

            this.topPosterList = topPosterList;

            this.impression = impression;

            this.roundedCorners = roundedCorners;

            this.action = action;
        } else {
            redirector.redirect((short) 2, this, topPosterList, impression, Boolean.valueOf(roundedCorners), action);
        }
    }
}
