/*
 * Runs one Weibo share for a ShareContent that the caller puts in the launching intent. onCreate
 * checks the data and that Weibo is installed, registers the Weibo SDK, then downloadShareImage
 * gets a bitmap (downloaded, or read from a file path) and share() picks which WeiboMultiMessage
 * to build. sendShareRequest hands that message to Weibo and sets weiboInForeground, which
 * onResume and onNewIntent then read. The SDK callbacks, and every failure found along the way, go
 * to SinaShareManager's singleton after the activity finishes itself. A progress dialog is shown
 * and hidden through ShareHandler posts, and only the posted runnables replace it.
 */
package com.tencent.qqlive.share.sina;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MediaObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.qqlive.share.R;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.qqlive.share.ShareContent;
import com.tencent.qqlive.share.SharePicture;
import com.tencent.qqlive.share.ui.ProgressDialog;
import com.tencent.qqlive.share.util.ImageDownloadListener;
import com.tencent.qqlive.share.util.ImageDownloadResult;
import com.tencent.qqlive.share.util.ImageDownloader;
import com.tencent.qqlive.share.util.ShareBitmapUtil;
import com.tencent.qqlive.share.util.ShareHandler;
import com.tencent.qqlive.share.util.ShareUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements WbShareCallback so the Weibo SDK's complete, error and cancel results become success,
 * failure (-2) and cancel reports to SinaShareManager.
 */
public class SinaShareEntryActivity extends FragmentActivity implements WbShareCallback {


    /**
     * Intent extra key under which the caller stores the Parcelable ShareContent.
     */
    public static final String KEY_SHARE_DATA  = "key_share_data";
    public  final static String TAG             = "SinaShareEntryActivity";
    public IWBAPI mWBAPI;

    /**share data**/
    public ShareContent mShareContent;

    /**
     * Set after a message is handed to Weibo; if the activity later resumes with it still true, it
     * finishes itself.
     */
    public boolean weiboInForeground = false;

    /**
     * Holds the callback for the single image download that downloadShareImage starts.
     */
    public ImageDownloadListener mListener;

    /** 等待框 */
    public ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // If reading the extra throws, finish() runs but execution goes on; mShareContent is still
        // null, so the check below returns.
        try {
            mShareContent = intent.getParcelableExtra(KEY_SHARE_DATA);
        } catch (Exception e) {
            finish();
        }

        if (mShareContent == null) {
            finish();
            return;
        }

        // Failure code -1 with the not-installed message; onShareFailed also finishes the
        // activity.
        if(!SinaShareManager.isWeiboInstall()) {
            onShareFailed(-1, getResources().getString(R.string.sina_wb_app_not_install));
            return;
        }

        AuthInfo authInfo = new AuthInfo(this, ShareConfig.SINA_APP_KEY, ShareConfig.SINA_REDIRECT_URL,
                ShareConfig.SINA_SCOPE);
        mWBAPI = WBAPIFactory.createWBAPI(this);
        // Registration must come before downloadShareImage, because each share path ends in
        // mWBAPI.shareMessage.
        mWBAPI.registerApp(this, authInfo);

        downloadShareImage(mShareContent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning here after the hand-off to Weibo closes the activity.
        if(weiboInForeground) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent clears the flag, so the onResume that follows it does not finish the
        // activity.
        weiboInForeground = false;
    }

    @Override
    public void onComplete() {
        onShareSuccess();

    }

    @Override
    public void onError(UiError error) {
        // The UiError details are dropped; only code -2 is reported.
        onShareFailed(-2, null);
    }

    @Override
    public void onCancel() {
        onShareCanceled();
    }

    private void sendShareRequest(WeiboMultiMessage multiMessage) {
        mWBAPI.shareMessage(this, multiMessage, false);
        // The flag is set only after shareMessage has been called.
        weiboInForeground = true;
    }

    private void downloadShareImage(final ShareContent shareContent) {
        // An Image share cannot go ahead without a URL, so it fails with -3.
        if (shareContent.getShareContentType() == ShareContent.ShareContentType.Image
                && TextUtils.isEmpty(shareContent.getImageUrl())) {
            onShareFailed(-3, null);
            return;
        }

        if(shareContent.getShareContentType() == ShareContent.ShareContentType.LocalImage){
            ArrayList<SharePicture> sharePictureList = shareContent.getPictures();
            // With a null or empty picture list, this returns without finishing the activity or
            // reporting a result.
            if (sharePictureList != null && sharePictureList.size() > 0) {
                showLoading();
                shareLocalImage(sharePictureList);
            }
            return;
        }

        if (!TextUtils.isEmpty(shareContent.getImageUrl())) {

            showLoading();

            String url = shareContent.getImageUrl();
            if (!ShareUtils.isUri(url)) {
                url = "file://" + url;
            }

            // All three outcomes end in share(); a cancel or a failure passes null, so non-image
            // shares fall back to the launcher icon.
            mListener = new ImageDownloadListener() {
                @Override
                public void requestCancelled(String imageUrl) {
                    share(null);
                }

                @Override
                public void requestCompleted(ImageDownloadResult result) {
                    share(result.getBitmap());
                }

                @Override
                public void requestFailed(String msg) {
                    share(null);
                }
            };
            ImageDownloader.getInstance().loadImageBitmap(url,mListener);
        } else {
            // No image URL: go straight to share() with no bitmap.
            share(null);
        }
    }

    private void share(Bitmap thumbBitmap) {
        showLoading();
        /**only image share**/
        if (mShareContent.getShareContentType() == ShareContent.ShareContentType.Image
            || mShareContent.getShareContentType() == ShareContent.ShareContentType.Emoji) {
            if (thumbBitmap == null) {
                onShareFailed(-1, null);
                return;
            }
            shareImage(thumbBitmap);
            return;
        }

        /**weibo max thumb size is 32k**/
        Bitmap thumbShareBitmap;
        if (thumbBitmap == null) {
            // Throwable is caught so that a decode error, even an OutOfMemoryError, just leaves
            // the thumbnail null.
            try {
                thumbShareBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
            } catch (Throwable e) {
                thumbShareBitmap = null;
                e.printStackTrace();
            }
        } else {
            thumbShareBitmap = thumbBitmap;
        }


        byte[] thumbData = ShareBitmapUtil.bmpToByteArrayForShare(thumbShareBitmap, 32768);

        // When no thumbnail bytes come back, the share is reported as failed with -1.
        if (thumbData == null) {
            onShareFailed(-1, null);
            return;
        }

        // Video style sends a webpage card with the app name added to its text; otherwise the card
        // also carries the full bitmap as an ImageObject.
        if (mShareContent.isWXVideoStyle()) {
            shareVideo(thumbData);
        } else {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageData(thumbShareBitmap);
            shareImage(thumbData, imageObject);
        }
    }

    /**
     * The text is the first non-empty of content tail, single title, title and content, followed
     * by the subtitle and the share URL. For example, title "Ep 1", subtitle "S2" and URL "u" give
     * "Ep 1 S2 u".
     */
    private void shareImage(byte[] thumbData, ImageObject imageObject) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        mediaObject.thumbData = thumbData;
        mediaObject.identify = SinaShareManager.generateGUID();
        weiboMessage.mediaObject = mediaObject;
        fillTitle(mediaObject);

        TextObject textObject = new TextObject();
        if (!TextUtils.isEmpty(mShareContent.getContentTail())) {
            textObject.text = mShareContent.getContentTail();
        } else if (!TextUtils.isEmpty(mShareContent.getSingleTitle())) {
            textObject.text = mShareContent.getSingleTitle();
        } else if (!TextUtils.isEmpty(mShareContent.getTitle())) {
            textObject.text = mShareContent.getTitle();
        } else if (!TextUtils.isEmpty(mShareContent.getContent())) {
            textObject.text = mShareContent.getContent();
        }

        addUrlAndSubTitleToText(textObject);
        // The text object is attached only when it ends up non-empty.
        if (!TextUtils.isEmpty(textObject.text)) {
            weiboMessage.textObject = textObject;
        }

        if (imageObject != null) {
            weiboMessage.imageObject = imageObject;
        }

        sendShareRequest(weiboMessage);
    }

    /**
     * 只显示图片
     * */
    private void shareImage(Bitmap bitmap) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        // Image-only share: the bitmap goes into the mediaObject slot, with no text or thumbnail.
        weiboMessage.mediaObject = getImageObj(bitmap);

        sendShareRequest(weiboMessage);
    }

    private ImageObject getImageObj(Bitmap bitmap) {
        ImageObject image = new ImageObject();
        image.setImageData(bitmap);
        return image;
    }

    /**
     * 分享视频
     * */
    private void shareVideo(byte[] thumbData) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        WebpageObject mediaObject = new WebpageObject();
        mediaObject.thumbData = thumbData;
        mediaObject.identify = SinaShareManager.generateGUID();
        fillTitle(mediaObject);

        TextObject textObject = new TextObject();

        if (!TextUtils.isEmpty(mShareContent.getContentTail())) {
            textObject.text = mShareContent.getContentTail();
        } else if (!TextUtils.isEmpty(mShareContent.getSingleTitle())) {
            textObject.text = mShareContent.getSingleTitle();
        } else if (!TextUtils.isEmpty(mShareContent.getTitle())) {
            textObject.text = mShareContent.getTitle();
        } else if (!TextUtils.isEmpty(mShareContent.getContent())) {
            textObject.text = mShareContent.getContent();
        }

        // The app name, subtitle and URL are added only when a base text exists. For example,
        // title "Clip" and app label "Video" give "Clip@Video", followed by the subtitle and URL.
        if (!TextUtils.isEmpty(textObject.text)) {
            String sName = getApplicationName();
            textObject.text = textObject.text + (TextUtils.isEmpty(sName) ? "" : "@" + sName);
            addUrlAndSubTitleToText(textObject);
            weiboMessage.textObject = textObject;
        }
        weiboMessage.mediaObject = mediaObject;

        sendShareRequest(weiboMessage);
    }

    //分送多张图片
    private void shareImageList(ArrayList<Uri> imageList) {
        MultiImageObject multiImageObject = new MultiImageObject();
        // Sends only the URIs and no text; this path builds no webpage card.
        multiImageObject.imageList = imageList;

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.multiImageObject = multiImageObject;

        sendShareRequest(weiboMessage);
    }

    private void shareLocalImage(ArrayList<SharePicture> sharePictureList){
        ArrayList<Uri> imageList = new ArrayList<>();
        String authorities = ShareConfig.getAuthorities();
        // Pictures with an empty thumb path are skipped; if all of them are skipped, an empty list
        // is still sent.
        for(SharePicture picture :sharePictureList){
            if (TextUtils.isEmpty(picture.getThumbUrl())) {
                continue;
            }
            // Above API 24 the URI comes from FileProvider with the configured authority; API 24
            // and below use a raw file URI.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                imageList.add(FileProvider.getUriForFile(this, authorities, new File(picture.getThumbUrl())));
            }else{
                imageList.add(Uri.fromFile(new File(picture.getThumbUrl())));
            }
        }
        shareImageList(imageList);
    }

    private void fillTitle(MediaObject mediaObject) {
        if (!TextUtils.isEmpty(mShareContent.getSubTitle())) {
            mediaObject.description = mShareContent.getSubTitle();
        }
        // Two spaces fill in when there is no subtitle, so the description is never empty.
        if (TextUtils.isEmpty(mediaObject.description)) {
            mediaObject.description = "  ";
        }
    }

    private void addUrlAndSubTitleToText(TextObject textObject) {
        if (textObject == null) {
            return;
        }
        if (!TextUtils.isEmpty(mShareContent.getSubTitle())) {
            textObject.text = textObject.text + " " + mShareContent.getSubTitle();
        }
        if (!TextUtils.isEmpty(mShareContent.getShareUrl())) {
            textObject.text = textObject.text + " " + mShareContent.getShareUrl();
        }
    }

    public String getApplicationName() {
        String applicationName = "";
        try {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
            // The label is cast to String; if the package lookup fails, the method returns "".
            applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return applicationName;
    }


    private void onShareSuccess() {
        // The activity finishes before the manager is notified; the failure and cancel paths below
        // use the same order.
        finish();
        SinaShareManager.getInstance().onShareSuccessed();
    }

    private void onShareFailed(int errorcode, String errorMsg) {
        // Dismissing is posted, so it runs after any showLoading runnable that is already queued.
        dismissLoading();
        finish();
        SinaShareManager.getInstance().onShareFailed(errorcode, errorMsg);
    }

    private void onShareCanceled() {
        finish();
        SinaShareManager.getInstance().onShareCanceled();
    }


    /**
     * 显示加载的loading
     */
    private void showLoading() {
        ShareHandler.post(new Runnable() {
            @Override
            public void run() {
                // A post that runs after finish() shows nothing.
                if (isFinishing()) {
                    return;
                }

                // Calling showLoading again replaces the dialog rather than stacking a second one.
                if (null != mProgressDialog) {
                    mProgressDialog.dismiss();
                }
                mProgressDialog = new ProgressDialog(SinaShareEntryActivity.this,"");
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
            }
        });
    }

    /**
     * 隐藏loading
     */
    private void dismissLoading() {
        ShareHandler.post(new Runnable() {
            @Override
            public void run() {
                if (null != mProgressDialog) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog directly, since a posted dismiss could run after the window is
        // gone.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
