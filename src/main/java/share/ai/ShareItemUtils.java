package share.ai;

/**
 * Share channel checks by SimpleShareItemType code.
 */
public class ShareItemUtils {

    /**
     * The sheet's own targets, which a click hands to onShareClick: WeChat moments (1), WeChat
     * friends (2), QQ (3), QZone (4), copy link (7), Weibo (8), refresh (9), circle share (10) and
     * poster (11). A custom channel carries no type and runs its own click listener.
     */
    public static boolean isDirectShare(int itemType) {
        return itemType == 1 || itemType == 2 || itemType == 3 || itemType == 4 || itemType == 7
                || itemType == 8 || itemType == 9 || itemType == 10 || itemType == 11;
    }
}
