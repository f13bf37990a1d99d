/*
 * Binds the item_water_fall layout into typed fields: a LinearLayout card with a poster and mark
 * label, a user icon and name, content and view-count text, a like view, an activity row and a
 * publish-state row. bind checks thirteen required IDs in a fixed order and stops at the first one
 * not found, throwing with that ID's name. inflate creates the tree, attaches it if asked, then
 * calls bind; getRoot and getRootView return the root LinearLayout. Each method hands the call to
 * a PatchRedirectCenter redirector when one is returned.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.view.LikeView;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemWaterFallBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LiteImageView activityIcon;

    @NonNull
    public LinearLayout activityLl;

    @NonNull
    public TextView activityName;

    /**
     * Holds the same object as rootView, since bind takes the container as the root rather than a
     * child.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public TextView contentTv;

    @NonNull
    public LikeView likeView;

    @NonNull
    public MarkLabelView posterMarkLabel;

    @NonNull
    public LiteImageView posterView;

    @NonNull
    public ImageView publishStateIv;

    @NonNull
    public LinearLayout publishStateLl;

    @NonNull
    public TextView publishStateTv;

    @NonNull
    public LiteImageView userIcon;

    @NonNull
    public TextView userName;

    @NonNull
    public TextView viewCntStr;

    public ItemWaterFallBinding(@NonNull LinearLayout rootView, @NonNull LiteImageView activityIcon,
            @NonNull LinearLayout activityLl, @NonNull TextView activityName,
            @NonNull LinearLayout container, @NonNull TextView contentTv,
            @NonNull LikeView likeView, @NonNull MarkLabelView posterMarkLabel,
            @NonNull LiteImageView posterView, @NonNull ImageView publishStateIv,
            @NonNull LinearLayout publishStateLl, @NonNull TextView publishStateTv,
            @NonNull LiteImageView userIcon, @NonNull TextView userName,
            @NonNull TextView viewCntStr) {
        // With a redirector present, the redirector receives this instance and all fifteen views,
        // and none of the fields is assigned by this body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1511, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, activityIcon, activityLl, activityName, container, contentTv, likeView, posterMarkLabel, posterView, publishStateIv, publishStateLl, publishStateTv, userIcon, userName, viewCntStr);
            return;
        }
        this.rootView = rootView;
        this.activityIcon = activityIcon;
        this.activityLl = activityLl;
        this.activityName = activityName;
        this.container = container;
        this.contentTv = contentTv;
        this.likeView = likeView;
        this.posterMarkLabel = posterMarkLabel;
        this.posterView = posterView;
        this.publishStateIv = publishStateIv;
        this.publishStateLl = publishStateLl;
        this.publishStateTv = publishStateTv;
        this.userIcon = userIcon;
        this.userName = userName;
        this.viewCntStr = viewCntStr;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1511, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Goes through getRootView, so a redirector set on getRootView also changes what getRoot
        // returns when getRoot has none of its own.
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1511, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemWaterFallBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1511, (short) 3);
        if (redirector != null) {
            return (ItemWaterFallBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWaterFallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1511, (short) 4);
        if (redirector != null) {
            return (ItemWaterFallBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The parent is used only for layout params; attaching is done by addView below, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_water_fall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened when bind runs, so a missing child leaves the root added
        // to parent while the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ItemWaterFallBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1511, (short) 5);
        if (redirector != null) {
            return (ItemWaterFallBinding) redirector.redirect((short) 5, rootView);
        }
        // id records the ID currently being looked up, so after any break it names the view that
        // was not found.
        int id;
missingId: {
            // Lookups run in this order and stop at the first null, so if both activity_icon and
            // user_name are missing, only activity_icon is reported.
            id = R.id.activity_icon;
            LiteImageView activityIcon = rootView.findViewById(id);
            if (activityIcon == null) {
                break missingId;
            }
            id = R.id.activity_ll;
            LinearLayout activityLl = rootView.findViewById(id);
            if (activityLl == null) {
                break missingId;
            }
            id = R.id.activity_name;
            TextView activityName = rootView.findViewById(id);
            if (activityName == null) {
                break missingId;
            }
            // The cast sits between lookups: a root that is not a LinearLayout but has all three
            // activity views fails here with ClassCastException, while a root also missing
            // activity_icon fails earlier with the missing-view error.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.content_tv;
            TextView contentTv = rootView.findViewById(id);
            if (contentTv == null) {
                break missingId;
            }
            // A later failure is reported the same way; for example, if only like_view is absent,
            // the first four lookups pass, id becomes R.id.like_view, and the break leads to the
            // throw naming it.
            id = R.id.like_view;
            LikeView likeView = rootView.findViewById(id);
            if (likeView == null) {
                break missingId;
            }
            id = R.id.poster_mark_label;
            MarkLabelView posterMarkLabel = rootView.findViewById(id);
            if (posterMarkLabel == null) {
                break missingId;
            }
            id = R.id.poster_view;
            LiteImageView posterView = rootView.findViewById(id);
            if (posterView == null) {
                break missingId;
            }
            id = R.id.publish_state_iv;
            ImageView publishStateIv = rootView.findViewById(id);
            if (publishStateIv == null) {
                break missingId;
            }
            id = R.id.publish_state_ll;
            LinearLayout publishStateLl = rootView.findViewById(id);
            if (publishStateLl == null) {
                break missingId;
            }
            id = R.id.publish_state_tv;
            TextView publishStateTv = rootView.findViewById(id);
            if (publishStateTv == null) {
                break missingId;
            }
            id = R.id.user_icon;
            LiteImageView userIcon = rootView.findViewById(id);
            if (userIcon == null) {
                break missingId;
            }
            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.view_cnt_str;
            TextView viewCntStr = rootView.findViewById(id);
            if (viewCntStr == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups return non-null views; the root is cast
            // again because the constructor takes a LinearLayout.
            return new ItemWaterFallBinding((LinearLayout) rootView, activityIcon, activityLl,
                    activityName, container, contentTv, likeView, posterMarkLabel, posterView,
                    publishStateIv, publishStateLl, publishStateTv, userIcon, userName, viewCntStr);
        }
        // getResourceName turns the integer ID into its package-qualified name for the message,
        // and throws Resources.NotFoundException itself if the ID has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
