/*
 * Binds the item_match_moment_match_list layout, a LinearLayout root used as the container. Below
 * it sit an image view, a ReboundLayout, a nested LinearLayout, a RecyclerView and a title text
 * view. inflate creates the tree and passes it to bind, and bind can also be called on an existing
 * tree; it finds the five children in a fixed order and throws NullPointerException naming the
 * first id it cannot find. Before doing any of this, each method asks PatchRedirectCenter for a
 * redirector and, when one comes back, returns that redirector's result in place of its own.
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
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemMatchMomentMatchListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public LiteImageView more;

    @NonNull
    public ReboundLayout reboundLayout;

    @NonNull
    public LinearLayout richTitleLayout;

    @NonNull
    public RecyclerView rvMatchList;

    @NonNull
    public TextView title;

    public ItemMatchMomentMatchListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
                                           @NonNull LiteImageView more, @NonNull ReboundLayout reboundLayout,
                                           @NonNull LinearLayout richTitleLayout, @NonNull RecyclerView rvMatchList,
                                           @NonNull TextView title) {
        // With a redirector present, all seven fields stay unassigned by this constructor.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, more, reboundLayout, richTitleLayout, rvMatchList,
                    title);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.more = more;
        this.reboundLayout = reboundLayout;
        this.richTitleLayout = richTitleLayout;
        this.rvMatchList = rvMatchList;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        // The object returned is the same LinearLayout stored in container.
        return rootView;
    }

    @NonNull
    public static ItemMatchMomentMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 3);
        if (redirector != null) {
            return (ItemMatchMomentMatchListBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflate(inflater, null, false): the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchMomentMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 4);
        if (redirector != null) {
            return (ItemMatchMomentMatchListBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here; passing parent still lets the inflater build the
        // root's layout params from it.
        View root = inflater.inflate(R.layout.item_match_moment_match_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchMomentMatchListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1371, (short) 5);
        if (redirector != null) {
            return (ItemMatchMomentMatchListBinding) redirector.redirect((short) 5, rootView);
        }
        // Updated before every lookup, so after a break it identifies the child that was not
        // found.
        int id;
        missingId: {
            // Casting the root fails with ClassCastException unless the view is a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;

            // findViewById searches the root and all its descendants, so these children need not
            // be direct children of the root.
            id = R.id.more;
            LiteImageView more = (LiteImageView) rootView.findViewById(id);
            if (more == null) {
                break missingId;
            }

            id = R.id.rebound_layout;
            ReboundLayout reboundLayout = (ReboundLayout) rootView.findViewById(id);
            if (reboundLayout == null) {
                break missingId;
            }

            id = R.id.rich_title_layout;
            LinearLayout richTitleLayout = (LinearLayout) rootView.findViewById(id);
            if (richTitleLayout == null) {
                break missingId;
            }

            // Example: if more, rebound_layout and rich_title_layout are found but rv_match_list
            // is not, id equals R.id.rv_match_list when the block exits, and title is never
            // searched.
            id = R.id.rv_match_list;
            RecyclerView rvMatchList = (RecyclerView) rootView.findViewById(id);
            if (rvMatchList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views; the root is passed as
            // both root and container.
            return new ItemMatchMomentMatchListBinding((LinearLayout) rootView, container, more, reboundLayout,
                    richTitleLayout, rvMatchList, title);
        }
        // getResourceName resolves the id to its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
