/*
 * Implements PlaybackCallback by mapping each method onto push state: onPlayingChanged turns push
 * on or off, isFinished reports whether push is enabled, release restarts the push service, and
 * getPlayPosition and getCurrentUrl return the XG access id and XG token for the app context. Each
 * method first offers the call to a PatchRedirectCenter redirector and, when one exists, returns
 * its result instead of running its own body.
 */
package app.push;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.config.flags.AppContextHolder;
import push.context.PushManager;
import app.dlna.PlaybackCallback;

public class PushServiceImpl implements PlaybackCallback {
    @Override
    public void onPlayingChanged(boolean isPlaying) {
        // Hot-patch hook: a registered patch takes over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16582, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, isPlaying);
            return;
        }
        // The playing flag is passed straight through as the push-enabled flag: true enables push,
        // false disables it.
        PushManager.setPushEnabled(isPlaying);
    }

    @Override
    public long getPlayPosition() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16582, (short) 6);
        if (redirector != null) {
            // The redirector result is cast to Long and unboxed, so a patch must return a non-null
            // Long.
            return (Long) redirector.redirect((short) 6, this);
        }
        return XGPushConfig.getAccessId(AppContextHolder.getContext());
    }

    @Override
    public String getCurrentUrl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16582, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        return XGPushConfig.getToken(AppContextHolder.getContext());

    }

    @Override
    public boolean isFinished() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16582, (short) 3);
        if (redirector != null) {
            // Unboxed from the redirector's Object result, so a patch must return a non-null
            // Boolean.
            return (Boolean) redirector.redirect((short) 3, this);
        }
        return PushManager.isPushEnabled();
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16582, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Restarts the push service rather than stopping it.
        PushManager.restartPushService();
    }

    public PushServiceImpl() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16582, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
