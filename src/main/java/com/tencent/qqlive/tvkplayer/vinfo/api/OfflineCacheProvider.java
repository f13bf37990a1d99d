package com.tencent.qqlive.tvkplayer.vinfo.api;

/**
 * @brief 离线缓存提供者
 *
 */
public interface OfflineCacheProvider {
    /**
     * 获取离线缓存
     *
     * @param vid  vid
     * @param def  清晰度
     * @return
     */
    String getOfflineCache(String vid, String def);

    /**
     * 获取记录时长（ms）
     *
     * @param vid  vid
     * @param def  清晰度
     * @return
     */
    long getRecordDurationMs(String vid, String def);
}
