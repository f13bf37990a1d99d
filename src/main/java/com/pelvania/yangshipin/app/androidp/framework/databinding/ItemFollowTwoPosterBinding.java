/*
 * Builds a typed holder for the item_follow_two_poster layout, a LinearLayout root with ten views
 * bound from ids prefixed left_, ten from ids prefixed right_, plus mark_text_left and
 * mark_text_right. The inflate overloads create the tree and pass its root to bind, which looks up
 * all 22 children by id and hands them, with the root, to the 23-argument constructor. getRoot and
 * getRoot_2 return the stored root. The constructor and every method first try a
 * PatchRedirectCenter redirector under 1265 and skip their own body when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ItemFollowTwoPosterBinding implements ViewBinding {

    /**
     * The ten left fields pair with the ten right fields by name, except leftFollowContainer,
     * whose counterpart is rightFollowImg. Every field is assigned in the constructor.
     */
    @NonNull
    public RelativeLayout leftContainer;

    @NonNull
    public TextView leftFlowFans;

    @NonNull
    public FrameLayout leftFollowContainer;

    /**
     * leftImgFirstText is a single TextView, while the second slot is a RelativeLayout,
     * leftImgSecond, bound alongside its own ImageView and TextView, leftImgSecondImg and
     * leftImgSecondText.
     */
    @NonNull
    public TextView leftImgFirstText;

    @NonNull
    public RelativeLayout leftImgSecond;

    @NonNull
    public ImageView leftImgSecondImg;

    @NonNull
    public TextView leftImgSecondText;

    @NonNull
    public LottieAnimationView leftLivingAnim;

    @NonNull
    public MarkLabelView leftPosterMarklabel;

    @NonNull
    public LiteImageView leftPosterView;

    /**
     * markTextLeft and markTextRight come from ids mark_text_left and mark_text_right, outside the
     * left_ and right_ groups, and sit between those groups in constructor order.
     */
    @NonNull
    public TextView markTextLeft;

    @NonNull
    public TextView markTextRight;

    @NonNull
    public RelativeLayout rightContainer;

    @NonNull
    public TextView rightFlowFans;

    /**
     * Mirrors leftFollowContainer: both are FrameLayouts, but this one is bound from id
     * right_follow_img.
     */
    @NonNull
    public FrameLayout rightFollowImg;

    @NonNull
    public TextView rightImgFirstText;

    @NonNull
    public RelativeLayout rightImgSecond;

    @NonNull
    public ImageView rightImgSecondImg;

    @NonNull
    public TextView rightImgSecondText;

    @NonNull
    public LottieAnimationView rightLivingAnim;

    @NonNull
    public MarkLabelView rightPosterMarklabel;

    @NonNull
    public LiteImageView rightPosterView;

    /**
     * The root LinearLayout; bind casts the view it receives to this type.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * Parameters are positional and must match the call in bind: the root comes first, then the 22
     * children in the order of bind's lookups. So textView4 and textView5 land in markTextLeft and
     * markTextRight, and frameLayout2 lands in rightFollowImg. Swapping two parameters of the same
     * type would still compile but would bind the wrong views.
     */
    public ItemFollowTwoPosterBinding(@NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout2, @NonNull ImageView imageView, @NonNull TextView textView3, @NonNull LottieAnimationView lottieAnimationView, @NonNull MarkLabelView markLabelView, @NonNull LiteImageView liteImageView, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView6, @NonNull FrameLayout frameLayout2, @NonNull TextView textView7, @NonNull RelativeLayout relativeLayout4, @NonNull ImageView imageView2, @NonNull TextView textView8, @NonNull LottieAnimationView lottieAnimationView2, @NonNull MarkLabelView markLabelView2, @NonNull LiteImageView liteImageView2) {
        // When a redirector handles construction, none of the 23 assignments below run.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1265, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, linearLayout, relativeLayout, textView, frameLayout, textView2, relativeLayout2, imageView, textView3, lottieAnimationView, markLabelView, liteImageView, textView4, textView5, relativeLayout3, textView6, frameLayout2, textView7, relativeLayout4, imageView2, textView8, lottieAnimationView2, markLabelView2, liteImageView2);
            return;
        }
        // Each assignment stores its argument unchanged. The order of these lines has no effect,
        // but the mapping from parameter to field does.
        this.rootView = linearLayout;
        this.leftContainer = relativeLayout;
        this.leftFlowFans = textView;
        this.leftFollowContainer = frameLayout;
        this.leftImgFirstText = textView2;
        this.leftImgSecond = relativeLayout2;
        this.leftImgSecondImg = imageView;
        this.leftImgSecondText = textView3;
        this.leftLivingAnim = lottieAnimationView;
        this.leftPosterMarklabel = markLabelView;
        this.leftPosterView = liteImageView;
        this.markTextLeft = textView4;
        this.markTextRight = textView5;
        this.rightContainer = relativeLayout3;
        this.rightFlowFans = textView6;
        this.rightFollowImg = frameLayout2;
        this.rightImgFirstText = textView7;
        this.rightImgSecond = relativeLayout4;
        this.rightImgSecondImg = imageView2;
        this.rightImgSecondText = textView8;
        this.rightLivingAnim = lottieAnimationView2;
        this.rightPosterMarklabel = markLabelView2;
        this.rightPosterView = liteImageView2;
    }

    @NonNull
    public static ItemFollowTwoPosterBinding bind(@NonNull View view) {
        // Slot 5 belongs to bind; a redirector there replaces the whole lookup, including the
        // missing-view exception.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1265, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemFollowTwoPosterBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // Lookups run in a fixed sequence, each nested in the previous success, and id is
        // reassigned before every one so that on failure it names the first missing view. For
        // example, if left_img_second_img is absent, the first five lookups succeed and id ends as
        // R.id.left_img_second_img. Control then falls out of the nesting to the throw, and the
        // sixteen lookups after it never run.
        int id = R.id.left_container;
        // Each cast throws ClassCastException if the view found under that id is of another type,
        // before the null check is reached.
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(id);
        if (relativeLayout != null) {
            id = R.id.left_flow_fans;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                id = R.id.left_follow_container;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                if (frameLayout != null) {
                    id = R.id.left_img_first_text;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        id = R.id.left_img_second;
                        RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(id);
                        if (relativeLayout2 != null) {
                            id = R.id.left_img_second_img;
                            ImageView imageView = (ImageView) view.findViewById(id);
                            if (imageView != null) {
                                id = R.id.left_img_second_text;
                                TextView textView3 = (TextView) view.findViewById(id);
                                if (textView3 != null) {
                                    id = R.id.left_living_anim;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) view.findViewById(id);
                                    if (lottieAnimationView != null) {
                                        id = R.id.left_poster_marklabel;
                                        MarkLabelView markLabelView = (MarkLabelView) view.findViewById(id);
                                        if (markLabelView != null) {
                                            id = R.id.left_poster_view;
                                            // left_poster_view closes the left group. The two mark
                                            // texts are looked up next, then the right group in
                                            // the same order as the left.
                                            LiteImageView liteImageView = (LiteImageView) view.findViewById(id);
                                            if (liteImageView != null) {
                                                id = R.id.mark_text_left;
                                                TextView textView4 = (TextView) view.findViewById(id);
                                                if (textView4 != null) {
                                                    id = R.id.mark_text_right;
                                                    TextView textView5 = (TextView) view.findViewById(id);
                                                    if (textView5 != null) {
                                                        id = R.id.right_container;
                                                        RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(id);
                                                        if (relativeLayout3 != null) {
                                                            id = R.id.right_flow_fans;
                                                            TextView textView6 = (TextView) view.findViewById(id);
                                                            if (textView6 != null) {
                                                                id = R.id.right_follow_img;
                                                                FrameLayout frameLayout2 = (FrameLayout) view.findViewById(id);
                                                                if (frameLayout2 != null) {
                                                                    id = R.id.right_img_first_text;
                                                                    TextView textView7 = (TextView) view.findViewById(id);
                                                                    if (textView7 != null) {
                                                                        id = R.id.right_img_second;
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) view.findViewById(id);
                                                                        if (relativeLayout4 != null) {
                                                                            id = R.id.right_img_second_img;
                                                                            ImageView imageView2 = (ImageView) view.findViewById(id);
                                                                            if (imageView2 != null) {
                                                                                id = R.id.right_img_second_text;
                                                                                TextView textView8 = (TextView) view.findViewById(id);
                                                                                if (textView8 != null) {
                                                                                    id = R.id.right_living_anim;
                                                                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) view.findViewById(id);
                                                                                    if (lottieAnimationView2 != null) {
                                                                                        id = R.id.right_poster_marklabel;
                                                                                        MarkLabelView markLabelView2 = (MarkLabelView) view.findViewById(id);
                                                                                        if (markLabelView2 != null) {
                                                                                            id = R.id.right_poster_view;
                                                                                            LiteImageView liteImageView2 = (LiteImageView) view.findViewById(id);
                                                                                            if (liteImageView2 != null) {
                                                                                                // Reached only after all 22 lookups returned
                                                                                                // non-null. The root cast throws ClassCastException
                                                                                                // unless view is a LinearLayout, and that cast
                                                                                                // happens only here, after every child was found.
                                                                                                return new ItemFollowTwoPosterBinding((LinearLayout) view, relativeLayout, textView, frameLayout, textView2, relativeLayout2, imageView, textView3, lottieAnimationView, markLabelView, liteImageView, textView4, textView5, relativeLayout3, textView6, frameLayout2, textView7, relativeLayout4, imageView2, textView8, lottieAnimationView2, markLabelView2, liteImageView2);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to this single throw. The message appends
        // getResourceName for id, which is the full resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFollowTwoPosterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Slot 3 is checked before delegating, so a redirect here bypasses the three-argument
        // overload entirely.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1265, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemFollowTwoPosterBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        // Delegates with no parent and no attaching, so the root comes back detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1265, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // getRoot_2 gives the root as a LinearLayout; this returns the same object as a View to
        // meet the ViewBinding interface.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1265, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemFollowTwoPosterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1265, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemFollowTwoPosterBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        }
        // viewGroup is given only so the inflater can build matching layout params. The view is
        // attached below by addView, not by the inflater.
        View inflate = layoutInflater.inflate(R.layout.item_follow_two_poster, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after attaching, so if a child is missing the view stays in viewGroup even
        // though the exception propagates.
        return bind(inflate);
    }
}
