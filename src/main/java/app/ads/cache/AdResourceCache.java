/*
 * Prefetches ad images and videos into the app's files directory and serves them back from disk.
 * loadCache waits on a Timer, then CacheLoadTask fetches the ad list, ListParseCallback gathers
 * each photoUrl and mp4Url element, and downloadQueue fetches those URLs one at a time, each
 * VideoQueueDownloadCallback removing the head and calling downloadQueue again. Queue and video
 * downloads land under a temp name and are renamed to the URL-derived name on success, then
 * recorded in CacheManager. preloadVideo and loadAdImage fetch single resources on demand and
 * report through ProVideoManager.CallBack or a weakly held ImageLoadCallback.
 */
package app.ads.cache;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dalvofen.ads.CMGADManager;
import com.dalvofen.ads.CacheUtilsI;
import com.dalvofen.ads.video.pro.ProVideoManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

import app.ads.AdUrls;
import app.ads.CacheManager;
import app.ad.loader.AdBean;
import app.ad.loader.AdFetchCallback;
import app.ad.loader.AdListRequest;
import ad.sdk.core.util.ClearScreenModel;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * loadCache is the only method marked as an override; the other members form the download pipeline
 * it starts and the on-demand loaders.
 */
public class AdResourceCache implements CacheUtilsI {

    public AdResourceCache() {
        // Hotfix hook: a registered patch may replace this method's body
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13147, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }

    /**
     * Timer job that fetches the ad list once and hands the parsed URLs to the stored cache
     * instance's downloadQueue.
     */
    public class CacheLoadTask extends TimerTask {
        public final AdResourceCache cache;

        public CacheLoadTask(AdResourceCache cache) {
            this.cache = cache;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13142, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, cache);
            }
        }

        @Override
        public void run() {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13142, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this);
                return;
            }
            // The list URL is built from the app key CMGADManager holds when the timer fires, not
            // when loadCache was called.
            String url = AdUrls.getUrlCacheUrl(CMGADManager.getInstance().getAppKey());
            AdListRequest.request(url, new ListParseCallback(this));
        }

        /**
         * Turns the list response into a flat URL list and passes it to downloadQueue.
         */
        public class ListParseCallback implements AdFetchCallback {
            public final CacheLoadTask task;

            public ListParseCallback(CacheLoadTask task) {
                this.task = task;
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13141, (short) 1);
                if (redirector != null) {
                    redirector.redirect((short) 1, this, task);
                }
            }

            @Override
            public void onSuccess(String data) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13141, (short) 2);
                if (redirector != null) {
                    redirector.redirect((short) 2, this, data);
                    return;
                }
                // Collects every picture and video URL of the ad list
                ArrayList<String> urlArray = new ArrayList<>();
                // If the response does not parse as a JSON array, the loop is skipped and
                // downloadQueue receives an empty list, which it ignores.
                JSONArray array = ClearScreenModel.parseJsonArray(data);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = ClearScreenModel.getJsonObjectAt(array, i);
                        // photoUrl holds a JSON array encoded as a string, so it is read as a
                        // string and parsed a second time; a string holding a two-element array
                        // adds two URLs in order.
                        JSONArray picUrl = ClearScreenModel.parseJsonArray(ClearScreenModel.getJsonString(obj, "photoUrl"));
                        if (picUrl != null && picUrl.length() > 0) {
                            for (int t = 0; t < picUrl.length(); t++) {
                                // If getString throws, the empty default is still added, so the
                                // list keeps one slot per array element.
                                String pic = "";
                                try {
                                    pic = picUrl.getString(t);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                urlArray.add(pic);
                            }
                        }
                        // Video URLs follow the picture URLs of the same entry, so the queue runs
                        // entry by entry: pictures first, then videos.
                        JSONArray mp4Url = ClearScreenModel.parseJsonArray(ClearScreenModel.getJsonString(obj, "mp4Url"));
                        if (mp4Url != null && mp4Url.length() > 0) {
                            for (int t = 0; t < mp4Url.length(); t++) {
                                String mp4 = "";
                                try {
                                    mp4 = mp4Url.getString(t);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                urlArray.add(mp4);
                            }
                        }
                    }
                }
                cache.downloadQueue(urlArray);
            }

            @Override
            public void onError(int errorCode, String message) {
                IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13141, (short) 3);
                if (redirector != null) {
                    redirector.redirect((short) 3, this, errorCode, message);
                }
            }


        }
    }

    /**
     * Downloads one video to the files directory unless it is already there.
     * callBack.onSuccess(true) means the file was found, onSuccess(false) means it was just
     * fetched; a null callBack is allowed. Only file existence is checked here, whereas
     * downloadQueue also consults CacheManager.
     */
    public static void preloadVideo(final String url, ProVideoManager.CallBack callBack) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13147, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, url, callBack);
            return;
        }
        // A null or empty URL returns without calling the callback.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String fileName = ClearScreenModel.sha256Hex(url);

        // The path is the files directory string joined directly to the name, matching the paths
        // rebuilt in the callbacks.
        File f = new File(CMGADManager.getInstance().getFilesDir() + fileName);
        if (f.exists()) {
            if (callBack != null) {
                callBack.onSuccess(true);
            }
            return;
        }
        String str = "广告开始加载" + url;
        // The download goes to the name plus "temp", so a partial file never sits at the final
        // path that the exists() check above treats as complete.
        OkGo.<File>get(url).execute(new VideoDownloadCallback(CMGADManager.getInstance().getFilesDir(), fileName + "temp", fileName, callBack));
    }


    /**
     * Completes a single preloadVideo download; fileName is the final name, while FileCallback
     * writes to fileName plus "temp".
     */
    public static class VideoDownloadCallback extends FileCallback {
        public final String fileName;
        public final ProVideoManager.CallBack callback;

        public VideoDownloadCallback(String destFileDir, String destFileName, String fileName, ProVideoManager.CallBack callback) {
            super(destFileDir, destFileName);
            this.fileName = fileName;
            this.callback = callback;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13143, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, destFileDir, destFileName, fileName, callback);
            }
        }

        @Override
        public void onSuccess(Response<File> response) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13143, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, response);
                return;
            }
            // This temp path must match the destFileName preloadVideo passed; if the suffix
            // differs in one place, the rename finds no file.
            File newFile = new File(CMGADManager.getInstance().getFilesDir() + fileName + "temp");
            boolean success = newFile.renameTo(new File(CMGADManager.getInstance().getFilesDir() + fileName));
            // Only a completed rename is registered with CacheManager; if the rename fails, the
            // temp file is deleted.
            if (success) {
                CacheManager.getInstance().put(CMGADManager.getInstance().getFilesDir() + fileName);
            } else {
                newFile.delete();
            }
            // Called whether or not the rename worked; false tells the caller the file was fetched
            // rather than found on disk.
            if (callback != null) {
                callback.onSuccess(false);
            }
        }

        @Override
        public void downloadProgress(Progress progress) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13143, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, progress);
                return;
            }
            // FileCallback's own progress handling still runs before the local progress text is
            // built.
            super.downloadProgress(progress);
            String abc = "下载广告资源中：" + progress.totalSize + ":" + progress.currentSize;
        }

        @Override
        public void onError(Response<File> response) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13143, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, response);
                return;
            }
            // Removing the partial temp file lets a later preloadVideo start a fresh download; the
            // final name is not touched.
            super.onError(response);
            try {
                File f = new File(CMGADManager.getInstance().getFilesDir() + fileName + "temp");
                if (f.exists()) {
                    f.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Failures reach the caller with code -1.
            if (callback != null) {
                callback.onFail(-1, "下载广告资源失败");
            }
        }
    }


    // Downloads the queued URLs one after another, skipping files already cached
    public final void downloadQueue(ArrayList<String> queue) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13147, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, queue);
            return;
        }
        // A null or empty queue ends the chain, which is the normal stop once every URL has been
        // removed.
        if (queue == null) {
            return;
        }
        if (queue.size() == 0) {
            return;
        }
        // Each call handles only the head. The same list is mutated in place and passed to the
        // callback, so the caller's list is empty once the chain completes.
        final String temp = ClearScreenModel.sha256Hex(queue.get(0));
        File nf = new File(CMGADManager.getInstance().getFilesDir() + temp);
        // A URL is skipped only when its file exists and CacheManager knows its path, so a file on
        // disk that CacheManager lacks is downloaded again. With queue [a, b] and a cached, a is
        // removed, the method recurses, and b is fetched.
        if (!nf.exists() || !CacheManager.getInstance().contains(CMGADManager.getInstance().getFilesDir() + temp)) {
            String str = "广告开始加载" + queue.get(0);
            // The next URL starts only from VideoQueueDownloadCallback, so each chain has at most
            // one download in flight; tag(this) labels the request with this cache instance.
            OkGo.<File>get(queue.get(0)).tag(this).execute(new VideoQueueDownloadCallback(this, CMGADManager.getInstance().getFilesDir(), temp + "temp", temp, queue));
        } else {
            queue.remove(0);
            downloadQueue(queue);
        }
    }

    @Override
    public void loadCache() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13147, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        // Each call creates its own Timer, so every call schedules a separate list fetch 5000 ms
        // later.
        Timer timer = new Timer();
        timer.schedule(new CacheLoadTask(this), 5000);
    }

    /**
     * Continues the downloadQueue chain: on success or error it removes the head URL and calls
     * downloadQueue again, so one failed URL does not stop the rest.
     */
    public class VideoQueueDownloadCallback extends FileCallback {
        public final AdResourceCache cache;
        public final String fileName;
        /**
         * This is the same list object downloadQueue received; remove(0) pops the URL this
         * callback was created for.
         */
        public final ArrayList urlQueue;

        public VideoQueueDownloadCallback(AdResourceCache cache, String destFileDir, String destFileName, String fileName, ArrayList urlQueue) {
            super(destFileDir, destFileName);
            this.cache = cache;
            this.fileName = fileName;
            this.urlQueue = urlQueue;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13144, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, cache, destFileDir, destFileName, fileName, urlQueue);
            }
        }

        @Override
        public void onSuccess(Response<File> response) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13144, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, response);
                return;
            }
            File newFile = new File(CMGADManager.getInstance().getFilesDir() + fileName + "temp");
            boolean success = newFile.renameTo(new File(CMGADManager.getInstance().getFilesDir() + fileName));
            // Registering the final path in CacheManager is what lets downloadQueue skip this URL
            // on a later run.
            if (success) {
                CacheManager.getInstance().put(CMGADManager.getInstance().getFilesDir() + fileName);
            } else {
                newFile.delete();
            }
            // Advances the chain even when the rename failed, so a URL whose rename fails is not
            // retried in this run.
            urlQueue.remove(0);
            cache.downloadQueue(urlQueue);
        }

        @Override
        public void downloadProgress(Progress progress) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13144, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, progress);
                return;
            }
            super.downloadProgress(progress);
            String abc = "下载广告资源中：" + progress.totalSize + ":" + progress.currentSize;
        }

        @Override
        public void onError(Response<File> response) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13144, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, response);
                return;
            }
            // The partial temp file is deleted before moving on, leaving no file at the final name
            // for this URL.
            super.onError(response);
            try {
                File f = new File(CMGADManager.getInstance().getFilesDir() + fileName + "temp");
                if (f.exists()) {
                    f.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            urlQueue.remove(0);
            cache.downloadQueue(urlQueue);
        }
    }

    /**
     * Receives loadAdImage results; both the cache-hit path and the fresh-download path pass true
     * for isLoadFileNotExist.
     */
    public interface ImageLoadCallback {
        void onImageLoaded(Bitmap loadedBitmap, boolean isLoadFileNotExist);

        void onError(Response<File> response);
    }

    /**
     * Loads an ad's matUrl image from a loadAdImg subfolder, or downloads it there. The callback
     * is held weakly, so if its receiver has been collected, results are dropped without notice.
     */
    public static void loadAdImage(final WeakReference<ImageLoadCallback> reference, AdBean adBean) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13147, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, reference, adBean);
            return;
        }

        String dir = CMGADManager.getInstance().getFilesDir() + "loadAdImg" + File.separator;
        String fileUrl = dir + ClearScreenModel.sha256Hex(adBean.matUrl);
        File f = new File(fileUrl);
        // A file that exists but does not decode falls through to a download aimed at the same
        // path.
        if (f.exists()) {
            Bitmap bitmap = ClearScreenModel.loadBitmap(dir + ClearScreenModel.sha256Hex(adBean.matUrl));
            if (bitmap != null) {
                ImageLoadCallback callback = reference.get();
                if (callback != null) {
                    callback.onImageLoaded(bitmap, true);
                }
                return;
            }
        }
        // Unlike the video paths, the image is written straight to its final name with no temp
        // file; dir is passed twice, once as the download target and once for decoding afterwards.
        OkGo.<File>get(adBean.matUrl).execute(new AdResourceCache.ImageDownloadCallback(dir, ClearScreenModel.sha256Hex(adBean.matUrl), reference, dir, adBean));
    }

    /**
     * Finishes loadAdImage downloads by decoding the saved file and forwarding the bitmap or the
     * error to the weakly held callback.
     */
    public static class ImageDownloadCallback extends FileCallback {
        public final WeakReference reference;
        public final String dir;
        public final AdBean adBean;

        public ImageDownloadCallback(String destFileDir, String destFileName, WeakReference reference, String dir, AdBean adBean) {
            super(destFileDir, destFileName);
            this.reference = reference;
            this.dir = dir;
            this.adBean = adBean;
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13145, (short) 1);
            if (redirector != null) {
                redirector.redirect((short) 1, this, destFileDir, destFileName, reference, dir, adBean);
            }
        }

        @Override
        public void onSuccess(Response<File> response) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13145, (short) 2);
            if (redirector != null) {
                redirector.redirect((short) 2, this, response);
                return;
            }
            // Nothing is reported once the receiver has been collected; a file that downloads but
            // does not decode is reported through onError along with the successful response.
            if (reference.get() != null) {
                Bitmap bitmap = ClearScreenModel.loadBitmap(dir + ClearScreenModel.sha256Hex(adBean.matUrl));
                if (bitmap != null) {
                    ((ImageLoadCallback) reference.get()).onImageLoaded(bitmap, true);
                    return;
                }
                ((ImageLoadCallback) reference.get()).onError(response);
            }
        }

        @Override
        public void downloadProgress(Progress progress) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13145, (short) 4);
            if (redirector != null) {
                redirector.redirect((short) 4, this, progress);
                return;
            }
            super.downloadProgress(progress);
            String abc = "下载广告资源中：" + progress.totalSize + ":" + progress.currentSize;
        }

        @Override
        public void onError(Response<File> response) {
            IPatchRedirector redirector = PatchRedirectCenter.getRedirector(13145, (short) 3);
            if (redirector != null) {
                redirector.redirect((short) 3, this, response);
                return;
            }
            super.onError(response);
            // The error reaches the callback only while its receiver is still reachable.
            if (reference.get() != null) {
                ((ImageLoadCallback) reference.get()).onError(response);
            }
        }
    }
}
