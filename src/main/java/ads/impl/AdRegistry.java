/*
 * Keeps one shared splash controller and one shared splash pro controller, created in the static
 * initializer and looked up by type string. DefaultAdFactory fetches and reconfigures these same
 * instances on every call.
 */
package ads.impl;

import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZSplashAD;
import com.pelvania.yangshipin.app.androidp.ad.zadimpl.ZSplashProAD;

import java.util.HashMap;
import java.util.Map;

/** 开屏广告实例注册表 */
public class AdRegistry {
    // 广告类型到广告实现的映射
    public static final Map<String, AbstractAdController> registry = new HashMap<>();

    // 广告类型常量
    public static final String SPLASH_AD_TYPE = "splash_ad";
    public static final String SPLASH_AD_PRO_TYPE = "splash_ad_pro";

    static {
        registry.put(SPLASH_AD_TYPE, new ZSplashAD());
        registry.put(SPLASH_AD_PRO_TYPE, new ZSplashProAD());
    }

    /**
     * Returns null for any type other than the two registered constants.
     */
    public static AbstractAdController getAd(String adType) {
        return registry.get(adType);
    }
}
