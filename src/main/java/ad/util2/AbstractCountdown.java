/*
 * Base class for a seconds countdown: subclasses get onTick and onFinish, while an inner
 * CountDownTimer drives them and writes the time left back into remainingMillis. The constructor
 * builds a StartCountdownTimer, and start2 builds and starts a ResumeCountdownTimer from
 * remainingMillis. Each method first asks PatchRedirectCenter for a redirector and, if one is
 * returned, hands the call to it and skips its own body.
 */
package ad.util2;

import android.os.CountDownTimer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public abstract class AbstractCountdown {
    /**
     * Overwritten by the inner timer on each tick, so start2 resumes from the last reported value.
     */
    public long remainingMillis;
    public CountDownTimer timer;
    public boolean enabled;

    public AbstractCountdown(long millis, long countDownInterval) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13281, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, new Object[]{this, Long.valueOf(millis), Long.valueOf(countDownInterval)});
            return;
        }
        this.enabled = true;
        this.remainingMillis = millis;
        // One extra second: the timer subtracts it again on every tick
        this.timer = new StartCountdownTimer(this, millis + 1000, countDownInterval);
    }

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    /**
     * Stops ticking but keeps the timer reference and remainingMillis, so start2 can resume later;
     * release also drops the reference.
     */
    public void cancelTimer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13281, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13281, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this);
            return;
        }
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.timer = null;
        }
    }

    /**
     * Always ticks every 1000 ms, whatever interval the constructor was given.
     */
    public void start2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13281, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        this.timer = new ResumeCountdownTimer(this, this.remainingMillis + 1000, 1000);
        this.timer.start();
    }
}
