/*
 * Holds direct references to the views of one notification layout whose root is a LinearLayout:
 * five ImageViews, two TextViews and the root itself. The two inflate methods build the view tree
 * from the layout resource and pass it to bind. bind finds each child by ID and hands them all to
 * the constructor, which stores them in the public fields. getRoot and getRootLayout return the
 * stored root. Every method first asks PatchRedirectCenter for a redirector, and when one is
 * returned the whole call is handed to it and the method's own body is skipped.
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

public final class AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding implements ViewBinding {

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

    /**
     * The same view that was passed to bind; getRoot and getRootLayout return it.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public static AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding bind(@NonNull View view) {
        // When a redirector is registered for this key, it receives the view, and its return value
        // becomes the binding, so none of the lookups below run.
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(987, (short) 5);
        if (iPatchRedirector != null) {
            return (AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding) iPatchRedirector.redirect((short) 5, view);
        }
        // id is reassigned before each lookup so it always holds the ID that was tried last. The
        // lookups are nested, so the first null ends the chain and falls through to the exception.
        int id = R.id.close_notification_img;
        ImageView closeNotificationImg = (ImageView) view.findViewById(id);
        if (closeNotificationImg != null) {
            id = R.id.play_notification_icon;
            ImageView playNotificationIcon = (ImageView) view.findViewById(id);
            if (playNotificationIcon != null) {
                id = R.id.play_notification_img;
                ImageView playNotificationImg = (ImageView) view.findViewById(id);
                if (playNotificationImg != null) {
                    id = R.id.play_notification_play_next;
                    ImageView playNotificationPlayNext = (ImageView) view.findViewById(id);
                    if (playNotificationPlayNext != null) {
                        id = R.id.play_notification_play_up;
                        ImageView playNotificationPlayUp = (ImageView) view.findViewById(id);
                        if (playNotificationPlayUp != null) {
                            id = R.id.play_notification_sub_title;
                            TextView playNotificationSubTitle = (TextView) view.findViewById(id);
                            if (playNotificationSubTitle != null) {
                                id = R.id.play_notification_title;
                                TextView playNotificationTitle = (TextView) view.findViewById(id);
                                if (playNotificationTitle != null) {
                                    // All seven lookups succeeded. The root is cast to
                                    // LinearLayout without a check, so binding a view of another
                                    // type throws ClassCastException here.
                                    return new AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding((LinearLayout) view, closeNotificationImg, playNotificationIcon, playNotificationImg, playNotificationPlayNext, playNotificationPlayUp, playNotificationSubTitle, playNotificationTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, and id names that lookup. For example, if
        // play_notification_img is absent, the message ends with its resource name and the later
        // lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(987, (short) 3);
        if (iPatchRedirector != null) {
            return (AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding) iPatchRedirector.redirect((short) 3, layoutInflater);
        }
        // No parent and no attaching, so the result is a detached tree whose root has no layout
        // params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(987, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Goes through getRootLayout, so a redirector on either method also affects the value
        // returned here.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(987, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    public AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeNotificationImg, @NonNull ImageView playNotificationIcon, @NonNull ImageView playNotificationImg, @NonNull ImageView playNotificationPlayNext, @NonNull ImageView playNotificationPlayUp, @NonNull TextView playNotificationSubTitle, @NonNull TextView playNotificationTitle) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(987, (short) 1);
        if (iPatchRedirector != null) {
            // When redirected, the redirector gets this and every argument, and the fields below
            // stay unassigned on this path.
            iPatchRedirector.redirect((short) 1, this, rootView, closeNotificationImg, playNotificationIcon, playNotificationImg, playNotificationPlayNext, playNotificationPlayUp, playNotificationSubTitle, playNotificationTitle);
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

    @NonNull
    public static AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(987, (short) 4);
        if (iPatchRedirector != null) {
            return (AaLayoutAppLongVideoBackstagePlayNotificationHorizontalHighBinding) iPatchRedirector.redirect((short) 4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // Inflates with attachToRoot false even when attachToParent is true. The parent only
        // supplies layout params, and the view is added manually below. If attachToParent is true
        // and viewGroup is null, addView throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.aa_layout_app_long_video_backstage_play_notification_horizontal_high, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind throws NullPointerException if the inflated layout lacks any required ID.
        return bind(view);
    }
}
