/*
 * Binds the portrait live lottery loop banner layout to typed fields: a ConstraintLayout root
 * holding a LiveBannerIndicatorView, a close ImageView and a ViewPager2. inflate builds the tree
 * and forwards its root to bind. bind resolves the three children by ID in order and constructs
 * the binding only when all are found, throwing otherwise. Every method first checks
 * PatchRedirectCenter for a redirector and, when one exists, returns its result in place of the
 * local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.videolive.view.lottery.LiveBannerIndicatorView;

/**
 * 滚动抽奖列表
 */
public final class LayoutPortraitLiveLotteryLoopBannerBinding implements ViewBinding {
    /**
     * Set only by the constructor, along with the three child fields.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public LiveBannerIndicatorView indicator;

    @NonNull
    public ImageView ivClose;

    @NonNull
    public ViewPager2 vp2Container;

    public LayoutPortraitLiveLotteryLoopBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull LiveBannerIndicatorView indicator, @NonNull ImageView ivClose,
            @NonNull ViewPager2 vp2Container) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1577, (short) 1);
        if (redirector != null) {
            // On the redirected path, this and all four views go to the redirector and no field is
            // assigned here.
            redirector.redirect((short) 1, this, rootView, indicator, ivClose, vp2Container);
            return;
        }
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivClose = ivClose;
        this.vp2Container = vp2Container;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1577, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1577, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutPortraitLiveLotteryLoopBannerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1577, (short) 3);
        if (redirector != null) {
            return (LayoutPortraitLiveLotteryLoopBannerBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflating with a null parent and no attach: the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPortraitLiveLotteryLoopBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1577, (short) 4);
        if (redirector != null) {
            return (LayoutPortraitLiveLotteryLoopBannerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attach stays false in inflate so bind always receives the layout root. addView then
        // attaches it, which throws NullPointerException if attachToParent is true but parent is
        // null.
        View root = inflater.inflate(R.layout.layout_portrait_live_lottery_loop_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPortraitLiveLotteryLoopBannerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1577, (short) 5);
        if (redirector != null) {
            return (LayoutPortraitLiveLotteryLoopBannerBinding) redirector.redirect((short) 5, rootView);
        }
        // Tracks the ID of the current lookup so the exception can name the first missing view.
        int id;
        missingId: {
            id = R.id.indicator;
            // The generic findViewById casts on assignment, so a view of the wrong type under this
            // ID throws ClassCastException rather than breaking out.
            LiveBannerIndicatorView indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.vp2_container;
            ViewPager2 vp2Container = rootView.findViewById(id);
            // Example: with indicator and iv_close found but vp2_container absent, id equals
            // R.id.vp2_container at this break and the message reports that name.
            if (vp2Container == null) {
                break missingId;
            }

            return new LayoutPortraitLiveLotteryLoopBannerBinding((ConstraintLayout) rootView,
                    indicator, ivClose, vp2Container);
        }
        // Resolves the int ID to its resource name so the message is readable. This line is
        // reached only after a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
