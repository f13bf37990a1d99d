/*
 * Wraps a landscape ad: create parses the object into a nested AdBean via fillFromJson, so its
 * adId stays null, and keeps the isUpPro code; a null object gives null.
 */
package app.ad.loader;

import org.json.JSONObject;

/**横屏广告
 */
public class LandscapeAd {
    public AdBean ad;

    public int upProCode;

    static public LandscapeAd create(JSONObject j, int upProCode) {
        if (j != null) {
            LandscapeAd landscape = new LandscapeAd();
            landscape.ad = new AdBean();
            landscape.ad.fillFromJson(j);
            landscape.upProCode = upProCode;
            return landscape;
        }
        return null;
    }

}
