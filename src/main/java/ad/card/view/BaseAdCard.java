/*
 * Abstract base for ad cards that draw into a FrameLayout. The constructor builds an AdLoader that
 * reports back to this card and a reporter. onAdLoaded accepts only results for the current
 * adUnitId. It swaps in a fresh, hidden label view, notifies adListener with event 2, reports "1"
 * and then calls the subclass's renderAd. Both failure callbacks call hideAdView, report "2" and
 * forward an event code. adListener is used without a null check, so it has to be set before any
 * load callback arrives.
 */
package ad.card.view;

import ad.callback.AdCardListener;
import ad.report.AdReportSender;
import ad.sdk.core.util.ClearScreenModel;

import android.view.View;
import android.widget.FrameLayout;

import com.dalvofen.comm.plugin.AdImageView;

import app.ad.loader.AdBean;
import app.ad.loader.AdLoadable;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoader;
import app.ad.loader.AdReporter;
import app.ads.event.AdEvent;
import app.ads.event.AdEventListener;

public abstract class BaseAdCard implements AdCardListener, AdLoadListener, AdImageView.AdImageListener {
    public FrameLayout container;
    public View adView;
    public AdLoadable adLoader;
    public AdBean adData;
    /**
     * Compared with each loaded AdBean's adId; a result is used only when they are equal.
     */
    public String adUnitId = "";
    public AdEventListener adListener;
    /**
     * Every callback casts this to AdReportSender, so a replacement of any other AdReporter type
     * fails at the first report.
     */
    public AdReporter reporter;
    /**
     * -1 means no placeholder, and subclasses then skip setting a placeholder image.
     */
    public int placeholderResId = -1;

    public BaseAdCard(FrameLayout container) {
        this.container = container;
        this.adLoader = new AdLoader(this);
        this.reporter = new AdReportSender("");
    }

    @Override
    public void onAdLoaded(AdBean adBean) {

        // A result requested under an older unit id, or one with a null adId, falls out here.
        if (!adUnitId.equals(adBean.adId)) {
            //ad unit id 不相等 忽略此次结果
            return;
        }
        adData = adBean;
        // The old view is removed from getContainer(), which is also where createAdView adds it.
        if (adView != null && adView.getParent() != null) {
            getContainer().removeView(adView);
        }
        adView = createAdView(adData);
        if (adView != null) {
            // Kept hidden until renderAd accepts the material and makes it visible.
            adView.setVisibility(View.GONE);
        }
        adListener.onADEvent(new AdEvent(2));
        ((AdReportSender) reporter).reportEventAsync("1", adData.adPositionId);
        renderAd(adData);
    }

    /**
     * 将视图暴露给子类
     * @return container，即受到限定的布局区域
     */
    public FrameLayout getContainer(){
        return container;
    }

    /**
     * 创建广告视图
     */
    public View createAdView(AdBean adData) {
        return ClearScreenModel.addCornerAdView(container.getContext(), getContainer(),
                adData.getAdSource(), adData.isShowFlagValid(), adData.isShowSourceValid());
    }

    public abstract void showPlaceholder();

    public abstract void renderAd(AdBean adbean);

    public abstract void hideAdView();


    @Override
    public void onAdLoadFail(int retCode, String str) {
        hideAdView();
        ((AdReportSender) reporter).reportEventAsync("2", "");
        // The loader's retCode is passed straight through; onAdResLoadFail below always sends
        // -1002 instead.
        adListener.onADEvent(new AdEvent(retCode));
    }

    @Override
    public void onAdResLoadFail(int retCode, String str) {
        hideAdView();
        ((AdReportSender) reporter).reportEventAsync("2", "");
        adListener.onADEvent(new AdEvent(-1002));
    }

    @Override
    public void onAdResLoaded() {
    }


}
