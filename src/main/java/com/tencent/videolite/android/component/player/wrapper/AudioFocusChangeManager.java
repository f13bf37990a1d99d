/*
 * Keeps one process-wide AudioManager wrapper that requests and abandons audio focus with itself
 * as the system listener. It forwards focus changes to the single caller listener it holds through
 * a weak reference. requestAudioFocus stores that listener, onAudioFocusChange reads it back, and
 * abandonAudioFocus drops it when the same listener is passed in. Because the reference is weak, a
 * listener that is no longer reachable elsewhere simply stops receiving changes. Each method first
 * checks PatchRedirectCenter and hands the call to a returned redirector instead of running its
 * own body.
 */
package com.tencent.videolite.android.component.player.wrapper;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.player.meta.PlayerContext;
import com.tencent.videolite.android.component.player.meta.PlayerStyle;

import java.lang.ref.WeakReference;

public class AudioFocusChangeManager implements OnAudioFocusChangeListener {
    public static final String TAG = "AudioFocusChangeManager";
    /**
     * Volatile so that the unlocked read in getInstance sees a fully published instance.
     */
    public static volatile AudioFocusChangeManager _sInstance = null;
    public AudioManager mAudioManager;
    public WeakReference<OnAudioFocusChangeListener> mWeakListener;

    public static AudioFocusChangeManager getInstance(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8143, (short) 2);
        if (iPatchRedirector != null) {
            return (AudioFocusChangeManager) iPatchRedirector.redirect((short) 2, (Object) context);
        }
        // With a null context and no instance yet, this returns null. Once the instance exists, it
        // is returned whatever context is passed.
        if (context == null || _sInstance != null) {
            return _sInstance;
        }
        // Double-checked locking: the second null test inside the lock stops two threads that both
        // passed the first test from creating two instances.
        synchronized (AudioFocusChangeManager.class) {
            if (_sInstance == null) {
                _sInstance = new AudioFocusChangeManager(context);
            }
        }
        return _sInstance;
    }

    /**
     * Returns true only for the MULTI_LIVE_VIDEO and CUT_VIDEO player styles; a null context gives
     * false.
     */
    public boolean interceptPauseScene(PlayerContext playerContext) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8143, (short) 6);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 6, (Object) this, (Object) playerContext)).booleanValue();
        }
        if (playerContext == null) {
            return false;
        }
        PlayerStyle playerStyle = playerContext.getPlayerStyle();
        if (playerStyle == PlayerStyle.MULTI_LIVE_VIDEO || playerStyle == PlayerStyle.CUT_VIDEO) {
            return true;
        }
        return false;
    }

    public AudioFocusChangeManager(Context context) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8143, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, (Object) this, (Object) context);
        } else {
            // Uses the application context, so the singleton holds no reference to the caller's
            // own context. The context must not be null here.
            this.mAudioManager = (AudioManager) context.getApplicationContext().getSystemService("audio");
        }
    }

    public int requestAudioFocus(int streamType, int durationHint) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8143, (short) 3);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 3, (Object) this, (Object) Integer.valueOf(streamType), (Object) Integer.valueOf(durationHint))).intValue();
        }
        // Passing a null listener keeps whatever listener an earlier call stored.
        return requestAudioFocus(null, streamType, durationHint);
    }

    public int requestAudioFocus(OnAudioFocusChangeListener listener, int streamType, int durationHint) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8143, (short) 4);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 4, this, listener, Integer.valueOf(streamType), Integer.valueOf(durationHint))).intValue();
        }
        // Stays 0, which equals AudioManager.AUDIOFOCUS_REQUEST_FAILED, when there is no
        // AudioManager or the request throws.
        int result = 0;
        if (this.mAudioManager != null) {
            // A null listener leaves the stored reference unchanged; a non-null one replaces it.
            if (listener != null) {
                this.mWeakListener = new WeakReference<>(listener);
            }
            try {
                result = this.mAudioManager.requestAudioFocus(this, streamType, durationHint);
            } catch (Exception e) {
                LogTools.logVerboseException("AudioFocusChangeManager", e);
            }
        }
        return result;
    }

    public int abandonAudioFocus(OnAudioFocusChangeListener listener) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8143, (short) 5);
        if (iPatchRedirector != null) {
            return ((Integer) iPatchRedirector.redirect((short) 5, (Object) this, (Object) listener)).intValue();
        }
        // The stored listener is cleared only if it is the same instance passed in. Focus is
        // abandoned for this manager either way.
        if (listener != null) {
            WeakReference<OnAudioFocusChangeListener> weakReference = this.mWeakListener;
            if (weakReference != null && weakReference.get() == listener) {
                this.mWeakListener.clear();
            }
        }
        int result = 0;
        if (this.mAudioManager != null) {
            try {
                // Any exception is swallowed here and 0 is returned.
                result = this.mAudioManager.abandonAudioFocus(this);
            } catch (Exception e) {
            }
        }
        return result;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        OnAudioFocusChangeListener weakListener = null;
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8143, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, (Object) this, focusChange);
            return;
        }
        if (this.mWeakListener != null) {
            weakListener = this.mWeakListener.get();
        }
        // Nothing happens if no listener was stored or if it has already been collected.
        if (weakListener != null) {
            weakListener.onAudioFocusChange(focusChange);
        }
    }
}
