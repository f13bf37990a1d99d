/*
 * Relays download events from TVKDownloadFacade to the app listener returned by
 * TVKDownloadProxy.getDownloadListener(). Creating the singleton calls setDownloadLister, which
 * registers an anonymous ITVKDownloadListenerProxy with the facade. Most record callbacks split
 * the record ID into vid and format with TVKUtils.getVidAndFormat. They then look up the user
 * object stored under that record ID and forward vid, format, an operation code, an error code,
 * info and the user object. The static user-data map is shared by every callback and guarded by
 * one lock, so callers that want their object echoed back must call setUserData before the facade
 * reports on that record.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy.middleproxy;

import android.text.TextUtils;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.TVKDownloadProxy;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadListener;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.api.ITVKDownloadRecord;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils.TVKUtils;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo.TVKCGIManager;
import com.tencent.qqlive.downloadproxy.tvkp2pproxy.TVKDownloadFacade;

import java.util.HashMap;

import org.json.JSONObject;

public class TVKDownloadTask 
{
	/**
	 * Passed to TVKUtils.printTag with TAG on every log line, so log output names this source.
	 */
	private static final String FILE_NAME	= "TVKDownloadTask.java";
	
	private static final String TAG		= "downloadProxy";
	
	/** 本模块的单处理对象 */
	private static TVKDownloadTask mDownloadTask 				= null;

	/**
	 * Keyed by record ID, the same string the facade passes to each callback. An entry stays until
	 * removeUserData is called for that ID.
	 */
	private static HashMap<String, Object> mUserDataMap 		= new HashMap<String, Object>();
	
	/**
	 * HashMap is not synchronized, so each put, get and remove on mUserDataMap runs inside this
	 * lock.
	 */
	private static final Object mUserdataLock 					= new Object();

	 /**
     * 获取下载任务
     * 
     * @return TVKDownloadTask
     */
    public static TVKDownloadTask getInstance()
	{
    	// The first call creates the instance, and the constructor registers the facade listener.
    	// Later calls return the same object without registering again.
    	if (mDownloadTask == null)
    	{
    		mDownloadTask = new TVKDownloadTask();
		}
		return mDownloadTask;
    	
	}
    
    private TVKDownloadTask()
    {
    	setDownloadLister();
    }
    
    /**
     * An empty or null ID is ignored.
     */
    public static void removeUserData(String recordID)
    {
    	if(TextUtils.isEmpty(recordID))
    	{
    		return;
    	}
		synchronized (mUserdataLock)
		{
			mUserDataMap.remove(recordID);
		}
    }
    public static void setUserData(String recordID, Object userObject)
    {
    	// A null object is ignored rather than stored, so this method cannot clear an entry;
    	// removeUserData does that. Putting an existing ID replaces its earlier object.
    	if(TextUtils.isEmpty(recordID) || null == userObject)
    	{
    		return;
    	}
		synchronized (mUserdataLock)
		{
			mUserDataMap.put(recordID, userObject);
		}
    }
    public static Object getUserData(String recordID)
    {
    	if (TextUtils.isEmpty(recordID))
		{
			return null;
		}
    	Object object;
    	// The result is null for an empty ID and also for an ID with no stored object, and
    	// callbacks forward that null unchanged.
    	synchronized (mUserdataLock)
		{
			object = mUserDataMap.get(recordID);
		}

		return object;
    }
    
    /***************************下载相关信息流程*****************************************/
    
	/**
	 *  下载相关CallBack,给底层
	 */
	public static void setDownloadLister()
	{
		ITVKDownloadListenerProxy tvkDownloadListenerProxy = new ITVKDownloadListenerProxy()
		{
			// This is evaluated once, when the proxy is built. A listener set on TVKDownloadProxy
			// later is seen only after setDownloadLister runs again, except by
			// downloadStateChange, which reads the listener on each call.
			private ITVKDownloadListener downloadListenerOut= TVKDownloadProxy.getDownloadListener();
			
			@Override
			public void onDownloadStoped(final String recordId, final String jsonInfo)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					// The record ID must split into exactly two parts, vid and format. Otherwise
					// the event is logged and dropped without reaching the app listener.
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadStoped, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					Object userObject = getUserData(recordId);
					// A stop reports operation code 2 with error code 0.
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],2,0,jsonInfo,userObject);
				}
			}


			@Override
			public void onDownloadStateChanged(final String recordId, final int state, final String info)
			{
				String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
				if(vidAndFormat == null || vidAndFormat.length != 2)
				{
					TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
							"onDownloadStateChanged error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
					return;
				}
				// Only states 0 to 4 are forwarded, and any other state is silently ignored. This
				// callback does not check the captured listener; downloadStateChange checks the
				// current one.
				switch (state)
				{
					case 0:
					case 1:
					case 2:
					case 3:
					case 4:
					{
						downloadStateChange(recordId, state, info);
					}
						break;
					
					default:
						break;
				
				}
			}

			@Override
			public void onDownloadStarted(final String recordId, final String info) 
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadStarted error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					Object userObject = getUserData(recordId);
					// Code 1 is shared with onDownloadFailedToStart, so the listener tells success
					// from failure only by the error code, which is 0 here.
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],1,0,info,userObject);
				}
				
			}

			@Override
			public void onDownloadRemoved(final String recordId, final String info)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadRemoved error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					Object userObject = getUserData(recordId);
					// Code 3 is shared with onDownloadFailedToRemove, which passes its nonzero
					// error code instead of 0.
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],3,0,info, userObject);
				}
			}

			@Override
			public void onDownloadProgress(final String recordId, final long sizeName, final int percent, final long totalSize,
					final String info)
			{
				//降级处理：解析出错的字段置为默认值
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadProgress error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					// These defaults are what the listener receives when parsing fails. For
					// example, info {"recordCallback":{"accelerateSpeed":120}} yields totalSpeed
					// 120, globalId "" and canPlayDuration 0, because optInt gives 0 and optString
					// gives "" for missing keys.
					int totalSpeed 	= 0;
					String globalId = "";
					int canPlayDuration = 0;
					try
					{
						// A malformed info, or one without a "recordCallback" object, throws here.
						// The Throwable catch absorbs it and keeps whatever values were already
						// set.
						JSONObject jsonObject = (new JSONObject(info)).getJSONObject("recordCallback");
						totalSpeed = jsonObject.optInt("accelerateSpeed");
						globalId = jsonObject.optString("globalId");
						canPlayDuration = jsonObject.optInt("canPlayDuration");
					}
					catch (Throwable throwable)
					{
						throwable.printStackTrace();
					}
					// Progress is forwarded even when parsing failed, carrying the defaults above.
					downloadListenerOut.onDownloadProgress(vidAndFormat[0], vidAndFormat[1], sizeName, percent, totalSpeed, totalSize, globalId, canPlayDuration);
				}
			}

			@Override
			public void onDownloadFinish(final String recordId, final String info)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadFinish, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					//停止该记录的CGI请求
					TVKCGIManager.getInstance().stopCgiRequest(TVKUtils.makeRecordID(vidAndFormat[0], vidAndFormat[1]));
					Object userObject = getUserData(recordId);
					// Finish reports code 4 with error 0. onDownloadFailedToStop reuses code 4
					// with its own error code.
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],4,0,info,userObject);
				}
			}

			@Override
			public void onDownloadFailedToStop(final String recordId, final int errCode, final String info)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadFailedToStop error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					Object userObject = getUserData(recordId);
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],4, errCode, info,userObject);
				}
			}

			@Override
			public void onDownloadFailedToStart(final String recordId, final int errCode, final String info)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadFailedToStart error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					Object userObject = getUserData(recordId);
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],1,errCode, info,userObject);
				}
			}

			@Override
			public void onDownloadFailedToRemove(final String recordId, final int errCode, final String info)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadFailedToRemove error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					Object userObject = getUserData(recordId);
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],3,errCode, info, userObject);
				}
			}

			@Override
			public void onDownloadError(final String recordId, final int errCode, final String info) 
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadError error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					//停止该记录的CGI请求
					TVKCGIManager.getInstance().stopCgiRequest(TVKUtils.makeRecordID(vidAndFormat[0], vidAndFormat[1]));
					Object userObject = getUserData(recordId);
					// Unlike the other record callbacks, an error goes to onDownloadStatusChange,
					// with state 4 and the facade's error code.
					downloadListenerOut.onDownloadStatusChange(vidAndFormat[0], vidAndFormat[1], 4, errCode, info,userObject);
				}
			}

			@Override
			public void switchVideoStorageFailded(final String info, final int errCode)
			{
				if(downloadListenerOut != null)
				{
					// Failure and success of a storage switch both go to onSwitchVideoStorage.
					// Success passes error code 0, so a failure should carry a nonzero code to be
					// told apart.
					downloadListenerOut.onSwitchVideoStorage(info, errCode);
				}
			}
			
			@Override
			public void switchvideoStorageSuccess(String info)
			{
				if(downloadListenerOut != null)
				{
					downloadListenerOut.onSwitchVideoStorage(info, 0);
				}
			}
			
			@Override
			public void loadOfflineSuccess(String info)
			{
				if(downloadListenerOut != null)
				{
					downloadListenerOut.onLoadOfflineSuccess(info);
				}
			}

			// Not tied to a record, so no record-ID check or user data is involved.
			@Override
			public void onDownloadReady(final int fileSize) 
			{
				if(downloadListenerOut != null)
				{
					downloadListenerOut.onDownloadReady(fileSize);
				}
			}


			@Override
			public void onDownloadAdded(String recordId, String info)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadAdded, recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					Object userObject = getUserData(recordId);
					// Adding reports code 5. onDownloadFailedToAdd reuses code 5 with its error
					// code.
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],5,0,info, userObject);
				}
			}

			@Override
			public void onDownloadFailedToAdd(String recordId, int errCode, String info)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onDownloadFailedToAdd error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					Object userObject = getUserData(recordId);
					downloadListenerOut.onDownloadOperateFinish(vidAndFormat[0], vidAndFormat[1],5,errCode, info,userObject);
				}
			}
			@Override
			public void onVerifyOfflineFailed(String recordId, int errCode, long jceError)
			{
				if(downloadListenerOut != null)
				{
					String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
					if(vidAndFormat == null || vidAndFormat.length != 2)
					{
						TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
								"onVerifyOfflineFailed error, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
						return;
					}
					// No user object is looked up or passed for this event.
					downloadListenerOut.onVerifyOfflineFailed(vidAndFormat[0], vidAndFormat[1], errCode, jceError);
				}
			}
			// Forwarded with all five arguments unchanged.
			@Override
			public void onUpdateProcessChanged(int i, int i1, int i2, String s1, ITVKDownloadRecord tvkDownloadRecord)
			{
				if(downloadListenerOut != null)
				{
					downloadListenerOut.onUpdateProcessChanged(i, i1, i2, s1, tvkDownloadRecord);
				}
			}

			@Override
			public void onDownloadFacadeNetworkChange(int i)
			{
				if(downloadListenerOut != null)
				{
					downloadListenerOut.onDownloadFacadeNetworkChange(i);
				}
			}
		};
		// Each call builds a new proxy, which captures the app listener current at that moment,
		// and hands it to the facade.
		TVKDownloadFacade.instance().setDownloadListener(tvkDownloadListenerProxy);
	}
	
	private static void downloadStateChange(String recordId, int state, String info)
	{
		// Read fresh on each call, so this path follows listener changes made after registration.
		ITVKDownloadListener downloadListenerOut= TVKDownloadProxy.getDownloadListener();
		
		if(downloadListenerOut != null)
		{
			String[] vidAndFormat = TVKUtils.getVidAndFormat(recordId);
			if(vidAndFormat == null || vidAndFormat.length != 2)
			{
				TVKUtils.printTag(FILE_NAME, 0, 6,TAG,
						"downloadStateChange, recordId error recordId " +(TextUtils.isEmpty(recordId) ? "null":recordId));
				return;
			}
			Object userObject = getUserData(recordId);
			// The state from onDownloadStateChanged is passed as is, 0 to 4, always with error
			// code 0.
			downloadListenerOut.onDownloadStatusChange(vidAndFormat[0], vidAndFormat[1], state, 0, info,userObject);
		}
	}
	
	/**
	 * 通知离线记录加载成功
	 */
	public static void loadSuccess()
	{
		ITVKDownloadListener downloadListenerOut= TVKDownloadProxy.getDownloadListener();
		
		if(downloadListenerOut != null)
		{
			
			// Reports offline loading with an empty info string, whereas the facade's
			// loadOfflineSuccess callback forwards the facade's own info.
			downloadListenerOut.onLoadOfflineSuccess("");
		}
	}
}
