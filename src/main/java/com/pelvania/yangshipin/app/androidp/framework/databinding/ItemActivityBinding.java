/*
 * Gives direct references to the views of the item_activity layout, so callers do not need to
 * repeat findViewById calls. The inflate overloads build the tree from R.layout.item_activity, can
 * add it to a parent, and pass the root to bind. bind looks up each required child by id and hands
 * the views to the constructor. Each method first asks PatchRedirectCenter for a redirector, using
 * this class's shared number and its own method index. If one is returned, the call goes to it and
 * the local body is skipped. The CommentBgView root is stored twice, as rootView and as bgView.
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
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.ReboundLayout;
import com.tencent.videolite.android.business.framework.ui.CommentBgView;
import com.tencent.videolite.android.business.framework.ui.ImpressionRecyclerView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemActivityBinding implements ViewBinding {
    @NonNull
    public CommentBgView rootView;

    @NonNull
    public LiteImageView activityIcon;

    @NonNull
    public LinearLayout activityLl;

    @NonNull
    public TextView activityName;

    @NonNull
    public TextView activityState;

    @NonNull
    public TextView activitySubTitle;

    /**
     * Same object as rootView: bind assigns the root view itself here and does not look up a
     * child.
     */
    @NonNull
    public CommentBgView bgView;

    @NonNull
    public TextView joinBtn;

    @NonNull
    public ReboundLayout reboundLayout;

    @NonNull
    public ImpressionRecyclerView recyclerView;

    public ItemActivityBinding(@NonNull CommentBgView rootView, @NonNull LiteImageView activityIcon,
                               @NonNull LinearLayout activityLl, @NonNull TextView activityName,
                               @NonNull TextView activityState, @NonNull TextView activitySubTitle,
                               @NonNull CommentBgView bgView, @NonNull TextView joinBtn,
                               @NonNull ReboundLayout reboundLayout, @NonNull ImpressionRecyclerView recyclerView) {
        // When a redirector exists, the redirect call replaces this whole constructor, so this
        // body sets none of the fields below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1163, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, activityIcon, activityLl, activityName, activityState,
                    activitySubTitle, bgView, joinBtn, reboundLayout, recyclerView);
            return;
        }
        this.rootView = rootView;
        this.activityIcon = activityIcon;
        this.activityLl = activityLl;
        this.activityName = activityName;
        this.activityState = activityState;
        this.activitySubTitle = activitySubTitle;
        this.bgView = bgView;
        this.joinBtn = joinBtn;
        this.reboundLayout = reboundLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // If a redirector is registered under index 6, it answers the call. Otherwise getRoot_2
        // runs, which makes its own check under index 2, so either hook can change the returned
        // root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1163, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public CommentBgView getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1163, (short) 2);
        if (redirector != null) {
            return (CommentBgView) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1163, (short) 3);
        if (redirector != null) {
            return (ItemActivityBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflates with no parent and does not attach, so layout params that only a parent would
        // supply are not built for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1163, (short) 4);
        if (redirector != null) {
            return (ItemActivityBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attachToParent false and adds the view by hand afterwards. With
        // true, inflate would return the parent, but bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.item_activity, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActivityBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1163, (short) 5);
        if (redirector != null) {
            return (ItemActivityBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Ids are checked in this fixed order and id is updated before each lookup. For
            // example, if activity_icon is found but activity_ll is not, the block exits with id
            // equal to R.id.activity_ll, and that name goes into the exception.
            id = R.id.activity_icon;
            LiteImageView activityIcon = (LiteImageView) rootView.findViewById(id);
            if (activityIcon == null) {
                break missingId;
            }

            id = R.id.activity_ll;
            LinearLayout activityLl = (LinearLayout) rootView.findViewById(id);
            if (activityLl == null) {
                break missingId;
            }

            id = R.id.activity_name;
            TextView activityName = (TextView) rootView.findViewById(id);
            if (activityName == null) {
                break missingId;
            }

            id = R.id.activity_state;
            TextView activityState = (TextView) rootView.findViewById(id);
            if (activityState == null) {
                break missingId;
            }

            id = R.id.activity_sub_title;
            TextView activitySubTitle = (TextView) rootView.findViewById(id);
            if (activitySubTitle == null) {
                break missingId;
            }

            // bgView needs no lookup because the root is cast directly. A root that is not a
            // CommentBgView fails here with ClassCastException, not with the missing-view
            // exception.
            CommentBgView bgView = (CommentBgView) rootView;

            id = R.id.join_btn;
            TextView joinBtn = (TextView) rootView.findViewById(id);
            if (joinBtn == null) {
                break missingId;
            }

            id = R.id.rebound_layout;
            ReboundLayout reboundLayout = (ReboundLayout) rootView.findViewById(id);
            if (reboundLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            ImpressionRecyclerView recyclerView = (ImpressionRecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root is cast again to fill the
            // rootView parameter.
            return new ItemActivityBinding((CommentBgView) rootView, activityIcon, activityLl, activityName,
                    activityState, activitySubTitle, bgView, joinBtn, reboundLayout, recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
