/*
 * Describes a ranking as a required list of UserRankInfo, an optional Impression and an optional
 * description string, carried in JCE tags 0, 1 and 2. The static initializer prepares a
 * one-element list and an Impression prototype, which readFrom hands to the stream to decode the
 * nested types. writeTo uses the same tags as readFrom and skips null optionals. Redirector id
 * 12309 can take over any of the five entry points.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAPodiumRanking extends JceStruct {

    /**
     * Holds a single UserRankInfo only as an element template for decoding tag 0.
     */
    public static ArrayList<UserRankInfo> cache_rankList;
    public static Impression cache_impression;
    public ArrayList<UserRankInfo> rankList;
    public Impression impression;
    public String desc;

    static {
        // A registered hot-patch redirector replaces the original body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12309, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_rankList = new ArrayList<>();
            cache_rankList.add(new UserRankInfo());
            cache_impression = new Impression();
        }
    }

    public ONAPodiumRanking() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12309, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.rankList = null;
        this.impression = null;
        // desc starts as an empty string rather than null, so writeTo emits tag 2 even for a
        // default-constructed item.
        this.desc = "";
    }

    public ONAPodiumRanking(ArrayList<UserRankInfo> rankList, Impression impression, String desc) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12309, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, rankList, impression, desc);
            return;
        }
        this.rankList = null;
        this.impression = null;
        this.desc = "";
        this.rankList = rankList;
        this.impression = impression;
        this.desc = desc;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12309, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // A missing tag 0 makes decoding fail. Tags 1 and 2 may be absent.
        this.rankList = (ArrayList<UserRankInfo>) jceInputStream.read(cache_rankList, 0, true);
        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);
        this.desc = jceInputStream.readString(2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12309, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // rankList is written with no null check because tag 0 is required on the read side.
        jceOutputStream.write(this.rankList, 0);
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 1);
        }
        // Only a null desc drops tag 2. An empty string is still written.
        String desc = this.desc;
        if (desc != null) {
            jceOutputStream.write(desc, 2);
        }
    }
}
