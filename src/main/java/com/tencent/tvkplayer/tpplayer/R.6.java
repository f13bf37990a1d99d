package com.tencent.tvkplayer.tpplayer;

/**
 * Resource identifier constants, each mapped to the matching constant
 * in the library's own R class.
 */
public final class R {

    public static final class string {

        public static final int abc_action_bar_home_description = com.tencent.tvkplayer.R.string.abc_action_bar_home_description;

        public static final int abc_action_bar_up_description = com.tencent.tvkplayer.R.string.abc_action_bar_up_description;

        public static final int abc_action_menu_overflow_description = com.tencent.tvkplayer.R.string.abc_action_menu_overflow_description;

        public static final int abc_action_mode_done = com.tencent.tvkplayer.R.string.abc_action_mode_done;

        public static final int abc_activity_chooser_view_see_all = com.tencent.tvkplayer.R.string.abc_activity_chooser_view_see_all;

        public static final int abc_activitychooserview_choose_application = com.tencent.tvkplayer.R.string.abc_activitychooserview_choose_application;

        public static final int abc_capital_off = com.tencent.tvkplayer.R.string.abc_capital_off;

        public static final int abc_capital_on = com.tencent.tvkplayer.R.string.abc_capital_on;

        public static final int abc_menu_alt_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_alt_shortcut_label;

        public static final int abc_menu_ctrl_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_ctrl_shortcut_label;

        public static final int abc_menu_delete_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_delete_shortcut_label;

        public static final int abc_menu_enter_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_enter_shortcut_label;

        public static final int abc_menu_function_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_function_shortcut_label;

        public static final int abc_menu_meta_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_meta_shortcut_label;

        public static final int abc_menu_shift_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_shift_shortcut_label;

        public static final int abc_menu_space_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_space_shortcut_label;

        public static final int abc_menu_sym_shortcut_label = com.tencent.tvkplayer.R.string.abc_menu_sym_shortcut_label;

        public static final int abc_prepend_shortcut_label = com.tencent.tvkplayer.R.string.abc_prepend_shortcut_label;

        public static final int abc_search_hint = com.tencent.tvkplayer.R.string.abc_search_hint;

        public static final int abc_searchview_description_clear = com.tencent.tvkplayer.R.string.abc_searchview_description_clear;

        public static final int abc_searchview_description_query = com.tencent.tvkplayer.R.string.abc_searchview_description_query;

        public static final int abc_searchview_description_search = com.tencent.tvkplayer.R.string.abc_searchview_description_search;

        public static final int abc_searchview_description_submit = com.tencent.tvkplayer.R.string.abc_searchview_description_submit;

        public static final int abc_searchview_description_voice = com.tencent.tvkplayer.R.string.abc_searchview_description_voice;

        public static final int abc_shareactionprovider_share_with = com.tencent.tvkplayer.R.string.abc_shareactionprovider_share_with;

        public static final int abc_shareactionprovider_share_with_application = com.tencent.tvkplayer.R.string.abc_shareactionprovider_share_with_application;

        public static final int abc_toolbar_collapse_description = com.tencent.tvkplayer.R.string.abc_toolbar_collapse_description;

        public static final int app_name = com.tencent.tvkplayer.R.string.app_name;

        public static final int appbar_scrolling_view_behavior = com.tencent.tvkplayer.R.string.appbar_scrolling_view_behavior;

        public static final int bottom_sheet_behavior = com.tencent.tvkplayer.R.string.bottom_sheet_behavior;

        public static final int bottomsheet_action_expand_halfway = com.tencent.tvkplayer.R.string.bottomsheet_action_expand_halfway;

        public static final int character_counter_content_description = com.tencent.tvkplayer.R.string.character_counter_content_description;

        public static final int character_counter_overflowed_content_description = com.tencent.tvkplayer.R.string.character_counter_overflowed_content_description;

        public static final int character_counter_pattern = com.tencent.tvkplayer.R.string.character_counter_pattern;

        public static final int chip_text = com.tencent.tvkplayer.R.string.chip_text;

        public static final int clear_text_end_icon_content_description = com.tencent.tvkplayer.R.string.clear_text_end_icon_content_description;

        public static final int error_icon_content_description = com.tencent.tvkplayer.R.string.error_icon_content_description;

        public static final int exposed_dropdown_menu_content_description = com.tencent.tvkplayer.R.string.exposed_dropdown_menu_content_description;

        public static final int fab_transformation_scrim_behavior = com.tencent.tvkplayer.R.string.fab_transformation_scrim_behavior;

        public static final int fab_transformation_sheet_behavior = com.tencent.tvkplayer.R.string.fab_transformation_sheet_behavior;

        public static final int hide_bottom_view_on_scroll_behavior = com.tencent.tvkplayer.R.string.hide_bottom_view_on_scroll_behavior;

        public static final int icon_content_description = com.tencent.tvkplayer.R.string.icon_content_description;

        public static final int item_view_role_description = com.tencent.tvkplayer.R.string.item_view_role_description;

        public static final int material_clock_display_divider = com.tencent.tvkplayer.R.string.material_clock_display_divider;

        public static final int material_clock_toggle_content_description = com.tencent.tvkplayer.R.string.material_clock_toggle_content_description;

        public static final int material_hour_selection = com.tencent.tvkplayer.R.string.material_hour_selection;

        public static final int material_hour_suffix = com.tencent.tvkplayer.R.string.material_hour_suffix;

        public static final int material_minute_selection = com.tencent.tvkplayer.R.string.material_minute_selection;

        public static final int material_minute_suffix = com.tencent.tvkplayer.R.string.material_minute_suffix;

        public static final int material_motion_easing_accelerated = com.tencent.tvkplayer.R.string.material_motion_easing_accelerated;

        public static final int material_motion_easing_decelerated = com.tencent.tvkplayer.R.string.material_motion_easing_decelerated;

        public static final int material_motion_easing_emphasized = com.tencent.tvkplayer.R.string.material_motion_easing_emphasized;

        public static final int material_motion_easing_linear = com.tencent.tvkplayer.R.string.material_motion_easing_linear;

        public static final int material_motion_easing_standard = com.tencent.tvkplayer.R.string.material_motion_easing_standard;

        public static final int material_slider_range_end = com.tencent.tvkplayer.R.string.material_slider_range_end;

        public static final int material_slider_range_start = com.tencent.tvkplayer.R.string.material_slider_range_start;

        public static final int material_timepicker_am = com.tencent.tvkplayer.R.string.material_timepicker_am;

        public static final int material_timepicker_clock_mode_description = com.tencent.tvkplayer.R.string.material_timepicker_clock_mode_description;

        public static final int material_timepicker_hour = com.tencent.tvkplayer.R.string.material_timepicker_hour;

        public static final int material_timepicker_minute = com.tencent.tvkplayer.R.string.material_timepicker_minute;

        public static final int material_timepicker_pm = com.tencent.tvkplayer.R.string.material_timepicker_pm;

        public static final int material_timepicker_select_time = com.tencent.tvkplayer.R.string.material_timepicker_select_time;

        public static final int material_timepicker_text_input_mode_description = com.tencent.tvkplayer.R.string.material_timepicker_text_input_mode_description;

        public static final int mtrl_badge_numberless_content_description = com.tencent.tvkplayer.R.string.mtrl_badge_numberless_content_description;

        public static final int mtrl_chip_close_icon_content_description = com.tencent.tvkplayer.R.string.mtrl_chip_close_icon_content_description;

        public static final int mtrl_exceed_max_badge_number_content_description = com.tencent.tvkplayer.R.string.mtrl_exceed_max_badge_number_content_description;

        public static final int mtrl_exceed_max_badge_number_suffix = com.tencent.tvkplayer.R.string.mtrl_exceed_max_badge_number_suffix;

        public static final int mtrl_picker_a11y_next_month = com.tencent.tvkplayer.R.string.mtrl_picker_a11y_next_month;

        public static final int mtrl_picker_a11y_prev_month = com.tencent.tvkplayer.R.string.mtrl_picker_a11y_prev_month;

        public static final int mtrl_picker_announce_current_selection = com.tencent.tvkplayer.R.string.mtrl_picker_announce_current_selection;

        public static final int mtrl_picker_cancel = com.tencent.tvkplayer.R.string.mtrl_picker_cancel;

        public static final int mtrl_picker_confirm = com.tencent.tvkplayer.R.string.mtrl_picker_confirm;

        public static final int mtrl_picker_date_header_selected = com.tencent.tvkplayer.R.string.mtrl_picker_date_header_selected;

        public static final int mtrl_picker_date_header_title = com.tencent.tvkplayer.R.string.mtrl_picker_date_header_title;

        public static final int mtrl_picker_date_header_unselected = com.tencent.tvkplayer.R.string.mtrl_picker_date_header_unselected;

        public static final int mtrl_picker_day_of_week_column_header = com.tencent.tvkplayer.R.string.mtrl_picker_day_of_week_column_header;

        public static final int mtrl_picker_invalid_format = com.tencent.tvkplayer.R.string.mtrl_picker_invalid_format;

        public static final int mtrl_picker_invalid_format_example = com.tencent.tvkplayer.R.string.mtrl_picker_invalid_format_example;

        public static final int mtrl_picker_invalid_format_use = com.tencent.tvkplayer.R.string.mtrl_picker_invalid_format_use;

        public static final int mtrl_picker_invalid_range = com.tencent.tvkplayer.R.string.mtrl_picker_invalid_range;

        public static final int mtrl_picker_navigate_to_year_description = com.tencent.tvkplayer.R.string.mtrl_picker_navigate_to_year_description;

        public static final int mtrl_picker_out_of_range = com.tencent.tvkplayer.R.string.mtrl_picker_out_of_range;

        public static final int mtrl_picker_range_header_only_end_selected = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_only_end_selected;

        public static final int mtrl_picker_range_header_only_start_selected = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_only_start_selected;

        public static final int mtrl_picker_range_header_selected = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_selected;

        public static final int mtrl_picker_range_header_title = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_title;

        public static final int mtrl_picker_range_header_unselected = com.tencent.tvkplayer.R.string.mtrl_picker_range_header_unselected;

        public static final int mtrl_picker_save = com.tencent.tvkplayer.R.string.mtrl_picker_save;

        public static final int mtrl_picker_text_input_date_hint = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_date_hint;

        public static final int mtrl_picker_text_input_date_range_end_hint = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_date_range_end_hint;

        public static final int mtrl_picker_text_input_date_range_start_hint = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_date_range_start_hint;

        public static final int mtrl_picker_text_input_day_abbr = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_day_abbr;

        public static final int mtrl_picker_text_input_month_abbr = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_month_abbr;

        public static final int mtrl_picker_text_input_year_abbr = com.tencent.tvkplayer.R.string.mtrl_picker_text_input_year_abbr;

        public static final int mtrl_picker_toggle_to_calendar_input_mode = com.tencent.tvkplayer.R.string.mtrl_picker_toggle_to_calendar_input_mode;

        public static final int mtrl_picker_toggle_to_day_selection = com.tencent.tvkplayer.R.string.mtrl_picker_toggle_to_day_selection;

        public static final int mtrl_picker_toggle_to_text_input_mode = com.tencent.tvkplayer.R.string.mtrl_picker_toggle_to_text_input_mode;

        public static final int mtrl_picker_toggle_to_year_selection = com.tencent.tvkplayer.R.string.mtrl_picker_toggle_to_year_selection;

        public static final int password_toggle_content_description = com.tencent.tvkplayer.R.string.password_toggle_content_description;

        public static final int path_password_eye = com.tencent.tvkplayer.R.string.path_password_eye;

        public static final int path_password_eye_mask_strike_through = com.tencent.tvkplayer.R.string.path_password_eye_mask_strike_through;

        public static final int path_password_eye_mask_visible = com.tencent.tvkplayer.R.string.path_password_eye_mask_visible;

        public static final int path_password_strike_through = com.tencent.tvkplayer.R.string.path_password_strike_through;

        public static final int search_menu_title = com.tencent.tvkplayer.R.string.search_menu_title;

        public static final int status_bar_notification_info_overflow = com.tencent.tvkplayer.R.string.status_bar_notification_info_overflow;
    }

    public static final class plurals {

        public static final int mtrl_badge_content_description = com.tencent.tvkplayer.R.plurals.mtrl_badge_content_description;
    }

    public static final class style {

        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_NavigationRailView_Colored_Compact;

        public static final int Widget_MaterialComponents_NavigationRailView_Compact = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_NavigationRailView_Compact;

        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_NavigationRailView_PrimarySurface;

        public static final int Widget_MaterialComponents_NavigationView = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_NavigationView;

        public static final int Widget_MaterialComponents_PopupMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_PopupMenu;

        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_PopupMenu_ContextMenu;

        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_PopupMenu_ListPopupWindow;

        public static final int Widget_MaterialComponents_PopupMenu_Overflow = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_PopupMenu_Overflow;

        public static final int Widget_MaterialComponents_ProgressIndicator = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_ProgressIndicator;

        public static final int Widget_MaterialComponents_ShapeableImageView = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_ShapeableImageView;

        public static final int Widget_MaterialComponents_Slider = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Slider;

        public static final int Widget_MaterialComponents_Snackbar = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Snackbar;

        public static final int Widget_MaterialComponents_Snackbar_FullWidth = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Snackbar_FullWidth;

        public static final int Widget_MaterialComponents_Snackbar_TextView = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Snackbar_TextView;

        public static final int Widget_MaterialComponents_TabLayout = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TabLayout;

        public static final int Widget_MaterialComponents_TabLayout_Colored = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TabLayout_Colored;

        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TabLayout_PrimarySurface;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputEditText_FilledBox;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputEditText_FilledBox_Dense;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputEditText_OutlinedBox;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu;

        public static final int Widget_MaterialComponents_TextView = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TextView;

        public static final int Widget_MaterialComponents_TimePicker = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker;

        public static final int Widget_MaterialComponents_TimePicker_Button = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_Button;

        public static final int Widget_MaterialComponents_TimePicker_Clock = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_Clock;

        public static final int Widget_MaterialComponents_TimePicker_Display = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_Display;

        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_Display_TextInputEditText;

        public static final int Widget_MaterialComponents_TimePicker_ImageButton = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_ImageButton;

        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance;

        public static final int Widget_MaterialComponents_Toolbar = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Toolbar;

        public static final int Widget_MaterialComponents_Toolbar_Primary = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Toolbar_Primary;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Toolbar_PrimarySurface;

        public static final int Widget_MaterialComponents_Toolbar_Surface = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Toolbar_Surface;

        public static final int Widget_MaterialComponents_Tooltip = com.tencent.tvkplayer.R.style.Widget_MaterialComponents_Tooltip;

        public static final int Widget_Support_CoordinatorLayout = com.tencent.tvkplayer.R.style.Widget_Support_CoordinatorLayout;
    }
}
