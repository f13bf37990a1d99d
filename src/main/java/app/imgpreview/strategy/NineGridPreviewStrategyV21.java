/*
 * Opens the full-screen image preview from a nine-grid of thumbnails and animates the tapped cell
 * into the preview as the shared element "share_photo". openPreviewFromList keeps the host weakly
 * and stores the tapped index in the static currentIndex. It then installs an exit callback that
 * looks up the cell for currentIndex at mapping time, so the transition follows whatever index is
 * current then. Each instance registers itself with the PreviewObservable singleton when it is
 * built, and onPageChanged makes the cell for the new page fully opaque. Where split screen is
 * supported, the preview is started plainly as AEImagePreviewActivity.
 */
package app.imgpreview.strategy;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.videolite.android.business.framework.ui.imgpreview.BaseImgPreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.AEImagePreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.compat.ImgPreviewActivityImplV21;
import com.tencent.videolite.android.component.log.LogTools;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import app.activity.util.ActivityMonitor;
import n.z.h0.a.u.f.n.ninegrid.ViewHost;
import preview.photo.ImagePreviewNavigator;
import preview.photo.PreviewDataSource;
import preview.photo.PreviewLauncher;
import preview.photo.PreviewObservable;
import app.split.SplitScreenHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeTransition;

public class NineGridPreviewStrategyV21 implements ImagePreviewNavigator, PreviewObservable.OnPageChangeListener {
    public static final String TAG = "NineGridPreviewStrategyImplV21";

    /**
     * 缓存当前图片第几个，为什么要缓存这个，主要是需要在共享元素中作为参数使用
     */
    public static int currentIndex = 0;

    /**
     * Held weakly so that this strategy, which stays registered with the observable, does not keep
     * the grid host alive. It is null until the first openPreviewFromList call, and onPageChanged
     * does nothing while it is null or cleared.
     */
    public WeakReference<ViewHost> hostRef;

    /**
     * Because the instance registers here, page-change events can arrive before any preview was
     * opened; the null checks in onPageChanged cover that case.
     */
    public NineGridPreviewStrategyV21() {
        PreviewObservable.getInstance().addObserver(this);
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * True only when ActivityMonitor reports a BaseImgPreviewActivity, or a subclass of it, as the
     * top activity. A null top activity gives false.
     */
    private boolean isImagePreviewOnTop() {
        Activity activity = ActivityMonitor.getTopActivity();
        return activity instanceof BaseImgPreviewActivity;
    }

    /**
     * Any caller can move the index after launch, and the exit callback reads it when elements are
     * mapped. For example, tapping cell 2 and then setting 5 makes the callback map the view
     * returned by findViewById2(5).
     */
    public static void setCurrentIndex(int currentIndex) {
        NineGridPreviewStrategyV21.currentIndex = currentIndex;
    }

    @Override
    public void onPageChanged(int position) {
        if (hostRef != null) {
            ViewHost viewHost = hostRef.get();
            if (viewHost != null) {
                // Restores full opacity on the grid cell for the new page. A position with no view
                // is skipped.
                ImageView draweeView = (SimpleDraweeView) viewHost.findViewById2(position);
                if (draweeView != null) {
                    draweeView.setAlpha(1.0f);
                }
            }
        }
    }

    @RequiresApi(21)
    @Override
    public void openPreviewFromList(@NonNull final Activity activity, @NonNull final ViewHost viewHost, final int index, @NonNull PreviewDataSource dataSource) {
        //不是分屏模式先判断一下是不是图片预览在前台，如果是图片预览在前台则不跳转
        if (!SplitScreenHelper.isInSplitMode(activity) && isImagePreviewOnTop()) {
            // Returning here keeps a second preview from being started over one already in front.
            LogTools.logInfo2(TAG, "openNineGridImgPrePage isImagePreviewActivity, topStackActivity = " + ActivityMonitor.getTopActivity());
            return;
        }
        // Both values are set before the split-screen branch, so onPageChanged has a host on
        // either launch path.
        hostRef = new WeakReference<>(viewHost);
        // 记录共享元素
        currentIndex = index;

        //分屏模式下使用现实大图的activity，并且没法使用共享元素
        if (SplitScreenHelper.isSplitSupported(activity)) {
            activity.startActivity(PreviewLauncher.buildIntentWithPaths(activity, AEImagePreviewActivity.class, index
                    , dataSource.getUrlList(), dataSource.getPathList(), dataSource.getPostId()));
            return;
        }
        // The call replaces any earlier exit callback on this activity, and the framework uses it
        // again when the preview returns. That return is when a changed currentIndex takes effect.
        activity.setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);
                //用当前下标对应的view作为共享元素
                View view = viewHost.findViewById2(NineGridPreviewStrategyV21.getCurrentIndex());
                if (view != null) {
                    sharedElements.put("share_photo", view);
                }
            }

            @Override
            public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
                //截取快照前恢复view的不透明度
                sharedElement.setAlpha(1f);
                return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
                //将隐藏了的view给显示出来
                for (View view : sharedElements) {
                    // Only drawee views are made visible and opaque again; other shared views are
                    // left as they are.
                    if (view instanceof SimpleDraweeView) {
                        view.setVisibility(View.VISIBLE);
                        view.setAlpha(1f);
                    }
                }
            }
        });

        // With no view for the tapped index, the method returns with hostRef, currentIndex and the
        // exit callback already set, but no preview is started.
        SimpleDraweeView draweeView = (SimpleDraweeView) viewHost.findViewById2(index);
        if (draweeView == null) {
            return;
        }

        // The transition morphs from the thumbnail's actual scale type to FIT_CENTER. For example,
        // a CENTER_CROP cell grows into the whole fitted image.
        TransitionSet transitionSet = DraweeTransition.createTransitionSet(((GenericDraweeHierarchy) (draweeView.getHierarchy())).getActualImageScaleType(), ScalingUtils.ScaleType.FIT_CENTER);
        activity.getWindow().setSharedElementEnterTransition(transitionSet);


        // The name "share_photo" must match the key the exit callback writes; otherwise the
        // remapped cell would not replace this element.
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, draweeView, "share_photo");
        Intent intent = PreviewLauncher.buildIntentWithPaths(activity, SplitScreenHelper.isSplitSupported(activity) ? AEImagePreviewActivity.class : ImgPreviewActivityImplV21.class, index, dataSource.getUrlList(), dataSource.getPathList(), dataSource.getPostId());
        ContextCompat.startActivity(activity, intent, options.toBundle());
    }
}
