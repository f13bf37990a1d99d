/*
 * Actions applied to a batch of offline downloads: delete, start or pause.
 */
package com.tencent.videolite.android.offlinevideo.api.download.constants;

public enum OfflineDownloadBatchAction {
  BATCH_DELETE,
  BATCH_START,
  BATCH_PAUSE,
}
