/*
 * Wraps the views of the item_details_video_top_pic layout: a LinearLayout root with a Lottie
 * animation, two LiteImageView images, title and tip TextViews, title and tip LinearLayouts, a
 * FrameLayout, a MarkLabelView and a shade view. inflate builds the tree and hands it to bind,
 * which looks up every required child by id in a fixed order and passes them with the root to the
 * constructor, where they are stored in public fields. getRoot returns the root through
 * getRootLayout. Each method first checks PatchRedirectCenter for a redirector under 1239 and its
 * own index and, if one exists, returns its result without running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemDetailsVideoTopPicBinding implements ViewBinding {
    @NonNull
    public LottieAnimationView checkCompleteTitleTipAnim;
    @NonNull
    public LinearLayout checkCompleteTitleTipLayout;
    @NonNull
    public TextView checkCompleteTitleTipTv;
    /**
     * Held as a plain View: bind does no cast for it, so a view of any type carrying that id is
     * accepted.
     */
    @NonNull
    public View detailsPosterShade;
    @NonNull
    public LinearLayout detailsVideoTitleLayout;
    /**
     * Refers to the same object as rootView, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public LinearLayout detailsVideoTopPicContainer;
    @NonNull
    public LiteImageView detailsVideoTopPicIv;
    @NonNull
    public TextView detailsVideoTopPicSecondTitle;
    @NonNull
    public TextView detailsVideoTopPicTitle;
    @NonNull
    public FrameLayout etailsVideoTopPicPosterContainer;
    @NonNull
    public MarkLabelView etailsVideoTopPicPosterMarklabel;
    @NonNull
    public LiteImageView playingAnimView;
    @NonNull
    public LinearLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1239, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Delegates to getRootLayout, so both methods hand back the same LinearLayout unless a
        // redirector answers one of them.
        return getRootLayout();
    }

    @NonNull
    public static ItemDetailsVideoTopPicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1239, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoTopPicBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Inflates with no parent and without attaching; the returned root still has to be added
        // to a container by the caller.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDetailsVideoTopPicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1239, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoTopPicBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here so that inflate returns the item root itself; the
        // parent only supplies layout params, and attaching happens in the next step.
        View inflate = layoutInflater.inflate(R.layout.item_details_video_top_pic, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, as addView is called on it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemDetailsVideoTopPicBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1239, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemDetailsVideoTopPicBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // Lookups run in this order and stop at the first null, with id set before each one so the
        // thrown message names the first missing view; for example, if check_complete_title_tip_tv
        // is absent, the exception reports that id and none of the later ids are searched.
        int id = R.id.check_complete_title_tip_anim;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(id);
        if (lottieAnimationView != null) {
            id = R.id.check_complete_title_tip_layout;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
            if (linearLayout != null) {
                id = R.id.check_complete_title_tip_tv;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.details_poster_shade;
                    // No cast is made here, since the shade only has to be a View.
                    View shadeView = view.findViewById(id);
                    if (shadeView != null) {
                        id = R.id.details_video_title_layout;
                        LinearLayout linearLayout2 = (LinearLayout) view.findViewById(id);
                        if (linearLayout2 != null) {
                            // The root is cast only after the first five children are found, so a
                            // missing child among them is reported before a root of the wrong type
                            // could raise ClassCastException.
                            LinearLayout linearLayout3 = (LinearLayout) view;
                            id = R.id.details_video_top_pic_iv;
                            LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
                            if (liteImageView != null) {
                                id = R.id.details_video_top_pic_second_title;
                                TextView textView2 = (TextView) view.findViewById(id);
                                if (textView2 != null) {
                                    id = R.id.details_video_top_pic_title;
                                    TextView textView3 = (TextView) view.findViewById(id);
                                    if (textView3 != null) {
                                        id = R.id.etails_video_top_pic_poster_container;
                                        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                                        if (frameLayout != null) {
                                            id = R.id.etails_video_top_pic_poster_marklabel;
                                            MarkLabelView markLabelView = (MarkLabelView) view.findViewById(id);
                                            if (markLabelView != null) {
                                                id = R.id.playing_anim_view;
                                                LiteImageView liteImageView2 = (LiteImageView) view.findViewById(id);
                                                if (liteImageView2 != null) {
                                                    // Arguments must follow the constructor's parameter
                                                    // order; the root appears twice, filling both
                                                    // rootView and detailsVideoTopPicContainer, and the
                                                    // local linearLayout2 is the title layout that
                                                    // becomes detailsVideoTitleLayout.
                                                    return new ItemDetailsVideoTopPicBinding(linearLayout3, lottieAnimationView, linearLayout, textView, shadeView, linearLayout2, linearLayout3, liteImageView, textView2, textView3, frameLayout, markLabelView, liteImageView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Several parameters share a type (four LinearLayouts, three TextViews, two LiteImageViews),
     * so swapping two of them still compiles but stores views in the wrong fields; the order must
     * stay in step with the call in bind.
     */
    public ItemDetailsVideoTopPicBinding(@NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull View view, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LiteImageView liteImageView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull FrameLayout frameLayout, @NonNull MarkLabelView markLabelView, @NonNull LiteImageView liteImageView2) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1239, (short) 1);
        if (iPatchRedirector != null) {
            // When redirected, none of the fields below are assigned by this constructor.
            iPatchRedirector.redirect((short) 1, this, linearLayout, lottieAnimationView, linearLayout2, textView, view, linearLayout3, linearLayout4, liteImageView, textView2, textView3, frameLayout, markLabelView, liteImageView2);
            return;
        }
        this.rootView = linearLayout;
        this.checkCompleteTitleTipAnim = lottieAnimationView;
        this.checkCompleteTitleTipLayout = linearLayout2;
        this.checkCompleteTitleTipTv = textView;
        this.detailsPosterShade = view;
        this.detailsVideoTitleLayout = linearLayout3;
        this.detailsVideoTopPicContainer = linearLayout4;
        this.detailsVideoTopPicIv = liteImageView;
        this.detailsVideoTopPicSecondTitle = textView2;
        this.detailsVideoTopPicTitle = textView3;
        this.etailsVideoTopPicPosterContainer = frameLayout;
        this.etailsVideoTopPicPosterMarklabel = markLabelView;
        this.playingAnimView = liteImageView2;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1239, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
