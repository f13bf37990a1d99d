package com.tencent.qqlive.share;

/**
 * iconType is a ShareIconType value; data is the content passed to the share call.
 */
public interface IShareToolListener {
	/**
	 * 分享成功
	 * @param iconType
	 * @param data
	 */
	void onShareSuccessed(int iconType, ShareContent data);
	/**
	 * 分享出错
	 * @param iconType
	 * @param errorCode
	 * @param data
	 * @param reason
	 */
	void onShareFailed(int iconType, int errorCode, ShareContent data, String reason);
	/**
	 * 分享被取消
	 * @param iconType
	 * @param data
	 */
	void onShareCanceled(int iconType, ShareContent data);
}
