/*
 * Builds an off-screen share poster that stacks a saved screenshot above a footer holding a
 * background picture, an icon, title and subtitle text and a QR code, then draws the whole layout
 * into a bitmap and writes it to storage. The constructor inflates the layout, sizes each layer
 * from the screen height and the screenshot's aspect ratio, and then starts the asynchronous
 * loads: two Glide image loads and one QR fetch. Each load, whether it succeeds or fails, posts
 * back through HandlerUtils and calls onPartReady, which counts completions in loadCount and
 * captures only when the third one arrives. The QR target comes either from an activity scheme
 * wrapped in a download URL or from a share URL fetched from the backend, and is then shortened
 * over HTTP; if shortening fails, a fixed fallback link is encoded instead. Results go to the
 * ShareCallback, and a successful capture with storage permission is followed by a timing report.
 */
package com.tencent.videolite.android.screenshot;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.protocol.jce.JceHttpPostTask;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.cutvideo.CutVideoExternalStorageUtil;
import com.tencent.videolite.android.datamodel.cctvjce.ShareActionRequest;
import com.tencent.videolite.android.datamodel.cctvjce.ShareActionResponse;
import com.tencent.videolite.android.datamodel.cctvjce.ShareItem;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import app.task.registry.HttpEngine;
import app.http.task.BaseRequest;
import app.http.task.RequestData;
import app.http.task.ResponseData;
import n.z.h0.a.v2.report.ReportCenter;
import n.z.h0.a.share.QrCodeHelper;
import n.z.h0.a.share.ScreenShotShareHelper;
import n.z.h0.a.share.ShareCallback;
import permission.PermissionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 截屏分享分享界面
 */
public class ScreenshotShareViewFull extends LinearLayout {

    /**
     * Log tag made of ScreenShotShareHelper.filePrefix plus this class's simple name, used by
     * every log call in this view.
     */
    private static final String TAG = ScreenShotShareHelper.filePrefix + ScreenshotShareViewFull.class.getSimpleName();

    private Context context;
    private LinearLayout shareRoot;
    private ImageView shareImage;
    private ImageView bgImage;
    private ImageView iconImage;
    private TextView titleText;
    private TextView contentText;
    private LinearLayout qrLayout;
    private ImageView qrImage;
    private View screenshotView;

    /**
     * Pixel side length passed to QrCodeHelper.createQrCode for both the shortened-URL QR and the
     * fallback QR; it is assigned at the end of initViews from the footer height.
     */
    private int qrSize;

    private String screenshotPath;  // 截图路径
    private String activityScheme;  // 活动分享的scheme，仅用于上报
    private ShareItem shareItem;    // 分享对象信息，仅用于上报
    private long startTime;  // 开始加载时间，仅用于上报
    /**
     * Every call to onPartReady comes from a runnable posted through HandlerUtils.post. Capture
     * fires only when the count equals exactly 3, so any further calls after that do nothing.
     */
    private int loadCount;  // 加载次数需要加载三次（背景图、图标、二维码），加载完成后截屏并保存
    private ShareCallback callback; // 保存图片结果回调

    /**
     * The context must be an Activity, because initViews casts it to Activity to read the visible
     * right edge; any other Context throws ClassCastException.
     */
    public ScreenshotShareViewFull(Context context, String screenshotPath, String activityScheme,
                                   ShareItem shareItem, ScreenShotBean.DataBean dataBean, ShareCallback callback) {
        super(context);

        loadCount = 0;
        LayoutInflater.from(getContext()).inflate(R.layout.view_screen_shot_share_full, this, true);
        this.context = context;
        this.screenshotPath = screenshotPath;
        this.callback = callback;

        loadCount = 0;
        this.activityScheme = activityScheme;
        this.shareItem = shareItem;
        // Captured before any load starts, so the reported time_consuming covers the layout work,
        // image loads, QR fetch, capture and save.
        this.startTime = System.currentTimeMillis();

        // initViews has to run first: bindData writes into the views it looks up, and the QR
        // callbacks read the qrSize it computes.
        initViews();
        bindData(screenshotPath, activityScheme, shareItem, dataBean);
    }

    private void initViews() {
        shareRoot = findViewById(R.id.rl_screen_shot_share);
        shareImage = findViewById(R.id.iv_screen_shot_share);
        bgImage = findViewById(R.id.iv_screen_shot_share_bg);
        iconImage = findViewById(R.id.iv_screen_shot_share_icon_show);
        titleText = findViewById(R.id.tv_screen_shot_share_title);
        contentText = findViewById(R.id.tv_screen_shot_share_content);
        qrLayout = findViewById(R.id.ll_screen_shot_share_qr);
        qrImage = findViewById(R.id.iv_screen_shot_share_qr);
        screenshotView = findViewById(R.id.v_screenshot);

        // The visible right edge is only a default width, kept when the screenshot file cannot be
        // decoded.
        int bgWidth = UIHelper.getVisibleRightEdge((Activity) context);
        int bgHeight = UIHelper.getContextScreenHeight(context);
        // The screenshot is decoded here only to read its dimensions; bindData decodes the same
        // file again for display.
        Bitmap bitmap = BitmapFactory.decodeFile(screenshotPath);
        if (bitmap != null) {
            // Scales the width to keep the screenshot's aspect ratio at full screen height. For
            // example, a 1080x2340 screenshot with bgHeight 2000 gives 1080/2340*2000 = 923.08,
            // truncated to 923.
            bgWidth = (int) (bitmap.getWidth() * 1.0f / bitmap.getHeight() * bgHeight);
        }
        // The footer is 24% of the screen height, for example 2000 * 0.24 = 480 px.
        int footerHeight = (int) (bgHeight * 0.24f);

        // 设置总背景
        ViewGroup.LayoutParams params = shareRoot.getLayoutParams();
        // The root is as tall as the screenshot layer plus the footer, for example 2000 + 480 =
        // 2480, and its width matches the screenshot layer.
        params.height = bgHeight + footerHeight;
        params.width = bgWidth;
        shareRoot.setLayoutParams(params);

        // 设置截图层
        LayoutParams sharePicParams = (LayoutParams) shareImage.getLayoutParams();
        // The unqualified LayoutParams here is LinearLayout.LayoutParams, so shareImage, iconImage
        // and qrLayout must sit inside LinearLayout parents in the inflated layout, or these casts
        // throw.
        sharePicParams.height = bgHeight;
        sharePicParams.width = bgWidth;
        shareImage.setLayoutParams(sharePicParams);

        // 设置背景图层
        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bgImage.getLayoutParams();
        // The background picture covers only the footer band, not the screenshot above it. Its
        // parent must be a RelativeLayout for the cast above.
        bgParams.height = footerHeight;
        bgParams.width = bgWidth;
        bgImage.setLayoutParams(bgParams);

        // 设置Icon层
        LayoutParams iconParams = (LayoutParams) iconImage.getLayoutParams();
        // The icon is a fixed 46dp square whatever the screen size.
        iconParams.height = AppUtils.dip2px(46);
        iconParams.width = AppUtils.dip2px(46);
        iconImage.setLayoutParams(iconParams);

        // 设置二维码层
        LayoutParams qrParams = (LayoutParams) qrLayout.getLayoutParams();
        qrParams.width = qrSize - AppUtils.dip2px(24);
        qrParams.height = qrSize - AppUtils.dip2px(24);
        qrParams.topMargin = AppUtils.dip2px(12);
        qrParams.bottomMargin = AppUtils.dip2px(12);
        qrLayout.setLayoutParams(qrParams);
        // The QR bitmap side is the footer height minus 32dp. For example, with a 480 px footer at
        // density 3, this gives 480 - 96 = 384 px.
        qrSize = footerHeight - AppUtils.dip2px(32);
    }

    // 绑定
    private void bindData(String screenshotPath, String activityScheme, final ShareItem shareItem, final ScreenShotBean.DataBean dataBean) {
        // 设置截图部分
        Bitmap bitmap = BitmapFactory.decodeFile(screenshotPath);
        // If the file cannot be decoded, the bitmap is null and the screenshot layer stays empty,
        // but the flow continues.
        shareImage.setImageBitmap(bitmap);

        // Without dataBean, neither Glide load runs and the footer keeps the layout's default
        // texts and colours.
        if (dataBean != null) {
            ((RequestBuilder) Glide.with(context.getApplicationContext())
                    .load(dataBean.getPic())
                    .centerCrop())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed picture still counts as a finished part, so the poster is
                            // captured without a background instead of stalling on it.
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogTools.logDebug2(TAG, "Glide pic failure: " + dataBean.getPic());
                                    onPartReady();
                                }
                            });
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return handleResource(resource, model, target, dataSource, isFirstResource);
                        }

                        private boolean handleResource(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogTools.logDebug2(TAG, "Glide pic success");
                                    // The drawable is set inside the posted runnable, next to the
                                    // loadCount increment. Returning false below also lets Glide
                                    // deliver it to bgImage through into().
                                    bgImage.setImageDrawable(resource);
                                    onPartReady();
                                }
                            });
                            return false;
                        }
                    })
                    .into(bgImage);

            // The logo load follows the same pattern as the background picture but without
            // centerCrop; it is the second of the three parts that onPartReady counts.
            Glide.with(context.getApplicationContext())
                    .load(dataBean.getLogo())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogTools.logDebug2(TAG, "Glide logo failure: " + dataBean.getLogo());
                                    // As with the background, a failed logo still advances the
                                    // count.
                                    onPartReady();
                                }
                            });
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return handleResource(resource, model, target, dataSource, isFirstResource);
                        }

                        private boolean handleResource(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            HandlerUtils.post(new Runnable() {
                                @Override
                                public void run() {
                                    LogTools.logDebug2(TAG, "Glide logo success");
                                    iconImage.setImageDrawable(resource);
                                    onPartReady();
                                }
                            });
                            return false;
                        }
                    })
                    .into(iconImage);

            if (!TextUtils.isEmpty(dataBean.getMain_text())) {
                titleText.setText(dataBean.getMain_text());
            }
            if (!TextUtils.isEmpty(dataBean.getSub_text())) {
                contentText.setText(dataBean.getSub_text());
            }
            if (!TextUtils.isEmpty(dataBean.getText_colour())) {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so
                // text_colour must be in a form such as "#RRGGBB". One colour tints the divider
                // view, title and subtitle, and alpha then dims the subtitle to half and the
                // divider to a tenth.
                screenshotView.setBackgroundColor(Color.parseColor(dataBean.getText_colour()));
                titleText.setTextColor(Color.parseColor(dataBean.getText_colour()));
                contentText.setTextColor(Color.parseColor(dataBean.getText_colour()));
                contentText.setAlpha(0.5f);
                screenshotView.setAlpha(0.1f);
            }
        }

        // The QR source is chosen in priority order: the activity scheme first, then the share
        // item's shareId, otherwise the callback fails right away and no QR fetch starts.
        if (!TextUtils.isEmpty(activityScheme)) {
            LogTools.logDebug2(TAG, "activityScheme: " + activityScheme);
            // The scheme is encoded twice: once as the url parameter of the download link, and
            // once more when that whole link becomes the url parameter of the shortener. For
            // example, ':' becomes %3A and then %253A.
            activityScheme = URLEncoder.encode(activityScheme);
            String url = DOWNLOAD_PREFIX + activityScheme;
            // A test environment switches both the download prefix and the shortener host; release
            // uses DOWNLOAD_PREFIX with RELEASE_SURL_PREFIX.
            if (AppContextHolder.isTestEnvironment()) {
                url = DOWNLOAD_TEST_PREFIX + activityScheme;
                loadQrCode(SURL_PREFIX + URLEncoder.encode(url));
            } else {
                loadQrCode(RELEASE_SURL_PREFIX + URLEncoder.encode(url));
            }
        } else if (shareItem != null && !TextUtils.isEmpty(shareItem.shareId)) {
            LogTools.logDebug2(TAG, "shareId: " + shareItem.shareId);
            requestShareUrl(shareItem);
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Both shortener endpoints are expected to answer with JSON of the form {"data":{"surl":...}},
     * which is parsed in loadQrCode.
     */
    public static final String DOWNLOAD_PREFIX = "https://download.portal.example/?url=";
    public static final String DOWNLOAD_TEST_PREFIX = "https://download.portal.example/?test=on&url=";
    public static final String RELEASE_SURL_PREFIX = "https://link.example/get_surl?url=";
    public static final String SURL_PREFIX = "https://surl.portal.example/get_surl?url=";

    private void requestShareUrl(ShareItem item) {
        final ShareActionRequest request = new ShareActionRequest();
        request.shareToType = 101;
        request.item = item;
        // The request object travels as the task tag. Each callback posts its work through
        // HandlerUtils before it touches the ShareCallback or starts the QR fetch.
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onFailure(final int statusCode, final RequestData requestData, final ResponseData ResponseData, final Throwable throwable) {
                        super.onFailure(statusCode, requestData, ResponseData, throwable);
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                LogTools.logVerbose2(TAG, "getShareUrl onFailure: " + throwable.getMessage());
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        });
                    }

                    @Override
                    public void onSuccess(final int statusCode, final RequestData requestData, final ResponseData ResponseData) {
                        super.onSuccess(statusCode, requestData, ResponseData);
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // Any nonzero status code counts as failure, even though the
                                // transport itself succeeded.
                                if (statusCode != 0) {
                                    if (callback != null) {
                                        callback.onFailure();
                                    }
                                    return;
                                }

                                if (ResponseData == null || !(ResponseData.getResult() instanceof ShareActionResponse)) {
                                    return;
                                }

                                ShareActionResponse shareActionResponse = (ShareActionResponse) ResponseData.getResult();
                                if (shareActionResponse == null || shareActionResponse.item == null) {
                                    LogTools.logDebug2(TAG, "getShareUrl response error");
                                    if (callback != null) {
                                        callback.onFailure();
                                    }
                                    return;
                                }

                                // 增加qr_source=screenshot参数
                                String shareUrl = shareActionResponse.item.shareUrl + "&qr_source=screenshot";
                                shareUrl = URLEncoder.encode(shareUrl);
                                if (AppContextHolder.isTestEnvironment()) {
                                    loadQrCode(SURL_PREFIX + shareUrl);
                                } else {
                                    loadQrCode(RELEASE_SURL_PREFIX + shareUrl);
                                }
                            }
                        });
                    }
                }).getRequestType();
    }

    private void loadQrCode(String url) {
        LogTools.logDebug2(TAG, "getQRUrl: " + url);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        // OkHttp's enqueue delivers its callbacks on a background thread, so view updates and
        // onPartReady are posted through HandlerUtils.
        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogTools.logVerbose2(TAG, "response onFailure: " + e.getMessage());
                        // A network failure still produces a QR, through the fallback, so the part
                        // count can still reach three.
                        showFallbackQr();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // isSuccessful covers only HTTP 2xx; any other status goes to the fallback
                        // QR.
                        if (response.isSuccessful()) {
                            String shortUrl;
                            try {
                                // A missing "data" object or "surl" key makes the JSONObject
                                // getters throw, and a null body fails on string(). The catch
                                // below sends each of these to the fallback.
                                String resJson = response.body().string();
                                LogTools.logDebug2(TAG, "response onSuccess: " + resJson);
                                JSONObject jsonObjectRes = new JSONObject(resJson);
                                JSONObject jsonObjectData = jsonObjectRes.getJSONObject("data");
                                shortUrl = jsonObjectData.getString("surl");

                                HandlerUtils.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The shortened URL is encoded into a square bitmap of
                                        // qrSize pixels.
                                        qrImage.setImageBitmap(QrCodeHelper.createQrCode(shortUrl, qrSize));
                                        onPartReady();
                                    }
                                });
                            } catch (Throwable e) {
                                // Catching Throwable means any parse or read problem still ends in
                                // a fallback QR rather than an unfinished count.
                                LogTools.logVerbose2(TAG, "response onSuccess exception: " + e.getMessage());
                                showFallbackQr();
                            }
                        } else {
                            LogTools.logVerbose2(TAG, "response onSuccess failure");
                            showFallbackQr();
                        }
                    }
                });
    }

    /**
     * Encodes a fixed site link so the poster still carries a QR, and counts as the QR part in
     * onPartReady.
     */
    private void showFallbackQr() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                qrImage.setImageBitmap(QrCodeHelper.createQrCode("https://m.portal.example/", qrSize));
                onPartReady();
            }
        });
    }

    // 有部分图片下载成功或失败，叠加截屏
    private void onPartReady() {
        loadCount++;
        if (loadCount != 3) return;

        // Capture happens only after all three parts have reported, so the bitmap includes
        // whatever images and QR have been set by then.
        Bitmap bitmap = captureView(shareRoot);
        if (null == bitmap) {
            if (this.callback != null) {
                this.callback.onFailure();
            }
            return;
        }
        // Storage permission is checked only after capture. Without it the callback fails, and
        // nothing is saved or reported.
        if (PermissionManager.getInstance().hasPermission(
                AppContextHolder.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (callback != null) {
                // onSuccess receives the path from saveBitmap, which is null if compression
                // failed.
                callback.onSuccess(saveBitmap(bitmap));
            }
            // The timing report is sent only on the permission-granted branch.
            reportScreenshot();
        } else {
            if (this.callback != null) {
                this.callback.onFailure();
            }
        }
    }

    // 截屏
    private Bitmap captureView(View view) {
        // UNSPECIFIED specs let the view size itself from the explicit layout params set in
        // initViews, instead of from any parent constraint.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // A zero or negative size yields null, which onPartReady turns into a failure callback.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Layout gives the children their positions; without it, draw would render them unplaced.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        c.save();
        return b;
    }

    // 保存截屏图片
    private String saveBitmap(Bitmap bitmap) {
        // The target file path comes from CutVideoExternalStorageUtil, and the bitmap is
        // compressed at quality 50.
        String filePath = CutVideoExternalStorageUtil.getDefaultCutImagePath();
        boolean result = CutVideoExternalStorageUtil.compressBitmapToFile(bitmap, filePath, 50, false);
        if (result) {
            return filePath;
        } else {
            return null;
        }
    }

    private void reportScreenshot() {
        Map<String, Object> params = new HashMap<>();
        Map udf_kv = new HashMap();
        // The event key and the scheme value go inside the nested udf_kv map.
        udf_kv.put("eid", "screenshot_time");

        // The scheme field prefers the activity scheme, then the share item's shareId, else an
        // empty string.
        if (TextUtils.isEmpty(activityScheme)) {
            if (shareItem != null) {
                udf_kv.put("scheme", shareItem.shareId);
            } else {
                udf_kv.put("scheme", "");
            }
        } else {
            udf_kv.put("scheme", activityScheme);
        }

        // Elapsed milliseconds from construction to this report.
        long timeConsuming = System.currentTimeMillis() - startTime;
        udf_kv.put("time_consuming", timeConsuming);
        Map<String, String> prePgid = new HashMap<>();
        String pgid = ReportCenter.getPrePageId();
        prePgid.put("pgid", pgid);
        params.put("udf_kv", udf_kv);
        // The common params are merged at the top level after udf_kv, so a common key with the
        // same name would replace it.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        // The collected map is sent as an "imp" event through MTAReport.
        MTAReport.reportWithKeyValues("imp", params, "");
    }

}
