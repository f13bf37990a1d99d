/*
 * Prepared listener that installs a PreparedInfoListener bound to this instance once the player is
 * ready, so the view's placeholder background can be cleared when frames start rendering.
 */
package app.login.privacy;

import android.media.MediaPlayer;

import com.zalvetia.sdk.view.a_2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Read by PreparedInfoListener through its preparedListener field.
     */
    public final a_2 videoView;

    public VideoPreparedListener(a_2 videoView) {
        this.videoView = videoView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14931, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoView);
        }
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14931, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, mediaPlayer);
            return;
        }
        // The info listener goes on the MediaPlayer passed to this callback, not on the view.
        mediaPlayer.setOnInfoListener(new PreparedInfoListener(this));
    }
}
