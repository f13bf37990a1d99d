/*
 * Binds the item_recommend_actor_list layout: a LinearLayout root and an ImpressionRecyclerView
 * found by ID. inflate builds the tree and hands it to bind. bind casts the root, looks up the
 * recycler view and calls the constructor. The constructor and every method first check
 * PatchRedirectCenter and, when a redirector is returned, forward their arguments to it instead of
 * running the local body.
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
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;

public final class ItemRecommendActorListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * Not found by ID: bind stores the root itself here, so container and rootView point to the
     * same LinearLayout.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public ImpressionRecyclerView scrollRecyclerView;

    public ItemRecommendActorListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ImpressionRecyclerView scrollRecyclerView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1405, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, scrollRecyclerView);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.scrollRecyclerView = scrollRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1405, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1405, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemRecommendActorListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1405, (short) 3);
        if (redirector != null) {
            return (ItemRecommendActorListBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendActorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1405, (short) 4);
        if (redirector != null) {
            return (ItemRecommendActorListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Passes parent only for layout parameters; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.item_recommend_actor_list, parent, false);
        // A true attachToParent requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendActorListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1405, (short) 5);
        if (redirector != null) {
            return (ItemRecommendActorListBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        LinearLayout container = (LinearLayout) rootView;

        // The recycler view is the only child looked up. If it is absent, the error names its
        // resource.
        int id = R.id.scroll_recycler_view;
        ImpressionRecyclerView scrollRecyclerView = rootView.findViewById(id);
        // getResourceName turns the ID into a readable name for the exception message, so a layout
        // missing scroll_recycler_view fails here with that name.
        if (scrollRecyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast twice, once for rootView and once for container. A root that is not a
        // LinearLayout already fails at the earlier cast with ClassCastException.
        return new ItemRecommendActorListBinding((LinearLayout) rootView, container, scrollRecyclerView);
    }
}
