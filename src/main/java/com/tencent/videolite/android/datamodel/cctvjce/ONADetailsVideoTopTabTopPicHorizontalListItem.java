/*
 * Carries a data key, a list of navigation items, an optional rich title, an impression, a player
 * title, a navigation flag and an int, and converts them to and from the JCE tagged binary format
 * under tags 0 to 6. readFrom fills the fields by tag from a JceInputStream, and writeTo emits
 * them under the same tags, so the two methods must keep their tag numbers in step. The static
 * cache objects are built once when the class loads and serve as type templates for reading the
 * nested structs and the list. Every constructor and method first asks PatchRedirectCenter for a
 * redirector under this class's id and its own method index. When one is returned, the call is
 * handed to it and the normal body is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONADetailsVideoTopTabTopPicHorizontalListItem extends JceStruct {
    /**
     * Template list holding a single VideoNavigationItem; JCE takes the element type for tag 1
     * from the template's first element.
     */
    public static ArrayList<VideoNavigationItem> cache_itemList;
    public static ONARichTitleItem cache_title;
    public static Impression cache_impression;
    public boolean canShowNav;
    public String dataKey;
    public ArrayList<VideoNavigationItem> itemList;
    public Impression impression;
    public String playerTitle;
    public int temp;
    public ONARichTitleItem title;

    /**
     * Strings default to empty and objects to null, the same starting values the full constructor
     * uses.
     */
    public ONADetailsVideoTopTabTopPicHorizontalListItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12255, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.dataKey = "";
        this.itemList = null;
        this.title = null;
        this.impression = null;
        this.playerTitle = "";
        this.canShowNav = false;
        this.temp = 0;
    }

    /**
     * Stores each argument as given; the list reference is assigned directly.
     */
    public ONADetailsVideoTopTabTopPicHorizontalListItem(String dataKey, ArrayList<VideoNavigationItem> itemList, ONARichTitleItem title, Impression impression, String playerTitle, boolean canShowNav, int temp) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12255, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, dataKey, itemList, title, impression, playerTitle, Boolean.valueOf(canShowNav), Integer.valueOf(temp));
            return;
        }
        this.dataKey = "";
        this.itemList = null;
        this.title = null;
        this.impression = null;
        this.playerTitle = "";
        this.canShowNav = false;
        this.temp = 0;
        this.dataKey = dataKey;
        this.itemList = itemList;
        this.title = title;
        this.impression = impression;
        this.playerTitle = playerTitle;
        this.canShowNav = canShowNav;
        this.temp = temp;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12255, (short) 5);
        if (redirector != null) {
            // In this branch the block itself creates none of the caches.
            redirector.redirect((short) 5);
        } else {
            cache_itemList = new ArrayList<>();
            VideoNavigationItem videoNavigationItem = new VideoNavigationItem();
            cache_itemList.add(videoNavigationItem);
            cache_title = new ONARichTitleItem();
            cache_impression = new Impression();
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12255, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are read as required, so a stream missing either makes JCE throw; tags 2 to
        // 6 are optional.
        this.dataKey = jceInputStream.readString(0, true);
        this.itemList = (ArrayList) jceInputStream.read(cache_itemList, 1, true);
        // For an optional struct missing from the stream, JCE returns null, so title and
        // impression end up null rather than keeping older values.
        this.title = (ONARichTitleItem) jceInputStream.read(cache_title, 2, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 3, false);
        this.playerTitle = jceInputStream.readString(4, false);
        // For primitives the current field value is passed as the fallback, so an absent tag 5 or
        // 6 leaves canShowNav and temp unchanged, e.g. false and 0 on a default-built object.
        this.canShowNav = jceInputStream.read(this.canShowNav, 5, false);
        this.temp = jceInputStream.read(this.temp, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12255, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // dataKey and itemList are written without a check, matching their required tags on the
        // read side.
        jceOutputStream.write(this.dataKey, 0);
        jceOutputStream.write(this.itemList, 1);
        // Null optional fields are skipped so their tag is simply missing from the output, which
        // readFrom accepts because tags 2 to 4 are optional.
        ONARichTitleItem title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 3);
        }
        String playerTitle = this.playerTitle;
        if (playerTitle != null) {
            jceOutputStream.write(playerTitle, 4);
        }
        jceOutputStream.write(this.canShowNav, 5);
        jceOutputStream.write(this.temp, 6);
    }
}
