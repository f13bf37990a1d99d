/*
 * Turns countdown callbacks into listener events for the owning BannerAdView: ticks send event 6
 * with the remaining time, and finish sends event 1.
 */
package ad.banner;

import ad.util2.AbstractCountdown;
import app.ads.event.AdEvent;

public class BannerCountdown extends AbstractCountdown {
    public final BannerAdView owner;

    public BannerCountdown(BannerAdView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds to whole seconds, so 4600 ms becomes 5 and is sent as 5000.
        int sec = Math.round(millisUntilFinished / 1000.0f);
        sec = sec < 0 ? 0 : sec;
        long progress = sec * 1000L;
        owner.listener.onADEvent(new AdEvent(6, new Object[]{progress}));
    }

    @Override
    public void onFinish() {
        owner.listener.onADEvent(new AdEvent(1));
    }
}
