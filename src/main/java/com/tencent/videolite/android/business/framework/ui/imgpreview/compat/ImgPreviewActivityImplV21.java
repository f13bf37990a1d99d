/*
 * Adds drag-to-close, shared-element transitions and split-screen-aware back handling to the base
 * image preview. onCreate builds a DragCloseHelper through initDragCloseHelper, and
 * dispatchTouchEvent offers each touch to that helper first. The helper's callbacks toggle the
 * inherited inDragStatus flag and refuse drags while the pager scrolls, the current page's image
 * isn't loaded or the save dialog is up. A confirmed drag closes through onBackPressed, and a save
 * gesture opens the save dialog. Every method first asks PatchRedirectCenter for a redirector (id
 * 4168, inner classes 4165–4167); when one is returned, the call is handed to it and the method's
 * own body is skipped.
 */
package com.tencent.videolite.android.business.framework.ui.imgpreview.compat;

import android.app.SharedElementCallback;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.helper.UIHelper;
import com.tencent.videolite.android.business.framework.ui.LocalSaveManager;
import com.tencent.videolite.android.business.framework.ui.imgpreview.BaseImgPreviewActivity;
import com.tencent.videolite.android.business.framework.ui.imgpreview.DragCloseHelper;
import com.tencent.videolite.android.business.framework.ui.imgpreview.MultiTouchViewPager;
import com.tencent.videolite.android.business.framework.ui.imgpreview.PreviewImgInfo;

import java.util.ArrayList;
import java.util.List;

import app.split.SplitScreenHelper;
import app.split.SplitSupportTask;
import app.ui.PlaceholderHolder;
import preview.photo.PreviewObservable;
import preview.photo.PreviewPageView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;
import org.greenrobot.eventbus.EventBus;

public class ImgPreviewActivityImplV21 extends BaseImgPreviewActivity {
    /**
     * Assigned in onCreate after super.onCreate and released in onDestroy. dispatchTouchEvent
     * dereferences it directly, so it must be set before any touch arrives.
     */
    public DragCloseHelper dragCloseHelper;

    public ImgPreviewActivityImplV21() {
        // When a redirector exists for method 1, it receives this instance; there is no other
        // construction work.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4168, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this);
        }
    }

    /**
     * Configures the drag helper on the inherited preview container and pager. It stores the
     * helper in the field and also returns it, so onCreate's assignment writes the same object
     * again.
     */
    private DragCloseHelper initDragCloseHelper() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4168, (short) 4);
        if (iPatchRedirector != null) {
            return (DragCloseHelper) iPatchRedirector.redirect((short) 4, this);
        }
        (dragCloseHelper = new DragCloseHelper(this)).setShareElementMode(true);
        // onCreate calls this only after super.onCreate, so the inherited ivPreviewCl and
        // viewPager are read at that point.
        dragCloseHelper.setDragCloseViews(this.ivPreviewCl, this.viewPager);
        dragCloseHelper.setDragCallback(new DragCloseHelper.DragCallback() {

            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4166, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, ImgPreviewActivityImplV21.this);
                }
            }

            // The current page can only be dragged once its image is shown
            private boolean canImgDrag() {
                Integer index;
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4166, (short) 3);
                if (iPatchRedirector2 != null) {
                    return ((Boolean) iPatchRedirector2.redirect((short) 3, this)).booleanValue();
                }
                // The pager item is reduced modulo the image count to get the page tag: with 3
                // paths and current item 7, the tag is 1. With a null or empty list, the raw item
                // is used.
                Integer index2 = Integer.valueOf((int) ImgPreviewActivityImplV21.this.viewPager.getCurrentItem());
                if (ImgPreviewActivityImplV21.this.imgPathList != null && ImgPreviewActivityImplV21.this.imgPathList.size() > 0) {
                    index = Integer.valueOf(ImgPreviewActivityImplV21.this.viewPager.getCurrentItem() % ImgPreviewActivityImplV21.this.imgPathList.size());
                } else {
                    index = index2;
                }
                // Page views are found by an Integer tag, so the boxed index must equal the tag
                // the page was given. If no such page exists, dragging is refused.
                PreviewPageView childAt = (PreviewPageView) ImgPreviewActivityImplV21.this.viewPager.findViewWithTag(index);
                if (childAt != null) {
                    return childAt.isLoaded();
                }
                return false;
            }

            @Override
            public boolean shouldIntercept() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4166, (short) 2);
                if (iPatchRedirector2 != null) {
                    return ((Boolean) iPatchRedirector2.redirect((short) 2, this)).booleanValue();
                }
                // Any one of the three conditions blocks the drag: pager scrolling, image not yet
                // loaded, or save dialog showing. A blocked drag also clears inDragStatus, so a
                // drag left half-started cannot stay flagged.
                boolean intercept = ImgPreviewActivityImplV21.this.viewpagerScrolling || !canImgDrag() || ImgPreviewActivityImplV21.this.localSaveManager.isDialogShowing();
                if (intercept) {
                    ImgPreviewActivityImplV21.this.inDragStatus = false;
                }
                new StringBuilder().append(" intercept = ").append(intercept).append("viewpagerScrolling = ").append(ImgPreviewActivityImplV21.this.viewpagerScrolling).append(" ").append("canImgDrag() = ").append(canImgDrag()).append("isDialogShow() = ").append(ImgPreviewActivityImplV21.this.localSaveManager.isDialogShowing());
                return intercept;
            }

            @Override
            public void onDragMove(float f2) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4166, (short) 5);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 5, new Object[]{this, Float.valueOf(f2)});
                    return;
                }
                // Sets the flag on every move, whatever the offset f2, so a move that arrives
                // without onDragStart still marks the drag.
                ImgPreviewActivityImplV21.this.inDragStatus = true;
            }

            @Override
            public void onDragStart() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4166, (short) 4);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 4, this);
                    return;
                }
                // Tells PreviewObservable which page is being dragged, using the inherited index,
                // before the drag is flagged.
                PreviewObservable.getInstance().notifyPageChanged(ImgPreviewActivityImplV21.this.index);
                ImgPreviewActivityImplV21.this.inDragStatus = true;
            }

            @Override
            public void onDragEnd() {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4166, (short) 6);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 6, this);
                    return;
                }
                ImgPreviewActivityImplV21.this.inDragStatus = false;
            }

            @Override
            public void onDragClose(boolean z) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4166, (short) 7);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 7, this, z);
                    return;
                }
                // Only a drag the helper reports as closing leaves the screen. Going through
                // onBackPressed keeps the split-screen check and the zoom reset on this path.
                if (z) {
                    ImgPreviewActivityImplV21.this.onBackPressed();
                }
            }
        });
        dragCloseHelper.setSaveListener(new DragCloseHelper.DragSaveListener() {

            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4167, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, ImgPreviewActivityImplV21.this);
                }
            }

            @Override
            public void onSave(View view, boolean z) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4167, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, new Object[]{this, view, Boolean.valueOf(z)});
                    return;
                }
                // The view passed here must be a ViewPager, as given to setDragCloseViews. Its
                // item is reduced modulo the path count, just as in canImgDrag.
                int currentItem = ((ViewPager) view).getCurrentItem();
                if (ImgPreviewActivityImplV21.this.imgPathList != null && ImgPreviewActivityImplV21.this.imgPathList.size() != 0) {
                    currentItem %= ImgPreviewActivityImplV21.this.imgPathList.size();
                }
                // The dialog opens only when the save is confirmed and the pager is at rest. The
                // index, taken from imgPathList, is applied to imgUrlList, so both lists must line
                // up entry for entry.
                if (z && !ImgPreviewActivityImplV21.this.viewpagerScrolling) {
                    LocalSaveManager manager = ImgPreviewActivityImplV21.this.localSaveManager;
                    manager.showSaveDialog(ImgPreviewActivityImplV21.this, ((PreviewImgInfo) ImgPreviewActivityImplV21.this.imgUrlList.get(currentItem)).getUrl(), ImgPreviewActivityImplV21.this.postId);
                }
            }
        });
        return dragCloseHelper;
    }

    @Override
    public void configWindow() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4168, (short) 2);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 2, this);
            return;
        }
        // The base window setup runs first, then the transitions are layered on top from API 21
        // upward.
        super.configWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // The entering window fades in over 100 ms.
            Fade fade = new Fade();
            fade.setDuration(100L);
            getWindow().setEnterTransition(fade);
            // Entering, the shared Drawee image morphs from CENTER_CROP, as shown in the list, to
            // FIT_CENTER for preview. The return transition reverses this pair.
            getWindow().setSharedElementEnterTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FIT_CENTER));
            getWindow().setSharedElementReturnTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.FIT_CENTER, ScalingUtils.ScaleType.CENTER_CROP));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4168, (short) 5);
        if (iPatchRedirector != null) {
            return ((Boolean) iPatchRedirector.redirect((short) 5, this, motionEvent)).booleanValue();
        }
        // The drag helper sees each event first; an event it consumes never reaches the pager or
        // its pages.
        if (this.dragCloseHelper.handleEvent(motionEvent)) {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onBackPressed() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4168, (short) 6);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 6, this);
            return;
        }
        // Posted first, so both the split-screen exit and the normal exit announce the close.
        EventBus.getDefault().post(new PlaceholderHolder());
        // In supported split mode the activity just finishes, skipping the zoom reset and the base
        // back handling.
        if (SplitScreenHelper.isInSplitMode(this) && SplitScreenHelper.isSplitSupported(this)) {
            finish();
            return;
        }
        // Same modulo mapping as canImgDrag: with 4 paths and item 9, the page tagged 1 is reset.
        Integer valueOf = Integer.valueOf((int) this.viewPager.getCurrentItem());
        ArrayList<String> arrayList = this.imgPathList;
        if (arrayList != null && arrayList.size() > 0) {
            valueOf = Integer.valueOf(this.viewPager.getCurrentItem() % this.imgPathList.size());
        }
        // Reset zoom so the return transition starts from the unscaled image
        PreviewPageView previewPageView = (PreviewPageView) this.viewPager.findViewWithTag(valueOf);
        if (previewPageView != null) {
            // A zoomed page is returned to scale 1 so the return transition starts from the
            // unscaled image.
            previewPageView.setScale(1.0f);
        }
        super.onBackPressed();
    }

    @Override
    @RequiresApi(api = 21)
    public void onCreate(@Nullable Bundle bundle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4168, (short) 3);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 3, this, bundle);
            return;
        }
        super.onCreate(bundle);
        // The helper needs the views prepared by super.onCreate, so this assignment must stay
        // after that call.
        this.dragCloseHelper = initDragCloseHelper();
        setEnterSharedElementCallback(new SharedElementCallback() {

            {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4165, (short) 1);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 1, this, ImgPreviewActivityImplV21.this);
                }
            }

            @Override
            public void onSharedElementEnd(List<String> list, List<View> list2, List<View> list3) {
                IPatchRedirector iPatchRedirector2 = PatchRedirectCenter.getRedirector(4165, (short) 2);
                if (iPatchRedirector2 != null) {
                    iPatchRedirector2.redirect((short) 2, this, list, list2, list3);
                    return;
                }
                // Once the entering shared elements settle, each shared view is forced to VISIBLE
                // (0) and full alpha, so none stays hidden or faded after the transition.
                for (View view : list2) {
                    UIHelper.setViewVisibility(view, 0);
                    view.setAlpha(1.0f);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4168, (short) 8);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 8, this);
            return;
        }
        // The helper is released only if onCreate got far enough to create it.
        DragCloseHelper dragCloseHelper = this.dragCloseHelper;
        if (dragCloseHelper != null) {
            dragCloseHelper.release();
        }
        super.onDestroy();
        // After base teardown, a registered split activity posts SplitSupportTask on the default
        // EventBus.
        if (SplitScreenHelper.isRegisteredSplitActivity(this)) {
            EventBus.getDefault().post(new SplitSupportTask());
        }
    }

    @Override
    public void onViewPagerScroll() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(4168, (short) 7);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 7, this);
            return;
        }
        // Adds nothing to the base scroll handling apart from the redirect check.
        super.onViewPagerScroll();
    }
}
