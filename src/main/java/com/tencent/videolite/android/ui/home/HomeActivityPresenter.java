/*
 * Loads the tab red-dot configuration for the home screen through HomeActivityModel and hands the
 * result to the shared RedDotManager. loadRedDotConfig records the current time as the last show
 * time, then starts the fetch with a new listener. Success stores the received tab configs,
 * failure falls back to the manager's cache, and in both cases the view, if still set, is asked to
 * recheck its red dots.
 */
package com.tencent.videolite.android.ui.home;

import androidx.annotation.NonNull;

import com.tencent.videolite.android.datamodel.cctvjce.TabRedDotConfig;

import java.util.ArrayList;

import app.ai.digest.markdown.RedDotManager;
import n.z.h0.a.home.model.HomeActivityModel;

public class HomeActivityPresenter extends HomeActivityContract.Presenter {

    public HomeActivityModel model;


    public HomeActivityPresenter(HomeActivityContract.HomeActivityView view) {
        super(view);
        model = new HomeActivityModel();
    }

    @NonNull
    private HomeActivityModel.RedDotListener getRedDotConfigCallBack() {
        return new HomeActivityModel.RedDotListener() {
            @Override
            public void onConfigLoaded(ArrayList<TabRedDotConfig> tabConfigs) {
                // A null list skips the update but still notifies the view.
                if (null != tabConfigs) {
                    RedDotManager.getInstance().updateTabConfigs(tabConfigs);
                }
                if (null != mView) {
                    mView.checkRedDotAfterRequest();
                }
            }

            @Override
            public void onFailed() {
                RedDotManager.getInstance().loadFromCache();
                if (null != mView) {
                    mView.checkRedDotAfterRequest();
                }

            }
        };
    }

    @Override
    public void loadRedDotConfig() {
        //发送请求
        RedDotManager.getInstance().setLastShowTime(System.currentTimeMillis());
        model.fetchRedDotConfig(getRedDotConfigCallBack());
    }
}
