/*
 * Binds the item_search_schedule_match_box layout to typed fields: the root LinearLayout, a
 * show_more TextView and a title_box SearchMatchTitleBox. The inflate methods create the view tree
 * and pass its root to bind. bind resolves the two children by id, throws a NullPointerException
 * naming the first one missing, and otherwise builds the binding through the constructor. The
 * constructor and every method first check PatchRedirectCenter under their own slot number and
 * hand the call to any redirector returned.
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
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;

public final class ItemSearchScheduleMatchBoxBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Refers to the same LinearLayout as rootView; bind fills it by casting the root.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView showMore;

    @NonNull
    public SearchMatchTitleBox titleBox;

    public ItemSearchScheduleMatchBoxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                             @NonNull TextView showMore, @NonNull SearchMatchTitleBox titleBox) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1447, (short) 1);
        if (redirector != null) {
            // With a redirector present, it receives this instance and the four views, and the
            // field assignments are skipped.
            redirector.redirect((short) 1, this, rootView, container, showMore, titleBox);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.showMore = showMore;
        this.titleBox = titleBox;
    }

    /**
     * Delegates to getRoot_2 so that a redirector on either slot 6 or slot 2 can decide the
     * returned root.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1447, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1447, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchScheduleMatchBoxBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1447, (short) 3);
        if (redirector != null) {
            return (ItemSearchScheduleMatchBoxBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchScheduleMatchBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1447, (short) 4);
        if (redirector != null) {
            return (ItemSearchScheduleMatchBoxBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is inflated unattached and then added to the parent only on request, so bind
        // always receives the inflated root. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.item_search_schedule_match_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchScheduleMatchBoxBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1447, (short) 5);
        if (redirector != null) {
            return (ItemSearchScheduleMatchBoxBinding) redirector.redirect((short) 5, rootView);
        }
        // id keeps the last id tried. If title_box is missing after show_more was found, the
        // message reports title_box.
        int id;
        missingId: {
            // Casting here requires the root to be a LinearLayout; any other root type throws
            // ClassCastException before any lookup.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.show_more;
            TextView showMore = rootView.findViewById(id);
            if (showMore == null) {
                break missingId;
            }

            id = R.id.title_box;
            SearchMatchTitleBox titleBox = rootView.findViewById(id);
            if (titleBox == null) {
                break missingId;
            }

            return new ItemSearchScheduleMatchBoxBinding((LinearLayout) rootView, container, showMore, titleBox);
        }
        // getResourceName produces the package:type/name form of the missing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
