/*
 * Holds direct references to the views of the drafts_list layout so callers can reach them without
 * repeated lookups. An instance comes from inflate, which builds the layout and passes its root to
 * bind, or from bind on a view that is already inflated. bind finds ten child views by id and
 * hands them, with the root, to the constructor. The constructor and every method first ask
 * PatchRedirectCenter for a redirector under their own index; when one is returned, the call goes
 * to it and the method's own body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.gpai.databinding;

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

import com.pelvania.yangshipin.app.androidp.gpai.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.SSViewPager;

public final class DraftsListBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to RelativeLayout, and getRootView
     * returns this field unless redirected.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView backBtn;

    @NonNull
    public TextView cancleFavorite;

    @NonNull
    public LinearLayout editActionContainer;

    @NonNull
    public TextView editBtn;

    @NonNull
    public TextView insertData;

    @NonNull
    public View line;

    @NonNull
    public RecyclerView navBarList;

    @NonNull
    public SSViewPager operationViewPager;

    @NonNull
    public TextView selectAll;

    @NonNull
    public RelativeLayout titleLl;

    public DraftsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backBtn,
                              @NonNull TextView cancleFavorite, @NonNull LinearLayout editActionContainer,
                              @NonNull TextView editBtn, @NonNull TextView insertData,
                              @NonNull View line, @NonNull RecyclerView navBarList,
                              @NonNull SSViewPager operationViewPager, @NonNull TextView selectAll,
                              @NonNull RelativeLayout titleLl) {
        // The short 1 passed here matches the index given to redirect. A non-null redirector
        // receives this instance and every argument, and this constructor then returns without
        // making any of the assignments below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(393, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, backBtn, cancleFavorite, editActionContainer, editBtn, insertData, line, navBarList, operationViewPager, selectAll, titleLl);
            return;
        }
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.cancleFavorite = cancleFavorite;
        this.editActionContainer = editActionContainer;
        this.editBtn = editBtn;
        this.insertData = insertData;
        this.line = line;
        this.navBarList = navBarList;
        this.operationViewPager = operationViewPager;
        this.selectAll = selectAll;
        this.titleLl = titleLl;
    }

    @NonNull
    public static DraftsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attachment, so the returned root belongs to
        // no view group.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(393, (short) 3);
        if (redirector != null) {
            return (DraftsListBinding) redirector.redirect((short) 3, (Object) inflater);
        }
        return inflate(inflater, null, false);
    }

    /**
     * Inflates drafts_list and binds it. When attachToParent is true, parent must be non-null,
     * because it is dereferenced for addView.
     */
    @NonNull
    public static DraftsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(393, (short) 4);
        if (redirector != null) {
            return (DraftsListBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // false makes inflate return the inflated root itself rather than the parent. A given
        // parent still supplies layout parameters, and attaching is done separately below, so bind
        // always receives the layout's own root.
        View root = inflater.inflate(R.layout.drafts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child under rootView and throws on the first one that is absent.
     * rootView must also be a RelativeLayout; otherwise the cast in the constructor call throws
     * ClassCastException, but only after all ten lookups have succeeded.
     */
    @NonNull
    public static DraftsListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(393, (short) 5);
        if (redirector != null) {
            return (DraftsListBinding) redirector.redirect((short) 5, (Object) rootView);
        }
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId:
        {
            // id is set before each lookup so that after a break it still names the view that was
            // not found. For example, if edit_btn is absent, back_btn through
            // edit_action_container pass and the message names edit_btn.
            id = R.id.back_btn;
            ImageView backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.cancle_favorite;
            TextView cancleFavorite = rootView.findViewById(id);
            if (cancleFavorite == null) {
                break missingId;
            }

            id = R.id.edit_action_container;
            LinearLayout editActionContainer = rootView.findViewById(id);
            if (editActionContainer == null) {
                break missingId;
            }

            id = R.id.edit_btn;
            TextView editBtn = rootView.findViewById(id);
            if (editBtn == null) {
                break missingId;
            }

            id = R.id.insert_data;
            TextView insertData = rootView.findViewById(id);
            if (insertData == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.nav_bar_list;
            RecyclerView navBarList = rootView.findViewById(id);
            if (navBarList == null) {
                break missingId;
            }

            id = R.id.operation_view_pager;
            SSViewPager operationViewPager = rootView.findViewById(id);
            if (operationViewPager == null) {
                break missingId;
            }

            id = R.id.select_all;
            TextView selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.title_ll;
            RelativeLayout titleLl = rootView.findViewById(id);
            if (titleLl == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null views.
            return new DraftsListBinding((RelativeLayout) rootView, backBtn, cancleFavorite,
                    editActionContainer, editBtn, insertData, line, navBarList, operationViewPager,
                    selectAll, titleLl);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // reads as a name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot passes two redirect checks: its own here, then the one inside getRootView.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(393, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, (Object) this);
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        // Gives back the stored root, unless a redirector under index 2 supplies the value
        // instead.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(393, (short) 2);
        return redirector != null ? (RelativeLayout) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }
}
