/*
 * Gives code typed access to the views of the item_home_tab_horizontal_config layout: a
 * LinearLayout root and five groups named collect, comment, download video, personal and solicit,
 * each an AppCompatImageView, a RelativeLayout and a TextView, with one more TextView for solicit.
 * The inflate methods inflate the layout and pass its root to bind, which looks up each child by
 * id and hands them all to the constructor; bind can also be called directly on a root inflated
 * elsewhere. Every method first asks PatchRedirectCenter for a redirector under class number 1281
 * and its own method index, and when one comes back the method's body is skipped and the
 * redirector's result returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Fields are public and non-final, so any holder of a binding can read or replace them; nothing in
 * this class changes them after construction.
 */
public final class ItemHomeTabHorizontalConfigBinding implements ViewBinding {
    /**
     * The inflated root; bind puts the same LinearLayout object in itemHomeTabHorizontalLl as
     * well.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public AppCompatImageView collectImage;

    @NonNull
    public RelativeLayout collectItemRl;

    @NonNull
    public TextView collectTitleTv;

    @NonNull
    public AppCompatImageView commentImage;

    @NonNull
    public RelativeLayout commentItemRl;

    @NonNull
    public TextView commentTitleTv;

    @NonNull
    public AppCompatImageView downloadVideoImage;

    @NonNull
    public RelativeLayout downloadVideoItemRl;

    @NonNull
    public TextView downloadVideoText;

    /**
     * Not found by id but taken from the root itself in bind, so when built there it refers to the
     * same object as rootView.
     */
    @NonNull
    public LinearLayout itemHomeTabHorizontalLl;

    @NonNull
    public AppCompatImageView personalImage;

    @NonNull
    public RelativeLayout personalItemRl;

    @NonNull
    public TextView personalText;

    @NonNull
    public AppCompatImageView solicitImage;

    @NonNull
    public RelativeLayout solicitItemRl;

    @NonNull
    public TextView solicitRedDot;

    @NonNull
    public TextView solicitTitleTv;

    public ItemHomeTabHorizontalConfigBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView collectImage, @NonNull RelativeLayout collectItemRl,
            @NonNull TextView collectTitleTv, @NonNull AppCompatImageView commentImage,
            @NonNull RelativeLayout commentItemRl, @NonNull TextView commentTitleTv,
            @NonNull AppCompatImageView downloadVideoImage,
            @NonNull RelativeLayout downloadVideoItemRl, @NonNull TextView downloadVideoText,
            @NonNull LinearLayout itemHomeTabHorizontalLl,
            @NonNull AppCompatImageView personalImage, @NonNull RelativeLayout personalItemRl,
            @NonNull TextView personalText, @NonNull AppCompatImageView solicitImage,
            @NonNull RelativeLayout solicitItemRl, @NonNull TextView solicitRedDot,
            @NonNull TextView solicitTitleTv) {
        // Method index 1 of class 1281; when a redirector exists, this and all eighteen views go
        // to it and the constructor returns before any field is assigned, leaving them null unless
        // the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1281, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, collectImage, collectItemRl, collectTitleTv, commentImage,
                    commentItemRl, commentTitleTv, downloadVideoImage, downloadVideoItemRl, downloadVideoText,
                    itemHomeTabHorizontalLl, personalImage, personalItemRl, personalText, solicitImage, solicitItemRl,
                    solicitRedDot, solicitTitleTv);
            return;
        }
        this.rootView = rootView;
        this.collectImage = collectImage;
        this.collectItemRl = collectItemRl;
        this.collectTitleTv = collectTitleTv;
        this.commentImage = commentImage;
        this.commentItemRl = commentItemRl;
        this.commentTitleTv = commentTitleTv;
        this.downloadVideoImage = downloadVideoImage;
        this.downloadVideoItemRl = downloadVideoItemRl;
        this.downloadVideoText = downloadVideoText;
        this.itemHomeTabHorizontalLl = itemHomeTabHorizontalLl;
        this.personalImage = personalImage;
        this.personalItemRl = personalItemRl;
        this.personalText = personalText;
        this.solicitImage = solicitImage;
        this.solicitItemRl = solicitItemRl;
        this.solicitRedDot = solicitRedDot;
        this.solicitTitleTv = solicitTitleTv;
    }

    /**
     * Satisfies ViewBinding with a plain View; without a redirector for index 6 it goes through
     * getRoot_2, so a redirector for index 2 still applies here.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1281, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns the same object as getRoot but typed as LinearLayout, so callers need no cast.
     */
    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1281, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the returned root sits outside any view
     * hierarchy until the caller adds it.
     */
    @NonNull
    public static ItemHomeTabHorizontalConfigBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1281, (short) 3);
        if (redirector != null) {
            return (ItemHomeTabHorizontalConfigBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout's own root instead of
     * the parent; a non-null parent still shapes the root's layout parameters, and attaching is
     * done afterwards by hand.
     */
    @NonNull
    public static ItemHomeTabHorizontalConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1281, (short) 4);
        if (redirector != null) {
            // The redirector for index 4 receives the three arguments packed into an Object array,
            // with attachToParent boxed.
            return (ItemHomeTabHorizontalConfigBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.item_home_tab_horizontal_config, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in a fixed order and throws at the first one absent, so only that one is
     * reported: with both collect_title_tv and solicit_red_dot missing, the message names
     * collect_title_tv.
     */
    @NonNull
    public static ItemHomeTabHorizontalConfigBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1281, (short) 5);
        if (redirector != null) {
            return (ItemHomeTabHorizontalConfigBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block at the first missing child; id then names the missing view.
        int id;
        missingId: {
            id = R.id.collect_image;
            // findViewById searches rootView and all its descendants, so a child nested at any
            // depth is found.
            AppCompatImageView collectImage = rootView.findViewById(id);
            if (collectImage == null) {
                break missingId;
            }

            id = R.id.collect_item_rl;
            RelativeLayout collectItemRl = rootView.findViewById(id);
            if (collectItemRl == null) {
                break missingId;
            }

            id = R.id.collect_title_tv;
            TextView collectTitleTv = rootView.findViewById(id);
            if (collectTitleTv == null) {
                break missingId;
            }

            id = R.id.comment_image;
            AppCompatImageView commentImage = rootView.findViewById(id);
            if (commentImage == null) {
                break missingId;
            }

            id = R.id.comment_item_rl;
            RelativeLayout commentItemRl = rootView.findViewById(id);
            if (commentItemRl == null) {
                break missingId;
            }

            id = R.id.comment_title_tv;
            TextView commentTitleTv = rootView.findViewById(id);
            if (commentTitleTv == null) {
                break missingId;
            }

            id = R.id.download_video_image;
            AppCompatImageView downloadVideoImage = rootView.findViewById(id);
            if (downloadVideoImage == null) {
                break missingId;
            }

            id = R.id.download_video_item__rl;
            RelativeLayout downloadVideoItemRl = rootView.findViewById(id);
            if (downloadVideoItemRl == null) {
                break missingId;
            }

            id = R.id.download_video_text;
            TextView downloadVideoText = rootView.findViewById(id);
            if (downloadVideoText == null) {
                break missingId;
            }

            // The root fills this field directly, with no id lookup and no null check; the cast
            // throws ClassCastException if the root is not a LinearLayout, and that happens only
            // after the nine lookups above have succeeded.
            LinearLayout itemHomeTabHorizontalLl = (LinearLayout) rootView;

            id = R.id.personal_image;
            AppCompatImageView personalImage = rootView.findViewById(id);
            if (personalImage == null) {
                break missingId;
            }

            id = R.id.personal_item_rl;
            RelativeLayout personalItemRl = rootView.findViewById(id);
            if (personalItemRl == null) {
                break missingId;
            }

            id = R.id.personal_text;
            TextView personalText = rootView.findViewById(id);
            if (personalText == null) {
                break missingId;
            }

            id = R.id.solicit_image;
            AppCompatImageView solicitImage = rootView.findViewById(id);
            if (solicitImage == null) {
                break missingId;
            }

            id = R.id.solicit_item_rl;
            RelativeLayout solicitItemRl = rootView.findViewById(id);
            if (solicitItemRl == null) {
                break missingId;
            }

            id = R.id.solicit_red_dot;
            TextView solicitRedDot = rootView.findViewById(id);
            if (solicitRedDot == null) {
                break missingId;
            }

            id = R.id.solicit_title_tv;
            TextView solicitTitleTv = rootView.findViewById(id);
            if (solicitTitleTv == null) {
                break missingId;
            }

            // rootView and itemHomeTabHorizontalLl both receive the root, cast to LinearLayout.
            return new ItemHomeTabHorizontalConfigBinding((LinearLayout) rootView, collectImage,
                    collectItemRl, collectTitleTv, commentImage, commentItemRl, commentTitleTv,
                    downloadVideoImage, downloadVideoItemRl, downloadVideoText, itemHomeTabHorizontalLl,
                    personalImage, personalItemRl, personalText, solicitImage, solicitItemRl,
                    solicitRedDot, solicitTitleTv);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:id/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a binding with a missing view, which the
        // fields' @NonNull markers alone would not enforce.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
