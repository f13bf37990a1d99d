/*
 * Holds a focus-image ad built from JSON; create returns null unless the object exists and
 * focusType is 510000, 510001, 510002 or 510003, and otherwise copies the material URL, link URL
 * and deep-link flag, using empty strings and false for absent keys.
 */
package app.ad.loader;

import org.json.JSONObject;

public class BannerMat {
    public String matUrl;   //素材地址
    public String linkUrl; //跳转的url
    public int focusType;  //焦点图类型
    public boolean appLinkUrl; //深度链接

    static public BannerMat create(JSONObject j, int focusType) {
        if (j != null && (focusType == 510000
                || focusType == 510001
                || focusType == 510002
                || focusType == 510003)
        ) {
            BannerMat mat = new BannerMat();
            mat.focusType = focusType;
            int matType305003 = j.optInt("matType");
            boolean isClose = j.optBoolean("isClose", false);
            mat.matUrl = j.optString("matUrl", "");
            mat.appLinkUrl = j.optBoolean("isAppLinkUrl", false); //深度链接
            mat.linkUrl = j.optString("linkUrl", "");
            int showFlag = j.optInt("showFlag");  //显示渠道
            int showSource = j.optInt("showSource"); //显示场景
            int duration = j.optInt("Duration", 0); //显示时长
            return mat;
        }
        return null;
    }

}
