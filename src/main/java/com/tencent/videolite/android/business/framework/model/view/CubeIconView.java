/*
 * A RelativeLayout cell that inflates an icon layout (a poster container, an image view and a
 * caption) and binds it from a CubeIconModel whose origin data is an IconItem. Posters load
 * through Fresco with autoplay off. The controller listener starts an animated WebP or GIF only
 * when the container is on screen, and tags the image view with the controller id so that id is
 * not started twice. Once an animated image has been seen, each change to visible starts a
 * HandlerUtils polling loop that waits for the image to be on screen and then reloads it so the
 * listener can start it. updateUI sizes the cell from the screen width and the item count.
 */
package com.tencent.videolite.android.business.framework.model.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.animated.gif.GifImage;
import com.facebook.animated.webp.WebPImage;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.tencent.qqlive.utils.AppUIUtils;
import com.tencent.qqlive.utils.HandlerUtils;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.model.item.CubeIconModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.IconItem;

import app.ai.digest.markdown.LoopCountConfig;
import app.player.callback.DataReceiver;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.animated.base.AnimatedImage;

/**
 * Receives its model through DataReceiver.setData, which must run before updateUI for the
 * five-item branch to apply and before any visibility-driven reload.
 */
public class CubeIconView extends RelativeLayout
        implements DataReceiver {
    public ViewGroup scroll_poster_layout;
    public LiteImageView board_image_view;
    public TextView board_image_des;
    /**
     * Set to true in the Fresco listener when an animated image arrives; no shown code sets it
     * back to false, so visibility polling stays on for later bindings.
     */
    public boolean isAnimatedImg;
    /**
     * Counts the polls since the last reset; it is reset when the view becomes visible and after a
     * successful check.
     */
    public int checkCount;

    /**
     * With 10 checks 100 ms apart, the polling gives up roughly one second after the view becomes
     * visible.
     */
    public static int MAX_CHECK_NUM = 10;
    public static long CHECK_PERIOD_TIME = 100;
    public CubeIconModel iconItem;
    public int loopCount;
    public String imageUrl;

    /**
     * The same instance is always posted, so a single removeCallbacks call cancels whichever check
     * is pending.
     */
    public Runnable checkPosterRunnable = new Runnable() {
        @Override
        public void run() {
            checkPosterVisible();
        }
    };

    public CubeIconView(Context context) {
        super(context);
        checkCount = 0;
        init(context);
    }

    public CubeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkCount = 0;
        init(context);
    }

    public CubeIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        checkCount = 0;
        init(context);
    }

    private void init(Context context) {
        // Attaches the inflated layout to this view, so the three lookups below find their
        // children inside it.
        LayoutInflater.from(context).inflate(R.layout.two_single_center, this, true);
        scroll_poster_layout = findViewById(R.id.scroll_poster_layout);
        board_image_view = findViewById(R.id.board_image_view);
        board_image_des = findViewById(R.id.board_image_des);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isAnimatedImg) {//动图添加可视区域动态加载功能
            // Cancels any pending check first, so hiding the view stops the loop and showing it
            // again never runs two loops at once.
            HandlerUtils.removeCallbacks(checkPosterRunnable);
            if (visibility == View.VISIBLE) {
                // Gives each new visible period a full budget of retries.
                checkCount = 0;
                checkPosterVisible();
            }
        }
    }

    /**
     * Trace after a reset: the first check fails and checkCount becomes 1, so a retry is posted.
     * Retries continue until the check that raises it to 11 posts nothing. That is at most 11
     * checks in all, after which the loop stops silently. On success, the pending retry is
     * cancelled and the poster is reloaded.
     */
    private void checkPosterVisible() {
        if (isPosterImgHalfVisible()) {
            HandlerUtils.removeCallbacks(checkPosterRunnable);
            onVisible();
            checkCount = 0;
        } else if (++checkCount <= MAX_CHECK_NUM) {
            HandlerUtils.postDelayed(checkPosterRunnable, CHECK_PERIOD_TIME);
        }
    }

    /**
     * Rebuilds the controller from the URL and loop count saved by setData; a null imageUrl before
     * any binding is passed straight to Uri.parse.
     */
    public void onVisible(){
        setGitData(imageUrl,loopCount);
    }

    /**
     * Returns true when any part of board_image_view has a non-empty visible rect in local
     * coordinates; no half-area threshold is applied.
     */
    private boolean isPosterImgHalfVisible() {
        if (isShown() && scroll_poster_layout != null && board_image_view != null) {
            Rect rect = new Rect();
            return board_image_view.getLocalVisibleRect(rect);
        }
        return false;
    }

    /**
     * Same test on the container; the Fresco listener uses it to avoid starting an animation that
     * is off screen.
     */
    final boolean isPosterViewVisible() {
        if (isShown() && scroll_poster_layout != null) {
            Rect rect = new Rect();
            return scroll_poster_layout.getLocalVisibleRect(rect);
        }
        return false;
    }


    @Override
    public void setData(Object iObject) {
        // Throws ClassCastException unless the object is a CubeIconModel whose mOriginData is an
        // IconItem with a non-null poster.
        iconItem = (CubeIconModel) iObject;
        imageUrl = ((IconItem) iconItem.mOriginData).poster.imageUrl;
        loopCount = ((IconItem) iconItem.mOriginData).loopCount;
        // Loading starts at once, whatever the visibility; the listener later decides whether to
        // play.
        setGitData(imageUrl,loopCount);
        ONAViewHelper.bindTextInfoWithColorRes(board_image_des, ((IconItem) iconItem.mOriginData).poster.firstLine, R.color.c1);
        // Both branches set a radius, so a recycled view never keeps the rounding from a previous
        // item.
        if(((IconItem) iconItem.mOriginData).isRound){
            UIHelper.setRoundRectOutline(board_image_view, UIHelper.dpToPx(board_image_view.getContext(), 20));
        }else{
            UIHelper.setRoundRectOutline(board_image_view, UIHelper.dpToPx(board_image_view.getContext(), 0));
        }
    }

    /**
     * Example at 1080 px wide and density 3: num 5 with a bound item gives 216 px cells. num 6
     * gives (1080-18)/5.5, so 193 px. num 4 gives 270 px. num must be positive, because zero makes
     * the float division infinite.
     */
    public void updateUI(int num, boolean isShowLeftMargin, boolean isShowRightMargin) {
        // w stays 0, so the width set below is just itemW.
        int w = 0;
        float itemW = 0;
        int imgWH = AppUIUtils.dip2px(40);
        int fontPx = 12;
        int screenW = UIHelper.getContextScreenWidth(getContext());
        if (iconItem != null && num == 5) {
            itemW = ((float) screenW) / num;
            // Below 360dp of screen width, the five-item case shrinks the icon from 40dp to 34dp
            // and the font from 12 to 11.
            if (screenW < AppUIUtils.dip2px(360)) {
                imgWH = AppUIUtils.dip2px(34);
                fontPx = 11;
            }
        } else if (num > 4) {
            // Width for five and a half cells after 6dp of padding; on narrow screens the 5.3
            // divisor makes each cell slightly wider.
            itemW = (screenW - AppUIUtils.dip2px(6)) / 5.5f;
            if (screenW < AppUIUtils.dip2px(360)) {
                itemW = (screenW - AppUIUtils.dip2px(6)) / 5.3f;
            }
            // The 6dp side margins apply only in this scrolling branch, matching the 6dp
            // subtracted from the screen width above.
            if (isShowLeftMargin) {
                UIHelper.setMargins(scroll_poster_layout, AppUIUtils.dip2px(6), -100, -100, -100);
            }
            if (isShowRightMargin) {
                UIHelper.setMargins(scroll_poster_layout, -100, -100, AppUIUtils.dip2px(6), -100);
            }
        } else {
            itemW = ((float) screenW) / num;
        }
        UIHelper.setLayoutSize(board_image_view, imgWH, imgWH);
        // The cast truncates the fraction, so 193.09 becomes 193.
        UIHelper.setLayoutSize(scroll_poster_layout, (int) (w + itemW), -100);
        if (board_image_des != null) {
            board_image_des.setTextSize(fontPx);
        }
    }

    /**
     * Each call builds a fresh hierarchy and controller. The placeholder shows while loading, with
     * no fade, and the image is center-cropped. Autoplay is off, so an animation runs only when
     * the listener starts it.
     */
    private void setGitData(String posterUrl,final int loopCount) {
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchyWrapper = new GenericDraweeHierarchyBuilder(board_image_view.getResources())
                .setProgressBarImage(R.drawable.bg_place_holder, ScalingUtils.ScaleType.FIT_XY)
                .setFadeDuration(0)
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(posterUrl))
                .setAutoPlayAnimations(false))
                .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        try {
                            // Static images skip every step here, so isAnimatedImg and the tag
                            // stay as they were.
                            if (imageInfo instanceof com.facebook.imagepipeline.image.CloseableAnimatedImage) {
                                isAnimatedImg = true;
                                AnimatedImage image = ((com.facebook.imagepipeline.image.CloseableAnimatedImage) imageInfo).getImage();
                                if (image instanceof WebPImage || image instanceof GifImage) {
                                    // The tag holds the id of the controller whose animation
                                    // already started; a repeat for that id returns early.
                                    if (board_image_view.getTag() != null && !TextUtils.isEmpty(board_image_view.getTag().toString()) && board_image_view.getTag().toString().equals(id)) {
                                        return;
                                    }
                                    // Returns without starting or tagging, so a later
                                    // visibility-driven reload can still start it.
                                    if (!isPosterViewVisible()) {//不可视区域
                                        return;
                                    }
                                    // If animatable is not an AnimatedDrawable2, the cast throws
                                    // and the catch below swallows it.
                                    AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
                                    // The backend is wrapped before start so the loop limit
                                    // governs the first run too.
                                    drawable.setAnimationBackend(new LoopCountConfig(drawable.getAnimationBackend(), loopCount)); //设置动图循环次数
                                    animatable.start();
                                    board_image_view.setTag(id);
                                    // Every callback is empty; the listener has no effect on
                                    // playback.
                                    drawable.setAnimationListener(new com.facebook.fresco.animation.drawable.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(AnimatedDrawable2 drawable) {

                                        }

                                        @Override
                                        public void onAnimationStop(AnimatedDrawable2 drawable) {

                                        }

                                        @Override
                                        public void onAnimationReset(AnimatedDrawable2 drawable) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(AnimatedDrawable2 drawable) {

                                        }

                                        @Override
                                        public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {

                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // Any failure here, such as a bad cast or a null animatable, is only
                            // printed, and the image stays unstarted.
                            e.printStackTrace();
                        }
                    }
                })
                .build();
        // The hierarchy is set before the controller, which then draws into it.
        board_image_view.setHierarchy(hierarchyWrapper);
        board_image_view.setController(controller);
    }

}
