/*
 * Describes one entry of a live list (ids, title, poster and provider strings, stream, decoration,
 * VIP, action and impression data) and maps it to JCE tags 0 to 11. Every tag is optional on read
 * and is written only when non-null, so any subset of fields can be exchanged.
 * ScreenLiveListResponse decodes a list of these at its tag 2. The static block fills the cache_
 * templates that readFrom needs, including a one-element list that gives the element type for
 * decorList. Every entry point first hands off to a PatchRedirectCenter redirector when one is
 * returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ScreenLiveListItem extends JceStruct {

    /**
     * Shared templates passed to JceInputStream.read so it knows which type to decode at each
     * struct or list tag; the static block sets them once.
     */
    public static LiveStreamInfo cache_streamInfo;
    public static ArrayList<Decor> cache_decorList;
    public static VipInfo cache_vipInfo;
    public static Action cache_liveAction;
    public static Impression cache_impression;
    public String pid;
    public String title;
    public String posterUrl;
    public String cpName;
    public String cpHeaderUrl;
    public LiveStreamInfo streamInfo;
    public String chid;
    public ArrayList<Decor> decorList;
    public VipInfo vipInfo;
    public String watchNum;
    public Action liveAction;
    public Impression impression;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12468, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // An absent optional string or struct tag yields no value from the stream, so after a read
        // a field such as title can be null even though the constructor set it to an empty string.
        this.pid = jceInputStream.readString(0, false);
        this.title = jceInputStream.readString(1, false);
        this.posterUrl = jceInputStream.readString(2, false);
        this.cpName = jceInputStream.readString(3, false);
        this.cpHeaderUrl = jceInputStream.readString(4, false);
        this.streamInfo = (LiveStreamInfo) jceInputStream.read((JceStruct) cache_streamInfo, 5, false);
        this.chid = jceInputStream.readString(6, false);
        // For a list tag, the stream takes the element type from the first item of
        // cache_decorList, which is why the static block adds one Decor; the result is cast to a
        // raw ArrayList.
        this.decorList = (ArrayList) jceInputStream.read((Object) cache_decorList, 7, false);
        this.vipInfo = (VipInfo) jceInputStream.read((JceStruct) cache_vipInfo, 8, false);
        this.watchNum = jceInputStream.readString(9, false);
        this.liveAction = (Action) jceInputStream.read((JceStruct) cache_liveAction, 10, false);
        this.impression = (Impression) jceInputStream.read((JceStruct) cache_impression, 11, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12468, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Each field is copied to a local, null-checked and only then written, so a null field
        // leaves its tag out; the order 0 to 11 matches readFrom.
        String pid = this.pid;
        if (pid != null) {
            jceOutputStream.write(pid, 0);
        }
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 1);
        }
        String posterUrl = this.posterUrl;
        if (posterUrl != null) {
            jceOutputStream.write(posterUrl, 2);
        }
        String cpName = this.cpName;
        if (cpName != null) {
            jceOutputStream.write(cpName, 3);
        }
        String cpHeaderUrl = this.cpHeaderUrl;
        if (cpHeaderUrl != null) {
            jceOutputStream.write(cpHeaderUrl, 4);
        }
        LiveStreamInfo streamInfo = this.streamInfo;
        if (streamInfo != null) {
            jceOutputStream.write((JceStruct) streamInfo, 5);
        }
        String chid = this.chid;
        if (chid != null) {
            jceOutputStream.write(chid, 6);
        }
        ArrayList<Decor> decorList = this.decorList;
        if (decorList != null) {
            // The list is written as a whole, with each Decor element serialized as a nested
            // struct.
            jceOutputStream.write(decorList, 7);
        }
        VipInfo vipInfo = this.vipInfo;
        if (vipInfo != null) {
            jceOutputStream.write((JceStruct) vipInfo, 8);
        }
        String watchNum = this.watchNum;
        if (watchNum != null) {
            jceOutputStream.write(watchNum, 9);
        }
        Action liveAction = this.liveAction;
        if (liveAction != null) {
            jceOutputStream.write((JceStruct) liveAction, 10);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write((JceStruct) impression, 11);
        }
    }

    public ScreenLiveListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12468, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Strings default to empty, and the structs and the list default to null. Writing a fresh
        // item therefore emits tags 0 to 4, 6 and 9 as empty strings and omits tags 5, 7, 8, 10
        // and 11.
        this.pid = "";
        this.title = "";
        this.posterUrl = "";
        this.cpName = "";
        this.cpHeaderUrl = "";
        this.streamInfo = null;
        this.chid = "";
        this.decorList = null;
        this.vipInfo = null;
        this.watchNum = "";
        this.liveAction = null;
        this.impression = null;
    }

    public ScreenLiveListItem(String pid, String title, String posterUrl, String cpName, String cpHeaderUrl, LiveStreamInfo streamInfo, String chid, ArrayList<Decor> decorList, VipInfo vipInfo, String watchNum, Action liveAction, Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12468, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, pid, title, posterUrl, cpName, cpHeaderUrl, streamInfo, chid,
                    decorList, vipInfo, watchNum, liveAction, impression);
            return;
        }
        // The defaults are written first and then each is replaced by the matching argument, so
        // passing null for a string makes writeTo skip that tag rather than write an empty string.
        this.pid = "";
        this.title = "";
        this.posterUrl = "";
        this.cpName = "";
        this.cpHeaderUrl = "";
        this.streamInfo = null;
        this.chid = "";
        this.decorList = null;
        this.vipInfo = null;
        this.watchNum = "";
        this.liveAction = null;
        this.impression = null;
        this.pid = pid;
        this.title = title;
        this.posterUrl = posterUrl;
        this.cpName = cpName;
        this.cpHeaderUrl = cpHeaderUrl;
        this.streamInfo = streamInfo;
        this.chid = chid;
        this.decorList = decorList;
        this.vipInfo = vipInfo;
        this.watchNum = watchNum;
        this.liveAction = liveAction;
        this.impression = impression;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12468, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // cache_decorList holds exactly one Decor so that the list reader has an element
            // template at index 0.
            cache_streamInfo = new LiveStreamInfo();
            cache_decorList = new ArrayList<>();
            cache_decorList.add(new Decor());
            cache_vipInfo = new VipInfo();
            cache_liveAction = new Action();
            cache_impression = new Impression();
        }
    }
}
