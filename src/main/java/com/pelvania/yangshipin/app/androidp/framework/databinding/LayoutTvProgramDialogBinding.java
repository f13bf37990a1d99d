/*
 * Binds a program dialog layout with a LinearLayout root, an empty-state view, a RecyclerView, two
 * TextViews and a TvDateAndProgramCommonView. The flow is inflate to bind to constructor: bind
 * searches for the five children in order, stops at the first null and throws with that view's
 * resource name, and otherwise builds the binding. Each method consults PatchRedirectCenter first
 * and lets a returned redirector replace its body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.business.framework.ui.view.TvDateAndProgramCommonView;

/**
 * The fields are assigned only on the constructor's plain path, and because they are public and
 * non-final, callers may reassign them.
 */
public final class LayoutTvProgramDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public RecyclerView tvPopRecylerBottom;

    @NonNull
    public TextView tvProgramBtn;

    @NonNull
    public TvDateAndProgramCommonView tvProgramDateView;

    @NonNull
    public TextView tvProgramTitle;

    public LayoutTvProgramDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CommonEmptyView emptyInclude, @NonNull RecyclerView tvPopRecylerBottom,
            @NonNull TextView tvProgramBtn, @NonNull TvDateAndProgramCommonView tvProgramDateView,
            @NonNull TextView tvProgramTitle) {
        // A returned redirector takes this and all six view arguments; the constructor then
        // returns without storing them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, tvPopRecylerBottom, tvProgramBtn,
                    tvProgramDateView, tvProgramTitle);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.tvPopRecylerBottom = tvPopRecylerBottom;
        this.tvProgramBtn = tvProgramBtn;
        this.tvProgramDateView = tvProgramDateView;
        this.tvProgramTitle = tvProgramTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // getRoot's View result is the same object getRoot_2 returns as a LinearLayout, unless
        // either method is redirected.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutTvProgramDialogBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 3);
        if (redirector != null) {
            return (LayoutTvProgramDialogBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attaching; callers that need layout params from a
        // parent use the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTvProgramDialogBinding inflate(@NonNull LayoutInflater inflater, 
                                                       @Nullable ViewGroup parent,
                 boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 4);
        if (redirector != null) {
            return (LayoutTvProgramDialogBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The view is always inflated unattached. When attachToParent is true it is then added to
        // parent, which must not be null, and bind still receives the inflated root.
        View root = inflater.inflate(R.layout.layout_tv_program_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTvProgramDialogBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1666, (short) 5);
        if (redirector != null) {
            return (LayoutTvProgramDialogBinding) redirector.redirect((short) 5, rootView);
        }
        // The labelled block acts as a single failure exit: each check breaks out with id set to
        // the view just searched for.
        int id;
        missingId: {
            id = R.id.empty_include;
            CommonEmptyView emptyInclude = rootView.findViewById(id);
            if (emptyInclude == null) {
                break missingId;
            }
            id = R.id.tv_pop_recyler_bottom;
            RecyclerView tvPopRecylerBottom = rootView.findViewById(id);
            if (tvPopRecylerBottom == null) {
                break missingId;
            }
            id = R.id.tv_program_btn;
            TextView tvProgramBtn = rootView.findViewById(id);
            if (tvProgramBtn == null) {
                break missingId;
            }
            // A missing tv_program_date_view, for example, breaks out here after three successful
            // lookups, and tv_program_title is not searched.
            id = R.id.tv_program_date_view;
            TvDateAndProgramCommonView tvProgramDateView = rootView.findViewById(id);
            if (tvProgramDateView == null) {
                break missingId;
            }
            id = R.id.tv_program_title;
            TextView tvProgramTitle = rootView.findViewById(id);
            if (tvProgramTitle == null) {
                break missingId;
            }
            // All five children were found; rootView must be a LinearLayout for this cast.
            return new LayoutTvProgramDialogBinding((LinearLayout) rootView, emptyInclude,
                    tvPopRecylerBottom, tvProgramBtn, tvProgramDateView, tvProgramTitle);
        }
        // Failure surfaces as a NullPointerException carrying the prefix plus the resource name
        // from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
