/*
 * Binds the popup layout to typed view fields. inflate loads R.layout.layout_popup_view without
 * attaching it, adds it to a parent on request, and hands the root to bind. bind looks up the
 * close button and the image by ID and builds the instance. Every method, the constructor
 * included, first asks PatchRedirectCenter for a redirector under this class's number and its own
 * index from 1 to 5. When one is returned, the call and its arguments go to it and the local body
 * is skipped. A missing required child makes bind throw a NullPointerException that names the
 * resource.
 */
package com.pelvania.yangshipin.app.androidp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public final class LayoutPopupViewBinding implements ViewBinding {
    /**
     * Outermost view of the inflated layout and the value getRoot returns; it is the same object
     * as lotteryPopupViewContainer.
     */
    @NonNull
    public FrameLayout rootView;

    @NonNull
    public ImageView lotteryPopupViewClose;

    /**
     * Never looked up by ID: bind casts the root itself into this field, so it and rootView always
     * refer to one FrameLayout.
     */
    @NonNull
    public FrameLayout lotteryPopupViewContainer;

    @NonNull
    public SimpleDraweeView lotteryPopupViewImg;

    public LayoutPopupViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView lotteryPopupViewClose, @NonNull FrameLayout lotteryPopupViewContainer, @NonNull SimpleDraweeView lotteryPopupViewImg) {
        // When a redirector exists for index 1, it receives the four views and none of the fields
        // below are assigned here.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16727, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, lotteryPopupViewClose, lotteryPopupViewContainer,
                    lotteryPopupViewImg);
            return;
        }
        this.rootView = rootView;
        this.lotteryPopupViewClose = lotteryPopupViewClose;
        this.lotteryPopupViewContainer = lotteryPopupViewContainer;
        this.lotteryPopupViewImg = lotteryPopupViewImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16727, (short) 2);
        if (redirector != null) {
            return (FrameLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static LayoutPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16727, (short) 3);
        if (redirector != null) {
            return (LayoutPopupViewBinding) redirector.redirect((short) 3, inflater);
        }
        // Uses no parent and no attaching, so the caller must place getRoot() into a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16727, (short) 4);
        if (redirector != null) {
            return (LayoutPopupViewBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // The layout is inflated with attaching off and then added by addView, so the root passed
        // to bind is always the layout's own root rather than the parent. Passing attachToParent
        // as true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopupViewBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(16727, (short) 5);
        if (redirector != null) {
            return (LayoutPopupViewBinding) redirector.redirect((short) 5, rootView);
        }
        int id;
        // Each step stores its ID in id before the lookup, so a break out of this labelled block
        // leaves id set to the view that was not found.
        missingId: {
            id = R.id.lottery_popup_view_close;
            ImageView lotteryPopupViewClose = rootView.findViewById(id);
            if (lotteryPopupViewClose == null) {
                break missingId;
            }

            // The cast has no type check, so bind expects rootView itself to be a FrameLayout or
            // it throws ClassCastException.
            FrameLayout lotteryPopupViewContainer = (FrameLayout) rootView;

            id = R.id.lottery_popup_view_img;
            SimpleDraweeView lotteryPopupViewImg = rootView.findViewById(id);
            if (lotteryPopupViewImg == null) {
                break missingId;
            }

            return new LayoutPopupViewBinding((FrameLayout) rootView, lotteryPopupViewClose,
                    lotteryPopupViewContainer, lotteryPopupViewImg);
        }
        // getResourceName turns the numeric ID left by the failed lookup into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
