/*
 * Holds the audio-mode texts and icon values from the audio_config remote config group. Each field
 * is read once, when the class initializes, and an empty string is passed to
 * RemoteConfig.getStringOr as the default.
 */
package base.shared.core.app.config.kv.keys;

import app.config.flags.RemoteConfig;

public class AudioConfigStrings {

    /**
     * The group name shared by every lookup below.
     */
    private static final String CONFIG = "audio_config";

    /**
     * A static initializer runs once, so these fields do not follow later config changes. They are
     * public and not final, so any code can reassign them.
     */
    public static String audioBubbleTitle = RemoteConfig.getStringOr(CONFIG, "audio_bubble_title", "");
    /**
     * Each vivid_ key pairs with the plain key above it; nothing in this class chooses between the
     * two.
     */
    public static String vividAudioBubbleTitle = RemoteConfig.getStringOr(CONFIG, "vivid_audio_bubble_title", "");
    public static String audioPlayerWord = RemoteConfig.getStringOr(CONFIG, "audio_player_word", "");
    public static String vividAudioPlayerWord = RemoteConfig.getStringOr(CONFIG, "vivid_audio_player_word", "");
    public static String openAudioToast = RemoteConfig.getStringOr(CONFIG, "open_audio_toast", "");
    public static String vividOpenAudioToast = RemoteConfig.getStringOr(CONFIG, "vivid_open_audio_toast", "");
    public static String closeAudioToast = RemoteConfig.getStringOr(CONFIG, "close_audio_toast", "");
    public static String vividCloseAudioToast = RemoteConfig.getStringOr(CONFIG, "vivid_close_audio_toast", "");
    public static String openAudioToastIcon = RemoteConfig.getStringOr(CONFIG, "open_audio_toast_icon", "");
    public static String closeAudioToastIcon = RemoteConfig.getStringOr(CONFIG, "close_audio_toast_icon", "");
    public static String playerIcon = RemoteConfig.getStringOr(CONFIG, "player_icon", "");
}
