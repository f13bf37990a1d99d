/*
 * Answers questions about a video page's state, data and host Activity, and exposes its waterfall
 * and activity items for a given Fragment. It also opens URLs and handles incoming Intents, with
 * all state held by the implementation.
 */
package app.dlna;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.videolite.android.datamodel.cctvjce.ONAActivityItem;
import com.tencent.videolite.android.datamodel.cctvjce.ONAWaterfallItem;

import java.util.List;

/**
 * 视频页面辅助接口
 */
public interface VideoPageHelper {
    
    boolean isEmpty();
    
    boolean hasMoreData();
    
    boolean isOnline();
    
    boolean isPageReady();
    
    boolean isLoggedIn();
    
    void setPageState(boolean ready, int type);
    
    int getPageType();
    
    String getPageName();
    
    void setRefreshing(boolean refreshing);
    
    List<ONAWaterfallItem> getWaterfallItems(Fragment fragment);
    
    List<ONAActivityItem> getActivityItems(Fragment fragment);
    
    void openPage(Context context, String url);
    
    boolean handleIntent(Activity activity, Intent intent);
    
    /**
     * The Activity checks are separate queries on one Activity: eligibility, destruction,
     * visibility, loading and hidden state.
     */
    boolean isActivityEligible(Activity activity);
    
    boolean isActivityDestroyed(Activity activity);
    
    boolean isActivityVisible(Activity activity);
    
    boolean isPageLoading(Activity activity);
    
    boolean isPageHidden(Activity activity);
    
    View getPageView();
}
