/*
 * Singleton dispatcher that turns start and end signals into onStart or onEnd calls on one
 * PlaybackListener, the last entry of the inherited observer list. getInstance goes through the
 * SingletonFactory created in the static block. Each method checks PatchRedirectCenter for a
 * redirector first, forwarding to it and skipping its body when one exists.
 */
package app.touch;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

import java.util.List;

public class PlaybackDispatcher extends ObservableBase<PlaybackListener> {
    /**
     * Assigned only when the static block finds no redirector.
     */
    public static SingletonFactory<PlaybackDispatcher> instance;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11615, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            instance=new SingletonFactory<PlaybackDispatcher>() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11614, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                @Override
                public PlaybackDispatcher create(Object... args) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11614, (short) 2);
                    if (redirector != null) {
                        return (PlaybackDispatcher) redirector.redirect((short) 2, this, args);
                    }
                    // Builds a new dispatcher unless the factory's own redirector supplies the
                    // object.
                    return new PlaybackDispatcher();
                }
            };
        }
    }

    public static PlaybackDispatcher getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11615, (short) 2);
        if (redirector != null) {
            return (PlaybackDispatcher) redirector.redirect((short) 2);
        }
        return instance.get();
    }

    public void dispatchEnd() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11615, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this);
            return;
        }
        // A null or empty list drops the event; a null last entry is also skipped, and no earlier
        // listener is tried in its place.
        List<PlaybackListener> listeners=getObservers();
        if (listeners==null || listeners.size()==0)
            return;
        PlaybackListener listener=listeners.get(listeners.size()-1);
        if (listener != null)
            listener.onEnd();
    }

    public void dispatchStart() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11615, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Same selection as dispatchEnd: with listeners [A, B], only B.onStart() runs, and nothing
        // is called if B is null.
        List<PlaybackListener> listeners=getObservers();
        if (listeners==null || listeners.size()==0)
            return;
        PlaybackListener listener=listeners.get(listeners.size()-1);
        if (listener != null)
            listener.onStart();
    }

    public PlaybackDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11615, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
