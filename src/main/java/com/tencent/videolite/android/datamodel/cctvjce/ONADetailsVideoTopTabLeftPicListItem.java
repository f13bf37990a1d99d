/*
 * Carries a keyed list of VideoNavigationItem entries with a show count, optional rich title,
 * impression and player title, a navigation flag and an int named temp, serialized as JCE tags 0
 * to 7. The static block builds templates that tell readFrom how to decode the list elements and
 * the title and impression structs. Both constructors, writeTo and readFrom first look up a
 * PatchRedirectCenter redirector under class id 12254. When one exists, the call is forwarded to
 * it and the remaining body is skipped. Only tags 0 and 1 are required when decoding.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailsVideoTopTabLeftPicListItem extends JceStruct {

    /**
     * Single-element template that tells the decoder each entry of tag 1 is a VideoNavigationItem.
     */
    public static ArrayList<VideoNavigationItem> cache_itemList;
    /**
     * Template for decoding tag 3 as an ONARichTitleItem.
     */
    public static ONARichTitleItem cache_title;
    /**
     * Template for decoding tag 4 as an Impression. It is shared statically across instances.
     */
    public static Impression cache_impression;
    public String dataKey;
    public ArrayList<VideoNavigationItem> itemList;
    public int showNum;
    public ONARichTitleItem title;
    public Impression impression;
    public String playerTitle;
    public boolean canShowNav;
    public int temp;

    static {
        // Index 5 is the static initializer; when a redirector takes it, the templates are left
        // unset here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12254, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_itemList = new ArrayList<>();
            cache_itemList.add(new VideoNavigationItem());

            cache_title = new ONARichTitleItem();

            cache_impression = new Impression();
        }
    }

    public ONADetailsVideoTopTabLeftPicListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12254, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Defaults give empty strings, zero counts, false for canShowNav and null title and
        // impression. A fresh instance therefore writes every tag except 3 and 4.
        this.dataKey = "";

        this.itemList = null;

        this.showNum = 0;

        this.title = null;

        this.impression = null;

        this.playerTitle = "";

        this.canShowNav = false;

        this.temp = 0;

    }

    public ONADetailsVideoTopTabLeftPicListItem(String dataKey, ArrayList<VideoNavigationItem> itemList,
                                                int showNum, ONARichTitleItem title, Impression impression,
                                                String playerTitle, boolean canShowNav, int temp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12254, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, itemList, Integer.valueOf(showNum), title, impression, playerTitle, Boolean.valueOf(canShowNav), Integer.valueOf(temp));
            return;
        }
        // Defaults are set and then each field is overwritten by its argument. The list and struct
        // arguments are stored by reference.
        this.dataKey = "";

        this.itemList = null;

        this.showNum = 0;

        this.title = null;

        this.impression = null;

        this.playerTitle = "";

        this.canShowNav = false;

        this.temp = 0;

        this.dataKey = dataKey;
        this.itemList = itemList;
        this.showNum = showNum;
        this.title = title;
        this.impression = impression;
        this.playerTitle = playerTitle;
        this.canShowNav = canShowNav;
        this.temp = temp;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12254, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }
        // Tags 0 and 1 are written without a null check, matching their required reads. The
        // primitive tags 2, 6 and 7 are always present.
        stream.write(this.dataKey, 0);

        stream.write(this.itemList, 1);

        stream.write(this.showNum, 2);

        // Title, impression and playerTitle are emitted only when non-null, so a null leaves tags
        // 3, 4 and 5 out of the stream.
        if (this.title != null) {
            stream.write(this.title, 3);
        }

        if (this.impression != null) {
            stream.write(this.impression, 4);
        }

        if (this.playerTitle != null) {
            stream.write(this.playerTitle, 5);
        }

        // The boolean and temp are written after the optional tags so the output stays in rising
        // tag order, which readFrom depends on.
        stream.write(this.canShowNav, 6);

        stream.write(this.temp, 7);

    }

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12254, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }
        // Missing tags 0 or 1 make these required reads throw.
        this.dataKey = stream.readString(0, true);

        // The decoder uses the template's element type to build each VideoNavigationItem in the
        // list.
        this.itemList = (ArrayList<VideoNavigationItem>) stream.read(cache_itemList, 1, true);

        this.showNum = stream.read(this.showNum, 2, false);

        this.title = (ONARichTitleItem) stream.read(cache_title, 3, false);

        this.impression = (Impression) stream.read(cache_impression, 4, false);

        this.playerTitle = stream.readString(5, false);

        // For the primitive tags 6 and 7 the current values are the fallbacks, so absent tags
        // leave canShowNav false and temp 0 on a fresh object.
        this.canShowNav = stream.read(this.canShowNav, 6, false);

        this.temp = stream.read(this.temp, 7, false);

    }
}
