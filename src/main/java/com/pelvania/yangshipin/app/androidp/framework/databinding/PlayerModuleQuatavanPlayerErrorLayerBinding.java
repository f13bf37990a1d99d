/*
 * Binds the player_module_quatavan_player_error_layer layout to typed fields: the RelativeLayout
 * root, three ImageViews, a TextView for the tip, and errorPanel, which bind fills with the root
 * itself. inflate builds the view tree and passes it to bind. bind looks up four children by id in
 * a fixed order and either constructs the binding or throws naming the first missing id. Every
 * method defers to a PatchRedirectCenter redirect when one is registered for its index.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * All fields are public and reassignable after construction.
 */
public final class PlayerModuleQuatavanPlayerErrorLayerBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView closeIv;

    @NonNull
    public ImageView errorIvLeft;

    @NonNull
    public ImageView errorIvRight;

    /**
     * Same object as rootView: bind casts the root into this field instead of looking it up by id.
     */
    @NonNull
    public RelativeLayout errorPanel;

    @NonNull
    public TextView errorTip;

    public PlayerModuleQuatavanPlayerErrorLayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
            @NonNull ImageView errorIvLeft, @NonNull ImageView errorIvRight, @NonNull RelativeLayout errorPanel,
            @NonNull TextView errorTip) {
        // Hotfix hook: a registered patch may replace this method's body.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1695, (short) 1);
        // Under a redirect this body assigns none of the six fields.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, closeIv, errorIvLeft, errorIvRight, errorPanel, errorTip);
            return;
        }
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.errorIvLeft = errorIvLeft;
        this.errorIvRight = errorIvRight;
        this.errorPanel = errorPanel;
        this.errorTip = errorTip;
    }

    /**
     * Routes through getRoot_2, so either method's redirect changes what callers receive.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1695, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1695, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    /**
     * Null parent and no attach: the root is returned detached, and its layout_* attributes are
     * not applied.
     */
    @NonNull
    public static PlayerModuleQuatavanPlayerErrorLayerBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1695, (short) 3);
        if (redirector != null) {
            return (PlayerModuleQuatavanPlayerErrorLayerBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModuleQuatavanPlayerErrorLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1695, (short) 4);
        if (redirector != null) {
            return (PlayerModuleQuatavanPlayerErrorLayerBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
        // expects; the addView below attaches it when asked.
        View root = inflater.inflate(R.layout.player_module_quatavan_player_error_layer, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing-view failure leaves root already inside parent.
        return bind(root);
    }

    @NonNull
    public static PlayerModuleQuatavanPlayerErrorLayerBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1695, (short) 5);
        if (redirector != null) {
            return (PlayerModuleQuatavanPlayerErrorLayerBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        missingId: {
            // The lookup order sets which id a failure reports: close_iv first, then
            // error_iv_left, error_iv_right and error_tip.
            id = R.id.close_iv;
            ImageView closeIv = rootView.findViewById(id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.error_iv_left;
            ImageView errorIvLeft = rootView.findViewById(id);
            if (errorIvLeft == null) {
                break missingId;
            }

            id = R.id.error_iv_right;
            ImageView errorIvRight = rootView.findViewById(id);
            if (errorIvRight == null) {
                break missingId;
            }

            // This cast sits between lookups. A root that is not a RelativeLayout but has the
            // first three children fails here with ClassCastException, while a root lacking
            // close_iv gets the missing-view message instead.
            RelativeLayout errorPanel = (RelativeLayout) rootView;

            id = R.id.error_tip;
            TextView errorTip = rootView.findViewById(id);
            if (errorTip == null) {
                break missingId;
            }

            // rootView and errorPanel receive the same cast reference.
            return new PlayerModuleQuatavanPlayerErrorLayerBinding((RelativeLayout) rootView, closeIv, errorIvLeft,
                    errorIvRight, errorPanel, errorTip);
        }
        // If error_tip is the only missing view, for example, id still equals R.id.error_tip and
        // the message ends in id/error_tip.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
