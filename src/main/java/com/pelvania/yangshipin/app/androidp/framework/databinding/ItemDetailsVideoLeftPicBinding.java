/*
 * Binds the item_details_video_left_pic layout: a LinearLayout root with a shade view, a poster, a
 * playing animation image, a mark label, a RelativeLayout and three text lines. inflate builds the
 * layout and calls bind, which checks the eight children in turn and builds the binding only if
 * all are present; getRoot returns the root. Each method first asks PatchRedirectCenter for a
 * redirector and, when one is returned, gives it the call and returns its result.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemDetailsVideoLeftPicBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    /**
     * This is the same object as rootView, because bind passes the root as both of the first two
     * constructor arguments.
     */
    @NonNull
    public LinearLayout container;
    /**
     * This field is typed as plain View, so bind only checks that the view exists and applies no
     * cast.
     */
    @NonNull
    public View detailsPosterShade;
    @NonNull
    public TextView firstLineTextView;
    /**
     * This LiteImageView is separate from posterView below; the constructor takes playingAnimView
     * first and posterView second, so the two must not be swapped.
     */
    @NonNull
    public LiteImageView playingAnimView;
    @NonNull
    public MarkLabelView posterMarklabel;
    @NonNull
    public LiteImageView posterView;
    @NonNull
    public TextView secondLineTextView;
    @NonNull
    public RelativeLayout secondRl;
    @NonNull
    public TextView thirdLineTextView;

    @NonNull
    public static ItemDetailsVideoLeftPicBinding bind(@NonNull View view) {
        // A non-null redirector handles the whole bind, and the body below does not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1237, (short) 5);
        if (redirector != null) {
            return (ItemDetailsVideoLeftPicBinding) redirector.redirect((short) 5, view);
        }
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when every child is present.
        LinearLayout linearLayout = (LinearLayout) view;
        // i always holds the ID of the current lookup, so the exception names the first absent
        // view; for example, if only second_rl is missing, the six lookups before it pass and the
        // message ends with second_rl's resource name.
        int i = R.id.details_poster_shade;
        View findViewById = view.findViewById(i);
        if (findViewById != null) {
            i = R.id.first_line_text_view;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.playing_anim_view;
                LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                if (liteImageView != null) {
                    i = R.id.poster_marklabel;
                    MarkLabelView markLabelView = (MarkLabelView) view.findViewById(i);
                    if (markLabelView != null) {
                        i = R.id.poster_view;
                        LiteImageView liteImageView2 = (LiteImageView) view.findViewById(i);
                        if (liteImageView2 != null) {
                            i = R.id.second_line_text_view;
                            TextView textView2 = (TextView) view.findViewById(i);
                            if (textView2 != null) {
                                i = R.id.second_rl;
                                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                                if (relativeLayout != null) {
                                    i = R.id.third_line_text_view;
                                    TextView textView3 = (TextView) view.findViewById(i);
                                    if (textView3 != null) {
                                        // The root is passed twice, filling both rootView and
                                        // container.
                                        return new ItemDetailsVideoLeftPicBinding(linearLayout, linearLayout, findViewById, textView, liteImageView, markLabelView, liteImageView2, textView2, relativeLayout, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and getResourceName turns the ID left
        // in i into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDetailsVideoLeftPicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1237, (short) 3);
        if (redirector != null) {
            return (ItemDetailsVideoLeftPicBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with no parent and no attaching, so the caller receives a detached root.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDetailsVideoLeftPicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1237, (short) 4);
        if (redirector != null) {
            return (ItemDetailsVideoLeftPicBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is used only for layout params, and the view is added below when requested; a
        // true flag with a null viewGroup cannot be attached.
        View inflate = layoutInflater.inflate(R.layout.item_details_video_left_pic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The argument order must match bind's call: root, container, shade, first line, playing
     * animation, mark label, poster, second line, RelativeLayout, third line.
     */
    public ItemDetailsVideoLeftPicBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull View view, @NonNull TextView textView, @NonNull LiteImageView liteImageView, @NonNull MarkLabelView markLabelView, @NonNull LiteImageView liteImageView2, @NonNull TextView textView2, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView3) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1237, (short) 1);
        if (redirector != null) {
            // With a redirector present, the assignments below are skipped.
            redirector.redirect((short) 1, this, linearLayout, linearLayout2, view, textView, liteImageView, markLabelView, liteImageView2, textView2, relativeLayout, textView3);
            return;
        }
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.detailsPosterShade = view;
        this.firstLineTextView = textView;
        this.playingAnimView = liteImageView;
        this.posterMarklabel = markLabelView;
        this.posterView = liteImageView2;
        this.secondLineTextView = textView2;
        this.secondRl = relativeLayout;
        this.thirdLineTextView = textView3;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot falls back to this method when no redirector
     * is present.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1237, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1237, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }
}
