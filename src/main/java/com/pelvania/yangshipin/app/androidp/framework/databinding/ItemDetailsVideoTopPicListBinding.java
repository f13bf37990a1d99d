/*
 * Wraps the views of the item_details_video_top_pic_list layout: a LinearLayout root holding a
 * completed-title pop view, empty and loading views, a rich title view, an ImpressionRecyclerView
 * and a SwipeToLoadLayout. inflate creates the tree and passes it to bind, which fetches each view
 * by id and gives them with the root to the constructor, which keeps them in public fields.
 * getRoot returns the root via getRootLayout. Every method first asks PatchRedirectCenter for a
 * redirector under 1240 and its own index and, when one exists, returns its result instead of
 * running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.business.videodetail.VideoCompletedTitlePopView;
import com.tencent.videolite.android.business.videodetail.feed.view.ModelRichTitleView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class ItemDetailsVideoTopPicListBinding implements ViewBinding {
    @NonNull
    public VideoCompletedTitlePopView completeVideoTitleTipLayout;
    @NonNull
    public LinearLayout detailsVideoTopPicListContainer;
    @NonNull
    public CommonEmptyView emptyInclude;
    @NonNull
    public LoadingFlashView loadingInclude;
    @NonNull
    public ModelRichTitleView richTitleView;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;
    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1240, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Reached only when index 6 has no redirector; the value then comes from getRootLayout,
        // which may itself be redirected.
        return getRootLayout();
    }

    @NonNull
    public static ItemDetailsVideoTopPicListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1240, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoTopPicListBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Same as inflating with a null parent and no attachment, so the root carries no
        // parent-generated layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDetailsVideoTopPicListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1240, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoTopPicListBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false keeps the return value the item root rather than the
        // parent; the parent is used only for layout params.
        View inflate = layoutInflater.inflate(R.layout.item_details_video_top_pic_list, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDetailsVideoTopPicListBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1240, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoTopPicListBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // id tracks the view currently being looked up; for example, if swipe_target is missing,
        // the lookups stop there and the exception names swipe_target, while swipe_to_load_layout
        // is never searched.
        int id = R.id.complete_video_title_tip_layout;
        VideoCompletedTitlePopView videoCompletedTitlePopView = (VideoCompletedTitlePopView) view.findViewById(id);
        if (videoCompletedTitlePopView != null) {
            // The root is cast right after the first child is found, so a root that is not a
            // LinearLayout fails with ClassCastException before the remaining ids are checked.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.empty_include;
            CommonEmptyView commonEmptyView = (CommonEmptyView) view.findViewById(id);
            if (commonEmptyView != null) {
                id = R.id.loading_include;
                LoadingFlashView loadingFlashView = (LoadingFlashView) view.findViewById(id);
                if (loadingFlashView != null) {
                    id = R.id.rich_title_view;
                    ModelRichTitleView modelRichTitleView = (ModelRichTitleView) view.findViewById(id);
                    if (modelRichTitleView != null) {
                        id = R.id.swipe_target;
                        ImpressionRecyclerView impressionRecyclerView = (ImpressionRecyclerView) view.findViewById(id);
                        if (impressionRecyclerView != null) {
                            id = R.id.swipe_to_load_layout;
                            SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(id);
                            if (swipeToLoadLayout != null) {
                                // linearLayout is passed twice, filling both rootView and
                                // detailsVideoTopPicListContainer.
                                return new ItemDetailsVideoTopPicListBinding(linearLayout, videoCompletedTitlePopView, linearLayout, commonEmptyView, loadingFlashView, modelRichTitleView, impressionRecyclerView, swipeToLoadLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The first and third parameters are both LinearLayout, so swapping them compiles silently;
     * bind supplies the same view for both.
     */
    public ItemDetailsVideoTopPicListBinding(@NonNull LinearLayout linearLayout, @NonNull VideoCompletedTitlePopView videoCompletedTitlePopView, @NonNull LinearLayout linearLayout2, @NonNull CommonEmptyView commonEmptyView, @NonNull LoadingFlashView loadingFlashView, @NonNull ModelRichTitleView modelRichTitleView, @NonNull ImpressionRecyclerView impressionRecyclerView, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1240, (short) 1);
        if (iPatchRedirector != null) {
            // Returning here leaves every field unassigned by this constructor.
            iPatchRedirector.redirect((short) 1, this, linearLayout, videoCompletedTitlePopView, linearLayout2, commonEmptyView, loadingFlashView, modelRichTitleView, impressionRecyclerView, swipeToLoadLayout);
            return;
        }
        this.rootView = linearLayout;
        this.completeVideoTitleTipLayout = videoCompletedTitlePopView;
        this.detailsVideoTopPicListContainer = linearLayout2;
        this.emptyInclude = commonEmptyView;
        this.loadingInclude = loadingFlashView;
        this.richTitleView = modelRichTitleView;
        this.swipeTarget = impressionRecyclerView;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1240, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
