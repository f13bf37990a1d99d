/*
 * Wraps the video_definition_item layout: a RelativeLayout root holding a definition text view, a
 * LiteImageView icon and a divider view. inflate builds the tree and passes it to bind. bind finds
 * the children and uses the root for both the root field and the item field. Every method and the
 * constructor first asks PatchRedirectCenter for a redirector under this class's id and its own
 * index. When one exists, it takes the call and its result is returned instead of running the
 * body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

/**
 * View binding for the {@code video_definition_item} layout.
 */
public final class VideoDefinitionItemBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public TextView definitionTv;

    @NonNull
    public LiteImageView definitionVipIcon;

    /**
     * bind passes the root view here too, so item and rootView are the same RelativeLayout object.
     */
    @NonNull
    public RelativeLayout item;

    /**
     * Typed as a plain View, so any kind of view with the v_top_divider id is accepted.
     */
    @NonNull
    public View vTopDivider;

    public VideoDefinitionItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView definitionTv, @NonNull LiteImageView definitionVipIcon,
            @NonNull RelativeLayout item, @NonNull View vTopDivider) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1834, (short) 1);
        // If redirected, the assignments below do not run. The fields then hold only what the
        // redirector sets on this instance.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, definitionTv, definitionVipIcon, item, vTopDivider);
            return;
        }
        this.rootView = rootView;
        this.definitionTv = definitionTv;
        this.definitionVipIcon = definitionVipIcon;
        this.item = item;
        this.vTopDivider = vTopDivider;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1834, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect(
                    (short) 2, (Object) this);
        }
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1834, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect(
                    (short) 6, (Object) this);
        }
        // Delegates to getRootLayout, so a redirect of getRootLayout also changes the root
        // returned here.
        return getRootLayout();
    }

    @NonNull
    public static VideoDefinitionItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1834, (short) 3);
        if (redirector != null) {
            return (VideoDefinitionItemBinding) redirector.redirect(
                    (short) 3, inflater);
        }
        // Uses a null parent and no attaching, so the root view gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDefinitionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1834, (short) 4);
        if (redirector != null) {
            return (VideoDefinitionItemBinding) redirector.redirect(
                    (short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false. A passed parent only shapes the layout params, and addView
        // attaches the view when requested. attachToParent true with a null parent makes addView
        // throw a NullPointerException.
        View root = inflater.inflate(R.layout.video_definition_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDefinitionItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1834, (short) 5);
        if (redirector != null) {
            return (VideoDefinitionItemBinding) redirector.redirect(
                    (short) 5, rootView);
        }

        // The first two lookups run before the root is cast. A missing definition_tv or
        // definition_vip_icon is reported even if the root has the wrong type.
        TextView definitionTv = rootView.findViewById(R.id.definition_tv);
        if (definitionTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.definition_tv)));
        }
        LiteImageView definitionVipIcon = rootView.findViewById(R.id.definition_vip_icon);
        if (definitionVipIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.definition_vip_icon)));
        }
        // The cast sits between the lookups. A root that is not a RelativeLayout throws a
        // ClassCastException here, before v_top_divider is ever checked.
        RelativeLayout item = (RelativeLayout) rootView;

        View vTopDivider = rootView.findViewById(R.id.v_top_divider);
        if (vTopDivider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.v_top_divider)));
        }
        // item is passed twice: once as the root argument and once as the item argument.
        return new VideoDefinitionItemBinding(item, definitionTv, definitionVipIcon, item, vTopDivider);
    }
}
