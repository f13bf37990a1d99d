/*
 * Shows a casting help page with two parts: a tall tutorial image, and a button that downloads a
 * PDF guide and then shares it. The image's height follows the aspect ratio of the downloaded
 * picture. Taps on the text views or the icon open the finished PDF in PdfPreViewActivity.
 * onCreate binds the views and calls initData, which sizes and loads the image and may start the
 * download at once. The download reports back through the callback listener, which sets the flags
 * isDownloading and isFinishDownload; onClick reads these flags to decide whether to start,
 * ignore, share or preview.
 */
package com.tencent.videolite.android.dlna.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.AppUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.helper.toast.ToastHelper;
import com.tencent.videolite.android.business.framework.activity.TitleBarActivity;
import com.tencent.videolite.android.component.mta.MTAReport;
import com.tencent.videolite.android.dlna.PdfDownloadManager;
import com.tencent.videolite.android.dlna.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.config.flags.AppContextHolder;
import app.cast.dlna.PlaybackListener;
import n.z.h0.a.v2.report.ReportCenter;
import app.config.flags.RemoteConfig;
import permission.PermissionManager;
import app.net.util.NetworkUtil;
import app.comment2.PermissionHelper;

/**
 * The activity is its own click listener for the download area, both text views and the PDF icon,
 * so every one of those taps goes through onClick.
 */
public class DlnaHelpActivity extends TitleBarActivity implements View.OnClickListener {
    /**
     * ARGB backgrounds for the progress view: red when idle or after a failure, white while
     * downloading or once finished.
     */
    public static final int WHITE_BG_COLOR = 0xFFFFFFFF;
    public static final int RED_BG_COLOR = 0xFFD7000F;
    public ImageView mTutorialView;
    public TextView subTextView;
    public TextView titleTextView;
    public ImageView pdfImageView;
    public TextView mDownloadTextView;
    public DownloadProgressView progressView;
    public FrameLayout downloadLayout;
    /**
     * isFinishDownload is set to true only in onUrlReceived and is never reset here. isDownloading
     * is set only by progress reports and is cleared by either end callback.
     */
    public boolean isFinishDownload = false;
    public boolean isDownloading = false;
    /**
     * Both flags come from intent extras in initData. isAutoDownload starts the download when the
     * page opens, and isFromTv chooses which remote-config PDF key downLoadPdf reads.
     */
    public boolean isAutoDownload = false;
    public boolean isFromTv = false;
    /**
     * Local file path delivered by onUrlReceived. sharePdf and the preview intent both read it,
     * and it stays empty until a download completes.
     */
    public String mDownloadPath = "";
    /**
     * Height-to-width ratio of the tutorial image. It starts as a fixed value so the view has a
     * size before loading, and is overwritten with the real ratio once Glide delivers the image.
     */
    public float IMAGE_RATIO = 4.1547f;
    /**
     * URL of the last started download, kept so onDestroy can cancel it; it stays empty until
     * downLoadPdf runs.
     */
    public String downLoadUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_dlna_help;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTutorialView = findViewById(R.id.image_projection_tutorial);
        subTextView = findViewById(R.id.tv_sub_text);
        titleTextView = findViewById(R.id.tv_text);
        pdfImageView = findViewById(R.id.pdf_iv);
        downloadLayout = findViewById(R.id.downLoad_layout);
        progressView = findViewById(R.id.progress_bar);
        mDownloadTextView = findViewById(R.id.download_tv);
        // The button starts in its idle look: red background and zero progress.
        progressView.setBgColor(RED_BG_COLOR);
        progressView.setProgress(0);
        downloadLayout.setOnClickListener(this);
        subTextView.setOnClickListener(this);
        titleTextView.setOnClickListener(this);
        pdfImageView.setOnClickListener(this);
        // Must run after the views are bound, because it resizes mTutorialView and may call
        // downLoadPdf, which writes to mDownloadTextView and progressView.
        initData();
    }

    private void initData() {
        // Both extras default to false, so a plain launch shows the page without downloading.
        if (getIntent() != null) {
            isAutoDownload = getIntent().getBooleanExtra("isAutoDownload", false);
            isFromTv = getIntent().getBooleanExtra("isFromTv", false);
        }
        final int screenWidth = AppUtils.getScreenWidth();
        // Provisional height from the default ratio: a 1080-pixel-wide screen gives 1080 × 4.1547
        // = 4487.08, truncated to 4487.
        final int imageHeight = (int) (screenWidth * IMAGE_RATIO);
        ViewGroup.LayoutParams layoutParams = mTutorialView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = imageHeight;
        mTutorialView.setLayoutParams(layoutParams);
        // Shows the bundled tutorial drawable right away; the same drawable is also the
        // placeholder, error and fallback for the remote load below.
        mTutorialView.setImageResource(R.drawable.project_tutorial);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.project_tutorial)
                .error(R.drawable.project_tutorial)
                .fallback(R.drawable.project_tutorial);
        // Loads the tutorial image into mTutorialView from a remote-config URL that has a built-in
        // default. The listener only changes the view's size; both callbacks return false, so
        // Glide still sets the image itself.
        Glide.with(this).setDefaultRequestOptions(options)
                .load(RemoteConfig.getStringOr("cast_screen_instruction", "instruction_pic",
                        "https://static.example/pics/20240903_las0res6fil.png"))
                .addListener(new RequestListener<Drawable>() {
                    // Measures the delivered drawable and, in a posted Runnable, resizes the view
                    // to the screen width at the drawable's own aspect ratio. A drawable that is
                    // not a bitmap is drawn into a temporary ARGB_8888 bitmap at its intrinsic
                    // size, only to read that size.
                    public boolean handleResourceReady(final Drawable resource, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mTutorialView != null) {
                                    // 将 Drawable 转换为 Bitmap
                                    int originalWidth = 0;
                                    int originalHeight = 0;
                                    if (resource instanceof BitmapDrawable) {
                                        BitmapDrawable bitmapDrawable = (BitmapDrawable) resource;
                                        originalWidth = bitmapDrawable.getIntrinsicWidth();
                                        originalHeight = bitmapDrawable.getIntrinsicHeight();
                                    } else {
                                        Bitmap bitmap = Bitmap.createBitmap(resource.getIntrinsicWidth(), resource.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(bitmap);
                                        resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                                        resource.draw(canvas);
                                        originalWidth = bitmap.getWidth();
                                        originalHeight = bitmap.getHeight();
                                        bitmap.recycle(); // 释放 bitmap 资源
                                    }
                                    // Resizing is skipped when either side is not positive, which
                                    // leaves the provisional size from initData in place.
                                    if (originalWidth > 0 && originalHeight > 0) {
                                        // 设置ImageView的宽高并保持图片比例
                                        final int screenWidthNew = AppUtils.getScreenWidth();
                                        // The real ratio is written back into the field. For
                                        // example, a 750 × 3116 image gives 4.1547, which on a
                                        // 1080-pixel screen yields a height of 4487.
                                        IMAGE_RATIO = originalHeight * 1.0f / originalWidth;
                                        final int imageHeightNew = (int) (screenWidthNew * IMAGE_RATIO);
                                        ViewGroup.LayoutParams layoutParams = mTutorialView.getLayoutParams();
                                        layoutParams.width = screenWidthNew;
                                        layoutParams.height = imageHeightNew;
                                        mTutorialView.setLayoutParams(layoutParams);
                                    }
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return handleResourceReady(resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure, a posted Runnable sets the bundled tutorial image again;
                        // returning false lets Glide apply its error drawable as well.
                        HandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mTutorialView != null) {
                                    mTutorialView.setImageResource(R.drawable.project_tutorial);
                                }
                            }
                        });
                        return false;
                    }
                }).into(mTutorialView);
        // Sets the margins of the title bar and its divider to zero.
        UIHelper.setMargins(titleBar, 0, 0, 0, 0);
        UIHelper.setMargins(this.titleBar.getTitleDivide(), 0, 0, 0, 0);
        // 如果是自动下载
        if (isAutoDownload) {
            // Auto-download takes the same path as a tap on the download button. With no network
            // it shows a toast and stops; with storage read permission already granted it
            // downloads at once; otherwise it asks for the permission first.
            if (!NetworkUtil.isNetworkReady()) {
                ToastHelper.showShortToast(this, "当前网络不可用");
                return;
            }
            if (PermissionManager.getInstance().hasPermission(AppContextHolder.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                downLoadPdf();
            } else {
                requestPermissionAndStart();
            }
        }
    }

    /**
     * Receives download events from PdfDownloadManager. onUrlReceived moves to the finished state,
     * with the share label and a white, empty bar, and opens the share chooser at once.
     * onLoadingChanged goes back to the red idle look unless the download already finished.
     * onProgressChanged marks the download as running and fills the bar.
     */
    public PlaybackListener callback = new PlaybackListener() {
        @Override
        public void onUrlReceived(String url) {
            mDownloadPath = url;
            isFinishDownload = true;
            isDownloading = false;
            mDownloadTextView.setText("分享");
            subTextView.setText("下载完成，点击预览>");
            mDownloadTextView.setTextColor(getResources().getColor(R.color.color_d7000f));
            progressView.setBgColor(WHITE_BG_COLOR);
            progressView.setProgress(0);
            sharePdf();
        }

        @Override
        public void onLoadingChanged(boolean isNetworkError) {
            isDownloading = false;
            // A finished download ignores this event, so no error toast or reset follows a
            // successful one.
            if (isFinishDownload) {
                return;
            }
            if (isNetworkError) {
                ToastHelper.showShortToast(DlnaHelpActivity.this, "当前网络不可用");
            } else {
                ToastHelper.showShortToast(DlnaHelpActivity.this, "下载失败，请重试");
            }
            progressView.setBgColor(RED_BG_COLOR);
            progressView.setProgress(0);
            mDownloadTextView.setText("下载");
            mDownloadTextView.setTextColor(getResources().getColor(R.color.white));
        }

        @Override
        public void onProgressChanged(long downloadedSize, long totalSize) {
            isDownloading = true;
            mDownloadTextView.setText("下载中");
            // Progress is passed as a fraction; for example, 512 of 2048 bytes gives 0.25.
            progressView.setProgress((float) downloadedSize / (float) totalSize);
            mDownloadTextView.setTextColor(getResources().getColor(R.color.color_d7000f));
        }
    };

    @Override
    public boolean isNeedTitleBar() {
        return true;
    }

    @Override
    public String getPageName() {
        return "投屏帮助";
    }

    @Override
    public String getPageId() {
        return "page_help_playontv";
    }

    @Override
    public boolean isShowDivide() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Taps on the download area do nothing while a download is running. Otherwise a tap before
        // completion starts the download, and any tap after completion shares the file.
        int id = v.getId();
        if (id == R.id.downLoad_layout) {
            if (!isDownloading) {
                if (!isFinishDownload) {
                    // The click is reported before the network and permission checks, so it is
                    // logged even when the download cannot start.
                    reportHelp("pdf_download", "clck");
                    // 未下载
                    if (!NetworkUtil.isNetworkReady()) {
                        ToastHelper.showShortToast(v.getContext(), "当前网络不可用");
                    } else if (PermissionManager.getInstance().hasPermission(AppContextHolder.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        downLoadPdf();
                    } else {
                        requestPermissionAndStart();
                    }
                } else {
                    reportHelp("pdf_share", "clck");
                    // 已经下载，直接分享一个pdf
                    sharePdf();
                }
            }
        } else if (id == R.id.tv_sub_text || id == R.id.tv_text || id == R.id.pdf_iv) {
            // 查看PDF
            if (isFinishDownload) {
                // Taps on the text views and the icon open the preview only after a finished
                // download, passing the local path as the filePath extra.
                reportHelp("pdf_view", "clck");
                Intent intent = new Intent(this, PdfPreViewActivity.class);
                intent.putExtra("filePath", mDownloadPath);
                startActivity(intent);

            }
        }
        // Every click is forwarded to the event collector, including ignored ones.
        EventCollector.getInstance().onViewClicked(v);
    }

    /**
     * Builds a nested report map. udf_kv holds the element id and a cur_pg map, which contains the
     * previous page id, the page depth as a string and this page's id. Common parameters are
     * merged into the top level, and the map is reported with etype.
     */
    private void reportHelp(String eid, String etype) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> udfKv = new HashMap<>();
        udfKv.put("eid", eid);
        map.put("udf_kv", udfKv);
        Map<String, Object> curPg = new HashMap<>();
        Map<String, Object> refPg = new HashMap<>();
        refPg.put("pgid", ReportCenter.getPrePageId());
        curPg.put("ref_pg", refPg);
        // The depth is turned into a string by concatenating it with an empty string.
        curPg.put("pg_stp", "" + ReportCenter.getPageDepth());
        curPg.put("pgid", "page_help_playontv");
        udfKv.put("cur_pg", curPg);
        map.putAll(ReportCenter.getReportProvider().getCommonParams());
        MTAReport.reportWithKeyValues(etype, map, "");
    }

    @Override
    public void onDestroy() {
        // Cancels the download keyed by downLoadUrl before the base class tears the activity down.
        PdfDownloadManager.cancelDownload(downLoadUrl);
        super.onDestroy();
    }

    private void downLoadPdf() {
        // The TV entry and the video entry read different remote-config keys, each with its own
        // built-in default PDF URL.
        if (isFromTv) {
            downLoadUrl = RemoteConfig.getStringOr("cast_screen_instruction", "instruction_tv", "https://static.example/animation/20240903_9r95wi3j46a.pdf");
        } else {
            downLoadUrl = RemoteConfig.getStringOr("cast_screen_instruction", "instruction_video", "https://static.example/animation/20240902_ry80q3dvv27.pdf");
        }
        // An empty configured URL starts nothing and leaves the button unchanged.
        if (TextUtils.isEmpty(downLoadUrl)) {
            return;
        }
        mDownloadTextView.setText("下载中");
        this.progressView.setBgColor(WHITE_BG_COLOR);
        mDownloadTextView.setTextColor(getResources().getColor(R.color.color_d7000f));
        // Results arrive through callback; the UI is switched to the downloading look before this
        // call.
        PdfDownloadManager.download(callback, downLoadUrl);
    }

    /**
     * Requests storage read permission with a denial tip string. Only a grant goes on to
     * downLoadPdf; the other two callbacks just call the base behavior.
     */
    private void requestPermissionAndStart() {
        PermissionHelper.requestPermissionsInternal(this, com.pelvania.yangshipin.app.androidp.framework.R.string.read_local_pdf_permission_deny_tips, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PermissionHelper.policyAlways, new PermissionHelper.PermissionCallback() {
            @Override
            public void granted(String permission) {
                super.granted(permission);
                downLoadPdf();
            }
            @Override
            public void onRequestPermissionEverDeny(String s) {
                super.onRequestPermissionEverDeny(s);
            }
            @Override
            public void goSystemPermissionPage() {
                super.goSystemPermissionPage();
            }
        }, false);

    }

    /**
     * Shares the downloaded file through a FileProvider content URI. Its authority is the package
     * name plus .fileprovider, which must match a provider declared for the app. Nothing happens
     * if the file does not exist.
     */
    private void sharePdf() {
        File pdfFile = new File(mDownloadPath);
        if (pdfFile.exists()) {
            Uri pdfUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider",
                    pdfFile
            );
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
            shareIntent.setType("application/pdf");
            // Opens the chooser only when some app can handle an application/pdf ACTION_SEND,
            // which avoids ActivityNotFoundException.
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(shareIntent, "分享PDF文件"));
            }
        }
    }
}
