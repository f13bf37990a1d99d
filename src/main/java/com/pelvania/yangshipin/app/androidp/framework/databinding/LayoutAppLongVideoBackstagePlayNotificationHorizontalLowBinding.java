/*
 * Binds the image and text children of a horizontal notification layout under a LinearLayout root
 * to typed fields. A binding is made either by inflating the layout or by looking up children of
 * an existing root. Both inflate overloads end in bind, which checks seven ids in a fixed order
 * before calling the constructor; getRoot reaches the root through getRootLayout. Each method
 * first asks PatchRedirectCenter for a redirector keyed by the class number and a per-method
 * index. A returned redirector takes over the call, and the local body is skipped.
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

public final class LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, which must be a LinearLayout; getRootLayout hands it out.
     */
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

    public LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding(
            @NonNull LinearLayout rootView, @NonNull ImageView closeNotificationImg,
            @NonNull ImageView playNotificationIcon, @NonNull ImageView playNotificationImg,
            @NonNull ImageView playNotificationPlayNext, @NonNull ImageView playNotificationPlayUp,
            @NonNull TextView playNotificationSubTitle, @NonNull TextView playNotificationTitle) {
        // With a redirector present, all eight arguments go to it and none of the assignments
        // below run for this call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1525, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1525, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegating here lets a redirector for getRootLayout also control what getRoot returns.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1525, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1525, (short) 3);
        if (redirector != null) {
            return (LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding) redirector.redirect((short) 3,
                    inflater);
        }
        // With a null parent and no attaching, the result is a detached root with no parent layout
        // params applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1525, (short) 4);
        if (redirector != null) {
            return (LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so that inflate returns the inflated root itself, not the parent.
        // The parent, if any, only supplies layout params, and attaching is handled by the
        // explicit addView below.
        View root = inflater.inflate(R.layout.layout_app_long_video_backstage_play_notification_horizontal_low, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // unguarded.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding bind(
            @NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1525, (short) 5);
        if (redirector != null) {
            return (LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding) redirector.redirect((short) 5,
                    rootView);
        }
        // Set before every lookup, so after leaving the block it names the view that was not
        // found. For example, if all the image views are found but play_notification_sub_title is
        // not, the message names play_notification_sub_title.
        int id;
        missingId: {
            // Lookups stop at the first missing view, so only one missing id is reported even when
            // several are absent.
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

            // Reached only after all seven lookups return non-null. The root must be a
            // LinearLayout or this cast throws ClassCastException.
            return new LayoutAppLongVideoBackstagePlayNotificationHorizontalLowBinding(
                    (LinearLayout) rootView, closeNotificationImg, playNotificationIcon,
                    playNotificationImg, playNotificationPlayNext, playNotificationPlayUp,
                    playNotificationSubTitle, playNotificationTitle);
        }
        // getResourceName gives the readable resource name of the failed id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
