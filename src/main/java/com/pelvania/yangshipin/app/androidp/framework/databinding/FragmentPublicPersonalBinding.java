/*
 * Looks up the views of the fragment_public_personal layout once and keeps them in typed public
 * fields, so callers can reach each child without their own findViewById calls. Both inflate
 * methods build the layout and pass its root to bind. bind finds each required child by ID in a
 * fixed order and hands the views to the constructor. getRoot and getRootLayout then return the
 * stored root. Each member first asks PatchRedirectCenter for a redirector, using a first key
 * shared by the whole class and a second key of its own; a non-null redirector handles the call
 * and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonTipsView;

public final class FragmentPublicPersonalBinding
implements ViewBinding {
    @NonNull
    public ImageView backIconDark;
    @NonNull
    public CommonTipsView commonTipsView;
    @NonNull
    public RelativeLayout emptyView;
    @NonNull
    public FrameLayout feedFragment;
    /**
     * Root of the layout, returned by getRootLayout and, through it, by getRoot.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public View startView;
    @NonNull
    public TextView textTitle;
    @NonNull
    public RelativeLayout titleRl;

    public FragmentPublicPersonalBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull CommonTipsView commonTipsView, @NonNull RelativeLayout relativeLayout2, @NonNull FrameLayout frameLayout, @NonNull View view, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout3) {
        // A hot patch may take over any member of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1130, (short) 1);
        // On this path the redirector receives the instance and all eight views, and no field here
        // is assigned, so the fields are set only when no redirector is returned.
        if (redirector != null) {
            redirector.redirect((short) 1, this, relativeLayout, imageView, commonTipsView, relativeLayout2, frameLayout, view, textView, relativeLayout3);
            return;
        }
        // The three RelativeLayout parameters share one type, so the compiler cannot catch a swap;
        // bind must pass the root first, then empty_view, then title_rl last, matching this order.
        this.rootView = relativeLayout;
        this.backIconDark = imageView;
        this.commonTipsView = commonTipsView;
        this.emptyView = relativeLayout2;
        this.feedFragment = frameLayout;
        this.startView = view;
        this.textTitle = textView;
        this.titleRl = relativeLayout3;
    }

    @NonNull
    public static FragmentPublicPersonalBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1130, (short) 5);
        if (redirector != null) {
            return (FragmentPublicPersonalBinding) redirector.redirect((short) 5, view);
        }
        ImageView imageView;
        CommonTipsView commonTipsView;
        RelativeLayout relativeLayout;
        FrameLayout frameLayout;
        View view2;
        TextView textView;
        RelativeLayout relativeLayout2;
        // n always holds the ID of the latest lookup, so when the nested checks fall through, n
        // names the first view that was not found. For example, if back_icon_dark is found but
        // common_tips_view is not, n is R.id.common_tips_view when control reaches the throw.
        int n = R.id.back_icon_dark;
        imageView = view.findViewById(n);
        if (imageView != null) {
            n = R.id.common_tips_view;
            commonTipsView = view.findViewById(n);
            if (commonTipsView != null) {
                n = R.id.empty_view;
                relativeLayout = view.findViewById(n);
                if (relativeLayout != null) {
                    n = R.id.feed_fragment;
                    frameLayout = view.findViewById(n);
                    if (frameLayout != null) {
                        n = R.id.start_view;
                        view2 = view.findViewById(n);
                        if (view2 != null) {
                            n = R.id.text_title;
                            textView = view.findViewById(n);
                            if (textView != null) {
                                n = R.id.title_rl;
                                relativeLayout2 = view.findViewById(n);
                                if (relativeLayout2 != null) {
                                    // The root is cast rather than looked up, so bind needs a
                                    // RelativeLayout; any other view type makes the cast throw
                                    // ClassCastException even after every child was found.
                                    return new FragmentPublicPersonalBinding((RelativeLayout)view, imageView, commonTipsView, relativeLayout, frameLayout, view2, textView, relativeLayout2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static FragmentPublicPersonalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1130, (short) 3);
        if (redirector != null) {
            return (FragmentPublicPersonalBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // With no parent and false, the inflated root gets no layout params from a parent and is
        // left detached for the caller to place.
        return FragmentPublicPersonalBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentPublicPersonalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1130, (short) 4);
        if (redirector != null) {
            return (FragmentPublicPersonalBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is still passed so it can supply layout params, but attachToRoot stays false
        // and the view is added below instead. When attachToParent is true, viewGroup must be
        // non-null, or addView throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_public_personal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragmentPublicPersonalBinding.bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1130, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Because getRoot goes through getRootLayout, a redirector on getRootLayout also changes
        // what getRoot returns whenever getRoot itself has no redirector.
        return getRootLayout();
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1130, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
