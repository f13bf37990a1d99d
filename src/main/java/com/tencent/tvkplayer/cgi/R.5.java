package com.tencent.tvkplayer.cgi;

/**
 * Resource ids of com.tencent.tvkplayer.R, mirrored under this package.
 */
public final class R {

    public static final class dimen {

        public static final int abc_action_bar_content_inset_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_content_inset_material;

        public static final int abc_action_bar_content_inset_with_nav = com.tencent.tvkplayer.R.dimen.abc_action_bar_content_inset_with_nav;

        public static final int abc_action_bar_default_height_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_default_height_material;

        public static final int abc_action_bar_default_padding_end_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_default_padding_end_material;

        public static final int abc_action_bar_default_padding_start_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_default_padding_start_material;

        public static final int abc_action_bar_elevation_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_elevation_material;

        public static final int abc_action_bar_icon_vertical_padding_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_icon_vertical_padding_material;

        public static final int abc_action_bar_overflow_padding_end_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_overflow_padding_end_material;

        public static final int abc_action_bar_overflow_padding_start_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_overflow_padding_start_material;

        public static final int abc_action_bar_stacked_max_height = com.tencent.tvkplayer.R.dimen.abc_action_bar_stacked_max_height;

        public static final int abc_action_bar_stacked_tab_max_width = com.tencent.tvkplayer.R.dimen.abc_action_bar_stacked_tab_max_width;

        public static final int abc_action_bar_subtitle_bottom_margin_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_subtitle_bottom_margin_material;

        public static final int abc_action_bar_subtitle_top_margin_material = com.tencent.tvkplayer.R.dimen.abc_action_bar_subtitle_top_margin_material;

        public static final int abc_action_button_min_height_material = com.tencent.tvkplayer.R.dimen.abc_action_button_min_height_material;

        public static final int abc_action_button_min_width_material = com.tencent.tvkplayer.R.dimen.abc_action_button_min_width_material;

        public static final int abc_action_button_min_width_overflow_material = com.tencent.tvkplayer.R.dimen.abc_action_button_min_width_overflow_material;

        public static final int abc_alert_dialog_button_bar_height = com.tencent.tvkplayer.R.dimen.abc_alert_dialog_button_bar_height;

        public static final int abc_alert_dialog_button_dimen = com.tencent.tvkplayer.R.dimen.abc_alert_dialog_button_dimen;

        public static final int abc_button_inset_horizontal_material = com.tencent.tvkplayer.R.dimen.abc_button_inset_horizontal_material;

    }

    public static final class drawable {
        public static final int abc_ab_share_pack_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ab_share_pack_mtrl_alpha;

        public static final int abc_action_bar_item_background_material = com.tencent.tvkplayer.R.drawable.abc_action_bar_item_background_material;

        public static final int abc_btn_borderless_material = com.tencent.tvkplayer.R.drawable.abc_btn_borderless_material;

        public static final int abc_btn_check_material = com.tencent.tvkplayer.R.drawable.abc_btn_check_material;

        public static final int abc_btn_check_material_anim = com.tencent.tvkplayer.R.drawable.abc_btn_check_material_anim;

        public static final int abc_btn_check_to_on_mtrl_000 = com.tencent.tvkplayer.R.drawable.abc_btn_check_to_on_mtrl_000;

        public static final int abc_btn_check_to_on_mtrl_015 = com.tencent.tvkplayer.R.drawable.abc_btn_check_to_on_mtrl_015;

        public static final int abc_btn_colored_material = com.tencent.tvkplayer.R.drawable.abc_btn_colored_material;

        public static final int abc_btn_default_mtrl_shape = com.tencent.tvkplayer.R.drawable.abc_btn_default_mtrl_shape;

        public static final int abc_btn_radio_material = com.tencent.tvkplayer.R.drawable.abc_btn_radio_material;

        public static final int abc_btn_radio_material_anim = com.tencent.tvkplayer.R.drawable.abc_btn_radio_material_anim;

        public static final int abc_btn_radio_to_on_mtrl_000 = com.tencent.tvkplayer.R.drawable.abc_btn_radio_to_on_mtrl_000;

        public static final int abc_btn_radio_to_on_mtrl_015 = com.tencent.tvkplayer.R.drawable.abc_btn_radio_to_on_mtrl_015;

        public static final int abc_btn_switch_to_on_mtrl_00001 = com.tencent.tvkplayer.R.drawable.abc_btn_switch_to_on_mtrl_00001;

        public static final int abc_btn_switch_to_on_mtrl_00012 = com.tencent.tvkplayer.R.drawable.abc_btn_switch_to_on_mtrl_00012;

        public static final int abc_cab_background_internal_bg = com.tencent.tvkplayer.R.drawable.abc_cab_background_internal_bg;

        public static final int abc_cab_background_top_material = com.tencent.tvkplayer.R.drawable.abc_cab_background_top_material;

        public static final int abc_cab_background_top_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_cab_background_top_mtrl_alpha;

        public static final int abc_control_background_material = com.tencent.tvkplayer.R.drawable.abc_control_background_material;

        public static final int abc_dialog_material_background = com.tencent.tvkplayer.R.drawable.abc_dialog_material_background;

        public static final int abc_edit_text_material = com.tencent.tvkplayer.R.drawable.abc_edit_text_material;

        public static final int abc_ic_ab_back_material = com.tencent.tvkplayer.R.drawable.abc_ic_ab_back_material;

        public static final int abc_ic_arrow_drop_right_black_24dp = com.tencent.tvkplayer.R.drawable.abc_ic_arrow_drop_right_black_24dp;

        public static final int abc_ic_clear_material = com.tencent.tvkplayer.R.drawable.abc_ic_clear_material;

        public static final int abc_ic_commit_search_api_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_commit_search_api_mtrl_alpha;

        public static final int abc_ic_go_search_api_material = com.tencent.tvkplayer.R.drawable.abc_ic_go_search_api_material;

        public static final int abc_ic_menu_copy_mtrl_am_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

        public static final int abc_ic_menu_cut_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_cut_mtrl_alpha;

        public static final int abc_ic_menu_overflow_material = com.tencent.tvkplayer.R.drawable.abc_ic_menu_overflow_material;

        public static final int abc_ic_menu_paste_mtrl_am_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

        public static final int abc_ic_menu_selectall_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_selectall_mtrl_alpha;

        public static final int abc_ic_menu_share_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_ic_menu_share_mtrl_alpha;

        public static final int abc_ic_search_api_material = com.tencent.tvkplayer.R.drawable.abc_ic_search_api_material;

        public static final int abc_ic_star_black_16dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_black_16dp;

        public static final int abc_ic_star_black_36dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_black_36dp;

        public static final int abc_ic_star_black_48dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_black_48dp;

        public static final int abc_ic_star_half_black_16dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_half_black_16dp;

        public static final int abc_ic_star_half_black_36dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_half_black_36dp;

        public static final int abc_ic_star_half_black_48dp = com.tencent.tvkplayer.R.drawable.abc_ic_star_half_black_48dp;

        public static final int abc_ic_voice_search_api_material = com.tencent.tvkplayer.R.drawable.abc_ic_voice_search_api_material;

        public static final int abc_item_background_holo_dark = com.tencent.tvkplayer.R.drawable.abc_item_background_holo_dark;

        public static final int abc_item_background_holo_light = com.tencent.tvkplayer.R.drawable.abc_item_background_holo_light;

        public static final int abc_list_divider_material = com.tencent.tvkplayer.R.drawable.abc_list_divider_material;

        public static final int abc_list_divider_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_list_divider_mtrl_alpha;

        public static final int abc_list_focused_holo = com.tencent.tvkplayer.R.drawable.abc_list_focused_holo;

        public static final int abc_list_longpressed_holo = com.tencent.tvkplayer.R.drawable.abc_list_longpressed_holo;

        public static final int abc_list_pressed_holo_dark = com.tencent.tvkplayer.R.drawable.abc_list_pressed_holo_dark;

        public static final int abc_list_pressed_holo_light = com.tencent.tvkplayer.R.drawable.abc_list_pressed_holo_light;

        public static final int abc_list_selector_background_transition_holo_dark = com.tencent.tvkplayer.R.drawable.abc_list_selector_background_transition_holo_dark;

        public static final int abc_list_selector_background_transition_holo_light = com.tencent.tvkplayer.R.drawable.abc_list_selector_background_transition_holo_light;

        public static final int abc_list_selector_disabled_holo_dark = com.tencent.tvkplayer.R.drawable.abc_list_selector_disabled_holo_dark;

        public static final int abc_list_selector_disabled_holo_light = com.tencent.tvkplayer.R.drawable.abc_list_selector_disabled_holo_light;

        public static final int abc_list_selector_holo_dark = com.tencent.tvkplayer.R.drawable.abc_list_selector_holo_dark;

        public static final int abc_list_selector_holo_light = com.tencent.tvkplayer.R.drawable.abc_list_selector_holo_light;

        public static final int abc_menu_hardkey_panel_mtrl_mult = com.tencent.tvkplayer.R.drawable.abc_menu_hardkey_panel_mtrl_mult;

        public static final int abc_popup_background_mtrl_mult = com.tencent.tvkplayer.R.drawable.abc_popup_background_mtrl_mult;

        public static final int abc_ratingbar_indicator_material = com.tencent.tvkplayer.R.drawable.abc_ratingbar_indicator_material;

        public static final int abc_ratingbar_material = com.tencent.tvkplayer.R.drawable.abc_ratingbar_material;

        public static final int abc_ratingbar_small_material = com.tencent.tvkplayer.R.drawable.abc_ratingbar_small_material;

        public static final int abc_scrubber_control_off_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_scrubber_control_off_mtrl_alpha;

        public static final int abc_scrubber_control_to_pressed_mtrl_000 = com.tencent.tvkplayer.R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

        public static final int abc_scrubber_control_to_pressed_mtrl_005 = com.tencent.tvkplayer.R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

        public static final int abc_scrubber_primary_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_scrubber_primary_mtrl_alpha;

        public static final int abc_scrubber_track_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_scrubber_track_mtrl_alpha;

        public static final int abc_seekbar_thumb_material = com.tencent.tvkplayer.R.drawable.abc_seekbar_thumb_material;

        public static final int abc_seekbar_tick_mark_material = com.tencent.tvkplayer.R.drawable.abc_seekbar_tick_mark_material;

        public static final int abc_seekbar_track_material = com.tencent.tvkplayer.R.drawable.abc_seekbar_track_material;

        public static final int abc_spinner_mtrl_am_alpha = com.tencent.tvkplayer.R.drawable.abc_spinner_mtrl_am_alpha;

        public static final int abc_spinner_textfield_background_material = com.tencent.tvkplayer.R.drawable.abc_spinner_textfield_background_material;

        public static final int abc_star_black_48dp = com.tencent.tvkplayer.R.drawable.abc_star_black_48dp;

        public static final int abc_star_half_black_48dp = com.tencent.tvkplayer.R.drawable.abc_star_half_black_48dp;

        public static final int abc_switch_thumb_material = com.tencent.tvkplayer.R.drawable.abc_switch_thumb_material;

        public static final int abc_switch_track_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_switch_track_mtrl_alpha;

        public static final int abc_tab_indicator_material = com.tencent.tvkplayer.R.drawable.abc_tab_indicator_material;

        public static final int abc_tab_indicator_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_tab_indicator_mtrl_alpha;

        public static final int abc_text_cursor_material = com.tencent.tvkplayer.R.drawable.abc_text_cursor_material;

        public static final int abc_text_select_handle_left_mtrl = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_left_mtrl;

        public static final int abc_text_select_handle_left_mtrl_dark = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_left_mtrl_dark;

        public static final int abc_text_select_handle_left_mtrl_light = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_left_mtrl_light;

        public static final int abc_text_select_handle_middle_mtrl = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_middle_mtrl;

        public static final int abc_text_select_handle_middle_mtrl_dark = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_middle_mtrl_dark;

        public static final int abc_text_select_handle_middle_mtrl_light = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_middle_mtrl_light;

        public static final int abc_text_select_handle_right_mtrl = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_right_mtrl;

        public static final int abc_text_select_handle_right_mtrl_dark = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_right_mtrl_dark;

        public static final int abc_text_select_handle_right_mtrl_light = com.tencent.tvkplayer.R.drawable.abc_text_select_handle_right_mtrl_light;

        public static final int abc_textfield_activated_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_textfield_activated_mtrl_alpha;

        public static final int abc_textfield_default_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_textfield_default_mtrl_alpha;

        public static final int abc_textfield_search_activated_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_textfield_search_activated_mtrl_alpha;

        public static final int abc_textfield_search_default_mtrl_alpha = com.tencent.tvkplayer.R.drawable.abc_textfield_search_default_mtrl_alpha;

        public static final int abc_textfield_search_material = com.tencent.tvkplayer.R.drawable.abc_textfield_search_material;

        public static final int abc_vector_test = com.tencent.tvkplayer.R.drawable.abc_vector_test;

        public static final int avd_hide_password = com.tencent.tvkplayer.R.drawable.avd_hide_password;

        public static final int avd_show_password = com.tencent.tvkplayer.R.drawable.avd_show_password;

        public static final int btn_checkbox_checked_mtrl = com.tencent.tvkplayer.R.drawable.btn_checkbox_checked_mtrl;

        public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = com.tencent.tvkplayer.R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

        public static final int btn_checkbox_unchecked_mtrl = com.tencent.tvkplayer.R.drawable.btn_checkbox_unchecked_mtrl;

        public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = com.tencent.tvkplayer.R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

        public static final int btn_radio_off_mtrl = com.tencent.tvkplayer.R.drawable.btn_radio_off_mtrl;

        public static final int btn_radio_off_to_on_mtrl_animation = com.tencent.tvkplayer.R.drawable.btn_radio_off_to_on_mtrl_animation;

        public static final int btn_radio_on_mtrl = com.tencent.tvkplayer.R.drawable.btn_radio_on_mtrl;

        public static final int btn_radio_on_to_off_mtrl_animation = com.tencent.tvkplayer.R.drawable.btn_radio_on_to_off_mtrl_animation;

        public static final int design_fab_background = com.tencent.tvkplayer.R.drawable.design_fab_background;

        public static final int design_ic_visibility = com.tencent.tvkplayer.R.drawable.design_ic_visibility;

        public static final int design_ic_visibility_off = com.tencent.tvkplayer.R.drawable.design_ic_visibility_off;

        public static final int design_password_eye = com.tencent.tvkplayer.R.drawable.design_password_eye;

        public static final int design_snackbar_background = com.tencent.tvkplayer.R.drawable.design_snackbar_background;

        public static final int ic_clock_black_24dp = com.tencent.tvkplayer.R.drawable.ic_clock_black_24dp;

        public static final int ic_keyboard_black_24dp = com.tencent.tvkplayer.R.drawable.ic_keyboard_black_24dp;

        public static final int ic_mtrl_checked_circle = com.tencent.tvkplayer.R.drawable.ic_mtrl_checked_circle;

        public static final int ic_mtrl_chip_checked_black = com.tencent.tvkplayer.R.drawable.ic_mtrl_chip_checked_black;

        public static final int ic_mtrl_chip_checked_circle = com.tencent.tvkplayer.R.drawable.ic_mtrl_chip_checked_circle;

        public static final int ic_mtrl_chip_close_circle = com.tencent.tvkplayer.R.drawable.ic_mtrl_chip_close_circle;

        public static final int material_cursor_drawable = com.tencent.tvkplayer.R.drawable.material_cursor_drawable;

        public static final int material_ic_calendar_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_calendar_black_24dp;

        public static final int material_ic_clear_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_clear_black_24dp;

        public static final int material_ic_edit_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_edit_black_24dp;

        public static final int material_ic_keyboard_arrow_left_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_keyboard_arrow_left_black_24dp;

        public static final int material_ic_keyboard_arrow_next_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_keyboard_arrow_next_black_24dp;

        public static final int material_ic_keyboard_arrow_previous_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_keyboard_arrow_previous_black_24dp;

        public static final int material_ic_keyboard_arrow_right_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_keyboard_arrow_right_black_24dp;

        public static final int material_ic_menu_arrow_down_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_menu_arrow_down_black_24dp;

        public static final int material_ic_menu_arrow_up_black_24dp = com.tencent.tvkplayer.R.drawable.material_ic_menu_arrow_up_black_24dp;

        public static final int mtrl_dialog_background = com.tencent.tvkplayer.R.drawable.mtrl_dialog_background;

        public static final int mtrl_dropdown_arrow = com.tencent.tvkplayer.R.drawable.mtrl_dropdown_arrow;

        public static final int mtrl_ic_arrow_drop_down = com.tencent.tvkplayer.R.drawable.mtrl_ic_arrow_drop_down;

        public static final int mtrl_ic_arrow_drop_up = com.tencent.tvkplayer.R.drawable.mtrl_ic_arrow_drop_up;

        public static final int mtrl_ic_cancel = com.tencent.tvkplayer.R.drawable.mtrl_ic_cancel;

        public static final int mtrl_ic_error = com.tencent.tvkplayer.R.drawable.mtrl_ic_error;

        public static final int mtrl_navigation_bar_item_background = com.tencent.tvkplayer.R.drawable.mtrl_navigation_bar_item_background;

        public static final int mtrl_popupmenu_background = com.tencent.tvkplayer.R.drawable.mtrl_popupmenu_background;

        public static final int mtrl_popupmenu_background_dark = com.tencent.tvkplayer.R.drawable.mtrl_popupmenu_background_dark;

        public static final int mtrl_tabs_default_indicator = com.tencent.tvkplayer.R.drawable.mtrl_tabs_default_indicator;

        public static final int navigation_empty_icon = com.tencent.tvkplayer.R.drawable.navigation_empty_icon;

        public static final int notification_action_background = com.tencent.tvkplayer.R.drawable.notification_action_background;

        public static final int notification_bg = com.tencent.tvkplayer.R.drawable.notification_bg;

        public static final int notification_bg_low = com.tencent.tvkplayer.R.drawable.notification_bg_low;

        public static final int notification_bg_low_normal = com.tencent.tvkplayer.R.drawable.notification_bg_low_normal;

        public static final int notification_bg_low_pressed = com.tencent.tvkplayer.R.drawable.notification_bg_low_pressed;

        public static final int notification_bg_normal = com.tencent.tvkplayer.R.drawable.notification_bg_normal;

        public static final int notification_bg_normal_pressed = com.tencent.tvkplayer.R.drawable.notification_bg_normal_pressed;

        public static final int notification_icon_background = com.tencent.tvkplayer.R.drawable.notification_icon_background;

        public static final int notification_template_icon_bg = com.tencent.tvkplayer.R.drawable.notification_template_icon_bg;

        public static final int notification_template_icon_low_bg = com.tencent.tvkplayer.R.drawable.notification_template_icon_low_bg;

        public static final int notification_tile_bg = com.tencent.tvkplayer.R.drawable.notification_tile_bg;

        public static final int notify_panel_notification_icon_bg = com.tencent.tvkplayer.R.drawable.notify_panel_notification_icon_bg;

        public static final int test_custom_background = com.tencent.tvkplayer.R.drawable.test_custom_background;

        public static final int tooltip_frame_dark = com.tencent.tvkplayer.R.drawable.tooltip_frame_dark;

        public static final int tooltip_frame_light = com.tencent.tvkplayer.R.drawable.tooltip_frame_light;
    }
}
