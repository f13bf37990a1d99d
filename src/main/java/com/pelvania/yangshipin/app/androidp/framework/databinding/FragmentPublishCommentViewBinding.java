/*
 * Collects the views of the fragment_publish_comment_view layout into typed public fields, with
 * the LinearLayout root kept apart from its nine required children. Inflating goes through the
 * three-argument inflate, which builds the view tree and passes its root to bind. bind searches
 * that tree for each child ID in turn and either builds the binding through the constructor or
 * throws naming the first ID it could not find. getRoot defers to getRootLayout, which returns the
 * stored root. Every member first checks PatchRedirectCenter and hands the call to a returned
 * redirector instead of running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.view.EditTextWithScrollView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class FragmentPublishCommentViewBinding
implements ViewBinding {
    @NonNull
    public Button addComment;
    @NonNull
    public ImageView addCommentImage;
    @NonNull
    public EditTextWithScrollView comment;
    @NonNull
    public ImageView commentImageDel;
    @NonNull
    public LiteImageView commentImageIv;
    @NonNull
    public RelativeLayout commentImageRl;
    @NonNull
    public LinearLayout commentLl;
    @NonNull
    public NestedScrollView commentScroll;
    @NonNull
    public TextView moreCommentNum;
    /**
     * Root of the inflated tree; the one view bind casts instead of finding by ID.
     */
    @NonNull
    public LinearLayout rootView;

    public FragmentPublishCommentViewBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull ImageView imageView, @NonNull EditTextWithScrollView editTextWithScrollView, @NonNull ImageView imageView2, @NonNull LiteImageView liteImageView, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout2, @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView) {
        // A hot patch may take over any member of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1131, (short) 1);
        // A redirector here gets the new instance plus all ten views, and the method returns
        // before any field is assigned.
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, button, imageView, editTextWithScrollView, imageView2, liteImageView, relativeLayout, linearLayout2, nestedScrollView, textView);
            return;
        }
        // Two ImageView, two LinearLayout and the other same-typed parameters can be swapped
        // without a compile error, so the argument order in bind must match this assignment order
        // exactly: the root first, then add_comment through more_comment_num.
        this.rootView = linearLayout;
        this.addComment = button;
        this.addCommentImage = imageView;
        this.comment = editTextWithScrollView;
        this.commentImageDel = imageView2;
        this.commentImageIv = liteImageView;
        this.commentImageRl = relativeLayout;
        this.commentLl = linearLayout2;
        this.commentScroll = nestedScrollView;
        this.moreCommentNum = textView;
    }

    @NonNull
    public static FragmentPublishCommentViewBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1131, (short) 5);
        if (redirector != null) {
            return (FragmentPublishCommentViewBinding) redirector.redirect((short) 5, view);
        }
        Button button;
        ImageView imageView;
        EditTextWithScrollView editTextWithScrollView;
        ImageView imageView2;
        LiteImageView liteImageView;
        RelativeLayout relativeLayout;
        LinearLayout linearLayout;
        NestedScrollView nestedScrollView;
        TextView textView;
        // Nine lookups run in sequence, each only if the one before succeeded, and n is
        // overwritten before each one. If add_comment through comment_image_iv are found but
        // comment_image_rl is missing, the search stops there, and the throw reports
        // R.id.comment_image_rl even if comment_ll and the views after it exist.
        int n = R.id.add_comment;
        button = view.findViewById(n);
        if (button != null) {
            n = R.id.add_comment_image;
            imageView = view.findViewById(n);
            if (imageView != null) {
                n = R.id.comment;
                // findViewById is generic here, so the result is assigned without a cast to
                // EditTextWithScrollView; a view of another type under this ID would fail with
                // ClassCastException at this assignment.
                editTextWithScrollView = view.findViewById(n);
                if (editTextWithScrollView != null) {
                    n = R.id.comment_image_del;
                    imageView2 = view.findViewById(n);
                    if (imageView2 != null) {
                        n = R.id.comment_image_iv;
                        liteImageView = view.findViewById(n);
                        if (liteImageView != null) {
                            n = R.id.comment_image_rl;
                            relativeLayout = view.findViewById(n);
                            if (relativeLayout != null) {
                                n = R.id.comment_ll;
                                linearLayout = view.findViewById(n);
                                if (linearLayout != null) {
                                    n = R.id.comment_scroll;
                                    nestedScrollView = view.findViewById(n);
                                    if (nestedScrollView != null) {
                                        n = R.id.more_comment_num;
                                        textView = view.findViewById(n);
                                        if (textView != null) {
                                            // The passed view itself must be a LinearLayout for
                                            // this cast to succeed, which the layout root
                                            // satisfies when the view comes from inflate.
                                            return new FragmentPublishCommentViewBinding((LinearLayout)view, button, imageView, editTextWithScrollView, imageView2, liteImageView, relativeLayout, linearLayout, nestedScrollView, textView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves n, the ID of the failed lookup, to its full resource name, so
        // the message points at the exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static FragmentPublishCommentViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1131, (short) 3);
        if (redirector != null) {
            return (FragmentPublishCommentViewBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with no parent and no attach, so the returned root has no parent layout params
        // until the caller adds it somewhere.
        return FragmentPublishCommentViewBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPublishCommentViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1131, (short) 4);
        if (redirector != null) {
            return (FragmentPublishCommentViewBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false always returns the inflated root itself, which is what
        // bind expects. Attaching is done separately below, and it needs a non-null viewGroup when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.fragment_publish_comment_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragmentPublishCommentViewBinding.bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1131, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Routes through getRootLayout so both accessors return the same stored root unless a
        // redirector intercepts one of them.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1131, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        // Returns the reference the constructor stored; nothing here inflates or looks up views
        // again.
        return this.rootView;
    }
}
