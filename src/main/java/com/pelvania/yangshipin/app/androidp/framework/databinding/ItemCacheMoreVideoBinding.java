/*
 * Binds the item_cache_more_video layout: a RelativeLayout root containing a FrameLayout and a
 * TextView found by id. inflate builds the tree from R.layout.item_cache_more_video and passes its
 * root to bind, which checks both children and constructs the instance; the constructor only
 * stores references. Every method first consults PatchRedirectCenter under 1180 and a per-method
 * index. When a redirector is present, it returns that redirector's result in place of running its
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemCacheMoreVideoBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public FrameLayout flCacheMore;

    /**
     * Not a separate child: bind sets it to the root view, so it is the same object as rootView.
     */
    @NonNull
    public RelativeLayout rlCacheMore;

    @NonNull
    public TextView tvVideoCacheMore;

    /**
     * With a redirector for index 1, this body leaves all four fields unassigned.
     */
    public ItemCacheMoreVideoBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flCacheMore, @NonNull RelativeLayout rlCacheMore,
            @NonNull TextView tvVideoCacheMore) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1180, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, flCacheMore, rlCacheMore, tvVideoCacheMore);
            return;
        }
        this.rootView = rootView;
        this.flCacheMore = flCacheMore;
        this.rlCacheMore = rlCacheMore;
        this.tvVideoCacheMore = tvVideoCacheMore;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRoot_2, typed as View to satisfy ViewBinding.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1180, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1180, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemCacheMoreVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1180, (short) 3);
        if (redirector != null) {
            return (ItemCacheMoreVideoBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as calling the three-argument overload with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCacheMoreVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1180, (short) 4);
        if (redirector != null) {
            return (ItemCacheMoreVideoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater never attaches the root; addView below does, so attachToParent true
        // requires a non-null parent. The binding built by bind wraps the inflated root, not
        // parent.
        View root = inflater.inflate(R.layout.item_cache_more_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCacheMoreVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1180, (short) 5);
        if (redirector != null) {
            return (ItemCacheMoreVideoBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Lookups run in order, fl_cache_more then tv_video_cache_more. id is set before each one,
        // so a break reports the first missing view.
        missingId: {
            id = R.id.fl_cache_more;
            FrameLayout flCacheMore = rootView.findViewById(id);
            if (flCacheMore == null) {
                break missingId;
            }

            // This cast sits between the two lookups. If the root is not a RelativeLayout, it
            // throws ClassCastException only after fl_cache_more was found.
            RelativeLayout rlCacheMore = (RelativeLayout) rootView;

            id = R.id.tv_video_cache_more;
            TextView tvVideoCacheMore = rootView.findViewById(id);
            if (tvVideoCacheMore == null) {
                break missingId;
            }

            return new ItemCacheMoreVideoBinding((RelativeLayout) rootView, flCacheMore,
                    rlCacheMore, tvVideoCacheMore);
        }
        // For example, with tv_video_cache_more absent, id is R.id.tv_video_cache_more and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
