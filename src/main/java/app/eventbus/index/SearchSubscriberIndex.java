/*
 * Gives EventBus precomputed subscriber metadata for three search screens, so registering them
 * looks up their event handlers from this index rather than scanning by reflection. A static block
 * fills a shared class-keyed map once when the class loads, and getSubscriberInfo answers EventBus
 * lookups from that map.
 */
package app.eventbus.index;

import com.tencent.videolite.android.business.search.ui.component.SearchActivity;
import com.tencent.videolite.android.business.search.ui.component.SearchResultFragment;
import com.tencent.videolite.android.business.search.ui.component.SearchResultViewPagerFragment;
import com.tencent.videolite.android.datamodel.event.search.SearchCancelEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchCleanEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchDoSearchEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchNewHotEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchPageInnerJumpEvent;
import com.tencent.videolite.android.datamodel.event.search.SearchShowSmartBoxEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus subscriber index
 */
public class SearchSubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by subscriber class; a later addSubscriberInfo for the same class replaces the earlier
     * entry.
     */
    public static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {

        // The true flag tells EventBus to also check superclass info; only
        // onSearchShowSmartBoxEvent names ThreadMode.MAIN, and the rest default to POSTING,
        // running on the thread that posts.
        addSubscriberInfo(new SimpleSubscriberInfo(SearchActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSearchCleanEvent", SearchCleanEvent.class),
                new SubscriberMethodInfo("onSearchDoSearchEvent", SearchDoSearchEvent.class),
                new SubscriberMethodInfo("onSearchShowSmartBoxEvent", SearchShowSmartBoxEvent.class, ThreadMode.MAIN),
                new SubscriberMethodInfo("onSearchCancelEvent", SearchCancelEvent.class),
        }));

        addSubscriberInfo(new SimpleSubscriberInfo(SearchResultFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSearchCleanEvent", SearchCleanEvent.class),
                new SubscriberMethodInfo("onSearchNewHotEvent", SearchNewHotEvent.class),
        }));

        // Here onSearchShowSmartBoxEvent names no thread mode, so unlike the activity's handler it
        // runs on whichever thread posts the event.
        addSubscriberInfo(new SimpleSubscriberInfo(SearchResultViewPagerFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("onSearchPageInnerJumpEvent", SearchPageInnerJumpEvent.class),
                new SubscriberMethodInfo("onSearchShowSmartBoxEvent", SearchShowSmartBoxEvent.class),
                new SubscriberMethodInfo("onSearchCleanEvent", SearchCleanEvent.class),
        }));

    }

    public static void addSubscriberInfo(SubscriberInfo subscriberInfo) {
        subscriberInfos.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
