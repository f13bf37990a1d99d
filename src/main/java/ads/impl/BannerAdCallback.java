/*
 * When the ad SDK reports that the pro banner was dismissed, this clears its helper's pending
 * flag.
 */
package ads.impl;

import com.dalvofen.ads.banner.BannerAd;

public class BannerAdCallback implements BannerAd.CallBack {

    public final BannerAdHelper owner;

    public BannerAdCallback(BannerAdHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onProAdDismiss() {
        owner.showPending = false;
    }
}
