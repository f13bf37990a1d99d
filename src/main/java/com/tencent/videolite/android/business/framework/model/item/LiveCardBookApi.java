/*
 * Declares lookups for live card pid and program string lists, and updates for booking status and
 * start time.
 */
package com.tencent.videolite.android.business.framework.model.item;

import java.util.List;

public interface LiveCardBookApi {
    List<String> findLiveCardPidList();

    List<String> findLiveCardProgramList();

    void updateLiveCardBookStatus();

    void updateStartTime(long startTime);
}
