/*
 * Info listener that VideoCompletionListener puts on the player each time the background video
 * loops; when no redirector takes the call, it treats every info event as not handled.
 */
package app.login.privacy;

import android.media.MediaPlayer;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class CompletionInfoListener implements MediaPlayer.OnInfoListener {
    public final VideoCompletionListener completionListener;

    public CompletionInfoListener(VideoCompletionListener videoCompletionListener) {
        this.completionListener = videoCompletionListener;
        // The constructor stores the field first and then, if PatchRedirectCenter returns a
        // redirector for class id 14928 and index 1, passes the new instance to it as well.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14928, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, videoCompletionListener);
        }
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(14928, (short) 2);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 2,
                    new Object[]{this, mediaPlayer, Integer.valueOf(what), Integer.valueOf(extra)});
        }
        // Returning false reports the event as not handled, so unlike PreparedInfoListener this
        // never clears the view's background.
        return false;
    }
}
