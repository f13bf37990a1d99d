/*
 * Keeps ordered lists of UiUpdater callbacks per integer id and runs them as a chain over a
 * GameCenterTabState, each updater receiving the state the previous one returned. One shared
 * instance is created at class initialization and handed out by getInstance. Callers register with
 * addListener, run a chain with dispatchUpdate or dispatchUpdateFrom, and drop an id's whole list
 * with removeListeners. Every method first offers the call to a patch redirector.
 */
package app.ui.update;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.peltavio.gamecenter.GameCenterTabState;

import java.util.ArrayList;
import java.util.HashMap;

public class UiUpdateDispatcher {

    public static UiUpdateDispatcher instance;

    /**
     * Keyed by update id; each list keeps registration order, which is the order its chain runs
     * in.
     */
    public HashMap<Integer, ArrayList<UiUpdater>> listeners;

    public interface UiUpdater {

        /**
         * The returned state is what the next updater in the chain receives.
         */
        GameCenterTabState updateUI(GameCenterTabState state);
    }

    public static UiUpdateDispatcher getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16388, (short) 2);
        if (redirector != null) {
            return (UiUpdateDispatcher) redirector.redirect((short) 2);
        }
        return instance;
    }

    static {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16388, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7);
        } else {
            instance = new UiUpdateDispatcher();
        }
    }

    public UiUpdateDispatcher addListener(Integer updateId, UiUpdater updater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16388, (short) 5);
        if (redirector != null) {
            return (UiUpdateDispatcher) redirector.redirect((short) 5, this, updateId, updater);
        }
        // Creates the id's list on first use, and later calls append to it. Duplicates are kept,
        // so an updater added twice runs twice per dispatch.
        if( ! listeners.containsKey(updateId) ) {
            listeners.put(updateId, new ArrayList<>());
        }
        ArrayList<UiUpdater> list = listeners.get(updateId);
        if( list != null) {
            list.add(updater);
        }
        // Returning this lets calls chain: addListener(1, a).addListener(1, b) puts a before b.
        return this;
    }

    public void removeListeners(Integer updateId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16388, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, updateId);
            return;
        }
        // Drops every updater for the id at once; an unknown id is ignored.
        if( listeners.containsKey(updateId) ) {
            ArrayList<UiUpdater> updaters = listeners.get(updateId);
            if( updaters != null ) {
                listeners.remove(updateId);
            }
        }
    }

    public void dispatchUpdate(Integer updateId, GameCenterTabState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16388, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, updateId, state);
            return;
        }
        // With no list for the id, nothing runs. Example: with A, B and C on id 7,
        // dispatchUpdate(7, s0) runs A(s0) giving s1, then B(s1) giving s2, then C(s2). The final
        // state stays in this local variable and is not returned.
        if( listeners.containsKey(updateId) ) {
            ArrayList<UiUpdater> uiUpdaters = listeners.get(updateId);
            if (uiUpdaters != null) {
                // If an updater adds a listener to this same id during the loop, it changes the
                // ArrayList being iterated, and the iterator throws
                // ConcurrentModificationException.
                for (UiUpdater updater : uiUpdaters) {
                    state = updater.updateUI(state);
                }
            }
        }
    }

    // Runs the chain starting at the given updater, passing each result on to the next one.
    public void dispatchUpdateFrom(Integer updateId, UiUpdater updater, GameCenterTabState state) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16388, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, updateId, updater, state);
            return;
        }
        // The start is found by identity (==), not equals. Once matched, that updater and every
        // later one run: for A, B, C starting at B, B(s0) gives s1, then C(s1) runs. If the
        // updater is absent, none run; if it is listed twice, the chain starts at its first
        // occurrence.
        boolean isUpdater = false;
        if( listeners.containsKey(updateId) ) {
            ArrayList<UiUpdater> uiUpdaters = listeners.get(updateId);
            if( uiUpdaters != null ) {
                for (UiUpdater uiUpdater : uiUpdaters) {
                    if (uiUpdater == updater) {
                        isUpdater = true;
                    }
                    if (isUpdater) {
                        state = uiUpdater.updateUI(state);
                    }

                }
            }
        }
    }


    public UiUpdateDispatcher() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16388, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        listeners = new HashMap<>();
    }
}
