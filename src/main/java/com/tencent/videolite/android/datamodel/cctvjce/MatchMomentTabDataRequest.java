/*
 * Carries the request body for match-moment tab data: two lists of string ids written as JCE tags
 * 0 and 1. readFrom decodes both lists with the help of static template lists, and writeTo skips
 * any list that is null. Each method and the static initializer defer to a redirector from
 * PatchRedirectCenter when one is returned for their slot.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class MatchMomentTabDataRequest extends JceStruct {
    public MatchMomentTabDataRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13517, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // 索引 :0;名称 :模块id;类型 :ArrayList
        this.matchIDs = null;

        // 索引 :1;名称 :赛事id;类型 :ArrayList
        this.sportsIDs = null;

    }

    public MatchMomentTabDataRequest(ArrayList<String> matchIDs, ArrayList<String> sportsIDs) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13517, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, matchIDs, sportsIDs);
            return;
        }
        // 索引 :0;名称 :模块id;类型 :ArrayList
        this.matchIDs = null;

        // 索引 :1;名称 :赛事id;类型 :ArrayList
        this.sportsIDs = null;

        // The lists are stored as passed, so the caller and this request share them and any later
        // edits by the caller are what gets serialized.
        this.matchIDs = matchIDs;
        this.sportsIDs = sportsIDs;
    }

    public void readFrom(JceInputStream _is) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13517, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, _is);
            return;
        }
        // Each list is decoded using its cache list as the template, and the result of the read
        // replaces the field.
        this.matchIDs = (ArrayList<String>) _is.read(cache_matchIDs, 0, false);

        this.sportsIDs = (ArrayList<String>) _is.read(cache_sportsIDs, 1, false);

    }

    public void writeTo(JceOutputStream _os) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13517, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, _os);
            return;
        }
        // An empty but non-null list is still written, so a receiver can tell an empty list from a
        // missing one.
        if (null != this.matchIDs) {
            _os.write(this.matchIDs, 0);
        }
        if (null != this.sportsIDs) {
            _os.write(this.sportsIDs, 1);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13517, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each cache list gets one empty-string entry; only its type matters, since it tells
            // the decoder that the elements are strings.
            cache_matchIDs = new ArrayList<>();
            String matchID = "";
            MatchMomentTabDataRequest.cache_matchIDs.add(matchID);
            cache_sportsIDs = new ArrayList<>();
            String sportsID = "";
            MatchMomentTabDataRequest.cache_sportsIDs.add(sportsID);
        }
    }

    // 索引 :0;名称 :模块id;类型 :ArrayList
    public ArrayList<String> matchIDs;

    // 索引 :1;名称 :赛事id;类型 :ArrayList
    public ArrayList<String> sportsIDs;

    public static ArrayList<String> cache_matchIDs;


    public static ArrayList<String> cache_sportsIDs;

}
