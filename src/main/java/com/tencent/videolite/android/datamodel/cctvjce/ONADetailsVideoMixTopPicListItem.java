/*
 * Carries a keyed VideoData list with optional paging, navigation items, a rich title, impression
 * data and a player title, and encodes it to and decodes it from JCE tagged fields 0 to 6. The
 * static templates tell readFrom which element and struct types to build for tags 1 to 5. Both
 * constructors, writeTo and readFrom check PatchRedirectCenter under class id 12251 first. When a
 * redirector exists, the call is forwarded to it and the local body is skipped. writeTo and
 * readFrom have to keep the same tag numbers and order for each field, or encoded data will not
 * decode into the same fields.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailsVideoMixTopPicListItem extends JceStruct {

    public static ArrayList<VideoData> cache_videoList;
    public static Paging cache_paging;
    public static ArrayList<NavigationItem> cache_navigationItemList;
    /**
     * Template the stream uses to decode tag 4 as an ONARichTitleItem.
     */
    public static ONARichTitleItem cache_title;
    /**
     * Template for decoding tag 5 as an Impression; like the other caches it is static and shared
     * by all instances.
     */
    public static Impression cache_impression;
    public String dataKey;
    public ArrayList<VideoData> videoList;
    public Paging paging;
    public ArrayList<NavigationItem> navigationItemList;
    public ONARichTitleItem title;
    public Impression impression;
    public String playerTitle;

    static {
        // Member index 5 marks the static initializer; when a redirector takes it, the five
        // templates stay unset here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12251, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_videoList = new ArrayList<>();
            cache_videoList.add(new VideoData());

            cache_paging = new Paging();

            cache_navigationItemList = new ArrayList<>();
            cache_navigationItemList.add(new NavigationItem());

            cache_title = new ONARichTitleItem();

            cache_impression = new Impression();
        }
    }

    public ONADetailsVideoMixTopPicListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12251, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // playerTitle defaults to an empty string, not null, so writeTo emits tag 6 for a fresh
        // instance. title, impression, paging and navigationItemList are null, so their tags are
        // omitted.
        this.dataKey = "";

        this.videoList = null;

        this.paging = null;

        this.navigationItemList = null;

        this.title = null;

        this.impression = null;

        this.playerTitle = "";

    }


    public ONADetailsVideoMixTopPicListItem(String dataKey, ArrayList<VideoData> videoList,
                                            Paging paging, ArrayList<NavigationItem> navigationItemList, ONARichTitleItem title,
                                            Impression impression, String playerTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12251, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, videoList, paging, navigationItemList, title, impression, playerTitle);
            return;
        }
        // Defaults are assigned and then all replaced by the arguments. Passing a null playerTitle
        // therefore suppresses tag 6 in writeTo.
        this.dataKey = "";

        this.videoList = null;

        this.paging = null;

        this.navigationItemList = null;

        this.title = null;

        this.impression = null;

        this.playerTitle = "";

        // The arguments are kept by reference, so the caller's lists and structs become shared
        // with this object.
        this.dataKey = dataKey;
        this.videoList = videoList;
        this.paging = paging;
        this.navigationItemList = navigationItemList;
        this.title = title;
        this.impression = impression;
        this.playerTitle = playerTitle;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12251, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tag 0 and tag 1 are always written because readFrom requires them. Later tags are
        // written only when their field is non-null.
        stream.write(this.dataKey, 0);

        stream.write(this.videoList, 1);

        // Null optional members drop their tag entirely instead of writing an empty value.
        if (this.paging != null) {
            stream.write(this.paging, 2);
        }

        if (this.navigationItemList != null) {
            stream.write(this.navigationItemList, 3);
        }

        if (this.title != null) {
            stream.write(this.title, 4);
        }

        if (this.impression != null) {
            stream.write(this.impression, 5);
        }

        if (this.playerTitle != null) {
            stream.write(this.playerTitle, 6);
        }


    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12251, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Reads follow rising tag order to match writeTo. A missing tag 0 or 1 makes the required
        // read throw.
        this.dataKey = stream.readString(0, true);

        this.videoList = (ArrayList<VideoData>) stream.read(cache_videoList, 1, true);

        // The template object is passed only as a type pattern for the decoder. The decoded Paging
        // comes back as the return value.
        this.paging = (Paging) stream.read(cache_paging, 2, false);

        this.navigationItemList = (ArrayList<NavigationItem>) stream.read(cache_navigationItemList, 3, false);

        this.title = (ONARichTitleItem) stream.read(cache_title, 4, false);

        this.impression = (Impression) stream.read(cache_impression, 5, false);

        // Tag 6 is read as optional, so a stream written with a null playerTitle still decodes.
        this.playerTitle = stream.readString(6, false);

    }
}
