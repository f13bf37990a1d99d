/*
 * Binds the fragment_take_choose layout: a ConstraintLayout root holding a
 * TakeChooseFragmentContainer, a TakeChooseIndicator and a plain View under mTopMask. inflate
 * builds the layout unattached, adds it to the parent if asked, and passes the root to bind. bind
 * resolves the three children by id and builds the binding only when all are found. Each method
 * first asks PatchRedirectCenter for a redirector under this class's number and its own slot. When
 * one exists, the call goes to it and the normal body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.publish.common.shooting.widget.TakeChooseFragmentContainer;
import com.tencent.videolite.android.component.publish.common.shooting.widget.TakeChooseIndicator;

/**
 * All three children are required. A layout lacking any of them makes bind throw instead of
 * returning a partial binding.
 */
public final class FragmentTakeChooseBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public TakeChooseFragmentContainer mFragmentContainer;

    @NonNull
    public TakeChooseIndicator mTakeChooseIndicator;

    /**
     * Kept as a plain View, so any view class under this id passes bind without a cast failure.
     */
    @NonNull
    public View mTopMask;

    /**
     * Stores the resolved views as given, with no lookup or null check of its own.
     */
    public FragmentTakeChooseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TakeChooseFragmentContainer mFragmentContainer,
            @NonNull TakeChooseIndicator mTakeChooseIndicator, @NonNull View mTopMask) {
        // Slot 1 is the constructor. With a redirector, the return skips the field assignments
        // below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1135, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, mFragmentContainer, mTakeChooseIndicator, mTopMask);
            return;
        }
        this.rootView = rootView;
        this.mFragmentContainer = mFragmentContainer;
        this.mTakeChooseIndicator = mTakeChooseIndicator;
        this.mTopMask = mTopMask;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1135, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1135, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root comes back detached, with no parent-derived
     * LayoutParams.
     */
    @NonNull
    public static FragmentTakeChooseBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1135, (short) 3);
        if (redirector != null) {
            return (FragmentTakeChooseBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies LayoutParams during inflation. attachToParent true needs a
     * non-null parent, since addView is then called on it.
     */
    @NonNull
    public static FragmentTakeChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1135, (short) 4);
        if (redirector != null) {
            return (FragmentTakeChooseBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        View root = inflater.inflate(R.layout.fragment_take_choose, parent, false);
        // Adding the view here keeps root as the inflated ConstraintLayout. inflate's own attach
        // flag would return the parent instead.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves children in the order container, indicator, top mask, and stops at the first one
     * missing. The root must be a ConstraintLayout for the cast when the binding is built.
     */
    @NonNull
    public static FragmentTakeChooseBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1135, (short) 5);
        if (redirector != null) {
            return (FragmentTakeChooseBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the last looked-up view so a missing one can be reported
        int id = R.id.mFragmentContainer;
        TakeChooseFragmentContainer mFragmentContainer = (TakeChooseFragmentContainer) rootView.findViewById(id);
        if (mFragmentContainer != null) {
            id = R.id.mTakeChooseIndicator;
            TakeChooseIndicator mTakeChooseIndicator = (TakeChooseIndicator) rootView.findViewById(id);
            if (mTakeChooseIndicator != null) {
                id = R.id.mTopMask;
                View mTopMask = rootView.findViewById(id);
                if (mTopMask != null) {
                    return new FragmentTakeChooseBinding((ConstraintLayout) rootView, mFragmentContainer,
                            mTakeChooseIndicator, mTopMask);
                }
            }
        }
        // Example: the container is present but nothing is under R.id.mTakeChooseIndicator. id
        // holds that id, mTopMask is never looked up, and the message names the indicator's
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
