package app.dlna;

import com.tencent.videolite.android.component.simperadapter.recycler.model.SimpleModel;

import java.util.List;

/**
 * 列表数据提供者接口
 */
public interface ListDataProvider {

    /**
     * 回调
     */
    interface ListDataCallback {
        /**
         * 数据加载完成回调
         *
         * @param models 数据模型
         */
        void onListLoaded(java.util.List<SimpleModel> models);
    }

    /**
     * 构建对应key
     *
     * @return key
     */
    String buildKey(String playDirectoryType, String title, String vid);

    /**
     * 加载列表数据
     *
     * @param callback 回调
     */
    void loadListData(ListDataCallback callback);

    /**
     * 是否有对应索引的数据
     * @param currentIndex 索引
     * @return true表示有数据，false表示没有
     */
    boolean hasDataAt(int currentIndex);
}
