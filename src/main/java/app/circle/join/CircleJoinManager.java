/*
 * Keeps an in-memory cache of circle join states scoped to the current user. Entries live in
 * circleMap under the circle id joined with the user id read from KvConfig, so lookups only find
 * entries stored for the user currently recorded there. updateCircleList rebuilds the map from a
 * full server response and then notifies JoinObserver, saveCircle adds or replaces one entry, and
 * getCircle and getCircleList read through the same composed key. Writers are synchronized on the
 * instance, while readers rely on the concurrent map alone.
 */
package app.circle.join;

import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.AllCircleListResponse;
import com.tencent.videolite.android.datamodel.cctvjce.CircleItem;
import com.tencent.videolite.android.join.JoinStateBean;
import com.tencent.videolite.android.joinimpl.JoinObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import join.cache.JoinCacheBean;
import app.config.flags.KvConfig;

/**
 * 圈子管理类
 */
public class CircleJoinManager {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public volatile static CircleJoinManager instance;

    public static CircleJoinManager getInstance() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9020, (short) 2);
        if (redirector != null) {
            return (CircleJoinManager) redirector.redirect((short) 2);
        }
        // The first check skips the lock once an instance exists; the second check inside the lock
        // stops two racing threads from both creating one.
        if (instance == null) {
            synchronized (CircleJoinManager.class) {
                if (instance == null) {
                    instance = new CircleJoinManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keys are circle id plus user id, for example circle "c1" and user "u9" give "c1u9". The
     * field stays null when the constructor is redirected.
     */
    public ConcurrentHashMap<String, JoinCacheBean> circleMap;

    public CircleJoinManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9020, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        } else {
            circleMap = new ConcurrentHashMap<>();
        }
    }

    public synchronized void saveCircle(JoinCacheBean joinCacheBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9020, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, joinCacheBean);
            return;
        }
        String userId = (String) KvConfig.userId.get();
        // With no stored user id nothing is saved, because the key could not be tied to a user.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // The key is written back into the bean so it matches the map key it is stored under.
        joinCacheBean.key = joinCacheBean.joinId + userId;
        circleMap.put(joinCacheBean.key, joinCacheBean);
    }

    /**
     * 获圈子列表
     *
     * @return 圈子列表
     */
    public CopyOnWriteArrayList<JoinCacheBean> getCircleList() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9020, (short) 6);
        if (redirector != null) {
            return (CopyOnWriteArrayList) redirector.redirect((short) 6, this);
        }
        String userId = (String) KvConfig.userId.get();
        CopyOnWriteArrayList<JoinCacheBean> list = new CopyOnWriteArrayList<>();
        // This method makes no empty user id check; an entry is kept only when its key equals its
        // joinId plus the current user id, so entries stored for another user are skipped. Each
        // call returns a new list.
        for (Map.Entry<String, JoinCacheBean> entry : circleMap.entrySet()) {
            if (entry.getKey().equals(entry.getValue().joinId + userId)) {
                list.add(entry.getValue());
            }
        }
        return list;
    }

    /**
     * 获单个圈子
     *
     * @return 单个圈子
     */
    public JoinCacheBean getCircle(String circleId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9020, (short) 5);
        if (redirector != null) {
            return (JoinCacheBean) redirector.redirect((short) 5, this, circleId);
        }
        String userId = (String) KvConfig.userId.get();
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // Returns null both when no user id is stored and when no entry exists for this circle and
        // user.
        return circleMap.get(circleId + userId);
    }

    /**
     * 全量更新圈子数据
     *
     * @param response 圈子列表数据
     */
    public synchronized void updateCircleList(AllCircleListResponse response) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9020, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, response);
            return;
        }
        // The map is cleared before the user id check, so with an empty user id the cache ends
        // empty and no notification is sent.
        if (circleMap != null) {
            circleMap.clear();
        }
        String userId = (String) KvConfig.userId.get();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        JoinCacheBean cacheBean;
        CircleItem item;
        // As the map was just cleared, containsKey is true only for a circle listed earlier in
        // this same response, and then only its state is overwritten. For example, a circle listed
        // in joined and again in unJoined ends as UNJOIN but keeps the name and icon from its
        // joined item.
        if (response.joined != null && !response.joined.isEmpty()) {
            for (int i = 0; i < response.joined.size(); i++) {
                item = response.joined.get(i);
                String key = item.circleId + userId;
                if (!circleMap.containsKey(key)) {
                    cacheBean = new JoinCacheBean(item.circleId, JoinStateBean.STATE_JOIN, item.name, item.icon, item.iconAction, item.joinTimestampNum);
                    circleMap.put(key, cacheBean);
                } else {
                    if (circleMap.get(key) != null) {
                        circleMap.get(key).state = JoinStateBean.STATE_JOIN;
                    }
                }
            }
        }

        // Unjoined items are processed after joined ones, so a circle listed in both lists ends up
        // with the unjoined state.
        if (response.unJoined != null && !response.unJoined.isEmpty()) {
            for (int i = 0; i < response.unJoined.size(); i++) {
                item = response.unJoined.get(i);
                String key = item.circleId + userId;
                if (!circleMap.containsKey(key)) {
                    cacheBean = new JoinCacheBean(item.circleId, JoinStateBean.UNJOIN, item.name, item.icon, item.iconAction, item.joinTimestampNum);
                    circleMap.put(key, cacheBean);
                } else {
                    if (circleMap.get(key) != null) {
                        circleMap.get(key).state = JoinStateBean.UNJOIN;
                    }
                }
            }
        }

        // Observers are told only after both lists are processed for a non-empty user id; the
        // early return above skips this call.
        JoinObserver.getInstance().notifyDataUpdateSuccess();
    }
}
