/*
 * Launches QQ and Qzone shares by packing a share request into a Bundle and starting
 * QQShareEntryActivity with it, plus a check of whether the QQ package is installed at a high
 * enough version. shareToQQ and shareToQzone pick an image, mini-program or web-page route from
 * the ShareContent; image routes first turn the image into a local file, by copying it or by
 * downloading it behind a loading dialog. The singleton keeps the caller's listener in
 * mShareListener, and each onShare* callback fires it once and then clears it. The loading dialog
 * is one shared field that is shown and dismissed through ShareHandler posts.
 */
package com.tencent.qqlive.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.modules.login.R;
import com.tencent.qqlive.share.IShareInnerListener;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.qqlive.share.ShareContent;
import com.tencent.qqlive.share.SharePicture;
import com.tencent.qqlive.share.model.QQMiniProgramData;
import com.tencent.qqlive.share.ui.ProgressDialog;
import com.tencent.qqlive.share.util.ShareContentUtil;
import com.tencent.qqlive.share.util.ShareFileUtil;
import com.tencent.qqlive.share.util.ShareHandler;
import com.tencent.qqlive.share.util.ShareUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * QQ分享
 */
public class QQShareManager {
    public static final String TAG = "QQShareManager";
    public static final int SUPPORTED_MIN_MOBLEQQ_VERSION = 41;	  	               // 只在支持特定版本的QQ下才会拉起手Q进行分享
    public static final String APP_ID = "YOUR_QQ_APP_ID";		// QQ分享的APP-ID
    /**
     * Package name looked up through the PackageManager in checkPackage.
     */
    public static final String packageName = "com.tencent.mobileqq";

    /**
     * The three states checkPackage can return; only INSTALLED makes isMobileQQInstalled report
     * true.
     */
    public static final int LOWVERSION = 3;
    public static final int UNINSTALLED = 1;
    public static final int INSTALLED = 2;

    /**
     * One dialog shared by every share; showLoading replaces it and dismissLoading clears it, both
     * only inside ShareHandler runnables.
     */
    public ProgressDialog mProgressDialog;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public static volatile QQShareManager instance = null;

    /**
     * Set by each shareToQQ or shareToQzone call and cleared by the first success, failure or
     * cancel callback, so only one result reaches it.
     */
    public IShareInnerListener mShareListener;

    public QQShareManager() {
    }

    /**
     * The first null check skips the lock once the instance exists; the second one, inside the
     * lock, stops two threads that both saw null from each building one.
     */
    public static QQShareManager getInstance() {
        if (instance == null) {
            synchronized (QQShareManager.class) {
                if (instance == null) {
                    instance = new QQShareManager();
                }
            }
        }
        return instance;
    }

    public boolean isMobileQQInstalled() {
        // The minimum version goes in as the string "41". Any state other than UNINSTALLED or
        // LOWVERSION, which here means INSTALLED, gives true.
        int check = checkPackage(packageName, "" + SUPPORTED_MIN_MOBLEQQ_VERSION);
        if (check == UNINSTALLED) {
            return false;
        }
        return check != LOWVERSION;
    }

    /**
     * 检查QQ包的可用性
     *
     * @param pkgName 包名
     * @param version 要求的最低版本
     * @return UNINSTALLED 未安装,INSTALLED(已安装),LOWVERSION(低版本)
     */
    private int checkPackage(String pkgName, String version) {
        // UNINSTALLED is the default, so a missing context or a lookup that throws (getPackageInfo
        // throws NameNotFoundException for a package that is not installed) ends as UNINSTALLED.
        int state = UNINSTALLED;
        try {
            if (ShareConfig.getAppContext() == null) {
                return state;
            }
            PackageInfo packInfo = ShareConfig.getAppContext().getPackageManager().getPackageInfo(pkgName, 0);
            if (packInfo != null) {
                // INSTALLED is set before the version check, so an exception thrown while
                // comparing leaves the state at INSTALLED.
                state = INSTALLED;
                if (compareVersion(packInfo.versionName, version)) {
                    state = LOWVERSION;
                }
            }
        } catch (Exception localException) {
        }
        return state;
    }

    /**
     * 比较qq版本
     * @param version1 已安装的版本
     * @param version2 要求的最低版本
     * @return version1低于version2时返回true
     */
    private boolean compareVersion(String version1, String version2) {
        // Non-digit characters are dropped, so "8.9.0" becomes "890"; the replace of "." below
        // then finds none left.
        version1 = version1.replaceAll("[^0-9]", "");
        version2 = version2.replaceAll("[^0-9]", "");
        String versionNew1 = version1.replace(".", "");
        String versionNew2 = version2.replace(".", "");
        // The shorter digit string is padded with trailing zeros to the same length before the
        // numeric comparison. For installed "8.9.0" against "41": "890" has three digits, "41" is
        // padded to "410", and 890 < 410 is false, so the version is not low.
        if (versionNew1.length() > versionNew2.length()) {
            int length = versionNew1.length() - versionNew2.length();
            // The outer branch already means the lengths differ, so this zero check does not
            // return.
            if (length == 0) {
                return false;
            }

            for (int i = 0; i < length; i++) {
                versionNew2 += "0";
            }

            if (Long.valueOf(versionNew1) < Long.valueOf(versionNew2)) {
                return true;
            }
        } else if (versionNew1.length() == versionNew2.length()) {
            // Equal lengths are compared as they are: installed "3.1" gives "31", 41 > 31, so it
            // is reported as low.
            if (Long.valueOf(versionNew2) > Long.valueOf(versionNew1)) {
                return true;
            }
        } else {
            // Installed string shorter than the required one: for "4" against "41", the installed
            // digits become "40" and 41 > 40 gives true.
            int length = versionNew2.length() - versionNew1.length();
            if (length == 0) {
                return false;
            }
            for (int i = 0; i < length; i++) {
                versionNew1 += "0";
            }

            if (Long.valueOf(versionNew2) > Long.valueOf(versionNew1)) {
                return true;
            }
        }
        return false;
    }

    public void shareToQQ(Activity activity, int flags, ShareContent shareData, IShareInnerListener listener) {
        mShareListener = listener;
        // Image, Emoji and LocalImage content all go through the local-image route; other types go
        // to a mini-program share or a web-page share.
        if (shareData.getShareContentType() == ShareContent.ShareContentType.Image || shareData.getShareContentType() == ShareContent.ShareContentType.Emoji || shareData.getShareContentType() == ShareContent.ShareContentType.LocalImage) {
            shareLocalImageToQQ(activity, shareData);
        } else {
            if (shareData.isQQMiniProgramShareValid()) {
                shareMiniProgramToQQ(activity, shareData);
            } else if (!ShareUtils.isEmpty(shareData.getPictures())) {
                // 小程序之外的图文分享带小卡片，把图片下载好再分享；下载失败则使用应用图标
                showLoading(activity);
                // The download only decides whether the card gets the thumbnail URL (true) or the
                // launcher-icon fallback (false); the downloaded file itself is not passed on.
                ShareFileUtil.asyncDownloadFile(shareData.getPictures().get(0).getThumbUrl(), null, new ShareFileUtil.OnDownloadListener() {

                    @Override
                    public void onFailed(int errorCode, String message) {
                        dismissLoading();
                        shareWebPageToQQ(activity, shareData, false);
                    }

                    @Override
                    public void onSuccess(File file) {
                        shareWebPageToQQ(activity, shareData, true);
                        dismissLoading();
                    }
                });
            } else {
                shareWebPageToQQ(activity, shareData, false);
            }
        }
    }

    public void shareToQzone(Activity activity, ShareContent shareData, IShareInnerListener listener) {
        mShareListener = listener;
        // Same type split as shareToQQ, but Qzone web-page shares start at once without
        // downloading anything.
        if (shareData.getShareContentType() == ShareContent.ShareContentType.Image || shareData.getShareContentType() == ShareContent.ShareContentType.Emoji || shareData.getShareContentType() == ShareContent.ShareContentType.LocalImage) {
            shareLocalImageToZone(activity, shareData);
        } else {
            if (shareData.isQQMiniProgramShareValid()) {
                shareMiniProgramToZone(activity, shareData);
            } else {
                shareWebPageToZone(activity, shareData);
            }
        }
    }

    /**
     * 分享本地图片
     */
    private void shareLocalImageToZone(final Activity activity, final ShareContent shareData) {
        // 1 selects the Qzone branch in the four-argument shareLocalImage; 2 selects the QQ branch
        // and is also sent as "cflag".
        shareLocalImage(activity, shareData, 1);
    }

    private void shareLocalImageToQQ(final Activity activity, final ShareContent shareData) {
        shareLocalImage(activity, shareData, 2);
    }

    private void shareLocalImage(final Activity activity, final ShareContent shareData, final int shareExtInt) {
        String filePath = shareData.getImageUrl();
        // A plain path is copied into the Temp folder under a name made of the current time in
        // milliseconds plus the path's hash code. A URI is downloaded first while the loading
        // dialog shows.
        if (!ShareUtils.isUri(filePath)) {
            String saveFileName = ShareFileUtil.getCommonPath("/Temp/") + new Date().getTime() + filePath.hashCode();
            ShareFileUtil.copy(filePath, saveFileName);
            // The copy result is judged only by whether the target file exists afterwards; if it
            // does not, the listener gets error 1001.
            if (ShareFileUtil.fileExists(saveFileName)) {
                shareLocalImage(activity, saveFileName, shareData, shareExtInt);
            } else {
                onShareFailed(1001);
            }
        } else {
            showLoading(activity);
            ShareFileUtil.asyncDownloadFile(filePath, null, new ShareFileUtil.OnDownloadListener() {
                @Override
                public void onSuccess(File file) {
                    shareLocalImage(activity, file.getPath(), shareData, shareExtInt);
                    dismissLoading();
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    dismissLoading();
                    // A failed download reports 1002, which onShareFailed maps to the
                    // download-failed message.
                    onShareFailed(1002);
                }
            });
        }
    }

    /**
     * 分享本地路径下的图片
     * @param activity
     * @param filePath 本地路径
     * @param shareExtInt 分享标识
     */
    private void shareLocalImage(Activity activity, String filePath, ShareContent shareData, int shareExtInt) {
        Intent intent = new Intent(activity, QQShareEntryActivity.class);
        Bundle bundle = new Bundle();
        // Qzone takes the image as a one-element "imageUrl" list with req_type 3 and the title as
        // summary. QQ takes a single "imageLocalUrl" with req_type 5 and the app name.
        if (shareExtInt == 1) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(filePath);
            bundle.putInt("req_type", 3);
            bundle.putString("summary", shareData.getTitle());
            bundle.putStringArrayList("imageUrl", imageUrls);
            intent.putExtra("key_action", "share_qzone_image");
        } else {
            bundle.putString("imageLocalUrl", filePath);
            bundle.putString("appName", ShareConfig.getAppName());
            bundle.putInt("req_type", 5);
            bundle.putInt("cflag", shareExtInt);
            intent.putExtra("key_action", "share_qq");
        }
        // QQShareEntryActivity receives the request as the "key_params" Bundle, and "key_action"
        // selects the share target.
        intent.putExtra("key_params", bundle);
        activity.startActivity(intent);
    }

    /**
     * 分享小程序到好友
     */
    private void shareMiniProgramToQQ(Activity activity, ShareContent shareData) {
        Bundle params = createMiniProgramCommonBundle(shareData);
        // For friends, the mini-program name is the card title and the content title, if not
        // empty, is the summary. The Qzone version uses the title and subtitle instead.
        params.putString("title", ShareContentUtil.getText(shareData.getQQMiniProgramData().getProgramName()));
        String summary = ShareContentUtil.getText(shareData.getTitle());
        if (!TextUtils.isEmpty(summary)) {
            params.putString("summary",  summary);
        }
        if (!ShareUtils.isEmpty(shareData.getPictures())) {
            // imageUrl存放第一张图片的缩略图url
            params.putString("imageUrl",shareData.getPictures().get(0).getThumbUrl());
        }
        params.putInt("req_type", 7);	// 分享类型，小程序分享专用
        Intent intent = new Intent(activity, QQShareEntryActivity.class);
        intent.putExtra("key_params", params);
        intent.putExtra("key_action", "share_qq");
        activity.startActivity(intent);
    }

    /**
     * 分享小程序到空间
     */
    private void shareMiniProgramToZone(Activity activity, ShareContent shareData) {
        Bundle params = createMiniProgramCommonBundle(shareData);
        params.putString("title", ShareContentUtil.getText(shareData.getTitle()));
        String summary = ShareContentUtil.getText(shareData.getSubTitle());
        if (!TextUtils.isEmpty(summary)) {
            params.putString("summary",  summary);
        }
        // The first picture contributes its thumbnail URL and every later one its full URL; three
        // pictures give [thumb0, url1, url2]. An empty list is still put under "imageUrl".
        ArrayList<SharePicture> pics = shareData.getPictures();
        ArrayList<String> listPics = new ArrayList<>();
        if(!ShareUtils.isEmpty(pics)) {
            int size = pics.size();
            for(int i = 0; i < size; i++){
                if (i == 0) {
                    listPics.add(pics.get(i).getThumbUrl());
                } else {
                    listPics.add(pics.get(i).getUrl());
                }
            }
        }
        params.putStringArrayList("imageUrl", listPics);
        params.putInt("req_type", 7);	// 分享类型，小程序分享
        Intent intent = new Intent(activity, QQShareEntryActivity.class);
        intent.putExtra("key_params", params);
        intent.putExtra("key_action", "share_qzone");
        activity.startActivity(intent);
    }

    /**
     * 创建小程序分享到QQ和空间的公共bundle
     */
    private Bundle createMiniProgramCommonBundle(ShareContent shareData) {
        Bundle params = new Bundle();
        params.putString("targetUrl", shareData.getShareUrl());			// 要跳转的链接地址
        QQMiniProgramData miniProgramData = shareData.getQQMiniProgramData();
        // Assumes getQQMiniProgramData() is non-null. Callers reach this only after
        // isQQMiniProgramShareValid() returned true.
        params.putString("mini_program_appid", miniProgramData.getAppId());
        params.putString("mini_program_path",  miniProgramData.getPath());
        // The type key is left out entirely when the program type is not valid.
        if (miniProgramData.isProgramTypeValid()) {
            params.putString("mini_program_type", miniProgramData.getProgramType());
        }
        return params;
    }

    /**
     * 分享图文消息到QQ
     */
    private void shareWebPageToQQ(Activity activity, ShareContent shareData, boolean isImageCardValid) {
        Bundle params = new Bundle();
        params.putString("targetUrl", shareData.getShareUrl());			// 要跳转的链接地址
        String title = shareData.getTitle();
        // title为空时用空格代替
        if (TextUtils.isEmpty(title)) {
            // Empty or null titles become a single space, so "title" is always a non-null string
            // here and the null test below never fails.
            title = " ";
        }
        // title超过60个字符时截断到60个字符
        params.putString("title", title != null && title.length() > 60 ? title.substring(0,60) : title);
        if (!ShareUtils.isEmpty(shareData.getPictures())) {
            if (isImageCardValid) {
                params.putString("imageUrl", shareData.getPictures().get(0).getThumbUrl());	// 分享在QQ上的小卡片图片
            } else {
                String imageResUrl = "res://" + activity.getPackageName() + "/drawable/" + R.drawable.ic_launcher;
                params.putString("imageLocalUrl",imageResUrl);
            }
        }
        String summary = shareData.getSubTitle();
        // summary为空时用空格代替
        if (TextUtils.isEmpty(summary)) {
            // An empty subtitle is also sent as a single space.
            summary = " ";
        }
        params.putString("summary",  summary);
        Intent intent = new Intent(activity, QQShareEntryActivity.class);
        intent.putExtra("key_params", params);
        intent.putExtra("key_action", "share_qq");
        activity.startActivity(intent);
    }

    /**
     * 分享图文消息到空间
     */
    private void shareWebPageToZone(Activity activity, ShareContent shareData) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        String title = shareData.getTitle();
        // A non-empty single title wins over the regular title. If both are empty the title may be
        // null, and then null is put as it is.
        if (!TextUtils.isEmpty(shareData.getSingleTitle())) {
            title = shareData.getSingleTitle();
        }
        // title超过60个字符时截断到60个字符
        params.putString("title", title != null && title.length() > 60 ? title.substring(0,60) : title );
        // The Qzone web-page summary is always the empty string, whatever subtitle the content
        // has.
        params.putString("summary", "");
        params.putString("targetUrl", shareData.getShareUrl());
        ArrayList<String> listPics = new ArrayList<>();
        ArrayList<SharePicture> pics = shareData.getPictures();
        if (!ShareUtils.isEmpty(pics)) {
            int size = pics.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    listPics.add(pics.get(i).getThumbUrl());
                } else {
                    listPics.add(pics.get(i).getUrl());
                }
            }
        }
        params.putStringArrayList("imageUrl", listPics);
        Intent intent = new Intent(activity, QQShareEntryActivity.class);
        intent.putExtra("key_params", params);
        intent.putExtra("key_action", "share_qzone_web_page");
        activity.startActivity(intent);
    }

    private void showLoading(final Activity activity) {
        ShareHandler.post(new Runnable() {
            @Override
            public void run() {
                // The dialog is only shown on an activity that is not finishing. Any earlier
                // dialog is dismissed first, so a second share replaces the first one's dialog
                // rather than stacking another.
                if (activity != null && !activity.isFinishing()) {
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                    mProgressDialog = new ProgressDialog(activity, "");
                    mProgressDialog.setCancelable(true);
                    mProgressDialog.show();
                }
            }
        });
    }

    private void dismissLoading() {
        ShareHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    // Clearing the field lets the next showLoading start fresh and makes repeated
                    // dismiss calls do nothing.
                    mProgressDialog = null;
                }
            }
        });
    }

    /**
     * Each result callback does nothing when no listener is set. Clearing it after the first call
     * means a second result for the same share is ignored.
     */
    public void onShareSuccessed() {
        if (mShareListener != null) {
            mShareListener.onShareSuccessed();
            mShareListener = null;
        }
    }

    public void onShareFailed(int errCode) {
        if (mShareListener != null) {
            String errMsg = "";
            // Only codes 1001 and 1002 get a message, taken from app config with the given
            // defaults. Any other code is passed on with an empty message.
            if (errCode == 1001) {
                errMsg = ShareConfig.getAppConfig("qq_share_local_image_no_file", "文件不存在");
            } else if (errCode == 1002) {
                errMsg = ShareConfig.getAppConfig("qq_share_local_image_failed", "图片下载失败");
            }
            mShareListener.onShareFailed(errCode, errMsg);
            mShareListener = null;
        }
    }

    public void onShareCanceled() {
        if (mShareListener != null) {
            mShareListener.onShareCanceled();
            mShareListener = null;
        }
    }
}
