/*
 * Integer error codes, 1001 to 1005, reported with a share failure to describe why it failed.
 */
package com.tencent.qqlive.share;

/**
 * 分享出错时回传的一些错误码
 * 
 */
public class ShareResultCode {
	/** 传入地址的文件不存在*/
	public static final int CODE_FILE_NOT_EXIST = 1001;
	/**OOM导致默认资源图片没有加载下来*/
	public static final int CODE_OOM_DEFAULT_RESOURCE = 1003;
	/** oom导致资源图片没加载下来*/
	public static final int CODE_OMM_ICON_RESOURCE = 1004;
	
	public static final int CODE_IMAGE_DOWNLOAD_FAILED = 1002;
	
	public static final int CODE_SHARE_VID_EMPTY = 1005;
}
