/*
 * Click handler for an AdOverlay's skip control. When skipping is allowed, it finishes the ad if
 * needed, stops the countdown, hides the skip layout, releases the video and raises AdEvent(7).
 * Otherwise VIP ads raise AdEvent(9).
 */
package ad.video.controls;

import android.view.View;

import com.dalvofen.ads.video.pro.ProVerticalVideoAd;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ad.loader.AdBean;
import app.ads.event.AdEvent;

public class SkipClickListener implements View.OnClickListener {
    public final AdOverlay controller;

    public SkipClickListener(AdOverlay controller) {
        this.controller = controller;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13274, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, controller);
        }
    }

    @Override
    public void onClick(View v) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13274, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, v);
            return;
        }
        AdBean adInfo = this.controller.adInfo;
        // Without ad info the click is ignored.
        if (adInfo == null) {
            return;
        }
        // Skipping is allowed when remainSeconds is at least skipThreshold, or at any time for a
        // ProVerticalVideoAd container. For example, remainSeconds 3 with skipThreshold 5 in
        // another container falls through to the VIP branch.
        if (this.controller.remainSeconds >= this.controller.skipThreshold || (this.controller.container instanceof ProVerticalVideoAd)) {
            // Sets play state 1 where AdCountdownTimer's end sets 3; either path raises AdEvent(1)
            // only while finished is unset.
            if (!this.controller.finished) {
                this.controller.playState = 1;
                AdOverlay.setFinished(this.controller, true);
                this.controller.adListener.onADEvent(new AdEvent(1));
            }
            if (this.controller.adCallback != null) {
                this.controller.adCallback.cancelTimer();
            }
            if (this.controller.skipLayout != null) {
                this.controller.skipLayout.setVisibility(View.GONE);
            }
            if (this.controller.videoView != null) {
                this.controller.videoView.release();
            }
            // Raised on every allowed skip, even when the ad had already finished.
            this.controller.adListener.onADEvent(new AdEvent(7));
        } else if (adInfo.isVip) {
            this.controller.adListener.onADEvent(new AdEvent(9));
        }
    }
}
