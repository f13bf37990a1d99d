package app.home.cache;

/**
 * Launch progress shared across the start-up screens: homeEntered turns true once the home screen
 * is shown (the splash is gone).
 */
public class LaunchState {
    public static volatile boolean homeEntered;
}
