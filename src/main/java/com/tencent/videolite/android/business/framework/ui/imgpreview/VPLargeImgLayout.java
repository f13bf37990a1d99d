/*
 * Shows one image as a zoomable page of an image preview pager, using a subsampling view so large
 * images are decoded in tiles. The constructor wires the click handlers and calls bindImageInfo.
 * That method shows local images and already cached network images at once. Otherwise it shows an
 * optional local fallback while the remote image downloads, then swaps in the cached file on
 * success. showImage stores fitScale for the opening zoom, and isLoaded later compares the live
 * zoom against it.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tencent.qqlive.module.videoreport.collect.EventCollector;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;

import java.io.File;

import com.davemorrissey.labs.subscaleview.ImageSource;
import app.config.flags.AppContextHolder;
import app.image.loader.ImageLoader;
import preview.photo.OnItemInteractListener;
import preview.photo.PreviewPageView;

@SuppressLint("ViewConstructor")
public class VPLargeImgLayout extends RelativeLayout implements PreviewPageView {

    private CommonActivity activity;
    private PreviewImgInfo imgInfo;
    private SubsamplingScaleImageView imageView;
    private CircleLoadingView loadingView;
    private ImageView errorView;
    /**
     * Opening zoom computed by the latest showImage call; isScaleChanged measures the user's zoom
     * against it.
     */
    private float fitScale;
    private boolean isLongImage;
    /**
     * True only when nothing is on screen during the download, so a failure shows the error view
     * instead of leaving the page blank.
     */
    private boolean showErrorOnFail;
    /**
     * Optional file shown while the remote image downloads; may be null.
     */
    private String localPath;
    private OnItemInteractListener interactListener;

    public VPLargeImgLayout(Context context, PreviewImgInfo imgInfo, int position) {
        this(context, imgInfo, null, position);
    }

    public VPLargeImgLayout(Context context, PreviewImgInfo imgInfo, String localPath, int position) {
        super(context);
        // The context must be a CommonActivity, otherwise this cast throws.
        activity = (CommonActivity) context;
        this.imgInfo = imgInfo;
        View.inflate(context, R.layout.layout_vp_large_img, this);
        imageView = findViewById(R.id.mImgContainer);
        loadingView = findViewById(R.id.mLoadingView);
        errorView = findViewById(R.id.mErrorView);
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (interactListener != null) {
                    return interactListener.onItemLongClick(v, position);
                }
                // The long click is consumed even when no listener is set.
                return true;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactListener != null) {
                    interactListener.onItemClick(v, position);
                }
                EventCollector.getInstance().onViewClicked(v);
            }
        });
        imageView.setMinimumScaleType(3);
        // Users can zoom in up to eight times.
        imageView.setMaxScale(8f);
        // Assigned before bindImageInfo, which reads it to pick the fallback image.
        this.localPath = localPath;
        bindImageInfo(imgInfo);
    }

    @Override
    public boolean isLoaded() {
        // With an unknown dimension the page reports not loaded.
        if (imgInfo.getHeight() == 0 || imgInfo.getWidth() == 0) {
            return false;
        }
        // images at least three times taller than wide count as long images
        isLongImage = imgInfo.getHeight() * 1f / imgInfo.getWidth() >= 3;
        if (isLongImage) {
            return true;
        }
        return isScaleChanged();
    }

    public void bindImageInfo(PreviewImgInfo imgInfo) {
        String imgUrl = imgInfo.getUrl();
        Uri uri = toUri(imgUrl);
        if (isNetworkUrl(imgUrl)) {
            File cacheFile = ImageLoader.getCachedFile(activity, uri);
            if (cacheFile != null && cacheFile.exists()) {
                showImage(imageView, cacheFile.getAbsolutePath());
            } else {
                // The fallback is shown at once, but the download below still runs and replaces
                // it.
                if (localPath != null && (new File(localPath)).exists()) {
                    showImage(imageView, localPath);
                    showErrorOnFail = false;
                } else {
                    showErrorOnFail = true;
                }
                loadRemoteImage(imgInfo, imageView, uri);
            }
        } else {
            showImage(imageView, imgUrl);
        }
    }

    private void loadRemoteImage(PreviewImgInfo imgInfo, final SubsamplingScaleImageView imageView, final Uri uri) {
        loadingView.setVisibility(VISIBLE);
        // Starts the ring at a tiny non-zero value so it is visible before the first progress
        // callback.
        loadingView.setProgress(0.01f);
        ImageLoader.loadResized(activity, imgInfo.getUrl(), imgInfo.getWidth(), imgInfo.getHeight(), new ImageLoader.LoadListener() {
            @Override
            public void onCancel() {
                // Loader callbacks are posted through HandlerUtils before they touch views.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(GONE);
                    }
                });
            }

            @Override
            public void onFail(String err) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        // When a fallback image is already shown, a failure leaves the screen as
                        // it is.
                        if (showErrorOnFail) {
                            loadingView.setVisibility(GONE);
                            errorView.setVisibility(VISIBLE);
                        }
                    }
                });
            }

            @Override
            public void onProgress(final float progress) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setProgress(progress);
                    }
                });

            }

            @Override
            public void onSuccess(Bitmap bitmap, String url) {
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        showDownloadedImage();
                    }
                });
            }

            // Reads the downloaded file from the loader cache instead of using the callback
            // bitmap, so the subsampling view can decode it in tiles. If no cached file exists,
            // the view is left unchanged.
            private void showDownloadedImage() {
                File cacheFile = ImageLoader.getCachedFile(activity, uri);
                if (cacheFile != null && cacheFile.exists()) {
                    loadingView.setVisibility(GONE);
                    showImage(imageView, cacheFile.getAbsolutePath());
                }
            }
        });
    }

    private void showImage(SubsamplingScaleImageView view, String path) {
        // The scheme is stripped because BitmapFactory.decodeFile in getImageSize needs a plain
        // path.
        if (path.startsWith("file://")) {
            path = path.replace("file://", "");
        }
        fitScale = getFitScale(path);
        // The image opens at fitScale with its top-left corner at the origin, so long images start
        // at their top.
        final ImageViewState state = new ImageViewState(fitScale, new PointF(0, 0), 0);
        view.setImage(ImageSource.uri(path), state);
    }

    private float getFitScale(String path) {
        int[] size = getImageSize(path);
        int w = size[0];
        int h = size[1];

        int sw = UIHelper.getScreenMinSide(AppContextHolder.getAppContext());
        int sh = UIHelper.getDefaultScreenHeight();
        float scale = 1f;
        // Every branch gives the same ratio, so the result is screen width divided by image width.
        // For example, a 1080 screen and a 540-wide image give 2.0. The only exception is an image
        // narrower than the screen whose height equals the screen height exactly, which keeps 1.
        if (w > sw && h > sh) {
            scale = sw * 1f / w;
        } else if (w < sw && h < sh) {
            scale = sw * 1f / w;
        } else if (w <= sw && h > sh) {
            scale = sw * 1f / w;
        } else if (w > sw && h <= sh) {
            scale = sw * 1f / w;
        }
        return scale;
    }

    private int[] getImageSize(String path) {
        int[] res = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the image header into outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        res[0] = options.outWidth;
        res[1] = options.outHeight;
        return res;
    }

    private Uri toUri(String imgUrl) {
        return isNetworkUrl(imgUrl) || imgUrl.startsWith("file://") ? Uri.parse(imgUrl) : Uri.parse("file://" + imgUrl);
    }

    private boolean isNetworkUrl(String url) {
        // The "http" prefix alone already matches https URLs.
        return url.startsWith("http") || url.startsWith("https");
    }

    private boolean isScaleChanged() {
        // Zoom changes of 0.1 or less still count as the opening scale.
        return Math.abs(imageView.getScale() - fitScale) > 0.1;
    }

    @Override
    public int getImgLayoutType() {
        return 1;
    }

    @Override
    public void setScale(float scale) {
        // This scales the view itself rather than the subsampling zoom, so getScale and
        // isScaleChanged are unaffected.
        imageView.setScaleX(scale);
        imageView.setScaleY(scale);
    }

    @Override
    public void setOnInteractListener(OnItemInteractListener listener) {
        // The click handlers read this field when they fire, so it can be set after construction.
        interactListener = listener;
    }
}
