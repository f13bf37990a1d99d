/*
 * Wraps a player backend behind the VideoPlayer interface and creates that backend lazily. The
 * backend is built once, on the first play that the user-authorization policy allows, from
 * PlayerRegistry's factory and the current builder. Until then prepare, stopPlay, release,
 * setMuted and pausePlay do nothing, and isPlaying reports false. The enabled flag is only stored
 * and reported; play does not read it. Every method first checks for a hotfix redirector and, when
 * one exists, lets it handle the call.
 */
package app.videoplayer;

import android.view.ViewGroup;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.config.flags.PolicyStorage;
import player.proxy.api.PlayerProxy;

public class DefaultVideoPlayer implements VideoPlayer {
    /**
     * Read only when the backend is created, so replacing it afterwards does not change an
     * existing backend.
     */
    public PlayerBuilder builder;
    /**
     * Null until ensureBackend runs; every forwarding method checks for null before use.
     */
    public PlayerProxy backend;
    public boolean enabled;

    public DefaultVideoPlayer(PlayerBuilder builder2) {
        // Hotfix hook: an installed patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 1);
        if (redirector != null) {
            redirector.redirect(
                    (short) 1, (Object) this, (Object) builder2);
        } else {
            // A new player starts enabled whatever the builder's own enabled value is.
            this.enabled = true;
            this.builder = builder2;
        }
    }

    public void setBuilder(PlayerBuilder builder2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 2);
        if (redirector != null) {
            redirector.redirect(
                    (short) 2, (Object) this, (Object) builder2);
        } else {
            // Only swaps the builder; an already created backend keeps the builder it was built
            // from.
            this.builder = builder2;
        }
    }

    /**
     * Creates the backend at most once; PlayerRegistry must already hold a factory, because its
     * result is used directly.
     */
    private void ensureBackend() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 3);
        if (redirector != null) {
            redirector.redirect(
                    (short) 3, (Object) this);
        } else if (this.backend == null) {
            this.backend = PlayerRegistry.getFactory().createProxy(this.builder);
        }
    }

    @Override
    public void setEnable(boolean enable) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 5);
        if (redirector != null) {
            redirector.redirect(
                    (short) 5, (Object) this, (Object) enable);
            return;
        }
        // Stored only; isEnabled is the one method here that reads it.
        this.enabled = enable;

    }

    @Override
    public boolean isEnabled() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 4);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 4, (Object) this)).booleanValue();
        }
        return this.enabled;
    }

    @Override
    public void play(ViewGroup videoContainer, VideoInfoBean info, boolean forcePlay, PlaybackListener playbackListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 6);
        if (redirector != null) {
            redirector.redirect(
                    (short) 6, (Object) this, (Object) videoContainer, (Object) info, (Object) Boolean.valueOf(forcePlay), (Object) playbackListener);
        } else if (((Boolean) PolicyStorage.userAuthorization.getValue()).booleanValue()) {
            // The backend is created lazily on the first allowed play
            ensureBackend();
            // When userAuthorization is false, the call is dropped silently: no backend is created
            // and the listener is passed nowhere.
            this.backend.play(videoContainer, info, forcePlay, playbackListener);
        }
    }

    @Override
    public void prepare() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 8);
        if (redirector != null) {
            redirector.redirect(
                    (short) 8, (Object) this);
        } else if (this.backend != null) {
            this.backend.prepare();
        }
    }

    @Override
    public void stopPlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 9);
        if (redirector != null) {
            redirector.redirect(
                    (short) 9, (Object) this);
        } else if (this.backend != null) {
            this.backend.stopPlay();
        }
    }

    @Override
    public void release() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 10);
        if (redirector != null) {
            redirector.redirect(
                    (short) 10, (Object) this);
        } else if (this.backend != null) {
            // The backend field is not cleared here, so a later play goes to this same backend
            // object.
            this.backend.release();
        }
    }

    @Override
    public void setMuted(boolean mute) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 11);
        if (redirector != null) {
            redirector.redirect(
                    (short) 11, (Object) this, (Object) mute);
        } else if (this.backend != null) {
            this.backend.setMuted(mute);
        }
    }

    @Override
    public boolean isPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 12);
        if (redirector != null) {
            return ((Boolean) redirector.redirect(
                    (short) 12, (Object) this)).booleanValue();
        }
        // A player that has never been allowed to play reports false here instead of failing.
        return this.backend != null && this.backend.isPlaying();
    }

    @Override
    public void pausePlay() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9477, (short) 7);
        if (redirector != null) {
            redirector.redirect(
                    (short) 7, (Object) this);
        } else if (this.backend != null) {
            this.backend.pausePlay();
        }
    }
}
