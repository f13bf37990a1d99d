/*
 * Abstract callback base whose concrete methods only forward to abstract hooks: getFollowState
 * goes to parseFollowCode, updateState to onFollowStateChanged, requestFollow to
 * onFollowStateChangedWithCode, and start and stop go to onLogout and onLoginUpdate. A subclass
 * supplies all five hooks, and the class keeps no state of its own.
 */
package app.follow2;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.follow.FollowStateBean;

public abstract class FollowCallback {
    public FollowCallback() {
        // If the redirect center returns a redirector for this constructor, the new instance is
        // handed to it. Otherwise construction does nothing more.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(8959, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    public abstract int parseFollowCode(String str);

    public abstract void onLoginUpdate();

    public abstract void onLogout();

    public abstract void onFollowStateChanged(FollowStateBean followStateBean);

    public abstract void onFollowStateChangedWithCode(FollowStateBean followStateBean, int i);

    public int getFollowState(String dataKey) {
        return parseFollowCode(dataKey);
    }

    public void updateState(FollowStateBean followStateBean) {
        onFollowStateChanged(followStateBean);
    }

    public void requestFollow(FollowStateBean followStateBean, int code) {
        onFollowStateChangedWithCode(followStateBean, code);
    }

    /**
     * Resumes the follow loop server (the same work as onLogout).
     */
    public void start() {
        onLogout();
    }

    /**
     * Pauses the follow loop server (the same work as onLoginUpdate).
     */
    public void stop() {
        onLoginUpdate();
    }
}
