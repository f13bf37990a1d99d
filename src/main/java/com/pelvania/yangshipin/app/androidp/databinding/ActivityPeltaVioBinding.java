/*
 * Builds a typed handle over the layout R.layout.activity_match_center. The handle holds a root
 * column, an empty-or-error area, a back button, a pager and a filter view. inflate produces the
 * view tree and passes it to bind. bind finds five children by ID and uses the root itself as the
 * bottom container. A lookup that finds nothing ends in a NullPointerException naming that ID.
 * PatchRedirectCenter is checked at the top of every method, and a returned redirector replaces
 * the method's own body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.CommonEmptyView;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;
import com.tencent.videolite.android.peltavio.view.PeltaVioFilterView;

public final class ActivityPeltaVioBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout emptyOrErrorContainer;

    @NonNull
    public CommonEmptyView emptyOrErrorView;

    @NonNull
    public ImageView peltaVioBlackBackBtn;

    @NonNull
    public LinearLayout peltaVioBottomContainer;

    @NonNull
    public SSViewPager matchContainerViewPager;

    @NonNull
    public PeltaVioFilterView matchFilterView;

    /**
     * Accepts the seven views without validation. When a redirector is returned, control leaves
     * before any field is set, so the public fields depend on what the redirector does.
     */
    public ActivityPeltaVioBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout emptyOrErrorContainer,
                                      @NonNull CommonEmptyView emptyOrErrorView,
                                      @NonNull ImageView peltaVioBlackBackBtn,
                                      @NonNull LinearLayout peltaVioBottomContainer,
                                      @NonNull SSViewPager matchContainerViewPager,
                                      @NonNull PeltaVioFilterView matchFilterView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16624, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, emptyOrErrorContainer, emptyOrErrorView,
                    peltaVioBlackBackBtn, peltaVioBottomContainer, matchContainerViewPager, matchFilterView);
            return;
        }
        this.rootView = rootView;
        this.emptyOrErrorContainer = emptyOrErrorContainer;
        this.emptyOrErrorView = emptyOrErrorView;
        this.peltaVioBlackBackBtn = peltaVioBlackBackBtn;
        this.peltaVioBottomContainer = peltaVioBottomContainer;
        this.matchContainerViewPager = matchContainerViewPager;
        this.matchFilterView = matchFilterView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16624, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityPeltaVioBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16624, (short) 3);
        if (redirector != null) {
            return (ActivityPeltaVioBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attach, returning a detached root with no
        // LayoutParams taken from its XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPeltaVioBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16624, (short) 4);
        if (redirector != null) {
            return (ActivityPeltaVioBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The class's own name and the layout inflated here differ; bind expects the IDs found in
        // activity_match_center. With attach fixed at false the inflater returns that layout's
        // root. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_match_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPeltaVioBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16624, (short) 5);
        if (redirector != null) {
            return (ActivityPeltaVioBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // Lookups follow the order empty_or_error_container, empty_or_error_view,
            // match_center_black_back_btn, match_container_view_pager, match_filter_view. id
            // tracks the current one so the error reports the first absent view.
            id = R.id.empty_or_error_container;
            LinearLayout emptyOrErrorContainer = rootView.findViewById(id);
            if (emptyOrErrorContainer == null) {
                break missingId;
            }

            id = R.id.empty_or_error_view;
            CommonEmptyView emptyOrErrorView = rootView.findViewById(id);
            if (emptyOrErrorView == null) {
                break missingId;
            }

            id = R.id.match_center_black_back_btn;
            ImageView peltaVioBlackBackBtn = rootView.findViewById(id);
            if (peltaVioBlackBackBtn == null) {
                break missingId;
            }

            // Unlike its neighbours this is a cast, not a lookup. It changes no id and has no
            // missing check, and it fails with ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout peltaVioBottomContainer = (LinearLayout) rootView;

            id = R.id.match_container_view_pager;
            SSViewPager matchContainerViewPager = rootView.findViewById(id);
            if (matchContainerViewPager == null) {
                break missingId;
            }

            // The filter view must be a PeltaVioFilterView; a differently typed view with this ID
            // throws ClassCastException on assignment instead of breaking out.
            id = R.id.match_filter_view;
            PeltaVioFilterView matchFilterView = rootView.findViewById(id);
            if (matchFilterView == null) {
                break missingId;
            }

            // rootView and peltaVioBottomContainer are passed the same view here.
            return new ActivityPeltaVioBinding((LinearLayout) rootView, emptyOrErrorContainer,
                    emptyOrErrorView, peltaVioBlackBackBtn, peltaVioBottomContainer,
                    matchContainerViewPager, matchFilterView);
        }
        // Reached only through a break, so id is the failed lookup's ID. For instance, a layout
        // without match_filter_view passes four lookups and reports that name here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
