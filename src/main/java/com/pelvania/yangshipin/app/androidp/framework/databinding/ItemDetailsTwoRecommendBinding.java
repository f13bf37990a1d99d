/*
 * Binds the item_details_two_recommend layout: a LinearLayout root with matching left and right
 * halves. Each half has a container, a first text line, a LiteImageView poster, a FrameLayout
 * around the poster and a MarkLabelView. inflate builds the layout and calls bind, which checks
 * all ten children in turn and creates the binding only when every one is found; getRoot returns
 * the root. Each method first checks PatchRedirectCenter for a redirector and, when one exists,
 * returns its result instead of running its own body.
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

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * The fields are public and not final, so any holder of the binding can reassign them after
 * construction.
 */
public final class ItemDetailsTwoRecommendBinding implements ViewBinding {
    /**
     * This is the view passed to bind, not a child found by ID.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public LinearLayout leftContainer;
    @NonNull
    public TextView leftFirstLine;
    @NonNull
    public LiteImageView leftPoster;
    @NonNull
    public FrameLayout leftPosterLayout;
    @NonNull
    public MarkLabelView leftPosterMarklabel;
    @NonNull
    public LinearLayout rightContainer;
    @NonNull
    public TextView rightFirstLine;
    @NonNull
    public LiteImageView rightPoster;
    @NonNull
    public FrameLayout rightPosterLayout;
    @NonNull
    public MarkLabelView rightPosterMarklabel;

    @NonNull
    public static ItemDetailsTwoRecommendBinding bind(@NonNull View view) {
        // A non-null redirector handles the whole bind, and none of the lookups below run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1235, (short) 5);
        if (redirector != null) {
            return (ItemDetailsTwoRecommendBinding) redirector.redirect((short) 5, view);
        }
        // The left half is looked up first, then the right, in the same order as the constructor's
        // parameters. i keeps the ID being searched, so the exception names the first absent view;
        // for example, if only right_poster is missing, the left views all pass and the message
        // ends with right_poster's resource name.
        int i = R.id.left_container;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
        if (linearLayout != null) {
            i = R.id.left_first_line;
            TextView textView = (TextView) view.findViewById(i);
            if (textView != null) {
                i = R.id.left_poster;
                LiteImageView liteImageView = (LiteImageView) view.findViewById(i);
                if (liteImageView != null) {
                    i = R.id.left_poster_layout;
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(i);
                    if (frameLayout != null) {
                        i = R.id.left_poster_marklabel;
                        MarkLabelView markLabelView = (MarkLabelView) view.findViewById(i);
                        if (markLabelView != null) {
                            i = R.id.right_container;
                            LinearLayout linearLayout2 = (LinearLayout) view.findViewById(i);
                            if (linearLayout2 != null) {
                                i = R.id.right_first_line;
                                TextView textView2 = (TextView) view.findViewById(i);
                                if (textView2 != null) {
                                    i = R.id.right_poster;
                                    LiteImageView liteImageView2 = (LiteImageView) view.findViewById(i);
                                    if (liteImageView2 != null) {
                                        i = R.id.right_poster_layout;
                                        FrameLayout frameLayout2 = (FrameLayout) view.findViewById(i);
                                        if (frameLayout2 != null) {
                                            i = R.id.right_poster_marklabel;
                                            MarkLabelView markLabelView2 = (MarkLabelView) view.findViewById(i);
                                            if (markLabelView2 != null) {
                                                // The root is cast to LinearLayout only after all
                                                // ten lookups succeed, so a non-LinearLayout root
                                                // that has every child present throws
                                                // ClassCastException here rather than the
                                                // NullPointerException below.
                                                return new ItemDetailsTwoRecommendBinding((LinearLayout) view, linearLayout, textView, liteImageView, frameLayout, markLabelView, linearLayout2, textView2, liteImageView2, frameLayout2, markLabelView2);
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
        // This is reached only when a lookup returned null; getResourceName turns the ID left in i
        // into a package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemDetailsTwoRecommendBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1235, (short) 3);
        if (redirector != null) {
            return (ItemDetailsTwoRecommendBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Inflates with no parent and no attaching, so the root's layout attributes have no parent
        // to build layout params from.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemDetailsTwoRecommendBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1235, (short) 4);
        if (redirector != null) {
            return (ItemDetailsTwoRecommendBinding) redirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated against the parent but never attached there; addView below does the
        // attaching, which with a true flag requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_details_two_recommend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The parameter order must match the call in bind: the root, then the five left views, then
     * the five right views. Swapping two arguments of the same type would still compile but would
     * bind the wrong view.
     */
    public ItemDetailsTwoRecommendBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull LiteImageView liteImageView, @NonNull FrameLayout frameLayout, @NonNull MarkLabelView markLabelView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView2, @NonNull LiteImageView liteImageView2, @NonNull FrameLayout frameLayout2, @NonNull MarkLabelView markLabelView2) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1235, (short) 1);
        if (redirector != null) {
            // The redirector receives this and all eleven arguments, and the assignments below are
            // skipped.
            redirector.redirect((short) 1, this, linearLayout, linearLayout2, textView, liteImageView, frameLayout, markLabelView, linearLayout3, textView2, liteImageView2, frameLayout2, markLabelView2);
            return;
        }
        this.rootView = linearLayout;
        this.leftContainer = linearLayout2;
        this.leftFirstLine = textView;
        this.leftPoster = liteImageView;
        this.leftPosterLayout = frameLayout;
        this.leftPosterMarklabel = markLabelView;
        this.rightContainer = linearLayout3;
        this.rightFirstLine = textView2;
        this.rightPoster = liteImageView2;
        this.rightPosterLayout = frameLayout2;
        this.rightPosterMarklabel = markLabelView2;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot falls back to this method when no redirector
     * is present.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1235, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1235, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }
}
