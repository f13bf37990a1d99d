/*
 * Holds typed references to the tip LinearLayout and the TextView of the
 * player_module_live_player_landscape_lw_multi_video_view layout, plus the view they were found
 * under. inflate places the layout inside a non-null parent and delegates to bind, so lookups and
 * getRoot both use that parent. bind requires both views and throws, naming the first missing id.
 * Every method first checks PatchRedirectCenter under 1682 with an index from 1 to 4 and, if a
 * redirector is returned, returns its result without running its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class PlayerModuleLivePlayerLandscapeLwMultiVideoViewBinding implements ViewBinding {
    /**
     * Root the two views were looked up under; from inflate it is the parent group.
     */
    @NonNull
    public View rootView;

    @NonNull
    public LinearLayout llMultiVideoLayerTip;

    @NonNull
    public TextView tvMultiVideo;

    public PlayerModuleLivePlayerLandscapeLwMultiVideoViewBinding(@NonNull View rootView,
            @NonNull LinearLayout llMultiVideoLayerTip, @NonNull TextView tvMultiVideo) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1682, (short) 1);
        // The redirector receives the instance and both views, and the field assignments below are
        // then skipped.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, llMultiVideoLayerTip, tvMultiVideo);
            return;
        }
        this.rootView = rootView;
        this.llMultiVideoLayerTip = llMultiVideoLayerTip;
        this.tvMultiVideo = tvMultiVideo;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1682, (short) 2);
        return redirector != null ? (View) redirector.redirect((short) 2, (Object) this) : rootView;
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwMultiVideoViewBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Under index 3 the inflater and parent go to the redirector and its result is cast to
        // this binding type; no inflation happens here in that case.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1682, (short) 3);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 3, inflater, parent);
            return (PlayerModuleLivePlayerLandscapeLwMultiVideoViewBinding) redirect;
        }
        // Inflating with parent as root attaches the layout to it, which is why bind is given
        // parent and not a separately returned view.
        if (parent != null) {
            inflater.inflate(R.layout.player_module_live_player_landscape_lw_multi_video_view,
                    parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static PlayerModuleLivePlayerLandscapeLwMultiVideoViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1682, (short) 4);
        if (redirector != null) {
            Object redirect = redirector.redirect((short) 4, rootView);
            return (PlayerModuleLivePlayerLandscapeLwMultiVideoViewBinding) redirect;
        }
        // The tip layout is checked first and the text view only if it was found; the id
        // ll_multi_video_layer__tip is used exactly as declared in R.
        int id = R.id.ll_multi_video_layer__tip;
        LinearLayout llMultiVideoLayerTip = rootView.findViewById(id);
        if (llMultiVideoLayerTip != null) {
            id = R.id.tv_multi_video;
            TextView tvMultiVideo = rootView.findViewById(id);
            if (tvMultiVideo != null) {
                return new PlayerModuleLivePlayerLandscapeLwMultiVideoViewBinding((View) rootView,
                        llMultiVideoLayerTip, tvMultiVideo);
            }
        }
        // id here is whichever lookup failed last, ll_multi_video_layer__tip or tv_multi_video,
        // and its resource name completes the exception message.
        String resourceName = rootView.getResources().getResourceName(id);

        String missingId = "Missing required view with ID: ".concat(resourceName);
        throw new NullPointerException(missingId);
    }
}
