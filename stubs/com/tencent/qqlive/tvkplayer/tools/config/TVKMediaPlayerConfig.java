// Stand-in for TVKMediaPlayerConfig of the player SDK, which is not served: the player config fields the code reads and sets, each with a plain default (off, 0, empty, "auto") until set or delivered.
package com.tencent.qqlive.tvkplayer.tools.config;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TVKMediaPlayerConfig {
    private static final HashMap<String, String> sSavedConfig = new HashMap<>();

    /** Applies the saved key/value config to the fields of the same name. */
    public static void loadCachedPlayerConfig() {
        synchronized (sSavedConfig) {
            apply(sSavedConfig);
        }
    }

    /** Keeps the delivered config and sets each field named by a key to its value. */
    public static void savePlayerConfig(HashMap configItems, int configType) {
        if (configItems == null) {
            return;
        }
        synchronized (sSavedConfig) {
            for (Object e : configItems.entrySet()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e;
                if (entry.getKey() != null && entry.getValue() != null) {
                    sSavedConfig.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            apply(sSavedConfig);
        }
    }

    @SuppressWarnings("unchecked")
    private static void apply(Map<String, String> items) {
        for (Map.Entry<String, String> entry : items.entrySet()) {
            try {
                Field field = PlayerConfig.class.getField(entry.getKey());
                if (field.getType() == int.class) {
                    field.setInt(null, Integer.parseInt(entry.getValue().trim()));
                    continue;
                }
                TVKConfigField<Object> configField = (TVKConfigField<Object>) field.get(null);
                Class<?> type = (Class<?>) ((java.lang.reflect.ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                String value = entry.getValue().trim();
                if (type == Boolean.class) {
                    configField.setValue("1".equals(value) || Boolean.parseBoolean(value));
                } else if (type == Integer.class) {
                    configField.setValue(Integer.valueOf(value));
                } else if (type == Long.class) {
                    configField.setValue(Long.valueOf(value));
                } else if (type == Float.class) {
                    configField.setValue(Float.valueOf(value));
                } else {
                    configField.setValue(value);
                }
            } catch (NoSuchFieldException | IllegalAccessException | NumberFormatException | ClassCastException e) {
                // not a player config field, or a value of another type: left as it was
            }
        }
    }

    public static class PlayerConfig {
        public static final TVKConfigField<Boolean> ad_use_proxy = new TVKConfigField<>(false);
        public static int audio_avsync_strategy;
        public static final TVKConfigField<String> avs3_audio_black_list = new TVKConfigField<>("");
        public static final TVKConfigField<Boolean> avs3_audio_enable_stream_rendering = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> avs3_audio_enabled_sdk_ver = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> avs3_audio_hisi_index = new TVKConfigField<>(0);
        public static final TVKConfigField<String> avs3_audio_in_background_black_list = new TVKConfigField<>("");
        public static final TVKConfigField<Integer> avs3_audio_in_background_enabled_sdk_ver = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> avs3_audio_in_background_hisi_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> avs3_audio_in_background_mtk_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> avs3_audio_in_background_qualcomm_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> avs3_audio_in_background_sumsung_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> avs3_audio_in_background_use_core_capability = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> avs3_audio_in_background_use_cpu_capability = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> avs3_audio_in_background_use_mediacodec = new TVKConfigField<>(false);
        public static final TVKConfigField<String> avs3_audio_in_background_white_list = new TVKConfigField<>("");
        public static final TVKConfigField<String> avs3_audio_manufacturer_black_list = new TVKConfigField<>("");
        public static final TVKConfigField<Integer> avs3_audio_min_system = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> avs3_audio_mtk_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> avs3_audio_qualcomm_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> avs3_audio_sumsung_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> avs3_audio_use_core_capability = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> avs3_audio_use_cpu_capability = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> avs3_audio_use_mediacodec = new TVKConfigField<>(false);
        public static final TVKConfigField<String> avs3_audio_white_list = new TVKConfigField<>("");
        public static final TVKConfigField<Integer> buffer_pool_ad = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> buffer_pool_liveStreaming = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> buffer_pool_min_size_live_rtc = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> buffer_timeout_for_ad_ms = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> cgi_cache_save_time_for_vod = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> cgi_use_higher_definition_from_proxy = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> cuva_hdr_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<String> dns_speed_test_method = new TVKConfigField<>("");
        public static final TVKConfigField<Boolean> enable_av_sync_live_rtc = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_dns_cache = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_dns_ip_speed_measure = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_ffmpeg_live_hls_first_segment_discontinuity_fix = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_flv_proxy_update_vkey = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_hls_proxy_update_vkey = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_https = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_live_china_drm_cntv = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_live_flv_audio = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_live_format_webrtc = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_live_seamless_switch_audio = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_live_webrtc_seamless_switch = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_okhttp_client = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_proxy_update_vkey = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_release_media_codec_with_setsurface = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_segment_internal_fix = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_self_http_datasource = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_sig_check = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_verify_live_info = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_vod_seamless_switch_audio = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> enable_void_china_drm_cntv = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> encrypt_ver = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> external_url_get_ad_timeout_sec = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> fetch_remote_config_timeout_ms = new TVKConfigField<>(5000);
        public static final TVKConfigField<Integer> get_ad_timeout_sec = new TVKConfigField<>(0);
        public static final TVKConfigField<String> h264_2k_black_list = new TVKConfigField<>("");
        public static final TVKConfigField<Boolean> h264_2k_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<String> h264_2k_white_list = new TVKConfigField<>("");
        public static final TVKConfigField<String> h264_4k_black_list = new TVKConfigField<>("");
        public static final TVKConfigField<Boolean> h264_4k_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<String> h264_4k_white_list = new TVKConfigField<>("");
        public static final TVKConfigField<Boolean> hdr10_decode_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> hdr_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> hdr_enhance_decode_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> hdr_high_fps_default_framerate = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> hdr_high_fps_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> hdr_high_fps_live_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> hdr_high_fps_video_force_framerate_list = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> hdr_high_frame_rate_drop_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<String> hdr_vivid_black_list = new TVKConfigField<>("");
        public static final TVKConfigField<String> hdr_vivid_white_list = new TVKConfigField<>("");
        public static final TVKConfigField<Integer> hevc_player = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> high_fps_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Float> high_frame_drop_rate_threshold = new TVKConfigField<>(0f);
        public static final TVKConfigField<Boolean> is_beacon_report_on = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> is_support_dolby_audio = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> is_support_mutli_audiotrack = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> is_use_asv3_codec = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> is_use_cgi_cache_for_vod = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> is_use_cgi_gzip_for_vod = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> is_use_hevc = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> is_use_mediacodec = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> live_avs3_audio_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> live_back_play_use_proxy = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> live_backplay_chacha20_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> live_buffer_strategy = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> live_chacha20_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> live_dolbyvision_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> live_enable_quic_mode = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> live_flv_reduce_latency_action = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> live_flv_reduce_latency_speed_up_rate = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> live_flv_use_proxy = new TVKConfigField<>(false);
        public static final TVKConfigField<String> live_fmt = new TVKConfigField<>("auto");
        public static final TVKConfigField<Boolean> live_hdr_vivid_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> live_hevc_player = new TVKConfigField<>(0);
        public static final TVKConfigField<String> live_hls_tag_array_list = new TVKConfigField<>("");
        public static final TVKConfigField<Integer> live_listen_audio_in_sync_max_wait_threshold_ms = new TVKConfigField<>(0);
        public static final TVKConfigField<String> live_player = new TVKConfigField<>("auto");
        public static final TVKConfigField<Boolean> live_use_proxy = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> live_widevine_drm_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Float> low_frame_rate_threshold = new TVKConfigField<>(0f);
        public static final TVKConfigField<Integer> min_left_packet_queue_total_duration_ms = new TVKConfigField<>(0);
        public static final TVKConfigField<String> non_bluetooth_latency_manufacturer_white_list = new TVKConfigField<>("");
        public static final TVKConfigField<Integer> non_bluetooth_latency_threshold_ms = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> offline_get_ad_timeout_sec = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> only_audio_avs3_audio_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<Long> preload_buffer_live_rtc = new TVKConfigField<>(0L);
        public static final TVKConfigField<Integer> preload_buffer_size_livestreaming = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> preload_enable_quic_mode = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> prepared_timeout_for_ad_ms = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> progress_log_print_frequence = new TVKConfigField<>(10);
        public static final TVKConfigField<Integer> reduce_latency_action_live_rtc = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> reduce_latency_speed_up_rate_live_rtc = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> render_monitor_period_ms = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> report_second_buffer_min_interval_ms = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> request_online_config_min_interval_sec = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> reset_decoder_on_def_switch = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> resolution_2k_hisi_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> resolution_2k_mtk_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> resolution_2k_qualcomm_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> resolution_2k_sumsung_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> resolution_4k_hisi_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> resolution_4k_mtk_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> resolution_4k_qualcomm_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> resolution_4k_sumsung_index = new TVKConfigField<>(0);
        public static final TVKConfigField<Boolean> sync_no_support_modle = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> sync_player_low_api = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> tp_core_audio_decode_thread_priority = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> tp_core_audio_render_thread_priority = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> tp_core_demux_thread_priority = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> tp_core_video_decode_thread_priority = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> update_position_log_print_frequence = new TVKConfigField<>(10);
        public static final TVKConfigField<Boolean> use_proxy = new TVKConfigField<>(false);
        public static final TVKConfigField<Boolean> use_quic_sample = new TVKConfigField<>(false);
        public static final TVKConfigField<Integer> vod_buffer_strategy = new TVKConfigField<>(0);
        public static final TVKConfigField<Integer> vod_enable_quic_mode = new TVKConfigField<>(0);
        public static final TVKConfigField<String> vod_fmt = new TVKConfigField<>("auto");
        public static final TVKConfigField<Boolean> vod_hdr_vivid_enable = new TVKConfigField<>(false);
        public static final TVKConfigField<String> vod_player = new TVKConfigField<>("auto");
        public static final TVKConfigField<Boolean> vod_use_proxy = new TVKConfigField<>(false);
    }
}
