/*
 * Wraps the views of the pod_ranking_view layout in typed fields: a ConstraintLayout root, two
 * Guidelines, an ImageView, a Layer, three SinglePodiumRankingViews and a TextView. inflate builds
 * the tree from the layout and hands it to bind; bind can also be called on a tree that already
 * exists. bind finds each child by id in a fixed order and throws NullPointerException naming the
 * first id it cannot find, so an instance made by bind never holds a null field. Each method first
 * asks PatchRedirectCenter for a redirector under a key shared by the class and an index of its
 * own, and when one is returned the call is handed over and the local body does not run.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.ui.topic.view.SinglePodiumRankingView;

/**
 * Instances hold only references to views in one tree, all set by the constructor.
 */
public final class PodRankingViewBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout; both getRoot and getRoot_2 return it
     * unless a redirector answers.
     */
    @androidx.annotation.NonNull()
    public androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Guideline and Layer are ConstraintLayout helper widgets, yet bind requires them like any
     * other child, so dropping either from the layout makes bind throw.
     */
    @androidx.annotation.NonNull()
    public androidx.constraintlayout.widget.Guideline gl1Top;

    @androidx.annotation.NonNull()
    public androidx.constraintlayout.widget.Guideline gl23Top;

    @androidx.annotation.NonNull()
    public android.widget.ImageView ivDesc;

    @androidx.annotation.NonNull()
    public androidx.constraintlayout.helper.widget.Layer layerSortDesc;

    /**
     * prvRank1, prvRank2 and prvRank3 are three separate SinglePodiumRankingView objects mapped to
     * the ids prv_rank1, prv_rank2 and prv_rank3 in that order.
     */
    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.ui.topic.view.SinglePodiumRankingView prvRank1;

    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.ui.topic.view.SinglePodiumRankingView prvRank2;

    @androidx.annotation.NonNull()
    public com.tencent.videolite.android.ui.topic.view.SinglePodiumRankingView prvRank3;

    @androidx.annotation.NonNull()
    public android.widget.TextView tvSortDesc;

    /**
     * Stores the views unchanged; bind supplies them in this parameter order, and because the two
     * Guidelines and the three ranking views share types, swapping arguments of one type would
     * compile but bind the wrong view.
     */
    public PodRankingViewBinding(@androidx.annotation.NonNull()
    androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull()
    androidx.constraintlayout.widget.Guideline gl1Top, @androidx.annotation.NonNull()
    androidx.constraintlayout.widget.Guideline gl23Top, @androidx.annotation.NonNull()
    android.widget.ImageView ivDesc, @androidx.annotation.NonNull()
    androidx.constraintlayout.helper.widget.Layer layerSortDesc, @androidx.annotation.NonNull()
    com.tencent.videolite.android.ui.topic.view.SinglePodiumRankingView prvRank1, @androidx.annotation.NonNull()
    com.tencent.videolite.android.ui.topic.view.SinglePodiumRankingView prvRank2, @androidx.annotation.NonNull()
    com.tencent.videolite.android.ui.topic.view.SinglePodiumRankingView prvRank3, @androidx.annotation.NonNull()
    android.widget.TextView tvSortDesc) {
        // A returned redirector receives this instance and all nine views, and the constructor
        // returns without assigning any field.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16718, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, gl1Top, gl23Top, ivDesc, layerSortDesc, prvRank1, prvRank2,
                    prvRank3, tvSortDesc);
            return;
        }
        this.rootView = rootView;
        this.gl1Top = gl1Top;
        this.gl23Top = gl23Top;
        this.ivDesc = ivDesc;
        this.layerSortDesc = layerSortDesc;
        this.prvRank1 = prvRank1;
        this.prvRank2 = prvRank2;
        this.prvRank3 = prvRank3;
        this.tvSortDesc = tvSortDesc;
    }

    /**
     * Checks index 6 first and then defers to getRoot_2, which checks index 2 before returning
     * rootView, so either redirector can supply the result.
     */
    @Override
    @androidx.annotation.NonNull()
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16718, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getRoot_2();
    }

    /**
     * Returns the root typed as ConstraintLayout; getRoot widens the same object to View.
     */
    @androidx.annotation.NonNull()
    public androidx.constraintlayout.widget.ConstraintLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16718, (short) 2);
        if (redirector != null) {
            return (ConstraintLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @androidx.annotation.NonNull()
    public static PodRankingViewBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16718, (short) 3);
        if (redirector != null) {
            return (PodRankingViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Inflating with no parent gives the root no parent-derived layout params and leaves it
        // unattached.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull()
    public static PodRankingViewBinding inflate(@androidx.annotation.NonNull()
    LayoutInflater inflater, @androidx.annotation.Nullable()
    ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16718, (short) 4);
        if (redirector != null) {
            return (PodRankingViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here so that LayoutInflater returns the layout's own root,
        // which bind casts; a non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.pod_ranking_view, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A freshly inflated tree goes through the same id checks as a supplied one, so a layout
        // missing any id fails at this point.
        return bind(root);
    }

    /**
     * Searches for the eight children in order from gl_1_top to tv_sort_desc and returns a binding
     * only if each lookup succeeds.
     */
    @androidx.annotation.NonNull()
    public static PodRankingViewBinding bind(@androidx.annotation.NonNull()
    View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16718, (short) 5);
        if (redirector != null) {
            return (PodRankingViewBinding) redirector.redirect((short) 5, rootView);
        }
        // Any missing child view leaves the block with its id for the error message.
        int id;
        // For example, with both guidelines and iv_desc present but layer_sort_desc absent, id
        // holds R.id.layer_sort_desc at the break, and the three ranking views and tv_sort_desc
        // are never searched.
        missingId: {
            id = R.id.gl_1_top;
            Guideline gl1Top = rootView.findViewById(id);
            if (gl1Top == null) {
                break missingId;
            }
            id = R.id.gl_23_top;
            Guideline gl23Top = rootView.findViewById(id);
            if (gl23Top == null) {
                break missingId;
            }
            id = R.id.iv_desc;
            ImageView ivDesc = rootView.findViewById(id);
            if (ivDesc == null) {
                break missingId;
            }
            id = R.id.layer_sort_desc;
            Layer layerSortDesc = rootView.findViewById(id);
            if (layerSortDesc == null) {
                break missingId;
            }
            id = R.id.prv_rank1;
            SinglePodiumRankingView prvRank1 = rootView.findViewById(id);
            if (prvRank1 == null) {
                break missingId;
            }
            id = R.id.prv_rank2;
            SinglePodiumRankingView prvRank2 = rootView.findViewById(id);
            if (prvRank2 == null) {
                break missingId;
            }
            id = R.id.prv_rank3;
            SinglePodiumRankingView prvRank3 = rootView.findViewById(id);
            if (prvRank3 == null) {
                break missingId;
            }
            id = R.id.tv_sort_desc;
            TextView tvSortDesc = rootView.findViewById(id);
            if (tvSortDesc == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the passed view is not a ConstraintLayout,
            // even when all children were found.
            return new PodRankingViewBinding((ConstraintLayout) rootView, gl1Top, gl23Top, ivDesc,
                    layerSortDesc, prvRank1, prvRank2, prvRank3, tvSortDesc);
        }
        // Runs only after a break; getResourceName converts the failing int id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
