/*
 * Binds the ai_poster_share_view layout, a ConstraintLayout root, to typed fields for its seven
 * required children: two LinearLayout rows, a Lottie loading animation, an image, a ReboundLayout,
 * a RecyclerView for the poster list and a title text. inflate creates the layout and passes the
 * root to bind, or a caller can bind an existing view directly. bind checks the children in a
 * fixed order and throws on the first one missing. Every member first asks PatchRedirectCenter for
 * a redirector under group 1031 and a per-member index; a returned redirector's result takes the
 * place of the normal body.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;

public final class AiPosterShareViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * Same object as rootView; bind supplies the cast root for both parameters.
     */
    @NonNull
    public ConstraintLayout container;

    @NonNull
    public LinearLayout llMore;

    @NonNull
    public LinearLayout llTitle;

    @NonNull
    public LottieAnimationView loadingAnim;

    @NonNull
    public ImageView more;

    @NonNull
    public ReboundLayout reboundLayout;

    @NonNull
    public RecyclerView rvPosterList;

    @NonNull
    public TextView title;

    public AiPosterShareViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull LinearLayout llMore,
            @NonNull LinearLayout llTitle, @NonNull LottieAnimationView loadingAnim,
            @NonNull ImageView more, @NonNull ReboundLayout reboundLayout,
            @NonNull RecyclerView rvPosterList, @NonNull TextView title) {
        // A hot patch may take over any member through its redirector.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 1);
        // All nine constructor arguments go to the redirector, and none of the fields is set on
        // this path.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, llMore, llTitle, loadingAnim, more,
                    reboundLayout, rvPosterList, title);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.llMore = llMore;
        this.llTitle = llTitle;
        this.loadingAnim = loadingAnim;
        this.more = more;
        this.reboundLayout = reboundLayout;
        this.rvPosterList = rvPosterList;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6 covers the ViewBinding-typed getter, which defers to the ConstraintLayout-typed
        // getRoot_2 at index 2, so either redirect can change the returned root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static AiPosterShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 3);
        if (redirector != null) {
            return (AiPosterShareViewBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent is given, so the inflated root is neither attached nor laid out with parent
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiPosterShareViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 4);
        if (redirector != null) {
            // The boolean is boxed so that all three arguments can travel in one Object array.
            return (AiPosterShareViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attach is false here even when attachToParent is true; the explicit addView below does
        // the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.ai_poster_share_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiPosterShareViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1031, (short) 5);
        if (redirector != null) {
            return (AiPosterShareViewBinding) redirector.redirect((short) 5, rootView);
        }
        // A root of any other type fails with ClassCastException before any child is searched.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Each lookup overwrites id first, so when a lookup breaks out, id names the view that was
        // not found.
        int id;
        missingId: {
            // The check order sets which ID is reported: the first missing one in this order, even
            // if later ones are missing too.
            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.loading_anim;
            LottieAnimationView loadingAnim = rootView.findViewById(id);
            if (loadingAnim == null) {
                break missingId;
            }

            id = R.id.more;
            ImageView more = rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.rebound_layout;
            ReboundLayout reboundLayout = rootView.findViewById(id);
            if (reboundLayout == null) {
                break missingId;
            }

            id = R.id.rv_poster_list;
            RecyclerView rvPosterList = rootView.findViewById(id);
            if (rvPosterList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new AiPosterShareViewBinding((ConstraintLayout) rootView, container, llMore,
                    llTitle, loadingAnim, more, reboundLayout, rvPosterList, title);
        }
        // Example: ll_more and ll_title are found but loading_anim is absent, so id stays at
        // R.id.loading_anim and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
