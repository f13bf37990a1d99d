/*
 * Wraps a Fresco animation backend and overrides only the loop count, so the wrapped animation
 * repeats the number of times given at construction. Frame drawing and the other backend calls go
 * through AnimationBackendDelegate to the wrapped backend.
 */
package app.ai.digest.markdown;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;

public class LoopCountConfig extends AnimationBackendDelegate {
    /**
     * The field is public and mutable, so getLoopCount returns whatever value was assigned last,
     * not only the constructor argument.
     */
    public int loopCount;

    @Override
    public int getLoopCount() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4392, (short) 2);
        return iPatchRedirector != null ? ((Integer) iPatchRedirector.redirect((short) 2, this)).intValue() : this.loopCount;
    }

    public LoopCountConfig(@Nullable AnimationBackend animationBackend, int loopCount) {
        super(animationBackend);
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4392, (short) 1);
        if (iPatchRedirector == null) {
            this.loopCount = loopCount;
        } else {
            iPatchRedirector.redirect((short) 1, this, animationBackend, Integer.valueOf(loopCount));
        }
    }
}
