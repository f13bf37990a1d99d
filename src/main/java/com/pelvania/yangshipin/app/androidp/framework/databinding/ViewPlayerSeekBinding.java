/*
 * Inflates or wraps view_player_seek and keeps typed references to its LinearLayout root, the
 * current_time and total_time TimeTextViews and the play_seek_bar AppCompatSeekBar. inflate
 * creates the view, bind looks up the three ids in order and throws on the first miss, and the
 * constructor stores the views. playerControllerLayout is not looked up: bind passes the root for
 * it, so after a normal bind it is the same object as rootView. Each method returns a redirector's
 * result instead of running its body when PatchRedirectCenter supplies one.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

public final class ViewPlayerSeekBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TimeTextView currentTime;
    @NonNull
    public AppCompatSeekBar playSeekBar;
    /**
     * Shares its reference with rootView after bind; only a direct constructor call lets the two
     * differ.
     */
    @NonNull
    public LinearLayout playerControllerLayout;
    @NonNull
    public TimeTextView totalTime;

    @NonNull
    public LinearLayout getRootLayout() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1896, (short) 2);
        if (patchRedirector != null) {
            return (LinearLayout) patchRedirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1896, (short) 6);
        if (patchRedirector != null) {
            return (View) patchRedirector.redirect((short) 6, this);
        }
        return getRootLayout();
    }

    @NonNull
    public static ViewPlayerSeekBinding inflate(@NonNull LayoutInflater layoutInflater) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1896, (short) 3);
        if (patchRedirector != null) {
            return (ViewPlayerSeekBinding) patchRedirector.redirect((short) 3, layoutInflater);
        }
        // Delegates to the public three-argument overload, whose own redirector check also runs.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPlayerSeekBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1896, (short) 4);
        if (patchRedirector != null) {
            return (ViewPlayerSeekBinding) patchRedirector.redirect((short) 4,
                    new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        // The parent is passed only for layout params, and attach stays false so bind receives the
        // inflated root; a true attachToParent with a null viewGroup makes addView throw
        // NullPointerException.
        View view = layoutInflater.inflate(R.layout.view_player_seek, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ViewPlayerSeekBinding bind(@NonNull View view) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1896, (short) 5);
        if (patchRedirector != null) {
            return (ViewPlayerSeekBinding) patchRedirector.redirect((short) 5, view);
        }
        // id holds the view that was looked up last, for the error message
        int id = R.id.current_time;
        // Order is current_time, play_seek_bar, total_time. If current_time and the seek bar are
        // found but total_time is not, id is total_time and the message names it.
        TimeTextView timeTextView = (TimeTextView) view.findViewById(id);
        if (timeTextView != null) {
            id = R.id.play_seek_bar;
            AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) view.findViewById(id);
            if (appCompatSeekBar != null) {
                // The root layout doubles as playerControllerLayout
                LinearLayout linearLayout = (LinearLayout) view;
                // The cast above runs before total_time is searched, so a non-LinearLayout root
                // fails with ClassCastException even when total_time is missing.
                id = R.id.total_time;
                TimeTextView timeTextView2 = (TimeTextView) view.findViewById(id);
                if (timeTextView2 != null) {
                    // linearLayout fills both the first and fourth parameters, rootView and
                    // playerControllerLayout; the two TimeTextViews share a type, so their order,
                    // current then total, is held only by argument position.
                    return new ViewPlayerSeekBinding(linearLayout, timeTextView, appCompatSeekBar, linearLayout, timeTextView2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * When a redirector is present, it receives this and all five arguments, and no field is set
     * here.
     */
    public ViewPlayerSeekBinding(@NonNull LinearLayout linearLayout, @NonNull TimeTextView timeTextView, @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull LinearLayout linearLayout2, @NonNull TimeTextView timeTextView2) {
        IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1896, (short) 1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short) 1, this, linearLayout, timeTextView, appCompatSeekBar, linearLayout2, timeTextView2);
            return;
        }
        this.rootView = linearLayout;
        this.currentTime = timeTextView;
        this.playSeekBar = appCompatSeekBar;
        this.playerControllerLayout = linearLayout2;
        this.totalTime = timeTextView2;
    }
}
