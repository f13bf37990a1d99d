/*
 * Holds typed references to the views of the item_live_top_list_detail layout, so callers need not
 * look them up again. The inflate overloads build the view tree and hand it to bind. bind finds
 * each child by ID, stops at the first one that is absent, and otherwise calls the constructor;
 * getRoot then returns the CommentBgView root. Every method first asks PatchRedirectCenter for a
 * redirector, using this class's key and a per-method index, and when one is returned it runs in
 * place of the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.business.framework.ui.title.TitleMaskView;
import com.tencent.videolite.android.business.framework.ui.titlebar.BottomOperationsView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemLiveTopListDetailBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    @NonNull
    public BottomOperationsView bottomOperation;

    @NonNull
    public LinearLayout container;

    /**
     * bind sets this to the same root object as rootView, so both fields refer to one view.
     */
    @NonNull
    public CommentBgView containerBg;

    @NonNull
    public TitleMaskView liveBigItemContent;

    @NonNull
    public RelativeLayout posterContainer;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public LiteImageView posterView;

    public ItemLiveTopListDetailBinding(@NonNull CommentBgView rootView,
            @NonNull BottomOperationsView bottomOperation, @NonNull LinearLayout container,
            @NonNull CommentBgView containerBg, @NonNull TitleMaskView liveBigItemContent,
            @NonNull RelativeLayout posterContainer, @NonNull MarkLabelView posterMarklabel,
            @NonNull LiteImageView posterView) {
        // When a redirector exists for index 1, it receives this instance and all eight views. The
        // method then returns at once, so this body assigns none of the fields.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1309, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, bottomOperation, container, containerBg, liveBigItemContent,
                    posterContainer, posterMarklabel, posterView);
            return;
        }
        this.rootView = rootView;
        this.bottomOperation = bottomOperation;
        this.container = container;
        this.containerBg = containerBg;
        this.liveBigItemContent = liveBigItemContent;
        this.posterContainer = posterContainer;
        this.posterMarklabel = posterMarklabel;
        this.posterView = posterView;
    }

    @Override
    @NonNull
    public CommentBgView getRoot() {
        // With no redirector, the result is the view that bind was given, already cast to
        // CommentBgView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1309, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLiveTopListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1309, (short) 3);
        if (redirector != null) {
            return (ItemLiveTopListDetailBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attach, so the root gets no layout params from a
        // parent and the caller must add it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveTopListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1309, (short) 4);
        if (redirector != null) {
            return (ItemLiveTopListDetailBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attachToRoot false lets the inflater build layout params that suit
        // parent without adding the view. The add happens below only when asked, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_live_top_list_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveTopListDetailBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1309, (short) 5);
        if (redirector != null) {
            return (ItemLiveTopListDetailBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each lookup sets id before it searches, so a break out of this labeled block leaves id
        // naming the first view not found. Lookups run in the listed order: if both
        // poster_container and poster_view are absent, the error names poster_container.
        missingId: {
            id = R.id.bottom_operation;
            BottomOperationsView bottomOperation = rootView.findViewById(id);
            if (bottomOperation == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            // This view is not looked up by ID, because the background view is the root itself.
            // The cast throws ClassCastException if the layout root is not a CommentBgView.
            CommentBgView containerBg = (CommentBgView) rootView;

            id = R.id.live_big_item_content;
            TitleMaskView liveBigItemContent = rootView.findViewById(id);
            if (liveBigItemContent == null) {
                break missingId;
            }

            id = R.id.poster_container;
            RelativeLayout posterContainer = rootView.findViewById(id);
            if (posterContainer == null) {
                break missingId;
            }

            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }

            id = R.id.poster_view;
            LiteImageView posterView = rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }

            return new ItemLiveTopListDetailBinding((CommentBgView) rootView, bottomOperation, container,
                    containerBg, liveBigItemContent, posterContainer, posterMarklabel, posterView);
        }
        // Reached only through a break; the resource name of the missing ID goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
