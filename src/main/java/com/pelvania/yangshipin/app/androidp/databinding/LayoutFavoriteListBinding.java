/*
 * Turns the layout_favorite_list layout into typed references to nine required child views and its
 * RelativeLayout root. inflate creates the tree unattached, adds it to a parent only on request,
 * and passes it to bind. bind looks up each child in a fixed order and stops at the first one that
 * is absent. Every method and the constructor first ask PatchRedirectCenter for a redirector under
 * class key 16427 with their own slot. If one is returned, the call is forwarded and its result
 * replaces the body.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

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

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class LayoutFavoriteListBinding implements ViewBinding {
    @NonNull
    public ImageView backBtn;
    @NonNull
    public TextView cancleFavorite;
    @NonNull
    public LinearLayout editActionContainer;
    @NonNull
    public TextView editBtn;
    /**
     * Held as a plain View, so any view class under the line id is accepted without a cast.
     */
    @NonNull
    public View line;
    @NonNull
    public RecyclerView navBarList;
    @NonNull
    public SSViewPager operationViewPager;
    /**
     * The inflated root itself rather than a child. getRootView returns it, and so does getRoot
     * through getRootView, when neither is redirected.
     */
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public TextView selectAll;
    @NonNull
    public RelativeLayout titleLl;

    public LayoutFavoriteListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn, @NonNull TextView cancleFavorite, @NonNull LinearLayout editActionContainer, @NonNull TextView editBtn, @NonNull View line, @NonNull RecyclerView navBarList, @NonNull SSViewPager operationViewPager, @NonNull TextView selectAll, @NonNull RelativeLayout titleLl) {
        // When a redirector exists, all ten assignments below are skipped and every field keeps
        // its default null.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16427, (short) 1);
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, backBtn, cancleFavorite, editActionContainer, editBtn, line, navBarList, operationViewPager, selectAll, titleLl);
            return;
        }
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.cancleFavorite = cancleFavorite;
        this.editActionContainer = editActionContainer;
        this.editBtn = editBtn;
        this.line = line;
        this.navBarList = navBarList;
        this.operationViewPager = operationViewPager;
        this.selectAll = selectAll;
        this.titleLl = titleLl;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16427, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Delegates to getRootView, so the root comes from a slot 2 redirect whenever slot 6 has
        // none.
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16427, (short) 2);
        if (iPatchRedirector != null) {
            return (RelativeLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static LayoutFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16427, (short) 3);
        if (iPatchRedirector != null) {
            return (LayoutFavoriteListBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        // Shortcut for an inflation with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFavoriteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16427, (short) 4);
        if (iPatchRedirector != null) {
            return (LayoutFavoriteListBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToParent false still lets a given parent supply layout params,
        // while the add below happens only on request. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.layout_favorite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutFavoriteListBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16427, (short) 5);
        if (iPatchRedirector != null) {
            return (LayoutFavoriteListBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // viewId always holds the id being looked up when a check fails, so the exception below
        // names the first missing view. For example, suppose back_btn and cancle_favorite resolve
        // but edit_action_container does not. Then viewId is R.id.edit_action_container when
        // control falls out of the nested ifs.
        int viewId = R.id.back_btn;
        // Each lookup searches the whole subtree and casts to the field's class. A view of another
        // class under the id throws ClassCastException instead of the missing-view error.
        ImageView backBtn = (ImageView) rootView.findViewById(R.id.back_btn);
        if (backBtn != null) {
            viewId = R.id.cancle_favorite;
            TextView cancleFavorite = (TextView) rootView.findViewById(R.id.cancle_favorite);
            if (cancleFavorite != null) {
                viewId = R.id.edit_action_container;
                LinearLayout editActionContainer = (LinearLayout) rootView.findViewById(R.id.edit_action_container);
                if (editActionContainer != null) {
                    viewId = R.id.edit_btn;
                    TextView editBtn = (TextView) rootView.findViewById(R.id.edit_btn);
                    if (editBtn != null) {
                        viewId = R.id.line;
                        View line = rootView.findViewById(R.id.line);
                        if (line != null) {
                            viewId = R.id.nav_bar_list;
                            RecyclerView navBarList = (RecyclerView) rootView.findViewById(R.id.nav_bar_list);
                            if (navBarList != null) {
                                viewId = R.id.operation_view_pager;
                                SSViewPager operationViewPager = (SSViewPager) rootView.findViewById(R.id.operation_view_pager);
                                if (operationViewPager != null) {
                                    viewId = R.id.select_all;
                                    TextView selectAll = (TextView) rootView.findViewById(R.id.select_all);
                                    if (selectAll != null) {
                                        viewId = R.id.title_ll;
                                        RelativeLayout titleLl = (RelativeLayout) rootView.findViewById(R.id.title_ll);
                                        if (titleLl != null) {
                                            // Reached only when all nine lookups are non-null. The
                                            // root is cast to RelativeLayout here, so a root of
                                            // another type throws at this point.
                                            return new LayoutFavoriteListBinding((RelativeLayout) rootView, backBtn, cancleFavorite, editActionContainer, editBtn, line, navBarList, operationViewPager, selectAll, titleLl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here. getResourceName turns the saved viewId into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
