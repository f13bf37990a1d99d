/*
 * Downloads the manifest items whose local file is missing and tracks which keys have a download
 * in progress. download filters the manifest and passes each remaining item to startDownload,
 * which queues a DownRunnable on ThreadDispatcher's IO runner together with a callback object.
 * That callback adds the item to cache under its key on start and removes it on finish or give-up;
 * on finish it first reports to the caller's PreFileDownCallback. contains reads the same cache,
 * so it reflects only downloads that have started and not yet ended. As elsewhere, each method
 * first offers the call to a redirector.
 */
package app.preload.download;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.webview.preload.down.DownRunnable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.threading.ThreadDispatcher;

public class PreFileDownImpl implements PreFileDown {

    public static final String TAG = "PreFileDownImpl";

    /**
     * 缓存正在下载的文件
     * key：文件的key
     * value: 文件信息
     */
    public ConcurrentHashMap<String, List<PreloadManifest.PreloadItem>> cache;

    @Override
    public boolean contains(String key) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9916, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, this, key);
        }

        // True while at least one item is listed under key. cache is a ConcurrentHashMap, which
        // rejects null keys, so contains(null) throws NullPointerException.
        return !Utils.isEmpty(cache.get(key));
    }

    @Override
    public void download(PreloadManifest wrapperBean, PreFileDownCallback callback) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9916, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, wrapperBean, callback);
            return;
        }

        // A null manifest or an empty list returns at once, and the callback is never invoked.
        if (wrapperBean == null || Utils.isEmpty(wrapperBean.getList())) {
            return;
        }

        for (PreloadManifest.PreloadItem item : wrapperBean.getList()) {
            // Items whose file already exists are skipped without a callback. Every other item,
            // including one with an empty filePath, gets its own download, even when its key
            // already has entries in cache.
            if (item.isValid()) {
                continue;
            }
            startDownload(callback, item);
        }
    }


    private void startDownload(PreFileDownCallback callback, PreloadManifest.PreloadItem item) {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9916, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, callback, item);
            return;
        }

        // The runnable is only queued, so this method returns before any download starts. The
        // callback object below is the only link back to cache and to the caller.
        ThreadDispatcher.getInstance().runOnIoThread(new DownRunnable(item, new DownRunnable.DownCallback() {
            {
                // The instance initializer can pass the outer object and the captured callback to
                // a redirector, but it cannot skip construction.
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(9915, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, PreFileDownImpl.this, callback);
                }
            }

            @Override
            public void onStart(PreloadManifest.PreloadItem item) {

                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9915, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, item);
                    return;
                }

                try {
                    // Reuses the key's existing list or makes a synchronized one. Example: two
                    // distinct items with key "a" start; the first creates and stores a list, and
                    // the second finds that list and is appended, giving size 2. list.contains
                    // uses equals, which PreloadItem does not override, so only the very same
                    // object is kept from being added twice.
                    List<PreloadManifest.PreloadItem> list = cache.get(item.getKey());
                    if (list == null) {
                        list = Collections.synchronizedList(new ArrayList<PreloadManifest.PreloadItem>());
                    }
                    LogTools.v(TAG, "onStart: " + item.getUrl());
                    if (!list.contains(item)) {
                        list.add(item);
                        // The put matters only for a new list; for an existing one it stores the
                        // same list again.
                        cache.put(item.getKey(), list);
                    }
                } catch (Exception e) {
                    LogTools.v(TAG, "exception: " + e.getMessage());
                }
            }

            @Override
            public void onFinish(PreloadManifest.PreloadItem item) {

                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9915, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, item);
                    return;
                }

                try {
                    // The caller hears of success before the item leaves cache, so contains(key)
                    // still counts this item during onSuccess. If onSuccess throws, the removal
                    // below is skipped, because both steps share this try block.
                    if (callback != null) {
                        callback.onSuccess(item);
                    }
                    List<PreloadManifest.PreloadItem> list = cache.get(item.getKey());
                    if (!Utils.isEmpty(list)) {
                        // remove matches by identity, since equals is not overridden, so only this
                        // exact object is taken out. A list emptied this way stays in the map.
                        list.remove(item);
                    }
                    LogTools.v(TAG, "onSuccess: " + item.getUrl());
                } catch (Exception e) {
                    LogTools.v(TAG, "exception: " + e.getMessage());
                }
            }

            @Override
            public void onGiveUp(PreloadManifest.PreloadItem item) {

                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9915, (short) 4);
                if (redirector != null) {
                    redirector.redirect((short) 4, this, item);
                    return;
                }

                try {
                    // A given-up item is dropped from cache without any call to the caller's
                    // callback, so the caller only ever hears of successes.
                    List<PreloadManifest.PreloadItem> list = cache.get(item.getKey());
                    if (!Utils.isEmpty(list)) {
                        list.remove(item);
                    }
                } catch (Exception e) {
                    LogTools.v(TAG, "exception: " + e.getMessage());
                }
            }
        }));
    }


    public PreFileDownImpl() {

        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(9916, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }

        // cache is created only when no redirector takes over construction.
        cache = new ConcurrentHashMap<>();
    }
}
