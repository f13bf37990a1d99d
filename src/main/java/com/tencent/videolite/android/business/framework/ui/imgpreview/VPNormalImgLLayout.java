/*
 * Shows one non-long preview image in a zoomable Fresco drawee, inside a RelativeLayout inflated
 * from layout_vp_normal_img. The constructor sets an optional local thumbnail as the placeholder.
 * It then builds a controller that loads a file cached under an MD5 of the URL, or the URL itself
 * when no such file exists. Load results go to an optional ImgLoadCallback, and taps and long
 * presses go to the OnItemInteractListener with this page's index. Each change of the image matrix
 * locks or unlocks the shared MultiTouchViewPager, so setMultiTouchViewPager must be called before
 * the first matrix change.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basiccomponent.activity.CommonActivity;
import com.tencent.videolite.android.business.framework.ui.photodraweeview.PhotoDraweeView;

import java.io.File;

import app.config.flags.AppContextHolder;
import preview.photo.CircularProgressDrawable;
import preview.photo.OnItemInteractListener;
import preview.photo.PreviewPageView;
import app.common.base.core.ui.widget.preview.photo.OnMatrixChangedListener;
import app.common.base.core.ui.widget.preview.photo.OnPhotoTapListener;
import app.common.base.core.ui.widget.preview.photo.OnViewTapListener;
import app.ui.util.HashUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 非long类型图片显示布局
 */
@SuppressLint("ViewConstructor")
public class VPNormalImgLLayout extends RelativeLayout implements PreviewPageView {
    public PhotoDraweeView photoView;
    /**
     * Null until setMultiTouchViewPager is called; the matrix listener uses it without a null
     * check.
     */
    public MultiTouchViewPager multiTouchViewPager;
    public PreviewImgInfo info;
    /**
     * Position of this page, passed back with every tap and long click.
     */
    public int imgIndex;
    public CommonActivity activity;
    public OnItemInteractListener interactListener;
    public ImgLoadCallback loadCallback;
    /**
     * When true, a load failure is reported only through loadCallback and the failure background
     * is not set.
     */
    public boolean useLoadCallback;
    /**
     * True when no usable local thumbnail was given; only then does a failed load set the failure
     * background, so a visible placeholder is left as it is.
     */
    public boolean isRemoteImage;
    /**
     * 图片加载结果回调
     */
    public interface ImgLoadCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * @param loadLocalPath 本地缩略图路径，不为空且文件存在时先作为占位图显示
     */
    public VPNormalImgLLayout(Context activity, PreviewImgInfo info, String loadLocalPath, int imgIndex) {
        super(activity);
        this.useLoadCallback = false;
        // The context must be a CommonActivity or this cast throws ClassCastException.
        this.activity = (CommonActivity) activity;

        this.info = info;
        this.imgIndex = imgIndex;
        // 加载布局
        View scrollImgLayout = View.inflate(getContext(), R.layout.layout_vp_normal_img, this);
        // 原图图片
        photoView = scrollImgLayout.findViewById(R.id.mImgContainer);
        photoView.setAdjustViewBounds(true);
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = photoView.getHierarchy();
        // 加载本地小图
        if (loadLocalPath != null && new File(loadLocalPath).exists()) {
            hierarchy.setPlaceholderImage(new BitmapDrawable(loadLocalPath), ScalingUtils.ScaleType.FIT_CENTER);
            isRemoteImage = false;
        } else {
            isRemoteImage = true;
        }

        hierarchy.setProgressBarImage(new CircularProgressDrawable()); // 加载进度条
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        // The controller is built after the hierarchy is configured, so the placeholder and
        // progress bar are in place when loading starts.
        photoView.setController(buildController(info, photoView));
        bindGestureListeners(photoView, info);
    }

    public VPNormalImgLLayout(Context activity, PreviewImgInfo info, int imgIndex) {
        this(activity, info, null, imgIndex);
    }

    public VPNormalImgLLayout(Context context, PreviewImgInfo info, int imgIndex, boolean useLoadCallback,
                              ImgLoadCallback loadCallback) {
        // The delegated constructor has already started loading; setting these fields afterwards
        // still takes effect because the listener reads them only when a result arrives.
        this(context, info, null, imgIndex);
        this.useLoadCallback = useLoadCallback;
        this.loadCallback = loadCallback;
    }

    private DraweeController buildController(PreviewImgInfo info, final PhotoDraweeView draweeView) {
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        // 优先使用外部缓存目录中已缓存的图片文件
        File cacheFile = new File(getContext().getExternalCacheDir(), HashUtils.stringMd5(info.getUrl()));
        if (cacheFile.exists()) {
            builder.setUri(new Uri.Builder().scheme("file").path(cacheFile.getPath()).build());
        } else {
            builder.setUri(this.toUri(info.getUrl()));
        }
        builder.setTapToRetryEnabled(true);
        // Passing the view's current controller lets Fresco reuse it rather than allocate a new
        // one.
        builder.setOldController(draweeView.getController());
        builder.setAutoPlayAnimations(true);
        com.facebook.drawee.controller.BaseControllerListener<ImageInfo> controllerListener = new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                // With useLoadCallback set, failure handling is left entirely to the callback, and
                // nothing happens if the callback is null.
                if (useLoadCallback) {
                    if (loadCallback != null) {
                        loadCallback.onFailure();
                    }
                } else if (isRemoteImage) {
                    draweeView.setBackgroundResource(R.drawable.bg_img_preview_load_failed);
                }
            }

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // A null ImageInfo is ignored; otherwise the drawee gets the decoded width and
                // height so its zoom bounds match the real image.
                if (imageInfo != null) {
                    if (loadCallback != null) {
                        loadCallback.onSuccess();
                    }

                    draweeView.updateImageSize(imageInfo.getWidth(), imageInfo.getHeight());
                    if (loadCallback != null) {
                        loadCallback.onSuccess();
                    }

                }
            }
        };
        builder.setControllerListener(controllerListener);
        return builder.build();
    }

    private Uri toUri(String url) {
        if (!this.isHttpUrl(url) && !url.startsWith("file://")) {
            url = "file://" + url;
        }

        return Uri.parse(url);
    }

    private boolean isHttpUrl(String url) {
        return url.startsWith("http") || url.startsWith("https");
    }

    private void bindGestureListeners(final PhotoDraweeView draweeView, PreviewImgInfo info) {
        this.setMatrixChangedListener(draweeView);
        // Taps on the photo and taps on the view area around it both report a click with imgIndex.
        draweeView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                if (interactListener != null) {
                    interactListener.onItemClick(view, imgIndex);
                }
            }
        });
        draweeView.setOnViewTapListener(new OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                if (interactListener != null) {
                    interactListener.onItemClick(view, imgIndex);
                }
            }
        });
        draweeView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Without a listener the long press is reported as not handled.
                boolean handled = false;
                if (interactListener != null) {
                    handled = interactListener.onItemLongClick(view, imgIndex);
                }

                return handled;
            }
        });
    }

    private void setMatrixChangedListener(final PhotoDraweeView draweeView) {
        draweeView.setOnMatrixChangedListener(new OnMatrixChangedListener() {
            @Override
            public void onMatrixChanged(RectF rect) {
                int screenWidth = UIHelper.getContextScreenWidth(AppContextHolder.getAppContext());
                // Half the platform touch slop is the tolerance for how close an image edge must
                // be to a screen edge.
                int touchSlop = ViewConfiguration.get(AppContextHolder.getAppContext()).getScaledTouchSlop() / 2;
                // 图片未缩放或已滑到左右边缘时才允许 ViewPager 翻页
                if (rect.width() < ((float) screenWidth)) {
                    if ((((double) draweeView.getScale()) >= 0.99) && (((double) draweeView.getScale()) <= 1 + 0.01)) {
                        multiTouchViewPager.setLocked(false);
                    } else {
                        multiTouchViewPager.setLocked(true);
                    }
                } else if ((((double) Math.abs(rect.left + 0)) <= touchSlop) || (((double) Math.abs(rect.right - ((float) screenWidth))) <= touchSlop)) {
                    multiTouchViewPager.setLocked(false);
                } else {
                    multiTouchViewPager.setLocked(true);
                }

            }
        });
    }

    @Override
    public boolean isLoaded() {
        // True when the scale lies outside 0.99 to 1.01, so at scale exactly 1 this returns false.
        boolean scaled = (((double) this.photoView.getScale()) < 0.99) || (((double) this.photoView.getScale()) > 1 + 0.01) ? true : false;
        return scaled;
    }

    public PhotoDraweeView getPhotoDraweeView() {
        return this.photoView;
    }

    public void resetController() {
        DraweeController controller = this.photoView.getController();
        // Only an AbstractDraweeController is handled here: release drops the current request and
        // onAttach submits it again, so the image reloads. Other controller types are left
        // untouched.
        if ((controller instanceof com.facebook.drawee.controller.AbstractDraweeController)) {
            ((com.facebook.drawee.controller.AbstractDraweeController) controller).release();
            ((com.facebook.drawee.controller.AbstractDraweeController) controller).onAttach();
        }

    }

    public void setMultiTouchViewPager(MultiTouchViewPager viewPager) {
        this.multiTouchViewPager = viewPager;
    }

    @Override
    public void setOnInteractListener(OnItemInteractListener listener) {
        this.interactListener = listener;
    }

    @Override
    public int getImgLayoutType() {
        return 2;
    }

    @Override
    public void setScale(float scale) {
        this.photoView.setScale(scale);
    }
}
