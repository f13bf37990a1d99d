package app.config.flags;

/**
 * Values that the remote config lookups fall back to when the server sends no value for a key.
 */
public final class PostConfigDefaults {

    /**
     * A remote switch is on when its value equals this.
     */
    public static final int ENABLED_VALUE = 1;

    /**
     * shoupai_post_config: video length limits of a post, in seconds.
     */
    public static final IntDefault videoMinDuration = new IntDefault(7);
    public static final IntDefault videoMaxDuration = new IntDefault(60);
    public static final NumberDefault VIDEO_MAX_DURATION = new NumberDefault(videoMaxDuration.defaultValue);
    /**
     * Total length of all videos chosen for one post, in seconds.
     */
    public static final IntDefault optionalTotalDuration = new IntDefault(300);

    /**
     * ad_sdk_switch.ad_pause_blur: blurred background behind the pause ad, off.
     */
    public static final IntDefault AD_PAUSE_BLUR = new IntDefault(0);

    /**
     * *_video_cut.image_open: screenshots of live, TV and on-demand video, on.
     */
    public static final NumberValue liveCutImageDefault = new NumberValue(1);
    public static final NumberValue tvCutImageDefault = new NumberValue(1);
    public static final NumberValue vidCutImageDefault = new NumberValue(1);

    /**
     * *_video_cut.video_open: clips of live, TV and on-demand video, on.
     */
    public static final NumberDefault liveVideoCut = new NumberDefault(1);
    public static final NumberDefault tvVideoOpen = new NumberDefault(1);
    public static final NumberDefault vidVideoOpen = new NumberDefault(1);
    /**
     * tv_video_cut.image_max_seconds: longest clip of a TV program, in seconds.
     */
    public static final NumberDefault tvImageMaxSeconds = new NumberDefault(45);
    /**
     * default_volume.player_default_sound (0 mutes feed playback) and player_exp.player_new_open
     * (new autoplay on when ENABLED_VALUE): both off.
     */
    public static final NumberDefault defaultSound = new NumberDefault(0);
    public static final NumberDefault newAutoPlay = new NumberDefault(0);

    public static final TopicDefaults topicDefaults = new TopicDefaults();

    public static final class IntDefault {
        public final int defaultValue;

        IntDefault(int defaultValue) {
            this.defaultValue = defaultValue;
        }
    }

    public static final class NumberDefault {
        public final Integer DEF_VALUE;

        NumberDefault(int value) {
            this.DEF_VALUE = value;
        }
    }

    public static final class NumberValue {
        public final Number value;

        NumberValue(int value) {
            this.value = value;
        }
    }

    /**
     * topic_num_max.number: most topics one post may name.
     */
    public static final class TopicDefaults {
        public final int topicNumMax = 3;
    }

    /**
     * news_rotation_time.rotation_update_duration: seconds between 7x24 news rotations, and the
     * least allowed.
     */
    public static final class RotationUpdateDefaults {
        public static final int DEF_VALUE = 5;
    }

    /**
     * card_score_switch: live score on match cards, off.
     */
    public static final class ScoreConfig {
        public static final int SWITCH = 0;
    }

    public static final class Switches {
        public static final Integer CARD_SCORE = 0;
    }

    /**
     * circle_android_config.open: player scale switching in the circle feed, off.
     */
    public static final class CircleConfig {
        public static final int OPEN = 0;
    }
}
