/*
 * Completion listener that loops the background video: on each completion it restarts the view and
 * replaces the player's info listener with a CompletionInfoListener, which handles no events.
 */
package app.login.privacy;

import android.media.MediaPlayer;

import com.zalvetia.sdk.view.a_2;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * The same view that startBackgroundVideo set up.
     */
    public final a_2 videoView;

    public VideoCompletionListener(a_2 videoView) {
        this.videoView = videoView;
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14929, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoView);
        }
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14929, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, mediaPlayer);
            return;
        }
        // Restart playback to loop the background video
        this.videoView.start();
        // This replaces the PreparedInfoListener set when the player was prepared, so a later
        // rendering start leaves the background alone.
        mediaPlayer.setOnInfoListener(new CompletionInfoListener(this));
    }
}
