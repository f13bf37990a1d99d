/*
 * Wraps a Fresco SimpleDraweeView so callers can load an image by URL with placeholder, failure,
 * overlay, crop, rounding and size settings carried in TXUIParams. Every public updateImageView
 * overload builds params and funnels into the private four-argument updateImageView. That method
 * decides statistics, normalizes and intercepts the URL, and reconfigures the drawee hierarchy. It
 * then either hands network URLs to the first-frame delegate or builds a controller itself.
 * Results arrive through the shared mControllerListener, which records image size, resizes the
 * view to the image's aspect ratio, applies loop counts and tint, and notifies registered
 * listeners. Local bitmaps, drawables and resources skip the pipeline and report success at once
 * through resetState.
 */
package com.tencent.qqlive.imagelib.view;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.IntRange;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.pipeline_context.LoadType;
import com.facebook.pipeline_context.NetworkPipelineContext;
import com.facebook.pipeline_context.PipelineContextFactory;
import com.tencent.qqlive.imagelib.R;
import com.tencent.qqlive.imagelib.view.listener.ImageWillSetListener;
import com.tencent.qqlive.modules.vb.image.export.IPageInfoProvider;
import com.tencent.qqlive.modules.vb.image.export.IVBImageResult;
import com.tencent.qqlive.modules.vb.image.export.IVBUrlInterceptor;
import com.tencent.qqlive.modules.vb.image.export.enums.VBImageScheduleType;
import com.tencent.qqlive.modules.vb.image.export.listeners.VBImageRecordInfoListener;
import com.tencent.qqlive.modules.vb.image.impl.VBImageFormatHelper;
import com.tencent.qqlive.modules.vb.image.impl.VBImageLoadCollector;
import com.tencent.qqlive.modules.vb.image.impl.VBImageLoadManager;
import com.tencent.qqlive.imagelib.VBImageLoopCountModifyingBackend;
import com.tencent.qqlive.modules.vb.image.impl.VBImageView;
import com.tencent.qqlive.modules.vb.image.impl.firstframe.VBImageScheduleManager;
import com.tencent.qqlive.modules.vb.image.impl.firstframe.delegate.VBImageRequestInfo;
import com.tencent.qqlive.modules.vb.image.impl.firstframe.drawee.VBDraweeFirstFrameImageDelegate;
import com.tencent.qqlive.modules.vb.image.impl.firstframe.drawee.VBDraweeFirstFrameTaskScheduleMgr;
import com.tencent.qqlive.modules.vb.image.impl.firstframe.drawee.VBDraweeImageView;
import com.tencent.qqlive.modules.vb.image.impl.firstframe.schedule.VBImageScheduleGroupMgr;
import com.tencent.qqlive.modules.vb.image.impl.listener.VBRequestListenerAdapter;
import com.tencent.qqlive.modules.vb.image.impl.utils.VBImageCommonUtils;
import com.tencent.qqlive.modules.vb.image.impl.utils.VBImageFileUtils;
import com.tencent.qqlive.modules.vb.image.impl.utils.VBImageScheduleUtils;
import com.tencent.qqlive.utils.AndroidUtils;
import com.tencent.qqlive.modules.login.ListenerMgr;
import com.tencent.qqlive.utils.Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScaleTypeDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;

public class TXImageView extends SimpleDraweeView implements VBDraweeImageView {
    public static final String TAG = "TXImageView";
    /**
     * Sentinel that parseColor returns when a color string is empty or cannot be parsed. A string
     * that parses to exactly this value is handled the same way, so setImageColor clears the
     * filter for it.
     */
    public static final int INVALID_COLOR = 0x7FFFFFFF;
    public static final int NONE_VALUE = -1;
    /**
     * Pixel threshold below which a view side counts as not yet known when getResizeOptions picks
     * resize options. Each constructor sets it to 3dp, for example 9px at density 3.
     */
    public final int mMinBitmapResize;
    /**
     * Marker stored in mImageUrlString when no image identity is known: the initial state, a null
     * bitmap or drawable, and every failed load.
     */
    public static final String DEFAULT_URL = "default_url";
    public static final String EMPTY_URL = "";

    /**
     * Gates the one-time initTask. If this is false at the first updateImageView, the task is
     * dropped without running and no first-frame delegate is ever created for this view.
     */
    public boolean mEnableFirstFrame;
    /**
     * Business id passed to mUrlInterceptor together with the design width.
     */
    public String mUrlInterceptorBussinessId;
    /**
     * UI params of the most recent update; the failure handler reads them again to pick a failure
     * image.
     */
    public TXUIParams mUIParams;
    public IVBUrlInterceptor mUrlInterceptor;
    public String mImageUrlString = DEFAULT_URL;
    public TXImageShape mImageShape = null;
    public ResizeOptions mResizeOptions = null;
    public boolean mAntiAlias = false;
    public boolean mAutoPlayAnimations = true;
    /**
     * Target sizes from the last update, with -1 meaning unset. When one is set, applyViewSize
     * derives the other side from the image's aspect ratio, checking width first.
     */
    public int mTargetHeight = -1;
    public int mTargetWidth = -1;
    /**
     * Corner radius used only by the ROUND_CORNER and ROUND_RIGHT shapes.
     */
    public float radius = 7f;
    /**
     * Per-corner radii. When the array holds exactly four values, it takes precedence over
     * mImageShape in getRoundingParams.
     */
    public float[] radii;
    /**
     * A border is added only when mBorderColor is nonzero and this width is positive.
     */
    public float mBorderWidth = 0f;
    public int mBorderColor = 0;
    public boolean mIsDirty = true;
    /**
     * Cache key and value for copyActualImageDrawable: the image identity of the last snapshot and
     * the BitmapDrawable made from it.
     */
    public String mLateImageUrl = "";
    public Drawable mLateDrawable;
    /**
     * Receives load success and failure. ImageWillSetListener instances registered here also
     * receive the final image.
     */
    public ListenerMgr<ITXImageViewListener> mListener = new ListenerMgr<>();
    /**
     * Last visibility seen by onVisibilityAggregated, used to detect the change from hidden to
     * visible.
     */
    public boolean mAggregatedIsVisible;
    public boolean mPressDarken = true;
    /**
     * When true, getImageRequest(String) asks the decoder for a preview frame.
     */
    public boolean mIsDecodePreviewFrame;
    /**
     * Pixel size of the last final image, or -1 after a load that returned no image info.
     */
    public int mImageWidth = -1;
    public int mImageHeight = -1;
    /**
     * Set to true by requestResult on both success and failure. Nothing in this class sets it back
     * to false.
     */
    public boolean mImageLoadDone;
    /**
     * Fade applied to the hierarchy on each update. The value -1 leaves the hierarchy's current
     * fade untouched.
     */
    public int mFadeDuration;
    /**
     * Statistics collector attached to each controller as an extra listener, and wrapped by
     * mRequestListener for image requests. It is null when statistics are off in optimized mode.
     */
    public VBImageLoadCollector mImageLoadCollector;
    /**
     * Tint color string. While it is non-empty, press darkening is skipped and the tint is
     * re-posted after every load result.
     */
    public String mImageColorStr;
    /**
     * Loop override for animated images. 0 leaves the drawable's own count and a positive value
     * replaces it. A negative value keeps the drawable's count but still installs the wrapping
     * backend and stop listener. It is reset to 0 on detach.
     */
    public int mLoopCount;
    /**
     * Design width recomputed on each update and passed to the URL interceptor and the pipeline
     * context.
     */
    public int mImageManualWidth;
    /**
     * URL as it was before interception; the pipeline context records it as origin_url.
     */
    public String mOriginUrl;
    /**
     * Caller context of the current controller. Its start time is stamped again whenever the view
     * turns visible.
     */
    public NetworkPipelineContext mNetworkPipelineContext;
    public VBRequestListenerAdapter mRequestListener;
    /**
     * 视图实际宽度，默认为0，非0时表示为视图在ui上设计图中的对应的宽度（dp）
     */
    public int mViewRealWidth;
    /**
     * 视图实际布局权重宽度
     */
    public VBImageView.WidthPercentageType mWidthPercentageType = VBImageView.WidthPercentageType.WIDTH_PERCENTAGE_TYPE_0PER;
    /**
     * 是否统计加载相关信息
     */
    public boolean mNeedStat;
    /**
     * True when the last final image came with an Animatable; cleared at the start of each
     * updateImageView.
     */
    public boolean mIsAnimatableImage = false;
    /**
     * Notified when an animated drawable stops, once applyAnimLoopCount has attached its stop
     * listener.
     */
    public ListenerMgr<IOneShotAnimationListener> mOneShotListener = new ListenerMgr<>();
    /**
     * Created by initTask. When present, non-empty network URLs load through it instead of
     * updateImageInner, and attach, detach and controller events are forwarded to it.
     */
    public VBDraweeFirstFrameImageDelegate mDraweeFirstFrameDelegate;

    /**
     * One listener shared by every controller this view builds, including those from
     * submitImgRequestExternal. All loads therefore report through the same success and failure
     * path. Each event is also forwarded to the delegate's controller delegate when one exists.
     */
    public com.facebook.drawee.controller.ControllerListener mControllerListener = new BaseControllerListener<ImageInfo>() {
        // Acts only in optimized mode and only when the last update supplied failure art; a
        // resource id wins over failureDrawable. The image is set with CENTER_CROP, then the
        // hierarchy is switched to its failure state with the given error.
        private void showFailureImage(Throwable throwable) {
            if (!VBImageLoadManager.getInstance().getConfig().getOptimizedEnable()) {
                return;
            }

            if (mUIParams == null){
                return;
            }
            Drawable failureImage;
            if (mUIParams.failureImageResId != 0) {
                failureImage = getResources().getDrawable(mUIParams.failureImageResId);
            } else if (mUIParams.failureDrawable != null){
                failureImage = mUIParams.failureDrawable;
            } else {
                return;
            }
            getHierarchy().setFailureImage(failureImage, ScalingUtils.ScaleType.CENTER_CROP);
            getHierarchy().setFailure(throwable);
        }
        @Override
        public void onFailure(final String id, final Throwable throwable) {
            if (!TextUtils.isEmpty(mImageUrlString)) {
                String message = "loadImageFail, url = " + mImageUrlString +", "+ throwable.getLocalizedMessage();
            }
            // Failure art is installed before the delegate and the listeners hear of the failure.
            // requestResult then resets mImageUrlString, but the URL passed to it was read first,
            // so listeners still get the URL that failed.
            showFailureImage(throwable);
            hookOnFailure(id, throwable);
            requestResult(false, null, mImageUrlString, null);

        }

        private void hookOnFailure(final String id, final Throwable throwable) {
            if (mDraweeFirstFrameDelegate != null && mDraweeFirstFrameDelegate.getControllerDelegate()!= null) {
                mDraweeFirstFrameDelegate.getControllerDelegate().onFailure(id, throwable);
            }
        }

        @Override
        public void onRelease(String id) {
            super.onRelease(id);
            hookOnRelease(id);
        }

        private void hookOnRelease(String id) {
            if (mDraweeFirstFrameDelegate != null && mDraweeFirstFrameDelegate.getControllerDelegate()!= null) {
                mDraweeFirstFrameDelegate.getControllerDelegate().onRelease(id);
            }
        }

        @Override
        public void onSubmit(String id, Object callerContext) {
            super.onSubmit(id, callerContext);
            hookOnSubmit(id, callerContext);
        }

        private void hookOnSubmit(String id, Object callerContext) {
            if (mDraweeFirstFrameDelegate != null && mDraweeFirstFrameDelegate.getControllerDelegate()!= null) {
                mDraweeFirstFrameDelegate.getControllerDelegate().onSubmit(id, callerContext);
            }
        }

        @Override
        public void onFinalImageSet(
            final String id,
            final ImageInfo imageInfo,
            final Animatable animatable) {
            // Recorded first so isAnimatableImage is already current when the delegate and the
            // listeners run.
            mIsAnimatableImage = animatable != null;
            hookOnFinalImageSet(id, imageInfo, animatable);
            applyAnimLoopCount(animatable);
            // A null imageInfo is reported as a failure, with the stored image size reset to -1.
            if (imageInfo == null) {
                mImageWidth = -1;
                mImageHeight = -1;
                requestResult(false, null, mImageUrlString, null);
                String message = "loadImageFail, url = " + mImageUrlString +", imageInfo is null";
            } else {
                mImageWidth = imageInfo.getWidth();
                mImageHeight = imageInfo.getHeight();
                // The view is resized to the image's aspect ratio before success listeners run, so
                // they see the updated layout params.
                applyViewSize(mImageWidth, mImageHeight);
                requestResult(true, imageInfo instanceof CloseableImage ? (CloseableImage) imageInfo : null, mImageUrlString, animatable);
            }
        }

        private void hookOnFinalImageSet(final String id, final ImageInfo imageInfo, final Animatable animatable) {
            if (mDraweeFirstFrameDelegate != null && mDraweeFirstFrameDelegate.getControllerDelegate()!= null) {
                mDraweeFirstFrameDelegate.getControllerDelegate().onFinalImageSet(id, imageInfo, animatable);
            }
        }

    };

    /**
     * Wraps the drawable's backend in VBImageLoopCountModifyingBackend with the chosen count and
     * adds a stop listener that notifies one-shot listeners. Nothing happens when no override is
     * set, the image is static or not an AnimatedDrawable2, or the animation is already running.
     * For example, after setOneshotAnimatable(true) the count passed is 1, and each
     * IOneShotAnimationListener gets onAnimationEnd when the drawable stops.
     */
    private void applyAnimLoopCount(Animatable animatable) {
        if (mLoopCount == 0) {
            return;
        }
        if (animatable == null || animatable.isRunning()) {
            return;
        }
        if (!(animatable instanceof AnimatedDrawable2)) {
            return;
        }
        final AnimatedDrawable2 animatedDrawable = (AnimatedDrawable2) animatable;
        int loopCount = mLoopCount;
        // A negative override falls back to the drawable's own loop count, but the wrapper and
        // stop listener are still installed.
        if (loopCount <= 0) {
            loopCount = animatedDrawable.getLoopCount();
        }
        animatedDrawable.setAnimationBackend(new VBImageLoopCountModifyingBackend(animatedDrawable.getAnimationBackend(), loopCount));
        // Sets the drawable's animation listener, replacing any listener set on it before.
        animatedDrawable.setAnimationListener(new com.facebook.fresco.animation.drawable.BaseAnimationListener() {
            @Override
            public void onAnimationStop(AnimatedDrawable2 drawable) {
                mOneShotListener.startNotify(new ListenerMgr.INotifyCallback<IOneShotAnimationListener>() {
                    @Override
                    public void onNotify(IOneShotAnimationListener listener) {
                        listener.onAnimationEnd(animatedDrawable);
                    }
                });
            }
        });
    }

    /**
     * Decides whether a statistics collector exists for the next load. In optimized mode it
     * follows mNeedStat: it creates the collector and request listener once when needed, or
     * detaches the collector from the current controller and drops both when not. Outside
     * optimized mode a collector is always kept. It must run after mNeedStat is refreshed, which
     * updateImageView does.
     */
    private void initStat() {
        if (VBImageLoadManager.getInstance().getConfig().getOptimizedEnable()) {
            if (mNeedStat) {
                if (null == mImageLoadCollector) {
                    mImageLoadCollector = new VBImageLoadCollector(true, VBImageLoadManager.getInstance().getImageLoadListener());
                    mRequestListener = new VBRequestListenerAdapter(mImageLoadCollector);
                }
            } else {
                // Detaching before dropping the reference keeps the current controller from
                // reporting to a collector that is no longer used.
                if (getController() instanceof AbstractDraweeController && mImageLoadCollector != null) {
                    ((AbstractDraweeController) getController()).removeControllerListener(mImageLoadCollector);
                }
                mImageLoadCollector = null;
                mRequestListener = null;
            }
        } else {
            if (null == mImageLoadCollector) {
                mImageLoadCollector = new VBImageLoadCollector(true, VBImageLoadManager.getInstance().getImageLoadListener());
                mRequestListener = new VBRequestListenerAdapter(mImageLoadCollector);
            }
        }
    }

    /**
     * Sizes the view to the image's aspect ratio. Target width is checked first, then target
     * height, then the wrap-content rules. A match-parent side, or two fixed sides, leaves the
     * layout as it is. Non-positive image sizes return early, such as a drawable with no intrinsic
     * size.
     */
    private void applyViewSize(float imageWidth, float imageHeight) {
        if (imageWidth <= 0 || imageHeight <= 0) {
            return;
        }

        ViewGroup.LayoutParams lp = getLayoutParams();
        // 如果传入了imageview宽
        if (mTargetWidth != -1) {
            // Example: a target width of 300 and a 600x400 image give a height of 300*400/600 =
            // 200, so the content area is 300x200 before padding.
            int height = (int) (mTargetWidth * imageHeight / imageWidth);
            setViewSize(lp, mTargetWidth, height);
            return;
        }

        // 如果传入了imageview高
        if (mTargetHeight != -1) {
            // Example: a target height of 200 and a 600x400 image give a width of 200*600/400 =
            // 300.
            int width = (int) (mTargetHeight * imageWidth / imageHeight);
            setViewSize(lp, width, mTargetHeight);
            return;
        }

        // The wrap and match checks dereference lp, so this path expects the view to have layout
        // params.
        boolean heightWrap = lp.height == ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean heightMatch = lp.height == ViewGroup.LayoutParams.MATCH_PARENT;
        boolean widthWrap = lp.width == ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean widthMatch = lp.width == ViewGroup.LayoutParams.MATCH_PARENT;
        // 如果imageview的宽高都为wrap
        if (heightWrap && widthWrap) {
            // Both sides wrap, so the view takes the image's pixel size, for example 600x400 plus
            // padding.
            int dw = (int) imageWidth;
            int dh = (int) imageHeight;
            setViewSize(lp, dw, dh);
            return;
        }

        // 只有宽是wrap,使用当前view的高度
        if ( !heightMatch && widthWrap && !heightWrap){
            // Width wraps and height is a fixed size, so the current height drives the width. A
            // height of 150 with a 600x400 image gives a width of 150*600/400 = 225.
            int curHeight = getValidHeight();
            int finalHeight = curHeight;
            int finalWidth = (int) (curHeight * imageWidth / imageHeight);
            setViewSize(lp, finalWidth, finalHeight);
            return;
        }

        // 只有高是wrap, 使用当前view的宽度
        if( heightWrap && !widthWrap && !widthMatch ){
            // Height wraps and width is a fixed size, so a width of 300 with a 600x400 image gives
            // a height of 200.
            int curWidth = getValidWidth();
            int finalHeight = (int) (curWidth * imageHeight / imageWidth);
            int finalWidth = curWidth;
            setViewSize(lp, finalWidth, finalHeight);
            return;
        }
    }

    /**
     * Returns the measured width once the view has been measured, otherwise the layout param
     * value, or 0 without params. The param value may be the negative WRAP_CONTENT or MATCH_PARENT
     * constant, but applyViewSize calls this only when lp.width is neither, so there it yields
     * pixels.
     */
    private int getValidWidth() {
        int width = getMeasuredWidth();
        if (width > 0) {
            return width;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return 0;
        }
        return lp.width;
    }

    /**
     * Height counterpart of getValidWidth. applyViewSize calls it only when lp.height is a fixed
     * size.
     */
    private int getValidHeight() {
        int height = getMeasuredHeight();
        if (height > 0) {
            return height;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null) {
            return 0;
        }
        return lp.height;
    }

    /**
     * Writes content size plus padding back into lp and re-applies it. For example, content of
     * 300x200 with 10px padding on every side becomes 320x220.
     */
    private void setViewSize(ViewGroup.LayoutParams lp, int resultWidth, int resultHeight){
        int realWidth = resultWidth + getPaddingLeft() + getPaddingRight();
        int realHeight = resultHeight + getPaddingTop() + getPaddingBottom();
        lp.width = realWidth;
        lp.height = realHeight;
        setLayoutParams(lp);
    }

    /**
     * Ignores its arguments, so the early return in updateImageView is never taken.
     */
    private boolean isEqualRequest(String imageUrl, TXUIParams uiParams, int targetHeight, int targetWidth) {
        // 每次更新都视为新的请求
        return false;
    }

    /**
     * Null-safe comparison: two nulls are equal, one null is not, and otherwise TXUIParams.equals
     * decides.
     */
    private boolean isUIParamsEqual(TXUIParams paramsA, TXUIParams paramsB) {
        if (paramsA == null && paramsB == null) {
            return true;
        }
        if (paramsA != null && paramsB != null) {
            return paramsA.equals(paramsB);
        }
        return false;
    }

    /*
     *
     *
     * DRAWABLE STATE
     **/
    @Override
    public void drawableStateChanged() {
        // Applies a gray multiply filter while the view is pressed. It is skipped entirely while a
        // tint string is set, so press changes neither overwrite nor clear the tint from
        // setImageColor.
        super.drawableStateChanged();
        if (!TextUtils.isEmpty(mImageColorStr)) {
            return;
        }
        if (mPressDarken && isPressed()) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }

    /**
     * init(context) runs inside the super call so Fresco is ready before SimpleDraweeView's
     * constructor needs it. The shape is set to Default here because this constructor has no
     * attributes to read.
     */
    public TXImageView(final Context context) {
        super(init(context));
        initData();
        mMinBitmapResize = VBImageCommonUtils.dip2px(context, 3);
        mFadeDuration = VBImageLoadManager.getInstance().getImageFadeDuration();
        mImageShape = TXImageShape.Default;
    }

    public TXImageView(Context context, AttributeSet attrs) {
        super(init(context), attrs);
        initData();
        mMinBitmapResize = VBImageCommonUtils.dip2px(context, 3);
        mFadeDuration = VBImageLoadManager.getInstance().getImageFadeDuration();

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TXImageView);
        if (array != null) {
            // The ImageShape attribute is an int mapped by TXImageShape.valueOf, so unknown values
            // fall back to Default. Press darkening defaults to true.
            mImageShape = TXImageShape.valueOf(
                    array.getInt(R.styleable.TXImageView_ImageShape, TXImageShape.Default.getValue()));
            mPressDarken = array.getBoolean(R.styleable.TXImageView_press_darken, true);
            array.recycle();
        }
    }

    /**
     * Initializes the image manager with a null config only when Fresco has not been initialized
     * yet. It returns the same context so it can serve as the super constructor argument.
     */
    public static Context init(final Context context){
        if (!com.facebook.drawee.backends.pipeline.Fresco.hasBeenInitialized()){
            VBImageLoadManager.getInstance().initWithConfig(context, null);
        }
        return context;
    }

    /**
     * 加载远端网络图或者网页图片
     *
     * @param imageUrl        图片地址
     * @param uiParams        根据TXUIParams定制UI展现模式
     * @param targetHeight    图片设置后，imageView自适应图片尺寸后的高度(-1,则不设防)
     */
    public void updateImageView(final String imageUrl, final TXUIParams uiParams, final int targetHeight) {
        // Passes -1 as the target width, which applyViewSize treats as unset.
        updateImageView(imageUrl, uiParams, targetHeight, -1);
    }

    /**
     * Central load path. It decides statistics first, then normalizes, intercepts and stores the
     * URL, reconfigures the hierarchy from uiParams, and finally sends the request to the
     * first-frame delegate or to updateImageInner.
     */
    private void updateImageView(String imageUrl, final TXUIParams uiParams, final int targetHeight, final int targetWidth) {
        mNeedStat = needStat();
        initStat();
        // A null URL becomes the empty string, so later Uri.parse, map puts and TextUtils checks
        // always get a non-null value.
        imageUrl = imageUrl != null ? imageUrl : EMPTY_URL;

        // initTask runs at most once, on the first update, and only if first frame was enabled by
        // then. It is cleared either way, so calling setFirstFrameEnable(true) after the first
        // update creates no delegate.
        if (initTask != null) {
            if (mEnableFirstFrame) {
                initTask.run();
            }
            initTask = null;
        }

        Uri uri = Uri.parse(imageUrl);
        // Strings that are neither empty nor accepted by VBImageFileUtils.isValidUri are replaced
        // by the empty URL before interception.
        if (TextUtils.isEmpty(imageUrl) || VBImageFileUtils.isValidUri(uri)) {
            //有效链接不处理
        } else {
            //无效链接置为空
            imageUrl = EMPTY_URL;
            uri = Uri.parse(imageUrl);
        }

        // The design width is recomputed from mViewRealWidth and mWidthPercentageType on every
        // update. setViewRealWidth must therefore be called before updateImageView to affect that
        // load.
        mImageManualWidth = VBImageView.getViewDesignWidth(getContext(), mViewRealWidth, mWidthPercentageType);
        // Saved before interception so statistics can report the URL the caller asked for.
        mOriginUrl = imageUrl;
        if (mUrlInterceptor != null) {
            imageUrl = mUrlInterceptor.interceptorUrl(this, imageUrl, mImageManualWidth, mUrlInterceptorBussinessId);
        }

        if (isEqualRequest(imageUrl, uiParams, targetHeight, targetWidth)) {
            return;
        }
        mIsDirty = false;

        // Cleared so isAnimatableImage does not report the previous image until the new final
        // image arrives.
        mIsAnimatableImage = false;

        if (VBImageScheduleManager.getInstance().isDebug()) {
            Throwable t = Utils.isInMainThread() ? null : new IllegalThreadStateException("Update TXImageView should not in sub thread");
            if (t != null) {
                t.getLocalizedMessage();
            }
        }

        // Stored before the load starts because the failure handler reads mUIParams, and
        // applyViewSize reads the targets, when the result arrives.
        mUIParams = uiParams;
        mTargetHeight = targetHeight;
        mTargetWidth = targetWidth;
        // A hierarchy is built only if none exists; otherwise the existing one is reconfigured in
        // place. Settings from an earlier load therefore stay unless a step below overwrites them.
        // For example, a placeholder or rounding is left as it was when the new params or fields
        // supply none.
        if (!hasHierarchy()) {
            setHierarchy();
        }
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = getHierarchy();
        setFadeDuration(hierarchy);
        setRounding(hierarchy);
        setPlaceHolderDrawable(hierarchy, uiParams);
        setActualImageAttr(hierarchy, uiParams);
        setOverlayDrawable(hierarchy, uiParams);
        setAntiAlias(hierarchy);
        // The stored identity is the URL after interception, not the original.
        mImageUrlString = imageUrl;
        // The network check uses the URI parsed before interception, while the delegate receives
        // the rewritten URL. Empty URLs, non-network URIs, and views without a delegate always go
        // through updateImageInner.
        if (mDraweeFirstFrameDelegate != null && !TextUtils.isEmpty(imageUrl) && com.facebook.common.util.UriUtil.isNetworkUri(uri)) {
            updateImageByDelegate(imageUrl);
        } else {
            updateImageInner(imageUrl);
        }
    }

    /**
     * Builds a new controller for the request, handing it the current one through
     * setOldController. The collector is detached from the old controller and reset first, then
     * attached to the new one, so each load's statistics start empty.
     */
    private void updateImageInner(String imageUrl) {
        ImageRequest request = getImageRequest(imageUrl);
        if (null != mImageLoadCollector && getController() != null) {
            ((AbstractDraweeController) getController()).removeControllerListener(mImageLoadCollector);
            mImageLoadCollector.reset();
        }
        // Null when statistics are off, in which case the controller has no caller context.
        mNetworkPipelineContext = createNetworkPipelineContext(imageUrl);

        AbstractDraweeController model = (AbstractDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(mAutoPlayAnimations)
                .setControllerListener(mControllerListener)
                .setCallerContext(mNetworkPipelineContext).setImageRequest(request)
                .setOldController(getController()).build();
        if (null != mImageLoadCollector) {
            model.addControllerListener(mImageLoadCollector);
        }

        setController(model);
    }

    private void initData() {
        // Runs from the constructors before any update and picks up the manager's global URL
        // interceptor.
        mUrlInterceptor = VBImageLoadManager.getInstance().getUrlInterceptor();
        addImageRecordInfoListener(VBImageLoadManager.getInstance().getVBImageRecordInfoListener());
    }

    public void updateImageView(String url, TXUIParams uiParams) {
        updateImageView(url, uiParams, -1);
    }

    public void updateImageView(final String url, final int defaultImageResId, final boolean isDefaultNinePatch) {
        // Uses CENTER_CROP for both the image and the placeholder.
        updateImageView(url, ScalingUtils.ScaleType.CENTER_CROP, defaultImageResId, isDefaultNinePatch);
    }

    public void updateImageView(final String url, final ScalingUtils.ScaleType scaleType, final int defaultImageResId, final boolean isDefaultNinePatch) {
        updateImageView(url, scaleType, defaultImageResId, ScalingUtils.ScaleType.CENTER_CROP, isDefaultNinePatch);
    }

    public void updateImageView(final String url, final ScalingUtils.ScaleType scaleType, final int defaultImageResId, final ScalingUtils.ScaleType defaultScaleType, boolean isDefaultNinePatch) {
        // cutParams is cleared so no focus crop applies, and every other TXUIParams field keeps
        // its default.
        TXUIParams params = new TXUIParams();
        params.imageScaleType = scaleType;
        params.defaultImageResId = defaultImageResId;
        params.defaultScaleType = defaultScaleType;
        params.isDefaultNinePatch = isDefaultNinePatch;
        params.cutParams = null;
        updateImageView(url, params);
    }

    public void updateImageView(final String url, final int defaultImageResId, final boolean isDefaultNinePatch, final int targetWidth) {
        // Unlike the other shortcuts, this one uses FIT_XY for the placeholder and passes
        // targetWidth, so the view height follows the image's aspect ratio once loaded.
        TXUIParams params = new TXUIParams();
        params.imageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        params.defaultImageResId = defaultImageResId;
        params.defaultScaleType = ScalingUtils.ScaleType.FIT_XY;
        params.isDefaultNinePatch = isDefaultNinePatch;
        params.cutParams = null;
        updateImageView(url, params, -1, targetWidth);
    }

    public void updateImageView(final String url, final int defaultImageResId) {
        updateImageView(url, ScalingUtils.ScaleType.CENTER_CROP, defaultImageResId, false);
    }

    public void updateImageView(final int defaultImageResId) {
        // Uses the empty URL, with defaultImageResId as the placeholder.
        updateImageView("", defaultImageResId);
    }

    public void updateImageView(final String url, final ScalingUtils.ScaleType scaleType, final int defaultImageResId) {
        updateImageView(url, scaleType, defaultImageResId, false);
    }
    public void updateImageView(final String url, final ScalingUtils.ScaleType scaleType, final int defaultImageResId, final Drawable failureDrawable, final ScalingUtils.ScaleType defaultScaleType) {
        TXUIParams params = new TXUIParams();
        params.imageScaleType = scaleType;
        params.defaultImageResId = defaultImageResId;
        params.defaultScaleType = defaultScaleType;
        params.isDefaultNinePatch = false;
        params.cutParams = null;
        // The failure drawable is shown only in optimized mode, by showFailureImage, and only when
        // no failure resource id is set.
        params.failureDrawable = failureDrawable;
        updateImageView(url, params);
    }

    public void updateImageView(final String url, final ScalingUtils.ScaleType scaleType, final int defaultImageResId, final ScalingUtils.ScaleType defaultScaleType) {
        updateImageView(url, scaleType, defaultImageResId, defaultScaleType, false);
    }

    /**
     * @param url                  图片地址
     * @param scaleType            图片显示scale类型
     * @param defaultImageResId    默认图片resId
     * @param failureImageResId    失败图片resId
     * @param defaultScaleType     默认scale类型
     */
    public void updateImageView(final String url, final ScalingUtils.ScaleType scaleType, final int defaultImageResId, final int failureImageResId, final ScalingUtils.ScaleType defaultScaleType) {
        TXUIParams params = new TXUIParams();
        params.imageScaleType = scaleType;
        params.defaultImageResId = defaultImageResId;
        params.defaultScaleType = defaultScaleType;
        params.isDefaultNinePatch = false;
        params.cutParams = null;
        // A failure resource id takes priority over failureDrawable in showFailureImage, and like
        // it is shown only in optimized mode.
        params.failureImageResId = failureImageResId;
        updateImageView(url, params);
    }

    private void updateImageByDelegate(String imageUrl) {
        // Chooses a first-frame load or a full load by the global schedule type. Any other type
        // makes no request from this call.
        if (VBImageScheduleManager.getInstance().getScheduleType() == VBImageScheduleType.LOAD_FIRST_FRAME_FIRST) {
            mDraweeFirstFrameDelegate.loadFirstFrameImg(imageUrl, null);
        } else if (VBImageScheduleManager.getInstance().getScheduleType() == VBImageScheduleType.LOAD_FULL_IMG_DIRECTLY) {
            mDraweeFirstFrameDelegate.loadFullImg(imageUrl, null);
        }
    }


    /**
     * 设置裁剪属性
     *
     * */
    private void setActualImageAttr(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy, TXUIParams uiParams) {
        // Null params leave the hierarchy's scale type and focus point as they were.
        if (uiParams == null) {
            return;
        }
        // In optimized mode the hierarchy is changed only when it differs from the requested
        // state. Otherwise the scale type, and the focus point when cropping, are set on every
        // update.
        if (VBImageLoadManager.getInstance().getConfig().getOptimizedEnable()) {
            if (uiParams.cutParams != null) {
                //如果已经是设置了一致的裁剪参数，就不会再设置
                PointF p = getFocusPoint(uiParams.cutParams);
                if (!(hierarchy.getActualImageScaleType() == uiParams.imageScaleType
                    && (hierarchy.getActualImageFocusPoint() != null && hierarchy.getActualImageFocusPoint().equals(p)))) {
                    //设置SCALE类型
                    hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
                    //设置裁剪位置
                    hierarchy.setActualImageFocusPoint(p);
                }
            } else {
                //不裁剪，设置SCALE类型
                if (!(hierarchy.getActualImageScaleType() == uiParams.imageScaleType)) {
                    hierarchy.setActualImageScaleType(uiParams.imageScaleType);
                }
            }
        } else {
            if (uiParams.cutParams != null) {
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
                hierarchy.setActualImageFocusPoint(getFocusPoint(uiParams.cutParams));
            } else {
                hierarchy.setActualImageScaleType(uiParams.imageScaleType);
            }
        }
    }

    /**
     * An explicit cutFocus wins. Otherwise the style picks a fixed point given as fractions of
     * width and height. CUTSTYLE_BOTTOM gives (0.5, 1), which keeps the horizontal center and the
     * bottom edge. Style 0, or any unknown value, gives the center (0.5, 0.5).
     */
    private PointF getFocusPoint(CutParams cutParams) {
        //根据裁图定义设置焦点
        if (cutParams.cutFocus != null) {
            return cutParams.cutFocus;
        } else {
            PointF focusPonit;
            switch (cutParams.cutStyle) {
                case CutParams.CUTSTYLE_WIDTH:
                    focusPonit = CutParams.WIDTH_FOCUS;
                    break;
                case CutParams.CUTSTYLE_HEIGHT:
                    focusPonit = CutParams.HEIGHT_FOCUS;
                    break;
                case CutParams.CUTSTYLE_BOTTOM:
                    focusPonit = CutParams.BOTTOM_FOCUS;
                    break;
                case CutParams.CUTSTYLE_BOTTOM_RIGHT:
                    focusPonit = CutParams.BOTTOM_RIGHT_FOCUS;
                    break;
                default:
                    focusPonit = CutParams.DEFAULT_FOCUS;
                    break;
            }
            return focusPonit;
        }
    }

    /**
     * 根据属性参数设置圆角和边框
     */
    @SuppressLint("WrongThread")
    private void setRounding(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        // Rounding is applied only when params exist, so a view keeps earlier rounding after
        // switching to a plain shape unless its hierarchy is rebuilt. setImageShape rebuilds it on
        // a shape change.
        RoundingParams roundingParams = getRoundingParams();
        if (roundingParams != null) {
            hierarchy.setRoundingParams(roundingParams);
        }
    }

    /**
     * Four-value radii take precedence over the shape. Circle, ROUND_CORNER and ROUND_RIGHT map to
     * Fresco rounding, and Default yields none. ROUND_RIGHT passes (0, r, r, 0) in top-left,
     * top-right, bottom-right, bottom-left order, so with radius 7 only the right corners are
     * rounded by 7. A border is added to these params, or to fresh ones, so a Default shape can
     * still get a square-cornered border.
     */
    private RoundingParams getRoundingParams() {
        RoundingParams params = null;

        //优先使用自定义圆角参数
        if (radii != null && radii.length == 4){
            params = RoundingParams.fromCornersRadii(radii[0], radii[1], radii[2], radii[3]);
        } else {
            //是否需要加圆角
            if(mImageShape.equals(TXImageShape.Circle)) {
                params = RoundingParams.asCircle();
            }else if(mImageShape.equals(TXImageShape.ROUND_CORNER)) {
                params = RoundingParams.fromCornersRadius(radius);
            }else if(mImageShape.equals(TXImageShape.ROUND_RIGHT)) {
                params = RoundingParams.fromCornersRadii(0f,radius, radius, 0);
            }
        }

        //是否需要加边框
        if (mBorderColor != 0 && mBorderWidth > 0f){
            if (params == null) {
                params = new RoundingParams();
            }
            params.setBorderColor(mBorderColor);
            params.setBorderWidth( mBorderWidth);
        }

        return params;
    }

    private void setFadeDuration(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        // -1 keeps the hierarchy's fade, while 0 or more is applied, with 0 turning the fade off.
        if (mFadeDuration != -1) {
            hierarchy.setFadeDuration(mFadeDuration);
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // The identity is the bitmap's hash code as a string, or DEFAULT_URL for null. Success is
        // reported before the bitmap is actually set.
        resetState(String.valueOf(null != bitmap ? bitmap.hashCode() : DEFAULT_URL));
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Same as setImageBitmap: the drawable's hash code or DEFAULT_URL becomes the identity,
        // and success is reported before the drawable is set.
        resetState(String.valueOf(null != drawable ? drawable.hashCode() : DEFAULT_URL));
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageResource(int resId) {
        resetState(Uri.parse("res://" + AndroidUtils.getCurrentApplication().getPackageName() + "/" + resId).toString());
        super.setImageResource(resId);
    }

    /**
     * 记录当前图片标识，并按加载成功通知
     *
     * @param imageUrl
     */
    private void resetState(String imageUrl) {
        // Reporting success also marks the load done and re-posts any tint.
        mImageUrlString = imageUrl;
        mIsDirty = false;
        requestResult(true, null, imageUrl, null);
    }

    /**
     * 设置本地资源图片，并根据图片尺寸和目标高度调整视图大小
     *
     * @param resId
     * @param targetHeight
     */
    public void setImageResource(int resId, int targetHeight) {
        // Sets the image first, then sizes the view from the drawable's intrinsic size using the
        // new target height. mTargetWidth keeps the value from the last updateImageView, and
        // applyViewSize checks it first. A missing resource is swallowed and leaves the view size
        // unchanged.
        setImageResource(resId);
        mTargetHeight = targetHeight;
        try {
            Context context = AndroidUtils.getCurrentApplication();
            if (context != null) {
                Resources res = context.getResources();
                if (res != null) {
                    Drawable d = res.getDrawable(resId);
                    if (d != null) {
                        applyViewSize(d.getIntrinsicWidth(), d.getIntrinsicHeight());
                    }
                }
            }
        } catch (Resources.NotFoundException e) {

        }
    }

    @Override
    public void onAttach() {
        // The delegate may take over attach. The default drawee attach runs only when it declines
        // or no delegate exists.
        if (!hookOnAttach()) {
            super.onAttach();
        }
    }

    @Override
    public void onDetach() {
        // The delegate may take over detach. The default drawee detach runs only when it declines
        // or no delegate exists.
        if (!hookOnDetach()) {
            super.onDetach();
        }
    }

    private boolean hookOnAttach() {
        if (mDraweeFirstFrameDelegate != null && mDraweeFirstFrameDelegate.onAttachInternal()) {
            return true;
        }
        return false;
    }

    private boolean hookOnDetach() {
        // Loop count and auto play are reset on every detach, before the delegate decides. A
        // recycled view therefore needs setLoopCount or setAutoPlayAnimations again before its
        // next update.
        mLoopCount = 0;
        mAutoPlayAnimations = true;
        if (mDraweeFirstFrameDelegate != null && mDraweeFirstFrameDelegate.onDetachInternal()) {
            return true;
        }
        return false;
    }
    @SuppressLint("WrongThread")
    private void setHierarchy(){
        // Replaces the whole hierarchy with a default one, dropping rounding, placeholder, overlay
        // and scale settings. The next updateImageView applies them again from the current fields
        // and params.
        com.facebook.drawee.generic.GenericDraweeHierarchyBuilder builder = new com.facebook.drawee.generic.GenericDraweeHierarchyBuilder(getResources());

        setHierarchy(builder.build());
    }

    private void setOverlayDrawable(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy, TXUIParams uiParams) {
        // With no overlay id, the existing overlay is left in place. When one is given, it uses
        // the image's scale type, not the placeholder's.
        if (uiParams == null || uiParams.overlayImageResId == 0) {
            return;
        }
        Drawable drawable = getResources().getDrawable(uiParams.overlayImageResId);
        if (drawable == null) {
            return;
        }
        ScalingUtils.ScaleType scaleType = uiParams.imageScaleType;
        hierarchy.setOverlayImage(new ScaleTypeDrawable(drawable, scaleType));
    }

    private void setPlaceHolderDrawable(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy, TXUIParams uiParams) {
        if (uiParams == null || (uiParams.defaultImageResId == 0 && uiParams.defaultDrawable ==  null)) {
            return;
        }
        Drawable drawable = getPlaceHolderDrawable(hierarchy, uiParams);
        if (drawable == null) {
            return;
        }
        // Nine-patch placeholders are forced to FIT_XY so they stretch to fill the view; otherwise
        // defaultScaleType applies.
        ScalingUtils.ScaleType scaleType = uiParams.isDefaultNinePatch ? ScalingUtils.ScaleType.FIT_XY : uiParams.defaultScaleType;
        hierarchy.setPlaceholderImage(new ScaleTypeDrawable(drawable, scaleType));
    }

    public Drawable getPlaceHolderDrawable(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy, TXUIParams uiParams) {
        // defaultDrawable wins over defaultImageResId. Any error loading the resource yields null,
        // which setPlaceHolderDrawable treats as no change.
        Drawable drawable = null;
        try {
            if (uiParams.defaultDrawable != null) {
                drawable = uiParams.defaultDrawable;
            } else {
                drawable = getResources().getDrawable(uiParams.defaultImageResId);
            }
        } catch (Throwable e) {

        }
        return drawable;
    }

    public ImageRequest getImageRequest(String imageUrl) {
        // Builds the request for a normal load from several parts: the global postprocessor,
        // resize options when getResizeOptions has any, preview-frame decoding only when enabled,
        // and the statistics request listener, which is null when statistics are off.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl));
        builder.setPostprocessor(VBImageLoadManager.getInstance().getGlobalPostProcessor());
        ResizeOptions resizeOptions = getResizeOptions();
        if (resizeOptions != null) {
            builder.setResizeOptions(resizeOptions);
        }
        ImageRequest request;
        if (mIsDecodePreviewFrame) {
            com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder imageDecodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
            imageDecodeOptions.setDecodePreviewFrame(true);
            builder.setImageDecodeOptions(imageDecodeOptions.build());
        }
        builder.setRequestListener(mRequestListener);
        request = builder.build();
        return request;
    }

    public ImageRequest getImageRequest(String imageUrl, ImageRequest.RequestLevel requestLevel) {
        // Request used by the delegate path. The lowest permitted level bounds how far the Fresco
        // pipeline may go, so a cache level keeps it from fetching over the network.
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).setLowestPermittedRequestLevel(requestLevel);
        builder.setPostprocessor(VBImageLoadManager.getInstance().getGlobalPostProcessor());
        ResizeOptions resizeOptions = getResizeOptions();
        if (resizeOptions != null) {
            builder.setResizeOptions(resizeOptions);
        }
        /* 此处不关心IsDecodePreviewFrame，始终解码预览帧 */
        com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder imageDecodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
        imageDecodeOptions.setDecodePreviewFrame(true);
        builder.setImageDecodeOptions(imageDecodeOptions.build());
        builder.setRequestListener(mRequestListener);
        return builder.build();
    }

    private NetworkPipelineContext createNetworkPipelineContext(String imageUrl) {
        // Builds the statistics context for updateImageInner, or returns null when statistics are
        // off. mOriginUrl is never null here because updateImageView turns a null URL into the
        // empty string. That matters because ConcurrentHashMap rejects null values.
        if (!mNeedStat) {
            return null;
        }
        Map<String, Object> callContext = new ConcurrentHashMap<>();
        callContext.put("origin_url", mOriginUrl);
        callContext.put("image_width_manual", mImageManualWidth);
        NetworkPipelineContext networkPipelineContext = PipelineContextFactory.createNewNetworkPipelineContext(callContext);
        networkPipelineContext.setLoadType(LoadType.LOAD_IMAGE_ORIGIN);
        networkPipelineContext.setUrl(imageUrl);
        resetPipelineContext(networkPipelineContext);
        return networkPipelineContext;
    }

    /**
     * 重置PipelineContext：更新开始加载时间，并写入页面信息
     *
     * @param networkPipelineContext
     */
    private void resetPipelineContext(NetworkPipelineContext networkPipelineContext) {
        // Stamps time_start_load with elapsedRealtime and adds page_info when the provider returns
        // a non-empty map. It runs when a context is created or adopted, and again each time the
        // view turns visible, so the latest of these is recorded. Errors, including a failed cast
        // of the call context, are caught and only printed.
        if (networkPipelineContext == null) {
            return;
        }
        try {
            Map<String, Object> callCtx = (Map<String, Object>) networkPipelineContext.getCallContext();
            callCtx.put("time_start_load", SystemClock.elapsedRealtime());
            IPageInfoProvider pageInfoProvider = VBImageLoadManager.getInstance().getPageInfoProvider();
            if (pageInfoProvider != null) {
                Map<String, Object> info = pageInfoProvider.getPageInfo(this);
                if (info != null && info.size() > 0) {
                    callCtx.put("page_info", info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ResizeOptions getResizeOptions() {
        // Explicit options win. Otherwise resize is used only while the view is still below
        // mMinBitmapResize on a side, as before layout, and only if both layout params are fixed
        // sizes above that minimum. Example at density 3, with a minimum of 9px: an unlaid view
        // with params 300x200 gets ResizeOptions(300, 200). MATCH_PARENT (-1), WRAP_CONTENT (-2),
        // or a laid-out view give none.
        if (mResizeOptions != null) {
            return mResizeOptions;
        }

        int widthPx = getWidth();
        int heightPx = getHeight();

        if (widthPx > mMinBitmapResize && heightPx > mMinBitmapResize) {
            return null;
        }

        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp == null || lp.width <= mMinBitmapResize || lp.height <= mMinBitmapResize) {
            return null;
        }

        return new ResizeOptions(lp.width, lp.height);
    }

    public boolean isAnimatableImage() {
        return mIsAnimatableImage;
    }

    public void registerOneShotAnimationListener(IOneShotAnimationListener listener) {
        mOneShotListener.register(listener);
    }

    public void setAutoPlayAnimations(boolean auto) {
        // Read only when updateImageInner builds the next controller; submitImgRequestExternal
        // always auto-plays. Reset to true on detach.
        mAutoPlayAnimations = auto;
        mIsDirty = true;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
        mIsDirty = true;
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
        mIsDirty = true;
    }

    public void setCornersRadius(float _radius) {
        // Takes effect at the next updateImageView, and only for the ROUND_CORNER and ROUND_RIGHT
        // shapes.
        radius = _radius;
        mIsDirty = true;
    }

    public void setFadeDuration(int duration) {
        // Negative durations are stored as -1, which setFadeDuration(hierarchy) skips.
        if (duration >= 0) {
            mFadeDuration = duration;
        } else {
            mFadeDuration = -1;
        }
        mIsDirty = true;
    }

    public void setImageShape(final TXImageShape shape) {
        // A null shape is ignored. A different shape rebuilds the hierarchy so old rounding is
        // dropped. Radii are cleared so the shape decides at the next update.
        if (null == shape) return;
        if (mImageShape != null && !shape.equals(mImageShape)) {
            setHierarchy();
        }
        mImageShape = shape;
        radii = null;
        mIsDirty = true;
    }

    /**
     * @param _radii [lefttop, rightTop, rightBottom, leftBottom]
     * */
    public void setCornersRadii(float[] _radii){
        // Switches to custom radii, kept by reference. They are used only when the array has
        // exactly four values.
        radii = _radii;
        mImageShape = TXImageShape.Default;
        mIsDirty = true;
    }

    public void setResizeOptions(int widthDp, int heightDp) {
        Application context = AndroidUtils.getCurrentApplication();
        if (context == null) {
            return;
        }
        // Converts dp to pixels with the application context; nothing changes when no application
        // is available. At density 2, 100x50 dp becomes 200x100 px.
        int width = AndroidUtils.dip2px(context, widthDp);
        int height = AndroidUtils.dip2px(context, heightDp);
        mResizeOptions = new ResizeOptions(width, height);
        mIsDirty = true;
    }

    public void setResizeOptions(ResizeOptions options) {
        // Null is ignored, so existing options cannot be cleared through this method.
        if (null != options) {
            mResizeOptions = options;
            mIsDirty = true;
        }
    }

    public void setAntiAlias(boolean antiAlias) {
        mAntiAlias = antiAlias;
        mIsDirty = true;
    }

    public void setDecodePreviewFrame(boolean update) {
        // Affects only requests built by getImageRequest(String); the level-bounded variant always
        // decodes a preview frame.
        mIsDecodePreviewFrame = update;

    }

    /**
     * 设置循环模式为单次循环，注意当前方法依赖setLooCount并改变了循环次数
     */
    public void setOneshotAnimatable(boolean oneshotAnim) {
        // Maps to loop count 1 or 0. 0 means no override, so applyAnimLoopCount leaves the
        // animation's own loop count in place.
        if (oneshotAnim) {
            // 单次循环
            setLoopCount(1);
        } else {
            // 持续播放
            setLoopCount(0);
        }
        mIsDirty = true;
    }

    public boolean isOneshotAnimatable() {
        return mLoopCount == 1;
    }

    public boolean isAttached() {
        return isAttachedToWindow();
    }

    public String getImageUrlString() {
        return mImageUrlString;
    }

    public void ensureHolderAttached() {
        // Runs the attach path, including the delegate hook, whether or not the view is attached
        // to a window.
        onAttach();
    }

    /**
     * 设置循环次数
     *
     * @param count 设置循环次数为
     * */
    public void setLoopCount(int count) {
        // Read by applyAnimLoopCount when the next final image arrives; an image already shown is
        // not changed.
        mLoopCount = count;
    }

    public void setPressDarKenEnable(boolean enable) {
        // Even when enabled, press darkening is skipped while a tint string is set.
        mPressDarken = enable;
    }

    public int getImageWidth() {
        return mImageWidth;
    }

    public int getImageHeight() {
        return mImageHeight;
    }

    public boolean isImageLoaded() {
        return mImageLoadDone;
    }

    public void setListener(ITXImageViewListener listener) {
        // Both registration methods add to the same listener manager, so an ImageWillSetListener
        // registered through either one also receives onFinalImageSet.
        mListener.register(listener);
    }

    public void addImageWillSetListener(ImageWillSetListener listener) {
        mListener.register(listener);
    }

    private void requestResult(final boolean success, final CloseableImage image, final String url, final Animatable anim) {
        // Common exit for every load result. It marks the load done, resets the identity to
        // DEFAULT_URL on failure, re-posts the tint, and then notifies listeners with the url
        // argument the caller passed.
        mImageLoadDone = true;
        if (!success) {
            mImageUrlString = DEFAULT_URL;
        }
        applyImageColor();
        notifyListener(success, VBImageFormatHelper.getImageResultFromClosableImage(image), url, anim);
    }

    private boolean needStat() {
        // Outside optimized mode, statistics are always on. In optimized mode the manager decides
        // per business type: "doki" when a design width was set, empty otherwise.
        if (VBImageLoadManager.getInstance().getConfig().getOptimizedEnable()) {
            String bussinessType = mViewRealWidth == 0 ? "" : "doki";
            boolean needStat = VBImageLoadManager.getInstance().needStat(bussinessType);
            return needStat;
        } else {
            return true;
        }
    }

    /**
     * 通知外部图片加载结果
     *
     * @param success 是否加载成功
     */
    private void notifyListener(final boolean success, final IVBImageResult image, final String url, final Animatable anim) {
        // On success each listener gets onLoadSucc, and those that are ImageWillSetListener also
        // get the URL, the image result and the animatable. On failure each gets onLoadFail.
        if (Utils.isEmpty(mListener)) {
            return;
        }

        mListener.startNotify(new ListenerMgr.INotifyCallback<ITXImageViewListener>() {
            @Override
            public void onNotify(ITXImageViewListener object) {
                if (success) {
                    object.onLoadSucc();
                    if (object instanceof ImageWillSetListener) {
                        ((ImageWillSetListener)object).onFinalImageSet(url, image, anim);
                    }
                } else {
                    object.onLoadFail();
                }
            }
        });
    }

    private void setAntiAlias(com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy) {
        // Uses bitmap filtering on the top-level drawable as the anti-alias switch. It is applied
        // on every update, so false turns it off again.
        hierarchy.getTopLevelDrawable().setFilterBitmap(mAntiAlias);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        // Only the change from hidden to visible restamps the start time; repeated visible
        // callbacks do not.
        if (mAggregatedIsVisible != isVisible && isVisible) {
            if (mNetworkPipelineContext != null) {
                resetPipelineContext(mNetworkPipelineContext);
            }
        }
        mAggregatedIsVisible = isVisible;
        super.onVisibilityAggregated(isVisible);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reports render end to the collector after each draw while one exists.
        if (mImageLoadCollector != null) {
            mImageLoadCollector.renderEnd();
        }
    }

    public void setImageRecordInfoListener(VBImageRecordInfoListener listener) {
        // Does nothing while no collector exists, for example when statistics are off in optimized
        // mode.
        if (mImageLoadCollector != null) {
            mImageLoadCollector.addRecordInfoListener(listener);
        }
    }

    public void addImageRecordInfoListener(VBImageRecordInfoListener listener) {
        // Same as setImageRecordInfoListener; listeners can be added only to an existing
        // collector.
        if (mImageLoadCollector != null) {
            mImageLoadCollector.addRecordInfoListener(listener);
        }
    }

    /**
     * 是否开启首帧请求，默认为关闭
     */
    public void setFirstFrameEnable(boolean enable) {
        // Must be set before the first updateImageView, the only call that may run initTask.
        mEnableFirstFrame = enable;

    }

    public void submitImgRequestExternal(VBImageRequestInfo imageRequestInfo) {
        // Load path driven by the first-frame delegate. The request uses the given level and
        // always decodes a preview frame, and the controller always auto-plays and keeps the last
        // image on failure. Statistics are detached and reset as in updateImageInner, and the
        // delegate's context becomes the caller context.
        ImageRequest request = getImageRequest(imageRequestInfo.getImgUrl(), VBImageScheduleUtils.convertRequestLevelToExternal(imageRequestInfo.getRequestLevel()));
        if (null != mImageLoadCollector && getController() instanceof AbstractDraweeController) {
            ((AbstractDraweeController) getController()).removeControllerListener(mImageLoadCollector);
            mImageLoadCollector.reset();
        }

        // The context is adopted and restamped only when it is a NetworkPipelineContext; otherwise
        // mNetworkPipelineContext keeps its previous value.
        if (imageRequestInfo.getContext() instanceof NetworkPipelineContext) {
            mNetworkPipelineContext = (NetworkPipelineContext) imageRequestInfo.getContext();
            resetPipelineContext(mNetworkPipelineContext);
        }

        AbstractDraweeController model = (AbstractDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setCallerContext(imageRequestInfo.getContext())
                .setRetainImageOnFailure(true)
                .setControllerListener(mControllerListener)
                .setImageRequest(request).setOldController(getController())
                .build();
        if (null != mImageLoadCollector) {
            model.addControllerListener(mImageLoadCollector);
        }

        setController(model);
    }

    public void setImageColor(String strColor) {
        // The string is stored first so later loads re-post it and press darkening stays off.
        // mutate gives the drawable its own state so the filter does not reach other drawables
        // that share it. An empty or unparseable string clears the filter.
        this.mImageColorStr = strColor;

        int imageColor = parseColor(strColor, INVALID_COLOR);
        Drawable drawable = getDrawable();
        if (imageColor != INVALID_COLOR) {
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(imageColor, PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            if (drawable != null) {
                drawable.mutate();
                drawable.clearColorFilter();
            }
        }
    }

    private int parseColor(String color, int dValue) {
        // Parses the trimmed string with Color.parseColor. Empty strings and parse errors return
        // dValue. For example, " #FF0000 " gives opaque red, and named colors such as "red" are
        // also accepted.
        try {
            if (!TextUtils.isEmpty(color)) {
                dValue = Color.parseColor(color.trim());
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return dValue;
    }

    private void applyImageColor() {
        // Posted to the view's queue rather than applied directly, so the tint reaches the
        // drawable after the current callback returns. It is skipped when no color string is set.
        if (!TextUtils.isEmpty(mImageColorStr)) {
            post(new Runnable() {
                @Override
                public void run() {
                    setImageColor(mImageColorStr);
                }
            });
        }

    }

    public void setViewRealWidth(@IntRange(from = 1) int viewRealWidth) {
        // The design width feeds getViewDesignWidth and switches needStat to the "doki" business
        // type; the annotation requires at least 1.
        mViewRealWidth = viewRealWidth;
    }

    public void setViewRealWidthByType(VBImageView.WidthPercentageType type) {
        mWidthPercentageType = type;
    }

    public void setViewRealWidth(@IntRange(from = 1) int viewRealWidth, String bussinessId) {
        // Also stores the business id that the URL interceptor receives.
        setViewRealWidth(viewRealWidth);
        mUrlInterceptorBussinessId = bussinessId;
    }

    public void setViewRealWidthByType(VBImageView.WidthPercentageType type, String bussinessId) {
        setViewRealWidthByType(type);
        mUrlInterceptorBussinessId = bussinessId;
    }

    public Bitmap copyActualImageBitmap() {
        // Draws the whole top-level drawable, including placeholder, rounding and overlay layers,
        // into a new bitmap at its intrinsic size. Opaque drawables use RGB_565 and others
        // ARGB_8888, so 200x100 takes 40,000 versus 80,000 bytes. Returns null for a missing or
        // unsized drawable, or if creating or drawing the bitmap throws.
        final com.facebook.drawee.generic.GenericDraweeHierarchy holder = (com.facebook.drawee.generic.GenericDraweeHierarchy) getHierarchy();
        Drawable drawable = holder.getTopLevelDrawable();
        if (drawable == null) {
            return null;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        try {
            Bitmap.Config config = Bitmap.Config.RGB_565;
            if (drawable.getOpacity() != PixelFormat.OPAQUE) {
                config = Bitmap.Config.ARGB_8888;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            // Sets the bounds on the hierarchy's own top-level drawable, not on a copy.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable t) {
            return null;
        }
    }


    /**
     * 返回当前实际图片的位图副本，图片地址未变时复用上次的结果
     *
     * @return
     */
    public Drawable copyActualImageDrawable() {
        final com.facebook.drawee.generic.GenericDraweeHierarchy holder = (com.facebook.drawee.generic.GenericDraweeHierarchy) getHierarchy();

        Drawable drawable = holder.getTopLevelDrawable();
        if (drawable == null) {
            return null;
        }

        // The cache is keyed by mImageUrlString, so a new load, a local image, or a change to
        // DEFAULT_URL forces a fresh snapshot. With no intrinsic size, the previous snapshot is
        // returned. A failed snapshot returns null and leaves the cache unchanged.
        if (!mLateImageUrl.equals(mImageUrlString)) {
            try {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                if (width <= 0 || height <= 0) {
                    return mLateDrawable;
                }

                Bitmap.Config config = Bitmap.Config.RGB_565;
                if (drawable.getOpacity() != PixelFormat.OPAQUE) {
                    config = Bitmap.Config.ARGB_8888;
                }

                Bitmap bitmap = Bitmap.createBitmap(width, height, config);
                Canvas canvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, width, height);
                drawable.draw(canvas);
                mLateImageUrl = mImageUrlString;
                mLateDrawable = new BitmapDrawable(getResources(), bitmap);
                return mLateDrawable;
            } catch (Throwable t) {
                return null;
            }
        }
        return mLateDrawable;
    }

    public enum TXImageShape {
        /**
         * Each constant's value is the int read from the ImageShape attribute by the attribute
         * constructor.
         */
        Default(0), Circle(1), ROUND_CORNER(2), ROUND_RIGHT(3);
        public final int value;

        TXImageShape(int v) {
            value = v;
        }

        public int getValue() {
            return value;
        }

        /**
         * Finds the constant whose value matches the int, and falls back to Default for unknown
         * values such as 7. This overloads Enum.valueOf(String) rather than replacing it.
         */
        public static TXImageShape valueOf(int value) {
            for (TXImageShape subType : TXImageShape.values()) {
                if (subType.getValue() == value) {
                    return subType;
                }
            }
            return Default;
        }
    }

    public interface ITXImageViewListener {
        /**
         * 当图片从UI控件上加载成功
         */
        void onLoadSucc();

        /**
         * 当图片从UI控件上加载失败
         */
        void onLoadFail();
    }

    public interface IOneShotAnimationListener {
        void onAnimationEnd(AnimatedDrawable2 drawable);
    }

    /**
     * Runs once, from the first updateImageView, when first frame is enabled. Without a root view
     * tag from the schedule group manager, no delegate is made. The delegate is created and bound
     * once. In LOAD_FIRST_FRAME_FIRST mode it is also bound to the scheduler created or fetched
     * for that root tag.
     */
    public Runnable initTask = new Runnable() {
        @Override
        public void run() {
            Object rootViewTag = VBImageScheduleGroupMgr.getRootViewTag(TXImageView.this);
            if (rootViewTag != null) {
                if (mDraweeFirstFrameDelegate == null) {
                    mDraweeFirstFrameDelegate = new VBDraweeFirstFrameImageDelegate();
                    mDraweeFirstFrameDelegate.bindImageRequestView(TXImageView.this);
                }
                if (VBImageScheduleManager.getInstance().getScheduleType() == VBImageScheduleType.LOAD_FIRST_FRAME_FIRST) {
                    VBDraweeFirstFrameTaskScheduleMgr scheduleMgr = VBImageScheduleGroupMgr.createAndGetScheduleMgr(rootViewTag);
                    mDraweeFirstFrameDelegate.bindImageSchedule(scheduleMgr);
                }
            }
        }
    };

    /**
     * Focus points are fractions of width and height, where 0 is the left or top edge and 1 the
     * right or bottom. There is no equals override, so TXUIParams.equals matches cutParams only by
     * identity.
     */
    public static class CutParams {
        public static final int CUTSTYLE_WIDTH = 1;
        public static final int CUTSTYLE_HEIGHT = 2;
        public static final int CUTSTYLE_BOTTOM = 3;
        public static final int CUTSTYLE_BOTTOM_RIGHT = 4;
        public static final PointF HEIGHT_FOCUS = new PointF(0.5f, 0.3f);
        public static final PointF WIDTH_FOCUS = new PointF(0.3f, 0.5f);
        public static final PointF BOTTOM_FOCUS = new PointF(0.5f, 1f);
        public static final PointF BOTTOM_RIGHT_FOCUS = new PointF(1f, 1f);
        public static final PointF DEFAULT_FOCUS = new PointF(0.5f, 0.5f);

        /**
         * 0, or any unknown style, uses DEFAULT_FOCUS, and a non-null cutFocus overrides the
         * style.
         */
        public int cutStyle = 0;
        public PointF cutFocus;
    }

    /**
     * Per-load UI settings that updateImageView applies to the hierarchy; fields left at their
     * defaults still overwrite the scale type.
     */
    public static class TXUIParams {
        public ScalingUtils.ScaleType imageScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        public int defaultImageResId = 0;
        public Drawable defaultDrawable;
        public boolean isDefaultNinePatch = false; //placeImg是否是点九图
        public ScalingUtils.ScaleType defaultScaleType = ScalingUtils.ScaleType.CENTER_CROP;
        public CutParams cutParams = null;
        public int overlayImageResId = 0;
        public int failureImageResId = 0;
        public Drawable failureDrawable;

        public TXUIParams() {
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj == null || TXUIParams.class != obj.getClass()) {
                return false;
            }
            TXUIParams other = (TXUIParams) obj;
            if (defaultImageResId != other.defaultImageResId) {
                return false;
            }
            if (isDefaultNinePatch != other.isDefaultNinePatch) {
                return false;
            }
            if (overlayImageResId != other.overlayImageResId) {
                return false;
            }
            if (imageScaleType != null ? !imageScaleType.equals(other.imageScaleType) : other.imageScaleType != null) {
                return false;
            }
            if (defaultDrawable != null ? !defaultDrawable.equals(other.defaultDrawable) : other.defaultDrawable != null) {
                return false;
            }
            if (defaultScaleType != null ? !defaultScaleType.equals(other.defaultScaleType) : other.defaultScaleType != null) {
                return false;
            }
            return (cutParams != null) ? cutParams.equals(other.cutParams) : (other.cutParams == null);
        }

        @Override
        public int hashCode() {
            // Combines the same fields as equals with the usual multiplier of 31, so equal params
            // always get equal hashes.
            int result = imageScaleType != null ? imageScaleType.hashCode() : 0;
            result = 31 * result + defaultImageResId;
            result = 31 * result + (defaultDrawable != null ? defaultDrawable.hashCode() : 0);
            result = 31 * result + (isDefaultNinePatch ? 1 : 0);
            result = 31 * result + (defaultScaleType != null ? defaultScaleType.hashCode() : 0);
            result = 31 * result + (cutParams != null ? cutParams.hashCode() : 0);
            result = 31 * result + overlayImageResId;
            return result;
        }
    }
}
