/*
 * Integer ids for share targets: social platforms use 101 to 107 and the local, copy and more
 * actions use 204 to 206. ShareTool reuses them as target ids and passes them back to listeners.
 */
package com.tencent.qqlive.share;

/**
 * 分享类型
 * 
 */
public class ShareIconType {

	public static final int SINA_MICRO_BLOG = 101;
	public static final int QZONE = 102;
	public static final int WEIXIN_CIRCLE = 104;
	public static final int WEIXIN_FRIENDS = 105;
	public static final int MOBLE_QQ = 106;
	public static final int WEIXIN_G_LOOK = 107;
	public static final int LOCAL = 204;
	public static final int COPY = 205;
	public static final int MORE = 206;

}
