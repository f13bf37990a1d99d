/*
 * Holds typed references to the thirteen views of the bottom circle layout, each found by ID under
 * one root. bind walks the IDs in a fixed order and either builds the object through the
 * constructor or throws, naming the first ID it could not find. inflate fills a required parent
 * with the layout and binds that parent. Every method first asks PatchRedirectCenter for a
 * redirector; when one is returned, the call and its arguments go to it in place of the method's
 * own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.PileLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class BottomCircleViewBinding implements ViewBinding {
    @NonNull
    public View rootView;
    @NonNull
    public ImageView bottomCircleCommentIv;
    @NonNull
    public LinearLayout bottomCircleCommentLl;
    @NonNull
    public TextView bottomCircleCommentTv;
    @NonNull
    public PileLayout bottomCircleLikeIcon;
    @NonNull
    public LiteImageView bottomCircleLikeIv;
    @NonNull
    public LottieAnimationView bottomCircleLikeLv;
    @NonNull
    public RelativeLayout bottomCircleLikeRl;
    @NonNull
    public TextView bottomCircleLikeTipTv;
    @NonNull
    public TextView bottomCircleLikeTv;
    @NonNull
    public ImageView bottomCircleShareIv;
    @NonNull
    public LinearLayout bottomCircleShareLl;
    @NonNull
    public TextView bottomCircleShareTv;
    @NonNull
    public LinearLayout bottomCircleTotal;

    /**
     * Looks up each child by ID below view, with nested null checks so the first missing view ends
     * the search. i keeps the last ID tried, so the exception names exactly that one. For example,
     * if bottom_circle_like_iv is absent, the four earlier lookups succeed, i holds
     * R.id.bottom_circle_like_iv, and the message ends with that ID's resource name.
     */
    @NonNull
    public static BottomCircleViewBinding bind(@NonNull View view) {
        // A non-null redirector replaces the whole lookup, and its result is returned as is.
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1039, (short) 4);
        if (patchRedirector != null) {
            return (BottomCircleViewBinding) patchRedirector.redirect((short) 4, view);
        }
        int i = R.id.bottom_circle_comment_iv;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = R.id.bottom_circle_comment_ll;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
            if (linearLayout != null) {
                i = R.id.bottom_circle_comment_tv;
                TextView textView = (TextView) view.findViewById(i);
                if (textView != null) {
                    i = R.id.bottom_circle_like_icon;
                    PileLayout pileLayout = (PileLayout) view.findViewById(i);
                    if (pileLayout != null) {
                        i = R.id.bottom_circle_like_iv;
                        LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                        if (liteImageView != null) {
                            i = R.id.bottom_circle_like_lv;
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(i);
                            if (lottieAnimationView != null) {
                                i = R.id.bottom_circle_like_rl;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                if (relativeLayout != null) {
                                    i = R.id.bottom_circle_like_tip_tv;
                                    TextView textView2 = (TextView) view.findViewById(i);
                                    if (textView2 != null) {
                                        i = R.id.bottom_circle_like_tv;
                                        TextView textView3 = (TextView) view.findViewById(i);
                                        if (textView3 != null) {
                                            i = R.id.bottom_circle_share_iv;
                                            ImageView imageView2 = (ImageView) view.findViewById(i);
                                            if (imageView2 != null) {
                                                i = R.id.bottom_circle_share_ll;
                                                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                                                if (linearLayout2 != null) {
                                                    i = R.id.bottom_circle_share_tv;
                                                    TextView textView4 = (TextView) view.findViewById(i);
                                                    if (textView4 != null) {
                                                        i = R.id.bottom_circle_total;
                                                        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(i);
                                                        if (linearLayout3 != null) {
                                                            // Reached only when all thirteen lookups found a
                                                            // view; the constructor arguments follow the same
                                                            // order as the lookups.
                                                            return new BottomCircleViewBinding(view, imageView, linearLayout, textView, pileLayout, liteImageView, lottieAnimationView, relativeLayout, textView2, textView3, imageView2, linearLayout2, textView4, linearLayout3);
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
            }
        }
        // Turns the ID left in i into its full resource name, so the error points at the layout
        // entry that was not found.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The binding produced here is rooted at the parent, so the lookups in bind cover every
     * descendant of viewGroup, not only the views this call added.
     */
    @NonNull
    public static BottomCircleViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1039, (short) 3);
        if (patchRedirector != null) {
            return (BottomCircleViewBinding) patchRedirector.redirect((short) 3, layoutInflater, viewGroup);
        }
        // A null parent is rejected before inflating, with the message parent.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout's content to viewGroup; its return value is
        // ignored because bind is given viewGroup directly.
        layoutInflater.inflate(R.layout.bottom_circle_view, viewGroup);
        return bind(viewGroup);
    }

    /**
     * Returns the stored root, which after inflate is the parent, unless a redirector supplies the
     * view.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1039, (short) 2);
        return patchRedirector == null ? this.rootView : (View) patchRedirector.redirect((short) 2, this);
    }

    /**
     * Only stores the given views, so the argument order must match the order bind passes them in.
     * When a redirector is present, the assignments are skipped and no field is set by this
     * constructor.
     */
    public BottomCircleViewBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull PileLayout pileLayout, @NonNull LiteImageView liteImageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView4, @NonNull LinearLayout linearLayout3) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1039, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, view, imageView, linearLayout, textView, pileLayout, liteImageView, lottieAnimationView, relativeLayout, textView2, textView3, imageView2, linearLayout2, textView4, linearLayout3);
            return;
        }
        this.rootView = view;
        this.bottomCircleCommentIv = imageView;
        this.bottomCircleCommentLl = linearLayout;
        this.bottomCircleCommentTv = textView;
        this.bottomCircleLikeIcon = pileLayout;
        this.bottomCircleLikeIv = liteImageView;
        this.bottomCircleLikeLv = lottieAnimationView;
        this.bottomCircleLikeRl = relativeLayout;
        this.bottomCircleLikeTipTv = textView2;
        this.bottomCircleLikeTv = textView3;
        this.bottomCircleShareIv = imageView2;
        this.bottomCircleShareLl = linearLayout2;
        this.bottomCircleShareTv = textView4;
        this.bottomCircleTotal = linearLayout3;
    }
}
