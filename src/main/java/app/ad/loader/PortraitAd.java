/*
 * Wraps the JSON of one portrait ad in an AdBean filled by fillFromJson.
 */
package app.ad.loader;

import org.json.JSONObject;

/**竖屏广告
 */
public class PortraitAd {
    public AdBean adBean;

    /**
     * A null object gives null, not an empty ad.
     */
    static public PortraitAd create(JSONObject j) {
        if (j != null) {
            PortraitAd portrait = new PortraitAd();
            portrait.adBean = new AdBean();
            portrait.adBean.fillFromJson(j);
            return portrait;
        }
        return null;
    }

}
