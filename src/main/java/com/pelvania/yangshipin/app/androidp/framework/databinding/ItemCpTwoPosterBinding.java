/*
 * Wraps the item_cp_two_poster layout: a root CommentBgView holding a left and a right poster
 * column. Each column has a container, a poster view, a mark label, a description, a gradient, a
 * watched shade and a ViewStub. bind looks up every one of these by ID and fails on the first one
 * absent, and both inflate overloads end in bind. Every method first asks PatchRedirectCenter for
 * a redirector under class number 1219 and its own index. When one exists, it returns the
 * redirector's result without running the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.MarkSpanTextView;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemCpTwoPosterBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    /**
     * Same CommentBgView object as rootView; bind passes the root for both parameters, so a change
     * made through either field acts on the same view.
     */
    @NonNull
    public CommentBgView containerBg;

    @NonNull
    public LinearLayout leftContainer;

    @NonNull
    public MarkSpanTextView leftDesc;

    /**
     * Typed as plain View, so a view of any class carrying left_gradient_view satisfies bind.
     */
    @NonNull
    public View leftGradientView;

    @NonNull
    public FrameLayout leftImg;

    @NonNull
    public MarkLabelView leftPosterMarklabel;

    @NonNull
    public LiteImageView leftPosterView;

    @NonNull
    public FrameLayout leftWatchedShade;

    /**
     * Kept as ViewStub references. A ViewStub leaves the view hierarchy when inflated, so these
     * fields keep pointing at the stubs rather than at what they inflate into.
     */
    @NonNull
    public ViewStub liveBookContainerLeft;

    @NonNull
    public ViewStub liveBookContainerRight;

    @NonNull
    public LinearLayout rightContainer;

    @NonNull
    public MarkSpanTextView rightDesc;

    @NonNull
    public View rightGradientView;

    @NonNull
    public FrameLayout rightImg;

    @NonNull
    public MarkLabelView rightPosterMarklabel;

    @NonNull
    public LiteImageView rightPosterView;

    @NonNull
    public FrameLayout rightWatchedShade;

    /**
     * Takes the root and the seventeen child views in the order bind supplies them. Parameters
     * share types in long runs, so a swap between left and right arguments would still compile.
     */
    public ItemCpTwoPosterBinding(@NonNull CommentBgView rootView, @NonNull CommentBgView containerBg,
                                  @NonNull LinearLayout leftContainer, @NonNull MarkSpanTextView leftDesc, @NonNull View leftGradientView,
                                  @NonNull FrameLayout leftImg, @NonNull MarkLabelView leftPosterMarklabel, @NonNull LiteImageView leftPosterView,
                                  @NonNull FrameLayout leftWatchedShade, @NonNull ViewStub liveBookContainerLeft, @NonNull ViewStub liveBookContainerRight,
                                  @NonNull LinearLayout rightContainer, @NonNull MarkSpanTextView rightDesc, @NonNull View rightGradientView,
                                  @NonNull FrameLayout rightImg, @NonNull MarkLabelView rightPosterMarklabel, @NonNull LiteImageView rightPosterView,
                                  @NonNull FrameLayout rightWatchedShade) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1219, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containerBg, leftContainer, leftDesc, leftGradientView,
                    leftImg, leftPosterMarklabel, leftPosterView, leftWatchedShade, liveBookContainerLeft,
                    liveBookContainerRight, rightContainer, rightDesc, rightGradientView, rightImg,
                    rightPosterMarklabel, rightPosterView, rightWatchedShade);
            return;
        }
        // Runs only when no redirector took the call; the redirected path returns before any field
        // is set.
        this.rootView = rootView;
        this.containerBg = containerBg;
        this.leftContainer = leftContainer;
        this.leftDesc = leftDesc;
        this.leftGradientView = leftGradientView;
        this.leftImg = leftImg;
        this.leftPosterMarklabel = leftPosterMarklabel;
        this.leftPosterView = leftPosterView;
        this.leftWatchedShade = leftWatchedShade;
        this.liveBookContainerLeft = liveBookContainerLeft;
        this.liveBookContainerRight = liveBookContainerRight;
        this.rightContainer = rightContainer;
        this.rightDesc = rightDesc;
        this.rightGradientView = rightGradientView;
        this.rightImg = rightImg;
        this.rightPosterMarklabel = rightPosterMarklabel;
        this.rightPosterView = rightPosterView;
        this.rightWatchedShade = rightWatchedShade;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1219, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to getRoot_2, so the View-typed interface result and the CommentBgView-typed
        // getter share one path, each still open to its own redirect index.
        return getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1219, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemCpTwoPosterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1219, (short) 3);
        if (redirector != null) {
            return (ItemCpTwoPosterBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent with attach off gives a root with no parent and no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCpTwoPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1219, (short) 4);
        if (redirector != null) {
            return (ItemCpTwoPosterBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates against the parent only to get its layout parameters, then attaches with
        // addView when asked. attachToParent true needs a non-null parent, since addView on null
        // throws.
        View root = inflater.inflate(R.layout.item_cp_two_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCpTwoPosterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1219, (short) 5);
        if (redirector != null) {
            return (ItemCpTwoPosterBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Checks run in field order: left side, then both stubs, then the right side. The first
        // null breaks out with its ID. If left_desc and right_desc are both absent, only left_desc
        // is reported, and fixing it alone would then surface right_desc.
        missingId: {
            // The root itself serves as containerBg without a lookup. A root that is not a
            // CommentBgView throws ClassCastException before any child is checked.
            CommentBgView containerBg = (CommentBgView) rootView;

            // Each generic findViewById result is cast to the local's type. A view with the right
            // ID but another class therefore throws ClassCastException rather than being reported
            // as missing.
            LinearLayout leftContainer = rootView.findViewById(R.id.left_container);
            if (leftContainer == null) {
                id = R.id.left_container;
                break missingId;
            }

            MarkSpanTextView leftDesc = rootView.findViewById(R.id.left_desc);
            if (leftDesc == null) {
                id = R.id.left_desc;
                break missingId;
            }

            View leftGradientView = rootView.findViewById(R.id.left_gradient_view);
            if (leftGradientView == null) {
                id = R.id.left_gradient_view;
                break missingId;
            }

            FrameLayout leftImg = rootView.findViewById(R.id.left_img);
            if (leftImg == null) {
                id = R.id.left_img;
                break missingId;
            }

            MarkLabelView leftPosterMarklabel = rootView.findViewById(R.id.left_poster_marklabel);
            if (leftPosterMarklabel == null) {
                id = R.id.left_poster_marklabel;
                break missingId;
            }

            LiteImageView leftPosterView = rootView.findViewById(R.id.left_poster_view);
            if (leftPosterView == null) {
                id = R.id.left_poster_view;
                break missingId;
            }

            FrameLayout leftWatchedShade = rootView.findViewById(R.id.left_watched_shade);
            if (leftWatchedShade == null) {
                id = R.id.left_watched_shade;
                break missingId;
            }

            // Found here only while each stub is still in the tree, since an inflated ViewStub is
            // removed from the hierarchy.
            ViewStub liveBookContainerLeft = rootView.findViewById(R.id.live_book_container_left);
            if (liveBookContainerLeft == null) {
                id = R.id.live_book_container_left;
                break missingId;
            }

            ViewStub liveBookContainerRight = rootView.findViewById(R.id.live_book_container_right);
            if (liveBookContainerRight == null) {
                id = R.id.live_book_container_right;
                break missingId;
            }

            LinearLayout rightContainer = rootView.findViewById(R.id.right_container);
            if (rightContainer == null) {
                id = R.id.right_container;
                break missingId;
            }

            MarkSpanTextView rightDesc = rootView.findViewById(R.id.right_desc);
            if (rightDesc == null) {
                id = R.id.right_desc;
                break missingId;
            }

            View rightGradientView = rootView.findViewById(R.id.right_gradient_view);
            if (rightGradientView == null) {
                id = R.id.right_gradient_view;
                break missingId;
            }

            FrameLayout rightImg = rootView.findViewById(R.id.right_img);
            if (rightImg == null) {
                id = R.id.right_img;
                break missingId;
            }

            MarkLabelView rightPosterMarklabel = rootView.findViewById(R.id.right_poster_marklabel);
            if (rightPosterMarklabel == null) {
                id = R.id.right_poster_marklabel;
                break missingId;
            }

            LiteImageView rightPosterView = rootView.findViewById(R.id.right_poster_view);
            if (rightPosterView == null) {
                id = R.id.right_poster_view;
                break missingId;
            }

            FrameLayout rightWatchedShade = rootView.findViewById(R.id.right_watched_shade);
            if (rightWatchedShade == null) {
                id = R.id.right_watched_shade;
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; rootView appears twice, as the root
            // and as containerBg.
            return new ItemCpTwoPosterBinding((CommentBgView) rootView, containerBg, leftContainer, leftDesc,
                    leftGradientView, leftImg, leftPosterMarklabel, leftPosterView, leftWatchedShade,
                    liveBookContainerLeft, liveBookContainerRight, rightContainer, rightDesc, rightGradientView,
                    rightImg, rightPosterMarklabel, rightPosterView, rightWatchedShade);
        }
        // Converts the stored ID to its full resource name for the message; the
        // NullPointerException propagates to the caller of bind or inflate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
