/*
 * Defines the home tab view and its presenter. In HomeTabPresenterImpl, requestChannelList answers
 * through handleChannelList, showEditLayout and updateChannelDataLoaded, and
 * requestEraseHomeTabRedDot answers through onClearHomeTabRedDot.
 */
package com.tencent.videolite.android.ui.fragment.homeTab;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.datamodel.cctvjce.ChannelItem;
import com.tencent.videolite.android.mvp.BasePresenter;

import java.util.ArrayList;

import n.z.h0.a.placeholder.Marker;

public interface HomeTabContract {

    public interface HomeTabView extends Marker {
        void handleChannelList(ArrayList<ChannelItem> channelItems, int channelTabIndex);

        void onClearHomeTabRedDot();

        void showEditLayout(boolean show, int editInfoType);

        void updateChannelDataLoaded(boolean isChannelDataLoaded);
    }

    public static abstract class Presenter extends BasePresenter<HomeTabView> {
        public Presenter(HomeTabView view) {
            super(view);
            // A returned redirector does not end construction here, so subclass constructors still
            // run their own bodies.
            IPatchRedirector iPatchRedirector = PatchRedirectCenter.getRedirector(15932, (short) 1);
            if (iPatchRedirector != null) {
                iPatchRedirector.redirect((short) 1, this, view);
            }
        }

        /**
         * HomeTabPresenterImpl passes isCache to the model unchanged.
         */
        public abstract void requestChannelList(boolean isCache);

        public abstract void requestEraseHomeTabRedDot(String channelId);
    }
}
