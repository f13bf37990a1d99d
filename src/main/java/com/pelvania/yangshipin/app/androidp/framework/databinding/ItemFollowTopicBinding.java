/*
 * Wraps the item_follow_topic layout, whose root is itself a FollowTopicView, so the binding holds
 * only that root and looks up no children. The inflate overloads create the view and pass it to
 * bind, which checks it, casts it and calls the constructor. getRoot and getRoot_2 return the
 * root. The constructor and each method first try a PatchRedirectCenter redirector under 1264 and
 * skip their own body when one is returned.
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
import com.tencent.videolite.android.business.framework.model.view.FollowTopicView;

public final class ItemFollowTopicBinding implements ViewBinding {

    @NonNull
    public FollowTopicView rootView;

    public ItemFollowTopicBinding(@NonNull FollowTopicView followTopicView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1264, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, followTopicView);
            return;
        }
        this.rootView = followTopicView;
    }

    @NonNull
    public static ItemFollowTopicBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1264, (short) 5);
        if (iPatchRedirector != null) {
            return (ItemFollowTopicBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // With no children to find, the only check is on the root itself. A null view throws
        // NullPointerException with the message rootView, and a view of another type fails the
        // cast with ClassCastException.
        if (view != null) {
            return new ItemFollowTopicBinding((FollowTopicView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFollowTopicBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1264, (short) 3);
        if (iPatchRedirector != null) {
            return (ItemFollowTopicBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        // Same as the three-argument inflate with a null parent and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1264, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Widens the FollowTopicView returned by getRoot_2 to View, as ViewBinding requires.
        return getRoot_2();
    }

    @NonNull
    public FollowTopicView getRoot_2() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1264, (short) 2);
        if (iPatchRedirector != null) {
            return (FollowTopicView) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static ItemFollowTopicBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1264, (short) 4);
        if (iPatchRedirector != null) {
            return (ItemFollowTopicBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        }
        // Passing viewGroup with attach set to false lets the inflater derive layout params from
        // it. The addView below needs a non-null viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.item_follow_topic, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
