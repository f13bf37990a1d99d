/*
 * Keeps typed references to the five required children of the portrait_live_float_ball_pop layout,
 * whose root is a LinearLayout. inflate creates the layout and hands its root to bind, and bind
 * can also be applied to a root that is already inflated. bind looks the children up by id one
 * after another and throws on the first one missing. The constructor and every method first ask
 * PatchRedirectCenter for a redirector and, if one is returned, let it handle the call.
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
import com.tencent.videolite.android.business.webview.interact.H5InteractView;
import com.tencent.videolite.android.component.refreshmanager.swipetoloadlayout.SwipeToLoadLayout;

public final class PortraitLiveFloatBallPopBinding implements ViewBinding {
    @NonNull
    public ImageView downLog;
    /**
     * Typed as a plain View, so bind stores the lookup result without a cast.
     */
    @NonNull
    public View headerSpaceView;
    /**
     * A SwipeToLoadLayout child found under the id root; it is not the layout's root view, which
     * is held in rootView.
     */
    @NonNull
    public SwipeToLoadLayout root;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView subTitle;
    @NonNull
    public H5InteractView swipeTarget;

    public PortraitLiveFloatBallPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView downLog, @NonNull View headerSpaceView, @NonNull SwipeToLoadLayout root, @NonNull TextView subTitle, @NonNull H5InteractView swipeTarget) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1791, (short) 1);
        // When a redirector is returned, construction stops here and none of the fields below are
        // assigned.
        if (iPatchRedirector != null) {
            iPatchRedirector.redirect((short) 1, this, rootView, downLog, headerSpaceView, root, subTitle, swipeTarget);
            return;
        }
        this.rootView = rootView;
        this.downLog = downLog;
        this.headerSpaceView = headerSpaceView;
        this.root = root;
        this.subTitle = subTitle;
        this.swipeTarget = swipeTarget;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1791, (short) 6);
        if (iPatchRedirector != null) {
            return (View) iPatchRedirector.redirect((short) 6, this);
        }
        // Routed through getRootLayout, so that method's redirect check applies to this call too.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1791, (short) 2);
        if (iPatchRedirector != null) {
            return (LinearLayout) iPatchRedirector.redirect((short) 2, this);
        }
        return this.rootView;
    }

    @NonNull
    public static PortraitLiveFloatBallPopBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1791, (short) 3);
        if (iPatchRedirector != null) {
            return (PortraitLiveFloatBallPopBinding) iPatchRedirector.redirect((short) 3, inflater);
        }
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PortraitLiveFloatBallPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1791, (short) 4);
        if (iPatchRedirector != null) {
            return (PortraitLiveFloatBallPopBinding) iPatchRedirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Here root is the inflated layout root, not the root field; attachToRoot false makes the
        // inflater return it rather than parent, with parent only supplying layout params.
        View root = inflater.inflate(R.layout.portrait_live_float_ball_pop, parent, false);
        // attachToParent true requires a non-null parent because addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PortraitLiveFloatBallPopBinding bind(@NonNull View rootView) {
        IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(1791, (short) 5);
        if (iPatchRedirector != null) {
            return (PortraitLiveFloatBallPopBinding) iPatchRedirector.redirect((short) 5, rootView);
        }
        // Before each lookup id is set to the id being searched, so a null result leaves id naming
        // the missing view; if sub_title is absent, say, the message names sub_title and
        // swipe_target is never looked up.
        int id = R.id.down_log;
        ImageView downLog = (ImageView) rootView.findViewById(id);
        if (downLog != null) {
            id = R.id.header_space_view;
            View headerSpaceView = rootView.findViewById(id);
            if (headerSpaceView != null) {
                id = R.id.root;
                SwipeToLoadLayout root = (SwipeToLoadLayout) rootView.findViewById(id);
                if (root != null) {
                    id = R.id.sub_title;
                    TextView subTitle = (TextView) rootView.findViewById(id);
                    if (subTitle != null) {
                        id = R.id.swipe_target;
                        H5InteractView swipeTarget = (H5InteractView) rootView.findViewById(id);
                        if (swipeTarget != null) {
                            // The cast of the root to LinearLayout waits until all five children
                            // are found, so a root of another type throws ClassCastException here.
                            return new PortraitLiveFloatBallPopBinding((LinearLayout) rootView, downLog, headerSpaceView, root, subTitle, swipeTarget);
                        }
                    }
                }
            }
        }
        // getResourceName converts the id left by the failed lookup into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
