/*
 * Holds direct references to the root LinearLayout and six child views of the item_person_live
 * layout, so callers use fields instead of repeated findViewById calls. Callers either call
 * inflate, which inflates the layout and hands its root to bind, or call bind on a view that
 * already holds this layout. bind looks up each child by id and passes them all to the
 * constructor. The constructor and every method first ask PatchRedirectCenter for a redirector
 * under key 1378 and a per-method slot number. When one is returned, the call is handed to it and
 * the local body is skipped.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemPersonLiveBinding implements ViewBinding {
    /**
     * Same object as container, because bind passes the root view for both parameters.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LottieAnimationView containRed;

    /**
     * This is the root itself, not a child looked up by id.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public View log;

    @NonNull
    public TextView personLiveStatus;

    @NonNull
    public TextView personLiveTime;

    @NonNull
    public TextView personLiveTitle;

    @NonNull
    public LiteImageView tvItemBottomImg;

    public ItemPersonLiveBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView containRed, @NonNull LinearLayout container,
            @NonNull View log, @NonNull TextView personLiveStatus, @NonNull TextView personLiveTime,
            @NonNull TextView personLiveTitle, @NonNull LiteImageView tvItemBottomImg) {
        // If a redirector handles construction, the method returns before any field below is
        // assigned, so the fields stay null unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1378, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, containRed, container, log, personLiveStatus,
                    personLiveTime, personLiveTitle, tvItemBottomImg);
            return;
        }
        this.rootView = rootView;
        this.containRed = containRed;
        this.container = container;
        this.log = log;
        this.personLiveStatus = personLiveStatus;
        this.personLiveTime = personLiveTime;
        this.personLiveTitle = personLiveTitle;
        this.tvItemBottomImg = tvItemBottomImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding by delegating to getRoot_2. The two methods use separate slots (6
        // and 2), so each can be redirected on its own.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1378, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1378, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemPersonLiveBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1378, (short) 3);
        if (redirector != null) {
            return (ItemPersonLiveBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent with false gives a detached root with no layout params taken from any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPersonLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1378, (short) 4);
        if (redirector != null) {
            return (ItemPersonLiveBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with attachToRoot false and attaches by hand below; a given parent still
        // supplies the root's layout params. When attachToParent is true, parent must be non-null
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_person_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPersonLiveBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1378, (short) 5);
        if (redirector != null) {
            return (ItemPersonLiveBinding) redirector.redirect((short) 5, rootView);
        }
        // On a missing child, id holds the id that was not found.
        int id;
        // Lookups run in the order below and the first miss breaks out. For example, if both log
        // and person_live_title are absent, only log is reported.
        missingId: {
            id = R.id.contain_red;
            LottieAnimationView containRed = rootView.findViewById(id);
            if (containRed == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a LinearLayout, but it
            // runs only after contain_red was found.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.log;
            View log = rootView.findViewById(id);
            if (log == null) {
                break missingId;
            }

            id = R.id.person_live_status;
            TextView personLiveStatus = rootView.findViewById(id);
            if (personLiveStatus == null) {
                break missingId;
            }

            id = R.id.person_live_time;
            TextView personLiveTime = rootView.findViewById(id);
            if (personLiveTime == null) {
                break missingId;
            }

            id = R.id.person_live_title;
            TextView personLiveTitle = rootView.findViewById(id);
            if (personLiveTitle == null) {
                break missingId;
            }

            id = R.id.tv_item_bottom_img;
            LiteImageView tvItemBottomImg = rootView.findViewById(id);
            if (tvItemBottomImg == null) {
                break missingId;
            }

            // The root is cast again here and fills both rootView and container.
            return new ItemPersonLiveBinding((LinearLayout) rootView, containRed, container, log,
                    personLiveStatus, personLiveTime, personLiveTitle, tvItemBottomImg);
        }
        // Reached only through a break above; getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
