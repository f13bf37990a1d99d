/*
 * Base tab fragment that keeps a search hot-word flipper in step with the fragment lifecycle and
 * with the selected tab and channel. Start/stop, pause/resume, visibility changes and orientation
 * changes each start, stop, pause or resume flipping, and every access is guarded by a null check
 * on searchHotWords. The fragment stays registered on the default EventBus from onCreate to
 * onDestroy. While registered, refresh events for its own tab and channel force the flipper to
 * refresh.
 */
package com.tencent.videolite.android.business.framework.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.framework.widget.HotWordHelper;
import com.tencent.videolite.android.business.framework.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseTabFragment extends CommonFragment {
    public static final String TAG = "BaseTabFragment_LaunchBug";

    /**
     * Both ids start as empty strings rather than null. They are compared with TextUtils.equals,
     * so an event carrying a null id never matches them.
     */
    public String currentTabId;
    public String currentChannelId;

    public BaseTabFragment() {
        currentTabId = "";
        currentChannelId = "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (searchHotWords != null) {
            searchHotWords.startFlipping();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (searchHotWords != null) {
            searchHotWords.stopFlipping();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (searchHotWords != null) {
            searchHotWords.pauseFlipping();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (searchHotWords != null) {
            searchHotWords.resumeFlipping();
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        if (searchHotWords != null) {

            searchHotWords.setVisibleToUser(isVisibleToUser);

            // Becoming visible restarts flipping and becoming hidden stops it, in addition to
            // setting the setVisibleToUser flag.
            if (isVisibleToUser) {
                searchHotWords.startFlipping();
            } else {
                searchHotWords.stopFlipping();
            }


        }
    }

    /**
     * Not created in this class. Every use is null-checked, so until it is assigned, the lifecycle
     * and refresh calls do nothing.
     */
    public SearchHotWordsViewFlipper searchHotWords;

    /**
     * Returns null when no flipper is set; otherwise returns whatever word the flipper currently
     * reports.
     */
    public SearchHotWord getCurrentSearchHotWord() {
        if (searchHotWords == null) {
            return null;
        }
        return searchHotWords.getCurrentSearchHotWord();

    }

    public void refreshHotWords(SearchHotWord otherSearchHotWord) {
        if (searchHotWords != null) {
            LogTools.logVerbose2(TAG, "refreshHotWords : ------------------ ");
            searchHotWords.refresh(otherSearchHotWord);
        }
    }

    public void onChannelChanged(String channelId, boolean isHappening) {
        // A null channel is stored as an empty string, which keeps later equality checks against
        // events consistent.
        currentChannelId = channelId != null ? channelId : "";

        if (searchHotWords != null) {
            searchHotWords.setCurrentTabAndChannel(currentTabId, currentChannelId);
            searchHotWords.setCurrentIsHappeningChannel(isHappening);
            // 主动通知频道切换时,立刻刷新搜索热词
            searchHotWords.forceRefresh();
        }

        // Runs even when no flipper is set, using the updated tab and channel ids.
        HotWordHelper.refreshHotWords(currentTabId, currentChannelId);


    }

    public void onChannelChanged(String channelId) {
        onChannelChanged(channelId, false);
    }

    public void isSwitch(boolean isSwitch){

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape pauses flipping and portrait resumes it; any other orientation value leaves
        // flipping unchanged.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:

                if (searchHotWords != null) {
                    searchHotWords.pauseFlipping();
                }

                break;
            case Configuration.ORIENTATION_PORTRAIT:

                if (searchHotWords != null) {
                    searchHotWords.resumeFlipping();
                }

                break;

        }
    }

    /**
     * Delivered on the main thread. Events for another tab or channel return early, so only a
     * fragment whose ids match both fields refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchHotWordRefreshEvent(HotWordHelper.RefreshEvent event) {
        if (!TextUtils.equals(event.tabId, this.currentTabId) || !TextUtils.equals(event.channelId, this.currentChannelId)) {
            return;
        }

        LogTools.logVerbose2(TAG, "onSearchHotWordRefreshEvent: 匹配当前 tab=" + currentTabId + " channel=" + currentChannelId);

        if (searchHotWords != null) {
            searchHotWords.forceRefresh();
        }
    }
}
