/*
 * Binds the item_search_empty layout: a LinearLayout root holding an image, two text views and a
 * loading animation, each looked up once by id. bind does the lookups on a root that already
 * exists, and the inflate overloads create that root from the layout and then call bind, so every
 * binding built without a redirector has all four child references set. Each method first checks
 * PatchRedirectCenter and, when a redirector is returned, returns its result instead of running
 * its own body.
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
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemSearchEmptyBinding implements ViewBinding {
    /**
     * Set to the same object as rootView by bind.
     */
    @NonNull
    public LinearLayout container;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public LiteImageView emptyImageUrl;
    @NonNull
    public TextView emptySecondTips;
    @NonNull
    public TextView emptyTips;
    @NonNull
    public LoadingFlashView loadingAnim;

    /**
     * Assigns the six references in order. These assignments are skipped when a redirector handles
     * the call.
     */
    public ItemSearchEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull final LiteImageView emptyImageUrl, @NonNull final TextView emptySecondTips, @NonNull final TextView emptyTips, @NonNull final LoadingFlashView loadingAnim) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1422, (short)1);
        if (patchRedirector != null) {
            patchRedirector.redirect((short)1, this, rootView, container, emptyImageUrl, emptySecondTips, emptyTips, loadingAnim);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.emptyImageUrl = emptyImageUrl;
        this.emptySecondTips = emptySecondTips;
        this.emptyTips = emptyTips;
        this.loadingAnim = loadingAnim;
    }

    /**
     * A root that is not a LinearLayout fails at the cast with ClassCastException. The lookups run
     * in the order empty_image_url, empty_second_tips, empty_tips, loading_anim, and id is
     * reassigned before each one. If empty_tips is missing, id still holds it when the chain falls
     * through, so the message names empty_tips and loading_anim is never searched.
     */
    @androidx.annotation.NonNull
    public static ItemSearchEmptyBinding bind(@NonNull final View view) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1422, (short)5);
        if (patchRedirector != null) {
            return (ItemSearchEmptyBinding)patchRedirector.redirect((short)5, view);
        }
        final LinearLayout linearLayout = (LinearLayout)view;
        int id;
        final LiteImageView liteImageView = (LiteImageView)view.findViewById(id = R.id.empty_image_url);
        if (liteImageView != null) {
            id = R.id.empty_second_tips;
            final TextView textView = (TextView)view.findViewById(id);
            if (textView != null) {
                id = R.id.empty_tips;
                final TextView textView2 = (TextView)view.findViewById(id);
                if (textView2 != null) {
                    id = R.id.loading_anim;
                    final LoadingFlashView loadingFlashView = (LoadingFlashView)view.findViewById(id);
                    if (loadingFlashView != null) {
                        // Only this line returns; any null lookup skips the rest of the chain and
                        // reaches the throw.
                        return new ItemSearchEmptyBinding(linearLayout, linearLayout, liteImageView, textView, textView2, loadingFlashView);
                    }
                }
            }
        }
        // Builds the message from the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    @androidx.annotation.NonNull
    public static ItemSearchEmptyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1422, (short)3);
        if (patchRedirector != null) {
            return (ItemSearchEmptyBinding)patchRedirector.redirect((short)3, layoutInflater);
        }
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches by itself; attaching is done with addView only when attachToParent
     * is true, which needs a non-null viewGroup or addView throws NullPointerException.
     */
    @androidx.annotation.NonNull
    public static ItemSearchEmptyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1422, (short)4);
        if (patchRedirector != null) {
            return (ItemSearchEmptyBinding)patchRedirector.redirect((short)4, new Object[]{layoutInflater, viewGroup, Boolean.valueOf(attachToParent)});
        }
        final View inflate = layoutInflater.inflate(R.layout.item_search_empty, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same object as getRootLayout, unless a redirector handles this call.
     */
    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1422, (short)6);
        if (patchRedirector != null) {
            return (View)patchRedirector.redirect((short)6, this);
        }
        return getRootLayout();
    }

    /**
     * Returns the root stored by the constructor.
     */
    @androidx.annotation.NonNull
    public LinearLayout getRootLayout() {
        final IPatchRedirector patchRedirector = PatchRedirectCenter.getRedirector(1422, (short)2);
        if (patchRedirector != null) {
            return (LinearLayout)patchRedirector.redirect((short)2, this);
        }
        return this.rootView;
    }
}
