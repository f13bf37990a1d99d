/*
 * Receives the result of a single-product purchase from the live buy view and passes the product
 * on to the reservation view of the comment layout reached through the wrapped fragment listener.
 */
package com.tencent.videolite.android.business.portraitlive.view;

import com.tencent.videolite.android.business.videolive.view.LiveBuySingleVipView;
import com.tencent.videolite.android.component.player.CheckVidInfo;

public class BuySingleVipListener implements LiveBuySingleVipView.SingleProductListener {

    public final PortraitLiveMsgFragmentListener listener;

    public BuySingleVipListener(PortraitLiveMsgFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(boolean ifAutoUpdate, CheckVidInfo.SingleProduct singleProduct) {
        // The ifAutoUpdate flag is not read, so each result replaces the reservation view's
        // product.
        listener.commentLayout.reservationView.setSingleProduct(singleProduct);
    }
}
