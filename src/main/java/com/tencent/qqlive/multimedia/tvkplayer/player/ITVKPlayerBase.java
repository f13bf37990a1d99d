/*
 * Defines the contract a playback engine implements: integer codes for engine kinds, events
 * (0–15), info notices (20–46) and errors (112xxx and 113xxx), seek-mode bit flags, and methods to
 * configure, open URLs, control playback, query progress and register output callbacks. Event,
 * info and error codes sit in disjoint ranges, so a bare int from any of these groups can be told
 * apart by value alone. Plain integer notifications have one listener type, IPlayerBaseCallBack,
 * registered through setPlayerCallBack. Frames, custom reads and image captures each use their own
 * callback interface.
 */
package com.tencent.qqlive.multimedia.tvkplayer.player;

import android.graphics.Bitmap;

import com.tencent.qqlive.multimedia.tvkmonet.processor.MonetProcessor;

import java.util.Map;

/**
 * Every field in an interface is implicitly public static final, so the lines that spell out those
 * modifiers and the lines that omit them declare exactly the same kind of constant.
 */
public interface ITVKPlayerBase {
	/**
	 * Engine kind ids 0–3 overlap numerically with event codes 0–3 below, so a value of 2 means
	 * FFMPEGPLAYER or PREPARED only according to where it was read.
	 */
	final static int PLAYER_DESC_ID_UNKNOWN				= 0;
	final static int PLAYER_DESC_ID_ANDROIDPLAYER 		= 1;
	final static int PLAYER_DESC_ID_FFMPEGPLAYER 		= 2;
	final static int PLAYER_DESC_ID_FFMPEGPLAYER_SOFT_DEC = 3;
	
	/**
	 * Ten states with two distinct seeking states; ITVKPlayerBaseNew declares its own PlayerState
	 * with the same names, but the two enum types cannot be assigned to each other.
	 */
	enum PlayerState {
		IDLE,INITIALIZED,PREPARING,PREPARED,STARTED,PAUSED,PAUSED_SEEKING,STARTED_SEEKING,STOPPING,STOPPED
	}
	
	/**
	 * Event codes run contiguously from 0 to 15 and stay below the info range that starts at 20,
	 * so a new event value between 16 and 19 would still not collide.
	 */
	int PLAYER_BASE_COMPLETE 				= 0;
	int PLAYER_BASE_SEEK_COMPLETED 			= 1;
	int PLAYER_BASE_PREPARED 				= 2;
	int PLAYER_BASE_SIZE_CHANGE 			= 3;
	int PLAYER_BASE_PERMISSION_TIMEOUT 		= 4;	
	int PLAYER_BASE_SUB_FINISH 				= 5;
	int PLAYER_BASE_SUB_ERROR 				= 6;
	int PLAYER_BASE_SKIP_LOTS_OF_FRAMES 	= 7;
	
	
	int PLAYER_BASE_READY_TO_SWITCH_DEF 	= 8;
	int PLAYER_BASE_SWITCH_DEF_DONE 		= 9;
	int PLAYER_BASE_LOOPBACK_CHANGED 		= 10;
	int PLAYER_BASE_ONE_LOOP_COMPLETE 		= 11;
	int PLAYER_BASE_LOOPBACK_START_ONE_LOOP = 12;
	int PLAYER_BASE_READY_TO_SWITCH_AUDIO 	= 13;
	int PLAYER_BASE_SWITCH_AUDIOTRACK_DONE 	= 14;
	int PLAYER_BASE_SWITCH_AUDIOTRACK_FAIL 	= 15;
	
	/**
	 * Ordinals run NONE=0, V_RGB565=1, V_YUV=2, A_PCM=3; the same enum type is taken by both
	 * setAudioPcmOutput and setVideoFrameOutput, so either method can be handed an audio or a
	 * video entry.
	 */
	public enum PLAYER_AVFRAME_TYPE {
		PLAYER_AVFRAME_OUTPUT_FORMAT_NONE,
		PLAYER_AVFRAME_OUTPUT_FORMAT_V_RGB565,
		PLAYER_AVFRAME_OUTPUT_FORMAT_V_YUV,
		PLAYER_AVFRAME_OUTPUT_FORMAT_A_PCM,
	}

	/**
	 * Info codes occupy 20–46 with gaps: 25, 44 and 45 are not assigned.
	 */
	int PLAYER_BASE_INFO_UNKNOW 					= 20;
	int PLAYER_BASE_INFO_START_BUFFERING 			= 21;
	int PLAYER_BASE_INFO_ENDOF_BUFFERING 			= 22;
	int PLAYER_BASE_INFO_START_RENDERING 			= 23;
	int PLAYER_BASE_INFO_SUCC_SET_DECODER_MODE 		= 24;

	int PLAYER_BASE_INFO_NOMORE_DATA 				= 26;
	int PLAYER_BASE_INFO_REDIRECT_IPADDR 			= 27;
	int PLAYER_BASE_INFO_RETRY_CONNECT 				= 28;
	
	int PLAYER_BASE_INFO_TCP_CONNECT_TIME 			= 29;
	int PLAYER_BASE_INFO_GET_STREAM_DATA_TIME		= 30;
	int PLAYER_BASE_INFO_GET_SYNC_FRAME_TIME 		= 31;
	int PLAYER_BASE_INFO_USE_DOLBY_DECODE 			= 32;
	int PLAYER_BASE_INFO_SKIP_CURRENT_TS 			= 33;
	
	int PLAYER_BASE_INFO_SW_DECODE_SLOW_FPS 		= 34;
	int PLAYER_BASE_INFO_HW_DECODE_SLOW_FPS			= 35;
	int PLAYER_BASE_INFO_NATIVE_SET_DECODER_MODE 	= 36;
	int PLAYER_BASE_INFO_SKIP_MANY_FRAMES 			= 37;
	int PLAYER_BASE_INFO_PRIVATE_HLS_M3U8_TAG 		= 38;
	
	int PLAYER_BASE_INFO_FIRST_VIDEO_FRAME_RENDERED = 39;
	int PLAYER_BASE_INFO_FIRST_AUDIO_FRAME_RENDERED = 40;
	int PLAYER_BASE_INFO_VIDEO_PTS_SKIP   			= 41;
	int PLAYER_BASE_INFO_AUDIO_PTS_SKIP   			= 42;
	
	int PLAYER_BASE_INFO_APPEND_VID_EOF   			= 43;
	/**
	 * Jumps from 43 to 46, leaving 44 and 45 free.
	 */
	int PLAYER_BASE_INFO_APPEND_VID_START 			= 46;
	
	/******  ERROR CODE define **********/
	
	//CORE
	int PLAYER_CORE_ERR_OPEN_FAILED 									= 112003;
	
	//SELFPLAYER
	int PLAYER_BASE_ERR_SELFPLAYER_UNKNOW 								= 112100;//未知错误：others
	/**
	 * The word after the colon in each trailing note (others, retry, break, give up, change def)
	 * is the only handling hint attached to a code; nothing in this interface acts on it.
	 */
	int PLAYER_BASE_ERR_SELFPLAYER_AVSRC_ERROR 							= 112101;//不支持的音视频编码格式：others
	int PLAYER_BASE_ERR_SELFPLAYER_SET_DEC_FAILED 						= 112105;//循环切码率出错：break
	int PLAYER_BASE_ERR_SELFPLAYER_DECODER_FAILED 						= 112106;//码流或dsp中止：others
	int PLAYER_BASE_ERR_SELFPLAYER_DOLBY_FAILED 						= 112107;//杜比initfailed：others
	int PLAYER_BASE_ERR_SELFPLAYER_HEVC_FAILED 							= 112108;//HEVC initfailed：others
	int PLAYER_BASE_ERR_SELFPLAYER_OPEN_FAILED 							= 112112;//打开流失败：others
	int PLAYER_BASE_ERR_SELFPLAYER_START_EXCE 							= 112113;//开始播放失败:others
	/**
	 * Declared after 112113 but valued 112111, so source order does not follow numeric order in
	 * this block.
	 */
	int PLAYER_BASE_ERR_SELFPLAYER_URL_ERROR 							= 112111;//url地址有误:others
	int PLAYER_BASE_ERR_SELFPLAYER_NETWORK_ERR 							= 112141;//网络出错：retry
	int PLAYER_BASE_ERR_SELFPLAYER_TIMEOUT 								= 112142;//感知超时：retry
	int PLAYER_BASE_ERR_SELFPLAYER_BUFFERING_TIMEOUT 					= 112160;//起播感知超时：retry
	int PLAYER_BASE_ERR_SELFPLAYER_SYS_CLOCK_BIG_JUMP 					= 112161;//检测到系统时间大跳变
	int PLAYER_BASE_ERR_SELFPLAYER_PREPARED_TIMEOUT 					= 112162;//检测到系统未调用到播放器core的启动播放接口
	int PLAYER_BASE_ERR_SELFPLAYER_RENDER_INITFAILED 					= 112163;//渲染初始化失败
	
	int PLAYER_BASE_ERR_SELFPLAYER_DRM_ERROR							= 112201;//DRM播放出错
	/**
	 * Valued 112203 yet placed before 112202; the DRM codes 112201–112204 form a contiguous set
	 * regardless of order.
	 */
	int PLAYER_BASE_ERR_SELFPLAYER_DRM_CREATE_CRYPTO_ERROR				= 112203;//创建解密模块失败: break
	int PLAYER_BASE_ERR_SELFPLAYER_DRM_UNSUPPORT 						= 112202;//DRM播放不支持当前片源: break
	
	int PLAYER_BASE_ERR_SELFPLAYER_DRM_LICENSE_LOAD_ERR                    = 112204;//DRM申请license失败: retry

	//SYSPLAYER
	int PLAYER_BASE_ERR_SYSPLAYER_UNKNOW 								= 113000;//未知错误
	/**
	 * The 113xxx block sits apart from the 112xxx block, so the thousands part of a code is enough
	 * to tell which group raised it.
	 */
	int PLAYER_BASE_ERR_SYSPLAYER_PREPARE_TIMEOUT 						= 113001;//prepare超时：retry
	int PLAYER_BASE_ERR_SYSPLAYER_PREPARED_BUT_NODATA 					= 113002;//prepared但无数据：retry
	int PLAYER_BASE_ERR_SYSPLAYER_OPEN_ILLEGALSTATE_EXCEPTION 			= 113003;//Android调用openDataSource方法抛出该异常：give up
	int PLAYER_BASE_ERR_SYSPLAYER_OPEN_ILLEGALARGUMENT_EXCEPTION 		= 113004;//Android调用openDataSource方法抛出该异常：give up
	int PLAYER_BASE_ERR_SYSPLAYER_OPEN_SECURITY_EXCEPTION 				= 113005;//Android调用openDataSource方法抛出该异常：give up
	int PLAYER_BASE_ERR_SYSPLAYER_MALFORMED 							= 113006;//官方文档提示数据异常的情况出错：break
	int PLAYER_BASE_ERR_SYSPLAYER_UNSUPPORTED 							= 113007;//官方文档提示当前数据本地无法解码：break
	int PLAYER_BASE_ERR_SYSPLAYER_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK 	= 113008;//本地文件问题：change def
	int PLAYER_BASE_ERR_SYSPLAYER_POSITION_NO_CHANGE_LAST_TOO_LONG 	= 113009;//播放一段时间后会出现，最有可能是卡住了：retry
	int PLAYER_BASE_ERR_SYSPLAYER_TIMEOUT 								= 113010;//超时：retry
	int PLAYER_BASE_ERR_SYSPLAYER_SVR_DIED 								= 113011;//系统媒体服务终止：retry
	int PLAYER_BASE_ERR_SYSPLAYER_OPEN_IO_EXCEPTION 					= 113012;//IOException: retry
	int PLAYER_BASE_ERR_SYSPLAYER_OPEN_GENERAL_EXCEPTION 				= 113013;//非显示异常：retry
	int PLAYER_BASE_ERR_SYSPLAYER_BUFFER_LAST_TOO_LONG 					= 113014;//buffering超出一定时间，一般认为卡死，重试
	int PLAYER_BASE_ERR_SYSPLAYER_EARLY_ONCOMPLETE 						= 113015;//播放还没结束就收到complete消息，做一次重试
	int PLAYER_BASE_ERR_SYSPLAYER_ON_ERROR_NET_ERR						 	= 113016;//返回网络错误
	int PLAYER_BASE_ERR_SYSPLAYER_PROXY_ERR 								= 113017;//系统播放器在读取本地代理服务的数据失败
	
	
	/**
	 * Same what/arg1/arg2/obj shape as PlayerEventListener in ITVKPlayerBaseNew, but the two are
	 * separate types, so one listener object must implement both to serve both contracts.
	 */
	public interface IPlayerBaseCallBack {
		void onEvent(int what, int arg1, int arg2, Object obj);
	}
	
	/**
	 * Each mode is a distinct power of two from 1 to 32, so a combined value such as TIMESTAMP |
	 * AccuratePos = 2 | 16 = 18 still lets every flag be tested with a mask.
	 */
	public static final int PLAYER_SEEK_MODE_FILEPOSITION = 1;
	public static final int PLAYER_SEEK_MODE_TIMESTAMP = 2;
	public static final int PLAYER_SEEK_MODE_PERCENT = 4;
	public static final int PLAYER_SEEK_MODE_SEQNUMNBER = 8;
	public static final int PLAYER_SEEK_MODE_AccuratePos = 16; //精确seek
	public static final int PLAYER_SEEK_MODE_FrameFastDecode = 32;	//通过快解seek
	
	
	public void setExtraParameters(int what, int arg1);
	public void setExtraParameters(int what, int arg1, long arg2, long arg3);

    public void setExtraParameters(int what, String pVID, String pCKey, String pPlayID, String pLicence);
	public void setHeadPhonePlug(int isHeadPlugin, boolean isSpeakerNotUsed);
	public void setCgiDurationMs(long durationMs);
	public void setCgiVideoHW(int width, int height);
	public void setStartAndEndPosition(long llStartPosition, long llEndPosition);
	
	public void setSeekToStartTimeAndLoopBack(boolean isLoopBack, long startTimeMs,long endTimeMs);
	public void setLoopback(boolean isLoopback, long startPosMs, long endPosMs);
	
	/**
	 * Declared to throw the checked Exception, as do seekTo, stop, stopAsync, pause and
	 * openPlayerByURL, so every caller must catch or rethrow.
	 */
	public void start() throws Exception;
	public void setNextDataSource(String szNextURL);
	public void switchAudioTrackForURL(String szCurrentURL, String szNewAudioTrack);
	public int setPlaySpeedRatio(final float speedRatio);
	
	/**
	 * position is an int while getCurrentPositionMs and getDurationMs return long, so a long
	 * position must be narrowed before being passed here.
	 */
	public void seekTo(int position, int iSeekMode) throws Exception;
	public void stop() throws Exception;
	public void stopAsync() throws Exception;
	/**
	 * Unlike stop and stopAsync, this release path declares no checked exception.
	 */
	public void releaseWithoutStop();
	public void pause() throws Exception;
	
	public void setDrmInfo(String key, String value);
	public void forcedToSoftwareDecoder();
	public void forcedToHardareDecoder();
	
	public int updateDataProperty(String key);
	
	public boolean isPlaying();
	public long getCurrentPositionMs();
	public long getDurationMs();
	public long getPlayerBufferLenMs();
	public int getLastErrNO();
	public int getBufferPercent();
	public int getVideoWidth();
	public int getVideoHeight();
	public int getVideoRotation();
	public String getHlsTagInfo(String szIndex);
	public int getPlayerDescriptionId();
	public String getStreamDumpInfo();
	
	public long getOpenFileTimeMs();
	public boolean isPausing();
	public int getPlayingSliceNO();
	public long getPlayerBufferedDataSize();
	
	/**
	 * Both switchDefForURL and openPlayerByURL take the current URL plus an array of alternate
	 * URLs; the five-argument open adds only the isPreload flag.
	 */
	public void switchDefForURL(String szCurrentURL, String[] arrayOfStringNewURLs);
	public void openPlayerByURL(String szCurrentURL, String[] arrayOfStringNewURLs, long startPositionMs,long endPositionMs) throws Exception;
	public void openPlayerByURL(String szCurrentURL, String[] arrayOfStringNewURLs, long startPositionMs,long endPositionMs, boolean isPreload) throws Exception;
	
	/**
	 * Returns an int rather than an image; Bitmaps are delivered through VideoCaptureCallBack,
	 * registered with setVideoCaptureCallBack.
	 */
	public int captureImageInTime(String szCapturePath, int nWidth, int nHeight, int iFlags, int iCaptureCount, int iPosition, long clipEndPositionMs);
	public boolean setOutputMute(boolean isMute);
	public boolean isOutputMute();
	public void setConfigMap(String szKey, String szValue);
	public void setHttpHeader(Map<String,String> mapHeaders);
	public void setIOReaderCallBack(IOReaderCallBack IOReaderCallBack);
	public void setAudioPcmOutput(PLAYER_AVFRAME_TYPE avFrameType);
	public void setVideoFrameOutput(PLAYER_AVFRAME_TYPE avFrameType);
	public void setAVFrameOutCallBack(AVFrameOutCallBack avFrameOutCallBack);
	/**
	 * bindSurface and updateRenderSurface both take a RenderSurface; the factory also hands one to
	 * the system engine's constructor, while the self-developed engine is built without one.
	 */
	public void bindSurface(RenderSurface renderSurface);
	public void setVideoCaptureCallBack(VideoCaptureCallBack videoCaptureCallBack);
	public void updateRenderSurface(RenderSurface renderSurface);
    public void seekToNextClip() throws Exception;
    public void setAudioGainRatio(float audioGainRatio);//设置音量增益倍数
    public void setPlayerCallBack(IPlayerBaseCallBack iPlayerBaseCallBack);
    public void setMonetProcess(MonetProcessor monetProcessor);
    /**
     * Video arrives either as one packed array through onVideoFrame or as separate y, u, v arrays
     * through onYuvFrame, each with width, height, format and a presentation timestamp.
     */
    public interface AVFrameOutCallBack {
		void onAudioFrame(byte[] pAudioData, int aSize, int iDestAudioFormat, long llCurPts);
		void onVideoFrame(byte[] pVideoRgbData, int nWidths, int nHeights, int iVideoFormat, long llCurrentPts);
		void onYuvFrame(byte[] y, byte[] u, byte[] v, int width, int height, int iVideoFormat, long llCurrentPts);
	}
	
	/**
	 * All three methods are keyed by the same szSpanURL string, so one implementation can serve
	 * several URLs by keeping per-URL state; onRead fills sharedBuffer starting at offset.
	 */
	public interface IOReaderCallBack {
		public long onGetSize(String szSpanURL);
		public long onRead(String szSpanURL, byte[] sharedBuffer, int offset, long readSize);
		public long onOpen(String szSpanURL) ;
	}
	
	/**
	 * Both methods carry nSeqNO, which lets a success and an error be matched to the same capture
	 * sequence.
	 */
	public interface VideoCaptureCallBack {
		public void onCaptureImage(int nSeqNO, long llTimePosMs, int width, int height, 
				Bitmap bmpCaptured, long userData);
		public void onCaptureError(int nSeqNO, int errorCode);
	}
}
