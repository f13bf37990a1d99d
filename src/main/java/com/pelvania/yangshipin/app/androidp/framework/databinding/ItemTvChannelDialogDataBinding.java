/*
 * Binds the views of the item_tv_channel_dialog_data layout to public fields. Six views are found
 * by id: a Lottie animation view, two LiteImageView instances, a LinearLayout, a RelativeLayout
 * and a TextView. The FrameLayout root is also held under two names. inflate creates the tree and
 * passes its root to bind, which looks up each child in a fixed order. bind throws a
 * NullPointerException naming the first missing id, or else passes all views to the constructor.
 * Every public method defers to a redirector from PatchRedirectCenter when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.tencent.videolite.android.component.imageloader.LiteImageView;

@SuppressWarnings("all")
public final class ItemTvChannelDialogDataBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public LottieAnimationView containRed;

    @NonNull
    public LiteImageView ivChannelPoster;

    @NonNull
    public LiteImageView ivDecor;

    /**
     * Same object as rootView when built by bind, which fills it by casting the root rather than
     * by an id lookup.
     */
    @NonNull
    public FrameLayout llChannelContain;

    @NonNull
    public LinearLayout llChannelPoster;

    @NonNull
    public RelativeLayout rlChannelPoster;

    @NonNull
    public TextView tvChannelName;

    public ItemTvChannelDialogDataBinding(@NonNull FrameLayout rootView,
            @NonNull LottieAnimationView containRed, @NonNull LiteImageView ivChannelPoster,
            @NonNull LiteImageView ivDecor, @NonNull FrameLayout llChannelContain,
            @NonNull LinearLayout llChannelPoster, @NonNull RelativeLayout rlChannelPoster,
            @NonNull TextView tvChannelName) {
        // If a redirector exists, the call and all arguments go to it, and the early return leaves
        // every field unassigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containRed, ivChannelPoster, ivDecor,
                    llChannelContain, llChannelPoster, rlChannelPoster, tvChannelName);
            return;
        }
        this.rootView = rootView;
        this.containRed = containRed;
        this.ivChannelPoster = ivChannelPoster;
        this.ivDecor = ivDecor;
        this.llChannelContain = llChannelContain;
        this.llChannelPoster = llChannelPoster;
        this.rlChannelPoster = rlChannelPoster;
        this.tvChannelName = tvChannelName;
    }

    /**
     * Returns the root as a plain View for the ViewBinding interface by calling getRoot_2, so a
     * redirect of getRoot_2 also changes what getRoot returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTvChannelDialogDataBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 3);
        if (redirector != null) {
            return (ItemTvChannelDialogDataBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since parent.addView runs unchecked. Inflating
     * with attachToRoot false and adding afterwards means bind always gets the inflated root
     * rather than the parent.
     */
    @NonNull
    public static ItemTvChannelDialogDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 4);
        if (redirector != null) {
            return (ItemTvChannelDialogDataBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_tv_channel_dialog_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvChannelDialogDataBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1537, (short) 5);
        if (redirector != null) {
            return (ItemTvChannelDialogDataBinding) redirector.redirect((short) 5, rootView);
        }
        // The six lookups run in a fixed order, and each sets id first, so the message names the
        // first absent view. For example, with contain_red and iv_channel_poster present but
        // iv_decor missing, id stays R.id.iv_decor.
        int id;
        missingId: {
            id = R.id.contain_red;
            LottieAnimationView containRed = rootView.findViewById(id);
            if (containRed == null) {
                break missingId;
            }

            id = R.id.iv_channel_poster;
            LiteImageView ivChannelPoster = rootView.findViewById(id);
            if (ivChannelPoster == null) {
                break missingId;
            }

            id = R.id.iv_decor;
            LiteImageView ivDecor = rootView.findViewById(id);
            if (ivDecor == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a FrameLayout throws
            // ClassCastException after contain_red, iv_channel_poster and iv_decor are found and
            // before ll_channel_poster is tried.
            FrameLayout llChannelContain = (FrameLayout) rootView;

            id = R.id.ll_channel_poster;
            LinearLayout llChannelPoster = rootView.findViewById(id);
            if (llChannelPoster == null) {
                break missingId;
            }

            id = R.id.rl_channel_poster;
            RelativeLayout rlChannelPoster = rootView.findViewById(id);
            if (rlChannelPoster == null) {
                break missingId;
            }

            id = R.id.tv_channel_name;
            TextView tvChannelName = rootView.findViewById(id);
            if (tvChannelName == null) {
                break missingId;
            }

            return new ItemTvChannelDialogDataBinding((FrameLayout) rootView, containRed,
                    ivChannelPoster, ivDecor, llChannelContain, llChannelPoster, rlChannelPoster,
                    tvChannelName);
        }
        // getResourceName gives the full resource name of the failing id, which becomes the
        // message of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
