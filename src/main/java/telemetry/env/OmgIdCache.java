package telemetry.env;

/**
 * The ids of the latest AlveRex answer held in memory: the normal id and the high precision one.
 */
public class OmgIdCache {

    public static volatile OmgIdCache instance;

    public OmgId current;
    public OmgId previous;
}
