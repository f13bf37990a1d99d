/*
 * Preloads ad material into local files and maps remote URLs to cached copies. One AdLoader, built
 * in the constructor, loads ads by id; each loaded ad's material is downloaded under its URL's
 * SHA-256 hex name, and getPreloadPath later resolves a URL to that file in CMGADManager's files
 * directory.
 */
package com.dalvofen.ads;

import app.ads.CacheManager;
import app.ad.loader.AdBean;
import app.ad.loader.AdLoadListener;
import app.ad.loader.AdLoader;
import ad.sdk.core.util.ClearScreenModel;

import java.io.File;

/**
 * 
 * 预加载及缓存管理器
 * 
 */
public class ZDPreloadCacheManager {

	public ZDPreloadCacheManager() {

		AdLoadListener mInitListener = new AdLoadListener() {

			@Override
			public void onAdLoaded(AdBean ad) {
				// Downloads the loaded ad's material; the three failure and resource callbacks
				// below do nothing.
				adLoadTools.downloadResource(ad.matUrl.trim(),
						ClearScreenModel.sha256Hex(ad.matUrl));
			}

			@Override
			public void onAdLoadFail(int errorCode, String errorMsg) {

			}

			@Override
			public void onAdResLoaded() {

			}

			@Override
			public void onAdResLoadFail(int errorCode, String errorMsg) {

			}
		};

		adLoadTools = new AdLoader(mInitListener);
	}

	/**
	 * Holder idiom: the JVM builds the instance once, on the first getInstance call, with no
	 * explicit locking.
	 */
	public static class NewInstance {
		public static final ZDPreloadCacheManager instance = new ZDPreloadCacheManager();
	}

	public static ZDPreloadCacheManager getInstance() {
		return NewInstance.instance;
	}

	public AdLoader adLoadTools;

	public void preloadAdWithId(String adId) {
		adLoadTools.loadAd(adId);
	}

	public String getPreloadPath(String url) {

		String fpath = CMGADManager.getInstance().getFilesDir()
				+ ClearScreenModel.sha256Hex(url);
		File file = new File(fpath);
		// A file on disk counts as cached only if CacheManager also records its path.
		if (file.exists() && CacheManager.getInstance().contains(fpath)) {
			return "file://" + file.getAbsolutePath();
		} else {
			// 重新加载
			adLoadTools.downloadResource(url, ClearScreenModel.sha256Hex(url));
		}

		// On a miss a new download has been started, and the remote URL is returned so the caller
		// can still use it.
		return url;
	}
}
