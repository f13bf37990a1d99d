/*
 * Receives queried download records as a map from string key to record; the map may be null.
 */
package n.z.h0.a.l0.listener;

import androidx.annotation.Nullable;

import java.util.Map;

import app.media.client.core.download.record.DownloadRecord;

/**
 * 查询结果回调
 */
public interface RecordsCallback {
    void onResult(@Nullable Map<String, DownloadRecord> records);
}
