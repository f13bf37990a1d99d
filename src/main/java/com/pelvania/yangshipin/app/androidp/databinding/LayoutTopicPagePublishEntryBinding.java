/*
 * Maps the views of R.layout.layout_topic_page_publish_entry onto fields: a ConstraintLayout root
 * with a barrier, two images, a layer, a tips text and a background view. inflate inflates the
 * layout detached, attaches it on request, and then calls bind. bind resolves the six children by
 * ID in a fixed order and constructs the binding. Every member first looks up a redirector in
 * PatchRedirectCenter under its index from 1 to 5; a non-null redirector takes the call in place
 * of the code below it.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutTopicPagePublishEntryBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier helper; bind still requires it to exist by ID like any drawn
     * child.
     */
    @NonNull
    public Barrier brTagLeft;

    @NonNull
    public ImageView ivPublish;

    @NonNull
    public ImageView ivTag;

    /**
     * A ConstraintLayout Layer helper, bound from R.id.layer_publish_tips.
     */
    @NonNull
    public Layer layerPublishTips;

    @NonNull
    public TextView tvPublishTips;

    /**
     * Typed only as View, so bind accepts whatever widget the layout declares under R.id.v_bg.
     */
    @NonNull
    public View vBg;

    public LayoutTopicPagePublishEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier brTagLeft, @NonNull ImageView ivPublish, @NonNull ImageView ivTag,
            @NonNull Layer layerPublishTips, @NonNull TextView tvPublishTips, @NonNull View vBg) {
        // When a redirector handles index 1, it receives all seven views, and none of the fields
        // are set by the assignments below.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16629, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, brTagLeft, ivPublish, ivTag, layerPublishTips, tvPublishTips,
                    vBg);
            return;
        }
        this.rootView = rootView;
        this.brTagLeft = brTagLeft;
        this.ivPublish = ivPublish;
        this.ivTag = ivTag;
        this.layerPublishTips = layerPublishTips;
        this.tvPublishTips = tvPublishTips;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16629, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutTopicPagePublishEntryBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16629, (short) 3);
        if (redirector != null) {
            return (LayoutTopicPagePublishEntryBinding) redirector.redirect((short) 3, inflater);
        }
        // Equivalent to inflate(inflater, null, false), so the root is not added to any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopicPagePublishEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16629, (short) 4);
        if (redirector != null) {
            return (LayoutTopicPagePublishEntryBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is always inflated detached, and addView below does the attaching. A null
        // parent together with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_topic_page_publish_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicPagePublishEntryBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16629, (short) 5);
        if (redirector != null) {
            return (LayoutTopicPagePublishEntryBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Lookup order is barrier, publish icon, tag icon, layer, tips text, background. The first
        // null breaks out with id still holding that view's ID, and every later lookup is skipped.
        missingId: {
            id = R.id.br_tag_left;
            Barrier brTagLeft = rootView.findViewById(id);
            if (brTagLeft == null) {
                break missingId;
            }

            id = R.id.iv_publish;
            ImageView ivPublish = rootView.findViewById(id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView ivTag = rootView.findViewById(id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.layer_publish_tips;
            Layer layerPublishTips = rootView.findViewById(id);
            if (layerPublishTips == null) {
                break missingId;
            }

            id = R.id.tv_publish_tips;
            TextView tvPublishTips = rootView.findViewById(id);
            if (tvPublishTips == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }

            // The root itself is cast to ConstraintLayout with no check, so a different root type
            // throws ClassCastException after all six lookups have passed.
            return new LayoutTopicPagePublishEntryBinding((ConstraintLayout) rootView, brTagLeft,
                    ivPublish, ivTag, layerPublishTips, tvPublishTips, vBg);
        }
        // Builds the message from the full resource name of the one ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
