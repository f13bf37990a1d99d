/*
 * Wraps the item_search_olympic_schedule_list_box layout, whose root is a SearchMatchTitleBox with
 * no child views bound, so rootView and container both point at that one view. inflate builds the
 * view and passes it to bind, which only checks for null and casts. As in the other methods, each
 * call is delegated to a patch redirector when PatchRedirectCenter returns one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.SearchMatchTitleBox;

public final class ItemSearchOlympicScheduleListBoxBinding implements ViewBinding {
    @NonNull
    public SearchMatchTitleBox rootView;

    /**
     * This is not a separate child, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public SearchMatchTitleBox container;

    public ItemSearchOlympicScheduleListBoxBinding(@NonNull SearchMatchTitleBox rootView,
            @NonNull SearchMatchTitleBox container) {
        // A hotfix patch may take over this method
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container);
            return;
        }
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public SearchMatchTitleBox getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 2);
        if (redirector != null) {
            return (SearchMatchTitleBox) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchOlympicScheduleListBoxBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 3);
        if (redirector != null) {
            return (ItemSearchOlympicScheduleListBoxBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchOlympicScheduleListBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 4);
        if (redirector != null) {
            return (ItemSearchOlympicScheduleListBoxBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Here parent only supplies LayoutParams. When attachToParent is true, the view is added
        // after inflation and parent must be non-null.
        View root = inflater.inflate(R.layout.item_search_olympic_schedule_list_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchOlympicScheduleListBoxBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1439, (short) 5);
        if (redirector != null) {
            return (ItemSearchOlympicScheduleListBoxBinding) redirector.redirect((short) 5, rootView);
        }
        final SearchMatchTitleBox container;
        // This explicit check gives a null root the message rootView, because casting null alone
        // would not throw and no lookup follows.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here, so the layout's root tag must
        // be SearchMatchTitleBox or a subclass.
        container = (SearchMatchTitleBox) rootView;
        return new ItemSearchOlympicScheduleListBoxBinding((SearchMatchTitleBox) rootView, container);
    }
}
