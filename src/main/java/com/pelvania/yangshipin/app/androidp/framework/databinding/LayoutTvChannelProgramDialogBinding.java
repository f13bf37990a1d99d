/*
 * Binds a dialog layout whose root is a RelativeLayout holding an empty-state view, a button
 * image, a title row, a RecyclerView, a title TextView and an SSViewPager. Inflation goes through
 * inflate into bind, which looks up the six children by ID in a fixed order and builds the binding
 * through the constructor; any failure names the first absent ID. Each entry point consults
 * PatchRedirectCenter with this class's shared first number and its own second number, and hands
 * the whole call to a returned redirector.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class LayoutTvChannelProgramDialogBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public ImageView ivProgramBtn;

    @NonNull
    public LinearLayout llBottomDialogTitle;

    @NonNull
    public RecyclerView rcvChannel;

    @NonNull
    public TextView tvProgramTitle;

    @NonNull
    public SSViewPager vpChannel;

    public LayoutTvChannelProgramDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull ImageView ivProgramBtn,
            @NonNull LinearLayout llBottomDialogTitle, @NonNull RecyclerView rcvChannel,
            @NonNull TextView tvProgramTitle, @NonNull SSViewPager vpChannel) {
        // A non-null redirector receives this together with the root and all six views, and the
        // assignments below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, ivProgramBtn, llBottomDialogTitle, rcvChannel,
                    tvProgramTitle, vpChannel);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.ivProgramBtn = ivProgramBtn;
        this.llBottomDialogTitle = llBottomDialogTitle;
        this.rcvChannel = rcvChannel;
        this.tvProgramTitle = tvProgramTitle;
        this.vpChannel = vpChannel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot uses 6 and getRoot_2 uses 2 as their second numbers, so these are separate
        // lookups. The two can be redirected independently, even though getRoot normally just
        // returns the RelativeLayout from getRoot_2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutTvChannelProgramDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 3);
        if (redirector != null) {
            return (LayoutTvChannelProgramDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflate(inflater, null, false): the root is created detached and without
        // layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTvChannelProgramDialogBinding inflate(@NonNull LayoutInflater inflater, 
                                                              @Nullable ViewGroup parent,
                 boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 4);
        if (redirector != null) {
            return (LayoutTvChannelProgramDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false and adding the view afterwards means the returned view
        // is this layout's own root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.layout_tv_channel_program_dialog, parent, false);
        if (attachToParent) {
            // parent is annotated Nullable but must be non-null on this branch.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTvChannelProgramDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1661, (short) 5);
        if (redirector != null) {
            return (LayoutTvChannelProgramDialogBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each id assignment comes before its lookup, so a break leaves id naming the view that
        // was not found. For instance, a layout lacking rcv_channel fails on the fourth lookup
        // with that name, and tv_program_title and vp_channel are never searched.
        missingId: {
            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }
            id = R.id.iv_program_btn;
            ImageView ivProgramBtn = rootView.findViewById(id);
            if (ivProgramBtn == null) {
                break missingId;
            }
            id = R.id.ll_bottom_dialog_title;
            LinearLayout llBottomDialogTitle = rootView.findViewById(id);
            if (llBottomDialogTitle == null) {
                break missingId;
            }
            id = R.id.rcv_channel;
            RecyclerView rcvChannel = rootView.findViewById(id);
            if (rcvChannel == null) {
                break missingId;
            }
            id = R.id.tv_program_title;
            TextView tvProgramTitle = rootView.findViewById(id);
            if (tvProgramTitle == null) {
                break missingId;
            }
            id = R.id.vp_channel;
            SSViewPager vpChannel = rootView.findViewById(id);
            if (vpChannel == null) {
                break missingId;
            }
            // Reached only after all six lookups return non-null; rootView itself must be a
            // RelativeLayout or the cast throws ClassCastException.
            return new LayoutTvChannelProgramDialogBinding((RelativeLayout) rootView, emptyInclude,
                    ivProgramBtn, llBottomDialogTitle, rcvChannel, tvProgramTitle, vpChannel);
        }
        // The label and this local share the name missingId but live in separate namespaces; this
        // string is the resource name from getResourceName, appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
