/*
 * Binds the fragment_search_filter_in_card layout, whose LinearLayout root holds a divider, an
 * empty view, a filter list box, a loading view, a recycler view and a swipe-to-load container.
 * inflate creates the tree and bind resolves the six children by ID in a fixed order, then passes
 * them with the root to the constructor, which stores them in public fields. A missing child ends
 * bind with a NullPointerException naming its resource. Each member consults PatchRedirectCenter
 * first, and a non-null redirector takes over that call.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class FragmentSearchFilterInCardBinding
implements ViewBinding {
    @NonNull
    public View divider;
    @NonNull
    public CommonEmptyView emptyInclude;
    @NonNull
    public LinearLayout filterListBox;
    @NonNull
    public LoadingFlashView loadingInclude;
    /**
     * Root of the layout; getRootLayout returns it directly and getRoot through getRootLayout.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public ImpressionRecyclerView swipeTarget;
    @NonNull
    public SwipeToLoadLayout swipeToLoadLayout;

    public FragmentSearchFilterInCardBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull CommonEmptyView commonEmptyView, @NonNull LinearLayout linearLayout2, @NonNull LoadingFlashView loadingFlashView, @NonNull ImpressionRecyclerView impressionRecyclerView, @NonNull SwipeToLoadLayout swipeToLoadLayout) {
        // A hot patch may take over any member of this class
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1132, (short) 1);
        // When redirected, the seven views go to the redirector along with this instance, and no
        // field is assigned on that path.
        if (redirector != null) {
            redirector.redirect((short) 1, this, linearLayout, view, commonEmptyView, linearLayout2, loadingFlashView, impressionRecyclerView, swipeToLoadLayout);
            return;
        }
        // The root and filterListBox are both LinearLayout, so bind has to keep the root first and
        // filter_list_box third; the compiler would accept either order.
        this.rootView = linearLayout;
        this.divider = view;
        this.emptyInclude = commonEmptyView;
        this.filterListBox = linearLayout2;
        this.loadingInclude = loadingFlashView;
        this.swipeTarget = impressionRecyclerView;
        this.swipeToLoadLayout = swipeToLoadLayout;
    }

    @NonNull
    public static FragmentSearchFilterInCardBinding bind(@NonNull View view) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1132, (short) 5);
        if (redirector != null) {
            return (FragmentSearchFilterInCardBinding) redirector.redirect((short) 5, view);
        }
        View view2;
        CommonEmptyView commonEmptyView;
        LinearLayout linearLayout;
        LoadingFlashView loadingFlashView;
        ImpressionRecyclerView impressionRecyclerView;
        // n tracks the ID being looked up, so after any failed check it names the view that
        // stopped the search. For example, with divider, empty_include and filter_list_box present
        // but loading_include absent, the throw reports R.id.loading_include.
        int n = R.id.divider;
        view2 = view.findViewById(n);
        if (view2 != null) {
            n = R.id.empty_include;
            commonEmptyView = view.findViewById(n);
            if (commonEmptyView != null) {
                n = R.id.filter_list_box;
                linearLayout = view.findViewById(n);
                if (linearLayout != null) {
                    n = R.id.loading_include;
                    loadingFlashView = view.findViewById(n);
                    if (loadingFlashView != null) {
                        n = R.id.swipe_target;
                        impressionRecyclerView = view.findViewById(n);
                        if (impressionRecyclerView != null) {
                            n = R.id.swipe_to_load_layout;
                            // The last lookup is declared inline rather than with the others, but
                            // it follows the same rule: a null result falls through to the throw
                            // with n set to R.id.swipe_to_load_layout.
                            SwipeToLoadLayout swipeToLoadLayout = view.findViewById(n);
                            if (swipeToLoadLayout != null) {
                                // Casting the root requires bind to receive a LinearLayout; any
                                // other root type throws ClassCastException.
                                return new FragmentSearchFilterInCardBinding((LinearLayout)view, view2, commonEmptyView, linearLayout, loadingFlashView, impressionRecyclerView, swipeToLoadLayout);
                            }
                        }
                    }
                }
            }
        }
        // Only reachable after some lookup returned null, since every success path returns inside
        // the nested checks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @NonNull
    public static FragmentSearchFilterInCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1132, (short) 3);
        if (redirector != null) {
            return (FragmentSearchFilterInCardBinding) redirector.redirect((short) 3, layoutInflater);
        }
        // Equivalent to inflating with no parent and not attaching, leaving placement to the
        // caller.
        return FragmentSearchFilterInCardBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentSearchFilterInCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1132, (short) 4);
        if (redirector != null) {
            return (FragmentSearchFilterInCardBinding) redirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent, when given, only supplies layout params during inflation; attachToRoot is
        // false so the root comes back unattached and is added just below if requested.
        View view = layoutInflater.inflate(R.layout.fragment_search_filter_in_card, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true, otherwise this call
            // throws NullPointerException.
            viewGroup.addView(view);
        }
        return FragmentSearchFilterInCardBinding.bind(view);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1132, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegating keeps one source for the root, so a redirector on getRootLayout also applies
        // here when getRoot has none.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1132, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return this.rootView;
    }
}
