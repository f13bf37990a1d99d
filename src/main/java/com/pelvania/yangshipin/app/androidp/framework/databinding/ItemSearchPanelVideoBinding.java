/*
 * Gives typed access to the views of the item_search_panel_video layout: a LinearLayout root
 * holding a poster image, a shade view, a mark label and three text lines. inflate builds the
 * layout from its resource and passes the root to bind. bind looks up each child by id, stops at
 * the first one that is missing, and gives the found views to the constructor. getRoot returns the
 * root so callers can attach or reuse it. Every method first asks PatchRedirectCenter for a
 * handler keyed by 1441 and the method's own index (1 constructor, 2 getRoot, 3 and 4 inflate, 5
 * bind), and when one comes back the whole call is handed to it and the body below is skipped.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchPanelVideoBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the one cast root for both
     * arguments and never looks up a separate container view.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public View detailsPosterShade;

    @NonNull
    public TextView firstLineTextView;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public LiteImageView posterView;

    @NonNull
    public TextView secondLineTextView;

    @NonNull
    public TextView thirdLineTextView;

    public ItemSearchPanelVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull View detailsPosterShade, @NonNull TextView firstLineTextView,
            @NonNull MarkLabelView posterMarklabel, @NonNull LiteImageView posterView,
            @NonNull TextView secondLineTextView, @NonNull TextView thirdLineTextView) {
        // When a handler exists the constructor returns before any assignment, so every field of
        // this instance stays null even though each is marked @NonNull.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1441, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, detailsPosterShade, firstLineTextView,
                    posterMarklabel, posterView, secondLineTextView, thirdLineTextView);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.detailsPosterShade = detailsPosterShade;
        this.firstLineTextView = firstLineTextView;
        this.posterMarklabel = posterMarklabel;
        this.posterView = posterView;
        this.secondLineTextView = secondLineTextView;
        this.thirdLineTextView = thirdLineTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1441, (short) 2);
        if (redirector != null) {
            // The handler's result is cast to LinearLayout, so it must return that type or the
            // cast throws ClassCastException.
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchPanelVideoBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1441, (short) 3);
        if (redirector != null) {
            return (ItemSearchPanelVideoBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchPanelVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1441, (short) 4);
        if (redirector != null) {
            return (ItemSearchPanelVideoBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attach set to false and adds the view by hand below, so a given
        // parent only supplies layout params here. If attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.item_search_panel_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchPanelVideoBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1441, (short) 5);
        if (redirector != null) {
            return (ItemSearchPanelVideoBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the id of the most recent lookup, so a break leaves it naming exactly
        // the view that was not found.
        int id;
        missingId: {
            // The root must itself be a LinearLayout; any other root type throws
            // ClassCastException here, before any child lookup.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.details_poster_shade;
            // findViewById searches the root and all its descendants. The lookups run in a fixed
            // order, so when several views are missing the error names the earliest one in that
            // order.
            View detailsPosterShade = rootView.findViewById(id);
            if (detailsPosterShade == null) {
                break missingId;
            }
            id = R.id.first_line_text_view;
            TextView firstLineTextView = (TextView) rootView.findViewById(id);
            if (firstLineTextView == null) {
                break missingId;
            }
            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }
            id = R.id.poster_view;
            LiteImageView posterView = (LiteImageView) rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }
            id = R.id.second_line_text_view;
            TextView secondLineTextView = (TextView) rootView.findViewById(id);
            if (secondLineTextView == null) {
                break missingId;
            }
            id = R.id.third_line_text_view;
            TextView thirdLineTextView = (TextView) rootView.findViewById(id);
            if (thirdLineTextView == null) {
                break missingId;
            }
            return new ItemSearchPanelVideoBinding((LinearLayout) rootView, container, detailsPosterShade,
                    firstLineTextView, posterMarklabel, posterView, secondLineTextView, thirdLineTextView);
        }
        // For example, if poster_view is absent, id still equals R.id.poster_view, getResourceName
        // gives a name of the form "<package>:id/poster_view", and the exception message ends with
        // that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
