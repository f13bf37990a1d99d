/*
 * Binds the item_live_gift_item layout to typed fields for its send button, icon, name and price
 * texts, item container and mark label. inflate creates the views and passes the root to bind,
 * which requires all six children by id and builds the instance through the constructor. Each
 * member first checks PatchRedirectCenter for a redirector under this class's key; if one exists,
 * the member delegates the call to it and returns its result without running the local body.
 * Unlike the nav-tab binding, the root is not one of the looked-up fields, so it is cast only
 * after every lookup succeeds.
 */
package com.pelvania.yangshipin.app.androidp.framework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvania.yangshipin.app.androidp.framework.R;
import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.business.framework.ui.mark.MarkLabelView;
import com.tencent.videolite.android.component.imageloader.LiteImageView;

public final class ItemLiveGiftItemBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @NonNull
    public RelativeLayout btnGiftSend;

    @NonNull
    public LiteImageView giftIconImage;

    @NonNull
    public TextView giftNameTv;

    @NonNull
    public TextView giftPriceTv;

    @NonNull
    public LinearLayout itemContainer;

    @NonNull
    public MarkLabelView posterMarklabel;

    public ItemLiveGiftItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnGiftSend, @NonNull LiteImageView giftIconImage,
            @NonNull TextView giftNameTv, @NonNull TextView giftPriceTv,
            @NonNull LinearLayout itemContainer, @NonNull MarkLabelView posterMarklabel) {
        // A hotfix patch, when installed, takes over every member of this class.
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1342, (short) 1);
        // When redirected, none of the seven assignments run and the fields keep their default
        // null.
        if (redirector != null) {
            redirector.redirect((short) 1, this, rootView, btnGiftSend, giftIconImage, giftNameTv, giftPriceTv,
                    itemContainer, posterMarklabel);
            return;
        }
        this.rootView = rootView;
        this.btnGiftSend = btnGiftSend;
        this.giftIconImage = giftIconImage;
        this.giftNameTv = giftNameTv;
        this.giftPriceTv = giftPriceTv;
        this.itemContainer = itemContainer;
        this.posterMarklabel = posterMarklabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1342, (short) 6);
        if (redirector != null) {
            return (View) redirector.redirect((short) 6, this);
        }
        // Returns the root typed as View for the ViewBinding interface. The work is done in
        // getRoot_2, so patching either member changes what getRoot returns.
        return getRoot_2();
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1342, (short) 2);
        if (redirector != null) {
            return (RelativeLayout) redirector.redirect((short) 2, this);
        }
        return rootView;
    }

    @NonNull
    public static ItemLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1342, (short) 3);
        if (redirector != null) {
            return (ItemLiveGiftItemBinding) redirector.redirect((short) 3, inflater);
        }
        // Shorthand for an unattached tree, equivalent to the three-argument form with a null
        // parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1342, (short) 4);
        if (redirector != null) {
            // The boolean is boxed with Boolean.valueOf so all three arguments fit in one Object
            // array passed to the redirector.
            return (ItemLiveGiftItemBinding) redirector.redirect((short) 4,
                    new Object[]{inflater, parent, Boolean.valueOf(attachToParent)});
        }
        // Always inflates with false so the returned view is the layout root even when a parent is
        // given. The parent only supplies layout params, and attachToParent true then adds the
        // root by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_live_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLiveGiftItemBinding bind(@NonNull View rootView) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(1342, (short) 5);
        if (redirector != null) {
            return (ItemLiveGiftItemBinding) redirector.redirect((short) 5, rootView);
        }
        // id is written inside every findViewById call, so whichever lookup returns null leaves
        // its own id here for the error message. The order btn_gift_send, gift_icon_image,
        // gift_name_tv, gift_price_tv, item_container, poster_marklabel decides which view is
        // reported when several are missing.
        int id;
        missingId: {
            // findViewById searches the root and its descendants. Its generic return type lets
            // each result be assigned straight to its declared view type, so a view of the wrong
            // type under this id throws ClassCastException rather than reaching the null test.
            RelativeLayout btnGiftSend = rootView.findViewById(id = R.id.btn_gift_send);
            if (btnGiftSend == null) {
                break missingId;
            }

            LiteImageView giftIconImage = rootView.findViewById(id = R.id.gift_icon_image);
            if (giftIconImage == null) {
                break missingId;
            }

            TextView giftNameTv = rootView.findViewById(id = R.id.gift_name_tv);
            if (giftNameTv == null) {
                break missingId;
            }

            TextView giftPriceTv = rootView.findViewById(id = R.id.gift_price_tv);
            if (giftPriceTv == null) {
                break missingId;
            }

            LinearLayout itemContainer = rootView.findViewById(id = R.id.item_container);
            if (itemContainer == null) {
                break missingId;
            }

            MarkLabelView posterMarklabel = rootView.findViewById(id = R.id.poster_marklabel);
            if (posterMarklabel == null) {
                break missingId;
            }

            // The root is cast only here, after all six lookups, so a root of the wrong type
            // throws ClassCastException only when every child is present.
            return new ItemLiveGiftItemBinding((RelativeLayout) rootView, btnGiftSend, giftIconImage,
                    giftNameTv, giftPriceTv, itemContainer, posterMarklabel);
        }
        // For example, a layout without poster_marklabel gets through the first five checks and
        // throws NullPointerException with a message holding the package-qualified name ending in
        // id/poster_marklabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
