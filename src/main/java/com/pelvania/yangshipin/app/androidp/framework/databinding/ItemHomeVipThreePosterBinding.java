/*
 * Gives typed access to the views of the item_home_vip_three_poster layout: a LinearLayout root
 * plus a MarkLabelView, a LiteImageView, a FrameLayout and two TextViews found by id. inflate
 * turns the layout into views and passes the root to bind, which looks up those five children,
 * throws if one is absent, and builds the binding from them. Every method first checks
 * PatchRedirectCenter for a redirector under class number 1283 and its own index, returning that
 * redirector's result instead of running its body when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemHomeVipThreePosterBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public MarkLabelView episodeMarklabel;

    @NonNull
    public LiteImageView episodeView;

    @NonNull
    public FrameLayout posterImg;

    @NonNull
    public TextView subTitle;

    /**
     * Holds the root itself, set by bind without an id lookup, so it matches rootView.
     */
    @NonNull
    public LinearLayout threePosterContainer;

    @NonNull
    public TextView title;

    /**
     * Copies the seven views into fields without checking them; the checks happen in bind.
     */
    public ItemHomeVipThreePosterBinding(@NonNull LinearLayout rootView,
            @NonNull MarkLabelView episodeMarklabel, @NonNull LiteImageView episodeView,
            @NonNull FrameLayout posterImg, @NonNull TextView subTitle,
            @NonNull LinearLayout threePosterContainer, @NonNull TextView title) {
        // On the redirector path the fields are never assigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1283, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, episodeMarklabel, episodeView, posterImg, subTitle,
                    threePosterContainer, title);
            return;
        }
        this.rootView = rootView;
        this.episodeMarklabel = episodeMarklabel;
        this.episodeView = episodeView;
        this.posterImg = posterImg;
        this.subTitle = subTitle;
        this.threePosterContainer = threePosterContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1283, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Typed as LinearLayout so callers reach the root without casting what getRoot returns.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1283, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root comes back detached.
     */
    @NonNull
    public static ItemHomeVipThreePosterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1283, (short) 3);
        if (redirector != null) {
            return (ItemHomeVipThreePosterBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because addView is called on it.
     */
    @NonNull
    public static ItemHomeVipThreePosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1283, (short) 4);
        if (redirector != null) {
            return (ItemHomeVipThreePosterBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing false keeps the return value the layout root rather than the parent, which bind
        // needs as its starting point.
        View root = inflater.inflate(R.layout.item_home_vip_three_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order episode_marklabel, episode_view, poster_img, sub_title, title; the
     * first null stops the rest, e.g. a layout lacking poster_img and title reports poster_img.
     */
    @NonNull
    public static ItemHomeVipThreePosterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1283, (short) 5);
        if (redirector != null) {
            return (ItemHomeVipThreePosterBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block at the first missing child; id then names the missing view.
        int id;
        missingId: {
            id = R.id.episode_marklabel;
            MarkLabelView episodeMarklabel = rootView.findViewById(id);
            if (episodeMarklabel == null) {
                break missingId;
            }

            id = R.id.episode_view;
            LiteImageView episodeView = rootView.findViewById(id);
            if (episodeView == null) {
                break missingId;
            }

            id = R.id.poster_img;
            FrameLayout posterImg = rootView.findViewById(id);
            if (posterImg == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = rootView.findViewById(id);
            if (subTitle == null) {
                break missingId;
            }

            // The root is reused here with no null check; a root that is not a LinearLayout throws
            // ClassCastException only after the four lookups above have passed.
            LinearLayout threePosterContainer = (LinearLayout) rootView;

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // rootView and threePosterContainer are given the same object.
            return new ItemHomeVipThreePosterBinding((LinearLayout) rootView, episodeMarklabel,
                    episodeView, posterImg, subTitle, threePosterContainer, title);
        }
        // id still holds the value set before the failed lookup, so the message names exactly the
        // view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
