/*
 * Holds process-wide static settings for the share module: the application, app name, host bridge,
 * per-platform app ids and keys, file-provider authority and dialog style. The init methods only
 * store values into public static fields without checking them, so each field stays null until its
 * matching init or setter runs. Config lookups go through the host bridge and fall back to the
 * caller's default when no bridge has been set.
 */
package com.tencent.qqlive.share;

import android.app.Application;
import android.text.TextUtils;

import com.tencent.qqlive.share.ui.ShareDialogStyleConfig;
import com.tencent.qqlive.share.util.ShareThreadMgr;

public class ShareConfig {
	public static Application mApplication;
	public static String mAppName;
	public static IAppShareBridge mAppShareBridge;
	public static String mAuthorities;

	public static String WX_APP_ID;
	public static String QQ_APP_ID;
	public static String QQ_SUB_APP_ID;
	public static String SINA_APP_KEY;
	public static String SINA_REDIRECT_URL;
	public static String SINA_SCOPE;
	public static String WX_SCOPE;

	/**
	 * Starts as a default-constructed style so getDialogStyleConfig does not return null before
	 * any setter runs; setDialogStyleConfig ignores null to keep that.
	 */
	public static ShareDialogStyleConfig sDialogStyleConfig = new ShareDialogStyleConfig();

	public ShareConfig() {
	}

	/**
	 * 初始化分享工具
	 * 
	 * @param application
	 * @param appName
	 * @param bridge
	 */
	public static void initShareTool(Application application,String appName,
			IAppShareBridge bridge) {
		mApplication = application;
		mAppName = appName;
		mAppShareBridge = bridge;
	}

	/**
	 * 初始化微信支持
	 * 
	 * @param appId
	 */
	public static void initWXShare(String appId,String scope) {
		WX_APP_ID = appId;
		WX_SCOPE = scope;
	}

	/**
	 * 初始化 QQ 支持
	 * 
	 * @param appId
	 */
	public static void initQQShare(long appId, long subAppId) {
		// Ids are stored as decimal strings, e.g. appId 1234 becomes "1234".
		QQ_APP_ID = String.valueOf(appId);
		QQ_SUB_APP_ID = String.valueOf(subAppId);
	}

	/**
	 * 初始化新浪微博支持
	 * 
	 * @param appKey
	 * @param redirectUrl
	 * @param scope
	 */
	public static void initSinaShare(String appKey, String redirectUrl,
			String scope) {
		SINA_APP_KEY = appKey;
		SINA_REDIRECT_URL = redirectUrl;
		SINA_SCOPE = scope;
	}

	/**
	 * 获取业务层配置
	 * 
	 * @param key
	 * @param defaultValue
	 * @return
	 */
	public static int getAppConfig(String key, int defaultValue) {
		// Read into a local so the null check and the call use the same reference even if the
		// static field is replaced in between.
		IAppShareBridge bridge = mAppShareBridge;
		return null == bridge ? defaultValue : bridge.getAppConfig(key,
				defaultValue);
	}

	public static String getAppConfig(String key, String defaultValue) {
		IAppShareBridge bridge = mAppShareBridge;
		return null == bridge ? defaultValue : bridge.getAppConfig(key,
				defaultValue);
	}

	public static Application getAppContext() {
		return mApplication;
	}

	/** 获取App名称*/
	public static String getAppName() {
		return mAppName;
	}

	/**
	 * 设置线程管理器
	 * @param threadExecutor
	 */
	public static void setThreadManager (ShareThreadMgr.IThreadExecutor threadExecutor) {
		// A null executor is ignored, leaving whichever executor ShareThreadMgr already holds.
		if (null != threadExecutor) {
			ShareThreadMgr.setThreadExecutor(threadExecutor);
		}
	}

	/**
	 * 业务层的配置接口
	 * 
	 */
	public interface IAppShareBridge{
		/**
		 * 业务层的配置项
		 * @param key
		 * @param defaultValue
		 * @return
		 */
		int getAppConfig(String key,int defaultValue);
		/**
		 * 业务层的配置
		 * @param key
		 * @param defaultValue
		 * @return
		 */
		String getAppConfig(String key,String defaultValue);

	}

	public static void setAuthorities(String authorities){
		mAuthorities = authorities;
	}

	public static String getAuthorities(){
		// TextUtils.isEmpty treats both null and "" as unset, so either falls back to the built-in
		// default authority.
		if(TextUtils.isEmpty(mAuthorities))
			return "com.pelvania.yangshipin.app.androidp.fileprovider";
		else
			return mAuthorities;
	}

	/**
	 *  获取分享弹框风格UI配置对象.
	 */
	public static ShareDialogStyleConfig getDialogStyleConfig() {
		return sDialogStyleConfig;
	}
	/**
	 * 设置分享弹框风格UI配置.
	 */
	public static void setDialogStyleConfig(ShareDialogStyleConfig config) {
		if (null == config) {
			return;
		}
		sDialogStyleConfig = config;
	}
}
