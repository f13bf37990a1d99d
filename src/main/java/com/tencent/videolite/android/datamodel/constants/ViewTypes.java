package com.tencent.videolite.android.datamodel.constants;

import app.feed.model.ItemViewTypes;

/**
 * View types of a few list items. TOP_PIC is the detail page's top picture card; the other two
 * are items of their own lists and take values no ItemViewTypes constant uses.
 */
public class ViewTypes {
    public static final int TOP_PIC = ItemViewTypes.TYPE_DETAILS_VIDEO_TOP_PIC;
    public static final int NORMAL_SETTING_ITEM = 2001;
    public static final int DEFINITION_CHOOSE = 2002;
}
