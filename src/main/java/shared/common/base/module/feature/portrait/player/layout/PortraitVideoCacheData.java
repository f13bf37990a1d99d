package shared.common.base.module.feature.portrait.player.layout;

/**
 * Play position kept across portrait feed items; the first item that resumes from it clears it.
 */
public class PortraitVideoCacheData {
    public static long cachedPosition;
}
