/*
 * Callback contract for upload events: progress as current and total counts for an UploadRecord,
 * and state changes carrying the new UploadState.
 */
package upload.listener;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.upload.meta.UploadRecord;
import com.tencent.videolite.android.upload.meta.UploadState;

public interface UploadListener {
    void onProgress(long current, long total, @NonNull UploadRecord uploadRecord);

    void onStateChanged(@NonNull UploadState uploadState, @NonNull UploadRecord uploadRecord);
}
