/*
 * Declares a second player contract parallel to ITVKPlayerBase: it redeclares the state and
 * frame-type enums and the four listener interfaces under Listener names, adds PlayerStats and
 * getPlayerLongInfo, and binds an android Surface instead of a RenderSurface. It declares no
 * event, error or seek-mode constants, so the seek values listed in its own seekTo notes exist as
 * named constants only in ITVKPlayerBase. Several methods from the older contract are absent,
 * among them stopAsync, seekToNextClip, setDrmInfo's neighbour forcedToSoftwareDecoder and
 * setMonetProcess.
 */
package com.tencent.qqlive.multimedia.tvkplayer.player;

import android.graphics.Bitmap;
import android.view.Surface;

import java.util.Map;

public  interface ITVKPlayerBaseNew {
	/**
	 * Same ten names as ITVKPlayerBase.PlayerState, but a distinct type; converting between them
	 * has to go through name() or ordinal().
	 */
	enum PlayerState {
		IDLE,INITIALIZED,PREPARING,PREPARED,STARTED,PAUSED,PAUSED_SEEKING,STARTED_SEEKING,STOPPING,STOPPED
	}
	
	/**
	 * Same entries and ordinals as ITVKPlayerBase.PLAYER_AVFRAME_TYPE, yet values of one enum are
	 * not accepted where the other is expected.
	 */
	public enum PLAYER_AVFRAME_TYPE {
		PLAYER_AVFRAME_OUTPUT_FORMAT_NONE,
		PLAYER_AVFRAME_OUTPUT_FORMAT_V_RGB565,
		PLAYER_AVFRAME_OUTPUT_FORMAT_V_YUV,
		PLAYER_AVFRAME_OUTPUT_FORMAT_A_PCM
	}
	
	public interface PlayerEventListener {
		void onEvent(int what, int arg1, int arg2, Object obj);
	}
	
	public interface AVFrameOutListener {
		void onAudioFrame(byte[] pAudioData, int aSize, int iDestAudioFormat, long llCurPts);
		void onVideoFrame(byte[] pVideoRgbData, int nWidths, int nHeights, int iVideoFormat, long llCurrentPts);
		void onYuvFrame(byte[] y, byte[] u, byte[] v, int width, int height, int iVideoFormat, long llCurrentPts);
	}
	
	public interface VideoCaptureListener {
		public void onCaptureImage(int nSeqNO, long llTimePosMs, int width, int height, 
				Bitmap bmpCaptured, long userData);
		public void onCaptureError(int nSeqNO, int errorCode);
	}
	
	/**
	 * Identical signatures to IOReaderCallBack in ITVKPlayerBase, so an adapter can forward each
	 * call one to one.
	 */
	public interface IOReaderListener {
		public long onGetSize(String szSpanURL);
		public long onRead(String szSpanURL, byte[] sharedBuffer, int offset, long readSize);
		public long onOpen(String szSpanURL) ;
	}
	
	 // Stats
	class PlayerStats {
        /**
         * A class nested in an interface is implicitly public static, so PlayerStats can be
         * created without any player instance; these six slots carry no fixed meaning in this
         * declaration.
         */
        public int firstValue;
        public int secondValue;
        public int thirdValue;
        public int fourthValue;
        public int fifthValue;
        public int sixthValue;
        /**
         * Java already zeroes int fields, so a fresh instance reads 0 in all six slots with or
         * without these assignments.
         */
        public PlayerStats(){
        	firstValue = 0;
        	secondValue = 0;
        	thirdValue = 0;
        	fourthValue = 0;
        	fifthValue = 0;
        	sixthValue = 0;
        }
	};
	
	public void setExtraParameters(int what, int arg1);
	public void setExtraParameters(int what, int arg1, long arg2, long arg3);
	
	public void setStartAndEndPosition(long llStartPosition, long llEndPosition);
	public void setLoopback(boolean isLoopback, long startPosMs, long endPosMs);
	
	/**
	 * 播放器异步prepare接口，准备一个新的播放流程，属于播放流程的一部分，完成后player进入Prepared后等待start
	 * 该接口异步实现，接口调用即返回
	 * 
	 * @param pkgName 播放列表所属专辑名称
	 * @param playList	播放列表（包括当前分集播放URL和可播放的播放URL列表）
	 * @param startPositionMs 播放开始位置
	 * @param endPositionMs	播放结束位置
	 * @throws Exception	不通用错误抛出异常（未知错误等）
	 */
	public void openPlayerByURL(String pkgName, String[] playList, long startPositionMs, long endPositionMs) throws Exception;
	
	/**
	 * 播放器启动播放接口，异步调用，接口调用即返回
	 * 
	 * @throws Exception	不通用错误抛出异常（未知错误等）
	 */
	public void start() throws Exception;
	
	/**
	 * 下一分集启播接口,Player内部不立即prepare，适用于该片源(m3u8)为音视频流，视频已降为单码率
	 * 等到调用start，切换播放器，并等待prepared
	 * 
	 * @param szNextURL	播放URL
	 */
	public void setNextDataSource(String szNextURL);
	
	/**
	 * 切换分集视频指定语音音轨接口，异步调用，Prepare后可切
	 * 
	 * @param szCurrentURL	分集URL
	 * @param szNewAudioTrack	语音音轨
	 */
	public void switchAudioTrackForURL(String szCurrentURL, String szNewAudioTrack);
	
	/**
	 * 声卡播放速率动态调整接口，播放中调用有效，同步处理（修改内部参数），接口调用即返回
	 * 
	 * @param speedRatio	播放速率
	 * @return 0 设置成功  negative: 设置失败
	 */
	public int setPlaySpeedRatio(final float speedRatio);
	
	/**
	 * 播放位置跳转接口，异步调用，接口调用即返回
	 * 
	 * @param position	跳转进度
	 * @param iSeekMode 
					PLAYER_SEEK_MODE_FILEPOSITION = 1,按文件位置跳转
 					PLAYER_SEEK_MODE_TIMESTAMP = 2, 按时间戳跳转
 					PLAYER_SEEK_MODE_PERCENT = 4, 按播放百分比跳转
 					PLAYER_SEEK_MODE_SEQNUMNBER = 8, 按分片序号跳转
	 * @throws Exception	不通用错误抛出异常（未知错误等）
	 */
	public void seekTo(int position , int iSeekMode) throws Exception;
	
	/**
	 * 播放器停止播放接口，异步调用并直接关闭线程，内部立即释放资源，接口调用即返回
	 * 
	 * @throws Exception	不通用错误抛出异常（未知错误等）
	 */
	public void stop() throws Exception;
	
	/**
	 * drm信息设置接口
	 * 
	 * @param key	参数名
	 * @param value	参数值
	 */
	public void setDrmInfo(String key, String value);
	
	/**
	 * 播放器暂停播放接口，异步调用，接口调用即返回
	 * 
	 * @throws Exception	不通用错误抛出异常（未知错误等）
	 */
	public void pause() throws Exception;
	
	/**
	 * 切换为硬解接口，异步调用，prepare后使用
	 */
	public void forcedToHardareDecoder();
	

	/**
	 * 播放器是否运行状态接口，同步处理，接口调用即返回
	 */
	public boolean isPlaying();
	
	
	/**
	 * 播放器查询当前播放位置接口，同步处理，接口调用即返回
	 */
	public long getCurrentPositionMs();
	
	
	/**
	 * 播放器查询当前片源时长接口
	 */
	public long getDurationMs();
	
	/**
	 * 播放器查询dump信息接口，同步处理，接口调用即返回
	 */
	public String getStreamDumpInfo();
	
	
	/**
	 * 查询当前缓存长度，同步处理，接口调用即返回
	 */
	public long getPlayerBufferLenMs();
	
	/**
	 * 查询文件打开时间，同步处理，接口调用即返回
	 */
	public long getOpenFileTimeMs();
	/**
	 * These queries have no notes of their own; their names and return types match the
	 * ITVKPlayerBase methods of the same name.
	 */
	public int getBufferPercent();
	public int getVideoWidth();
	public int getVideoHeight();
	public int getVideoRotation();
	public String getHlsTagInfo(String szIndex);
	public int getPlayerDescriptionId();
	public boolean isPausing();
	public int getPlayingSliceNO();
	public long getPlayerBufferedDataSize();
	
	
	/**
	 * 播放器分集视频、码率切换接口，异步调用，接口调用即返回
	 * 
	 * @param szCurrentURL	分集URL
	 * @param arrayOfStringNewURLs	码率对应的URLList
	 */
	public void switchDefForURL(String szCurrentURL, String[] arrayOfStringNewURLs);
	
	
	/**
	 * Same signature as captureImageInTime in ITVKPlayerBase; results come back through
	 * VideoCaptureListener.
	 */
	public int captureImageInTime(String szCapturePath, int nWidth, int nHeight, int iFlags, int iCaptureCount, int iPosition, long clipEndPositionMs);
	public boolean setOutputMute(boolean isMute);
	public boolean isOutputMute();
	public void setConfigMap(String szKey, String szValue);
	public void setHttpHeader(Map<String,String> mapHeaders);
	public void setIOReaderCallBack(IOReaderListener IOReaderListener);
	public void setVideoFrameOutput(PLAYER_AVFRAME_TYPE avFrameType);
	public void setAVFrameOutCallBack(AVFrameOutListener avFrameOutListener);
	/**
	 * Replaces bindSurface(RenderSurface); CreateSystemMediaPlayerNew takes no surface, so this
	 * setter is how a new-style engine receives one.
	 */
	public void setSurface(Surface surface);
	public void setVideoCaptureCallBack(VideoCaptureListener videoCaptureListener);
    public void setAudioGainRatio(float audioGainRatio);//设置音量增益倍数
    public void setPlayerCallBack(PlayerEventListener playerEventListener);
    public void setHeadPhonePlug(int isHeadPlugin, boolean isSpeakerNotUsed);

	/**
	 * Same signature as setCgiDurationMs in ITVKPlayerBase; only the parameter name differs.
	 */
	public void setCgiDurationMs(long llExtraDurationMs);

    /**
     * Declares no checked exception, unlike stop.
     */
    public void releaseWithoutStop();
	
    // stats统计
    public long getPlayerLongInfo(int type) throws Exception; 
    
}
