/*
 * Routes a share request to the WeChat, QQ or Sina manager for the chosen target and returns a
 * sequence number for the call. Each call wraps the one listener field in an inner adapter that
 * tags every callback with the target id and the original content, so the caller's
 * IShareToolListener can tell which share a result belongs to. The static availability checks
 * delegate to the same managers.
 */
package com.tencent.qqlive.share;

import android.app.Activity;

import com.tencent.qqlive.share.qq.QQShareManager;
import com.tencent.qqlive.share.sina.SinaShareManager;
import com.tencent.qqlive.share.wx.WXShareManager;

/**
 * 分享工具类
 * 
 */
public class ShareTool {
	public IShareToolListener mShareListener;
	
	/**
	 * Static and unsynchronized, so shared by all instances; each share call takes the current
	 * value and then increments it, so the first call returns 1 and the next returns 2.
	 */
	public static int SHARE_SEQ = 1;

	/** Share target ids, the same values as ShareIconType. */
	public static final int SHARE_WX_FRIEND_ID = ShareIconType.WEIXIN_FRIENDS;
	public static final int SHARE_WX_CIRCLE_ID = ShareIconType.WEIXIN_CIRCLE;
	public static final int SHARE_WX_GLOOK_ID = ShareIconType.WEIXIN_G_LOOK;
	public static final int SHARE_QQ_FRIEND_ID = ShareIconType.MOBLE_QQ;
	public static final int SHARE_QZONE_ID = ShareIconType.QZONE;
	public static final int SHARE_SINA_BLOG_ID = ShareIconType.SINA_MICRO_BLOG;
	public static final int SHARE_LOCAL_ID = ShareIconType.LOCAL;
	public static final int SHARE_MOER_ID = ShareIconType.MORE;
	public static final int SHARE_COPY_ID = ShareIconType.COPY;
	
	/**设置分享的监听器*/
	public void setShareListener(IShareToolListener listener) {
		// The adapters read this field when a callback fires, not when sharing starts, so
		// replacing or clearing it also changes where results of shares already in progress go.
		mShareListener = listener;
	}

	/**
	 * 分享到微信朋友
	 * @param context
	 * @param data
	 */
	public int shareWXFriend (Activity context, ShareContent data) {
		int seq = SHARE_SEQ++;
		// The WeChat friend and circle paths call the same share method and differ only by the
		// icon type passed in, which also tags the callback.
		WXShareManager.getInstance().share(context, ShareIconType.WEIXIN_FRIENDS, data, getShareListener(ShareIconType.WEIXIN_FRIENDS, data));
		return seq;
	}
	
	/**
	 * 分享到微信朋友圈
	 * @param context
	 * @param data
	 */
	public  int shareWXCircle (Activity context, ShareContent data) {
		int seq = SHARE_SEQ++;
		WXShareManager.getInstance().share(context, ShareIconType.WEIXIN_CIRCLE, data, getShareListener(ShareIconType.WEIXIN_CIRCLE, data));
		return seq;
	}
	
	
	/**
	 * 分享到微信群聊
	 * @param context
	 * @param data
	 */
	public  int shareWXGLook (Activity context, ShareContent data) {
		int seq = SHARE_SEQ++;
		// The group path has its own manager method that takes no icon type; the target id reaches
		// the listener only through the adapter.
		WXShareManager.getInstance().shareGLook(context, data, getShareListener(ShareIconType.WEIXIN_G_LOOK, data));
		return seq;
	}
	
	/**
	 * 分享到qq好友
	 * @param context
	 * @param data
	 */
	public  int shareQQ (Activity context, ShareContent data) {
		int seq = SHARE_SEQ++;
		QQShareManager.getInstance().shareToQQ (context, ShareIconType.MOBLE_QQ, data, getShareListener(ShareIconType.MOBLE_QQ, data));
		return seq;
	}
	
	

	/**
	 * 分享到qq空间
	 * @param context
	 * @param data
	 */
	public  int shareQZone(Activity context, ShareContent data) {
		int seq = SHARE_SEQ++;
		// Like the WeChat group path, Qzone passes no icon type to the manager, while the QQ
		// friend path passes MOBLE_QQ explicitly.
		QQShareManager.getInstance().shareToQzone(context, data, getShareListener(ShareIconType.QZONE, data));
		return seq;
	}
	
	public  int shareSina (Activity context, ShareContent data) {
		int seq = SHARE_SEQ++;
		SinaShareManager.getInstance().share(context, data, getShareListener(ShareIconType.SINA_MICRO_BLOG, data));
		return seq;
	}
	
	
	/**
	 * 是否支持微信
	 * @return
	 */
	public static boolean isWXInstalled () {
		return WXShareManager.getInstance().isWeixinInstalled();
	}
	
	/**
	 * 是否支持微信群聊
	 * @return
	 */
	public static boolean isSupportGLook () {
		return WXShareManager.getInstance().isSupportWeixinGLook();
	}
	
	/**
	 * 是否安装QQ
	 * @return
	 */
	public static boolean isQQInstalled() {
		return QQShareManager.getInstance().isMobileQQInstalled();
	}
	
	/**
	 * 是否有新浪微博
	 * @return
	 */
	public static boolean isSinaInstalled() {
		return SinaShareManager.isWeiboInstall();
	}
	
	/**
	 * 是否可用新浪微博客户端
	 * @return
	 */
	public static boolean canUseSinaWeiBo () {
		return SinaShareManager.canUseSinaWeiBo();
	}

	/**
	 * role and data are captured as finals so each adapter reports the target and content of the
	 * call that created it, e.g. a Qzone share reports 102 with its own ShareContent.
	 */
	private IShareInnerListener getShareListener (final int role, final ShareContent data) {
		return new IShareInnerListener() {
			
			@Override
			public void onShareSuccessed() {
				// With no listener set, the result is dropped without notice.
				if (null != mShareListener) {
					mShareListener.onShareSuccessed(role, data);
				}
			}
			
			@Override
			public void onShareFailed(int errorCode, String reason) {
				if (null != mShareListener) {
					mShareListener.onShareFailed(role, errorCode, data, reason);
				}
			}
			
			@Override
			public void onShareCanceled() {
				if (null != mShareListener) {
					mShareListener.onShareCanceled(role, data);
				}
			}
		};
	}

}
