/*
 * Describes one channel entry and converts it to and from the JCE tagged binary format. readFrom
 * fills each field from its numbered tag, and writeTo emits the fields under the same tags, 0
 * through 24. Nested values are decoded using class-wide prototype objects built once in the
 * static block: the config, impression, external title, logo action, share data and the two string
 * maps. Every constructor and both stream methods first ask PatchRedirectCenter for a redirector;
 * if one is returned, they hand the call to it and skip their own body. On read, only tags 0 and 1
 * are required.
 */
package com.tencent.videolite.android.datamodel.cctvjce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

public final class ChannelItem extends JceStruct {
    /**
     * Prototype instances shared by every ChannelItem. readFrom passes them to the stream as type
     * templates for tags 6, 7, 11, 12, 17, 22 and 24. They are assigned only in the static block
     * below, and not at all when a redirector takes that block over.
     */
    public static Map<String, String> cache_feedBusinessMap;
    public static Map<String, String> cache_feedDataKeyMap;
    public static TextInfo cache_externalTitle;
    public static ShareItem cache_share;
    public static Action cache_ulLogoAction;
    public static ChannelItemConfig cache_channelConfig;
    public static Impression cache_impression;

    static {
        // A hot patch may take over the static initialization
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11866, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5);
        } else {
            // Each map gets one String-to-String sample entry, so the decoder can see which key
            // and value types to produce for tags 6 and 7.
            cache_feedDataKeyMap = new HashMap();
            cache_feedDataKeyMap.put("", "");
            cache_feedBusinessMap = new HashMap();
            cache_feedBusinessMap.put("", "");
            // Building these prototypes runs the no-arg constructors of the nested types, so
            // loading this class also loads those classes and runs their own redirector checks.
            cache_channelConfig = new ChannelItemConfig();
            cache_impression = new Impression();
            cache_externalTitle = new TextInfo();
            cache_ulLogoAction = new Action();
            cache_share = new ShareItem();
        }
    }

    public String id;
    public String title;
    public String iconUrl;
    public String iconPosition;
    /**
     * Numeric and boolean fields are always written, even when zero or false. On read, a missing
     * tag leaves the field at its current value.
     */
    public int business;
    public int searchType;
    public Map<String, String> feedDataKeyMap;
    public Map<String, String> feedBusinessMap;
    public boolean isSelect;
    public int viewType;
    public String param;
    public ChannelItemConfig channelConfig;
    public Impression impression;
    public boolean lock;
    public int is_edit;
    public String selectedIconUrl;
    public String subViewType;
    public TextInfo externalTitle;
    public String districtCode;
    public String districtName;
    public String districtChannelID;
    public String ulLogo;
    public Action ulLogoAction;
    public boolean search;
    public ShareItem share;

    /**
     * Gives every string field an empty string and every nested struct or map null. The required
     * tags 0 and 1 therefore have values to write, and writeTo simply omits the unset structs and
     * maps. lock and search start true, and readFrom keeps that value when tag 13 or 23 is absent.
     */
    public ChannelItem() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11866, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        this.id = "";
        this.title = "";
        this.iconUrl = "";
        this.iconPosition = "";
        this.business = 0;
        this.searchType = 0;
        this.feedDataKeyMap = null;
        this.feedBusinessMap = null;
        this.isSelect = false;
        this.viewType = 0;
        this.param = "";
        this.channelConfig = null;
        this.impression = null;
        this.lock = true;
        this.is_edit = 0;
        this.selectedIconUrl = "";
        this.subViewType = "";
        this.externalTitle = null;
        this.districtCode = "";
        this.districtName = "";
        this.districtChannelID = "";
        this.ulLogo = "";
        this.ulLogoAction = null;
        this.search = true;
        this.share = null;
    }

    /**
     * Unlike the no-arg constructor, nothing falls back to an empty string here. A null argument
     * stays null, and for an optional field writeTo then leaves its tag out entirely.
     */
    public ChannelItem(String id, String title, String iconUrl, String iconPosition, int business, int searchType, Map<String, String> feedDataKeyMap, Map<String, String> feedBusinessMap, boolean isSelect, int viewType, String param, ChannelItemConfig channelConfig, Impression impression, boolean lock, int is_edit, String selectedIconUrl, String subViewType, TextInfo externalTitle, String districtCode, String districtName, String districtChannelID, String ulLogo, Action ulLogoAction, boolean search, ShareItem share) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11866, (short) 2);
        if (redirector != null) {
            // Primitives are boxed explicitly so the whole argument list, with this first, can be
            // passed to the redirector as objects.
            redirector.redirect((short) 2, this, id, title, iconUrl, iconPosition, Integer.valueOf(business),
                    Integer.valueOf(searchType), feedDataKeyMap, feedBusinessMap, Boolean.valueOf(isSelect),
                    Integer.valueOf(viewType), param, channelConfig, impression, Boolean.valueOf(lock),
                    Integer.valueOf(is_edit), selectedIconUrl, subViewType, externalTitle, districtCode, districtName,
                    districtChannelID, ulLogo, ulLogoAction, Boolean.valueOf(search), share);
            return;
        }
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.iconPosition = iconPosition;
        this.business = business;
        this.searchType = searchType;
        this.feedDataKeyMap = feedDataKeyMap;
        this.feedBusinessMap = feedBusinessMap;
        this.isSelect = isSelect;
        this.viewType = viewType;
        this.param = param;
        this.channelConfig = channelConfig;
        this.impression = impression;
        this.lock = lock;
        this.is_edit = is_edit;
        this.selectedIconUrl = selectedIconUrl;
        this.subViewType = subViewType;
        this.externalTitle = externalTitle;
        this.districtCode = districtCode;
        this.districtName = districtName;
        this.districtChannelID = districtChannelID;
        this.ulLogo = ulLogo;
        this.ulLogoAction = ulLogoAction;
        this.search = search;
        this.share = share;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11866, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, jceInputStream);
            return;
        }
        // Tags 0 and 1 are read as required, so the reader rejects a stream lacking id or title
        // rather than producing a partial item. Every later tag is optional.
        this.id = jceInputStream.readString(0, true);
        this.title = jceInputStream.readString(1, true);
        this.iconUrl = jceInputStream.readString(2, false);
        this.iconPosition = jceInputStream.readString(3, false);
        // For primitives the current value is passed in as the fallback. After the no-arg
        // constructor, an absent tag 4 leaves business at 0 and an absent tag 13 leaves lock at
        // true.
        this.business = jceInputStream.read(this.business, 4, false);
        this.searchType = jceInputStream.read(this.searchType, 5, false);
        // Maps and nested structs are decoded against the shared cache_ prototypes. The cast
        // narrows the stream's generic result to the field's declared type.
        this.feedDataKeyMap = (Map) jceInputStream.read(cache_feedDataKeyMap, 6, false);
        this.feedBusinessMap = (Map) jceInputStream.read(cache_feedBusinessMap, 7, false);
        this.isSelect = jceInputStream.read(this.isSelect, 8, false);
        this.viewType = jceInputStream.read(this.viewType, 9, false);
        this.param = jceInputStream.readString(10, false);
        this.channelConfig = (ChannelItemConfig) jceInputStream.read(cache_channelConfig, 11, false);
        this.impression = (Impression) jceInputStream.read(cache_impression, 12, false);
        this.lock = jceInputStream.read(this.lock, 13, false);
        this.is_edit = jceInputStream.read(this.is_edit, 14, false);
        this.selectedIconUrl = jceInputStream.readString(15, false);
        this.subViewType = jceInputStream.readString(16, false);
        this.externalTitle = (TextInfo) jceInputStream.read(cache_externalTitle, 17, false);
        this.districtCode = jceInputStream.readString(18, false);
        this.districtName = jceInputStream.readString(19, false);
        this.districtChannelID = jceInputStream.readString(20, false);
        this.ulLogo = jceInputStream.readString(21, false);
        this.ulLogoAction = (Action) jceInputStream.read(cache_ulLogoAction, 22, false);
        this.search = jceInputStream.read(this.search, 23, false);
        this.share = (ShareItem) jceInputStream.read(cache_share, 24, false);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11866, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, jceOutputStream);
            return;
        }
        // These tag numbers must match readFrom and any decoder of these bytes. Renumbering or
        // reusing a tag breaks compatibility with data already encoded.
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.title, 1);
        // Each optional reference field is copied to a local and written only if non-null, so an
        // unset value produces no tag at all. For example, an item with iconUrl null emits tags 0
        // and 1, skips 2, writes 3 if iconPosition is set, and always writes 4 and 5.
        String iconUrl = this.iconUrl;
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 2);
        }
        String iconPosition = this.iconPosition;
        if (iconPosition != null) {
            jceOutputStream.write(iconPosition, 3);
        }
        // business and searchType are written unconditionally, so a zero value still appears on
        // the wire.
        jceOutputStream.write(this.business, 4);
        jceOutputStream.write(this.searchType, 5);
        Map<String, String> feedDataKeyMap = this.feedDataKeyMap;
        if (feedDataKeyMap != null) {
            jceOutputStream.write(feedDataKeyMap, 6);
        }
        Map<String, String> feedBusinessMap = this.feedBusinessMap;
        if (feedBusinessMap != null) {
            jceOutputStream.write(feedBusinessMap, 7);
        }
        jceOutputStream.write(this.isSelect, 8);
        jceOutputStream.write(this.viewType, 9);
        String param = this.param;
        if (param != null) {
            jceOutputStream.write(param, 10);
        }
        ChannelItemConfig channelConfig = this.channelConfig;
        if (channelConfig != null) {
            jceOutputStream.write(channelConfig, 11);
        }
        Impression impression = this.impression;
        if (impression != null) {
            jceOutputStream.write(impression, 12);
        }
        // lock and is_edit always go out. A false lock is therefore sent explicitly rather than
        // leaving the reader at its default of true.
        jceOutputStream.write(this.lock, 13);
        jceOutputStream.write(this.is_edit, 14);
        String selectedIconUrl = this.selectedIconUrl;
        if (selectedIconUrl != null) {
            jceOutputStream.write(selectedIconUrl, 15);
        }
        String subViewType = this.subViewType;
        if (subViewType != null) {
            jceOutputStream.write(subViewType, 16);
        }
        TextInfo externalTitle = this.externalTitle;
        if (externalTitle != null) {
            jceOutputStream.write(externalTitle, 17);
        }
        String districtCode = this.districtCode;
        if (districtCode != null) {
            jceOutputStream.write(districtCode, 18);
        }
        String districtName = this.districtName;
        if (districtName != null) {
            jceOutputStream.write(districtName, 19);
        }
        String districtChannelID = this.districtChannelID;
        if (districtChannelID != null) {
            jceOutputStream.write(districtChannelID, 20);
        }
        String ulLogo = this.ulLogo;
        if (ulLogo != null) {
            jceOutputStream.write(ulLogo, 21);
        }
        Action ulLogoAction = this.ulLogoAction;
        if (ulLogoAction != null) {
            jceOutputStream.write(ulLogoAction, 22);
        }
        // search is written even when false, so the reader does not fall back to its true default.
        // share at tag 24 is the highest tag this struct uses.
        jceOutputStream.write(this.search, 23);
        ShareItem share = this.share;
        if (share != null) {
            jceOutputStream.write(share, 24);
        }
    }
}
