/*
 * Binds the activity_operation_page layout to typed fields for an empty-state view, a navigation
 * bar RecyclerView and a view pager under a FrameLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id and builds the binding through
 * the constructor. getRoot returns the same root through getRootView. Every method and the
 * constructor first asks PatchRedirectCenter for a redirector and, when one comes back, lets it
 * produce the result instead of running the body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

/**
 * 活动页 ViewBinding
 */
public final class ActivityOperationPageBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public RecyclerView navBarList;

    @NonNull
    public SSViewPager operationViewPager;

    @NonNull
    public static ActivityOperationPageBinding bind(@NonNull View rootView) {
        // A non-null redirector takes over the call. redirect receives the same short code and the
        // view, its return value becomes the binding, and nothing below runs.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1003, (short) 5);
        if (redirector != null) {
            return (ActivityOperationPageBinding) redirector.redirect((short) 5, rootView);
        }
        // id is reassigned before each lookup, so when a check fails it still names the view that
        // was not found. For example, if empty_include exists but nav_bar_list does not, the
        // operation_view_pager lookup never runs and the exception reports nav_bar_list.
        int id;
        id = R.id.empty_include;
        CommonEmptyView emptyInclude = (CommonEmptyView) rootView.findViewById(id);
        if (emptyInclude != null) {
            id = R.id.nav_bar_list;
            RecyclerView navBarList = (RecyclerView) rootView.findViewById(id);
            if (navBarList != null) {
                id = R.id.operation_view_pager;
                SSViewPager operationViewPager = (SSViewPager) rootView.findViewById(id);
                if (operationViewPager != null) {
                    // This is reached only after all three children were found. The root is cast
                    // to FrameLayout, so a root of any other class throws ClassCastException here.
                    return new ActivityOperationPageBinding((FrameLayout) rootView, emptyInclude, navBarList,
                            operationViewPager);
                }
            }
        }
        // This is reached only when a lookup returned null. The resource name of the last id tried
        // goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityOperationPageBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1003, (short) 3);
        if (redirector != null) {
            return (ActivityOperationPageBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and no attaching, so the returned root is left without a
        // parent.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1003, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public static ActivityOperationPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1003, (short) 4);
        if (redirector != null) {
            return (ActivityOperationPageBinding) redirector.redirect((short) 4, new Object[]{inflater, parent,
                    Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false even when attaching, then adds the root by hand. A
        // given parent still supplies the root's layout params. parent must be non-null whenever
        // attachToParent is true, or addView is called on null.
        View root = inflater.inflate(R.layout.activity_operation_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1003, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    /**
     * Stores the four views without checking them. bind is the path that makes sure each one was
     * actually found.
     */
    public ActivityOperationPageBinding(@NonNull FrameLayout rootView, @NonNull CommonEmptyView emptyInclude,
            @NonNull RecyclerView navBarList, @NonNull SSViewPager operationViewPager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1003, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyInclude, navBarList, operationViewPager);
            return;
        }
        this.rootView = rootView;
        this.emptyInclude = emptyInclude;
        this.navBarList = navBarList;
        this.operationViewPager = operationViewPager;
    }
}
