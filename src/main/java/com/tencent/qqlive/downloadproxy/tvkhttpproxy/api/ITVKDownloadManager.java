/*
 * Declares the download-manager contract, which covers three areas: whole-video downloads
 * addressed by cid and vid, segmented file downloads addressed by file path, and global settings.
 * The global settings include storage paths, cookie and server config, app foreground or
 * background state, and user data. Whole-video start, stop and remove calls take a listener typed
 * only as Object and report success as a boolean.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.api;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.model.TVKFileDownloadRecord;

import java.util.List;
import java.util.Map;

/**
 * 下载管理类
 */
public interface ITVKDownloadManager {

	/**
	 * 销毁
	 */
	void deinit();

	/**
	 * 设置录播下载的监听器
	 */
	void setDownloadListener(ITVKDownloadListener listener);

	/**
	 * 设置分段下载监听器
	 */
	void setFileDownloadListener(ITVKFileDownloadListener listener);

	/**
	 * Takes a count for offline downloads, with no range checked at this level.
	 */
	void setOfflineDownloadMultCount(int count);

	/**
	 * 开始下载
	 */
	boolean startDownload(TVKDownloadParam param, Object listener);

	/**
	 * 恢复下载
	 */
	boolean resumeDownload(TVKDownloadParam param, Object listener);

	/**
	 * 停止下载
	 */
	boolean stopDownload(String cid, String vid, Object listener);

	/**
	 * 删除下载
	 */
	boolean removeDownload(String cid, String vid, Object listener);

	/**
	 * 更新下载播放位置
	 */
	boolean updateDownloadPosition(String cid, String vid, int pos);

	/**
	 * 查询下载
	 */
	ITVKDownloadRecord queryDownload(String cid, String vid);

	/**
	 * 启动分段下载
	 */
	boolean startFileDownload(TVKFileDownloadParam param);

	/**
	 * 停止分段下载
	 */
	boolean stopFileDownload(String filePath);

	/**
	 * File records use the same file-path key that stopFileDownload takes.
	 */
	boolean removeFileRecord(String filePath);

	TVKFileDownloadRecord queryFileRecord(String filePath);

	boolean isInit();

	boolean isLocalRecord(String cid, String vid);

	boolean restartDownloads();

	void startUpdateRecordByIndex(int confNum);

	void appToFront();

	void appToBack();

	void switchOffAllDownload();

	void switchOnAllDownload();

	void setServerConfig(String paramString);

	void setCookie(String paramString);

	void setUpc(String paramString);

	void setIsVip(boolean paramBoolean);

	void setTryAccelerate(boolean b);

	void pushEvent(int paramInt);// event 事件类型

	int getCkeyVer();

	String getCurrentVersion();

	List<ITVKDownloadRecord> getUnFinishedRecords();

	/**
	 * Takes a main storage path plus a reserve path, while switchVideoStorage takes only the new
	 * main path.
	 */
	void setVideoStorage(String storagePath, String reservePath);

	void switchVideoStorage(String storagePath);

	void removeVideoStorage(String paramString);

	void setUserData(Map<String, Object> mapUserData);

	void removeUserData(String key, String reservePath);

	boolean isExistP2P();

	void setCanDownloadAndPlay(boolean bCanDl);

	/**
	 * Cache size is reported as a long, and clearCache takes no arguments.
	 */
	long getCacheSize();

	void clearCache();
}
