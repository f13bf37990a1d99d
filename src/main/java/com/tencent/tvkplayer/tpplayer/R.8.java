package com.tencent.tvkplayer.tpplayer;

/**
 * Holds the nested resource classes for dimension and colour values, each
 * constant forwarding to the matching entry in the main resource class.
 */
public final class R {

  public static final class color {
    public static final int abc_background_cache_hint_selector_material_dark =
        com.tencent.tvkplayer.R.color.abc_background_cache_hint_selector_material_dark;
    public static final int abc_background_cache_hint_selector_material_light =
        com.tencent.tvkplayer.R.color.abc_background_cache_hint_selector_material_light;
    public static final int abc_btn_colored_borderless_text_material =
        com.tencent.tvkplayer.R.color.abc_btn_colored_borderless_text_material;
    public static final int abc_btn_colored_text_material =
        com.tencent.tvkplayer.R.color.abc_btn_colored_text_material;
    public static final int abc_color_highlight_material =
        com.tencent.tvkplayer.R.color.abc_color_highlight_material;
    public static final int abc_decor_view_status_guard =
        com.tencent.tvkplayer.R.color.abc_decor_view_status_guard;
    public static final int abc_decor_view_status_guard_light =
        com.tencent.tvkplayer.R.color.abc_decor_view_status_guard_light;
    public static final int abc_hint_foreground_material_dark =
        com.tencent.tvkplayer.R.color.abc_hint_foreground_material_dark;
    public static final int abc_hint_foreground_material_light =
        com.tencent.tvkplayer.R.color.abc_hint_foreground_material_light;
    public static final int abc_primary_text_disable_only_material_dark =
        com.tencent.tvkplayer.R.color.abc_primary_text_disable_only_material_dark;
    public static final int abc_primary_text_disable_only_material_light =
        com.tencent.tvkplayer.R.color.abc_primary_text_disable_only_material_light;
    public static final int abc_primary_text_material_dark =
        com.tencent.tvkplayer.R.color.abc_primary_text_material_dark;
    public static final int abc_primary_text_material_light =
        com.tencent.tvkplayer.R.color.abc_primary_text_material_light;
    public static final int abc_search_url_text =
        com.tencent.tvkplayer.R.color.abc_search_url_text;
    public static final int abc_search_url_text_normal =
        com.tencent.tvkplayer.R.color.abc_search_url_text_normal;
    public static final int abc_search_url_text_pressed =
        com.tencent.tvkplayer.R.color.abc_search_url_text_pressed;
    public static final int abc_search_url_text_selected =
        com.tencent.tvkplayer.R.color.abc_search_url_text_selected;
    public static final int abc_secondary_text_material_dark =
        com.tencent.tvkplayer.R.color.abc_secondary_text_material_dark;
    public static final int abc_secondary_text_material_light =
        com.tencent.tvkplayer.R.color.abc_secondary_text_material_light;
    public static final int abc_tint_btn_checkable =
        com.tencent.tvkplayer.R.color.abc_tint_btn_checkable;
    public static final int abc_tint_default =
        com.tencent.tvkplayer.R.color.abc_tint_default;
    public static final int abc_tint_edittext =
        com.tencent.tvkplayer.R.color.abc_tint_edittext;
    public static final int abc_tint_seek_thumb =
        com.tencent.tvkplayer.R.color.abc_tint_seek_thumb;
    public static final int abc_tint_spinner =
        com.tencent.tvkplayer.R.color.abc_tint_spinner;
    public static final int abc_tint_switch_track =
        com.tencent.tvkplayer.R.color.abc_tint_switch_track;
    public static final int accent_material_dark =
        com.tencent.tvkplayer.R.color.accent_material_dark;
    public static final int accent_material_light =
        com.tencent.tvkplayer.R.color.accent_material_light;
    public static final int androidx_core_ripple_material_light =
        com.tencent.tvkplayer.R.color.androidx_core_ripple_material_light;
    public static final int androidx_core_secondary_text_default_material_light =
        com.tencent.tvkplayer.R.color.androidx_core_secondary_text_default_material_light;
    public static final int background_floating_material_dark =
        com.tencent.tvkplayer.R.color.background_floating_material_dark;
    public static final int background_floating_material_light =
        com.tencent.tvkplayer.R.color.background_floating_material_light;
    public static final int background_material_dark =
        com.tencent.tvkplayer.R.color.background_material_dark;
    public static final int background_material_light =
        com.tencent.tvkplayer.R.color.background_material_light;
    public static final int bright_foreground_disabled_material_dark =
        com.tencent.tvkplayer.R.color.bright_foreground_disabled_material_dark;
    public static final int bright_foreground_disabled_material_light =
        com.tencent.tvkplayer.R.color.bright_foreground_disabled_material_light;
    public static final int bright_foreground_inverse_material_dark =
        com.tencent.tvkplayer.R.color.bright_foreground_inverse_material_dark;
    public static final int bright_foreground_inverse_material_light =
        com.tencent.tvkplayer.R.color.bright_foreground_inverse_material_light;
    public static final int bright_foreground_material_dark =
        com.tencent.tvkplayer.R.color.bright_foreground_material_dark;
    public static final int bright_foreground_material_light =
        com.tencent.tvkplayer.R.color.bright_foreground_material_light;
    public static final int button_material_dark =
        com.tencent.tvkplayer.R.color.button_material_dark;
    public static final int button_material_light =
        com.tencent.tvkplayer.R.color.button_material_light;
    public static final int cardview_dark_background =
        com.tencent.tvkplayer.R.color.cardview_dark_background;
    public static final int cardview_light_background =
        com.tencent.tvkplayer.R.color.cardview_light_background;
    public static final int cardview_shadow_end_color =
        com.tencent.tvkplayer.R.color.cardview_shadow_end_color;
    public static final int cardview_shadow_start_color =
        com.tencent.tvkplayer.R.color.cardview_shadow_start_color;
    public static final int checkbox_themeable_attribute_color =
        com.tencent.tvkplayer.R.color.checkbox_themeable_attribute_color;
    public static final int design_bottom_navigation_shadow_color =
        com.tencent.tvkplayer.R.color.design_bottom_navigation_shadow_color;
    public static final int design_box_stroke_color =
        com.tencent.tvkplayer.R.color.design_box_stroke_color;
    public static final int design_dark_default_color_background =
        com.tencent.tvkplayer.R.color.design_dark_default_color_background;
    public static final int design_dark_default_color_error =
        com.tencent.tvkplayer.R.color.design_dark_default_color_error;
    public static final int design_dark_default_color_on_background =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_background;
    public static final int design_dark_default_color_on_error =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_error;
    public static final int design_dark_default_color_on_primary =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_primary;
    public static final int design_dark_default_color_on_secondary =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_secondary;
    public static final int design_dark_default_color_on_surface =
        com.tencent.tvkplayer.R.color.design_dark_default_color_on_surface;
    public static final int design_dark_default_color_primary =
        com.tencent.tvkplayer.R.color.design_dark_default_color_primary;
    public static final int design_dark_default_color_primary_dark =
        com.tencent.tvkplayer.R.color.design_dark_default_color_primary_dark;
    public static final int design_dark_default_color_primary_variant =
        com.tencent.tvkplayer.R.color.design_dark_default_color_primary_variant;
    public static final int design_dark_default_color_secondary =
        com.tencent.tvkplayer.R.color.design_dark_default_color_secondary;
    public static final int design_dark_default_color_secondary_variant =
        com.tencent.tvkplayer.R.color.design_dark_default_color_secondary_variant;
    public static final int design_dark_default_color_surface =
        com.tencent.tvkplayer.R.color.design_dark_default_color_surface;
    public static final int design_default_color_background =
        com.tencent.tvkplayer.R.color.design_default_color_background;
    public static final int design_default_color_error =
        com.tencent.tvkplayer.R.color.design_default_color_error;
    public static final int design_default_color_on_background =
        com.tencent.tvkplayer.R.color.design_default_color_on_background;
    public static final int design_default_color_on_error =
        com.tencent.tvkplayer.R.color.design_default_color_on_error;
    public static final int design_default_color_on_primary =
        com.tencent.tvkplayer.R.color.design_default_color_on_primary;
    public static final int design_default_color_on_secondary =
        com.tencent.tvkplayer.R.color.design_default_color_on_secondary;
    public static final int design_default_color_on_surface =
        com.tencent.tvkplayer.R.color.design_default_color_on_surface;
    public static final int design_default_color_primary =
        com.tencent.tvkplayer.R.color.design_default_color_primary;
    public static final int design_default_color_primary_dark =
        com.tencent.tvkplayer.R.color.design_default_color_primary_dark;
    public static final int design_default_color_primary_variant =
        com.tencent.tvkplayer.R.color.design_default_color_primary_variant;
    public static final int design_default_color_secondary =
        com.tencent.tvkplayer.R.color.design_default_color_secondary;
    public static final int design_default_color_secondary_variant =
        com.tencent.tvkplayer.R.color.design_default_color_secondary_variant;
    public static final int design_default_color_surface =
        com.tencent.tvkplayer.R.color.design_default_color_surface;
    public static final int design_error = com.tencent.tvkplayer.R.color.design_error;
    public static final int design_fab_shadow_end_color =
        com.tencent.tvkplayer.R.color.design_fab_shadow_end_color;
    public static final int design_fab_shadow_mid_color =
        com.tencent.tvkplayer.R.color.design_fab_shadow_mid_color;
    public static final int design_fab_shadow_start_color =
        com.tencent.tvkplayer.R.color.design_fab_shadow_start_color;
    public static final int design_fab_stroke_end_inner_color =
        com.tencent.tvkplayer.R.color.design_fab_stroke_end_inner_color;
    public static final int design_fab_stroke_end_outer_color =
        com.tencent.tvkplayer.R.color.design_fab_stroke_end_outer_color;
    public static final int design_fab_stroke_top_inner_color =
        com.tencent.tvkplayer.R.color.design_fab_stroke_top_inner_color;
    public static final int design_fab_stroke_top_outer_color =
        com.tencent.tvkplayer.R.color.design_fab_stroke_top_outer_color;
    public static final int design_icon_tint =
        com.tencent.tvkplayer.R.color.design_icon_tint;
    public static final int design_snackbar_background_color =
        com.tencent.tvkplayer.R.color.design_snackbar_background_color;
    public static final int dim_foreground_disabled_material_dark =
        com.tencent.tvkplayer.R.color.dim_foreground_disabled_material_dark;
    public static final int dim_foreground_disabled_material_light =
        com.tencent.tvkplayer.R.color.dim_foreground_disabled_material_light;
    public static final int dim_foreground_material_dark =
        com.tencent.tvkplayer.R.color.dim_foreground_material_dark;
    public static final int dim_foreground_material_light =
        com.tencent.tvkplayer.R.color.dim_foreground_material_light;
    public static final int error_color_material_dark =
        com.tencent.tvkplayer.R.color.error_color_material_dark;
    public static final int error_color_material_light =
        com.tencent.tvkplayer.R.color.error_color_material_light;
    public static final int foreground_material_dark =
        com.tencent.tvkplayer.R.color.foreground_material_dark;
    public static final int foreground_material_light =
        com.tencent.tvkplayer.R.color.foreground_material_light;
    public static final int highlighted_text_material_dark =
        com.tencent.tvkplayer.R.color.highlighted_text_material_dark;
    public static final int highlighted_text_material_light =
        com.tencent.tvkplayer.R.color.highlighted_text_material_light;
    public static final int material_blue_grey_800 =
        com.tencent.tvkplayer.R.color.material_blue_grey_800;
    public static final int material_blue_grey_900 =
        com.tencent.tvkplayer.R.color.material_blue_grey_900;
    public static final int material_blue_grey_950 =
        com.tencent.tvkplayer.R.color.material_blue_grey_950;
    public static final int material_cursor_color =
        com.tencent.tvkplayer.R.color.material_cursor_color;
    public static final int material_deep_teal_200 =
        com.tencent.tvkplayer.R.color.material_deep_teal_200;
    public static final int material_deep_teal_500 =
        com.tencent.tvkplayer.R.color.material_deep_teal_500;
    public static final int material_grey_100 =
        com.tencent.tvkplayer.R.color.material_grey_100;
    public static final int material_grey_300 =
        com.tencent.tvkplayer.R.color.material_grey_300;
    public static final int material_grey_50 =
        com.tencent.tvkplayer.R.color.material_grey_50;
    public static final int material_grey_600 =
        com.tencent.tvkplayer.R.color.material_grey_600;
    public static final int material_grey_800 =
        com.tencent.tvkplayer.R.color.material_grey_800;
    public static final int material_grey_850 =
        com.tencent.tvkplayer.R.color.material_grey_850;
    public static final int material_grey_900 =
        com.tencent.tvkplayer.R.color.material_grey_900;
    public static final int material_on_background_disabled =
        com.tencent.tvkplayer.R.color.material_on_background_disabled;
    public static final int material_on_background_emphasis_high_type =
        com.tencent.tvkplayer.R.color.material_on_background_emphasis_high_type;
    public static final int material_on_background_emphasis_medium =
        com.tencent.tvkplayer.R.color.material_on_background_emphasis_medium;
    public static final int material_on_primary_disabled =
        com.tencent.tvkplayer.R.color.material_on_primary_disabled;
    public static final int material_on_primary_emphasis_high_type =
        com.tencent.tvkplayer.R.color.material_on_primary_emphasis_high_type;
    public static final int material_on_primary_emphasis_medium =
        com.tencent.tvkplayer.R.color.material_on_primary_emphasis_medium;
    public static final int material_on_surface_disabled =
        com.tencent.tvkplayer.R.color.material_on_surface_disabled;
    public static final int material_on_surface_emphasis_high_type =
        com.tencent.tvkplayer.R.color.material_on_surface_emphasis_high_type;
    public static final int material_on_surface_emphasis_medium =
        com.tencent.tvkplayer.R.color.material_on_surface_emphasis_medium;
    public static final int material_on_surface_stroke =
        com.tencent.tvkplayer.R.color.material_on_surface_stroke;
    public static final int material_slider_active_tick_marks_color =
        com.tencent.tvkplayer.R.color.material_slider_active_tick_marks_color;
    public static final int material_slider_active_track_color =
        com.tencent.tvkplayer.R.color.material_slider_active_track_color;
  }

  public static final class dimen {
    public static final int mtrl_shape_corner_size_medium_component =
        com.tencent.tvkplayer.R.dimen.mtrl_shape_corner_size_medium_component;
    public static final int mtrl_shape_corner_size_small_component =
        com.tencent.tvkplayer.R.dimen.mtrl_shape_corner_size_small_component;
    public static final int mtrl_slider_halo_radius =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_halo_radius;
    public static final int mtrl_slider_label_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_label_padding;
    public static final int mtrl_slider_label_radius =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_label_radius;
    public static final int mtrl_slider_label_square_side =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_label_square_side;
    public static final int mtrl_slider_thumb_elevation =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_thumb_elevation;
    public static final int mtrl_slider_thumb_radius =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_thumb_radius;
    public static final int mtrl_slider_track_height =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_track_height;
    public static final int mtrl_slider_track_side_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_track_side_padding;
    public static final int mtrl_slider_track_top =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_track_top;
    public static final int mtrl_slider_widget_height =
        com.tencent.tvkplayer.R.dimen.mtrl_slider_widget_height;
    public static final int mtrl_snackbar_action_text_color_alpha =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_action_text_color_alpha;
    public static final int mtrl_snackbar_background_corner_radius =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_background_corner_radius;
    public static final int mtrl_snackbar_background_overlay_color_alpha =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_background_overlay_color_alpha;
    public static final int mtrl_snackbar_margin =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_margin;
    public static final int mtrl_snackbar_message_margin_horizontal =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_message_margin_horizontal;
    public static final int mtrl_snackbar_padding_horizontal =
        com.tencent.tvkplayer.R.dimen.mtrl_snackbar_padding_horizontal;
    public static final int mtrl_switch_thumb_elevation =
        com.tencent.tvkplayer.R.dimen.mtrl_switch_thumb_elevation;
    public static final int mtrl_textinput_box_corner_radius_medium =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_corner_radius_medium;
    public static final int mtrl_textinput_box_corner_radius_small =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_corner_radius_small;
    public static final int mtrl_textinput_box_label_cutout_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_label_cutout_padding;
    public static final int mtrl_textinput_box_stroke_width_default =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_stroke_width_default;
    public static final int mtrl_textinput_box_stroke_width_focused =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_counter_margin_start =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_counter_margin_start;
    public static final int mtrl_textinput_end_icon_margin_start =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_end_icon_margin_start;
    public static final int mtrl_textinput_outline_box_expanded_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_outline_box_expanded_padding;
    public static final int mtrl_textinput_start_icon_margin_end =
        com.tencent.tvkplayer.R.dimen.mtrl_textinput_start_icon_margin_end;
    public static final int mtrl_toolbar_default_height =
        com.tencent.tvkplayer.R.dimen.mtrl_toolbar_default_height;
    public static final int mtrl_tooltip_arrowSize =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_arrowSize;
    public static final int mtrl_tooltip_cornerSize =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_cornerSize;
    public static final int mtrl_tooltip_minHeight =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_minHeight;
    public static final int mtrl_tooltip_minWidth =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_minWidth;
    public static final int mtrl_tooltip_padding =
        com.tencent.tvkplayer.R.dimen.mtrl_tooltip_padding;
    public static final int mtrl_transition_shared_axis_slide_distance =
        com.tencent.tvkplayer.R.dimen.mtrl_transition_shared_axis_slide_distance;
    public static final int notification_action_icon_size =
        com.tencent.tvkplayer.R.dimen.notification_action_icon_size;
    public static final int notification_action_text_size =
        com.tencent.tvkplayer.R.dimen.notification_action_text_size;
    public static final int notification_big_circle_margin =
        com.tencent.tvkplayer.R.dimen.notification_big_circle_margin;
    public static final int notification_content_margin_start =
        com.tencent.tvkplayer.R.dimen.notification_content_margin_start;
    public static final int notification_large_icon_height =
        com.tencent.tvkplayer.R.dimen.notification_large_icon_height;
    public static final int notification_large_icon_width =
        com.tencent.tvkplayer.R.dimen.notification_large_icon_width;
    public static final int notification_main_column_padding_top =
        com.tencent.tvkplayer.R.dimen.notification_main_column_padding_top;
    public static final int notification_media_narrow_margin =
        com.tencent.tvkplayer.R.dimen.notification_media_narrow_margin;
    public static final int notification_right_icon_size =
        com.tencent.tvkplayer.R.dimen.notification_right_icon_size;
    public static final int notification_right_side_padding_top =
        com.tencent.tvkplayer.R.dimen.notification_right_side_padding_top;
    public static final int notification_small_icon_background_padding =
        com.tencent.tvkplayer.R.dimen.notification_small_icon_background_padding;
    public static final int notification_small_icon_size_as_large =
        com.tencent.tvkplayer.R.dimen.notification_small_icon_size_as_large;
    public static final int notification_subtext_size =
        com.tencent.tvkplayer.R.dimen.notification_subtext_size;
    public static final int notification_top_pad =
        com.tencent.tvkplayer.R.dimen.notification_top_pad;
    public static final int notification_top_pad_large_text =
        com.tencent.tvkplayer.R.dimen.notification_top_pad_large_text;
    public static final int test_mtrl_calendar_day_cornerSize =
        com.tencent.tvkplayer.R.dimen.test_mtrl_calendar_day_cornerSize;
    public static final int test_navigation_bar_active_item_max_width =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_active_item_max_width;
    public static final int test_navigation_bar_active_item_min_width =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_active_item_min_width;
    public static final int test_navigation_bar_active_text_size =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_active_text_size;
    public static final int test_navigation_bar_elevation =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_elevation;
    public static final int test_navigation_bar_height =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_height;
    public static final int test_navigation_bar_icon_size =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_icon_size;
    public static final int test_navigation_bar_item_max_width =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_item_max_width;
    public static final int test_navigation_bar_item_min_width =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_item_min_width;
    public static final int test_navigation_bar_label_padding =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_label_padding;
    public static final int test_navigation_bar_shadow_height =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_shadow_height;
    public static final int test_navigation_bar_text_size =
        com.tencent.tvkplayer.R.dimen.test_navigation_bar_text_size;
    public static final int tooltip_corner_radius =
        com.tencent.tvkplayer.R.dimen.tooltip_corner_radius;
    public static final int tooltip_horizontal_padding =
        com.tencent.tvkplayer.R.dimen.tooltip_horizontal_padding;
    public static final int tooltip_margin =
        com.tencent.tvkplayer.R.dimen.tooltip_margin;
    public static final int tooltip_precise_anchor_extra_offset =
        com.tencent.tvkplayer.R.dimen.tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold =
        com.tencent.tvkplayer.R.dimen.tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding =
        com.tencent.tvkplayer.R.dimen.tooltip_vertical_padding;
    public static final int tooltip_y_offset_non_touch =
        com.tencent.tvkplayer.R.dimen.tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch =
        com.tencent.tvkplayer.R.dimen.tooltip_y_offset_touch;
  }
}
