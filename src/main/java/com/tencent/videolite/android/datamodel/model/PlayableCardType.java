/*
 * Source-retention annotation listing int codes for playable card kinds. The annotation itself is
 * not kept in class files. NULL (-1) marks no kind.
 */
package com.tencent.videolite.android.datamodel.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PlayableCardType {
    int FEED_CLASSIC_VOD = 0;
    int FEED_TV_LIVE = 1;
    int FEED_LIVE = 2;
    int CIRCLE_UGC = 3;
    int CIRCLE_PGC = 4;
    int CIRCLE_MOCK_UGC = 5;//圈内的mock虚假的剧集
    @Deprecated
    int SEARCH_VIDEO = 6;
    @Deprecated
    int SEARCH_LIVE = 7;
    int HYBIRD_LITTLE= 8;

    int GIF= 9;
    int NULL = -1;
}
