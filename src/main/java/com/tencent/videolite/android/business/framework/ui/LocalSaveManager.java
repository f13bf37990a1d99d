/*
 * Offers a one-item popup for saving an image and then carries out the save. showSaveDialog stores
 * the activity (weakly), imageUrl and itemId, then shows a PopUpOptionDialog whose single option
 * is built only once. Selecting that option checks the write-storage permission and calls
 * saveImage. saveImage tries five sources in order: a file named by the URL's MD5 in the external
 * cache dir, an existing local path, a copy from an external-storage path, and then, on an IO
 * thread, the image pipeline's disk cache and finally an HTTP download. Each outcome is shown as a
 * toast, unless toasts are suppressed or the app is in the background, and is passed to the
 * optional SaveListener; impressions and clicks are reported only when itemId is set.
 */
package com.tencent.videolite.android.business.framework.ui;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppSwitchObserver;
import com.tencent.qqlive.utils.Utils;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.cutvideo.CutVideoExternalStorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import app.config.flags.AppContextHolder;
import n.z.h0.a.v2.report.ReportCenter;
import app.timer.dialog.MediaScanHelper;
import app.ai.digest.markdown.PageIdProvider;
import permission.PermissionManager;
import app.ui.util.FileUtils2;
import app.ui.util.HashUtils;
import app.ui.util.UriUtils2;
import app.threading.ThreadDispatcher;
import app.comment2.PermissionHelper;
import com.facebook.cache.common.CacheKey;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;

/**
 * @Description 本地保存
 */
public class LocalSaveManager implements PopUpOptionDialog.OptionClickListener {

    /**
     * Failure codes given to notifyFailure: missing permission, empty imageUrl, other error, and
     * failed download.
     */
    public static final String CODE_NO_PERMISSION = "1";
    public static final String CODE_EMPTY_PATH = "2";
    public static final String CODE_OTHER_ERROR = "3";
    public static final String CODE_DOWNLOAD_FAILED = "4";
    /**
     * Only MODE_SAVE yields the save label and impression report, and only MODE_SAVE acts on a
     * selection; any other mode gives an empty label and ignores clicks.
     */
    public static final int MODE_SAVE = 0;
    public static final int MODE_OTHER = 1;
    public String logTag;
    public int mode;
    /**
     * Held weakly so the manager does not keep the activity alive. It is read only by the
     * foreground check that decides whether to show a toast.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Filled lazily by buildOptions and reused afterwards, so the label always reflects the mode
     * that was set when the list was first built.
     */
    public ArrayList<PopUpOptionDialog.OptionItem> options;
    /**
     * Created by the first showOptionDialog call with that call's activity, and reused by every
     * later call.
     */
    public PopUpOptionDialog dialog;
    public boolean suppressToast;
    /**
     * While this stays empty, reportEvent sends nothing.
     */
    public String itemId;
    /**
     * May hold an http(s) URL or a local path. saveImage can overwrite it with the path part of an
     * external-storage URL.
     */
    public String imageUrl;

    /**
     * If the call is redirected, none of these defaults are set, so options stays null and logTag
     * stays null.
     */
    public LocalSaveManager() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
            return;
        }
        logTag = "LocalSaveManager";
        options = new ArrayList<>();
        suppressToast = false;
        itemId = "";
    }

    /**
     * The foreground check uses the activity from activityRef, which is null before showSaveDialog
     * has been called or after the activity has been collected.
     */
    private boolean shouldShowToast() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 21);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 21, this);
        }
        return !suppressToast && AppSwitchObserver.isAppOnForeground(getActivity());
    }

    /**
     * 检查是否含有base64数据格式(如data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAoAA)
     */
    public static boolean isBase64DataUrl(String src) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 16);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 16, src);
        }
        return src.startsWith("data:image/") && src.contains("base64");
    }

    /**
     * 判断是否为 http/https 地址
     */
    public static boolean isHttpUrl(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 15);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 15, url);
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * 刷新媒体库
     */
    public static void scanMediaFile(String path) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 18);
        if (redirector != null) {
            redirector.redirect((short) 18, path);
            return;
        }
        MediaScanHelper.insertImageToGallery(path);
    }

    /**
     * Looks the URL up in the image pipeline's main disk cache, using the encoded cache key of a
     * request built from the URL with a null caller context. It returns a path only when the
     * cached resource is backed by a file; for an empty URL, a cache miss or any other resource
     * type it returns "". saveImage calls it only from its IO-thread task.
     */
    public static String getCachedImagePath(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 19);
        if (redirector != null) {
            return (String) redirector.redirect((short) 19, url);
        }
        if (Utils.isEmpty(url)) {
            return "";
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).build();
        CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null);
        com.facebook.binaryresource.BinaryResource aDataSource = com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
        if (!(aDataSource instanceof com.facebook.binaryresource.FileBinaryResource)) {
            return "";
        }
        File file = ((com.facebook.binaryresource.FileBinaryResource) aDataSource).getFile();
        return file.getAbsolutePath();
    }

    /**
     * @return 可供保存的本地文件路径
     */
    public static String buildFilePath(String downloadPath, String urlIdentify) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 14);
        if (redirector != null) {
            return (String) redirector.redirect((short) 14, downloadPath, urlIdentify);
        }
        File saveDir = new File(FileUtils2.getImageSaveDir());
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        urlIdentify = urlIdentify.replaceAll("[^a-zA-Z0-9]", "");

        String id;
        if (TextUtils.isEmpty(urlIdentify)) {
            id = HashUtils.stringMd5(downloadPath);
        } else {
            id = HashUtils.stringMd5(downloadPath) + '.' + urlIdentify;
        }

        File desFile = new File(saveDir, id);
        return desFile.getAbsolutePath();
    }

    /**
     * Once built, the list is never empty, because an item is added even when the label is "". So
     * this method builds the option, and through getSaveLabel reports "imp", at most once per
     * manager.
     */
    private ArrayList<PopUpOptionDialog.OptionItem> buildOptions() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 4);
        if (redirector != null) {
            return (ArrayList) redirector.redirect((short) 4, this);
        }
        if (!Utils.isEmpty(options)) {
            return options;
        }
        PopUpOptionDialog.OptionItem option = new PopUpOptionDialog.OptionItem();
        option.text = getSaveLabel();
        option.textColorRes = R.color.color_1d1b28;
        option.showDivider = false;
        option.boldText = true;
        options.add(option);
        return options;
    }

    /**
     * Besides returning the label, in MODE_SAVE this method reports the "imp" event as a side
     * effect.
     */
    private String getSaveLabel() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 5);
        if (redirector != null) {
            return (String) redirector.redirect((short) 5, this);
        }
        if (mode == MODE_SAVE) {
            reportEvent("imp");
            return "保存图片";
        }
        return "";
    }

    /**
     * When WRITE_EXTERNAL_STORAGE is already granted, the save starts at once. Otherwise
     * permission is requested on the current top activity. A grant starts the save. A denial fails
     * with CODE_NO_PERMISSION, with a toast. A permanent denial calls onFailed without a toast and
     * shows the permission dialog. The listener may be null; onOptionSelected passes null.
     */
    private void checkPermissionAndSave(SaveListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, listener);
            return;
        }
        if (PermissionManager.getInstance().hasPermission(AppContextHolder.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage(listener);
        } else {

            PermissionHelper.requestPermissions(ActivityMonitor.getTopActivity(),
                    R.string.screen_shot_storage_permission_tips,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PermissionHelper.policyRationale,
                    new PermissionHelper.PermissionCallback() {
                        {
                            // The instance initializer of the anonymous callback passes the outer
                            // manager and the listener to its own redirector; it cannot skip
                            // construction, so it does not return.
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3961, (short) 1);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 1, this, LocalSaveManager.this, listener);
                            }
                        }

                        @Override
                        public void granted(String permission) {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3961, (short) 2);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 2, this, permission);
                                return;
                            }
                            saveImage(listener);
                        }

                        @Override
                        public void unGranted(String permission) {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3961, (short) 3);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 3, this, permission);
                                return;
                            }
                            notifyFailure(CODE_NO_PERMISSION, listener);
                        }

                        @Override
                        public void onRequestPermissionEverDeny(String permission) {
                            IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3961, (short) 4);
                            if (redirector1 != null) {
                                redirector1.redirect((short) 4, this, permission);
                                return;
                            }
                            if (listener != null) {
                                listener.onFailed();
                            }
                            PermissionManager.showPermissionDialog(
                                    ActivityMonitor.getTopActivity(),
                                    Utils.getString(R.string.screen_shot_storage_permission_tips));
                        }
                    });
        }
    }

    /**
     * Each shortcut that succeeds reports success and returns before the IO-thread work is queued.
     * An empty imageUrl fails at once with CODE_EMPTY_PATH.
     */
    private void saveImage(final SaveListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, listener);
            return;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            notifyFailure(CODE_EMPTY_PATH, listener);
            return;
        }
        // A file named by the URL's MD5 in the external cache dir is taken as already saved, and
        // it is only rescanned into the gallery.
        String fileName = HashUtils.stringMd5(imageUrl);
        File file = new File(AppContextHolder.getContext().getExternalCacheDir(), fileName);
        if (file.exists()) {
            scanMediaFile(file.getPath());
            notifySuccess(listener, file.getPath());
            return;
        }
        // 判断是路径还是url
        if (!isHttpUrl(imageUrl)) {
            // A non-http string that names an existing file is reported as saved where it is,
            // without being copied.
            if (FileUtils2.fileExists(imageUrl)) { // 本地已存在的文件直接刷新媒体库
                scanMediaFile(imageUrl);
                notifySuccess(listener, imageUrl);
                return;
            }
        }
        // 外部存储中的文件，先拷贝到新的保存路径
        if (isLocalStoragePath(imageUrl)) {
            try {
                String[] images = imageUrl.split("//");
                if (images != null && images.length > 1) {
                    imageUrl = images[1];
                }
                String localfilePath = CutVideoExternalStorageUtil.getDefaultCutImagePath();
                if (FileUtils2.copyFile(imageUrl, localfilePath)) {
                    scanMediaFile(localfilePath);
                    notifySuccess(listener, localfilePath);
                    return;
                }
            } catch (Exception e) {
                LogTools.logVerbose2(logTag, e.getMessage() + "");
            }
        }


        //子线程进行保存图片的工作
        ThreadDispatcher.getInstance().runOnIoThread(new Runnable() {
            {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3962, (short) 1);
                if (redirector1 != null) {
                    redirector1.redirect((short) 1, this, LocalSaveManager.this, listener);
                }
            }

            @Override
            public void run() {
                IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(3962, (short) 2);
                if (redirector1 != null) {
                    redirector1.redirect((short) 2, this);
                    return;
                }
                // imageUrl is read when the task runs, not when it is queued. A showSaveDialog
                // call made in between changes which image is saved.
                String filePath = getCachedImagePath(imageUrl);
                if (FileUtils2.fileExists(filePath)) {
                    scanMediaFile(filePath);
                    notifySuccess(listener, filePath);
                } else {
                    // downloadImage returns null on failure, which the isEmpty check below also
                    // catches.
                    filePath = downloadImage(imageUrl);
                    if (!TextUtils.isEmpty(filePath)) {
                        scanMediaFile(filePath);
                        notifySuccess(listener, filePath);
                    } else {
                        notifyFailure(CODE_DOWNLOAD_FAILED, listener);
                    }
                }
            }
        });
    }

    private boolean isLocalStoragePath(String url) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this, url);
        }
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    private String downloadImage(String imgUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 11);
        if (redirector != null) {
            return (String) redirector.redirect((short) 11, this, imgUrl);
        }
        // The target file is named by buildFilePath from the MD5 of the URL plus the URL's cleaned
        // extension, so repeated downloads of one URL write to the same file.
        String desUrl = buildFilePath(imgUrl, UriUtils2.getFileExtension(imgUrl));
        LogTools.logVerbose2(logTag, "downloadImage desPath:" + desUrl);
        URL url;
        HttpURLConnection conn;
        InputStream is = null;
        FileOutputStream out = null;
        byte[] bs;
        int len;
        boolean result = false;
        try {
            url = new URL(imgUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Connecting is limited to 10 × 1000 = 10000 ms.
            conn.setConnectTimeout(10 * 1000);
            is = conn.getInputStream();
            boolean prepared = FileUtils2.prepareFile(desUrl);
            if (prepared) {
                File file = new File(desUrl);
                if (!file.exists()) {
                    file.createNewFile();
                }
                out = new FileOutputStream(file);
                bs = new byte[512];
                // The response body is copied in 512-byte chunks until read returns -1.
                while ((len = is.read(bs)) != -1) {
                    out.write(bs, 0, len);
                }
            }
            // result is set only after the copy loop finishes, so any exception while connecting,
            // reading or writing leaves it false and the method returns null. If prepareFile
            // fails, nothing is written and null is returned as well.
            result = prepared;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result ? desUrl : null;
    }

    private Activity getActivity() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 17);
        if (redirector != null) {
            return (Activity) redirector.redirect((short) 17, this);
        }
        return activityRef == null ? null : activityRef.get();
    }

    /**
     * The toast is shown first, then the listener is called; this can run on the IO thread.
     */
    private void notifySuccess(final SaveListener listener, final String filePath) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, listener, filePath);
            return;
        }
        if (shouldShowToast()) {
            ToastHelper.showShortToast(AppContextHolder.getContext(), "保存成功");
        }
        if (listener != null) {
            listener.onSuccess(filePath);
        }
    }

    /**
     * A failure toast appears only under the same foreground and non-suppressed rule as a success
     * toast; the listener's onFailed carries no code.
     */
    private void notifyFailure(String failureCode, final SaveListener listener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this, failureCode, listener);
            return;
        }
        if (shouldShowToast()) {
            ToastHelper.showShortToast(AppContextHolder.getContext(), "保存失败");
        }
        if (listener != null) {
            listener.onFailed();
        }
    }

    /**
     * A null or finishing activity is ignored, and the stored state is left unchanged. Otherwise
     * the activity, URL and item id are stored before the dialog is shown, because the option
     * build and later saves read them from the fields.
     */
    public void showSaveDialog(Activity activity, String mImageUrl, String mItemId) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, activity, mImageUrl, mItemId);
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        mode = MODE_SAVE;
        this.imageUrl = mImageUrl;
        itemId = mItemId;
        showOptionDialog(activity);
    }

    private void showOptionDialog(Activity activity) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, this, activity);
            return;
        }
        // The dialog is built only once, so later calls reuse the activity from the first call.
        if (dialog == null) {
            dialog = new PopUpOptionDialog(activity, buildOptions());
        }
        // The click listener is set again on every show, before show() is called.
        dialog.setOnOptionClickListener(this);
        dialog.show();
    }

    @Override
    public void onOptionSelected(PopUpOptionDialog.OptionItem item) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this, item);
            return;
        }
        if (item == null) {
            return;
        }

        // The save is started with no listener, so its result appears only as a toast. "clck" is
        // reported after the save has started, even if the permission request or the IO-thread
        // work is still pending.
        if (mode == MODE_SAVE) {
            checkPermissionAndSave(null);
            reportEvent("clck");
        }
    }

    @Override
    public void onCancelClick() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
        }
    }

    public boolean isDialogShowing() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 22);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 22, this);
        }
        // Returns false until a dialog has been built.
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    // 自定义逻辑，如是否显示Toast
    public void setSuppressToast(boolean suppress) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 20);
        if (redirector != null) {
            redirector.redirect((short) 20, this, suppress);
            return;
        }
        suppressToast = suppress;
    }

    /**
     * Only when itemId is set, this builds a "save_pics" report holding the item id, the previous
     * page id, the page depth and the current page id, merges in the common parameters and sends
     * it under the given event name.
     */
    private void reportEvent(String event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(3964, (short) 23);
        if (redirector != null) {
            redirector.redirect((short) 23, this, event);
            return;
        }
        if (!TextUtils.isEmpty(itemId)) {
            String eid = "save_pics";
            Map<String, Object> udf_kv = new HashMap<>();
            udf_kv.put("eid", eid);
            udf_kv.put("item_id", itemId);
            udf_kv.put("item_type", "object_id");

            Map<String, Object> curpg = new HashMap<>();
            Map<String, Object> pgInfo = new HashMap<>();
            pgInfo.put("pgid", ReportCenter.getPrePageId());
            curpg.put("ref_pg", pgInfo);
            curpg.put("pg_stp", "" + ReportCenter.getPageDepth());
            // For these two page ids, the pgid comes from PageIdProvider instead of ReportCenter.
            if ("page_circle_510304".equals(ReportCenter.getCurPageId()) ||
                    "page_circle_510302".equals(ReportCenter.getCurPageId()))
                curpg.put("pgid", "" + PageIdProvider.getPageId());
            else
                curpg.put("pgid", "" + ReportCenter.getCurPageId());
            udf_kv.put("cur_pg", curpg);


            Map<String, Object> report = new HashMap<>();
            report.put("udf_kv", udf_kv);
            report.putAll(ReportCenter.getReportProvider().getCommonParams());
            MTAReport.reportUserEvent(event, report, "");
        }
    }

    /**
     * onSuccess receives the path of the file that was saved or already present. onFailed gives no
     * reason.
     */
    public interface SaveListener {
        void onSuccess(String filePath);

        void onFailed();
    }
}
