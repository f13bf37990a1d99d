/*
 * Binds item_loading_more, whose RelativeLayout root contains loading, empty and retry sub-layouts
 * along with their text and image views. inflate builds the tree and hands it to bind. bind
 * resolves eight children by ID in a fixed order, throws on the first one absent, and passes the
 * root twice to the constructor. Each method first checks PatchRedirectCenter for a redirector
 * under this class's key and the method's index, and defers to it when one is found.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.ui.loading.LoadingFlashView;

public final class ItemLoadingMoreBinding implements ViewBinding {
    /**
     * Filled from the first constructor argument; this is the field getRoot returns.
     */
    @NonNull
    public RelativeLayout rootView_;

    @NonNull
    public LoadingFlashView loadingCircle;

    @NonNull
    public TextView loadingText;

    @NonNull
    public LinearLayout lvEmptyLayout;

    @NonNull
    public LinearLayout lvLoadingLayout;

    @NonNull
    public LinearLayout lvRetryLayout;

    @NonNull
    public TextView noMoreDataText;

    @NonNull
    public ImageView refreshImg;

    @NonNull
    public TextView refreshText;

    /**
     * Filled from the last constructor argument. bind supplies the root view here too, so after
     * bind this matches rootView_.
     */
    @NonNull
    public RelativeLayout rootView;

    public ItemLoadingMoreBinding(@NonNull RelativeLayout rootView_, @NonNull LoadingFlashView loadingCircle,
            @NonNull TextView loadingText, @NonNull LinearLayout lvEmptyLayout,
            @NonNull LinearLayout lvLoadingLayout, @NonNull LinearLayout lvRetryLayout,
            @NonNull TextView noMoreDataText, @NonNull ImageView refreshImg, @NonNull TextView refreshText,
            @NonNull RelativeLayout rootView) {
        // With a redirector, all ten arguments go to it and this body assigns nothing.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1312, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView_, loadingCircle, loadingText, lvEmptyLayout, lvLoadingLayout,
                    lvRetryLayout, noMoreDataText, refreshImg, refreshText, rootView);
            return;
        }
        this.rootView_ = rootView_;
        this.loadingCircle = loadingCircle;
        this.loadingText = loadingText;
        this.lvEmptyLayout = lvEmptyLayout;
        this.lvLoadingLayout = lvLoadingLayout;
        this.lvRetryLayout = lvRetryLayout;
        this.noMoreDataText = noMoreDataText;
        this.refreshImg = refreshImg;
        this.refreshText = refreshText;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1312, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        // Returns rootView_, not the rootView field. The two are the same object only when built
        // by bind, or when a caller passes one view in both positions.
        return rootView_;
    }

    @NonNull
    public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1312, (short) 3);
        if (redirector != null) {
            return (ItemLoadingMoreBinding) redirector.redirect((short) 3, inflater);
        }
        // Delegates with no parent and no attach, so the caller must place the returned root in a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1312, (short) 4);
        if (redirector != null) {
            return (ItemLoadingMoreBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The inflater gets parent for layout params but does not attach; the addView below does
        // that, and it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_loading_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingMoreBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1312, (short) 5);
        if (redirector != null) {
            return (ItemLoadingMoreBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Eight lookups run in declared order, with id reassigned before each. If lv_retry_layout
        // and refresh_img are both missing, the block breaks at lv_retry_layout and that name is
        // the one reported.
        missingId: {
            id = R.id.loading_circle;
            LoadingFlashView loadingCircle = rootView.findViewById(id);
            if (loadingCircle == null) {
                break missingId;
            }

            id = R.id.loading_text;
            TextView loadingText = rootView.findViewById(id);
            if (loadingText == null) {
                break missingId;
            }

            id = R.id.lv_empty_layout;
            LinearLayout lvEmptyLayout = rootView.findViewById(id);
            if (lvEmptyLayout == null) {
                break missingId;
            }

            id = R.id.lv_loading_layout;
            LinearLayout lvLoadingLayout = rootView.findViewById(id);
            if (lvLoadingLayout == null) {
                break missingId;
            }

            id = R.id.lv_retry_layout;
            LinearLayout lvRetryLayout = rootView.findViewById(id);
            if (lvRetryLayout == null) {
                break missingId;
            }

            id = R.id.no_more_data_text;
            TextView noMoreDataText = rootView.findViewById(id);
            if (noMoreDataText == null) {
                break missingId;
            }

            id = R.id.refresh_img;
            ImageView refreshImg = rootView.findViewById(id);
            if (refreshImg == null) {
                break missingId;
            }

            id = R.id.refresh_text;
            TextView refreshText = rootView.findViewById(id);
            if (refreshText == null) {
                break missingId;
            }

            // This is the root itself rather than a found child. It is passed as the last
            // argument, so it fills the rootView field, while the first argument fills rootView_.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            return new ItemLoadingMoreBinding((RelativeLayout) rootView, loadingCircle, loadingText, lvEmptyLayout,
                    lvLoadingLayout, lvRetryLayout, noMoreDataText, refreshImg, refreshText, rootView_);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its resource name for
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
