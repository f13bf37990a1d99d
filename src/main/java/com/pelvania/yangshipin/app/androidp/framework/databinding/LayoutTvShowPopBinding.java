/*
 * Binds the views of layout_tv_show_pop to typed fields. Its root is a LinearLayout holding a
 * CommonEmptyView, two RecyclerViews, two TextViews and an SSViewPager. Both inflate overloads end
 * in bind. bind resolves the six children by id in a fixed order and builds the binding through
 * the constructor, or throws naming the first id it cannot find. getRoot returns getRootView, so
 * both expose the same rootView. Every method instead forwards the call to a PatchRedirectCenter
 * redirector whenever one is returned.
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
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class LayoutTvShowPopBinding implements ViewBinding {
    @NonNull
    public CommonEmptyView emptyInclude;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public RecyclerView tvPopRecylerBottom;

    @NonNull
    public RecyclerView tvPopRecylerTop;

    @NonNull
    public TextView tvPopShow;

    @NonNull
    public TextView tvPopTitle;

    @NonNull
    public SSViewPager tvViewPager;

    @NonNull
    public static LayoutTvShowPopBinding bind(@NonNull View view) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1597, (short) 5);
        if (iPatchRedirector != null) {
            return (LayoutTvShowPopBinding) iPatchRedirector.redirect((short) 5, (Object) view);
        } else {
            // id is updated before every lookup, so the message names the first absent view; if
            // empty_include and both RecyclerViews are found but tv_pop_show is not, it names
            // tv_pop_show.
            int id = R.id.empty_include;
            CommonEmptyView commonEmptyView = (CommonEmptyView) view.findViewById(id);
            if (commonEmptyView != null) {
                id = R.id.tv_pop_recyler_bottom;
                RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.tv_pop_recyler_top;
                    RecyclerView recyclerView2 = (RecyclerView) view.findViewById(id);
                    if (recyclerView2 != null) {
                        id = R.id.tv_pop_show;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            id = R.id.tv_pop_title;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                id = R.id.tv_view_pager;
                                SSViewPager viewPager = (SSViewPager) view.findViewById(id);
                                if (viewPager != null) {
                                    // The root must be a LinearLayout or the cast throws
                                    // ClassCastException. The bottom RecyclerView goes before the
                                    // top one and tv_pop_show before tv_pop_title, matching the
                                    // constructor's positional parameters; swapped same-typed
                                    // arguments would still compile.
                                    return new LayoutTvShowPopBinding((LinearLayout) view, commonEmptyView, recyclerView, recyclerView2, textView, textView2, viewPager);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    @NonNull
    public static LayoutTvShowPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1597, (short) 3);
        // Calls the three-argument form with a null parent and false, so the result is never
        // attached to anything.
        return iPatchRedirector != null ? (LayoutTvShowPopBinding) iPatchRedirector.redirect((short) 3, (Object) layoutInflater) : inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1597, (short) 6);
        return iPatchRedirector != null ? (View) iPatchRedirector.redirect((short) 6, (Object) this) : getRootView();
    }

    @NonNull
    public static LayoutTvShowPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1597, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutTvShowPopBinding) iPatchRedirector.redirect((short) 4, layoutInflater, viewGroup, Boolean.valueOf(attachToParent));
        } else {
            // attachToRoot stays false so inflation never attaches; a non-null viewGroup only
            // supplies layout parameters for the root.
            View inflate = layoutInflater.inflate(R.layout.layout_tv_show_pop, viewGroup, false);
            // With attachToParent true, viewGroup must be non-null or addView fails; attaching
            // happens before bind, so a missing child still throws after the view has been added.
            if (attachToParent) {
                viewGroup.addView(inflate);
            }
            return bind(inflate);
        }
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1597, (short) 2);
        return iPatchRedirector != null ? (LinearLayout) iPatchRedirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * Stores the given views without checking them; bind is the path that ensures each one exists.
     */
    public LayoutTvShowPopBinding(@NonNull LinearLayout linearLayout, @NonNull CommonEmptyView commonEmptyView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull SSViewPager viewPager) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1597, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, linearLayout, commonEmptyView, recyclerView, recyclerView2, textView, textView2, viewPager);
            return;
        }
        this.rootView = linearLayout;
        this.emptyInclude = commonEmptyView;
        this.tvPopRecylerBottom = recyclerView;
        this.tvPopRecylerTop = recyclerView2;
        this.tvPopShow = textView;
        this.tvPopTitle = textView2;
        this.tvViewPager = viewPager;
    }
}
