/*
 * Binds the activity_demo_dynamic_view_pager layout to typed references for eight buttons, a
 * TabLayout, a TextView and a ViewPager2 under a LinearLayout root. inflate builds the tree,
 * optionally adds it to a parent and passes it to bind. bind looks up each child by ID and throws
 * on the first one that is absent. Each member first asks PatchRedirectCenter for a redirector
 * and, if one is returned, delegates to it and skips its own body. The fields are public and
 * non-final, so callers can reassign them after binding.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvania.yangshipin.app.androidp.R;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ActivityDemoDynamicViewPagerBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public Button btnAdd;

    @NonNull
    public Button btnClear;

    @NonNull
    public Button btnGoFirst;

    @NonNull
    public Button btnGoLast;

    @NonNull
    public Button btnInsert;

    @NonNull
    public Button btnRemove;

    @NonNull
    public Button btnRemoveByIndex;

    @NonNull
    public Button btnUpdate;

    @NonNull
    public TabLayout tabLayout;

    @NonNull
    public TextView tvPageInfo;

    @NonNull
    public ViewPager2 viewPager;

    public ActivityDemoDynamicViewPagerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
                                               @NonNull Button btnClear, @NonNull Button btnGoFirst,
                                               @NonNull Button btnGoLast, @NonNull Button btnInsert,
                                               @NonNull Button btnRemove, @NonNull Button btnRemoveByIndex,
                                               @NonNull Button btnUpdate, @NonNull TabLayout tabLayout,
                                               @NonNull TextView tvPageInfo, @NonNull ViewPager2 viewPager) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18415, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, btnAdd, btnClear, btnGoFirst, btnGoLast, btnInsert,
                    btnRemove, btnRemoveByIndex, btnUpdate, tabLayout, tvPageInfo, viewPager);
            // A redirected constructor returns before any assignment, so all twelve fields stay
            // null unless the redirector fills them.
            return;
        }
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnClear = btnClear;
        this.btnGoFirst = btnGoFirst;
        this.btnGoLast = btnGoLast;
        this.btnInsert = btnInsert;
        this.btnRemove = btnRemove;
        this.btnRemoveByIndex = btnRemoveByIndex;
        this.btnUpdate = btnUpdate;
        this.tabLayout = tabLayout;
        this.tvPageInfo = tvPageInfo;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18415, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ActivityDemoDynamicViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18415, (short) 3);
        if (redirector != null) {
            return (ActivityDemoDynamicViewPagerBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflating with no parent and attachToParent false, so the returned root is
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDemoDynamicViewPagerBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18415, (short) 4);
        if (redirector != null) {
            // For the redirector, the three arguments are packed into an Object array and the
            // boolean is boxed.
            return (ActivityDemoDynamicViewPagerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passing parent with attachToRoot false lets the inflater create LayoutParams for parent,
        // while the check below decides whether to attach.
        View root = inflater.inflate(R.layout.activity_demo_dynamic_view_pager, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDemoDynamicViewPagerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18415, (short) 5);
        if (redirector != null) {
            return (ActivityDemoDynamicViewPagerBinding) redirector.redirect((short) 5, rootView);
        }
        // id is declared outside the labeled block so that after a break it still holds the ID of
        // the lookup that failed.
        int id;
        // Lookups run in a fixed order, and the first absent view ends the block, so later IDs are
        // never checked. For example, if btnAdd is found but btnClear is not, id holds
        // R.id.btnClear at the break and the exception names that resource.
        missingId: {
            id = R.id.btnAdd;
            // findViewById searches rootView and its descendants. If a view of another class sits
            // under this ID, the cast throws ClassCastException rather than the missing-view
            // error.
            Button btnAdd = (Button) rootView.findViewById(id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnClear;
            Button btnClear = (Button) rootView.findViewById(id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnGoFirst;
            Button btnGoFirst = (Button) rootView.findViewById(id);
            if (btnGoFirst == null) {
                break missingId;
            }

            id = R.id.btnGoLast;
            Button btnGoLast = (Button) rootView.findViewById(id);
            if (btnGoLast == null) {
                break missingId;
            }

            id = R.id.btnInsert;
            Button btnInsert = (Button) rootView.findViewById(id);
            if (btnInsert == null) {
                break missingId;
            }

            id = R.id.btnRemove;
            Button btnRemove = (Button) rootView.findViewById(id);
            if (btnRemove == null) {
                break missingId;
            }

            id = R.id.btnRemoveByIndex;
            Button btnRemoveByIndex = (Button) rootView.findViewById(id);
            if (btnRemoveByIndex == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            Button btnUpdate = (Button) rootView.findViewById(id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tvPageInfo;
            TextView tvPageInfo = (TextView) rootView.findViewById(id);
            if (tvPageInfo == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all eleven children are found. The root itself must be a
            // LinearLayout, or this cast throws ClassCastException.
            return new ActivityDemoDynamicViewPagerBinding((LinearLayout) rootView, btnAdd, btnClear, btnGoFirst,
                    btnGoLast, btnInsert, btnRemove, btnRemoveByIndex, btnUpdate, tabLayout, tvPageInfo, viewPager);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
