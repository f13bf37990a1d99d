/*
 * Binds the cut-image panel layout to typed view references. inflate builds the view tree from the
 * layout resource, can add it to a parent, and hands the root to bind. bind looks up the close
 * button, the image and five share entries by id and stores them with the root in a new instance.
 * Every method and the constructor first asks PatchRedirectCenter for a redirector, keyed by this
 * class's number and the method's own index. When one is returned, the call goes to it with the
 * same arguments and the local body is skipped.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * Holds direct references to the views of one inflated panel; the fields are public and non-final,
 * so callers can reassign them after construction.
 */
public final class PlayerModulePlayerCutImagePanelViewBinding implements ViewBinding {
    /**
     * The inflated layout root; when built by bind, rlCutImagePanelView holds this same object.
     */
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public ImageView ivCutImagePanelClose;

    @NonNull
    public ImageView ivCutImagePanelImg;

    /**
     * The five share entries are LinearLayout containers, each resolved by its own id in bind.
     */
    @NonNull
    public LinearLayout ivCutImagePanelShareQq;

    @NonNull
    public LinearLayout ivCutImagePanelShareSina;

    @NonNull
    public LinearLayout ivCutImagePanelShareWx;

    @NonNull
    public LinearLayout ivCutImagePanelShareWxCircle;

    @NonNull
    public LinearLayout ivCutImagePanelShareYyq;

    /**
     * Not looked up by id: bind passes the root itself, so this field and rootView refer to one
     * RelativeLayout.
     */
    @NonNull
    public RelativeLayout rlCutImagePanelView;

    public PlayerModulePlayerCutImagePanelViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivCutImagePanelClose, @NonNull ImageView ivCutImagePanelImg,
            @NonNull LinearLayout ivCutImagePanelShareQq,
            @NonNull LinearLayout ivCutImagePanelShareSina,
            @NonNull LinearLayout ivCutImagePanelShareWx,
            @NonNull LinearLayout ivCutImagePanelShareWxCircle,
            @NonNull LinearLayout ivCutImagePanelShareYyq,
            @NonNull RelativeLayout rlCutImagePanelView) {
        // A non-null redirector for index 1 receives this instance and all nine arguments, and the
        // field assignments below are not run here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, ivCutImagePanelClose, ivCutImagePanelImg,
                    ivCutImagePanelShareQq, ivCutImagePanelShareSina, ivCutImagePanelShareWx,
                    ivCutImagePanelShareWxCircle, ivCutImagePanelShareYyq, rlCutImagePanelView);
            return;
        }
        // Arguments are stored as given; nothing here checks them against null despite the
        // @NonNull annotations.
        this.rootView = rootView;
        this.ivCutImagePanelClose = ivCutImagePanelClose;
        this.ivCutImagePanelImg = ivCutImagePanelImg;
        this.ivCutImagePanelShareQq = ivCutImagePanelShareQq;
        this.ivCutImagePanelShareSina = ivCutImagePanelShareSina;
        this.ivCutImagePanelShareWx = ivCutImagePanelShareWx;
        this.ivCutImagePanelShareWxCircle = ivCutImagePanelShareWxCircle;
        this.ivCutImagePanelShareYyq = ivCutImagePanelShareYyq;
        this.rlCutImagePanelView = rlCutImagePanelView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot meets the ViewBinding contract with a View return type and delegates to
        // getRoot_2, so a redirect at either index changes what callers receive.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        // Returns the current field value, so any reassignment of the public rootView shows up
        // here.
        return rootView;
    }

    @NonNull
    public static PlayerModulePlayerCutImagePanelViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 3);
        if (redirector != null) {
            return (PlayerModulePlayerCutImagePanelViewBinding) redirector.redirect((short) 3, inflater);
        }
        // With a null parent and no attach, the root gets no layout params from a parent; whoever
        // adds it to a container later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerModulePlayerCutImagePanelViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 4);
        if (redirector != null) {
            return (PlayerModulePlayerCutImagePanelViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is false so the returned View is the layout root itself, not the parent,
        // which bind can then cast; the parent, if given, still supplies layout params.
        View root = inflater.inflate(R.layout.player_module_player_cut_image_panel_view, parent, false);
        // Passing true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built the same way whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static PlayerModulePlayerCutImagePanelViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1709, (short) 5);
        if (redirector != null) {
            return (PlayerModulePlayerCutImagePanelViewBinding) redirector.redirect((short) 5, rootView);
        }
        // A missing view breaks out of the block, leaving its id for the error message.
        int id;
        missingId: {
            // Ids are checked in this order, so if several views are absent only the first missing
            // one, for example the close button, is named in the exception.
            id = R.id.iv_cut_image_panel_close;
            ImageView ivCutImagePanelClose = rootView.findViewById(id);
            if (ivCutImagePanelClose == null) {
                break missingId;
            }

            id = R.id.iv_cut_image_panel_img;
            ImageView ivCutImagePanelImg = rootView.findViewById(id);
            if (ivCutImagePanelImg == null) {
                break missingId;
            }

            id = R.id.iv_cut_image_panel_share_qq;
            LinearLayout ivCutImagePanelShareQq = rootView.findViewById(id);
            if (ivCutImagePanelShareQq == null) {
                break missingId;
            }

            id = R.id.iv_cut_image_panel_share_sina;
            LinearLayout ivCutImagePanelShareSina = rootView.findViewById(id);
            if (ivCutImagePanelShareSina == null) {
                break missingId;
            }

            id = R.id.iv_cut_image_panel_share_wx;
            LinearLayout ivCutImagePanelShareWx = rootView.findViewById(id);
            if (ivCutImagePanelShareWx == null) {
                break missingId;
            }

            id = R.id.iv_cut_image_panel_share_wx_circle;
            LinearLayout ivCutImagePanelShareWxCircle = rootView.findViewById(id);
            if (ivCutImagePanelShareWxCircle == null) {
                break missingId;
            }

            id = R.id.iv_cut_image_panel_share_yyq;
            LinearLayout ivCutImagePanelShareYyq = rootView.findViewById(id);
            if (ivCutImagePanelShareYyq == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails this cast with a
            // ClassCastException before the constructor runs.
            RelativeLayout rlCutImagePanelView = (RelativeLayout) rootView;

            return new PlayerModulePlayerCutImagePanelViewBinding((RelativeLayout) rootView,
                    ivCutImagePanelClose, ivCutImagePanelImg, ivCutImagePanelShareQq,
                    ivCutImagePanelShareSina, ivCutImagePanelShareWx, ivCutImagePanelShareWxCircle,
                    ivCutImagePanelShareYyq, rlCutImagePanelView);
        }
        // Reached only through a break; getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
