/*
 * Reconciles a server-supplied joined-circle list with the local join cache from JoinManager. The
 * cache is split by state: entries with state 1 count as joined, and all others as removed. Server
 * items whose id is removed, or absent from the cache, are dropped. Joined cache entries still
 * missing from the list are then converted to items and inserted at the front, newest first. The
 * caller's list is modified in place and returned.
 */
package app.ai.digest.markdown;

import com.tencent.videolite.android.datamodel.cctvjce.JoinedCircleItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import join.cache.JoinCacheBean;
import join.cache.JoinManager;

/**
 * 数据合并处理器：将已加入圈子列表与本地缓存进行合并
 * 核心逻辑：
 * 1. 移除列表中本地状态为非已加入、或本地没有记录的圈子
 * 2. 将本地已加入但列表中尚未包含的圈子按时间降序作为 Item 插入到头部
 */
public class JoinedCircleMerger {

    /**
     * 本地数据缓存适配为统一的圈子 Item 对象结构
     */
    private JoinedCircleItem toCircleItem(JoinCacheBean cacheBean) {
        // Cache-built items carry only id, icon, action and name. liveStatus is 0, and
        // lastUpdateTime is Long.MIN_VALUE, so they hold no real update time.
        JoinedCircleItem circleItem = new JoinedCircleItem();
        circleItem.circleId = cacheBean.joinId;
        circleItem.icon = cacheBean.extra;
        circleItem.iconAction = cacheBean.action;
        circleItem.name = cacheBean.payload;
        circleItem.liveStatus = 0;
        circleItem.lastUpdateTime = Long.MIN_VALUE;
        return circleItem;
    }

    /**
     * 构造当前列表的快速索引映射，便于快速判定是否已存在于列表中
     */
    private Map<String, JoinedCircleItem> indexByCircleId(List<JoinedCircleItem> serverList) {
        // With duplicate circle ids the later item wins, but callers only test key presence.
        Map<String, JoinedCircleItem> existingMap = new HashMap<>();
        for (JoinedCircleItem item : serverList) {
            existingMap.put(item.circleId, item);
        }
        return existingMap;
    }

    /**
     * 对列表中缺失的已加入本地缓存项执行排序并封装成 Item 列表
     */
    private List<JoinedCircleItem> buildSortedNewItems(List<JoinCacheBean> activeCaches, Map<String, JoinedCircleItem> existingMap) {
        // Only cache entries whose joinId has no item in the surviving list are turned into new
        // items.
        List<JoinCacheBean> pendingItems = new ArrayList<>();
        for (JoinCacheBean item : activeCaches) {
            if (!existingMap.containsKey(item.joinId)) {
                pendingItems.add(item);
            }
        }
        
        // 按时间降序排列（最新的排在前面）
        Collections.sort(pendingItems, new Comparator<JoinCacheBean>() {
            @Override
            public int compare(JoinCacheBean o1, JoinCacheBean o2) {
                // The long difference is mapped to -1, 0 or 1 rather than cast to int, which could
                // flip its sign. For example, timestamps 100 and 200 order the 200 entry first.
                long diff = o2.timestamp - o1.timestamp;
                if (diff > 0) {
                    return 1;
                }
                if (diff < 0) {
                    return -1;
                }
                return 0;
            }
        });
        
        List<JoinedCircleItem> result = new ArrayList<>();
        for (JoinCacheBean cache : pendingItems) {
            result.add(toCircleItem(cache));
        }
        return result;
    }

    /**
     * 移除本地状态为非已加入的项，以及本地没有记录的项
     */
    private void removeInactiveItems(List<JoinedCircleItem> serverList, Map<String, JoinCacheBean> removedMap, Map<String, JoinCacheBean> stateMap) {
        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // list.
        ListIterator<JoinedCircleItem> iterator = serverList.listIterator();
        while (iterator.hasNext()) {
            JoinedCircleItem item = iterator.next();
            // A removed-state id is dropped even if another cache entry for the same id is in
            // stateMap.
            if (removedMap.containsKey(item.circleId)) {
                iterator.remove();
                continue;
            }
            if (!stateMap.containsKey(item.circleId)) {
                iterator.remove();
            }
        }
    }

    /**
     * 执行合并操作
     * @param serverList 原始已加入列表
     * @return 合并本地已加入状态后的列表（即传入的列表本身）
     */
    public List<JoinedCircleItem> mergeWithLocal(List<JoinedCircleItem> serverList) {
        // A null list is returned as is, with no cache lookup.
        if (serverList == null) {
            return serverList;
        }
        
        // Iterating a CopyOnWriteArrayList walks a snapshot, so concurrent join changes do not
        // disturb this loop.
        CopyOnWriteArrayList<JoinCacheBean> allJoinCaches = JoinManager.getJoinService().getEntries();
        
        Map<String, JoinCacheBean> stateMap = new HashMap<>(); // 状态为 1 (已加入)
        Map<String, JoinCacheBean> removedMap = new HashMap<>(); // 状态为非已加入
        List<JoinCacheBean> activeList = new ArrayList<>();
        
        for (JoinCacheBean bean : allJoinCaches) {
            if (bean.state == 1) { // 已加入状态
                activeList.add(bean);
                stateMap.put(bean.joinId, bean);
            } else {
                removedMap.put(bean.joinId, bean);
            }
        }
        
        // 清除列表中本地状态为非已加入或本地没有记录的项
        removeInactiveItems(serverList, removedMap, stateMap);
        
        // 将本地已加入但列表中没有的圈子插入头部
        Map<String, JoinedCircleItem> existingMap = indexByCircleId(serverList);
        List<JoinedCircleItem> newItems = buildSortedNewItems(activeList, existingMap);
        // serverList must be mutable. It is the caller's own list, now with new items at index 0
        // onward.
        serverList.addAll(0, newItems);
        
        return serverList;
    }

    // ========== Singleton Section ==========
    private JoinedCircleMerger() {
    }

    private static class MergerInstanceHolder {
        public static final JoinedCircleMerger instance = new JoinedCircleMerger();

        private MergerInstanceHolder() {
        }

        public static JoinedCircleMerger getInstance() {
            return instance;
        }
    }

    public static JoinedCircleMerger getInstance() {
        return MergerInstanceHolder.getInstance();
    }
}
