/*
 * Declares the operations for offline downloads. Tasks are addressed by task id, records by task
 * id or vid, and groups by group id. The interface also covers batch actions, listeners of type
 * OfflineCacheManager.TaskCallback, concurrency and network settings, and space queries.
 */
package app.offline.download;

import com.tencent.qqlive.offlinedownloader.api.ITDRecordVInfoListener;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadParam;
import com.tencent.qqlive.offlinedownloader.api.TDDownloadRecord;

import java.util.List;
import java.util.Map;

public interface DownloadManager2 {
    /**
     * Takes an int state code, the same kind of value that updateState receives.
     */
    boolean isStateActive(final int state);

    DownloadGroup getGroup(String groupId);

    List<DownloadGroup> getGroups();

    List<DownloadGroup> getFinishedGroups();

    List<TDDownloadRecord> getAllRecords();

    TDDownloadRecord findRecord(String taskId);

    TDDownloadRecord findRecordByVid(String vid);

    TDDownloadRecord getCurrentRecord();

    /**
     * Unlike getGroup, the name implies a group is returned even for an unseen id; implementations
     * decide.
     */
    DownloadGroup getOrCreateGroup(String groupId);

    List<TDDownloadRecord> getRecordsForGroup(String groupId);

    /**
     * Takes a batch of download params and returns a String per param, keyed by the param;
     * getDownloadPath does the same for one param.
     */
    Map<TDDownloadParam, String> resolveDownloadPaths(final List<TDDownloadParam> targets);

    void startTask(String taskId);

    void pauseTask(String taskId);

    void resumeTask(String taskId);

    void updateState(String taskId, final int state);

    void updateRecordTitle(String taskId, String title);

    void setPausedOnMobile(final boolean enable);

    void setResumeOnWifi(final boolean enable);

    void deleteTask(String taskId);

    void removeTask(String taskId);

    /**
     * Takes a list of task ids, where deleteTask and removeTask take one id each.
     */
    void deleteRecords(final List<String> taskIdList);

    void release();

    void pauseAll();

    void resumeAll();

    void setMaxConcurrent(int maxConcurrent);

    long getAvailableSpace();

    void setNotifyOnComplete(final boolean enable);

    void addListener(OfflineCacheManager.TaskCallback listener);

    void removeListener(OfflineCacheManager.TaskCallback listener);

    void clearCompleted();

    int getDownloadCount();

    int getRunningCount();

    void setExtra(String key, String value);

    void setAutoStart(boolean value);

    String getDownloadPath(TDDownloadParam targetInfo);

    /**
     * Looks up video info by task id. queryVInfoAsync does the same from a record object; both
     * report through ITDRecordVInfoListener.
     */
    void fetchVInfo(String taskId, ITDRecordVInfoListener listener);

    void queryVInfoAsync(TDDownloadRecord record, ITDRecordVInfoListener listener);

    List<TDDownloadRecord> getRecordsByGroup(String type);
}
