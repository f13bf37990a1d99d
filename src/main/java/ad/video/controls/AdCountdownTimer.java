/*
 * Countdown tied to an AdOverlay: each tick pushes the whole seconds left to the overlay. The end
 * marks the overlay finished, sets its play state to 3 and raises AdEvent(1) through its listener.
 * Both steps do nothing while enabled is false.
 */
package ad.video.controls;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ads.event.AdEvent;
import ad.util2.AbstractCountdown;

public class AdCountdownTimer extends AbstractCountdown {
    public final AdOverlay controller;

    public AdCountdownTimer(AdOverlay controller, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.controller = controller;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13276, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, controller, Long.valueOf(millisInFuture), Long.valueOf(countDownInterval)});
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13276, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, millisUntilFinished);
            return;
        }
        // Rounds to the nearest second, clamps at 0, then converts back to milliseconds: 4600
        // gives 5 and then 5000.
        int value = Math.round(((float) millisUntilFinished) / 1000.0f);
        if (value < 0) {
            value = 0;
        }
        String str = this + " onTick isEnable:" + this.enabled;
        if (this.enabled) {
            AdOverlay.updateCountdown(this.controller, value * 1000L);
        }
    }

    @Override
    public void onFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13276, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Checks the same finished flag that SkipClickListener tests before it raises AdEvent(1)
        // with play state 1 instead of 3; the countdown end may also arrive twice.
        if (!this.controller.finished) {
            String str = this + " onDownFinish isEnable:" + this.enabled;
            if (this.enabled) {
                AdOverlay.setFinished(this.controller, true);
                this.controller.playState = 3;
                this.controller.adListener.onADEvent(new AdEvent(1));
            }
        }
    }
}
