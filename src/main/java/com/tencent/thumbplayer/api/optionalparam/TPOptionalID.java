package com.tencent.thumbplayer.api.optionalparam;

/**
 * IDs for supporting TPOptionalParam
 */
public class TPOptionalID {

    /**
     * Description： Set the player scheduling thread priority on Android platform.
     * Key: optional_id_before_int_player_scheduling_thread_priority. Value: int type. android.os.Process constant value.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_PLAYER_SCHEDULING_THREAD_PRIORITY = "optional_id_before_int_player_scheduling_thread_priority";

    /**
     * Description： Set the demuxer thread priority on Android platform.
     * Key: optional_id_before_int_demuxer_thread_priority. Value: int type. android.os.Process constant value.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_DEMUXER_THREAD_PRIORITY = "optional_id_before_int_demuxer_thread_priority";

    /**
     * Description： Set the video decoder thread priority on Android platform.
     * Key: optional_id_before_int_video_decoder_thread_priority. Value: int type. android.os.Process constant value.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_VIDEO_DECODER_THREAD_PRIORITY = "optional_id_before_int_video_decoder_thread_priority";

    /**
     * Description： Set the audio decoder thread priority on Android platform.
     * Key: optional_id_before_int_audio_decoder_thread_priority. Value: int type. android.os.Process constant value.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_AUDIO_DECODER_THREAD_PRIORITY = "optional_id_before_int_audio_decoder_thread_priority";

    /**
     * Description： Set the audio renderer thread priority on Android platform.
     * Key: optional_id_before_int_audio_renderer_thread_priority. Value: int type. android.os.Process constant value.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_AUDIO_RENDERER_THREAD_PRIORITY = "optional_id_before_int_audio_renderer_thread_priority";

    /**
     * Description： Set the model path of avs3 audio decoder.
     * Key: optional_id_before_string_avs3_audio_decoder_model_path. Value: string type. model path.
     */
    public static final String OPTIONAL_ID_BEFORE_STRING_AVS3_AUDIO_DECODER_MODEL_PATH = "optional_id_before_string_avs3_audio_decoder_model_path";

    /**
     * Description： Set the thread count of avs3 audio decoder.
     * Key: optional_id_before_int_avs3_audio_decoder_thread_count. Value: int type. thread count.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_AVS3_AUDIO_DECODER_THREAD_COUNT = "optional_id_before_int_avs3_audio_decoder_thread_count";

    /**
     * Description： The order of HOA renderer.
     * Key: optional_id_before_int_avs3_audio_render_hoa_order. Value: int type. rendered order of HOA.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_AVS3_AUDIO_RENDER_HOA_ORDER = "optional_id_before_int_avs3_audio_render_hoa_order";

    /**
     * Description： Whether to turn on stream rendering of audio renderer.
     * Key: optional_id_before_bool_avs3_audio_enable_stream_rendering. Value: boolean type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_AVS3_AUDIO_ENABLE_STREAM_RENDERING = "optional_id_before_bool_avs3_audio_enable_stream_rendering";

    /**
     * Description： Set sei types which need be called back to info listener.
     * Key: optional_id_before_queue_int_special_sei_types_callback. Value: Queue<Integer>.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_SPECIAL_SEI_TYPES_CALLBACK = "optional_id_before_queue_int_special_sei_types_callback";

    /**
     * Description： Set whether to use the original URL for retry with certain exception from download proxy.
     * Key: optional_id_before_bool_enable_retry_original_url_when_download_proxy_exception_and_connect_refused. Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_RETRY_ORIGINAL_URL_WHEN_DOWNLOAD_PROXY_EXCEPTION_AND_CONNECT_REFUSED = "optional_id_before_bool_enable_retry_original_url_when_download_proxy_exception_and_connect_refused";

    /**
     * Description： Set how the player uses the authentication information of proxy.
     * Key: optional_id_before_bool_use_proxy_authentication. Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_USE_PROXY_AUTHENTICATION = "optional_id_before_bool_use_proxy_authentication";

    /**
     * Description： Set player to use download proxy.
     * Key: optional_id_before_bool_use_download_proxy. Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_USE_DOWNLOAD_PROXY = "optional_id_before_bool_use_download_proxy";

    /**
     * Description： Get accurate duration of local file with demuxer.
     * Key: optional_id_before_bool_enable_accurate_duration. Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_ACCURATE_DURATION = "optional_id_before_bool_enable_accurate_duration";

    /**
     * Description： Set whether to use accurate seek to the position specified by start playing time.
     * Key: optional_id_before_bool_start_playing_time_accurate_seek. Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_START_PLAYING_TIME_ACCURATE_SEEK = "optional_id_before_bool_start_playing_time_accurate_seek";

    /**
     * Description： Set whether starting after buffering end when seeking.
     * Key: optional_id_before_bool_allow_start_after_buffering_end_when_seeking. Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ALLOW_START_AFTER_BUFFERING_END_WHEN_SEEKING = "optional_id_before_bool_allow_start_after_buffering_end_when_seeking";

    /**
     * Description： Set buffer duration in the packet queue to begin reducing the latency.
     * Key: optional_id_before_long_begin_reduce_latency_buffer_packet_duration_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_BEGIN_REDUCE_LATENCY_BUFFER_PACKET_DURATION_MS = "optional_id_before_long_begin_reduce_latency_buffer_packet_duration_ms";

    /**
     * Description： Set end skip time in milliseconds.
     * Key: optional_id_global_long_skip_end_time_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_GLOBAL_LONG_SKIP_END_TIME_MS = "optional_id_global_long_skip_end_time_ms";

    /**
     * Description： Set the start playing time in milliseconds.
     * Key: optional_id_before_long_start_playing_time_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_START_PLAYING_TIME_MS = "optional_id_before_long_start_playing_time_ms";

    /**
     * Description： Set minimum remained buffer duration of packet queue used to switch data source.
     * Key: optional_id_before_long_min_left_packet_queue_total_duration_ms_for_switch_data_source. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_MIN_LEFT_PACKET_QUEUE_TOTAL_DURATION_MS_FOR_SWITCH_DATA_SOURCE = "optional_id_before_long_min_left_packet_queue_total_duration_ms_for_switch_data_source";

    /**
     * Description： Set prepare timeout in milliseconds.
     * Key: optional_id_before_long_prepare_timeout_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_PREPARE_TIMEOUT_MS = "optional_id_before_long_prepare_timeout_ms";

    /**
     * Description： Set buffer duration in the packet queue in order to start prepare.
     * Key: optional_id_before_long_prepare_packet_total_duration_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_PREPARE_PACKET_TOTAL_DURATION_MS = "optional_id_before_long_prepare_packet_total_duration_ms";

    /**
     * Description： Set maximum buffer duration in the packet queue.
     * Key: optional_id_before_long_buffer_packet_total_duration_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_BUFFER_PACKET_TOTAL_DURATION_MS = "optional_id_before_long_buffer_packet_total_duration_ms";

    /**
     * Description： Set buffering timeout in milliseconds.
     * Key: optional_id_before_long_buffering_timeout_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_BUFFERING_TIMEOUT_MS = "optional_id_before_long_buffering_timeout_ms";

    /**
     * Description： Set buffer duration in the packet queue in order to resume playback.
     * Key: optional_id_before_long_buffering_for_playback_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_BUFFERING_FOR_PLAYBACK_MS = "optional_id_before_long_buffering_for_playback_ms";

    /**
     * Description： Set buffering notification filter threshold in milliseconds.
     * Key: optional_id_before_long_buffering_filter_threshold_ms. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_BUFFERING_FILTER_THRESHOLD_MS = "optional_id_before_long_buffering_filter_threshold_ms";

    /**
     * Description： Set buffer strategy.
     * Key: optional_id_before_int_buffer_strategy. Value: int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_BUFFER_STRATEGY = "optional_id_before_int_buffer_strategy";

    /**
     * Description： Set the maximum number of tolerated decoding errors.
     * Key: optional_id_before_int_decoder_max_tolerated_error_count. Value: int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_DECODER_MAX_TOLERATED_ERROR_COUNT = "optional_id_before_int_decoder_max_tolerated_error_count";

    /**
     * Description： Set the pixel format of render frame data delivered to callback listener.
     * Key: optional_id_before_int_out_video_pixel_format. Value: int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_PIXEL_FORMAT = "optional_id_before_int_out_video_pixel_format";

    /**
     * Description： Set the height of render frame data delivered to callback listener.
     * Key: optional_id_before_int_out_video_height. Value: int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_HEIGHT = "optional_id_before_int_out_video_height";

    /**
     * Description： Set the width of render frame data delivered to callback listener.
     * Key: optional_id_before_int_out_video_width. Value: int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_WIDTH = "optional_id_before_int_out_video_width";

    /**
     * Description： Set the sample rate of pcm data delivered to callback listener.
     * Key: optional_id_before_int_out_audio_sample_rate_hz. Value: int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_AUDIO_SAMPLE_RATE_HZ = "optional_id_before_int_out_audio_sample_rate_hz";

    /**
     * Description： Set the sample format of pcm data delivered to callback listener.
     * Key: optional_id_before_int_out_audio_sample_format. Value: int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_AUDIO_SAMPLE_FORMAT = "optional_id_before_int_out_audio_sample_format";

    /**
     * Description： Set the channel layout of pcm data delivered to callback listener.
     * Key: optional_id_before_long_out_audio_channel_layout. Value: long type.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_OUT_AUDIO_CHANNEL_LAYOUT = "optional_id_before_long_out_audio_channel_layout";

    /**
     * Description： Set the size of pcm data callback to listener each time.
     * Key: optional_id_before_int_out_audio_frame_size_byte. Value: int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_AUDIO_FRAME_SIZE_BYTE = "optional_id_before_int_out_audio_frame_size_byte";

    /**
     * Description： Set drm types for disable secure component.
     * Key: optional_id_before_queue_int_drm_type_for_disable_secure_component. Value：Queue<Integer> type.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_DRM_TYPE_FOR_DISABLE_SECURE_COMPONENT = "optional_id_before_queue_int_drm_type_for_disable_secure_component";

    /**
     * Description： Set whether to disable the MediaCodec dolby vision component.
     * Key: optional_id_before_bool_disable_mediacodec_dolby_vision_component. Value：boolean type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_DISABLE_MEDIACODEC_DOLBY_VISION_COMPONENT = "optional_id_before_bool_disable_mediacodec_dolby_vision_component";

    /**
     * Description： Set the video decoder types, and the order in the Queue represents the priority level.
     * Key: optional_id_before_queue_int_video_decoder_type. Value：Queue<Integer> type.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_VIDEO_DECODER_TYPE = "optional_id_before_queue_int_video_decoder_type";

    /**
     * Description： Set the audio decoder types, and the order in the Queue represents the priority level.
     * Key: optional_id_before_queue_int_audio_decoder_type. Value：Queue<Integer> type.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_AUDIO_DECODER_TYPE = "optional_id_before_queue_int_audio_decoder_type";

    /**
     * Description： Set the video renderer types, and the order in the Queue represents the priority level.
     * Key: optional_id_before_queue_int_video_renderer_type. Value：Queue<Integer> type.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_VIDEO_RENDERER_TYPE = "optional_id_before_queue_int_video_renderer_type";

    /**
     * Description： Set the audio renderer types, and the order in the Queue represents the priority level.
     * Key: optional_id_before_queue_int_audio_renderer_type. Value：Queue<Integer> type.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_AUDIO_RENDERER_TYPE = "optional_id_before_queue_int_audio_renderer_type";

    /**
     * Description： Set the demuxer types, and the order in the Queue represents the priority level.
     * Key: optional_id_before_queue_int_demuxer_type. Value：Queue<Integer> type.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_DEMUXER_TYPE = "optional_id_before_queue_int_demuxer_type";

    /**
     * Value: Queue<Integer> type, going by the queue_int token. Every key in this class puts its
     * value type (int, long, bool, float, string, queue_*, object) right after the before or
     * global prefix, so a new ID should follow the same pattern.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_INT_HDR_MAPPING_TYPE = "optional_id_before_queue_int_hdr_mapping_type";
    /**
     * Description： Sets the HLS tags which are called back.
     * Key：optional_id_before_queue_string_hls_tag_callback. Value：Queue<String> type.
     */
    public static final String OPTIONAL_ID_BEFORE_QUEUE_STRING_HLS_TAG_CALLBACK = "optional_id_before_queue_string_hls_tag_callback";

    /**
     * Description： Set audio renderer error count which triggers error fix when reaching the value.
     * Key: optional_id_before_int_audio_render_max_error_count. Value：int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_AUDIO_RENDER_MAX_ERROR_COUNT = "optional_id_before_int_audio_render_max_error_count";

    /**
     * Description： Sets whether to enable the fix strategy for seeking inside a segment.
     * Key: optional_id_before_bool_enable_segment_internal_seek_fix. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_SEGMENT_INTERNAL_SEEK_FIX = "optional_id_before_bool_enable_segment_internal_seek_fix";

    /**
     * Description： Sets whether to keep original PTS.
     * Key： optional_id_before_bool_keep_original_pts. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_KEEP_ORIGINAL_PTS = "optional_id_before_bool_keep_original_pts";

    /**
     * Description： Sets whether to enable mediacodec reuse.
     * Key：optional_id_before_bool_enable_mediacodec_reuse. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_MEDIACODEC_REUSE = "optional_id_before_bool_enable_mediacodec_reuse";

    /**
     * Description： Sets whether to enable first flush external track when seeking.
     * Key：optional_id_before_bool_enable_first_flush_external_track_when_seeking. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_FIRST_FLUSH_EXTERNAL_TRACK_WHEN_SEEKING = "optional_id_before_bool_enable_first_flush_external_track_when_seeking";

    /**
     * Description：Set whether to enable AV sync.
     * Key：optional_id_before_bool_enable_av_sync. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AV_SYNC = "optional_id_before_bool_enable_av_sync";


    /**
     * Value: int type, going by the int token in the key.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_REDUCE_LIVE_LATENCY_ACTION = "optional_id_before_int_reduce_live_latency_action";
    /**
     * Value: int type. The key spells avsync as one word, unlike the av_sync in the AV sync switch
     * above.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_AUDIO_AVSYNC_STRATEGY = "optional_id_before_int_audio_avsync_strategy";
    /**
     * Value: int type. The key writes audiotrack as one word, and this exact spelling is what has
     * to match.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_AUDIOTRACK_GET_LATENCY_STRATEGY = "optional_id_before_int_audiotrack_get_latency_strategy";
    /**
     * Value: int type. It sits among the out_* IDs that describe data handed to callback
     * listeners.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_SUBTITLE_DATA_TYPE = "optional_id_before_int_out_subtitle_data_type";

    /**
     * Description： Sets whether to keep using drm decoder until receiving first encrypted packet.
     * Key：optional_id_before_bool_enable_use_drm_decoder_until_first_encrypted_packet. Value：boolean type.
     * @deprecated This optional ID is deprecated.
     */
    @Deprecated
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_USE_DRM_DECODER_UNTIL_FIRST_ENCRYPTED_PACKET = "optional_id_before_bool_enable_use_drm_decoder_until_first_encrypted_packet";

    /**
     * Description： Sets whether to enable to parse config data of flv specially before sending to ffmpeg.
     * Key：optional_id_before_bool_enable_new_flv_special_config_parse. Value：boolean type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_NEW_FLV_SPECIAL_CONFIG_PARSE = "optional_id_before_bool_enable_new_flv_special_config_parse";

    /**
     * Description： Set audio attributes used for Android audio renderer.
     * Key：optional_id_before_object_audio_attributes. Value：AudioAttributes type.
     */
    public static final String OPTIONAL_ID_BEFORE_OBJECT_AUDIO_ATTRIBUTES = "optional_id_before_object_audio_attributes";

    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_DRM_EVENT_TRACKING = "optional_id_before_bool_enable_drm_event_tracking";

    /**
     * Description： 是否使用mediacodec的pts来作为APPTS
     * Key： optional_id_before_bool_video_keep_media_codec_pts. Value：boolean type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_VIDEO_KEEP_MEDIA_CODEC_PTS = "optional_id_before_bool_video_keep_media_codec_pts";

    /**
     * Description： 是否使用mediacodec的releaseOutputBuffer接口保留pts
     * Key： optional_id_before_bool_video_enable_mediacodec_release_output_buffer_with_timestamp. Value：boolean type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_VIDEO_ENABLE_MEDIACODEC_RELEASE_OUTPUT_BUFFER_WITH_TIMESTAMP = "optional_id_before_bool_video_enable_mediacodec_release_output_buffer_with_timestamp";

    /**
     * Description： audio frame callback
     * Key：optional_id_before_bool_enable_audio_frame_callback. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_FRAME_CALLBACK = "optional_id_before_bool_enable_audio_frame_callback";

    /**
     * Description： video frame callback
     * Key：optional_id_before_bool_enable_video_frame_callback. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_VIDEO_FRAME_CALLBACK = "optional_id_before_bool_enable_video_frame_callback";

    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_NEW_SUBTITLE_POSTPROCESS = "optional_id_before_bool_enable_new_subtitle_postprocess";


    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_RESET_DECODER_ON_PARAMETER_CHANGE = "optional_id_before_bool_reset_decoder_on_parameter_change";


    /**
     * Description： Enable renderer unlimited retry.
     * Key：optional_id_before_bool_enable_renderer_unlimited_retry. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_RENDERER_UNLIMITED_RETRY = "optional_id_before_bool_enable_renderer_unlimited_retry";

    /**
     * Value: bool type. Note that the key spells audio_track with an underscore, while other keys
     * here use audiotrack.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_TRACK_WRITE_STUCK_FALLBACK = "optional_id_before_bool_enable_audio_track_write_stuck_fallback";

    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_CLEAR_ADDITIONAL_INFO_WHEN_RESTART_DECODER = "optional_id_before_bool_enable_clear_additional_info_when_restart_decoder";
    /**
     * Value: bool type. The key uses disable wording, so true turns the named compensation off
     * rather than on.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_DISABLE_PLAYBACK_RATE_PTS_COMPENSATION = "optional_id_before_bool_disable_playback_rate_pts_compensation";

    /**
     * Value: float type, going by the float token. It is a threshold on a rate, not a duration, so
     * no ms suffix applies.
     */
    public static final String OPTIONAL_ID_BEFORE_FLOAT_VIDEO_HIGH_FRAME_DROP_RATE_THRESHOLD = "optional_id_before_float_video_high_frame_drop_rate_threshold";

    /**
     * Value: float type, a frame rate. The 30fps_or_lower_source words in the key limit which
     * sources it names.
     */
    public static final String OPTIONAL_ID_BEFORE_FLOAT_MAX_FRAMERATE_FOR_DECODER_FRAME_DROP_STRATEGY_30FPS_OR_LOWER_SOURCE = "optional_id_before_float_max_framerate_for_decoder_frame_drop_strategy_30fps_or_lower_source";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_DROP_FRAME_BY_REFRESH_RATE = "optional_id_before_bool_enable_drop_frame_by_refresh_rate";

    /**
     * Description： Enable original video info callback from SurfaceListener.
     * Key：optional_id_before_bool_enable_original_video_info_callback_from_surface_listener. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_ORIGINAL_VIDEO_INFO_CALLBACK_FROM_SURFACE_LISTENER = "optional_id_before_bool_enable_original_video_info_callback_from_surface_listener";

    /**
     * Value: float type, a frame-rate threshold. It pairs by name with the high frame drop rate
     * threshold above, but the two measure different things.
     */
    public static final String OPTIONAL_ID_BEFORE_FLOAT_VIDEO_LOW_FRAMERATE_THRESHOLD = "optional_id_before_float_video_low_framerate_threshold";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_FFMPEG_LIVE_HLS_FIRST_SEGMENT_DISCONTINUITY_FIX = "optional_id_before_bool_enable_ffmpeg_live_hls_first_segment_discontinuity_fix";
    /**
     * Value: long type, in milliseconds. It belongs to the android_mediaplayer group, which also
     * holds the configured width and height below.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_ANDROID_MEDIAPLAYER_VIDEO_DURATION_MS = "optional_id_before_long_android_mediaplayer_video_duration_ms";

    /**
     * Description： Whether Android MediaPlayer uses the configured video width and height.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ANDROID_MEDIAPLAYER_USE_CONFIGURED_VIDEO_WIDTH_HEIGHT = "optional_id_before_bool_android_mediaplayer_use_configured_video_width_height";

    /**
     * Description： Video resolution width specified by the user.
     * Key：optional_id_before_int_android_mediaplayer_video_width. Value：int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_ANDROID_MEDIAPLAYER_VIDEO_WIDTH = "optional_id_before_int_android_mediaplayer_video_width";

    /**
     * Description： Video resolution height specified by the user.
     * Key：optional_id_before_int_android_mediaplayer_video_height. Value：int type.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_ANDROID_MEDIAPLAYER_VIDEO_HEIGHT = "optional_id_before_int_android_mediaplayer_video_height";

    /**
     * Description： Whether MediaPlayer checks buffering end tag by position.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ANDROID_MEDIAPLAYER_ALLOW_CHECK_BUFFERING_BY_POSITION = "optional_id_before_bool_android_mediaplayer_allow_check_buffering_by_position";

    /**
     * Value: int type. It is one of the out_video IDs next to the output pixel format, width and
     * height.
     */
    public static final String OPTIONAL_ID_BEFORE_INT_OUT_VIDEO_ROTATION = "optional_id_before_int_out_video_rotation";

    /**
     * Value: long type, in milliseconds per the ms token.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_MAX_ANALYZE_DURATION_MS = "optional_id_before_long_max_analyze_duration_ms";

    /**
     * Description： Whether the Android MediaPlayer source is live.
     * Key：optional_id_before_bool_android_mediaplayer_is_live. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ANDROID_MEDIAPLAYER_IS_LIVE = "optional_id_before_bool_android_mediaplayer_is_live";

    /**
     * Value: string type, going by the string token. Its prefix is global rather than before.
     */
    public static final String OPTIONAL_ID_GLOBAL_STRING_MEDIALABVR_VIEWPORT = "optional_id_global_string_medialabvr_viewport";

    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_RENDERER_LATENCY_COMPENSATION = "optional_id_before_bool_enable_audio_renderer_latency_compensation";

    /**
     * Description： Enable the set output surface API.
     * Key：optional_id_before_bool_enable_set_output_surface_api. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_SET_OUTPUT_SURFACE_API = "optional_id_before_bool_enable_set_output_surface_api";

    /**
     * Description： Enable the preferred audio device info.
     * Key：optional_id_before_bool_enable_preferred_audio_device_info. Value：bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_PREFERRED_AUDIO_DEVICE_INFO = "optional_id_before_bool_enable_preferred_audio_device_info";

    /**
     * Description： ffmpeg audio filter设置
     * Key：optional_id_global_string_ffmpeg_audio_filter_description. Value：string type.
     */
    public static final String OPTIONAL_ID_GLOBAL_STRING_FFMPEG_AUDIO_FILTER_DESCRIPTION = "optional_id_global_string_ffmpeg_audio_filter_description";

    /**
     * Value: long type, in milliseconds. Its counterpart for other outputs is the non_bluetooth
     * key further down, and the two keys differ only by the non_ word.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_AUDIO_BLUETOOTH_MAX_LIMIT_LATENCY_MS = "optional_id_before_long_audio_bluetooth_max_limit_latency_ms";
    /**
     * Value: a queue of long millisecond time points, going by the queue_long token. This is the
     * only queue_long key in the class; the others are queue_int or queue_string.
     */
    public static final String OPTIONAL_ID_GLOBAL_QUEUE_LONG_TIME_POINT_MS_CALLBACK = "optional_id_global_queue_long_time_point_ms_callback";
    /**
     * The key string reads live_step_forward_time_ms while the constant name says
     * SYNC_LISTEN_STEP_FORWARD_TIME_MS, so the two cannot be rebuilt from each other. Renaming the
     * constant leaves the key unchanged, but editing the string changes the key itself. Value:
     * long type, in milliseconds per the ms token.
     */
    public static final String OPTIONAL_ID_GLOBAL_LONG_SYNC_LISTEN_STEP_FORWARD_TIME_MS = "optional_id_global_long_live_step_forward_time_ms";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_IGNORE_VIDEO_STREAM_IN_COMMON_AUDIO_FORMATS = "optional_id_before_bool_enable_ignore_video_stream_in_common_audio_formats";
    /**
     * Value: bool type. It has the global prefix, unlike the before-prefixed switches for video
     * frame callbacks above.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_CALLBACK_ONE_FRAME_WHEN_ENABLE_VIDEO_FRAME_CALLBACK_ON_PAUSED = "optional_id_global_bool_callback_one_frame_when_enable_video_frame_callback_on_paused";
    /**
     * Value: string type. The euler value is passed as a string, not as numbers.
     */
    public static final String OPTIONAL_ID_GLOBAL_STRING_AVS3_AUDIO_LISTENER_EULER = "optional_id_global_string_avs3_audio_listener_euler";
    /**
     * Value: object type. This key fixes no concrete class, so sender and receiver must agree on
     * it.
     */
    public static final String OPTIONAL_ID_GLOBAL_OBJECT_SUBTITLE_RENDER_PARAMS = "optional_id_global_object_subtitle_render_params";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_MULTI_RECEIVE_FRAMES = "optional_id_before_bool_enable_multi_receive_frames";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_SPEED_FORCE_PROCESS = "optional_id_before_bool_enable_audio_speed_force_process";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_OPENGL_BIND_RENDER_TARGET_ON_RENDER_FRAME = "optional_id_before_bool_enable_opengl_bind_render_target_on_render_frame";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_SUBTITLE_DATA_CALLBACK = "optional_id_before_bool_enable_subtitle_data_callback";
    /**
     * The key reads enable_subtitle_frame_with_render_info_when_callback_image_data, which has
     * more words than the constant name. Anything that builds or compares keys must use this exact
     * string. Value: bool type.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_SUBTITLE_RENDER_INFO_WHEN_CALLBACK_IMAGE_DATA = "optional_id_global_bool_enable_subtitle_frame_with_render_info_when_callback_image_data";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_BUFFER_SIZE_SYNC_WITH_SURFACE_DIMENSIONS = "optional_id_before_bool_enable_buffer_size_sync_with_surface_dimensions";
    /**
     * Value: long type, in milliseconds. It is the non-bluetooth partner of the bluetooth latency
     * limit above, and the two are set through separate keys.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_AUDIO_NON_BLUETOOTH_MAX_LIMIT_LATENCY_MS = "optional_id_before_long_audio_non_bluetooth_max_limit_latency_ms";


    /**
     * Value: long type, in milliseconds. Here the key does keep the sync_listen wording of the
     * constant name.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_SYNC_LISTEN_MAX_WAIT_THRESHOLD_MS = "optional_id_before_long_sync_listen_max_wait_threshold_ms";
    /**
     * Value: bool type. It is global-prefixed, like the bitrate range keys that follow.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_ADAPTIVE_SWITCH_DEF = "optional_id_global_bool_enable_adaptive_switch_def";
    /**
     * Value: long type, the lower bound of the adaptive bitrate range. The upper bound is set
     * through the next key, so the two are set and read separately.
     */
    public static final String OPTIONAL_ID_GLOBAL_LONG_ADAPTIVE_LIMIT_BITRATE_RANGE_MIN = "optional_id_global_long_adaptive_limit_bitrate_range_min";
    /**
     * Value: long type, the upper bound that pairs with the range minimum key above.
     */
    public static final String OPTIONAL_ID_GLOBAL_LONG_ADAPTIVE_LIMIT_BITRATE_RANGE_MAX = "optional_id_global_long_adaptive_limit_bitrate_range_max";
    /**
     * Value: object type. No concrete class is fixed by this key.
     */
    public static final String OPTIONAL_ID_GLOBAL_OBJECT_MEDIACODEC_PARAMS = "optional_id_global_object_mediacodec_params";
    /**
     * Value: long type, in milliseconds. It is named next to the render monitor period below, and
     * both belong to video rendering.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_VIDEO_LARGE_RENDER_INTERVAL_THRESHOLD_MS = "optional_id_before_long_video_large_render_interval_threshold_ms";
    /**
     * Value: long type, in milliseconds per the ms token.
     */
    public static final String OPTIONAL_ID_BEFORE_LONG_VIDEO_RENDER_MONITOR_PERIOD_MS = "optional_id_before_long_video_render_monitor_period_ms";


    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_PEND_START_UNTIL_VALID_RENDER_TARGET_SET = "optional_id_global_bool_pend_start_until_valid_render_target_set";


    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_RELEASE_MEDIACODEC_WHEN_SET_SURFACE = "optional_id_global_bool_release_mediacodec_when_set_surface";

    /**
     * Value: object type, going by the object token, like the audio attributes key.
     */
    public static final String OPTIONAL_ID_BEFORE_OBJECT_JITTER_BUFFER_PARAMS = "optional_id_before_object_jitter_buffer_params";

    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_AUDIO_SPATIAL_RENDERING = "optional_id_global_bool_enable_audio_spatial_rendering";

    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_PASSTHROUGH = "optional_id_before_bool_enable_audio_passthrough";

    /**
     * Same split as the step-forward ID: the key is optional_id_global_long_live_start_utc_ms, not
     * a sync_listen form of the constant name. Value: long type, in milliseconds per the utc_ms
     * tokens.
     */
    public static final String OPTIONAL_ID_GLOBAL_LONG_SYNC_LISTEN_LIVE_START_UTC_MS = "optional_id_global_long_live_start_utc_ms";

    /**
     * Value: bool type. The key writes audiotrack as one word, as in the latency strategy key.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_STRICT_VERIFY_AUDIOTRACK_TIMESTAMP_VALID = "optional_id_before_bool_enable_strict_verify_audiotrack_timestamp_valid";

    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_STRICT_BUFFERING_STRATEGY = "optional_id_before_bool_enable_strict_buffering_strategy";

    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_RENDERER_CHANNEL_LAYOUT_CONVERSION = "optional_id_before_bool_enable_audio_renderer_channel_layout_conversion";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_AUDIO_VOLUME_BY_POSTPROCESS = "optional_id_before_bool_enable_audio_volume_by_postprocess";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_REUSE_PLAYER = "optional_id_before_bool_enable_reuse_player";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_BEFORE_BOOL_ENABLE_VIDEO_ADAPTIVE_FRAMERATE = "optional_id_before_bool_enable_video_adaptive_framerate";
    /**
     * Value: float type, a speed-up rate rather than a duration.
     */
    public static final String OPTIONAL_ID_BEFORE_FLOAT_REDUCE_LATENCY_SPEED_UP_RATE = "optional_id_before_float_reduce_latency_speed_up_rate";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_AUDIO_POSTPROCESS_CALLBACK = "optional_id_global_bool_enable_audio_postprocess_callback";
    /**
     * Value: bool type.
     */
    public static final String OPTIONAL_ID_GLOBAL_BOOL_ENABLE_SUGGESTED_BITRATE_CALLBACK = "optional_id_global_bool_enable_suggested_bitrate_callback";
    /**
     * Value: long type, going by the long token. The key carries no unit suffix.
     */
    public static final String OPTIONAL_ID_GLOBAL_LONG_DOLBY_OUTPUT_REFERENCE_LEVEL = "optional_id_global_long_dolby_output_reference_level";
    /**
     * Value: object type. It is global-prefixed, while the bool switch for preferred audio device
     * info above is before-prefixed, and the two are separate keys.
     */
    public static final String OPTIONAL_ID_GLOBAL_OBJECT_PREFERRED_AUDIO_DEVICE_INFO = "optional_id_global_object_preferred_audio_device_info";

}
