/*
 * Actions on a single offline download: add, start, pause, delete, finish or unknown.
 */
package com.tencent.videolite.android.offlinevideo.api.download.constants;

public enum OfflineDownloadAction {
  UNKNOWN,
  ADD,
  START,
  PAUSE,
  DELETE,
  FINISH,
}
