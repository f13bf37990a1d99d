/*
 * Sends share requests to WeChat through its open SDK and reports the outcome to an
 * IShareInnerListener. share() stores the share type, content and listener in shared fields, gets
 * a bitmap (downloaded, decoded from a file, or taken from a default resource), and passes it to
 * doShare, which builds a media object and sends it with sendShareReq; emoji, local-image, file
 * and short-video (shareGLook) shares take their own paths. WeChat's answer comes back through
 * handleWXIntent and onResp, which match the transaction prefix or business type and then call
 * exactly one listener callback. The fields are overwritten on every call, so a new share started
 * before the last answer arrives replaces the old listener.
 */
package com.tencent.qqlive.share.wx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qqlive.share.IShareInnerListener;
import com.tencent.qqlive.share.R;
import com.tencent.qqlive.share.ShareConfig;
import com.tencent.qqlive.share.ShareContent;
import com.tencent.qqlive.share.ui.ProgressDialog;
import com.tencent.qqlive.share.util.ImageDownloadListener;
import com.tencent.qqlive.share.util.ImageDownloadResult;
import com.tencent.qqlive.share.util.ImageDownloader;
import com.tencent.qqlive.share.util.ShareBitmapUtil;
import com.tencent.qqlive.share.util.ShareFileUtil;
import com.tencent.qqlive.share.util.ShareUtils;
import com.tencent.videolite.android.component.log.LogTools;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信分享管理器, 内部使用
 */
public class WXShareManager
        implements ImageDownloadListener, IWXAPIEventHandler {
    public static final String TAG = "WeixinShareManager";

    /**
     * Created lazily by getWXAPI and registered with the app id there; other methods reach it
     * through getWXAPI rather than reading this field directly.
     */
    public IWXAPI mWXApi;

    public static final String WX_PACKAGE_NAME = "com.tencent.mm";
    public static final String TRANSACTION_TYPE_DEFAULT = "default";
    public static final String TRANSACTION_TYPE_IMAGE = "image";
    public static final String TRANSACTION_TYPE_EMOJI = "emoji";
    public static final String TRANSACTION_TYPE_FILE = "file";

    public static final int ANDROID_Q_VERSION = 30;
    /**
     * Lowest getWXAppSupportAPI value for which isWeixinInstalled reports true.
     */
    public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    /**
     * Thumbnail byte budget of 32 * 1024 = 32768, passed to the bitmap-to-bytes helpers and used
     * as the logging threshold in sendShareReq.
     */
    public static final int THUMB_LENGTH_LIMIT = 32 * 1024;
    /**
     * Larger budget of 128 * 1024 = 131072 bytes, used only for mini program thumbnails in
     * doShare.
     */
    public static final int MINI_PROGRAM__THUMB_LENGHT = 128 * 1024;
    public static final int GLOOK_SUPPORT_VERSION = 620954112;
    public static final int FILE_PROVIDER_SUPPORT_VERSION = 654314752;
    /**
     * Prefix of every transaction built by buildTransaction; isValidTransaction checks the same
     * prefix so responses to these requests are recognised.
     */
    public static final String TRANSACTION_NAME = "Tencent_Video";
    /**
     * Business type sent with the shareGLook request and matched again in isWXGLookResponse.
     */
    public static final String TRANSACTION_NAME_GLOOK = "nativeShareToHaokan";
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile com.tencent.qqlive.share.wx.WXShareManager instance = null;

    /**
     * Set by each share entry point and cleared after the first callback, so one request produces
     * at most one success, failure or cancel call.
     */
    public IShareInnerListener mShareListener;

    /**
     * Share target code; 104 and 105 pick the timeline and session scenes in sendShareReq, change
     * title filling, and 105 enables mini program sharing in doShare.
     */
    public int mShareType;

    public ProgressDialog mProgressDialog;

    public WeakReference<Activity> mActivityRef;

    /**
     * Stored before the emoji thumbnail download starts, because emojiImageCacheRequestListener
     * reads it when the download ends.
     */
    public String mEmojiFilePath = null;

    /**
     * Whatever the download outcome, the emoji is still shared from mEmojiFilePath; only the
     * thumbnail bitmap is missing (null) on cancel or failure, and sendShareReq then falls back to
     * the launcher icon.
     */
    public ImageDownloadListener emojiImageCacheRequestListener = new ImageDownloadListener() {

        @Override
        public void requestCompleted(ImageDownloadResult request) {
            if (request != null) {
                doShareEmoji(request.mBitmap, mEmojiFilePath);
            }
            else {
                doShareEmoji(null, mEmojiFilePath);
            }
        }

        @Override
        public void requestCancelled(String url) {
            doShareEmoji(null, mEmojiFilePath);
        }

        @Override
        public void requestFailed(String url) {
            doShareEmoji(null, mEmojiFilePath);
        }
    };

    public interface IWXImgDownloadListener {
        /**
         * 图片下载完成
         */
        void onImgDownloadFinish();
    }

    /**
     * Held weakly so this manager does not keep the listener alive; dismissLoading notifies it
     * after a share request is sent.
     */
    public WeakReference<IWXImgDownloadListener> mDownloadListener;

    public void setImgDownloadListener(IWXImgDownloadListener listener) {
        mDownloadListener = new WeakReference<IWXImgDownloadListener>(listener);
    }

    /**
     * Double-checked locking: the unsynchronized check avoids the lock once the instance exists,
     * and the second check inside the lock stops two threads from both creating one.
     */
    public static WXShareManager getInstance() {
        if (null == instance) {
            synchronized (com.tencent.qqlive.share.wx.WXShareManager.class) {
                if (null == instance) {
                    instance = new com.tencent.qqlive.share.wx.WXShareManager();
                }
            }
        }

        return instance;
    }

    public ShareContent mShareData;

    public Handler mUIHandler;

    /**
     * The main-looper handler lets download callbacks and dialog work be posted to the UI thread.
     */
    public WXShareManager() {
        mUIHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 分享
     */
    public void share(Activity activity, int type, ShareContent data, IShareInnerListener listener) {
        // These three fields must be set before any branch below, because doShare, sendShareReq
        // and the callbacks read them later, possibly after an asynchronous download.
        mShareType = type;
        mShareData = data;
        mShareListener = listener;

        if (mShareData.getShareContentType() == ShareContent.ShareContentType.Emoji) {
            shareEmoji(activity);
        }
        else if (mShareData.getShareContentType() == ShareContent.ShareContentType.LocalImage) {
            // For LocalImage the image URL is a file path; with an empty path nothing is sent and
            // the listener is not called.
            String filePath = mShareData.getImageUrl();
            if (!ShareUtils.isEmpty(filePath)) {
                Bitmap imageBitmap = BitmapFactory.decodeFile(filePath);
                doShareLocalImage(imageBitmap, filePath);
            }
        }
        else {
            String url = mShareData.getImageUrl();
            // 如果图片URL为空，取默认图片
            if (!ShareUtils.isEmpty(url)) {
                showLoading(activity);

                if (!ShareUtils.isUri(url)) {
                    url = "file://" + url;
                }

                // The result comes back through requestCompleted, requestCancelled or
                // requestFailed on this object, each of which posts doShare to the UI thread.
                ImageDownloader.getInstance().loadImageBitmap(url, this);
            }
            else {
                // With no image URL, the order of fallbacks is: the content's drawable id if it is
                // positive, then its bitmap if it exists and is not recycled, then the launcher
                // icon; decode running out of memory reports 1003 or 1004.
                if (mShareData.getDefaultDrawable() > 0) {
                    try {
                        doShare(
                                BitmapFactory.decodeResource(ShareConfig.getAppContext().getResources(),
                                        mShareData.getDefaultDrawable()));
                    }
                    catch (OutOfMemoryError e) {
                        onShareFailed(1003);
                    }
                }
                else if (mShareData.getDefaultDrawableBitmap() != null && !mShareData.getDefaultDrawableBitmap().isRecycled()) {
                    doShare(mShareData.getDefaultDrawableBitmap());
                }
                else {
                    try {
                        doShare(
                                BitmapFactory.decodeResource(ShareConfig.getAppContext().getResources(),
                                        R.drawable.ic_launcher));
                    }
                    catch (OutOfMemoryError e) {
                        onShareFailed(1004);
                    }
                }
            }
        }
    }

    /**
     * 是否支持微信离线下载短视频分享
     */
    public boolean isSupportWeixinGLook() {
        // Any exception from the SDK call is swallowed, so the method returns false when the
        // WeChat API cannot be queried.
        boolean isSupport = false;
        try {
            isSupport = getWXAPI().getWXAppSupportAPI() >= GLOOK_SUPPORT_VERSION;
        } catch (Throwable e) {
        }
        return isSupport;
    }

    /**
     * 微信离线下载短视频分享
     */
    public void shareGLook(Activity activity, ShareContent data, IShareInnerListener listener) {
        // Fixed type 107 matches neither 104 nor 105, so title filling and scene selection
        // elsewhere do not apply to this path.
        mShareType = 107;
        mShareData = data;
        mShareListener = listener;

        // 1. 视频id(必传)
        String videoId = mShareData.getVideoId();
        // The video id is required; without it the share fails with 1005 and no request is sent.
        if (TextUtils.isEmpty(videoId)) {
            // 视频id为空,直接分享失败
            if (null != listener) {
                onShareFailed(1005);
            }
            return;
        }
        // 2. 视频标题
        String title = mShareData.getSingleTitle();
        // 3. 视频播放地址
        String videoUrl = mShareData.getDisplayUrl();
        // When there is no display URL, the share URL is used as the play address.
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = mShareData.getShareUrl();
        }
        // 4. 视频封面地址
        String thumbUrl = getFilePath(mShareData.getImageUrl());
        // 5. 视频描述
        String description = mShareData.getSubTitle();
        // 6. 视频长度
        int videoLength = (int) mShareData.getTotalTime();
        // 7. 应用版本号
        String appId = getVersionName(activity);
        // 8. 源渠道名称
        String mediaName = mShareData.getPublisher();
        // 9. 源渠道头像
        String mediaHeadUrl = mShareData.getPublisherIcon();
        // 10. 视频宽高比
        String aspectRatio = "" + mShareData.getAspectRatio();
        // 11. 埋点参数
        String passParam = TextUtils.isEmpty(mShareData.getVideoType()) ? "": URLEncoder.encode("videoType=" + mShareData.getVideoType());
        // 微信支持的API版本号
        int wxAppSupportAPI = getWXAPI().getWXAppSupportAPI();
        
        // 构建JSON对象
        JSONObject extInfo = new JSONObject();
        // Builds {"type":1,"source":{video fields},"appVersion":...}; a JSONException is only
        // printed, and whatever was put before it is still sent.
        try {
            extInfo.put("type", 1);
            {
                JSONObject video = new JSONObject();
                video.put("id", videoId);
                video.put("mediaId", "");
                video.put("title", title);
                video.put("url", videoUrl);
                video.put("thumbUrl", thumbUrl);
                video.put("description", description);
                video.put("videoLength", videoLength);
                video.put("mediaName", mediaName);
                video.put("mediaHeadUrl", mediaHeadUrl);
                video.put("aspectRatio", aspectRatio);
                video.put("passParam", passParam);

                extInfo.put("source", video);
            }

            extInfo.put("appVersion", appId);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        
        String extData = extInfo.toString();
        // Below this API level no request is sent and the listener gets no callback.
        if (wxAppSupportAPI >= 620889344) {
            // 微信版本支持离线下载短视频分享
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = TRANSACTION_NAME_GLOOK;
            req.extInfo = extData;

            // The answer to this request arrives as a WXOpenBusinessView.Resp, which
            // handleResponse accepts through isWXGLookResponse rather than through the transaction
            // check.
            boolean retResult = getWXAPI().sendReq(req);
            String desc = "sendReq ret:" + retResult + "  title:"
                    + mShareData.getTitle() + "description:"
                    + mShareData.getContent();

        }
    }

    /**
     * 图片下载完成，开始分享
     * @param imageBitmap
     */
    public void doShare(Bitmap imageBitmap) {
        // The transaction string carries the Tencent_Video prefix, so the response passes
        // isValidTransaction.
        String transaction = buildTransaction(TRANSACTION_TYPE_DEFAULT);

        WXMediaMessage.IMediaObject mediaObject;
        int thumbLimit = THUMB_LENGTH_LIMIT;

        // The media object is chosen in this order: an Image content type wins, then a mini
        // program (only for type 105), then the video style, and otherwise a webpage link.
        if (mShareData.getShareContentType() == ShareContent.ShareContentType.Image) {
            mediaObject = new WXImageObject(imageBitmap);
        }
        else if (mShareData.isMiniProgrameShare() && mShareType == 105) {
            // 分享小程序
            WXMiniProgramObject mini = new WXMiniProgramObject();
            mini.userName = mShareData.getMiniProgramName();
            mini.path = mShareData.getMiniProgramPath();
            mini.webpageUrl = mShareData.getShareUrl();
            mediaObject = mini;
            thumbLimit = MINI_PROGRAM__THUMB_LENGHT;
        }
        else if (mShareData.isWXVideoStyle()) {
            WXVideoObject videoObject = new WXVideoObject();
            mediaObject = videoObject;
            videoObject.videoUrl = mShareData.getShareUrl();
        }
        else { // 分享链接
            WXWebpageObject webpageObject = new WXWebpageObject();
            mediaObject = webpageObject;
            webpageObject.webpageUrl = mShareData.getShareUrl();
        }

        // The same bitmap serves as the thumbnail, compressed to fit the limit chosen above; if
        // that gives null, sendShareReq substitutes the launcher icon.
        sendShareReq(mediaObject, ShareBitmapUtil.bmpToByteArrayForShare(imageBitmap, thumbLimit), transaction);

        // Posted to the UI thread, so the dialog closes and the download listener is told even
        // when doShare runs elsewhere.
        dismissLoading();
    }

    /**
     * 是否支持微信
     */
    public boolean isWeixinInstalled() {
        boolean supported = false;

        try {
            // The name says installed, but the test is the supported API level; an error while
            // querying counts as not installed.
            if (getWXAPI().getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION) {
                supported = true;
            }
        } catch (Throwable e) {
        }
        return supported;
    }

    public boolean handleResponse(BaseResp resp) {
        // 当前为发送消息处理逻辑 构造时使用正确的transaction就能确保是这里的消息
        if ((isSendMsgType(resp) && isValidTransaction(resp)) || isWXGLookResponse(resp)) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    onShareSuccess();
                    break;

                case BaseResp.ErrCode.ERR_SENT_FAILED:
                    onShareFailed(resp.errCode);
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    onShareCanceled();
                    break;
                // Other error codes call no listener method but still return true, so onResp still
                // finishes the activity.
                default:
                    break;
            }
            return true;
        }

        return false;
    }

    public void handleWXIntent(Activity activity, Intent intent) {
        // Kept weakly so onResp can finish this activity after a matching response without keeping
        // it alive.
        mActivityRef = new WeakReference<Activity>(activity);
        // Passing this makes the SDK call onReq or onResp on this object for the delivered intent.
        getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // empty
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // The check runs on the singleton, whose fields hold the listener set by the last share
        // call.
        if (getInstance().handleResponse(baseResp)) {
            if (mActivityRef != null) {
                Activity activity = mActivityRef.get();
                if (activity != null) {
                    try {
                        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1); older
                        // devices check isFinishing alone.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                activity.finish();
                            }
                        }
                        else {
                            if (!activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    } catch (Throwable throwable) {

                    }
                }
            }
        }
    }

    /**
     * Each callback clears the listener after calling it, so a repeated response cannot report
     * twice for one share.
     */
    public void onShareSuccess() {
        if (mShareListener != null) {
            mShareListener.onShareSuccessed();
            mShareListener = null;
        }
    }

    public void onShareFailed(int errcode) {
        if (mShareListener != null) {
            mShareListener.onShareFailed(errcode, null);
            mShareListener = null;
        }
    }

    public void onShareCanceled() {
        if (mShareListener != null) {
            mShareListener.onShareCanceled();
            mShareListener = null;
        }
    }

    /**
     * Lazily creates and registers the API object once; later calls reuse mWXApi.
     */
    private IWXAPI getWXAPI() {
        if (mWXApi == null) {
            mWXApi = WXAPIFactory.createWXAPI(ShareConfig.getAppContext(), ShareConfig.WX_APP_ID);
            mWXApi.registerApp(ShareConfig.WX_APP_ID);
        }
        return mWXApi;
    }

    private String buildTransaction(String type) {
        // For type image this gives Tencent_Video_image_ followed by the current time in
        // milliseconds, which makes each transaction distinct.
        return TRANSACTION_NAME + "_" + type + "_" + System.currentTimeMillis();
    }

    private boolean isSendMsgType(BaseResp baseResp) {
        return (baseResp != null && baseResp.getType() == 2);
    }

    /**
     * transaction 以 Tencent_Video 开头表示是本模块发起的请求
     *
     * @param resp 对应返回的 resp
     * @return 是合法的consumer 则返回true
     */
    private boolean isValidTransaction(BaseResp resp) {
        // Accepts only transactions starting with the prefix that buildTransaction uses; null or
        // empty transactions are rejected.
        return (resp != null && !TextUtils.isEmpty(resp.transaction) && resp.transaction.startsWith("Tencent_Video"));
    }

    private boolean isWXGLookResponse(BaseResp resp) {
        // Requires both the response class and type 26, and the business type set in shareGLook.
        return resp instanceof WXOpenBusinessView.Resp
                && resp.getType() == 26
                && TextUtils.equals(((WXOpenBusinessView.Resp)resp).businessType, TRANSACTION_NAME_GLOOK);
    }

    private void dismissLoading() {
        // Runs on the main looper because the dialog and listener must be used on the UI thread.
        mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }

                if (mDownloadListener != null) {
                    IWXImgDownloadListener listener = mDownloadListener.get();
                    if (listener != null) {
                        listener.onImgDownloadFinish();
                    }
                }
            }
        });
    }

    private void showLoading(final Activity activity) {
        mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                // A finishing activity gets no dialog; any existing dialog is dismissed first so
                // only one is on screen.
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

    private void fillMediaMessageTitle(WXMediaMessage msg) {
        // For 104 the single title, when present, replaces the title, and no description is set;
        // for 105 the title and subtitle are used and either is skipped when empty.
        if (mShareType == 104) {
            // 分享到朋友圈
            String title = mShareData.getTitle();
            if (!TextUtils.isEmpty(mShareData.getSingleTitle())) {
                title = mShareData.getSingleTitle();
            }
            // Titles longer than 120 characters are cut; a 150-character title keeps its first 120
            // characters.
            msg.title = (title != null && title.length() > 120) ? title.substring(0, 120) : title;
        } else if (mShareType == 105) {
            // 分享给好友
            if (!TextUtils.isEmpty(mShareData.getTitle())) {
                String title = mShareData.getTitle();
                msg.title = (title != null && title.length() > 120) ? title.substring(0, 120) : title;
            }

            if (!TextUtils.isEmpty(mShareData.getSubTitle())) {
                // description 换成分享描述
                msg.description = mShareData.getSubTitle();
            }
        }
    }

    private void sendShareReq(WXMediaMessage.IMediaObject mediaObject, byte[] thumbData, String transaction) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        fillMediaMessageTitle(msg);

        // A missing thumbnail falls back to the launcher icon, compressed to the 32 KiB limit.
        if (thumbData == null) {
            Bitmap thumb = ShareBitmapUtil.getBitmap(R.drawable.ic_launcher);
            thumbData = ShareBitmapUtil.bmpToByteArrayForShare(thumb, THUMB_LENGTH_LIMIT);
        }

        if (thumbData != null) {
            msg.thumbData = thumbData;
            // Only logs; mini program thumbnails allowed up to 128 KiB reach this line when they
            // are 32768 bytes or more.
            if (msg.thumbData.length >= THUMB_LENGTH_LIMIT) {
                LogTools.logVerbose2(TAG, "sendShareReq thumbData.length >= THUMB_LENGTH_LIMIT, mediaObject = "
                        + mediaObject + ", title = " + msg.title);
            }
        }

        // Only 104 and 105 set a scene; any other type leaves the request's default scene.
        if (mShareType == 104) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        else if (mShareType == 105) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        req.message = msg;

        getWXAPI().sendReq(req);
    }

    private void doShareLocalImage(Bitmap imageBitmap, String filePath) {
        WXImageObject imageObject = new WXImageObject();
        // The image is sent by path, converted by getFilePath; the decoded bitmap only supplies
        // the thumbnail.
        imageObject.imagePath = getFilePath(filePath);

        String transaction = buildTransaction(TRANSACTION_TYPE_IMAGE);

        if (imageBitmap != null) {
            sendShareReq(imageObject, ShareBitmapUtil.bmpToByteArrayForShare(imageBitmap, THUMB_LENGTH_LIMIT), transaction);
        }
        else {
            sendShareReq(imageObject, null, transaction);
        }
    }

    private void doShareEmoji(Bitmap imageBitmap, String filePath) {
        WXMediaMessage.IMediaObject imageObject;

        String transaction;

        // For type 104 the emoji file is sent as an image object with the image transaction type;
        // all other types send it as an emoji object.
        if (mShareType == 104) {
            imageObject = new WXImageObject();
            ((WXImageObject) imageObject).imagePath = getFilePath(filePath);
            transaction = buildTransaction(TRANSACTION_TYPE_IMAGE);
        } else {
            imageObject = new WXEmojiObject();
            ((WXEmojiObject) imageObject).emojiPath = getFilePath(filePath);
            transaction = buildTransaction(TRANSACTION_TYPE_EMOJI);
        }

        if (imageBitmap != null) {
            // Uses bitmapToByte rather than bmpToByteArrayForShare for the emoji thumbnail, with
            // the same 32 KiB limit.
            sendShareReq(imageObject, ShareBitmapUtil.bitmapToByte(imageBitmap, THUMB_LENGTH_LIMIT), transaction);
        }
        else {
            sendShareReq(imageObject, null, transaction);
        }
    }

    /**
     * Scales the bitmap to 400 pixels wide, centres it vertically on a 400x400 black square, and
     * draws the resource icon in the middle; an 800x600 input gets scale 0.5, becomes 400x300, and
     * is drawn 50 pixels from the top.
     */
    private Bitmap mergeBitmap(Bitmap bmp1, int resId) {  //目前不用这个接口
        int frameSize = 400;
        int heightSize = bmp1.getHeight();
        int widthSize = bmp1.getWidth();
        float scale = (float) frameSize/ widthSize;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bmp1, 0, 0, widthSize, heightSize, matrix, true);
        Bitmap outBmp = Bitmap.createBitmap(frameSize, frameSize, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(outBmp);
        canvas.drawColor(Color.BLACK);
        //2.实现垂直方向居中
        float outHeight = (frameSize-(heightSize*scale))/2f;
        canvas.drawBitmap(resizeBmp, 0, (int)outHeight,  null);
        //3.在中间绘制图标
        Bitmap bmp2 = ShareBitmapUtil.getBitmap(resId);
        if (null != bmp2) {
            canvas.drawBitmap(bmp2, (frameSize - bmp2.getWidth()) / 2, (frameSize-bmp2.getHeight())/2,  null);
        }
        // The input bitmap and the scaled copy are recycled, so the caller must not use bmp1 after
        // this returns.
        bmp1.recycle();
        resizeBmp.recycle();
        return outBmp;
    }

    @Override
    public void requestCompleted(final ImageDownloadResult request) {
        // The download callback may arrive off the UI thread; doShare is posted because it ends by
        // touching the dialog and listener state.
        mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                doShare(request.mBitmap);
            }
        });
    }

    @Override
    public void requestCancelled(String url) {
        mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                // On cancel the content's drawable is used, or the launcher icon when its id is 0;
                // any error during decode or share reports -10.
                try {
                    int drawableId = mShareData.getDefaultDrawable();
                    if (drawableId == 0) {
                        drawableId = R.drawable.ic_launcher;
                    }
                    doShare(
                            BitmapFactory.decodeResource(ShareConfig.getAppContext().getResources(),
                                    drawableId));
                }
                catch (Throwable e) {
                    onShareFailed(-10);
                }
            }
        });
    }

    @Override
    public void requestFailed(String url) {
        mUIHandler.post(new Runnable() {

            @Override
            public void run() {
                // Same fallback as a cancelled download: the default or launcher drawable is
                // shared and any error reports -10.
                try {
                    int drawableId = mShareData.getDefaultDrawable();
                    if (drawableId == 0) {
                        drawableId = R.drawable.ic_launcher;
                    }
                    doShare(
                            BitmapFactory.decodeResource(ShareConfig.getAppContext().getResources(),
                                    drawableId));
                }
                catch (Throwable e) {
                    onShareFailed(-10);
                }
            }
        });
    }

    private void shareEmojiWithdrawThumb(String filePath) {
        mEmojiFilePath = filePath;
        if (!ShareUtils.isUri(filePath)) {
            filePath = "file://" + filePath;
        }
        ImageDownloader.getInstance().loadImageBitmap(filePath,
                emojiImageCacheRequestListener);
    }

    private void shareEmoji(final Activity activity) {
        String filePath = mShareData.getImageUrl();

        // Remote emojis are downloaded to a file first, then follow the same path as local files;
        // a failed download reports 1002 and a missing local file reports 1001.
        if (ShareUtils.isUri(filePath)) {
            showLoading(activity);
            ShareFileUtil.asyncDownloadFile(filePath, null, new ShareFileUtil.OnDownloadListener() {

                @Override
                public void onSuccess(File file) {
                    // The loading dialog closes before the thumbnail load begins, so no dialog
                    // shows during that second step.
                    dismissLoading();
                    shareEmojiWithdrawThumb(file.getPath());
                }

                @Override
                public void onFailed(int errCode, String msg) {
                    dismissLoading();
                    onShareFailed(1002);
                }
            });
        }
        else {
            if (ShareFileUtil.fileExists(filePath)) {
                shareEmojiWithdrawThumb(filePath);
            }
            else {
                onShareFailed(1001);
            }
        }
    }

    /**
     * Returns the app's version name, or an empty string if the package lookup throws.
     */
    private String getVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Empty input gives an empty string; URIs, devices without FileProvider support, and paths to
     * files that do not exist come back unchanged.
     */
    private String getFilePath(String filePath) {
        if (ShareUtils.isEmpty(filePath)) {
            return "";
        }

        // 使用URI, 直接返回, 使用本地文件, 根据Android版本处理
        if (ShareUtils.isUri(filePath) || !isSupportFileProvider()) {
            return filePath;
        }


        File file = new File(filePath);
        if (!file.exists()) {
            return filePath;
        }

        Context context = ShareConfig.getAppContext();
        if (null != context) {
            // The file becomes a FileProvider content URI and WeChat's package gets read
            // permission on it, because a plain path is not used on this branch.
            Uri uri = FileProvider.getUriForFile(context, com.tencent.qqlive.share.ShareConfig.getAuthorities(), file);
            context.grantUriPermission(WX_PACKAGE_NAME, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return uri.toString();
        }

        // Reached only when the app context is null, in which case an empty string is returned.
        return "";
    }

    public void shareFile(byte[] fileBuffer, String filePath, String title) {
        WXFileObject fileObject;

        fileObject = new WXFileObject();
        // Raises the SDK content size limit to Integer.MAX_VALUE so large files are not rejected
        // by that check.
        fileObject.setContentLengthLimit(Integer.MAX_VALUE);
        // In-memory bytes take priority over the path; with both null the object carries no
        // content.
        if (fileBuffer != null) {
            fileObject.fileData = fileBuffer;
        } else if (filePath != null) {
            fileObject.filePath = filePath;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Uses the shared prefix, so WeChat's answer goes to whatever mShareListener the last
        // share call set, since this method sets no listener itself.
        req.transaction = buildTransaction(TRANSACTION_TYPE_FILE);

        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = title;

        Bitmap thumb = ShareBitmapUtil.getBitmap(R.drawable.ic_launcher);
        byte[] thumbData = ShareBitmapUtil.bmpToByteArrayForShare(thumb, THUMB_LENGTH_LIMIT);

        if (thumbData != null) {
            msg.thumbData = thumbData;
        }

        // Files always go to the session scene, whatever mShareType holds.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        req.message = msg;

        getWXAPI().sendReq(req);
    }

    private boolean isSupportFileProvider() {
        // Both the WeChat API level and an Android release of N (API 24) or later are required
        // before paths are turned into content URIs.
        boolean walletSupport = getWXAPI().getWXAppSupportAPI() >= FILE_PROVIDER_SUPPORT_VERSION;
        boolean androidNSupport = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        return walletSupport && androidNSupport;
    }
}
