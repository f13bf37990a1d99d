/*
 * Wraps the views of the item_medal_detail_info layout so callers reach each child through a typed
 * field instead of repeated lookups. Both inflate methods build the layout from its resource and
 * pass the root to bind. bind finds seven children by id and hands them, with the root, to the
 * constructor. Every method first asks PatchRedirectCenter for a redirector under this class's
 * number and its own index; when one is returned, the call is handed to it and the rest of the
 * body is skipped.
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
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMedalDetailInfoBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView medalLevelIv;

    @NonNull
    public LiteImageView medalPosterIv;

    @NonNull
    public RelativeLayout medalPosterLayout;

    @NonNull
    public MarkLabelView medalPosterTimeTv;

    @NonNull
    public View medalTimeLine;

    @NonNull
    public TextView medalTimeTv;

    @NonNull
    public TextView medalTitleTv;

    public ItemMedalDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView medalLevelIv,
            @NonNull LiteImageView medalPosterIv, @NonNull RelativeLayout medalPosterLayout,
            @NonNull MarkLabelView medalPosterTimeTv, @NonNull View medalTimeLine, @NonNull TextView medalTimeTv,
            @NonNull TextView medalTitleTv) {
        // When a redirector exists, the arguments go to it and this body assigns none of the
        // fields below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1330, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, medalLevelIv, medalPosterIv, medalPosterLayout,
                    medalPosterTimeTv, medalTimeLine, medalTimeTv, medalTitleTv);
            return;
        }
        this.rootView = rootView;
        this.medalLevelIv = medalLevelIv;
        this.medalPosterIv = medalPosterIv;
        this.medalPosterLayout = medalPosterLayout;
        this.medalPosterTimeTv = medalPosterTimeTv;
        this.medalTimeLine = medalTimeLine;
        this.medalTimeTv = medalTimeTv;
        this.medalTitleTv = medalTitleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot meets the ViewBinding contract by delegating to getRootLayout, so both return
        // the same LinearLayout unless either call is redirected.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1330, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1330, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemMedalDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1330, (short) 3);
        if (redirector != null) {
            return (ItemMedalDetailInfoBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedalDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1330, (short) 4);
        if (redirector != null) {
            return (ItemMedalDetailInfoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater is always told not to attach, so parent only supplies layout params.
        // Attaching is done by addView below, which means passing true for attachToParent with a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_medal_detail_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedalDetailInfoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1330, (short) 5);
        if (redirector != null) {
            return (ItemMedalDetailInfoBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the id of the lookup in progress, so after a break it names the first
        // child that was not found.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it; only
        // a complete set of seven views reaches the return.
        missingId: {
            id = R.id.medal_level_iv;
            // findViewById searches the root and all its descendants, so each child may sit at any
            // depth in the layout.
            LiteImageView medalLevelIv = rootView.findViewById(id);
            if (medalLevelIv == null) {
                break missingId;
            }

            id = R.id.medal_poster_iv;
            LiteImageView medalPosterIv = rootView.findViewById(id);
            if (medalPosterIv == null) {
                break missingId;
            }

            id = R.id.medal_poster_layout;
            RelativeLayout medalPosterLayout = rootView.findViewById(id);
            if (medalPosterLayout == null) {
                break missingId;
            }

            id = R.id.medal_poster_time_tv;
            MarkLabelView medalPosterTimeTv = rootView.findViewById(id);
            if (medalPosterTimeTv == null) {
                break missingId;
            }

            id = R.id.medal_time_line;
            View medalTimeLine = rootView.findViewById(id);
            if (medalTimeLine == null) {
                break missingId;
            }

            id = R.id.medal_time_tv;
            TextView medalTimeTv = rootView.findViewById(id);
            if (medalTimeTv == null) {
                break missingId;
            }

            id = R.id.medal_title_tv;
            TextView medalTitleTv = rootView.findViewById(id);
            if (medalTitleTv == null) {
                break missingId;
            }

            // The root is cast only after every child is found; a root that is not a LinearLayout
            // throws ClassCastException here rather than the missing-view error.
            return new ItemMedalDetailInfoBinding((LinearLayout) rootView, medalLevelIv, medalPosterIv,
                    medalPosterLayout, medalPosterTimeTv, medalTimeLine, medalTimeTv, medalTitleTv);
        }
        // For example, if medal_level_iv is found but medal_poster_iv is absent, id is
        // R.id.medal_poster_iv when the block breaks, and the message carries that resource's full
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
