/*
 * Binds the personal-center layout, whose top view is a FrameLayout, to typed fields. inflate
 * builds R.layout.fragment_personal_center and passes the tree to bind. bind resolves six child
 * views by id in a fixed order, then builds the binding through the constructor. Every entry point
 * first asks PatchRedirectCenter for a redirector under key 16697 and its own short index, handing
 * the call over when one is returned. Unlike the swipe-layout bindings, there is no refresh
 * container field; the recycler is the only list view held.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;
import com.tencent.videolite.android.ui.view.MineTabTopView;

public final class FragmentPersonalCenterBinding implements ViewBinding {
    /**
     * Top of the tree, obtained by casting the view given to bind.
     */
    @NonNull
    public FrameLayout rootView;

    /**
     * Three LiteImageView fields (this one, bigVipBg and smallVipBg) are filled from three
     * separate ids and are distinct views.
     */
    @NonNull
    public LiteImageView bgSmallPic;

    @NonNull
    public LiteImageView bigVipBg;

    @NonNull
    public MineTabTopView headerToolbar;

    /**
     * Container looked up by its own id; it is not assumed to be the parent of bgSmallPic or
     * smallVipBg.
     */
    @NonNull
    public FrameLayout smallBgContainer;

    @NonNull
    public LiteImageView smallVipBg;

    /**
     * Recycler held under R.id.swipe_target, even though this layout binds no SwipeToLoadLayout.
     */
    @NonNull
    public ImpressionRecyclerView swipeTarget;

    public FragmentPersonalCenterBinding(@NonNull FrameLayout rootView,
            @NonNull LiteImageView bgSmallPic, @NonNull LiteImageView bigVipBg,
            @NonNull MineTabTopView headerToolbar, @NonNull FrameLayout smallBgContainer,
            @NonNull LiteImageView smallVipBg, @NonNull ImpressionRecyclerView swipeTarget) {
        // Index 1; a redirector receives this plus all seven views, and the early return skips the
        // assignments.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16697, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bgSmallPic, bigVipBg, headerToolbar, smallBgContainer,
                    smallVipBg, swipeTarget);
            return;
        }
        this.rootView = rootView;
        this.bgSmallPic = bgSmallPic;
        this.bigVipBg = bigVipBg;
        this.headerToolbar = headerToolbar;
        this.smallBgContainer = smallBgContainer;
        this.smallVipBg = smallVipBg;
        this.swipeTarget = swipeTarget;
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16697, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16697, (short) 3);
        if (redirector != null) {
            return (FragmentPersonalCenterBinding) redirector.redirect((short) 3, inflater);
        }
        // No parent, so attachToParent is false and the tree stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16697, (short) 4);
        if (redirector != null) {
            return (FragmentPersonalCenterBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflated with false regardless of the flag; attachment happens only through addView
        // below, so passing true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_personal_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonalCenterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16697, (short) 5);
        if (redirector != null) {
            return (FragmentPersonalCenterBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Six lookups run in the order bg_small_pic, big_vip_bg, header_toolbar,
        // small_bg_container, small_vip_bg, swipe_target; the first one that returns null breaks
        // out with id still set to it.
        missingId: {
            id = R.id.bg_small_pic;
            LiteImageView bgSmallPic = rootView.findViewById(id);
            if (bgSmallPic == null) {
                break missingId;
            }

            id = R.id.big_vip_bg;
            LiteImageView bigVipBg = rootView.findViewById(id);
            if (bigVipBg == null) {
                break missingId;
            }

            id = R.id.header_toolbar;
            MineTabTopView headerToolbar = rootView.findViewById(id);
            if (headerToolbar == null) {
                break missingId;
            }

            // FrameLayout here is the field type; a view of another class under this id makes the
            // assignment fail with ClassCastException instead of the missing-view error.
            id = R.id.small_bg_container;
            FrameLayout smallBgContainer = rootView.findViewById(id);
            if (smallBgContainer == null) {
                break missingId;
            }

            id = R.id.small_vip_bg;
            LiteImageView smallVipBg = rootView.findViewById(id);
            if (smallVipBg == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            ImpressionRecyclerView swipeTarget = rootView.findViewById(id);
            if (swipeTarget == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root cast fails with
            // ClassCastException if the top view is not a FrameLayout.
            return new FragmentPersonalCenterBinding((FrameLayout) rootView, bgSmallPic, bigVipBg,
                    headerToolbar, smallBgContainer, smallVipBg, swipeTarget);
        }
        // Example: if the first four views exist but small_vip_bg does not, id is
        // R.id.small_vip_bg, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6; the fallback goes through getRootView and its own index-2 redirector check.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16697, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }
}
