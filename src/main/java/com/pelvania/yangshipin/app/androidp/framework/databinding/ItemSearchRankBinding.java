/*
 * Gives typed access to the views of the item_search_rank layout: a LinearLayout root holding a
 * rank name, a rank number as text and as an image, and a state image. inflate creates the view
 * tree from the layout resource and gives its root to bind. bind checks each required child by id,
 * throws on the first one missing, and builds the binding; getRoot returns the root. Each method
 * first asks PatchRedirectCenter for a handler keyed by 1443 and its own index, and delegates the
 * call entirely when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class ItemSearchRankBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the single cast root for both.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView rankName;

    @NonNull
    public TextView rankNum;

    @NonNull
    public SimpleDraweeView rankNumImage;

    @NonNull
    public SimpleDraweeView rankState;

    public ItemSearchRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull TextView rankName, @NonNull TextView rankNum, @NonNull SimpleDraweeView rankNumImage,
            @NonNull SimpleDraweeView rankState) {
        // With a handler present the method returns at once, so this instance's fields are left
        // null.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, container, rankName, rankNum, rankNumImage, rankState);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.rankName = rankName;
        this.rankNum = rankNum;
        this.rankNumImage = rankNumImage;
        this.rankState = rankState;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 3);
        if (redirector != null) {
            return (ItemSearchRankBinding) redirector.redirect((short) 3, inflater);
        }
        // This is shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 4);
        if (redirector != null) {
            return (ItemSearchRankBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflation itself never attaches the view; the parent only shapes layout params.
        // Attaching happens through addView, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_search_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchRankBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1443, (short) 5);
        if (redirector != null) {
            return (ItemSearchRankBinding) redirector.redirect((short) 5, rootView);
        }
        // id tracks the id of the latest lookup, so the exception after the block names the view
        // that was missing.
        int id;
        missingId: {
            // The root must be a LinearLayout or this cast throws before any search.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.rank_name;
            // Lookups search the whole tree under the root, in a fixed order, and stop at the
            // first null.
            TextView rankName = (TextView) rootView.findViewById(id);
            if (rankName == null) {
                break missingId;
            }
            id = R.id.rank_num;
            TextView rankNum = (TextView) rootView.findViewById(id);
            if (rankNum == null) {
                break missingId;
            }
            id = R.id.rank_num_image;
            SimpleDraweeView rankNumImage = (SimpleDraweeView) rootView.findViewById(id);
            if (rankNumImage == null) {
                break missingId;
            }
            id = R.id.rank_state;
            SimpleDraweeView rankState = (SimpleDraweeView) rootView.findViewById(id);
            if (rankState == null) {
                break missingId;
            }
            return new ItemSearchRankBinding((LinearLayout) rootView, container, rankName, rankNum,
                    rankNumImage, rankState);
        }
        // For example, if rank_num_image is missing, the first two lookups succeed, id is left at
        // R.id.rank_num_image, and the message ends with a name of the form
        // "<package>:id/rank_num_image".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
