/*
 * Shows an ad as one RoundImageView filling the container. showPlaceholder attaches the image
 * view, drops any old click handler and shows the placeholder when no current data exists.
 * renderAd acts only on material type 305000. It loads the preloaded file, shows the label view,
 * sends event 4, installs the click handler and reports "3" and "4" with the container size. A
 * click reports "5" and either passes the link to adListener or opens it in AdActivity. The style
 * setters have no effect here.
 */
package ad.card.view;

import ad.util2.ClickThrottle;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.CallbackBean;
import com.dalvofen.ads.ZDPreloadCacheManager;
import com.dalvofen.comm.plugin.AdActivity;
import com.dalvofen.comm.plugin.RoundImageView;

import ad.report.AdReportSender;
import app.ad.loader.AdBean;
import app.ads.event.AdEvent;

public class ImageAdCard extends BaseAdCard {
    public RoundImageView imageView;

    public ImageAdCard(FrameLayout container) {
        super(container);
        imageView = new RoundImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setListener(this);
    }

    @Override
    public void setTextColor(int color) {

    }

    @Override
    public void setTextPaddingRight(int padding) {

    }

    @Override
    public void setImageHeight(int height) {

    }

    @Override
    public void setImageRadius(int radius) {

    }

    @Override
    public void hideAdView() {
    }

    @Override
    public void setImageWidth(int width) {
    }

    @Override
    public void setTextSize(int size) {

    }

    @Override
    public void showPlaceholder() {
        // Stops taps on the placeholder from reaching the previous ad's link; renderAd installs a
        // new handler.
        container.setOnClickListener(null);
        // The view is added once, matching the parent in both width and height (-1, -1).
        if (imageView.getParent() == null) {
            container.addView(imageView, -1, -1);
        }
        // If the current data still belongs to adUnitId, the rendered image is left in place.
        if (adData == null || !adUnitId.equals(adData.adId)) {
            //未获取到广告数据 或者 广告id已经被重置让adData失效
            if (placeholderResId != -1) {
                imageView.setImageResource(placeholderResId);
            }
        }
    }

    @Override
    public void renderAd(AdBean adbean) {
        //仅处理素材类型为 305000 的广告
        if (adbean.matType == 305000) {
            container.setVisibility(View.VISIBLE);
            String filePath = ZDPreloadCacheManager.getInstance().getPreloadPath(adbean.matUrl);
            // getImageView is overridable, so subclasses load the image into their own layout's
            // view.
            CMGADManager.getInstance().initImage(container.getContext(), getImageView(), filePath);
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
            }
            adListener.onADEvent(new AdEvent(4));
            container.setOnClickListener(view -> handleAdClick(adbean, view));
            ((AdReportSender) reporter).reportProgressAsync("3", adbean.adPositionId, container.getWidth(), container.getHeight());
            ((AdReportSender) reporter).reportProgressAsync("4", adbean.adPositionId, container.getWidth(), container.getHeight());
        }
    }

    public RoundImageView getImageView() {
        return imageView;
    }

    private void handleAdClick(AdBean adbean, View view) {
        // A missing link makes the click a no-op, with no report and no event.
        if (adbean == null || TextUtils.isEmpty(adbean.getLinkUrl())) {
            return;
        }
        // Rapid repeat clicks are dropped before the click report.
        if (ClickThrottle.isDoubleClick()) {
            return;
        }
        ((AdReportSender) reporter).reportProgressAsync("5", adbean.adPositionId, container.getWidth(), container.getHeight());
        // An app link goes to adListener in the CallbackBean for it to open. Otherwise the
        // listener gets an empty link and the card opens the URL itself. Both paths send event 3.
        if (adbean.isAppLinkUrl) {
            CallbackBean bean = new CallbackBean();
            bean.setLinkUrl(adbean.getLinkUrl());
            adListener.onADEvent(new AdEvent(3, new Object[]{bean}));
        } else {
            CallbackBean bean = new CallbackBean();
            bean.setLinkUrl("");
            adListener.onADEvent(new AdEvent(3, new Object[]{bean}));
            AdActivity.launch(container.getContext(), "广告", adbean.getLinkUrl());
        }
    }
}
