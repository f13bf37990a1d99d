/*
 * Info listener that VideoPreparedListener installs once the player is prepared. On the
 * rendering-start event it clears the placeholder background that startBackgroundVideo painted on
 * the view, and it reports every info event as handled.
 */
package app.login.privacy;

import android.media.MediaPlayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class PreparedInfoListener implements MediaPlayer.OnInfoListener {
    /**
     * Used only to reach the view through preparedListener.videoView.
     */
    public final VideoPreparedListener preparedListener;

    public PreparedInfoListener(VideoPreparedListener videoPreparedListener) {
        this.preparedListener = videoPreparedListener;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14930, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoPreparedListener);
        }
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14930, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2,
                    new Object[]{this, mediaPlayer, Integer.valueOf(what), Integer.valueOf(extra)});
        }
        // Rendering has started: drop the placeholder frame background
        if (what == 3) {
            this.preparedListener.videoView.setBackgroundColor(0);
        }
        // True is returned for every info code, not just 3.
        return true;
    }
}
