/*
 * Draws a blurred picture, stretched to the view's size, as a background layer. A mask drawable is
 * laid over it, and a rounded shape is cut out of its bottom 12dp. showUrl loads an image through
 * the Fresco pipeline on an IO executor, copies and blurs it, and posts it to the UI thread.
 * There, setImageBitmapResource stretches it to the view size and schedules a redraw.
 * onSizeChanged rebuilds the mask, the cut-out shape and an offscreen target bitmap for the new
 * size, and rescales the held source. onDraw composes the layers offscreen, then copies the result
 * onto the view. Bitmaps are recycled when they are replaced and on detach. Each method first
 * offers its call to a PatchRedirectCenter redirector, under class id 5054 or 5053.
 */
package com.tencent.videolite.android.business.snapshot.activity.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.basicapi.utils.BitmapBlurUtil;
import com.tencent.videolite.android.component.log.LogTools;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;


public class ActivityToolBarBgView extends AppCompatImageView {
    public static final String TAG = "ActivityToolBarBgView";
    /**
     * Shared by every layer drawn in onDraw; its transfer mode is switched for each layer and
     * reset to null after the cut-out.
     */
    public Paint mPaint;
    /**
     * DST_OUT keeps destination pixels only where the drawn source is transparent, so drawing
     * threeBitmap with it erases the target wherever that shape is opaque.
     */
    public Xfermode xfermode;
    public Xfermode xfermodeOver;
    // 要显示的源图片
    public Bitmap sourceBitmap;
    // canvas真正依托的对象
    public Bitmap mTargetBitmap;
    /**
     * Mask layer drawn from bg_circle_home_top_view_black65 at the full measured height; it stays
     * null until the view has a size.
     */
    public Bitmap firstBitmap;
    /**
     * Rounded layer drawn from bg_white_top_radius12 at 12dp tall; onDraw erases it out of the
     * bottom of the target.
     */
    public Bitmap threeBitmap;
    /**
     * Lower bound for the width of the layer bitmaps from getTestBitmap, set once in init.
     */
    public int screenWidth;
    /**
     * Wraps mTargetBitmap and is rebuilt in onSizeChanged whenever a new target is created.
     */
    public Canvas mCanvas;

    private void init() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this);
            return;
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.argb(255, 100, 100, 100));
        // 关键就在DST_OUT,还有SRC_OVER
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        xfermodeOver = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        if (getContext() instanceof Activity) {
            screenWidth = UIHelper.getActivityShortSide((Activity) getContext());
        } else {
            screenWidth = UIHelper.getContextScreenWidth(getContext());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, w, h, oldw, oldh);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // 圆角白色背景层
        createThreeBitmap();
        // Each create step recycles the bitmap it replaces. The target must be replaced before
        // mCanvas is rebuilt below, because the old canvas drew into the bitmap that is now
        // recycled.
        createFirstBitmap();
        createTargetBitmap();
        scaleSourceBitmap(sourceBitmap);
        // With a zero width or height no target is created, and mCanvas is left as it was.
        if (mTargetBitmap != null) {
            mCanvas = new Canvas(mTargetBitmap);
        }
    }

    private void createThreeBitmap(){
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this);
            return;
        }
        if (threeBitmap != null) {
            threeBitmap.recycle();
            threeBitmap = null;
        }
        // The height is fixed at 12dp, which matches the strip at the bottom of the view where
        // onDraw places this layer.
        threeBitmap = getTestBitmap(getResources().getDrawable(R.drawable.bg_white_top_radius12), AppUIUtils.dip2px(12f));

    }

    private void createFirstBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 6);
        if (redirector != null) {
            redirector.redirect((short) 6, this);
            return;
        }
        if (firstBitmap != null) {
            firstBitmap.recycle();
            firstBitmap = null;
        }
        // 遮罩层
        firstBitmap = getTestBitmap(getResources().getDrawable(R.drawable.bg_circle_home_top_view_black65), getMeasuredHeight());

    }

    private void createTargetBitmap() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this);
            return;
        }
        if (mTargetBitmap != null) {
            mTargetBitmap.recycle();
            mTargetBitmap = null;
        }
        // ARGB_4444 keeps an alpha channel, so the DST_OUT cut-out can leave transparent pixels; a
        // zero size leaves the target null.
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            mTargetBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_4444);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this, canvas);
            return;
        }
        super.onDraw(canvas);
        // Only the image view's own content from super.onDraw is shown until a source bitmap has
        // been set and the view has been sized.
        if (sourceBitmap == null) {
            return;
        }
        // 先将背景图画在canvas中
        if (mCanvas == null) {
            return;
        }
        // The source is drawn at 0,0 without further scaling, because scaleSourceBitmap has
        // already stretched it to the view size.
        mCanvas.drawBitmap(sourceBitmap, 0, 0, mPaint);
        // 遮罩层
        if (firstBitmap != null && !firstBitmap.isRecycled()) {
            mPaint.setXfermode(xfermodeOver);
            mCanvas.drawBitmap(firstBitmap, 0, 0, mPaint);
        }
        // 圆角白色背景层
        if (threeBitmap != null && !threeBitmap.isRecycled()) {
            mPaint.setXfermode(xfermode);
            // The cut-out is placed on the bottom 12dp. For a 200px view at 3x density it is drawn
            // at y = 200 - 36 = 164, and for views shorter than 12dp it is drawn at 0.
            mCanvas.drawBitmap(threeBitmap, 0, Math.max(getMeasuredHeight() - AppUIUtils.dip2px(12f), 0), mPaint);
            mPaint.setXfermode(null);
        }
        if (mTargetBitmap != null && !mTargetBitmap.isRecycled()) {
            // The layers are composed offscreen so that DST_OUT erases only this layered image,
            // not what super.onDraw already put on the view canvas.
            canvas.drawBitmap(mTargetBitmap, 0, 0, null);
        }
    }

    public ActivityToolBarBgView(@NonNull @org.jetbrains.annotations.NotNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        // Unless the call is redirected, each constructor runs init, so mPaint, the transfer modes
        // and screenWidth are set before the first size change.
        init();
    }

    public ActivityToolBarBgView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        init();
    }

    public ActivityToolBarBgView(@NonNull @org.jetbrains.annotations.NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, defStyleAttr});
            return;
        }
        init();
    }

    public void setImageBitmapResource(Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 10);
        if (redirector != null) {
            redirector.redirect((short) 10, this, bitmap);
            return;
        }
        scaleSourceBitmap(bitmap);
        // postInvalidate schedules a redraw even when this is called off the UI thread; the
        // scaling above runs on the calling thread.
        postInvalidate();
    }

    private void scaleSourceBitmap(Bitmap bitmap) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this, bitmap);
            return;
        }
        // A null or zero-sized bitmap leaves the current sourceBitmap in place.
        if (bitmap == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // 计算缩放比例
        int viewWidth = getMeasuredWidth() == 0 ? AppUIUtils.getScreenWidth() : getMeasuredWidth();
        int viewHeight = getMeasuredHeight();
        // Each axis is scaled separately, so the aspect ratio is not kept. For example, a 540x300
        // image in a 1080x200 view gets scaleX 2.0 and scaleY about 0.667, which gives about
        // 1080x200.
        float scaleX = viewWidth * 1.0f / width;
        float scaleY = viewHeight * 1.0f / height;
        // 关键函数：设置缩放比例举证
        try {
            matrix.postScale(scaleX, scaleY);
            sourceBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Exception e) {
            // Failures such as a zero view height, which makes scaleY 0 and the result size empty,
            // are only logged and leave sourceBitmap unchanged.
            LogTools.logVerbose2(TAG, e.getMessage());
        }
    }

    private Bitmap getTestBitmap(Drawable drawable, int bitmapHeight) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 13);
        if (redirector != null) {
            return (Bitmap) redirector.redirect((short) 13, this, drawable, bitmapHeight);
        }
        // Null is returned until the view has a measured width and the requested height is
        // positive.
        if (getMeasuredWidth() > 0 && bitmapHeight > 0) {
            // The width is at least screenWidth, so the layer spans that width even when the view
            // is narrower; onDraw draws it from x = 0.
            int bitmapWidth = Math.max(getMeasuredWidth(), screenWidth);
            LogTools.logDebug2(TAG, "bitmapWidth: " + bitmapWidth + " bitmapHeight: " + bitmapHeight);
            // An opaque drawable gets RGB_565, which has no alpha; any other drawable gets
            // ARGB_4444, so its transparent areas survive.
            Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 11);
        if (redirector != null) {
            redirector.redirect((short) 11, this);
            return;
        }
        super.onDetachedFromWindow();
        // Recycling frees pixel memory at once. The fields are nulled so that onDraw and the
        // create methods skip or rebuild them instead of using recycled bitmaps.
        if (sourceBitmap != null) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if (mTargetBitmap != null) {
            mTargetBitmap.recycle();
            mTargetBitmap = null;
        }
        if (firstBitmap != null) {
            firstBitmap.recycle();
            firstBitmap = null;
        }
        if (threeBitmap != null) {
            threeBitmap.recycle();
            threeBitmap = null;
        }
    }

    public void showUrl(String imgUrl) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(5054, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this, imgUrl);
            return;
        }
        // An empty or null URL loads the bg_radius_place_holder drawable instead, through a res
        // URI built from its resource id.
        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(TextUtils.isEmpty(imgUrl) ? new Uri.Builder().scheme("res")
                .path(String.valueOf(R.drawable.bg_radius_place_holder)).build() : Uri.parse(imgUrl));
        // Forcing a static image means an animated source is decoded to a single bitmap for the
        // subscriber.
        imageRequestBuilder.setImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                .setForceStaticImage(true)
                .setDecodePreviewFrame(true)
                .build());
        ImageRequest imageRequest = imageRequestBuilder.build();
        // Results arrive on the IO executor passed below, so copying and blurring happen off the
        // UI thread and only the final set is posted back.
        ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null).subscribe(new BaseBitmapDataSubscriber() {
            {
                // The anonymous subscriber is checked under its own class id 5053 when it is
                // constructed.
                IPatchRedirector initRedirector = PatchRedirectCenter.getRedirector(5053, (short) 1);
                if (initRedirector != null) {
                    initRedirector.redirect((short) 1, this, ActivityToolBarBgView.this);
                }
            }

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                IPatchRedirector resultRedirector = PatchRedirectCenter.getRedirector(5053, (short) 2);
                if (resultRedirector != null) {
                    resultRedirector.redirect((short) 2, this, bitmap);
                    return;
                }
                final Bitmap blurBitmap;
                if (bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                    // The pipeline's bitmap is valid only during this callback, so a copy is
                    // blurred with radius 5 and carried into the posted task.
                    Bitmap fastBmp = bitmap.copy(bitmap.getConfig(), bitmap.isMutable());
                    blurBitmap = BitmapBlurUtil.blurWithRenderScript(fastBmp, 5);
                } else {
                    blurBitmap = null;
                }
                // The bitmap is set on the view's UI thread, where setImageBitmapResource reads
                // the measured sizes.
                post(() -> {
                    IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(5053, (short) 5);
                    if (postRedirector != null) {
                        postRedirector.redirect((short) 5, this, blurBitmap);
                        return;
                    }
                    if (blurBitmap != null && !blurBitmap.isRecycled() && blurBitmap.getWidth() != 0
                            && blurBitmap.getHeight() != 0) {
                        setImageBitmapResource(blurBitmap);
                    } else {
                        // When the blur gave nothing usable, the placeholder drawable is drawn at
                        // the view's current height, blurred with radius 5 and shown instead.
                        setImageBitmapResource(BitmapBlurUtil.blurWithRenderScript(getTestBitmap(getResources().getDrawable(R.drawable.bg_radius_place_holder), getMeasuredHeight()), 5));
                    }
                });
            }

            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource<CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                IPatchRedirector failureRedirector = PatchRedirectCenter.getRedirector(5053, (short) 3);
                if (failureRedirector != null) {
                    failureRedirector.redirect((short) 3, this, dataSource);
                    return;
                }
                // A failed load takes the same placeholder path as an unusable result.
                post(() -> {
                    IPatchRedirector postRedirector = PatchRedirectCenter.getRedirector(5053, (short) 4);
                    if (postRedirector != null) {
                        postRedirector.redirect((short) 4, this);
                        return;
                    }
                    setImageBitmapResource(BitmapBlurUtil.blurWithRenderScript(getTestBitmap(getResources().getDrawable(R.drawable.bg_radius_place_holder), getMeasuredHeight()), 5));

                });
            }
        }, app.threading.ThreadDispatcher.getInstance().getIoExecutor());
    }
}
