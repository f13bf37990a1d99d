/*
 * Gathers the player module's resource ids from the framework's R class into nested holder classes
 * by kind (layouts, view ids, strings, colors, drawables), so player code can refer to them
 * through one class. Each constant copies the R entry with the same name, so renaming or removing
 * a resource means changing the matching field here as well. Holding a reference compiles only
 * while that R entry exists.
 */
package com.tencent.videolite.android.component.player;

import com.pelvania.yangshipin.app.androidp.framework.R;

/**
 * The player module's resources, grouped by kind.
 */
public class PlayerResources {

    /**
     * Layout resource ids, one field for each R.layout entry of the same name, for the player's
     * gesture, lock, loading, title, bottom bar, tip, speed and cast views.
     */
    public static class LayoutRes {
        public static final int player_module_brightness_adjust = R.layout.player_module_brightness_adjust;
        public static final int player_module_gesture_adjust = R.layout.player_module_gesture_adjust;
        public static final int player_module_live_player_actor_follow_view = R.layout.player_module_live_player_actor_follow_view;
        public static final int player_module_lock_view = R.layout.player_module_lock_view;
        public static final int player_module_player_audio_root_view = R.layout.player_module_player_audio_root_view;
        public static final int player_module_player_landscape_lw_dlna_root_view = R.layout.player_module_player_landscape_lw_dlna_root_view;
        public static final int player_module_player_landscape_lw_title_view = R.layout.player_module_player_landscape_lw_title_view;
        public static final int player_module_player_loading_view = R.layout.player_module_player_loading_view;
        public static final int player_module_player_lwbottom_view = R.layout.player_module_player_lwbottom_view;
        public static final int player_module_player_portrait_lw_bottom_view = R.layout.player_module_player_portrait_lw_bottom_view;
        public static final int player_module_player_portrait_lw_dlna_root_view = R.layout.player_module_player_portrait_lw_dlna_root_view;
        public static final int player_module_player_portrait_lw_title_view = R.layout.player_module_player_portrait_lw_title_view;
        public static final int player_module_player_portrait_sw_bottom_view = R.layout.player_module_player_portrait_sw_bottom_view;
        public static final int player_module_player_portrait_sw_dlna_root_view = R.layout.player_module_player_portrait_sw_dlna_root_view;
        public static final int player_module_player_portrait_sw_title_view = R.layout.player_module_player_portrait_sw_title_view;
        public static final int player_module_quick_seek_indicator = R.layout.player_module_quick_seek_indicator;
        public static final int player_module_speed_item_view = R.layout.player_module_speed_item_view;
        public static final int player_module_top_tip_view = R.layout.player_module_top_tip_view;
        public static final int player_module_volume_adjust = R.layout.player_module_volume_adjust;
    }

    /**
     * View id resources, each mirroring the R.id entry of the same name; they are the ids the
     * player's views are found by.
     */
    public static class IdRes {
        public static final int actor_follow_iv = R.id.actor_follow_iv;
        public static final int anim_view = R.id.anim_view;
        public static final int brightness_tv = R.id.brightness_tv;
        public static final int brightness_view = R.id.brightness_view;
        public static final int dlna_state_image_view = R.id.dlna_state_image_view;
        public static final int dlna_state_text_view = R.id.dlna_state_text_view;
        public static final int layout_top_state = R.id.layout_top_state;
        public static final int lock_view = R.id.lock_view;
        public static final int lw_bottom_container = R.id.lw_bottom_container;
        public static final int lw_title_container = R.id.lw_title_container;
        public static final int speed_tv = R.id.speed_tv;
        public static final int tip_view = R.id.tip_view;
        public static final int volume_tv = R.id.volume_tv;
        public static final int volume_view = R.id.volume_view;
        public static final int writer_icon = R.id.writer_icon;
        public static final int writer_name = R.id.writer_name;
    }

    /**
     * String resource ids for the play speed labels, one field for each speed option.
     */
    public static class StringRes {
        public static final int speed_play_0p5x = R.string.speed_play_0p5x;
        public static final int speed_play_0p75x = R.string.speed_play_0p75x;
        public static final int speed_play_1_2_5x = R.string.speed_play_1_2_5x;
        public static final int speed_play_1_5x = R.string.speed_play_1_5x;
        public static final int speed_play_1x = R.string.speed_play_1x;
        public static final int speed_play_2x = R.string.speed_play_2x;
    }

    /**
     * Color resource ids used by the player views.
     */
    public static class ColorRes {
        public static final int black_80 = R.color.black_80;
    }

    /**
     * Drawable resource ids; the lock and unlock icons are a pair, one for each state of the lock
     * view.
     */
    public static class DrawableRes {
        public static final int player_module_icon_lock = R.drawable.player_module_icon_lock;
        public static final int player_module_icon_unlock = R.drawable.player_module_icon_unlock;
    }
}
