/*
 * Provides default, empty handlers for ad events, so a subclass overrides only the events it cares
 * about; the class is abstract yet declares no abstract method. BannerAdController and
 * FeedBannerAdController call onADLoaded, onNoAD and onADClicked on it, while the remaining
 * handlers cover dismiss, tick, skip, timeout and vertical-ad events. Each handler passes itself
 * and its argument to a PatchRedirectCenter redirector when one exists and otherwise does nothing.
 */
package app.ad.banner;

import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.banner.BannerAdData;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class AdEventListener {
    public AdEventListener() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * 广告加载成功
     */
    public void onADLoaded() {
        // FeedBannerAdController calls this no-argument form, because its AdView callback carries
        // no ad data to pass on.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
        }
    }

    /**
     * BannerAdController calls this overload both with data it has just stored from a load and,
     * synchronously inside requestAd, with data it already had cached; the default body ignores
     * it.
     */
    public void onADLoaded(BannerAdData adData) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, adData);
        }
    }

    /**
     * 广告加载成功
     */
    public void onADLoaded(String  key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, key);
        }
    }

    /**
     * 加载失败广告
     */
    public void onNoAD() {
        // Both controllers report a failed load here without passing on the AdError they received,
        // so a listener cannot tell failure causes apart.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
        }
    }


    /**
     * 广告点击
     */
    public void onADClicked(CallbackBean item) {
        // item may be null: BannerAdController forwards whatever CallbackBean it got and checks
        // for null only before reading linkUrl.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, item);
        }

    }

    /**
     * 广告消失
     */
    public void onADDismissed() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
        }
    }

    /**
     * 广告Tick回调
     */
    public void onADTick(long millisUntilFinished) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, millisUntilFinished);
        }
    }

    public void onSkipClicked() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
        }
    }

    /**
     * banner按钮点击.
     */
    public void onADButtonClicked() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this);
        }
    }

    /**
     * vip跳过点击
     *
     */
    public void onVipSkipClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
        }
    }

    /**
     * 广告超时未返回
     */
    public void onADTimeOut() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
        }
    }

    public void onSplashAnimStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
        }
    }

    public void onProAdShow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
        }
    }

    /**
     * 竖屏广告消失
     */
    public void onVerticalADDismiss() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 15);
        if (redirector != null) {
            redirector.redirect((short) 15, this);
        }
    }

    public void onVerticalProAdBackClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(944, (short) 16);
        if (redirector != null) {
            redirector.redirect((short) 16, this);
        }
    }
}
