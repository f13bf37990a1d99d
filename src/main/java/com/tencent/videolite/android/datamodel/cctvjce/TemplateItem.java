/*
 * Carries one template entry (two string ids, a byte flag, an integer type, a raw byte payload and
 * a String-to-String map) and converts it to and from the JCE tagged binary format through writeTo
 * and readFrom, which must agree on tags 0 to 5. Each constructor, method and the static block
 * first asks PatchRedirectCenter for a redirector. When one is returned, the call is handed to it
 * and the body below is skipped.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class TemplateItem extends JceStruct {
    public static int cache_itemType;
    /**
     * Prototypes that readFrom passes to the stream to describe the shape of tags 4 and 5. They
     * are static, so all instances share them, and they only supply the expected types.
     */
    public static byte[] cache_itemInfo;
    public static Map<String, String> cache_dataKeyMap;
    public String adId;
    public String groupId;
    public byte duplicate;
    public int itemType;
    public byte[] itemInfo;
    public Map<String, String> dataKeyMap;

    public TemplateItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12583, (short) 1);
        if(redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        adId = "";
        groupId = "";
        duplicate = 0;
        itemType = 0;
        itemInfo = null;
        dataKeyMap = null;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12583, (short) 5);
        if(redirector != null) {
            redirector.redirect((short) 5);
        } else {
            cache_itemType = 0;
            // A one-byte array and a map holding a single String-to-String entry give the stream
            // the element types it needs to decode the payload and the map.
            cache_itemInfo = new byte[1];
            cache_itemInfo[0] = 0;
            cache_dataKeyMap = new HashMap();
            cache_dataKeyMap.put("", "");
        }
    }
    public TemplateItem(String adId, String groupId, byte duplicate, int itemType, byte[] itemInfo, Map<String, String> dataKeyMap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12583, (short) 2);
        if(redirector != null) {
            redirector.redirect((short) 2, this, adId, groupId, Byte.valueOf(duplicate), Integer.valueOf(itemType), itemInfo, dataKeyMap);
            return;
        }
        // Defaults are set first and then overwritten by the arguments, so a null argument stays
        // null rather than falling back to an empty string.
        this.adId = "";
        this.groupId = "";
        this.duplicate = 0;
        this.itemType = 0;
        this.itemInfo = null;
        this.dataKeyMap = null;
        this.adId = adId;
        this.groupId = groupId;
        this.duplicate = duplicate;
        this.itemType = itemType;
        this.itemInfo = itemInfo;
        this.dataKeyMap = dataKeyMap;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12583, (short) 3);
        if(redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // adId and dataKeyMap are skipped when null, so their tags may be absent; the other four
        // fields are written unconditionally. For example, an item with adId and dataKeyMap both
        // null emits only tags 1 to 4.
        if(this.adId != null) {
            jceOutputStream.write(this.adId, 0);
        }
        jceOutputStream.write(this.groupId, 1);
        jceOutputStream.write(this.duplicate, 2);
        jceOutputStream.write(this.itemType, 3);
        jceOutputStream.write(this.itemInfo, 4);
        if(this.dataKeyMap != null) {
            jceOutputStream.write(this.dataKeyMap, 5);
        }

    }

    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(12583, (short) 4);
        if(redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 1, 3 and 4 are read as required and tags 0, 2 and 5 as optional; the optional set
        // covers the two fields writeTo can leave out. The primitive read of tag 2 passes the
        // current field value as the fallback used when the tag is missing.
        this.adId = jceInputStream.readString(0, false);
        this.groupId = jceInputStream.readString(1, true);
        this.duplicate = jceInputStream.read(this.duplicate, 2, false);
        this.itemType = jceInputStream.read(this.itemType, 3, true);
        this.itemInfo = jceInputStream.read(cache_itemInfo, 4, true);
        this.dataKeyMap = (Map)jceInputStream.read(cache_dataKeyMap, 5, false);
    }
}
