/*
 * Broadcasts audio-position updates and listen-audio results to the AudioPositionListener
 * observers held by ObservableBase. The shared instance comes from getInstance, which reads a
 * SingletonFactory created in the static initialiser. That factory's create delegates to build,
 * which constructs a fresh notifier. Each notify method takes the current observer list and calls
 * every listener from last to first, and every method returns early when a patch redirector
 * handles the call.
 */
package app.cast.dlna;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.List;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;
import app.dlna.DlnaController.AudioPositionInfo;
import app.dlna.DlnaController.AudioPositionListener;

public class ListenAudioNotifier extends ObservableBase<AudioPositionListener> {

    /**
     * Assigned only on the non-redirected path of the static block; getInstance dereferences it
     * without a null check.
     */
    public static SingletonFactory<ListenAudioNotifier> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(793, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6);
        } else {
            factory = new SingletonFactory() {
                {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(792, (short) 1);
                    if (redirector != null) {
                        redirector.redirect((short) 1, this);
                    }
                }

                // argv is ignored. Each call constructs a new notifier, so whether one instance is
                // reused depends on SingletonFactory.get.
                public ListenAudioNotifier build(Object... argv) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(792, (short) 2);
                    if (redirector != null) {
                        return (ListenAudioNotifier) redirector.redirect((short) 2, this, argv);
                    }
                    return new ListenAudioNotifier();
                }

                @Override
                public Object create(Object[] argv) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(792, (short) 3);
                    if (redirector != null) {
                        return redirector.redirect((short) 3, this, argv);
                    }
                    return build(argv);
                }
            };
        }
    }

    public static ListenAudioNotifier getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(793, (short) 2);
        if (redirector != null) {
            return (ListenAudioNotifier) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    public ListenAudioNotifier() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(793, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    public void notifyAudioPositionChanged(AudioPositionInfo info) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(793, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, info);
            return;
        }
        // Walks from the last index down to 0, so the last observer in the list is notified first,
        // and an empty list makes this a no-op. If getObservers returns the live list, walking
        // backwards also keeps the remaining indices valid when a listener removes itself during
        // its callback.
        List<AudioPositionListener> list = getObservers();
        for (int index = list.size() - 1; index >= 0; index--) {
            list.get(index).onAudioPositionInfoChanged(info);
        }
    }

    public void notifyListenAudioResultChanged(int code, boolean isSuccess) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(793, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, new Object[]{this, Integer.valueOf(code), Boolean.valueOf(isSuccess)});
            return;
        }
        // Same reverse order as position updates; code and isSuccess are passed through unchanged.
        List<AudioPositionListener> list = getObservers();
        for (int index = list.size() - 1; index >= 0; index--) {
            list.get(index).onListenAudioResultChanged(code, isSuccess);
        }
    }
}
