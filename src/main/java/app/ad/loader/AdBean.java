/*
 * Holds one ad as sent by the server and fills itself from JSON in two ways: parseJson takes raw
 * text, as the non-CDN path of AdLoader does, and fillFromJson takes a parsed object, used for CDN
 * lists and nested landscape ads. Both read mostly the same keys through ClearScreenModel helpers
 * and build the optional multi-image list and the landscape, portrait and banner parts, but only
 * fillFromJson reads weight and launchSta. Several getters rewrite their field when called, so
 * reading a field directly may give the raw value.
 */
package app.ad.loader;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ad.sdk.core.util.ClearScreenModel;

/**
 * 广告实体类
 */
public class AdBean {
    // ================通用字段===========
    public String adPositionId;
    /**
     * For CDN results AdLoader overwrites this with the requested position id after parsing.
     */
    public String adId; // 广告位ID
    public String hex;
    public String matUrl; // 广告融媒物料链接
    public String linkUrl; // 点击后跳转链接
    public int matType; // 物料类型
    public String adSource; //物料渠道
    public String encodeUrl; //adType=8 且 matType=305001 时必须有值
    public String showFlag; // 素材展示渠道
    public String showSource; // 素材展示场景
    public int skipTime;
    public String vipText;
    public String skipText;
    public boolean isVip; // 是否需要VIP才能看
    public String adType;
    public String matText;
    public ArrayList<MatInfo> matInfoList;
    /**
     * Kept as text and set only by fillFromJson; AdLoader converts it with parseIntSafe for
     * weighted selection.
     */
    public String weight; // 权重
    public String jumpArea; // 跳转区域

    /**
     * Set only by fillFromJson, where a missing launchSta key becomes an empty string.
     */
    public String launchStatus; // 广告状态，394001 时才可投放
    public boolean isClose;
    public int popModel;

    // 广告链接是否是deeplink地址
    public boolean isAppLinkUrl;

    /**
     * Null unless isUpPro is present and not 509000.
     */
    public LandscapeAd landscape; // 横屏广告
    public PortraitAd portrait; // 竖屏广告
    public BannerMat bannerMat; // 焦点图广告

    /**
     * 多图广告子物料
     */
    public class MatInfo {
        public int sliceTime;
        public String linkUrl;
        public boolean appLinkUrl;

        /**
         * isAppLinkUrl here is the enclosing AdBean's field, since MatInfo is an inner class; both
         * parse methods set it before building entries, so the fallback is the freshly read outer
         * value.
         */
        public void fillFromJson(JSONObject ad) {
            sliceTime = ClearScreenModel.getJsonInt(ad, "sliceTime");
            linkUrl = ClearScreenModel.getJsonString(ad, "linkUrl");
            if(ad.has("showFlag")) {
                ClearScreenModel.getJsonString(ad, "showFlag");
            }
            if(ad.has("showSource")) {
                ClearScreenModel.getJsonString(ad, "showSource");
            }

            // 未下发时沿用外层广告的设置
            appLinkUrl = ad.optBoolean("isAppLinkUrl", isAppLinkUrl);
        }
    }

    public String getAdId() {
        return adId;
    }

    /**
     * 解析服务器返回广告素材
     */
    public void parseJson(String json) {
        // Unparseable text leaves every field as it was and returns quietly; AdLoader still hands
        // such a bean to its listener.
        JSONObject ad = ClearScreenModel.parseJsonObject(json);
        if (ad == null) {
            return;
        }

        adPositionId = ClearScreenModel.getJsonString(ad, "adPositionId");
        adId = ClearScreenModel.getJsonString(ad, "adId");
        matType = ClearScreenModel.getJsonInt(ad, "matType");

        matUrl = ClearScreenModel.getJsonString(ad, "matUrl");
        // showFlag and showSource are overwritten only when present, so an absent key keeps the
        // previous value, null on a new bean, which the validity checks accept.
        if (ad.has("showFlag")) {
            showFlag = ClearScreenModel.getJsonString(ad, "showFlag");
        }
        if (ad.has("showSource")) {
            showSource = ClearScreenModel.getJsonString(ad, "showSource");
        }
        linkUrl = ClearScreenModel.getJsonString(ad, "linkUrl");

        adSource = ClearScreenModel.getJsonString(ad, "adSource");
        // An absent hex is null here but an empty string in fillFromJson; getHex maps both, and
        // "0", to null.
        hex = ad.optString("hex", null);
        encodeUrl = ClearScreenModel.getJsonString(ad, "encodeUrl");
        popModel = ClearScreenModel.getJsonInt(ad, "popModel");
        ClearScreenModel.getJsonInt(ad, "matDuration");
        skipTime = ClearScreenModel.getJsonInt(ad, "skipTime");
        vipText = ClearScreenModel.getJsonString(ad, "vipText");
        skipText = ClearScreenModel.getJsonString(ad, "skipText");
        isVip = ClearScreenModel.getJsonBoolean(ad, "isVip");
        isAppLinkUrl = ClearScreenModel.getJsonBoolean(ad, "isAppLinkUrl");
        adType = ClearScreenModel.getJsonString(ad, "adType");
        matText = ClearScreenModel.getJsonString(ad, "matText");

        // matInfoList is replaced only when the array exists; otherwise it keeps null or any
        // earlier list.
        JSONArray matInfos = ClearScreenModel.getJsonArray(ad, "matInfo");
        if (matInfos != null) {
            matInfoList = new ArrayList<MatInfo>();
            int count = matInfos.length();
            for (int i = 0; i < count; i++) {
                MatInfo mat = new MatInfo();
                JSONObject info = ClearScreenModel.getJsonObjectAt(matInfos, i);
                mat.fillFromJson(info);
                matInfoList.add(mat);
            }
        }
        // BannerMat.create returns null unless bannerMat1 exists and isFocusPro is 510000 to
        // 510003, and bannerMat is assigned on every call, unlike portrait and landscape which
        // keep their old value when their flag is off.
        int bannerType = ClearScreenModel.getJsonInt(ad, "isFocusPro");
        bannerMat = BannerMat.create(ClearScreenModel.getJsonObject(ad, "bannerMat1"), bannerType);
        if (ad.optInt("isVideoPro", 0) == 511001) {  // 511001代表竖屏广告
            portrait = PortraitAd.create(ad.optJSONObject("portrait"));
        }
        // Absent isUpPro defaults to 509000, which skips the landscape ad; any other value is
        // stored as its upProCode.
        int upType = ad.optInt("isUpPro", 509000);  //横屏
        if(upType != 509000) {
            landscape = LandscapeAd.create(ad.optJSONObject("landscape"), upType);
        }

        isClose = ClearScreenModel.getJsonBoolean(ad, "isClose");
        jumpArea = ClearScreenModel.getJsonString(ad, "jumpArea");
    }

    /**
     * Unlike parseJson it does not set adId, reads weight and launchSta, and guards the whole body
     * with one catch.
     */
    public void fillFromJson(JSONObject ad) {
        if (ad == null) {
            return;
        }

        // A failure part way is only printed, leaving fields read so far updated and later ones
        // untouched.
        try {
            adPositionId = ClearScreenModel.getJsonString(ad, "adPositionId");
            matType = ClearScreenModel.getJsonInt(ad, "matType");

            matUrl = ClearScreenModel.getJsonString(ad, "matUrl");
            if(ad.has("showFlag")) {
                showFlag= ClearScreenModel.getJsonString(ad, "showFlag");
            }
            if(ad.has("showSource")) {
                showSource = ClearScreenModel.getJsonString(ad, "showSource");
            }
            hex = ad.optString("hex", "");
            linkUrl = ClearScreenModel.getJsonString(ad, "linkUrl");
            weight = ClearScreenModel.getJsonString(ad, "weight");
            try {
                // getString throws when launchSta is absent, and the catch turns that into an
                // empty string, which AdLoader treats as not launchable.
                launchStatus = ad.getString("launchSta");
            } catch (Exception e) {
                launchStatus = "";
            }
            adSource = ClearScreenModel.getJsonString(ad, "adSource");
            popModel = ClearScreenModel.getJsonInt(ad, "popModel");
            encodeUrl = ClearScreenModel.getJsonString(ad, "encodeUrl");
            ClearScreenModel.getJsonInt(ad, "matDuration");
            skipTime = ClearScreenModel.getJsonInt(ad, "skipTime");
            vipText = ClearScreenModel.getJsonString(ad, "vipText");
            skipText = ClearScreenModel.getJsonString(ad, "skipText");
            isVip = ClearScreenModel.getJsonBoolean(ad, "isVip");
            isAppLinkUrl = ClearScreenModel.getJsonBoolean(ad, "isAppLinkUrl");
            adType = ClearScreenModel.getJsonString(ad, "adType");
            matText = ClearScreenModel.getJsonString(ad, "matText");

            if (ad.has("matInfo")) {
                JSONArray matInfos = ClearScreenModel.getJsonArray(ad, "matInfo");
                if (matInfos != null) {
                    matInfoList = new ArrayList<MatInfo>();
                    int count = matInfos.length();
                    for (int i = 0; i < count; i++) {
                        MatInfo mat = new MatInfo();
                        JSONObject info = ClearScreenModel.getJsonObjectAt(matInfos, i);
                        mat.fillFromJson(info);
                        matInfoList.add(mat);
                    }
                }
            }

            // 横屏广告
            int upType = ad.optInt("isUpPro", 509000); //509000 为默认值
            if(upType != 509000) {
                landscape = LandscapeAd.create(ad.optJSONObject("landscape"), upType);
            }

            jumpArea = ClearScreenModel.getJsonString(ad, "jumpArea");
            if (ad.optInt("isVideoPro", 0) == 511001) {  // 511001代表竖屏广告
                portrait = PortraitAd.create(ad.optJSONObject("portrait"));
            }

            // 焦点图
            int bannerType = ClearScreenModel.getJsonInt(ad, "isFocusPro");
            bannerMat = BannerMat.create(ClearScreenModel.getJsonObject(ad, "bannerMat1"), bannerType);

            isClose = ClearScreenModel.getJsonBoolean(ad, "isClose");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rewrites the field: null, empty or "0" become null, so callers test only for null; for
     * example a stored "0" returns null and stays null.
     */
    public String getHex() {
        if (TextUtils.isEmpty(hex)
                || "0".equals(hex)) {
            hex = null;
        }
        return hex;
    }


    /**
     * Only the literal text "null" becomes an empty string; an actual null is returned unchanged.
     */
    public String getLinkUrl() {
        if (TextUtils.equals(linkUrl, "null")) {
            linkUrl = "";
        }
        return linkUrl;
    }


    /**
     * Both null and the text "null" become an empty string, so unlike getLinkUrl this never
     * returns null.
     */
    public String getAdSource() {
        if (adSource == null | TextUtils.equals(adSource, "null")) {
            adSource = "";
        }
        return adSource;
    }


    public int getMatType() {
        return matType;
    }

    public String getMatUrl() {
        return matUrl;
    }


    /**
     * Absent or empty showFlag counts as valid; only the exact value 493001 fails.
     */
    public boolean isShowFlagValid() {
        if (showFlag == null || TextUtils.isEmpty(showFlag)) {
            return true;
        }
        return !showFlag.equals("493001");
    }

    /**
     * Same rule for showSource, where only 494001 fails.
     */
    public boolean isShowSourceValid() {
        if (showSource == null || TextUtils.isEmpty(showSource)) {
            return true;
        }
        return !showSource.equals("494001");
    }

    /**
     * Passes matUrl through ClearScreenModel.sha256Hex and returns that result without changing
     * matUrl.
     */
    public String getDecodedMatUrl() {
        return ClearScreenModel.sha256Hex(matUrl);
    }

    /**
     * Lists only the ids, matType and the two URLs.
     */
    @Override
    public String toString() {
        return "AdBean{" +
                "adPositionId='" + adPositionId + "'" +
                "adId='" + adId + '\'' +
                ", matType=" + matType +
                ", matUrl='" + matUrl + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                '}';
    }
}
