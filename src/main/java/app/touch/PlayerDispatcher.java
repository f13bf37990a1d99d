/*
 * Singleton dispatcher that relays player state changes (prepared, playing, paused, fullscreen,
 * data) to a PlayerListener and can ask that listener for its player object. Every dispatch method
 * and getCurrentPlayer target the last entry of the list from the inherited getObservers, so with
 * listeners [A, B] only B is reached. getInstance reads through the SingletonFactory built in the
 * static block. Each method first asks PatchRedirectCenter for a redirector and, when one is
 * found, forwards the call and skips its own body.
 */
package app.touch;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

import java.util.List;

// events go only to the most recently registered listener
public class PlayerDispatcher extends ObservableBase<PlayerListener> {
    /**
     * Assigned only when the static block finds no redirector.
     */
    public static SingletonFactory<PlayerDispatcher> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10);
        } else {
            instance=new SingletonFactory<PlayerDispatcher>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11600, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public PlayerDispatcher create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11600, (short) 2);
                    if (redirector != null) {
                        return (PlayerDispatcher) redirector.redirect((short) 2, this, args);
                    }
                    // Builds a new dispatcher unless this factory's own redirector returns one.
                    return new PlayerDispatcher();
                }
            };
        }
    }

    public static PlayerDispatcher getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 2);
        if (redirector != null) {
            return (PlayerDispatcher) redirector.redirect((short) 2);
        }
        return instance.get();
    }

    public Object getCurrentPlayer() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 8);
        if (redirector != null) {
            return redirector.redirect((short) 8, this);
        }
        // This is the only method here that checks for a null list. It returns null for a null or
        // empty list; otherwise it returns the last listener's getPlayer result, which may itself
        // be null.
        List<PlayerListener> array=getObservers();
        if (array == null) {
            return null;
        }
        int i=array.size();
        if (i > 0) {
            return array.get(i - 1).getPlayer();
        }
        return null;
    }

    public void dispatchFullscreen(boolean fullscreen, boolean dorientationChanged) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, fullscreen, dorientationChanged);
            return;
        }
        // Relies on getObservers returning a non-null list; an empty list skips the call, and both
        // flags are passed through unchanged.
        List<PlayerListener> array=getObservers();
        int i=array.size();
        if (i > 0) {
            array.get(i-1).onFullscreenChanged(fullscreen, dorientationChanged);
        }
    }

    public void dispatchPrepared() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this);
            return;
        }
        // With listeners [A, B, C], i is 3 and only C.onPrepared() runs.
        List<PlayerListener> array=getObservers();
        int i=array.size();
        if (i > 0) {
            array.get(i-1).onPrepared();
        }
    }

    public void dispatchPaused() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        // With one listener, i is 1 and index 0 receives onPaused; with none, nothing happens.
        List<PlayerListener> array=getObservers();
        int i=array.size();
        if (i > 0) {
            array.get(i-1).onPaused();
        }
    }

    public void dispatchPlaying() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // Picks index i - 1, the final entry, as dispatchPrepared does.
        List<PlayerListener> array=getObservers();
        int i=array.size();
        if (i > 0) {
            array.get(i-1).onPlaying();
        }
    }

    public void dispatchData(Object data) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, data);
            return;
        }
        // data is handed on as-is with no type check, so the receiving onData must handle whatever
        // object arrives, including null.
        List<PlayerListener> array=getObservers();
        int i=array.size();
        if (i > 0) {
            array.get(i-1).onData(data);
        }
    }

    public PlayerDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11601, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
