/*
 * Binds the item_game_commentary_event layout into typed fields: a LinearLayout root, a content
 * container, two vertical dashed lines, a dot image and two text views. inflate creates the tree
 * without attaching it, optionally adds it to a parent, and then calls bind. bind resolves
 * content_container, dash_line_bottom, dash_line_top, red_dot, tv_content and tv_date in that
 * order and throws on the first one that is missing. The constructor and every method first ask
 * PatchRedirectCenter for a redirector keyed by 1302 and their method number, and return that
 * redirector's result when one exists.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.VerticalDashedLine;

public final class ItemGameCommentaryEventBinding implements ViewBinding {
    /**
     * bind passes the root as both rootView and rootLl, so these two fields refer to one
     * LinearLayout.
     */
    @NonNull
    public LinearLayout rootView;

    /**
     * Found by the content_container id under the root, unlike rootLl, which needs no lookup.
     */
    @NonNull
    public LinearLayout contentContainer;

    @NonNull
    public VerticalDashedLine dashLineBottom;

    @NonNull
    public VerticalDashedLine dashLineTop;

    @NonNull
    public ImageView redDot;

    @NonNull
    public LinearLayout rootLl;

    @NonNull
    public TextView tvContent;

    @NonNull
    public TextView tvDate;

    public ItemGameCommentaryEventBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout contentContainer,
                                          @NonNull VerticalDashedLine dashLineBottom,
                                          @NonNull VerticalDashedLine dashLineTop, @NonNull ImageView redDot,
                                          @NonNull LinearLayout rootLl, @NonNull TextView tvContent,
                                          @NonNull TextView tvDate) {
        // A redirector for method 1 gets this and all eight views; when one exists, the
        // assignments below are skipped.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, contentContainer, dashLineBottom, dashLineTop, redDot,
                    rootLl, tvContent, tvDate);
            return;
        }
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.dashLineBottom = dashLineBottom;
        this.dashLineTop = dashLineTop;
        this.redDot = redDot;
        this.rootLl = rootLl;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot meets the ViewBinding contract; getRoot_2 returns the same rootView typed as
        // LinearLayout.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemGameCommentaryEventBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 3);
        if (redirector != null) {
            return (ItemGameCommentaryEventBinding) redirector.redirect((short) 3, inflater);
        }
        // A null parent means no layout params are built from the root's XML layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCommentaryEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 4);
        if (redirector != null) {
            return (ItemGameCommentaryEventBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Attach stays false so the parent only shapes the layout params; addView below does the
        // attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_game_commentary_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCommentaryEventBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1302, (short) 5);
        if (redirector != null) {
            return (ItemGameCommentaryEventBinding) redirector.redirect((short) 5, rootView);
        }
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.content_container;
            LinearLayout contentContainer = (LinearLayout) rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.dash_line_bottom;
            VerticalDashedLine dashLineBottom = (VerticalDashedLine) rootView.findViewById(id);
            if (dashLineBottom == null) {
                break missingId;
            }

            id = R.id.dash_line_top;
            VerticalDashedLine dashLineTop = (VerticalDashedLine) rootView.findViewById(id);
            if (dashLineTop == null) {
                break missingId;
            }

            id = R.id.red_dot;
            ImageView redDot = (ImageView) rootView.findViewById(id);
            if (redDot == null) {
                break missingId;
            }

            // The root is cast only after four lookups, so if any of them failed the method has
            // already broken out, and a missing id is reported ahead of a ClassCastException for a
            // root of the wrong type.
            LinearLayout rootLl = (LinearLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = (TextView) rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            // If every lookup up to tv_content succeeds and tv_date is absent, id ends as
            // R.id.tv_date, and the message names tv_date.
            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // rootLl is passed twice, filling both the rootView and rootLl slots.
            return new ItemGameCommentaryEventBinding(rootLl, contentContainer, dashLineBottom,
                    dashLineTop, redDot, rootLl, tvContent, tvDate);
        }
        // Reached only through a break; getResourceName gives the package-qualified name of the
        // last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
