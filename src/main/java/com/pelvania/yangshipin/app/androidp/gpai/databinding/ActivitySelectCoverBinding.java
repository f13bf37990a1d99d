/*
 * Binds the activity_select_cover layout, with a LinearLayout root, to typed fields for a large
 * cover image, a RecyclerView list, a selection view and two image buttons. inflate builds the
 * tree detached, optionally attaches it and calls bind, which finds each child by id in a fixed
 * order and throws on the first absent one. Each constructor and method first queries
 * PatchRedirectCenter and, when a redirector exists, delegates the whole call to it and skips the
 * local body.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ActivitySelectCoverBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView coverBig;

    @NonNull
    public RecyclerView coverList;

    @NonNull
    public View coverSelect;

    @NonNull
    public ImageView selectCancel;

    @NonNull
    public ImageView selectOk;

    /**
     * Keeps the given views; when redirected, the six views go to the redirector with this
     * instance and nothing is assigned here.
     */
    public ActivitySelectCoverBinding(@NonNull LinearLayout rootView,
            @NonNull LiteImageView coverBig, @NonNull RecyclerView coverList,
            @NonNull View coverSelect, @NonNull ImageView selectCancel,
            @NonNull ImageView selectOk) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(388, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, coverBig, coverList, coverSelect, selectCancel, selectOk);
            return;
        }
        this.rootView = rootView;
        this.coverBig = coverBig;
        this.coverList = coverList;
        this.coverSelect = coverSelect;
        this.selectCancel = selectCancel;
        this.selectOk = selectOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(388, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivitySelectCoverBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(388, (short) 3);
        if (redirector != null) {
            return (ActivitySelectCoverBinding) redirector.redirect((short) 3, inflater);
        }
        // Same as inflating with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(388, (short) 4);
        if (redirector != null) {
            // The three arguments are passed as one Object array, with the boolean boxed.
            return (ActivitySelectCoverBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflated unattached so bind sees the layout root; the addView below throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_select_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCoverBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(388, (short) 5);
        if (redirector != null) {
            return (ActivitySelectCoverBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Order is cover_big, cover_list, cover_select, select_cancel, select_ok; id is updated
        // before each search so the break path reports the first one missing and skips the rest.
        missingId: {
            id = R.id.cover_big;
            // If the view with this id is of another class than LiteImageView, this assignment
            // throws ClassCastException rather than the missing-view exception.
            LiteImageView coverBig = rootView.findViewById(id);
            if (coverBig == null) {
                break missingId;
            }

            id = R.id.cover_list;
            RecyclerView coverList = rootView.findViewById(id);
            if (coverList == null) {
                break missingId;
            }

            id = R.id.cover_select;
            // Typed as View, so any widget type with this id is accepted.
            View coverSelect = rootView.findViewById(id);
            if (coverSelect == null) {
                break missingId;
            }

            id = R.id.select_cancel;
            ImageView selectCancel = rootView.findViewById(id);
            if (selectCancel == null) {
                break missingId;
            }

            id = R.id.select_ok;
            ImageView selectOk = rootView.findViewById(id);
            if (selectOk == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new ActivitySelectCoverBinding((LinearLayout) rootView, coverBig, coverList,
                    coverSelect, selectCancel, selectOk);
        }
        // Example: a layout lacking only select_ok passes four lookups, breaks with id equal to
        // R.id.select_ok, and the exception message ends with id/select_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
