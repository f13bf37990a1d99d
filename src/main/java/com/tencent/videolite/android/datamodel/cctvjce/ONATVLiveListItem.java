/*
 * Holds a list of ONATVLiveStreamInfo entries, an optional impression and a timestamp string, and
 * serializes them as JCE tags 0, 1 and 2. Each constructor, the static block and both stream
 * methods first ask PatchRedirectCenter for a redirector and, when one is returned, defer to it
 * and skip their own body.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONATVLiveListItem extends JceStruct {
    /**
     * These prototypes tell stream.read what to build: the list holds one ONATVLiveStreamInfo to
     * fix the element type for tag 0, and the Impression covers tag 1.
     */
    public static ArrayList<ONATVLiveStreamInfo> cache_tvLiveList;
    public static Impression cache_impression;
    public ArrayList<ONATVLiveStreamInfo> tvLiveList;
    public Impression impression;
    public String timestamp;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12366, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_tvLiveList = new ArrayList<>();
            ONATVLiveStreamInfo info = new ONATVLiveStreamInfo();
            cache_tvLiveList.add(info);
            cache_impression = new Impression();
        }
    }

    /**
     * timestamp starts as "" rather than null, so a writeTo on a fresh instance still emits tag 2.
     */
    public ONATVLiveListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12366, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        tvLiveList = null;
        impression = null;
        timestamp = "";
    }

    /**
     * The list and impression are kept by reference, so they stay shared with the caller.
     */
    public ONATVLiveListItem(ArrayList<ONATVLiveStreamInfo> tvLiveList, Impression impression, String timestamp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12366, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, tvLiveList, impression, timestamp);
            return;
        }
        this.tvLiveList = null;
        this.impression = null;
        this.timestamp = "";
        this.tvLiveList = tvLiveList;
        this.impression = impression;
        this.timestamp = timestamp;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12366, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Only tag 0 is required. The impression and timestamp are optional and are read only when
        // present in the stream.
        tvLiveList = (ArrayList) stream.read(cache_tvLiveList, 0, true);
        impression = (Impression) stream.read(cache_impression, 1, false);
        timestamp = stream.readString(2, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12366, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // tvLiveList is written with no null check because readFrom requires tag 0.
        stream.write(tvLiveList, 0);
        Impression impression = this.impression;
        if (impression != null) {
            stream.write(impression, 1);
        }
        // timestamp is copied to a local and written only when non-null, so a null value drops tag
        // 2, while an empty string is still written.
        String timestamp = this.timestamp;
        if (timestamp != null) {
            stream.write(timestamp, 2);
        }
    }
}
