package com.tencent.videolite.android.business.videolive;

import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.videolive.view.LiveBottomView;
import app.operation.SubscribeConfigManager;
import app.live.comment.portrait.ReportParamsFactory;

/**
 * One fragment instance acts as LiveBottomView listener, SubscribeConfigManager observer and
 * ReportParamsFactory, so all three roles share its state.
 */
public class VideoLiveFragment extends CommonFragment implements LiveBottomView.LiveBottomListener, SubscribeConfigManager.Observer, ReportParamsFactory {

    /**
     * Callback that receives a string result.
     */
    public interface ResultCallback {
        void onResult(String result);
    }
}
