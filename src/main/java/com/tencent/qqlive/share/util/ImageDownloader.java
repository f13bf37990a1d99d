/*
 * Loads bitmaps for sharing through a file cache under the share root folder, falling back to HTTP
 * or a local file. A URL maps to a cache file through getSubDirectory, getFileName and
 * getRootPath. downloadImage fills that file through a temporary file, and decodeFile reads it
 * back scaled to the screen. URLs with the permanent prefix carry their own subfolder and real
 * address separated by @, and they never trigger the size trim. Static state tracks downloads in
 * flight and whether the one-time trim has been scheduled; loadImageBitmap is the asynchronous
 * entry point that reports through ImageDownloadListener.
 */
package com.tencent.qqlive.share.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qqlive.share.ShareConfig;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * 网络图片下载框架
 */
public class ImageDownloader {

    public static final String TAG = ImageDownloader.class.getSimpleName();

    /**
     * 缓存最大大小，设置为10M
     */
    public static final long MAX_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Set when the first non-permanent cache read schedules a trim, so getFromCache triggers
     * checkCacheSize at most once per process.
     */
    public static boolean sHaveChecked = false;
    /**
     * 一分钟
     */
    public static final int ONE_MINUTE = 60 * 1000;

    /**
     * 文件名中取自URL末尾字母或数字的最大长度
     */
    public static final int SALT_LENGTH = 5;

    /**
     * 可以存储的文件格式
     */
    public static List<String> sFormatList = Arrays.asList(".jpeg", ".png", "webp", ".gif", "jpg");

    /**
     * 图片文件夹
     */
    public static final String IMAGE_FOLDER = "image/";

    /**
     * Marks a permanent image URL of the form prefix + subfolder + @ + real URL; such images are
     * stored in that subfolder instead of image/.
     */
    public static final String PERMANENT_PREFIX = "txpermanent://";

    /**
     * 永久文件夹
     */
    public static final String PERMANENT_FOLDER = "p_image/";

    //超时时间 8 * 1000 ms
    public static final int TIME_OUT = 8 * 1000;

    //使用临时文件的扩展名，下载完后修改名字
    public static final String TMP_FILE_EXT = ".tmp";

    public static final String FILE_SCHEME = "file://";

    /**
     * 跳转的最大次数
     */
    public static final int MAX_REDIRECT_TIMES = 5;

    /**
     * 正在下载的图片地址，已在下载中的地址不再重复发出请求
     */
    public static ArrayList<String> sDownloadingUrl = new ArrayList<String>();

    //保存图片的url和真实地址的分隔符
    public static final String KEY_DIVIDER = "@";

    /**
     * 检查缓存大小
     */
    public static void checkCacheSize(final String subDir) {
        // The flag is set before the delayed task runs, so repeat calls within that minute don't
        // queue more trims.
        sHaveChecked = true;
        ShareThreadMgr.postDelayed(new Runnable() {
            @Override
            public void run() {
                String rootPath = getRootPath(subDir);
                if (rootPath == null) {
                    return;
                }
                File rootDir = new File(rootPath);
                if (!rootDir.exists()) {
                    return;
                }
                File[] cacheFiles = rootDir.listFiles();
                if (cacheFiles == null) {
                    return;
                }
                // Only the folder's direct children are summed; nested folders are not walked.
                long totalCache = 0;
                for (File cacheFile : cacheFiles) {
                    totalCache += cacheFile.length();
                }
                // At or above 10 MB the older half is removed. For example, 12 MB across 9 files
                // deletes the 4 least recently modified.
                if (totalCache >= MAX_CACHE_SIZE) {
                    clearCache(cacheFiles);
                }
            }
        }, ONE_MINUTE);
    }

    /**
     * Orders files by lastModified ascending, oldest first. getFromCache refreshes that time on
     * every hit, so clearCache evicts the least recently read files.
     */
    public static Comparator<File> sTimeComparator = new Comparator<File>() {
        @Override
        public int compare(File lhs, File rhs) {
            long lhsTime = lhs.lastModified();
            long rhsTime = rhs.lastModified();
            if (lhsTime == rhsTime) {
                return 0;
            }
            if (lhsTime > rhsTime) {
                return 1;
            }
            return -1;
        }
    };

    /**
     * 如果目录下的文件大小超过阀值，进行清理
     *
     * @param cacheFiles 所有的缓存文件
     */
    public static void clearCache(File[] cacheFiles) {
        // A sort failure is only logged, and deletion still proceeds on the array in whatever
        // order it is in.
        try {
            //将所有文件按修改时间升序排列，最旧的在前
            Arrays.sort(cacheFiles, sTimeComparator);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Integer division rounds down, so a single file is never deleted and 5 files lose 2.
        // Delete results are ignored.
        int count = cacheFiles.length / 2;
        for (int i = 0; i < count; ++i) {
            //删除一半缓存文件
            cacheFiles[i].delete();
        }
    }

    /**
     * Creates the folder for subDir before a download writes into it; failures are logged and the
     * download proceeds anyway.
     */
    public static void checkCacheDirectory(String subDir) {
        try {
            String rootPath = getRootPath(subDir);
            if (rootPath == null) {
                return;
            }
            File rootDir = new File(rootPath);
            if (!rootDir.exists()) {
                rootDir.mkdirs();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 从缓存中获取URL对应的图片，如果不存在，返回null
     *
     * @param url 图片存储的URL
     * @return 缓存中的图片
     */
    public static Bitmap getFromCache(String url) {
        // A permanent URL never schedules the trim.
        if (!sHaveChecked && isNotPermanentUrl(url)) {
            checkCacheSize(IMAGE_FOLDER);
        }
        File file = getCacheFile(url);
        Bitmap bitmap = null;
        if (file != null && file.exists()) {
            // A zero-length file is treated as a broken entry and removed, so the next load
            // fetches it again.
            if (file.length() <= 0) {
                file.delete();
                return null;
            }
            // Touching the file moves a recently used image to the end of the eviction order.
            file.setLastModified(System.currentTimeMillis());
            bitmap = decodeFile(file.toString());
        }
        return bitmap;
    }

    /**
     * Runs on the calling thread. Null covers invalid URLs, duplicate requests in flight, download
     * errors and decode failures.
     */
    public static Bitmap getFromNet(String url) {
        File file = downloadImage(url);
        if (file != null) {
            return decodeFile(file.toString());
        }
        return null;
    }

    /**
     * 下载完成
     */
    public static void requestCompleted(ImageDownloadListener downloadListener, ImageDownloadResult result) {
        if (downloadListener != null) {
            downloadListener.requestCompleted(result);
        }
    }

    /**
     * 下载失败
     */
    public static void requestFailed(ImageDownloadListener downloadListener, String url) {
        if (downloadListener != null) {
            downloadListener.requestFailed(url);
        }
    }

    /**
     * 缓存中没有词图片，尝试从网络中获得
     */
    private void getFromNetAsync(final ImageDownloadListener imageDownloadListener, final String url) {
        //在主线程中执行，需要开辟新线程下载图片
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // From the main thread the blocking download moves to the IO executor. loadImageBitmap
            // already calls this from that executor, so on that path the download runs on the same
            // thread.
            ShareThreadMgr.execIO(new Runnable() {
                @Override
                public void run() {
                    downloadFromNet(imageDownloadListener, url);
                }
            });
        } else {//在子线程中执行，直接下载，不需要开辟新线程
            downloadFromNet(imageDownloadListener, url);
        }
    }

    /**
     * 从网络中下载图片
     */
    private void downloadFromNet(ImageDownloadListener imageDownloadListener, String url) {
        // Whether a bitmap was decoded decides which of the two listener callbacks fires.
        Bitmap bitmap = getFromNet(url);
        //回调
        if (bitmap == null) {
            requestFailed(imageDownloadListener, url);
        } else {
            ImageDownloadResult imageDownloadResult = new ImageDownloadResult(bitmap, url);
            requestCompleted(imageDownloadListener, imageDownloadResult);
        }
    }

    /**
     * 下载图片，从网络中直接下载
     *
     * @param url 图片地址
     * @return 返回缓存文件的路径
     */
    public static File downloadImage(String url) {
        if (TextUtils.isEmpty(url) || isUrlInvalid(url)) {
            return null;
        }
        File cacheFile = getCacheFile(url);
        if (cacheFile == null) {
            return null;
        }
        // An existing cache file counts as complete because downloads write only to the temporary
        // file until the final rename.
        if (cacheFile.exists()) {
            return cacheFile;
        }
        checkCacheDirectory(getSubDirectory(url));

        // A temporary file left by an interrupted earlier attempt is removed before a new one is
        // written.
        File tmpFile = new File(cacheFile.getPath() + TMP_FILE_EXT);
        if (tmpFile.exists()) {
            tmpFile.delete();
        }

        //保存图片的url和真实地址使用符号(@)分隔
        String actualUrl = getActualUrl(url);
        //标记为正在下载
        if (sDownloadingUrl.contains(actualUrl)) {
            // A second request for the same real URL while one is running gets null at once
            // instead of waiting, so its caller reports failure. Keys are real URLs, so two
            // permanent URLs with different folders but the same address also collide.
            return null;
        } else {
            sDownloadingUrl.add(actualUrl);
        }
        File downloadFile = downloadImage(actualUrl, cacheFile, tmpFile);
        // Cleared after the attempt so that a later call can retry a URL that failed.
        sDownloadingUrl.remove(actualUrl);
        return downloadFile;
    }

    /**
     * 下载图片，如果文件以file开头从文件中读取图片，否则从网络中读取图片，最终都会在cacheDir生成对应图片
     *
     * @param url       下载地址
     * @param cacheFile 缓存下载文件
     * @param tmpFile   临时下载文件
     * @return 返回缓存文件的路径
     */
    public static File downloadImage(String url, File cacheFile, File tmpFile) {
        if (url.startsWith(FILE_SCHEME)) {
            return extractImageFromFile(url, cacheFile);
        } else {
            return downloadImageByHttp(url, cacheFile, tmpFile);
        }
    }

    /**
     * 从文件中提取图片中写入缓存文件
     *
     * @param url       a file url type like file:///storage/sdcard0/xx/xx.png
     * @param cacheFile 保存缓存文件
     * @return 返回缓存文件的路径
     */
    public static File extractImageFromFile(String url, File cacheFile) {
        //格式化url 从而得到路径
        String path = parseFilePathFromUrl(url);
        if (path.startsWith(FILE_SCHEME)) { //去掉file://前缀
            path = path.replaceAll(FILE_SCHEME, "");
        }
        Bitmap bitmap = decodeFile(path);
        // Saved at quality 100, and cacheFile is returned without checking whether anything was
        // written.
        ShareFileUtil.saveBitmapFile(bitmap, cacheFile.getAbsolutePath(),
                100);
        return cacheFile;
    }

    /**
     * 是否是不需要淘汰机制的图片
     *
     * @return true：不需要淘汰机制,false:需要淘汰机制
     */
    public static boolean isNotPermanentUrl(String url) {
        return !isPermanentUrl(url);
    }

    public static boolean isPermanentUrl(String url){
        // A null URL throws here because startsWith is called with no null check.
        return url.startsWith(PERMANENT_PREFIX);
    }
    /**
     * 从http中下载图片
     *
     * @param url       下载地址
     * @param cacheFile 缓存下载文件
     * @param tmpFile   临时下载文件
     * @return 返回缓存文件的路径
     */
    public static File downloadImageByHttp(String url, File cacheFile, File tmpFile) {
        // Without connectivity it returns null before opening any connection.
        if (!ShareUtils.isNetworkConnected(ShareConfig.getAppContext())) {
            return null;
        }
        HttpURLConnection urlConnection = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        //开始下载
        try {
            urlConnection = getRealUrlConnection(url);
            // getRealUrlConnection asks for gzip, so a gzip-encoded body is unwrapped before
            // writing; otherwise bytes are copied as they arrive.
            if ("gzip".equals(urlConnection.getContentEncoding())) {
                in = new BufferedInputStream(new GZIPInputStream(
                        urlConnection.getInputStream()));
            } else {
                in = new BufferedInputStream(urlConnection.getInputStream());
            }
            out = new BufferedOutputStream(new FileOutputStream(tmpFile));
            byte[] b = new byte[8192];
            int len = 0;
            while ((len = in.read(b)) != -1) {
                out.write(b, 0, len);
            }
            out.flush();
            // The rename publishes the finished file under the name that getCacheFile and
            // downloadImage look for.
            tmpFile.renameTo(cacheFile);
            return cacheFile;
        } catch (Exception ex) {
            // 下载失败时返回null
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Reached only after a swallowed exception; any partial temporary file is deleted by the
        // next attempt.
        return null;
    }

    /**
     * 根据url获得原始的连接
     *
     * @param url 原始的url
     * @return 可能是重定向过的最终的连接
     * @throws IOException 异常
     */
    public static HttpURLConnection getRealUrlConnection(String url) throws IOException {
        // Counts the redirects left: up to five 301 or 302 responses are followed, each to its
        // Location header.
        int redirectTime = MAX_REDIRECT_TIMES;
        HttpURLConnection urlConnection;
        boolean redirect;
        do {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("Accept-Encoding", "gzip");
            urlConnection.setConnectTimeout(TIME_OUT);

            // After five redirects the sixth connection is returned without reading its response
            // code, so the caller's stream read decides the outcome.
            if (redirectTime == 0) {
                return urlConnection;
            }

            // Reading the code connects. Any status other than 301 or 302, errors included, ends
            // the loop and that connection is returned.
            int responseCode = urlConnection.getResponseCode();
            String prefix = "getRealUrlConnection response Code= " + responseCode + " and redirect times= "
                    + redirectTime + ", and url=" + url;

            redirect = responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP;
            if (redirect) {
                url = urlConnection.getHeaderField("Location");
                urlConnection.disconnect();
                redirectTime--;
            }
        } while (redirect);

        return urlConnection;
    }

    /**
     * 去掉永久图片的前缀，得到真实的URL
     *
     * @param url 图片地址
     * @return 返回真实的URL
     */
    public static String getActualUrl(String url) {
        String actualUrl = url;
        if (url.startsWith(PERMANENT_PREFIX)) {
            actualUrl = url.substring(url.indexOf(KEY_DIVIDER) + 1);
        }
        return actualUrl;
    }

    /**
     * 获得字目录
     *
     * @param url 图片地址
     * @return 子目录
     */
    public static String getSubDirectory(String url) {
        String subDir = IMAGE_FOLDER;
        if (isPermanentUrl(url)) {//永久图片使用前缀与分隔符之间指定的目录
            // For the same example the folder is avatar/, with the trailing slash kept for path
            // building. A permanent URL without @ makes indexOf return -1, and substring then
            // throws.
            subDir = url.substring(PERMANENT_PREFIX.length(), url.indexOf(KEY_DIVIDER));
        }
        return subDir;
    }


    /**
     * 返回URL对应的缓存文件，如果图片未下载，文件不存在
     *
     * @param url 图片URL
     * @return 图片对应的文件
     */
    public static File getCacheFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // The name is built from the full URL, prefix included, so the same address saved as
        // permanent and non-permanent gets different files.
        String subDir = getSubDirectory(url);
        String fileName = getFileName(url);
        String rootPath = getRootPath(subDir);
        if (rootPath == null) {
            return null;
        }
        File cacheFile = new File(rootPath + "/" + fileName);
        // Canonical paths resolve .. segments, so a folder or name that would land outside the
        // share root yields null, which callers treat as no cache.
        if (!isInsideFileRoot(cacheFile)) {
            return null;
        }
        return cacheFile;
    }

    private static boolean isInsideFileRoot(File file) {
        try {
            String root = new File(ShareFileUtil.getFileRootPath()).getCanonicalPath();
            String path = file.getCanonicalPath();
            // The separator is appended so that a sibling such as root2 does not pass the prefix
            // test for root.
            String prefix = root.endsWith(File.separator) ? root : root + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 在缓存目录下生成保存图片的名字，由URL的hashCode拼接URL末尾最多五个字母或数字（倒序）以及扩展名组成
     *
     * @param url 图片地址
     * @return 返回文件名
     */
    public static String getFileName(String url) {
        int last = url.length();
        StringBuffer randStr = new StringBuffer();
        for (int i = last - 1; i >= 0; --i) {
            char tmp = url.charAt(i);
            if (Character.isLetterOrDigit(tmp)) {
                randStr.append(tmp);
                if (randStr.length() >= SALT_LENGTH) {
                    break;
                }
            }
        }
        String extension = ".png";
        // An unsupported or empty extension falls back to .png. The name is hashCode + reversed
        // characters + extension, so it starts with a minus sign when the hash is negative.
        if (isSupportImageFormat(ShareFileUtil.getFileExtension(url))) {
            extension = ShareFileUtil.getFileExtension(url);
        }
        return String.valueOf(url.hashCode()) + randStr.toString() + extension;
    }

    /**
     * 是否是支持的图片格式
     *
     * @param fileExtension 文件扩展名
     * @return true支持，false不支持
     */
    public static boolean isSupportImageFormat(String fileExtension) {
        if (ShareUtils.isEmpty(fileExtension)) {
            return false;
        }
        for (String s : sFormatList) {
            // Matching is by suffix, so entries listed without a leading dot also match any
            // extension ending in those letters.
            if (fileExtension != null && fileExtension.endsWith(s)) {
                return true;
            }
        }
        return false;
    }

    public static String getRootPath(String subDir) {
        // Plain concatenation with no separator inserted: subDir is appended directly to whatever
        // the root path returns.
        return ShareFileUtil.getFileRootPath() + subDir;
    }

    /**
     * 用户主动调用获得资源
     *
     * @param url                 图片地址
     * @param imageDownloadListener 下载结果界面
     */
    public void loadImageBitmap(final String url, final ImageDownloadListener imageDownloadListener) {
        // The cache read and any fallback download both run off the caller's thread, so listener
        // callbacks arrive on a background thread.
        ShareThreadMgr.execIO(new Runnable() {
            @Override
            public void run() {//开新线程执行
                Bitmap bitmap = getFromCache(url);
                if (bitmap != null) {
                    ImageDownloadResult imageDownloadResult = new ImageDownloadResult(bitmap, url);
                    requestCompleted(imageDownloadListener, imageDownloadResult);
                    return;
                }
                //没有得到图片，尝试从互联网中获取
                getFromNetAsync(imageDownloadListener, url);
            }
        });
    }

    public static boolean isUrlInvalid(String url){
        return !isUrlValid(url);
    }

    /**
     * 判断url是否可用 只要判断url是否为本地或网络地址
     *
     * @param url url地址
     * @return true 可用 false不可用
     */
    public static boolean isUrlValid(String url){
        // The http check also admits https and any string that begins with those four letters.
        return url != null && (url.startsWith("http") || url.startsWith("https") || url.startsWith(FILE_SCHEME) || isPermanentUrl(url));
    }
    /**
     * 格式化file url，取分隔符(@)之后的部分，没有分隔符时返回原串
     *
     * @param imageUrl 图片地址
     * @return 分隔符之后的部分
     */
    public static String parseFilePathFromUrl(String imageUrl) {
        // With no @, indexOf gives -1, so the whole string is returned.
        return imageUrl.substring(imageUrl.indexOf(KEY_DIVIDER) + 1);
    }


    /**
     * 按屏幕尺寸采样解码图片文件
     *
     * @param filePath 文件路径
     * @return 解码后的图片，失败返回null
     */
    public static Bitmap decodeFile(String filePath) {
        Bitmap bitmap;
        // Class-wide lock: decodes from all threads run one at a time, so only one full decode
        // holds memory at once.
        synchronized (ImageDownloader.class) {
            BitmapFactory.Options options;
            BufferedInputStream bis = null;
            try {
                options = new BitmapFactory.Options();
                // The first pass reads only the dimensions into options. The stream is reopened
                // afterwards because the first pass consumed it.
                options.inJustDecodeBounds = true;
                bis = new BufferedInputStream(new FileInputStream(filePath));
                BitmapFactory.decodeStream(bis, null, options);
                bis.close();
                // The sample size comes from the image bounds and the screen size, so a large
                // photo is decoded at reduced resolution.
                options.inSampleSize = ShareBitmapUtil.calculateInSampleSize(options, ShareUtils.getScreenWidth(),
                        ShareUtils.getScreenHeight());
                options.inJustDecodeBounds = false;
                bis = new BufferedInputStream(new FileInputStream(filePath));
                bitmap = BitmapFactory.decodeStream(bis, null, options);
                return bitmap;
            } catch (OutOfMemoryError e) {   // 解析文件比较大的情况下,会出发OutOfMemoryError
                // Out-of-memory errors and every other failure return null instead of propagating.
                return null;
            } catch (FileNotFoundException exception) {
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (Exception ex) {
                return null;
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The holder is initialised on the first getInstance call, giving one lazily created shared
     * instance; the public constructor still allows others.
     */
    public static class InstanceHolder {
        public static ImageDownloader sInstance = new ImageDownloader();
    }

    public static ImageDownloader getInstance() {
        return InstanceHolder.sInstance;
    }

    public ImageDownloader() {
    }

}
