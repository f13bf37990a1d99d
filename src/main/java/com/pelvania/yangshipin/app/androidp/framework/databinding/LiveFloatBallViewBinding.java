/*
 * Inflates the live_float_ball_view layout directly into a parent the caller supplies, and binds
 * the parent and four of the new child views to fields. inflate requires the parent, inflates into
 * it, and then calls bind on that same parent. bind looks up the close, delete and open image
 * views and a RelativeLayout by ID. Each method first checks for a redirector under this class's
 * key and defers to it when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class LiveFloatBallViewBinding implements ViewBinding {
    /**
     * Typed as a plain View because bind stores whatever view it is given, which after inflate is
     * the caller's parent container.
     */
    @NonNull
    public View rootView;

    @NonNull
    public LiteImageView liveBallViewClose;

    @NonNull
    public ImageView liveBallViewDelete;

    @NonNull
    public LiteImageView liveBallViewOpen;

    @NonNull
    public RelativeLayout liveBallViewParent;

    public LiveFloatBallViewBinding(@NonNull View rootView, @NonNull LiteImageView liveBallViewClose, @NonNull ImageView liveBallViewDelete, @NonNull LiteImageView liveBallViewOpen, @NonNull RelativeLayout liveBallViewParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1615, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, liveBallViewClose, liveBallViewDelete, liveBallViewOpen, liveBallViewParent);
            return;
        }
        this.rootView = rootView;
        this.liveBallViewClose = liveBallViewClose;
        this.liveBallViewDelete = liveBallViewDelete;
        this.liveBallViewOpen = liveBallViewOpen;
        this.liveBallViewParent = liveBallViewParent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // There is no typed root getter, so the stored view is returned directly unless a
        // redirector handles the call.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1615, (short) 2);
        return redirector != null ? (View) redirector.redirect((short) 2, (Object) this) : this.rootView;
    }

    /**
     * There is no overload without a parent, so the new views are always placed inside an existing
     * container.
     */
    @NonNull
    public static LiveFloatBallViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1615, (short) 3);
        if (redirector != null) {
            return (LiveFloatBallViewBinding) redirector.redirect((short) 3, (Object) inflater, (Object) parent);
        }
        // The explicit check throws with the message "parent" before the inflater runs, because
        // the NonNull annotation is not enforced at runtime.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, and its return value is not
        // used. bind then searches parent itself, which becomes the binding's root.
        inflater.inflate(R.layout.live_float_ball_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LiveFloatBallViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1615, (short) 4);
        if (redirector != null) {
            return (LiveFloatBallViewBinding) redirector.redirect((short) 4, (Object) rootView);
        }
        // Lookups are nested, and id always holds the current ID, so the first missing view stops
        // the chain and is the one the exception names.
        int id = R.id.live_ball_view_close;
        LiteImageView liveBallViewClose = (LiteImageView) rootView.findViewById(id);
        if (liveBallViewClose != null) {
            id = R.id.live_ball_view_delete;
            ImageView liveBallViewDelete = (ImageView) rootView.findViewById(id);
            if (liveBallViewDelete != null) {
                id = R.id.live_ball_view_open;
                LiteImageView liveBallViewOpen = (LiteImageView) rootView.findViewById(id);
                if (liveBallViewOpen != null) {
                    id = R.id.live_ball_view_parent;
                    RelativeLayout liveBallViewParent = (RelativeLayout) rootView.findViewById(id);
                    if (liveBallViewParent != null) {
                        // rootView is passed without a cast, so a root of any View type is
                        // accepted.
                        return new LiveFloatBallViewBinding(rootView, liveBallViewClose, liveBallViewDelete, liveBallViewOpen, liveBallViewParent);
                    }
                }
            }
        }
        // Thrown only when one of the four required children is absent under the given root.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
