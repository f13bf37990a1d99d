/*
 * Binds the views of the definition guide bubble layout to typed public fields. The inflate
 * overloads inflate R.layout.layout_definition_guide_bubble unattached, optionally add it to a
 * parent, and pass it to bind. bind looks up seven children by id in a fixed order, stops at the
 * first absent one, and casts the root only when it calls the constructor. Each method first asks
 * PatchRedirectCenter for a redirector and, when one is returned, hands the call to it and skips
 * its own body.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutDefinitionGuideBubbleBinding implements ViewBinding {
    /**
     * The layout root, cast from the view given to bind and returned by both root accessors.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public FrameLayout flDefiniton;

    @NonNull
    public ImageView ivBubbleSharpDown;

    @NonNull
    public ImageView ivBubbleSharpUp;

    @NonNull
    public ImageView ivHdr;

    @NonNull
    public TextView tvDefinition;

    @NonNull
    public TextView tvSwitch;

    /**
     * Typed as plain View, so any view class with id v_bubble_content passes the check in bind.
     */
    @NonNull
    public View vBubbleContent;

    public LayoutDefinitionGuideBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flDefiniton,
            @NonNull ImageView ivBubbleSharpDown, @NonNull ImageView ivBubbleSharpUp, @NonNull ImageView ivHdr,
            @NonNull TextView tvDefinition, @NonNull TextView tvSwitch, @NonNull View vBubbleContent) {
        // Every method in this class passes the same first number and its own second number.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1544, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, flDefiniton, ivBubbleSharpDown, ivBubbleSharpUp, ivHdr,
                    tvDefinition, tvSwitch, vBubbleContent);
            // Returning here leaves every field null, since the redirector handles construction.
            return;
        }
        this.rootView = rootView;
        this.flDefiniton = flDefiniton;
        this.ivBubbleSharpDown = ivBubbleSharpDown;
        this.ivBubbleSharpUp = ivBubbleSharpUp;
        this.ivHdr = ivHdr;
        this.tvDefinition = tvDefinition;
        this.tvSwitch = tvSwitch;
        this.vBubbleContent = vBubbleContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1544, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Delegates so getRoot and the typed getRoot_2 return the same object, and a redirector on
        // getRoot_2 also applies here.
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1544, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutDefinitionGuideBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1544, (short) 3);
        if (redirector != null) {
            return (LayoutDefinitionGuideBubbleBinding) redirector.redirect((short) 3, inflater);
        }
        // Without a parent, the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDefinitionGuideBubbleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1544, (short) 4);
        if (redirector != null) {
            return (LayoutDefinitionGuideBubbleBinding) redirector.redirect((short) 4, new Object[] { inflater, parent, Boolean.valueOf(attachToParent) });
        }
        // attachToRoot false makes inflate return the bubble's own root; a non-null parent only
        // provides layout params.
        View root = inflater.inflate(R.layout.layout_definition_guide_bubble, parent, false);
        // Requires a non-null parent when true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDefinitionGuideBubbleBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1544, (short) 5);
        if (redirector != null) {
            return (LayoutDefinitionGuideBubbleBinding) redirector.redirect((short) 5, rootView);
        }
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The order below decides which id the error names; with both iv_hdr and tv_switch
            // missing, it reports iv_hdr.
            id = R.id.fl_definiton;
            FrameLayout flDefiniton = rootView.findViewById(id);
            if (flDefiniton == null) {
                break missingId;
            }

            id = R.id.iv_bubble_sharp_down;
            ImageView ivBubbleSharpDown = rootView.findViewById(id);
            if (ivBubbleSharpDown == null) {
                break missingId;
            }

            id = R.id.iv_bubble_sharp_up;
            ImageView ivBubbleSharpUp = rootView.findViewById(id);
            if (ivBubbleSharpUp == null) {
                break missingId;
            }

            id = R.id.iv_hdr;
            ImageView ivHdr = rootView.findViewById(id);
            if (ivHdr == null) {
                break missingId;
            }

            id = R.id.tv_definition;
            TextView tvDefinition = rootView.findViewById(id);
            if (tvDefinition == null) {
                break missingId;
            }

            id = R.id.tv_switch;
            TextView tvSwitch = rootView.findViewById(id);
            if (tvSwitch == null) {
                break missingId;
            }

            id = R.id.v_bubble_content;
            View vBubbleContent = rootView.findViewById(id);
            if (vBubbleContent == null) {
                break missingId;
            }

            // The root is cast only here, after all seven lookups succeed, so a missing child is
            // always reported before a ClassCastException for a root that is not a
            // ConstraintLayout.
            return new LayoutDefinitionGuideBubbleBinding((ConstraintLayout) rootView, flDefiniton, ivBubbleSharpDown,
                    ivBubbleSharpUp, ivHdr, tvDefinition, tvSwitch, vBubbleContent);
        }
        // getResourceName gives the package:type/name form for the message, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
