/*
 * Reports how an upload ended: failure by key, or success with URL.
 */
package app.upload;

import com.tencent.videolite.android.upload.meta.UploadRecord;

public interface UploadCallback {
    void onFail(String str);

    void onUploadSuccess(String str, String str2, UploadRecord uploadRecord);
}
