/*
 * Binds the views of the item_tv_channel_data layout to public fields so callers can reach each
 * child without doing their own lookups. inflate builds the view tree and passes its root to bind,
 * and callers that already hold a tree can call bind directly. bind finds each required child by
 * id and hands them all to the constructor. Every public method first asks PatchRedirectCenter for
 * a redirector; when one is returned, it gets the call and its arguments, and the local body is
 * skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.downloadvideo.manage.widget.NoTouchSeekBar;

@SuppressWarnings("all")
public final class ItemTvChannelDataBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView ivLive;

    @NonNull
    public ProgressBar ivLoading;

    @NonNull
    public LiteImageView ivPoster;

    @NonNull
    public LinearLayout llTitle;

    @NonNull
    public NoTouchSeekBar progress;

    @NonNull
    public RelativeLayout rlChannelDataContent;

    @NonNull
    public RelativeLayout rlDes;

    @NonNull
    public RelativeLayout rlPoster;

    @NonNull
    public TextView tvDes;

    /**
     * Holds the same LinearLayout as rootView, because bind fills it by casting the root rather
     * than by an id lookup.
     */
    @NonNull
    public LinearLayout tvItemBottomContain;

    @NonNull
    public TextView tvTime;

    @NonNull
    public TextView tvTitle;

    @NonNull
    public View vLocation;

    public ItemTvChannelDataBinding(@NonNull LinearLayout rootView,
            @NonNull LiteImageView ivLive, @NonNull ProgressBar ivLoading,
            @NonNull LiteImageView ivPoster, @NonNull LinearLayout llTitle,
            @NonNull NoTouchSeekBar progress, @NonNull RelativeLayout rlChannelDataContent,
            @NonNull RelativeLayout rlDes, @NonNull RelativeLayout rlPoster,
            @NonNull TextView tvDes, @NonNull LinearLayout tvItemBottomContain,
            @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vLocation) {
        // When a redirector is returned, it gets this and every argument, and the return skips the
        // assignments below, so this body then leaves all fields unassigned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivLive, ivLoading, ivPoster, llTitle,
                    progress, rlChannelDataContent, rlDes, rlPoster, tvDes, tvItemBottomContain,
                    tvTime, tvTitle, vLocation);
            return;
        }
        this.rootView = rootView;
        this.ivLive = ivLive;
        this.ivLoading = ivLoading;
        this.ivPoster = ivPoster;
        this.llTitle = llTitle;
        this.progress = progress;
        this.rlChannelDataContent = rlChannelDataContent;
        this.rlDes = rlDes;
        this.rlPoster = rlPoster;
        this.tvDes = tvDes;
        this.tvItemBottomContain = tvItemBottomContain;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vLocation = vLocation;
    }

    /**
     * Meets the ViewBinding contract by returning the root as a plain View. It goes through
     * getRoot_2 rather than reading rootView itself, so a redirect of getRoot_2 also changes what
     * this returns.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Shorthand for inflate with a null parent and no attaching.
     */
    @NonNull
    public static ItemTvChannelDataBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 3);
        if (redirector != null) {
            return (ItemTvChannelDataBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root by hand, so the inflater returns the
     * inflated root rather than the parent, and bind gets that root. A non-null parent still gives
     * the root its layout params. attachToParent true needs a non-null parent, because
     * parent.addView is called with no check.
     */
    @NonNull
    public static ItemTvChannelDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 4);
        if (redirector != null) {
            return (ItemTvChannelDataBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_tv_channel_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up twelve children by id in a fixed order inside the labeled block missingId. Any
     * lookup that returns null breaks out of the block, and the code after the block throws.
     */
    @NonNull
    public static ItemTvChannelDataBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1535, (short) 5);
        if (redirector != null) {
            return (ItemTvChannelDataBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each step writes id before its findViewById, so after a break id still holds the lookup
        // that failed. For example, if iv_live through ll_title are found but progress is missing,
        // id is R.id.progress when control leaves the block.
        missingId: {
            id = R.id.iv_live;
            LiteImageView ivLive = rootView.findViewById(id);
            if (ivLive == null) {
                break missingId;
            }

            id = R.id.iv_loading;
            ProgressBar ivLoading = rootView.findViewById(id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            LiteImageView ivPoster = rootView.findViewById(id);
            if (ivPoster == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.progress;
            NoTouchSeekBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rl_channel_data_content;
            RelativeLayout rlChannelDataContent = rootView.findViewById(id);
            if (rlChannelDataContent == null) {
                break missingId;
            }

            id = R.id.rl_des;
            RelativeLayout rlDes = rootView.findViewById(id);
            if (rlDes == null) {
                break missingId;
            }

            id = R.id.rl_poster;
            RelativeLayout rlPoster = rootView.findViewById(id);
            if (rlPoster == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a LinearLayout throws
            // ClassCastException after tv_des is found and before tv_time is tried.
            LinearLayout tvItemBottomContain = (LinearLayout) rootView;

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_location;
            View vLocation = rootView.findViewById(id);
            if (vLocation == null) {
                break missingId;
            }

            return new ItemTvChannelDataBinding((LinearLayout) rootView, ivLive, ivLoading,
                    ivPoster, llTitle, progress, rlChannelDataContent, rlDes, rlPoster, tvDes,
                    tvItemBottomContain, tvTime, tvTitle, vLocation);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // package:type/entry name for the message. The label and this local can share the name
        // missingId because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
