/*
 * Binds the item_search_panel_text layout, which has a RelativeLayout root containing a
 * FrameLayout with ID container, a MarkLabelView and a TextView. inflate produces the root and
 * hands it to bind, which finds the three views in order and builds the binding, or throws with
 * the name of the first missing ID. Like the sibling bindings, every method defers to a patch
 * redirector when PatchRedirectCenter returns one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;

public final class ItemSearchPanelTextBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * Unlike the olympic match binding, container here is a real descendant found by
     * R.id.container, not the root itself.
     */
    @NonNull
    public FrameLayout container;

    @NonNull
    public MarkLabelView posterMarklabel;

    @NonNull
    public TextView searchPanelText;

    public ItemSearchPanelTextBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout container, @NonNull MarkLabelView posterMarklabel,
            @NonNull TextView searchPanelText) {
        // A hotfix patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1440, (short) 1);
        // When a patch is active, the four fields are not assigned here and stay null unless the
        // patch sets them.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, posterMarklabel, searchPanelText);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.posterMarklabel = posterMarklabel;
        this.searchPanelText = searchPanelText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1440, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchPanelTextBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1440, (short) 3);
        if (redirector != null) {
            return (ItemSearchPanelTextBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchPanelTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1440, (short) 4);
        if (redirector != null) {
            return (ItemSearchPanelTextBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Because attach is false, inflate returns the layout root rather than parent, and that
        // root is what gets bound.
        View root = inflater.inflate(R.layout.item_search_panel_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchPanelTextBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1440, (short) 5);
        if (redirector != null) {
            return (ItemSearchPanelTextBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // The lookups run in the order container, poster_marklabel, search_panel_text. If both
            // container and search_panel_text were absent, id would still be R.id.container at the
            // break, so only that name would be reported.
            id = R.id.container;
            FrameLayout container = (FrameLayout) rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.poster_marklabel;
            MarkLabelView posterMarklabel = (MarkLabelView) rootView.findViewById(id);
            if (posterMarklabel == null) {
                break missingId;
            }
            id = R.id.search_panel_text;
            TextView searchPanelText = (TextView) rootView.findViewById(id);
            if (searchPanelText == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here and not before the lookups.
            return new ItemSearchPanelTextBinding((RelativeLayout) rootView, container, posterMarklabel,
                    searchPanelText);
        }
        // id holds the ID whose lookup failed, and getResourceName resolves it against the root's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
