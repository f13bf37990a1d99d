/*
 * Shows one community image in a grid cell through Fresco and can play it once as an animation.
 * setDataOnInit must run first. It stores the image info, flags GIF or WebP URLs as animated,
 * loads a forced still frame and keeps a copy of that bitmap as a placeholder. loadImage autoplays
 * the animation. loadImageWithCallback hands control to FinalImageListener, which reports one
 * finish and calls resetAnimation to return to the still frame. The GIF tag is hidden while
 * playing and shown again for animated cells at rest.
 */
package com.tencent.videolite.android.business.framework.ui.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import app.ui.util.UriUtils2;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.CommunitySingleImageInfo;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.image.ImageInfo;
import n.z.h0.a.u.f.n.ninegrid.FinishListener;
import n.z.h0.a.u.f.n.ninegrid.RoundCornerUtils;

/**
 * 单张图片卡片
 */
public class ImgCardView extends FrameLayout {

    public static final String TAG = "ImgCardView";
    public LiteImageView imageView;

    public ImageView gifTagView;

    public TextView countTipView;

    /**
     * Set by setDataOnInit; the load and reset methods read its URL, so calling them before that
     * method throws.
     */
    public CommunitySingleImageInfo imageInfo;

    /**
     * True when the URL extension contains gif or webp; controls the GIF tag and whether
     * resetAnimation does anything.
     */
    public boolean animated;

    /**
     * A copy of the first still frame, used as the placeholder in later loads; null until that
     * load finishes.
     */
    public BitmapDrawable previewDrawable;

    /**
     * Bound to the main looper and shared with FinalImageListener's fallback; resetAnimation
     * clears everything posted to it.
     */
    public Handler handler;

    /**
     * All four constructors do the same setup: clear the animated flag, bind the handler to the
     * main looper and inflate the layout.
     */
    public ImgCardView(@NonNull Context context) {
        super(context);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, context);
            return;
        }
        animated = false;
        handler = new Handler(Looper.getMainLooper());
        initViews(context);
    }

    public ImgCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 2);
        if (redirector != null) {
            redirector.redirect((short) 2, this, context, attrs);
            return;
        }
        animated = false;
        handler = new Handler(Looper.getMainLooper());
        initViews(context);
    }

    public ImgCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 3);
        if (redirector != null) {
            redirector.redirect((short) 3, new Object[]{this, context, attrs, Integer.valueOf(defStyleAttr)});
            return;
        }
        animated = false;
        handler = new Handler(Looper.getMainLooper());
        initViews(context);
    }

    public ImgCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 4);
        if (redirector != null) {
            redirector.redirect((short) 4, this, context, attrs, Integer.valueOf(defStyleAttr),
                    Integer.valueOf(defStyleRes));
            return;
        }
        animated = false;
        handler = new Handler(Looper.getMainLooper());
        initViews(context);
    }

    // 供图片监听器访问内部状态
    public static BitmapDrawable setPreviewDrawable(ImgCardView view, BitmapDrawable drawable) {
        // Stores the placeholder and returns the same drawable; called by the still-frame listener
        // in setDataOnInit.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 15);
        if (redirector != null) {
            return (BitmapDrawable) redirector.redirect((short) 15, view, drawable);
        }
        view.previewDrawable = drawable;
        return drawable;
    }

    /**
     * Lets FinalImageListener post its fallback on the handler that resetAnimation clears.
     */
    public static Handler getHandler(ImgCardView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 16);
        if (redirector != null) {
            return (Handler) redirector.redirect((short) 16, view);
        }
        return view.handler;
    }

    /**
     * Called after a finish to bring back the tag that was hidden during playback.
     */
    public static void refreshGifTag(ImgCardView view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 17);
        if (redirector != null) {
            redirector.redirect((short) 17, view);
            return;
        }
        view.updateGifTag();
    }

    private void initViews(Context context) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 5);
        if (redirector != null) {
            redirector.redirect((short) 5, this, context);
            return;
        }
        // Inflated with attachToRoot set to true, so the children exist in this FrameLayout before
        // the lookups below.
        LayoutInflater.from(context).inflate(R.layout.view_img_card_view, this, true);
        imageView = findViewById(R.id.iv_img);
        gifTagView = findViewById(R.id.iv_gif_tag);
        countTipView = findViewById(R.id.tv_9plus_tip);
    }

    private void updateGifTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 13);
        if (redirector != null) {
            redirector.redirect((short) 13, this);
            return;
        }
        // Tag visibility follows the animated flag alone.
        if (isAnimated()) {
            UIHelper.setViewVisibility(gifTagView, View.VISIBLE);
        } else {
            UIHelper.setViewVisibility(gifTagView, View.GONE);
        }
    }

    private void hideGifTag() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 14);
        if (redirector != null) {
            redirector.redirect((short) 14, this);
            return;
        }
        // Only animated cells need hiding; for the others the tag is already gone.
        if (isAnimated()) {
            UIHelper.setViewVisibility(gifTagView, View.GONE);
        }
    }




    public boolean isAnimated() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 10);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 10, this);
        }
        return animated;
    }

    public void loadImage() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 12);
        if (redirector != null) {
            redirector.redirect((short) 12, this);
            return;
        }
        // Returns early when there is no image view. imageInfo must already be set, or the URL
        // lookup throws.
        if (imageView == null) {
            return;
        }
        // Shows the copied still frame while the animation loads; skipped until setDataOnInit's
        // listener has stored it.
        if (imageView.getHierarchy() != null && previewDrawable != null) {
            imageView.getHierarchy().setPlaceholderImage(previewDrawable, ScalingUtils.ScaleType.CENTER_CROP);
        }
        // Reuses the old controller and autoplays with no listener, so nothing reports the end of
        // playback.
        PipelineDraweeController thumbGifController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(imageView
                .getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageInfo.thumbnailPicInfo.url)).
                        build())
                .setAutoPlayAnimations(true)
                .build();
        imageView.setController(thumbGifController);
        hideGifTag();
    }

    public LiteImageView getImageView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 6);
        if (redirector != null) {
            return (LiteImageView) redirector.redirect((short) 6, this);
        }
        return imageView;
    }

    /**
     * 加载图片，动图播放完一遍后回调 finishListener
     */
    public void loadImageWithCallback(FinishListener finishListener) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 8);
        if (redirector != null) {
            redirector.redirect((short) 8, this, finishListener);
            return;
        }
        if (imageView == null) {
            return;
        }
        // A new flag for each call, so an earlier load's finish cannot block this one.
        AtomicBoolean finished = new AtomicBoolean(false);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageInfo.thumbnailPicInfo.url)).
                build();
        if (imageView.getHierarchy() != null && previewDrawable != null) {
            imageView.getHierarchy().setPlaceholderImage(previewDrawable, ScalingUtils.ScaleType.CENTER_CROP);
        }

        // Autoplay is off because FinalImageListener starts the animation itself after it wraps
        // the backend and attaches the frame listener.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(imageView
                .getController())
                .setImageRequest(request)
                .setAutoPlayAnimations(false)
                .setControllerListener(new FinalImageListener(this, finished, finishListener))
                .build();
        imageView.setController(controller);
        hideGifTag();
    }

    public void resetAnimation() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 9);
        if (redirector != null) {
            redirector.redirect((short) 9, this);
            return;
        }
        // Cells that are not animated have nothing to reset.
        if (!animated) {
            return;
        }
        // Removes every pending callback on this handler, including a FinalImageListener fallback,
        // so a stale finish cannot fire after the reset.
        handler.removeCallbacksAndMessages(null);
        // Reloads the same URL as a still image with no listener, so the placeholder is not
        // captured again.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageInfo.thumbnailPicInfo.url))
                .setImageDecodeOptions(new ImageDecodeOptionsBuilder<>().setForceStaticImage(true).build())
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(imageView
                .getController())
                .setImageRequest(request)
                .setAutoPlayAnimations(false)
                .build();
        imageView.setController(controller);
        // Shows the GIF tag again, since animated is true at this point.
        updateGifTag();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 11);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 11, this, event);
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Applies a gray multiply tint while pressed; mutate() keeps the tint off other
                // drawables that share the same state.
                Drawable drawable = imageView.getDrawable();
                if (drawable != null) {
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;

            // Up and cancel both clear the tint, so an aborted press does not leave the cell
            // dimmed.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Drawable drawable1 = imageView.getDrawable();
                if (drawable1 != null) {
                    drawable1.mutate().clearColorFilter();
                }
                break;
        }
        // The tint never consumes the event; the result is whatever FrameLayout returns.
        return super.onTouchEvent(event);
    }

    public void setDataOnInit(int position, List<CommunitySingleImageInfo> imageInfoList) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4215, (short) 7);
        if (redirector != null) {
            redirector.redirect((short) 7, this, position, imageInfoList);
            return;
        }
        // position indexes the list; a position out of range throws.
        imageInfo = imageInfoList.get(position);
        String extension = UriUtils2.getFileExtension(imageInfo.thumbnailPicInfo.url);
        // Judged only by the extension containing webp or gif: a URL ending in .gif sets animated,
        // one ending in .jpg clears it.
        animated = extension.contains("webp") || extension.contains("gif");
        UIHelper.setViewVisibility(gifTagView, animated ? View.VISIBLE : View.GONE);
        RoundCornerUtils.applyGridCorners(imageView, position, imageInfoList);
        GenericDraweeHierarchy hierarchy = imageView.getHierarchy();
        // A fade duration of 0 shows the image with no crossfade.
        hierarchy.setFadeDuration(0);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        // The first load always decodes a still frame, even for animated files, so the grid stays
        // still until a play method is called.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imageInfo.thumbnailPicInfo.url))
                .setImageDecodeOptions(new ImageDecodeOptionsBuilder<>()
                        .setForceStaticImage(true)
                        .build())
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setOldController(imageView
                .getController())
                .setImageRequest(request)
                .setAutoPlayAnimations(false)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    {
                        // Initializer of the anonymous listener; this redirect skips nothing.
                        IPatchRedirector redirector1 = PatchRedirectCenter.getRedirector(4212, (short) 1);
                        if (redirector1 != null) {
                            redirector1.redirect((short) 1, this, ImgCardView.this);
                        }
                    }

                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                            @Nullable Animatable animatable) {
                        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(4212, (short) 2);
                        if (redirector != null) {
                            redirector.redirect((short) 2, this, id, imageInfo, animatable);
                            return;
                        }
                        Bitmap bitmap = null;
                        // Only a static bitmap result yields a bitmap; for other results the
                        // placeholder is left unchanged.
                        if (imageInfo instanceof com.facebook.imagepipeline.image.CloseableStaticBitmap) {
                            com.facebook.imagepipeline.image.CloseableStaticBitmap closeableStaticBitmap = (com.facebook.imagepipeline.image.CloseableStaticBitmap) imageInfo;
                            bitmap = closeableStaticBitmap.getUnderlyingBitmap();
                        }
                        // 复制一份位图，之后加载时作为占位图使用
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // getConfig() can return null, so ARGB_8888 is used in that case. The
                            // copy keeps the source's mutability.
                            Bitmap.Config config = bitmap.getConfig();
                            Bitmap convert = bitmap
                                    .copy(config == null ? Bitmap.Config.ARGB_8888 : config,
                                            bitmap.isMutable());
                            // The copy belongs to this view, separate from the pipeline's bitmap,
                            // which is released once its closeable reference is closed.
                            ImgCardView.setPreviewDrawable(ImgCardView.this, new BitmapDrawable(convert));
                        }
                    }
                })
                .build();

        imageView.setController(controller);
        updateGifTag();
        // The ninth cell (position 8) of a list longer than nine shows the overflow count; 12
        // images give "+3".
        if (position == 8 && imageInfoList.size() > 9) {
            UIHelper.setViewVisibility(countTipView, View.VISIBLE);
            countTipView.setText("+" + (imageInfoList.size() - 9));
        } else {
            UIHelper.setViewVisibility(countTipView, View.GONE);
        }
    }
}
