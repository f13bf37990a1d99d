/*
 * CountDownTimer that AbstractCountdown.start2 uses to resume a paused countdown. On each tick it
 * removes the added second, stores the result in its owner, and either forwards the tick or ends
 * the owner's countdown once the value rounds to zero seconds.
 */
package ad.util2;

import android.os.CountDownTimer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class ResumeCountdownTimer extends CountDownTimer {
    public final AbstractCountdown owner;

    public ResumeCountdownTimer(AbstractCountdown owner, long millis, long countDownInterval) {
        super(millis, countDownInterval);
        this.owner = owner;
        // The redirector runs after super and the field assignment, with no early return, so owner
        // is set either way.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13280, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, owner, Long.valueOf(millis), Long.valueOf(countDownInterval)});
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13280, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, millisUntilFinished);
            return;
        }
        this.owner.remainingMillis = millisUntilFinished - 1000;
        // The value is rounded to whole seconds: at 1400 ms the 400 ms left gives 0.4, which
        // rounds to 0 and calls owner.onFinish. At 1600 ms it gives 0.6, which rounds to 1 and
        // calls owner.onTick(600).
        if (Math.round(((float) (millisUntilFinished - 1000)) / 1000.0f) == 0) {
            this.owner.onFinish();
        } else {
            this.owner.onTick(this.owner.remainingMillis);
        }
    }

    @Override
    public void onFinish() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13280, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // This can follow a tick that already rounded to zero, so owner.onFinish may run twice.
        this.owner.onFinish();
    }
}
