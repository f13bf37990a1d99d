/*
 * Click handler for a banner ad. A click is acted on only when the banner has a presenter and the
 * ad has banner material with a non-empty link. It then reports a progress event with the
 * container size and sends event 3 with a CallbackBean to the presenter's ad listener. Unless the
 * material's appLinkUrl flag is set, it also opens the link in AdActivity. The presenter is read
 * from the banner at click time, not when the listener is built.
 */
package app.ad.probanner;

import app.ads.event.AdEvent;
import ad.util2.ClickThrottle;
import app.ad.loader.AdBean;
import app.ad.loader.BannerMat;
import ad.report.AdReportSender;

import android.text.TextUtils;
import android.view.View;

import com.dalvofen.ads.CallbackBean;
import com.dalvofen.comm.plugin.AdActivity;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class BannerClickListener implements View.OnClickListener {
    public final BannerView2 banner;
    public final AdBean ad;

    public BannerClickListener(BannerView2 banner, AdBean ad) {
        this.banner = banner;
        this.ad = ad;
        // Both fields are assigned before the redirector lookup, and there is no early return, so
        // they are set even when a redirector also receives the constructor call.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13236, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, banner, ad);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        VideoBannerAd clearScreenModel;
        // When a redirector exists for this method it handles the click, and the body below is
        // skipped entirely.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(13236, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this, view);
            return;
        }
        // A click that arrives before the banner holds a presenter, or for an ad without banner
        // material, does nothing.
        if ((clearScreenModel = this.banner.presenter) != null && this.ad != null && this.ad.bannerMat != null) {
            BannerMat mat = this.ad.bannerMat;
            // A null or empty linkUrl, or a click that ClickThrottle reports as a double click, is
            // ignored before any report is sent.
            if (!TextUtils.isEmpty(mat.linkUrl) && !ClickThrottle.isDoubleClick()) {
                ((AdReportSender) clearScreenModel.reporter).reportProgressAsync("5", clearScreenModel.adData.adPositionId, clearScreenModel.container.getWidth(), clearScreenModel.container.getHeight());
                Object[] objects = new Object[1];
                CallbackBean callbackBean = new CallbackBean();
                // With appLinkUrl set, the real link goes to the listener and no page is opened
                // here, so the listener must open it.
                if (mat.appLinkUrl) {
                    callbackBean.setLinkUrl(mat.linkUrl);
                    objects[0] = callbackBean;
                    clearScreenModel.adListener.onADEvent(new AdEvent(3, objects));
                    return;
                }
                // For a plain link the listener gets event 3 with an empty link, and the page is
                // opened here under a fixed title.
                callbackBean.setLinkUrl("");
                objects[0] = callbackBean;
                clearScreenModel.adListener.onADEvent(new AdEvent(3, objects));
                AdActivity.launch(clearScreenModel.container.getContext(), "广告", mat.linkUrl);
            }
        }
    }
}
