/*
 * Binds the views of the item_match_sub_game_list layout: a LinearLayout root holding one
 * ImpressionRecyclerView found by R.id.rcv_sub_game_list. Callers either use inflate, which
 * inflates the layout and passes its root to bind, or call bind on an existing root. bind looks up
 * the list and hands both views to the constructor. Every method first asks PatchRedirectCenter
 * for a redirector under key 1327 and its own index, and when one is returned the call goes to it
 * instead of the body below.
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

public final class ItemMatchSubGameListBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImpressionRecyclerView rcvSubGameList;

    public ItemMatchSubGameListBinding(@NonNull LinearLayout rootView,
            @NonNull ImpressionRecyclerView rcvSubGameList) {
        // Index 1 of key 1327; the two assignments below run only when no redirector is returned.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1327, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, rcvSubGameList);
            return;
        }
        this.rootView = rootView;
        this.rcvSubGameList = rcvSubGameList;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1327, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot satisfies ViewBinding by delegating to getRoot_2, so with no redirectors both
        // return the same rootView, though each checks its own index, 6 and 2.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1327, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public static ItemMatchSubGameListBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1327, (short) 3);
        if (redirector != null) {
            return (ItemMatchSubGameListBinding) redirector.redirect((short) 3, inflater);
        }
        // With no redirectors this goes through index 4 and then bind's index 5, producing a
        // detached root made with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchSubGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1327, (short) 4);
        if (redirector != null) {
            return (ItemMatchSubGameListBinding) redirector.redirect((short) 4, new Object[]{
                inflater,
                parent,
                Boolean.valueOf(attachToParent)
            });
        }
        // The parent, if given, supplies layout params while attachRoot is false; attaching is
        // then done by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_match_sub_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchSubGameListBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1327, (short) 5);
        if (redirector != null) {
            return (ItemMatchSubGameListBinding) redirector.redirect((short) 5, rootView);
        }
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before the lookup lets a break from the block report which view was absent.
        missingId: {
            id = R.id.rcv_sub_game_list;
            ImpressionRecyclerView rcvSubGameList = rootView.findViewById(id);
            if (rcvSubGameList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new ItemMatchSubGameListBinding((LinearLayout) rootView, rcvSubGameList);
        }
        // Reached only by a break; the resource name of the missing id goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
