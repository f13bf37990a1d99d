package com.tencent.tvkplayer.cgi;

/**
 * This class - packge name is NOT com.tencent.tvkplayer
 */

public final class R {

    public static final class id {

        public static final int BOTTOM_END = com.tencent.tvkplayer.R.id.BOTTOM_END;
        public static final int BOTTOM_START = com.tencent.tvkplayer.R.id.BOTTOM_START;
        public static final int NO_DEBUG = com.tencent.tvkplayer.R.id.NO_DEBUG;
        public static final int SHOW_ALL = com.tencent.tvkplayer.R.id.SHOW_ALL;
        public static final int SHOW_PATH = com.tencent.tvkplayer.R.id.SHOW_PATH;
        public static final int SHOW_PROGRESS = com.tencent.tvkplayer.R.id.SHOW_PROGRESS;
        public static final int TOP_END = com.tencent.tvkplayer.R.id.TOP_END;
        public static final int TOP_START = com.tencent.tvkplayer.R.id.TOP_START;
        public static final int accelerate = com.tencent.tvkplayer.R.id.accelerate;
        public static final int accessibility_action_clickable_span = com.tencent.tvkplayer.R.id.accessibility_action_clickable_span;
        public static final int accessibility_custom_action_0 = com.tencent.tvkplayer.R.id.accessibility_custom_action_0;
        public static final int accessibility_custom_action_1 = com.tencent.tvkplayer.R.id.accessibility_custom_action_1;
        public static final int accessibility_custom_action_10 = com.tencent.tvkplayer.R.id.accessibility_custom_action_10;
        public static final int accessibility_custom_action_11 = com.tencent.tvkplayer.R.id.accessibility_custom_action_11;
        public static final int accessibility_custom_action_12 = com.tencent.tvkplayer.R.id.accessibility_custom_action_12;
        public static final int accessibility_custom_action_13 = com.tencent.tvkplayer.R.id.accessibility_custom_action_13;
        public static final int accessibility_custom_action_14 = com.tencent.tvkplayer.R.id.accessibility_custom_action_14;
        public static final int accessibility_custom_action_15 = com.tencent.tvkplayer.R.id.accessibility_custom_action_15;
        public static final int accessibility_custom_action_16 = com.tencent.tvkplayer.R.id.accessibility_custom_action_16;
        public static final int accessibility_custom_action_17 = com.tencent.tvkplayer.R.id.accessibility_custom_action_17;
        public static final int accessibility_custom_action_18 = com.tencent.tvkplayer.R.id.accessibility_custom_action_18;
        public static final int accessibility_custom_action_19 = com.tencent.tvkplayer.R.id.accessibility_custom_action_19;
        public static final int accessibility_custom_action_2 = com.tencent.tvkplayer.R.id.accessibility_custom_action_2;
        public static final int accessibility_custom_action_20 = com.tencent.tvkplayer.R.id.accessibility_custom_action_20;
        public static final int accessibility_custom_action_21 = com.tencent.tvkplayer.R.id.accessibility_custom_action_21;
        public static final int accessibility_custom_action_22 = com.tencent.tvkplayer.R.id.accessibility_custom_action_22;
        public static final int accessibility_custom_action_23 = com.tencent.tvkplayer.R.id.accessibility_custom_action_23;
        public static final int accessibility_custom_action_24 = com.tencent.tvkplayer.R.id.accessibility_custom_action_24;
        public static final int accessibility_custom_action_25 = com.tencent.tvkplayer.R.id.accessibility_custom_action_25;
        public static final int accessibility_custom_action_26 = com.tencent.tvkplayer.R.id.accessibility_custom_action_26;
        public static final int accessibility_custom_action_27 = com.tencent.tvkplayer.R.id.accessibility_custom_action_27;
        public static final int accessibility_custom_action_28 = com.tencent.tvkplayer.R.id.accessibility_custom_action_28;
        public static final int accessibility_custom_action_29 = com.tencent.tvkplayer.R.id.accessibility_custom_action_29;
        public static final int accessibility_custom_action_3 = com.tencent.tvkplayer.R.id.accessibility_custom_action_3;
        public static final int accessibility_custom_action_30 = com.tencent.tvkplayer.R.id.accessibility_custom_action_30;
        public static final int accessibility_custom_action_31 = com.tencent.tvkplayer.R.id.accessibility_custom_action_31;
        public static final int accessibility_custom_action_4 = com.tencent.tvkplayer.R.id.accessibility_custom_action_4;
        public static final int accessibility_custom_action_5 = com.tencent.tvkplayer.R.id.accessibility_custom_action_5;
    }

    public static final class interpolator {

        public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = com.tencent.tvkplayer.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = com.tencent.tvkplayer.R.interpolator.btn_checkbox_checked_mtrl_animation_interpolator_1;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = com.tencent.tvkplayer.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_0;
        public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = com.tencent.tvkplayer.R.interpolator.btn_checkbox_unchecked_mtrl_animation_interpolator_1;
        public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = com.tencent.tvkplayer.R.interpolator.btn_radio_to_off_mtrl_animation_interpolator_0;
        public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = com.tencent.tvkplayer.R.interpolator.btn_radio_to_on_mtrl_animation_interpolator_0;
        public static final int fast_out_slow_in = com.tencent.tvkplayer.R.interpolator.fast_out_slow_in;
        public static final int mtrl_fast_out_linear_in = com.tencent.tvkplayer.R.interpolator.mtrl_fast_out_linear_in;
        public static final int mtrl_fast_out_slow_in = com.tencent.tvkplayer.R.interpolator.mtrl_fast_out_slow_in;
        public static final int mtrl_linear = com.tencent.tvkplayer.R.interpolator.mtrl_linear;
        public static final int mtrl_linear_out_slow_in = com.tencent.tvkplayer.R.interpolator.mtrl_linear_out_slow_in;
    }

    public static final class layout {

        public static final int abc_action_bar_title_item = com.tencent.tvkplayer.R.layout.abc_action_bar_title_item;
        public static final int abc_action_bar_up_container = com.tencent.tvkplayer.R.layout.abc_action_bar_up_container;
        public static final int abc_action_menu_item_layout = com.tencent.tvkplayer.R.layout.abc_action_menu_item_layout;
        public static final int abc_action_menu_layout = com.tencent.tvkplayer.R.layout.abc_action_menu_layout;
        public static final int abc_action_mode_bar = com.tencent.tvkplayer.R.layout.abc_action_mode_bar;
        public static final int abc_action_mode_close_item_material = com.tencent.tvkplayer.R.layout.abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view = com.tencent.tvkplayer.R.layout.abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item = com.tencent.tvkplayer.R.layout.abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material = com.tencent.tvkplayer.R.layout.abc_alert_dialog_button_bar_material;
        public static final int abc_alert_dialog_material = com.tencent.tvkplayer.R.layout.abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material = com.tencent.tvkplayer.R.layout.abc_alert_dialog_title_material;
        public static final int abc_cascading_menu_item_layout = com.tencent.tvkplayer.R.layout.abc_cascading_menu_item_layout;
        public static final int abc_dialog_title_material = com.tencent.tvkplayer.R.layout.abc_dialog_title_material;
        public static final int abc_expanded_menu_layout = com.tencent.tvkplayer.R.layout.abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox = com.tencent.tvkplayer.R.layout.abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon = com.tencent.tvkplayer.R.layout.abc_list_menu_item_icon;
        public static final int abc_list_menu_item_layout = com.tencent.tvkplayer.R.layout.abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio = com.tencent.tvkplayer.R.layout.abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout = com.tencent.tvkplayer.R.layout.abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout = com.tencent.tvkplayer.R.layout.abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = com.tencent.tvkplayer.R.layout.abc_screen_content_include;
        public static final int abc_screen_simple = com.tencent.tvkplayer.R.layout.abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode = com.tencent.tvkplayer.R.layout.abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar = com.tencent.tvkplayer.R.layout.abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line = com.tencent.tvkplayer.R.layout.abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view = com.tencent.tvkplayer.R.layout.abc_search_view;
        public static final int abc_select_dialog_material = com.tencent.tvkplayer.R.layout.abc_select_dialog_material;
        public static final int abc_tooltip = com.tencent.tvkplayer.R.layout.abc_tooltip;
        public static final int custom_dialog = com.tencent.tvkplayer.R.layout.custom_dialog;
        public static final int design_bottom_navigation_item = com.tencent.tvkplayer.R.layout.design_bottom_navigation_item;
        public static final int design_bottom_sheet_dialog = com.tencent.tvkplayer.R.layout.design_bottom_sheet_dialog;
        public static final int design_layout_snackbar = com.tencent.tvkplayer.R.layout.design_layout_snackbar;
        public static final int design_layout_snackbar_include = com.tencent.tvkplayer.R.layout.design_layout_snackbar_include;
        public static final int design_layout_tab_icon = com.tencent.tvkplayer.R.layout.design_layout_tab_icon;
        public static final int design_layout_tab_text = com.tencent.tvkplayer.R.layout.design_layout_tab_text;
        public static final int design_menu_item_action_area = com.tencent.tvkplayer.R.layout.design_menu_item_action_area;
        public static final int design_navigation_item = com.tencent.tvkplayer.R.layout.design_navigation_item;
        public static final int design_navigation_item_header = com.tencent.tvkplayer.R.layout.design_navigation_item_header;
        public static final int design_navigation_item_separator = com.tencent.tvkplayer.R.layout.design_navigation_item_separator;
        public static final int design_navigation_item_subheader = com.tencent.tvkplayer.R.layout.design_navigation_item_subheader;
        public static final int design_navigation_menu = com.tencent.tvkplayer.R.layout.design_navigation_menu;
        public static final int design_navigation_menu_item = com.tencent.tvkplayer.R.layout.design_navigation_menu_item;
        public static final int design_text_input_end_icon = com.tencent.tvkplayer.R.layout.design_text_input_end_icon;
        public static final int design_text_input_start_icon = com.tencent.tvkplayer.R.layout.design_text_input_start_icon;
        public static final int material_chip_input_combo = com.tencent.tvkplayer.R.layout.material_chip_input_combo;
        public static final int material_clock_display = com.tencent.tvkplayer.R.layout.material_clock_display;
        public static final int material_clock_display_divider = com.tencent.tvkplayer.R.layout.material_clock_display_divider;
        public static final int material_clock_period_toggle = com.tencent.tvkplayer.R.layout.material_clock_period_toggle;
        public static final int material_clock_period_toggle_land = com.tencent.tvkplayer.R.layout.material_clock_period_toggle_land;
        public static final int material_clockface_textview = com.tencent.tvkplayer.R.layout.material_clockface_textview;
        public static final int material_clockface_view = com.tencent.tvkplayer.R.layout.material_clockface_view;
        public static final int material_radial_view_group = com.tencent.tvkplayer.R.layout.material_radial_view_group;
        public static final int material_textinput_timepicker = com.tencent.tvkplayer.R.layout.material_textinput_timepicker;
        public static final int material_time_chip = com.tencent.tvkplayer.R.layout.material_time_chip;
        public static final int material_time_input = com.tencent.tvkplayer.R.layout.material_time_input;
        public static final int material_timepicker = com.tencent.tvkplayer.R.layout.material_timepicker;
        public static final int material_timepicker_dialog = com.tencent.tvkplayer.R.layout.material_timepicker_dialog;
        public static final int material_timepicker_textinput_display = com.tencent.tvkplayer.R.layout.material_timepicker_textinput_display;
        public static final int mtrl_alert_dialog = com.tencent.tvkplayer.R.layout.mtrl_alert_dialog;
        public static final int mtrl_alert_dialog_actions = com.tencent.tvkplayer.R.layout.mtrl_alert_dialog_actions;
        public static final int mtrl_alert_dialog_title = com.tencent.tvkplayer.R.layout.mtrl_alert_dialog_title;
        public static final int mtrl_alert_select_dialog_item = com.tencent.tvkplayer.R.layout.mtrl_alert_select_dialog_item;
        public static final int mtrl_alert_select_dialog_multichoice = com.tencent.tvkplayer.R.layout.mtrl_alert_select_dialog_multichoice;
        public static final int mtrl_alert_select_dialog_singlechoice = com.tencent.tvkplayer.R.layout.mtrl_alert_select_dialog_singlechoice;
        public static final int mtrl_calendar_day = com.tencent.tvkplayer.R.layout.mtrl_calendar_day;
        public static final int mtrl_calendar_day_of_week = com.tencent.tvkplayer.R.layout.mtrl_calendar_day_of_week;
        public static final int mtrl_calendar_days_of_week = com.tencent.tvkplayer.R.layout.mtrl_calendar_days_of_week;
        public static final int mtrl_calendar_horizontal = com.tencent.tvkplayer.R.layout.mtrl_calendar_horizontal;
        public static final int mtrl_calendar_month = com.tencent.tvkplayer.R.layout.mtrl_calendar_month;
        public static final int mtrl_calendar_month_labeled = com.tencent.tvkplayer.R.layout.mtrl_calendar_month_labeled;
        public static final int mtrl_calendar_month_navigation = com.tencent.tvkplayer.R.layout.mtrl_calendar_month_navigation;
        public static final int mtrl_calendar_months = com.tencent.tvkplayer.R.layout.mtrl_calendar_months;
        public static final int mtrl_calendar_vertical = com.tencent.tvkplayer.R.layout.mtrl_calendar_vertical;
        public static final int mtrl_calendar_year = com.tencent.tvkplayer.R.layout.mtrl_calendar_year;
        public static final int mtrl_layout_snackbar = com.tencent.tvkplayer.R.layout.mtrl_layout_snackbar;
        public static final int mtrl_layout_snackbar_include = com.tencent.tvkplayer.R.layout.mtrl_layout_snackbar_include;
        public static final int mtrl_navigation_rail_item = com.tencent.tvkplayer.R.layout.mtrl_navigation_rail_item;
        public static final int mtrl_picker_actions = com.tencent.tvkplayer.R.layout.mtrl_picker_actions;
        public static final int mtrl_picker_dialog = com.tencent.tvkplayer.R.layout.mtrl_picker_dialog;
        public static final int mtrl_picker_fullscreen = com.tencent.tvkplayer.R.layout.mtrl_picker_fullscreen;
        public static final int mtrl_picker_header_dialog = com.tencent.tvkplayer.R.layout.mtrl_picker_header_dialog;
        public static final int mtrl_picker_header_fullscreen = com.tencent.tvkplayer.R.layout.mtrl_picker_header_fullscreen;
        public static final int mtrl_picker_header_selection_text = com.tencent.tvkplayer.R.layout.mtrl_picker_header_selection_text;
        public static final int mtrl_picker_header_title_text = com.tencent.tvkplayer.R.layout.mtrl_picker_header_title_text;
        public static final int mtrl_picker_header_toggle = com.tencent.tvkplayer.R.layout.mtrl_picker_header_toggle;
        public static final int mtrl_picker_text_input_date = com.tencent.tvkplayer.R.layout.mtrl_picker_text_input_date;
        public static final int mtrl_picker_text_input_date_range = com.tencent.tvkplayer.R.layout.mtrl_picker_text_input_date_range;
        public static final int notification_action = com.tencent.tvkplayer.R.layout.notification_action;
        public static final int notification_action_tombstone = com.tencent.tvkplayer.R.layout.notification_action_tombstone;
        public static final int notification_template_custom_big = com.tencent.tvkplayer.R.layout.notification_template_custom_big;
        public static final int notification_template_icon_group = com.tencent.tvkplayer.R.layout.notification_template_icon_group;
        public static final int notification_template_part_chronometer = com.tencent.tvkplayer.R.layout.notification_template_part_chronometer;
        public static final int notification_template_part_time = com.tencent.tvkplayer.R.layout.notification_template_part_time;
        public static final int select_dialog_item_material = com.tencent.tvkplayer.R.layout.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = com.tencent.tvkplayer.R.layout.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = com.tencent.tvkplayer.R.layout.select_dialog_singlechoice_material;
        public static final int support_simple_spinner_dropdown_item = com.tencent.tvkplayer.R.layout.support_simple_spinner_dropdown_item;
        public static final int test_action_chip = com.tencent.tvkplayer.R.layout.test_action_chip;
        public static final int test_chip_zero_corner_radius = com.tencent.tvkplayer.R.layout.test_chip_zero_corner_radius;
        public static final int test_design_checkbox = com.tencent.tvkplayer.R.layout.test_design_checkbox;
        public static final int test_design_radiobutton = com.tencent.tvkplayer.R.layout.test_design_radiobutton;
        public static final int test_navigation_bar_item_layout = com.tencent.tvkplayer.R.layout.test_navigation_bar_item_layout;
        public static final int test_reflow_chipgroup = com.tencent.tvkplayer.R.layout.test_reflow_chipgroup;
        public static final int test_toolbar = com.tencent.tvkplayer.R.layout.test_toolbar;
        public static final int test_toolbar_custom_background = com.tencent.tvkplayer.R.layout.test_toolbar_custom_background;
        public static final int test_toolbar_elevation = com.tencent.tvkplayer.R.layout.test_toolbar_elevation;
        public static final int test_toolbar_surface = com.tencent.tvkplayer.R.layout.test_toolbar_surface;
        public static final int text_view_with_line_height_from_appearance = com.tencent.tvkplayer.R.layout.text_view_with_line_height_from_appearance;
        public static final int text_view_with_line_height_from_layout = com.tencent.tvkplayer.R.layout.text_view_with_line_height_from_layout;
        public static final int text_view_with_line_height_from_style = com.tencent.tvkplayer.R.layout.text_view_with_line_height_from_style;
        public static final int text_view_with_theme_line_height = com.tencent.tvkplayer.R.layout.text_view_with_theme_line_height;
        public static final int text_view_without_line_height = com.tencent.tvkplayer.R.layout.text_view_without_line_height;
    }

    public static final class integer {

        public static final int abc_config_activityDefaultDur = com.tencent.tvkplayer.R.integer.abc_config_activityDefaultDur;
        public static final int abc_config_activityShortDur = com.tencent.tvkplayer.R.integer.abc_config_activityShortDur;
        public static final int app_bar_elevation_anim_duration = com.tencent.tvkplayer.R.integer.app_bar_elevation_anim_duration;
        public static final int bottom_sheet_slide_duration = com.tencent.tvkplayer.R.integer.bottom_sheet_slide_duration;
        public static final int cancel_button_image_alpha = com.tencent.tvkplayer.R.integer.cancel_button_image_alpha;
        public static final int config_tooltipAnimTime = com.tencent.tvkplayer.R.integer.config_tooltipAnimTime;
        public static final int design_snackbar_text_max_lines = com.tencent.tvkplayer.R.integer.design_snackbar_text_max_lines;
        public static final int design_tab_indicator_anim_duration_ms = com.tencent.tvkplayer.R.integer.design_tab_indicator_anim_duration_ms;
        public static final int hide_password_duration = com.tencent.tvkplayer.R.integer.hide_password_duration;
        public static final int material_motion_duration_long_1 = com.tencent.tvkplayer.R.integer.material_motion_duration_long_1;
        public static final int material_motion_duration_long_2 = com.tencent.tvkplayer.R.integer.material_motion_duration_long_2;
        public static final int material_motion_duration_medium_1 = com.tencent.tvkplayer.R.integer.material_motion_duration_medium_1;
        public static final int material_motion_duration_medium_2 = com.tencent.tvkplayer.R.integer.material_motion_duration_medium_2;
        public static final int material_motion_duration_short_1 = com.tencent.tvkplayer.R.integer.material_motion_duration_short_1;
        public static final int material_motion_duration_short_2 = com.tencent.tvkplayer.R.integer.material_motion_duration_short_2;
        public static final int material_motion_path = com.tencent.tvkplayer.R.integer.material_motion_path;
        public static final int mtrl_badge_max_character_count = com.tencent.tvkplayer.R.integer.mtrl_badge_max_character_count;
        public static final int mtrl_btn_anim_delay_ms = com.tencent.tvkplayer.R.integer.mtrl_btn_anim_delay_ms;
        public static final int mtrl_btn_anim_duration_ms = com.tencent.tvkplayer.R.integer.mtrl_btn_anim_duration_ms;
        public static final int mtrl_calendar_header_orientation = com.tencent.tvkplayer.R.integer.mtrl_calendar_header_orientation;
        public static final int mtrl_calendar_selection_text_lines = com.tencent.tvkplayer.R.integer.mtrl_calendar_selection_text_lines;
        public static final int mtrl_calendar_year_selector_span = com.tencent.tvkplayer.R.integer.mtrl_calendar_year_selector_span;
        public static final int mtrl_card_anim_delay_ms = com.tencent.tvkplayer.R.integer.mtrl_card_anim_delay_ms;
        public static final int mtrl_card_anim_duration_ms = com.tencent.tvkplayer.R.integer.mtrl_card_anim_duration_ms;
        public static final int mtrl_chip_anim_duration = com.tencent.tvkplayer.R.integer.mtrl_chip_anim_duration;
        public static final int mtrl_tab_indicator_anim_duration_ms = com.tencent.tvkplayer.R.integer.mtrl_tab_indicator_anim_duration_ms;
        public static final int show_password_duration = com.tencent.tvkplayer.R.integer.show_password_duration;
        public static final int status_bar_notification_info_maxnum = com.tencent.tvkplayer.R.integer.status_bar_notification_info_maxnum;
    }
}
