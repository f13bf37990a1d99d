package shared.common.core.base.config.remote.switches;

/**
 * Values of on/off switches in the remote config.
 */
public class ConfigSwitch {
    public static final int OFF = 0;
    public static final int ON = 1;
}
