/*
 * Binds the fragment_portrait_feed_detail layout, whose root is itself the only bound view: a
 * PortraitSSViewPager stored in both rootView and portraitFeedViewpager. inflate builds the layout
 * and hands its root to bind. bind casts the root rather than searching for children, so no
 * missing-view error can arise. Each constructor and method first asks PatchRedirectCenter for a
 * redirector under key 1144 and its own index; if one is returned, the call is delegated to it and
 * the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.PortraitSSViewPager;

public final class FragmentPortraitFeedDetailBinding implements ViewBinding {
    @NonNull
    public PortraitSSViewPager rootView;

    /**
     * Always the same object as rootView when the binding is built through bind.
     */
    @NonNull
    public PortraitSSViewPager portraitFeedViewpager;

    public FragmentPortraitFeedDetailBinding(@NonNull PortraitSSViewPager rootView,
            @NonNull PortraitSSViewPager portraitFeedViewpager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, portraitFeedViewpager);
            return;
        }
        this.rootView = rootView;
        this.portraitFeedViewpager = portraitFeedViewpager;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the same pager as getRoot_2, typed as View for the ViewBinding interface.
        return getRoot_2();
    }

    @NonNull
    public PortraitSSViewPager getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 2);
        if (redirector != null) {
            return (PortraitSSViewPager) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentPortraitFeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 3);
        if (redirector != null) {
            return (FragmentPortraitFeedDetailBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPortraitFeedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 4);
        if (redirector != null) {
            return (FragmentPortraitFeedDetailBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToRoot false and attached by hand afterwards; parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_portrait_feed_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPortraitFeedDetailBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1144, (short) 5);
        if (redirector != null) {
            return (FragmentPortraitFeedDetailBinding) redirector.redirect((short) 5, rootView);
        }
        // Casting null succeeds in Java, so without this check a null root would yield a binding
        // whose two fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The pager is the root itself, so this cast throws ClassCastException if the layout root
        // is another view type.
        PortraitSSViewPager portraitFeedViewpager = (PortraitSSViewPager) rootView;

        return new FragmentPortraitFeedDetailBinding((PortraitSSViewPager) rootView,
                portraitFeedViewpager);
    }
}
