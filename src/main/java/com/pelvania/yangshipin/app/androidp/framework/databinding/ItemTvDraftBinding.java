/*
 * Gives callers typed fields for the item_tv_draft layout: a LinearLayout root holding a
 * CheckView, an image inside a FrameLayout wrapper and five TextViews. inflate creates the tree
 * and passes its root to bind, which looks up the eight children by id in a fixed order. bind
 * stops with a NullPointerException naming the first missing one. The root is kept as both
 * rootView and container. Each method runs its own body only when PatchRedirectCenter returns no
 * redirector for it.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.model.edit.CheckView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemTvDraftBinding implements ViewBinding {

    /**
     * The last id assigned before a null result names the missing view in the exception, and the
     * search order decides which one is reported when several are missing. A redirector for index
     * 5 receives rootView and makes every lookup below unnecessary.
     */
    @NonNull
    public static ItemTvDraftBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1479, (short) 5);
        if (redirector != null) {
            return (ItemTvDraftBinding) redirector.redirect((short) 5, rootView);
        }
        // id starts at R.id.checkbox, so a missing checkbox is reported by name even though no
        // reassignment comes before the first lookup.
        int id = R.id.checkbox;
        missingView:
        {
            CheckView checkbox = rootView.findViewById(id);
            if (checkbox == null) break missingView;
            // The root cast comes after the checkbox check; a root that is not a LinearLayout
            // throws ClassCastException rather than the missing-view NullPointerException.
            LinearLayout rootId = (LinearLayout) rootView;
            id = R.id.image;
            LiteImageView image = rootView.findViewById(id);
            if (image == null) break missingView;
            id = R.id.image_wrap;
            FrameLayout imageWrap = rootView.findViewById(id);
            if (imageWrap == null) break missingView;
            id = R.id.item_detail;
            TextView itemDetail = rootView.findViewById(id);
            if (itemDetail == null) break missingView;
            id = R.id.item_title;
            TextView itemTitle = rootView.findViewById(id);
            if (itemTitle == null) break missingView;
            id = R.id.poster_marklabel;
            TextView posterMarklabel = rootView.findViewById(id);
            if (posterMarklabel == null) break missingView;
            id = R.id.poster_time;
            TextView posterTime = rootView.findViewById(id);
            if (posterTime == null) break missingView;
            id = R.id.up_load_fail;
            TextView upLoadFail = rootView.findViewById(id);
            if (upLoadFail == null) break missingView;
            // rootId fills both the rootView and container parameters, so container is the root
            // itself and not a child found by id.
            return new ItemTvDraftBinding(rootId, checkbox, rootId, image, imageWrap, itemDetail, itemTitle, posterMarklabel, posterTime, upLoadFail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public CheckView checkbox;

    /**
     * In bindings made by bind this is the same object as rootView; no lookup by id fills it.
     */
    @NonNull
    public LinearLayout container;

    @NonNull
    public LiteImageView image;

    @NonNull
    public FrameLayout imageWrap;

    @NonNull
    public TextView itemDetail;

    @NonNull
    public TextView itemTitle;

    @NonNull
    public TextView posterMarklabel;

    @NonNull
    public TextView posterTime;

    @NonNull
    public TextView upLoadFail;

    /**
     * Assigns the arguments as given, with no null checks. If a redirector for index 1 exists, it
     * gets this and every argument, and none of the fields is set here.
     */
    public ItemTvDraftBinding(@NonNull LinearLayout rootView, @NonNull CheckView checkbox, @NonNull LinearLayout container, @NonNull LiteImageView image, @NonNull FrameLayout imageWrap, @NonNull TextView itemDetail, @NonNull TextView itemTitle, @NonNull TextView posterMarklabel, @NonNull TextView posterTime, @NonNull TextView upLoadFail) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1479, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, checkbox, container, image, imageWrap, itemDetail, itemTitle, posterMarklabel, posterTime, upLoadFail);
            return;
        }
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.container = container;
        this.image = image;
        this.imageWrap = imageWrap;
        this.itemDetail = itemDetail;
        this.itemTitle = itemTitle;
        this.posterMarklabel = posterMarklabel;
        this.posterTime = posterTime;
        this.upLoadFail = upLoadFail;
    }

    /**
     * Returns the root as a plain View for ViewBinding, going through getRoot_2 and its own
     * redirector check when index 6 has no redirector.
     */
    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1479, (short) 6);
        return redirector != null ? (View) redirector.redirect((short) 6, this) : getRoot_2();
    }

    @NonNull
    public LinearLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1479, (short) 2);
        return redirector != null ? (LinearLayout) redirector.redirect((short) 2, this) : rootView;
    }

    @NonNull
    public static ItemTvDraftBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1479, (short) 3);
        // Inflates without a parent and without attaching, so the root gets no layout params from
        // its layout_ attributes.
        return redirector != null ? (ItemTvDraftBinding) redirector.redirect((short) 3, inflater) : inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1479, (short) 4);
        if (redirector != null) {
            return (ItemTvDraftBinding) redirector.redirect((short) 4, new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is kept false so inflate hands back the root. A non-null parent gives it
        // layout params, and attachToParent true requires that parent for addView.
        View root = inflater.inflate(R.layout.item_tv_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind validates the fresh tree; if any required view is missing it throws even though the
        // root may already sit in parent.
        return bind(root);
    }
}
