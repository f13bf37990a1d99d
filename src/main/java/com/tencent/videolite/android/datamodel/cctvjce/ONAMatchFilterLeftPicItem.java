/*
 * Represents one filter option as a JCE struct over tags 0 to 5: an icon URL, title, filter id and
 * index string, plus an optional impression and a list of filter ids. The four strings are
 * mandatory: readFrom requires tags 0 to 3, and writeTo writes them without null checks. Tags 4
 * and 5 are optional and are skipped when null. The static block builds prototypes for the
 * impression and the string list for readFrom, and every member yields to a patch redirector when
 * one is registered.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;

public final class ONAMatchFilterLeftPicItem extends JceStruct {

    public static Impression cache_impression;
    public static ArrayList<String> cache_filterIds;

    public String iconUrl;
    public String title;
    public String filterId;
    public String indexStr;
    public Impression impression;
    public ArrayList<String> filterIds;

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12283, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // isRequire is true for tags 0 to 3, so a stream missing any of them fails to decode.
        this.iconUrl = jceInputStream.readString(0, true);

        this.title = jceInputStream.readString(1, true);

        this.filterId = jceInputStream.readString(2, true);

        this.indexStr = jceInputStream.readString(3, true);

        this.impression = (Impression) jceInputStream.read(cache_impression, 4, false);

        // The string list is decoded against cache_filterIds, whose single "" element supplies the
        // element type.
        this.filterIds = (ArrayList<String>) jceInputStream.read(cache_filterIds, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12283, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // The required strings go out unguarded, mirroring readFrom; the no-arg constructor keeps
        // them non-null by setting them to "".
        jceOutputStream.write(this.iconUrl, 0);

        jceOutputStream.write(this.title, 1);

        jceOutputStream.write(this.filterId, 2);

        jceOutputStream.write(this.indexStr, 3);

        if (null != this.impression) {
            jceOutputStream.write(this.impression, 4);
        }

        // A null filterIds skips tag 5, while an empty but non-null list is still written.
        if (null != this.filterIds) {
            jceOutputStream.write(this.filterIds, 5);
        }
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12283, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_impression = new Impression();

            // One "" element marks String as the list's element type for decoding.
            cache_filterIds = new ArrayList<String>();
            String _tmp_cache_filterIds_element = "";
            cache_filterIds.add(_tmp_cache_filterIds_element);
        }
    }

    public ONAMatchFilterLeftPicItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12283, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // The required strings start as "" so a fresh item can be written at once; the optional
        // fields start null and are left out of the output.
        this.iconUrl = "";
        this.title = "";
        this.filterId = "";
        this.indexStr = "";
        this.impression = null;
        this.filterIds = null;
    }

    public ONAMatchFilterLeftPicItem(String iconUrl, String title, String filterId,
                                     String indexStr, Impression impression, ArrayList<String> filterIds) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12283, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, iconUrl, title, filterId, indexStr, impression, filterIds);
            return;
        }
        // Values are stored as given, without the "" defaults that the no-arg constructor applies
        // to the four required strings.
        this.iconUrl = iconUrl;
        this.title = title;
        this.filterId = filterId;
        this.indexStr = indexStr;
        this.impression = impression;
        this.filterIds = filterIds;
    }
}
