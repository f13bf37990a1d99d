/*
 * Holds typed references to the views of the item_search_tv_program_list layout so callers skip
 * repeated findViewById lookups. A binding comes from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a view that is already inflated. bind
 * finds three child views by ID and uses the root itself as the container. Every method first asks
 * PatchRedirectCenter for a redirector keyed by this class's number and a per-method slot. When
 * one exists, the call is handed to it and its result returned, and the body below is skipped.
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

public final class ItemSearchTvProgramListBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot and getRoot_2; bind also stores this same
     * object in container.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView btnGotoWholeProgramList;

    /**
     * Same LinearLayout object as rootView, because bind takes it from the root instead of looking
     * it up by ID.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public View tvInfoDivider;

    @NonNull
    public LinearLayout tvProgramListBox;

    public ItemSearchTvProgramListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnGotoWholeProgramList, @NonNull LinearLayout container,
            @NonNull View tvInfoDivider, @NonNull LinearLayout tvProgramListBox) {
        // Slot 1 is the constructor; when a redirector handles it, the body returns before the
        // assignments below, so all five fields stay null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, btnGotoWholeProgramList, container, tvInfoDivider,
                    tvProgramListBox);
            return;
        }
        this.rootView = rootView;
        this.btnGotoWholeProgramList = btnGotoWholeProgramList;
        this.container = container;
        this.tvInfoDivider = tvInfoDivider;
        this.tvProgramListBox = tvProgramListBox;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates to getRoot_2, so the View-typed interface method and the LinearLayout-typed
        // accessor share one path, including getRoot_2's own redirector check.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchTvProgramListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 3);
        if (redirector != null) {
            return (ItemSearchTvProgramListBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as passing no parent and false: the root gets no layout params from a parent and
        // stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchTvProgramListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 4);
        if (redirector != null) {
            return (ItemSearchTvProgramListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params; addView below does the attaching, and bind receives the layout's own root rather
        // than the parent. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_search_tv_program_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchTvProgramListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1508, (short) 5);
        if (redirector != null) {
            return (ItemSearchTvProgramListBinding) redirector.redirect((short) 5, rootView);
        }
        // Tracks the ID being looked up, so that when a break leaves the labelled block, the
        // exception names the view that was absent.
        int id;
        // Lookups run in order (button, divider, list box), and the first missing one is reported.
        // Example: if tv_info_divider is absent, id equals R.id.tv_info_divider at the break, and
        // the message ends with that view's resource name.
        missingId: {
            id = R.id.btn_goto_whole_program_list;
            TextView btnGotoWholeProgramList = rootView.findViewById(id);
            if (btnGotoWholeProgramList == null) {
                break missingId;
            }

            // The root is cast without any check, so a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_info_divider;
            View tvInfoDivider = rootView.findViewById(id);
            if (tvInfoDivider == null) {
                break missingId;
            }

            id = R.id.tv_program_list_box;
            LinearLayout tvProgramListBox = rootView.findViewById(id);
            if (tvProgramListBox == null) {
                break missingId;
            }

            return new ItemSearchTvProgramListBinding((LinearLayout) rootView,
                    btnGotoWholeProgramList, container, tvInfoDivider, tvProgramListBox);
        }
        // getResourceName returns the full package:type/entry form of the ID, which is more
        // readable in the message than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
