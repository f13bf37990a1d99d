package app.module.core.base.business.mine.badge;

/**
 * Holds the number of badges the user has newly earned, as last reported by the badge poll.
 */
public class MyBadgeManager {
    private static final MyBadgeManager INSTANCE = new MyBadgeManager();

    private volatile int newBadgeCount;

    public static MyBadgeManager getInstance() {
        return INSTANCE;
    }

    public void setNewBadgeCount(int newBadgeCount) {
        this.newBadgeCount = newBadgeCount;
    }
}
