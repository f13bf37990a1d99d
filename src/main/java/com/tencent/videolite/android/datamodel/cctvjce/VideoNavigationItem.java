/*
 * Converts a navigation entry to and from JCE tagged form: a key string at tag 0, a VideoData list
 * at tag 1, and optional Paging, NavigationItem and Impression structs at tags 2 to 4. Tags 0 and
 * 1 are required on read and are written without null checks; tags 2 to 4 are written only when
 * non-null. readFrom uses the static templates built in the static block. Every member hands off
 * to a redirector from PatchRedirectCenter when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class VideoNavigationItem extends JceStruct {

    /**
     * Templates shared by all instances and passed to the reader for tags 1 to 4.
     */
    public static ArrayList<VideoData> cache_videoList;
    public static Paging cache_paging;
    public static NavigationItem cache_navigationItem;
    public static Impression cache_impression;
    public String dataKey;
    public ArrayList<VideoData> videoList;
    public Paging paging;
    public NavigationItem navigationItem;
    public Impression impression;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12649, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();

            // One VideoData is added so the list template shows the reader which element type to
            // decode.
            VideoData videoData = new VideoData();
            cache_videoList.add(videoData);

            cache_paging = new Paging();

            cache_navigationItem = new NavigationItem();

            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12649, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // dataKey and videoList are read as required. paging, navigationItem and impression at
        // tags 2 to 4 are optional.
        this.dataKey = jceInputStream.readString(0, true);

        this.videoList = (ArrayList<VideoData>) jceInputStream.read(cache_videoList, 1, true);

        this.paging = (Paging) jceInputStream.read(cache_paging, 2, false);

        this.navigationItem = (NavigationItem) jceInputStream.read(cache_navigationItem, 3, false);

        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12649, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Example: a fresh item skips tags 2 to 4, since paging, navigationItem and impression all
        // start null.
        jceOutputStream.write(this.dataKey, 0);

        jceOutputStream.write(this.videoList, 1);

        if (null != this.paging) {
            jceOutputStream.write(this.paging, 2);
        }

        if (null != this.navigationItem) {
            jceOutputStream.write(this.navigationItem, 3);
        }

        if (null != this.impression) {
            jceOutputStream.write(this.impression, 4);
        }
    }

    public VideoNavigationItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12649, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.videoList = null;
        this.paging = null;
        this.navigationItem = null;
        this.impression = null;
    }

    public VideoNavigationItem(
            String dataKey,
            ArrayList<VideoData> videoList,
            Paging paging,
            NavigationItem navigationItem,
            Impression impression) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12649, (short) 2);
        if (redirector != null) {
            // The arguments follow this in constructor order; none of them needs boxing.
            redirector.redirect((short) 2, this, dataKey, videoList, paging, navigationItem, impression);
            return;
        }
        // Stores the arguments as given, so the list and nested objects are shared with the
        // caller.
        this.dataKey = dataKey;
        this.videoList = videoList;
        this.paging = paging;
        this.navigationItem = navigationItem;
        this.impression = impression;
    }
}
