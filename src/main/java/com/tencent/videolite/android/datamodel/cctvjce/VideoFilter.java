/*
 * Holds a set of filter items for a video listing as a JCE struct: the list of VideoFilterItem
 * entries, an optional impression, and an optional string-to-string map of data keys. writeTo and
 * readFrom agree on tags 0 to 2, and only tag 0 is required. readFrom decodes the list, struct and
 * map from static templates that the static initializer builds once. Every entry point hands off
 * to a PatchRedirectCenter redirector when one is returned.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class VideoFilter extends JceStruct {

    /**
     * Decode templates shared by all instances; the list and map each hold one sample entry that
     * fixes their element types.
     */
    public static ArrayList<VideoFilterItem> cache_filterItemList;
    public static Impression cache_impression;
    public static Map<String, String> cache_dataKeyMap;

    public ArrayList<VideoFilterItem> filterItemList;
    public Impression impression;
    public Map<String, String> dataKeyMap;

    /**
     * All three fields start null, so filterItemList must be assigned before writeTo, which writes
     * it without a check.
     */
    public VideoFilter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12642, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.filterItemList = null;
        this.impression = null;
        this.dataKeyMap = null;

    }

    public VideoFilter(ArrayList<VideoFilterItem> filterItemList, Impression impression, Map<String, String> dataKeyMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12642, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, filterItemList, impression, dataKeyMap);
            return;
        }

        this.filterItemList = null;
        this.impression = null;
        this.dataKeyMap = null;

        this.filterItemList = filterItemList;
        this.impression = impression;
        this.dataKeyMap = dataKeyMap;

    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12642, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }

        // Written unconditionally, matching the required read of tag 0.
        jceOutputStream.write(this.filterItemList, 0);

        // impression and dataKeyMap are optional and are left out when null.
        if (null != this.impression) {
            jceOutputStream.write(this.impression, 1);
        }

        if (null != this.dataKeyMap) {
            jceOutputStream.write(this.dataKeyMap, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12642, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }

        // Required: decoding fails if tag 0 is absent. Tags 1 and 2 may be missing.
        this.filterItemList = (ArrayList<VideoFilterItem>) jceInputStream.read(cache_filterItemList, 0, true);

        this.impression = (Impression) jceInputStream.read(cache_impression, 1, false);

        // cache_dataKeyMap gives the reader the String key and value types for tag 2.
        this.dataKeyMap = (Map<String, String>) jceInputStream.read(cache_dataKeyMap, 2, false);
        
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12642, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_filterItemList = new ArrayList<>();

            VideoFilterItem _tmp_filterItemList_0 = new VideoFilterItem();
            cache_filterItemList.add(_tmp_filterItemList_0);

            cache_impression = new Impression();
            cache_dataKeyMap = new HashMap<>();

            // The placeholder pair exists only to give the map template its key and value types.
            String _k = "";
            String _v = "";
            cache_dataKeyMap.put(_k, _v);
        }
    }
}
