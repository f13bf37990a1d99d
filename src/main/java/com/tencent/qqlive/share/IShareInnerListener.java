package com.tencent.qqlive.share;

/**
 * sns 的分享回调
 * 
 */
public interface IShareInnerListener {
	/**
	 * 分享成功
	 */
	void onShareSuccessed();
	/**
	 * 分享失败
	 * @param errorCode
	 * @param reason
	 */
	void onShareFailed(int errorCode, String reason);
	/**
	 * 分享被取消
	 */
	void onShareCanceled();
}
