/*
 * Binds the item_space_a_notification layout, a LinearLayout root holding five ImageViews and two
 * TextViews, to a holder with one public field per view. The no-parent inflate forwards to the
 * three-argument inflate, which inflates the layout and hands the root to bind. bind finds all
 * seven children by id before calling the constructor. The constructor and each method first ask
 * PatchRedirectCenter for a redirector under key 1465 and their own index, 1 to 6. Whenever one is
 * returned, its result replaces the method's own body.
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

public final class ItemSpaceANotificationBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public ImageView closeNotificationImg;

    @NonNull
    public ImageView playNotificationIcon;

    @NonNull
    public ImageView playNotificationImg;

    @NonNull
    public ImageView playNotificationPlayNext;

    @NonNull
    public ImageView playNotificationPlayUp;

    @NonNull
    public TextView playNotificationSubTitle;

    @NonNull
    public TextView playNotificationTitle;

    public ItemSpaceANotificationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon,
            @NonNull ImageView playNotificationImg, @NonNull ImageView playNotificationPlayNext,
            @NonNull ImageView playNotificationPlayUp, @NonNull TextView playNotificationSubTitle,
            @NonNull TextView playNotificationTitle) {
        // A registered redirector receives the root and all seven children, and the constructor
        // returns early. The eight assignments below then do not run.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, closeNotificationImg, playNotificationIcon,
                    playNotificationImg, playNotificationPlayNext, playNotificationPlayUp, playNotificationSubTitle,
                    playNotificationTitle);
            return;
        }
        this.rootView = rootView;
        this.closeNotificationImg = closeNotificationImg;
        this.playNotificationIcon = playNotificationIcon;
        this.playNotificationImg = playNotificationImg;
        this.playNotificationPlayNext = playNotificationPlayNext;
        this.playNotificationPlayUp = playNotificationPlayUp;
        this.playNotificationSubTitle = playNotificationSubTitle;
        this.playNotificationTitle = playNotificationTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Index 6 covers this ViewBinding override, while getRoot_2 checks index 2 on its own, so
        // a redirector can replace either the View-typed or the LinearLayout-typed root.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemSpaceANotificationBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 3);
        if (redirector != null) {
            return (ItemSpaceANotificationBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpaceANotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 4);
        if (redirector != null) {
            // All three arguments travel in one Object array, with attachToParent boxed through
            // Boolean.valueOf.
            return (ItemSpaceANotificationBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The attach flag passed to LayoutInflater stays false so the call returns the inflated
        // root, not the parent. addView below then attaches it by hand, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_space_a_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpaceANotificationBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1465, (short) 5);
        if (redirector != null) {
            return (ItemSpaceANotificationBinding) redirector.redirect((short) 5, rootView);
        }
        // Each step stores its id here before searching, so after a break, id identifies the child
        // that findViewById could not find under the root.
        int id;
        // The seven lookups run in field order, and the first null leaves the block. For example,
        // if the first three images exist but play_notification_play_next does not, id ends as
        // R.id.play_notification_play_next, and play_up and both TextViews are never searched.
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

            id = R.id.play_notification_play_next;
            ImageView playNotificationPlayNext = rootView.findViewById(id);
            if (playNotificationPlayNext == null) {
                break missingId;
            }

            id = R.id.play_notification_play_up;
            ImageView playNotificationPlayUp = rootView.findViewById(id);
            if (playNotificationPlayUp == null) {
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

            // Reached only when all seven lookups succeed. Only then is the root cast to
            // LinearLayout, so a missing child is always reported ahead of a root type mismatch.
            return new ItemSpaceANotificationBinding((LinearLayout) rootView, closeNotificationImg,
                    playNotificationIcon, playNotificationImg, playNotificationPlayNext,
                    playNotificationPlayUp, playNotificationSubTitle, playNotificationTitle);
        }
        // The message uses the full resource name of the missing id rather than its raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
