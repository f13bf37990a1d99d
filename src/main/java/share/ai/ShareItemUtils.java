package share.ai;

/**
 * Share channel checks by SimpleShareItemType code.
 */
public class ShareItemUtils {

    /**
     * The channels a click shares to directly: WeChat moments (1), WeChat friends (2), QQ (3),
     * QZone (4) and Weibo (8), the same set ShareDialog filters and keeps open for.
     */
    public static boolean isDirectShare(int itemType) {
        return itemType == 1 || itemType == 2 || itemType == 3 || itemType == 4 || itemType == 8;
    }
}
