/*
 * Gives typed access to the views of the item_search_program_rank layout: a LinearLayout root with
 * a rank number shown as text and as an image, a cover image, a title, a subtitle, a state image,
 * a mark label and a tags container. The two inflate methods build the layout from its resource
 * and pass the root to bind. bind finds each child by id and fails on the first one that is
 * absent, then passes the views to the constructor; getRoot returns the root. Before running its
 * own body, each method asks PatchRedirectCenter for a handler keyed by 1442 and its index (1
 * through 5 in the order declared), and hands the call over when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemSearchProgramRankBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * This refers to the root itself, because bind passes the same cast root for both rootView and
     * container.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public MarkLabelView iconMarkLabelView;

    @NonNull
    public TextView rankNum;

    @NonNull
    public SimpleDraweeView rankNumImage;

    @NonNull
    public SimpleDraweeView rankProgramCover;

    @NonNull
    public TextView rankProgramSubtitle;

    @NonNull
    public TextView rankProgramTitle;

    @NonNull
    public SimpleDraweeView rankState;

    /**
     * This is looked up by id as a child LinearLayout, separate from the root. Nothing in this
     * binding adds children to it.
     */
    @NonNull
    public LinearLayout tagsContainer;

    public ItemSearchProgramRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull MarkLabelView iconMarkLabelView, @NonNull TextView rankNum,
            @NonNull SimpleDraweeView rankNumImage, @NonNull SimpleDraweeView rankProgramCover,
            @NonNull TextView rankProgramSubtitle, @NonNull TextView rankProgramTitle,
            @NonNull SimpleDraweeView rankState, @NonNull LinearLayout tagsContainer) {
        // If a handler is returned the fields are never assigned here and stay null, whatever
        // their annotations say.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1442, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, iconMarkLabelView, rankNum, rankNumImage,
                    rankProgramCover, rankProgramSubtitle, rankProgramTitle, rankState, tagsContainer);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.iconMarkLabelView = iconMarkLabelView;
        this.rankNum = rankNum;
        this.rankNumImage = rankNumImage;
        this.rankProgramCover = rankProgramCover;
        this.rankProgramSubtitle = rankProgramSubtitle;
        this.rankProgramTitle = rankProgramTitle;
        this.rankState = rankState;
        this.tagsContainer = tagsContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1442, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchProgramRankBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1442, (short) 3);
        if (redirector != null) {
            return (ItemSearchProgramRankBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent means no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchProgramRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1442, (short) 4);
        if (redirector != null) {
            return (ItemSearchProgramRankBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is never attached during inflation itself. Attaching, when asked for, is done
        // by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_search_program_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchProgramRankBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1442, (short) 5);
        if (redirector != null) {
            return (ItemSearchProgramRankBinding) redirector.redirect((short) 5, rootView);
        }
        // id is reassigned before each lookup so that, after a break out of the labeled block, it
        // identifies the view that failed.
        int id;
        missingId: {
            // A root that is not a LinearLayout throws ClassCastException here, before any child
            // is searched.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.icon_mark_label_view;
            // Each cast also checks the type: a view with the right id but the wrong class throws
            // ClassCastException instead of reaching the missing-view error.
            MarkLabelView iconMarkLabelView = (MarkLabelView) rootView.findViewById(id);
            if (iconMarkLabelView == null) {
                break missingId;
            }
            id = R.id.rank_num;
            TextView rankNum = (TextView) rootView.findViewById(id);
            if (rankNum == null) {
                break missingId;
            }
            id = R.id.rank_num_image;
            SimpleDraweeView rankNumImage = (SimpleDraweeView) rootView.findViewById(id);
            if (rankNumImage == null) {
                break missingId;
            }
            id = R.id.rank_program_cover;
            SimpleDraweeView rankProgramCover = (SimpleDraweeView) rootView.findViewById(id);
            if (rankProgramCover == null) {
                break missingId;
            }
            id = R.id.rank_program_subtitle;
            TextView rankProgramSubtitle = (TextView) rootView.findViewById(id);
            if (rankProgramSubtitle == null) {
                break missingId;
            }
            id = R.id.rank_program_title;
            TextView rankProgramTitle = (TextView) rootView.findViewById(id);
            if (rankProgramTitle == null) {
                break missingId;
            }
            id = R.id.rank_state;
            SimpleDraweeView rankState = (SimpleDraweeView) rootView.findViewById(id);
            if (rankState == null) {
                break missingId;
            }
            id = R.id.tags_container;
            // This is the last lookup, so reaching the return below means all eight child views
            // were found under the root.
            LinearLayout tagsContainer = (LinearLayout) rootView.findViewById(id);
            if (tagsContainer == null) {
                break missingId;
            }
            return new ItemSearchProgramRankBinding((LinearLayout) rootView, container, iconMarkLabelView,
                    rankNum, rankNumImage, rankProgramCover, rankProgramSubtitle, rankProgramTitle, rankState,
                    tagsContainer);
        }
        // For example, with rank_state missing, id is R.id.rank_state, and the thrown message
        // becomes "Missing required view with ID: " followed by its full resource name, of the
        // form "<package>:id/rank_state".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
