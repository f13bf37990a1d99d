package com.dalvofen;

/** Application-wide resources */
public final class R {
  public static final class attr {
    public static final int adImageRadius=2130903090;
    public static final int adImgHeight=2130903091;
    public static final int adImgWidth=2130903092;
    public static final int adTextColor=2130903093;
    public static final int adTextImgSpacing=2130903094;
    public static final int adTextSize=2130903095;
    public static final int adType=2130903096;
    public static final int customRadius=2130903517;
    public static final int enableAudioFocus=2130903578;
    public static final int isMove=2130903730;
    public static final int looping=2130903882;
    public static final int playerBackgroundColor=2130904039;
    public static final int ratio=2130904073;
    public static final int ratio_type=2130904074;
    public static final int screenScaleType=2130904120;
  }
  public static final class color {
    public static final int color_fff=2131034455;
    /**
     * 控制器背景颜色
     */
    public static final int dkplayer_background_color=2131034519;
    /**
     * 主题色
     */
    public static final int dkplayer_theme_color=2131034520;
    /**
     * 主题色半透明
     */
    public static final int dkplayer_theme_color_translucent=2131034521;
  }
  public static final class dimen {
    public static final int dkplayer_controller_height=2131100040;
    public static final int dkplayer_controller_icon_padding=2131100041;
    public static final int dkplayer_controller_seekbar_size_n=2131100042;
    public static final int dkplayer_controller_text_size=2131100043;
    public static final int dkplayer_controller_time_text_size=2131100044;
    public static final int dkplayer_default_spacing=2131100045;
    public static final int dkplayer_play_btn_size=2131100046;
    public static final int interstitial_big_img_height;
    public static final int interstitial_big_img_width;
    public static final int interstitial_small_img_size;
    public static final int pro_pop_big_img_height;
    public static final int pro_pop_big_img_width;

    static {
      interstitial_big_img_height=2131100082;
      interstitial_big_img_width=2131100083;
      interstitial_small_img_size=2131100084;
      pro_pop_big_img_height=2131100353;
      pro_pop_big_img_width=2131100354;
    }
  }
  public static final class drawable {
    public static final int bg_ad_click=2131165343;
    public static final int bg_ad_skip;
    public static final int bg_ad_text;
    public static final int bg_skip_detail=2131165656;
    public static final int bg_splash_count_down=2131165661;
    public static final int dkplayer_battery_level=2131165878;
    public static final int dkplayer_layer_progress_bar=2131165879;
    public static final int dkplayer_progress_loading=2131165880;
    public static final int dkplayer_seekbar_thumb=2131165881;
    public static final int dkplayer_seekbar_thumb_normal=2131165882;
    public static final int dkplayer_seekbar_thumb_pressed=2131165883;
    public static final int dkplayer_selector_full_screen_button=2131165884;
    public static final int dkplayer_selector_lock_button=2131165885;
    public static final int dkplayer_selector_play_button=2131165886;
    public static final int dkplayer_shape_back_bg=2131165887;
    public static final int dkplayer_shape_play_bg=2131165888;
    public static final int dkplayer_shape_standard_controller_top_bg=2131165889;
    public static final int dkplayer_shape_stardard_controller_bottom_bg=2131165890;
    public static final int dkplayer_shape_status_view_btn=2131165891;
    public static final int gdt_ic_native_back=2131165974;
    public static final int ic_small_close=2131166053;
    public static final int loading_red;
    public static final int progressbar_style=2131166979;
    public static final int shape_ic_small_close=2131167178;

    static {
      bg_ad_skip=2131165344;
      bg_ad_text=2131165347;
      loading_red=2131166642;
    }
  }
  public static final class id {
    public static final int adContainer;
    public static final int back;
    public static final int bigCard=2131296561;
    public static final int bottom_container;
    public static final int bottom_progress;
    public static final int center_container;
    /**
     * 当前时间
     */
    public static final int curr_time;
    public static final int drag_suction_basc;
    public static final int drag_suction_close_btn;
    public static final int f_label;
    /**
     * 广告容器
     */
    public static final int fl_ad_container;
    public static final int fl_click;
    public static final int fl_logo_container;
    public static final int fullscreen;
    public static final int ib_back;
    /**
     * 返回
     */
    public static final int ibtn_title_back=2131297633;
    public static final int image=2131297662;
    public static final int img_info_stream=2131297679;
    public static final int iv_ad;
    public static final int iv_battery;
    public static final int iv_close;
    public static final int iv_full;
    public static final int iv_icon;
    public static final int iv_image;
    public static final int iv_play;
    public static final int iv_refresh;
    public static final int iv_replay;
    public static final int l_bottom=2131297960;
    public static final int ll_skip_to_detail;
    public static final int loading;
    public static final int lock;
    public static final int message=2131298582;
    public static final int net_warning_layout;
    public static final int proAdImg;
    public static final int pro_percent;
    /**
     * 加载进度条
     */
    public static final int progress_bar;
    public static final int ratio_banner=2131299092;
    public static final int ratio_video_cover=2131299093;
    /**
     * 广告文字
     */
    public static final int rl_ad_text;
    public static final int rl_title=2131299319;
    public static final int rightImage=2131299232;
    public static final int root_view;
    public static final int seekBar;
    public static final int start_play;
    public static final int status_btn;
    public static final int stop_fullscreen;
    public static final int sys_time;
    public static final int thumb;
    public static final int title;
    public static final int title_container;
    public static final int topImage=2131299980;
    /**
     * 总时长
     */
    public static final int total_time;
    /**
     * 广告文字
     */
    public static final int tv_ad_text;
    public static final int tv_desc;
    public static final int tv_logo;
    public static final int tv_percent;
    public static final int tv_title;
    public static final int tv_title_name=2131300318;
    public static final int type_16_9=2131300380;
    public static final int type_4_3=2131300381;
    public static final int type_center_crop=2131300382;
    public static final int type_default=2131300383;
    public static final int type_match_parent=2131300384;
    public static final int type_original=2131300385;
    public static final int web_view=2131300587;

    static {
      adContainer=2131296358;
      back=2131296496;
      bottom_container=2131296611;
      bottom_progress=2131296623;
      center_container=2131296738;
      curr_time=2131297014;
      drag_suction_basc=2131297177;
      drag_suction_close_btn=2131297178;
      f_label=2131297261;
      fl_ad_container=2131297353;
      fl_click=2131297357;
      fl_logo_container=2131297364;
      fullscreen=2131297442;
      ib_back=2131297629;
      iv_ad=2131297746;
      iv_battery=2131297756;
      iv_close=2131297770;
      iv_full=2131297834;
      iv_icon=2131297845;
      iv_image=2131297846;
      iv_play=2131297884;
      iv_refresh=2131297898;
      iv_replay=2131297899;
      ll_skip_to_detail=2131298244;
      loading=2131298276;
      lock=2131298303;
      net_warning_layout=2131298707;
      proAdImg=2131299013;
      pro_percent=2131299015;
      progress_bar=2131299031;
      rl_ad_text=2131299275;
      root_view=2131299334;
      seekBar=2131299471;
      start_play=2131299688;
      status_btn=2131299695;
      stop_fullscreen=2131299705;
      sys_time=2131299771;
      thumb=2131299902;
      title=2131299938;
      title_container=2131299946;
      total_time=2131300014;
      tv_ad_text=2131300034;
      tv_desc=2131300110;
      tv_logo=2131300190;
      tv_percent=2131300228;
      tv_title=2131300315;
    }
  }
  public static final class layout {
    public static final int activity_ad;
    public static final int activity_web=2131492995;
    public static final int ad_video_controller;
    public static final int dkplayer_layout_complete_view;
    public static final int dkplayer_layout_error_view;
    public static final int dkplayer_layout_gesture_control_view;
    public static final int dkplayer_layout_live_control_view;
    /**
     * 准备播放
     */
    public static final int dkplayer_layout_prepare_view;
    public static final int dkplayer_layout_standard_controller;
    public static final int dkplayer_layout_title_view;
    public static final int dkplayer_layout_vod_control_view;
    public static final int item_big_card_text;
    public static final int item_img_right_text;
    public static final int item_img_top_text;
    public static final int item_info_stream=2131493378;
    public static final int view_icon_ad;
    public static final int view_interstitial;
    public static final int view_pro_banner_ad;
    public static final int view_skip_to_detail;
    public static final int view_splash_interstitial;
    public static final int view_text_ad;

    static {
      activity_ad=2131492899;
      ad_video_controller=2131492996;
      dkplayer_layout_complete_view=2131493120;
      dkplayer_layout_error_view=2131493121;
      dkplayer_layout_gesture_control_view=2131493122;
      dkplayer_layout_live_control_view=2131493123;
      dkplayer_layout_prepare_view=2131493124;
      dkplayer_layout_standard_controller=2131493125;
      dkplayer_layout_title_view=2131493126;
      dkplayer_layout_vod_control_view=2131493127;
      item_big_card_text=2131493246;
      item_img_right_text=2131493373;
      item_img_top_text=2131493374;
      view_icon_ad=2131494180;
      view_interstitial=2131494182;
      view_pro_banner_ad=2131494203;
      view_skip_to_detail=2131494221;
      view_splash_interstitial=2131494223;
      view_text_ad=2131494228;
    }
  }
  public static final class mipmap {
    public static final int arrowhead=2131558400;
    public static final int btn_close_drag_suction;
    public static final int dkplayer_ic_action_arrow_back=2131558402;
    public static final int dkplayer_ic_action_autorenew=2131558403;
    public static final int dkplayer_ic_action_battery=2131558404;
    public static final int dkplayer_ic_action_battery_10=2131558405;
    public static final int dkplayer_ic_action_battery_20=2131558406;
    public static final int dkplayer_ic_action_battery_30=2131558407;
    public static final int dkplayer_ic_action_battery_40=2131558408;
    public static final int dkplayer_ic_action_battery_50=2131558409;
    public static final int dkplayer_ic_action_battery_60=2131558410;
    public static final int dkplayer_ic_action_battery_70=2131558411;
    public static final int dkplayer_ic_action_battery_80=2131558412;
    public static final int dkplayer_ic_action_battery_90=2131558413;
    public static final int dkplayer_ic_action_brightness;
    public static final int dkplayer_ic_action_fast_forward;
    public static final int dkplayer_ic_action_fast_rewind;
    public static final int dkplayer_ic_action_fullscreen=2131558417;
    public static final int dkplayer_ic_action_fullscreen_exit=2131558418;
    public static final int dkplayer_ic_action_lock_close=2131558419;
    public static final int dkplayer_ic_action_lock_open=2131558420;
    public static final int dkplayer_ic_action_pause=2131558421;
    public static final int dkplayer_ic_action_play_arrow=2131558422;
    public static final int dkplayer_ic_action_replay=2131558423;
    public static final int dkplayer_ic_action_volume_off;
    public static final int dkplayer_ic_action_volume_up;
    public static final int ic_back=2131558426;
    public static final int ic_close=2131558427;
    public static final int ic_interstitial_arrow=2131558428;
    public static final int ic_interstitial_close=2131558429;
    public static final int ic_launcher=2131558430;
    public static final int ic_mute;
    public static final int ic_pro_close=2131558432;
    public static final int ic_unmute;
    public static final int ic_video_stop_close;
    public static final int icon_mute;
    public static final int icon_mute1=2131558436;
    public static final int icon_unmute;
    public static final int icon_unmute1=2131558438;

    static {
      btn_close_drag_suction=2131558401;
      dkplayer_ic_action_brightness=2131558414;
      dkplayer_ic_action_fast_forward=2131558415;
      dkplayer_ic_action_fast_rewind=2131558416;
      dkplayer_ic_action_volume_off=2131558424;
      dkplayer_ic_action_volume_up=2131558425;
      ic_mute=2131558431;
      ic_unmute=2131558433;
      ic_video_stop_close=2131558434;
      icon_mute=2131558435;
      icon_unmute=2131558437;
    }
  }
  public static final class string {
    /**
     * continue play
     */
    public static final int dkplayer_continue_play=2131820822;
    /**
     * error message
     */
    public static final int dkplayer_error_message=2131820823;
    /**
     * lock tips
     */
    public static final int dkplayer_lock_tip=2131820824;
    /**
     * lock button dec
     */
    public static final int dkplayer_locked;
    /**
     * replay play
     */
    public static final int dkplayer_replay=2131820826;
    /**
     * retry play
     */
    public static final int dkplayer_retry=2131820827;
    /**
     * unlock button dec
     */
    public static final int dkplayer_unlocked;
    /**
     * no have wifi tips
     */
    public static final int dkplayer_wifi_tip=2131820829;

    static {
      dkplayer_locked=2131820825;
      dkplayer_unlocked=2131820828;
    }
  }
  public static final class styleable {
    public static final int[] AdView=  {
      2130903730, 2130904074
    };
    public static final int AdView_isMove=0;
    public static final int AdView_ratio_type=1;
    public static final int[] ListItemAd=  {
      2130903090, 2130903091, 2130903092, 2130903093,
      2130903094, 2130903095, 2130903096, 2130904073
    };
    public static final int ListItemAd_adImageRadius;
    public static final int ListItemAd_adImgHeight;
    public static final int ListItemAd_adImgWidth;
    public static final int ListItemAd_adTextColor;
    public static final int ListItemAd_adTextImgSpacing;
    public static final int ListItemAd_adTextSize;
    public static final int ListItemAd_adType;
    public static final int ListItemAd_ratio;
    public static final int[] RatioFrameLayout= {
      2130904073
    };
    public static final int RatioFrameLayout_ratio;
    public static final int[] RoundImageView= {
      2130903517
    };
    public static final int RoundImageView_customRadius;
    public static final int[] VideoView= {
      2130903578, 2130903882, 2130904039, 2130904120
    };
    public static final int VideoView_enableAudioFocus;
    public static final int VideoView_looping;
    public static final int VideoView_playerBackgroundColor;
    public static final int VideoView_screenScaleType;

    static {
      ListItemAd_adImageRadius=0;
      ListItemAd_adImgHeight=1;
      ListItemAd_adImgWidth=2;
      ListItemAd_adTextColor=3;
      ListItemAd_adTextImgSpacing=4;
      ListItemAd_adTextSize=5;
      ListItemAd_adType=6;
      ListItemAd_ratio=7;
      RatioFrameLayout_ratio=0;
      RoundImageView_customRadius=0;
      VideoView_enableAudioFocus=0;
      VideoView_looping=1;
      VideoView_playerBackgroundColor=2;
      VideoView_screenScaleType=3;
    }
  }
}
