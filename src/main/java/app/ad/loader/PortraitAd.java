package app.ad.loader;

import org.json.JSONObject;

/**竖屏广告
 */
public class PortraitAd {
    public AdBean bean;

    static public PortraitAd create(JSONObject j) {
        if (j != null) {
            PortraitAd portrait = new PortraitAd();
            portrait.bean = new AdBean();
            portrait.bean.fillFromJson(j);
            return portrait;
        }
        return null;
    }

}
