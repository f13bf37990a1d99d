/*
 * Keeps operation page list models in a static two-level map shared by every caller in the
 * process, keyed first by the second-level pid and then by tag3.
 */
package app.operation;

import com.tencent.videolite.android.business.framework.netdata.OperationPageListModel;

import java.util.HashMap;

/**
 * 运营页面缓存
 */
public class OperationPageCache {
    public static final String TAG = "OperationPageModelManager";
    // 运营页面数据的缓存
    // cache structure:
    // Map<2-level pid, Map<tag3, OperationPageListModel>>
    public static HashMap<String, HashMap<String, OperationPageListModel>> cache = new HashMap<>();

    public static OperationPageListModel get(String pid2ndLevel, String tag3) {
        // Returns null both when the pid has no entries and when the pid exists but has no model
        // for the tag.
        HashMap<String, OperationPageListModel> models2 = cache.get(pid2ndLevel);
        if (models2 != null) {
            OperationPageListModel model = models2.get(tag3);
            return model;
        }
        return null;
    }

    public static void put(String pid2ndLevel, String tag3, OperationPageListModel model) {
        HashMap<String, OperationPageListModel> models2 = cache.get(pid2ndLevel);
        if (models2 == null) {
            models2 = new HashMap<>();
        }
        models2.put(tag3, model);
        cache.put(pid2ndLevel, models2);
    }

    public static void remove(String pid2ndLevel) {
        HashMap<String, OperationPageListModel> removedItem = cache.remove(pid2ndLevel);
        if (removedItem != null) {
            // The removed inner map is also emptied, so any reference to it obtained through the
            // public cache field sees no models afterwards.
            removedItem.clear();
        }
    }
}
