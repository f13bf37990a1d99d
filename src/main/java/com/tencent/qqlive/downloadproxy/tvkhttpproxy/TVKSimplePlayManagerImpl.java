/*
 * Implements the play-manager interface with a single working path, which fetches video info over
 * the CDN. startOnlineOrOfflinePlay sends a video-info request, and its callback stores either the
 * returned URL or the error code under the request id, in two concurrent maps. buildPlayURLMP4 and
 * getPlayErrorCodeStr read those maps by that id, and stopPlay clears both entries and the cached
 * video info for the id. Callers therefore start a play and wait for a listener callback before
 * asking for its URL or error. Every other interface method is empty or returns a fixed default.
 */
package com.tencent.qqlive.downloadproxy.tvkhttpproxy;

import android.content.Context;

import com.tencent.qqlive.downloadproxy.tvkhttpproxy.aidl.TVKCGIVideoInfo;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.ITVKAdvDownloadListener;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.ITVKPlayListener;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.ITVKPlayManager;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.ITVKPrepareListener;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.ITVKTimeCostReport;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.TVKVideoInfoRequest;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.apiinner.TVKVideoInfoRequestCallback;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.utils.TVKUtils;
import com.tencent.qqlive.downloadproxy.tvkhttpproxy.vinfo.TVKVinfoCacheManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 播放提供类
 */

public class TVKSimplePlayManagerImpl implements ITVKPlayManager {

	/**
	 * Passed with TAG to TVKUtils.printTag in the start-play log line.
	 */
	private static final String FILE_NAME = "SimplePlayManagerImpl.java";
	private static final String TAG = "downloadProxy";

	/**
	 * Maps a request id to the error code from OnFailure. The entry stays until stopPlay removes
	 * it, and a repeat failure for the same id overwrites it.
	 */
	private ConcurrentHashMap<Integer, String> mCdnPlayErrorMap = new ConcurrentHashMap<Integer, String>();
	/**
	 * Maps a request id to the URL from OnSuccess. The callback thread writes it and caller
	 * threads read it, hence the concurrent map.
	 */
	private ConcurrentHashMap<Integer, String> mCdnPlayUrlMap = new ConcurrentHashMap<Integer, String>();

	@Override
	public void setIsVip(boolean bis) {

	}

	@Override
	public void setServerConfig(String xml) {

	}

	@Override
	public void setUpc(String xml) {

	}

	@Override
	public String startAdvPlay(String strVid) throws Exception {
		return null;
	}

	@Override
	public void prepareMP4(int playerId) {

	}

	/**
	 * The only method here that starts real work. It returns the request id used as playerId by
	 * the lookups, or -1 when no listener is given.
	 */
	@Override
	public int startOnlineOrOfflinePlay(Context context, int dlType, String cid, String vid, String format, boolean playFlag,
										boolean extraFlag, int type, ITVKPlayListener playListener, Map<String, String> params,
										Map<String, String> requestParams) throws Throwable {
		// The request object is created before the listener check, but with a null listener
		// startRequest is never called, so nothing is sent.
		TVKVideoInfoRequest request = new TVKVideoInfoRequest();
		if (playListener == null) {
			return -1;
		}
		// requestParams must be non-null and writable. The cookie from the proxy config replaces
		// any "cookie" value the caller put there.
		requestParams.put("cookie", TVKProxyConfig.getInstance().getCookie());
		// a download type of 0 is requested as type 3
		int playId = request.startRequest(vid, format, dlType == 0 ? 3 : dlType, "", null, requestParams,
				new TVKVideoInfoRequestCallback() {
					// Each request gets its own callback holding the listener passed to this call,
					// so setPlayListener has no effect on it.
					private ITVKPlayListener listener = playListener;

					@Override
					public void OnFailure(int requestId, String errorCode, int errorType, String errorMsg) {
						// The code is stored before the listener is told, so a listener that calls
						// getPlayErrorCodeStr inside onPlayInfoError already sees it.
						mCdnPlayErrorMap.put(requestId, errorCode);
						listener.onPlayInfoError(requestId, errorCode, errorMsg);
					}

					@Override
					public void OnSuccess(int requestId, TVKCGIVideoInfo videoInfo) {
						// The URL is stored first, so buildPlayURLMP4 called from inside
						// onPlayInfoSuccess already returns it.
						mCdnPlayUrlMap.put(requestId, videoInfo.getUrl());
						listener.onPlayInfoSuccess(requestId, videoInfo);
					}
				});
		// Logged after startRequest returns, so the line shows the id the caller receives.
		TVKUtils.printTag(FILE_NAME, 0, 4, TAG,
				"startPlay by cdn url!!! playID:" + playId + " vid:" + vid + " format:" + format + " dltype:" + dlType);
		// The lookups only find an entry when the callback's requestId equals this returned value.
		return playId;
	}

	@Override
	public void stopPlay(int playerId) {
		// Removing an id that was never stored leaves the maps unchanged, so stopPlay on an
		// unknown or already stopped id does nothing here.
		if (mCdnPlayUrlMap.containsKey(playerId)) {
			mCdnPlayUrlMap.remove(playerId);
		}

		if (mCdnPlayErrorMap.containsKey(playerId)) {
			mCdnPlayErrorMap.remove(playerId);
		}

		// The video-info cache is keyed by the id's decimal string; for example, playerId 12
		// removes the entry "12".
		TVKVinfoCacheManager.getInstance().removeCGIVideoInfo(String.valueOf(playerId));
	}

	@Override
	public String buildPlayURLMP4(int playerId, boolean bSeek) {

		// Returns null while the request is pending, after a failure, and after stopPlay.
		if (mCdnPlayUrlMap.containsKey(playerId)) {
			return mCdnPlayUrlMap.get(playerId);
		}

		return null;
	}

	@Override
	public String[] buildPlayURLMP4Back(int playerId) {

		// Never offers backup URLs, and gives an empty array rather than null.
		return new String[0];
	}

	@Override
	public String getPlayErrorCodeStr(int playerId) {

		// Returns "" both while a play is pending and after it succeeded, so an empty result does
		// not mean success.
		if (mCdnPlayErrorMap.containsKey(playerId)) {
			return mCdnPlayErrorMap.get(playerId);
		}

		return "";
	}

	@Override
	public String getCurrentVersion() {
		return null;
	}

	@Override
	public long getCurrentOffset(int playerId) {
		return 0;
	}

	@Override
	public long getTotalOffset(int playerId) {
		return 0;
	}

	@Override
	public void setPrepareListener(ITVKPrepareListener prepareListener) {

	}

	@Override
	public void setPlayListener(ITVKPlayListener iPlayer) {

	}

	@Override
	public void setPlayingState(int playerId, int state) {

	}

	@Override
	public int GetDownloadSpeed(int playerId, int nKind) {
		return 0;
	}

	@Override
	public int startLivePlay(String strUrl, String strKey, String strUserData, int nVodFlag, String xml) {
		return 0;
	}

	@Override
	public void appToFront() {

	}

	@Override
	public void appToBack() {

	}

	@Override
	public String getCurrentPlayURL() {
		return null;
	}

	@Override
	public void setModuleUpdateP2PVersion(String strVersion) {

	}

	@Override
	public void setUpdateModuleServerConfig(String config) {

	}

	@Override
	public String buildCaptureImageURLMP4(int playerId, boolean bSeek) {
		return null;
	}

	@Override
	public void updateCdnUrl(int playerId, String newUrl) {

	}

	@Override
	public boolean isOfflineRecord(String cid, String vid) {
		return false;
	}

	@Override
	public int getPlayPropertyInfo(int playerId, int nKey) {
		return 0;
	}

	@Override
	public int getLocalServerError() {
		return 0;
	}

	@Override
	public String getSubTitlePath(int playerId, String str) {
		return null;
	}

	@Override
	public void resumeDownloadOn3G() {

	}

	@Override
	public void stopLivePlay(int nIndex) {

	}

	@Override
	public String getCurrentPlayCDNURL(int playerId) {
		return null;
	}

	@Override
	public void setOpenApi(String openid, String appid, String pf, String pfKey) {

	}

	@Override
	public int getAvgBitrate(int playerId) {
		return 0;
	}

	@Override
	public int getCkeyVer() {
		return 0;
	}

	@Override
	public boolean isPermitForceOnline(int playerId) {
		return false;
	}

	@Override
	public boolean isLocalVideo(int playerId) {
		return false;
	}

	@Override
	public int getRecordDuration(String playerId, String strVid) {
		return 0;
	}

	@Override
	public void deinit() {

	}

	@Override
	public void setPlayInfo(int playerId, String strKey, String strValue) {

	}

	@Override
	public boolean isCanDownloadAndPlay(String vid, String format) {
		return false;
	}

	@Override
	public ITVKTimeCostReport getTimeCostReport(int playerId) {
		return null;
	}

	@Override
	public void pauseDownloadOn3G() {

	}

	@Override
	public long getCurrentDuration(int playerId) {
		return 0;
	}

	@Override
	public void setRemainTime(int playerNum, int remaintime) {

	}

	@Override
	public void setCookie(String cookie) {

	}

	@Override
	public void clearChargeVideoInfo() {

	}

	@Override
	public void stopAllPlay() {

	}

	@Override
	public int startPlayByVinfo(Context context, int playerNum, int type, String vid, String format, String copyright, ITVKPlayListener listener, Map<String, String> params, String vinfo) {
		return 0;
	}

	@Override
	public int StartPlayByUrl(int playerNum, int snum, int type, String url, String title, int isTrailer, boolean isOff, String draw, int mContinuePlay, int playerType, String dlnaUrl) {
		return 0;
	}

	@Override
	public int getErrorCode(int playerNum) {
		return 0;
	}

	@Override
	public int setErrorCode(int playerNum, int errorCode) {
		return 0;
	}

	@Override
	public int getDlnaUrl(Context context, ITVKPlayListener listener, int playerNum, String vid, String cid, String format, boolean isOff,
						  boolean isDraw, String vidSource, Map<String, String> params) {
		return 0;
	}

	@Override
	public int setNextVidByVinfo(Context context, int playerId, String vidSource, String cid, boolean playerType, boolean isDraw, boolean isOff,
								 long dlnaUrl, long isCharge, Map<String, String> mContinuePlay, String mCacheOffset) {
		return 0;
	}

	@Override
	public String getPlayInfo(int playerId, String key) {
		return null;
	}

	@Override
	public void setMaxUseMemory(int mxuseMemory) {

	}

	@Override
	public void setUserData(Map<String, Object> UesrDataMap) {

	}

	@Override
	public void setPlayCapacity(int playCapacity) {
	}

	@Override
	public int setNextVid(Context context, String vidSource, String cid, boolean playerType, boolean isDraw, boolean isOff, long dlnaUrl,
						  long isCharge, Map<String, String> mContinuePlay) {
		return 0;
	}

	@Override
	public void setUpcState(int tmlpay) {

	}

	@Override
	public int setLiveLibraryPath(String strPath) {
		return 0;
	}

	@Override
	public boolean isExistP2P() {
		return false;
	}

	@Override
	public void pushEvent(int strEvent) {
	}

	@Override
	public int getDWType() {
		return 0;
	}

	@Override
	public int getAppCurrentSpeed() {
		return 0;
	}

	@Override
	public int setNextVidByUrl(int playerNum, int ckeyVer, String url, String name, int downType, boolean isOff, String duration,
							   String format) {
		return 0;
	}

	@Override
	public int startDownloadUrlByProxy(Context context, int playerNum, int isLogin, int isVip, String currentVersion, String vid, ITVKPlayListener listener, Map<String, String>params) {
		return 0;
	}

	@Override
	public void setAdvDownloadListener(ITVKAdvDownloadListener listener) {

	}
}
