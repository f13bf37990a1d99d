/*
 * Holds the views of the item_detail_rich_title layout: a LinearLayout root that also serves as
 * the title row, an enter button image and three text views for the left title, right title and
 * episode count. The class can inflate the layout or bind an existing root. The constructor and
 * each method first consult PatchRedirectCenter under this class's key with their own index, and a
 * returned redirector replaces the local body. Without one, the one-argument inflate calls the
 * three-argument inflate, which inflates detached, optionally attaches and calls bind, which finds
 * the children in order and builds the instance.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemDetailRichTitleBinding implements ViewBinding {
    /**
     * Layout root, shared with richTitleLayout because bind passes the same view for both.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView enterBtn;

    @NonNull
    public TextView episodeCount;

    @NonNull
    public TextView leftTitle;

    /**
     * Set by bind to the root itself, not found by id, so changes through this field and through
     * rootView act on one view.
     */
    @NonNull
    public LinearLayout richTitleLayout;

    @NonNull
    public TextView rightTitle;

    public ItemDetailRichTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView enterBtn,
            @NonNull TextView episodeCount, @NonNull TextView leftTitle,
            @NonNull LinearLayout richTitleLayout, @NonNull TextView rightTitle) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1227, (short) 1);
        // When a redirector handles construction, none of the six fields is assigned in this body.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, enterBtn, episodeCount, leftTitle, richTitleLayout,
                    rightTitle);
            return;
        }
        this.rootView = rootView;
        this.enterBtn = enterBtn;
        this.episodeCount = episodeCount;
        this.leftTitle = leftTitle;
        this.richTitleLayout = richTitleLayout;
        this.rightTitle = rightTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unless index 6 is redirected, the result comes from getRoot_2, which can itself be
        // redirected under index 2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1227, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1227, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemDetailRichTitleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1227, (short) 3);
        if (redirector != null) {
            return (ItemDetailRichTitleBinding) redirector.redirect((short) 3, inflater);
        }
        // Null parent and false: the root is returned on its own, not attached and with no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailRichTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1227, (short) 4);
        if (redirector != null) {
            return (ItemDetailRichTitleBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater is told not to attach, so bind always gets the layout root; with
        // attachToParent true, parent must not be null because addView runs on it.
        View root = inflater.inflate(R.layout.item_detail_rich_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailRichTitleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1227, (short) 5);
        if (redirector != null) {
            return (ItemDetailRichTitleBinding) redirector.redirect((short) 5, rootView);
        }
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Each step sets id before calling findViewById, so the break out of the block leaves id
        // naming the lookup that returned null.
        missingId: {
            // Order of checks is enter_btn, episode_count, left_title, then right_title; only the
            // first missing id reaches the exception.
            id = R.id.enter_btn;
            ImageView enterBtn = rootView.findViewById(id);
            if (enterBtn == null) {
                break missingId;
            }

            id = R.id.episode_count;
            TextView episodeCount = rootView.findViewById(id);
            if (episodeCount == null) {
                break missingId;
            }

            id = R.id.left_title;
            TextView leftTitle = rootView.findViewById(id);
            if (leftTitle == null) {
                break missingId;
            }

            // Taken from the root with no lookup, so it cannot trigger the missing-view path; a
            // root that is not a LinearLayout throws ClassCastException here, after three children
            // were already found.
            LinearLayout richTitleLayout = (LinearLayout) rootView;

            id = R.id.right_title;
            TextView rightTitle = rootView.findViewById(id);
            if (rightTitle == null) {
                break missingId;
            }

            // Only reached when all four lookups succeeded; the same root object is passed as both
            // rootView and richTitleLayout.
            return new ItemDetailRichTitleBinding((LinearLayout) rootView, enterBtn, episodeCount,
                    leftTitle, richTitleLayout, rightTitle);
        }
        // Produces the full resource name of the missing id for the message, so a missing right
        // title is reported by a name ending in id/right_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
