/*
 * Pairs the home screen's view, which must react once a red-dot request ends, with an abstract
 * presenter that starts loading the red-dot configuration.
 */
package com.tencent.videolite.android.ui.home;

import com.tencent.videolite.android.mvp.BasePresenter;

import n.z.h0.a.placeholder.Marker;

public interface HomeActivityContract {
    interface HomeActivityView extends Marker {

        void checkRedDotAfterRequest();
    }

    abstract class Presenter extends BasePresenter<HomeActivityView> {
        public Presenter(HomeActivityView view) {
            super(view);
        }

        public abstract void loadRedDotConfig();
    }
}
