/*
 * Binds the views of the dialog_recent_cover layout to typed fields: a LinearLayout root holding a
 * pager, an indicator list, a navigation bar and a title bar. Each inflate overload produces a
 * view and passes it to bind. bind finds the eight required children by ID and constructs the
 * binding, and getRoot and getRootView hand back the root. Before running its body, each of these
 * and the constructor checks PatchRedirectCenter for a redirector under this class's key and its
 * own index, and returns that redirector's result whenever one exists. The fields carry no
 * behaviour of their own.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

/**
 * Exposes the SSViewPager and the RecyclerView as their concrete types, so callers can set
 * adapters without casting.
 */
public final class DialogRecentCoverBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public SSViewPager feedCoverViewPager;
    @NonNull
    public ImageView indicatorCloseView;
    @NonNull
    public RecyclerView indicatorRecyclerView;
    @NonNull
    public RelativeLayout navigationContainer;
    @NonNull
    public TextView subTitleTv;
    @NonNull
    public ImageView titleCloseIv;
    @NonNull
    public RelativeLayout titleContainer;
    @NonNull
    public TextView titleTv;

    /**
     * Stores the views as given, with no null checks; bind is the path that has confirmed each one
     * exists.
     */
    public DialogRecentCoverBinding(@NonNull LinearLayout rootView, @NonNull SSViewPager feedCoverViewPager, @NonNull ImageView indicatorCloseView, @NonNull RecyclerView indicatorRecyclerView, @NonNull RelativeLayout navigationContainer, @NonNull TextView subTitleTv, @NonNull ImageView titleCloseIv, @NonNull RelativeLayout titleContainer, @NonNull TextView titleTv) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1097, (short) 1);
        // With a redirector present, every argument goes to it and none of the fields below is
        // assigned.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, feedCoverViewPager, indicatorCloseView, indicatorRecyclerView, navigationContainer, subTitleTv, titleCloseIv, titleContainer, titleTv);
            return;
        }
        this.rootView = rootView;
        this.feedCoverViewPager = feedCoverViewPager;
        this.indicatorCloseView = indicatorCloseView;
        this.indicatorRecyclerView = indicatorRecyclerView;
        this.navigationContainer = navigationContainer;
        this.subTitleTv = subTitleTv;
        this.titleCloseIv = titleCloseIv;
        this.titleContainer = titleContainer;
        this.titleTv = titleTv;
    }

    /**
     * Casts view to LinearLayout only after all eight lookups succeed, so the root type is checked
     * last. A wrong root type fails with ClassCastException, not the missing-view error.
     */
    @NonNull
    public static DialogRecentCoverBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1097, (short) 5);
        if (iPatchRedirector != null) {
            return (DialogRecentCoverBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        }
        // id holds the last looked-up view ID, reported if that view is missing
        int id = R.id.feed_cover_view_pager;
        // Each findViewById covers view and all its descendants. Lookups go in this order and stop
        // at the first null, so later views are never searched once one is missing.
        SSViewPager feedCoverViewPager = (SSViewPager) view.findViewById(id);
        if (feedCoverViewPager != null) {
            id = R.id.indicator_close_view;
            ImageView indicatorCloseView = (ImageView) view.findViewById(id);
            if (indicatorCloseView != null) {
                id = R.id.indicator_recycler_view;
                RecyclerView indicatorRecyclerView = (RecyclerView) view.findViewById(id);
                if (indicatorRecyclerView != null) {
                    id = R.id.navigation_container;
                    RelativeLayout navigationContainer = (RelativeLayout) view.findViewById(id);
                    if (navigationContainer != null) {
                        id = R.id.sub_title_tv;
                        TextView subTitleTv = (TextView) view.findViewById(id);
                        if (subTitleTv != null) {
                            id = R.id.title_close_iv;
                            ImageView titleCloseIv = (ImageView) view.findViewById(id);
                            if (titleCloseIv != null) {
                                id = R.id.title_container;
                                RelativeLayout titleContainer = (RelativeLayout) view.findViewById(id);
                                if (titleContainer != null) {
                                    id = R.id.title_tv;
                                    TextView titleTv = (TextView) view.findViewById(id);
                                    if (titleTv != null) {
                                        return new DialogRecentCoverBinding((LinearLayout) view, feedCoverViewPager, indicatorCloseView, indicatorRecyclerView, navigationContainer, subTitleTv, titleCloseIv, titleContainer, titleTv);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first child not found. For example, if navigation_container is missing,
        // sub_title_tv and the rest are not searched, and the message ends with the resource name
        // in package:id/navigation_container form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogRecentCoverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same redirector check as the other methods, but under index 3, so this overload can be
        // redirected separately from the three-argument one it calls.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1097, (short) 3);
        if (iPatchRedirector != null) {
            return (DialogRecentCoverBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater);
        }
        // Passes no parent, so LayoutParams from the XML root's layout_ attributes are dropped and
        // the view stays detached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1097, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, (Object) this);
        }
        // Delegates to getRootView, so a redirector on index 2 also reaches callers that use the
        // ViewBinding interface.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1097, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this);
        }
        return this.rootView;
    }

    @NonNull
    public static DialogRecentCoverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1097, (short) 4);
        if (iPatchRedirector != null) {
            return (DialogRecentCoverBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflating against viewGroup without attaching gives the root LayoutParams built for that
        // parent while returning the layout root itself, which is what bind expects.
        View inflate = layoutInflater.inflate(R.layout.dialog_recent_cover, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true. Adding here rather than in
        // inflate keeps the returned view the layout root.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
