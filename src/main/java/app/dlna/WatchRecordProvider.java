package app.dlna;

import com.tencent.videolite.android.datamodel.model.WatchRecord;

/**
 * 观影记录提供者接口
 */
public interface WatchRecordProvider {

    /**
     * 构建 WatchRecord
     */
    WatchRecord buildWatchRecord(String cid, String vid, String reason, String point);
}
