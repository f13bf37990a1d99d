/*
 * Process-wide entry point for the ad SDK. initWith stores the application, keys and image helper,
 * works out the status bar height, fixes the cache path, installs an HTTP client for OkGo, starts
 * an asynchronous config fetch and schedules a delayed cache load. ZDPreloadCacheManager builds
 * its file paths from getFilesDir, so initWith must run before that and before closeAdWebView.
 */
package com.dalvofen.ads;

import app.ads.AdUrls;
import app.ads.CacheManager;
import app.ad.loader.AdFetchCallback;
import app.ad.loader.AdListRequest;
import ad.sdk.core.util.ClearScreenModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import app.ads.cache.AdResourceCache;
import app.ads.cache.AdResourceCache.CacheLoadTask;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.Timer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class CMGADManager {

	public Application app;
	// dp
	public int statusBarHeightDp;

	/**
	 * volatile so that the double-checked lock in getInstance hands other threads a fully built
	 * object.
	 */
	public static volatile CMGADManager instance;
	public ImageHelperI imageHelperI;

	public static CMGADManager getInstance() {
		if (instance == null) {
			synchronized (CMGADManager.class) {
				if (instance == null) {
					instance = new CMGADManager();
				}
			}
		}
		return instance;
	}

	public String cachePath;

	/**
	 * These defaults hold until initWith and the config response replace them: CDN on, report size
	 * 1, empty keys.
	 */
	public CMGADManager() {
		isDebug = false;
		isCdn = true;
		reportSize = 1;
		appKey = "";
		secretKey = "";
	}

	public String appKey;
	public String secretKey;

	public boolean isDebug;
	public boolean isCdn;
	public int reportSize;

	public void initWith(Application app, ImageHelperI imageHelperI,
			String userId, String appKey, String secretKey) {
		this.app = app;

		Resources resources = app.getResources();

		int resourceId = resources.getIdentifier("status_bar_height", "dimen",
				"android");
		// Divides the pixel height by density and adds 0.5 so the int cast rounds: 75 px at
		// density 3 gives 25.5, stored as 25. getIdentifier returns 0 when the resource is absent,
		// leaving 24.
		statusBarHeightDp = resourceId > 0 ? (int) (resources
				.getDimensionPixelSize(resourceId)
				/ app.getResources().getDisplayMetrics().density + .5f) : 24;

		AdUrls.userId = userId;
		this.appKey = appKey;
		this.secretKey = secretKey;
		this.imageHelperI = imageHelperI;

		CacheManager.getInstance();

		initFilePath();

		closeLog();

		initSetting();

		loadCache();
	}

	/**
	 * Gives OkGo a fresh OkHttp client whose hostname check delegates to the platform default
	 * verifier; on any exception it prints the trace and keeps OkGo's previous client.
	 */
	private void closeLog() {
		try {
			OkHttpClient cc = new OkHttpClient.Builder().build();
			OkHttpClient.Builder newBuilder = cc.newBuilder();

			// only accept certificates issued for the requested host
			newBuilder.hostnameVerifier(new HostnameVerifier() {

				@Override
				public boolean verify(String hostname, SSLSession session) {
					HostnameVerifier hv = HttpsURLConnection
							.getDefaultHostnameVerifier();
					return hv.verify(hostname, session);
				}
			});

			OkGo.getInstance().setOkHttpClient(newBuilder.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initFilePath() {
		cachePath = app.getFilesDir().getAbsolutePath() + File.separator
				+ "adCache";

		if (!TextUtils.isEmpty(cachePath)) {
			// Cutting at the last separator drops the adCache segment, so the directory made below
			// is the files directory itself, created only when absent.
			int last = cachePath.lastIndexOf(File.separator);
			if (last != -1) {
				String path = cachePath.substring(0, last);
				File file = new File(path);
				if (!file.exists()) {
					file.mkdir();
				}
			}
		}
	}

	private void initSetting() {
		// Runs asynchronously: the defaults stay in force until onSuccess runs, and unchanged if
		// the request fails or the body does not parse as JSON.
		AdListRequest.request(AdUrls.getConfigUrl(), new AdFetchCallback() {

			@Override
			public void onSuccess(String response) {
				JSONObject json = ClearScreenModel.parseJsonObject(response);
				if (json != null) {
					isCdn = ClearScreenModel.getJsonBoolean(json, "isCdn");
					reportSize = ClearScreenModel.getJsonInt(json,
							"reportSize");
					// A served value of 0 or below becomes 1.
					if (reportSize < 1) {
						reportSize = 1;
					}
				}
			}

			@Override
			public void onError(int code, String errorMsg) {

			}

		});

	}

	public int getStatusBarHeightDp() {
		return statusBarHeightDp;
	}

	public String getVersionName() {
		return "1.0.8";
	}

	private String getGitVersionName() {
		return "ad_sdk_1.0-191-ga375561";
	}

	public String getAppKey() {
		return appKey;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public boolean isCdn() {
		return isCdn;
	}

	public int getReportSize() {
		return reportSize;
	}

	public boolean isDebug() {
		return isDebug;
	}

	/**
	 * 默认为false
	 * 
	 * @param debug
	 */
	public void setDebug(boolean debug) {
		this.isDebug = debug;
	}

	public Context getApp() {
		return app;
	}

	/**
	 * Ends in a separator so callers can append a file name; before initWith, cachePath is null
	 * and the result begins with the text null.
	 */
	public String getFilesDir() {
		return cachePath + File.separator;
	}

	/**
	 * Does nothing when initWith was given no helper; any exception the helper throws is printed
	 * and swallowed.
	 */
	public void initImage(Context context, ImageView imageView, String url) {
		if (imageHelperI != null) {
			try {
				imageHelperI.initImage(context, imageView, url);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends this action through the application context; app is null until initWith has run.
	 */
	public void closeAdWebView() {
		Intent intent = new Intent();
		intent.setAction("com.dalvofen.ads.ACTION_CLOSE_AD_WEB_VIEW");
		app.sendBroadcast(intent);
	}

	private void clearAdRes() {
		File cacheDir = app.getFilesDir();
		cachePath = cacheDir.getAbsolutePath() + File.separator + "adCache";
		ClearScreenModel.deleteRecursively(cacheDir);
	}

	/**
	 * Runs CacheLoadTask once on a new Timer thread, 5000 ms after initialization.
	 */
	private void loadCache() {
		AdResourceCache load = new AdResourceCache();
		Timer timer = new Timer();
		timer.schedule(load.new CacheLoadTask(load), 5000);
	}

}
