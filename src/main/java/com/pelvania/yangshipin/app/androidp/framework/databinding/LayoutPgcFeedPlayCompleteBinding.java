/*
 * Binds the views of the layout_pgc_feed_play_complete layout, with a RelativeLayout root and
 * three child views. inflate creates the tree and passes its root to bind, which finds the
 * children by id and builds the binding through the constructor. Each method first asks
 * PatchRedirectCenter for a redirector under key 1571 with its own index. When one is returned,
 * the arguments go to it and its result replaces the rest of the method.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.list.IconListView;

public final class LayoutPgcFeedPlayCompleteBinding implements ViewBinding {
    /**
     * Holds the root returned by getRootView and getRoot. bind passes the same object here and to
     * rootView.
     */
    @NonNull
    public RelativeLayout bindingRoot;

    @NonNull
    public IconListView iconList;

    @NonNull
    public LinearLayout replay;

    /**
     * No child lookup fills this field: bind passes the cast root for it, so rootView and
     * bindingRoot always refer to one view when built through bind.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView shareTips;

    public LayoutPgcFeedPlayCompleteBinding(@NonNull RelativeLayout bindingRoot,
                                            @NonNull IconListView iconList, @NonNull LinearLayout replay,
                                            @NonNull RelativeLayout rootView, @NonNull TextView shareTips) {
        // When a redirector exists for index 1, it receives all five arguments and none of the
        // fields below are set.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1571, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, bindingRoot, iconList, replay, rootView, shareTips);
            return;
        }
        this.bindingRoot = bindingRoot;
        this.iconList = iconList;
        this.replay = replay;
        this.rootView = rootView;
        this.shareTips = shareTips;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1571, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1571, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        // This returns bindingRoot rather than rootView. Through bind the two are the same view,
        // but a caller using the constructor directly could supply different ones.
        return bindingRoot;
    }

    @NonNull
    public static LayoutPgcFeedPlayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1571, (short) 3);
        if (redirector != null) {
            return (LayoutPgcFeedPlayCompleteBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPgcFeedPlayCompleteBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1571, (short) 4);
        if (redirector != null) {
            return (LayoutPgcFeedPlayCompleteBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The root is inflated unattached so that this method returns the layout's own root. It is
        // added to the parent only afterwards, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_pgc_feed_play_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPgcFeedPlayCompleteBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1571, (short) 5);
        if (redirector != null) {
            return (LayoutPgcFeedPlayCompleteBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaving the block means a required view was not found; id holds its resource id.
        int id;
        // The lookups stop at the first null. The id left in id is then turned into a resource
        // name for the exception message.
        missingId:
        {
            id = R.id.icon_list;
            IconListView iconList = rootView.findViewById(id);
            if (iconList == null) {
                break missingId;
            }

            id = R.id.replay;
            LinearLayout replay = rootView.findViewById(id);
            if (replay == null) {
                break missingId;
            }

            // The cast sits between the lookups. A root that is not a RelativeLayout throws
            // ClassCastException only after icon_list and replay have both been found.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.share_tips;
            TextView shareTips = rootView.findViewById(id);
            if (shareTips == null) {
                break missingId;
            }

            // The same root is passed for both bindingRoot and rootView.
            return new LayoutPgcFeedPlayCompleteBinding(rootLayout, iconList, replay,
                    rootLayout, shareTips);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
