/*
 * Binds the free-flow reminder layout to typed public fields: a LinearLayout root with three
 * TextViews. inflate builds the tree and passes its root to bind. bind looks each child up by ID
 * in a fixed order and either builds the binding from all four views or throws on the first one
 * not found. Each method first asks PatchRedirectCenter for a redirector and, if one is returned,
 * hands the call to it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

/**
 * 免流提醒控件
 */
public final class LayoutPlayFreeFlowBinding implements ViewBinding {
    /**
     * Like the three TextView fields below, this is set only by the constructor. bind's own body
     * builds an instance only after every lookup returned a view.
     */
    @NonNull
    public LinearLayout rootView;

    @NonNull
    public TextView playFlowSize;

    @NonNull
    public TextView tvFreeFlow;

    @NonNull
    public TextView tvGoPlay;

    public LayoutPlayFreeFlowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView playFlowSize, @NonNull TextView tvFreeFlow,
            @NonNull TextView tvGoPlay) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1574, (short) 1);
        if (redirector != null) {
            // The redirector receives this and all four views, and the fields are not assigned
            // here.
            redirector.redirect((short) 1, this, rootView, playFlowSize, tvFreeFlow, tvGoPlay);
            return;
        }
        this.rootView = rootView;
        this.playFlowSize = playFlowSize;
        this.tvFreeFlow = tvFreeFlow;
        this.tvGoPlay = tvGoPlay;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1574, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1574, (short) 2);
        if (redirector != null) {
            return (LinearLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutPlayFreeFlowBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1574, (short) 3);
        if (redirector != null) {
            return (LayoutPlayFreeFlowBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayFreeFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1574, (short) 4);
        if (redirector != null) {
            return (LayoutPlayFreeFlowBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attach is always false here and attaching is done by addView below, so bind always gets
        // the layout root. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_play_free_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayFreeFlowBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1574, (short) 5);
        if (redirector != null) {
            return (LayoutPlayFreeFlowBinding) redirector.redirect((short) 5, rootView);
        }
        // Holds the ID being looked up, so after a break it names exactly the view that was
        // missing.
        int id;
        // Lookups run in order and the first null breaks out. If tv_free_flow and tv_go_play are
        // both absent, id is still R.id.tv_free_flow at the break, so only that one is reported.
        missingId: {
            id = R.id.play_flow_size;
            TextView playFlowSize = rootView.findViewById(id);
            if (playFlowSize == null) {
                break missingId;
            }

            id = R.id.tv_free_flow;
            TextView tvFreeFlow = rootView.findViewById(id);
            if (tvFreeFlow == null) {
                break missingId;
            }

            id = R.id.tv_go_play;
            TextView tvGoPlay = rootView.findViewById(id);
            if (tvGoPlay == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new LayoutPlayFreeFlowBinding((LinearLayout) rootView, playFlowSize, tvFreeFlow,
                    tvGoPlay);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
