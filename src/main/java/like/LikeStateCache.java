/*
 * Keeps an in-memory map of like states per account. Entries are keyed by item id joined with the
 * current account's inner id, so one account's states are not returned for another. saveState
 * stores single entries, syncFromResponse marks every id in a server list response as liked, and
 * getState reads back by id. Each method does nothing, or returns null, while the inner id is
 * empty.
 */
package like;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.LikeListResponse;
import com.tencent.videolite.android.like.LikeStateBean;

import java.util.HashMap;
import java.util.Map;

import app.account.AccountManager;
import app.like.core.LikeCacheBean;

/**
 * 点赞状态缓存。
 */
public class LikeStateCache {

    /**
     * Keys are the id concatenated with the inner id; for example, id "v1" with inner id "42"
     * gives "v142". HashMap is not thread-safe by itself, so writes go through the synchronized
     * methods.
     */
    public Map<String, LikeCacheBean> likeStates;

    public volatile static LikeStateCache instance;

    public LikeStateCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9081, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        likeStates = new HashMap<>();
    }

    public static LikeStateCache getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9081, (short) 2);
        if (redirector != null) {
            return (LikeStateCache) redirector.redirect((short) 2);
        }
        // Double-checked locking. The volatile field makes the fully built instance visible to
        // threads that skip the lock after the first check.
        if (instance == null) {
            synchronized (LikeStateCache.class) {
                if (instance == null) {
                    instance = new LikeStateCache();
                }
            }
        }
        return instance;
    }

    public synchronized void saveState(LikeCacheBean cacheBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9081, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, cacheBean);
            return;
        }
        String innerId = AccountManager.getInstance().getInnerId();
        if (TextUtils.isEmpty(innerId)) {
            return;
        }
        // Overwrites the bean's key with the account-scoped key before storing it. A bean saved
        // under one account is therefore found later only under that account. An existing entry
        // with the same key is replaced.
        cacheBean.key = cacheBean.id + innerId;
        likeStates.put(cacheBean.key, cacheBean);
    }

    @Nullable
    public LikeCacheBean getState(String id) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9081, (short) 5);
        if (redirector != null) {
            return (LikeCacheBean) redirector.redirect((short) 5, this, id);
        }
        String innerId = AccountManager.getInstance().getInnerId();
        if (TextUtils.isEmpty(innerId)) {
            return null;
        }
        // Returns null when the inner id is empty or when no entry exists for this id under the
        // current account.
        return likeStates.get(id + innerId);
    }

    public synchronized void syncFromResponse(LikeListResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9081, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, response);
            return;
        }
        String innerId = AccountManager.getInstance().getInnerId();
        if (TextUtils.isEmpty(innerId)) {
            return;
        }
        // Each of the four id lists is handled the same way. A missing entry is created as liked,
        // and an existing one has only its state set to liked, so its other cached fields are
        // kept. Null or empty lists are skipped, and this method never sets anything to unliked.
        if (response.vids != null && !response.vids.isEmpty()) {
            for (String id : response.vids) {
                final String key = id + innerId;
                if (!likeStates.containsKey(key)) {
                    likeStates.put(key, new LikeCacheBean(id, LikeStateBean.STATE_LIKE));
                } else {
                    likeStates.get(key).state = LikeStateBean.STATE_LIKE;
                }
            }
        }
        if (response.pids != null && !response.pids.isEmpty()) {
            for (String id : response.pids) {
                final String key = id + innerId;
                if (!likeStates.containsKey(key)) {
                    likeStates.put(key, new LikeCacheBean(id, LikeStateBean.STATE_LIKE));
                } else {
                    likeStates.get(key).state = LikeStateBean.STATE_LIKE;
                }
            }
        }
        if (response.postIds != null && !response.postIds.isEmpty()) {
            for (String id : response.postIds) {
                final String key = id + innerId;
                if (!likeStates.containsKey(key)) {
                    // Post ids use the three-argument LikeCacheBean constructor with -1L, unlike
                    // the other lists.
                    likeStates.put(key, new LikeCacheBean(id, -1L, LikeStateBean.STATE_LIKE));
                } else {
                    likeStates.get(key).state = LikeStateBean.STATE_LIKE;
                }
            }
        }
        if (response.snapIds != null && !response.snapIds.isEmpty()) {
            for (String id : response.snapIds) {
                final String key = id + innerId;
                if (!likeStates.containsKey(key)) {
                    likeStates.put(key, new LikeCacheBean(id, LikeStateBean.STATE_LIKE));
                } else {
                    likeStates.get(key).state = LikeStateBean.STATE_LIKE;
                }
            }
        }
    }
}
