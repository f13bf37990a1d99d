/*
 * Binds the quick-seek indicator's ProgressBar and TimeTextView to a caller-supplied parent
 * container. inflate adds the layout's views directly into that parent and then hands the parent
 * to bind, so the parent itself becomes the binding's root. bind finds the two children by id and
 * either returns a binding holding them or throws naming the first one it could not find. Each
 * method first asks PatchRedirectCenter for a redirector, and when one is returned its result is
 * used instead of the local body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.player.common.ui.TimeTextView;

public final class PlayerModuleQuickSeekIndicatorBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    public ProgressBar indicatorPb;

    @NonNull
    public TimeTextView indicatorTv;

    public PlayerModuleQuickSeekIndicatorBinding(@NonNull View rootView, @NonNull ProgressBar indicatorPb,
            @NonNull TimeTextView indicatorTv) {
        // When a redirector is returned, it receives this instance and the three views, and this
        // constructor assigns none of the fields itself.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1770, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, indicatorPb, indicatorTv);
        } else {
            this.rootView = rootView;
            this.indicatorPb = indicatorPb;
            this.indicatorTv = indicatorTv;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1770, (short) 2);
        // Without a redirector this is the parent passed to inflate, or whatever view was given to
        // bind, not a view created from the layout.
        return redirector != null ? (View) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    @NonNull
    public static PlayerModuleQuickSeekIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1770, (short) 3);
        if (redirector != null) {
            return (PlayerModuleQuickSeekIndicatorBinding) redirector.redirect((short) 3, (Object) inflater,
                    (Object) parent);
        }
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent. That is why parent,
            // and not a newly created view, is passed to bind, and why a null parent has no
            // fallback and goes straight to the throw below.
            inflater.inflate(R.layout.player_module_quick_seek_indicator, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PlayerModuleQuickSeekIndicatorBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1770, (short) 4);
        if (redirector != null) {
            return (PlayerModuleQuickSeekIndicatorBinding) redirector.redirect((short) 4, (Object) rootView);
        }
        // id is overwritten before each lookup so the failure message names the first missing
        // view. If indicator_pb is found but indicator_tv is not, the exception carries the full
        // resource name of indicator_tv.
        int id = R.id.indicator_pb;
        ProgressBar indicatorPb = (ProgressBar) rootView.findViewById(id);
        if (indicatorPb != null) {
            id = R.id.indicator_tv;
            TimeTextView indicatorTv = (TimeTextView) rootView.findViewById(id);
            if (indicatorTv != null) {
                return new PlayerModuleQuickSeekIndicatorBinding(rootView, indicatorPb, indicatorTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
