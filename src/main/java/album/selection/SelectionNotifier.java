/*
 * Fans album events out to registered SelectionListener objects through one instance obtained from
 * a SingletonFactory. AlbumSelectionManager adds and removes listeners here and calls the notify
 * methods after a page loads or an item is added. Each notify method calls the matching callback
 * on every observer from getObservers, synchronously on the caller's thread. Each method first
 * asks PatchRedirectCenter for a redirector and, if one is returned, hands it the call and skips
 * its own body.
 */
package album.selection;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.album.LocalMediaInfoBean;

import java.util.ArrayList;

import app.eventbus.index.ObservableBase;
import app.eventbus.index.SingletonFactory;

public class SelectionNotifier extends ObservableBase<AlbumSelectionManager.SelectionListener> {
    /**
     * Built in the static block below only when no redirector is returned there.
     */
    public static SingletonFactory<SelectionNotifier> factory;

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8212, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9);
        } else {
            factory = new SingletonFactory<SelectionNotifier>() {
                {
                    IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(8211, (short) 1);
                    if (redirector1 != null) {
                        redirector1.redirect((short) 1, this);
                    }
                }

                // Returns a fresh SelectionNotifier on every call. create delegates here, and any
                // reuse of one instance is decided by factory.get().
                public SelectionNotifier createInstance(Object... paras) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8211, (short) 2);
                    if (redirector != null) {
                        return (SelectionNotifier) redirector.redirect((short) 2, this, paras);
                    }
                    return new SelectionNotifier();
                }

                @Override
                public SelectionNotifier create(Object... paras) {
                    IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8211, (short) 3);
                    if (redirector != null) {
                        return (SelectionNotifier) redirector.redirect((short) 3, this, paras);
                    }
                    return createInstance(paras);
                }
            };
        }
    }

    public static SelectionNotifier getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8212, (short) 2);
        if (redirector != null) {
            return (SelectionNotifier) redirector.redirect((short) 2);
        }
        return factory.get();
    }

    public void addListener(AlbumSelectionManager.SelectionListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8212, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, listener);
            return;
        }
        // registerObserver and unregisterObserver come from ObservableBase, which decides how
        // duplicates and nulls are handled.
        registerObserver(listener);
    }

    public void removeListener(AlbumSelectionManager.SelectionListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8212, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, listener);
            return;
        }
        unregisterObserver(listener);
    }

    /**
     * key is the bucketId of a loaded first page, or an empty string when called from addItem.
     */
    public void notifyListLoaded(ArrayList<LocalMediaInfoBean> itemList, String key) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8212, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, itemList, key);
            return;
        }
        // Listeners run in getObservers order. An exception thrown by one ends the loop, so later
        // listeners miss the event.
        for (AlbumSelectionManager.SelectionListener listener : getObservers()) {
            listener.onListLoaded(itemList, key);
        }
    }

    /**
     * start is the loaded count before the new page and itemCount is how far it grew; the full
     * list is passed along.
     */
    public void notifyItemsMoved(ArrayList<LocalMediaInfoBean> itemList, int start, int itemCount) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8212, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, new Object[]{this, itemList, Integer.valueOf(start), Integer.valueOf(itemCount)});
            return;
        }
        for (AlbumSelectionManager.SelectionListener listener : getObservers()) {
            listener.onItemsMoved(itemList, start, itemCount);
        }
    }

    /**
     * addItem sends this with the media item it has just inserted.
     */
    public void notifyItemSelected(LocalMediaInfoBean item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8212, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, item);
            return;
        }
        for (AlbumSelectionManager.SelectionListener listener : getObservers()) {
            listener.onItemSelected(item);
        }
    }

    public SelectionNotifier() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(8212, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
