/*
 * CountDownTimer built by the AbstractCountdown constructor. Like ResumeCountdownTimer, it
 * subtracts the added second from each tick, stores the result in its owner and ends the owner's
 * countdown as soon as that rounds to zero seconds.
 */
package ad.util2;

import android.os.CountDownTimer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class StartCountdownTimer extends CountDownTimer {
    public final AbstractCountdown owner;

    public StartCountdownTimer(AbstractCountdown owner, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.owner = owner;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13279, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, owner, Long.valueOf(millis), Long.valueOf(countDownInterval)});
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13279, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, millisUntilFinished);
            return;
        }
        // Example: a 5000 ms countdown runs for 6000 ms. A tick at 6000 stores 5000 and calls
        // owner.onTick(5000), and a tick near 1000 rounds to 0 and calls owner.onFinish.
        this.owner.remainingMillis = millisUntilFinished - 1000;
        if (Math.round(((float) (millisUntilFinished - 1000)) / 1000.0f) == 0) {
            this.owner.onFinish();
        } else {
            this.owner.onTick(this.owner.remainingMillis);
        }
    }

    @Override
    public void onFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13279, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Runs when the full period ends, possibly after a zero-rounding tick has already called
        // owner.onFinish.
        this.owner.onFinish();
    }
}
