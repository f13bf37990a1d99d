// Stand-in for ITPDataTransportOfflineTaskMgr of the player core SDK, which is not served: only the members the app calls, no engine behind them.
package com.tencent.thumbplayer.core.datatransport.api;

public class ITPDataTransportOfflineTaskMgr {
    public int createOfflineTask(com.tencent.thumbplayer.core.datatransport.aidl.TPDataTransportTaskParam a0, com.tencent.thumbplayer.core.datatransport.api.ITPDataTransportOfflineTaskMgr.OfflineTaskListener a1) { return 0; }
    public void startOfflineTask(int a0) {}
    public void stopOfflineTask(int a0) {}
    public static class OfflineTaskListener {
        public void onCommonMessageCallback(int a0, int a1, com.tencent.thumbplayer.core.datatransport.aidl.TPDataTransportMessageInfo a2) {}
        public void onDownloadError(int a0, int a1, int a2, java.lang.String a3) {}
        public void onDownloadFinished(int a0) {}
        public void onDownloadProgressUpdate(int a0, int a1, int a2, long a3, long a4, java.lang.String a5) {}
    }
}
