/*
 * Holds like states in memory, kept separately for each account. A lazily created singleton owns a
 * HashMap from a composite key to SessionKey. saveLikeState rewrites the bean's key by appending
 * the current account user id, then stores the bean. getLikeState appends the same id to the raw
 * key when looking up. Entries saved while one account is active are therefore found only while
 * that account's id is current.
 */
package app.comment3;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import java.util.HashMap;
import java.util.Map;

import app.config.flags.KvConfig;
import app.model.comment.SessionKey;

public class LikeStateDataCenter {
    public static final String TAG = "CommentLikeStateDataCenter";

    public static volatile LikeStateDataCenter instance;

    /**
     * Double-checked locking on the class object. The volatile field lets other threads see the
     * fully built instance once it is assigned, and the second null check inside the lock stops
     * two threads from each creating one.
     */
    public static LikeStateDataCenter getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6483, (short) 2);
        if (redirector != null) {
            return (LikeStateDataCenter) redirector.redirect((short) 2);
        } else if (instance == null) {
            synchronized (LikeStateDataCenter.class) {
                if (instance == null) {
                    instance = new LikeStateDataCenter();
                }
            }
        }
        return instance;
    }

    /**
     * Keys are always the caller's key with the account user id appended; values are the beans
     * passed to saveLikeState.
     */
    public Map<String, SessionKey> likeStates;

    public LikeStateDataCenter() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6483, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            this.likeStates = new HashMap<>();
        }
    }

    /**
     * Synchronized, and it changes the passed bean: its key gains the user id suffix before it is
     * stored. For example, key "c1" with user id "u9" becomes "c1u9". A null bean is ignored.
     */
    public synchronized void saveLikeState(SessionKey likeStateBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6483, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, likeStateBean);
        } else if (likeStateBean == null) {
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append(likeStateBean.key);
            sb.append((String) KvConfig.accountUserid.getValue());
            likeStateBean.key = sb.toString();
            this.likeStates.put(likeStateBean.key, likeStateBean);
        }
    }

    /**
     * Builds the composite key the same way saveLikeState does. For example, "c1" with user id
     * "u9" looks up "c1u9". It returns null when the current account has no entry for that key.
     */
    public SessionKey getLikeState(String str) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(6483, (short) 4);
        if (redirector != null) {
            return (SessionKey) redirector.redirect((short) 4, this, str);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append((String) KvConfig.accountUserid.getValue());
        String sb2 = sb.toString();
        if (this.likeStates.containsKey(sb2)) {
            return this.likeStates.get(sb2);
        }
        return null;
    }
}
