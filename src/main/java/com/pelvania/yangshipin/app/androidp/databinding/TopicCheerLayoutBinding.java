/*
 * Holds typed references to the five child views of the topic cheer layout, which is inflated
 * straight into a caller-supplied parent so that the parent itself becomes the binding's root.
 * inflate adds the layout's content to the parent and then passes that parent to bind. bind
 * resolves each child by ID and builds the binding through the constructor. Every method first
 * asks PatchRedirectCenter for a redirector, using this class's number and its own method index;
 * when one is returned, the call is delegated to it and the body below is skipped.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basicapi.ui.anim.AtmosphereView;

public final class TopicCheerLayoutBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @NonNull
    public AtmosphereView atmosphere;

    @NonNull
    public Guideline glEnd;

    @NonNull
    public TextView tvCheer;

    @NonNull
    public View vMaskGradient;

    @NonNull
    public View vMaskPure;

    public TopicCheerLayoutBinding(@NonNull View rootView,
                                   @NonNull AtmosphereView atmosphere, @NonNull Guideline glEnd,
                                   @NonNull TextView tvCheer, @NonNull View vMaskGradient, @NonNull View vMaskPure) {
        // When a redirector is returned, the fields are never assigned here, so they stay null
        // unless the redirector sets them.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18479, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, atmosphere, glEnd, tvCheer, vMaskGradient, vMaskPure);
            return;
        }
        this.rootView = rootView;
        this.atmosphere = atmosphere;
        this.glEnd = glEnd;
        this.tvCheer = tvCheer;
        this.vMaskGradient = vMaskGradient;
        this.vMaskPure = vMaskPure;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18479, (short) 2);
        if (redirector != null) {
            return (View) redirector.redirect((short) 2, (Object) this);
        }
        return rootView;
    }

    @NonNull
    public static TopicCheerLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18479, (short) 3);
        if (redirector != null) {
            return (TopicCheerLayoutBinding) redirector.redirect((short) 3, (Object) inflater, (Object) parent);
        }
        // The parent is required because the layout is inflated attached to it. A null parent ends
        // in a NullPointerException whose message is just "parent".
        if (parent != null) {
            inflater.inflate(R.layout.topic_cheer_layout, parent);
            // bind receives the parent rather than a new child, so getRoot later returns the
            // caller's own container.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static TopicCheerLayoutBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(18479, (short) 4);
        if (redirector != null) {
            return (TopicCheerLayoutBinding) redirector.redirect((short) 4, (Object) rootView);
        }
        // id is updated just before each lookup, so when the chain stops at the first null it
        // names exactly that view. For example, if gl_end is absent, id holds R.id.gl_end and the
        // message reports that resource's name.
        int id = R.id.atmosphere;
        AtmosphereView atmosphere = rootView.findViewById(R.id.atmosphere);
        if (atmosphere != null) {
            id = R.id.gl_end;
            Guideline glEnd = rootView.findViewById(R.id.gl_end);
            if (glEnd != null) {
                id = R.id.tv_cheer;
                TextView tvCheer = rootView.findViewById(R.id.tv_cheer);
                if (tvCheer != null) {
                    id = R.id.v_mask_gradient;
                    View vMaskGradient = rootView.findViewById(R.id.v_mask_gradient);
                    if (vMaskGradient != null) {
                        id = R.id.v_mask_pure;
                        View vMaskPure = rootView.findViewById(R.id.v_mask_pure);
                        if (vMaskPure != null) {
                            return new TopicCheerLayoutBinding(rootView, atmosphere, glEnd, tvCheer, vMaskGradient, vMaskPure);
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null. The ID is turned into its resource
        // name so that the error is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
