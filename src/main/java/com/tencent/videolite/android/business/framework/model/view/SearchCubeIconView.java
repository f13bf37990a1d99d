/*
 * Shows one search cube cell: an image, which may be an animated GIF or WebP, above a caption,
 * sized by how many cubes share the screen width. setData saves the image URL and loop count from
 * the model's IconItem, binds the caption and corner radius, and calls setGitData, which builds a
 * Fresco controller with autoplay off. When the decoded image is animated, the controller listener
 * starts it only if the poster layout is visible, and it stores the controller id in the image
 * view's tag. After that, each visibility change runs a short polling loop that calls onVisible,
 * which reloads the image, once the image view is on screen.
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
import com.tencent.videolite.android.business.framework.model.item.SearchCubeIconModel;
import com.tencent.videolite.android.business.framework.utils.ONAViewHelper;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.datamodel.cctvjce.IconItem;

import app.ai.digest.markdown.LoopCountConfig;
import app.player.callback.DataReceiver;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.animated.base.AnimatedImage;
import com.facebook.imagepipeline.image.ImageInfo;

public class SearchCubeIconView extends RelativeLayout implements DataReceiver {

    /**
     * Upper bound on consecutive failed checks. checkCount rises 1 to 10 on failures and each of
     * those posts a retry, so the eleventh failure stops polling after 10 delays of
     * CHECK_PERIOD_TIME.
     */
    public static int MAX_CHECK_NUM = 10;//每次只显示GIF或者WEBP动画，超过最大检测完成后，不会重试第二次
    /**
     * Delay passed to HandlerUtils.postDelayed between visibility retries.
     */
    public static long CHECK_PERIOD_TIME = 100;

    public ViewGroup scroll_poster_layout;
    public LiteImageView board_image_view;
    public TextView board_image_des;
    /**
     * Last model passed to setData; updateUI reads its five-cube mode from it and takes the
     * default sizing while it is null.
     */
    public SearchCubeIconModel iconItem;

    /**
     * Failed checks since the last reset; it is set back to 0 on success and whenever this view
     * becomes visible again.
     */
    public int checkCount;
    /**
     * Built once in init and reused for every post and removeCallbacks, so a queued retry can be
     * cancelled by this same instance.
     */
    public Runnable checkPosterRunnable;
    /**
     * loopCount and imageUrl are saved by setData so onVisible can rerun setGitData with the same
     * request.
     */
    public int loopCount;
    /**
     * Set to true by the controller listener once an animated image decodes and not reset in this
     * class; it gates the polling in onVisibilityChanged.
     */
    public boolean isAnimatedImg;
    public String imageUrl;

    /**
     * One polling step. On success it cancels any queued retry, reloads through onVisible and
     * resets the counter. On failure it reposts itself until checkCount passes MAX_CHECK_NUM, and
     * then nothing runs until the next visibility change.
     */
    private void checkPosterVisible() {
        if (isPosterImgHalfVisible()) {
            HandlerUtils.removeCallbacks(checkPosterRunnable);
            onVisible();
            checkCount = 0;
        } else {
            if (++checkCount <= MAX_CHECK_NUM) {
                HandlerUtils.postDelayed(checkPosterRunnable, CHECK_PERIOD_TIME);
            }
        }
    }

    public SearchCubeIconView(Context context) {
        super(context);
        init(context);
    }

    public SearchCubeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchCubeIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true so the child lookups below search this view; the
        // visibility checks guard against these fields being null.
        LayoutInflater.from(context).inflate(R.layout.two_single_center, this, true);
        scroll_poster_layout = findViewById(R.id.scroll_poster_layout);
        board_image_view = findViewById(R.id.board_image_view);
        board_image_des = findViewById(R.id.board_image_des);
        checkCount = 0;
        checkPosterRunnable = new Runnable() {
            @Override
            public void run() {
                checkPosterVisible();
            }
        };
    }

    /**
     * True when getLocalVisibleRect reports that some part of the image view is on screen; false
     * when this view or an ancestor is not shown or a child is missing. The rect itself is
     * discarded.
     */
    private boolean isPosterImgHalfVisible() {
        if (isShown() && scroll_poster_layout != null && board_image_view != null) {
            Rect rect = new Rect();
            boolean flag = board_image_view.getLocalVisibleRect(rect);
            return flag;
        }
        return false;
    }

    /**
     * Same test as isPosterImgHalfVisible but on the whole poster layout; the controller listener
     * uses it to decide whether to start an animation.
     */
    final boolean isPosterViewVisible() {
        if (isShown() && scroll_poster_layout != null) {
            Rect rect = new Rect();
            boolean flag = scroll_poster_layout.getLocalVisibleRect(rect);
            return flag;
        }
        return false;
    }


    /**
     * Runs for visibility changes of this view or of an ancestor. Static images are ignored. For
     * animated ones, any pending check is removed first so only one polling chain is queued, then
     * a fresh chain starts when the new state is VISIBLE.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isAnimatedImg) {
            HandlerUtils.removeCallbacks(checkPosterRunnable);
            if (visibility == View.VISIBLE) {
                checkCount = 0;
                checkPosterVisible();
            }
        }

    }

    /**
     * Rebuilds the controller with the URL and loop count saved by setData, so the listener again
     * decides whether to start the animation.
     */
    public void onVisible() {
        setGitData(imageUrl, loopCount);
    }

    /**
     * Replaces the image view's hierarchy and controller on every call; because autoplay is off,
     * an animation only plays if the listener starts it.
     */
    private void setGitData(final String imageUrl, final int loopCount) {
        // bg_place_holder is stretched as the progress image, there is no fade-in, and the final
        // image fits inside the view with its aspect ratio kept.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(board_image_view.getResources()).setProgressBarImage(R.drawable.bg_place_holder,
                ScalingUtils.ScaleType.FIT_XY).setFadeDuration(0)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
        com.facebook.drawee.controller.AbstractDraweeController controller = ((PipelineDraweeControllerBuilder) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(imageUrl))
                .setAutoPlayAnimations(false))
                .setControllerListener(new com.facebook.drawee.controller.BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo,
                            Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        try {
                            // Static images fall through with no action; the try block keeps a
                            // failed cast or start from escaping the listener.
                            if (imageInfo instanceof com.facebook.imagepipeline.image.CloseableAnimatedImage) {
                                isAnimatedImg = true;
                                AnimatedImage image = ((com.facebook.imagepipeline.image.CloseableAnimatedImage) imageInfo).getImage();
                                //加载webp图片
                                if (image instanceof WebPImage || image instanceof GifImage) {
                                    //避免重复加载
                                    if (board_image_view.getTag() != null && !TextUtils.isEmpty(
                                            board_image_view.getTag().toString()) && board_image_view.getTag()
                                            .toString().equals(id)) {
                                        // Returns when the view's tag already holds this
                                        // controller id, meaning the animation for this id was
                                        // started before.
                                        return;
                                    }
                                    //只显示在可视区域的webp
                                    if (isPosterViewVisible()) {
                                        // The cast expects an AnimatedDrawable2 for animated
                                        // images; a ClassCastException is caught by the handler
                                        // below.
                                        AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
                                        // The backend is replaced before start() so playback runs
                                        // through the LoopCountConfig wrapper built with the saved
                                        // loopCount.
                                        drawable.setAnimationBackend(new LoopCountConfig(drawable.getAnimationBackend(), loopCount));
                                        animatable.start();//播放
                                        // Recorded after starting so a later final-image callback
                                        // with the same id returns early.
                                        board_image_view.setTag(id);
                                        // Every callback here is empty, so this listener does not
                                        // change playback.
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
                                            public void onAnimationFrame(AnimatedDrawable2 drawable,
                                                    int frameNumber) {
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Errors are only printed; the image stays as Fresco set it and
                            // isAnimatedImg keeps whatever value it had reached.
                            e.printStackTrace();
                        }

                    }

                }).build();
        board_image_view.setHierarchy(hierarchy);
        board_image_view.setController(controller);
    }

    /**
     * Expects a SearchCubeIconModel whose mOriginData is an IconItem with a non-null poster; any
     * other type throws ClassCastException.
     */
    @Override
    public void setData(Object data) {
        iconItem = ((SearchCubeIconModel) data);
        int loopCount = ((IconItem) iconItem.mOriginData).loopCount;
        this.loopCount = loopCount;
        String url = ((IconItem) iconItem.mOriginData).poster.imageUrl;
        this.imageUrl = url;
        // Loads at once, whether or not the view is on screen; an animated image that is not
        // visible stays stopped until a visibility change makes polling call onVisible.
        setGitData(url, loopCount);
        ONAViewHelper.bindTextInfoWithColorRes(board_image_des,
                ((IconItem) iconItem.mOriginData).poster.firstLine, R.color.c1);
        // isRound gives a 20 dp rounded outline; otherwise a radius of 0 is applied, which also
        // replaces a 20 dp radius set by an earlier setData call.
        if (((IconItem) iconItem.mOriginData).isRound) {
            UIHelper.setRoundRectOutline(board_image_view, UIHelper.dpToPx(board_image_view.getContext(), 20));
        } else {
            UIHelper.setRoundRectOutline(board_image_view, UIHelper.dpToPx(board_image_view.getContext(), 0));
        }
    }

    /**
     * Call after setData, because the five-cube branch needs iconItem. cubeNum must be positive,
     * since integer division by zero throws ArithmeticException.
     */
    public void updateUI(int cubeNum) {
        int screenWidth = UIHelper.getScreenMinSide(getContext());
        int imgSize = AppUIUtils.dip2px(40f);
        int fontSize = 12;
        float width;
        // Five-cube mode splits the width evenly only when exactly five cubes are shown; for
        // example, a width of 1080 px gives 216 px cells.
        if (iconItem != null && iconItem.isFiveCubeMode() && cubeNum == 5) { //五宫格模式时需要均分
            // This is integer division, so the remainder is dropped before the value becomes a
            // float; for example, 1000 / 3 gives 333.
            width = screenWidth / cubeNum;
            //小屏手机字体和图片做适配
            if (screenWidth < AppUIUtils.dip2px(360f)) {
                // Below 360 dp of width the caption drops from 12 to 11 and the icon from 40 dp to
                // 34 dp, in this branch only.
                fontSize = 11;
                imgSize = AppUIUtils.dip2px(34f);
            }
        } else {//默认4宫格和多宫格位置计算
            // More than four cubes outside five-cube mode are sized at 4.5 per screen width; for
            // example, 1080 px gives 240 px cells.
            if (cubeNum > 4) {
                width = screenWidth / 4.5f;
            } else {
                width = screenWidth / cubeNum;
            }
        }
        // The icon is square, with imgSize already converted to pixels.
        UIHelper.setLayoutSize(board_image_view, imgSize, imgSize);
        UIHelper.setLayoutSize(scroll_poster_layout, (int) width, -100);
        // The one-argument TextView.setTextSize takes sp units.
        if (board_image_des != null) {
            board_image_des.setTextSize(fontSize);
        }
    }

}
