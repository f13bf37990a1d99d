/*
 * Drives an optional search hot-word flipper from the fragment's lifecycle, orientation and
 * visibility, and refreshes it when a hot-word refresh event arrives on the EventBus. The
 * subscription to the default bus opens in onCreate and closes in onDestroy, so the event handler
 * only fires between those two calls. Start/stop, resume/pause, visibility and orientation
 * callbacks each forward to the shared searchHotWords view, which every method null-checks. Every
 * method first asks PatchRedirectCenter for a redirector; when one is returned, the call is handed
 * to it instead of running the code below.
 */
package com.tencent.videolite.android.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;
import com.tencent.videolite.android.basiccomponent.fragment.CommonFragment;
import com.tencent.videolite.android.business.search.ui.component.HotWordHelper;
import com.tencent.videolite.android.business.search.ui.widget.SearchHotWordsViewFlipper;
import com.tencent.videolite.android.component.log.LogTools;
import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页Tab基类。 可处理搜索热词等基础问题。
 */
public class BaseTabFragment extends CommonFragment {
    public static final String TAG = "BaseTabFragment_LaunchBug";
    /**
     * Never assigned in this class; it stays null until set from outside, and every use below
     * checks for null so a tab without a flipper still works.
     */
    public SearchHotWordsViewFlipper searchHotWords;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When a redirector exists it replaces the whole method, so neither super.onCreate nor the
        // bus registration runs here.
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 2);
        if (manager != null) {
            manager.redirect((short) 2, this, savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration is what lets onSearchHotWordRefreshEvent receive HotWordRefreshEvent posts;
        // EventBus rejects registering a class with no @Subscribe method, so that handler must
        // stay.
        EventBus.getDefault().register(this);
    }

    public SearchHotWord getCurrentSearchHotWord() {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 10);
        if (manager != null) {
            return (SearchHotWord) manager.redirect((short) 10, this);
        }
        // With no flipper attached, callers get null and must handle it.
        if (searchHotWords != null) {
            return searchHotWords.getCurrentSearchHotWord();
        }
        return null;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 12);
        if (manager != null) {
            manager.redirect((short) 12, this, newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Portrait resumes flipping and landscape pauses it; any other orientation value, such as
        // undefined, leaves the flipper as it is.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                if (searchHotWords != null) {
                    searchHotWords.resumeFlipping();
                }
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                if (searchHotWords != null) {
                    searchHotWords.pauseFlipping();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 7);
        if (manager != null) {
            manager.redirect((short) 7, this);
            return;
        }
        // Unregistering before super.onDestroy stops further events from reaching a destroyed
        // fragment and drops the bus's reference to it; it pairs with the register in onCreate, so
        // the two must change together.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 5);
        if (manager != null) {
            manager.redirect((short) 5, this);
            return;
        }
        super.onPause();
        // Pause here pairs with resume in onResume, just as stop in onStop pairs with restart in
        // onStart.
        if (searchHotWords != null) {
            searchHotWords.pauseFlipping();
        }
    }

    @Override
    public void onResume() {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 4);
        if (manager != null) {
            manager.redirect((short) 4, this);
            return;
        }
        super.onResume();
        if (searchHotWords != null) {
            searchHotWords.resumeFlipping();
        }
    }

    /**
     * MAIN thread mode makes EventBus deliver this on the Android main thread, so the flipper view
     * can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchHotWordRefreshEvent(HotWordHelper.HotWordRefreshEvent hotWordRefreshEvent) {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 9);
        if (manager != null) {
            manager.redirect((short) 9, this, hotWordRefreshEvent);
            return;
        }
        LogTools.logVerbose2(TAG, "onSearchHotWordRefreshEvent: 接收刷新事件启动刷新");
        // Passes null rather than a particular word; what refreshWith does with null is decided by
        // the flipper.
        refreshHotWords(null);
    }

    @Override
    public void onStart() {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 3);
        if (manager != null) {
            manager.redirect((short) 3, this);
            return;
        }
        super.onStart();
        if (searchHotWords != null) {
            searchHotWords.restartFlipping();
        }
    }

    @Override
    public void onStop() {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 6);
        if (manager != null) {
            manager.redirect((short) 6, this);
            return;
        }
        super.onStop();
        if (searchHotWords != null) {
            searchHotWords.stopFlipping();
        }
    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean init) {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 8);
        if (manager != null) {
            manager.redirect((short) 8, new Object[]{this, Boolean.valueOf(isVisibleToUser), Boolean.valueOf(init)});
            return;
        }
        super.onVisibleToUserChanged(isVisibleToUser, init);
        // Visibility is recorded on the flipper before flipping restarts or stops, so a hidden tab
        // stops cycling words and the visible tab starts again.
        if (searchHotWords != null) {
            searchHotWords.setVisibleToUser(isVisibleToUser);
            if (isVisibleToUser) {
                searchHotWords.restartFlipping();
            } else {
                searchHotWords.stopFlipping();
            }
        }
    }

    public void refreshHotWords(SearchHotWord hotWdRefresh) {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 11);
        if (manager != null) {
            manager.redirect((short) 11, this, hotWdRefresh);
            return;
        }
        // The word is only logged and applied when a flipper is attached; otherwise the call does
        // nothing.
        if (searchHotWords != null) {
            LogTools.logVerbose2(TAG,"refreshHotWords : ------------------ ");
            searchHotWords.refreshWith(hotWdRefresh);
        }
    }

    public BaseTabFragment() {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 1);
        if (manager != null) {
            manager.redirect((short) 1, this);
        }
    }

    /**
     * 这个fragment是不是会被swicth
     * @param isSwitch
     */
    public void isSwitch(boolean isSwitch) {
        IPatchRedirector manager = PatchRedirectCenter.getRedirector(15866, (short) 13);
        if (manager != null) {
            manager.redirect((short) 13, this, isSwitch);
        }
    }

}
