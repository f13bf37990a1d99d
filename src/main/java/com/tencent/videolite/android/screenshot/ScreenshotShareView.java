/*
 * Builds an off-screen share card around a screenshot and turns it into a saved image file. The
 * constructor inflates the layout, binds the views and then starts up to three asynchronous loads:
 * a background picture and a logo through Glide, and a QR code. The QR link comes either from the
 * activity scheme or from a share-URL request, followed by a short-link fetch over OkHttp. Each
 * finished load, failed or not, bumps a shared counter; at three the view measures and lays itself
 * out, copies its drawing cache into a bitmap, writes it to storage and sends an exposure event.
 * Results and failures go to the ShareCallback passed in.
 */
package com.tencent.videolite.android.screenshot;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ScreenshotShareView extends LinearLayout {
    public static final String TAG = ScreenShotShareHelper.filePrefix + "ScreenshotShareView";
    public ImageView shareImageView;
    public ImageView bgImageView;
    public ImageView iconImageView;
    public TextView titleView;
    public TextView contentView;
    @SuppressWarnings("unused")
    public LinearLayout qrLayout;
    public ImageView qrImageView;
    public View screenshotMaskView;
    public ShareItem shareItem;
    public String shareScheme;
    /**
     * Count of finished load steps (background, logo, QR). It is incremented only in
     * onLoadStepDone and never reset, so the capture runs on the exact transition to three.
     */
    public int pendingLoadCount;
    /**
     * May be null; each use checks it, so a view built without one still loads and captures but
     * saves and reports nothing to a caller.
     */
    public ShareCallback callback;
    /**
     * Set in the constructor and read by reportExposure to measure the time from building the view
     * to the saved screenshot.
     */
    public long startTime;
    public Context context;
    /**
     * Short-link prefix used outside the test environment; the target URL is appended already
     * encoded, and data.surl from the JSON reply becomes the QR content.
     */
    public final static String SHARE_SURL_YSPAPP_PREFIX = "https://app-short.example/get_surl?url=";
    /**
     * Short-link prefix chosen when AppContextHolder reports a test environment; the reply is
     * handled the same way as for the prefix above.
     */
    public final static String SHARE_SURL_PREFIX = "https://short-link.example/get_surl?url=";
    /**
     * Wraps the encoded activity scheme, and the whole wrapped URL is then encoded again for the
     * short-link request; the test variant below adds test=on.
     */
    public final static String DOWNLOAD_URL_PREFIX = "https://get.example/?url=";
    public final static String TEST_DOWNLOAD_URL_PREFIX = "https://get.example/?test=on&url=";

    public ScreenshotShareView(Context context, String shareImgPath, String activityScheme,
                               ShareItem shareItem, ScreenShotBean.DataBean imgBean, ShareCallback callback) {
        super(context);
        pendingLoadCount = 0;
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // which bindViews needs before its findViewById calls.
        LayoutInflater.from(getContext()).inflate(R.layout.view_screen_shot_share, this, true);
        this.context = context;
        // The callback, scheme and item are stored before bindData because bindData can call
        // callback.onFailure synchronously when neither a scheme nor a share id is present, and
        // reportExposure reads the scheme and item later.
        this.callback = callback;
        pendingLoadCount = 0;
        this.shareScheme = activityScheme;
        this.shareItem = shareItem;
        startTime = System.currentTimeMillis();
        bindViews();
        bindData(shareImgPath, activityScheme, shareItem, imgBean);
    }

    /**
     * Requests a short link for url and draws it as a QR code. A network failure, a non-successful
     * status or a body that doesn't parse all fall back to showDefaultQr, so the QR step still
     * counts toward the capture.
     */
    private void fetchQrCode(String url) {
        LogTools.logVerbose2(TAG, "getQRUrl: " + url);
        // enqueue runs the request off the calling thread and calls back on an OkHttp worker
        // thread, which is why the view work below is handed to HandlerUtils.post.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogTools.logError(TAG, "response onFailure: " + e.getMessage());
                showDefaultQr();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        // The body is expected as JSON such as {"data":{"surl":"..."}}; a missing
                        // data object or surl key makes getJSONObject or getString throw, which
                        // the catch below handles.
                        String string = response.body().string();
                        LogTools.logVerbose2(TAG, "response onSuccess: " + string);
                        JSONObject jsonObject = new JSONObject(string);
                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        String shareUrl = jsonObject2.getString("surl");
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // The QR bitmap size comes from 52dp converted to pixels by
                                // AppUtils.dip2px.
                                qrImageView.setImageBitmap(QrCodeHelper.createQrCode(shareUrl, AppUtils.dip2px(52)));
                                onLoadStepDone();
                            }
                        });
                    } catch (Throwable throwable) {
                        LogTools.logError(TAG, "response onSuccess exception: " + throwable.getMessage());
                        showDefaultQr();
                    }
                } else {
                    LogTools.logError(TAG, "response onSuccess failure");
                    showDefaultQr();
                }
            }
        });
    }

    /**
     * Asks the backend, through a JCE POST task, for the share URL of shareItem and then passes a
     * short-link request for it to fetchQrCode. Unlike fetchQrCode, failures here go straight to
     * callback.onFailure and do not advance pendingLoadCount.
     */
    private void requestShareUrl(ShareItem shareItem) {
        ShareActionRequest request = new ShareActionRequest();
        request.shareToType = 101;
        request.item = shareItem;
        HttpEngine.createRequest(JceHttpPostTask.class)
                .setTag(request)
                .setStatePending()
                .setCallback(new BaseRequest.RequestCallback() {
                    @Override
                    public void onSuccess(final int statusCode, RequestData requestData, ResponseData response) {
                        super.onSuccess(statusCode, requestData, response);
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                // Status 0 is taken as success; any other status reports failure
                                // to the callback.
                                if (statusCode == 0) {
                                    if (response != null && response.getResult() instanceof ShareActionResponse) {
                                        ShareActionResponse shareResponse = (ShareActionResponse) response.getResult();
                                        if (shareResponse != null && shareResponse.item != null) {
                                            // url添加qr_source参数
                                            String url = URLEncoder.encode(shareResponse.item.shareUrl + "&qr_source=" + "screenshot");
                                            if (AppContextHolder.isTestEnvironment()) {
                                                fetchQrCode(SHARE_SURL_PREFIX + url);
                                            } else {
                                                fetchQrCode(SHARE_SURL_YSPAPP_PREFIX + url);
                                            }
                                        } else {
                                            LogTools.logVerbose2(TAG, "getShareUrl response error");
                                            if (callback != null) {
                                                callback.onFailure();
                                            }
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.onFailure();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int statusCode, RequestData requestData, ResponseData response, final Throwable throwable) {
                        super.onFailure(statusCode, requestData, response, throwable);
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                LogTools.logError(TAG, "getShareUrl onFailure: " + throwable.getMessage());
                                if (callback != null) {
                                    callback.onFailure();
                                }
                            }
                        });
                    }
                })
                .getRequestType();
    }

    /**
     * Fallback for the fetchQrCode failure paths: draws a fixed URL as the QR and still counts the
     * step, so a failed short-link lookup doesn't stop the capture. It posts its own work, so it
     * can be called from OkHttp's thread.
     */
    private void showDefaultQr() {
        HandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                qrImageView.setImageBitmap(QrCodeHelper.createQrCode("https://mobile.example/", AppUtils.dip2px(52)));
                onLoadStepDone();
            }
        });
    }

    // Background image, logo and QR code each report once; capture after all three
    private void onLoadStepDone() {
        pendingLoadCount++;
        // Using == means reports after the third (count 4, 5, …) never trigger a second capture.
        // Example: background fails (1), logo loads (2), default QR drawn (3), then capture.
        if (pendingLoadCount == 3) {
            captureScreenshot();
        }
    }

    /**
     * Renders the finished card to a bitmap and hands the saved path to the callback; it relies on
     * onLoadStepDone to call it only after the image loads have reported.
     */
    private void captureScreenshot() {
        // Capture Screenshot
        this.setDrawingCacheEnabled(true);
        this.buildDrawingCache();
        // Both specs are UNSPECIFIED with size 0, so measure yields the view's natural content
        // size even though the view has no parent to size it.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        this.measure(measuredWidth, measuredHeight);
        // A zero width or height leaves nothing to capture and is reported as failure.
        if (this.getMeasuredHeight() > 0 && this.getMeasuredWidth() > 0) {
            // Laying out at the measured size places the children so the drawing cache covers the
            // whole card.
            this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
            if (this.getDrawingCache() == null) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }
            // The copy is taken before the cache is disabled and destroyed on the next lines;
            // reversing that order would read a released cache.
            Bitmap layoutBitmap = Bitmap.createBitmap(this.getDrawingCache(), 0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
            this.setDrawingCacheEnabled(false);
            this.destroyDrawingCache();
            if (layoutBitmap == null) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }
            // Saving needs WRITE_EXTERNAL_STORAGE; without it the callback gets onFailure and no
            // exposure is reported.
            boolean result = PermissionManager.getInstance().hasPermission(AppContextHolder.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result) {
                if (callback != null) {
                    // saveBitmap runs only when a callback exists; with a null callback nothing is
                    // written, but the exposure is still reported.
                    String path = saveBitmap(layoutBitmap);
                    callback.onSuccess(path);
                }
                reportExposure();
            } else {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Writes bm to the default cut-image path with a quality argument of 50, returning that path
     * on success or null when compressBitmapToFile reports failure.
     */
    private String saveBitmap(Bitmap bm) {
        String filePath = CutVideoExternalStorageUtil.getDefaultCutImagePath();
        boolean success = CutVideoExternalStorageUtil.compressBitmapToFile(bm, filePath, 50, false);
        if (success) {
            return filePath;
        } else {
            return null;
        }
    }

    /**
     * Fills the card from the screenshot file and imgBean, then picks the QR source. A non-empty
     * activityScheme wins; otherwise a non-empty shareItem.shareId triggers requestShareUrl;
     * otherwise the callback fails at once.
     */
    private void bindData(String shareImgPath, String activityScheme, ShareItem shareItem, ScreenShotBean.DataBean imgBean) {
        // decodeFile returns null for a missing or unreadable file, which leaves the image view
        // empty rather than failing.
        shareImageView.setImageBitmap(BitmapFactory.decodeFile(shareImgPath));
        if (imgBean != null) {
            // Glide is given the application context so the load isn't bound to this view's
            // Context. Both listeners post their work and call onLoadStepDone whether the load
            // fails or succeeds, and they return false so Glide still applies its normal handling
            // to the target.
            com.bumptech.glide.Glide.with(context.getApplicationContext()).load(imgBean.getPic()).centerCrop().addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            LogTools.logVerbose2(TAG, "Glide pic failure: " + imgBean.getPic());
                            onLoadStepDone();
                        }
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            LogTools.logVerbose2(TAG, "Glide pic success");
                            bgImageView.setImageDrawable(drawable);
                            onLoadStepDone();
                        }
                    });
                    return false;
                }
            }).into(bgImageView);
            com.bumptech.glide.Glide.with(context.getApplicationContext()).load(imgBean.getLogo()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            LogTools.logVerbose2(TAG, "Glide logo failure: " + imgBean.getLogo());
                            onLoadStepDone();
                        }
                    });
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    HandlerUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            LogTools.logVerbose2(TAG, "Glide logo success");
                            iconImageView.setImageDrawable(drawable);
                            onLoadStepDone();
                        }
                    });
                    return false;
                }
            }).into(iconImageView);
            // Empty or null text leaves the layout's default text in place.
            if (!TextUtils.isEmpty(imgBean.getMain_text())) {
                titleView.setText(imgBean.getMain_text());
            }
            if (!TextUtils.isEmpty(imgBean.getSub_text())) {
                contentView.setText(imgBean.getSub_text());
            }
            // text_colour must be a string Color.parseColor accepts, such as "#FF3366"; anything
            // else throws IllegalArgumentException out of bindData. The colour tints the mask at
            // 0.08 alpha and both texts, and the subtitle is also drawn at 0.5 alpha.
            if (!TextUtils.isEmpty(imgBean.getText_colour())) {
                this.screenshotMaskView.setBackgroundColor(Color.parseColor(imgBean.getText_colour()));
                this.titleView.setTextColor(Color.parseColor(imgBean.getText_colour()));
                this.contentView.setTextColor(Color.parseColor(imgBean.getText_colour()));
                this.contentView.setAlpha(0.5f);
                this.screenshotMaskView.setAlpha(0.08f);
            }
        }
        if (!TextUtils.isEmpty(activityScheme)) {
            LogTools.logVerbose2(TAG, "activityScheme: " + activityScheme);
            String schemeExchange = activityScheme;
            // The scheme is encoded twice: once alone and again inside the download URL. For a
            // scheme "a b", the first encode gives "a+b" and the second turns '+' into "%2B", so
            // after one decode the short-link service sees DOWNLOAD_URL_PREFIX + "a+b" as a single
            // value.
            String encodeUrl = URLEncoder.encode(schemeExchange);
            if (AppContextHolder.isTestEnvironment()) {
                fetchQrCode(SHARE_SURL_PREFIX + URLEncoder.encode(TEST_DOWNLOAD_URL_PREFIX + encodeUrl));
            } else {
                fetchQrCode(SHARE_SURL_YSPAPP_PREFIX + URLEncoder.encode(DOWNLOAD_URL_PREFIX + encodeUrl));
            }
        } else if (shareItem != null && !TextUtils.isEmpty(shareItem.shareId)) {
            LogTools.logVerbose2(TAG, "shareId: " + shareItem.shareId);
            requestShareUrl(shareItem);
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Looks up the card's views and sets sizes in code: the background 84dp high and full screen
     * width, the icon 40dp by 40dp. The casts require the background's parent in the inflated
     * layout to be a RelativeLayout and the icon's a LinearLayout; otherwise they throw
     * ClassCastException.
     */
    private void bindViews() {
        shareImageView = findViewById(R.id.iv_screen_shot_share);
        bgImageView = findViewById(R.id.iv_screen_shot_share_bg);
        iconImageView = findViewById(R.id.iv_screen_shot_share_icon_show);
        titleView = findViewById(R.id.tv_screen_shot_share_title);
        contentView = findViewById(R.id.tv_screen_shot_share_content);
        qrLayout = findViewById(R.id.ll_screen_shot_share_qr);
        qrImageView = findViewById(R.id.iv_screen_shot_share_qr);
        screenshotMaskView = findViewById(R.id.v_screenshot);

        RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) bgImageView.getLayoutParams();
        bgParams.height = AppUtils.dip2px(84);
        bgParams.width = AppUtils.getScreenWidth();
        bgImageView.setLayoutParams(bgParams);

        LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconImageView.getLayoutParams();
        iconParams.height = AppUtils.dip2px(40);
        iconParams.width = AppUtils.dip2px(40);
        iconImageView.setLayoutParams(iconParams);
    }

    /**
     * Sends an "imp" event whose udf_kv map holds eid screenshot_time, a scheme and
     * time_consuming. The scheme is shareScheme when non-empty, else shareItem.shareId, else an
     * empty string. time_consuming is in milliseconds since the constructor: built at 10,000 and
     * saved at 10,850 gives 850.
     */
    private void reportExposure() {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> udfMap = new HashMap<>();
        udfMap.put("eid", "screenshot_time");
        if (TextUtils.isEmpty(shareScheme)) {
            if (shareItem != null) {
                udfMap.put("scheme", shareItem.shareId);
            } else {
                udfMap.put("scheme", "");
            }
        } else {
            udfMap.put("scheme", shareScheme);
        }
        udfMap.put("time_consuming", System.currentTimeMillis() - startTime);
        Map<String, Object> defaultMap = new HashMap<>();
        defaultMap.put("pgid", ReportCenter.getCurPageId());
        params.put("udf_kv", udfMap);
        // The common params are added after udf_kv, so a common param with the same key would
        // replace it, because putAll overwrites existing keys.
        params.putAll(ReportCenter.getReportProvider().getCommonParams());
        String url = "";
        MTAReport.reportWithKeyValues("imp", params, url);
    }
}
