/*
 * Binds the children of the low notification layout to typed fields: five image views and two text
 * views under a LinearLayout root. It uses the same seven ids, in the same order, as the
 * horizontal low binding. Both inflate overloads end in bind, which resolves every id before
 * building the instance, and getRoot returns the root through getRootLayout. Each method first
 * checks PatchRedirectCenter for a redirector under the class number and a per-method index. If
 * one is found, the call is handed to it unchanged and nothing else in the method runs.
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

public final class LayoutAppLongVideoBackstagePlayNotificationLowBinding implements ViewBinding {
    /**
     * Assigned the view given to bind after casting it to LinearLayout; getRootLayout returns this
     * field.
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

    public LayoutAppLongVideoBackstagePlayNotificationLowBinding(@NonNull LinearLayout rootView,
                                                                  @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon,
                                                                  @NonNull ImageView playNotificationImg, @NonNull ImageView playNotificationPlayNext,
                                                                  @NonNull ImageView playNotificationPlayUp,
                                                                  @NonNull TextView playNotificationSubTitle,
                                                                  @NonNull TextView playNotificationTitle) {
        // When a redirector exists, it receives this instance and every argument, and the field
        // assignments below do not run for this call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1526, (short) 1);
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
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1526, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Going through getRootLayout means a redirector for that method also shapes the result of
        // getRoot.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1526, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutAppLongVideoBackstagePlayNotificationLowBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1526, (short) 3);
        if (redirector != null) {
            return (LayoutAppLongVideoBackstagePlayNotificationLowBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent means no parent layout params are applied and the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAppLongVideoBackstagePlayNotificationLowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1526, (short) 4);
        if (redirector != null) {
            return (LayoutAppLongVideoBackstagePlayNotificationLowBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false makes the call return the new root instead of the
        // parent, which bind needs. Attaching is then done by the explicit addView below.
        View root = inflater.inflate(R.layout.layout_app_long_video_backstage_play_notification_low, parent, false);
        // Setting attachToParent to true with a null parent fails at addView, so a parent must be
        // supplied whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAppLongVideoBackstagePlayNotificationLowBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1526, (short) 5);
        if (redirector != null) {
            return (LayoutAppLongVideoBackstagePlayNotificationLowBinding) redirector.redirect((short) 5, rootView);
        }
        // Updated before each findViewById, so when the labelled block is left, id identifies the
        // failed lookup. For example, a missing play_notification_play_next after three successful
        // image lookups makes the message name play_notification_play_next.
        int id;
        missingId: {
            // Order matters only for which id is reported: the first absent view in this sequence
            // ends the search.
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

            // Reached only when every lookup succeeded. A root that is not a LinearLayout makes
            // this cast throw ClassCastException at this point, after all lookups have run.
            return new LayoutAppLongVideoBackstagePlayNotificationLowBinding((LinearLayout) rootView,
                    closeNotificationImg, playNotificationIcon, playNotificationImg,
                    playNotificationPlayNext, playNotificationPlayUp, playNotificationSubTitle,
                    playNotificationTitle);
        }
        // Converts the failed numeric id into its full resource name so the exception text is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
