package ad.sdk.core.video.player;

/**
 * Process-wide ad player settings; debug logging is off unless turned on.
 */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public boolean debug;

    public static AdConfig getInstance() {
        return INSTANCE;
    }
}
