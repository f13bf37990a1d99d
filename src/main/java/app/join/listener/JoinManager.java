/*
 * Abstract contract for a join coordinator: start and stop a join for a context and a
 * JoinStateBean, push state updates, register and remove JoinListener instances, and keep
 * JoinCacheBean entries that can be listed, added or looked up by key. Only the constructor has a
 * body, and it defers to the patch redirector when one is registered.
 */
package app.join.listener;

import android.content.Context;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.join.JoinStateBean;

import java.util.concurrent.CopyOnWriteArrayList;

import join.cache.JoinCacheBean;

public abstract class JoinManager {

    public JoinManager() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector((int) 9014, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this);
        }
    }

    public abstract void startJoin(Context context, JoinStateBean joinStateBean);

    public abstract void stopJoin(Context context, JoinStateBean joinStateBean);

    public abstract JoinCacheBean findEntry(String key);

    public abstract void addListener(JoinListener joinListener);

    public abstract void removeListener(JoinListener joinListener);

    public abstract void updateState(JoinStateBean joinStateBean);

    /**
     * Returning a CopyOnWriteArrayList lets callers iterate the entries while other threads add to
     * them, since each iteration works on a snapshot.
     */
    public abstract CopyOnWriteArrayList<JoinCacheBean> getEntries();

    public abstract void addEntry(JoinCacheBean joinCacheBean);
}
