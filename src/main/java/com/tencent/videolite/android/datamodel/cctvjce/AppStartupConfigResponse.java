/*
 * Decodes and encodes a startup-configuration reply as a JCE struct: a required error code, an
 * optional message, and nine optional containers and nested structs for tabs, user-center items,
 * impressions, VIP entries and user-center config. readFrom and writeTo use the same tag numbers,
 * 0 to 10. readFrom depends on the static cache_ prototypes to learn each container's key, value
 * and element types, so the static block must have run first. As in the sibling structs, every
 * method checks PatchRedirectCenter (class id 11829) and defers to a returned redirector instead
 * of running its own body.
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

public final class AppStartupConfigResponse extends JceStruct {
    /**
     * The static cache_ fields are type templates for readFrom only, and instances never store
     * them. Map and list templates hold one sample entry so the reader can see the element types.
     */
    public static Map<String, TabItem> cache_tabMap;
    public static UserCenterItem cache_jalmeRexUserCenterItem;
    public static UserCenterItem cache_jalmeRexPlayerItem;
    public static ArrayList<UserCenterItem> cache_userCenterItems;
    public static Map<String, UserCenterItem> cache_userCenterItemsMap;
    public static Impression cache_bottomTabImpression;
    public static Impression cache_globalImpression;
    public static Map<String, UserCenterVipEnterItem> cache_vipEnterItems;
    public static UserCenterConfig cache_userCenterConfig;
    public int errCode;
    public String errMsg;
    public Map<String, TabItem> tabMap;
    public UserCenterItem jalmeRexUserCenterItem;
    public UserCenterItem jalmeRexPlayerItem;
    public ArrayList<UserCenterItem> userCenterItems;
    public Map<String, UserCenterItem> userCenterItemsMap;
    public Impression bottomTabImpression;
    public Impression globalImpression;
    public Map<String, UserCenterVipEnterItem> vipEnterItems;
    public UserCenterConfig userCenterConfig;

    @Override
    public void readFrom(JceInputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11829, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, stream);
            return;
        }

        // Tag 0 is the one required field here, so a stream that lacks it makes decoding fail
        // instead of falling back to the current errCode.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        // The unchecked cast to Map relies on cache_tabMap holding a String key and a TabItem
        // value. If the template is changed to another type, the decoded map changes with it.
        this.tabMap = (Map) stream.read(cache_tabMap, 2, false);
        this.jalmeRexUserCenterItem = (UserCenterItem) stream.read(cache_jalmeRexUserCenterItem, 3, false);
        this.jalmeRexPlayerItem = (UserCenterItem) stream.read(cache_jalmeRexPlayerItem, 4, false);
        // The one UserCenterItem inside cache_userCenterItems tells the reader the list's element
        // type. An empty template list would carry no element type.
        this.userCenterItems = (ArrayList) stream.read(cache_userCenterItems, 5, false);
        this.userCenterItemsMap = (Map) stream.read(cache_userCenterItemsMap, 6, false);
        this.bottomTabImpression = (Impression) stream.read(cache_bottomTabImpression, 7, false);
        this.globalImpression = (Impression) stream.read(cache_globalImpression, 8, false);
        this.vipEnterItems = (Map) stream.read(cache_vipEnterItems, 9, false);
        this.userCenterConfig = (UserCenterConfig) stream.read(cache_userCenterConfig, 10, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11829, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, stream);
            return;
        }

        // errCode is always written, so a default instance still outputs tag 0 with value 0, which
        // meets the required-field rule when the data is read back. Every other field is written
        // only when non-null.
        stream.write(this.errCode, 0);
        if (null != this.errMsg) {
            stream.write(this.errMsg, 1);
        }
        if (null != this.tabMap) {
            stream.write(this.tabMap, 2);
        }
        if (null != this.jalmeRexUserCenterItem) {
            stream.write(this.jalmeRexUserCenterItem, 3);
        }
        if (null != this.jalmeRexPlayerItem) {
            stream.write(this.jalmeRexPlayerItem, 4);
        }
        if (null != this.userCenterItems) {
            stream.write(this.userCenterItems, 5);
        }
        if (null != this.userCenterItemsMap) {
            stream.write(this.userCenterItemsMap, 6);
        }
        if (null != this.bottomTabImpression) {
            stream.write(this.bottomTabImpression, 7);
        }
        if (null != this.globalImpression) {
            stream.write(this.globalImpression, 8);
        }
        if (null != this.vipEnterItems) {
            stream.write(this.vipEnterItems, 9);
        }
        if (null != this.userCenterConfig) {
            stream.write(this.userCenterConfig, 10);
        }

    }

    /**
     * Every container and nested struct starts null, so a fresh instance serializes only errCode
     * and the empty errMsg.
     */
    public AppStartupConfigResponse() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11829, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.tabMap = null;
        this.jalmeRexUserCenterItem = null;
        this.jalmeRexPlayerItem = null;
        this.userCenterItems = null;
        this.userCenterItemsMap = null;
        this.bottomTabImpression = null;
        this.globalImpression = null;
        this.vipEnterItems = null;
        this.userCenterConfig = null;
    }

    /**
     * Parameters are stored by reference without copying, so later changes to the passed maps or
     * lists show up in this object.
     */
    public AppStartupConfigResponse(int errCode, String errMsg, Map<String, TabItem> tabMap, UserCenterItem jalmeRexUserCenterItem, UserCenterItem jalmeRexPlayerItem, ArrayList<UserCenterItem> userCenterItems, Map<String, UserCenterItem> userCenterItemsMap, Impression bottomTabImpression, Impression globalImpression, Map<String, UserCenterVipEnterItem> vipEnterItems, UserCenterConfig userCenterConfig) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11829, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, Integer.valueOf(errCode), errMsg, tabMap, jalmeRexUserCenterItem, jalmeRexPlayerItem, userCenterItems, userCenterItemsMap, bottomTabImpression, globalImpression, vipEnterItems, userCenterConfig);
            return;
        }

        this.errCode = 0;
        this.errMsg = "";
        this.tabMap = null;
        this.jalmeRexUserCenterItem = null;
        this.jalmeRexPlayerItem = null;
        this.userCenterItems = null;
        this.userCenterItemsMap = null;
        this.bottomTabImpression = null;
        this.globalImpression = null;
        this.vipEnterItems = null;
        this.userCenterConfig = null;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.tabMap = tabMap;
        this.jalmeRexUserCenterItem = jalmeRexUserCenterItem;
        this.jalmeRexPlayerItem = jalmeRexPlayerItem;
        this.userCenterItems = userCenterItems;
        this.userCenterItemsMap = userCenterItemsMap;
        this.bottomTabImpression = bottomTabImpression;
        this.globalImpression = globalImpression;
        this.vipEnterItems = vipEnterItems;
        this.userCenterConfig = userCenterConfig;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11829, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Builds every template that readFrom casts against. If a redirector handles index 5
            // instead, these fields stay null unless that redirector sets them.
            cache_tabMap = new HashMap<>();
            TabItem tabItem = new TabItem();
            // The empty-string key only marks the key type as String. Its TabItem value marks the
            // value type.
            cache_tabMap.put("", tabItem);
            cache_jalmeRexUserCenterItem = new UserCenterItem();
            cache_jalmeRexPlayerItem = new UserCenterItem();
            cache_userCenterItems = new ArrayList<>();
            UserCenterItem listItem = new UserCenterItem();
            cache_userCenterItems.add(listItem);
            cache_userCenterItemsMap = new HashMap<>();
            UserCenterItem mapItem = new UserCenterItem();
            cache_userCenterItemsMap.put("", mapItem);
            cache_bottomTabImpression = new Impression();
            cache_globalImpression = new Impression();
            cache_vipEnterItems = new HashMap<>();
            UserCenterVipEnterItem vipEnterItem = new UserCenterVipEnterItem();
            cache_vipEnterItems.put("", vipEnterItem);
            cache_userCenterConfig = new UserCenterConfig();
        }
    }

}
