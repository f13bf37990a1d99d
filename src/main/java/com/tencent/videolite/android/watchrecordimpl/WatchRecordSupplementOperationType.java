/*
 * Kinds of operation on supplementary watch-record data, plus a default.
 */
package com.tencent.videolite.android.watchrecordimpl;

public enum WatchRecordSupplementOperationType {
    Delete,     // 删除单个追剧
    DeleteAll,  // 删除所有追剧
    Load,       // 加载追剧补充数据
    Upload,     // 上报追剧补充数据
    Default,

}
