/*
 * Binds a small layout whose root is a LinearLayout holding an SSViewPager and a RecyclerView.
 * inflate creates the tree and passes it to bind, which requires both children and hands them to
 * the constructor; getRoot exposes the root. Each method first asks PatchRedirectCenter for a
 * redirector keyed by this class's number and the method's own number, and returns the
 * redirector's result when there is one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class LayoutTvDateProgramCommonViewBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public SSViewPager dateViewPager;

    @NonNull
    public RecyclerView rcvDate;

    public LayoutTvDateProgramCommonViewBinding(@NonNull LinearLayout rootView,
            @NonNull SSViewPager dateViewPager, @NonNull RecyclerView rcvDate) {
        // With a redirector present, the three views are passed to it and this constructor leaves
        // the fields unset.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, dateViewPager, rcvDate);
            return;
        }
        this.rootView = rootView;
        this.dateViewPager = dateViewPager;
        this.rcvDate = rcvDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // The normal path delegates to getRoot_2, which returns the same object typed as
        // LinearLayout.
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutTvDateProgramCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 3);
        if (redirector != null) {
            return (LayoutTvDateProgramCommonViewBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTvDateProgramCommonViewBinding inflate(@NonNull LayoutInflater inflater, 
                                                               @Nullable ViewGroup parent,
                 boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 4);
        // The three arguments are boxed into an Object array here, with attachToParent wrapped as
        // a Boolean, whereas the single-argument methods pass their argument directly.
        if (redirector != null) {
            return (LayoutTvDateProgramCommonViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // parent is given to inflate only for layout params; attaching is done by hand below so
        // that bind receives the inflated root, not parent.
        View root = inflater.inflate(R.layout.layout_tv_date_program_common_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTvDateProgramCommonViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1662, (short) 5);
        if (redirector != null) {
            return (LayoutTvDateProgramCommonViewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // If date_view_pager is missing, the block exits at once and rcv_date is never looked
            // up; id still holds date_view_pager's ID for the message.
            id = R.id.date_view_pager;
            SSViewPager dateViewPager = rootView.findViewById(id);
            if (dateViewPager == null) {
                break missingId;
            }
            id = R.id.rcv_date;
            RecyclerView rcvDate = rootView.findViewById(id);
            if (rcvDate == null) {
                break missingId;
            }
            // Both lookups succeeded; the cast requires the root to be a LinearLayout.
            return new LayoutTvDateProgramCommonViewBinding((LinearLayout) rootView, dateViewPager,
                    rcvDate);
        }
        // The message is the fixed prefix followed by the resource name, for example ending in
        // rcv_date when only the RecyclerView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
