/*
 * Binds the item_top_scroll_poster layout: a LinearLayout root holding a text view, two ViewStubs,
 * a poster FrameLayout, a mark label, an image view and a program container view. bind looks up
 * seven children by ID in a fixed order and reuses the root as scrollPosterLayout. The first
 * missing child aborts binding with a NullPointerException that names it. inflate inflates the
 * layout, optionally attaches it, then calls bind. Each method first asks PatchRedirectCenter for
 * a redirector under this class's number and its own slot; when one comes back, the call is passed
 * to it and its result returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.item.AutoSplitTextView;
import com.tencent.videolite.android.business.framework.model.item.TVProgramContainerView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTopScrollPosterBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public AutoSplitTextView firstTextView;

    /**
     * Holds the ViewStub itself, not the view it inflates; an inflated ViewStub removes itself
     * from its parent, so this reference then no longer sits in the hierarchy.
     */
    @NonNull
    public ViewStub liveBookContainer;

    @NonNull
    public ViewStub liveBookContainerRound;

    @NonNull
    public FrameLayout posterContainer;

    /**
     * Same object as rootView, which bind takes from the root rather than finding by ID.
     */
    @NonNull
    public LinearLayout scrollPosterLayout;

    @NonNull
    public MarkLabelView scrollPosterMarklabel;

    @NonNull
    public LiteImageView scrollPosterView;

    @NonNull
    public TVProgramContainerView tvProgramContainerView;

    public ItemTopScrollPosterBinding(@NonNull LinearLayout rootView,
            @NonNull AutoSplitTextView firstTextView, @NonNull ViewStub liveBookContainer,
            @NonNull ViewStub liveBookContainerRound, @NonNull FrameLayout posterContainer,
            @NonNull LinearLayout scrollPosterLayout,
            @NonNull MarkLabelView scrollPosterMarklabel, @NonNull LiteImageView scrollPosterView,
            @NonNull TVProgramContainerView tvProgramContainerView) {
        // Slot 1 is the constructor; a redirector taking it returns before the nine assignments
        // below, leaving every field null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, firstTextView, liveBookContainer, liveBookContainerRound,
                    posterContainer, scrollPosterLayout, scrollPosterMarklabel, scrollPosterView,
                    tvProgramContainerView);
            return;
        }
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.liveBookContainer = liveBookContainer;
        this.liveBookContainerRound = liveBookContainerRound;
        this.posterContainer = posterContainer;
        this.scrollPosterLayout = scrollPosterLayout;
        this.scrollPosterMarklabel = scrollPosterMarklabel;
        this.scrollPosterView = scrollPosterView;
        this.tvProgramContainerView = tvProgramContainerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns whatever getRoot_2 yields, widened to View for the ViewBinding interface.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemTopScrollPosterBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 3);
        if (redirector != null) {
            return (ItemTopScrollPosterBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so the root is detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopScrollPosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 4);
        if (redirector != null) {
            return (ItemTopScrollPosterBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false, so the parent only supplies layout params; attaching happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_top_scroll_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopScrollPosterBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1530, (short) 5);
        if (redirector != null) {
            return (ItemTopScrollPosterBinding) redirector.redirect((short) 5, rootView);
        }
        // Records the ID of each lookup before it runs, so the exception after the block names
        // whichever view was missing.
        int id;
        // Example: if poster_container is missing, the first three lookups succeed, id holds
        // R.id.poster_container at the break, the exception reports that name, and the later views
        // are never looked up.
        missingId: {
            id = R.id.first_text_view;
            AutoSplitTextView firstTextView = rootView.findViewById(id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.live_book_container;
            // Both stub lookups expect the stubs still in place; an inflated ViewStub removes
            // itself from its parent.
            ViewStub liveBookContainer = rootView.findViewById(id);
            if (liveBookContainer == null) {
                break missingId;
            }

            id = R.id.live_book_container_round;
            ViewStub liveBookContainerRound = rootView.findViewById(id);
            if (liveBookContainerRound == null) {
                break missingId;
            }

            id = R.id.poster_container;
            FrameLayout posterContainer = rootView.findViewById(id);
            if (posterContainer == null) {
                break missingId;
            }

            // The root is cast, not looked up; a root that is not a LinearLayout throws
            // ClassCastException here, after the first four lookups have passed.
            LinearLayout scrollPosterLayout = (LinearLayout) rootView;

            id = R.id.scroll_poster_marklabel;
            MarkLabelView scrollPosterMarklabel = rootView.findViewById(id);
            if (scrollPosterMarklabel == null) {
                break missingId;
            }

            id = R.id.scroll_poster_view;
            LiteImageView scrollPosterView = rootView.findViewById(id);
            if (scrollPosterView == null) {
                break missingId;
            }

            id = R.id.tv_program_container_view;
            TVProgramContainerView tvProgramContainerView = rootView.findViewById(id);
            if (tvProgramContainerView == null) {
                break missingId;
            }

            // rootView appears twice in effect, once as rootView and once as scrollPosterLayout,
            // since both are the same root.
            return new ItemTopScrollPosterBinding((LinearLayout) rootView, firstTextView,
                    liveBookContainer, liveBookContainerRound, posterContainer,
                    scrollPosterLayout, scrollPosterMarklabel, scrollPosterView,
                    tvProgramContainerView);
        }
        // The resource name is in package:type/entry form, readable where the raw integer ID is
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
