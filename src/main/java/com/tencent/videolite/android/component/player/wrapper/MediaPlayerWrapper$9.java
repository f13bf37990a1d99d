/*
 * Stops the wrapper's media player, then queues a second task through HandlerUtils that tells the
 * ObserverHub singleton the player was deactivated. The two steps are ordered: stop runs in
 * whatever thread executes this Runnable, and the notification is queued only after stop has
 * returned. The outer and inner Runnables each defer to a patch redirector when one is registered,
 * and a redirected outer run skips both steps.
 */
package com.tencent.videolite.android.component.player.wrapper;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.HandlerUtils;

import app.common.ObserverHub;

public class MediaPlayerWrapper$9 implements Runnable {
    public final MediaPlayerWrapper wrapper;

    public MediaPlayerWrapper$9(MediaPlayerWrapper mediaPlayerWrapper) {
        this.wrapper = mediaPlayerWrapper;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8193, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) mediaPlayerWrapper);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8193, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, (Object) this);
        } else {
            // Stop comes first so that observers are notified only after the player has been told
            // to stop.
            this.wrapper.mMediaPlayer.stop();
            HandlerUtils.post(new Runnable() {
                {
                    // The anonymous task's instance initializer offers its construction to a
                    // redirector, passing the enclosing task.
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(8192, (short) 1);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 1, (Object) this, (Object) MediaPlayerWrapper$9.this);
                    }
                }

                @Override // java.lang.Runnable
                public void run() {
                    IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(8192, (short) 2);
                    if (iPatchRedirector2 != null) {
                        iPatchRedirector2.redirect((short) 2, (Object) this);
                    } else {
                        // This is skipped when a redirector handles the inner run, even though
                        // stop has already happened.
                        ObserverHub.obtain().notifyDeactivated();
                    }
                }
            });
        }
    }
}
