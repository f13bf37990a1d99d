/*
 * Carries the request for one community feed page and serialises it with JCE tags 0 to 8, where
 * only channelId, tag 0, is required. writeTo always emits channelId and emits each other field
 * only when it is non-null. readFrom reads the same tags back, using static cache_ prototypes to
 * learn the key, value and element types of the maps and list and the RefreshInfo struct type.
 * Both constructors and both methods defer to a redirector from PatchRedirectCenter under id 11905
 * when one is returned, skipping their own body.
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

public final class CommunityFeedListRequest extends JceStruct {
    /**
     * This template is used for tag 4; its one placeholder entry, added in the static block, tells
     * the reader the map holds String keys and String values.
     */
    public static Map<String, String> cache_businessContextMap;
    public static RefreshInfo cache_refreshInfo;
    public static Map<String, String> cache_dataKeyMap;
    /**
     * This is the template for tag 7; its single placeholder element marks the element type as
     * String.
     */
    public static ArrayList<String> cache_adContextList;
    public static Map<String, String> cache_clientContextMap;
    // 频道id
    public String channelId;
    public String scene;
    public String refreshContext;
    // 翻页字段
    public String pageContext;
    public Map<String, String> businessContextMap;
    public RefreshInfo refreshInfo;
    public Map<String, String> dataKeyMap;
    public ArrayList<String> adContextList;
    public Map<String, String> clientContextMap;

    static {
        // With a redirector present, the else branch is skipped and none of the five templates is
        // created here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11905, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            Map<String, String> businessMap = new HashMap<>();
            cache_businessContextMap = businessMap;
            businessMap.put("", "");
            cache_refreshInfo = new RefreshInfo();
            Map<String, String> dataKeys = new HashMap<>();
            cache_dataKeyMap = dataKeys;
            dataKeys.put("", "");
            ArrayList<String> adContexts = new ArrayList<>();
            cache_adContextList = adContexts;
            adContexts.add("");
            Map<String, String> clientMap = new HashMap<>();
            cache_clientContextMap = clientMap;
            clientMap.put("", "");
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11905, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // channelId is the one required tag, so a stream without tag 0 is rejected; the other
        // eight tags are read as optional.
        this.channelId = jceInputStream.readString(0, true);
        this.scene = jceInputStream.readString(1, false);
        this.refreshContext = jceInputStream.readString(2, false);
        this.pageContext = jceInputStream.readString(3, false);
        // The raw Map cast drops the generic types, so the String-to-String shape comes only from
        // the template passed in.
        this.businessContextMap = (Map) jceInputStream.read(cache_businessContextMap, 4, false);
        this.refreshInfo = (RefreshInfo) jceInputStream.read(cache_refreshInfo, 5, false);
        this.dataKeyMap = (Map) jceInputStream.read(cache_dataKeyMap, 6, false);
        this.adContextList = (ArrayList) jceInputStream.read(cache_adContextList, 7, false);
        this.clientContextMap = (Map) jceInputStream.read(cache_clientContextMap, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11905, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // Unlike every other field, channelId is written without a null check.
        jceOutputStream.write(this.channelId, 0);
        // Each optional field is copied to a local, tested for null and written only if present. A
        // request built with the full constructor, passing null for everything except channelId
        // and pageContext, therefore emits only tags 0 and 3.
        String scene = this.scene;
        if (scene != null) {
            jceOutputStream.write(scene, 1);
        }
        String refreshContext = this.refreshContext;
        if (refreshContext != null) {
            jceOutputStream.write(refreshContext, 2);
        }
        String pageContext = this.pageContext;
        if (pageContext != null) {
            jceOutputStream.write(pageContext, 3);
        }
        Map<String, String> businessContextMap = this.businessContextMap;
        if (businessContextMap != null) {
            jceOutputStream.write(businessContextMap, 4);
        }
        RefreshInfo refreshInfo = this.refreshInfo;
        if (refreshInfo != null) {
            jceOutputStream.write(refreshInfo, 5);
        }
        Map<String, String> dataKeyMap = this.dataKeyMap;
        if (dataKeyMap != null) {
            jceOutputStream.write(dataKeyMap, 6);
        }
        ArrayList<String> adContextList = this.adContextList;
        if (adContextList != null) {
            jceOutputStream.write(adContextList, 7);
        }
        Map<String, String> clientContextMap = this.clientContextMap;
        if (clientContextMap != null) {
            jceOutputStream.write(clientContextMap, 8);
        }
    }

    public CommunityFeedListRequest() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11905, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        // Because the four text fields start as non-null empty strings, writeTo still emits tags 0
        // to 3 on a default request; the maps, list and RefreshInfo start as null and are omitted.
        this.channelId = "";
        this.scene = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
        this.refreshInfo = null;
        this.dataKeyMap = null;
        this.adContextList = null;
        this.clientContextMap = null;
    }

    public CommunityFeedListRequest(String channelId, String scene, String refreshContext, String pageContext, Map<String, String> businessContextMap, RefreshInfo refreshInfo, Map<String, String> dataKeyMap, ArrayList<String> adContextList, Map<String, String> clientContextMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11905, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, channelId, scene, refreshContext, pageContext, businessContextMap,
                    refreshInfo, dataKeyMap, adContextList, clientContextMap);
            return;
        }
        // Defaults are set and then replaced by the arguments, so any null passed in stays null
        // and is left out by writeTo.
        this.channelId = "";
        this.scene = "";
        this.refreshContext = "";
        this.pageContext = "";
        this.businessContextMap = null;
        this.refreshInfo = null;
        this.dataKeyMap = null;
        this.adContextList = null;
        this.clientContextMap = null;
        this.channelId = channelId;
        this.scene = scene;
        this.refreshContext = refreshContext;
        this.pageContext = pageContext;
        this.businessContextMap = businessContextMap;
        this.refreshInfo = refreshInfo;
        this.dataKeyMap = dataKeyMap;
        this.adContextList = adContextList;
        this.clientContextMap = clientContextMap;
    }
}
