/*
 * Keeps bitmaps in memory under string keys, holding each one both in an LRU cache and in a map of
 * weak references. A caller can register a bitmap it already holds and get back a generated
 * memcache key, or ask for a URL. A URL is served from the LRU cache, or else fetched through
 * ImageCacheManager and then stored under that URL. Writes to both maps happen while holding the
 * lock on mMemoryWeakCache, which also guards the key counter.
 */
package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.qqlive.imagelib.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 管理图片引用使用的缓存，缓存有两部分，一个是引用图片的内存cache使用的cache池，另外一个使用的是图片url到bitmap之间的映射关系
 */
public class SimpleImageCache {

	public static final int CACHE_MEMORY_RATIO = 20;

	public static final String SCHEME_MEM_CACHE = "memcache://";

	public static class InstanceHolder {
		public static SimpleImageCache sInstance = new SimpleImageCache();
	}

	public static SimpleImageCache getInstance() {
		return InstanceHolder.sInstance;
	}

	public long mMemCacheKey;
	public LruCacheManager<Bitmap> mCache;

	// 内存里的弱引用
	public final Map<String, WeakReference<Bitmap>> mMemoryWeakCache = new LinkedHashMap<String, WeakReference<Bitmap>>();

	private SimpleImageCache() {
		mCache = new LruCacheManager<Bitmap>(CACHE_MEMORY_RATIO);
	}

	/**
	 * 缓存bitmap，返回一个标识这个bitmap的key，默认会将这个bitmap加入到当前的LruCache和弱引用一级缓存中去。
	 * @param bitmap：待缓存的bitmap
	 * @return 标识这个bitmap的key
	 */
	public String cacheBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			throw new NullPointerException("bitmap is null");
		}

		String ret = null;
		synchronized (mMemoryWeakCache) {
			// Cleared references are pruned during the scan, and the first entry holding this
			// exact instance (compared by identity, not equals) supplies the key, so caching the
			// same bitmap twice returns one key.
			if (mMemoryWeakCache.size() > 0) {
				Iterator<Map.Entry<String, WeakReference<Bitmap>>> it = mMemoryWeakCache.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, WeakReference<Bitmap>> pair = it.next();
					WeakReference<Bitmap> bitWeak = pair.getValue();
					Bitmap tempBitmap = bitWeak.get();
					if (tempBitmap == null) {
						it.remove();
						continue;
					}
					if (tempBitmap == bitmap) {
						if (ret == null) {
							ret = pair.getKey();
						}
					}
				}
			}

			if (ret == null) {
				ret = SCHEME_MEM_CACHE + (++mMemCacheKey);
				mCache.put(ret, bitmap);
				mMemoryWeakCache.put(ret, new WeakReference<Bitmap>(bitmap));
			}
		}
		return ret;
	}

	/**
	 * 根据图片的URL请求获得该URL对应的bitmap
	 * @param url：该图片的URL
	 * @param listener：获取该图片bitmap的监听，如果能直接从缓存中拿到bitmap，则该监听也会被调用
	 */
	public void getBitmap(final String url, final ImageCacheRequestListener listener) {
		// An empty URL returns without notifying the listener.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		Bitmap bitmap = getBitmapFromCache(url);
		if (bitmap != null) {
			NotifyResult.notifyCompleted(listener, bitmap, url);
			return;
		}
		ImageCacheManager.getInstance().getThumbnail(url, new ImageCacheRequestListener() {
			@Override
			public void requestCancelled(String result) {
				NotifyResult.notifyCancel(listener, result);
			}

			@Override
			public void requestFailed(String result) {
				NotifyResult.notifyFailed(listener, result);
			}

			@Override
			public void requestCompleted(RequestResult result) {
				Bitmap bitmap = result.getBitmap();
				synchronized (mMemoryWeakCache) {
					// The fetched bitmap is stored under the URL itself, so a later
					// getBitmapFromCache for that URL can hit.
					mCache.put(url, bitmap);
					mMemoryWeakCache.put(url, new WeakReference<Bitmap>(bitmap));
				}
				NotifyResult.notifyCompleted(listener, bitmap, url);
			}
		});
	}

	/**
	 * 根据图片的URL请求从缓存中获得该URL对应的的bitmap，如果缓存中不存在，则返回null
	 * @param url：该图片的URL
	 * @return 该URL对应的bitmap，缓存中不存在，则返回null
	 */
	public Bitmap getBitmapFromCache(String url) {
		if (TextUtils.isEmpty(url)) {
			return null;
		}
		Bitmap bitmap = mCache.get(url);
		if (UIUtils.isValidBitmap(bitmap)) {
			return bitmap;
		}
		// Only the LRU cache is read, and on a miss or invalid bitmap the weak entry for this URL
		// is dropped too.
		synchronized (mMemoryWeakCache) {
			mMemoryWeakCache.remove(url);
		}
		return null;
	}
}
