/*
 * Re-exposes ids from the framework module's generated R class under three nested holders:
 * layouts, view ids and colors. Each field takes its value from R, so renaming or removing a
 * resource breaks compilation here.
 */
package com.tencent.videolite.android.business.framework;

import com.pelvania.yangshipin.app.androidp.framework.R;

/**
 * Resources of the framework items, by kind and name.
 */
public class resources {

    public static class LayoutRes {
        public static final int icon_list_item = R.layout.icon_list_item;
        public static final int item_ona_two_poster = R.layout.item_ona_two_poster;
        public static final int item_person_center_setting = R.layout.item_person_center_setting;
        public static final int item_pop_top_search_tab = R.layout.item_pop_top_search_tab;
        public static final int item_search_tv = R.layout.item_search_tv;
    }

    public static class IdRes {
        public static final int container = R.id.container;
        public static final int setting_enter_btn = R.id.setting_enter_btn;
        public static final int setting_pic = R.id.setting_pic;
        public static final int setting_red_dot = R.id.setting_red_dot;
        public static final int setting_sub_title = R.id.setting_sub_title;
        public static final int setting_title = R.id.setting_title;
    }

    /**
     * These are color resource ids, not color values; resolve them through Resources before
     * painting with them.
     */
    public static class ColorRes {
        public static final int c2 = R.color.c2;
        public static final int cb1 = R.color.cb1;
    }
}
