/*
 * Binds the views of the player_module_live_follow_guide_tips_view layout to typed fields on a
 * LinearLayout root: a close image, a name TextView, a FollowView, a SimpleDraweeView icon and a
 * MarkLabelView. Both inflate overloads inflate the layout and end in bind, which finds each child
 * by ID in a fixed order and passes them with the root to the constructor. Each method first asks
 * PatchRedirectCenter for a redirector under class id 1751 and its own index. If one comes back,
 * its result is returned instead of running the body.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.follow.ui.FollowView;

public final class PlayerModuleLiveFollowGuideTipsViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView closeView;

    @NonNull
    public TextView followName;

    @NonNull
    public FollowView followView;

    @NonNull
    public SimpleDraweeView writerIcon;

    @NonNull
    public MarkLabelView writerMlv;

    @NonNull
    public static PlayerModuleLiveFollowGuideTipsViewBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1751, (short) 5);
        if (iPatchRedirector != null) {
            return (PlayerModuleLiveFollowGuideTipsViewBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // The lookups run in the order close_view, follow_name, follow_view, writer_icon,
        // writer_mlv, and viewId is reassigned before each one. A null at any step leaves viewId
        // on that ID, so the throw names it. For example, if follow_view is absent, the first two
        // lookups succeed, the last two never run, and the message names follow_view.
        int viewId = R.id.close_view;
        ImageView imageView = (ImageView) view.findViewById(viewId);
        if (imageView != null) {
            viewId = R.id.follow_name;
            TextView textView = (TextView) view.findViewById(viewId);
            if (textView != null) {
                viewId = R.id.follow_view;
                FollowView followView = (FollowView) view.findViewById(viewId);
                if (followView != null) {
                    viewId = R.id.writer_icon;
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(viewId);
                    if (simpleDraweeView != null) {
                        viewId = R.id.writer_mlv;
                        MarkLabelView markLabelView = (MarkLabelView) view.findViewById(viewId);
                        if (markLabelView != null) {
                            // Reached only when all five lookups succeed. The root must be a
                            // LinearLayout, or this cast throws ClassCastException.
                            return new PlayerModuleLiveFollowGuideTipsViewBinding((LinearLayout) view, imageView, textView, followView, simpleDraweeView, markLabelView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static PlayerModuleLiveFollowGuideTipsViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1751, (short) 3);
        if (iPatchRedirector != null) {
            return (PlayerModuleLiveFollowGuideTipsViewBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // Delegates with no parent and no attach, so the result is a detached view tree.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1751, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public static PlayerModuleLiveFollowGuideTipsViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1751, (short) 4);
        if (iPatchRedirector != null) {
            return (PlayerModuleLiveFollowGuideTipsViewBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflated with attachToRoot set to false so that inflate returns the layout's own root
        // rather than the parent; bind needs that root. The view stays detached until the addView
        // below.
        View inflate = layoutInflater.inflate(R.layout.player_module_live_follow_guide_tips_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1751, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public PlayerModuleLiveFollowGuideTipsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView, @NonNull TextView followName, @NonNull FollowView followView, @NonNull SimpleDraweeView writerIcon, @NonNull MarkLabelView writerMlv) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1751, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, closeView, followName, followView, writerIcon, writerMlv);
            // The early return skips every assignment below, so only the local path stores the
            // root and the five views.
            return;
        }
        this.rootView = rootView;
        this.closeView = closeView;
        this.followName = followName;
        this.followView = followView;
        this.writerIcon = writerIcon;
        this.writerMlv = writerMlv;
    }
}
