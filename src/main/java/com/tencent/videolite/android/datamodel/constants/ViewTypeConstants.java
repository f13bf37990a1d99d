package com.tencent.videolite.android.datamodel.constants;

import app.feed.model.ItemViewTypes;

/**
 * View types of the offline video lists, as their items report them.
 */
public class ViewTypeConstants {
    public static final int CACHE_VIDEO = ItemViewTypes.TYPE_CACHE_VIDEO;
    public static final int CHOOSE_MORE_VIDEO = ItemViewTypes.CACHE_MORE_VIDEO;
    public static final int DOWNLOADING_VIDEO = ItemViewTypes.TYPE_DOWNLOADING_ITEM;
}
