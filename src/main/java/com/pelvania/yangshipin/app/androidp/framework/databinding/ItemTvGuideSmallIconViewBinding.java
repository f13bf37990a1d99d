/*
 * Binds the item_tv_guide_small_icon_view layout to typed fields. The two-argument inflate builds
 * the tree and passes its root to bind. bind casts that root to LinearLayout, then looks up six
 * child views by id in a fixed order and hands them to the constructor, or throws a
 * NullPointerException naming the first one not found. Each method first asks PatchRedirectCenter
 * for a redirector using this class's number and the method's own index; if one is returned, the
 * call is delegated and the remaining body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTvGuideSmallIconViewBinding implements ViewBinding {

    /**
     * bind sets this to the root LinearLayout itself, so container and rootView refer to one view.
     */
    @NonNull
    public LinearLayout container;

    /**
     * Declared as plain View, so any view class found under the iv_gap id is accepted without a
     * cast.
     */
    @NonNull
    public View ivGap;

    @NonNull
    public ImageView ivNav;

    @NonNull
    public LiteImageView ivProgressBar;

    @NonNull
    public LiteImageView poster;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView tvBook;

    @NonNull
    public TextView tvGuideText;

    public ItemTvGuideSmallIconViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull View ivGap, @NonNull ImageView ivNav, @NonNull LiteImageView ivProgressBar, @NonNull LiteImageView poster, @NonNull TextView tvBook, @NonNull TextView tvGuideText) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1481, (short) 1);
        if (redirector != null) {
            // The redirector gets the instance followed by all eight constructor arguments in
            // order; none of the assignments below run in that case.
            redirector.redirect((short) 1, this, rootView, container, ivGap, ivNav, ivProgressBar, poster, tvBook,
                    tvGuideText);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.ivGap = ivGap;
        this.ivNav = ivNav;
        this.ivProgressBar = ivProgressBar;
        this.poster = poster;
        this.tvBook = tvBook;
        this.tvGuideText = tvGuideText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1481, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        LinearLayout linearLayout;
        // getRoot_2 supplies the value, so both accessors share one result, each behind its own
        // redirect index.
        linearLayout = getRoot_2();
        return linearLayout;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1481, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemTvGuideSmallIconViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1481, (short) 3);
        if (redirector != null) {
            return (ItemTvGuideSmallIconViewBinding) redirector.redirect((short) 3, inflater);
        }
        // This is the same as inflating with a null parent and no attach: the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvGuideSmallIconViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1481, (short) 4);
        if (redirector != null) {
            return (ItemTvGuideSmallIconViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // With attach false, inflate returns the layout root rather than parent. addView is only
        // reached when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_tv_guide_small_icon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvGuideSmallIconViewBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1481, (short) 5);
        if (redirector != null) {
            return (ItemTvGuideSmallIconViewBinding) redirector.redirect((short) 5, view);
        }
        // The cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException before any id is checked.
        LinearLayout root = (LinearLayout) view;
        // id holds the last looked-up view id, reported if that view is missing
        int id = R.id.iv_gap;
        View ivGap = view.findViewById(id);
        if (ivGap != null) {
            id = R.id.iv_nav;
            ImageView ivNav = view.findViewById(id);
            if (ivNav != null) {
                id = R.id.iv_progress_bar;
                LiteImageView ivProgressBar = view.findViewById(id);
                if (ivProgressBar != null) {
                    id = R.id.poster;
                    LiteImageView poster = view.findViewById(id);
                    if (poster != null) {
                        id = R.id.tv_book;
                        TextView tvBook = view.findViewById(id);
                        if (tvBook != null) {
                            id = R.id.tv_guide_text;
                            TextView tvGuideText = view.findViewById(id);
                            if (tvGuideText != null) {
                                // root fills both rootView and container, followed by the six
                                // children in the order they were looked up.
                                return new ItemTvGuideSmallIconViewBinding(root, root, ivGap, ivNav, ivProgressBar, poster, tvBook, tvGuideText);
                            }
                        }
                    }
                }
            }
        }
        String prefix = "Missing required view with ID: ";
        // Example: if every view up to tv_book is found but tv_guide_text is not, id still holds
        // R.id.tv_guide_text, and getResourceName turns it into the name shown after the prefix.
        String message = prefix.concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
