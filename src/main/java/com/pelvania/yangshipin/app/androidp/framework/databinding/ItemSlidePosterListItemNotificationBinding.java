/*
 * Binds the item_slide_poster_list_item_notification layout, a LinearLayout root holding three
 * ImageViews and two TextViews, to a holder with one public field per view. inflate(inflater)
 * forwards to the three-argument inflate with no parent. That method inflates the layout and
 * passes the root to bind, which looks up each child by id and then builds the holder. The
 * constructor and each method first ask PatchRedirectCenter for a redirector under key 1464 and
 * their own index. They run their own body only when none is returned.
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

public final class ItemSlidePosterListItemNotificationBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView closeNotificationImg;

    @NonNull
    public ImageView playNotificationIcon;

    @NonNull
    public ImageView playNotificationImg;

    @NonNull
    public TextView playNotificationSubTitle;

    @NonNull
    public TextView playNotificationTitle;

    public ItemSlidePosterListItemNotificationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon,
            @NonNull ImageView playNotificationImg, @NonNull TextView playNotificationSubTitle,
            @NonNull TextView playNotificationTitle) {
        // When a redirector is present, it receives all six views and the constructor returns at
        // once. The field assignments below therefore run only when none is registered.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1464, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, closeNotificationImg, playNotificationIcon,
                    playNotificationImg, playNotificationSubTitle, playNotificationTitle);
            return;
        }
        this.rootView = rootView;
        this.closeNotificationImg = closeNotificationImg;
        this.playNotificationIcon = playNotificationIcon;
        this.playNotificationImg = playNotificationImg;
        this.playNotificationSubTitle = playNotificationSubTitle;
        this.playNotificationTitle = playNotificationTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6 guards this View-typed override and index 2 guards getRoot_2, so the untyped and
        // typed root lookups can be redirected separately.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1464, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1464, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSlidePosterListItemNotificationBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1464, (short) 3);
        if (redirector != null) {
            return (ItemSlidePosterListItemNotificationBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSlidePosterListItemNotificationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1464, (short) 4);
        if (redirector != null) {
            // The redirector takes a single Object array, so the boolean flag is boxed with
            // Boolean.valueOf before being packed.
            return (ItemSlidePosterListItemNotificationBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attach set to false returns the layout root itself, which bind needs to
        // search. Attaching is done by addView below, which fails if attachToParent is true while
        // parent is null.
        View root = inflater.inflate(R.layout.item_slide_poster_list_item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSlidePosterListItemNotificationBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1464, (short) 5);
        if (redirector != null) {
            return (ItemSlidePosterListItemNotificationBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the id of the lookup in progress. When a lookup fails and control breaks
        // out of the labeled block, id names exactly the view that was not found.
        int id;
        // Lookups run in field order and stop at the first miss. For example, if
        // close_notification_img is found but play_notification_icon is not, the block exits with
        // id set to R.id.play_notification_icon, and the last three ids are never searched.
        missingId: {
            id = R.id.close_notification_img;
            ImageView closeNotificationImg = rootView.findViewById(id);
            if (closeNotificationImg == null) {
                break missingId;
            }

            id = R.id.play_notification_icon;
            ImageView playNotificationIcon = rootView.findViewById(id);
            if (playNotificationIcon == null) {
                break missingId;
            }

            id = R.id.play_notification_img;
            ImageView playNotificationImg = rootView.findViewById(id);
            if (playNotificationImg == null) {
                break missingId;
            }

            id = R.id.play_notification_sub_title;
            TextView playNotificationSubTitle = rootView.findViewById(id);
            if (playNotificationSubTitle == null) {
                break missingId;
            }

            id = R.id.play_notification_title;
            TextView playNotificationTitle = rootView.findViewById(id);
            if (playNotificationTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all five children are found, so a
            // missing child is reported before a wrong root type could raise ClassCastException.
            return new ItemSlidePosterListItemNotificationBinding((LinearLayout) rootView,
                    closeNotificationImg, playNotificationIcon, playNotificationImg,
                    playNotificationSubTitle, playNotificationTitle);
        }
        // getResourceName turns the numeric id into its full resource name, giving a readable
        // message for the exception below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
