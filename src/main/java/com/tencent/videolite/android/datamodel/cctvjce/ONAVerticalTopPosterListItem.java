/*
 * Carries a required list of DecorPoster plus an optional Impression and Action, serialized as JCE
 * tags 0, 1 and 2. writeTo writes the list unconditionally and skips the other two when null.
 * readFrom reads all three in the same order, with static caches as type templates. Every member
 * first asks PatchRedirectCenter for a redirector under id 12391 with its own index, and returns
 * early when one is found.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAVerticalTopPosterListItem extends JceStruct {

    /**
     * The list template contains one DecorPoster, so the reader knows the element type for tag 0.
     * The other two caches are struct templates.
     */
    public static ArrayList<DecorPoster> cache_verticalTopPosterList;
    public static Impression cache_impression;
    public static Action cache_action;
    public ArrayList<DecorPoster> verticalTopPosterList = null;
    public Impression impression = null;
    public Action action = null;

    public ONAVerticalTopPosterListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12391, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public ONAVerticalTopPosterListItem(ArrayList<DecorPoster> verticalTopPosterList, Impression impression, Action action) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12391, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, verticalTopPosterList, impression, action);
            return;
        }
        this.verticalTopPosterList = verticalTopPosterList;
        this.impression = impression;
        this.action = action;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12391, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_verticalTopPosterList = new ArrayList<>();
            cache_verticalTopPosterList.add(new DecorPoster());
            cache_impression = new Impression();
            cache_action = new Action();
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12391, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Example: with impression set and action null, tags 0 and 1 are written, and a later
        // readFrom leaves action null.
        jceOutputStream.write(this.verticalTopPosterList, 0);
        if (this.impression != null) {
            jceOutputStream.write(this.impression, 1);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12391, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tag 0 is required, and tags 1 and 2 are optional, matching the null checks in writeTo.
        this.verticalTopPosterList = (ArrayList) jceInputStream.read(cache_verticalTopPosterList, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
        this.action = (Action) jceInputStream.read(cache_action, 2, false);
    }
}
