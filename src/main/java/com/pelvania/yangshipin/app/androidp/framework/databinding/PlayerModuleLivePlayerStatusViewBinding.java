/*
 * Binds a status layout that is inflated straight into a parent supplied by the caller; that
 * parent becomes the binding's root. inflate attaches the layout's views to parent. bind then
 * looks up the two status TextViews and the review LinearLayout under that parent, and the
 * constructor stores them. Each method first checks PatchRedirectCenter under 1689 and, if a
 * redirector is returned, hands the call over and returns its result.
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

public final class PlayerModuleLivePlayerStatusViewBinding implements ViewBinding {
    /**
     * When the binding is built through inflate, this is the parent passed in, not a view from the
     * layout. No cast is applied, so any View type is accepted.
     */
    @NonNull
    public View rootView;

    @NonNull
    public TextView liveStatusTipsTv;

    @NonNull
    public TextView liveStatusTv;

    @NonNull
    public LinearLayout review;

    public PlayerModuleLivePlayerStatusViewBinding(@NonNull View rootView,
            @NonNull TextView liveStatusTipsTv, @NonNull TextView liveStatusTv,
            @NonNull LinearLayout review) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1689,(short)1);
        if((redirector!=null)){
            redirector.redirect((short)1,this,rootView,liveStatusTipsTv,liveStatusTv,review);
            return;
        }
        this.rootView = rootView;
        this.liveStatusTipsTv = liveStatusTipsTv;
        this.liveStatusTv = liveStatusTv;
        this.review = review;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1689,(short)2);
        return (View)((redirector != null)?(redirector.redirect((short)2,this)):(rootView));
    }

    @NonNull
    public static PlayerModuleLivePlayerStatusViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1689,(short)3);
        if((redirector != null)){
            return (PlayerModuleLivePlayerStatusViewBinding)redirector.redirect((short)3,inflater,parent);
        }
        // parent is required because the layout is attached into it. This check throws a
        // NullPointerException named parent before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent. bind then searches all of
        // parent, and findViewById returns the first match for each id, which may be a view that
        // was already there with the same id.
        inflater.inflate(R.layout.player_module_live_player_status_view, parent);
        return bind(parent);
    }

    @NonNull
    public static PlayerModuleLivePlayerStatusViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1689,(short)4);
        if((redirector != null)){
            return (PlayerModuleLivePlayerStatusViewBinding)redirector.redirect((short)4,rootView);
        }
        int id;
        missingId: {
            // Lookups run in order and stop at the first absent view. For example, if
            // live_status_tv is missing, id still holds it when the block is left, review is never
            // looked up, and the message names live_status_tv.
            id = R.id.live_status_tips_tv;
            TextView liveStatusTipsTv = rootView.findViewById(id);
            if (liveStatusTipsTv == null) {
                break missingId;
            }

            id = R.id.live_status_tv;
            TextView liveStatusTv = rootView.findViewById(id);
            if (liveStatusTv == null) {
                break missingId;
            }

            id = R.id.review;
            LinearLayout review = rootView.findViewById(id);
            if (review == null) {
                break missingId;
            }

            return new PlayerModuleLivePlayerStatusViewBinding(rootView, liveStatusTipsTv,
                    liveStatusTv, review);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
