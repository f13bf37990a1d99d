/*
 * Pairs the common tab view, which only displays a background bitmap, with an abstract presenter.
 * The presenter stores background data for each channel and builds bitmaps either from a URL or
 * from a colour and gradient.
 */
package com.tencent.videolite.android.ui.fragment.commonTab;

import android.graphics.Bitmap;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.mvp.BasePresenter;

import n.z.h0.a.placeholder.Marker;

public interface CommonTabContract {

    public interface CommonTabView extends Marker {
        void showBackGroundImage(Bitmap bmp, String localFileURL, boolean isFollowChannel);
    }

    /**
     * Unlike the CommonTabPresenterImpl constructor, this one does not return after redirecting,
     * so subclass construction continues either way.
     */
    public static abstract class Presenter extends BasePresenter<CommonTabView> {
        public Presenter(CommonTabView view) {
            super(view);
            // Lets an installed hotfix patch observe the construction.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(16008, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, view);
            }
        }

        public abstract void clearMap();

        public abstract void getBackGroundBitmap(String bgUrl, boolean isFollowChannel);

        /**
         * Colour-based counterpart of the URL overload, taking a colour and a gradient value in
         * place of an image address.
         */
        public abstract void getBackGroundBitmap(int colorInt, int gradientType, boolean isFollowChannel);

        public abstract String getBackGroundColor(int indexOfChannel);

        public abstract String getBackGroundImage(int indexOfChannel);

        /**
         * There are two ways to record a channel: with an explicit index, or by letting the
         * implementation derive the index from the item itself.
         */
        public abstract void saveHasBgColorAndImageChannel(int indexOfChannel, ChannelItem channelItem);

        public abstract void saveHasBgColorAndImageChannel(ChannelItem channelItem);
    }
}
