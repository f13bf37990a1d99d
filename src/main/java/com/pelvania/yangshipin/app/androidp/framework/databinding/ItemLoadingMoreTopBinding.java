/*
 * Binds a loading-status row by resolving its eight required child views from one RelativeLayout
 * root into public fields, so callers reach them without repeated findViewById calls. Callers can
 * create an instance in three ways: the one-argument inflate, which forwards to the three-argument
 * inflate, which inflates the layout and calls bind, or bind directly on an existing view. Each
 * method first asks PatchRedirectCenter for a redirector under this class's number and its own
 * method index. If one is returned, the call is handed to it and its result is returned, and the
 * local body below is skipped.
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

public final class ItemLoadingMoreTopBinding implements ViewBinding {
    /**
     * Holds the same RelativeLayout object as rootView, because bind passes the one root view into
     * both constructor slots; getBindingRoot returns this field.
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
     * Same object as rootView_, reached through bind's rootView2 local.
     */
    @NonNull
    public RelativeLayout rootView;

    public ItemLoadingMoreTopBinding(@NonNull RelativeLayout rootView_, @NonNull LoadingFlashView loadingCircle,
                                     @NonNull TextView loadingText, @NonNull LinearLayout lvEmptyLayout,
                                     @NonNull LinearLayout lvLoadingLayout, @NonNull LinearLayout lvRetryLayout,
                                     @NonNull TextView noMoreDataText, @NonNull ImageView refreshImg,
                                     @NonNull TextView refreshText, @NonNull RelativeLayout rootView) {
        // When a redirector exists for index 1, none of the field assignments below run and the
        // redirector receives every argument.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1313, (short) 1);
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
    public View getRoot() {
        // getRoot returns nothing of its own and goes through getBindingRoot, so a redirector on
        // index 2 also changes what getRoot returns whenever index 6 has none.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1313, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        return getBindingRoot();
    }

    @NonNull
    public RelativeLayout getBindingRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1313, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView_;
    }

    @NonNull
    public static ItemLoadingMoreTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and attachToParent false, so the returned root has no parent.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1313, (short) 3);
        if (redirector != null) {
            return (ItemLoadingMoreTopBinding) redirector.redirect((short) 3, inflater);
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingMoreTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The boolean is boxed into an Object array alongside the other two arguments so that a
        // single redirect call can carry all three.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1313, (short) 4);
        if (redirector != null) {
            return (ItemLoadingMoreTopBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // attachToRoot is always false here; parent, when given, only supplies layout params, and
        // attaching is done by the explicit addView below. With a null parent and attachToParent
        // true, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_loading_more_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingMoreTopBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1313, (short) 5);
        if (redirector != null) {
            return (ItemLoadingMoreTopBinding) redirector.redirect((short) 5, rootView);
        }
        // id always holds the ID of the most recent lookup, so a break out of the labeled block
        // leaves it naming exactly the view that was not found.
        int id;
        missingId:
        {
            // Lookups run in a fixed order and stop at the first miss. For example, if
            // loading_circle is found but loading_text is not, id equals R.id.loading_text, and
            // later IDs are never checked. A null rootView fails here with NullPointerException.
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

            // The cast runs only after all eight children are found; a root that is not a
            // RelativeLayout throws ClassCastException instead of the missing-ID error.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            return new ItemLoadingMoreTopBinding((RelativeLayout) rootView, loadingCircle, loadingText,
                    lvEmptyLayout, lvLoadingLayout, lvRetryLayout, noMoreDataText, refreshImg, refreshText,
                    rootView2);
        }
        // Turns the numeric ID into its resource name for the message, for example the name of
        // no_more_data_text when that lookup broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
